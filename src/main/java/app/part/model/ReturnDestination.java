/*
 * Lists the eleven places a returned part can end up.
 */
package app.part.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ReturnDestination {
    GO_SERVICE,
    COURIER_RETURN,
    AWAITING_COLLECTION,
    LOCKBOX_RETURN,
    NOT_SEEN,
    DISPOSED,
    VAN_STOCK_PART,
    MISSING_BOX,
    HMRC_HDD,
    CUSTOMER_REJECTION,
    OTHER;

    /**
     * The companion is an instance with no lookup members of its own.
     */
    public static final ReturnDestinationCompanion Companion = new ReturnDestinationCompanion((DefaultConstructorMarker) null);

    public static final class ReturnDestinationCompanion {
        private ReturnDestinationCompanion() {
        }

        public ReturnDestinationCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
