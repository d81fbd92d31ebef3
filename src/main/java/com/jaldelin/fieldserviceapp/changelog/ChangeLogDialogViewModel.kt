/*
 * Loads change log entries for the last known app version on a coroutine and publishes them
 * through LiveData as one formatted string per version. A screen observes getChangeLogsLiveData,
 * calls extractChangeLogs, and receives the list later when the coroutine posts it.
 * setChangelogSeen writes the seen state through the same app info service.
 */
package com.jaldelin.fieldserviceapp.changelog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jaldelin.applicationservice.database.repository.changelog.HeaderProvider
import com.jaldelin.applicationservice.sync.AppInfoApplicationService
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class ChangeLogDialogViewModel @Inject constructor(
    private var changeLogRepo: HeaderProvider,
    private var appInfoService: AppInfoApplicationService
) : BaseCoroutineViewModel() {
    private val _changeLogs = MutableLiveData<List<String>>()
    private val changeLogs: LiveData<List<String>> = _changeLogs

    fun getChangeLogsLiveData(): LiveData<List<String>> = changeLogs

    fun extractChangeLogs() {
        scope.launch {
            // An empty stored version falls back to "0.0.0", so the repository lookup never gets
            // an empty string; for example, a fresh install queries with 0.0.0.
            val lastSyncVersion = appInfoService.getLastKnownVersion().ifEmpty { "0.0.0" }
            val headersByName = changeLogRepo.getHeadersByName(lastSyncVersion)
            val result: MutableList<String> = mutableListOf()
            // Each entry becomes one block: the version, then its log lines. For example,
            // ("1.2.0", ["a", "b"]) becomes "1.2.0\na\nb".
            headersByName.forEach { (version, logs) ->
                result.add("$version\n${logs.joinToString(separator = "\n")}")
            }
            // postValue can be called from any thread; if several values are posted before
            // delivery, observers see only the latest.
            _changeLogs.postValue(result)
        }
    }

    /** The dialog's Close: the change log counts as seen up to the running version. */
    fun setChangelogSeen() {
        scope.launch { appInfoService.setChangelogSeen() }
    }
}
