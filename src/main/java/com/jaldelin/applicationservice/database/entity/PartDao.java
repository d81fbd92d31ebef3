package com.jaldelin.applicationservice.database.entity;

import androidx.lifecycle.LiveData;

import com.jaldelin.applicationservice.database.mapping.Dao;

import org.jetbrains.annotations.Nullable;

import java.util.List;

public interface PartDao extends Dao<PartDb> {
    /**
     * @return raw list of all parts in database (non detailed info in {@link PartDb})
     */
    List<PartDb> getAllParts();

    /**
     * Finds a single part with its assignmentId and posIdent
     * @param assignmentId the assignment id
     * @param posIdent the part posIdent
     * @return the part found
     */
    FullPartInfo findFullPartInfo(@Nullable Long assignmentId, long posIdent);

    /**
     * Delivered as LiveData, so observers receive values on the main thread and only while active.
     */
    LiveData<List<FullPartInfo>> observeFullPartInfos();
}
