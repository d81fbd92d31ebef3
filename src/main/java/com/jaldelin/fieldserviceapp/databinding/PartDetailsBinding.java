/*
 * Abstract binding holder for a part details block: a constraint layout plus five text views,
 * stored unchanged from the constructor, with setPartDetails left to a subclass to bind a Part2
 * into them.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.part.model.Part2;

public abstract class PartDetailsBinding extends ViewDataBinding {

    public final ConstraintLayout detailsLayout;
    public final TextView firstDetail;
    public final TextView secondDetail;
    public final TextView thirdDetail;
    public final TextView fourthDetail;
    public final TextView fifthDetail;

    /**
     * Part currently bound to the five detail views; this class never assigns it, so it stays null
     * until a subclass does.
     */
    protected Part2 partDetails;

    protected PartDetailsBinding(Object bindingComponent, View root, int localFieldCount,

                                 ConstraintLayout detailsLayout,
                                 TextView firstDetail,
                                 TextView secondDetail,
                                 TextView thirdDetail,
                                 TextView fourthDetail,
                                 TextView fifthDetail) {

        super(bindingComponent, root, localFieldCount);

        this.detailsLayout = detailsLayout;
        this.firstDetail = firstDetail;
        this.secondDetail = secondDetail;
        this.thirdDetail = thirdDetail;
        this.fourthDetail = fourthDetail;
        this.fifthDetail = fifthDetail;
    }

    /**
     * Abstract here; the subclass decides how the part's values reach the five text views.
     */
    public abstract void setPartDetails(Part2 partDetails);
}
