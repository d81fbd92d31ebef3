/*
 * Converts a remote Notification2 into a local NotificationData, replacing missing type or read
 * information with null or false. Only the single-item map works; the list form and both reverse
 * mappings check their argument for null and then throw UnsupportedOperationException.
 */
package com.jaldelin.applicationservice.database.notifications;

import com.jaldelin.applicationservice.http.outbound.ITypeMapper;

import app.ticket.model2.Notification2;
import app.ticket.model2.NotificationType;
import app.ticket.NotificationData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NotificationMapper implements ITypeMapper<Notification2, NotificationData> {
    public NotificationData map(Notification2 input) {
        Intrinsics.checkNotNullParameter(input, "input");
        // The notification type is fetched twice: once for its enumeration, which is null when the
        // type is null, and once for its active flag.
        NotificationType type;
        // A null type or a null active flag gives false for the eighth argument.
        Boolean urgent;
        // A null isRead gives false for the ninth argument. For example, a notification with no
        // type and a null isRead maps to a null enumeration and false for both of these arguments.
        // The mask 1536 is 512 + 1024, which sets bits 9 and 10, the tenth and eleventh arguments.
        Boolean requiresAction;
        // the last two flags keep their defaults: 1536 is the Kotlin default-argument mask
        return new NotificationData(input.getNotificationId(),
                input.getDisplayFrom(),
                input.getDisplayTo(),
                input.getName(),
                input.getDisplayText(),
                (type = input.getNotificationType()) == null ? null : type.getEnumeration(),
                input.getAuthor(),
                (type = input.getNotificationType()) != null && (urgent = type.getActive()) != null ? urgent : false,
                (requiresAction = input.isRead()) != null ? requiresAction : false,
                false,
                false,
                1536,
                null);
    }

    @Override
    public List<NotificationData> map(List<? extends Notification2> input) {
        Intrinsics.checkNotNullParameter(input, "input");
        throw new UnsupportedOperationException();
    }

    public Notification2 reverseMap(NotificationData input) {
        Intrinsics.checkNotNullParameter(input, "input");
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Notification2> reverseMap(List<? extends NotificationData> input) {
        Intrinsics.checkNotNullParameter(input, "input");
        throw new UnsupportedOperationException();
    }
}
