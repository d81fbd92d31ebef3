/*
 * Records a part as not received, together with a reason. initialize reads the assignment and
 * position ids from the bundle. setReason updates messageData, and reasonAllowed follows from it.
 * markPartAsNotReceived calls confirmPart with false. It does nothing if initialize has not
 * supplied posIdent.
 */
package com.jaldelin.fieldserviceapp.home.parts

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.core.util.LiveDataUtilsKt.distinctUntilChangedBy
import com.jaldelin.applicationservice.database.logmapping.LogEntryType
import com.jaldelin.applicationservice.sync.LogGroup
import com.jaldelin.applicationservice.sync.PartsApplicationService
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class NotConfirmedPartViewModel @Inject constructor(
        private val partService: PartsApplicationService) : BaseCoroutineViewModel() {

    private var assignmentId: Long? = null
    private var posIdent: Long? = null

    /**
     * Starts at Undefined, so a reason is always present. reasonAllowed is true only for values
     * listed by UnconfirmedReason.getReasons().
     */
    private val messageData = MutableLiveData<String>().apply { value = UnconfirmedReason.Undefined.label }
    /**
     * Emits true only when the current reason is one of the labels in
     * UnconfirmedReason.getReasons(). The comparator passes only changes of the boolean, not every
     * new reason.
     */
    val reasonAllowed: LiveData<Boolean> = distinctUntilChangedBy(messageData.map { reason ->
        UnconfirmedReason.getReasons().map { it.label }.contains(reason)
    }) { old, new -> old != new }

    override fun initialize(bundle: Bundle?) {
        super.initialize(bundle)
        // With a non-null bundle, Bundle.getLong gives 0 for a missing key, so these fields stay
        // null only when the bundle itself is null.
        assignmentId = bundle?.getLong("assignmentId")
        posIdent = bundle?.getLong("posIdent")
    }

    fun markPartAsNotReceived() {
        val posIdent = posIdent ?: return
        val reason = messageData.value ?: return
        logService.writeLog(LogEntryType.LogLevel.Debug, LogGroup.Domain, NotConfirmedPartViewModel::class.java.simpleName, "action on part has been performed - erhalten: false")
        scope.launch { partService.confirmPart(false, assignmentId, posIdent, reason) }
    }

    fun setReason(reason: String) {
        messageData.value = reason
    }
}
