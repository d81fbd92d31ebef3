/*
 * Screen that lists pending tickets, with a project filter spinner and a hide toggle, backed by
 * PendingTicketsViewModel. onViewCreated creates the list adapter, prepares the spinner,
 * subscribes to three view-model streams tied to the view lifecycle, and then syncs the checkbox.
 * Project names refill the spinner. Each pending-ticket list is rebuilt into PendingTicketItems,
 * whose callbacks open the report form or remove the ticket through the view model. A created
 * ticket id navigates to ReportingFragment. Both adapters are nulled in onDestroyView, and the
 * observers skip their work when an adapter is null, so an emission that arrives after the view is
 * gone is dropped.
 */
package com.jaldelin.fieldserviceapp.quickreport;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;

import com.jaldelin.applicationservice.database.repository.ticket.assignment.TicketState;
import com.jaldelin.applicationservice.domain.reporting.Template;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.di.BaseFragmentWithViewCache;
import com.jaldelin.fieldserviceapp.di.FragmentComponent;
import com.jaldelin.fieldserviceapp.databinding.FilterBinding;
import com.jaldelin.fieldserviceapp.dialog.Dialogs;
import com.jaldelin.fieldserviceapp.reporting.ReportingFragment;
import com.jaldelin.fieldserviceapp.util.PhoneUtilsKt;

