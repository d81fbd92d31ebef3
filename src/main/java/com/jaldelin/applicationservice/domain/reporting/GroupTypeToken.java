/*
 * Captures List<? extends ReportRow>, the type GroupGsonDeserializer reads viewRowGroups with.
 */
package com.jaldelin.applicationservice.domain.reporting;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class GroupTypeToken extends TypeToken<List<? extends ReportRow>> {
    GroupTypeToken() {
    }
}
