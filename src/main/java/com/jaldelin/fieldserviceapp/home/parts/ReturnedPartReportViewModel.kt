/*
 * Reverts a part reported as returned back to the received-by-engineer status through
 * PartsApplicationService.
 */
package com.jaldelin.fieldserviceapp.home.parts

import com.jaldelin.applicationservice.sync.PartsApplicationService
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class ReturnedPartReportViewModel @Inject constructor(private val partsApplicationService: PartsApplicationService) : BaseCoroutineViewModel() {

    /**
     * partId may be null and is passed through unchanged; posIdent is required.
     */
    fun undoReportedPartReturn(partId: Long?, posIdent: Long) = launch {
        partsApplicationService.undoPartStatusToReceivedByEngineer(partId, posIdent)
    }
}
