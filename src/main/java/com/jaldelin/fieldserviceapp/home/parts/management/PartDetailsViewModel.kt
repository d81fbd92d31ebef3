/*
 * Loads one part from the values in the screen's arguments and publishes it as live data. Once
 * that part is loaded, it can revert the part's status to sent to engineer.
 */
package com.jaldelin.fieldserviceapp.home.parts.management

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.part.model.Part2
import com.jaldelin.applicationservice.sync.PartsApplicationService
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class PartDetailsViewModel @Inject constructor(
	private val partService: PartsApplicationService,
) : BaseCoroutineViewModel() {

	private val partDetails = MutableLiveData<Part2>()

	val partDetailsLiveData: LiveData<Part2>
		get() = partDetails

	override fun initialize(args: Bundle?) {
		super.initialize(args)
		args ?: return

		// Bundle.getLong returns 0 for a missing key, and that 0 is still passed to findPart.
		val posIdent = args.getLong("posIdent")
		val assignmentId = args.getLong("assignmentId")
		launch {
			val part = partService.findPart(assignmentId, posIdent) ?: return@launch
			partDetails.postValue(part)
		}
	}

	fun undoReceivedPart() = launch {
		// postValue delivers asynchronously, so a call made before the load completes finds no
		// part and does nothing.
		val part = partDetails.value ?: return@launch
		partService.undoPartStatusToSentToEngineer(part.ticketId, part.positionIdent)
	}
}
