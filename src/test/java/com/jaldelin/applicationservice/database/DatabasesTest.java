/*
 * Exercises the app's two Room databases under Robolectric: the main database through
 * DaoProviderImpl and the buffer database through DatabaseCreator. Every DAO call is sent to one
 * single-thread executor. Every database opened is recorded, and @After closes them all before
 * shutting the executor down. The tests cover a round trip through each DAO, date and state
 * queries, filtering and pruning of logs, and clearing the data when another engineer signs in.
 * They also cover migration from hand-built version 1 schemas: an old file is first created under
 * the app's file name with a plain open helper, and the app then opens it.
 */
package com.jaldelin.applicationservice.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.jaldelin.applicationservice.database.assignment.TicketFormDb;
import com.jaldelin.applicationservice.database.entity.CarrierDb;
import com.jaldelin.applicationservice.database.entity.FullPartInfo;
import com.jaldelin.applicationservice.database.entity.PartCarrierCrossRef;
import com.jaldelin.applicationservice.database.entity.PartDb;
import com.jaldelin.applicationservice.database.entity2.TicketDb;
import com.jaldelin.applicationservice.database.entity2.TicketFormState;
import com.jaldelin.applicationservice.database.flags.NotificationEntity;
import com.jaldelin.applicationservice.database.logmapping.LogEntryType.LogLevel;
import com.jaldelin.applicationservice.database.logs.BufferedLog;
import com.jaldelin.applicationservice.database.logs.LogDao;
import com.jaldelin.applicationservice.database.mapping.location.LocationDb;
import com.jaldelin.applicationservice.database.note.local.NoteDb;

