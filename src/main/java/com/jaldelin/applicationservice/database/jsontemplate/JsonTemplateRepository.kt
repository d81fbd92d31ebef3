package com.jaldelin.applicationservice.database.jsontemplate

import app.core.util.dispatch.DispatcherProvider
import app.ticket.template.ProjectJsonTemplate
import com.jaldelin.applicationservice.database.DaoProvider
import com.jaldelin.applicationservice.database.mapping.EntityMapper
import com.jaldelin.applicationservice.database.projecttemplate.JsonTemplateEntity
import kotlinx.coroutines.withContext

/**
 * Repository for managing project JSON templates stored in the database.
 *
 * @param dbService Provider of the database DAOs
 * @param contextProvider DispatcherProvider for dispatches
 * @param modelMapper Entity-to-model mapper for ProjectJsonTemplate objects
 */
class JsonTemplateRepository(
    private val dbService: DaoProvider,
    private val contextProvider: DispatcherProvider,
    private val modelMapper: EntityMapper<JsonTemplateEntity, ProjectJsonTemplate>
) : LogRepository {
    private fun jsonTemplateDao() = dbService.projectJsonTemplateDao

    /**
     * Retrieves the stored JSON template for a specific project.
     *
     * @param project The project ID to look up
     * @return The stored ProjectJsonTemplate, or null if not found
     */
    override suspend fun loadLog(project: String) =
        withContext(contextProvider.io) {
            // The result is null when no row matches the project. The mapper runs only on a found
            // entity.
            jsonTemplateDao().findByProject(project)?.let { modelMapper.toModel(it) }
        }

    /**
     * Deletes all JSON templates for the specified projects.
     *
     * Does nothing when the list is empty.
     *
     * @param projects List of project IDs to delete templates for
     */
    override suspend fun deleteLogs(projects: List<String>) {
        // An empty list returns at once, so no dispatcher switch or DAO call happens.
        if (projects.isEmpty()) return
        return withContext(contextProvider.io) {
            jsonTemplateDao().deleteByProjects(projects)
        }
    }

    /**
     * Saves a JSON template, inserting it when [insert] is set and updating it otherwise.
     *
     * @param template The ProjectJsonTemplate to save
     */
    override suspend fun saveLog(insert: Boolean, template: ProjectJsonTemplate) {
        withContext(contextProvider.io) {
            // Mapping runs inside the io context, together with the write.
            val entity = modelMapper.toEntity(template)
            // The caller chooses insert or update. No existence check is made here, so inserting
            // an existing template or updating a missing one is left to the DAO's own behaviour.
            if (insert) {
                jsonTemplateDao().insertAndReturnId(entity)
            } else {
                jsonTemplateDao().update(entity)
            }
        }
    }
}
