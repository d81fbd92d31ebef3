package com.jaldelin.fieldserviceapp.splash

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.SessionManager
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel
import com.jaldelin.fieldserviceapp.util.BitmapCache
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashViewModel @Inject constructor(private val authService: SessionManager) : BaseCoroutineViewModel() {

    companion object {
    }

    // results
    private val loadState = MutableLiveData<Boolean>()

    /**
     * Results
     */
    private val resultBundle = Bundle()

    /**
     * {@inheritDoc}
     */
    override fun initialize(bundle: Bundle?) {
        // A null bundle leaves args empty. Only entries present with the expected type are copied,
        // under new keys; anything else is silently dropped.
        bundle?.let {
            val date = it.getSerializable("ticket_appointment_date") as? Calendar
            val langKeyExtra = it.getSerializable("PartReminderExtra") as? String
            langKeyExtra?.apply {
                resultBundle.putSerializable("partReminderEvent", langKeyExtra)
            }
            date?.apply { resultBundle.putSerializable("observedDate", date) }
        }
    }


    /**
     * {@inheritDoc}
     */
    override fun getArguments(): Bundle =
        resultBundle

    val loading: LiveData<Boolean>
        get() = loadState

    /**
     * Where the splash leads: the main screen when a session is stored, else the sign-in.
     */
    val isLoggedIn: Boolean
        get() = authService.isOnline()

    fun load(context: Context) {
        scope.launch {
            withContext(contextProvider.io) {
                BitmapCache.initDiskCache(context)
            }
            // The flag is set at least two seconds after the disk cache init completes, so the
            // splash lasts init time plus two seconds.
            delay(2000)
            // The loading value only ever becomes true here, never false; posted, as this runs on the
            // scope's background dispatcher.
            loadState.postValue(true)
        }
    }

}
