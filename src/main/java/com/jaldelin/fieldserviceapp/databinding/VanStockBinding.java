/*
 * Binds a VanStockPartViewModel to a search-and-save panel that embeds an included layout as
 * tabsHeader. The binding watches two observable slots, slot 0 for the included binding and slot 1
 * for the model, and a whole-object change sets bit 0x1 or 0x2. executeBindings reads the model's
 * availability and location, picks the title for clearButton from availability, writes the
 * location into searchInput, and hands the same model to tabsHeader before running tabsHeader's
 * pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also reach into
 * tabsHeader, so the two bindings stay in step.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.tabs.TabLayout;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.stock.VanStockPartViewModel;

public class VanStockBinding extends TabSearchBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized to the 8 binding slots. The include sits under the root (index
        // 0), and its binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
            , new String[] {"item_van_stock_element_description"}
            , new int[] {3}
            , new int[] {R.layout.item_van_stock_element_description});
        // Views at slots 4 to 7 have no bound values and are found by resource id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.van_stock_options_buttons, 4);
        sViewsWithIds.put(R.id.location_chooser_btn, 5);
        sViewsWithIds.put(R.id.cancel_btn, 6);
        sViewsWithIds.put(R.id.confirm_and_location_group, 7);
    }
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public VanStockBinding(DataBindingComponent bindingComponent, View root) {
        // 8 matches the slot count used for sIncludes, covering the root, the bound views, the
        // include and the id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private VanStockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves two observable slots. Arguments follow TabSearchBinding's constructor order,
        // with the cancel button (6) first and the included binding (3) stored as tabsHeader.
        super(bindingComponent, root, 2
            , (Button) bindings[6]
            , (Group) bindings[7]
            , (Button) bindings[2]
            , (ImageButton) bindings[5]
            , (EditText) bindings[1]
            , (com.jaldelin.fieldserviceapp.databinding.ContactBinding) bindings[3]
            , (TabLayout) bindings[4]
        );
        this.clearButton.setTag(null);
        this.searchInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the included binding to this one as its parent.
        setContainedBinding(this.tabsHeader);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-invalidate bit here, above 0x1 (include changed) and 0x2
                // (model changed).
                mDirtyFlags = 4L;
        }
        // The include is invalidated too, so a full refresh reaches both layouts.
        tabsHeader.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for this binding.
        if (tabsHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (89 == variableId) {
            setViewModel((VanStockPartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(VanStockPartViewModel ViewModel) {
        // Moves observation of slot 1 from any old model to the new one, so the model's later
        // changes reach onChangeAssignment. A null model only removes the old registration.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the include observes with the same lifecycle.
        tabsHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot index decides the cast: slot 0 holds the include and slot 1 the model, matching
        // the updateRegistration call in setViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeDescriptionBinding((com.jaldelin.fieldserviceapp.databinding.ContactBinding) object, fieldId);
            case 1 :
                return onChangeAssignment((VanStockPartViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1, but executeBindings tests only the 0x6 mask, so a change here alone does not
     * rewrite this layout's own views.
     */
    private boolean onChangeDescriptionBinding(com.jaldelin.fieldserviceapp.databinding.ContactBinding DescriptionBinding, int fieldId) {
        // field id 0 means "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only whole-object changes (field id 0) mark the model bit; specific field ids return false.
     */
    private boolean onChangeAssignment(VanStockPartViewModel Assignment, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsConfirmed = false;
        java.lang.String saveButtonTitle = null;
        java.lang.String viewModelInputText = null;
        VanStockPartViewModel viewModel = this.viewModel;

        // Mask 0x6 is the model bit 0x2 plus the invalidate bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null model leaves the availability flag false and the location null.
                if (viewModel != null) {
                    viewModelIsConfirmed = viewModel.isAvailable();
                    viewModelInputText = viewModel.getLocation();
                }
            // records which branch of isConfirmed was taken
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelIsConfirmed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // Example: isAvailable true picks van_stock_save_btn_title, and false, including
                // for a null model, picks van_stock_confirm_and_save_btn_title.
                saveButtonTitle = this.clearButton.getResources().getString((viewModelIsConfirmed) ? (R.string.van_stock_save_btn_title) : (R.string.van_stock_confirm_and_save_btn_title));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clearButton, saveButtonTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelInputText);
            // The include receives the same model reference, including null.
            this.tabsHeader.setViewModel(viewModel);
        }
        // Runs outside the dirty check, so the include flushes its own pending changes on every
        // pass, even when this layout's bits were clear.
        ViewDataBinding.executeBindingsOn(tabsHeader);
    }
}
