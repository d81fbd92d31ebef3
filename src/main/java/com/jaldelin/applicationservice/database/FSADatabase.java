/*
 * Abstract Room database whose only members are DAO getters: it holds no state and declares no
 * tables, factory or migrations here. A concrete subclass has to supply every getter, and because
 * each signature matches DaoProvider, an object implementing DaoProvider can forward its DAO calls
 * to the instance returned by getFsaDatabase().
 */
package com.jaldelin.applicationservice.database;

import androidx.room.RoomDatabase;

import com.jaldelin.applicationservice.database.repository.appinfo.AppInfoDao;
import com.jaldelin.applicationservice.database.billing.exception.BillingExceptionDao;
import com.jaldelin.applicationservice.database.billing.exception.constant.BillingExceptionConstantDao;
import com.jaldelin.applicationservice.database.assignment.ComponentDao;
import com.jaldelin.applicationservice.database.mapping.dataprovider.DataProviderDao;
import com.jaldelin.applicationservice.database.entity.GroupDao;
import com.jaldelin.applicationservice.database.entity.ItemDao;
import com.jaldelin.applicationservice.database.entity.PartDao;
import com.jaldelin.applicationservice.database.mapping.event.EventDao;
import com.jaldelin.applicationservice.database.flags.FlagDao;
import com.jaldelin.applicationservice.database.note.local.NoteDao;
import com.jaldelin.applicationservice.database.projecttemplate.ProjectJsonTemplateDao;
import com.jaldelin.applicationservice.database.room.SpareDao;
import com.jaldelin.applicationservice.database.template.TemplateDao;
import com.jaldelin.applicationservice.database.entity2.MachineDao;
import com.jaldelin.applicationservice.database.entity2.TicketFormDao;
import com.jaldelin.applicationservice.database.entity.groupcolors.TicketGroupColorsDao;

/**
 * Abstract Room database extending RoomDatabase like BufferDatabase, with one getter per DAO; unlike
 * BufferDatabase it declares no factory, and DaoProvider repeats all seventeen getters under the
 * same names.
 */
public abstract class FSADatabase extends RoomDatabase {
    /**
     * No getter takes arguments, so the subclass alone decides whether repeated calls reuse one
     * DAO, as BufferDatabase_Impl does by caching one instance per getter.
     */
    public abstract FlagDao getFlagDao();

    public abstract BillingExceptionConstantDao getBillingExceptionConstantDao();

    public abstract BillingExceptionDao getBillingExceptionDao();

    public abstract GroupDao getGroupDao();

    public abstract DataProviderDao getDataProviderDao();

    public abstract EventDao getEventDao();

    public abstract ComponentDao getComponentDao();

    public abstract NoteDao getNoteDao();

    public abstract ItemDao getItemDao();

    public abstract PartDao getPartDao();

    public abstract MachineDao getMachineDao();

    /**
     * AppInfoDao is imported from a repository package rather than from the database entity
     * packages most of the other DAOs use.
     */
    public abstract AppInfoDao getAppInfoDao();

    public abstract ProjectJsonTemplateDao getProjectJsonTemplateDao();

    public abstract SpareDao getSpareDao();

    public abstract TicketFormDao getTicketFormDao();

    public abstract TemplateDao getTemplateDao();

    public abstract TicketGroupColorsDao getTicketGroupColorsDao();

}
