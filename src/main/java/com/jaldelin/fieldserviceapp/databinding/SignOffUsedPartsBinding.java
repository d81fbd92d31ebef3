/*
 * Binds a UsedPartsSignOffViewModel to a screen with two text views and a RecyclerView. Four
 * things are observed: the view model in slot 0, and its subtitle, backgroundColor and isEmpty
 * LiveData in slots 1 to 3. Each one marks its own dirty bit. executeBindings re-reads every
 * LiveData whose bit or the view-model bit is set, re-registers it, and writes its value to a
 * view. Bit 0x10 from invalidateAll is the only trigger for the list spacing. LiveData values
 * reach the views only after a lifecycle owner is set on the binding.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.signoff.detail.UsedPartsSignOffViewModel;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

public class SignOffUsedPartsBinding extends SignOffUsedPartsBaseBinding {
    /**
     * No included layouts and no ID-only views are used. Every view is found through its binding
     * tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final ConstraintLayout mboundView0;

    public SignOffUsedPartsBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The four slots are: 0 root, 1 titleText, 2 subtitleText, 3 itemsRecycler.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SignOffUsedPartsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves the four observed local fields that onFieldChange switches on.
        super(bindingComponent, root, 4
            , (RecyclerView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        // This class keeps the root layout itself, because the base class has no field for it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.itemsRecycler.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 lies in every write mask, and it is the only bit that applies the list
                // spacing.
                mDirtyFlags = 0x10L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot holds the kind of object that was registered for it. The casts are unchecked.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((UsedPartsSignOffViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelBackgroundColor((LiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelIsEmpty((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(UsedPartsSignOffViewModel ViewModel, int fieldId) {
        // Only change ID 0 is handled. Any other ID returns false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 selects mask 0x13, which re-reads the subtitle into titleText.
     */
    private boolean onChangeViewModelSubtitle(LiveData<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 selects mask 0x15, which re-reads the background color.
     */
    private boolean onChangeViewModelBackgroundColor(LiveData<Integer> ViewModelBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 selects mask 0x19, which re-reads isEmpty.
     */
    private boolean onChangeViewModelIsEmpty(LiveData<Boolean> ViewModelIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 56 is the same ID that setViewModel passes to notifyPropertyChanged.
        if (56 == variableId) {
            setViewModel((UsedPartsSignOffViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@androidx.annotation.Nullable UsedPartsSignOffViewModel ViewModel) {
        // Moves the slot-0 observer to the new view model before the field is replaced. A null
        // argument only unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> viewModelSubtitle = null;
        String viewModelSubtitleGetValue = null;
        UsedPartsSignOffViewModel viewModel = mViewModel;
        int viewModelBackgroundColorGetValueR1 = 0;
        LiveData<Boolean> viewModelIsEmpty = null;
        LiveData<Integer> viewModelBackgroundColor = null;
        Boolean viewModelIsEmptyGetValue = null;
        boolean viewModelIsEmptyGetValueJavaLangObjectNull = false;
        boolean viewModelIsEmptyGetValueR1 = false;
        Integer viewModelBackgroundColorGetValue = null;

        // Mask 0x1f covers all five stored bits.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Runs when the view model is swapped, the subtitle changes, or the binding is
            // invalidated.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    // Re-registering ensures the binding watches the LiveData object that is
                    // current now. When it is null, the old observer is removed.
                    updateLiveDataRegistration(1, viewModelSubtitle);


                // Before the LiveData holds a value, getValue() returns null, and titleText gets
                // null text.
                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.getValue()
                    viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                }
            }

            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backgroundColor
                        viewModelBackgroundColor = viewModel.getBackgroundColor();
                    }
                    updateLiveDataRegistration(2, viewModelBackgroundColor);


                if (viewModelBackgroundColor != null) {
                    // read viewModel.backgroundColor.getValue()
                    viewModelBackgroundColorGetValue = viewModelBackgroundColor.getValue();
                }


                    // read ViewDataBinding.safeUnbox(viewModel.backgroundColor.getValue())
                    viewModelBackgroundColorGetValueR1 = ViewDataBinding.safeUnbox(viewModelBackgroundColorGetValue);
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmpty
                        viewModelIsEmpty = viewModel.getIsEmpty();
                    }
                    updateLiveDataRegistration(3, viewModelIsEmpty);


                if (viewModelIsEmpty != null) {
                    // read viewModel.isEmpty.getValue()
                    viewModelIsEmptyGetValue = viewModelIsEmpty.getValue();
                }


                    // read ViewDataBinding.safeUnbox(viewModel.isEmpty.getValue())
                    viewModelIsEmptyGetValueJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelIsEmptyGetValue);


                    // read !ViewDataBinding.safeUnbox(viewModel.isEmpty.getValue())
                    viewModelIsEmptyGetValueR1 = !ViewDataBinding.safeUnbox(viewModelIsEmptyGetValueJavaLangObjectNull);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // This runs only on bit 0x10, which is set on the first bind and on each
            // invalidateAll. A view-model swap does not repeat it.
            BindingAdaptersKt.addUniformSpacing(this.itemsRecycler, this.itemsRecycler.getResources().getDimension(R.dimen.item_space_vertical_used_parts_list));
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The subtitle LiveData's value is written into titleText.
            TextViewBindingAdapter.setText(this.titleText, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            BindingAdaptersKt.setBackgroundColorRes(this.titleText, viewModelBackgroundColorGetValueR1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            BindingAdaptersKt.setVisible(this.subtitleText, viewModelIsEmptyGetValueR1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel.backgroundColor
        flag 3 (0x8L): viewModel.isEmpty
        flag 4 (0x10L): null
      flag mapping end*/
}
