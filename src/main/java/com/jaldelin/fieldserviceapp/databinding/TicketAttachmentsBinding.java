/*
 * Binds an AttachmentsViewModel to the attachments screen, showing the view model's selected
 * filter as the title text. The toolbar, buttons, guidelines and recycler view are only looked up
 * by id. The view model is observed as local field 1 and its selected-filter LiveData as field 0.
 * A change to the view model sets dirty bit 2 and a change to the LiveData sets bit 1, while
 * invalidateAll sets bit 4. executeBindings re-fetches the LiveData on every pass, moves the
 * observer to it and writes its value to titleText.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.home.ticketdetails.attachmentlist.AttachmentsViewModel;

public class TicketAttachmentsBinding extends TicketDetailsBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Unbound views get slots 2 through 7, so mapBindings puts them in the array for the
        // parent's fields.
        sViewsWithIds.put(R.id.content_padding_start, 2);
        sViewsWithIds.put(R.id.content_padding_end, 3);
        sViewsWithIds.put(R.id.btn_filter, 4);
        sViewsWithIds.put(R.id.recycler_view_attachments, 5);
        sViewsWithIds.put(R.id.bottom_toolbar, 6);
        sViewsWithIds.put(R.id.btn_add_file, 7);
    }

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public TicketAttachmentsBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TicketAttachmentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 local observable fields: 0 for the title LiveData and 1 for the view model.
        super(bindingComponent, root, 2
                , (View) bindings[6]
                , (ImageView) bindings[7]
                , (AppCompatImageButton) bindings[4]
                , (Guideline) bindings[3]
                , (Guideline) bindings[2]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[1]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        titleText.setTag(null);
        setRootTag(root);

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
            mDirtyFlags = 4;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeTitle((LiveData<String>) object, fieldId);
            }

            case 1: {
                return onChangeViewModelState((AttachmentsViewModel) object, fieldId);
            }
        }

        return false;
    }

    private boolean onChangeTitle(LiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeViewModelState(AttachmentsViewModel object, int fieldId) {
        // Only field id 0 is accepted. Notifications carrying any other property id return false
        // and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }

            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean isHandled = true;

        if (10 == variableId) {
            setViewModel((AttachmentsViewModel) variable);
        } else {
            isHandled = false;
        }

        return isHandled;
    }

    public void setViewModel(AttachmentsViewModel viewModel) {
        // Registering under local id 1 before storing makes later change notifications from this
        // view model reach onChangeViewModelState, and the previous view model stops being
        // observed.
        updateRegistration(1, viewModel);

        this.viewModel = viewModel;

        synchronized (this) {
            mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String titleGetValue = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        AttachmentsViewModel viewModel = this.viewModel;
        LiveData<String> title = null;

        // Mask 7 covers all three bits, so any change re-reads the title. A null view model
        // registers null under id 0, which drops the old observer, and the title becomes null.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                title = viewModel.getSelectedFilter();
            }

            updateLiveDataRegistration(0, title);

            if (title != null) {
                titleGetValue = title.getValue();
            }
        }

        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(titleText, titleGetValue);
        }
    }

}
