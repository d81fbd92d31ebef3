/*
 * Converts LogItem entries to BufferedLog rows and back using the injected Gson. The whole LogItem
 * is kept as JSON in the row's message. Its created, level, host and timestamp values are also
 * copied into separate row fields.
 */
package com.jaldelin.applicationservice.database.logmapping;

import com.google.gson.Gson;
import com.jaldelin.applicationservice.database.logs.BufferedLog;
import com.jaldelin.applicationservice.database.logmapping.entity.LogItem;
import com.jaldelin.applicationservice.http.outbound.AbstractTypeMapper;

import app.core.util.NumberUtils;

import kotlin.jvm.internal.Intrinsics;

public final class LogItemMapper extends AbstractTypeMapper<LogItem, BufferedLog> {
    private final Gson gson;

    public LogItemMapper(Gson gson) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.gson = gson;
    }

    @Override
    public BufferedLog map(LogItem input) {
        Intrinsics.checkNotNullParameter(input, "input");
        String logMessage = gson.toJson(input);
        String created = input.getCreated();
        int logType = input.getLevel();
        String host = input.getHost();
        Intrinsics.checkNotNullExpressionValue(logMessage, "logMessage");
        // The row is built with a null id; reverseMap later copies the row's id back into the
        // item.
        return new BufferedLog(null, created, logType, host, logMessage, input.getTimestamp(), NumberUtils.toInt(false));
    }

    @Override
    public LogItem reverseMap(BufferedLog input) {
        Intrinsics.checkNotNullParameter(input, "input");
        LogItem logItem = gson.fromJson(input.getMessage(), LogItem.class);
        Intrinsics.checkNotNullExpressionValue(logItem, "gson.fromJson(input.message, LogItem::class.java)");
        // The JSON still holds whatever sequenceId the item had when it was mapped, so the row id
        // overrides it. For example, an item serialized with sequenceId null and read back from a
        // row with id 7 comes back with sequenceId 7.
        logItem.setSequenceId(input.getId());
        return logItem;
    }
}
