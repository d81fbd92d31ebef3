/*
 * Declares lookups of DataProvider rows by one href or a list of hrefs, on top of the inherited
 * Dao operations.
 */
package com.jaldelin.applicationservice.database.mapping.dataprovider;

import com.jaldelin.applicationservice.database.mapping.Dao;

import java.util.List;

public interface DataProviderDao extends Dao<DataProvider> {
    List<DataProvider> findByHrefs(List<String> keys);

    DataProvider findByHref(String key);
}
