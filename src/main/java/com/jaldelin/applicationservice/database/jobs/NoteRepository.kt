/*
 * Stores and reads ticket notes through a DAO behind the JobDao interface, with the mapper
 * converting between NoteDb entities and Note models in both directions. Most methods switch to
 * the IO dispatcher before touching the DAO. Notes are split by mediaType: NON_FILE ones on one
 * side, file-backed ones on the other. Observation returns LiveData that re-maps the entity list
 * on each change.
 */
package com.jaldelin.applicationservice.database.jobs

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.ticket.Note
import app.core.util.FileType
import androidx.lifecycle.distinctUntilChanged
import app.core.util.dispatch.DispatcherProvider
import com.jaldelin.applicationservice.database.DaoProvider
import com.jaldelin.applicationservice.database.mapping.EntityMapper
import com.jaldelin.applicationservice.database.note.local.NoteDao
import com.jaldelin.applicationservice.database.note.local.NoteDb
import kotlinx.coroutines.withContext

class NoteRepository(
    private val dbService: DaoProvider,
    private val mapper: EntityMapper<NoteDb, Note>,
    private val contextProvider: DispatcherProvider
) : JobDao {

    // Fetched from the provider on every access, not cached
    private val noteDao: NoteDao
        get() = dbService.getNoteDao()

    override suspend fun updateJob(note: Note) {
        // A note without an id is dropped silently, so update is never called with one.
        if (note.id == null) {
            return
        }

        withContext(contextProvider.getIO()) {
            noteDao.update(mapper.toEntity(note))
        }
    }

    override suspend fun getJob(id: Long): Note = withContext(contextProvider.getIO()) {
        mapper.toModel(noteDao.getById(id))
    }

    override suspend fun getAllJobs(): List<Note> = withContext(contextProvider.getIO()) {
        // toModels takes a vararg, so the entity list is spread into an array first.
        mapper.toModels(*noteDao.getAll().toTypedArray())
    }

    override suspend fun deleteJob(note: Note) {
        // As in updateJob, a note without an id is ignored rather than deleted.
        if (note.id == null) {
            return
        }

        withContext(contextProvider.getIO()) {
            noteDao.delete(mapper.toEntity(note))
        }
    }

    override suspend fun insertJob(note: Note) {
        withContext(contextProvider.getIO()) {
            // The caller gets no id back. A note whose id is already stored is skipped by the
            // insert (it reports -1) and written over instead, so changed copies are kept.
            val entity = mapper.toEntity(note)
            if (noteDao.insertAndReturnId(entity) == -1L) noteDao.update(entity)
        }
    }

    override suspend fun getJobsSince(ticketId: Long): List<Note> {
        return withContext(contextProvider.getIO()) {
            // Keeps only the ticket's NON_FILE notes; getChildJobs returns the remaining notes
            // from the same query.
            mapper.toModels(*noteDao.getByTicketId(ticketId).toTypedArray()).filter {
                it.mediaType == FileType.NON_FILE
            }
        }
    }

    override suspend fun getChildJobs(ticketId: Long): List<Note> {
        // No withContext here, so the query runs on whatever dispatcher the caller uses.
        return mapper.toModels(*noteDao.getByTicketId(ticketId).toTypedArray()).filter {
            it.mediaType != FileType.NON_FILE
        }
    }

    override fun observeJobs(ticketId: Long): LiveData<List<Note>> {
        // distinctUntilChanged drops emissions equal to the previous list, so the mapper reruns
        // only when the ticket's rows actually change.
        val noteDbListData = noteDao.observeByTicketId(ticketId).distinctUntilChanged()
        return noteDbListData.map {
            mapper.toModels(*it.toTypedArray())
        }
    }
}
