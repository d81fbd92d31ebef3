/*
 * Connects a PartManagementViewModel to the parts management screen in three ways. The search
 * field is bound two ways to the view model's search query LiveData. A control group's visibility
 * follows the has-no-configuration LiveData. A filter button empties the search field. Dirty bits
 * are 1 for search text changed, 2 for view model replaced, 4 for configuration LiveData changed
 * and 8 for full rebind. Observed LiveData report through onFieldChange, which turns local ids 0
 * and 2 into bits 1 and 4. executeBindings then re-registers the LiveData, reads their values and
 * updates only the views whose bits are set.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.tabs.TabLayout;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.custom.ViewPagerWithControlledScroll;
import com.jaldelin.fieldserviceapp.listeners.ClickListener;
import com.jaldelin.fieldserviceapp.home.parts.management.PartManagementViewModel;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

public class PartsManagementBinding extends ManagementTabsBinding implements ClickListener.ClickCallback {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These views are reached only by id: the scanner button goes to slot 4, the status tab
        // layout to slot 5 and the pager to slot 6.
        sViewsWithIds.put(R.id.partsFragment_search_parts_barcode_scanner_btn, 4);
        sViewsWithIds.put(R.id.parts_status, 5);
        sViewsWithIds.put(R.id.viewPager_parts_management_pager, 6);
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private final ConstraintLayout rootLayout;

    private final Group controlsGroup;

    private final View.OnClickListener mCallback;

    private long mDirtyFlags = -1L;

    public PartsManagementBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PartsManagementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of local observable fields, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (AutoCompleteTextView) bindings[1]
                , (Button) bindings[4]
                , (ImageButton) bindings[2]
                , (TabLayout) bindings[5]
                , (ViewPagerWithControlledScroll) bindings[6]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        controlsGroup = (Group) bindings[3];
        controlsGroup.setTag(null);
        partsFragmentSearchPartsAc.setTag(null);
        filterButton.setTag(null);
        setRootTag(root);

        // Click id 1 comes back to onItemClick as uid. The listener is created once here and
        // attached in executeBindings.
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            mDirtyFlags = 8;
        }

        requestRebind();
    }

    /**
     * Returning true tells the binding framework a change was taken and a rebind is needed.
     * Returning false ignores the notification.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeSearchText((MutableLiveData<String>) object, fieldId);
            }

            case 1: {
                return onChangeViewModelState((PartManagementViewModel) object, fieldId);
            }

            case 2: {
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
            }
        }

        return false;
    }

    private boolean onChangeSearchText(MutableLiveData<String> object, int fieldId) {
        // Only field id 0, a change of the whole LiveData value, counts.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeViewModelState(PartManagementViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeLoading(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }

            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean isHandled = true;

        if (51 == variableId) {
            setViewModel((PartManagementViewModel) variable);
        } else {
            isHandled = false;
        }

        return isHandled;
    }

    /**
     * Bit 2 is part of both mask 11 and mask 14, so the next pass fetches fresh search and
     * configuration LiveData from the new view model.
     */
    public void setViewModel(PartManagementViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(51);
        super.requestRebind();
    }

    /**
     * The uid and view are ignored, so every click routed through mCallback clears the search
     * field. The text watcher then fires and writes an empty query back to the view model.
     */
    @Override
    public final void onItemClick(int uid, View v) {
        if (partsFragmentSearchPartsAc != null) {
            partsFragmentSearchPartsAc.setText("");
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Boolean loadingGetValue = null;
        String searchTextString = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean viewModelStateHasNoConfiguration = false;
        PartManagementViewModel viewModel = this.viewModel;
        LiveData<Boolean> loading = null;
        MutableLiveData<String> searchText = null;

        // Mask 15 matches any bit. Mask 11 (bits 1, 2 and 8) drives the search text, and mask 14
        // (bits 2, 4 and 8) drives the configuration flag. For example, a search LiveData change
        // sets only bit 1, and 1 & 14 = 0, so the group's visibility is left alone.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 11) != 0) {
                if (viewModel != null) {
                    searchText = viewModel.getSearchQuery();
                }

                // Registering under local id 0 moves the observer to the current search LiveData,
                // or drops it when that is null. Later value changes then arrive in
                // onChangeSearchText.
                updateLiveDataRegistration(0, searchText);

                if (searchText != null) {
                    searchTextString = searchText.getValue();
                }
            }

            if ((dirtyFlags & 14) != 0) {
                if (viewModel != null) {
                    loading = viewModel.getHasNoConfiguration();
                }

                updateLiveDataRegistration(2, loading);

                if (loading != null) {
                    loadingGetValue = loading.getValue();
                }

                // safeUnbox turns a null Boolean into false. So with no view model or no value
                // yet, setVisible receives false.
                viewModelStateHasNoConfiguration = ViewDataBinding.safeUnbox(loadingGetValue);
            }
        }

        if ((dirtyFlags & 14) != 0) {
            BindingAdaptersKt.setVisible(controlsGroup, viewModelStateHasNoConfiguration);
        }

        if ((dirtyFlags & 11) != 0) {
            TextViewBindingAdapter.setText(partsFragmentSearchPartsAc, searchTextString);
        }

        // Only invalidateAll sets bit 8, so the text watcher and click listener are attached on
        // the first pass and after each full invalidate, not on every update.
        if ((dirtyFlags & 8) != 0) {
            TextViewBindingAdapter.setTextWatcher(partsFragmentSearchPartsAc, null, null, null, searchTextAttrChanged);

            filterButton.setOnClickListener(mCallback);
        }
    }

    // Writes text typed into the search field back to the view model's search query
    private InverseBindingListener searchTextAttrChanged = new InverseBindingListener() {

        @Override
        public void onChange() {
            // The typed text is stored only when both the view model and its search LiveData
            // exist. Storing it fires onChangeSearchText and a rebind, and the standard setText
            // adapter leaves the field alone when the text is unchanged.
            String searchTextString = TextViewBindingAdapter.getTextString(partsFragmentSearchPartsAc);
            PartManagementViewModel viewModel = PartsManagementBinding.this.viewModel;
            boolean javaLangObjectViewModelNull = (viewModel) != (null);

            if (javaLangObjectViewModelNull) {
                MutableLiveData<String> searchText = viewModel.getSearchQuery();
                boolean javaLangObjectSearchTextNull = (searchText) != (null);
                if (javaLangObjectSearchTextNull) {
                    searchText.setValue(searchTextString);
                }
            }
        }
    };

}
