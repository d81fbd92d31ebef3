/*
 * Defines the Room schema migrations for the app's SQLite database as one static Migration object
 * per version step, from version 1 up to 34, each returned by its own static getter. Room chains
 * these by their start and end versions when it opens an older database, so each step assumes the
 * exact schema left by the step before it. Most steps only run DDL statements; migration11To12 and
 * migration21To22 also walk an existing table with a cursor and rewrite row data. The Parts table
 * is rebuilt twice with a rename, create, copy, drop sequence, because SQLite's ALTER TABLE cannot
 * add or remove constraints on an existing table.
 */
package com.jaldelin.applicationservice.database;

import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jaldelin.applicationservice.http.gson.DataProviderItemDeserializer;

import app.core.util.DateUtilsKt;
import app.core.util.MiscUtilsKt;
import app.part.model.EngineerStatus;
import app.ticket.dataprovider.DataProviderItem;

import kotlin.jvm.internal.StringCompanionObject;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;

public final class DatabaseMigrations {

	// <editor-fold desc="Fields of class">

	private static final Migration migration1To2 = new Migration(1, 2) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// Renaming keeps the existing rows, and migration2To3 and migration4To5 both refer to
			// the table as metro_logs.
			database.execSQL("ALTER TABLE logs RENAME TO metro_logs");
		}
	};

	/**
	 * Both new columns are nullable with no default, so existing log rows read NULL for Timestamp
	 * and IsSend.
	 */
	private static final Migration migration2To3 = new Migration(2, 3) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.execSQL("ALTER TABLE metro_logs ADD COLUMN Timestamp INTEGER");
			database.execSQL("ALTER TABLE metro_logs ADD COLUMN IsSend INTEGER");
		}
	};

	private static final Migration migration3To4 = new Migration(3, 4) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// AUTOINCREMENT stops ids from being reused after deletes, and the cascade clauses
			// make each Notes row follow its Assignment's Id changes and deletion while SQLite
			// foreign key enforcement is on.
			database.execSQL("CREATE TABLE IF NOT EXISTS Notes (Id INTEGER PRIMARY KEY AUTOINCREMENT, FilePath TEXT, Content TEXT," +
					" Timestamp INTEGER NOT NULL, UploadStatus INTEGER NOT NULL, MediaType TEXT NOT NULL, TicketId INTEGER NOT NULL," +
					" FOREIGN KEY(TicketId) REFERENCES Assignment(Id) ON UPDATE CASCADE ON DELETE CASCADE)");
		}
	};

	private static final Migration migration4To5 = new Migration(4, 5) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// Both drops use IF EXISTS, so this step also succeeds on a database where either
			// table was never created.
			database.execSQL("DROP TABLE IF EXISTS Buffer");
			database.execSQL("DROP TABLE IF EXISTS " +
					"metro_logs");
		}
	};

	private static final Migration migration5To6 = new Migration(5, 6) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// The embedded newlines and tabs are only whitespace to SQLite and do not change the
			// statement; deleting an Assignment removes its Exceptions rows through the cascade.
			database.execSQL("\n" +
					"\t\t\tCREATE TABLE IF NOT EXISTS Exceptions\n" +
					"\t\t\t(Id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
					"\t\t\tTicketId INTEGER NOT NULL,\n" +
					"\t\t\tConstant TEXT NOT NULL,\n" +
					"\t\t\tComment TEXT NOT NULL,\n" +
					"\t\t\tFOREIGN KEY(TicketId) REFERENCES Assignment(Id) ON DELETE CASCADE)\n" +
					"\t\t");

			// Id has no AUTOINCREMENT here, so each Constants row keeps the id its writer
			// supplies.
			database.execSQL("\n" +
					"\t\t\tCREATE TABLE IF NOT EXISTS Constants\n" +
					"\t\t\t(Id INTEGER PRIMARY KEY NOT NULL,\n" +
					"\t\t\tValue INTEGER NOT NULL,\n" +
					"\t\t\tDisplayText TEXT NOT NULL,\n" +
					"\t\t\tEnumeration TEXT NOT NULL,\n" +
					"\t\t\tCategory TEXT NOT NULL)\n" +
					"\t\t");
		}
	};

	private static final Migration migration6To7 = new Migration(6, 7) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.execSQL("DROP TABLE IF EXISTS Tips");
		}
	};

	private static final Migration migration7To8 = new Migration(7, 8) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// TicketGroup is the primary key, so the table holds at most one color per group name.
			database.execSQL("\n" +
					"\t\t\tCREATE TABLE IF NOT EXISTS TicketGroupColors\n" +
					"\t\t\t(TicketGroup TEXT PRIMARY KEY NOT NULL,\n" +
					"\t\t\tTicketColor INTEGER NOT NULL)\n" +
					"\t\t");
		}
	};

	private static final Migration migration8To9 = new Migration(8, 9) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// The replacement table is built under a temporary name first, so the old AppInfos
			// still exists if this statement fails.
			database.execSQL("\n" +
					"    \t\t\tCREATE TABLE IF NOT EXISTS AppInfos_new\n" +
					"    \t\t\t(Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
					"                InstalledVersion TEXT NOT NULL,\n" +
					"                InstalledVersionExpiresOn TEXT NOT NULL,\n" +
					"                MostRecentVersion TEXT NOT NULL,\n" +
					"                MostRecentExpiresOn TEXT NOT NULL,\n" +
					"                ChangeLog TEXT NOT NULL,\n" +
					"                DownloadUrl TEXT NOT NULL,\n" +
					"                DownloadSize INTEGER NOT NULL,\n" +
					"                IsBeta INTEGER NOT NULL,\n" +
					"                LogLevel INTEGER NOT NULL,\n" +
					"                UserHasSeenChangelog INTEGER NOT NULL,\n" +
					"                LastKnownVersion TEXT NOT NULL)\n" +
					"            "
			);

			// The old table is dropped only after the new one exists, and the rename then gives
			// the new one the old name; no rows are copied, so AppInfos is empty after this step.
			database.execSQL("DROP TABLE IF EXISTS AppInfos");

			database.execSQL("ALTER TABLE AppInfos_new RENAME TO AppInfos");
		}
	};

	private static final Migration migration9To10 = new Migration(9, 10) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// Nullable TEXT with no default, so existing assignments read NULL; migration21To22
			// later reformats the values stored here.
			database.execSQL("ALTER TABLE Assignment ADD COLUMN DateOfCompletion TEXT");
		}
	};

	private static final Migration migration10To11 = new Migration(10, 11) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.execSQL("DROP TABLE IF EXISTS Appointments");
		}
	};

	private static final Migration migration11To12 = new Migration(11, 12) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// The query uses SELECT *, so the positions of Href and Content are looked up by name
			// and not assumed.
			final Cursor cursor = database.query("SELECT * FROM DataProviders");
			try {
			final int columnIndex = cursor.getColumnIndex("Href");
			final int contentIdx = cursor.getColumnIndex("Content");

			// A TypeToken subclass is needed because List.class alone carries no element type, and
			// without it Gson would not route each element through DataProviderItemDeserializer.
			final Type listType = new DataProviderListTypeToken().getType();
			final Gson gson = new GsonBuilder().registerTypeAdapter(DataProviderItem.class, new DataProviderItemDeserializer()).create();

			// Re-serialize every stored data provider list with the custom deserializer
			while(cursor.moveToNext() && !cursor.isAfterLast()) {
				String href = cursor.getString(columnIndex);
				String content = cursor.getString(contentIdx);

				// Each row's JSON array is parsed into item objects and serialized again with the
				// same Gson, so the stored text takes the shape Gson writes for the deserialized
				// items.
				List<DataProviderItem> dataProviderItems = gson.fromJson(content, listType);

				String newContent = gson.toJson(dataProviderItems);

				// The new content and the Href are passed as bound arguments, so quotes inside the
				// JSON need no escaping; Href identifies the row to update.
				database.execSQL("UPDATE DataProviders SET Content = ? WHERE Href= ?",
						new Object[]{newContent, href});
			}
			} finally {
				// Closing in finally releases the cursor even when parsing a row throws, which
				// aborts the migration.
				cursor.close();
			}
		}
	};

	private static final Migration migration12To13 = new Migration(12, 13) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.execSQL("DROP TABLE IF EXISTS AppSettings");
		}
	};

	private static final Migration migration13To14 = new Migration(13, 14) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// Id has no AUTOINCREMENT, so pending assignments keep the ids their writer gives
			// them; only the columns marked NOT NULL must be filled on insert.
			database.execSQL("\n" +
					"\t\t\tCREATE TABLE IF NOT EXISTS PendingAssignment\n" +
					"\t\t\t(Id INTEGER PRIMARY KEY NOT NULL,\n" +
					"\t\t\tAssignmentState INTEGER NOT NULL,\n" +
					"\t\t\tCity TEXT,\n" +
					"\t\t\tDataIsReady INTEGER NOT NULL,\n" +
					"\t\t\tDataProviderHrefs TEXT,\n" +
					"\t\t\tDate TEXT NOT NULL,\n" +
					"\t\t\tDependsOn TEXT,\n" +
					"\t\t\tDeviceHistoryHref TEXT,\n" +
					"\t\t\tDisabled INTEGER NOT NULL,\n" +
					"\t\t\tDiscriminator TEXT NOT NULL,\n" +
					"\t\t\tFormHref TEXT,\n" +
					"\t\t\tFormTranslationHref TEXT,\n" +
					"\t\t\tInputDescriptors TEXT,\n" +
					"\t\t\tLastModified TEXT NOT NULL,\n" +
					"\t\t\tOutputDescriptors TEXT,\n" +
					"\t\t\tPartsHref TEXT,\n" +
					"\t\t\tPosition INTEGER NOT NULL,\n" +
					"\t\t\tPostTicketHref TEXT,\n" +
					"\t\t\tTicketHistoryHref TEXT,\n" +
					"\t\t\tTicketHref TEXT,\n" +
					"\t\t\tDeviceHistory TEXT,\n" +
					"\t\t\tRawJson TEXT,\n" +
					"\t\t\tTicketHistory TEXT,\n" +
					"\t\t\tUsedSpares TEXT,\n" +
					"\t\t\tVolatileProperties TEXT,\n" +
					"\t\t\tProject TEXT NOT NULL)\n" +
					"\t\t\t"
			);
		}
	};

	private static final Migration migration14To15 = new Migration(14, 15) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// Project is the primary key, so the table holds one form record per project.
			database.execSQL("\n" +
					"\t\t\tCREATE TABLE IF NOT EXISTS AssignmentForm\n" +
					"\t\t\t(Project TEXT PRIMARY KEY NOT NULL,\n" +
					"\t\t\tLastModified TEXT NOT NULL,\n" +
					"\t\t\tDataProviderHrefs TEXT,\n" +
					"\t\t\tTicketHref TEXT,\n" +
					"\t\t\tFormHref TEXT,\n" +
					"\t\t\tPostTicketHref TEXT,\n" +
					"\t\t\tFormTranslationHref TEXT,\n" +
					"\t\t\tInputDescriptors TEXT,\n" +
					"\t\t\tOutputDescriptors TEXT)\n" +
					"\t\t\t"
			);
		}
	};

	private static final Migration migration15To16 = new Migration(15, 16) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// SQLite requires a non-null default when adding a NOT NULL column, so every existing
			// form row gets DataIsReady 0.
			database.execSQL("ALTER TABLE AssignmentForm ADD COLUMN DataIsReady INTEGER NOT NULL DEFAULT 0");
		}
	};

	private static final Migration migration16To17 = new Migration(16, 17) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// The default is required for a NOT NULL column, and every existing assignment starts
			// with RescheduleRequestSent 0.
			database.execSQL("ALTER TABLE Assignment ADD COLUMN RescheduleRequestSent INTEGER NOT NULL DEFAULT 0");
		}
	};

	private static final Migration migration17To18 = new Migration(17, 18) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// EventId is nullable, so existing assignments read NULL until a value is written.
			database.execSQL("ALTER TABLE Assignment ADD COLUMN EventId INTEGER");
		}
	};

	private static final Migration migration18To19 = new Migration(18, 19) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// Project is the primary key, so each project has at most one stored JSON template.
			String createProjectJsonTemplateTable = "\n" +
					"\t\t\tCREATE TABLE IF NOT EXISTS ProjectJsonTemplate\n" +
					"\t\t\t(Project TEXT PRIMARY KEY NOT NULL,\n" +
					"\t\t\tTicketHref TEXT NOT NULL,\n" +
					"\t\t\tRawJson TEXT NOT NULL)\n" +
					"\t\t\t";

			database.execSQL(createProjectJsonTemplateTable);
		}
	};

	private static final Migration migration19To20 = new Migration(19, 20) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// Plain CREATE INDEX without IF NOT EXISTS fails when an index with the same name
			// already exists, which would abort the whole upgrade.
			database.execSQL("CREATE INDEX index_Notes_TicketId ON Notes (TicketId)");
			database.execSQL("CREATE INDEX index_Exceptions_TicketId ON Exceptions (TicketId)");
		}
	};

	private static final Migration migration20To21 = new Migration(20, 21) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// Every existing part gets the text COURIER_RETURN, because the NOT NULL column needs
			// a default to be added.
			database.execSQL("ALTER TABLE Parts ADD COLUMN UsedPartStatus TEXT DEFAULT 'COURIER_RETURN' not null");
		}
	};

	private static final Migration migration21To22 = new Migration(21, 22) {
		 @Override
		 public void migrate(SupportSQLiteDatabase database) {
			 // Walks every assignment row and rewrites its completion date text in place.
			 final Cursor cursor = database.query("SELECT * FROM Assignment");
			 try {
			 // The Id is read as a string and later placed in quotes in the UPDATE; SQLite applies
			 // the integer column's affinity to the quoted value before comparing, so the row
			 // still matches.
			 final int ticketId = cursor.getColumnIndex("Id");
			 final int dateOfCompletionIndex = cursor.getColumnIndex("DateOfCompletion");

			 // Rewrite each stored completion date into the seconds/zone format
			 while(cursor.moveToNext() && !cursor.isAfterLast()) {
			 	String id = cursor.getString(ticketId);
				String date = cursor.getString(dateOfCompletionIndex);

			 	if (date == null) {
			 		// A NULL completion date is replaced by MiscUtilsKt.empty, so the parsers
			 		// receive a non-null value.
			 		date = MiscUtilsKt.empty(StringCompanionObject.INSTANCE);
				}

				Calendar calendar;

			 	try {
			 		// The minute-precision format is tried first, and an IllegalArgumentException
			 		// from it falls back to the ISO date format, whose result may be null.
			 		calendar = DateUtilsKt.parseDate(date, DateUtilsKt.getDateTimeMinuteFormat());
				} catch (IllegalArgumentException e) {
					calendar = DateUtilsKt.parseDateOrNull(date, DateUtilsKt.getIsoDateFormat());
				}

				if (calendar == null) {
					// Rows that neither format yields a calendar for keep their old value, and the
					// loop moves on to the next row.
					continue;
				}

				// Each converted date is written in the seconds-with-zone format, so all dates
				// parsed here share one format afterwards.
				String formattedDate = DateUtilsKt.formatCalendarOrNull(calendar, DateUtilsKt.getSecondsZoneFormat());

				database.execSQL("UPDATE Assignment SET DateOfCompletion = '" + formattedDate + "' WHERE Id= '"
						+ id + "'");
			}
			 } finally {
				 cursor.close();
			 }
		 }
	 };

	/**
	 * Rebuilds Parts to add a foreign key from AssignmentId to Assignment with ON DELETE CASCADE.
	 * The copy uses INSERT with SELECT *, which matches columns by position, so the new column
	 * list must have the same count and order as the old Parts table; the old table is dropped
	 * only after its rows are copied.
	 */
	private static final Migration migration22To23 = new Migration(22, 23) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// 1. rename old table
			database.execSQL("ALTER TABLE Parts RENAME TO _Parts_old;");

			// 2. create new table
			database.execSQL("\n" +
					"\t\t\t\t\t\t\t\tCREATE TABLE Parts\n" +
					"\t\t\t\t\t\t\t\t( Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
					"\t\t\t\t\t\t\t\t  AssignmentId INTEGER,\n" +
					"\t\t\t\t\t\t\t\t  ConfirmationTimestamp TEXT,\n" +
					"\t\t\t\t\t\t\t\t  DifferentPartReturned INTEGER NOT NULL,\n" +
					"\t\t\t\t\t\t\t\t  Disabled INTEGER NOT NULL,\n" +
					"\t\t\t\t\t\t\t\t  Erhalten INTEGER,\n" +
					"\t\t\t\t\t\t\t\t  LastUpdated TEXT NOT NULL,\n" +
					"\t\t\t\t\t\t\t\t  Name TEXT,\n" +
					"\t\t\t\t\t\t\t\t  PartUsageType INTEGER NOT NULL,\n" +
					"\t\t\t\t\t\t\t\t  PosIdent INTEGER NOT NULL,\n" +
					"\t\t\t\t\t\t\t\t  RawJson TEXT,\n" +
					"\t\t\t\t\t\t\t\t  ReturnPartCondition TEXT,\n" +
					"\t\t\t\t\t\t\t\t  ReturnPartDescription TEXT,\n" +
					"\t\t\t\t\t\t\t\t  UsedPartStatus TEXT NOT NULL,\n" +
					"\n" +
					"\t\t\t\t\t\t\t\t  CONSTRAINT foreign_keys_Assignment\n" +
					"\t\t\t\t\t\t\t\t\tFOREIGN KEY (AssignmentId)\n" +
					"\t\t\t\t\t\t\t\t\tREFERENCES Assignment(Id)\n" +
					"\t\t\t\t\t\t\t\t\tON DELETE CASCADE\n" +
					"\t\t\t\t\t\t\t\t);"
			);

			// 3. copy old tables content to new
			database.execSQL("INSERT INTO Parts SELECT * FROM _Parts_old;");

			// 4. drop old table
			database.execSQL("DROP TABLE IF EXISTS _Parts_old;");
		}
	};

	private static final Migration migration23To24 = new Migration(23, 24) {
		 @Override
		 public void migrate(SupportSQLiteDatabase database) {
		 	// Plain CREATE INDEX fails if an index of the same name already exists; Parts is
		 	// indexed after migration22To23 has rebuilt it.
		 	database.execSQL("CREATE INDEX index_Parts_AssignmentId ON Parts (AssignmentId)");
		 	database.execSQL("CREATE INDEX index_Events_TicketId ON Events (TicketId)");
		 }
	 };

	private static final Migration migration24To25 = new Migration(24, 25) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// The NOT NULL column needs the default, so each existing assignment starts with
			// IsConfirmed 0.
			database.execSQL("ALTER TABLE Assignment ADD COLUMN IsConfirmed INTEGER DEFAULT 0 NOT NULL");
		}
	};

	private static final Migration migration25To26 = new Migration(25, 26) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// The NOT NULL column needs a default, so each existing note gets an empty Author.
			database.execSQL("ALTER TABLE Notes ADD COLUMN Author TEXT DEFAULT '' NOT NULL");
		}
	};

	private static final Migration migration26To27 = new Migration(26, 27) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// AttachmentId is nullable, so existing notes read NULL.
			database.execSQL("ALTER TABLE Notes ADD COLUMN AttachmentId INTEGER");
		}
	};

	private static final Migration migration27To28 = new Migration(27, 28) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// Id has no AUTOINCREMENT, so notifications keep the ids they are inserted with;
			// Active, isRead and isRemoved must always be given.
			String createNotificationTable = "\n" +
					"\t\t\tCREATE TABLE IF NOT EXISTS Notifications\n" +
					"\t\t\t(Id INTEGER PRIMARY KEY NOT NULL,\n" +
					"\t\t\tDisplayFrom TEXT,\n" +
					"\t\t\tDisplayTo TEXT,\n" +
					"\t\t\tName TEXT,\n" +
					"\t\t\tDisplayText TEXT,\n" +
					"\t\t\tCategory TEXT,\n" +
					"\t\t\tAuthor TEXT,\n" +
					"\t\t\tActive INTEGER NOT NULL,\n" +
					"\t\t\tisRead INTEGER NOT NULL,\n" +
					"\t\t\tisRemoved INTEGER NOT NULL)\n" +
					"\t\t";

			database.execSQL(createNotificationTable);
		}
	};

	private static final Migration migration28To29 = new Migration(28, 29) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// The NOT NULL column needs the default, so each existing assignment starts with an
			// UnSeenInfoCount of 0.
			database.execSQL("ALTER TABLE Assignment ADD COLUMN UnSeenInfoCount INTEGER DEFAULT 0 NOT NULL");
		}
	};

	private static final Migration migration29To30 = new Migration(29, 30) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// The NOT NULL column needs the default, so the existing AppInfos row or rows start
			// with UserAcceptedAgreement 0.
			database.execSQL("ALTER TABLE AppInfos ADD COLUMN UserAcceptedAgreement INTEGER DEFAULT 0 NOT NULL");
		}
	};

	/**
	 * Rebuilds Parts with the same columns as migration22To23 but without its foreign key
	 * constraint, using the same rename, create, copy, drop order. SELECT * matches columns by
	 * position, so both tables must have the same column count and order at the moment of the
	 * copy.
	 */
	private static final Migration migration30To31 = new Migration(30, 31) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// 1. rename old table
			database.execSQL("ALTER TABLE Parts RENAME TO _Parts_old");

			// 2. create new table
			database.execSQL("\n" +
					"\t\t\t\t\t\t\t\tCREATE TABLE Parts\n" +
					"\t\t\t\t\t\t\t\t( Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
					"\t\t\t\t\t\t\t\t  AssignmentId INTEGER,\n" +
					"\t\t\t\t\t\t\t\t  ConfirmationTimestamp TEXT,\n" +
					"\t\t\t\t\t\t\t\t  DifferentPartReturned INTEGER NOT NULL,\n" +
					"\t\t\t\t\t\t\t\t  Disabled INTEGER NOT NULL,\n" +
					"\t\t\t\t\t\t\t\t  Erhalten INTEGER,\n" +
					"\t\t\t\t\t\t\t\t  LastUpdated TEXT NOT NULL,\n" +
					"\t\t\t\t\t\t\t\t  Name TEXT,\n" +
					"\t\t\t\t\t\t\t\t  PartUsageType INTEGER NOT NULL,\n" +
					"\t\t\t\t\t\t\t\t  PosIdent INTEGER NOT NULL,\n" +
					"\t\t\t\t\t\t\t\t  RawJson TEXT,\n" +
					"\t\t\t\t\t\t\t\t  ReturnPartCondition TEXT,\n" +
					"\t\t\t\t\t\t\t\t  ReturnPartDescription TEXT,\n" +
					"\t\t\t\t\t\t\t\t  UsedPartStatus TEXT NOT NULL);\n" +
					"\t\t\t\t\t\t\t\t"
			);

			// 3. copy old tables content to new
			database.execSQL("INSERT INTO Parts SELECT * FROM _Parts_old;");

			// 4. drop old table
			database.execSQL("DROP TABLE IF EXISTS _Parts_old;");

			// Project is added only after the copy so that the copy above still sees equal column
			// counts; every existing part then gets the text undefined.
			database.execSQL("ALTER TABLE Parts ADD COLUMN Project TEXT DEFAULT 'undefined' NOT NULL");
		}
	};

	private static final Migration migration31To32 = new Migration(31, 32) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// The default text is the enum constant's name, so existing parts start in
			// UndefinedStatus, and renaming that constant changes what this step writes.
			database.execSQL("ALTER TABLE Parts ADD COLUMN LocalStatus TEXT DEFAULT '" + EngineerStatus.UndefinedStatus.name()
					+ "' NOT NULL");

			String createCarriersTable = "\n" +
					"\t\t\tCREATE TABLE IF NOT EXISTS Carriers\n" +
					"\t\t\t(Id INTEGER PRIMARY KEY NOT NULL,\n" +
					"\t\t\tActive INTEGER NOT NULL,\n" +
					"\t\t\tAvailableOnSite INTEGER NOT NULL,\n" +
					"\t\t\tAvailableLater INTEGER NOT NULL,\n" +
					"\t\t\tPosition INTEGER NOT NULL,\n" +
					"\t\t\tName TEXT NOT NULL,\n" +
					"\t\t\tValidFrom TEXT NOT NULL,\n" +
					"\t\t\tFields TEXT NOT NULL)\n" +
					"\t\t\t";
			// Id has no AUTOINCREMENT, so carriers keep the ids they are inserted with, and every
			// listed column is NOT NULL.
			database.execSQL(createCarriersTable);

			// UsedCarrierId is nullable, so existing parts read NULL until a carrier is chosen.
			database.execSQL("ALTER TABLE Parts ADD COLUMN UsedCarrierId INTEGER;");

			String createPartCarrierDbTable = "\n" +
					"\t\t\tCREATE TABLE IF NOT EXISTS PartCarrierDb\n" +
					"\t\t\t(PosIdent INTEGER NOT NULL,\n" +
					"\t\t\tId INTEGER NOT NULL, \n" +
					"\t\t\tPRIMARY KEY(PosIdent, Id))\n" +
					"\t\t";

			// The composite primary key (PosIdent, Id) lets one PosIdent link to several carrier
			// ids while each pair appears only once.
			database.execSQL(createPartCarrierDbTable);
		}
	};

	private static final Migration migration32To33 = new Migration(32, 33) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// IsAnswered is nullable with no default, so existing parts read NULL, unlike
			// LeftOnSite below.
			database.execSQL("ALTER TABLE Parts ADD COLUMN IsAnswered INTEGER");

			// The NOT NULL column needs the default, so each existing part starts with LeftOnSite
			// 0.
			database.execSQL("ALTER TABLE Parts ADD COLUMN LeftOnSite INTEGER DEFAULT 0 NOT NULL");
		}
	};

	private static final Migration migration33To34 = new Migration(33, 34) {
		 @Override
		 public void migrate(SupportSQLiteDatabase database) {
			 // The NOT NULL column needs the default, so each existing assignment starts with a
			 // PartsCount of 0 until it is written.
			 database.execSQL("ALTER TABLE Assignment ADD COLUMN PartsCount INTEGER DEFAULT 0 NOT NULL");
		 }
	 };

	// </editor-fold>

	// <editor-fold desc="Static methods">

	public static final Migration getMigration3To4() {
		// Each getter returns the same static instance. Room picks migrations by their start and
		// end versions, so the order in which these getters appear or are passed to it does not
		// matter.
		return migration3To4;
	}

	public static final Migration getMigration4To5() {
		return migration4To5;
	}

	public static final Migration getMigration5To6() {
		return migration5To6;
	}

	public static final Migration getMigration6To7() {
		return migration6To7;
	}

	public static final Migration getMigration7To8() {
		return migration7To8;
	}

	public static final Migration getMigration8To9() {
		return migration8To9;
	}

	public static final Migration getMigration9To10() {
		return migration9To10;
	}

	public static final Migration getMigration10To11() {
		return migration10To11;
	}

	public static final Migration getMigration11To12() {
		return migration11To12;
	}

	public static final Migration getMigration12To13() {
		return migration12To13;
	}

	public static final Migration getMigration13To14() {
		return migration13To14;
	}

	public static final Migration getMigration14To15() {
		return migration14To15;
	}

	public static final Migration getMigration15To16() {
		return migration15To16;
	}

	public static final Migration getMigration16To17() {
		return migration16To17;
	}

	public static final Migration getMigration17To18() {
		return migration17To18;
	}

	public static final Migration getMigration18To19() {
		return migration18To19;
	}

	public static final Migration getMigration19To20() {
		return migration19To20;
	}

	public static final Migration getMigration1To2() {
		return migration1To2;
	}

	public static final Migration getMigration20To21() {
		return migration20To21;
	}

	public static final Migration getMigration21To22() {
		return migration21To22;
	}

	public static final Migration getMigration22To23() {
		return migration22To23;
	}

	public static final Migration getMigration23To24() {
		return migration23To24;
	}

	public static final Migration getMigration24To25() {
		return migration24To25;
	}

	public static final Migration getMigration25To26() {
		return migration25To26;
	}

	public static final Migration getMigration26To27() {
		return migration26To27;
	}

	public static final Migration getMigration27To28() {
		return migration27To28;
	}

	public static final Migration getMigration28To29() {
		return migration28To29;
	}

	public static final Migration getMigration29To30() {
		return migration29To30;
	}

	public static final Migration getMigration2To3() {
		return migration2To3;
	}

	public static final Migration getMigration30To31() {
		return migration30To31;
	}

	public static final Migration getMigration31To32() {
		return migration31To32;
	}

	public static final Migration getMigration32To33() {
		return migration32To33;
	}

	public static final Migration getMigration33To34() {
		return migration33To34;
	}

	// </editor-fold>
}
