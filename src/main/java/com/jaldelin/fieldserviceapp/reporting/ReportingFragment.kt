/*
 * Hosts the ticket reporting screen: a RecyclerView of parts, notes and billing items fed by
 * ReportingViewModel, whose LiveData drives dialogs, navigation and list updates. onViewCreated
 * must build the adapter before the observers attach, because the list observer writes into it.
 * Adapter callbacks either go straight to the view model or launch pickers, the camera, the
 * barcode scanner or sign-off with a request code. onActivityResult then routes each successful
 * result back to the view model by that same code. The view model's subtitle is watched through a
 * data-binding callback to refresh the host title, and that callback is removed when the view is
 * destroyed.
 */
package com.jaldelin.fieldserviceapp.reporting

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.databinding.Observable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ticket.ProjectTicket2
import app.ticket.UploadStatus
import app.ticket.billing.BillingException
import app.permission.requestPermissions
import app.permission.requestWriteStorage
import app.core.util.TicketNoteFilesKt
import com.jaldelin.applicationservice.domain.part.configuration.Carrier
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.di.BaseMainFragment
import com.jaldelin.fieldserviceapp.databinding.RecyclerListBinding
import com.jaldelin.fieldserviceapp.dialog.Dialogs
import com.jaldelin.fieldserviceapp.home.MainActivity
import com.jaldelin.fieldserviceapp.home.overview.HomeOverviewFragment
import com.jaldelin.fieldserviceapp.home.parts.barcodescanner.BarcodeScannerActivity
import com.jaldelin.fieldserviceapp.home.parts.management.PartManagementFragment
import com.jaldelin.fieldserviceapp.home.ticketdetails.AttachmentPicker
import com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model.AttachmentType
import com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model.NoteItem
import com.jaldelin.fieldserviceapp.reporting.component.DaggerReportingComponent
import com.jaldelin.fieldserviceapp.reporting.component.ReportingComponent
import com.jaldelin.fieldserviceapp.reporting.model.ReportingState
import com.jaldelin.fieldserviceapp.signoff.SignOffReportingActivity
import com.jaldelin.fieldserviceapp.util.PopupUtils
import com.jaldelin.fieldserviceapp.util.clearRootFocus
import com.jaldelin.fieldserviceapp.util.notifications.NotificationMessage
import com.jaldelin.fieldserviceapp.util.notifications.NotificationType
import com.jaldelin.fieldserviceapp.util.reobserve
import com.jaldelin.presentation.base.BaseActivity
import com.jaldelin.presentation.component.LifecycleComponent
import org.greenrobot.eventbus.EventBus

class ReportingFragment : BaseMainFragment<RecyclerListBinding, ReportingViewModel, ReportingComponent>() {

    /**
     * Shows each pending dialog state once. isVisible works as a handled flag: states already
     * marked true are skipped, so a state delivered again does not reopen a dialog the user has
     * dismissed.
     */
    private val dialogObserver: Observer<ReportingState?> by lazy {
        Observer { dialogType ->
            if (dialogType != null && !dialogType.isVisible) {
                when (dialogType) {
                    is ReportingState.ResIdState -> {
                        // Any dismissal of the OK dialog marks the state handled.
                        Dialogs.showOkDialog(requireContext(), dialogType.resId)
                            .setOnDismissListener {
                                dialogType.isVisible = true
                            }
                    }
                    is ReportingState.PositionState -> {
                        // The state's position is the message to confirm. The positive button
                        // leaves the screen and leaves isVisible false. Only the negative button
                        // marks the state as handled.
                        Dialogs.showResourceDialog(requireContext(), R.string.alert_dialog_title_attention, dialogType.position,
                            R.string.alert_dialog_yes_button, R.string.alert_dialog_no_button, {
                            dismissAndGoBack()
                        }, {
                            dialogType.isVisible = true
                        })
                    }
                }
            }
        }
    }

