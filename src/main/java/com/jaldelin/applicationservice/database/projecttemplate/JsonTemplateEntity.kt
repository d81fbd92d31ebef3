package com.jaldelin.applicationservice.database.projecttemplate

import com.jaldelin.applicationservice.database.mapping.DbEntity

/**
 * Row of the ProjectJsonTemplate table: the raw ticket JSON template of one project, kept as text.
 */
data class JsonTemplateEntity(
    val project: String,
    val ticketHref: String,
    val rawJson: String
) : DbEntity
