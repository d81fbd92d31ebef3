/*
 * A contact form: the user picks a feedback type, writes text, attaches documents and sends.
 * Picked files exist only as AttachmentItems in attachmentAdapter, and getPickedFiles reads them
 * back as Uris, both for sending and for saved state, which onCreate restores. Attaching goes
 * through a write-storage permission request and an ACTION_OPEN_DOCUMENT picker, then
 * onActivityResult, then addFiles. Three lazily built observers react to the view model: a
 * system-info list builds the email body, an attachment notice shows an error dialog, and a send
 * result clears the attachments and shows a toast.
 */
package com.jaldelin.fieldserviceapp.contactus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.ContactUsFragmentBinding;
import com.jaldelin.fieldserviceapp.dialog.Dialogs;
import com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model.AttachmentType;
import com.jaldelin.fieldserviceapp.di.BaseFragmentWithViewCache;
import com.jaldelin.fieldserviceapp.di.FragmentComponent;
import com.jaldelin.fieldserviceapp.util.LiveDataExtensionsKt;
import com.jaldelin.fieldserviceapp.util.ViewExtensionsKt;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

import app.deviceinfo.SystemInfoItem;
import app.permission.PermissionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ContactUsFragment extends BaseFragmentWithViewCache<ContactUsFragmentBinding, ContactUsViewModel> {
    public static final Companion Companion = new Companion();
    private final GroupAdapter<GroupieViewHolder> attachmentAdapter = new GroupAdapter<>();
    /**
     * Ignores null lists. Otherwise it asks the view model to build the system-info body using the
     * current context.
     */
    private final Lazy filesObserver = LazyKt.lazy(() -> (Observer<List<SystemInfoItem>>) list -> {
        if (list != null) {
            ContactUsViewModel contactUsViewModel = (ContactUsViewModel) getViewModel(ContactUsFragment.this);
            Context requireContext = ContactUsFragment.this.requireContext();
            contactUsViewModel.buildSystemInfoBody(list, requireContext);
        }
    });
    private final Lazy errorObserver = LazyKt.lazy(() -> (Observer<String>) s -> {
        // Only non-blank text shows the dialog, so null or whitespace-only notices are ignored.
        // The text fills the placeholder in notification_file_to_large.
        if (s != null ? !StringsKt.isBlank(s) : false) {
            String string = ContactUsFragment.this.requireContext().getResources().getString(R.string.notification_file_to_large, s);
            Context requireContext = ContactUsFragment.this.requireContext();
            Dialogs.showMessageDialog(requireContext, R.string.alert_dialog_title_error, string);
        }
    });
    /**
     * Attachments are cleared after any send result, successful or not. The toast appears only
     * while the fragment still has a context.
     */
    private final Lazy sendResultObserver = LazyKt.lazy(() -> (Observer<Boolean>) successful -> {
        getAdapter(this).clear();

        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, successful.booleanValue() ? R.string.msg_contact_us_email_success : R.string.msg_contact_us_email_failure, Toast.LENGTH_LONG).show();
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact_us;
    }

    @Override
    protected int getBindingVariable() {
        return 15;
    }

    @Override
    public Class<ContactUsViewModel> getViewModelClass() {
        return ContactUsViewModel.class;
    }

    @Override
    public void inject(FragmentComponent component) {
        if (component != null) {
            component.inject(this);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);

        observeViewModel();

        EditText editText = binding.contactUsFeedbackEt;
        ViewExtensionsKt.enableScrollInScrollView(editText, 5);

        // Spinner entries come from contact_us_feedback_types, shown with the platform's simple
        // dropdown row layout.
        binding.feedbackSpinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.contact_us_feedback_types)));

        binding.pickFilesButton.setOnClickListener(view -> onAttachClick(this, view));

        binding.sendButton.setOnClickListener(view -> onSubmitClick(this, view));

        // Each selection passes its zero-based position to setReportType. The order of
        // contact_us_feedback_types therefore decides which report type each entry means.
        binding.feedbackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
                ((ContactUsViewModel) ContactUsFragment.getViewModel(ContactUsFragment.this)).setReportType(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        RecyclerView recyclerView = binding.pickedFilesList;
        // A size hint telling the RecyclerView that adapter changes do not alter its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(attachmentAdapter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The key is written only when something is attached. With no attachments it is absent,
        // and onCreate skips the restore.
        if (!getPickedFiles().isEmpty()) {
            // getPickedFiles builds an ArrayList, so this cast holds.
            outState.putParcelableArrayList("picked_files", (ArrayList) getPickedFiles());
        }
    }

    @Override
    public void onDestroyView() {
        // The adapter is a field that outlives the view, so it is detached before super tears the
        // view down.
        binding.pickedFilesList.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // Leaves the activity window in adjust-resize mode for the screens that follow.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }

        super.onDestroy();

        clearViewCache();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the items in onCreate, before any view exists. The adapter field holds them
        // until onViewCreated attaches it to the list.
        if (savedInstanceState != null) {
            if (savedInstanceState.get("picked_files") != null) {
                ArrayList files = savedInstanceState.getParcelableArrayList("picked_files");
                if (files != null) {
                    addFiles(files);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 9996 is the request code of the document picker started in openFilePicker
        if (resultCode == Activity.RESULT_OK && requestCode == 9996 && data != null) {
            // Each string from extractAttachments is parsed into a Uri and appended after the
            // existing items. For example, picking three documents adds three AttachmentItems.
            Iterable<String> picks = viewModel.extractAttachments(data);

            // collectionSizeOrDefault returns the size when picks is a Collection and 10
            // otherwise, and that number only sets the initial capacity.
            List<Uri> uris = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(picks, 10));

            for (String pick : picks) {
                uris.add(Uri.parse(pick));
            }

            addFiles(uris);
        }
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public static final class Companion {
        private Companion() {
        }
    }

    public static final GroupAdapter<GroupieViewHolder> getAdapter(ContactUsFragment contactUsFragment) {
        return contactUsFragment.attachmentAdapter;
    }

    public static final ViewModel getViewModel(ContactUsFragment contactUsFragment) {
        return contactUsFragment.viewModel;
    }

    /**
     * Called from each item's delete callback to remove that one item.
     */
    public static final void removeFile(ContactUsFragment contactUsFragment, AttachmentItem attachmentItem) {
        contactUsFragment.removeAdapterItem(attachmentItem);
    }

    private final Observer<List<SystemInfoItem>> getFilesObserver() {
        return (Observer<List<SystemInfoItem>>) filesObserver.getValue();
    }

    private final Observer<String> getErrorObserver() {
        return (Observer<String>) errorObserver.getValue();
    }

    private final Observer<Boolean> getSendResultObserver() {
        return (Observer<Boolean>) sendResultObserver.getValue();
    }

    private final void removeAdapterItem(AttachmentItem item) {
        attachmentAdapter.remove(item);
    }

    /**
     * The application context is handed to the permission request. The lambda given to it builds
     * and starts the picker.
     */
    private final void openFilePicker(Context context) {
        Context applicationContext = context.getApplicationContext();

        // The third parameter is left at its default value, null
        PermissionsKt.requestWriteStorage(applicationContext, () -> {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // The wildcard type together with EXTRA_MIME_TYPES limits the choice to the types
            // listed in AttachmentType. EXTRA_ALLOW_MULTIPLE lets several documents come back in
            // one result.
            intent.setType("*/*");

            intent.putExtra(Intent.EXTRA_MIME_TYPES, AttachmentType.Companion.getAllMimeTypes());

            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The request code must match the one checked in onActivityResult; otherwise the
            // picked documents are ignored.
            startActivityForResult(intent, 9996);

            return Unit.INSTANCE;
        }, null);
    }

    /**
     * Items are read in adapter order. The cast relies on addFiles being the only place that adds
     * items, and it adds only AttachmentItems.
     */
    private final List<Uri> getPickedFiles() {
        List<Uri> files = new ArrayList<>();

        int itemCount = attachmentAdapter.getItemCount();
        for (int index = 0; index < itemCount; index++) {
            final AttachmentItem attachmentItem = (AttachmentItem) attachmentAdapter.getItem(index);

            files.add(attachmentItem.getUri());
        }

        return files;
    }

    private final void observeViewModel() {
        // System info is observed with the view's lifecycle owner because this method runs on each
        // onViewCreated. The notice and send-result streams use the fragment itself as owner.
        LiveDataExtensionsKt.reobserve(viewModel.loadSystemInfo(), getViewLifecycleOwner(), getFilesObserver());

        LiveDataExtensionsKt.reobserve(viewModel.getAttachmentNotice(), this, getErrorObserver());

        LiveDataExtensionsKt.reobserve(viewModel.getSendResultLiveData(), this, getSendResultObserver());
    }

    /**
     * Each Uri gets its own item and its own delete callback, so a Uri picked twice becomes two
     * separately removable rows. An empty list adds nothing.
     */
    private final void addFiles(List<? extends Uri> files) {
        Collection<AttachmentItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(files, 10));

        for (Uri uri : files) {
            items.add(new AttachmentItem(uri, item -> {
                ContactUsFragment.removeFile(ContactUsFragment.this, item);
                return Unit.INSTANCE;
            }));
        }

        attachmentAdapter.addAll(items);
    }

    /**
     * When the fragment has no context, the picker is not opened.
     */
    private static final void onAttachClick(ContactUsFragment contactUsFragment, View view) {
        Context context = contactUsFragment.getContext();
        if (context != null) {
            contactUsFragment.openFilePicker(context);
        }
    }

    /**
     * Sends the attachment Uris as strings in adapter order, or an empty list when nothing is
     * attached. Clearing the attachments happens later, in sendResultObserver.
     */
    private static final void onSubmitClick(ContactUsFragment contactUsFragment, View view) {
        ContactUsViewModel viewModel = contactUsFragment.viewModel;
        List<Uri> pickedFiles = contactUsFragment.getPickedFiles();
        ArrayList<String> paths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pickedFiles, 10));
        for (Uri uri : pickedFiles) {
            paths.add(uri.toString());
        }
        viewModel.sendEmail(paths);
    }
}
