/*
 * Connects a PartViewModel to the received-part usage form. It observes the view model as local
 * field 0 and turns property-change IDs into bits of a dirty mask. In executeBindings it
 * recomputes only the values whose bits are set, then pushes them into text views, a radio group
 * and visibility toggles. setViewModel moves the observer and sets bit 0x1, and invalidateAll sets
 * bit 0x100; every group's mask contains both bits, so either one refreshes the whole form. Bits
 * 0x200 to 0x4000 are set only on the local copy during a pass, to record which branch of a
 * condition was taken. The one exception is the all-ones starting value, which invalidateAll in
 * the constructor replaces.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.part.model.GsemTypeId;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.custom.CustomAutoCompleteTextView;
import com.jaldelin.fieldserviceapp.home.parts.PartViewModel;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

public class PartItemReceivedUsageBinding extends com.jaldelin.fieldserviceapp.databinding.TicketEditBaseBinding {

    /**
     * No layouts are included, so there are no extra slots for included bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 18 to 30 hold views that are looked up by ID and carry no bound expression.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 18);
        sViewsWithIds.put(R.id.tv_item_part_received_usage_comment_label, 19);
        sViewsWithIds.put(R.id.spinner_item_part_received_usage_comment, 20);
        sViewsWithIds.put(R.id.spinner_item_part_received_usage_or_doa, 21);
        sViewsWithIds.put(R.id.tv_item_received_different_part_return_label, 22);
        sViewsWithIds.put(R.id.rb_item_received_different_part_positive, 23);
        sViewsWithIds.put(R.id.rb_item_received_different_part_negative, 24);
        sViewsWithIds.put(R.id.tv_item_used_part_status_label, 25);
        sViewsWithIds.put(R.id.spinner_item_used_part_status, 26);
        sViewsWithIds.put(R.id.til_item_part_received_return_package_number, 27);
        sViewsWithIds.put(R.id.btn_item_part_received_barcode, 28);
        sViewsWithIds.put(R.id.layout_start_guideline, 29);
        sViewsWithIds.put(R.id.layout_end_guideline, 30);
    }

    public PartItemReceivedUsageBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array has 31 slots, matching the highest index used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private PartItemReceivedUsageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, slot 0, which setViewModel fills with the view
        // model.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[28]
            , (ConstraintLayout) bindings[0]
            , (TextInputEditText) bindings[14]
            , (TextInputEditText) bindings[16]
            , (Group) bindings[17]
            , (Guideline) bindings[30]
            , (Guideline) bindings[29]
            , (AppCompatRadioButton) bindings[24]
            , (AppCompatRadioButton) bindings[23]
            , (RadioGroup) bindings[12]
            , (CustomAutoCompleteTextView) bindings[20]
            , (CustomAutoCompleteTextView) bindings[21]
            , (CustomAutoCompleteTextView) bindings[26]
            , (TextInputLayout) bindings[13]
            , (TextInputLayout) bindings[27]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[19]
            , (TextView) bindings[10]
            , (TextView) bindings[22]
            , (TextView) bindings[25]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[15]
            , (View) bindings[18]
            );
        // Clears the lookup tags on every view that has a bound expression.
        this.container.setTag(null);
        this.editTextTicketDescription.setTag(null);
        this.editTextTicketName.setTag(null);
        this.groupDescription.setTag(null);
        this.radioGroupTicketDescriptionLoan.setTag(null);
        this.textInputLayoutTicketTypesAddress.setTag(null);
        this.textViewTicketTypesSpareTitle.setTag(null);
        this.textViewTicketTypesSpareTitleAddress.setTag(null);
        this.textViewTicketTypesSpareTitleCity.setTag(null);
        this.textViewTicketTypesSpareTitleCountry.setTag(null);
        this.textViewTicketTypesSpareTitleDescription.setTag(null);
        this.textViewTicketTypesSpareTitleDetails.setTag(null);
        this.textViewTicketTypesSpareTitleDetailsSub.setTag(null);
        this.textViewTicketTypesSpareTitleName.setTag(null);
        this.textViewTicketTypesSpareValueCity.setTag(null);
        this.labelEight.setTag(null);
        this.labelNine.setTag(null);
        this.labelTen.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 lies in every group mask, so an invalidate recomputes and rewrites
                // every bound view.
                mDirtyFlags = 0x100L;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered local field. Any other slot returns false, and no rebind
        // is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PartViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Translates a property ID into the dirty bits of the groups that read it, and returns true so
     * that a rebind follows. ID 0 is the all-properties notice, and it sets bit 0x1, which every
     * group contains.
     */
    private boolean onChangeViewModel(PartViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x6L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // No ID sets bit 0x40 or 0x80. Those two groups therefore run only on a view-model swap or
        // a full invalidate.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 55 is the same ID that setViewModel passes to notifyPropertyChanged.
        if (55 == variableId) {
            setViewModel((PartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@androidx.annotation.Nullable PartViewModel ViewModel) {
        // The observer must move before the field changes: the old view model stops notifying this
        // binding and the new one starts. A null argument only unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the mask inside the lock, so a notification that arrives during
            // the pass sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PartViewModel viewModel = this.mViewModel;
        String viewModelId = null;
        String viewModelTitle = null;
        String viewModelArticleType = null;
        String viewModelDisplayName = null;
        String viewModelCaseId = null;
        String viewModelPartRef = null;
        String viewModelPartName = null;
        String viewModelAmount = null;
        String viewModelEntryId = null;
        String viewModelCode = null;
        boolean viewModelIsReturnable = false;
        int viewModelIsReturnableCheckedButton = 0;
        GsemTypeId viewModelDefectStatus = null;
        boolean viewModelDefectStatusJavaLangObjectNull = false;
        boolean viewModelDefectStatusGsemTypeIdDOA = false;
        String labelTenResourcesGetString = null;
        app.part.model.ReturnDestination viewModelReturnType = null;
        boolean viewModelReturnTypeJavaLangObjectNull = false;
        boolean viewModelIsReceivedNot = false;

        // Mask 0x1ff covers every bit that onChangeViewModel, setViewModel and invalidateAll can
        // store. The branch bits above 0x100 are excluded.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Only bits 0x1 and 0x100 lead here. No property ID other than 0 refreshes these nine
            // text fields.
            if ((dirtyFlags & 0x101L) != 0) {

                    if (viewModel != null) {
                        // The local names do not match the getters they read. For example,
                        // viewModelId holds getPosition() and is shown later under R.string.id.
                        viewModelId = viewModel.getPosition();
                        viewModelTitle = viewModel.getTitle();
                        viewModelArticleType = viewModel.getServiceNote();
                        viewModelDisplayName = viewModel.getDisplayName();
                        viewModelCaseId = viewModel.getPart().getCaseId();
                        viewModelPartRef = viewModel.getWarehouse();
                        viewModelPartName = viewModel.getPartName();
                        viewModelAmount = viewModel.getPart().getQuantity();
                        viewModelEntryId = viewModel.getQuantity();
                    }
            }

            // A returnable part checks the positive radio button and shows textInputLayoutTicketTypesAddress.
            // Otherwise the negative button is checked and the layout hidden. A null view model
            // counts as not returnable.
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isReturnable
                        viewModelIsReturnable = viewModel.isReturnable();
                    }
                // Example: when isReturnable is true, the checked button becomes the positive
                // radio button and the address layout is made visible.
                if((dirtyFlags & 0x109L) != 0) {
                    if(viewModelIsReturnable) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.isReturnable ? R.id.rb_item_received_different_part_positive : R.id.rb_item_received_different_part_negative
                    viewModelIsReturnableCheckedButton = viewModelIsReturnable ? R.id.rb_item_received_different_part_positive : R.id.rb_item_received_different_part_negative;
            }
            // The DOA status selects the DOA-comment string for textViewTicketTypesSpareValueCity; any other status,
            // including null, selects the usage string.
            if ((dirtyFlags & 0x103L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.defectStatus
                        viewModelDefectStatus = viewModel.getDefectStatus();
                    }


                    // labelEight is shown only while defectStatus is null.
                    viewModelDefectStatusJavaLangObjectNull = (viewModelDefectStatus) == (null);
                    // read viewModel.defectStatus == GsemTypeId.DOA
                    viewModelDefectStatusGsemTypeIdDOA = (viewModelDefectStatus) == (GsemTypeId.DOA);
                // Example: with mask 0x101 and status NonDefective, the test for DOA fails, bit
                // 0x200 is set, and the later check sets detailsGroupVisible to true.
                if((dirtyFlags & 0x103L) != 0) {
                    if(viewModelDefectStatusGsemTypeIdDOA) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read textViewTicketTypesSpareValueCity.getResources().getString(viewModel.defectStatus == GsemTypeId.DOA ? R.string.item_part_received_add_doa_comment : R.string.item_part_received_specify_usage)
                    labelTenResourcesGetString = textViewTicketTypesSpareValueCity.getResources().getString(viewModelDefectStatusGsemTypeIdDOA ? R.string.item_part_received_add_doa_comment : R.string.item_part_received_specify_usage);
            }

            // Runs on bits 0x10, 0x1 or 0x100.
            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.returnType
                        viewModelReturnType = viewModel.getReturnType();
                    }


                    // labelTen is shown only while returnType is null.
                    viewModelReturnTypeJavaLangObjectNull = (viewModelReturnType) == (null);
            }

            // Runs on bits 0x20, 0x1 or 0x100. A null view model leaves the code null.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.getCode();
                    }
            }

            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        viewModel.getCondition();
                    }
            }

            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        viewModel.getCategory();
                    }
            }

            // A null view model counts as not received, so labelNine is shown.
            if ((dirtyFlags & 0x105L) != 0) {

                    // read !viewModel.isReceived
                    viewModelIsReceivedNot = !(viewModel != null ? Boolean.TRUE.equals(viewModel.getAvailable()) : false);
            }
        }
        // Bit 0x200 is set above only when defectStatus is dirty and not DOA, so the NonDefective
        // check runs only then. Example: a null status gives DOA false and NonDefective false, so
        // groupDescription is hidden.
        boolean viewModelDefectStatusGsemTypeIdNonDefective = (dirtyFlags & 0x200L) != 0 && viewModelDefectStatus == GsemTypeId.NonDefective;
        // the details are shown for DOA and non-defective parts
        boolean detailsGroupVisible = ((dirtyFlags & 0x103L) != 0) ? ((viewModelDefectStatusGsemTypeIdDOA) ? (true) : (viewModelDefectStatusGsemTypeIdNonDefective)) : (false);
        // batch finished

        if ((dirtyFlags & 0x101L) != 0) {

                // Each block below writes only the views whose group mask matched this pass, so
                // views in clean groups keep their current content.
                TextViewBindingAdapter.setText(this.editTextTicketDescription, viewModelTitle);
                BindingAdaptersKt.setLabeledText(this.textViewTicketTypesSpareTitle, R.string.parts_caseid, viewModelCaseId);
                BindingAdaptersKt.setLabeledText(this.textViewTicketTypesSpareTitleAddress, R.string.item_part_received_amount, viewModelAmount);
                TextViewBindingAdapter.setText(this.textViewTicketTypesSpareTitleCity, viewModelDisplayName);
                BindingAdaptersKt.setLabeledText(this.textViewTicketTypesSpareTitleCountry, R.string.parts_article_type, viewModelArticleType);
                TextViewBindingAdapter.setText(this.textViewTicketTypesSpareTitleDescription, viewModelPartName);
                BindingAdaptersKt.setLabeledText(this.textViewTicketTypesSpareTitleDetails, R.string.parts_entryid, viewModelEntryId);
                BindingAdaptersKt.setLabeledText(this.textViewTicketTypesSpareTitleDetailsSub, R.string.parts_partRef, viewModelPartRef);
                BindingAdaptersKt.setLabeledText(this.textViewTicketTypesSpareTitleName, R.string.id, viewModelId);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // With a null view model or a null code, the name field gets null text.
            TextViewBindingAdapter.setText(this.editTextTicketName, viewModelCode);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // detailsGroupVisible is used only inside this block, and that is the same condition
            // under which it was computed.
            BindingAdaptersKt.setVisible(this.groupDescription, detailsGroupVisible);
            TextViewBindingAdapter.setText(this.textViewTicketTypesSpareValueCity, labelTenResourcesGetString);
            BindingAdaptersKt.setVisible(this.labelEight, viewModelDefectStatusJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // The positive or negative radio button ID chosen above is passed here. The adapter
            // checks the button only when it differs from the current selection.
            RadioGroupBindingAdapter.setCheckedButton(this.radioGroupTicketDescriptionLoan, viewModelIsReturnableCheckedButton);
            BindingAdaptersKt.setVisible(this.textInputLayoutTicketTypesAddress, viewModelIsReturnable);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // Example: when getAvailable() returns null, Boolean.TRUE.equals gives false, negation
            // gives true, and labelNine is shown.
            BindingAdaptersKt.setVisible(this.labelNine, viewModelIsReceivedNot);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // A null view model leaves returnType null, so labelTen is shown.
            BindingAdaptersKt.setVisible(this.labelTen, viewModelReturnTypeJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.defectStatus
        flag 2 (0x4L): viewModel.isReceived
        flag 3 (0x8L): viewModel.isReturnable
        flag 4 (0x10L): viewModel.returnType
        flag 5 (0x20L): viewModel.code
        flag 6 (0x40L): viewModel.usageComment
        flag 7 (0x80L): viewModel.usageStatus
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.defectStatus != GsemTypeId.DOA
        flag 10 (0x400L): viewModel.defectStatus == GsemTypeId.DOA
        flag 11 (0x800L): viewModel.defectStatus != GsemTypeId.DOA
        flag 12 (0x1000L): viewModel.defectStatus == GsemTypeId.DOA
        flag 13 (0x2000L): !viewModel.isReturnable
        flag 14 (0x4000L): viewModel.isReturnable
    flag mapping end*/
}
