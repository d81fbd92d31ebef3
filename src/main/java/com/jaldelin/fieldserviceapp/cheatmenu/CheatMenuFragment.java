/*
 * Serves as a developer screen where a tester can post sample notifications, pick a tester ID or
 * an environment from popup menus, pick a date and a ticket to reset locally, start a sync and
 * recreate the database. onViewCreated wires every click listener and starts observing the view
 * model's LiveData. Results return through those observers, which show toasts or notifications and
 * re-enable the two action buttons that startSync and resetDatabase disabled. The popup menus and
 * the date picker are kept in fields so that onStop and onDestroy can dismiss them. A picker that
 * is still open has its date saved in onSaveInstanceState and is reopened from that date in
 * onActivityCreated.
 */
package com.jaldelin.fieldserviceapp.cheatmenu;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.jaldelin.applicationservice.sync.DevService;
import com.jaldelin.applicationservice.sync.ResetDbResult;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.dialog.Dialogs;
import com.jaldelin.fieldserviceapp.databinding.FormButtonsBinding;
import com.jaldelin.fieldserviceapp.di.BaseFragmentWithViewCache;
import com.jaldelin.fieldserviceapp.di.FragmentComponent;
import com.jaldelin.fieldserviceapp.util.PopupUtils;
import com.jaldelin.fieldserviceapp.util.SnackbarUtils;
import com.jaldelin.fieldserviceapp.util.notifications.NotificationMessage;
import com.jaldelin.fieldserviceapp.util.notifications.NotificationType;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CheatMenuFragment extends BaseFragmentWithViewCache<FormButtonsBinding, CheatMenuViewModel> {
    public static final Companion companion;

    /**
     * The three popup menus are kept so onStop can dismiss whichever is still open.
     */
    private PopupMenu devMenu;

    private PopupMenu environmentMenu;

    private PopupMenu ticketCniMenu;

    /**
     * Holds the last picker shown. onSaveInstanceState reads it, and onDestroy dismisses it and
     * clears it.
     */
    private DatePickerDialog datePickerDialog;

    /**
     * Emptied by clearViewCache when the view is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();


    /**
     * The three test handlers differ only in their string resource and NotificationType. Each one
     * posts through postNotification.
     */
    private static final void onTestInfoClick(CheatMenuFragment cheatMenuFragment, View view) {

        Intrinsics.checkNotNullParameter(cheatMenuFragment, "this$0");
        cheatMenuFragment.postNotification(R.string.test_notification_info, NotificationType.INFO);
    }

    private static final void onTestWarningClick(CheatMenuFragment cheatMenuFragment, View view) {

        Intrinsics.checkNotNullParameter(cheatMenuFragment, "this$0");
        cheatMenuFragment.postNotification(R.string.test_notification_warning, NotificationType.WARNING);
    }

    private static final void onTestErrorClick(CheatMenuFragment cheatMenuFragment, View view) {

        Intrinsics.checkNotNullParameter(cheatMenuFragment, "this$0");
        cheatMenuFragment.postNotification(R.string.test_notification_error, NotificationType.ERROR);
    }

    /**
     * Builds the menu from tester names whose ID is non-null, in the key order of the map. It
     * anchors the menu on the tapped view and keeps it in devMenu for onStop.
     */
    private static final void onDeviceMenuClick(CheatMenuFragment cheatMenuFragment, FormButtonsBinding formButtonsBinding, View view) {

        List list;
        Intrinsics.checkNotNullParameter(cheatMenuFragment, "this$0");
        Iterable keySet = DevService.Companion.getTesterIds().keySet();
        Collection arrayList = new ArrayList();
        for (Object object : keySet) {
            Long l = (Long) DevService.Companion.getTesterIds().get((String) object);
            // Keys that map to null are skipped so that every entry resolves to an ID in
            // onDeviceSelected. For example, {"A"→42, "B"→null} gives a menu of ["A"].
            if ((l != null ? 1 : 0) != 0) {
                arrayList.add(object);
            }
        }
        list = CollectionsKt.toList((Iterable) arrayList);
        PopupUtils.PopupFactory popups = PopupUtils.popups;

        Intrinsics.checkNotNullExpressionValue(view, "it");
        cheatMenuFragment.devMenu = popups.showMenuWithItems(view, list, type -> onDeviceSelected(formButtonsBinding, cheatMenuFragment, type));
    }

    /**
     * Looks up the tapped title in the tester map again and writes the ID text, or null, into the
     * input field. onEngineerIdChanged then ignores null and unchanged IDs. Returning true marks
     * the click as handled.
     */
    private static final boolean onDeviceSelected(FormButtonsBinding formButtonsBinding, CheatMenuFragment cheatMenuFragment, MenuItem menuItem) {

        Intrinsics.checkNotNullParameter(cheatMenuFragment, "this$0");
        Long l = (Long) DevService.Companion.getTesterIds().get(menuItem.getTitle());
        String str = null;
        if (l != null) {
            str = l.toString();
        }
        formButtonsBinding.inputText.setText(str);
        cheatMenuFragment.onEngineerIdChanged(str);
        return true;
    }

    private static final void onEnvironmentMenuClick(CheatMenuFragment cheatMenuFragment, View view) {

        Intrinsics.checkNotNullParameter(cheatMenuFragment, "this$0");
        List environmentNames = cheatMenuFragment.viewModel.getEnvironmentNames();
        PopupUtils.PopupFactory popups = PopupUtils.popups;

        Intrinsics.checkNotNullExpressionValue(view, "it");
        cheatMenuFragment.environmentMenu = popups.showMenuWithItems(view, environmentNames, type -> onEnvironmentSelected(cheatMenuFragment, type));
    }

    private static final boolean onEnvironmentSelected(CheatMenuFragment cheatMenuFragment, MenuItem menuItem) {

        Intrinsics.checkNotNullParameter(cheatMenuFragment, "this$0");
        // Picking the environment already in use does nothing. Any other pick asks for
        // confirmation, and switchEnvironment runs only from the dialog's first callback, with
        // NoOpAction as the second.
        if (!Intrinsics.areEqual(String.valueOf(menuItem.getTitle()), cheatMenuFragment.viewModel.getCurrentEnvironmentName())) {
            Context context = cheatMenuFragment.getContext();
            // With no context the selection is dropped without a dialog, but it is still reported
            // as handled.
            if (context == null) {
                return true;
            }
            Dialogs.showActionDialog(context, R.string.alert_dialog_title_attention, R.string.alert_environment_change_warning, () -> {
                ((CheatMenuViewModel) getViewModel(cheatMenuFragment)).switchEnvironment(String.valueOf(menuItem.getTitle()));
                return Unit.INSTANCE;
            }, NoOpAction.INSTANCE);
        }
        return true;
    }

    /**
     * Each observer is tied to the view lifecycle owner, so it stops when the view is destroyed
     * and is registered again on the next onViewCreated.
     */
    private final void observeViewModel() {
        CheatMenuFragment cheatMenuFragment = this;
        viewModel.getTicketTitles().observe(getViewLifecycleOwner(), ticketTitles -> bindTicketMenuButton(cheatMenuFragment, ticketTitles));
        viewModel.getResetResult().observe(getViewLifecycleOwner(), resetResult -> onReloadResult(cheatMenuFragment, resetResult));
        viewModel.getResetDbResult().observe(getViewLifecycleOwner(), resetDbResult -> onResetDbResult(cheatMenuFragment, resetDbResult));
        viewModel.getOfflineEvent().observe(getViewLifecycleOwner(), offlineEvent -> onNoNetwork(cheatMenuFragment, offlineEvent));
        viewModel.getEnvironmentSwitched().observe(getViewLifecycleOwner(), environmentSwitched -> onRefreshRequested(cheatMenuFragment, environmentSwitched));
    }

    /**
     * Each new title list replaces the label's click listener, so the ticket menu always shows the
     * latest list emitted.
     */
    private static final void bindTicketMenuButton(CheatMenuFragment cheatMenuFragment, List list) {

        Intrinsics.checkNotNullParameter(cheatMenuFragment, "this$0");
        ((FormButtonsBinding) cheatMenuFragment.binding).fourthLabel.setOnClickListener(view -> showTicketMenu(cheatMenuFragment, list, view));
    }

    private static final void showTicketMenu(CheatMenuFragment cheatMenuFragment, List list, View view) {

        Intrinsics.checkNotNullParameter(cheatMenuFragment, "this$0");
        PopupUtils.PopupFactory popups = PopupUtils.popups;

        Intrinsics.checkNotNullExpressionValue(view, "it");
        // A null list opens an empty menu instead of failing.
        cheatMenuFragment.ticketCniMenu = popups.showMenuWithItems(view, list == null ? CollectionsKt.emptyList() : list, cheatMenuFragment.createTicketMenuListener());
    }

    private static final void onReloadResult(CheatMenuFragment cheatMenuFragment, Boolean isSuccessful) {

        Intrinsics.checkNotNullParameter(cheatMenuFragment, "this$0");
        // A null emission throws here, so only true or false reach the branch.
        Intrinsics.checkNotNullExpressionValue(isSuccessful, "isSuccessful");
        if (isSuccessful.booleanValue()) {
            cheatMenuFragment.postNotification(R.string.notification_ticket_reload_success, NotificationType.INFO);
        } else {
            cheatMenuFragment.postNotification(R.string.notification_ticket_reload_error, NotificationType.ERROR);
        }
    }

    /**
     * Converts the result through WhenMappings: Successful becomes 1 and UnSuccessful becomes 2.
     * Null becomes -1, and any other constant reads 0 from the table.
     */
    private static final void onResetDbResult(CheatMenuFragment cheatMenuFragment, ResetDbResult resetDbResult) {

        String str;
        Intrinsics.checkNotNullParameter(cheatMenuFragment, "this$0");
        int i = 0;
        if (resetDbResult == null) {
            i = -1;
        } else {
            switch (WhenMappings.$EnumSwitchMapping$0[resetDbResult.ordinal()]) {
                case 1:
                    i = 1;
                    break;
                case 2:
                    i = 2;
                    break;
                default:
                    break;
            }
        }
        if (i != 1) {
            if (i != 2) {
                str = null;
            } else {
                str = "Error in deleting database. Try again.";
            }
        } else {
            str = "Database is recreated.";
        }
        // For null or unmapped results there is no toast, and both buttons stay in whatever state
        // they were in.
        if (str == null) {
            return;
        }
        // After either outcome both buttons are re-enabled, which undoes the disabling done in
        // startSync and resetDatabase.
        Toast.makeText(cheatMenuFragment.requireContext(), str, Toast.LENGTH_SHORT).show();
        ((FormButtonsBinding) cheatMenuFragment.binding).cancelButton.setEnabled(true);
        ((FormButtonsBinding) cheatMenuFragment.binding).saveButton.setEnabled(true);
    }

    private static final void onNoNetwork(CheatMenuFragment cheatMenuFragment, Boolean isOffline) {

        Intrinsics.checkNotNullParameter(cheatMenuFragment, "this$0");
        // The emitted value is not inspected, so any emission shows the toast while the fragment
        // is attached.
        Context context = cheatMenuFragment.getContext();
        if (context == null) {
            return;
        }
        Toast.makeText(context, R.string.no_network_toast, Toast.LENGTH_SHORT).show();
    }

    private static final void onRefreshRequested(CheatMenuFragment cheatMenuFragment, Boolean refresh) {

        Intrinsics.checkNotNullParameter(cheatMenuFragment, "this$0");
        // Only TRUE logs out. False and null are ignored.
        if (Intrinsics.areEqual(refresh, Boolean.TRUE)) {
            cheatMenuFragment.viewModel.logout();
        }
    }

    private final void setupButtons() {
        CheatMenuFragment cheatMenuFragment = this;
        ((FormButtonsBinding) binding).addImageButton.setOnClickListener(view -> onSaveTicketCni(cheatMenuFragment, view));
        ((FormButtonsBinding) binding).editImageButton.setOnClickListener(view -> onDatePickClick(cheatMenuFragment, view));
        // Passes null for year, month and day at setup. onDateSet later passes the values the user
        // picked.
        viewModel.setObservedDate(null, null, null);
    }

    private static final void onSaveTicketCni(CheatMenuFragment cheatMenuFragment, View view) {

        Intrinsics.checkNotNullParameter(cheatMenuFragment, "this$0");
        // Sends the label's current text, which is either a ticket title from the menu or the
        // no-ticket string set after a date pick.
        cheatMenuFragment.viewModel.resetTicketLocally(((FormButtonsBinding) cheatMenuFragment.binding).fourthLabel.getText());
    }

    private static final void onDatePickClick(CheatMenuFragment cheatMenuFragment, View view) {

        Intrinsics.checkNotNullParameter(cheatMenuFragment, "this$0");
        // The picker opens at the observed date, or at today's date when none has been set.
        Calendar calendar = (Calendar) cheatMenuFragment.viewModel.getObservedDateData().getValue();
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        cheatMenuFragment.showDatePicker(calendar);
    }

    private final void postNotification(int resId, NotificationType type) {
        EventBus.getDefault().post(new NotificationMessage(resId, type));
    }

    // Gives the environment switch callback access to the view model.
    public static final ViewModel getViewModel(CheatMenuFragment cheatMenuFragment) {

        return cheatMenuFragment.viewModel;
    }

    /**
     * Acts only when the text parses as a Long and differs from the stored engineer ID. For
     * example, "123" while the stored ID is "45" disables the sync button, starts a sync, stores
     * the ID and shows a snackbar. Input of "abc" or "45" does nothing.
     */
    private final void onEngineerIdChanged(String str) {

        if ((str == null ? null : StringsKt.toLongOrNull(str)) != null && !Intrinsics.areEqual(str, viewModel.getEngineerId().getValue())) {
            ((FormButtonsBinding) binding).cancelButton.setEnabled(false);
            startSync();
            viewModel.setEngineerId(str);

            // The snackbar is skipped when the fragment has no view.
            View view = getView();
            if (view != null) {
                StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                String format = String.format("EngineerID is changed to %s. Please DO NOT mess with tickets when they are assigned to someone else.", Arrays.copyOf(new Object[]{str}, 1));

                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                SnackbarUtils.INSTANCE.makeWithDismissAction(view, format);
            }
        }
    }

    private final void showDatePicker(Calendar calendar) {
        if (calendar == null) {
            return;
        }
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, which
        // is what DatePickerDialog expects.
        int i = calendar.get(1);
        int i2 = calendar.get(2);
        int i3 = calendar.get(5);
        CheatMenuFragment cheatMenuFragment = this;
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(), R.style.DatePickerDialog, (picker, selectedYear, selectedMonth, selectedDay) -> {
            onDateSet(cheatMenuFragment, picker, selectedYear, selectedMonth, selectedDay);
        }, i, i2, i3);
        datePickerDialog.show();
        // Each call replaces the stored reference, so only the latest picker is saved or
        // dismissed.
        this.datePickerDialog = datePickerDialog;
    }

    /**
     * Resets the ticket label to the no-ticket string, then passes the picked date to the view
     * model with the month still zero-based.
     */
    private static final void onDateSet(CheatMenuFragment cheatMenuFragment, DatePicker datePicker, int i, int i2, int i3) {

        Intrinsics.checkNotNullParameter(cheatMenuFragment, "this$0");
        ((FormButtonsBinding) cheatMenuFragment.binding).fourthLabel.setText(cheatMenuFragment.getString(R.string.settings_no_ticket_to_reload));
        cheatMenuFragment.viewModel.setObservedDate(i, i2, i3);
    }

    /**
     * cancelButton starts a sync and saveButton recreates the database. setupButtons wires the
     * remaining two image buttons.
     */
    private final void setupListeners() {
        setupButtons();
        CheatMenuFragment cheatMenuFragment = this;
        ((FormButtonsBinding) binding).cancelButton.setOnClickListener(view -> onStartSyncClick(cheatMenuFragment, view));
        ((FormButtonsBinding) binding).saveButton.setOnClickListener(view -> onResetDbClick(cheatMenuFragment, view));
    }

    private final void setupEngineerIdInput() {
        CheatMenuFragment cheatMenuFragment = this;
        ((FormButtonsBinding) binding).inputText.setOnEditorActionListener((textView, actionId, keyEvent) -> onEngineerIdEditorAction(cheatMenuFragment, textView, actionId, keyEvent));
    }

    private static final void onStartSyncClick(CheatMenuFragment cheatMenuFragment, View view) {

        Intrinsics.checkNotNullParameter(cheatMenuFragment, "this$0");
        cheatMenuFragment.startSync();
    }

    /**
     * Every editor action, whatever its actionId, checks the ID. Returning false lets the default
     * handling of the action still run.
     */
    private static final boolean onEngineerIdEditorAction(CheatMenuFragment cheatMenuFragment, TextView textView, int i, KeyEvent keyEvent) {

        Intrinsics.checkNotNullParameter(cheatMenuFragment, "this$0");
        cheatMenuFragment.onEngineerIdChanged(textView.getText().toString());
        return false;
    }

    private static final void onResetDbClick(CheatMenuFragment cheatMenuFragment, View view) {

        Intrinsics.checkNotNullParameter(cheatMenuFragment, "this$0");
        cheatMenuFragment.resetDatabase();
    }

    private final void resetDatabase() {
        ((FormButtonsBinding) binding).saveButton.setEnabled(false);
        viewModel.clearBufferedDatabase();
    }

    private final void startSync() {
        ((FormButtonsBinding) binding).cancelButton.setEnabled(false);
        // The first checkbox's state decides the flag passed to clearDatabase. cancelButton stays
        // disabled until a database result re-enables it.
        boolean isChecked = ((FormButtonsBinding) binding).firstCheckBox.isChecked();
        viewModel.clearDatabase(isChecked);
    }

    private final PopupMenu.OnMenuItemClickListener createTicketMenuListener() {

        CheatMenuFragment cheatMenuFragment = this;
        return item -> onTicketMenuItemClick(cheatMenuFragment, item);
    }

    /**
     * Copies the tapped title into the label, which onSaveTicketCni later sends. A null item is
     * ignored, and returning false leaves the click unconsumed.
     */
    private static final boolean onTicketMenuItemClick(CheatMenuFragment cheatMenuFragment, MenuItem menuItem) {

        Intrinsics.checkNotNullParameter(cheatMenuFragment, "this$0");
        if (menuItem != null) {
            ((FormButtonsBinding) cheatMenuFragment.binding).fourthLabel.setText(String.valueOf(menuItem.getTitle()));
        }
        return false;
    }

    private final void setupMenuButtons() {

        FormButtonsBinding formButtonsBinding = binding;
        CheatMenuFragment cheatMenuFragment = this;
        formButtonsBinding.fourthActionButton.setOnClickListener(view -> onConnectionErrorClick(cheatMenuFragment, view));
        formButtonsBinding.thirdActionButton.setOnClickListener(view -> onTestInfoClick(cheatMenuFragment, view));
        formButtonsBinding.submitButton.setOnClickListener(view -> onTestWarningClick(cheatMenuFragment, view));
        formButtonsBinding.secondActionButton.setOnClickListener(view -> onTestErrorClick(cheatMenuFragment, view));
        // Receives the binding so the selected ID can be written into the input field.
        formButtonsBinding.removeImageButton.setOnClickListener(view -> onDeviceMenuClick(cheatMenuFragment, formButtonsBinding, view));
        formButtonsBinding.firstActionButton.setOnClickListener(view -> onEnvironmentMenuClick(cheatMenuFragment, view));
    }

    private static final void onConnectionErrorClick(CheatMenuFragment cheatMenuFragment, View view) {

        Intrinsics.checkNotNullParameter(cheatMenuFragment, "this$0");
        cheatMenuFragment.postNotification(R.string.notification_connection_error, NotificationType.NETWORK_ERROR);
    }

    @Override
    public void inject(FragmentComponent fragmentComponent) {
        // With a null component no injection happens.
        if (fragmentComponent != null) {
            fragmentComponent.inject(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        DatePickerDialog datePickerDialog = this.datePickerDialog;
        // Only a picker still on screen is saved. Month is stored zero-based, as the picker
        // returns it, and onActivityCreated reads it back the same way.
        if (datePickerDialog != null && datePickerDialog.isShowing()) {
            bundle.putBoolean("dialog_is_showing", true);
            bundle.putInt("day", datePickerDialog.getDatePicker().getDayOfMonth());
            bundle.putInt("month", datePickerDialog.getDatePicker().getMonth());
            bundle.putInt("year", datePickerDialog.getDatePicker().getYear());
        }
    }

    @Override
    public void onStop() {
        // Dismisses every menu that was ever opened before calling super. The fields are not
        // cleared, so later stops dismiss them again.
        PopupMenu popupMenu = this.devMenu;
        if (popupMenu != null) {
            popupMenu.dismiss();
        }
        PopupMenu popupMenu2 = this.ticketCniMenu;
        if (popupMenu2 != null) {
            popupMenu2.dismiss();
        }
        PopupMenu popupMenu3 = this.environmentMenu;
        if (popupMenu3 != null) {
            popupMenu3.dismiss();
        }
        super.onStop();
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // setupListeners also runs setupButtons, so all listeners are in place before the
        // observers start delivering values.
        setupListeners();
        observeViewModel();
        setupEngineerIdInput();
        setupMenuButtons();
        ((FormButtonsBinding) binding).titleText.setText("BuildVariant acmeProd_release");
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Reopens the picker only when onSaveInstanceState set the flag. The month read back is
        // zero-based, which matches Calendar.set.
        if (bundle != null && bundle.getBoolean("dialog_is_showing")) {
            Calendar instance = Calendar.getInstance();
            instance.set(bundle.getInt("year"), bundle.getInt("month"), bundle.getInt("day"));
            showDatePicker(instance);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onDestroy() {
        // Dismisses the picker and drops the reference so the dialog does not outlive the
        // fragment.
        if (datePickerDialog != null) {
            datePickerDialog.dismiss();
        }
        datePickerDialog = null;
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cheat_menu;
    }

    @Override
    protected int getBindingVariable() {
        return 13;
    }

    @Override
    public Class<CheatMenuViewModel> getViewModelClass() {
        return CheatMenuViewModel.class;
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    static {
        companion = new Companion(null);
    }

    public static final class Companion {
        private Companion() {
          super();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
          this();
        }
    }

    // Maps ResetDbResult constants to the indices used in onResetDbResult.
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // The array is sized to every constant, so ordinals not set here read 0 and fall to
            // the default branch in onResetDbResult.
            int[] mappings = new int[ResetDbResult.values().length];
            mappings[ResetDbResult.Successful.ordinal()] = 1;
            mappings[ResetDbResult.UnSuccessful.ordinal()] = 2;
            $EnumSwitchMapping$0 = mappings;
        }
    }
}
