/*
 * Declares a provider of the seventeen DAOs that FSADatabase declares, with the same getter names
 * and return types, plus a getter for the FSADatabase itself and a clearTable operation. Because
 * the signatures match, an implementation can forward each DAO call to getFsaDatabase().
 */
package com.jaldelin.applicationservice.database;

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

public interface DaoProvider {
    ItemDao getItemDao();

    NoteDao getNoteDao();

    GroupDao getGroupDao();

    BillingExceptionDao getBillingExceptionDao();

    PartDao getPartDao();

    FlagDao getFlagDao();

    TicketGroupColorsDao getTicketGroupColorsDao();

    DataProviderDao getDataProviderDao();

    ProjectJsonTemplateDao getProjectJsonTemplateDao();

    /**
     * Exposes the whole database, through which every DAO getter declared here is also reachable.
     */
    FSADatabase getFsaDatabase();

    EventDao getEventDao();

    AppInfoDao getAppInfoDao();

    ComponentDao getComponentDao();

    BillingExceptionConstantDao getBillingExceptionConstantDao();

    MachineDao getMachineDao();

    TicketFormDao getTicketFormDao();

    SpareDao getSpareDao();

    /**
     * The only member with no FSADatabase counterpart; it names the table as a string instead of
     * going through a DAO, and this interface defines no result for an unknown name.
     */
    void clearTable(String tableName);

    TemplateDao getTemplateDao();
}
