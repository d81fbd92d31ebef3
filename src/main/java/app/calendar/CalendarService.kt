/*
 * Links tickets to the device calendar: findEventIdForTicket looks up an existing event for a
 * ticket through the calendar content provider, and getFile writes the ticket out as an ICS file
 * through CalendarExporter. The query runs on the default dispatcher of the injected
 * DispatcherProvider, and both paths log failures under the class's simple name.
 */
package app.calendar

import android.annotation.SuppressLint
import android.content.Context
import android.provider.CalendarContract
import android.util.Log
import app.core.util.CalendarExporter
import app.core.util.dispatch.DispatcherProvider
import app.core.util.CursorExtensionsKt
import app.ticket.TicketAssignment
import java.io.File
import java.io.IOException
import kotlinx.coroutines.withContext

class CalendarService(val context: Context, val contextProvider: DispatcherProvider) : FileStorage {
    companion object {
        private val tag : String = CalendarService::class.java.simpleName
    }
    override suspend fun findEventIdForTicket(ticket: TicketAssignment): Long? {
        return findEventInCalendarQuery(ticket)?.let { cursor ->
            CursorExtensionsKt.use(cursor) {
                // The projection holds only _ID, so column 0 is the event id; when several events
                // match, the first row wins, and no rows or a null cursor give null.
                if (it.moveToFirst()) it.getLong(0) else null
            }
        }
    }
    @Throws(IOException::class)
    override fun getFile(ticket: TicketAssignment): File {
        return try {
            CalendarExporter.INSTANCE.writeIcsFile(ticket, context)
        } catch (e: Exception) {
            Log.e(tag, e.message, e)
            // Logged and then rethrown, so callers still see the failure.
            throw e
        }
    }

    @SuppressLint("Recycle")
    private suspend fun findEventInCalendarQuery(ticket: TicketAssignment) = withContext(contextProvider.default) {
        return@withContext try {
            val projection = arrayOf(CalendarContract.Events._ID)
            val selection = "${CalendarContract.Events.TITLE} =? OR " +
                    "${CalendarContract.Events.DESCRIPTION} = ?"

            // The two placeholders bind in order: summary is matched against the event title, and
            // ticketIdText against the description.
            context.contentResolver.query(
                CalendarContract.Events.CONTENT_URI,
                projection,
                selection,
                arrayOf(ticket.summary, ticket.ticketIdText),
                null
            )
        } catch (e: Exception) {
            Log.e(tag, e.message, e)
            null
        }
    }
}
