/*
 * Maintains the `PartCarrierDb` table, which links a part's `PosIdent` to a carrier `Id`, through
 * Room by implementing `GroupDao`. The pair of columns is the only key that any statement uses.
 * Three prepared-statement adapters are built once and reused by every write, and each write runs
 * inside its own transaction on the shared database. The class only writes link rows and never
 * reads them.
 */
package com.jaldelin.applicationservice.database.entity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class PartCarrierDao implements GroupDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<PartCarrierCrossRef> __insertionAdapterOfPartCarrierCrossRef;

    private final EntityDeletionOrUpdateAdapter<PartCarrierCrossRef> __deletionAdapterOfPartCarrierCrossRef;

    private final EntityDeletionOrUpdateAdapter<PartCarrierCrossRef> __updateAdapterOfPartCarrierCrossRef;

    public PartCarrierDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPartCarrierCrossRef = new EntityInsertionAdapter<PartCarrierCrossRef>(__db) {
            @Override
            public String createQuery() {
                // `OR IGNORE` skips a pair that is already linked, so inserting the same link
                // twice leaves one row and reports -1 for the second insert.
                return "INSERT OR IGNORE INTO `PartCarrierDb` (`PosIdent`,`Id`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PartCarrierCrossRef value) {
                statement.bindLong(1, value.getPosIdent());
                statement.bindLong(2, value.getId());
            }
        };
        this.__deletionAdapterOfPartCarrierCrossRef = new EntityDeletionOrUpdateAdapter<PartCarrierCrossRef>(__db) {
            @Override
            public String createQuery() {
                // Both columns must match, so deleting removes one link and leaves the other
                // carriers of the same part in place.
                return "DELETE FROM `PartCarrierDb` WHERE `PosIdent` = ? AND `Id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PartCarrierCrossRef value) {
                statement.bindLong(1, value.getPosIdent());
                statement.bindLong(2, value.getId());
            }
        };
        this.__updateAdapterOfPartCarrierCrossRef = new EntityDeletionOrUpdateAdapter<PartCarrierCrossRef>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `PartCarrierDb` SET `PosIdent` = ?,`Id` = ? WHERE `PosIdent` = ? AND `Id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PartCarrierCrossRef value) {
                statement.bindLong(1, value.getPosIdent());
                statement.bindLong(2, value.getId());
                // The WHERE clause gets the same two values as the SET clause, so a matched row
                // keeps its values; the call in effect reports whether the pair exists.
                statement.bindLong(3, value.getPosIdent());
                statement.bindLong(4, value.getId());
            }
        };
    }

    @Override
    public List<Long> insertAndReturnIds(final PartCarrierCrossRef... crossRef) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The ids come back in the order of the arguments, with -1 for each pair that was
            // already present.
            List<Long> _result = __insertionAdapterOfPartCarrierCrossRef.insertAndReturnIdsList(crossRef);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateAll(final PartCarrierCrossRef... crossRef) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = 0;
            // The count is the number of existing pairs matched; for example, passing two links of
            // which only one is stored returns 1.
            _total += __updateAdapterOfPartCarrierCrossRef.handleMultiple(crossRef);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertMissingGroups(final PartCarrierCrossRef... groups) {
        // The default group logic runs inside one outer transaction, so all of its writes succeed
        // or roll back together.
        __db.beginTransaction();
        try {
            GroupDao.DefaultImpls.insertMissingGroups(this, groups);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }

    @Override
    public void delete(final PartCarrierCrossRef entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Only the link row with this exact pair is removed; deleting a pair that is not
            // stored changes nothing.
            __deletionAdapterOfPartCarrierCrossRef.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll(final PartCarrierCrossRef... entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfPartCarrierCrossRef.handleMultiple(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insertAndReturnId(final PartCarrierCrossRef entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfPartCarrierCrossRef.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final PartCarrierCrossRef entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfPartCarrierCrossRef.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
