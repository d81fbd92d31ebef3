/*
 * Abstract binding base that keeps one non-null ChipGroup reference, supplied by a subclass
 * constructor along with the root view and the observed-field count.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

public abstract class ChipGroupBinding extends ViewDataBinding {

    @NonNull
    public final ChipGroup chipGroup;


    protected ChipGroupBinding(Object bindingComponent, View root, int localFieldCount, ChipGroup chipGroup) {
        super(bindingComponent, root, localFieldCount);
        this.chipGroup = chipGroup;
    }
}
