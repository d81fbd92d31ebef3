/*
 * Shows the report for a returned part as a list of carrier fields, with an optional undo row at
 * the end. In onViewCreated it reads the carrier, assignment id, position id and undo flag from
 * the fragment arguments. It keeps only fields that have a default value or a URL, sorts them by
 * position and maps each to an image or text item for a Groupie adapter. Undo calls the view
 * model, and UndoCompletionHandler dismisses the dialog once that work completes. The adapter and
 * the id-keyed view cache live only from onViewCreated until onDestroyView.
 */
package com.jaldelin.fieldserviceapp.home.parts;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import okhttp3.OkHttpClient;

import com.jaldelin.applicationservice.domain.part.configuration.Carrier;
import com.jaldelin.applicationservice.domain.part.configuration.CarrierFieldData;
import com.jaldelin.applicationservice.domain.part.configuration.CarrierFieldType;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.base.LinearLayoutManagerWithSmoothScroller;
import com.jaldelin.fieldserviceapp.injection.dialog.DialogComponent;
import com.jaldelin.fieldserviceapp.injection.BaseDialogFragment;
import com.jaldelin.fieldserviceapp.databinding.RecyclerTitleBinding;
import com.jaldelin.fieldserviceapp.home.parts.management.items.ReportImageItem;
import com.jaldelin.fieldserviceapp.home.parts.management.items.ReportTextItem;
import com.jaldelin.fieldserviceapp.home.parts.management.items.ReportUndoItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DividerItemDecoration;

