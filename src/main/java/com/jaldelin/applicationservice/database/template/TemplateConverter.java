/*
 * Converts between the domain Template and the stored TemplateDb, using Gson to read the stored
 * content JSON back into report groups. toEntity copies the uri, content and translations straight
 * across. toModel parses the content into a JsonElement, builds the Template, and then attaches
 * the groups that parseViewGroups extracts from that element. The list variants pass this
 * converter to EntityMapperDefaults.
 */
package com.jaldelin.applicationservice.database.template;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.jaldelin.applicationservice.database.mapping.EntityMapper;
import com.jaldelin.applicationservice.database.mapping.EntityMapper.EntityMapperDefaults;
import com.jaldelin.applicationservice.domain.reporting.ReportGroup;
import com.jaldelin.applicationservice.domain.reporting.Template;
import com.jaldelin.applicationservice.domain.reporting.Translation;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Model converter for templates
 */
public final class TemplateConverter implements EntityMapper<TemplateDb, Template> {
    /**
     * Supplied at construction and used for both JSON parses.
     */
    private final Gson gson;

    /**
     * Reads the viewGroups member when json is an object. When that lookup throws
     * IllegalStateException, json keeps the whole element, so a top-level array such as the "[]"
     * default is parsed directly as the group list.
     */
    private List<ReportGroup> parseViewGroups(JsonElement json) {
        try {
            json = com.github.salomonbrys.kotson.ElementKt.get(json, "viewGroups");
        } catch (IllegalStateException ignored) {
            // no view groups provided
        }

        Gson gson = this.gson;
        Type type = new ViewGroupListTypeToken().getType();
        Intrinsics.checkExpressionValueIsNotNull(type, "object : TypeToken<T>() {} .type");
        ParameterizedType parameterizedType;
        Type rawType;
        // When isWildcard holds, the raw List type is used; otherwise removeTypeWildcards rewrites
        // List<? extends ReportGroup> into a type that Gson can build.
        if (type instanceof ParameterizedType && com.github.salomonbrys.kotson.GsonBuilderKt.isWildcard(parameterizedType = (ParameterizedType) type)) {
            rawType = parameterizedType.getRawType();
            Intrinsics.checkExpressionValueIsNotNull(rawType, "type.rawType");
        } else {
            rawType = com.github.salomonbrys.kotson.GsonBuilderKt.removeTypeWildcards(type);
        }
        Object groups = gson.fromJson(json, rawType);
        Intrinsics.checkExpressionValueIsNotNull(groups, "fromJson(json, typeToken<T>())");
        // Null entries in the parsed array are dropped, so [group, null] yields a one-element
        // list.
        return CollectionsKt.filterNotNull((Iterable) groups);
    }

    @Override()
    public TemplateDb toEntity(Template model) {
        Intrinsics.checkNotNullParameter(model, "source");
        // Nothing is parsed here: content is kept as the original string, and groups are not
        // written into the entity.
        return new TemplateDb(model.getUri(), model.getContent(), model.getTranslations());
    }

    @Override()
    public List<TemplateDb> toEntities(Template... models) {
        return EntityMapperDefaults.toEntities(this, models);
    }

    @Override()
    public Template toModel(TemplateDb entity) {
        Intrinsics.checkNotNullParameter(entity, "source");
        Gson gson = this.gson;
        String content = entity.getContent();
        // A missing content string is parsed as an empty JSON array, which gives a template with
        // no groups.
        if (content == null) {
            content = "[]";
        }
        Type type = new JsonElementTypeToken().getType();
        Intrinsics.checkExpressionValueIsNotNull(type, "object : TypeToken<T>() {} .type");
        ParameterizedType parameterizedType;
        Type rawType;
        // JsonElement is a plain class, not a ParameterizedType, so for this token the else branch
        // always runs.
        if (type instanceof ParameterizedType && com.github.salomonbrys.kotson.GsonBuilderKt.isWildcard(parameterizedType = (ParameterizedType) type)) {
            rawType = parameterizedType.getRawType();
            Intrinsics.checkExpressionValueIsNotNull(rawType, "type.rawType");
        } else {
            rawType = com.github.salomonbrys.kotson.GsonBuilderKt.removeTypeWildcards(type);
        }
        Object parsed = gson.fromJson(content, rawType);
        Intrinsics.checkExpressionValueIsNotNull(parsed, "fromJson(json, typeToken<T>())");
        final JsonElement json = (JsonElement) parsed;
        List<Translation> translations;
        // Null stored translations are replaced by CollectionsKt.emptyList() rather than passed on as null.
        final Template template = new Template(entity.getId(), entity.getContent(), (translations = entity.getTranslations()) == null ? CollectionsKt.emptyList() : translations);
        // Groups are set after construction because the Template constructor takes only id,
        // content and translations.
        template.setGroups(parseViewGroups(json));
        return template;
    }

    @Override()
    public List<Template> toModels(TemplateDb... entity) {
        return EntityMapperDefaults.toModels(this, entity);
    }

    public TemplateConverter(Gson gson) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.gson = gson;
    }
}
