/*
 * Captures List<? extends ReportElement>, the type RowGsonDeserializer uses to read its
 * viewElements array.
 */
package com.jaldelin.applicationservice.domain.reporting;

import com.google.gson.reflect.TypeToken;
import com.jaldelin.applicationservice.domain.reporting.calculation.ReportElement;

import java.util.List;

public final class RowTypeToken extends TypeToken<List<? extends ReportElement>> {
    RowTypeToken() {
    }
}
