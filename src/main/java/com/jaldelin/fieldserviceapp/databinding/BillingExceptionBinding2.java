package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldelin.fieldserviceapp.R;

/**
 * Binds a BillingExceptionFormViewModel to the billing exception form. It drives the action
 * button's enabled state, the comment text in both directions, the comment field's line count and
 * the detailsGroup's visibility.
 */
public class BillingExceptionBinding2 extends TicketDetailsFormBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    
            static {
                // These views have an id but no binding expression. Each number is the view's slot
                // in the bindings array read by the private constructor. Slots 0 to 3 hold the
                // views that carry expressions.
                sViewsWithIds.put(R.id.start_guideline, 4);
                sViewsWithIds.put(R.id.end_guideline, 5);
                sViewsWithIds.put(R.id.tv_billing_exception_reason_title, 6);
                sViewsWithIds.put(R.id.spinner_billing_exception_reason, 7);
                sViewsWithIds.put(R.id.tv_billing_exception_comment_title, 8);
            }
            /**
            * Instantiates a new BillingExceptionBinding2.
             *
             * @param bindingComponent  the binding component (or null)
             * @param root              the root view
             */
    public BillingExceptionBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8, cover the four views with expressions and the five id-only views
        // listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BillingExceptionBinding2 (androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding watches: the enabled flag at local
        // id 0 and the comment text at local id 1. Each cast must match the view that sits in that
        // slot.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (com.jaldelin.fieldserviceapp.custom.CustomAutoCompleteTextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.confirmButton.setTag(null);
        this.rootLayout.setTag(null);
        this.notesInput.setTag(null);
        this.detailsGroup.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first rebind runs every expression and attaches the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set here. Every mask used in executeBindings (0xd, 0xc, 0xe)
                // includes 0x8, so all expressions run again and the text watcher is reinstalled.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 91 is the ticketDetails variable id. Any other id returns false and leaves this binding
        // unchanged.
        if (91 == variableId) {
            setTicketDetails((com.jaldelin.fieldserviceapp.home.ticketdetails.billingexception.BillingExceptionFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTicketDetails(@Nullable com.jaldelin.fieldserviceapp.home.ticketdetails.billingexception.BillingExceptionFormViewModel TicketDetails) {
        this.ticketDetails = TicketDetails;
        synchronized(this) {
            // 0x4 means the view model itself was replaced. It falls inside masks 0xd, 0xc and
            // 0xe, so every dependent view is refreshed and the observable registrations move to
            // the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is the
        // enabled flag and 1 is the comment text.
        switch (localFieldId) {
            case 0 :
                return onChangeEnabledFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeCommentText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabledFlag(androidx.databinding.ObservableBoolean EnabledFlag, int fieldId) {
        // Only fieldId 0 marks the flag dirty. A change reported under any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentText(androidx.databinding.ObservableField<java.lang.String> CommentText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives during this
            // pass then sets new flags and schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean enabledFlag = null;
        boolean isEnabledFlag = false;
        boolean isNoteEnabled = false;
        boolean isNoteDisabled = false;
        int isEnabledFlagMaxLinesNumber = 0;
        com.jaldelin.fieldserviceapp.home.ticketdetails.billingexception.BillingExceptionFormViewModel ticketDetails = this.ticketDetails;
        androidx.databinding.ObservableField<java.lang.String> commentText = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxCommentText = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd is the enabled flag (0x1), the model (0x4) or a full refresh (0x8).
                if ((dirtyFlags & 0xdL) != 0) {
                        if(ticketDetails != null) {
                            // read ticketDetails.getCanSubmit()
                            enabledFlag = ticketDetails.getCanSubmit();
                }
                    // This runs even when enabledFlag is null, which drops the registration on the
                    // previous observable.
                    updateRegistration(0, enabledFlag);


                    if (enabledFlag != null) {
                        // read ticketDetails.getCanSubmit().get()
                        isEnabledFlag = enabledFlag.get();
                    }
                }
                // 0xc covers only model replacement and full refresh. isNoteEnabled and
                // getMaxLines are plain reads, so changing them inside the model shows nothing
                // until one of those happens. With a null model, maxLines is 0 and the note counts
                // as disabled.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (ticketDetails != null) {
                            // read ticketDetails.isReadOnly()
                            isNoteEnabled = ticketDetails.isReadOnly();
                            // read ticketDetails.getMaxLength()
                            isEnabledFlagMaxLinesNumber = ticketDetails.getMaxLength();
                        }

                        // read !ticketDetails.isReadOnly()
                        isNoteDisabled = !isNoteEnabled;
                }
                // 0xe is the comment text (0x2), the model (0x4) or a full refresh (0x8).
                if ((dirtyFlags & 0xeL) != 0) {

                        if (ticketDetails != null) {
                            // read ticketDetails.getDescription()
                            commentText = ticketDetails.getDescription();
                        }
                    updateRegistration(1, commentText);


                        if (commentText != null) {
                            // read ticketDetails.getDescription().get()
                            androidxDatabindingViewDataBindingSafeUnboxCommentText = commentText.get();
                        }
                }
            }
        // batch finished
        if ((0xdL & dirtyFlags) != 0) {
            // api target 1

            this.confirmButton.setEnabled(isEnabledFlag);
        }
        // Min and max lines get the same value, so the field always shows exactly getMaxLines()
        // lines. For example, 3 gives a fixed three-line box. The detailsGroup is visible only while the
        // note is disabled.
        if ((0xcL & dirtyFlags) != 0) {
            // api target 1

            this.notesInput.setMaxLines(isEnabledFlagMaxLinesNumber);
            this.notesInput.setMinLines(isEnabledFlagMaxLinesNumber);
            com.jaldelin.fieldserviceapp.util.BindingAdaptersKt.setVisible(this.detailsGroup, isNoteDisabled);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notesInput, androidxDatabindingViewDataBindingSafeUnboxCommentText);
        }
        // The watcher is attached only on a full refresh (0x8), not on every text or model change.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.notesInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                    , billingCommentCallback
                    );
        }
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener billingCommentCallback = new androidx.databinding.InverseBindingListener() {
        // Runs on each edit of the comment field and copies its text into the model's commentText.
        // ticketDetails is read once into a local, so a concurrent setTicketDetails cannot swap
        // the model between the null check and the set. If the model or its commentText is null,
        // the edit is not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.commentText
            //         is viewModel.commentText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(notesInput);
            // localize variables for thread safety
            // viewModel
            com.jaldelin.fieldserviceapp.home.ticketdetails.billingexception.BillingExceptionFormViewModel viewModel = ticketDetails;
            // viewModel.commentText
            androidx.databinding.ObservableField<java.lang.String> viewModelCommentText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCommentText = viewModel.getDescription();

                viewModelJavaLangObjectNull = (viewModelCommentText) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelCommentText.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ticketDetails.enabled
        flag 1 (0x2L): ticketDetails.commentText
        flag 2 (0x4L): ticketDetails
        flag 3 (0x8L): null
    flag mapping end*/
}
