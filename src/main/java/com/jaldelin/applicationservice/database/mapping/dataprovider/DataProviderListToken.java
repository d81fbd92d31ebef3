package com.jaldelin.applicationservice.database.mapping.dataprovider;

import app.ticket.dataprovider.DataProviderItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * {@link TypeToken} for the list of data provider items stored as JSON.
 */
public final class DataProviderListToken extends TypeToken<List<? extends DataProviderItem>> {
    /**
     * Package-private, so only this package creates the token. The mapper reads its generic type.
     */
    DataProviderListToken() {
    }
}
