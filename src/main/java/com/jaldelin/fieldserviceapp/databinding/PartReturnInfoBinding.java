/*
 * Abstract binding holder for three text views that show part return information; the constructor
 * only keeps the views, and setPartReturnInfo is left to a subclass.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.home.parts.management.PartReturnInfo;

public abstract class PartReturnInfoBinding extends ViewDataBinding {

    public final TextView firstInfo;
    public final TextView secondInfo;
    public final TextView thirdInfo;

    /**
     * Bound PartReturnInfo for subclasses; nothing in this class writes it, so it starts as null.
     */
    protected PartReturnInfo partReturnInfo;

    protected PartReturnInfoBinding(Object bindingComponent, View root, int localFieldCount,

                                    TextView firstInfo,
                                    TextView secondInfo,
                                    TextView thirdInfo) {

        super(bindingComponent, root, localFieldCount);

        this.firstInfo = firstInfo;
        this.secondInfo = secondInfo;
        this.thirdInfo = thirdInfo;
    }

    public abstract void setPartReturnInfo(PartReturnInfo partReturnInfo);
}