    /**
     * A submitted ticket opens sign-off; a created (quick report) ticket, already queued, goes back
     * to the list of pending tickets.
     */
    private val signOffObserver: Observer<Any?> by lazy {
        // Only a ProjectTicket2 value goes back. Any other emitted value, null included, opens
        // sign-off.
        Observer { if (it is ProjectTicket2) (activity as? BaseActivity<*, *, *>)?.navigateBack() else openSignOffReporting() }
    }

    private val interruptWarningObserver: Observer<Boolean?> by lazy {
        // Null and false show nothing; only true opens the warning, and its button navigates back.
        Observer { showInterruptWarning ->
            if (showInterruptWarning == true) {
                Dialogs.showOptionalDialog(requireContext(), R.string.alert_dialog_title, R.string.interrupt_reporting_ticket_warning, R.string.ok, false) {
                    (activity as? BaseActivity<*, *, *>)?.navigateBack()
                }
            }
        }
    }

    private val fileTooBigObserver: Observer<String?> by lazy {
        // A null message is ignored; a non-null string becomes the dialog body as-is.
        Observer { files ->
            files?.let {
                Dialogs.showMessageDialog(
                    requireContext(),
                    R.string.ticketDetailsOverviewFragment_dialog_file_too_big_title,
                    files
                )
            }
        }
    }

    private lateinit var groupAdapter: PartsAdapter

    private val imageChooserErrorObserver: Observer<Boolean?> by lazy {
        // The emitted value is ignored, so every emission, even false or null, posts an error
        // notification through the EventBus.
        Observer {
            EventBus.getDefault().post(
                NotificationMessage(
                    R.string.notification_note_image_chooser_error,
                    NotificationType.ERROR
                )
            )
        }
    }

    private val groupListObserver: Observer<List<Any>?> by lazy {
        // Null lists are ignored. groupAdapter is lateinit, so this would throw if it ran before
        // setupGroupAdapter.
        Observer { list -> list?.let { groupAdapter.setData(it) } }
    }

    // data binding variable id
    override fun getBindingVariable() = 57

    override fun getLayoutId() = R.layout.fragment_reporting

    override fun getViewModelClass() = ReportingViewModel::class.java

    override fun createComponent(presentationComponent: LifecycleComponent): ReportingComponent =
        DaggerReportingComponent.builder()
            .applicationComponent(appComponent)
            .presentationComponent(presentationComponent)
            .build()

    override fun inject(component: ReportingComponent?) {
        component?.inject(this)
    }

