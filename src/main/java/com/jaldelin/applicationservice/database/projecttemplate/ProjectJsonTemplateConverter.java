/*
 * Maps project JSON templates to storable rows and back. The project and the ticket link are
 * copied as they are. The ticket raw JSON object is serialized into a string on the way in and
 * parsed back into a TicketRawJson on the way out. Both directions use the same injected Gson, so
 * its settings decide the stored format.
 */
package com.jaldelin.applicationservice.database.projecttemplate;

import app.ticket.template.ProjectJsonTemplate;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldelin.applicationservice.database.mapping.EntityMapper;
import com.jaldelin.applicationservice.database.rawjson.ticket.TicketRawJson;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public final class ProjectJsonTemplateConverter implements EntityMapper<JsonTemplateEntity, ProjectJsonTemplate> {
  private final Gson gson;

  public ProjectJsonTemplateConverter(Gson gson) {
    Intrinsics.checkNotNullParameter(gson, "gson");
    this.gson = gson;
  }

  @Override
  public JsonTemplateEntity toEntity(ProjectJsonTemplate source) {
    Intrinsics.checkNotNullParameter(source, "source");
    String project = source.getProject();
    String ticketHref = source.getTicketHref();
    // The whole ticket object becomes one JSON string column; a null ticketRawJson serializes to
    // the text null.
    String json = gson.toJson(source.getTicketRawJson());
    Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(source.ticketRawJson)");
    return new JsonTemplateEntity(project,ticketHref,json);
  }

  @Override
  public List<JsonTemplateEntity> toEntities(ProjectJsonTemplate... records) {
    return EntityMapper.EntityMapperDefaults.toEntities(this, records);
  }

  @Override
  public ProjectJsonTemplate toModel(JsonTemplateEntity source) {
    Intrinsics.checkNotNullParameter(source, "source");
    String project = source.getProject();
    String ticketHref = source.getTicketHref();
    Gson gson = this.gson;
    String json = source.getRawJson();
    // The anonymous subclass captures TicketRawJson as the target type. It is named without type
    // arguments, so getType yields a plain class, the wildcard branch below is skipped and
    // removeTypeWildcards is used instead.
    TypeToken<TicketRawJson> typeToken = new TypeToken<TicketRawJson>() {};
    Type type = typeToken.getType();
    Intrinsics.checkExpressionValueIsNotNull(type, "object : TypeToken<T>() {} .type");
    Type rawType;
    if (type instanceof ParameterizedType && com.github.salomonbrys.kotson.GsonBuilderKt.isWildcard((ParameterizedType) type)) {
      rawType = ((ParameterizedType) type).getRawType();
      Intrinsics.checkExpressionValueIsNotNull(rawType, "type.rawType");
    } else {
      rawType = com.github.salomonbrys.kotson.GsonBuilderKt.removeTypeWildcards(type);
    }

    // Empty or missing JSON makes Gson return null, and the check below turns that into an
    // exception instead of a template with no ticket.
    Object parsed = gson.fromJson(json, rawType);
    Intrinsics.checkExpressionValueIsNotNull(parsed, "fromJson(json, typeToken<T>())");
    return new ProjectJsonTemplate(project,ticketHref,(TicketRawJson)parsed);
  }

  @Override
  public List<ProjectJsonTemplate> toModels(JsonTemplateEntity... entities) {
    return EntityMapper.EntityMapperDefaults.toModels(this, entities);
  }
}
