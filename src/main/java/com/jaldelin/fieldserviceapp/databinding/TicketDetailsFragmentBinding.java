/*
 * Abstract base for the ticket-details fragment's binding. It holds public final references to the
 * layout's views and a protected TicketDetailsViewModel field, and the constructor sets each view
 * reference once. Being abstract, it leaves ViewDataBinding's binding methods, such as
 * executeBindings and setVariable, to a subclass.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.jaldelin.fieldserviceapp.custom.MultiTouchFixedViewPager;
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsViewModel;

public abstract class TicketDetailsFragmentBinding extends ViewDataBinding {

    /**
     * Each view field holds exactly the reference the constructor received, with no null check,
     * and cannot be reassigned.
     */
    @SuppressWarnings("unused")
    public final Group group;
    @SuppressWarnings("unused")
    public final ConstraintLayout layout;
    @SuppressWarnings("unused")
    public final Button button1;
    @SuppressWarnings("unused")
    public final Button button2;
    @SuppressWarnings("unused")
    public final Button button3;
    @SuppressWarnings("unused")
    public final Button button4;
    @SuppressWarnings("unused")
    public final Guideline guidelineStart;
    @SuppressWarnings("unused")
    public final Guideline guidelineEnd;
    @SuppressWarnings("unused")
    public final ImageButton imageButton1;
    @SuppressWarnings("unused")
    public final ImageButton imageButton2;
    @SuppressWarnings("unused")
    public final ImageView imageView1;
    @SuppressWarnings("unused")
    public final ImageView imageView2;
    @SuppressWarnings("unused")
    public final AppCompatTextView textView1;
    @SuppressWarnings("unused")
    public final TabLayout tabLayout;
    @SuppressWarnings("unused")
    public final AppCompatTextView textView2;
    @SuppressWarnings("unused")
    public final AppCompatTextView textView3;
    @SuppressWarnings("unused")
    public final ConstraintLayout layoutSecond;
    @SuppressWarnings("unused")
    public final MultiTouchFixedViewPager viewPager;

    /**
     * Only declared here, so it stays null until a subclass stores a model in it.
     */
    @SuppressWarnings("unused")
    protected TicketDetailsViewModel mTicketDetails;

    /**
     * Parameter order differs from field order: button4 follows layoutSecond and viewPager comes
     * last. Callers must pass views in this order, not the field order, or views land in the wrong
     * fields.
     */
    @SuppressWarnings("unused")
    protected TicketDetailsFragmentBinding(final Object bindingComponent, final View root, final int localFieldCount,
                                           final Group group,
                                           final ConstraintLayout layout,
                                           final Button button1, final Button button2, final Button button3,
                                           final Guideline guidelineStart, final Guideline guidelineEnd,
                                           final ImageButton imageButton1, final ImageButton imageButton2,
                                           final ImageView imageView1, final ImageView imageView2,
                                           final AppCompatTextView textView1, final TabLayout tabLayout,
                                           final AppCompatTextView textView2, final AppCompatTextView textView3,
                                           final ConstraintLayout layoutSecond, final Button button4,
                                           final MultiTouchFixedViewPager viewPager) {
        // localFieldCount comes from the subclass and sizes the superclass's table of observable
        // slots.
        super(bindingComponent, root, localFieldCount);
        this.group = group;
        this.layout = layout;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.imageButton1 = imageButton1;
        this.imageButton2 = imageButton2;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.textView1 = textView1;
        this.tabLayout = tabLayout;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.layoutSecond = layoutSecond;
        // Assigned here, after layoutSecond, to match its place in the parameter list rather than
        // its place among the fields.
        this.button4 = button4;
        this.viewPager = viewPager;
    }
}
