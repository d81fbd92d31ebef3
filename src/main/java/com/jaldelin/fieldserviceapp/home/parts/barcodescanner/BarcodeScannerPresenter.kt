package com.jaldelin.fieldserviceapp.home.parts.barcodescanner

import androidx.lifecycle.MutableLiveData
import app.core.data.prefs.SharedPreferencesStore
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel
import javax.inject.Inject

/**
 * View model of the barcode scanner screen: the zoom level the seek bar shows, kept in the
 * preferences so the next scan starts at the same level, and the scanned code.
 */
class BarcodeScannerPresenter @Inject constructor(
    private val sharedPrefs: SharedPreferencesStore,
) : BaseCoroutineViewModel() {

    val progress = MutableLiveData<Int>().apply { value = sharedPrefs.getInt(ZOOM_KEY) ?: 0 }

    val barcode = MutableLiveData<String>()

    fun saveProgress() {
        sharedPrefs.putInt(ZOOM_KEY, progress.value ?: 0)
    }

    /**
     * Blank results are ignored, so the screen stays open for another try.
     */
    fun onBarcodeScanned(text: String) {
        if (text.isNotBlank()) {
            barcode.value = text
        }
    }

    companion object {
        private const val ZOOM_KEY = "barcode_scanner_zoom"
    }
}
