package com.jaldelin.fieldserviceapp.home.ticketdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.viewpager.widget.ViewPager;

import com.jaldelin.applicationservice.database.repository.ticket.assignment.TicketState;
import com.jaldelin.applicationservice.database.repository.events.state.VisitOutcome;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.base.tabs.TabBinder;
import com.jaldelin.fieldserviceapp.base.tabs.TitleItem;
import com.jaldelin.fieldserviceapp.custom.MultiTouchFixedViewPager;
import com.jaldelin.fieldserviceapp.custom.menu.SelectableMenuItem;
import com.jaldelin.fieldserviceapp.databinding.TicketDetailsFragmentBinding;
import com.jaldelin.fieldserviceapp.di.BaseMainFragment;
import com.jaldelin.fieldserviceapp.dialog.Dialogs;
import com.jaldelin.fieldserviceapp.home.MainActivity;
import com.jaldelin.fieldserviceapp.home.ticketdetails.attachmentlist.AttachmentsFragment;
import com.jaldelin.fieldserviceapp.home.ticketdetails.callbacks.TicketDetailsComponent;
import com.jaldelin.fieldserviceapp.home.ticketdetails.comments.CommentsFragment;
import com.jaldelin.fieldserviceapp.home.ticketdetails.contact.TicketContactFragment;
import com.jaldelin.fieldserviceapp.home.ticketdetails.diagnose.DiagnoseFragment;
import com.jaldelin.fieldserviceapp.home.ticketdetails.info.InfoFragment;
import com.jaldelin.fieldserviceapp.home.ticketdetails.overview.TicketOverviewFragment;
import com.jaldelin.fieldserviceapp.home.ticketdetails.parts.TicketDetailsPartsFragment;
import com.jaldelin.fieldserviceapp.home.ticketdetails.tabs.CuserDetailsFragment;
import com.jaldelin.fieldserviceapp.home.ticketdetails.tabs.ResultDetailsFragment;
import com.jaldelin.fieldserviceapp.home.ticketdetails.tags.TagsFragment;
import com.jaldelin.fieldserviceapp.reporting.ReportingFragment;
import com.jaldelin.fieldserviceapp.util.IntentUtils;
import com.jaldelin.fieldserviceapp.util.LiveDataExtensionsKt;
import com.jaldelin.fieldserviceapp.util.MenuOptionsKt;
import com.jaldelin.fieldserviceapp.util.NavigationUtilsKt;
import com.jaldelin.fieldserviceapp.util.ObservableUtilKt;
import com.jaldelin.fieldserviceapp.util.PopupUtils;
import com.jaldelin.fieldserviceapp.vanstock.VanStockFragment;

import app.core.util.FunctionsKt;
import app.core.util.MiscUtilsKt;
import app.permission.PermissionsKt;
import app.ticket.TicketAssignment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

/**
 * Ticket detail screen: a tab pager for one ticket, plus action buttons whose behaviour follows
 * the assignment's TicketState. With ticket id 0 nothing is observed and no pager is built.
 */
public final class TicketDetailsFragment extends TicketDetailsBaseFragment<TicketDetailsFragmentBinding, TicketDetailsViewModel> {
    public static final Companion companion = new Companion(null);
    private Observable.OnPropertyChangedCallback loadingCallback;

    /**
     * A null value leaves button1 enabled (see onEnableChanged).
     */
    private final Observer<Boolean> enableObserver = enabled -> onEnableChanged(this, enabled);

