/*
 * Pairs a possibly null carrier with a possibly null list of part return infos, for use as the
 * combiner behind the view model's carrierPartsPair.
 */
package com.jaldelin.fieldserviceapp.home.parts.management.partreturn

import com.jaldelin.applicationservice.domain.part.configuration.Carrier
import com.jaldelin.fieldserviceapp.home.parts.management.PartReturnInfo

object CarrierPartsPairFn : (Carrier?, List<PartReturnInfo>?) -> Pair<Carrier?, List<PartReturnInfo>?> {
    override fun invoke(carrier: Carrier?, partReturnInfos: List<PartReturnInfo>?) = carrier to partReturnInfos
}
