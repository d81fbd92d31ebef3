/*
 * Shows six string LiveData of a DiagnoseViewModel in six text views, one slot per text. Changes
 * are recorded as bits. executeBindings copies and clears the bits, then bindText refreshes each
 * text whose own bit, the view-model bit or the full-rebind bit is set. Slot numbers, bit
 * positions and view order are shared by onFieldChange, executeBindings and bindText, so they must
 * change together.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.jaldelin.fieldserviceapp.home.ticketdetails.diagnose.DiagnoseViewModel;

/**
 * Binds fragment_ticket_details_diagnose: the six texts of the DiagnoseViewModel. Slots 0-5 are
 * its LiveData (ticket number, status, date, type, name, description); dirty bits 0x1-0x20 follow
 * the slots, 0x40 is the view model and 0x80 a full rebind.
 */
public class FragmentTicketDetailsDiagnoseBindingImpl extends TicketDetailsBinding4 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final NestedScrollView rootView;
    /**
     * -1 counts as pending until the first pass; invalidateAll then narrows it to 0x80.
     */
    private long dirtyFlags = -1L;

    public FragmentTicketDetailsDiagnoseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 entries: the root at index 0 and seven tagged views at 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentTicketDetailsDiagnoseBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 6 local fields matches the six LiveData slots; the seventh view is passed to the base
        // class but not bound here.
        super(bindingComponent, root, 6, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (View) bindings[7]);
        rootView = (NestedScrollView) bindings[0];
        rootView.setTag(null);
        // The bound 8 matches the count given to mapBindings, so every tagged view is covered.
        for (int i = 1; i < 8; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Shifting by the slot turns slot 3 into bit 0x8. A slot outside 0 to 5, or a field id
        // other than 0, is ignored and returns false, so no rebind follows.
        if (localFieldId >= 0 && localFieldId < 6 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 58 is the generated id of this layout's item variable; the cast throws if an object of
        // another type is passed.
        if (58 == variableId) {
            setItem((DiagnoseViewModel) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable DiagnoseViewModel item) {
        this.mItem = item;
        synchronized (this) {
            // 0x40 is in every bindText mask, so a new view model re-registers and redraws all six
            // texts.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The local copy shadows the field, so this.dirtyFlags is the field being cleared.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DiagnoseViewModel item = mItem;
        // The getters run on every pass even when their slot is clean; bindText alone decides
        // whether the result is used.
        bindText(dirtyFlags, 0, item != null ? item.getTicketNumber() : null, ticketIdText);
        bindText(dirtyFlags, 1, item != null ? item.getStatus() : null, statusText);
        bindText(dirtyFlags, 2, item != null ? item.getDate() : null, dateText);
        bindText(dirtyFlags, 3, item != null ? item.getType() : null, typeText);
        bindText(dirtyFlags, 4, item != null ? item.getName() : null, nameText);
        bindText(dirtyFlags, 5, item != null ? item.getDescription() : null, descriptionText);
    }

    private void bindText(long dirtyFlags, int slot, LiveData<String> data, TextView view) {
        // For slot 2 the mask is (1<<2)|0xc0, which is 0xc4. The date redraws after its own
        // change, a new view model or a full rebind, but not after a status change (0x2).
        if ((dirtyFlags & ((1L << slot) | 0xc0L)) != 0) {
            // A null LiveData unregisters the slot, and the text is then set to null.
            updateLiveDataRegistration(slot, data);
            TextViewBindingAdapter.setText(view, data != null ? data.getValue() : null);
        }
    }
}
