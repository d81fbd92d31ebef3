/*
 * Shows the pick button only in PICK_FOR_TICKET mode, forwards search input edits to the view
 * model, and clears the search text when the clear button is clicked. Slot 0 observes the view
 * model; a setViewModel call or a property-0 change sets bit 0x1, while bit 0x2, set by
 * invalidateAll, adds the step that attaches the clear listener and list spacing. executeBindings
 * snapshots and zeroes the bits, then runs each block whose bits are set.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;
import com.jaldelin.fieldserviceapp.vanstock.VanStockViewModel;

public class VanStockBindingImpl extends VanStockBindingBase implements com.jaldelin.fieldserviceapp.listeners.ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take slots 5 to 8; slots 1 to 4 are located by tag, which is why those
        // views get their tags cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_btn, 5);
        sViewsWithIds.put(R.id.bottom_toolbar_background, 6);
        sViewsWithIds.put(R.id.bottom_toolbar_van_stock_sort_btn, 7);
        sViewsWithIds.put(R.id.bottom_toolbar_van_stock_filter_btn, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    private VanStockBindingImpl.SearchTextWatcher searchTextWatcher;
    // listeners
    private final android.view.View.OnClickListener clearListener;

    public VanStockBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VanStockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, the view model; a mode change reaches this binding only through a
        // property-0 notification from it.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.pickButton.setTag(null);
        this.clearButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchInput.setTag(null);
        this.vanStockList.setTag(null);
        setRootTag(root);
        // listeners
        this.clearListener = new com.jaldelin.fieldserviceapp.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask too, so a full invalidate runs every block of
                // executeBindings.
                mDirtyFlags = 0x2L;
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
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((VanStockViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(VanStockViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 91 alone is accepted; any other returns false.
        if (91 == variableId) {
            setViewModel((VanStockViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(VanStockViewModel ViewModel) {
        // Moves the slot-0 listener to the new view model, or drops it when null.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under the same id 91 that setVariable accepts, then requests a pass.
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VanStockViewModel viewModel = mViewModel;
        VanStockViewModel.ViewMode viewModelMode = null;
        boolean viewModelModePICK_FOR_TICKET = false;
        VanStockBindingImpl.SearchTextWatcher androidDatabindingEditTextAddTextChangedListenerAfterTextChangedAndroidxDatabindingInverseAdapterSearchTextWatcher = null;

        // Example: after setViewModel only 0x1 is set, so this block and the next run but the 0x2
        // block does not.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mode
                    viewModelMode = viewModel.getMode();
                    // One watcher object serves all passes; only its bound model changes.
                    if (searchTextWatcher == null) {
                        searchTextWatcher = new VanStockBindingImpl.SearchTextWatcher();
                    }
                    // Inside this branch bind always returns the watcher; the variable stays null
                    // only when viewModel is null.
                    androidDatabindingEditTextAddTextChangedListenerAfterTextChangedAndroidxDatabindingInverseAdapterSearchTextWatcher = searchTextWatcher.bind(viewModel);
                }

                // read viewModel.mode == ViewMode.PICK_FOR_TICKET
                viewModelModePICK_FOR_TICKET = (viewModelMode) == (VanStockViewModel.ViewMode.PICK_FOR_TICKET);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read BindingAdaptersKt.setVisible(pickButton, viewModel.mode == ViewMode.PICK_FOR_TICKET)
                BindingAdaptersKt.setVisible(this.pickButton, viewModelModePICK_FOR_TICKET);
                // The watcher goes in the after-text slot with null before and on-change
                // callbacks; the adapter swaps out the watcher it added on an earlier pass, and a
                // null watcher leaves none.
                TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, androidDatabindingEditTextAddTextChangedListenerAfterTextChangedAndroidxDatabindingInverseAdapterSearchTextWatcher, null);
        }
        // Bit 0x2 comes only from invalidateAll and the initial all-ones value, so the clear
        // listener and the spacing, read from van_stock_items_space in pixels by getDimension, are
        // applied on full passes, not on view model changes.
        if ((dirtyFlags & 0x2L) != 0) {

                this.clearButton.setOnClickListener(this.clearListener);
                // read BindingAdaptersKt.addUniformSpacing(vanStockList, vanStockList.getResources().getDimension(R.dimen.van_stock_items_space))
                BindingAdaptersKt.addUniformSpacing(this.vanStockList, this.vanStockList.getResources().getDimension(R.dimen.van_stock_items_space));
        }
    }
    /**
     * Keeps the view model from the last bind and hands every edited text to its
     * onSearchTextChanged; bind returns null for a null model, so no watcher is then installed.
     */
    public static class SearchTextWatcher implements TextViewBindingAdapter.AfterTextChanged    {        private VanStockViewModel value;        public VanStockBindingImpl.SearchTextWatcher bind(VanStockViewModel value) {            this.value = value;            return (value == null) ? null : this;        }        @Override        public void afterTextChanged(android.text.Editable editable) {            this.value.onSearchTextChanged(editable);        }    }

    // clears the search field when the clear button is clicked
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Both callback arguments are ignored; clearListener, built with id 1, is the only
        // ClickListener this class creates.
        EditText searchInput = this.searchInput;
        if (searchInput != null) {
            // setText runs the EditText's text watchers, so the empty text also reaches
            // onSearchTextChanged through SearchTextWatcher when one is installed.
            searchInput.setText("");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
