/*
 * Binds one WeekDayData row. A model change or an invalidation marks dirty bits, requestRebind
 * schedules executeBindings, and that pass reads the model's label, count text, selection, mark
 * and color resource and pushes them into the icon, the three texts and the divider. Bit 0x1 means
 * the model was replaced or reported a change, and bit 0x2 means everything is stale; both lead to
 * the same full update. Dirty bits are read and cleared under the instance lock, so a change that
 * arrives mid-pass sets fresh bits for the next pass.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.home.WeekDayData;

public class ItemBinding extends HeaderInfoBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  private final ConstraintLayout mboundView0;
  private long mDirtyFlags;

  public ItemBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: index 0 is the root layout and 1 to 5 are the bound child views, located by their
    // binding tags because no id map is given.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1, (ImageView) bindings[1], (TextView) bindings[2],
        (TextView) bindings[4], (TextView) bindings[3], (View) bindings[5]
    );
    // Starts with every bit set; invalidateAll below replaces this with 0x2 and requests the first
    // bind.
    this.mDirtyFlags = -1L;
    this.imageView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.valueText.setTag(null);
    this.divider.setTag(null);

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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Slot 0, the view model itself, is the only observable this row handles; any other slot
        // returns false.
        return onChangeViewModel((WeekDayData) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // binding variable id of the view model
    if (31 == variableId) {
      setViewModel((WeekDayData) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  private boolean onChangeViewModel(WeekDayData ViewModel, int fieldId) {
    // Only fieldId 0 dirties the row; changes reported for any other field id are ignored and
    // return false.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(WeekDayData ViewModel) {
    // Points observable slot 0 at the new model so its later notifications arrive at
    // onFieldChange.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelIsExpanded = false;
    WeekDayData viewModel = this.viewModel;
    Drawable viewModelIsExpandedDrawable = null;
    String viewModelGetNumber = null;
    String viewModelGetTitle = null;
    int viewModelColor = 0;
    int viewModelTextColor = 0;
    boolean viewModelIsDefaultValue = false;

    // With no model the defaults stay: isSelected false picks the right-arrow icon, the texts are
    // null and color 0 is applied.
    if ((dirtyFlags & 0x3L) != 0) {

      if (viewModel != null) {
        // read viewModel.countText
        viewModelGetNumber = viewModel.getCountText();
        // read viewModel.isSelected
        viewModelIsExpanded = viewModel.isSelected();
        // read viewModel.colorRes
        viewModelColor = viewModel.getColorRes();
        // read viewModel.label
        viewModelGetTitle = viewModel.getLabel();
        // read viewModel.isMarked
        viewModelIsDefaultValue = viewModel.isMarked();
      }
      // Records the branch as bit 0x8 (selected) or 0x4 (not) in the local copy only; the icon
      // below follows the same isSelected value, e.g. true loads the down arrow.
      if ((dirtyFlags & 0x3L) != 0) {
        if (viewModelIsExpanded) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }


      // read viewModel.isExpanded ? ic_keyboard_arrow_down_black_24dp : ic_keyboard_arrow_right_black_24dp
      viewModelIsExpandedDrawable = AppCompatResources.getDrawable(this.imageView.getContext(),
          (viewModelIsExpanded) ? (R.drawable.ic_keyboard_arrow_down_black_24dp) : (R.drawable.ic_keyboard_arrow_right_black_24dp));
      // resolve viewModel.color into a color value
      viewModelTextColor = (viewModelColor != 0)
          ? ContextCompat.getColor(getRoot().getContext(), viewModelColor) : 0;
    }
    // A colorRes of 0 skips the resource lookup and applies color int 0 to all three texts and to
    // the tints.
    if ((dirtyFlags & 0x3L) != 0) {

      ImageViewBindingAdapter.setImageDrawable(this.imageView, viewModelIsExpandedDrawable);
      TextViewBindingAdapter.setText(this.titleText, viewModelGetTitle);
      this.titleText.setTextColor(viewModelTextColor);
      TextViewBindingAdapter.setText(this.subtitleText, viewModelGetNumber);
      this.subtitleText.setTextColor(viewModelTextColor);
      // valueText is shown only for the default value, but its color is set either way.
      com.jaldelin.fieldserviceapp.util.BindingAdaptersKt.setVisible(this.valueText, viewModelIsDefaultValue);
      this.valueText.setTextColor(viewModelTextColor);
      // Image and background tint lists need API 21, so older builds keep their default tint.
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        this.imageView.setImageTintList(Converters.convertColorToColorStateList(viewModelTextColor));
        this.divider.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelTextColor));
      }
    }
  }
}
