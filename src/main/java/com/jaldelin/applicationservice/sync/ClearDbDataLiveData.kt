package com.jaldelin.applicationservice.sync

import androidx.lifecycle.MutableLiveData

class ClearDbDataLiveData : MutableLiveData<ResetDbResult>() {
    /**
     * On every onInactive call, Idle is passed to setValue first, then super.onInactive runs.
     */
    override fun onInactive() {
        setValue(ResetDbResult.Idle)
        super.onInactive()
    }
}
