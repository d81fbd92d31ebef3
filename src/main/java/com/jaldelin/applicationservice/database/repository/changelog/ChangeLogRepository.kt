/*
 * Reads a bundled JSON asset that maps version names to lists of lines, and returns it either
 * whole or limited to versions newer than a given one. Each call opens and parses the asset again
 * on the IO dispatcher, so nothing is cached between calls.
 */
package com.jaldelin.applicationservice.database.repository.changelog

import android.content.Context
import app.core.util.Version
import app.core.util.dispatch.DispatcherProvider
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import kotlinx.coroutines.withContext

internal class ChangeLogRepository(private val appContext: Context,
                                   private val gson: Gson,
                                   private val contextProvider: DispatcherProvider): HeaderProvider {
    /**
     * The asset must be a JSON object whose keys are version strings and whose values are string
     * arrays. Reading is moved off the caller's dispatcher.
     */
    private suspend fun parseChangeLogs(): Map<String, List<String>> = withContext(contextProvider.io) {
        gson.fromJson(appContext.assets.open(CHANGE_LOG_FILE_NAME).bufferedReader().use {
            it.readText()
        })
    }

    override suspend fun getHeaders(): Map<String, List<String>?> {
        return parseChangeLogs()
    }

    override suspend fun getHeadersByName(name: String): Map<String, List<String?>?> {
        val currentVersion = Version(name)

        return parseChangeLogs().filterKeys {
            // Each key is parsed as a Version and kept only if it orders above name. For example,
            // with name "1.2", a "1.3" key stays and a "1.2" key is dropped.
            Version(it) > currentVersion
        }
    }

    companion object {
        private const val CHANGE_LOG_FILE_NAME = "ChangeLog.json"
    }
}
