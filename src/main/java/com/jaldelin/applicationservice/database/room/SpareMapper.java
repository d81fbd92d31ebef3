/*
 * Converts between the Spare model and its SpareDb row field by field, in the same order both
 * ways. The available and confirmed flags become ints through NumberUtils.toInt and come back
 * through NumberUtils.isPositive. The id passes through unchanged, so a Spare with id 0 lets the
 * DAO assign a new id on insert.
 */
package com.jaldelin.applicationservice.database.room;

import app.spare.Spare;
import app.core.util.NumberUtils;

import com.jaldelin.applicationservice.database.mapping.EntityMapper;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class SpareMapper implements EntityMapper<SpareDb, Spare> {
    @Override
    public SpareDb toEntity(Spare source) {
        return new SpareDb(
            source.getId(),
            source.getArticleNr(),
            NumberUtils.toInt(source.getAvailable()),
            source.getCall(),
            NumberUtils.toInt(source.getConfirmed()),
            source.getDescription(),
            source.getEntryIdent(),
            source.getInCarLocation(),
            source.getModels(),
            source.getProject(),
            source.getTyp()
        );
    }

    @Override
    public List<SpareDb> toEntities(Spare... sources) {
        // Both list methods hand the array and this mapper to the EntityMapper defaults.
        return EntityMapper.EntityMapperDefaults.toEntities(this, sources);
    }

    @Override
    public Spare toModel(SpareDb source) {
        // A NULL Models column gives an empty list, so the Spare never holds null models.
        List<String> models = source.getModels();
        return new Spare(
            source.getId(),
            source.getArticleNr(),
            NumberUtils.isPositive(source.getAvailable()),
            source.getCall(),
            NumberUtils.isPositive(source.getConfirmed()),
            source.getDescription(),
            source.getEntryIdent(),
            source.getInCarLocation(),
            models == null ? CollectionsKt.<String>emptyList() : models,
            source.getProject(),
            source.getTyp()
        );
    }

    @Override
    public List<Spare> toModels(SpareDb... sources) {
        return EntityMapper.EntityMapperDefaults.toModels(this, sources);
    }
}
