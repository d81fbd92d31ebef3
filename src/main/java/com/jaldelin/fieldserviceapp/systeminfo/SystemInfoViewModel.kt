package com.jaldelin.fieldserviceapp.systeminfo

import android.app.Application
import androidx.lifecycle.LiveData
import app.auth.SessionManager
import app.core.util.locale.LocaleInfo
import app.deviceinfo.SystemInfoItem
import app.deviceinfo.SystemInfoProvider
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel
import javax.inject.Inject

/**
 * [SystemInfoViewModel] -> viewmodel for the system info tab
 *
 * @property authenticationService session manager service, for the engineer's name, email and id
 * @property localeService current language and country
 * @property appContext application context for the labels and the app version
 */
class SystemInfoViewModel @Inject constructor(
    private val authenticationService: SessionManager,
    private val localeService: LocaleInfo,
    private val appContext: Application
) : BaseCoroutineViewModel() {

    /**
     * The device, app and engineer details as label/value items; the engineer items follow the
     * session when it changes.
     */
    fun loadSystemInfo(): LiveData<List<SystemInfoItem>> =
        SystemInfoProvider(appContext, authenticationService, localeService).itemsLiveData
}
