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

import f.t;
import f.u.p;
import f.z.c.n;
import f.z.c.o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Shows notification groups as expandable sections. The whole adapter content is replaced each
 * time the view model emits.
 */
public final class NotificationsFragment extends BaseFragmentWithViewCache<ListBindingBase, ListItemViewModel> {
    private GroupAdapter<GroupieViewHolder> adapter;

    @Override
    public Class<ListItemViewModel> getViewModelClass() {
        return ListItemViewModel.class;
    }


    @Override
    public void F0() {
        // Cleared so that emissions arriving after F0 are ignored by the null check in
        // bindNotifications.
        adapter = null;

        super.F0();
        clearViewCache();
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);

        adapter = new GroupAdapter<>();
        binding.list.setAdapter(adapter);

        // Observed with d0() as owner; each emission rebuilds every section from scratch.
        viewModel.getNotificationGroups().h(d0(), list -> onNotificationsChanged(this, list));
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
        // A null component is ignored and leaves the fragment uninjected.
        if (component != null) {
            component.inject(this);
        }
    }

    @Override
    protected String getToolbarTitle() {
        return Z(R.string.toolbar_screen_title_notifications);
    }

    @Override
    protected String getToolbarSubtitle() {
        return MiscUtilsKt.empty(f.z.c.a0.a);
    }

    @Override
    protected int getNavigationItemId() {
        return R.id.nav_notifications;
    }

    private void bindNotifications(List<NotificationGroup> groups) {
        Collection<ExpandableGroup> expandables = new ArrayList<>(p.s(groups, 10));
        Iterator<NotificationGroup> iterator = groups.iterator();

        while(iterator.hasNext()) {
            NotificationGroup group = iterator.next();

            // The header callback forwards to onHeaderToggled on this fragment.
            class HeaderClickCallback extends o implements Function3 {
                @Override
                public Object invoke(Object o, Object o2, Object o3) {
                    handleHeaderClick(((Number)o).intValue(), (NotificationCategory)o2, (Boolean)o3);
                    return t.a;
                }

                public final void handleHeaderClick(int position, NotificationCategory category, boolean expanded) {
                    n.h(category, "category");
                    onHeaderToggled(position, category, expanded);
                }

                HeaderClickCallback() {
                    super(3);
                }
            }
            // Each group becomes one section: its header followed by one child per notification,
            // in list order.
            ExpandableGroup expandable = new ExpandableGroup(new NotificationHeaderItem(group, new HeaderClickCallback()));
            Iterator<NotificationData> notificationItemsForGroup = group.getAssignments().iterator();

            while(notificationItemsForGroup.hasNext()) {
                NotificationData entry = notificationItemsForGroup.next();
                // Fresh callback objects are created for every item on every emission.
                class ItemUpdateCallback extends o implements Function1 {
                    public final void handleUpdate(long id) {
                        viewModel.updateNotification(id);
                    }

                    @Override
                    public Object invoke(Object o) {
                        handleUpdate(((Number) o).longValue());
                        return t.a;
                    }

                    ItemUpdateCallback() {
                        super(1);
                    }
                }
                class ItemDeleteCallback extends o implements Function1 {
                    public final void handleDelete(long id) {
                        viewModel.deleteNotification(id);
                    }

                    @Override
                    public Object invoke(Object o) {
                        handleDelete(((Number) o).longValue());
                        return t.a;
                    }

                    ItemDeleteCallback() {
                        super(1);
                    }
                }
                NotificationItem notificationItems =
                        new NotificationItem(entry, new ItemUpdateCallback(), new ItemDeleteCallback());
                expandable.add(notificationItems);
            }

            expandables.add(expandable);
        }

        // Emissions that arrive after F0 has cleared the adapter are dropped.
        if (adapter != null) {
            adapter.update(expandables);
        }
    }

    /**
     * expanded is the state before the click, and the view model receives its negation. The list
     * scrolls to the header only when a group is being opened.
     */
    private final void onHeaderToggled(final int position, NotificationCategory category, boolean expanded) {
        viewModel.setCategoryExpanded(category, !expanded);
        if (expanded) {
            return;
        }
        ((ListBindingBase) binding).list.getHandler().removeCallbacksAndMessages(null);
        final NotificationsFragment that = NotificationsFragment.this;
        ((ListBindingBase) binding).list.postDelayed(() -> scrollToPosition(that, position), 100L);
    }

    private static final void scrollToPosition(NotificationsFragment this$0, int position) {
        n.h(this$0, "this$0");
        this$0.binding.list.q1(position);
    }

    private static final void onNotificationsChanged(NotificationsFragment this$0, List notificationList) {
        n.h(this$0, "this$0");
        n.g(notificationList, "notificationList");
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
