/*
 * Declares the Buffer table queries beyond the shared Dao base: lookups by data, id or data type,
 * live and immediate counts over a set of data types, and deletion by ids.
 */
package com.jaldelin.applicationservice.database.dao.buffer;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface BufferDao extends com.jaldelin.applicationservice.database.mapping.Dao<BufferDb> {

    BufferDb findByData(String data);

    List<BufferDb> findAllByDataType(String dataType);

    LiveData<Integer> countByDataTypes(String[] dataTypes);

    BufferDb findById(long id);

    void deleteByIds(List<Long> ids);

    int countSyncByDataTypes(String[] dataTypes);

}
