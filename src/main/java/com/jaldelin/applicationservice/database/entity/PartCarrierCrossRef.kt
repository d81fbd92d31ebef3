package com.jaldelin.applicationservice.database.entity

import com.jaldelin.applicationservice.database.mapping.DbEntity

/**
 * One row of the PartCarrierDb table: links the part with this position ident to the carrier with
 * this id. The pair is the primary key, so a part may name several carriers.
 */
data class PartCarrierCrossRef(
    val posIdent: Long,
    val id: Long
) : DbEntity
