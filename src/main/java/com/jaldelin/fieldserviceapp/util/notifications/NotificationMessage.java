package com.jaldelin.fieldserviceapp.util.notifications;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Data class of a notification
 */
public final class NotificationMessage {
	
	private final int resId;
	private final NotificationType type;
	private final List<String> resArgs;
	
	public NotificationMessage(final int aResId, final NotificationType aType,
			final List<String> aResArgs) {
		super();
		
		Intrinsics.checkNotNullParameter(aType, "type");
		Intrinsics.checkNotNullParameter(aResArgs, "resArgs");
		
		resId = aResId;
		type = aType;
		resArgs = aResArgs;
	}
	
	// resArgs left out: an empty list, as the defaults constructor below gives
	public NotificationMessage(final int aResId, final NotificationType aType) {
		this(aResId, aType, CollectionsKt.emptyList());
	}
	
	// resArgs defaults to an empty list when bit 4 of the defaults mask is set
	public NotificationMessage(final int aResId, final NotificationType aType,
			final List aResArgs, final int defaults, final DefaultConstructorMarker marker) {
		// With defaults 4 or 5 the given list is ignored and replaced by CollectionsKt.emptyList(). With defaults 0 or
		// 3 it is kept.
		this(aResId, aType, (defaults & 4) != 0 ? CollectionsKt.emptyList() : aResArgs);
	}
	
	public List<String> getResArgs() {
		return resArgs;
	}
	
	public int getResId() {
		return resId;
	}
	
	public NotificationType getType() {
		return type;
	}
	
	public boolean equals(final Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof NotificationMessage)) {
			return false;
		} else {
			NotificationMessage message = (NotificationMessage) other;
			if (resId != message.resId) {
				return false;
			} else if (type != message.type) {
				return false;
			} else if (!Intrinsics.areEqual(resArgs, message.resArgs)) {
				return false;
			} else {
				return true;
			}
		}
	}
	
	public int hashCode() {
		int result = resId;
		// Combines the same three fields that equals compares, so equal messages get equal hashes.
		result = result * 31 + type.hashCode();
		return result * 31 + resArgs.hashCode();
	}
	
	public String toString() {
		return "Notification(resId=" + resId + ", type=" + type + ", resArgs=" + resArgs + ")";
	}
}
