/*
 * Type token for Object, used when deserializing nested JSON objects and arrays.
 */
package com.jaldelin.applicationservice.http.gson;

import com.google.gson.reflect.TypeToken;

public final class JsonValueTypeToken extends TypeToken<Object> {
}
