/*
 * Captures List<Long> for Gson, used to read the dependsOn column back as linked ids.
 */
package com.jaldelin.applicationservice.database.entity2;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LongListTypeToken extends TypeToken<List<Long>> {
    LongListTypeToken() {}
}
