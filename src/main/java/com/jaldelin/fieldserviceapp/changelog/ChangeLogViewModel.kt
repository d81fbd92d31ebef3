/*
 * Loads every change log header on a coroutine and publishes one string per version through
 * LiveData. Each block starts with a localized label built from the version, followed by the
 * version's log lines. It does no version filtering and records no seen state.
 */
package com.jaldelin.fieldserviceapp.changelog

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jaldelin.applicationservice.database.repository.changelog.HeaderProvider
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class ChangeLogViewModel @Inject constructor(
    private var application: Application,
    private var changeLogService: HeaderProvider
) : BaseCoroutineViewModel() {
    private val _changeLogs = MutableLiveData<List<String>>()
    private val changeLogs: LiveData<List<String>> = _changeLogs

    fun getChangeLogsLiveData(): LiveData<List<String>> = changeLogs

    fun extractChangeLogs() {
        scope.launch {
            val headersByName = changeLogService.getHeaders()
            val result: MutableList<String> = mutableListOf()
            headersByName.forEach { (version, logs) ->
                val versionLabel = application.getString(R.string.change_log_with_version, version)
                // For example, version "2.0" with logs ["x", "y"] becomes the label line, then
                // "x", then "y", joined by newlines.
                result.add("$versionLabel\n${logs.joinToString(separator = "\n")}")
            }
            // Posted rather than set so the value can be delivered from the coroutine's thread;
            // observers only get the latest pending value.
            _changeLogs.postValue(result)
        }
    }
}
