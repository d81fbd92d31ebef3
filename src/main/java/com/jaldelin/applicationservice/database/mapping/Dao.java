/*
 * Declares write operations for one entity type: delete, update, and insert returning row ids,
 * each for one object or a batch.
 */
package com.jaldelin.applicationservice.database.mapping;

import java.util.List;

public interface Dao<T> {

    void delete(T t);

    void deleteAll(T... t);

    List<Long> insertAndReturnIds(T... t);

    long insertAndReturnId(T t);

    void update(T t);

    int updateAll(T... t);
}
