/*
 * Binds a map screen layout to a view model and shows or hides the map icon based on the view
 * model's location-permission LiveData. Setting the view model, or a change reported by it or by
 * that LiveData, sets a bit in dirtyFlags, and requestRebind schedules executeBindings to re-read
 * the permission. Bit 0x1 tracks the view model, 0x2 the LiveData and 0x4 a full invalidation.
 * Only a full invalidation also applies spacing to the recycler's last item. Every flag update is
 * made under the instance lock, so concurrent changes are not lost between passes.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.custom.map.AssignmentsMapView;
import com.jaldelin.fieldserviceapp.home.common.FieldMapViewModel;
import com.jaldelin.fieldserviceapp.home.common.LocationViewModel;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

/**
 * Local field 0 holds the view model and local field 1 its permission LiveData, matching the cases
 * in onFieldChange.
 */
public class FragmentFieldMapBindingImpl extends AssignmentsMapBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x4 so the
     * first pass binds everything.
     */
    private long dirtyFlags = -1L;

    public FragmentFieldMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot view array from the inflated root; slots 3 and 4 are
        // located through sViewsWithIds, and the rest are handed in by index below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentFieldMapBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Two observable local fields are declared, and the four child views are passed to the
        // base class by array index.
        super(bindingComponent, root, 2, (ImageButton) bindings[4], (ImageView) bindings[2], (AssignmentsMapView) bindings[3], (RecyclerView) bindings[1]);
        // Tags on bound views are cleared once the views have been collected into fields.
        mapIcon.setTag(null);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        recyclerView.setTag(null);

        setRootTag(root);
        // Marks everything dirty so the first executeBindings also applies the one-time recycler
        // spacing.
        invalidateAll();
    }

    static {
        // Maps view ids that have no binding expression to their slots in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_field_map_view, 3);
        sViewsWithIds.put(R.id.button_recenter, 4);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 0x4 alone reaches every branch of executeBindings
            // because each mask there includes it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed, whatever part of the layout it covers.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the slots passed to updateRegistration and updateLiveDataRegistration;
        // unknown ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewState((FieldMapViewModel) object, fieldId);
            case 1:
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewState(FieldMapViewModel viewState, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(LiveData<Boolean> viewModelLoading, int fieldId) {
        // Same rule as for the view model, but sets bit 0x2 for the permission LiveData.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the one variable id is accepted; other ids return false so the caller knows nothing
        // was set.
        if (24 == variableId) {
            setViewState((FieldMapViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewState(@Nullable FieldMapViewModel viewState) {
        // Registering under local field 0 moves the observer to the new object, so later changes
        // on the old one no longer reach this binding.
        updateRegistration(0, viewState);
        this.mViewModel = viewState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Listeners are notified of the variable first, then a pass is scheduled that will see bit
        // 0x1.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        LiveData<Boolean> viewModelLoading = null;
        boolean locationPermissionStateModel = false;
        boolean viewLocationPermissionStateModel = false;
        boolean viewModelLoadingStateModel = false;
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, so changes that arrive while views are being updated
            // set fresh bits and get their own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LocationViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // A null view model leaves the LiveData null, and the next line then drops the
                // slot 1 registration.
                viewModelLoading = viewModel.getLocationPermission();
            }
            updateLiveDataRegistration(1, viewModelLoading);
            // safeUnbox turns a null LiveData or a null value into false.
            viewModelLoadingStateModel = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            // Icon visibility is the inverse of the permission value. With no view model, or a
            // false value, setVisible gets true; a permission of true passes false.
            locationPermissionStateModel = !viewModelLoadingStateModel;
            viewLocationPermissionStateModel = ViewDataBinding.safeUnbox(locationPermissionStateModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdaptersKt.setVisible(mapIcon, viewLocationPermissionStateModel);
        }
        // Only bit 0x4 reaches this branch, so spacing is applied on the first pass and after each
        // invalidateAll, not on view-model changes.
        if ((dirtyFlags & 0x4L) != 0) {
            RecyclerView view = recyclerView;
            // Two dimensions are read from resources and passed in order: the item spacing, then
            // the separator line bottom.
            BindingAdaptersKt.addLastItemSpacing(view, view.getResources().getDimension(R.dimen.home_screen_items_space), recyclerView.getResources().getDimension(R.dimen.changelog_item_separator_line_bottom));
        }
    }
}
