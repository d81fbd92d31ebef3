package com.jaldelin.applicationservice.database.assignment;

import com.github.salomonbrys.kotson.GsonBuilderKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.jaldelin.applicationservice.database.mapping.EntityMapper;

import app.ticket.BindingDescriptor;
import app.ticket.DataProviderHeader;
import app.ticket.ProjectTicket;
import app.core.util.DateUtilsKt;
import app.core.util.NumberUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Converts between ProjectTicket and its storage row. Gson turns the list fields into JSON strings
 * and back.
 */
public final class TicketFormMapper implements EntityMapper<TicketFormDb, ProjectTicket> {
    private final Gson gson;

    public TicketFormMapper(Gson gson) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.gson = gson;
    }

    @Override
    public TicketFormDb toEntity(ProjectTicket source) {
        Intrinsics.checkNotNullParameter(source, "source");
        // Each list is written as JSON text that toModel reads back through the matching type
        // token below.
        String dataProviderHrefs = gson.toJson(source.getDataProviders());
        String inputDescriptors = gson.toJson(source.getInputDescriptors());
        String outputDescriptors = gson.toJson(source.getOutputDescriptors());
        // The date is stored as formatted text. toModel parses it with DateUtilsKt.parseDate, so
        // both sides must agree on the format.
        String lastModifiedISO8601 = DateUtilsKt.formatDate(source.getLastModified(), null, 2, (Object)null);
        return new TicketFormDb (
                source.getProject(),
                lastModifiedISO8601,
                dataProviderHrefs,
                source.getTicketHref(),
                source.getFormHref(),
                source.getPostTicketHref(),
                source.getFormTranslationHref(),
                inputDescriptors,
                outputDescriptors,
                NumberUtils.toInt(source.getDataIsReady()));
    }

    @Override
    public List<TicketFormDb> toEntities(ProjectTicket... models) {
        return EntityMapper.EntityMapperDefaults.toEntities(this, models);
    }

    @Override
    public ProjectTicket toModel(TicketFormDb source) {
        Intrinsics.checkNotNullParameter(source, "source");
        ProjectTicket ticket = new ProjectTicket(source.getProject(), DateUtilsKt.parseDate(source.getLastModified(), null, 2, (Object)null));

        Gson gsonVal = this.gson;
        String json = source.getDataProviderHrefs();
        // The list stays empty when no data-provider JSON was stored.
        List dataProvidersVal = new ArrayList<Object>();
        if (json != null) {
            // A subclass token keeps the element type that erasure would otherwise drop.
            TypeToken<List<DataProviderHeader>> typeToken = new DataProviderTypeToken();
            Type type = typeToken.getType();
            Intrinsics.checkExpressionValueIsNotNull(type, "object : TypeToken<T>() {} .type");
            // wildcard types resolve to their raw type, all others get their wildcards removed
            Type rawType;
            if (type instanceof ParameterizedType && GsonBuilderKt.isWildcard((ParameterizedType)type)) {
                rawType = ((ParameterizedType)type).getRawType();
                Intrinsics.checkExpressionValueIsNotNull(rawType, "type.rawType");
            } else {
                rawType = GsonBuilderKt.removeTypeWildcards(type);
            }

            dataProvidersVal = (List) gsonVal.fromJson(json, rawType);
            Intrinsics.checkExpressionValueIsNotNull(dataProvidersVal, "fromJson(json, typeToken<T>())");
        }

        ticket.setDataProviders((List) dataProvidersVal);
        ticket.setTicketHref(source.getTicketHref());
        ticket.setFormHref(source.getFormHref());
        ticket.setPostTicketHref(source.getPostTicketHref());
        ticket.setFormTranslationHref(source.getFormTranslationHref());

        // This starting value is replaced only when the column holds JSON text.
        List inputDescriptors = CollectionsKt.emptyList();
        gsonVal = this.gson;
        json = source.getInputDescriptors();
        if (json != null) {
            TypeToken<List<? extends BindingDescriptor>> typeToken = new InputDescriptorTypeToken();
            Type type = typeToken.getType();
            Intrinsics.checkExpressionValueIsNotNull(type, "object : TypeToken<T>() {} .type");
            Type rawType;
            if (type instanceof ParameterizedType && GsonBuilderKt.isWildcard((ParameterizedType)type)) {
                rawType = ((ParameterizedType)type).getRawType();
                Intrinsics.checkExpressionValueIsNotNull(rawType, "type.rawType");
            } else {
                rawType = GsonBuilderKt.removeTypeWildcards(type);
            }

            inputDescriptors = (List) gsonVal.fromJson(json, rawType);
            Intrinsics.checkExpressionValueIsNotNull(inputDescriptors, "fromJson(json, typeToken<T>())");
        }

        ticket.setInputDescriptors(inputDescriptors);

        List outputDescriptors = CollectionsKt.emptyList();
        gsonVal = this.gson;
        json = source.getOutputDescriptors();
        if (json != null) {
            TypeToken<List<? extends BindingDescriptor>> typeToken = new OutputDescriptorTypeToken();
            Type type = typeToken.getType();
            Intrinsics.checkExpressionValueIsNotNull(type, "object : TypeToken<T>() {} .type");
            Type rawType;
            if (type instanceof ParameterizedType && GsonBuilderKt.isWildcard((ParameterizedType)type)) {
                rawType = ((ParameterizedType)type).getRawType();
                Intrinsics.checkExpressionValueIsNotNull(rawType, "type.rawType");
            } else {
                rawType = GsonBuilderKt.removeTypeWildcards(type);
            }

            outputDescriptors = (List) gsonVal.fromJson(json, rawType);
            Intrinsics.checkExpressionValueIsNotNull(outputDescriptors, "fromJson(json, typeToken<T>())");
        }

        ticket.setOutputDescriptors(outputDescriptors);
        // Reverses the int conversion applied to this flag in toEntity.
        ticket.setDataIsReady(NumberUtils.toBoolean(source.getDataIsReady()));
        return ticket;
    }

    @Override
    public List<ProjectTicket> toModels(TicketFormDb... entities) {
        return EntityMapper.EntityMapperDefaults.toModels(this, entities);
    }
}
