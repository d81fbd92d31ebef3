package com.jaldelin.applicationservice.http.responses.vanstock

import app.spare.Spare

/**
 * The van stock answer, read by VanStockResponseDeserializer from a bare JSON array (no
 * envelope): one Spare per entry.
 */
data class VanStockResponse(
    val spare: List<Spare>
)
