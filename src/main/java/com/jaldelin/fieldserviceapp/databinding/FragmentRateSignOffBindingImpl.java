/*
 * Keeps the rating screen's comment box and summary label in step with three LiveData of a
 * RateSignOffViewModel. setItem and LiveData changes only set dirty bits and request a rebind.
 * executeBindings then reads and clears the bits, re-registers each LiveData that a set bit
 * touches and writes only the affected views. Typed text flows back through commentEditAttrChanged
 * into the same comment LiveData, so the comment is bound both ways. The text watcher that drives
 * that listener is installed only on a full invalidation.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.jaldelin.fieldserviceapp.custom.RatingView;
import com.jaldelin.fieldserviceapp.signoff.rate.RateSignOffViewModel;

/**
 * Binds the sign-off rating screen to a RateSignOffViewModel (variable 54): the comment field
 * both ways with feedbackCommentData and enabled by commentEnabled, the work summary shown from
 * summaryData. The rating itself is wired by RatingFragment.
 */
public class FragmentRateSignOffBindingImpl extends SignOffRatingBinding {

    /**
     * With no included layouts and no untagged views with ids, mapBindings collects only the
     * binding_N tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The layout root, kept so its tag can be cleared.
     */
    private final ConstraintLayout mboundView0;

    /**
     * Dirty bits: 1 the comment LiveData changed, 2 commentEnabled changed, 4 summaryData changed,
     * 8 the view model was set, 16 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public FragmentRateSignOffBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The root and the seven tagged views binding_1 to binding_7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentRateSignOffBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed LiveData: slot 0 the comment, 1 commentEnabled, 2 summaryData.
        super(bindingComponent, root, 3
                , (TextView) bindings[1]
                , (EditText) bindings[2]
                , (TextView) bindings[3]
                , (RatingView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (TextView) bindings[6]
                , (AppCompatTextView) bindings[7]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.commentEdit.setTag(null);
        this.subtitleText.setTag(null);
        this.ratingView.setTag(null);
        this.ratingLabel.setTag(null);
        this.valueText.setTag(null);
        this.unitLabel.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Sets the full-invalidation bit 16, so the first pass writes all three views and installs
        // the text watcher.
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
            // Bit 16 alone is enough, because every mask tested in executeBindings contains it:
            // 25, 26, 28 and 16.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 54 is the generated id of the item variable; any other id is rejected with false.
        if (54 == variableId) {
            setItem((RateSignOffViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(RateSignOffViewModel item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 8 is in all three masks 25, 26 and 28, so a new view model refreshes and
            // re-registers every LiveData but does not reinstall the text watcher.
            mDirtyFlags |= 8L;
        }
        // Tells observers of this binding that variable 54 changed.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot is a LiveData, which reports its changes as field id 0.
        if (fieldId != 0) {
            return false;
        }
        // Slot numbers match the indexes passed to updateLiveDataRegistration; a change in slot 2
        // sets bit 4, so only the summary block runs in the next pass.
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            case 2:
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                return true;
        }
        // Any other slot is not handled, and returning false causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock lets changes that arrive during the pass set new
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RateSignOffViewModel item = this.mItem;
        MediatorLiveData<String> comment = null;
        LiveData<Boolean> commentEnabled = null;
        LiveData<String> summary = null;
        String commentText = null;
        boolean commentEnabledValue = false;
        String summaryText = null;

        // 25 is 16|8|1: a full invalidation, a new view model or a comment change. If only slot 1
        // fired, the flags are 2, 2&25 is 0, and the comment text is left alone.
        if ((dirtyFlags & 25L) != 0) {
            if (item != null) {
                comment = item.getFeedbackCommentData();
            }
            // Registering null when there is no view model drops the old observer, so the previous
            // model's LiveData no longer triggers rebinds.
            updateLiveDataRegistration(0, comment);
            if (comment != null) {
                commentText = comment.getValue();
            }
        }
        if ((dirtyFlags & 26L) != 0) {
            if (item != null) {
                commentEnabled = item.getCommentEnabled();
            }
            updateLiveDataRegistration(1, commentEnabled);
            // A missing view model or value leaves the comment disabled.
            commentEnabledValue = ViewDataBinding.safeUnbox(commentEnabled != null ? commentEnabled.getValue() : null);
        }
        if ((dirtyFlags & 28L) != 0) {
            if (item != null) {
                summary = item.getSummaryData();
            }
            updateLiveDataRegistration(2, summary);
            if (summary != null) {
                summaryText = summary.getValue();
            }
        }

        if ((dirtyFlags & 25L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so the
            // user's own typing echoed back from the LiveData does not reset the cursor.
            TextViewBindingAdapter.setText(this.commentEdit, commentText);
        }
        if ((dirtyFlags & 26L) != 0) {
            this.commentEdit.setEnabled(commentEnabledValue);
        }
        if ((dirtyFlags & 28L) != 0) {
            TextViewBindingAdapter.setText(this.unitLabel, summaryText);
        }
        if ((dirtyFlags & 16L) != 0) {
            // The listener object does not change, so it is installed only on a full invalidation;
            // the three nulls leave the before, on and after callbacks unset.
            TextViewBindingAdapter.setTextWatcher(this.commentEdit, null, null, null, commentEditAttrChanged);
        }
    }

    // Writes the typed comment back to the view model's comment LiveData
    private InverseBindingListener commentEditAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String commentText = TextViewBindingAdapter.getTextString(commentEdit);
            RateSignOffViewModel item = mItem;
            // Without a view model or a comment LiveData the typed text is dropped. Setting the
            // value fires slot 0, which binds the same text back, and setText leaves the view as
            // it is.
            if (item != null) {
                MediatorLiveData<String> comment = item.getFeedbackCommentData();
                if (comment != null) {
                    comment.setValue(commentText);
                }
            }
        }
    };
}
