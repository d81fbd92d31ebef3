package com.jaldelin.applicationservice.database.mapping.event;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * {@link TypeToken} for the raw event JSON.
 */
public final class EventJsonToken extends TypeToken<JsonObject> {
    /**
     * Package-private. EventMapper creates it only to read the JsonObject type.
     */
    EventJsonToken() {
    }
}
