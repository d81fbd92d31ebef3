/*
 * Defines the single migration from schema 1 to 2, which rebuilds metro_logs so Type holds an
 * integer. Rows are copied into a new table whose Type defaults to -1, each old row's Type, read
 * as a string, is mapped through LogEntryType.LogLevel.fromName and written back by Id, and the
 * old table is then dropped and the new one renamed to metro_logs.
 */
package com.jaldelin.applicationservice.database;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.jaldelin.applicationservice.database.logmapping.LogEntryType;

import kotlin.jvm.internal.Intrinsics;

public final class Migrations {
    private static final androidx.room.migration.Migration MIGRATION_1_2 = new androidx.room.migration.Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            database.execSQL("CREATE TABLE logs_new(Id INTEGER,\nDate TEXT NOT NULL,\nType INTEGER NOT NULL DEFAULT -1,\nTag TEXT NOT NULL,\nMessage TEXT NOT NULL,\nTimestamp INTEGER,\nIsSend INTEGER,\nPRIMARY KEY(Id))");
            // Type is left out of the copy, so every row starts at -1 until the loop below updates
            // it.
            database.execSQL("INSERT INTO logs_new(Id,Date,Tag,Message,Timestamp,IsSend)\nSELECT Id,Date,Tag,Message,Timestamp,IsSend from metro_logs");
            Cursor query = database.query("SELECT * FROM metro_logs");
            int columnIndex = query.getColumnIndex("Id");
            int columnIndex2 = query.getColumnIndex("Type");
            while (query.moveToNext() && !query.isAfterLast()) {
                int i = query.getInt(columnIndex);
                String type = query.getString(columnIndex2);
                LogEntryType.LogLevel.Companion companion = LogEntryType.LogLevel.Companion;
                // A row whose Type is NULL makes this check throw, aborting the migration.
                Intrinsics.checkNotNullExpressionValue(type, "type");
                LogEntryType.LogLevel fromName = companion.fromName(type);
                Number num = null;
                if (fromName != null) {
                    num = fromName.getValue();
                }
                // Names that fromName does not recognise keep -1; otherwise a value of, say, 3 for
                // Id 7 produces UPDATE logs_new SET Type = 3 WHERE Id = 7.
                if (num != null) {
                    num.intValue();
                    StringBuilder sb = new StringBuilder();
                    sb.append("UPDATE logs_new SET Type = ");
                    sb.append(num);
                    sb.append(" WHERE Id = ");
                    sb.append(i);
                    database.execSQL(sb.toString());
                }
            }
            query.close();
            database.execSQL("DROP TABLE metro_logs");
            database.execSQL("ALTER TABLE logs_new RENAME TO metro_logs");
        }
    };

    public static final androidx.room.migration.Migration getMigration1To2() {
        return MIGRATION_1_2;
    }
}
