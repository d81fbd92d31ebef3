/*
 * Gson type token that captures List<DataProviderHeader> for reading stored data-provider JSON.
 */
package com.jaldelin.applicationservice.database.assignment;

import com.google.gson.reflect.TypeToken;

import app.ticket.DataProviderHeader;

import java.util.List;

public final class DataProviderTypeToken extends TypeToken<List<DataProviderHeader>> {
    DataProviderTypeToken() {}
}
