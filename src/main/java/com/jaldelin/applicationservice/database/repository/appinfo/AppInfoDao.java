/*
 * Extends the generic Dao with a read of one AppInfo row.
 */
package com.jaldelin.applicationservice.database.repository.appinfo;

import com.jaldelin.applicationservice.database.mapping.Dao;

public interface AppInfoDao extends Dao<AppInfo> {

    AppInfo getAppInfo();
}
