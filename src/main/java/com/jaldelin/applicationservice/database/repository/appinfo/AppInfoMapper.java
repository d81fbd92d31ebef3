/*
 * Converts AppInfo rows to and from app.update.dto.AppInfo. The int-stored flags become booleans
 * through NumberUtils.isPositive and go back through NumberUtils.toInt. The batch forms delegate
 * to EntityMapperDefaults, which loops over the single-object methods.
 */
package com.jaldelin.applicationservice.database.repository.appinfo;

import app.core.util.MiscUtilsKt;
import app.core.util.NumberUtils;

import com.jaldelin.applicationservice.database.mapping.EntityMapper;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AppInfoMapper implements EntityMapper<AppInfo, app.update.dto.AppInfo> {

    @Override
    public List<app.update.dto.AppInfo> toModels(AppInfo... entities) {
        // Delegating means single and batch mapping share toModel, and the result order matches
        // the argument order.
        return EntityMapper.EntityMapperDefaults.toModels(this, entities);
    }

    @Override
    public List<AppInfo> toEntities(app.update.dto.AppInfo... models) {
        return EntityMapper.EntityMapperDefaults.toEntities(this, models);
    }

    @Override
    public app.update.dto.AppInfo toModel(AppInfo source) {
        Intrinsics.checkNotNullParameter(source, "source");
        // The row id is not passed to the model, so mapping that model back through toEntity
        // yields id 0 and loses the original key.
        app.update.dto.AppInfo model = new app.update.dto.AppInfo(source.getInstalledVersion(),
                                                                     source.getInstalledVersionExpiresOn(), source.getMostRecentVersion(),
                                                                     source.getMostRecentExpiresOn(), source.getChangeLog(), source.getDownloadUrl(), source.getDownloadSize(), NumberUtils.isPositive(source.getBeta()), source.getLogLevel(), NumberUtils.isPositive(source.getUserHasSeenChangelog()), NumberUtils.isPositive(source.getUserAcceptedAgreement()), source.getLastKnownVersion());
        return model;
    }

    @Override
    public AppInfo toEntity(app.update.dto.AppInfo source) {
        Intrinsics.checkNotNullParameter(source, "source");
        // If the model supplies null for any String field other than lastKnownVersion, the AppInfo
        // constructor's non-null checks throw.
        String lastKnownVersion;
        // Id is always 0L, so inserting the result sends a NULL Id. A null lastKnownVersion is
        // replaced by MiscUtilsKt.empty(StringCompanionObject.INSTANCE) before it reaches the AppInfo constructor, and the
        // other strings are passed on as they come.
        AppInfo entity = new AppInfo(0L, source.getInstalledVersion(), source.getInstalledVersionExpiresOn(), source.getMostRecentVersion(), source.getMostRecentExpiresOn(), source.getChangelog(), source.getDownloadUrl(), source.getDownloadSize(), NumberUtils.toInt(source.isBeta()), source.getLoglevel(), NumberUtils.toInt(source.getUserHasSeenChangelog()), NumberUtils.toInt(source.getUserAcceptedAgreement()), (lastKnownVersion = source.getLastKnownVersion()) == null ? MiscUtilsKt.empty(StringCompanionObject.INSTANCE) : lastKnownVersion);
        return entity;
    }
}
