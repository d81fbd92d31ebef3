/*
 * Checks Part2 as built from a Gson JsonObject, together with its identity and reminder rules. It
 * also covers how a list of parts sums up user confirmation, and the lookups that turn text or
 * numbers into the status enums. Each part comes from a JSON literal through the part() helper, so
 * the JSON keys map straight to getters. The lookups match exact text only. Unknown input gives
 * null, except for ReminderType, which falls back to UNKNOWN.
 */
package app.part.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import org.junit.Test;

/** A part read from the parts endpoint's JSON, the rules the parts lists apply to it, and the status lookups. */
public class PartModelTest {
    private static Part2 part(String json) {
        // The parse result is cast to JsonObject, so the input must be a JSON object literal or a
        // ClassCastException follows.
        return new Part2((JsonObject) JsonParser.parseString(json));
    }

    @Test
    public void serverJsonIsReadUnderTheKeysTheAppSendsBack() {
        // Several keys differ from their getters: posIdent → getPositionIdent, assignmentId →
        // getTicketId, gsemRemovedPartNumber → getRemovedPartNumber, rueckmeldeDesc →
        // getFeedbackDesc.
        Part2 p = part("{\"posIdent\":\"4711\",\"assignmentId\":12,\"articleNumber\":\"A-1\","
                + "\"gsemRemovedPartNumber\":\"R-9\",\"rueckmeldeDesc\":\"Part not complete\",\"gsemPartUsage\":\"Unused\","
                + "\"partStatus\":{\"status\":\"SentToEngineer\"},\"cne\":null,"
                + "\"trackingRef\":{\"carrier_id\":1,\"parameters\":{\"7\":\"TRACK1\"}}}");
        // posIdent arrives as the string "4711" yet is read as the number 4711L.
        assertEquals(4711L, p.getPositionIdent());
        assertEquals(Long.valueOf(12), p.getTicketId());
        assertEquals("A-1", p.getArticleNumber());
        assertEquals("R-9", p.getRemovedPartNumber());
        assertEquals("Part not complete", p.getFeedbackDesc());
        assertEquals("Unused", p.getGsemPartUsage());
        // The nested partStatus.status text picks the EngineerStatus constant by name.
        assertEquals(EngineerStatus.SentToEngineer, p.getLocalStatus());
        // An explicit JSON null for cne gives null rather than an empty value.
        assertNull(p.getCne());
        // A missing articleName gives an empty string, not null.
        assertEquals("", p.getArticleName());
        // Each entry of trackingRef.parameters becomes a UsedCarrierField of key "7" and value
        // "TRACK1", with null as its third value; the list comparison relies on UsedCarrierField
        // equality.
        assertEquals(Collections.singletonList(new UsedCarrierField("7", "TRACK1", null)), p.getParameters());
        // Without a partStatus the status is undefined; no carriers means no configuration.
        Part2 bare = part("{}");
        assertEquals(EngineerStatus.UndefinedStatus, bare.getLocalStatus());
        assertNull(bare.getConfiguration());
        assertTrue(bare.getParameters().isEmpty());
    }

    @Test
    public void samePartMeansSamePositionOfTheSameTicketAndOnlyReturnRemindersCount() {
        Part2 stored = part("{\"posIdent\":1,\"assignmentId\":5,\"articleNumber\":\"old\"}");
        // Same posIdent and assignmentId, so the parts count as the same even though articleNumber
        // changed from "old" to "new".
        assertTrue(stored.isSamePart(part("{\"posIdent\":1,\"assignmentId\":5,\"articleNumber\":\"new\"}")));
        // Same position but ticket 6 instead of 5, so the parts are different.
        assertFalse(stored.isSamePart(part("{\"posIdent\":1,\"assignmentId\":6}")));

        // With no reminders set, the answer is false rather than an error.
        assertFalse(stored.hasReturnReminder());
        stored.setReminders(Collections.singletonList(new PartReminder(ReminderType.UNKNOWN, Calendar.getInstance())));
        // An UNKNOWN reminder alone does not count.
        assertFalse(stored.hasReturnReminder());
        stored.setReminders(Arrays.asList(new PartReminder(ReminderType.UNKNOWN, Calendar.getInstance()),
                new PartReminder(ReminderType.RETURN, Calendar.getInstance())));
        // One RETURN anywhere in the list is enough; here it is second, after an UNKNOWN.
        assertTrue(stored.hasReturnReminder());
    }

    @Test
    public void confirmationStateOfAListIsUnknownTrueOrFalse() {
        Part2 a = part("{\"posIdent\":1}");
        Part2 b = part("{\"posIdent\":2}");
        // Traced: both unset → null; a true and b unset → TRUE; a true and b false → FALSE. Unset
        // parts are left out, and one false decides the result.
        assertNull(PartListUtilsKt.allTrueOrNull(PartListUtilsKt.collectStatuses(Arrays.asList(a, b))));
        a.setUserConfirmed(true);
        assertEquals(Boolean.TRUE, PartListUtilsKt.allTrueOrNull(PartListUtilsKt.collectStatuses(Arrays.asList(a, b))));
        b.setUserConfirmed(false);
        assertEquals(Boolean.FALSE, PartListUtilsKt.allTrueOrNull(PartListUtilsKt.collectStatuses(Arrays.asList(a, b))));
    }
    @Test
    public void engineerStatusMatchesOnlyTheExactStoredName() {
        // Only the exact constant name matches; a lower-case spelling and null both give null
        // instead of throwing.
        assertEquals(EngineerStatus.ReceivedByEngineer, EngineerStatus.Companion.fromName("ReceivedByEngineer"));
        assertNull(EngineerStatus.Companion.fromName("receivedbyengineer"));
        assertNull(EngineerStatus.Companion.fromName(null));
    }

    @Test
    public void reminderTypeFallsBackToUnknown() {
        // Only the lower-case text "return" matches; both "none" and upper-case "RETURN" fall back
        // to UNKNOWN.
        assertEquals(ReminderType.RETURN, ReminderType.Companion.fromType("return"));
        assertEquals(ReminderType.UNKNOWN, ReminderType.Companion.fromType("none"));
        assertEquals(ReminderType.UNKNOWN, ReminderType.Companion.fromType("RETURN"));
    }
    @Test
    public void returnFeedbackCodesAreLookedUpByExactTextOrNumber() {
        // Case and spacing must match exactly; the same words in lower case find nothing.
        assertEquals(FaultCategory.UsedBadCondition, FaultCategory.Companion.fromDescription("Used / Bad condition"));
        assertNull(FaultCategory.Companion.fromDescription("used / bad condition"));
        assertEquals(PartUsage.UsedNotConsumed, PartUsage.Companion.fromDescription("Used+Not Consumed"));
        // Numeric lookup: 12 gives WrongPartInBox, and 0 belongs to no constant, so the result is
        // null.
        assertEquals(GsemTypeId.WrongPartInBox, GsemTypeId.Companion.fromValue(12));
        assertNull(GsemTypeId.Companion.fromValue(0));
        // Every category and type has a label; a consumed part has none to choose.
        assertEquals(FaultCategory.values().length, FaultCategory.Companion.getCodesByCategory().size());
        assertEquals(GsemTypeId.values().length, GsemTypeId.Companion.getCodesByType().size());
        assertNull(PartUsage.Companion.getCodesByUsage().get(PartUsage.UsedConsumed));
    }
}
