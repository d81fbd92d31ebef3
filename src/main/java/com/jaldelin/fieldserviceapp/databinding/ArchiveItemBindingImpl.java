/*
 * Binds one archive day row from an ArchiveItemData. The row gets a title built from the month
 * label and the day name, a closed-ticket counter, and a background colour that depends on whether
 * that counter is positive. setViewModel and invalidateAll set bits in dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and writes all
 * three outputs in one pass. No observable field is registered, so only a new model or a full
 * invalidation refreshes the row.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.home.archive2.ArchiveItemData;

public class ArchiveItemBindingImpl extends HomeSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, so the first hasPendingBindings() call reports pending work and the first pass
     * binds all views.
     */
    private long dirtyFlags = -1;
    public ArchiveItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's four bound views into an array indexed 0 to 3; both
        // lookup tables are null, so no included layout or id-only view is added.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ArchiveItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // Clears the tag each bound view carried for the lookup and then tags the root so the
        // binding can be found from it; invalidateAll runs last, so the first pass sees every view
        // already assigned.
        this.summaryRoot.setTag(null);
        this.summaryLayout.setTag(null);
        this.summaryTitle.setTag(null);
        this.summaryValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the lock shared with the setters and executeBindings, so a bit set on
        // another thread is seen here.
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
                // Bit 0x2 marks a full rebind; it overwrites rather than ORs, which drops bit 0x1,
                // and that does no harm because executeBindings treats either bit (mask 0x3)
                // alike.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the id that setViewModel also passes to notifyPropertyChanged is accepted; any
        // other id returns false so the caller knows the variable is not part of this layout.
        if (4 == variableId) {
            setViewModel((ArchiveItemData) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ArchiveItemData viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 records a model change; the notification and the rebind request happen
            // outside the lock.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change made while this pass
        // runs sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArchiveItemData viewModel = this.viewModel;
        String viewModelMonthLabel = null;
        int colorPrimaryLightGrey = 0;
        String dayLabel = null;
        String counterLabel;

        if ((dirtyFlags & 0x3L) != 0) {
            int viewModelClosedTicketsCount;
            String viewModelDayName;
            // A null model leaves the day name and month label null and the count at 0, so that
            // row gets the lightGrey background.
            if (viewModel != null) {
                viewModelDayName = viewModel.getDayName();
                viewModelClosedTicketsCount = viewModel.getClosedTicketsCount();
                viewModelMonthLabel = viewModel.getMonthLabel();
            } else {
                viewModelDayName = null;
                viewModelClosedTicketsCount = 0;
            }
            boolean viewModelClosedTicketsCountInt0 = viewModelClosedTicketsCount > 0;
            // Example: with 3 closed tickets the counter template is filled with 3 and the
            // background below uses colorPrimary; with 0 or a negative count it uses lightGrey.
            counterLabel = String.format(summaryValue.getResources().getString(R.string.archive_item_day_close_counter), Integer.valueOf(viewModelClosedTicketsCount));
            dayLabel = String.format(summaryTitle.getResources().getString(R.string.archive_item_day), viewModelMonthLabel, viewModelDayName);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelClosedTicketsCountInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            colorPrimaryLightGrey = ViewDataBinding.getColorFromResource(summaryRoot, viewModelClosedTicketsCountInt0 ? R.color.colorPrimary : R.color.lightGrey);
        } else {
            counterLabel = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.summaryRoot, Converters.convertColorToDrawable(colorPrimaryLightGrey));
            TextViewBindingAdapter.setText(this.summaryTitle, dayLabel);
            TextViewBindingAdapter.setText(this.summaryValue, counterLabel);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
