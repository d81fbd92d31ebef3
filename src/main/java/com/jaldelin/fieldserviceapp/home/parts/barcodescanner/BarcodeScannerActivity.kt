/*
 * Hosts the scanner view and wires it to BarcodeScannerPresenter. Text decoded by the view goes to
 * onBarcodeScanned. The presenter's barcode LiveData then triggers returnBarcode, which sets the
 * result and finishes. The presenter's progress drives the view's zoom. The camera runs only
 * between onResume and onPause, and the zoom is saved in onPause.
 */
package com.jaldelin.fieldserviceapp.home.parts.barcodescanner

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.databinding.BarcodeScannerBinding
import com.jaldelin.fieldserviceapp.mvvm.activity.ActivityComponent
import com.jaldelin.fieldserviceapp.mvvm.activity.DefaultDaggerActivity
import com.jaldelin.fieldserviceapp.util.setVisible

/**
 * Scans one barcode and hands it back to the screen that started it for result: the code goes
 * under "barcode" in the bundle extra "activity_bundle_extra_key" with RESULT_OK. The settings
 * button shows or hides the zoom seek bar.
 */
class BarcodeScannerActivity : DefaultDaggerActivity<BarcodeScannerBinding, BarcodeScannerPresenter>() {

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_barcode_scanner

    override fun getVariableId(): Int = 11

    override fun getViewModelClass(): Class<BarcodeScannerPresenter> = BarcodeScannerPresenter::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets LiveData used in the layout's binding expressions follow this activity's lifecycle.
        binding.lifecycleOwner = this
        // The seek bar starts hidden on every creation. The button toggles it from isShown, which
        // is also false while any parent is hidden.
        binding.seekBar.setVisible(false)
        binding.imageButton.setOnClickListener {
            binding.seekBar.setVisible(!binding.seekBar.isShown)
        }
        binding.scannerView.resultHandler = viewModel::onBarcodeScanned
        // A null progress sets zoom 0.
        viewModel.progress.observe(this) { binding.scannerView.zoom = it ?: 0 }
        // A null barcode does nothing; the first non-null value ends the screen through
        // returnBarcode.
        viewModel.barcode.observe(this) { it?.let(::returnBarcode) }
    }

    override fun onResume() {
        super.onResume()
        binding.scannerView.startCamera()
    }

    override fun onPause() {
        // Stopping the camera first means the view drops any later decode. The zoom is saved next,
        // and a new presenter reads it back from the preferences when it is created.
        binding.scannerView.stopCamera()
        viewModel.saveProgress()
        super.onPause()
    }

    private fun returnBarcode(barcode: String) {
        val bundle = Bundle()
        bundle.putString("barcode", barcode)
        val data = Intent()
        data.putExtra("activity_bundle_extra_key", bundle)
        // finish() right after setResult ends the screen on the first accepted code.
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
