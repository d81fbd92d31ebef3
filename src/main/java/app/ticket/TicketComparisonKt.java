/*
 * Compares ticket text fields that may carry a numeric v query parameter. A larger version counts
 * as newer, and values without versions count as changed whenever they differ.
 */
package app.ticket;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import okhttp3.HttpUrl;

public final class TicketComparisonKt {
    // Reads the numeric "v" query parameter of a URL, or null.
    private static final Long parseVersion(String str) {
        Long n = null;
        if (str != null) {
            HttpUrl httpUrl;
            String version;
            HttpUrl.Companion companion = HttpUrl.Companion;
            if ((httpUrl = companion.parse(str)) != null && (version = httpUrl.queryParameter("v")) != null) {
                n = StringsKt.toLongOrNull(version);
            }
        }
        return n;
    }
    
    /**
     * Replaces every v= followed by digits with v=0, so ?v=12&w=3 becomes ?v=0&w=3. The pattern
     * also matches inside longer names, so dev=5 becomes dev=0.
     */
    public static final String normalizeVersion(String string) {
        return string == null ? null : new Regex("v=\\d+").replace(string, "v=0");
    }
    
    public static final boolean isUpdateAvailable(String first, String second) {
        Long l = TicketComparisonKt.parseVersion(first);
        Long l2 = TicketComparisonKt.parseVersion(second);
        // When both strings carry a version, the result is true only if first is larger: v=3
        // against v=2 gives true, and v=2 against v=3 gives false. Otherwise plain inequality
        // decides, with two nulls counting as equal.
        return l != null && l2 != null ? l > l2 : !Intrinsics.areEqual(first, second);
    }
    
    public static final boolean isTicketOutdated(TicketAssignment serverTicket, TicketAssignment localTicket) {
        // A changed ticket number means a different ticket, so the method returns false before
        // checking any other field. After that, an update in any one of the six remaining fields
        // marks the local ticket as outdated.
        if (TicketComparisonKt.isUpdateAvailable(serverTicket.getTicketNr(), localTicket.getTicketNr())) return false;
        if (TicketComparisonKt.isUpdateAvailable(serverTicket.getStatus(), localTicket.getStatus())) return true;
        if (TicketComparisonKt.isUpdateAvailable(serverTicket.getCustomer(), localTicket.getCustomer())) return true;
        if (TicketComparisonKt.isUpdateAvailable(serverTicket.getSubject(), localTicket.getSubject())) return true;
        if (TicketComparisonKt.isUpdateAvailable(serverTicket.getRemark(), localTicket.getRemark())) return true;
        if (TicketComparisonKt.isUpdateAvailable(serverTicket.getFooter(), localTicket.getFooter())) return true;
        return TicketComparisonKt.isUpdateAvailable(serverTicket.getSubtitle(), localTicket.getSubtitle());
    }
}
