/*
 * Binds the main activity layout to MainActivityBinding: a DrawerLayout root with a toolbar, its
 * title views, a SynchronizedBar, a content FrameLayout and a NavigationView. Views are found by
 * id into a nine-slot array. setViewModel stores the MainViewModel, which is observed as local
 * field 0. executeBindings only clears the dirty flags, so no view takes a value from the model
 * here.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.custom.SynchronizedBar;
import com.jaldelin.fieldserviceapp.home.MainViewModel;

public class MainActivityBinding2 extends MainActivityBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // Ids map to slots 1 to 8; slot 0 is the root DrawerLayout.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_toolbar_title, 2);
        sViewsWithIds.put(R.id.subtitle_container, 3);
        sViewsWithIds.put(R.id.tv_toolbar_item_title, 4);
        sViewsWithIds.put(R.id.tv_toolbar_title_copy, 5);
        sViewsWithIds.put(R.id.main_synchronize_bar, 6);
        sViewsWithIds.put(R.id.container_frame_layout, 7);
        sViewsWithIds.put(R.id.nav_view, 8);
    }

    public MainActivityBinding2(DataBindingComponent bindingComponent, View view) {
        // 9 covers the root plus the eight ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private MainActivityBinding2(DataBindingComponent bindingComponent, View view, Object[] views) {
        // The superclass takes slots in its own order: 7, 0, 6, 8, 3, 1, 4, 2 and 5. That is the
        // frame layout, drawer, bar, nav view, subtitle container and toolbar, then the two
        // TextViews and the ImageView.
        super(bindingComponent, view, 1, (FrameLayout) views[7], (DrawerLayout) views[0], (SynchronizedBar) views[6], (NavigationView) views[8], (ConstraintLayout) views[3], (Toolbar) views[1], (TextView) views[4], (TextView) views[2], (ImageView) views[5]);
        // Every bit is set so nothing counts as clean before the first pass. invalidateAll() then replaces
        // this with bit 2.
        this.mDirtyFlags = -1L;
        // The root is the drawer, so its tag is cleared before setRootTag tags the view with this
        // binding.
        this.drawerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * A model change with fieldId 0 marks bit 1; any other id returns false.
     */
    private boolean onChangeViewModel(MainViewModel mainViewModel, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((MainViewModel) obj, fieldId);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only id 38 is handled. Other ids return false, which tells the caller the variable is
        // not part of this layout.
        if (38 == i) {
            setViewModel((MainViewModel) obj);
            return true;
        }
        return false;
    }

    public void setViewModel(MainViewModel mainViewModel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.viewModel = mainViewModel;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; no view is written.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
