/*
 * Keeps the locally stored per-project ticket forms in line with a freshly supplied list and loads
 * the data each form depends on. updateTicketsForms compares the supplied forms with the stored
 * ones, deletes the forms and logs of projects that are no longer present, and inserts only forms
 * that are new or changed. It then walks every supplied form: it clears the form's sync flag,
 * loads data providers, the raw ticket JSON and the report template, and sets the flag again. The
 * class also answers project lookups and reports its name and sync ordering to SyncServiceBase.
 */
package com.jaldelin.applicationservice.sync

import androidx.lifecycle.LiveData
import app.http.client.TicketRawApi
import app.ticket.ProjectTicket
import app.ticket.template.ProjectJsonTemplate
import com.jaldelin.applicationservice.database.dao.RecordDao
import com.jaldelin.applicationservice.database.jsontemplate.LogRepository
import com.jaldelin.applicationservice.database.rawjson.ticket.TicketRawJson
import com.jaldelin.applicationservice.sync.synchelper.InboundSyncOrderEnum
import com.jaldelin.applicationservice.sync.synchelper.OutboundSyncOrderEnum

class AssignmentFormService(
    private val ticketFormRepository: RecordDao,
    private val jsonTemplateRepository: LogRepository,
    private val ticketClient: TicketRawApi,
    private val templateService: TemplateApplicationService,
    override val logService: LogApplicationService,
) : SyncServiceBase() {
    private val formName = "AssignmentForm"
    override val inboundSyncOrder: InboundSyncOrderEnum = InboundSyncOrderEnum.IGNORED
    override val outboundSyncOrder: OutboundSyncOrderEnum = OutboundSyncOrderEnum.IGNORED

    /**
     * Calls observeAll on every read of the property rather than caching the result.
     */
    val ticketForms: LiveData<List<ProjectTicket>?>
        get() = ticketFormRepository.observeAll()

    suspend fun getTicketFormByProject(project: String): ProjectTicket? {
        return ticketFormRepository.findByKey(project)
    }


    suspend fun getTicketRawJsonByProjectNotObserved(project: String): TicketRawJson? {
        return jsonTemplateRepository.loadLog(project)?.ticketRawJson
    }

    internal suspend fun updateTicketsForms(forms: List<ProjectTicket>) {
        val oldForms =
            ticketFormRepository.loadAll()

        // Keeps a form unless a stored form has the same project and matches it. For example,
        // stored [A, B] and supplied [A changed, C] give [A changed, C].
        val newForms: List<ProjectTicket> = excludeUnchangedForms(forms, oldForms)
        // The arguments are swapped on purpose, so this yields stored forms whose project is
        // absent from the supplied list. In the example, B and its log are deleted.
        removeDisabledProjectForms(oldForms, forms)
        ticketFormRepository.insertAll(newForms.toTypedArray())

        // Every supplied form is processed, unchanged ones included. The flag is set false first
        // and set true only after all loads succeed, so a form that fails stays marked unsynced.
        for (form in forms) {
            try {
                reloadTicketForm(form.project, false)
                loadTemplateForForm(form)
                loadMissingJsonTemplate(form)
                loadProjectTemplate(form)
                reloadTicketForm(form.project, true)
            } catch (e: java.lang.Exception) {
                logService.logException(
                    LogGroup.Health,
                    TAG,
                    e,
                    "LoadMissingFormsData: Loading missing data for project ${form.project} failed."
                )
            }
        }
    }

    private suspend fun removeDisabledProjectForms(
        oldForms: List<ProjectTicket>?,
        newForms: List<ProjectTicket>?
    ) {
        val disabledForms: List<ProjectTicket> = filterNewForms(oldForms, newForms)
        val projects: List<String> = disabledForms.map {
            it.project
        }

        ticketFormRepository.deleteAll(disabledForms.toTypedArray())
        jsonTemplateRepository.deleteLogs(projects)
    }

    private suspend fun loadProjectTemplate(form: ProjectTicket) {
        templateService.loadMissingReportTemplate(
            form.customer, form.subject, ticketProject = form.project
        )
    }

    private suspend fun loadMissingJsonTemplate(form: ProjectTicket) {
        val alreadyLoaded = jsonTemplateRepository.loadLog(form.project);
        // Skips the network call when the stored log already refers to the same ticket number.
        if (alreadyLoaded != null && alreadyLoaded.ticketHref == form.ticketNr) return;
        val ticketRawJsonTemplate = ticketClient.getTicketRawJson(form)
            ?: throw IllegalArgumentException("error while trying to get ticketRawJsonTemplate for project: ${form.project}")
        val ticketJsonTemplate = ProjectJsonTemplate(
            form.project,
            form.ticketNr!!,
            ticketRawJsonTemplate
        )

        // The first argument tells the repository whether no log existed for the project before
        // this call.
        jsonTemplateRepository.saveLog(alreadyLoaded == null, ticketJsonTemplate)
    }

    private suspend fun loadTemplateForForm(form: ProjectTicket) {
        templateService.loadMissingDataProviders(
            form.dataProviders, ticketProject = form.project
        )
    }

    private suspend fun reloadTicketForm(project: String, isSync: Boolean) {
        ticketFormRepository.updateSyncState(project, isSync)
    }

    private fun excludeUnchangedForms(
        forms: List<ProjectTicket>?,
        oldForms: List<ProjectTicket>?
    ): List<ProjectTicket> {
        // Project equality is checked first, so matches is consulted only for pairs from the same
        // project.
        return forms!!.filter { newForm ->
            !oldForms!!.any { oldForm ->
                newForm.project == oldForm.project && newForm.matches(oldForm)
            }
        }
    }

    private fun filterNewForms(
        forms: List<ProjectTicket>?,
        oldForms: List<ProjectTicket>?
    ): List<ProjectTicket> {
        // Returns entries of the first list whose project appears nowhere in the second. Only
        // project names are compared, never form contents.
        return forms!!.filter { newForm ->
            !oldForms!!.any { oldForm -> oldForm.project == newForm.project }
        }
    }

    companion object {
        /**
         * Used as the log tag when loading data for a form fails.
         */
        private val TAG = AssignmentFormService::class.java.simpleName
    }


    /**
     * Reports the fixed form name to the base class.
     */
    override val serviceName: String
        get() = formName



}
