package app.part.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Status names stored for a part and reminder types sent by the server, read back into constants. */
public class PartStatusLookupTest {
    @Test
    public void engineerStatusMatchesOnlyTheExactStoredName() {
        assertEquals(EngineerStatus.ReceivedByEngineer, EngineerStatus.Companion.fromName("ReceivedByEngineer"));
        assertEquals(EngineerStatus.UndefinedStatus, EngineerStatus.Companion.fromName("UndefinedStatus"));
        assertNull(EngineerStatus.Companion.fromName("receivedbyengineer"));
        assertNull(EngineerStatus.Companion.fromName(null));
    }

    @Test
    public void reminderTypeFallsBackToUnknown() {
        assertEquals(ReminderType.RETURN, ReminderType.Companion.fromType("return"));
        assertEquals(ReminderType.UNKNOWN, ReminderType.Companion.fromType("none"));
        assertEquals(ReminderType.UNKNOWN, ReminderType.Companion.fromType("RETURN"));
    }
}
