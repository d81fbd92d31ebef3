/*
 * Converts between DataProviderValuesForSelection models and DataProvider rows. The model's
 * selection values are stored as one JSON string in content and parsed back with the injected
 * Gson. The list forms hand their arrays and this mapper to EntityMapperDefaults.
 */
package com.jaldelin.applicationservice.database.mapping.dataprovider;

import app.ticket.dataprovider.DataProviderItem;
import app.ticket.dataprovider.DataProviderValuesForSelection;

import com.github.salomonbrys.kotson.GsonBuilderKt;
import com.google.gson.Gson;

import com.jaldelin.applicationservice.database.mapping.EntityMapper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public final class DataProviderMapper implements EntityMapper<DataProvider, DataProviderValuesForSelection> {
    private final Gson gson;

    public DataProviderMapper(Gson gson) {
        this.gson = gson;
    }

    @Override
    public DataProvider toEntity(DataProviderValuesForSelection source) {
        DataProvider entity = new DataProvider();
        entity.setHref(source.getHref());
        // The values list is serialized whole. A null list becomes the text null, not a null
        // column.
        entity.setContent(gson.toJson(source.getValuesForSelection()));
        return entity;
    }

    @Override
    public List<DataProvider> toEntities(DataProviderValuesForSelection... source) {
        return EntityMapper.EntityMapperDefaults.toEntities(this, source);
    }

    @Override
    public DataProviderValuesForSelection toModel(DataProvider source) {
        // The model is built from href with fixed constructor arguments. Its selection values are
        // set only when content is non-null.
        final DataProviderValuesForSelection model = new DataProviderValuesForSelection(source.getHref(), null, 2, null);
        final String content = source.getContent();

        if (content != null) {
            // Resolve the type to deserialize into from the token
            Type type = new DataProviderListToken().getType();
            Type rawType;
            // Gson needs a concrete type. The kotson check picks either the raw class alone or the
            // token type with its wildcards removed before fromJson builds the DataProviderItem
            // list.
            if (type instanceof ParameterizedType && GsonBuilderKt.isWildcard((ParameterizedType) type)) {
                rawType = ((ParameterizedType) type).getRawType();
            } else {
                rawType = GsonBuilderKt.removeTypeWildcards(type);
            }
            // Content that holds the text null, as toEntity writes for a null list, parses back to
            // a null list here.
            List<DataProviderItem> items = gson.fromJson(content, rawType);
            model.setValuesForSelection(items);
        }

        return model;
    }

    @Override
    public List<DataProviderValuesForSelection> toModels(DataProvider... source) {
        return EntityMapper.EntityMapperDefaults.toModels(this, source);
    }
}
