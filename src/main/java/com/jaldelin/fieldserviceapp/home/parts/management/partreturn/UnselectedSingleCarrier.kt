/*
 * True when no carrier is selected and the list, null included, does not hold exactly one carrier.
 */
package com.jaldelin.fieldserviceapp.home.parts.management.partreturn

import com.jaldelin.applicationservice.domain.part.configuration.Carrier

object UnselectedSingleCarrier : (Carrier?, List<Carrier>?) -> Boolean {
    override fun invoke(
        selectedCarrier: Carrier?, allCarriers: List<Carrier>?
    ) = selectedCarrier == null && allCarriers?.size != 1
}
