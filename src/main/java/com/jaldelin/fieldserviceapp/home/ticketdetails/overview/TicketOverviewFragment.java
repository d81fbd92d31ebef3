/*
 * Shows a ticket's overview tab. onViewCreated hides the root layout and binds four lazily created
 * observers to the view model's LiveData. The layout stays hidden until the first non-null ticket
 * arrives; the ticket observer then shows it, hands the ticket to populateOverview and refreshes
 * the title. Assignment-state updates toggle editability, tag groups become list items whose
 * part-search action opens a browser, and noteSaved emissions post an image chooser error. The
 * reschedule button opens a RescheduleDialog whose confirmation updates the ticket through the
 * view model and posts an info notification.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.overview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Observer;

import com.jaldelin.applicationservice.database.rawjson.ticket.InfoType;
import com.jaldelin.applicationservice.database.repository.ticket.assignment.TicketState;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.TicketDetailsOverviewBindingBase;
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsBaseFragment;
import com.jaldelin.fieldserviceapp.home.ticketdetails.callbacks.TicketDetailsComponent;
import com.jaldelin.fieldserviceapp.home.ticketdetails.overview.item.TicketOverviewItem;
import com.jaldelin.fieldserviceapp.home.ticketdetails.tagging.TagGroup;
import com.jaldelin.fieldserviceapp.home.ticketdetails.reschedule.RescheduleDialog;
import com.jaldelin.fieldserviceapp.util.LiveDataExtensionsKt;
import com.jaldelin.fieldserviceapp.util.notifications.NotificationMessage;
import com.jaldelin.fieldserviceapp.util.notifications.NotificationType;

import com.xwray.groupie.GroupAdapter;

import app.ticket.TicketAssignment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TicketOverviewFragment extends TicketDetailsBaseFragment<TicketDetailsOverviewBindingBase, TicketDetailsOverviewViewModel> {

    public final static Companion companion = new Companion(null);

    /**
     * Cleared in onDestroyView through clearViewCache, so entries do not outlive the fragment's
     * view.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Each observer is created lazily and then kept for the life of the fragment instance. This
     * makes every bindObservers call pass the same Observer object, and it lets the ticket
     * observer remove itself by identity.
     */
    private final Lazy ticketObserver$delegate = LazyKt.lazy(new Function0<Observer<TicketAssignment>>() {
        public final Observer<TicketAssignment> invoke() {
            return ticket -> {
                if (ticket != null) {
                    // Stops observing once the first ticket has arrived.
                    ((TicketDetailsOverviewViewModel) TicketOverviewFragment.getViewModel(TicketOverviewFragment.this)).getTicket().removeObserver(TicketOverviewFragment.getTicketObserverOf(TicketOverviewFragment.this));
                    ((TicketDetailsOverviewBindingBase) TicketOverviewFragment.getBinding(TicketOverviewFragment.this)).rootLayout.setVisibility(0);
                    // The view model is cast again because the generic accessor returns the base
                    // ViewModel type.
                    TicketDetailsOverviewViewModel viewModel = (TicketDetailsOverviewViewModel) TicketOverviewFragment.getViewModel(TicketOverviewFragment.this);
                    viewModel.populateOverview(ticket);
                    // The header's subtitle (the ticket's CNI line) is known only now, after onResume.
                    TicketOverviewFragment.this.updateMainActivityTitle();
                }
            };
        }
    });

    /**
     * A null state is ignored, so editability keeps its last value until a real TicketState
     * arrives.
     */
    private final Lazy stateObserver$delegate = LazyKt.lazy(new Function0<Observer<TicketState>>() {
        public final Observer<TicketState> invoke() {
            return state -> {
                if (state != null) {
                    TicketDetailsOverviewViewModel viewModel = (TicketDetailsOverviewViewModel) TicketOverviewFragment.getViewModel(TicketOverviewFragment.this);
                    viewModel.updateEditable(state);
                }
            };
        }
    });

    /**
     * Rebuilds the whole list on every emission. A null list, or a missing adapter, leaves the
     * current items as they are.
     */
    private final Lazy listObserver$delegate = LazyKt.lazy(new Function0<Observer<List<? extends TagGroup>>>() {
        public final Observer<List<? extends TagGroup>> invoke() {
            return listData -> {
                if (listData != null) {
                    GroupAdapter adapter = TicketOverviewFragment.getAdapter(TicketOverviewFragment.this);
                    if (adapter != null) {
                        // listData is a List, so its size is used as the capacity; the default of
                        // 10 applies only to an Iterable with no known size.
                        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(listData, 10));
                        Iterator<? extends TagGroup> it = listData.iterator();
                        while (it.hasNext()) {
                            TagGroup tagGroup = it.next();
                            Context requireContext = TicketOverviewFragment.this.requireContext();
                            // Each item gets its own PartSearchCallback, which is bound to this
                            // fragment, so a part search from any row ends in openPartSearch.
                            TicketOverviewItem ticketOverviewItem = new TicketOverviewItem(tagGroup, requireContext, new PartSearchCallback());
                            arrayList.add(ticketOverviewItem);
                        }
                        // update replaces the adapter's contents with the new items; an empty list
                        // clears the screen.
                        adapter.update(arrayList);
                    }
                }
            };
        }
    });

    /**
     * The singleton returns a fresh Observer from invoke, and the lazy delegate makes that call
     * once per fragment.
     */
    private final Lazy imageErrorObserver$delegate = LazyKt.lazy(ImageErrorObserverFactory.INSTANCE);

    @Override
    public void inject(TicketDetailsComponent ticketDetailsComponent) {
        // A null component is skipped, which leaves the fragment without this injection.
        if (ticketDetailsComponent != null) {
            ticketDetailsComponent.injectDateTime(this);
        }
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        TicketDetailsOverviewBindingBase binding = this.binding;
        binding.recyclerView.setAdapter(getBindingHolder());
        // 8 is View.GONE. The layout stays hidden until the ticket observer sets it to 0,
        // View.VISIBLE, which keeps an empty overview from showing before the data loads.
        binding.rootLayout.setVisibility(8);
        binding.rescheduleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TicketOverviewFragment.onRescheduleClick(TicketOverviewFragment.this, view);
            }
        });
        // Observers are bound only after the adapter is set and the layout hidden, because the
        // first emission may arrive during this call.
        bindObservers();
    }

    private static final void onRescheduleClick(TicketOverviewFragment $this, View view) {
        $this.showRescheduleDialog();
    }

    @Override
    protected String getToolbarSubtitle() {
        return ((TicketDetailsOverviewViewModel) this.viewModel).getTicketNumber();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    private final Observer<TicketAssignment> getTicketObserver() {
        return (Observer) this.ticketObserver$delegate.getValue();
    }

    private final Observer<TicketState> getStateObserver() {
        return (Observer) this.stateObserver$delegate.getValue();
    }

    private final void bindObservers() {
        // Passing the fragment as owner ties each subscription to its lifecycle. Reusing the same
        // lazy Observer lets reobserve bind again after the view is recreated.
        LiveDataExtensionsKt.reobserve(((TicketDetailsOverviewViewModel) this.viewModel).getTicket(), this, getTicketObserver());
        LiveDataExtensionsKt.reobserve(((TicketDetailsOverviewViewModel) this.viewModel).getAssignmentState(), this, getStateObserver());
        LiveDataExtensionsKt.reobserve(((TicketDetailsOverviewViewModel) this.viewModel).getOverviewItems(), this, getListObserver());
        LiveDataExtensionsKt.reobserve(((TicketDetailsOverviewViewModel) this.viewModel).getNoteSaved(), this, getImageErrorObserver());
    }

    private final void openPartSearch(String str) {
        // The search text is escaped with Uri.encode before it is appended as a query value; for
        // example, "AB 12" becomes "AB%2012".
        launchBrowser("https://partsurfermobile.hp.com/partsurfer?searchby=swp&searchtext=" + Uri.encode(str));
    }

    @Override
    public Class<TicketDetailsOverviewViewModel> getViewModelClass() {
        return TicketDetailsOverviewViewModel.class;
    }

    @Override
    protected int getBindingVariable() {
        // 83 is the data-binding variable id under which the base class binds the view model into
        // the layout.
        return 83;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ticket_details_overview;
    }

    private final Function1<Boolean, Unit> createRescheduleCallback(InfoType infoType) {
        return new RescheduleCallback(infoType);
    }

    private final void launchBrowser(String str) {
        // An implicit ACTION_VIEW intent with an http URI lets the system pick a browser to open
        // the page.
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
    }

    /**
     * The dialog reads the two argument keys "DialogType" and "TicketId", so they must match what
     * RescheduleDialog expects. The same InfoType goes into both the arguments and the callback,
     * so the confirmation updates the ticket with the type the dialog was opened for.
     */
    private final void showRescheduleDialog() {
        Bundle bundle = new Bundle();
        InfoType infoType = InfoType.RescheduleRequestInfo;
        bundle.putSerializable("DialogType", infoType);
        bundle.putLong("TicketId", ((TicketDetailsOverviewViewModel) this.viewModel).getTicketId());
        RescheduleDialog rescheduleDialog = new RescheduleDialog();
        rescheduleDialog.setArguments(bundle);
        rescheduleDialog.setOnConfirmed(createRescheduleCallback(infoType));
        rescheduleDialog.show2(getParentFragmentManager());
    }

    /**
     * Wraps a Kotlin Function1 so TicketOverviewItem can call back into the fragment with a part
     * number; invoke forwards to onSearch and returns Unit.
     */
    public final class PartSearchCallback extends Lambda<Unit> implements Function1<String, Unit> {
        PartSearchCallback() {
            super(1);
        }

        public final void onSearch(String str) {
            TicketOverviewFragment.searchPartNumber(TicketOverviewFragment.this, str);
        }

        @Override
        public Unit invoke(String str) {
            onSearch(str);
            return Unit.INSTANCE;
        }
    }

    /**
     * Static bridge that lets the inner callback call the private openPartSearch.
     */
    public static final void searchPartNumber(TicketOverviewFragment $this, String str) {
        $this.openPartSearch(str);
    }

    private final Observer<Boolean> getImageErrorObserver() {
        return (Observer) this.imageErrorObserver$delegate.getValue();
    }

    private final Observer<List<TagGroup>> getListObserver() {
        return (Observer) this.listObserver$delegate.getValue();
    }

    /**
     * Receives the dialog's confirmation as a Boolean and keeps the InfoType it was created with
     * for the view model call.
     */
    private final class RescheduleCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
        final InfoType $dialogType;

        RescheduleCallback(InfoType infoType) {
            super(1);
            this.$dialogType = infoType;
        }

        public final void handleResult(boolean z) {
            // Only a true result acts. The view model is updated first and the notification posted
            // after, and a false result changes nothing.
            if (z) {
                ((TicketDetailsOverviewViewModel) TicketOverviewFragment.getViewModel(TicketOverviewFragment.this)).updateTicketAfterRequestSent(this.$dialogType);
                EventBus.getDefault().post(new NotificationMessage(R.string.notification_request_sent, NotificationType.INFO, null, 4, null));
            }
        }

        @Override
        public Unit invoke(Boolean bool) {
            // Unboxing a null Boolean here would throw a NullPointerException, so the dialog must
            // always pass true or false.
            handleResult(bool.booleanValue());
            return Unit.INSTANCE;
        }
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * These static accessors let the lambdas and inner classes reach the binding, adapter, view
     * model and ticket observer. The values reflect the fragment's current view, so they are only
     * meaningful while that view exists.
     */
    public static final GroupAdapter getAdapter(TicketOverviewFragment $this) {
        return $this.getBindingHolder();
    }

    public static final ViewDataBinding getBinding(TicketOverviewFragment $this) {
        return $this.binding;
    }

    public static final Observer getTicketObserverOf(TicketOverviewFragment $this) {
        return $this.getTicketObserver();
    }

    public static final ViewModel getViewModel(TicketOverviewFragment $this) {
        return $this.viewModel;
    }
}
