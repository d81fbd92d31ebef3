/*
 * Captures the generic type List<? extends DataProviderItem> so Gson can deserialize JSON arrays
 * into typed lists.
 */
package com.jaldelin.applicationservice.database;

import com.google.gson.reflect.TypeToken;

import app.ticket.dataprovider.DataProviderItem;

import java.util.List;

public final class DataProviderListTypeToken extends TypeToken<List<? extends DataProviderItem>> {
	DataProviderListTypeToken() { }
}
