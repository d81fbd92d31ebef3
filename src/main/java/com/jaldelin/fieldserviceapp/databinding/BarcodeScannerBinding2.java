/*
 * Binds a barcode scanner layout to a BarcodeScannerPresenter so that a seek bar follows the
 * presenter's progress LiveData in both directions. Setting the presenter, or a change
 * notification from the presenter or its progress, raises a bit in dirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits, reads the current progress and pushes
 * it to the seek bar. Changes made on the seek bar flow back through progressListener, which
 * executeBindings attaches only on a full rebind. Every method here reads and changes dirtyFlags
 * only under the instance lock.
 */
package com.jaldelin.fieldserviceapp.databinding;

import androidx.databinding.ViewDataBinding;

public class BarcodeScannerBinding2 extends BarcodeScannerBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Views found by id go to fixed slots of the bindings array: the scanner view to slot 2
        // and the configure button to slot 3. Slot 0 is the root and slot 1 the seek bar.
        viewsWithIds.put(com.jaldelin.fieldserviceapp.R.id.view_barcode_scanner, 2);
        viewsWithIds.put(com.jaldelin.fieldserviceapp.R.id.configure_btn, 3);
    }
    // writes the seek bar's progress back into the presenter's progress
    private androidx.databinding.InverseBindingListener progressListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The position is read first; when the presenter or its progress LiveData is null,
            // this value is dropped and nothing is written.
            int progressInt = seekBar.getProgress();
            // is (mViewModel) != null
            boolean viewModelJavaLangObjectNull = false;
            // mViewModel.progress != null
            boolean viewModelProgressJavaLangObjectNull = false;
            // mViewModel.progress
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgress = null;
            // mViewModel != null
            boolean viewModelJavaLangObjectNullAndViewModelProgressJavaLangObjectNull = false;
            // mViewModel
            com.jaldelin.fieldserviceapp.home.parts.barcodescanner.BarcodeScannerPresenter viewModel2 = mViewModel;

            viewModelJavaLangObjectNull = (viewModel2) != (null);
            if (viewModelJavaLangObjectNull) {

                // read mViewModel.progress
                viewModelProgress = viewModel2.getProgress();
                // read mViewModel.progress != null
                viewModelProgressJavaLangObjectNull = (viewModelProgress) != (null);
            }
            viewModelJavaLangObjectNullAndViewModelProgressJavaLangObjectNull = (viewModelJavaLangObjectNull) && (viewModelProgressJavaLangObjectNull);
            if(viewModelJavaLangObjectNullAndViewModelProgressJavaLangObjectNull) {
                // mViewModel.progress.setValue(progressInt)
                viewModelProgress.setValue(progressInt);
            }
        }
    };

    // long of all changed fields: bit 0 is the presenter, bit 1 its progress, bit 2 a full rebind
    private long dirtyFlags = -1L;
    /**
     * Root ConstraintLayout of the inflated layout, taken from slot 0 of the bindings array.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BarcodeScannerBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings fills an array of 4 views that the private constructor unpacks: slot 0 is
        // the root, slot 1 the seek bar, and slots 2 and 3 come from viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private BarcodeScannerBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 is the number of observed local fields: field 0 is the presenter and field 1 its
        // progress LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.SeekBar) bindings[1]
            , (com.jaldelin.fieldserviceapp.home.parts.barcodescanner.FSAZXwingScannerView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the seek bar have no entry in viewsWithIds, so their tags are cleared once
        // the views are mapped; setRootTag then ties this binding to its root view.
        this.rootLayout.setTag(null);
        this.seekBar.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings both sets the progress and attaches
        // progressListener.
        invalidateAll();
    }

    private boolean onChangePresenter(com.jaldelin.fieldserviceapp.home.parts.barcodescanner.BarcodeScannerPresenter Presenter, int fieldId) {
        // Only fieldId 0, the notification data binding sends when all properties of an observable
        // change, marks the presenter dirty. Other property ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> Progress, int fieldId) {
        // Same rule as onChangePresenter, but raises bit 1 for the progress LiveData.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags, and again after any
            // setter or change notification sets a bit.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the flags with bit 2 alone instead of ORing it in; executeBindings
                // still re-reads everything, because its mask 7 includes bit 2.
                dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration: 0
        // for the presenter, 1 for its progress. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((com.jaldelin.fieldserviceapp.home.parts.barcodescanner.BarcodeScannerPresenter) object, fieldId);
            case 1 :
                return onChangeProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets the given variable to the new value
     * @param variableId variable id to update
     * @param variable value to set
     * @return true if handled, false otherwise
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 11 is the same variable id that setPresenter passes to notifyPropertyChanged; any other
        // id leaves the binding unchanged and returns false.
        if (11 == variableId) {
            setPresenter((com.jaldelin.fieldserviceapp.home.parts.barcodescanner.BarcodeScannerPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(com.jaldelin.fieldserviceapp.home.parts.barcodescanner.BarcodeScannerPresenter Presenter) {
        // Registers the presenter as local field 0, replacing any earlier registration in that
        // slot, so this presenter's change notifications reach onFieldChange.
        updateRegistration(0, Presenter);
        this.mViewModel = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        // Schedules executeBindings instead of running it inline.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset in one locked step, so a change that arrives during
            // the binding pass sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.jaldelin.fieldserviceapp.home.parts.barcodescanner.BarcodeScannerPresenter Presenter = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> ProgressPresenter = null;
        java.lang.Integer ProgressPresenterGetValue = null;
        int javaLangObjectNullViewModelProgressGetValue = 0;

        // Mask 7 covers all three bits, so any change re-reads the progress. Example: after
        // setPresenter, dirtyFlags is 1; if progress holds 40, the seek bar is set to 40, and
        // since bit 2 is clear the listener is not attached again.
        if ((dirtyFlags & 7) != 0) {

                if (Presenter != null) {
                    // read ProgressPresenter
                    ProgressPresenter = Presenter.getProgress();
                }
                // This runs even when ProgressPresenter is null, so slot 1 always follows the
                // presenter's current LiveData: a new LiveData moves the observer, and a null
                // presenter drops it.
                updateLiveDataRegistration(1, ProgressPresenter);

                if (ProgressPresenter != null) {
                    // read ProgressPresenter.getValue()
                    ProgressPresenterGetValue = ProgressPresenter.getValue();
                }

                // A null presenter, a null LiveData or a null value all end as progress 0.
                javaLangObjectNullViewModelProgressGetValue = ViewDataBinding.safeUnbox(ProgressPresenterGetValue);
        }
        if ((dirtyFlags & 7) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, javaLangObjectNullViewModelProgressGetValue);
        }
        if ((dirtyFlags & 4) != 0) {
            // Only invalidateAll sets bit 2, so the inverse listener is attached on the first pass
            // and after later full rebinds. The three nulls leave the start, stop and plain change
            // callbacks unset.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, null, null, null, progressListener);
        }
    }
}
