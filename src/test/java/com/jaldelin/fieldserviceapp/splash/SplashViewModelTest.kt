package com.jaldelin.fieldserviceapp.splash

import android.os.Bundle
import app.auth.SessionManager
import java.lang.reflect.Proxy
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The splash hands the notification extras on to the main screen: a part reminder's marker and a
 * new-ticket notification's appointment day, under the keys the main screen reads.
 */
@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {
    private val noSession = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionManager::class.java)) { _, _, _ -> null } as SessionManager

    @Test
    fun notificationExtrasAreHandedOnToTheMainScreen() {
        val day = Calendar.getInstance()
        val fromNotifications = SplashViewModel(noSession).apply {
            initialize(Bundle().apply {
                putString("PartReminderExtra", "GO_TO_PART_MANAGEMENT")
                putSerializable("ticket_appointment_date", day)
            })
        }
        assertEquals("GO_TO_PART_MANAGEMENT", fromNotifications.getArguments().getSerializable("partReminderEvent"))
        assertEquals(day, fromNotifications.getArguments().getSerializable("observedDate"))

        val fromLauncher = SplashViewModel(noSession).apply { initialize(null) }
        assertTrue(fromLauncher.getArguments().isEmpty)
    }
}
