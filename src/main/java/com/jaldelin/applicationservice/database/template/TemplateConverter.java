package com.jaldelin.applicationservice.database.template;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.jaldelin.applicationservice.database.mapping.EntityMapper;
import com.jaldelin.applicationservice.database.mapping.EntityMapper.EntityMapperDefaults;
import com.jaldelin.applicationservice.domain.reporting.ReportGroup;
import com.jaldelin.applicationservice.domain.reporting.Template;
import com.jaldelin.applicationservice.domain.reporting.Translation;

import f.u.p;
import f.z.c.n;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Model converter for templates
 */
public final class TemplateConverter implements EntityMapper<TemplateDb, Template> {
    private final Gson gson;

    /**
     * Reads the report groups out of the parsed template content.
     */
    private List<ReportGroup> parseViewGroups(JsonElement json) {
        try {
            // If this lookup throws IllegalStateException, json stays the whole content element
            // and is parsed as the group list itself.
            json = com.github.salomonbrys.kotson.c_2.b(json, "viewGroups");
        } catch (IllegalStateException ignored) {
            // no view groups provided
        }

        Gson gson = this.gson;
        Type type = new ViewGroupListTypeToken().getType();
        n.d(type, "object : TypeToken<T>() {} .type");
        ParameterizedType parameterizedType;
        Type rawType;
        if (type instanceof ParameterizedType && com.github.salomonbrys.kotson.d_2.a(parameterizedType = (ParameterizedType) type)) {
            rawType = parameterizedType.getRawType();
            n.d(rawType, "type.rawType");
        } else {
            rawType = com.github.salomonbrys.kotson.d_2.b(type);
        }
        Object groups = gson.fromJson(json, rawType);
        n.d(groups, "fromJson(json, typeToken<T>())");
        return p.L((Iterable) groups);
    }

    @Override()
    public TemplateDb toEntity(Template model) {
        n.h(model, "source");
        return new TemplateDb(model.getUri(), model.getContent(), model.getTranslations());
    }

    @Override()
    public List<TemplateDb> toEntities(Template... models) {
        return EntityMapperDefaults.toEntities(this, models);
    }

    @Override()
    public Template toModel(TemplateDb entity) {
        n.h(entity, "source");
        Gson gson = this.gson;
        String content = entity.getContent();
        // Missing content is parsed as an empty JSON array, but the Template still receives the
        // original null content.
        if (content == null) {
            content = "[]";
        }
        Type type = new JsonElementTypeToken().getType();
        n.d(type, "object : TypeToken<T>() {} .type");
        ParameterizedType parameterizedType;
        Type rawType;
        if (type instanceof ParameterizedType && com.github.salomonbrys.kotson.d_2.a(parameterizedType = (ParameterizedType) type)) {
            rawType = parameterizedType.getRawType();
            n.d(rawType, "type.rawType");
        } else {
            rawType = com.github.salomonbrys.kotson.d_2.b(type);
        }
        Object parsed = gson.fromJson(content, rawType);
        n.d(parsed, "fromJson(json, typeToken<T>())");
        final JsonElement json = (JsonElement) parsed;
        List<Translation> translations;
        // Null stored translations are replaced by p.i() rather than passed on as null.
        final Template template = new Template(entity.getId(), entity.getContent(), (translations = entity.getTranslations()) == null ? p.i() : translations);
        template.setGroups(parseViewGroups(json));
        return template;
    }

    @Override()
    public List<Template> toDomains(TemplateDb... entity) {
        return EntityMapperDefaults.toModels(this, entity);
    }

    public TemplateConverter(Gson gson) {
        n.h(gson, "gson");
        this.gson = gson;
    }
}