    public Map<Integer, View> viewCache24 = new LinkedHashMap<Integer, View>();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ticket_view_pager;
    }

    // Data binding variable id of the view model.
    @Override
    protected int getBindingVariable() {
        return 85;
    }

    @Override
    public Class<TicketDetailsViewModel> getViewModelClass() {
        return TicketDetailsViewModel.class;
    }

    @Override
    public void clearViewCache() {
        viewCache24.clear();
    }

    /**
     * Dispatches clicks on button3 by the last CourtesyCallInfo. Until update() first runs, the
     * state is Preview. No case lists Preview, so clicks fall through to the no-op.
     */
    private final class ActionClickListener implements View.OnClickListener {
        private VisitOutcome visitOutcome = VisitOutcome.Undefined;
        private TicketState ticketState = TicketState.Preview;

        @Override
        public void onClick(View view) {
            switch (ticketState) {
                case Unread:
                case Read:
                case OnHold:
                    TicketDetailsFragment.this.showCourtesyCallDialog(visitOutcome);
                    break;
                case Transmitting:
                case TransmittedViaEmail:
                case DONE:
                case NoPermission:
                    TicketDetailsFragment.this.openTicketFragment();
                    break;
                case ONSITE:
                case OnSiteSuspended:
                    TicketDetailsFragment.this.confirmGoToReport();
                    break;
                case DepartureSuspended:
                case DEPARTURE:
                    // Only a finished outcome lets departure proceed. Any other outcome reopens
                    // the courtesy call choice.
                    if (VisitOutcome.Companion.getCanStartWorkEntries().contains(visitOutcome)) {
                        TicketDetailsViewModel viewModel = TicketDetailsFragment.this.viewModel;
                        viewModel.proceedFromDeparture();
                    } else {
                        TicketDetailsFragment.this.showCourtesyCallDialog(visitOutcome);
                    }
                    break;
                case REPORT:
                case ReportSuspended:
                    TicketDetailsFragment.this.onReportClick();
                    break;
                default:
                    FunctionsKt.noOp();
                    break;
            }
        }

        /**
         * Called from courtesyCallObserver for each non-null value. State and outcome are always
         * replaced together.
         */
        public final void update(TicketDetailsViewModel.CourtesyCallInfo courtesyCallInfo) {
            Intrinsics.checkNotNullParameter(courtesyCallInfo, "courtesyCallInfo");
            ticketState = courtesyCallInfo.getTicketState();
            visitOutcome = courtesyCallInfo.getVisitOutcome();
        }
    }

    private final Observer<TicketDetailsViewModel.TicketCondition> conditionObserver() {
        return (Observer) conditionObserver.getValue();
    }

    private final Observer<TicketState> assignmentStateObserver() {
        return (Observer) assignmentStateObserver.getValue();
    }

    /**
     * Each Lazy builds its observer once per fragment instance, so every observeViewModel call
     * passes the same observer object to reobserve.
     */
    private final Lazy assignmentStateObserver;
    private final Lazy unconfirmedPartsObserver;
    private final Lazy conditionObserver;
    private final Lazy reportReadyObserver;
    private final Lazy courtesyCallObserver;
    private final Lazy timerObserver;
    private final Lazy secondaryTimerObserver;

    /**
     * This returns the unconfirmed-parts observer. The action-enabled observer is the field
     * enableObserver.
     */
    private final Observer<Boolean> enableObserverValue() {
        return (Observer) unconfirmedPartsObserver.getValue();
    }

    private final Observer<TicketDetailsViewModel.CourtesyCallInfo> courtesyCallObserver() {
        return (Observer) courtesyCallObserver.getValue();
    }

    private final Observer<TicketDetailsViewModel.TimerInfo> timerObserver() {
        return (Observer) timerObserver.getValue();
    }

    private final Observer<TicketDetailsViewModel.TimerInfo> secondaryTimerObserver() {
        return (Observer) secondaryTimerObserver.getValue();
    }

    private final Observer<Boolean> reportReadyObserver() {
        return (Observer) reportReadyObserver.getValue();
    }

    public TicketDetailsFragment() {
        assignmentStateObserver = LazyKt.lazy(new Function0<Observer<TicketState>>() {
            @Override
            public final Observer<TicketState> invoke() {
                // Null states are ignored. Setting dataLoaded to true comes first, because that is
                // what fires loadingCallback from onViewCreated to build the pager. Only then are
                // the buttons rebound to the new state.
                return (state) -> {
                    if (state != null) {
                        viewModel.getDataLoaded().set(true);
                        onAssignmentStateChanged(TicketDetailsFragment.this, state);
                        onPauseStateChanged(TicketDetailsFragment.this, state);
                    }
                };
            }
        });
        unconfirmedPartsObserver = LazyKt.lazy(new Function0<Observer<Boolean>>() {
            @Override
            public final Observer<Boolean> invoke() {
                // A null value counts as no unconfirmed parts.
                return (confirmed) -> viewModel.getUnconfirmedParts().set(confirmed == null ? false : confirmed);
            }
        });
        conditionObserver = LazyKt.lazy(new Function0<Observer<TicketDetailsViewModel.TicketCondition>>() {
            @Override
            public final Observer<TicketDetailsViewModel.TicketCondition> invoke() {
                return (condition) -> {
                    if (condition == null) {
                        return;
                    }
                    // Any other condition value shows nothing.
                    switch (condition) {
                        case ActiveTicketCondition: {
                            Context context = TicketDetailsFragment.this.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            Dialogs.showOkDialog(context, R.string.alert_dialog_title_error, R.string.alert_ticketdetails_alreadystarted);
                            break;
                        }
                        case CurrentDateCondition: {
                            Context context = TicketDetailsFragment.this.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            Dialogs.showOkDialog(context, R.string.alert_dialog_title_error, R.string.alert_ticketdetails_onlyticketsfromtoday);
                            break;
                        }
                        case DummyAppointmentCondition: {
                            Context context = TicketDetailsFragment.this.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            // Only the positive answer acts, setting the assignment flags to
                            // (true, false).
                            Dialogs.showResourceDialog(context, R.string.alert_ticketdetails_dummy_appointment_title, R.string.alert_ticketdetails_dummy_appointment, R.string.alert_ticketdetails_dummy_appointment_positive_btn_text, R.string.alert_ticketdetails_dummy_appointment_negative_btn_text, null, () -> {
                                setAssignmentFlags(true, false);
                                return Unit.INSTANCE;
                            });
                            break;
                        }
                        case AllPartsConfirmedCondition: {
                            Context context = TicketDetailsFragment.this.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            // Confirming sets both assignment flags to true.
                            Dialogs.showOptionalDialog(context, R.string.alert_dialog_title, R.string.alert_ticketdetails_unconfirmedparts, R.string.ok, false, () -> {
                                updateAssignmentFlags(TicketDetailsFragment.this, true, true);
                                return Unit.INSTANCE;
                            });
                            break;
                        }
                    }
                };
            }
        });
        reportReadyObserver = LazyKt.lazy(new Function0<Observer<Boolean>>() {
            @Override
            public final Observer<Boolean> invoke() {
                return (reportReady) -> {
                    // Null and false are ignored. Only true opens the reporting screen.
                    if (Intrinsics.areEqual(reportReady, true)) {
                        onOpenDetails(TicketDetailsFragment.this);
                    }
                };
            }
        });
        courtesyCallObserver = LazyKt.lazy(new Function0<Observer<TicketDetailsViewModel.CourtesyCallInfo>>() {
            @Override
            public final Observer<TicketDetailsViewModel.CourtesyCallInfo> invoke() {
                return (courtesyCallInfo) -> {
                    if (courtesyCallInfo != null) {
                        getActionListener(TicketDetailsFragment.this).update(courtesyCallInfo);
                    }
                };
            }
        });
        timerObserver = LazyKt.lazy(new Function0<Observer<TicketDetailsViewModel.TimerInfo>>() {
            @Override
            public final Observer<TicketDetailsViewModel.TimerInfo> invoke() {
                return (timerInfo) -> {
                    if (timerInfo != null) {
                        // The prefix string and the time text are joined by one space. For
                        // example, a prefix "Started" and a time "01:30" give "Started 01:30".
                        String text = TicketDetailsFragment.this.getString(timerInfo.getStringIdPrefix()) + " " + timerInfo.getTimeText();
                        ((TicketDetailsFragmentBinding) TicketDetailsFragment.this.binding).textView3.setText(text);
                    }
                };
            }
        });
        secondaryTimerObserver = LazyKt.lazy(new Function0<Observer<TicketDetailsViewModel.TimerInfo>>() {
            @Override
            public final Observer<TicketDetailsViewModel.TimerInfo> invoke() {
                return (timerInfo) -> {
                    if (timerInfo != null) {
                        // Same format as the primary timer, written to the secondary text view.
                        String text = TicketDetailsFragment.this.getString(timerInfo.getStringIdPrefix()) + " " + timerInfo.getTimeText();
                        ((TicketDetailsFragmentBinding) TicketDetailsFragment.this.binding).textView2.setText(text);
                    }
                };
            }
        });
    }

    /**
     * OriginKey 1, or a missing key in a non-null Bundle, selects the active ticket item. No
     * arguments at all select the archive item.
     */
    @Override
    protected int getNavigationItemId() {
        Bundle args = getArguments();
        boolean isActiveTicket = args != null && args.getInt("OriginKey", 1) == 1;
        return isActiveTicket ? R.id.nav_active_ticket : R.id.nav_archive;
    }

    /**
     * OriginKey 1 gives the active ticket title and 0 gives the archive title. Any other value, or
     * no arguments, gives the active tickets list title.
     */
    @Override
    protected String getToolbarTitle() {
        Bundle args = getArguments();
        boolean isActiveTicket = args != null && args.getInt("OriginKey", 1) == 1;
        String titleId;
        if (isActiveTicket) {
            titleId = getString(R.string.toolbar_screen_title_active_ticket);
        } else {
            Bundle originBundle = getArguments();
            boolean isArchive = originBundle == null ? false : originBundle.getInt("OriginKey", 1) == 0;
            if (isArchive) {
                titleId = getString(R.string.drawer_view_archive_item_title);
            } else {
                titleId = getString(R.string.drawer_view_active_tickets_item_title);
            }
        }
        return titleId;
    }

    @Override
    protected String getToolbarSubtitle() {
        String subtitle = viewModel.getSubtitle();
        // Null or blank subtitles become an empty string.
        return subtitle == null || StringsKt.isBlank(subtitle) ? MiscUtilsKt.empty(StringCompanionObject.INSTANCE) : viewModel.getSubtitle();
    }

    private final PopupMenu.OnMenuItemClickListener createMenuItemClickListener() {
        return (item) -> onPopupMenuItemClick(this, item);
    }

    /**
     * Insertion order of the LinkedHashMap is the tab order: Overview, Parts, Tags, Info, optional
     * Diagnose, Description, Attachments, ticket history, device history, Contact. Each call
     * creates new fragment instances.
     */
    private final LinkedHashMap<TitleItem, BaseMainFragment<?, ?, ?>> buildTabs() {
        LinkedHashMap fragments = new LinkedHashMap<TitleItem, BaseMainFragment<?, ?, ?>>();
        TicketDetailsViewModel viewModel = this.viewModel;
        {
            TicketTab type = TicketTab.Overview;
            String value = getString(R.string.ticketDetailsViewPagerFragment_overview);
            Intrinsics.checkNotNullExpressionValue(value, "getString(R.string.ticke\u2026ewPagerFragment_overview)");
            fragments.put(viewModel.createTitleItem(type, value), new TicketOverviewFragment());
        }

        {
            TicketTab type = TicketTab.Parts;
            String value = getString(R.string.ticketDetailsViewPagerFragment_parts);
            Intrinsics.checkNotNullExpressionValue(value, "getString(R.string.ticke\u2026sViewPagerFragment_parts)");
            fragments.put(viewModel.createTitleItem(type, value), new TicketDetailsPartsFragment());
        }
        {
            TicketTab type = TicketTab.TAGS;
            String value = getString(R.string.ticketDetailsViewPagerFragment_tags);
            Intrinsics.checkNotNullExpressionValue(value, "getString(R.string.ticke\u2026lsViewPagerFragment_tags)");
            fragments.put(viewModel.createTitleItem(type, value), new TagsFragment());
        }

        {
            TicketTab type = TicketTab.Info;
            String value = getString(R.string.ticketDetailsViewPagerFragment_infos);
            Intrinsics.checkNotNullExpressionValue(value, "getString(R.string.ticke\u2026sViewPagerFragment_infos)");
            fragments.put(viewModel.createTitleItem(type, value), new InfoFragment());
        }

        // The Diagnose tab exists only if the assignment held a diagnosis when the tabs were
        // built. A diagnosis that arrives later adds no tab.
        TicketAssignment assignment = viewModel.getAssignment().getValue();
        if ((assignment == null ? null : assignment.getDiagnosis()) != null) {
            TicketTab type = TicketTab.Diagnose;
            String value = getString(R.string.ticketDetailsViewPagerFragment_diagnose);
            Intrinsics.checkNotNullExpressionValue(value, "getString(R.string.ticke\u2026ewPagerFragment_diagnose)");
            fragments.put(viewModel.createTitleItem(type, value), new DiagnoseFragment());
        }

        {
            TicketTab type = TicketTab.Description;
            String value = getString(R.string.ticketDetailsViewPagerFragment_description);
            Intrinsics.checkNotNullExpressionValue(value, "getString(R.string.ticke\u2026agerFragment_description)");
            fragments.put(viewModel.createTitleItem(type, value), new CommentsFragment());
        }

        {
            TicketTab type = TicketTab.Attachments;
            String value = getString(R.string.attachment_pager_title);
            Intrinsics.checkNotNullExpressionValue(value, "getString(R.string.attachment_pager_title)");
            fragments.put(viewModel.createTitleItem(type, value), new AttachmentsFragment());
        }

        {
            TicketTab type = TicketTab.TicketHistory;
            String value = getString(R.string.ticketDetailsViewPagerFragment_ticketHistory);
            Intrinsics.checkNotNullExpressionValue(value, "getString(R.string.ticke\u2026erFragment_ticketHistory)");
            fragments.put(viewModel.createTitleItem(type, value), new ResultDetailsFragment());
        }

        {
            TicketTab type = TicketTab.DeviceHistory;
            String value = getString(R.string.ticketDetailsViewPagerFragment_deviceHistory);
            Intrinsics.checkNotNullExpressionValue(value, "getString(R.string.ticke\u2026erFragment_deviceHistory)");
            fragments.put(viewModel.createTitleItem(type, value), new CuserDetailsFragment());
        }

        {
            TicketTab type = TicketTab.Contact;
            String value = getString(R.string.ticketDetailsViewPagerFragment_contact);
            Intrinsics.checkNotNullExpressionValue(value, "getString(R.string.ticke\u2026iewPagerFragment_contact)");
            fragments.put(viewModel.createTitleItem(type, value), new TicketContactFragment());
        }

        return fragments;
    }

    /**
     * LiveData are bound through reobserve with the fragment as owner. The selected tab is
     * observed with the view lifecycle owner instead.
     */
    private final void observeViewModel() {
        {
            LiveDataExtensionsKt.reobserve(viewModel.getAssignmentState(), this, assignmentStateObserver());
            LiveDataExtensionsKt.reobserve(viewModel.getUnconfirmedPartsLiveData(), this, enableObserverValue());
            LiveDataExtensionsKt.reobserve(viewModel.getActionEnabled(), this, enableObserver);
            LiveDataExtensionsKt.reobserve(viewModel.getTicketCondition(), this, conditionObserver());
            LiveDataExtensionsKt.reobserve(viewModel.getCourtesyCallInfo(), this, courtesyCallObserver());
            LiveDataExtensionsKt.reobserve(viewModel.getTimerInfo(), this, timerObserver());
            LiveDataExtensionsKt.reobserve(viewModel.getSecondaryTimerInfo(), this, secondaryTimerObserver());
            LiveDataExtensionsKt.reobserve(viewModel.getReportReady(), this, reportReadyObserver());
            viewModel.getSelectedTab().observe(getViewLifecycleOwner(), (index) -> onTabIndexChanged(this, index));
        }
    }

    /**
     * Every tab fragment receives the same Bundle instance, which carries only TicketId.
     */
    private final void setupViewPager(long ticketId) {
        Bundle args = new Bundle();
        args.putLong("TicketId", ticketId);
        LinkedHashMap<TitleItem, BaseMainFragment<?, ?, ?>> tabs = buildTabs();
        for (Map.Entry entry : tabs.entrySet()) {
            BaseMainFragment baseMainFragment = (BaseMainFragment) entry.getValue();
            baseMainFragment.setArguments(args);
        }
        MultiTouchFixedViewPager viewPager = ((TicketDetailsFragmentBinding) binding).viewPager;
        Intrinsics.checkNotNullExpressionValue(viewPager, "binding.viewPagerTicketDetailsViewPagerFragment");
        // The page listener added below is removed again in onDestroyView.
        TabBinder.bindTitleItems(this, viewPager, ((TicketDetailsFragmentBinding) binding).tabLayout, tabs);
        ((TicketDetailsFragmentBinding) binding).viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * The phone options button is shown (0, VISIBLE) only when there are phone items. Otherwise it
     * is hidden with 8 (GONE) so it takes no space.
     */
    private final void setupOptionsButton() {
        if (viewModel.hasPhoneItems()) {
            ((TicketDetailsFragmentBinding) binding).imageButton2.setVisibility(0);
            ((TicketDetailsFragmentBinding) binding).imageButton2.setOnClickListener((view) -> {
                PopupUtils.INSTANCE.getPopups().showSelectionPopup(((TicketDetailsViewModel) viewModel).getPhoneItems(), view, CopyPopupAction.INSTANCE);
            });
        } else {
            ((TicketDetailsFragmentBinding) binding).imageButton2.setVisibility(8);
        }
    }

    /**
     * Opens the reporting screen. Without an assignment the ticket id is 0. OriginKey is passed
     * on, defaulting to 1.
     */
    private final void openTicketFragment() {
        Bundle args = new Bundle();
        TicketAssignment assignment = viewModel.getAssignment().getValue();
        args.putLong("TicketId", assignment == null ? 0L : assignment.getTicketId());
        Bundle origin = getArguments();
        args.putInt("OriginKey", origin == null ? 1 : origin.getInt("OriginKey", 1));
        navigateTo(ReportingFragment.class, args);
    }

    /**
     * Without a loaded assignment no menu is shown.
     */
    private final void showActionMenu(View view) {
        TicketAssignment assignment = viewModel.getAssignment().getValue();
        if (assignment != null) {
            PopupUtils.PopupFactory factory = PopupUtils.INSTANCE.getPopups();
            Context requiredContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requiredContext, "requireContext()");
            factory.showMenuWithItems(view, MenuOptionsKt.getMenuOptions(assignment, requiredContext), createMenuItemClickListener());
        }
    }

    /**
     * Uses the keys ticket_id and device_type, not TicketId. device_type is added only while
     * button4 is selected, which onViewCreated sets.
     */
    private final void openDeviceFragment() {
        Bundle args = new Bundle();
        TicketAssignment assignment = viewModel.getAssignment().getValue();
        if (assignment != null) {
            args.putLong("ticket_id", assignment.getTicketId());
        }
        boolean isSelected = ((TicketDetailsFragmentBinding) binding).button4.isSelected();
        if (isSelected) {
            args.putString("device_type", viewModel.getDeviceType());
        }
        navigateTo(VanStockFragment.class, args);
    }

    private final void openNavigation() {
        TicketAssignment assignment = viewModel.getAssignment().getValue();
        if (assignment != null) {
            // Request code 9990 must match the check in onActivityResult.
            startActivityForResult(IntentUtils.instance.createCalendarEventIntent(assignment), 9990);
        }
    }

    /**
     * Offers the outcomes as selectable items with the current one marked. The chosen title is
     * mapped back to a VisitOutcome.
     */
    private final void showCourtesyCallDialog(VisitOutcome selected) {
        ArrayList<SelectableMenuItem> items = new ArrayList<SelectableMenuItem>();
        SelectableMenuItem confirmItem = new SelectableMenuItem(getString(R.string.courtesy_call_visit_confirmed), true, selected == VisitOutcome.VisitConfirmed);
        SelectableMenuItem rejectItem = new SelectableMenuItem(getString(R.string.courtesy_call_visit_rejected), true, selected == VisitOutcome.VisitRejected);
        items.add(confirmItem);
        items.add(rejectItem);
        // "Customer not reached" is only offered while no final outcome was chosen.
        if (selected == VisitOutcome.Undefined || selected == VisitOutcome.CustomerNotReached) {
            SelectableMenuItem notReachedItem = new SelectableMenuItem(getString(R.string.courtesy_call_customer_not_reached), true, selected == VisitOutcome.CustomerNotReached);
            items.add(notReachedItem);
        }

        PopupUtils.PopupFactory factory = PopupUtils.INSTANCE.getPopups();
        Button button = ((TicketDetailsFragmentBinding) binding).button3;
        Intrinsics.checkNotNullExpressionValue(button, "binding.buttonTicketDeta\u2026PagerFragmentActionSecond");
        factory.showSelectionPopup(items, button, (visitOutcome, popup) -> {
            popup.dismiss();
            viewModel.setCourtesyCallOutcome(parseCourtesyCallState(this, visitOutcome));
            return Unit.INSTANCE;
        });
    }

    /**
     * Matches by localized label, so it must use the same strings as showCourtesyCallDialog. An
     * unknown title gives Undefined.
     */
    private final VisitOutcome toCourtesyCallState(String displayName) {
        return Intrinsics.areEqual(displayName, getString(R.string.courtesy_call_visit_confirmed)) ? VisitOutcome.VisitConfirmed : Intrinsics.areEqual(displayName, getString(R.string.courtesy_call_visit_rejected)) ? VisitOutcome.VisitRejected : Intrinsics.areEqual(displayName, getString(R.string.courtesy_call_customer_not_reached)) ? VisitOutcome.CustomerNotReached : VisitOutcome.Undefined;
    }

    /**
     * Switches to page 1, the Parts tab in buildTabs order, before showing the message.
     */
    private final void showUnconfirmedPartsAlert() {
        ((TicketDetailsFragmentBinding) binding).viewPager.setCurrentItem(1);
        Context requiredContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requiredContext, "requireContext()");
        Dialogs.showOkDialog(requiredContext, R.string.alert_ticketreport_unconfirmedparts);
    }

    /**
     * Unconfirmed parts block the report and show the parts alert instead. Without a context no
     * dialog is shown and nothing happens.
     */
    private final void confirmGoToReport() {
        if (viewModel.areAllPartsConfirmed()) {

            Context context = getContext();
            if (context != null) {
                // Declining runs NoOpAction, so only "yes" moves to the report.
                Dialogs.showResourceDialog(context, R.string.alert_dialog_title, R.string.alert_ticketreport_go_to_report_confirmation, R.string.yes, R.string.no, () -> {
                    viewModel.goToReport();
                    return Unit.INSTANCE;
                }, NoOpAction.INSTANCE);
            }
        } else {
            showUnconfirmedPartsAlert();
        }
    }

    private final void onReportClick() {
        if (viewModel.areAllPartsConfirmed()) {
            openTicketFragment();
        } else {
            showUnconfirmedPartsAlert();
        }
    }

    private final void setAssignmentFlags(boolean flag, boolean flag1) {
        viewModel.changeAssignmentState(flag, flag1);
    }

    @Override
    public void onDestroy() {
        viewModel.release();
        TicketDetailsBaseFragment.Companion.setListener(null);
        super.onDestroy();
    }

    /**
     * Detaches the loading callback and the page listener before super.F0, then clears the view
     * cache.
     */
    @Override
    public void onDestroyView() {
        if (loadingCallback != null) {
            viewModel.getDataLoaded().removeOnPropertyChangedCallback(loadingCallback);
        }
        ((TicketDetailsFragmentBinding) binding).viewPager.removeOnPageChangeListener(pageChangeListener);
        super.onDestroyView();
        clearViewCache();
    }

    // Result of the calendar screen started in openNavigation().
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are only passed to super.
        if (requestCode == 9990) {
            viewModel.onCalendarResult();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // With ticket id 0 the host's ticket-screen flag is left unchanged. Hosts that are not
        // MainActivity are skipped as well.
        if (viewModel.getTicketId().get() != 0) {
            FragmentActivity host = getActivity();
            MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
            if (activity != null) {
                activity.setTicketScreenVisible(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirror of onPause, setting the flag to true.
        if (viewModel.getTicketId().get() != 0) {
            FragmentActivity host = getActivity();
            MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
            if (activity != null) {
                activity.setTicketScreenVisible(true);
            }
        }
    }

    @Override
    public void inject(TicketDetailsComponent component) {
        if (component != null) {
            component.injectSharedViewModel(this);
        }
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // Reset first, so a true value left from an earlier view does not count as loaded for this
        // one.
        viewModel.getDataLoaded().set(false);
        long ticket = viewModel.getTicketId().get();
        // No ticket: mark loaded and stop. No observers, pager or click listeners are set up.
        if (ticket == 0) {
            viewModel.getDataLoaded().set(true);
        } else {
            observeViewModel();
            // Captures the ticket id read above. Each change to dataLoaded that reads true builds
            // the pager and the options button again.
            loadingCallback = ObservableUtilKt.addOnPropertyChanged(viewModel.getDataLoaded(), (property) -> {
                if (property.get()) {
                    loadTicket(this, ticket);
                    onTicketLoaded(this);
                }
                return Unit.INSTANCE;
            });
            ((TicketDetailsFragmentBinding) binding).button4.setSelected(true);
            ((TicketDetailsFragmentBinding) binding).button3.setOnClickListener(actionClickListener);
            ((TicketDetailsFragmentBinding) binding).imageButton1.setOnClickListener((view1) -> {
                showActionMenu(view1);
            });

            ImageView imageView = ((TicketDetailsFragmentBinding) binding).imageView1;
            if (imageView != null) {
                imageView.setOnClickListener((view1) -> {
                    Context context = view1.getContext();
                    Context context1 = view1.getContext();
                    Object[] os = new Object[1];
                    TicketAssignment assignment = viewModel.getAssignment().getValue();
                    // A missing assignment passes null as the format argument.
                    os[0] = assignment == null ? null : assignment.getEscalationReason();
                    String format = context1.getString(R.string.ticket_item_marked_escalation_toast, os);
                    Toast.makeText(context, format, 1).show();
                });
            }

            ImageView imageView2 = ((TicketDetailsFragmentBinding) binding).imageView2;
            if (imageView2 != null) {
                imageView2.setOnClickListener((view1) -> {
                    Context context = view1.getContext();
                    Toast.makeText(context, R.string.ticket_item_marked_vip_toast, 1).show();
                });
            }
        }
    }

    public static final VisitOutcome parseCourtesyCallState(TicketDetailsFragment this$0, String title) {
        return this$0.toCourtesyCallState(title);
    }

    /**
     * Maps a pager position to its tab type. From position 4 on, the type is read from TicketTab's
     * declaration order, skipping one entry when there is no diagnosis. Position 4 gives
     * values()[5] without a diagnosis and values()[4] with one. A resulting index at or past the
     * array length throws.
     */
    public final TicketTab pageTypeAt(int position) {
        TicketTab typeAt;

        switch (position) {
            case 0: {
                typeAt = TicketTab.Overview;
                break;
            }
            case 1:
                typeAt = TicketTab.Parts;
                break;
            case 2: {
                typeAt = TicketTab.TAGS;
                break;
            }
            case 3: {
                typeAt = TicketTab.Info;
                break;
            }
            default: {
                // Without a diagnosis tab the following tabs are shifted by one.
                TicketAssignment assignment = viewModel.getAssignment().getValue();
                if ((assignment == null ? null : assignment.getDiagnosis()) == null) {
                    typeAt = TicketTab.values()[position + 1];
                } else {
                    typeAt = TicketTab.values()[position];
                }
            }
        }
        return typeAt;
    }

    /**
     * Reports each newly selected page to the view model as a TicketTab.
     */
    private final ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            ((TicketDetailsViewModel) viewModel).onTabSelected(pageTypeAt(position));
        }
    };

    private final ActionClickListener actionClickListener = new ActionClickListener();

    public static final void onCourtesyStateSelected(TicketDetailsFragment this$0, VisitOutcome outcome) {
        this$0.showCourtesyCallDialog(outcome);
    }

    public static final void onNavigateClick(TicketDetailsFragment this$0) {
        this$0.openNavigation();
    }

    public static final void onReportActionClick(TicketDetailsFragment this$0) {
        this$0.onReportClick();
    }

    public static final void onConfirmActionClick(TicketDetailsFragment this$0) {
        this$0.confirmGoToReport();
    }

    public static final void updateAssignmentFlags(TicketDetailsFragment this$0, boolean flag, boolean flag1) {
        this$0.setAssignmentFlags(flag, flag1);
    }

    public static final void onAssignmentStateChanged(TicketDetailsFragment this$0, TicketState state) {
        this$0.bindAssignmentClick(state);
    }

    public static final void onPauseStateChanged(TicketDetailsFragment this$0, TicketState state) {
        this$0.bindPauseButton(state);
    }

    private static final void onTabIndexChanged(TicketDetailsFragment this$0, Integer index) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Null indexes are ignored.
        if (index != null) {
            int tabIndex = index;
            this$0.viewModel.selectTab(tabIndex);
        }
    }

    private static final void onEnableChanged(TicketDetailsFragment this$0, Boolean enabled) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((TicketDetailsFragmentBinding) this$0.binding).button1.setEnabled(enabled == null ? true : enabled);
    }

    // A set bit in mask replaces the matching flag with false.
    static void setAssignmentFlagsDefault(TicketDetailsFragment this$0, boolean flag, boolean flag1, int mask, Object marker) {
        // For example, mask 2 with (true, true) calls setAssignmentFlags(true, false), and mask 3
        // always gives (false, false).
        this$0.setAssignmentFlags((mask & 1) != 0 ? false : flag, (mask & 2) != 0 ? false : flag1);
    }

    public static final ActionClickListener getActionListener(TicketDetailsFragment this$0) {
        return this$0.actionClickListener;
    }

    public static final ViewDataBinding getBinding(TicketDetailsFragment this$0) {
        return this$0.binding;
    }

    public static final ViewModel getViewModel(TicketDetailsFragment this$0) {
        return this$0.viewModel;
    }

    /**
     * Rebinds button1 on every state change. The listener keeps the state it was created with.
     */
    private final void bindAssignmentClick(TicketState assignmentState) {
        ((TicketDetailsFragmentBinding) binding).button1.setOnClickListener((view) -> {
            onAssignmentClick(assignmentState, this, view);
        });
    }

    private static final void onAssignmentClick(TicketState assignmentState, TicketDetailsFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(assignmentState, "$assignmentState");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Relies on the numeric order of TicketState.getState(). OnHold and states below DEPARTURE
        // set the flags, with the first flag true only for OnHold.
        if (assignmentState.getState() >= TicketState.DEPARTURE.getState() && assignmentState.getState() != TicketState.OnHold.getState()) {
            // Between DEPARTURE and ONSITE the click starts map navigation to the assignment's
            // location. Without an assignment it does nothing.
            if (assignmentState.getState() < TicketState.ONSITE.getState()) {
                TicketAssignment assignment = this$0.viewModel.getAssignment().getValue();
                if (assignment != null) {
                    Context requiredContext = this$0.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requiredContext, "requireContext()");
                    NavigationUtilsKt.openNavigation(requiredContext, assignment.getGeoLocation().getLatitude(), assignment.getGeoLocation().getLongitude());
                }
            } else if (assignmentState.getState() == TicketState.ONSITE.getState() && this$0.viewModel.getUnconfirmedParts().get()) {
                this$0.openDeviceFragment();
            }
        } else {
            this$0.setAssignmentFlags(assignmentState.getState() == TicketState.OnHold.getState(), false);
        }
    }

    public static final void loadTicket(TicketDetailsFragment this$0, long id) {
        this$0.setupViewPager(id);
    }

    public static final void onTicketLoaded(TicketDetailsFragment this$0) {
        this$0.setupOptionsButton();
    }

    public static final void onOpenDetails(TicketDetailsFragment this$0) {
        this$0.openTicketFragment();
    }

    /**
     * The pause button is visible only in exactly DEPARTURE. DepartureSuspended hides it.
     */
    private final void bindPauseButton(TicketState assignmentState) {
        Button button = ((TicketDetailsFragmentBinding) binding).button2;
        Intrinsics.checkNotNullExpressionValue(button, "binding.buttonTicketDeta\u2026wPagerFragmentActionPause");
        if (assignmentState.getState() == TicketState.DEPARTURE.getState()) {
            button.setVisibility(0);
            button.setOnClickListener((view) -> {
                onPauseClick(this, view);
            });
        } else {
            button.setVisibility(8);
        }
    }

    private static final void onPauseClick(TicketDetailsFragment this$0, View view) {
        this$0.viewModel.pause();
    }

    /**
     * Items are matched by title text. Returns false only when there is no context. Any other item
     * is reported as handled, even one that matches no branch.
     */
    private static final boolean onPopupMenuItemClick(TicketDetailsFragment this$0, MenuItem item) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Context it = this$0.getContext();
        boolean result = false;
        if (it == null) {
            return result;
        }
        String title = String.valueOf(item.getTitle());
        boolean handled;
        if (Intrinsics.areEqual(title, this$0.getString(R.string.menu_option_add))
                ? true
                : Intrinsics.areEqual(title, this$0.getString(R.string.menu_option_edit))) {
            Context appContext = it.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "it.applicationContext");
            // The calendar intent is started only through PermissionsKt.requestCalendar.
            PermissionsKt.requestCalendar(appContext, () -> {
                onNavigateClick(this$0);
                return Unit.INSTANCE;
            }, null);
        } else if (Intrinsics.areEqual(title, this$0.getString(R.string.menu_option_email))) {
            TicketDetailsViewModel viewModel = this$0.viewModel;
            Context context = this$0.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            viewModel.sendEmail(context);
        }
        handled = true;
        return handled;
    }
}
