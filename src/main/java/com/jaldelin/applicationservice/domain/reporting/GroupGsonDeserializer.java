/*
 * Builds a ReportGroup from its JSON object. viewConfig is read through the Gson context,
 * viewRowGroups is read as a list of ReportRow using GroupTypeToken's type, and id and position
 * are read directly as integers. Before the rows are stored, applyParentPrefix puts the group's
 * object condition in front of each row's object-creation destination. A null JSON gives null, and
 * a null context leaves the group with no view settings and an empty row list.
 */
package com.jaldelin.applicationservice.domain.reporting;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaldelin.applicationservice.domain.reporting.config.ObjectCreationConfig;
import com.jaldelin.applicationservice.domain.reporting.config.ViewConfig;

import app.core.util.MiscUtilsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.StringCompanionObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class GroupGsonDeserializer implements JsonDeserializer<ReportGroup> {

    /**
     * Rewrites the child's destination in place and returns the same object. Example: parent
     * condition "order" and child destination "items" give "order.items". With no parent config or
     * no parent condition, MiscUtilsKt.empty(...) is used instead of a dotted prefix. A null child
     * stays null.
     */
    private ObjectCreationConfig applyParentPrefix(ObjectCreationConfig childObjectCreationConfig,
                                                   ObjectCreationConfig objectCreationConfig) {
        if (childObjectCreationConfig == null) {
            return null;
        }
        String parentPrefix = null;
        if (objectCreationConfig != null) {
            String parentCondition = objectCreationConfig.getObjectCondition();
            if (parentCondition != null) {
                parentPrefix = parentCondition + ".";
            }
        }
        childObjectCreationConfig.setDestination(
                (parentPrefix != null ? parentPrefix : MiscUtilsKt.empty(StringCompanionObject.INSTANCE))
                        + childObjectCreationConfig.getDestination()
        );
        return childObjectCreationConfig;
    }

    @Override
    public ReportGroup deserialize(JsonElement json, Type T, JsonDeserializationContext gson) {
        ReportGroup deserializedGroup = null;

        if (json != null) {
            JsonObject groupJString = json.getAsJsonObject();

            ViewConfig viewConfig =
                    gson != null ? (ViewConfig) gson.deserialize(
                            com.github.salomonbrys.kotson.ElementKt.get(json, "viewConfig"), ViewConfig.class) : null;

            String css = viewConfig != null ? viewConfig.getCss() : null;
            // Hidden only when the CSS contains "display:none" written without a space.
            boolean isHidden = css != null && css.contains("display:none");

            List<ReportRow> groupRows = null;

            if (gson != null) {
                JsonElement rowsJson = com.github.salomonbrys.kotson.ElementKt.get(json, "viewRowGroups");

                // The token type is List<? extends ReportRow>. If kotson reports it as a wildcard
                // type, only the raw List is kept; otherwise removeTypeWildcards strips the
                // wildcard. Either way, the context is asked for a type without "? extends".
                Type listType = new GroupTypeToken().getType();
                Type rawType;
                if (listType instanceof ParameterizedType
                        && com.github.salomonbrys.kotson.GsonBuilderKt.isWildcard((ParameterizedType) listType)) {
                    rawType = ((ParameterizedType) listType).getRawType();
                } else {
                    rawType = com.github.salomonbrys.kotson.GsonBuilderKt.removeTypeWildcards(listType);
                }
                List<ReportRow> deserializedRows = gson.deserialize(rowsJson, rawType);

                if (deserializedRows != null) {
                    // Null rows are dropped before prefixing, so applyParentPrefix only receives
                    // real rows.
                    List<ReportRow> nonNullRows = CollectionsKt.filterNotNull(deserializedRows);
                    for (ReportRow r : nonNullRows) {
                        r.setConfig(applyParentPrefix(
                                r.getConfig(),
                                viewConfig != null ? viewConfig.getObjectCreationConfig() : null
                        ));
                    }
                    groupRows = CollectionsKt.toMutableList(nonNullRows);
                }
            }

            // The JSON must hold numeric id and position members; JsonObject.get returns null for
            // a missing one, and getAsInt on it throws.
            deserializedGroup = new ReportGroup(
                    Integer.valueOf(groupJString.get("id").getAsInt()),
                    Integer.valueOf(groupJString.get("position").getAsInt()),
                    viewConfig != null ? viewConfig.isActive() : false,
                    viewConfig != null ? viewConfig.getDescription() : null,
                    viewConfig != null ? viewConfig.getLabel() : null,
                    viewConfig != null ? viewConfig.getRenderCondition() : null,
                    isHidden,
                    viewConfig != null ? viewConfig.getObjectCreationConfig() : null,
                    groupRows != null ? groupRows : new ArrayList<>(),
                    // the last constructor parameter keeps its default value
                    null, 512, null
            );
        }

        return deserializedGroup;
    }
}
