/*
 * Posts a batch of log items as one JSON body to an endpoint URL that the caller supplies on each
 * call.
 */
package com.jaldelin.applicationservice.http.api

import com.jaldelin.applicationservice.database.logmapping.entity.LogItem

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface LogApi {
    @POST
    suspend fun postLogs(
            @Url logEndpoint: String,
            @Body logEntries: List<LogItem>
    ): Response<Unit>
}
