package com.jaldelin.applicationservice.http.api;

import com.jaldelin.applicationservice.database.logmapping.entity.LogItem;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface LogApi
{
    /**
     * The endpoint is given per call as a full URL, and the whole list is sent as one request
     * body.
     */
    @POST
    Object postLogs(
            @Url String logEndpoint,
            @Body List<LogItem> logEntries,
            Continuation<? super Response<Unit>> continuation
    );
}