import app.core.util.dispatch.AppDispatchers;
import app.secure.AesCipher;
import app.secure.EncryptedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** The two Room databases as the app builds them (DaoProviderImpl, DatabaseCreator), through their DAOs. */
@RunWith(RobolectricTestRunner.class)
public class DatabasesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A single thread keeps the DAO calls in the order they were submitted, so writes made in one
     * io() call are visible to the next.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private final List<androidx.room.RoomDatabase> opened = new ArrayList<>();

    /** Room refuses the main (test) thread, as the app's DAOs run on its io dispatcher. */
    private <T> T io(Callable<T> call) throws Exception {
        // The 30 s limit turns a hung query into a TimeoutException. An exception thrown inside
        // the call reaches the test wrapped in an ExecutionException.
        return io.submit(call).get(30, TimeUnit.SECONDS);
    }

    private DaoProviderImpl provider() throws Exception {
        DaoProviderImpl provider = new DaoProviderImpl(new EncryptedPreferences(context, "db_test", new AesCipher()), context, new AppDispatchers());
        // The main database is obtained on the io thread, so it is created and opened there, and
        // it is recorded for closing.
        opened.add(io(provider::getFsaDatabase));
        return provider;
    }

    private BufferDatabase bufferDatabase() {
        // Built on the calling thread; Room's builder does not open the file until the first
        // query, which the tests run through io().
        BufferDatabase db = DatabaseCreator.INSTANCE.invoke(context);
        opened.add(db);
        return db;
    }

    @After
    public void close() {
        for (androidx.room.RoomDatabase db : opened) {
            db.close();
        }
        // shutdownNow also interrupts any task left pending, so a stuck call does not keep the
        // thread alive after the test.
        io.shutdownNow();
    }

    private static TicketDb ticket(long id, int state, String date, String dateOfCompletion) {
        // Only the id, the state (second argument), the date and the completion date vary; all
        // other columns stay fixed for every ticket.
        return new TicketDb(id, state, "Bern", 0, null, null, false, date, null, null, 0, "Ticket", null, null, null,
                "2024-05-01", new LocationDb(46.95, 7.44), null, null, 0, null, null, null, null, null, null, null, null,
                dateOfCompletion, 0, 0, 0);
    }

    /**
     * Formats a moment as UTC text to second precision. For example, now − 7,200,000 ms gives the
     * UTC time two hours before now.
     */
    private static String utc(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    @Test
    public void eachKindOfRowIsWrittenAndReadBackThroughItsDao() throws Exception {
        DaoProviderImpl dao = provider();
        io(() -> {
            // Ticket 7 is saved first because the notes and the part refer to it; the note rows
            // depend on it through a foreign key, as the cascade below shows.
            dao.getMachineDao().saveAssignments(ticket(7, 1, "2024-05-02T08:00:00", null));
            // The form row passed here is the one found afterwards by its project name "ProjectA",
            // carrying the href "forms/a".
            dao.getComponentDao().deleteComponents(new TicketFormDb("ProjectA", "2024-05-01", null, "tickets/7", "forms/a", null, null, null, null, 1));
            // Carrier 3 is the row the part and the cross reference below both point to.
            dao.getItemDao().insertMissing(new CarrierDb(3, true, true, false, 1, "Box", "2024-01-01", Collections.emptyList()));
            // Id 0 lets the database assign one. The part belongs to ticket 7L, has position 99
            // and uses carrier 3L, which is what the full-part lookup joins on.
            dao.getPartDao().insertAndReturnIds(new PartDb(0, 7L, "ProjectA", null, 0, 0, null, "UndefinedStatus", "2024-05-01", "Pump", 1, 99, null, null, null, "COURIER_RETURN", 3L, 0, null));
            // Linking position 99 to carrier 3 gives the part exactly one available carrier.
            dao.getGroupDao().insertMissingGroups(new PartCarrierCrossRef(99, 3));
            dao.getNoteDao().insertAndReturnId(new NoteDb(null, null, "Door code 1234", 5L, 0, "text", 7, "Engineer", null));
            dao.getFlagDao().addOrUpdateAll(new NotificationEntity(11, null, null, "Welcome", "Hello", "info", "Office", 1, false, false));
            // Sets notification 11 to true, which the read check below sees as isRead().
            dao.getFlagDao().setFlag(11, true);
            return null;
        });

        TicketDb ticket = io(() -> dao.getMachineDao().getAssignmentById(7));
        assertEquals("Bern", ticket.getCity());
        assertEquals("2024-05-02T08:00:00", ticket.getDate());
        assertEquals("forms/a", io(() -> dao.getComponentDao().findComponentByName("ProjectA")).getFormHref());

        // Looks up by ticket 7 and position 99. The result joins the part with its own carrier row
        // and with the carriers listed through the cross reference.
        FullPartInfo part = io(() -> dao.getPartDao().findFullPartInfo(7L, 99));
        assertEquals("Pump", part.getPart().getName());
        assertEquals("Box", part.getCarrierDb().getName());
        assertEquals(1, part.getAvailableCarriers().size());

        List<NoteDb> notes = io(() -> dao.getNoteDao().getByTicketId(7));
        assertEquals("Door code 1234", notes.get(0).getContent());

        NotificationEntity notification = io(() -> dao.getFlagDao().getAllFlags()).get(0);
        assertEquals("Welcome", notification.getName());
        assertTrue(notification.isRead());

        // deleting the ticket cascades to its notes (foreign key switched on by the open helper)
        io(() -> { dao.getMachineDao().delete(ticket); return null; });
        assertTrue(io(() -> dao.getNoteDao().getByTicketId(7)).isEmpty());
    }

    @Test
    public void ticketsOfADayKeepOpenOnesAndRecentlyCompletedOnesWithTheirParts() throws Exception {
        DaoProviderImpl dao = provider();
        // now is read once so the completion times are fixed relative to it: ticket 2 finished 2 h
        // ago, ticket 3 finished 48 h ago.
        long now = System.currentTimeMillis();
        io(() -> {
            // Tickets 1 to 3 fall on the queried day; ticket 4 falls on the next day. Tickets 1
            // and 4 are in state 1, tickets 2 and 3 in state 5.
            dao.getMachineDao().saveAssignments(
                    ticket(1, 1, "2024-05-02T08:00:00", null),
                    ticket(2, 5, "2024-05-02T09:00:00", utc(now - 2 * 3600_000L)),
                    ticket(3, 5, "2024-05-02T10:00:00", utc(now - 48 * 3600_000L)),
                    ticket(4, 1, "2024-05-03T08:00:00", null));
            // Only ticket 1 gets a part, which the per-ticket count below checks.
            dao.getPartDao().insertAndReturnIds(new PartDb(0, 1L, "ProjectA", null, 0, 0, null, "UndefinedStatus", "2024-05-01", "Valve", 1, 50, null, null, null, "COURIER_RETURN", null, 0, null));
            return null;
        });

        // The date text matches on its day prefix and the state must be in the list. With states 1
        // and 5 this gives tickets 1, 2 and 3; ticket 4 falls on another day.
        List<TicketDb> ofDay = io(() -> dao.getMachineDao().getAssignmentsByDate("2024-05-02", Arrays.asList(1, 5)));
        assertEquals(3, ofDay.size());
        // With state 1 only, ticket 1 alone is left.
        assertEquals(1, io(() -> dao.getMachineDao().getAssignmentsByDate("2024-05-02", Collections.singletonList(1))).size());

        // closed tickets (state 5) show only when completed within the last 12 hours
        List<TicketFormState> active = io(() -> dao.getMachineDao().getActiveAssignmentsWithPartsByDate("2024-05-02", Collections.singletonList(5), 12));
        // Traced with the 12 h window: ticket 2 (2 h) stays, ticket 3 (48 h) drops out, and ticket
        // 1 is not in state 5 so it stays. The ids are sorted because the query's order is not
        // asserted.
        List<Long> ids = new ArrayList<>();
        for (TicketFormState state : active) {
            ids.add(state.getTicket().getId());
        }
        Collections.sort(ids);
        assertEquals(Arrays.asList(1L, 2L), ids);
        for (TicketFormState state : active) {
            // Ticket 1 carries its one part and ticket 2 carries none.
            assertEquals(state.getTicket().getId() == 1 ? 1 : 0, state.getTickets().size());
        }
    }

    @Test
    public void logsAreFilteredByLevelAndDateAndOnlyPendingOnesAreSent() throws Exception {
        // Logs live in the buffer database, not the main one.
        LogDao logs = bufferDatabase().getBufferQueueDao();
        io(() -> {
            // Timestamps in ms: d1 1000, d2 2000, d4 3000, d3 9000. The last value is the send
            // flag: 0 or null means unsent, 1 means sent.
            logs.insertAndReturnId(new BufferedLog(null, "d1", LogLevel.Debug.getValue(), "Sync", "{}", 1000L, 0));
            logs.insertAndReturnId(new BufferedLog(null, "d2", LogLevel.Error.getValue(), "Sync", "{}", 2000L, null));
            logs.insertAndReturnId(new BufferedLog(null, "d3", LogLevel.Error.getValue(), "Http", "{}", 9000L, 1));
            logs.insertAndReturnId(new BufferedLog(null, "d4", LogLevel.Trace.getValue(), "Ui", "{}", 3000L, 0));
            return null;
        });

        // The Error logs are d2 at 2000 and d3 at 9000; only d2 falls within 0–5000.
        List<BufferedLog> errorsBefore5s = io(() -> logs.getByTypeInRange(LogLevel.Error.getValue(), 10, 0, 0, 5000));
        assertEquals(1, errorsBefore5s.size());
        assertEquals("d2", errorsBefore5s.get(0).getDate());
        // The count ignores time, so both Error logs count.
        assertEquals(2, (int) io(() -> logs.countByType(LogLevel.Error.getValue())));
        // d1, d2 and d4 fall within 0–5000; d3 at 9000 does not.
        assertEquals(3, (int) io(() -> logs.countBetween(0, 5000)));
        // Newest first, so a limit of 1 returns d3.
        assertEquals("d3", io(() -> logs.getRecent(1, 0)).get(0).getDate());

        // pending = unsent and up to Debug in severity (Trace stays local), oldest first
        List<BufferedLog> pending = io(() -> logs.getUnsentUpToType(10, LogLevel.Debug.getValue()));
        // d3 is left out as already sent and d4 as Trace, while d2's null flag counts as unsent.
        // Oldest first gives d1 (1000), then d2 (2000).
        assertEquals(Arrays.asList("d1", "d2"), Arrays.asList(pending.get(0).getDate(), pending.get(1).getDate()));
        pending.get(0).setSend(1);
        // Writing d1 back as sent lowers the pending count from 2 to 1.
        io(() -> logs.updateAll(pending.get(0)));
        assertEquals(1, (int) io(() -> logs.countUnsentUpToType(LogLevel.Debug.getValue())));

        // older than 5 s: sent or never-sent (Trace) logs go; older than 1.5 s: everything goes
        io(() -> { logs.deleteLogsBetween(5000, 1500, LogLevel.Debug.getValue()); return null; });
        List<BufferedLog> left = io(() -> logs.getRecent(10, 0));
        // Traced: d1 at 1000 is below 1500, so it goes. d4 at 3000 is Trace and never sent, so it
        // goes. d2 at 2000 is unsent Error, so it stays, and d3 at 9000 is newer than 5000. That
        // leaves d3 and d2, newest first.
        assertEquals(Arrays.asList("d3", "d2"), Arrays.asList(left.get(0).getDate(), left.get(1).getDate()));
    }

    @Test
    public void anotherEngineerSigningInEmptiesTheDatabase() throws Exception {
        DaoProviderImpl dao = provider();
        io(() -> { dao.getMachineDao().saveAssignments(ticket(7, 1, "2024-05-02T08:00:00", null)); return null; });
        // Repeating the same engineer keeps the data; only a different engineer empties it.
        dao.clearTable("engineer-1");
        dao.clearTable("engineer-1");
        assertEquals(1, io(() -> dao.getMachineDao().getAssignmentsByIds(Collections.singletonList(7L))).size());

        dao.clearTable("engineer-2");
        // The deletion does not finish by the time clearTable returns, so the loop polls up to 100
        // × 50 ms = 5 s before the final check.
        for (int i = 0; i < 100 && io(() -> dao.getMachineDao().getAssignmentById(7)) != null; i++) {
            Thread.sleep(50);
        }
        assertNull(io(() -> dao.getMachineDao().getAssignmentById(7)));
    }

    /** The oldest schema the migrations name (version 1), as far as they and FSADatabase_Impl fix it. */
    private static final String[] VERSION_1 = {
            "CREATE TABLE logs (Id INTEGER PRIMARY KEY, Date TEXT, Type TEXT, Tag TEXT, Message TEXT)",
            "CREATE TABLE Buffer (Id INTEGER PRIMARY KEY)",
            "CREATE TABLE Tips (Id INTEGER PRIMARY KEY)",
            "CREATE TABLE Appointments (Id INTEGER PRIMARY KEY)",
            "CREATE TABLE AppSettings (Id INTEGER PRIMARY KEY)",
            "CREATE TABLE AppInfos (Id INTEGER PRIMARY KEY)",
            "CREATE TABLE DataProviders (Href TEXT NOT NULL, Content TEXT, PRIMARY KEY(Href))",
            "CREATE TABLE Events (Id INTEGER PRIMARY KEY AUTOINCREMENT, Date TEXT NOT NULL, EntryType INTEGER NOT NULL, Latitude REAL NOT NULL, Longitude REAL NOT NULL, RawJson TEXT, TicketId INTEGER NOT NULL, FOREIGN KEY(TicketId) REFERENCES Assignment(Id) ON UPDATE NO ACTION ON DELETE CASCADE)",
            "CREATE TABLE Parts (Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, AssignmentId INTEGER, ConfirmationTimestamp TEXT, DifferentPartReturned INTEGER NOT NULL, Disabled INTEGER NOT NULL, Erhalten INTEGER, LastUpdated TEXT NOT NULL, Name TEXT, PartUsageType INTEGER NOT NULL, PosIdent INTEGER NOT NULL, RawJson TEXT, ReturnPartCondition TEXT, ReturnPartDescription TEXT)",
            "CREATE TABLE Spares (Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, ArticleNr TEXT, Available INTEGER NOT NULL, Call TEXT, Confirmed INTEGER NOT NULL, Description TEXT, EntryIdent TEXT, InCarLocation TEXT, Models TEXT, Project TEXT, Typ TEXT)",
            "CREATE TABLE Templates (Id TEXT NOT NULL, Content TEXT, Translations TEXT, PRIMARY KEY(Id))",
            "CREATE TABLE Assignment (Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, AssignmentState INTEGER NOT NULL, City TEXT, DataIsReady INTEGER NOT NULL, DataProviderHrefs TEXT, Date TEXT NOT NULL, DependsOn TEXT, DeviceHistoryHref TEXT, Disabled INTEGER NOT NULL, Discriminator TEXT NOT NULL, FormHref TEXT, FormTranslationHref TEXT, InputDescriptors TEXT, LastModified TEXT NOT NULL, OutputDescriptors TEXT, PartsHref TEXT, Position INTEGER NOT NULL, PostTicketHref TEXT, TicketHistoryHref TEXT, TicketHref TEXT, DeviceHistory TEXT, RawJson TEXT, TicketHistory TEXT, UsedSpares TEXT, VolatileProperties TEXT, Latitude REAL NOT NULL, Longitude REAL NOT NULL)",
            "INSERT INTO Assignment (Id, AssignmentState, City, DataIsReady, Date, Disabled, Discriminator, LastModified, Position, Latitude, Longitude) VALUES (7, 1, 'Bern', 0, '2024-05-02T08:00:00', 0, 'Ticket', '2024-05-01', 0, 46.95, 7.44)",
            "INSERT INTO Parts (Id, AssignmentId, DifferentPartReturned, Disabled, LastUpdated, Name, PartUsageType, PosIdent) VALUES (1, 7, 0, 0, '2024-05-01', 'Pump', 1, 99)",
            "INSERT INTO Events (Date, EntryType, Latitude, Longitude, TicketId) VALUES ('2024-05-02T08:30:00', 2, 46.95, 7.44, 7)",
            "INSERT INTO DataProviders VALUES ('providers/1', '[]')",
            "INSERT INTO Templates VALUES ('forms/a', '{}', NULL)",
            "INSERT INTO logs VALUES (1, 'd', 'Error', 'Sync', 'old log')",
    };

    @Test
    public void everyMigrationStepFromVersion1KeepsTheData() throws Exception {
        // version 1 -> 21 by the app's own steps on a plain open helper, rows added on the way; Room then takes 21 -> 34
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(DaoProviderImpl.DATABASE_NAME)
                .callback(new SupportSQLiteOpenHelper.Callback(21) {
                    // onCreate runs because the file does not exist yet; on close the helper
                    // records version 21, the version given to the callback.
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        // Builds the version 1 tables and rows: ticket 7, its part at position 99,
                        // one event, a data provider, a template and an old log.
                        for (String sql : VERSION_1) {
                            db.execSQL(sql);
                        }
                        for (int step = 0; step < 20; step++) {
                            // Applies the first 20 migration steps in array order.
                            DaoProviderImpl.MIGRATIONS[step].migrate(db);
                        }
                        // The DateOfCompletion column and the Notes and Exceptions tables exist
                        // only after the steps, so these rows are written after the loop. The
                        // completion time is given to the minute only.
                        db.execSQL("UPDATE Assignment SET DateOfCompletion = '2024-05-02 10:15' WHERE Id = 7");
                        db.execSQL("INSERT INTO Notes (Content, Timestamp, UploadStatus, MediaType, TicketId) VALUES ('Door code 1234', 5, 0, 'text', 7)");
                        db.execSQL("INSERT INTO Exceptions (TicketId, Constant, Comment) VALUES (7, 'NoAccess', 'gate closed')");
                    }

                    // Never reached, since the file is always new here.
                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                }).build());
        // getWritableDatabase creates the file and runs onCreate. close() then releases the file
        // before the app opens it under the same name.
        io(() -> { helper.getWritableDatabase(); helper.close(); return null; });

        // The provider opens the version 21 file, so Room runs the remaining steps on the data
        // written above.
        DaoProviderImpl dao = provider();
        TicketDb ticket = io(() -> dao.getMachineDao().getAssignmentById(7));
        assertEquals("Bern", ticket.getCity());
        // The minute-precision completion time comes back with seconds ":00" added.
        assertTrue(ticket.getDateOfCompletion(), ticket.getDateOfCompletion().startsWith("2024-05-02 10:15:00"));
        // Columns added by the migrations start unconfirmed and with a parts count of 0.
        assertFalse(ticket.isConfirmed());
        assertEquals(0, ticket.getPartsCount());

        PartDb part = io(() -> dao.getPartDao().findFullPartInfo(7L, 99)).getPart();
        assertEquals("Pump", part.getName());
        // The old part row had no project, used-part status or local status; after migration these
        // read "undefined", "COURIER_RETURN" and "UndefinedStatus".
        assertEquals("undefined", part.getProject());
        assertEquals("COURIER_RETURN", part.getUsedPartStatus());
        assertEquals("UndefinedStatus", part.getLocalStatus());

        assertEquals(1, (int) io(() -> {
            // The events are counted with a raw query on the migrated database; a count of 1 shows
            // the version 1 event survived, still tied to ticket 7.
            try (android.database.Cursor c = dao.getFsaDatabase().query("SELECT COUNT(*) FROM Events WHERE TicketId = ?", new Object[]{7})) {
                return c.moveToFirst() ? c.getInt(0) : 0;
            }
        }));
        assertEquals("[]", io(() -> dao.getDataProviderDao().findByHref("providers/1")).getContent());
        assertEquals("{}", io(() -> dao.getTemplateDao().findById("forms/a")).getContent());
        NoteDb note = io(() -> dao.getNoteDao().getByTicketId(7)).get(0);
        assertEquals("Door code 1234", note.getContent());
        // A note inserted without an author reads back as an empty string.
        assertEquals("", note.getAuthor());
        assertEquals("gate closed", io(() -> dao.getBillingExceptionDao().getByTicketId(7)).get(0).getComment());
    }

    @Test
    public void bufferDatabaseVersion1LogsGetTheirLevelAsNumber() throws Exception {
        // The file is created under the name "db_buffering", the file DatabaseCreator must open
        // for this migration to be tested.
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context)
                .name("db_buffering")
                .callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        db.execSQL("CREATE TABLE Buffer (Id INTEGER PRIMARY KEY AUTOINCREMENT, BadRequestCounter INTEGER NOT NULL, Data TEXT NOT NULL, DataType TEXT NOT NULL, Date TEXT NOT NULL, TransmissionChannel INTEGER NOT NULL, Transmitted INTEGER NOT NULL)");
                        // In version 1 the level is text in the Type column, and the send state is
                        // an integer flag.
                        db.execSQL("CREATE TABLE metro_logs (Id INTEGER PRIMARY KEY AUTOINCREMENT, Date TEXT NOT NULL, Type TEXT NOT NULL, Tag TEXT NOT NULL, Message TEXT NOT NULL, Timestamp INTEGER, IsSend INTEGER)");
                        db.execSQL("INSERT INTO metro_logs VALUES (1, 'd1', 'Error', 'Sync', 'failed', 1000, 0)");
                        // "Verbose" is a level text the check below expects to come back as -1.
                        db.execSQL("INSERT INTO metro_logs VALUES (2, 'd2', 'Verbose', 'Ui', 'tap', 2000, 1)");
                        db.execSQL("INSERT INTO Buffer VALUES (1, 0, '{}', 'Note', 'd', 0, 0)");
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                }).build());
        // Creates the version 1 file and closes it before DatabaseCreator opens it.
        io(() -> { helper.getWritableDatabase(); helper.close(); return null; });

        BufferDatabase db = bufferDatabase();
        List<BufferedLog> logs = io(() -> db.getBufferQueueDao().getRecent(10, 0));
        // Newest first: d2 (2000) comes before d1 (1000).
        assertEquals("d2", logs.get(0).getDate());
        // The text "Verbose" becomes -1, while "Error" becomes LogLevel.Error's number, and the
        // message is kept.
        assertEquals(-1, logs.get(0).getLogType());
        assertEquals(LogLevel.Error.getValue(), logs.get(1).getLogType());
        assertEquals("failed", logs.get(1).getMessage());
        // The row in the Buffer table survives the migration with its data unchanged.
        assertEquals("{}", io(() -> db.getBufferDao().findById(1)).getData());
    }
}
