/*
 * Lists the transmission states of a buffered item, each carrying an int code that can be turned
 * back into the constant.
 */
package com.jaldelin.applicationservice.database.repository.buffering.item;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum TransmissionChannel {
    NotTransmitted(0),
    TransmittedViaHttp(1),
    TransmittedViaEmail(2),
    NoPermissions(3);

    public static final TransmissionChannelFactory Companion = new TransmissionChannelFactory(null);
    private final int value;

    private TransmissionChannel(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class TransmissionChannelFactory {
        private TransmissionChannelFactory() {
        }

        /**
         * Looks up by array index, which works because each code equals the constant's position:
         * fromValue(2) gives TransmittedViaEmail. A value below 0 or above 3 throws
         * ArrayIndexOutOfBoundsException.
         */
        public final TransmissionChannel fromValue(int value) {
            TransmissionChannel[] channels = values();
            return channels[value];
        }

        public TransmissionChannelFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
