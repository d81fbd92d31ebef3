/*
 * Builds a ReportRow from its JSON object. viewConfig is read as a ViewConfig through the Gson
 * context, viewElements as a list of ReportElement using RowTypeToken's type, and id, position and
 * labeled straight from the JSON. Null element entries are filtered out, which drops the nulls
 * ElementGsonDeserializer returns for unsupported types when the context hands elements to it. A
 * null JSON gives null.
 */
package com.jaldelin.applicationservice.domain.reporting;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaldelin.applicationservice.domain.reporting.calculation.ReportElement;
import com.jaldelin.applicationservice.domain.reporting.config.ViewConfig;

import kotlin.collections.CollectionsKt;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public final class RowGsonDeserializer implements JsonDeserializer<ReportRow> {

    @Override
    public ReportRow deserialize(JsonElement json, Type T, JsonDeserializationContext gson) {
        if (json != null) {
            // viewConfig must be a JSON object and viewElements a JSON array, or these conversions
            // throw before any row is built.
            JsonObject viewElementsJString = com.github.salomonbrys.kotson.ElementKt.get(json, "viewConfig").getAsJsonObject();

            ViewConfig viewConfig =
                    gson != null ? (ViewConfig) gson.deserialize(viewElementsJString, ViewConfig.class) : null;

            String css = viewConfig != null ? viewConfig.getCss() : null;
            boolean isHidden = css != null && css.contains("display:none");
            JsonArray rowElements = com.github.salomonbrys.kotson.ElementKt.get(json, "viewElements").getAsJsonArray();

            List<ReportElement> elements = null;

            if (gson != null) {
                // Same wildcard stripping as in GroupGsonDeserializer, so the context receives a
                // list type without "? extends".
                Type listType = new RowTypeToken().getType();
                Type rawType;
                if (listType instanceof ParameterizedType
                        && com.github.salomonbrys.kotson.GsonBuilderKt.isWildcard((ParameterizedType) listType)) {
                    rawType = ((ParameterizedType) listType).getRawType();
                } else {
                    rawType = com.github.salomonbrys.kotson.GsonBuilderKt.removeTypeWildcards(listType);
                }
                elements = gson.deserialize(
                        rowElements,
                        rawType
                );
            }

            // A null context or a null result leaves an empty list, so the row always receives a
            // list.
            if (elements == null) {
                elements = CollectionsKt.emptyList();
            }
            Integer elementId = com.github.salomonbrys.kotson.ElementKt.get(json, "id").getAsInt();
            String label = viewConfig != null ? viewConfig.getLabel() : null;
            // A missing label becomes "", while the description is passed on and may be null.
            if (label == null) {
                label = "";
            }

            return new ReportRow(
                    elementId,
                    label,
                    viewConfig != null ? viewConfig.getDescription() : null,
                    com.github.salomonbrys.kotson.ElementKt.get(json, "position").getAsInt(),
                    viewConfig != null ? viewConfig.isActive() : false,
                    com.github.salomonbrys.kotson.ElementKt.get(json, "labeled").getAsBoolean(),
                    viewConfig != null ? viewConfig.getRenderCondition() : null,
                    isHidden,
                    viewConfig != null ? viewConfig.getObjectCreationConfig() : null,
                    CollectionsKt.filterNotNull(elements),
                    // the last constructor parameter keeps its default value
                    null, 1024, null
            );
        }

        return null;
    }
}
