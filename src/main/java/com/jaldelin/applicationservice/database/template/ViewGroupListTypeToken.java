/*
 * Captures the generic type List<? extends ReportGroup> in a TypeToken subclass, which
 * TemplateConverter passes to Gson when parsing view groups.
 */
package com.jaldelin.applicationservice.database.template;

import com.google.gson.reflect.TypeToken;
import com.jaldelin.applicationservice.domain.reporting.ReportGroup;

import java.util.List;

/**
 * Type token for Gson deserialization.
 */
public final class ViewGroupListTypeToken extends TypeToken<List<? extends ReportGroup>> {
    ViewGroupListTypeToken() {
        super();
    }
}
