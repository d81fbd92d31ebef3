/*
 * Declares the data-access contract for Note records used as jobs: fetch all jobs, the children of
 * a parent id, jobs since a time, or a single note, and insert, update or delete one. Each
 * Object-returning method completes through its Kotlin Continuation. observeJobs instead returns
 * LiveData for a parent id rather than a one-shot result.
 */
package com.jaldelin.applicationservice.database.jobs;

import androidx.lifecycle.LiveData;

import app.ticket.Note;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface JobDao {
    Object getAllJobs(Continuation<? super List<Note>> continuation);

    Object getChildJobs(long parentId, Continuation<? super List<Note>> continuation);

    Object getJobsSince(long now, Continuation<? super List<Note>> continuation);

    LiveData<List<Note>> observeJobs(long parentId);

    Object getJob(long noteId, Continuation<? super Note> continuation);

    Object insertJob(Note note, Continuation<? super Unit> continuation);

    Object updateJob(Note job, Continuation<? super Unit> continuation);

    Object deleteJob(Note job, Continuation<? super Unit> continuation);
}
