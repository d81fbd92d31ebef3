/*
 * Fills a part-details panel from PartDetailsViewModel.getPartDetailsLiveData(). setViewModel or a
 * new LiveData value sets a dirty bit and requests a rebind. executeBindings then follows
 * viewModel → LiveData → current Part2 and copies twelve of its fields into label views. Most
 * labels go through BindingAdaptersKt helpers that pair a string resource with the value. The
 * external status and return packet rows are hidden when their value is empty.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.part.model.Part2;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.home.parts.management.PartDetailsViewModel;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

public class PartItemBindingImpl extends PartDetailsDialogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 14 to 16 are found by id. Slot 0 is the root and slots 1 to 13 are tagged views, which
    // gives the 17 slots passed to mapBindings.
    sViewsWithIds.put(R.id.textView_partItem_pudoStreetZipAndCity, 14);
    sViewsWithIds.put(R.id.button_undo_part, 15);
    sViewsWithIds.put(R.id.progress_bar, 16);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  public PartItemBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private PartItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observed fields: local id 0 is the details LiveData, registered in executeBindings, and
    // local id 1 is the view model, registered in setViewModel.
    super(bindingComponent, root, 2
        , (androidx.appcompat.widget.AppCompatButton) bindings[15]
        , (android.widget.ProgressBar) bindings[16]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[8]
        );
    this.label1.setTag(null);
    this.label2.setTag(null);
    this.label3.setTag(null);
    this.label4.setTag(null);
    this.label5.setTag(null);
    this.label6.setTag(null);
    this.label7.setTag(null);
    this.label8.setTag(null);
    this.label9.setTag(null);
    this.label10.setTag(null);
    this.label11.setTag(null);
    this.label12.setTag(null);
    this.label14.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 4 (0x4) is the full-bind bit and is included in the 0x7 mask that executeBindings
        // checks.
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        // Only variable id 50 maps to setViewModel; other ids return false.
        if (50 == variableId) {
            setViewModel((PartDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  public void setViewModel(@Nullable PartDetailsViewModel ViewModel) {
    // Replaces the view model registration under local id 1; a null view model removes it.
    updateRegistration(1, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeData((LiveData<Part2>) object, fieldId);
      case 1 :
        return onChangeViewModel((PartDetailsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeData(LiveData<Part2> Data, int fieldId) {
    // fieldId 0 here signals a new LiveData value. The rebind that follows reads it again with
    // getValue().
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModel(PartDetailsViewModel ViewModel, int fieldId) {
    // Only whole-object notifications (fieldId 0) trigger a rebind; single-property notifications
    // from the view model are ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change during binding schedules another pass
      // instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Part2 dataDetIntermediate = null;
    java.lang.String viewModelDataDetIntermediateStatus = null;
    java.lang.String stringValueAnd = null;
    androidx.lifecycle.LiveData<Part2> viewModelDataDet = null;
    boolean viewModelDataDetIntermediateStatusIsEmpty = false;
    int viewModelDataDetIntermediateStatusIsEmptyViewGONEViewVISIBLE = 0;
    boolean viewModelDataDetIntermediateReturnPacketNumberIsEmpty = false;
    int viewModelDataDetIntermediateReturnPacketNumberIsEmptyViewGONEViewVISIBLE = 0;
    java.lang.Long viewModelDataDetIntermediateEntryId = null;
    java.lang.String viewModelDataDetIntermediateCaseId = null;
    java.lang.String viewModelDataDetIntermediateReturnPacketNumber = null;
    java.lang.String viewModelDataDetIntermediateArticleDescription = null;
    java.lang.String viewModelDataDetIntermediatePo = null;
    java.lang.String viewModelDataDetIntermediateCni = null;
    java.lang.String viewModelDataDetIntermediateGsemStatus = null;
    java.lang.String viewModelDataDetIntermediateDeliveredTo = null;
    java.lang.String viewModelDataDetIntermediateArticleNumber = null;
    java.lang.String viewModelDataDetIntermediateCne = null;
    java.lang.String viewModelDataDetIntermediateTrackingCode = null;
    com.jaldelin.fieldserviceapp.home.parts.management.PartDetailsViewModel viewModel = this.viewModel;
    // Any of the three bits re-walks the whole chain; there is no per-label refresh.
    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
            // A null view model leaves viewModelDataDet null, which makes every value below null.
            viewModelDataDet = viewModel.getPartDetailsLiveData();
        }

        // Re-registering on each pass follows the view model if it hands out a different LiveData,
        // and null drops the previous observation. ViewDataBinding observes LiveData only once a
        // lifecycle owner is set on the binding. Without one, new values show up only when
        // something else causes a rebind.
        updateLiveDataRegistration(0, viewModelDataDet);

        if (viewModelDataDet != null) {
            dataDetIntermediate = viewModelDataDet.getValue();
        }

        if (dataDetIntermediate != null) {
            viewModelDataDetIntermediateDeliveredTo = dataDetIntermediate.getDeliveredTo();
            // Null stays null; otherwise the entry position becomes a Long through longValue() for
            // setLabeledLong.
            viewModelDataDetIntermediateEntryId = dataDetIntermediate.getEntryPosition() == null ? null : dataDetIntermediate.getEntryPosition().longValue();
            viewModelDataDetIntermediateStatus = dataDetIntermediate.getExternalStatus();
            viewModelDataDetIntermediateTrackingCode = dataDetIntermediate.getTrackingCode();
            viewModelDataDetIntermediateCni = dataDetIntermediate.getCni();
            viewModelDataDetIntermediateCne = dataDetIntermediate.getCne();
            viewModelDataDetIntermediateCaseId = dataDetIntermediate.getCaseId();
            viewModelDataDetIntermediateArticleNumber = dataDetIntermediate.getArticleNumber();
            viewModelDataDetIntermediateReturnPacketNumber = dataDetIntermediate.getReturnPacketNumber();
            viewModelDataDetIntermediateArticleDescription = dataDetIntermediate.getArticleDescription();
            viewModelDataDetIntermediateGsemStatus = dataDetIntermediate.getGsemStatus();
            viewModelDataDetIntermediatePo = dataDetIntermediate.getPartOrderNumber();
        }

        // TextUtils.isEmpty is true for both null and "", so a missing status and a blank status
        // are treated alike.
        viewModelDataDetIntermediateStatusIsEmpty = TextUtils.isEmpty(viewModelDataDetIntermediateStatus);
        // Example: status "Shipped" gives the resource text followed by ": Shipped". A null status
        // concatenates to the label followed by ": null", but the row is then set to GONE below.
        stringValueAnd = label6.getResources().getString(R.string.parts_external_status) + ": " + viewModelDataDetIntermediateStatus;
        viewModelDataDetIntermediateReturnPacketNumberIsEmpty = TextUtils.isEmpty(viewModelDataDetIntermediateReturnPacketNumber);
        if ((dirtyFlags & 0x7L) != 0) {
            if(viewModelDataDetIntermediateStatusIsEmpty) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            if(viewModelDataDetIntermediateReturnPacketNumberIsEmpty) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        // hide the external status and return packet rows when their values are empty
        viewModelDataDetIntermediateStatusIsEmptyViewGONEViewVISIBLE = ((viewModelDataDetIntermediateStatusIsEmpty) ? (View.GONE) : (View.VISIBLE));
        // The same rule applies to the return packet number: label12 is GONE when it is null or
        // empty.
        viewModelDataDetIntermediateReturnPacketNumberIsEmptyViewGONEViewVISIBLE = ((viewModelDataDetIntermediateReturnPacketNumberIsEmpty) ? (View.GONE) : (View.VISIBLE));
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Every label is written in the same pass. With a null Part2 each helper receives null
        // while the two optional rows become GONE.
        BindingAdaptersKt.setLabeledText(this.label1, R.string.parts_caseid, viewModelDataDetIntermediateCaseId);
        BindingAdaptersKt.setLabeledText(this.label2, R.string.parts_cne, viewModelDataDetIntermediateCne);
        BindingAdaptersKt.setLabeledText(this.label3, R.string.parts_cni, viewModelDataDetIntermediateCni);
        BindingAdaptersKt.setLabeledText(this.label4, R.string.parts_deliveredto, viewModelDataDetIntermediateDeliveredTo);
        BindingAdaptersKt.setLabeledLong(this.label5, R.string.parts_entryid, viewModelDataDetIntermediateEntryId);
        // label6 takes a plain setText because its label text was already joined into
        // stringValueAnd above.
        TextViewBindingAdapter.setText(this.label6, stringValueAnd);
        this.label6.setVisibility(viewModelDataDetIntermediateStatusIsEmptyViewGONEViewVISIBLE);
        // label7 and label9 show the description and the article number as plain text without a
        // resource label.
        TextViewBindingAdapter.setText(this.label7, viewModelDataDetIntermediateArticleDescription);
        BindingAdaptersKt.setLabeledText(this.label8, R.string.parts_gsem_status, viewModelDataDetIntermediateGsemStatus);
        TextViewBindingAdapter.setText(this.label9, viewModelDataDetIntermediateArticleNumber);
        // label10 and label11 both show the part order number, each under its own label.
        BindingAdaptersKt.setLabeledText(this.label10, R.string.parts_partRef, viewModelDataDetIntermediatePo);
        BindingAdaptersKt.setLabeledText(this.label11, R.string.parts_po, viewModelDataDetIntermediatePo);
        this.label12.setVisibility(viewModelDataDetIntermediateReturnPacketNumberIsEmptyViewGONEViewVISIBLE);
        BindingAdaptersKt.setLabeledText(this.label12, R.string.parts_returnPacketNumber, viewModelDataDetIntermediateReturnPacketNumber);
        BindingAdaptersKt.setLabeledText(this.label14, R.string.parts_tracking_code, viewModelDataDetIntermediateTrackingCode);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
