/*
 * Abstract Room database with one getter per DAO and a static factory that hands
 * DatabaseCreator.INSTANCE, which builds the database from a Context, to its LazyValue superclass.
 */
package com.jaldelin.applicationservice.database;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.core.util.LazyValue;

import com.jaldelin.applicationservice.database.dao.buffer.BufferDao;
import com.jaldelin.applicationservice.database.logs.LogDao;

public abstract class BufferDatabase extends RoomDatabase {
    public abstract BufferDao getBufferDao();

    public abstract LogDao getBufferQueueDao();

    public static final Factory factory = new Factory(null);

    public static final class Factory extends LazyValue<BufferDatabase, Context> {
        private Factory() {
            super(DatabaseCreator.INSTANCE);
        }

        /**
         * The factory field passes null here; the marker is ignored and the private constructor
         * runs.
         */
        public /* synthetic */ Factory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
