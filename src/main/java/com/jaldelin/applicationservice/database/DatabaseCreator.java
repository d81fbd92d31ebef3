/*
 * Single shared function object that builds the db_buffering Room database for
 * BufferDatabase.Factory and registers the 1-to-2 migration.
 */
package com.jaldelin.applicationservice.database;

import android.content.Context;

import androidx.room.Room;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

final class DatabaseCreator extends Lambda<BufferDatabase> implements Function1<Context, BufferDatabase> {
    public static final DatabaseCreator INSTANCE = new DatabaseCreator();

    DatabaseCreator() {
        super(1);
    }

    @Override
    public final BufferDatabase invoke(Context it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The application context keeps the database from holding on to an Activity or other
        // short-lived Context passed in.
        Context applicationContext = it.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "it.applicationContext");
        // Without this migration Room cannot open a version-1 file.
        return (BufferDatabase) Room.databaseBuilder(applicationContext, BufferDatabase.class, "db_buffering").addMigrations(Migrations.getMigration1To2()).build();
    }
}
