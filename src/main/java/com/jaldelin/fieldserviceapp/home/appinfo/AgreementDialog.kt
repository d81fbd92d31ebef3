package com.jaldelin.fieldserviceapp.home.appinfo

import android.view.View
import com.jaldelin.fieldserviceapp.BR
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.databinding.HomeItemBinding
import com.jaldelin.fieldserviceapp.injection.BaseDialogFragment
import com.jaldelin.fieldserviceapp.injection.dialog.DialogComponent

/**
 * The user agreement, which the main screen asks while none is accepted (MainViewModel's
 * agreement flag). It cannot be cancelled; the button takes it once the box is ticked and stores
 * the app info of the installed version with the agreement accepted. Left unanswered, it is asked
 * again at the next start.
 */
class AgreementDialog : BaseDialogFragment<HomeItemBinding, AppInfoViewModel>() {

    override fun getLayoutId(): Int = R.layout.dialog_agreement

    /** The layout binds no variable. */
    override fun getVariableId(): Int = BR._all

    override fun getViewModelClass(): Class<AppInfoViewModel> = AppInfoViewModel::class.java

    override fun inject(component: DialogComponent) {
        component.injectAgreementDialog(this)
    }

    override fun setupView(view: View) {
        super.setupView(view)
        isCancelable = false
        binding.actionButton.isEnabled = false
        binding.checkBox.setOnCheckedChangeListener { _, checked -> binding.actionButton.isEnabled = checked }
        binding.actionButton.setOnClickListener {
            val context = requireContext()
            viewModel.acceptAgreement(context.packageManager.getPackageInfo(context.packageName, 0).versionName)
            dismiss()
        }
    }
}
