/*
 * Supplies the JsonObject type for Gson through a TypeToken subclass.
 */
package com.jaldelin.applicationservice.database.entity;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

final class JsonObjectTypeToken extends TypeToken<JsonObject> {}
