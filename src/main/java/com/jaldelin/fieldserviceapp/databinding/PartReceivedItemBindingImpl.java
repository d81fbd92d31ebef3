/*
 * Binds one received-part row from a Part2 and an editable flag. setIsEditable sets dirty bit 0x1,
 * setViewModel sets 0x2 and invalidateAll sets 0x4. executeBindings splits the work by mask. Mask
 * 0x6 (model or full invalidation) refreshes the texts and visibilities derived from the part.
 * Mask 0x5 (flag or full invalidation) refreshes whether the condition spinner, defect spinner and
 * usage comment field are enabled. The part's parsed defect status picks the usage prompt label
 * and decides whether the condition group appears; a missing status shows the usage-missing text.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.part.model.GsemTypeId;
import app.part.model.Part2;
import com.jaldelin.fieldserviceapp.custom.CustomAutoCompleteTextView;
import com.jaldelin.fieldserviceapp.home.parts.PartStatusChecks;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

public class PartReceivedItemBindingImpl extends ItemReceivedPartBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These views have no binding expression, so they are located by id and placed at indexes
        // 16 to 20 of the 21-slot bindings array, after the tag-found views at 0 to 15.
        sViewsWithIds.put(com.jaldelin.fieldserviceapp.R.id.view, 16);
        sViewsWithIds.put(com.jaldelin.fieldserviceapp.R.id.usage_container, 17);
        sViewsWithIds.put(com.jaldelin.fieldserviceapp.R.id.tv_item_part_received_usage_comment_label, 18);
        sViewsWithIds.put(com.jaldelin.fieldserviceapp.R.id.layout_start_guideline, 19);
        sViewsWithIds.put(com.jaldelin.fieldserviceapp.R.id.layout_end_guideline, 20);
    }

    private long dirtyFlags = -1;
    public PartReceivedItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private PartReceivedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The mapped views go to the parent in its parameter order, which does not follow index
        // order, so each cast must stay paired with its slot in the layout.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (Group) bindings[15]
            , (Guideline) bindings[20]
            , (Guideline) bindings[19]
            , (CustomAutoCompleteTextView) bindings[10]
            , (CustomAutoCompleteTextView) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[18]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[17]
            , (TextView) bindings[14]
            , (View) bindings[16]
            );
        // Only the sixteen tag-found views have their tags cleared; the id-found views at 16 to 20
        // are left as they are.
        this.itemLayout.setTag(null);
        this.conditionGroup.setTag(null);
        this.conditionSpinner.setTag(null);
        this.defectSpinner.setTag(null);
        this.caseIdText.setTag(null);
        this.amountText.setTag(null);
        this.partNumber.setTag(null);
        this.articleTypeText.setTag(null);
        this.partName.setTag(null);
        this.entryId.setTag(null);
        this.articleDescriptionText.setTag(null);
        this.partRefText.setTag(null);
        this.idText.setTag(null);
        this.usageLabel.setTag(null);
        this.usageMissingText.setTag(null);
        this.usageCommentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 lies outside both variable bits and inside both masks 0x5 and 0x6, so a full
                // invalidation refreshes both groups of views.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each accepted id is the one its setter passes to notifyPropertyChanged; any other id
        // returns false.
        if (35 == variableId) {
            setIsEditable((Boolean) variable);
        }
        else if (48 == variableId) {
            setViewModel((Part2) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEditable(Boolean isEditable) {
        this.isEditable = isEditable;
        synchronized(this) {
            // Bit 0x1 falls only in mask 0x5, so an editability change re-runs the enabled-state
            // block without recomputing the part texts.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setViewModel(Part2 viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 falls only in mask 0x6, so a new part refreshes texts and visibilities while
            // leaving the enabled states alone.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean isEditable = this.isEditable;
        Part2 viewModel = this.viewModel;
        boolean _boolean;
        if ((dirtyFlags & 0x5L) != 0) {
            // The result is the negation of isEditable, with safeUnbox counting a null flag as
            // false; it is computed only when bit 0x1 or 0x4 is set.
            _boolean = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(isEditable));
        } else {
            _boolean = false;
        }
        String viewModelArticleName = null;
        GsemTypeId partTypeId;
        long viewModelPositionIdent;
        String viewModelArticleNumber;
        boolean usageCommentVisible;
        boolean partReceivedComponentIsDoa;
        String usageLabelText;
        boolean viewModelArticleNameVisible;
        String viewModelArticleDescription;
        String viewModelQuantity;
        boolean usageMissing;
        String viewModelCcuCaseParent;
        String viewModelPartOrderNumber;
        Long viewModelEntryPosition;
        String viewModelTypeGroup;

        if ((dirtyFlags & 0x6L) != 0) {
            // A null model counts as having its usage defined and no type.
            boolean usageDefined = viewModel == null || PartStatusChecks.hasValidReturnReason(viewModel);
            partTypeId = viewModel == null ? null : PartStatusChecks.parseDefectStatus(viewModel);
            if (viewModel != null) {
                viewModelPositionIdent = viewModel.getPositionIdent();
                viewModelArticleNumber = viewModel.getArticleNumber();
                viewModelQuantity = viewModel.getQuantity();
                viewModelArticleName = viewModel.getArticleName();
                viewModelCcuCaseParent = viewModel.getCcuCaseParent();
                viewModelPartOrderNumber = viewModel.getPartOrderNumber();
                // getEntryPosition is checked for null before longValue so a null position is
                // never unboxed; the value stays a Long, which setLabeledLong receives as is, null
                // included.
                viewModelEntryPosition = viewModel.getEntryPosition() == null ? null : viewModel.getEntryPosition().longValue();
                viewModelTypeGroup = viewModel.getTypeGroup();
                viewModelArticleDescription = viewModel.getArticleDescription();
            } else {
                viewModelPositionIdent = 0L;
                viewModelArticleNumber = null;
                viewModelArticleDescription = null;
                viewModelQuantity = null;
                viewModelCcuCaseParent = null;
                viewModelPartOrderNumber = null;
                viewModelEntryPosition = null;
                viewModelTypeGroup = null;
            }
            // The usage comment is shown only when the part has no valid return reason, so it
            // stays hidden for a null model.
            usageCommentVisible = !usageDefined;
            // A DOA status selects the DOA comment label below and shows the condition group. A
            // null status, including the one from a null model, shows the usage-missing text.
            partReceivedComponentIsDoa = partTypeId == GsemTypeId.DOA;
            usageMissing = partTypeId == null;
            boolean viewModelArticleNameIsEmpty = TextUtils.isEmpty(viewModelArticleName);
            if((dirtyFlags & 0x6L) != 0) {
                if(partReceivedComponentIsDoa) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            usageLabelText = usageLabel.getResources()
                    .getString(partReceivedComponentIsDoa ? com.jaldelin.fieldserviceapp.R.string.item_part_received_add_doa_comment
                    : com.jaldelin.fieldserviceapp.R.string.item_part_received_specify_usage);
            // The part name view is hidden when the article name is null or empty, as judged by
            // TextUtils.isEmpty.
            viewModelArticleNameVisible = !viewModelArticleNameIsEmpty;
        } else {
            viewModelPositionIdent = 0L;
            viewModelArticleNumber = null;
            usageLabelText = null;
            viewModelQuantity = null;
            partTypeId = null;
            viewModelArticleName = null;
            viewModelCcuCaseParent = null;
            viewModelPartOrderNumber = null;
            viewModelEntryPosition = null;
            viewModelTypeGroup = null;
            viewModelArticleDescription = null;
            viewModelArticleNameVisible = false;
            partReceivedComponentIsDoa = false;
            usageCommentVisible = false;
            usageMissing = false;
        }
        // 0x20 is added to the local flags above only on the non-DOA path of a model or full
        // refresh, so this test can be true only there; any other status, null included, leaves it
        // false.
        boolean partIsNonDefective = (dirtyFlags & 0x20L) != 0 && partTypeId == GsemTypeId.NonDefective;
        // the group is shown for DOA parts and for non-defective parts
        boolean conditionGroupVisible = (dirtyFlags & 0x6L) != 0 ? partReceivedComponentIsDoa ? true : partIsNonDefective : false;
        // The labeled setters take a string resource and a value. The id text always receives a
        // number, which is 0 when the model is null.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdaptersKt.setVisible(this.conditionGroup, conditionGroupVisible);
            BindingAdaptersKt.setLabeledText(this.caseIdText, com.jaldelin.fieldserviceapp.R.string.parts_caseid, viewModelCcuCaseParent);
            BindingAdaptersKt.setLabeledText(this.amountText, com.jaldelin.fieldserviceapp.R.string.item_part_received_amount, viewModelQuantity);
            TextViewBindingAdapter.setText(this.partNumber, viewModelArticleNumber);
            BindingAdaptersKt.setLabeledText(this.articleTypeText, com.jaldelin.fieldserviceapp.R.string.parts_article_type, viewModelTypeGroup);
            TextViewBindingAdapter.setText(this.partName, viewModelArticleName);
            BindingAdaptersKt.setVisible(this.partName, viewModelArticleNameVisible);
            BindingAdaptersKt.setLabeledLong(this.entryId, com.jaldelin.fieldserviceapp.R.string.parts_entryid, viewModelEntryPosition);
            TextViewBindingAdapter.setText(this.articleDescriptionText, viewModelArticleDescription);
            BindingAdaptersKt.setLabeledText(this.partRefText, com.jaldelin.fieldserviceapp.R.string.parts_partRef, viewModelPartOrderNumber);
            BindingAdaptersKt.setLabeledLong(this.idText, com.jaldelin.fieldserviceapp.R.string.id, viewModelPositionIdent);
            TextViewBindingAdapter.setText(this.usageLabel, usageLabelText);
            BindingAdaptersKt.setVisible(this.usageMissingText, usageMissing);
            BindingAdaptersKt.setVisible(this.usageCommentText, usageCommentVisible);
        }
        // This block is independent of the model block, so toggling editability never re-reads the
        // part.
        if ((dirtyFlags & 0x5L) != 0) {
            this.conditionSpinner.setEnabled(_boolean);
            this.defectSpinner.setEnabled(_boolean);
            this.usageCommentText.setEnabled(_boolean);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
