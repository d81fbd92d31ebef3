package com.jaldelin.applicationservice.database.notifications;

import com.jaldelin.applicationservice.http.outbound.ITypeMapper;

import app.ticket.model2.Notification2;
import app.ticket.model2.NotificationType;
import app.ticket.NotificationData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Converts server notifications into NotificationData. Only this single-item direction is
 * supported.
 */
public final class NotificationMapper implements ITypeMapper {
    public NotificationData map(Notification2 input) {
        Intrinsics.checkNotNullParameter(input, "input");
        NotificationType type;
        Boolean urgent;
        Boolean requiresAction;
        // the last two flags keep their defaults: 1536 is the Kotlin default-argument mask
        return new NotificationData(input.getId(),
                input.getTitle(),
                input.getBody(),
                input.getSender(),
                input.getCreatedAt(),
                (type = input.getType()) == null ? null : type.getName(),
                input.getReference(),
                (type = input.getType()) != null && (urgent = type.getUrgent()) != null ? urgent : false,
                (requiresAction = input.getRequiresAction()) != null ? requiresAction : false,
                false,
                false,
                1536,
                null);
    }

    /**
     * Always throws. Neither list direction nor reverseMap is supported.
     */
    @Override
    public List map(List input) {
        Intrinsics.checkNotNullParameter(input, "input");
        throw new UnsupportedOperationException();
    }

    public Notification2 reverseMap(NotificationData input) {
        Intrinsics.checkNotNullParameter(input, "input");
        throw new UnsupportedOperationException();
    }

    @Override
    public List reverseMap(List input) {
        Intrinsics.checkNotNullParameter(input, "input");
        throw new UnsupportedOperationException();
    }

    /**
     * Any argument that is not a Notification2 throws ClassCastException.
     */
    @Override
    public Object map(Object o) {
        return map((Notification2) o);
    }

    /**
     * Always ends in UnsupportedOperationException after the cast to NotificationData.
     */
    @Override
    public Object reverseMap(Object o) {
        return reverseMap((NotificationData) o);
    }
}
