/*
 * Shows notifications as collapsible sections, one per NotificationGroup, in a list driven by a
 * Groupie GroupAdapter. Each emission of the view model's list rebuilds a header and its child
 * rows for every group, then hands them to the adapter to diff. A header click flips that
 * category's state in the view model, and opening a section also schedules a delayed scroll to it.
 * Item clicks forward the notification id to the view model's update or delete call.
 */
package com.jaldelin.fieldserviceapp.list;

import android.view.View;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.ListBindingBase;
import com.jaldelin.fieldserviceapp.di.BaseFragmentWithViewCache;
import com.jaldelin.fieldserviceapp.di.FragmentComponent;

import app.ticket.NotificationData;
import app.core.util.MiscUtilsKt;

import com.xwray.groupie.ExpandableGroup;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class NotificationsFragment extends BaseFragmentWithViewCache<ListBindingBase, ListItemViewModel> {
    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    private GroupAdapter<GroupieViewHolder> adapter;
    /**
     * The scroll posted to the list that has not yet run. Each opening header click cancels it
     * before posting a new one, so at most one from this fragment is waiting.
     */
    private Runnable pendingScroll;

    @Override
    public Class<ListItemViewModel> getViewModelClass() {
        return ListItemViewModel.class;
    }


    @Override
    public void onDestroyView() {
        // Cleared so that emissions arriving after onDestroyView are ignored by the null check in
        // bindNotifications.
        adapter = null;

        super.onDestroyView();
        // The view cache is emptied after the base class has torn the view down.
        clearViewCache();
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);

        // A new adapter is made for each view, because the previous one was dropped in
        // onDestroyView.
        adapter = new GroupAdapter<>();
        binding.list.setAdapter(adapter);

        // Observed with getViewLifecycleOwner() as owner; each emission rebuilds every section from scratch.
        viewModel.getNotifications().observe(getViewLifecycleOwner(), list -> onNotificationsChanged(this, list));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notifications;
    }

    @Override
    protected int getBindingVariable() {
        return 46;
    }

    @Override
    public void inject(FragmentComponent component) {
        if (component != null) {
            // With a null component nothing is injected.
            component.inject2(this);
        }
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.toolbar_screen_title_notifications);
    }

    @Override
    protected String getToolbarSubtitle() {
        return MiscUtilsKt.empty(kotlin.jvm.internal.StringCompanionObject.INSTANCE);
    }

    @Override
    protected int getNavigationItemId() {
        return R.id.nav_notifications;
    }

    private void bindNotifications(List<NotificationGroup> groups) {
        // Presized to groups.size(), because a List is a Collection; the default of 10 applies
        // only to iterables that are not collections.
        Collection<ExpandableGroup> expandables = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groups, 10));
        Iterator<NotificationGroup> iterator = groups.iterator();

        while(iterator.hasNext()) {
            NotificationGroup group = iterator.next();

            // Local callback that forwards a header's (position, category, expanded) to
            // onHeaderToggled. invoke unboxes the Number position and returns Unit, as Function3
            // requires.
            class HeaderClickCallback extends Lambda implements Function3 {
                @Override
                public Object invoke(Object o, Object o2, Object o3) {
                    handleHeaderClick(((Number)o).intValue(), (NotificationCategory)o2, (Boolean)o3);
                    return Unit.INSTANCE;
                }

                public final void handleHeaderClick(int position, NotificationCategory category, boolean expanded) {
                    Intrinsics.checkNotNullParameter(category, "category");
                    onHeaderToggled(position, category, expanded);
                }

                HeaderClickCallback() {
                    super(3);
                }
            }
            // Wrapping the header in an ExpandableGroup lets Groupie pass that group back through
            // setExpandableGroup, where the section opens if the model's flag is set.
            ExpandableGroup expandable = new ExpandableGroup(new NotificationHeaderItem(group, new HeaderClickCallback()));
            Iterator<NotificationData> notificationItemsForGroup = group.getAssignments().iterator();

            while(notificationItemsForGroup.hasNext()) {
                NotificationData entry = notificationItemsForGroup.next();
                // The callbacks capture the fragment, not the entry; the id comes from the
                // NotificationItem when it is clicked.
                class ItemUpdateCallback extends Lambda implements Function1 {
                    public final void handleUpdate(long id) {
                        viewModel.updateNotification(id);
                    }

                    @Override
                    public Object invoke(Object o) {
                        handleUpdate(((Number) o).longValue());
                        return Unit.INSTANCE;
                    }

                    ItemUpdateCallback() {
                        super(1);
                    }
                }
                class ItemDeleteCallback extends Lambda implements Function1 {
                    public final void handleDelete(long id) {
                        viewModel.deleteNotification(id);
                    }

                    @Override
                    public Object invoke(Object o) {
                        handleDelete(((Number) o).longValue());
                        return Unit.INSTANCE;
                    }

                    ItemDeleteCallback() {
                        super(1);
                    }
                }
                NotificationItem notificationItems =
                        new NotificationItem(entry, new ItemUpdateCallback(), new ItemDeleteCallback());
                // Children are added below the header in the order of the group's assignments.
                expandable.add(notificationItems);
            }

            expandables.add(expandable);
        }

        // Emissions that arrive after onDestroyView has cleared the adapter are dropped.
        if (adapter != null) {
            // Groupie compares the new sections with the current ones using each item's isSameAs.
            adapter.update(expandables);
        }
    }

    private final void onHeaderToggled(final int position, NotificationCategory category, boolean expanded) {
        // Stores the opposite of the state at click time: a header clicked while expanded records
        // false.
        viewModel.setCategoryState(category, !expanded);
        // Collapsing needs no scroll, so only a click that opens a section continues past here.
        if (expanded) {
            return;
        }
        ((ListBindingBase) binding).list.removeCallbacks(pendingScroll);
        final NotificationsFragment that = NotificationsFragment.this;
        pendingScroll = () -> scrollToPosition(that, position);
        ((ListBindingBase) binding).list.postDelayed(pendingScroll, 100L);
    }

    private static final void scrollToPosition(NotificationsFragment this$0, int position) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.binding.list.smoothScrollToPosition(position);
    }

    private static final void onNotificationsChanged(NotificationsFragment this$0, List notificationList) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(notificationList, "notificationList");
        // Unchecked cast: the observed list is treated as a list of NotificationGroup.
        this$0.bindNotifications((List<NotificationGroup>)notificationList);
    }

    /**
     * View Cache
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }
}
