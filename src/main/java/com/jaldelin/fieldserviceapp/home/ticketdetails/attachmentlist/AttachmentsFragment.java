/*
 * Shows a ticket's attachments and notes in a RecyclerView and lets the user add, filter and open
 * them. onViewCreated wires the list adapter and the two buttons, then observes the view model's
 * attachment list and status message. Each new list is rebuilt into AttachmentItem rows that share
 * one click handler. Adding goes through a popup menu that either opens a text-note dialog or,
 * after a permission request, starts a camera, document or gallery activity with its own request
 * code. onActivityResult matches those codes and hands the returned URIs or the capture result
 * back to the view model.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.attachmentlist;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.ReceivedPart;
import app.core.util.TicketNoteFilesKt;
import app.permission.PermissionsKt;
import app.ticket.UploadStatus;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.TicketDetailsBinding2;
import com.jaldelin.fieldserviceapp.dialog.Dialogs;
import com.jaldelin.fieldserviceapp.home.ticketdetails.AttachmentPicker;
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsBaseFragment;
import com.jaldelin.fieldserviceapp.home.ticketdetails.attachmentitem.AttachmentItem;
import com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model.AttachmentType;
import com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model.NoteItem;
import com.jaldelin.fieldserviceapp.home.ticketdetails.callbacks.TicketDetailsComponent;
import com.jaldelin.fieldserviceapp.util.LiveDataExtensionsKt;
import com.jaldelin.fieldserviceapp.util.PopupUtils;

import com.xwray.groupie.GroupAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AttachmentsFragment extends
		TicketDetailsBaseFragment<TicketDetailsBinding2, AttachmentsViewModel> {
	/**
	 * Both observers are created lazily, once per fragment instance, so every onViewCreated
	 * registers the same Observer objects rather than new ones.
	 */
	private final Lazy<Observer<List<NoteItem>>> notesObserverLazy =
			LazyKt.lazy(new NoteListObserverFactory(this));
	private final Lazy<Observer<String>> fileErrorObserverLazy =
			LazyKt.lazy(new FileErrorObserverFactory(this));

	/**
	 * Emptied in onDestroyView through clearViewCache.
	 */
	public Map<Integer, View> viewCache25;

	/**
	 * One handler shared by every AttachmentItem row that updateNoteList builds.
	 */
	private final Function1<NoteItem, Unit> noteClickHandler = new NoteClickHandler(this);

	public AttachmentsFragment() {
		viewCache25 = new LinkedHashMap<>();
	}

	/**
	 * Handles the add popup: each of the four known ids starts its action and returns true, and
	 * any other id returns false so the click counts as unhandled. The text-note entry opens the
	 * note dialog with a blank NoteItem (id 0, state NEW, type TextNote) for the current ticket.
	 */
	private static boolean onMenuItemSelected(AttachmentsFragment fragment,
											  MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
			case R.id.note_file:
				fragment.launchFilePicker();
				break;
			case R.id.note_text_note:
				AttachmentPicker picker = AttachmentPicker.INSTANCE;
				FragmentManager fragmentManager = fragment.getChildFragmentManager();
				picker.showNoteDialog(fragmentManager, new NoteItem(),
						fragment.viewModel.getTicketId(), false);
				break;
			case R.id.note_camera:
				fragment.launchCamera();
				break;
			case R.id.note_gallery:
				fragment.launchGalleryPicker();
				break;
			default:
				result = false;
				break;
		}
		return result;
	}

	/**
	 * Bound to addNoteButton; shows the ticket_note_popup menu with onMenuItemSelected as its
	 * listener.
	 */
	private static void onAddButtonClick(AttachmentsFragment fragment,
										 View it) {
		PopupUtils.PopupFactory popups = PopupUtils.popups;
		popups.showMenuFromResource(
				it, R.menu.ticket_note_popup, fragment.createPopupItemListener());
	}

	/**
	 * Bound to filterButton; opens a menu built from the view model's filter options.
	 */
	private static void onAttachButtonClick(AttachmentsFragment fragment,
											View it) {
		fragment.showNoteMenu(it);
	}

	/**
	 * Returns null and does nothing when the fragment has no context. Otherwise it requests camera
	 * and write-storage permission with a rationale message, passes LaunchCameraAction as the
	 * action, and returns Unit.
	 */
	private Unit launchCamera() {
		Context context = getContext();
		Unit result;
		if (context == null) {
			result = null;
		} else {
			Context applicationContext = context.getApplicationContext();
			String[] permissions =
					{ Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE };
			PermissionsKt.requestPermissions(applicationContext,
					new LaunchCameraAction(context, this),
					null, ReceivedPart.defaultTitleId, com.gun0912.tedpermission.f.a.a,
					ReceivedPart.defaultSettingsButtonId,
					R.string.ticketDetailsOverviewFragment_permission_rationale_msg,
					ReceivedPart.defaultDeniedMessageId, permissions);

			result = Unit.INSTANCE;
		}
		return result;
	}

	/**
	 * Follows the same null-context rule as launchCamera. It requests write-storage permission
	 * with DocumentPickerAction, which opens the non-image document picker.
	 */
	private Unit launchFilePicker() {
		Context context = getContext();
		Unit result = null;
		if (context != null) {
			Context applicationContext = context.getApplicationContext();
			PermissionsKt.requestWriteStorage(applicationContext, new DocumentPickerAction(this), null);
			result = Unit.INSTANCE;
		}
		return result;
	}

	private void showNoteMenu(View view) {
		PopupUtils.popups.showMenuWithItems(
				view, viewModel.getFilterOptions(),
				item -> onPopupItemSelected(AttachmentsFragment.this, item));
	}

	/**
	 * The clicked item's title text becomes the filter type; returning false reports the click as
	 * not consumed.
	 */
	private static boolean onPopupItemSelected(AttachmentsFragment fragment,
											   MenuItem item) {
		fragment.viewModel.setFilterType(String.valueOf(item.getTitle()));
		return false;
	}

	/**
	 * The adapter is whatever getBindingHolder returns; updateNoteList checks it for null before
	 * using it.
	 */
	private GroupAdapter getListAdapter() {
		return getBindingHolder();
	}

	/**
	 * Follows the same null-context rule as launchFilePicker, but passes GalleryPickerAction, so
	 * the picker shows image types only.
	 */
	private Unit launchGalleryPicker() {
		Context context = getContext();
		Unit result = null;
		if (context != null) {
			Context applicationContext = context.getApplicationContext();
			PermissionsKt.requestWriteStorage(applicationContext, new GalleryPickerAction(this), null);
			result = Unit.INSTANCE;
		}
		return result;
	}

	private Observer<String> getFileErrorObserver() {
		return fileErrorObserverLazy.getValue();
	}

	private Observer<List<NoteItem>> getNotesObserver() {
		return notesObserverLazy.getValue();
	}

	private PopupMenu.OnMenuItemClickListener createPopupItemListener() {
		return item -> onMenuItemSelected(AttachmentsFragment.this, item);
	}

	/**
	 * A null component is ignored, and the members are then left uninjected.
	 */
	@Override
	public void inject(TicketDetailsComponent component) {
		if (component != null) {
			component.injectTicketInfo(this);
		}
	}

	@Override
	protected void onViewCreated(View view) {
		super.onViewCreated(view);

		// binding and viewModel are read only after super.onViewCreated has run.
		RecyclerView recyclerView = binding.recyclerView;
		GroupAdapter adapter = getListAdapter();
		recyclerView.setAdapter(adapter);
		Context context = recyclerView.getContext();
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
				context, DividerItemDecoration.VERTICAL);
		recyclerView.addItemDecoration(dividerItemDecoration);
		binding.addNoteButton.setOnClickListener(
				view2 -> onAddButtonClick(AttachmentsFragment.this, view2));
		binding.filterButton.setOnClickListener(
				view2 -> onAttachButtonClick(AttachmentsFragment.this, view2));

		// Both subscriptions use this fragment as the owner, and the lazily cached observers are
		// the same instances each time the view is recreated.
		AttachmentsViewModel attachmentsViewModel = viewModel;
		LiveDataExtensionsKt.reobserve(attachmentsViewModel.getAttachments(), this,
				getNotesObserver());
		LiveDataExtensionsKt.reobserve(attachmentsViewModel.getStatusMessage(), this,
				getFileErrorObserver());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// These request codes match the ones the three launch actions use: 9999 for documents,
		// 9998 for gallery images and 9997 for camera capture.
		switch (requestCode) {
			case 9999:
				// A cancelled result or one without any URI is ignored.
				if (resultCode == Activity.RESULT_OK) {
					// Each picked URI becomes its own attachment; with multiple selection allowed,
					// picking three files gives three addAttachment calls.
					for (Uri uri : TicketNoteFilesKt.pickedUris(data)) {
						viewModel.addAttachment(uri);
					}
				}
				break;
			case 9998:
				if (resultCode == Activity.RESULT_OK) {
					// Gallery picks go to uploadPhoto, one call per URI.
					for (Uri uri : TicketNoteFilesKt.pickedUris(data)) {
						viewModel.uploadPhoto(uri);
					}
				}
				break;
			case 9997:
				// No URI is read here. The capture file name was stored in the view model before
				// the camera started, and saveNote runs only on RESULT_OK.
				if (resultCode == Activity.RESULT_OK) {
					viewModel.saveNote();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		clearViewCache();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_ticket_attachments;
	}

	@Override
	protected int getBindingVariable() {
		return 10;
	}

	@NonNull
	@Override
	public Class<AttachmentsViewModel> getViewModelClass() {
		return AttachmentsViewModel.class;
	}

	@Override
	public void clearViewCache() {
		viewCache25.clear();
	}

	/**
	 * Runs as the action of the camera permission request and builds the capture intent from the
	 * context captured at launch, not from the application context.
	 */
	private static final class LaunchCameraAction extends Lambda<Unit> implements Function0<Unit> {
		private final Context context;
		private final AttachmentsFragment fragment;

		private final void launchCameraCapture(@NonNull AttachmentsFragment fragment) {
			Pair<String, Intent> pair =
					AttachmentPicker.INSTANCE.createCaptureIntent(context);
			// The file name returned with the intent is stored before the capture activity starts;
			// the 9997 result branch then calls saveNote with no arguments.
			fragment.viewModel.setPendingFileName(pair.getFirst());
			fragment.startActivityForResult(pair.getSecond(), 9997);
		}

		@Override
		public final Unit invoke() {
			launchCameraCapture(fragment);
			return Unit.INSTANCE;
		}

		LaunchCameraAction(Context context, AttachmentsFragment fragment) {
			super(0);
			this.context = context;
			this.fragment = fragment;
		}
	}

	/**
	 * Opens the system document picker limited to non-image MIME types, with multiple selection
	 * allowed; the result arrives under code 9999.
	 */
	private static final class DocumentPickerAction extends Lambda<Unit> implements Function0<Unit> {
		private final AttachmentsFragment fragment;

		@Override
		public final Unit invoke() {
			Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			intent.putExtra(Intent.EXTRA_MIME_TYPES, AttachmentType.Companion.getNonImageMimeTypes());
			intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
			// setFlags replaces any flags already on the intent with the read-URI grant alone.
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

			fragment.startActivityForResult(intent, 9999);
			return Unit.INSTANCE;
		}

		DocumentPickerAction(AttachmentsFragment fragment) {
			super(0);
			this.fragment = fragment;
		}
	}

	/**
	 * Works like DocumentPickerAction but limits the picker to image MIME types and answers under
	 * 9998, where each URI is passed to uploadPhoto.
	 */
	private static final class GalleryPickerAction extends Lambda<Unit> implements Function0<Unit> {
		private final AttachmentsFragment fragment;

		@Override
		public final Unit invoke() {
				Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				intent.setType("*/*");
				intent.putExtra(Intent.EXTRA_MIME_TYPES, AttachmentType.Companion.getImageMimeTypes());
				intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
				intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

				fragment.startActivityForResult(intent, 9998);
				return Unit.INSTANCE;
		}

		GalleryPickerAction(AttachmentsFragment fragment) {
			super(0);
			this.fragment = fragment;
		}
	}

	private static final class FileErrorObserverFactory extends Lambda<Observer<String>>
			implements Function0<Observer<String>> {
		private final AttachmentsFragment fragment;

		/**
		 * A null message is skipped; any other text is shown under the file-too-big title.
		 * requireContext throws IllegalStateException if the fragment is no longer attached.
		 */
		private final void showFileTooBigDialog(@NonNull AttachmentsFragment fragment, String files) {
			if (files != null) {
				Dialogs.showMessageDialog(
						fragment.requireContext(),
						R.string.ticketDetailsOverviewFragment_dialog_file_too_big_title,
						files);
			}
		}

		@Override
		public final Observer<String> invoke() {
			return files -> showFileTooBigDialog(fragment, files);
		}

		FileErrorObserverFactory(AttachmentsFragment fragment) {
			super(0);
			this.fragment = fragment;
		}
	}

	/**
	 * Runs after write-storage permission for a REMOTE note and asks the view model to download
	 * that note's attachment by its id.
	 */
	private static final class NoteItemClickedAction extends Lambda<Unit> implements Function0<Unit> {
		private final NoteItem itemClicked;
		private final AttachmentsFragment fragment;

		private final void deleteNote() {
			((AttachmentsViewModel) fragment.viewModel).downloadAttachment(itemClicked.getNoteId());
		}

		@Override
		public final Unit invoke() {
			deleteNote();
			return Unit.INSTANCE;
		}

		NoteItemClickedAction(NoteItem itemClicked, AttachmentsFragment fragment) {
			super(0);
			this.itemClicked = itemClicked;
			this.fragment = fragment;
		}
	}

	private static final class NoteClickHandler extends Lambda implements Function1 {
		private final AttachmentsFragment fragment;

		/**
		 * Chooses by the name of the upload state. REMOTE requests write-storage permission and
		 * then starts a download, DOWNLOADING shows a short toast, and every other state opens the
		 * note dialog for that item.
		 */
		public final void onNoteClicked(@NonNull NoteItem noteItem) {
			UploadStatus status = noteItem.getState();
			switch (status.name()) {
				case "REMOTE":
					Context context = fragment.getContext();
					// Without a context, the click is dropped silently.
					if (context != null) {
						Context applicationContext = context.getApplicationContext();
						PermissionsKt.requestWriteStorage(applicationContext, new NoteItemClickedAction(noteItem, fragment), null);
					}
					break;

				case "DOWNLOADING":
					// requireContext throws IllegalStateException when the fragment is detached,
					// whereas the REMOTE branch checks for null instead.
					Toast.makeText(fragment.requireContext(),
							fragment.getString(R.string.download_in_progress_warning),
							Toast.LENGTH_SHORT).show();

					break;
				default:
					// The dialog is shown only while the fragment is at least STARTED; a click
					// delivered in a stopped state does nothing.
					if (fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
						AttachmentPicker picker = AttachmentPicker.INSTANCE;
						FragmentManager fragmentManager =
								fragment.getChildFragmentManager();
						picker.showNoteDialog(fragmentManager, noteItem,
								((AttachmentsViewModel) fragment.viewModel).getTicketId(), false);
					}
				}
		}

		@Override
		public Object invoke(Object o) {
			onNoteClicked((NoteItem) o);
			return Unit.INSTANCE;
		}

		NoteClickHandler(AttachmentsFragment fragment) {
			super(1);
			this.fragment = fragment;
		}
	}


	private static final class NoteListObserverFactory extends Lambda<Observer<List<NoteItem>>>
			implements Function0<Observer<List<NoteItem>>> {
			private final AttachmentsFragment fragment;

			/**
			 * Rebuilds all rows from the new list. A null list or a null adapter leaves the
			 * current rows unchanged. Otherwise each NoteItem becomes one AttachmentItem in the
			 * same order, and update hands the full collection to the adapter.
			 */
			private final void updateNoteList( List<NoteItem> noteList) {
				if(noteList != null) {
					GroupAdapter listAdapter = fragment.getListAdapter();
					if(listAdapter != null) {


						// The initial capacity is the list size; the 10 is only the fallback for
						// iterables that are not collections.
						Collection<AttachmentItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(noteList, 10));

						Function1<NoteItem, Unit> imagedText = fragment.noteClickHandler;

						for (NoteItem item : noteList) {
							AttachmentItem imageTextItem = new AttachmentItem(item, imagedText);

							items.add(imageTextItem);

						}
						listAdapter.update(items);
					}
				}
			}




		@Override
		public final Observer<List<NoteItem>> invoke() {
			return list -> updateNoteList(list);
		}

		NoteListObserverFactory(AttachmentsFragment fragment) {
			super(0);
			this.fragment = fragment;
		}

	}

}
