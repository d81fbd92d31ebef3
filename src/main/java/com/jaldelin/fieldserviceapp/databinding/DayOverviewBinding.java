package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.home.archive.DatePickerViewModel;

/**
 * Class that binds the day overview layout to the {@link DatePickerViewModel}.
 */
public class DayOverviewBinding extends MainPagerBinding
{

    //region Variables

    /**
     * The includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The dirty Bindings.
     */
    private long dirtyFlags = -1L;

    /**
     * The root layout.
     */
    private final ConstraintLayout rootLayout;

    /**
     * The pair of views with ids.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    //endregion

    //region Initializers

    static
    {
        // Slot numbers must match the casts in the private constructor: 1 TabLayout, 2 ViewPager,
        // 3 background View, 4 calendar ImageButton; slot 0 is the root layout.
        sViewsWithIds.put(R.id.tabLayout_day_overview_tabs, 1);
        sViewsWithIds.put(R.id.viewPager_day_overview_pager, 2);
        sViewsWithIds.put(R.id.bottom_toolbar_background, 3);
        sViewsWithIds.put(R.id.bottom_toolbar_day_overview_calendar_btn, 4);
    }

    /**
     * Default Constructor initialising the superclass constructor.
     *
     * @param component The used {@link DataBindingComponent} to anchor the {@link DayOverviewBinding}
     * @param root      The parent {@link View} where the get Ids from {@code sViewsWithIds[]}
     */
    public DayOverviewBinding(DataBindingComponent component, View root)
    {
        // Five slots: the root plus the four id-mapped views listed above.
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    //endregion

    //region Inherited Methods

    /**
     * @see ViewDataBinding#hasPendingBindings()
     */
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * @see ViewDataBinding#invalidateAll()
     */
    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Bit 2 marks full invalidation and bit 1 the view model field; replacing the flags
            // instead of OR-ing loses nothing, since no bit is read individually.
            this.dirtyFlags = 2L;
        }

        requestRebind();
    }

    /**
     * @see ViewDataBinding#onFieldChange(int, Object, int)
     */
    @Override
    protected boolean onFieldChange(int i, Object observable, int i2)
    {
        switch (i)
        {
            case 0:
                return this.onChangeViewModel((DatePickerViewModel) observable,
                        i2);
            default:
                return false;
        }
    }

    /**
     * @see ViewDataBinding#setVariable(int, Object)
     */
    @Override
    public boolean setVariable(int variableId, Object obj)
    {
        boolean z = false;

        // Only variable id 6 is handled; any other id returns false.
        if (6 == variableId) {
            setDayOverviewModel((DatePickerViewModel) obj);
            z = true;
        }

        return z;
    }

    /**
     * Sets the dayOverview model.
     *
     * @param DatePickerViewModel the dayOverview model
     */
    @Override
    public void setDayOverviewModel(DatePickerViewModel DatePickerViewModel)
    {
        viewModel = DatePickerViewModel;
    }

    /**
     * @see ViewDataBinding#executeBindings()
     */
    @Override
    protected void executeBindings() {

        synchronized (this)
        {
            // No expressions are bound here, so a pass only clears the flags.
            dirtyFlags = 0L;
        }
    }

    //endregion

    //region Class Methods

    /**
     * Private Constructor.
     *
     * @param component    The used {@link DataBindingComponent} to anchor the {@link DayOverviewBinding}
     * @param root         The parent {@link View} where the get Ids from {@code sViewsWithIds[]}
     * @param objs         The {@link Object} Array containing the specific views.
     */
    private DayOverviewBinding(DataBindingComponent component, View root,
                                     Object[] objs)
    {
        // The 1 is the number of observable local fields, matching the single case in
        // onFieldChange.
        super(component, root, 1, (View) objs[3], (ImageButton) objs[4],
                (TabLayout) objs[1], (ViewPager) objs[2]);
        // Overrides the field initializer as well; invalidateAll below narrows the flags to 2.
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) objs[0];
        // Only the root tag is cleared; the other four views come from sViewsWithIds.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Called by {@link #onFieldChange(int, Object, int)}.
     *
     * @param viewModel    The {@link DatePickerViewModel}
     * @param changedValue The value, that was changed.
     * @return boolean true value is set, if dirty Bindings were updated successfully.
     */
    private boolean onChangeViewModel(DatePickerViewModel viewModel, int changedValue)
    {
        // Only fieldId 0 dirties the binding; other property ids return false so no rebind is
        // requested.
        if (changedValue != 0)
        {
            return false;
        }
        else
        {
            synchronized (this)
            {
                dirtyFlags |= 1L;
            }
        }

        return true;
    }

    //endregion

}
