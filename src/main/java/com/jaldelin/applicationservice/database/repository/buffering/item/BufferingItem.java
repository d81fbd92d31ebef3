/*
 * Wraps one piece of content waiting to be sent, with its creation time, whether and how it was
 * transmitted, and how many requests for it failed. Callers read the content and channel, raise
 * the failure count through setBadRequestCounter, and call isStale to decide whether to drop the
 * item. Staleness uses the count and the age measured against the current clock. equals and
 * hashCode cover all six fields, so two items are equal only when every field matches.
 */
package com.jaldelin.applicationservice.database.repository.buffering.item;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class BufferingItem<T> {
    /**
     * May be null, unlike the date, content and channel, which the constructor checks.
     */
    private final Long itemId;
    private final Calendar createdAt;
    private final T content;
    /**
     * Has no getter or setter here; it only shows up in equals, hashCode and toString.
     */
    private boolean transmitted;
    private TransmissionChannel channel;
    private int badRequestCounter;

    public BufferingItem(Long itemId, Calendar date, T content, boolean transmitted, TransmissionChannel transmissionChannel, int badRequestCounter) {
        // A null date, content or channel is rejected at once by the Kotlin null checks, before
        // any field is set.
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(transmissionChannel, "transmissionChannel");
        this.itemId = itemId;
        this.createdAt = date;
        this.content = content;
        this.transmitted = transmitted;
        this.channel = transmissionChannel;
        this.badRequestCounter = badRequestCounter;
    }

    /**
     * Reads a fresh Calendar on each call, so isStale can turn from false to true for the same
     * item as time passes.
     */
    private final long currentTimeMillis() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getTimeInMillis();
    }

    public final int getBadRequestCounter() {
        return this.badRequestCounter;
    }

    public final T getContent() {
        return this.content;
    }

    public final Long getItemId() {
        return this.itemId;
    }

    public final TransmissionChannel getTransmissionChannel() {
        return this.channel;
    }

    public final void setBadRequestCounter(int badRequestCounter) {
        this.badRequestCounter = badRequestCounter;
    }

    // Stale when it failed more than maxBadRequests times or is older than four hours.
    public final boolean isStale(int maxBadRequests) {
        // With maxBadRequests 3, a counter of 3 is still fine and 4 makes the item stale.
        boolean tooManyBadRequests = this.badRequestCounter > maxBadRequests;
        // toHours truncates, so the age must reach five whole hours to exceed 4: an item created
        // 4h59m ago gives 4 and is not old. A createdAt in the future yields a negative age and
        // never counts as old.
        boolean tooOld = TimeUnit.MILLISECONDS.toHours(this.currentTimeMillis() - this.createdAt.getTimeInMillis()) > (long)4;

        return tooManyBadRequests || tooOld;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof BufferingItem)) {
            return false;
        } else {
            BufferingItem item = (BufferingItem)other;
            if (!Intrinsics.areEqual(this.itemId, item.itemId)) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.createdAt, item.createdAt)) {
                    return false;
                } else {
                    if (!Intrinsics.areEqual(this.content, item.content)) {
                        return false;
                    } else {
                        if (this.transmitted != item.transmitted) {
                            return false;
                        } else {
                            if (this.channel != item.channel) {
                                return false;
                            }
                            return this.badRequestCounter == item.badRequestCounter;
                        }
                    }
                }
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.itemId == null ? 0 : this.itemId.hashCode();
        result = (result * 31 + this.createdAt.hashCode()) * 31 + this.content.hashCode();
        int transmittedHash = this.transmitted ? 1 : 0;

        result = (result * 31 + transmittedHash) * 31 + this.channel.hashCode();
        return result * 31 + this.badRequestCounter;
    }

    @Override
    public String toString() {
        return "BufferingItem(id=" + this.itemId + ", date=" + this.createdAt + ", content=" + this.content + ", transmitted=" + this.transmitted + ", transmissionChannel=" + this.channel + ", badRequestCounter=" + this.badRequestCounter + ")";
    }
}
