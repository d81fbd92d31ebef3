/*
 * Binds a splash layout whose root is a FrameLayout. The constructor maps the single root view,
 * clears its tag and requests a first rebind. setVariable routes variable id 72 to setSplashData,
 * which stores the model in splashContainer. Dirty bits are tracked under the object's lock, but
 * executeBindings only clears them and writes nothing to the views.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.splash.SplashViewModel;

public class SplashBinding2 extends SplashBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private long mDirtyFlags;
    private final FrameLayout mboundView0;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * One binding slot is mapped, the root view alone, because sViewsWithIds is null.
     */
    public SplashBinding2(DataBindingComponent eVar, View view) {
        this(eVar, view, mapBindings(eVar, view, 1, sIncludes, sViewsWithIds));
    }

    private boolean onChangeSplashData(SplashViewModel splashViewModel, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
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
            // Bit 2 marks a full invalidation; bit 1 is set by onChangeSplashData.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0: {
                return onChangeSplashData((SplashViewModel) obj, i2);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean z;
        if (72 == i) {
            setSplashData((SplashViewModel) obj);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public void setSplashData(SplashViewModel splashViewModel) {
        // Only the field is assigned: no observer is registered, no dirty bit is set and no rebind
        // is requested.
        this.splashContainer = splashViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind here, which makes hasPendingBindings return
            // false afterwards.
            this.mDirtyFlags = 0;
        }
    }

    private SplashBinding2(DataBindingComponent eVar, View view, Object[] objArr) {
        super(eVar, view, 1);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (FrameLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
