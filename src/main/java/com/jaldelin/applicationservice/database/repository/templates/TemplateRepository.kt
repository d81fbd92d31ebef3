/*
 * Persists and looks up Template reports through a TemplateDao, mapping between Template and
 * TemplateDb with the EntityMapper. Every call runs on the io dispatcher, and saving chooses
 * between update and insert by first checking whether a row exists.
 */
package com.jaldelin.applicationservice.database.repository.templates

import app.core.util.dispatch.DispatcherProvider
import com.jaldelin.applicationservice.database.DaoProvider
import com.jaldelin.applicationservice.database.mapping.EntityMapper
import com.jaldelin.applicationservice.database.template.TemplateDao
import com.jaldelin.applicationservice.database.template.TemplateDb
import com.jaldelin.applicationservice.domain.reporting.Template
import kotlinx.coroutines.withContext

class TemplateRepository(
    private val database: DaoProvider,
    private val mapper: EntityMapper<TemplateDb, Template>,
    private val contextProvider: DispatcherProvider
) : ReportDao {

    private val templateDao: TemplateDao
        get() = database.getTemplateDao()

    override suspend fun hasReport(id: String): Boolean = withContext(contextProvider.io) {
        // A count of zero means no row is stored for this id.
        templateDao.count(id) != 0
    }

    override suspend fun getReport(endpoint: String): Template? = withContext(contextProvider.io) {
        // Returns null without calling the mapper when no row matches.
        templateDao.findById(endpoint)?.let(mapper::toModel)
    }

    override suspend fun saveReport(template: Template) {
        withContext(contextProvider.io) {
            // Existence is keyed by template.uri. The nested withContext call targets the same io
            // dispatcher.
            val recordExists = hasReport(template.uri)
            val templateDb = mapper.toEntity(template)

            if (recordExists) {
                templateDao.update(templateDb)
            } else {
                // The returned id is not used.
                templateDao.insertAndReturnId(templateDb)
            }
        }
    }
}
