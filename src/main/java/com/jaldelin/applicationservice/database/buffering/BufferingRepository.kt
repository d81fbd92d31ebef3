/*
 * Stores arbitrary objects as Gson JSON rows in a buffer table, each tagged with its class name,
 * and rebuilds them as typed BufferingItem values through Class.forName and Gson. Callers point at
 * a row either with a BufferingItem carrying its itemId or with the plain object, which is matched
 * by serializing it again and looking up identical JSON. Database work in the suspend methods runs
 * inside withContext on the io dispatcher.
 */
package com.jaldelin.applicationservice.database.buffering

import android.app.Application
import androidx.lifecycle.LiveData
import app.core.util.DateUtilsKt.formatCalendar
import app.core.util.DateUtilsKt.getSecondsZoneFormat
import app.core.util.DateUtilsKt.parseDate
import app.core.util.NumberUtils.isPositive
import app.core.util.dispatch.DispatcherProvider
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.jaldelin.applicationservice.database.BufferDatabase
import com.jaldelin.applicationservice.database.repository.buffering.item.BufferingItem
import com.jaldelin.applicationservice.database.repository.buffering.item.TransmissionChannel
import com.jaldelin.applicationservice.database.dao.buffer.BufferDao
import com.jaldelin.applicationservice.database.dao.buffer.BufferDb
import com.jaldelin.applicationservice.http.outbound.ticket.OutboundFileNote
import java.util.Calendar
import kotlinx.coroutines.withContext

class BufferingRepository(
    application: Application,
    private val gson: Gson,
    private val contextProvider: DispatcherProvider
) : BufferingQueue {
    private val dao: BufferDao = BufferDatabase.factory.get(application).bufferDao


    /**
     * The plain object is stored at the end of the queue, as wrapItem stores it.
     */
    override suspend fun <T> enqueue(item: T) {
        // The cast to Any lets the unbounded T meet wrapItem's T : Any bound; the returned
        // BufferingItem is dropped.
        wrapItem(item as Any)
    }

    override fun observeCount(classNames: Array<String>): LiveData<Int> =
        dao.countByDataTypes(classNames)

    override suspend fun <T> enqueueAll(items: List<BufferingItem<T>>) {
        if (items.isEmpty()) return
        withContext(contextProvider.io) {
            val itemIds = items.mapNotNull { it.itemId }
            dao.deleteByIds(itemIds)
        }
    }

    /**
     * If both arguments are given, the BufferingItem wins and entry is ignored; a null itemId or a
     * missing row leaves the database unchanged.
     */
    override suspend fun <T> incrementBadRequestCounter(item: BufferingItem<T>?, entry: T?) =
        withContext(contextProvider.io) {
            when {
                item == null && entry == null -> return@withContext
                item != null -> {  // a buffering item read from the database earlier
                    val bufferDb = dao.findById(item.itemId ?: return@withContext)
                    bumpBadRequestCounter(bufferDb)
                }
                entry != null -> { // a plain object, matched by its serialized form
                    val bufferDb = readItem(entry)
                    bumpBadRequestCounter(bufferDb)
                }
            }
        }

    /**
     * The counter is raised on the loaded row and the whole row is written back, so a counter of 2
     * is stored as 3.
     */
    private fun bumpBadRequestCounter(bufferDb: BufferDb?) {
        if (bufferDb != null) {
            bufferDb.badRequestCounter = bufferDb.badRequestCounter + 1
            dao.update(bufferDb)
        }
    }

    override suspend fun countItems(classNames: Array<String>): Int = withContext(contextProvider.io) {
        dao.countSyncByDataTypes(classNames)
    }

    /**
     * Same precedence as incrementBadRequestCounter; nothing is deleted when the id is null or no
     * row matches.
     */
    override suspend fun <T> removeItem(bufferingItem: BufferingItem<T>?, item: T?) = withContext(contextProvider.io) {
        when {
            bufferingItem == null && item == null -> return@withContext
            bufferingItem != null -> {  // a buffering item read from the database earlier, delete its row
                val bufferDb = dao.findById(bufferingItem.itemId ?: return@withContext)  ?: return@withContext
                dao.delete(bufferDb)
            }
            item != null -> { // a plain object, matched by its serialized form
                val bufferDb = readItem(item)
                bufferDb?.let { dao.delete(it) }
            }
        }
    }

    @Suppress("DEPRECATION")
    override suspend fun <T> getQueueAsBufferingItems(
        clazz: Class<T>,
        function: (suspend () -> Unit)?
    ): List<BufferingItem<T>> =
        withContext(contextProvider.io) {
            // For OutboundFileNote, stored notes whose JSON lacks "resource", holds null there or
            // holds an empty object are deleted first. The callback then runs and the rows are
            // queried again, so the deleted notes are not in the result.
            var bufferDbs = if (clazz == OutboundFileNote::class.java) {
                // drop file notes without a resource before reading the queue
                val fileNotes = dao.findAllByDataType(clazz.name)
                fileNotes.map { bufferDb ->
                    val entry = gson.fromJson(bufferDb.data, JsonObject::class.java)
                    val resource: JsonElement? = entry.get("resource")

                    if (resource == null || resource.isJsonNull || resource.asJsonObject.entrySet().isEmpty()) {
                        dao.delete(bufferDb)
                    }
                }
                function?.invoke()
                dao.findAllByDataType(clazz.name)
            } else {
                dao.findAllByDataType(clazz.name)
            }

            bufferDbs.map {
                toBufferingItemInstance(it)
            }
        }

    override suspend fun <T : Any> wrapItem(entry: T): BufferingItem<T>? =
        withContext(contextProvider.io) {
            // This JSON string is also the key readItem searches for, so both places must
            // serialize with the same Gson.
            val serialized = gson.toJson(entry)
            val dataType = entry.javaClass.name
            val calendar = Calendar.getInstance()
            val date = formatCalendar(calendar, getSecondsZoneFormat())

            val bufferDb = BufferDb(null, 0, serialized, dataType, date, 0, 0)

            // The id from the insert is not used; the row is fetched again by its JSON, and
            // findByData decides which row comes back when identical JSON is already buffered.
            dao.insertAndReturnId(bufferDb)
            val bufferDbItem = readItem(entry)

            return@withContext bufferDbItem?.let { toBufferingItemInstance(it) }
        }

    private fun <T> toBufferingItemInstance(bufferDbItem: BufferDb): BufferingItem<T> {
        // Class.forName throws ClassNotFoundException for rows whose stored class name no longer
        // exists. The cast to Class<T> is unchecked, so a mismatch with the caller's T only
        // surfaces when the data is used.
        val dataType = Class.forName(bufferDbItem.dataType) as Class<T>
        return BufferingItem(
            bufferDbItem.bufferId,
            parseDate(bufferDbItem.date, null),
            gson.fromJson(bufferDbItem.data, dataType) as T,
            isPositive(bufferDbItem.transmitted),
            TransmissionChannel.Companion.fromValue(bufferDbItem.transmissionChannel),
            bufferDbItem.badRequestCounter
        )
    }

    /**
     * Matching needs exact JSON equality: an object whose fields changed since it was buffered
     * finds no row and gives null.
     */
    private suspend fun <T> readItem(content: T): BufferDb? =
        withContext(contextProvider.io) {
            val serialized = gson.toJson(content)
            dao.findByData(serialized)
        }
}
