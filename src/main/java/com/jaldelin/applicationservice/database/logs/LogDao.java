package com.jaldelin.applicationservice.database.logs;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * DAO of the metro_logs table (BufferDatabase.getBufferQueueDao()). Time bounds are epoch
 * milliseconds compared with Timestamp (both inclusive); type bounds are LogLevel values. A log is
 * unsent while IsSend is 0 or NULL, and only logs up to the given type (its value or a smaller,
 * more severe one) count as pending. Lists come newest first, except the unsent ones, which come oldest first.
 */
public interface LogDao {
    long insertAndReturnId(BufferedLog log);

    int updateAll(BufferedLog... logs);

    LiveData<Integer> observeUnsentCountUpToType(int type);

    int countUnsentUpToType(int type);

    List<BufferedLog> getUnsentUpToType(int count, int type);

    /**
     * Deletes the logs older than startTimeMillis that are sent or beyond the type (never sent),
     * and every log older than endTimeMillis.
     */
    void deleteLogsBetween(long startTimeMillis, long endTimeMillis, int type);

    List<BufferedLog> getRecent(int count, int offset);

    List<BufferedLog> getByTimeRange(int count, int offset, long start, long end);

    List<BufferedLog> getByType(int type, int count, int offset);

    List<BufferedLog> getByTypeInRange(int type, int count, int offset, long start, long end);

    int getCount();

    int countBetween(long start, long end);

    int countByType(int type);

    int countByTypeInRange(int type, long start, long end);
}
