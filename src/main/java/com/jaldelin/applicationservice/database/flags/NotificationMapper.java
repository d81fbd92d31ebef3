/*
 * Converts between the app's NotificationData model and NotificationEntity field by field, with
 * the list methods delegating to EntityMapper's defaults. The active state is a boolean on the
 * model and an int on the entity, converted with NumberUtils helpers in each direction.
 */
package com.jaldelin.applicationservice.database.flags;

import app.core.util.NumberUtils;
import app.ticket.NotificationData;

import com.jaldelin.applicationservice.database.mapping.EntityMapper;

import java.util.List;

public final class NotificationMapper implements EntityMapper<NotificationEntity, NotificationData> {
    @Override
    public NotificationEntity toEntity(NotificationData source) {
        // notificationId becomes the row id, so a model carrying 0 is inserted as a new row with
        // an id assigned by SQLite.
        return new NotificationEntity(source.getNotificationId(),
                                      source.getDisplayFrom(),
                                      source.getDisplayTo(),
                                      source.getName(),
                                      source.getDisplayText(),
                                      source.getCategory(),
                                      source.getAuthor(),
                                      NumberUtils.toInt(source.isActive()),
                                      source.isRead(),
                                      source.isRemoved());
    }
    @Override
    public List<NotificationEntity> toEntities(NotificationData... models) {
        return EntityMapper.EntityMapperDefaults.toEntities(this, models);
    }
    @Override
    public NotificationData toModel(NotificationEntity source) {
        // The tenth argument is always false because the entity has no column for it. Active is
        // read back through NumberUtils.isPositive, the reverse direction of toInt in toEntity.
        return new NotificationData(source.getId(),
                                    source.getDisplayFrom(),
                                    source.getDisplayTo(),
                                    source.getName(),
                                    source.getDisplayText(),
                                    source.getCategory(),
                                    source.getAuthor(),
                                    NumberUtils.isPositive(source.getActive()),
                                    source.isRead(),
                                    false,
                                    source.isRemoved());
    }
    @Override
    public List<NotificationData> toModels(NotificationEntity... entities) {
        return EntityMapper.EntityMapperDefaults.toModels(this, entities);
    }
}
