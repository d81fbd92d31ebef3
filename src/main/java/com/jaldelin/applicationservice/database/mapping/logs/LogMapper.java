/*
 * Converts log records between the LogInfo model and the BufferedLog entity in both directions.
 * The message travels as JSON text. toEntity serializes it with the injected Gson, and toModel
 * parses it back into a LogItem, so both directions need compatible Gson settings. The send flag
 * is a nullable Boolean in the model and a nullable Integer in the entity, and null stays null
 * both ways. The list conversions hand this mapper to the EntityMapperDefaults helpers.
 */
package com.jaldelin.applicationservice.database.mapping.logs;

import com.google.gson.Gson;

import com.jaldelin.applicationservice.database.logmapping.entity.LogItem;
import com.jaldelin.applicationservice.database.logs.BufferedLog;
import com.jaldelin.applicationservice.database.logs.LogInfo;
import com.jaldelin.applicationservice.database.mapping.EntityMapper;

import app.core.util.NumberUtils;

import java.util.List;

public final class LogMapper implements EntityMapper<BufferedLog, LogInfo> {
    /**
     * Shared by both directions, so the text written by toEntity is read back by the same
     * serializer.
     */
    private final Gson gson;

    public LogMapper(Gson gson) {
        this.gson = gson;
    }

    @Override
    public BufferedLog toEntity(LogInfo source) {
        String message = gson.toJson(source.getMessage());
        Boolean isSend = source.isSend();
        // A null send flag is stored as null, and any other value is converted by
        // NumberUtils.toInt into the stored integer.
        return new BufferedLog(
                source.getId(),
                source.getDate(),
                source.getLogType(),
                source.getTag(),
                message,
                source.getTimestamp(),
                isSend == null ? null : Integer.valueOf(NumberUtils.toInt(isSend.booleanValue()))
        );
    }

    @Override
    public List<BufferedLog> toEntities(LogInfo... items) {
        return EntityMapper.EntityMapperDefaults.toEntities(this, items);
    }

    @Override
    public LogInfo toModel(BufferedLog source) {
        LogItem message = gson.fromJson(source.getMessage(), LogItem.class);
        Integer isSend = source.isSend();
        // A stored null comes back as a null flag, and any other integer becomes true exactly when
        // NumberUtils.isPositive holds for it.
        return new LogInfo(
                source.getId(),
                source.getDate(),
                source.getLogType(),
                source.getTag(),
                message,
                source.getTimestamp(),
                isSend == null ? null : Boolean.valueOf(NumberUtils.isPositive(isSend.intValue()))
        );
    }

    @Override
    public List<LogInfo> toModels(BufferedLog... items) {
        return EntityMapper.EntityMapperDefaults.toModels(this, items);
    }
}
