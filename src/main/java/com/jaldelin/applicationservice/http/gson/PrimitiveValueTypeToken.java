/*
 * Type token for Object, used when deserializing non-numeric JSON primitive values.
 */
package com.jaldelin.applicationservice.http.gson;

import com.google.gson.reflect.TypeToken;

public final class PrimitiveValueTypeToken extends TypeToken<Object> {
}