import app.ticket.ProjectTicket2;
import app.ticket.TicketAssignment;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class QuickReportFragment extends BaseFragmentWithViewCache<FilterBinding, PendingTicketsViewModel> {
    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    private GroupAdapter<GroupieViewHolder> ticketListAdapter;
    private ArrayAdapter<String> projectAdapter;
    // Views looked up by id, cleared in clearViewCache()
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * The observers are built once per fragment instance, on first use, and then reused across
     * view recreations; a null list is ignored.
     */
    private final Lazy<Observer<List<String>>> projectsObserver = LazyKt.lazy(
        () -> projects -> {
            if (projects != null) updateProjects(projects);
        }
    );
    private final Lazy<Observer<List<? extends ProjectTicket2>>> itemsObserver = LazyKt.lazy(
        () -> items -> {
            if (items != null) {
                // Only a capacity hint: the list's own size when it is a Collection, otherwise 10.
                Collection pendingItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                Iterator iterator = items.iterator();

                while (iterator.hasNext()) {
                    ProjectTicket2 ticket = (ProjectTicket2) iterator.next();
                    // These callbacks capture the fragment, not the loop's ticket; the item
                    // supplies its own ticket when it invokes them.
                    Function1<TicketAssignment, Unit> onSelected = it -> {
                        Intrinsics.checkNotNullParameter(it, "it");
                        onTicketSelected(it);
                        return Unit.INSTANCE;
                    };
                    Function1<ProjectTicket2, Unit> onRemove = it -> {
                        Intrinsics.checkNotNullParameter(it, "it");
                        ((PendingTicketsViewModel) viewModel).removePendingTicket(it);
                        return Unit.INSTANCE;
                    };
                    pendingItems.add(new PendingTicketItem(ticket, onSelected, onRemove));
                }

                // Reads the field at emission time rather than capturing it, so updates that
                // arrive after onDestroyView are discarded.
                GroupAdapter<GroupieViewHolder> adapter = QuickReportFragment.this.ticketListAdapter;
                if (adapter != null) {
                    adapter.update(pendingItems);
                }
            }

        }
    );
    /**
     * A non-null id opens the report form for the newly created ticket; null is ignored.
     */
    private final Lazy<Observer<Long>> ticketIdObserver = LazyKt.lazy(() -> ticketId -> {
        if (ticketId != null) {
            long id = ticketId;
            Intrinsics.checkNotNullExpressionValue(ticketId, "ticketId");
            openReportForm(id);
        }

    });

    /**
     * Writes the checkbox state into the view model as the hide-pending setting.
     */
    private static final void onPermissionToggled(QuickReportFragment self, CompoundButton button, boolean isChecked) {
        Intrinsics.checkNotNullParameter(self, "this$0");
        // Only react to changes made by the user, not to programmatic updates
        if (button.isPressed()) {
            self.viewModel.setHidePendingTickets(isChecked);
        }

    }

    /**
     * Runs after the adapters are created, because the observers write into them and skip any
     * update while they are null; the view lifecycle owner ends each subscription when the view is
     * destroyed.
     */
    private final void bindObservers() {
        ((PendingTicketsViewModel) this.viewModel).getProjectNames().observe(getViewLifecycleOwner(), this.getProjectsLiveData());
        ((PendingTicketsViewModel) this.viewModel).getPendingTickets().observe(getViewLifecycleOwner(), this.getItemsLiveData());
        ((PendingTicketsViewModel) this.viewModel).getCreatedTicketId().observe(getViewLifecycleOwner(), this.getTicketIdLiveData());
    }

    private final void setupProjectSpinner() {
        // Starts empty and is filled later by updateProjects.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this.requireContext(), android.R.layout.simple_spinner_dropdown_item, new ArrayList<String>());
        this.projectAdapter = adapter;
        ((FilterBinding) this.binding).sortSpinner.setAdapter(adapter);
        ((FilterBinding) this.binding).sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The entry is read from the spinner's own adapter; a missing parent or adapter,
                // or an entry that is not a String, changes nothing.
                Object item = null;
                Adapter parentAdapter;
                if (parent != null && (parentAdapter = parent.getAdapter()) != null) {
                    item = parentAdapter.getItem(position);
                }

                String value = item instanceof String ? (String) item : null;
                if (value != null) {
                    ((PendingTicketsViewModel) viewModel).setSelectedProject(value);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                app.core.util.TimeUtils.getUnit();
            }
        });
    }

    /**
     * The spinner is reset to its first entry before leaving. The template type is passed by
     * ordinal, so reordering the TemplateType constants changes the value the receiver gets.
     */
    private final void openReportForm(long ticketId) {
        ((FilterBinding) this.binding).sortSpinner.setSelection(0);
        Bundle bundle = new Bundle();
        bundle.putLong("TicketId", ticketId);
        bundle.putInt("form_template_type", Template.TemplateType.TICKET_CREATION.ordinal());
        this.navigateTo(ReportingFragment.class, bundle);
    }

    private final void onTicketSelected(TicketAssignment item) {
        // A NoPermission ticket first goes through a dialog, while any other state opens the form
        // directly.
        if (item.getStatus2() == TicketState.NoPermission) {
            showNoPermissionDialog(item.getTicketId());
        } else {
            openReportForm(item.getTicketId());
        }

    }

    private final void showNoPermissionDialog(long ticketId) {
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

        // The callback opens the same form as the direct path, so the dialog warns rather than
        // blocks.
        Function0<Unit> onConfirm = () -> {
            openReportForm(ticketId);
            return Unit.INSTANCE;
        };

        Dialogs.showOptionalDialog(context, R.string.quick_reporting_dialog_title, R.string.quick_reporting_dialog_message, R.string.ok, false, onConfirm);
    }

    /**
     * Replaces the whole spinner list. It returns null when the adapter is gone and Unit
     * otherwise, and the observer ignores the result.
     */
    private final Unit updateProjects(List<String> projects) {
        ArrayAdapter<String> adapter = this.projectAdapter;
        Unit result;
        if (adapter == null) {
            result = null;
        } else {
            adapter.clear();
            adapter.addAll(projects);
            adapter.notifyDataSetChanged();
            result = Unit.INSTANCE;
        }

        return result;
    }

    private final Observer<List<String>> getProjectsLiveData() {
        return this.projectsObserver.getValue();
    }

    private final Observer<List<? extends ProjectTicket2>> getItemsLiveData() {
        return this.itemsObserver.getValue();
    }

    private final Observer<Long> getTicketIdLiveData() {
        return this.ticketIdObserver.getValue();
    }

    /**
     * The checkbox is set before the listener is attached, so this first sync never writes back to
     * the view model.
     */
    private final void setupPermissionToggle() {
        ((FilterBinding) this.binding).selectAllCheckBox.setChecked(this.viewModel.isPendingTicketsHidden());
        ((FilterBinding) this.binding).selectAllCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            onPermissionToggled(QuickReportFragment.this, compoundButton, isChecked);
        });
    }

    @Override
    protected int getBindingVariable() {
        return 53;
    }

    @Override
    public Class<PendingTicketsViewModel> getViewModelClass() {
        return PendingTicketsViewModel.class;
    }

    @Override
    protected String getToolbarTitle() {
        return this.getString(R.string.toolbar_screen_title_quick_reporting);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quick_report;
    }

    @Override
    public void inject(FragmentComponent component) {
        if (component != null) {
            component.inject(this);
        }

    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // A new adapter is made for each view, because onDestroyView drops the previous one.
        this.ticketListAdapter = new GroupAdapter<>();
        ((FilterBinding) this.binding).itemList.setAdapter(this.ticketListAdapter);
        this.setupProjectSpinner();
        this.bindObservers();
        this.setupPermissionToggle();
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        // The adapters are released before the superclass tears down the view, and the view cache
        // is cleared last.
        this.ticketListAdapter = null;
        this.projectAdapter = null;
        super.onDestroyView();
        this.clearViewCache();
    }
}
