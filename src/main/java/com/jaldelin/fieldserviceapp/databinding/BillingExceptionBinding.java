/*
 * Binds a BillingExceptionItemViewModel to a layout made of a root ConstraintLayout, a title, a
 * subtitle and a button, and hands the three child views up to TicketInfoBinding. Calling
 * setViewModel or invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock, then reads the reason, the comment and the
 * read-only state. It writes formatted text, text colours and the button's setVisible flag from
 * them. The view model is never registered with updateRegistration, so a change inside it appears
 * only after setViewModel or invalidateAll runs again.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;

import com.jaldelin.fieldserviceapp.R;

public class BillingExceptionBinding extends TicketInfoBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BillingExceptionBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the inflated view tree into a four-slot array; with no includes and no
        // id table, it finds every slot from view tags, and the private constructor casts them by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BillingExceptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding keeps no observed fields. The slot indices
        // must agree with the casts, or inflation fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The views' tags are cleared once mapping has found them, and setRootTag then marks the
        // root with this binding.
        this.rootLayout.setTag(null);
        this.button.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Invalidating at the end of construction replaces the initial all-ones flag word, so the
        // first frame binds the views even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2, the full-rebind bit, drops any pending view-model bit. Nothing is
                // lost, because executeBindings reads the view model when either bit is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the moment any change or invalidation sets a bit until the next
            // executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is accepted; any other id returns false so the caller knows it
        // was not applied. A value of the wrong type throws ClassCastException at the cast.
        if (91 == variableId) {
            setViewModel((com.jaldelin.fieldserviceapp.home.ticketdetails.billingexception.BillingExceptionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.jaldelin.fieldserviceapp.home.ticketdetails.billingexception.BillingExceptionItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Sets view-model bit 0x1, then notifies observers of this binding and schedules a
            // rebind; a null view model is accepted and binds the defaults.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because nothing is registered with updateRegistration, so no field
        // change can reach this method.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset inside the lock, so a change that arrives while
            // binding sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelReasonStringFormatSubtitleReason = null;
        java.lang.String viewModelCommentStringFormatSubtitleComment = null;
        int subtitleViewAndroidColorLighterGraySubtitleViewAndroidColorGrey = 0;
        int titleViewAndroidColorLightGrayTitleViewAndroidColorBlack = 0;
        boolean viewModelIsReadOnly = false;
        com.jaldelin.fieldserviceapp.home.ticketdetails.billingexception.BillingExceptionItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelComment = null;
        java.lang.String viewModelReason = null;

        // Either bit, 0x1 for the view model or 0x2 for a full rebind, leads to reading and
        // writing every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the defaults stand: not read-only, with a null reason and
                // a null comment passed to String.format.
                if (viewModel != null) {
                    // read viewModel.isReadOnly
                    viewModelIsReadOnly = viewModel.isReadOnly();
                    // read viewModel.comment
                    viewModelComment = viewModel.getComment();
                    // read viewModel.reason
                    viewModelReason = viewModel.getReason();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelIsReadOnly) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                // read viewModel.isReadOnly ? @color/lighterGray : @color/grey
                subtitleViewAndroidColorLighterGraySubtitleViewAndroidColorGrey = viewModelIsReadOnly ? getColorFromResource(subtitle, R.color.lighterGray) : getColorFromResource(subtitle, R.color.grey);
                // read viewModel.isReadOnly ? @color/lightGrey : @color/black
                titleViewAndroidColorLightGrayTitleViewAndroidColorBlack = viewModelIsReadOnly ? getColorFromResource(title, R.color.lightGrey) : getColorFromResource(title, R.color.black);
                // read String.format(@string/billing_exception_comment, viewModel.comment)
                viewModelCommentStringFormatSubtitleComment = java.lang.String.format(subtitle.getResources().getString(R.string.billing_exception_comment), viewModelComment);
                // read String.format(@string/billing_exception_reason, viewModel.reason)
                viewModelReasonStringFormatSubtitleReason = java.lang.String.format(title.getResources().getString(R.string.billing_exception_reason), viewModelReason);
        }
        // Example: when isReadOnly is true, setVisible gets false for the button, the title takes
        // lightGrey and the subtitle lighterGray. When it is false, the button gets true, the
        // title black and the subtitle grey. The title shows the formatted reason and the subtitle
        // the formatted comment.
        if ((dirtyFlags & 0x3L) != 0) {
            com.jaldelin.fieldserviceapp.util.BindingAdaptersKt.setVisible(this.button, ((dirtyFlags & 0x3L) != 0) ? !viewModelIsReadOnly : false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelReasonStringFormatSubtitleReason);
            this.title.setTextColor(titleViewAndroidColorLightGrayTitleViewAndroidColorBlack);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelCommentStringFormatSubtitleComment);
            this.subtitle.setTextColor(subtitleViewAndroidColorLighterGraySubtitleViewAndroidColorGrey);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