public final class ReturnedPartReportDialog extends
    BaseDialogFragment<RecyclerTitleBinding, ReturnedPartReportViewModel> {

  /**
   * Set by ReturnedPartReportMembersInjector. Read it through getImageLoader, which throws while
   * it is still unset.
   */
  @Inject
  public OkHttpClient imageLoader;
  /**
   * Non-null only between onViewCreated and onDestroyView.
   */
  private com.xwray.groupie.GroupAdapter<com.xwray.groupie.GroupieViewHolder> partsAdapter;
  /**
   * Holds views found by findCachedView, keyed by resource id, for the current root view only.
   */
  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  @Override
  public void clearViewCache() {
    this.viewCache.clear();
  }

  @Override
  public Class<ReturnedPartReportViewModel> getViewModelClass() {
    return ReturnedPartReportViewModel.class;
  }

  @Override
  protected int getLayoutId() {
    return com.jaldelin.fieldserviceapp.R.layout.dialog_returned_part_report;
  }

  @Override
  protected int getVariableId() {
    return 90;
  }

  // Gives the undo callback access to the inherited view model
  public static final ReturnedPartReportViewModel getViewModel(ReturnedPartReportDialog $this) {
    return $this.viewModel;
  }

  /**
   * The returned item runs submitUndo when it invokes its callback. invokeOnCompletion fires on
   * normal completion and on failure alike, so the dialog is dismissed either way.
   */
  private final ReportUndoItem createUndoItem(Long assignmentGuid, long oldPosIdent) {
    return new ReportUndoItem(new Function0<Unit>() {
      public final void submitUndo() {
        ((ReturnedPartReportViewModel) getViewModel(ReturnedPartReportDialog.this))
            .undoReportedPartReturn(assignmentGuid, oldPosIdent)
            .invokeOnCompletion(new UndoCompletionHandler(ReturnedPartReportDialog.this));
      }

      @Override
      public Unit invoke() {
        submitUndo();
        return Unit.INSTANCE;
      }
    });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the adapter and the cached views here stops a recreated view from being handed
    // views of the destroyed root.
    this.partsAdapter = null;
    clearViewCache();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    this.partsAdapter = new com.xwray.groupie.GroupAdapter<>();
    RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerReport);
    recyclerView.setAdapter(this.partsAdapter);

    Context context = requireContext();

    recyclerView
        .setLayoutManager(new LinearLayoutManagerWithSmoothScroller(context, null, 2, null));
    Context context1 = requireContext();
    // An orientation of 1 is DividerItemDecoration.VERTICAL, which draws a divider between rows.
    recyclerView
        .addItemDecoration(new DividerItemDecoration(context1, 1));

    Bundle arguments = getArguments();
    Carrier carrier = arguments == null ? null
        : (Carrier) arguments.getParcelable("used_carrier_key");

    Bundle arguments2 = getArguments();
    // With a bundle present but no such key, getLong yields 0, so assignmentId is null only when
    // there are no arguments at all.
    Long assignmentId = arguments2 == null ? null
        : Long.valueOf(arguments2.getLong("AssignmentId"));

    Bundle arguments3 = getArguments();
    // posIdent defaults to 0 when there are no arguments.
    long posIdent = arguments3 == null ? 0L : arguments3.getLong("PosIdent");

    Bundle arguments4 = getArguments();
    // The undo row is hidden unless the arguments exist and explicitly set the flag.
    boolean showButton = arguments4 != null && arguments4.getBoolean("show_Undo_button");

    List newList = new ArrayList();

    // Fields with neither a default value nor a URL are dropped, and the rest are sorted by
    // position. Example: [pos 2 text, pos 1 photo URL, pos 3 empty] becomes [pos 1, pos 2].
    List<CarrierFieldData> fields = getListFromCarrier(carrier);
    Collection destination$iv$iv = new ArrayList();
    for (Object element$iv$iv : fields) {
      CarrierFieldData it = (CarrierFieldData) element$iv$iv;
      boolean z =
          (it.getDefaultValue() == null) && (it.getUrl() == null);
      if (!z) {
        destination$iv$iv.add(element$iv$iv);
      }
    }
    List list = CollectionsKt.sortedWith((Iterable) destination$iv$iv, new CarrierFieldOrderComparator());
    for (CarrierFieldData fieldData : (Iterable<CarrierFieldData>) list) {
      CarrierFieldType fieldType = fieldData.getFindType();

      // n3 is -1 for a missing type, 1 for Photo or Signature, and 0 for any other type.
      int n3;
      if (fieldType == null) {
        n3 = -1;
      } else {
        switch (fieldType) {
          case Photo:
          case Signature:
            n3 = 1;
            break;
          default:
            n3 = 0;
        }
      }

      boolean needsReportItem = false;
      Integer valueHolder = n3;
      // The test passes for n3 of 1 or 2. Only Photo and Signature yield 1, so they become image
      // items, and every other field, including one with no type, becomes a text item.
      if (!(valueHolder != 1 && valueHolder != 2)) {
        needsReportItem = true;
      }
      boolean isImageItem = needsReportItem;

      newList.add(isImageItem ? new ReportImageItem(fieldData, getImageLoader())
          : new ReportTextItem(fieldData));
    }

    // The undo row goes after all field rows, so it is always last.
    if (showButton) {
      newList.add(
          createUndoItem(assignmentId, posIdent));
    }

    com.xwray.groupie.GroupAdapter<com.xwray.groupie.GroupieViewHolder> adapter = this.partsAdapter;
    // This is guarded because partsAdapter is nulled in onDestroyView.
    if (adapter != null) {
      adapter.update(newList);
    }
  }

  /**
   * Throws UninitializedPropertyAccessException if injection has not run yet.
   */
  public final OkHttpClient getImageLoader() {
    OkHttpClient imageLoader = this.imageLoader;
    if (imageLoader != null) {
      return imageLoader;
    }
    Intrinsics.throwUninitializedPropertyAccessException("imageLoader");
    return null;
  }

  @Override
  public void inject(DialogComponent daggerComponent) {
    // The component call is what fills imageLoader.
    daggerComponent.injectHomeViewModel(this);
  }

  // Looks a view up in the fragment's root view and caches it by id
  public View findCachedView(int id) {
    // Only hits are cached. Without a root view, or when the id is not found, it returns null and
    // nothing is stored, so a later call searches again.
    Map map = this.viewCache;

    View view = (View) map.get(id);
    if (view == null) {
      View root = getView();
      if (root == null) {
        view = null;
      } else {
        View v = root.findViewById(id);
        if (!(v == null)) {
          map.put(id, v);
          view = v;
        }
      }
    }
    return view;
  }

  /**
   * Returns a new empty list when the carrier or its field list is null. Otherwise it returns the
   * carrier's own list, which onViewCreated only reads and copies while filtering.
   */
  private final List<CarrierFieldData> getListFromCarrier(Carrier usedCarrier) {
    if (usedCarrier == null) {
      return new ArrayList();
    }
    List fields = usedCarrier.getFields();
    if (fields == null) {
      return new ArrayList();
    }
    return fields;
  }
}
