/*
 * Binds one PartViewModel onto a parts row. setViewModel, or a change reported by the observed
 * model, sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits, reads the model's getters and pushes labelled texts, visibilities and an
 * availability icon into the views held by TicketDetailsBaseBinding2. Bit 0x01 means the model was
 * set or changed as a whole, 0x02 means its property 58 changed, and 0x04 means a full rebind.
 * Bits above 0x04 live only in the local copy during one executeBindings pass. Every access to
 * mDirtyFlags holds the lock on this binding, so a setter racing a rebind cannot lose a bit.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jaldelin.fieldserviceapp.BR;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.home.parts.PartViewModel;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

/**
 * Has one observable slot, slot 0, which watches the PartViewModel. Apart from setViewModel, only
 * that slot and invalidateAll start a rebind.
 */
public class PartItemBinding extends TicketDetailsBaseBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 16 to 19 are found by id only. Index 0 is the root and 1 to 15 are the text
        // views that executeBindings fills.
        sViewsWithIds.put(R.id.textView_itemPart_itemInfo, 16);
        sViewsWithIds.put(R.id.item_part_barrier, 17);
        sViewsWithIds.put(R.id.part_surface, 18);
        sViewsWithIds.put(R.id.item_part_received_container, 19);
    }

    private long mDirtyFlags;

    public PartItemBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // 20 is the number of views, so the returned array spans indices 0 to 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private PartItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 is the count of observable slots. The array order must match the parameter order
        // of TicketDetailsBaseBinding2's constructor, or views land in the wrong fields.
        super(bindingComponent, root, 1,
                (Barrier) bindings[17],
                (LinearLayout) bindings[19],
                (ConstraintLayout) bindings[0],
                (View) bindings[18],
                (TextView) bindings[16],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[11],
                (TextView) bindings[10],
                (TextView) bindings[9],
                (TextView) bindings[12],
                (TextView) bindings[15],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[14],
                (TextView) bindings[13],
                (TextView) bindings[8]);

        // With all bits set, hasPendingBindings stays true until invalidateAll below replaces the
        // value with the single full-rebind bit 0x04.
        this.mDirtyFlags = -1L;

        this.layoutContent.setTag(null);
        this.textAssignedToText.setTag(null);
        this.textCustomer.setTag(null);
        this.textCustomerText.setTag(null);
        this.textDateScheduled.setTag(null);
        this.textDateScheduledText.setTag(null);
        this.textInternalNote.setTag(null);
        this.textInternalNoteText.setTag(null);
        this.textPriority.setTag(null);
        this.textPriorityText.setTag(null);
        this.textSite.setTag(null);
        this.textSiteText.setTag(null);
        this.textStatus.setTag(null);
        this.textStatusText.setTag(null);
        this.textTicketNumber.setTag(null);
        this.textTicketNumberText.setTag(null);

        setRootTag(root);
        // Schedules the first pass so the row is filled before any model arrives; with a null
        // model every text is bound to null.
        this.invalidateAll();
    }

    /**
     * BR._all sets 0x01, which reruns every model read. fieldId 58 sets only 0x02, which
     * executeBindings turns into a re-read of the return packet number alone. Any other field id
     * returns false and asks for no rebind.
     */
    private boolean onChangePartViewModel(final PartViewModel partViewModel, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x01L;
            }
            return true;
        } else if (fieldId == 58) {
            synchronized (this) {
                this.mDirtyFlags |= 0x02L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the 0x04 left by invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x04 alone is enough. Each test in executeBindings
            // either includes 0x04 or is derived from one that does.
            this.mDirtyFlags = 0x04L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only slot 0 exists, so any other localFieldId reports no change.
        switch (localFieldId) {
            case 0:
                return onChangePartViewModel((PartViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 49 is the id setViewModel passes to notifyPropertyChanged. Returning false for other ids
        // tells the caller the variable is not part of this layout.
        if (49 == variableId) {
            setViewModel((PartViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final PartViewModel viewModel) {
        // Registering before storing drops the listener on the previous model, so only callbacks
        // from the new one reach onChangePartViewModel.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x01L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        String valueDateContextGetResourcesGetStringStatusText = null;
        String viewModelGetPartNumber = null;
        String viewModelGetComment = null;
        String viewModelGetTrackingCode = null;
        String viewModelGetCni = null;
        String viewModelGetManufacturer = null;
        String viewModelGetPartRef = null;
        String viewModelGetEntryId = null;
        Boolean viewModelGetAvailable = null;
        String viewModelGetGsemStatus = null;
        String viewModelGetCne = null;
        String viewModelBuildSummary = null;
        String viewModelGetCaseId = null;
        String viewModelGetDeliveredTo = null;
        String viewModelGetReturnPacketNumber = null;
        boolean viewModelGetAvailableIsNull = false;
        int valueDateVisibility = 0;
        int labelNotesVisibility = 0;
        int valueAssigneeVisibility = 0;
        PartViewModel viewModel;

        // Taking and zeroing the flags under the lock means a change arriving while views are
        // updated sets fresh bits and gets its own pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0x00L;
        }

        viewModel = this.mViewModel;

        // 0x07 covers all three sources. The inner 0x05 test skips the model reads when only
        // property 58 changed.
        if ((dirtyFlags & 0x07L) != 0) {
            if ((dirtyFlags & 0x05L) != 0) {
                String viewModelGetStatusText = null;
                if (viewModel != null) {
                    viewModelGetStatusText = viewModel.getReference();
                    viewModelGetPartNumber = viewModel.getPartNumber();
                    viewModelGetComment = viewModel.getComment();
                    viewModelGetTrackingCode = viewModel.getSerialNumber();
                    viewModelGetCni = viewModel.getPart().getCni();
                    viewModelGetManufacturer = viewModel.getManufacturer();
                    viewModelGetPartRef = viewModel.getWarehouse();
                    viewModelGetEntryId = viewModel.getQuantity();
                    viewModelGetAvailable = viewModel.getAvailable();
                    viewModelGetGsemStatus = viewModel.getSupplier();
                    viewModelGetCne = viewModel.getStatusText();
                    viewModelBuildSummary = viewModel.buildSummary();
                    viewModelGetCaseId = viewModel.getPart().getCaseId();
                    viewModelGetDeliveredTo = viewModel.getPart().getDeliveredTo();
                }
                boolean viewModelIsStatusTextEmpty = TextUtils.isEmpty(viewModelGetStatusText);
                // Built even when the reference is null or empty, since the view is then hidden. A
                // reference of AB12 gives the parts_external_status text, then ": AB12".
                valueDateContextGetResourcesGetStringStatusText = textInternalNoteText.getResources().
                        getString(R.string.parts_external_status) + ": " + viewModelGetStatusText;
                viewModelGetAvailableIsNull = viewModelGetAvailable == null;
                boolean viewModelIsBuildSummaryEmpty = TextUtils.isEmpty(viewModelBuildSummary);

                // These branch bits go only into the local dirtyFlags. Of them, only 0x20
                // (availability known) is tested again, by the icon code.
                if ((dirtyFlags & 0x05L) != 0) {
                    if (viewModelIsStatusTextEmpty) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x05L) != 0) {
                    if (viewModelGetAvailableIsNull) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x05L) != 0) {
                    if (viewModelIsBuildSummaryEmpty) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x0800L;
                    }
                }
                // 8 is View.GONE and 0 is View.VISIBLE. A null or empty reference removes the
                // external-status line, and a null or empty summary removes the summary line.
                valueDateVisibility = viewModelIsStatusTextEmpty ? 8 : 0;
                labelNotesVisibility = viewModelIsBuildSummaryEmpty ? 8 : 0;
            }

            // Read outside the 0x05 block so that a property 58 change alone refreshes this value.
            if (viewModel != null) {
                viewModelGetReturnPacketNumber = viewModel.getPart().getReturnPacketNumber();
            }
            boolean viewModelIsReturnPacketNumberEmpty = TextUtils.isEmpty(viewModelGetReturnPacketNumber);
            if ((dirtyFlags & 0x07L) != 0) {
                if (viewModelIsReturnPacketNumberEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x08L;
                }
            }
            // The same rule applies: a null or empty return packet number hides textStatusText.
            valueAssigneeVisibility = viewModelIsReturnPacketNumberEmpty ? 8 : 0;
        }

        Drawable labelStatusDrawable;
        // availability known: check or close icon
        if ((dirtyFlags & 0x20L) != 0) {
            // safeUnbox maps null to false, but 0x20 is set only when getAvailable returned
            // non-null, so this is the real flag.
            boolean viewModelGetAvailableUnboxed = ViewDataBinding.safeUnbox(viewModelGetAvailable);
            if ((dirtyFlags & 0x20L) != 0) {
                if (viewModelGetAvailableUnboxed) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            Context labelStatusContext;
            int labelStatusDrawableRes;
            if (viewModelGetAvailableUnboxed) {
                labelStatusContext = textPriority.getContext();
                labelStatusDrawableRes = R.drawable.ic_outline_check_24px;
            } else {
                labelStatusContext = textPriority.getContext();
                labelStatusDrawableRes = R.drawable.ic_outline_close_24px;
            }
            // Loads the vector drawable through textPriority's context: true gives the check icon
            // and false gives the close icon.
            labelStatusDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(labelStatusContext, labelStatusDrawableRes);
        } else {
            labelStatusDrawable = null;
        }

        // When the model was not re-read this pass the icon is null. setDrawableEnd runs only
        // under this same mask, so that null is never applied.
        if ((dirtyFlags & 0x05L) != 0) {
            // availability unknown: question icon
            if (viewModelGetAvailableIsNull) {
                labelStatusDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(
                        textPriority.getContext(),
                        R.drawable.ic_outline_question_32px);
            }
        } else {
            labelStatusDrawable = null;
        }

        // Texts depend only on model reads, so they are pushed only when the model was set,
        // changed as a whole or fully invalidated. setLabeledText receives each label as a string
        // resource id plus the raw value, which may be null.
        if ((dirtyFlags & 0x05L) != 0) {
            BindingAdaptersKt.setLabeledText(this.textAssignedToText, R.string.parts_caseid, viewModelGetCaseId);
            BindingAdaptersKt.setLabeledText(this.textCustomer, R.string.parts_cne, viewModelGetCne);
            BindingAdaptersKt.setLabeledText(this.textCustomerText, R.string.parts_cni, viewModelGetCni);
            BindingAdaptersKt.setLabeledText(this.textDateScheduled, R.string.parts_comment, viewModelGetComment);
            BindingAdaptersKt.setLabeledText(this.textDateScheduledText, R.string.parts_deliveredto, viewModelGetDeliveredTo);
            BindingAdaptersKt.setLabeledText(this.textInternalNote, R.string.parts_entryid, viewModelGetEntryId);
            TextViewBindingAdapter.setText(this.textInternalNoteText, valueDateContextGetResourcesGetStringStatusText);
            this.textInternalNoteText.setVisibility(valueDateVisibility);

            // There are three outcomes: a check for true, a close for false, and a question icon
            // for a null availability.
            TextViewBindingAdapter.setDrawableEnd(this.textPriority, labelStatusDrawable);

            TextViewBindingAdapter.setText(this.textPriorityText, viewModelGetManufacturer);

            BindingAdaptersKt.setLabeledText(this.textSite, R.string.parts_gsem_status, viewModelGetGsemStatus);
            TextViewBindingAdapter.setText(this.textSiteText, viewModelGetPartNumber);
            BindingAdaptersKt.setLabeledText(this.textStatus, R.string.parts_partRef, viewModelGetPartRef);
            TextViewBindingAdapter.setText(this.textTicketNumber, viewModelBuildSummary);
            this.textTicketNumber.setVisibility(labelNotesVisibility);
            BindingAdaptersKt.setLabeledText(this.textTicketNumberText, R.string.parts_tracking_code, viewModelGetTrackingCode);
        }
        // Also runs for property 58, so a return packet number change updates this line without
        // touching the others.
        if ((dirtyFlags & 0x07L) != 0) {
            this.textStatusText.setVisibility(valueAssigneeVisibility);
            BindingAdaptersKt.setLabeledText(this.textStatusText, R.string.parts_returnPacketNumber,
                    viewModelGetReturnPacketNumber);
        }
    }
}
