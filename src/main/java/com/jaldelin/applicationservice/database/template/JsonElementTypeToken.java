/*
 * Captures JsonElement as a TypeToken type, which TemplateConverter uses to parse template
 * content.
 */
package com.jaldelin.applicationservice.database.template;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

/**
 * JSON type token for TypeToken
 */
public final class JsonElementTypeToken extends TypeToken<JsonElement> {
    JsonElementTypeToken() {
        super();
    }
}
