/*
 * Converts between database entities and UI models in both directions, for one object or a varargs
 * batch. EntityMapperDefaults holds shared batch implementations, which an implementer calls with
 * itself passed as the mapper.
 */
package com.jaldelin.applicationservice.database.mapping;

import app.update.AppInfoModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public interface EntityMapper<DB extends DbEntity, UI extends AppInfoModel> {

    UI toModel(DB source);

    DB toEntity(UI source);

    List<UI> toModels(DB... entities);

    List<DB> toEntities(UI... models);

    /**
     * Shared implementations of the list mappings.
     */
    final class EntityMapperDefaults {
        /**
         * Maps each entity through the given mapper's toModel and keeps input order. An empty
         * array gives an empty list, and a null array or mapper fails the check before any
         * mapping.
         */
        public static <DB extends DbEntity, UI extends AppInfoModel> List<UI> toModels(EntityMapper<DB, UI> $this, DB... source) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(source, "source");
            List<UI> list = new ArrayList(source.length);

            for (DB model : source) {
                list.add($this.toModel(model));
            }

            return list;
        }

        /**
         * Same loop in the other direction, through toEntity.
         */
        public static <DB extends DbEntity, UI extends AppInfoModel> List<DB> toEntities(EntityMapper<DB, UI> $this, UI... source) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(source, "source");
            List<DB> list = new ArrayList(source.length);

            for (UI mode : source) {
                list.add($this.toEntity(mode));
            }

            return list;
        }
    }
}
