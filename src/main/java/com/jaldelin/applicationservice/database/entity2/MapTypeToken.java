/*
 * Captures Map<String, Object> for Gson, used to read the volatileProperties column back as
 * attributes.
 */
package com.jaldelin.applicationservice.database.entity2;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class MapTypeToken extends TypeToken<Map<String, Object>> {
    MapTypeToken() {}
}
