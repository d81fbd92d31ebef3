package com.jaldelin.fieldserviceapp.home.parts.barcodescanner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Stand-in for the camera barcode scanner view (a ZXing camera preview): no camera is opened here.
 * The screen hands it a result handler and starts and stops it with its own lifecycle; a decoded
 * text given to onBarcodeScanned goes to that handler, and the zoom level is kept for the preview.
 */
class FSAZXwingScannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var resultHandler: ((String) -> Unit)? = null

    var zoom: Int = 0

    var isScanning: Boolean = false
        private set

    fun startCamera() {
        isScanning = true
    }

    fun stopCamera() {
        isScanning = false
    }

    /**
     * A code decoded while the scanner is stopped is dropped.
     */
    fun onBarcodeScanned(text: String) {
        if (isScanning) {
            resultHandler?.invoke(text)
        }
    }
}
