/*
 * Gives the app's string resource ids fixed Java names. Each field copies the id of the R.string
 * entry with the same name, so callers can hold the int without importing R. Nothing here turns an
 * id into text; readers do that through Android resources, such as Context.getString. The class
 * keeps no state and has no methods, so its fields can be read in any order.
 */
package app;

import com.jaldelin.fieldserviceapp.R;

/**
 * String resource ids under the names the part model (labels of the return feedback codes) and the
 * permission helpers (dialog titles, rationales, buttons) read them by. Never instantiated.
 */
public final class ReceivedPart {
    /**
     * The only constructor is private and every member is static, so no instance is needed or
     * possible from outside.
     */
    private ReceivedPart() {
    }

    // labels of GsemTypeId, FaultCategory and PartUsage
    public static final int assemblyIssue = R.string.assemblyIssue;
    /**
     * Each field is tied by name to a string resource. Renaming or removing that string in the
     * resources breaks the build here until the R.string reference is changed to match.
     */
    public static final int doa = R.string.doa;
    public static final int intermittentFailureNonVerified = R.string.intermittentFailureNonVerified;
    public static final int intermittentFailureVerified = R.string.intermittentFailureVerified;
    public static final int missShipment = R.string.missShipment;
    public static final int nonDefective = R.string.nonDefective;
    public static final int partMissing = R.string.partMissing;
    public static final int physicallyDamaged = R.string.physicallyDamaged;
    public static final int predictiveSupport = R.string.predictiveSupport;
    public static final int solidFailureNonVerified = R.string.solidFailureNonVerified;
    public static final int verifiedFailure = R.string.verifiedFailure;
    public static final int wrongPartInBox = R.string.wrongPartInBox;
    public static final int partNotComplete = R.string.partNotComplete;
    public static final int functionalProblem = R.string.functionalProblem;
    public static final int usedBadCondition = R.string.usedBadCondition;
    public static final int packingProblem = R.string.packingProblem;
    public static final int damageThroughTransport = R.string.damageThroughTransport;
    public static final int unused = R.string.unused;
    public static final int usedNotConsumed = R.string.usedNotConsumed;

    // permission dialogs; layoutId is the text of the rationale dialog's confirm button
    public static final int locationTitleId = R.string.locationTitleId;
    public static final int backgroundTitleId = R.string.backgroundTitleId;
    public static final int locationRationaleId = R.string.locationRationaleId;
    public static final int backgroundRationaleId = R.string.backgroundRationaleId;
    public static final int locationDeniedMessageId = R.string.locationDeniedMessageId;
    public static final int cameraRationaleId = R.string.cameraRationaleId;
    public static final int storageRationaleId = R.string.storageRationaleId;
    public static final int calendarRationaleId = R.string.calendarRationaleId;
    public static final int dialogTitleId = R.string.dialogTitleId;
    public static final int defaultTitleId = R.string.defaultTitleId;
    public static final int settingsButtonId = R.string.settingsButtonId;
    public static final int defaultSettingsButtonId = R.string.defaultSettingsButtonId;
    public static final int defaultDeniedMessageId = R.string.defaultDeniedMessageId;
    public static final int layoutId = R.string.layoutId;
}
