package com.jaldelin.fieldserviceapp.home.parts.management.partreturn

import com.jaldelin.applicationservice.domain.part.configuration.Carrier

/**
 * Returns the first carrier whose name equals the name. Null if the list is null or nothing
 * matches.
 */
object FindCarrierByName : (String?, List<Carrier>?) -> Carrier? {
    override fun invoke(
        carrierName: String?, carriers: List<Carrier>?
    ) = carriers?.find { c -> c.name == carrierName }
}