    /**
     * Runs on any property change of viewModel.subtitle and refreshes the host title. The work is
     * posted to the UI thread because the change may come from another thread.
     */
    private val bindingCallback = object :
        Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // requireActivity throws if the fragment is detached, which is why onDestroyView
            // removes this callback.
            requireActivity().runOnUiThread {
                updateMainActivityTitle()
            }
        }
    }

    override fun getNavigationItemId(): Int {
        // A missing key defaults to 1 and selects the active ticket item. With null arguments,
        // getInt is never called and null == 1 is false, so the archive item is chosen.
        return if (arguments?.getInt("OriginKey", 1) == 1) {
            R.id.nav_active_ticket
        } else {
            R.id.nav_archive
        }
    }

    override fun getToolbarTitle(): String = getString(viewModel.titleResId)

    /**
     * May return null when the view model has no subtitle set.
     */
    override fun getToolbarSubtitle(): String? = viewModel.subtitle.get()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // 9999 is started by openFilePicker and 9998 by openImagePicker. Each returned URI
                // is passed on one at a time.
                9999 -> TicketNoteFilesKt.pickedUris(data).forEach(viewModel::addImage)

                9998 -> TicketNoteFilesKt.pickedUris(data).forEach(viewModel::uploadPhoto)

                9997 -> {
                    // 9997 is started by openCamera. The result carries no path, so the view model
                    // relies on the path stored by setPhotoPath before launch.
                    viewModel.onPhotoTaken()
                }

                1234 -> {
                    // 1234 is the barcode scanner. The scanned text sits under "barcode" inside a
                    // nested bundle, and a missing bundle or key leaves the pending note
                    // unchanged.
                    val bundle = data?.getBundleExtra("activity_bundle_extra_key")
                    val input = bundle?.getString("barcode")
                    input?.let {
                        viewModel.setPendingNote(it)
                    }

                    // Clears the callback stored by openBarcodeScanner once a successful scan
                    // result has been handled.
                    viewModel.setCallback(null)
                }

                1000 -> {
                    (activity as? BaseActivity<*, *, *>)?.navigateToFragment(HomeOverviewFragment::class.java)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Removed before super so the subtitle callback cannot fire for a destroyed view.
        viewModel.subtitle.removeOnPropertyChangedCallback(bindingCallback)

        super.onDestroyView()
    }

    override fun onPause() {
        // The host's CNI copy is changed only when this screen is in report mode; onResume
        // sets it and onPause clears it.
        if (viewModel.isReportMode()) {
            (activity as? MainActivity)?.setCniCopyVisible(false)
        }

        super.onPause()
    }

    override fun onResume() {
        if (viewModel.isReportMode()) {
            (activity as? MainActivity)?.setCniCopyVisible(true)
        }

        super.onResume()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // Must come before observeViewModel, since groupListObserver writes into groupAdapter.
        setupGroupAdapter()
        observeViewModel()

        // Added in onViewCreated and removed in onDestroyView, so each created view registers the
        // callback once.
        viewModel.subtitle.addOnPropertyChangedCallback(bindingCallback)
    }

    private fun observeViewModel() {
        // Observers are lazy properties, so the same instances are reused every time the view is
        // recreated.
        with(viewModel) {
            submitEvent.reobserve(this@ReportingFragment, signOffObserver)
            imageChooserError.reobserve(this@ReportingFragment, imageChooserErrorObserver)
            getListItemsLive().reobserve(this@ReportingFragment, groupListObserver)
            dialogState.reobserve(this@ReportingFragment, dialogObserver)
            interruptWarning.reobserve(this@ReportingFragment, interruptWarningObserver)
            fileTooBigMessage.reobserve(this@ReportingFragment, fileTooBigObserver)
        }
    }

    private fun setupGroupAdapter() {
        // The arguments follow the constructor of PartsAdapter, a Java class.
        groupAdapter = PartsAdapter(
            viewModel::addItem,
            viewModel::removeItem,
            {
                // Supplies the current part items when the adapter asks, rather than a copy taken
                // at construction.
                viewModel.partItems.get()
            },
            viewModel::updatePart,
            ::openConfigurationProjects,
            ::openBarcodeScanner,
            ::onNoteItemClicked,
            ::submitPart,
            ::submitReport,
            {
                // Scrolls the list back to the top on request.
                binding.itemRecyclerView.smoothScrollToPosition(0)
            },
            { view ->
                PopupUtils.showMenuFromResource(view, R.menu.ticket_note_popup, createMenuItemClickListener())
            },
            viewModel::setTheAnswer
        )

        with(binding.itemRecyclerView) {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            adapter = groupAdapter
        }
    }

    private fun submitReport() {
        // Focus is cleared from the list before the view model handles the submit.
        binding.itemRecyclerView.clearRootFocus()
        viewModel.onSubmitClicked()
    }

    private fun dismissAndGoBack() {
        // Tells the view model to set the re-evaluate job before leaving the screen.
        viewModel.setReEvaluateJob()
        (activity as? BaseActivity<*, *, *>)?.navigateBack()
    }

    private fun openSignOffReporting() {
        val bundle = Bundle().apply {
            putLong("ticket_id_argument", viewModel.ticketId)
        }

        // Request code 1000 pairs with the sign-off branch in onActivityResult.
        launchActivityKeepInStack(SignOffReportingActivity::class.java, 1000, bundle)
    }

    private fun openConfigurationProjects(configurations: List<Carrier>) {
        val bundle = Bundle()
        // The carriers go across as a parcelable array, and the flag tells PartManagementFragment
        // it was opened from reporting.
        bundle.putParcelableArray("configuration_project", configurations.toTypedArray())
        bundle.putBoolean("opened_from_ticket_reporting_flow", true)

        navigateTo(PartManagementFragment::class.java, bundle)
    }

    private fun openBarcodeScanner(target: TextCallback) {
        // The target is kept in the view model because the scan result comes back later through
        // onActivityResult under 1234.
        viewModel.setCallback(target)
        launchActivityKeepInStack(BarcodeScannerActivity::class.java, 1234, null)
    }

    private fun submitPart(exception: BillingException) {
        // Submitting a part here means deleting the given billing exception through the view
        // model.
        viewModel.deleteBillingException(exception)
    }

    private fun onNoteItemClicked(note: NoteItem) {
        when (note.state) {
            // A remote note is downloaded only after write-storage permission is granted.
            UploadStatus.REMOTE -> context?.let {
                requestWriteStorage(it.applicationContext, onSuccess = {
                    viewModel.downloadAttachment(note.noteId)
                })
            }

            // A note still downloading only shows a toast, so the download cannot be started
            // twice.
            UploadStatus.DOWNLOADING -> {
                Toast.makeText(requireContext(), getString(R.string.download_in_progress_warning), Toast.LENGTH_SHORT)
                    .show()
            }

            else -> {
                // The note dialog is shown only while the fragment is at least STARTED. Committing
                // a dialog after the state is saved would throw.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    AttachmentPicker.showNoteDialog(childFragmentManager, note, viewModel.ticketId)
                }
            }
        }
    }

    private fun openFilePicker() {
        context?.let {
            // The picker opens only after write-storage permission is granted.
            requestWriteStorage(it.applicationContext, onSuccess = {
                Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "*/*"
                    putExtra(Intent.EXTRA_MIME_TYPES, AttachmentType.nonImageMimeTypes)
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                }.let { intent ->
                    startActivityForResult(intent, 9999)
                }
            })
        }
    }

    private fun openImagePicker() {
        context?.let {
            requestWriteStorage(it.applicationContext, onSuccess = {
                Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "*/*"
                    // The same picker as openFilePicker, but limited to image MIME types and
                    // answered under 9998.
                    putExtra(Intent.EXTRA_MIME_TYPES, AttachmentType.imageMimeTypes)
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                }.let { intent ->
                    startActivityForResult(intent, 9998)
                }
            })
        }
    }

    private fun openCamera() {
        context?.let {
            // Both camera and write-storage permission must be granted. The explanation string is
            // used for the rationale.
            requestPermissions(
                applicationContext = it.applicationContext,
                onSuccess = {
                    val (photoPath, captureIntent) = AttachmentPicker.createCaptureIntent(requireContext())
                    viewModel.setPhotoPath(photoPath)

                    startActivityForResult(captureIntent, 9997)
                },
                permissions = arrayOf(
                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                explanationResId = R.string.ticketDetailsOverviewFragment_permission_rationale_msg
            )
        }
    }

    private fun createMenuItemClickListener() = PopupMenu.OnMenuItemClickListener {
        onNoteMenuItemClicked(it)
    }

    private fun onNoteMenuItemClicked(item: MenuItem) =
        when (item.itemId) {
            R.id.note_text_note -> {
                // Opens the note dialog with a fresh NoteItem and isStock = false, so the dialog
                // creates a new text note.
                AttachmentPicker.showNoteDialog(
                    childFragmentManager, NoteItem(), viewModel.ticketId, isStock = false
                )
                true
            }

            R.id.note_camera -> {
                openCamera()
                true
            }

            R.id.note_file -> {
                openFilePicker()
                true
            }

            R.id.note_gallery -> {
                openImagePicker()
                true
            }

            else -> {
                false
            }
        }

    companion object
}
