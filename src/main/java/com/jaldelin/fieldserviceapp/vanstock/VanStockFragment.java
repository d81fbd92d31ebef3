/*
 * Shows the van stock list in a RecyclerView through a Groupie adapter, and lets the user search,
 * sort, filter and, in pick mode, select parts to book. Two observers held in fields feed the view
 * model's LiveData into the screen. Stock lists are rebuilt into groups and handed to the adapter,
 * and search text updates the input and the clear button. The view model's mode picks the row
 * type: expandable rows with tag children in browse mode, checkbox rows in pick mode. Sort choices
 * come from a radio-group popup and filters from a checkable menu, and both write back to the view
 * model.
 */
package com.jaldelin.fieldserviceapp.vanstock;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import app.spare.Spare;
import app.core.util.DateUtilsKt;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.di.BaseFragmentWithViewCache;
import com.jaldelin.fieldserviceapp.di.FragmentComponent;
import com.jaldelin.fieldserviceapp.databinding.VanStockBindingBase;
import com.jaldelin.fieldserviceapp.util.LiveDataExtensionsKt;
import com.jaldelin.fieldserviceapp.util.Popups;
import com.jaldelin.fieldserviceapp.stock.VanStockPartViewModel;

import com.xwray.groupie.ExpandableGroup;
import com.xwray.groupie.Group;
import com.xwray.groupie.GroupAdapter;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VanStockFragment extends BaseFragmentWithViewCache<VanStockBindingBase, VanStockViewModel> {

    /**
     * Emptied by clearViewCache, which the onDestroyView override calls after super.onDestroyView().
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Both observers are created once in the constructor, so every call to reobserve receives the
     * same instances.
     */
    private final Observer<List<VanStockPartViewModel>> itemsObserver;
    private final Observer<CharSequence> searchTextObserver;

    public VanStockFragment() {
        itemsObserver = (it) -> updateList(this, it);
        searchTextObserver = (it) -> updateSearchText(this, it);
    }

    /**
     * Maps a sort order to the id of its radio button in the sort popup, the inverse of
     * getSortOptionForId. A constant not listed here throws NoWhenBranchMatchedException.
     */
    private int getSortMenuId(VanStockViewModel.SortOrder sortOrder) {
        int numericId;
        switch (sortOrder) {
            case UNSORTED:
                numericId = R.id.unsorted;
                break;
            case ARTICLE_LOW_TO_HIGH:
                numericId = R.id.article_low_to_high;
                break;
            case ARTICLE_HIGH_TO_LOW:
                numericId = R.id.article_high_to_low;
                break;
            case ENTRY_ID_LOW_TO_HIGH:
                numericId = R.id.entry_id_low_to_high;
                break;
            case ENTRY_ID_HIGH_TO_LOW:
                numericId = R.id.entry_id_high_to_low;
                break;
            case LOCATION_LOW_TO_HIGH:
                numericId = R.id.location_low_to_high;
                break;
            case LOCATION_HIGH_TO_LOW:
                numericId = R.id.location_high_to_low;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return numericId;
    }

    @Override
    public void inject(FragmentComponent component)
    {
        // A null component is skipped without error.
        if(component != null) {
            component.inject(this);
        }
    }

    @Override
    protected int getLayoutId(){ return R.layout.fragment_van_stock; }

    @Override
    public Class<VanStockViewModel> getViewModelClass() { return VanStockViewModel.class; }

    @Override
    protected int getBindingVariable(){ return 91; }

    @Override
    protected int getNavigationItemId(){ return R.id.nav_van_stock; }

    @Override
    protected String getToolbarTitle(){
        return getString(R.string.drawer_view_van_stock_item_title);
    }

    @Override
    protected String getToolbarSubtitle(){
        // The subtitle is the device's current date, formatted with the slash date format.
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance()");
        return DateUtilsKt.formatCalendar(calendar, DateUtilsKt.getSlashDateFormat());
    }

    @Override
    protected void onViewCreated(View view)
    {
        super.onViewCreated(view);
        // The adapter is set before the observers are attached, so updateList, which applies items
        // only to a GroupAdapter, has one to update.
        binding.vanStockList.setAdapter(new GroupAdapter<>());
        LiveDataExtensionsKt.reobserve(viewModel.getSearchTextLiveData(), this, searchTextObserver);
        LiveDataExtensionsKt.reobserve(viewModel.getStockLiveData(), this, itemsObserver);

        bindFilterClicks();
        VanStockFragment fragment = this;
        // The pick button books the selected parts in the view model. refreshContent then swaps in
        // a new adapter and attaches the stock observer again.
        binding.pickButton.setOnClickListener(clicked -> onClearClicked(fragment, clicked));
    }

    private static final void onClearClicked(VanStockFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.viewModel.bookSelectedParts();
        this$0.refreshContent();
    }

    /**
     * Shows the stock list again from a new adapter, so the rows are bound anew from the current
     * data.
     */
    private void refreshContent() {
        binding.vanStockList.setAdapter(new GroupAdapter<>());
        LiveDataExtensionsKt.reobserve(viewModel.getStockLiveData(), this, itemsObserver);
    }

    /**
     * Keeps the view model's selection in step with the checkbox rows: checking a row adds its
     * spare, unchecking removes it.
     */
    private void setSpareSelected(Spare spare, boolean isSelected) {
        if (isSelected) {
            VanStockViewModel viewModel = this.viewModel;
            viewModel.addSpare(spare);
        } else {
            VanStockViewModel viewModel = this.viewModel;
            viewModel.removeSpare(spare);
        }
    }

    /**
     * Maps a radio button id back to a sort order. Any id not listed falls back to UNSORTED
     * instead of throwing, unlike getSortMenuId.
     */
    private VanStockViewModel.SortOrder getSortOptionForId(int sortId) {
        VanStockViewModel.SortOrder sortOrder;
        switch (sortId) {
            case R.id.article_high_to_low:
                sortOrder = VanStockViewModel.SortOrder.ARTICLE_HIGH_TO_LOW;
                break;
            case R.id.article_low_to_high:
                sortOrder = VanStockViewModel.SortOrder.ARTICLE_LOW_TO_HIGH;
                break;
            case R.id.entry_id_high_to_low:
                sortOrder = VanStockViewModel.SortOrder.ENTRY_ID_HIGH_TO_LOW;
                break;
            case R.id.entry_id_low_to_high:
                sortOrder = VanStockViewModel.SortOrder.ENTRY_ID_LOW_TO_HIGH;
                break;
            case R.id.location_high_to_low:
                sortOrder = VanStockViewModel.SortOrder.LOCATION_HIGH_TO_LOW;
                break;
            case R.id.location_low_to_high:
                sortOrder = VanStockViewModel.SortOrder.LOCATION_LOW_TO_HIGH;
                break;
            case R.id.unsorted:
                sortOrder = VanStockViewModel.SortOrder.UNSORTED;
                break;
            default:
                sortOrder = VanStockViewModel.SortOrder.UNSORTED;
                break;
        }

        return sortOrder;
    }

    private static final void updateSearchText(VanStockFragment fragment, CharSequence it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Example: the text "pump" puts the cursor at 4 and shows the clear button; null or empty
        // text puts the cursor at 0 and hides the button.
        fragment.binding.searchInput.setText(it);
        fragment.binding.searchInput.setSelection(it == null ? 0 : it.length());
        fragment.binding.clearButton.setVisibility((it == null || it.length() == 0) ? View.GONE : View.VISIBLE);
    }

    private void bindFilterClicks() {
        binding.sortButton.setOnClickListener(this::onSortButtonClicked);
        binding.filterButton.setOnClickListener(this::onFilterButtonClicked);
    }

    /**
     * Callback for browse rows: each invocation confirms the given part and saves its location
     * through the view model.
     */
    private final class ItemSelectHandler extends Lambda<Unit> implements Function1<VanStockPartViewModel, Unit> {
        ItemSelectHandler() {
            super(1);
        }

        public final void selectItem(VanStockPartViewModel it) {
            Intrinsics.checkNotNullParameter(it, "it");
            ((VanStockViewModel)VanStockFragment.this.viewModel).confirmPartAndSaveLocation(it);
        }

        @Override
        public Unit invoke(VanStockPartViewModel it) {
            selectItem(it);
            return Unit.INSTANCE;
        }
    }

    /**
     * Callback for tag rows: invoking it with a tag string writes that string into the search
     * input.
     */
    private final class SearchTextSetter extends Lambda<Unit> implements Function1<String, Unit> {
        SearchTextSetter() {
            super(1);
        }

        public final void setText(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            ((VanStockBindingBase)VanStockFragment.this.binding).searchInput.setText((CharSequence)it);
        }

        @Override
        public Unit invoke(String it) {
            setText(it);
            return Unit.INSTANCE;
        }
    }

    // Browse mode shows expandable part rows with their tags, pick mode shows selectable rows.
    private final List<Group> buildListItems(List<VanStockPartViewModel> items) {
        // The result is presized to the input's size, or 10 if the input is not a Collection,
        // since each part yields exactly one top-level group.
        List res = (List)(new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10)));
        Iterator<VanStockPartViewModel> iterator = items.iterator();

        while (iterator.hasNext()) {
            VanStockPartViewModel element = iterator.next();
            Group item;
            // A mode other than BROWSE or PICK_FOR_TICKET throws NoWhenBranchMatchedException.
            switch (((VanStockViewModel)this.viewModel).getMode()) {
                case BROWSE:
                    VanStockElementItem elementItem = new VanStockElementItem(element, new ItemSelectHandler(), new TextsSupplier());
                    // The element item heads the group, and each of the part's tags becomes a
                    // child row beneath it, in tag order.
                    ExpandableGroup listener = new ExpandableGroup(elementItem, elementItem.getExpandListener());
                    Iterator<String> tagIterator = element.getTags().iterator();

                    while (tagIterator.hasNext()) {
                        String tag = tagIterator.next();
                        listener.add((Group)(new CompatibleModelItem(tag, new SearchTextSetter())));
                    }

                    item = (Group)listener;
                    break;
                case PICK_FOR_TICKET:
                    item = (Group)(new SelectablePartItem(element, new SpareSelectHandler()));
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            res.add(item);

        }
        return (List)res;

    }

    /**
     * Returns a new list copied from the view model's touched idents on each call, so the row
     * holds a snapshot that later changes to the source do not alter.
     */
    private final class TextsSupplier extends Lambda<List<String>> implements Function0<List<String>> {
        TextsSupplier() {
            super(0);
        }

        @Override
        public final List<String> invoke() {
            return CollectionsKt.toList((Iterable)((VanStockViewModel)VanStockFragment.this.viewModel).getTouchedIdents());
        }
    }

    /**
     * Checkbox callback for pick rows; it unboxes the Boolean and forwards it to setSpareSelected.
     */
    private final class SpareSelectHandler extends Lambda<Unit> implements Function2<Spare, Boolean, Unit> {
        SpareSelectHandler() {
            super(2);
        }

        public final void onSpareToggled(Spare selectedSpare, boolean isSelected) {
            Intrinsics.checkNotNullParameter(selectedSpare, "selectedSpare");
            setSpareSelected(selectedSpare, isSelected);
        }

        @Override
        public Unit invoke(Spare selectedSpare, Boolean isSelected) {
            onSpareToggled(selectedSpare, isSelected);
            return Unit.INSTANCE;
        }
    }

    /**
     * The sort button opens the radio-group popup, and the filter button opens the checkable menu.
     */
    private final void onSortButtonClicked(View it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        showSortPopup(it);
    }

    private final void onFilterButtonClicked(View it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        showSortMenu(it);
    }


    /**
     * Builds a checkable menu from the view model's filter states; tapping an item toggles the
     * filter whose name is the item's title.
     */
    private final void showSortMenu(View actionView) {
        VanStockFragment fragment = this;
        Popups.INSTANCE.showCheckableMenu(actionView, this.viewModel.getFilterStates(), (it) -> {
            return onSortMenuItemClick(fragment, it);
        });
    }


    private final void showSortPopup(View actionView) {
        // focusable and outside-touchable take their defaults (true)
        Popups.INSTANCE.showPopupWindow(actionView, R.layout.van_stock_sort_by_radio_group, true, true, 48, new SortPopupSetup());
    }

    /**
     * Prepares the sort popup's content when it is a RadioGroup: it checks the button for the
     * current sort order, then listens for changes. Checking first matters, because
     * RadioGroup.check also fires the change listener, which would otherwise write the
     * already-current order back to the view model. Any other content view is left untouched.
     */
    private final class SortPopupSetup extends Lambda<Unit> implements Function1<PopupWindow, Unit> {
        SortPopupSetup() {
            super(1);
        }

        public final void apply(PopupWindow popupWindow) {
            Intrinsics.checkNotNullParameter(popupWindow, "popupWindow");
            VanStockViewModel.SortOrder sorted = ((VanStockViewModel)VanStockFragment.this.viewModel).getSortOrder();
            View contentView = popupWindow.getContentView();
            RadioGroup checkedGroup;
            if (contentView instanceof RadioGroup) {
                checkedGroup = (RadioGroup)contentView;
            } else {
                checkedGroup = null;
            }
            if (checkedGroup != null) {
                checkedGroup.check(VanStockFragment.this.getSortMenuId(sorted));
            }

            View listenedView = popupWindow.getContentView();
            RadioGroup listenedGroup = null;
            if (listenedView instanceof RadioGroup) {
                listenedGroup = (RadioGroup)listenedView;
            }
            if (listenedGroup != null) {
                listenedGroup.setOnCheckedChangeListener((group, id) ->
                        ((VanStockViewModel)VanStockFragment.this.viewModel).setSortOrder(VanStockFragment.this.getSortOptionForId(id)));
            }
        }

        @Override
        public Unit invoke(PopupWindow popupWindow) {
            apply(popupWindow);
            return Unit.INSTANCE;
        }
    }



    private static final boolean onSortMenuItemClick(VanStockFragment this$0, MenuItem item) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.viewModel.toggleFilter(String.valueOf(item.getTitle()));
        // Returning false reports the click as not consumed by this handler.
        return false;
    }


    private static final void updateList(VanStockFragment this$0,
                                         List<VanStockPartViewModel> list) {

        // A null list is ignored. Otherwise every row is rebuilt, and Groupie's update diffs the
        // new rows against the current ones, using isSameAs for identity.
        if (list != null) {

            RecyclerView.Adapter<?> adapter = this$0.binding.vanStockList.getAdapter();
            GroupAdapter groupAdapter;
            if (adapter instanceof GroupAdapter) {
                groupAdapter = (GroupAdapter)adapter;
            } else {
                groupAdapter = null;
            }

            List<Group> items = this$0.buildListItems(list);

            // If the adapter is not a GroupAdapter, the built items are discarded.
            if (groupAdapter != null) {
                groupAdapter.update(items);

            }
        }
    }
    /**
     * Static pass-throughs to the binding, the view model and the private sort and selection
     * helpers; each one only delegates.
     */
    public static final ViewDataBinding access$getBinding$p(VanStockFragment viewDataBinding) {
        return viewDataBinding.binding;
    }

    public static final ViewModel access$getViewModel$p(VanStockFragment viewModel) {
        return viewModel.viewModel;
    }

    public static final int access$getSortMenuId(VanStockFragment fragment, VanStockViewModel.SortOrder sort) {
        return fragment.getSortMenuId(sort);
    }

    public static final void access$onSpareSelected(VanStockFragment $this, Spare spare, boolean isSelected) {
        $this.setSpareSelected(spare, isSelected);
    }

    public static final VanStockViewModel.SortOrder access$getSortOptionOf(VanStockFragment fragment, int id) {
        return fragment.getSortOptionForId(id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

}
