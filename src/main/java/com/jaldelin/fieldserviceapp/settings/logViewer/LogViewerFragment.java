/*
 * Log viewer screen. One recycler lists log entries as LogItem rows, a second shows the content
 * lines of the selected entry, and three spinners choose level, date and hour-window filters.
 * Spinner choices, the refresh and mail buttons and scroll-to-load-more all go to
 * LogViewerViewModel. Four lazily built observers turn its logs, counts, loading flag and content
 * items back into adapter updates and text. Tapping a row toggles its highlight and asks the view
 * model to show that entry's content. Both adapters outlive the view and are dropped only in
 * onDestroy.
 */
package com.jaldelin.fieldserviceapp.settings.logViewer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.jaldelin.applicationservice.database.logs.LogInfo;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.di.BaseFragmentWithViewCache;
import com.jaldelin.fieldserviceapp.di.FragmentComponent;
import com.jaldelin.fieldserviceapp.custom.DisplayOption;
import com.jaldelin.fieldserviceapp.databinding.LogViewerBaseBinding;
import com.jaldelin.fieldserviceapp.util.AdapterListenersKt;
import com.jaldelin.fieldserviceapp.util.LiveDataExtensionsKt;
import com.jaldelin.fieldserviceapp.util.LoadMoreScrollListener;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class LogViewerFragment extends BaseFragmentWithViewCache<LogViewerBaseBinding, LogViewerViewModel> {
    /**
     * The highlighted row, or null. It is compared with LogItem.equals, so a row rebuilt with the
     * same date, tag and type counts as the same selection.
     */
    private LogItem selectedItem;
    /**
     * Each observer is created once on first use, so every onViewCreated passes the same observer
     * instances to reobserve.
     */
    private final Lazy logsObserver$delegate;
    private final Lazy filesObserver$delegate;
    private final Lazy loadingObserver$delegate;
    private final Lazy itemsObserver$delegate;
    /**
     * Paging listener on the content recycler. Its callback loads the next page, and it is reset
     * whenever the view model signals a new load.
     */
    private final LoadMoreScrollListener deleteAction;
    /**
     * Cleared in clearViewCache when the view is destroyed.
     */
    public Map<Integer, View> viewCache;
    /**
     * Adapter for the log entry rows, attached to contentRecycler. It is nulled in onDestroy, and
     * the observers null-check it.
     */
    private GroupAdapter<GroupieViewHolder> itemAdapter;
    /**
     * Adapter for the selected entry's content lines, attached to logsRecycler; also nulled in
     * onDestroy.
     */
    private GroupAdapter<GroupieViewHolder> secondaryAdapter;

    private final Observer<List<LogInfo>> getLogsObserver() {
        return (Observer)this.logsObserver$delegate.getValue();
    }

    private final Observer<LogViewerViewModel.LogCount> getFilesObserver() {
        return (Observer)this.filesObserver$delegate.getValue();
    }

    private final Observer<Boolean> getLoadingObserver() {
        return (Observer)this.loadingObserver$delegate.getValue();
    }

    private final Observer<List<LogViewerViewModel.LogContentItem>> getItemsObserver() {
        return (Observer)this.itemsObserver$delegate.getValue();
    }

    /**
     * Needs the binding and view model from the base class, so it runs from onViewCreated. Each
     * view creation attaches the same two adapters to the new recyclers.
     */
    private final void bindSpinners() {
        LogViewerBaseBinding binding = (LogViewerBaseBinding)this.binding;
        binding.levelSpinner.setAdapter(createSpinnerAdapter(this, ((LogViewerViewModel)this.viewModel).getLevelFilters()));
        binding.dateSpinner.setAdapter(createSpinnerAdapter(this, ((LogViewerViewModel)this.viewModel).getDateFilters()));
        binding.hourSpinner.setAdapter(createSpinnerAdapter(this, ((LogViewerViewModel)this.viewModel).getWindowFilters()));
        binding.contentRecycler.setAdapter(this.itemAdapter);
        binding.logsRecycler.setAdapter(this.secondaryAdapter);
    }

    /**
     * Builds a spinner adapter over the given filter options with the spinner_textview layout. It
     * uses the fragment's context, so the fragment must be attached.
     */
    private static final <T> ArrayAdapter<T> createSpinnerAdapter(final LogViewerFragment this$0, List<? extends T> data) {
        Context context = this$0.requireContext();
        return (ArrayAdapter)(new ArrayAdapter<T>(context, R.layout.spinner_textview, (List<T>) data) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = super.getView(position, convertView, parent);
                Intrinsics.checkNotNullExpressionValue(view, "super.getView(position, convertView, parent)");
                // Removes left and right padding from the selected-item view but keeps the
                // layout's top and bottom padding. Dropdown rows keep their padding because
                // getDropDownView is not overridden.
                view.setPadding(0, view.getPaddingTop(), 0, view.getPaddingBottom());
                return view;
            }
        });
    }

    /**
     * Attaches the refresh and mail buttons, the paging scroll listener and one selection listener
     * per spinner. It runs after bindSpinners, and each listener reads the chosen option back from
     * its spinner's adapter.
     */
    private final void setupListeners() {
        final LogViewerFragment this$0 = this;
        ((LogViewerBaseBinding)this.binding).textViewLogviewerRefresh.setOnClickListener(view -> onRefreshClick(this$0, view));
        ((LogViewerBaseBinding)this.binding).contentRecycler.addOnScrollListener(this.deleteAction);
        ((LogViewerBaseBinding)this.binding).levelSpinner.setOnItemSelectedListener(AdapterListenersKt.createItemSelectedListener(null, (Function4<AdapterView<?>, View, Integer, Long, Unit>) (parent, selectedView, position, id) -> {
            // A missing parent, or a selected object that is not a DisplayOption, is ignored.
            Object selected = parent != null ? parent.getItemAtPosition(position) : null;
            DisplayOption selectedOption = selected instanceof DisplayOption ? (DisplayOption) selected : null;
            if (selectedOption != null) {
                DisplayOption selectedLevel = ((LogViewerViewModel)LogViewerFragment.access$getViewModel(this$0)).getSelectedLevel();
                // The view model is told only when the option differs from its current level. A
                // selection event for an option that is already set therefore does not call the
                // setter again.
                if (!Intrinsics.areEqual(selectedOption, selectedLevel)) {
                    ((LogViewerViewModel)LogViewerFragment.access$getViewModel(this$0)).setSelectedLevel(selectedOption);
                }
            }
            return Unit.INSTANCE;
        }));
        ((LogViewerBaseBinding)this.binding).dateSpinner.setOnItemSelectedListener(AdapterListenersKt.createItemSelectedListener(null, (Function4<AdapterView<?>, View, Integer, Long, Unit>) (parent, selectedView, position, id) -> {
            Object selected = parent != null ? parent.getItemAtPosition(position) : null;
            DisplayOption selectedOption = selected instanceof DisplayOption ? (DisplayOption) selected : null;
            if (selectedOption != null) {
                // Without a date there is no hour window to filter by
                if (selectedOption.getValue() == null) {
                    ((LogViewerBaseBinding)LogViewerFragment.access$getBinding(this$0)).hourSpinner.setSelection(0, true);
                }

                DisplayOption selectedDate = ((LogViewerViewModel)LogViewerFragment.access$getViewModel(this$0)).getSelectedDate();
                // Same check as for the level: the date setter runs only for a new option.
                if (!Intrinsics.areEqual(selectedOption, selectedDate)) {
                    ((LogViewerViewModel)LogViewerFragment.access$getViewModel(this$0)).setSelectedDate(selectedOption);
                }
            }
            return Unit.INSTANCE;
        }));
        ((LogViewerBaseBinding)this.binding).hourSpinner.setOnItemSelectedListener(AdapterListenersKt.createItemSelectedListener(null, (Function4<AdapterView<?>, View, Integer, Long, Unit>) (parent, selectedView, position, id) -> {
            Object selected = parent != null ? parent.getItemAtPosition(position) : null;
            DisplayOption selectedOption = selected instanceof DisplayOption ? (DisplayOption) selected : null;
            if (selectedOption != null) {
                DisplayOption selectedWindow = ((LogViewerViewModel)LogViewerFragment.access$getViewModel(this$0)).getSelectedWindow();
                // Same check for the hour window.
                if (!Intrinsics.areEqual(selectedOption, selectedWindow)) {
                    ((LogViewerViewModel)LogViewerFragment.access$getViewModel(this$0)).setSelectedWindow(selectedOption);
                }
            }
            return Unit.INSTANCE;
        }));
        ((LogViewerBaseBinding)this.binding).textViewLogviewerMailto.setOnClickListener(view -> onMailClick(this$0, view));
    }

    /**
     * Wired to the refresh button: reloads the first page with the current filters.
     */
    private static final void onRefreshClick(LogViewerFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((LogViewerViewModel)this$0.viewModel).refresh();
    }

    /**
     * Passes the fragment's context to the view model's sendMail. requireContext throws if the
     * fragment is detached at click time.
     */
    private static final void onMailClick(LogViewerFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((LogViewerViewModel)this$0.viewModel).sendMail(this$0.requireContext());
    }

    /**
     * Subscribes the four lazily created observers to the view model's logs, count, loading and
     * content-item LiveData, with this fragment as owner.
     */
    private final void observeViewModel() {
        LiveDataExtensionsKt.reobserve(((LogViewerViewModel)this.viewModel).getLogs(), this, this.getLogsObserver());
        LiveDataExtensionsKt.reobserve(((LogViewerViewModel)this.viewModel).getLogCount(), this, this.getFilesObserver());
        LiveDataExtensionsKt.reobserve(((LogViewerViewModel)this.viewModel).getLoading(), this, this.getLoadingObserver());
        LiveDataExtensionsKt.reobserve(((LogViewerViewModel)this.viewModel).getContentItems(), this, this.getItemsObserver());
    }

    /**
     * Toggles the selection. Tapping a new row highlights it and clears the old one; tapping the
     * selected row again clears the highlight. With rows A and B, tapping A then B leaves only B
     * coloured, and tapping B again leaves neither. showLogContent is called in every case,
     * including when the row is being unselected.
     */
    private final void selectItem(LogItem item) {
        if (!Intrinsics.areEqual(this.selectedItem, item)) {
            // The new row is coloured before the old one is reset. If both are equal the else
            // branch runs instead, so a row is never coloured and reset in the same call.
            item.setHighlightColor(ContextCompat.getColor(this.requireContext(), R.color.log_item_selected));
            LogItem previousItem = this.selectedItem;
            if (previousItem != null) {
                previousItem.setHighlightColor(0);
            }

            this.selectedItem = item;
        } else {
            this.clearSelection();
        }

        ((LogViewerViewModel)this.viewModel).showLogContent(item.getEntry(), this.getContext());
    }

    /**
     * Resets the colour of the selected row, if any, and forgets it. The row must have been bound,
     * because setHighlightColor reads its binding.
     */
    private final void clearSelection() {
        LogItem currentItem = this.selectedItem;
        if (currentItem != null) {
            currentItem.setHighlightColor(0);
        }

        this.selectedItem = null;
    }

    /**
     * Drops both adapters only when the fragment itself is destroyed, so they and their rows
     * survive view recreation. Observer callbacks after this skip updates because they null-check
     * the adapters.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.itemAdapter = null;
        this.secondaryAdapter = null;
    }

    @Override
    public void inject(FragmentComponent component) {
        // A null component leaves the fragment uninjected.
        if (component != null) {
            component.inject(this);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_log_viewer;
    }

    @Override
    protected int getBindingVariable() {
        return 91;
    }

    @Override
    protected void onViewCreated(View view) {
        // Base setup comes first so binding and viewModel are available, then the adapters, then
        // the observers, then the listeners.
        super.onViewCreated(view);
        this.bindSpinners();
        this.observeViewModel();
        this.setupListeners();
    }

    @Override
    public void onDestroyView() {
        // Detaches both adapters from the recyclers before the view goes, because the adapters
        // outlive the view in the fragment's fields.
        binding.contentRecycler.setAdapter(null);
        binding.logsRecycler.setAdapter(null);
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public Class<LogViewerViewModel> getViewModelClass() {
        return LogViewerViewModel.class;
    }

    /**
     * Static accessors that the anonymous classes and lambdas use to reach private and protected
     * members of this fragment.
     */
    public static final ViewDataBinding access$getBinding(LogViewerFragment fragment) {
        return fragment.binding;
    }

    public static final ViewModel access$getViewModel(LogViewerFragment fragment) {
        return (ViewModel)fragment.viewModel;
    }

    public static final GroupAdapter access$getItemAdapter(LogViewerFragment fragment) {
        return fragment.itemAdapter;
    }

    public static final GroupAdapter access$getSecondaryAdapter(LogViewerFragment fragment) {
        return fragment.secondaryAdapter;
    }

    public LogViewerFragment() {
        // Rebuilds every row from the new list, routes each row's tap to selectItem and passes the
        // rows to the adapter's update, which diffs them against the current rows. A null list
        // leaves the rows unchanged.
        this.logsObserver$delegate = LazyKt.lazy(new Function0<Observer<List<LogInfo>>>() {
            @Override
            public final Observer<List<LogInfo>> invoke() {
                return list -> {
                    if (list != null) {
                        // A List is a Collection, so collectionSizeOrDefault returns the list's
                        // size and the ArrayList is sized exactly.
                        Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                        Iterator iterator = list.iterator();

                        while(iterator.hasNext()) {
                            LogInfo info = (LogInfo)iterator.next();
                            items.add(new LogItem(info, new Function1<LogItem, Unit>() {
                                @Override
                                public Unit invoke(LogItem it) {
                                    Intrinsics.checkNotNullParameter(it, "it");
                                    LogViewerFragment.access$selectItem(LogViewerFragment.this, it);
                                    return Unit.INSTANCE;
                                }
                            }));
                        }

                        GroupAdapter adapter = LogViewerFragment.access$getItemAdapter(LogViewerFragment.this);
                        if (adapter != null) {
                            adapter.update(items);
                        }
                    }

                };
            }
        });
        this.filesObserver$delegate = LazyKt.lazy(new Function0<Observer<LogViewerViewModel.LogCount>>() {
            @Override
            public final Observer<LogViewerViewModel.LogCount> invoke() {
                // Fills the files template with three values in order: loaded, filtered and total
                // count. When counts is null, all three arguments are null.
                return counts -> {
                    TextView filesText = ((LogViewerBaseBinding)LogViewerFragment.access$getBinding(LogViewerFragment.this)).textViewLogviewerLogFiles;
                    String template = LogViewerFragment.this.getString(R.string.log_viewer_log_files_template);
                    Intrinsics.checkNotNullExpressionValue(template, "getString(R.string.log_viewer_log_files_template)");
                    // Arrays.copyOf of the 3-element array is a plain copy that serves as the
                    // argument array for format.
                    String text = String.format(template, Arrays.copyOf(new Object[]{
                            counts == null ? null : Integer.valueOf(counts.getLoadedCount()),
                            counts == null ? null : Integer.valueOf(counts.getFilteredCount()),
                            counts != null ? Integer.valueOf(counts.getTotalCount()) : null}, 3));
                    Intrinsics.checkNotNullExpressionValue(text, "format(this, *args)");
                    filesText.setText(text);
                };
            }
        });
        this.loadingObserver$delegate = LazyKt.lazy(new Function0<Observer<Boolean>>() {
            @Override
            public final Observer<Boolean> invoke() {
                return loading -> {
                    // Loading works as a one-shot signal. On true the paging listener restarts,
                    // the selection is dropped, and the flag is set back to false, which this
                    // observer then receives and ignores. False and null do nothing.
                    if (Intrinsics.areEqual(loading, Boolean.TRUE)) {
                        LogViewerFragment.access$getDeleteAction(LogViewerFragment.this).reset();
                        LogViewerFragment.access$clearSelection(LogViewerFragment.this);
                        ((LogViewerViewModel)LogViewerFragment.access$getViewModel(LogViewerFragment.this)).getLoading().setValue(Boolean.FALSE);
                    }

                };
            }
        });
        this.itemsObserver$delegate = LazyKt.lazy(new Function0<Observer<List<LogViewerViewModel.LogContentItem>>>() {
            @Override
            public final Observer<List<LogViewerViewModel.LogContentItem>> invoke() {
                return list -> {
                    LogViewerBaseBinding viewBinding = (LogViewerBaseBinding)LogViewerFragment.access$getBinding(LogViewerFragment.this);
                    byte visibility;
                    // 8 is View.GONE and 0 is View.VISIBLE. A null list hides the content
                    // recycler, and any non-null list, even an empty one, shows it.
                    if (list == null) {
                        visibility = 8;
                    } else {
                        visibility = 0;
                    }

                    viewBinding.logsRecycler.setVisibility(visibility);
                    // A null list only hides the recycler; the adapter keeps its previous rows for
                    // the next time it is shown.
                    if (list != null) {
                        Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                        Iterator iterator = list.iterator();

                        while(iterator.hasNext()) {
                            LogViewerViewModel.LogContentItem contentItem = (LogViewerViewModel.LogContentItem)iterator.next();
                            items.add(new LogContentItem(contentItem));
                        }

                        GroupAdapter adapter = LogViewerFragment.access$getSecondaryAdapter(LogViewerFragment.this);
                        if (adapter != null) {
                            adapter.update(items);
                        }
                    }

                };
            }
        });
        // When the scroll listener triggers, it asks the view model for the next page.
        this.deleteAction = new LoadMoreScrollListener(30, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ((LogViewerViewModel)LogViewerFragment.access$getViewModel(LogViewerFragment.this)).loadNextPage();
                return Unit.INSTANCE;
            }
        });
        // Both adapters are created with the fragment, not with the view, which is why
        // onDestroyView only detaches them.
        this.viewCache = new LinkedHashMap();
        this.itemAdapter = new GroupAdapter();
        this.secondaryAdapter = new GroupAdapter();
    }

    public static final void access$selectItem(LogViewerFragment fragment, LogItem item) {
        fragment.selectItem(item);
    }

    public static final void access$clearSelection(LogViewerFragment fragment) {
        fragment.clearSelection();
    }

    public static final LoadMoreScrollListener access$getDeleteAction(LogViewerFragment fragment) {
        return fragment.deleteAction;
    }
}
