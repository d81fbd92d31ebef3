package com.jaldelin.applicationservice.sync

import androidx.lifecycle.MutableLiveData

class ClearDbDataLiveData : MutableLiveData<ResetDbResult>() {
    /**
     * On every k call, Idle is passed to n first, then super.k runs.
     */
    override fun k() {
        n(ResetDbResult.Idle)
        super.k()
    }
}
