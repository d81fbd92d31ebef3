/*
 * Shows the settings screen: a list of rows built from the view model's settings items, a logout
 * button, a password-reset button and a title that opens a web page. Tapping a row opens the
 * settings fragment from the other package, passing the row's index as the selected tab. A
 * password reset goes through a confirm dialog, then the view model's request, then a LiveData
 * result that the lazily built observer turns into a success or failure dialog. Logout first calls
 * tryToLogOut(true); an unsent-data warning from the view model opens a dialog that can retry with
 * false, and an offline warning shows a toast.
 */
package com.jaldelin.fieldserviceapp.settings2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.core.util.DateUtilsKt;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.di.BaseFragmentWithViewCache;
import com.jaldelin.fieldserviceapp.di.FragmentComponent;
import com.jaldelin.fieldserviceapp.databinding.PartListBaseBinding;
import com.jaldelin.fieldserviceapp.dialog.Dialogs;
import com.jaldelin.fieldserviceapp.util.IntentUtils;
import com.jaldelin.fieldserviceapp.util.LiveDataExtensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SettingsFragment extends BaseFragmentWithViewCache<PartListBaseBinding, SettingsMainViewModel> {
    /**
     * Created in onViewCreated and set to null in onDestroyView, so it exists only while a view
     * does.
     */
    private com.xwray.groupie.GroupAdapter<com.xwray.groupie.GroupieViewHolder> adapter;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Built on first access and then reused, so every call to getResetPasswordObserver returns the
     * same instance. A null result shows nothing, true shows the success dialog and false shows
     * the failure dialog.
     */
    private final Lazy<Observer<Boolean>> resetPasswordObserver = LazyKt.<Observer<Boolean>>lazy(() -> success -> {
        if (success != null) {
            if (success) {
                showResetPasswordSuccessDialog();
            } else {
                showResetPasswordFailDialog();
            }
        }
    });

    public SettingsFragment() {
        super();
    }

    private final void openTab(SettingsItem item) {
        Bundle bundle = new Bundle();
        // indexOf relies on SettingsItem.equals, so an item equal by title and image to an earlier
        // entry gives that earlier index, and an item not in the list gives -1.
        bundle.putInt("SelectedTab", viewModel.getSettingsItems().indexOf(item));
        // This is the SettingsFragment in the settings package, not this class.
        navigateTo(com.jaldelin.fieldserviceapp.settings.SettingsFragment.class, bundle);
    }

    private final void showResetPasswordFailDialog() {
        Context context = requireContext();
        Dialogs.showOkDialog(context,
                R.string.settings_main_reset_password_dialog_fail_title,
                R.string.settings_main_reset_password_dialog_fail_text);
    }

    /**
     * Only the confirm action sends the request; the outcome arrives through
     * getPasswordResetResult, which onViewCreated observes.
     */
    private final void showResetPasswordDialog() {
        Context context = requireContext();
        // The cancel action keeps its default
        Dialogs.showActionDialog(context,
                R.string.settings_main_reset_password_dialog_title,
                R.string.settings_main_reset_password_dialog_text, () -> {
                    viewModel.requestPasswordReset();
                    return Unit.INSTANCE;
                });
    }

    private final void showResetPasswordSuccessDialog() {
        Context context = requireContext();
        Dialogs.showOkDialog(context,
                R.string.settings_main_reset_password_dialog_success_title,
                R.string.settings_main_reset_password_dialog_success_text);
    }

    private final Observer<Boolean> getResetPasswordObserver() {
        return resetPasswordObserver.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter's rows hold click lambdas that call back into this fragment, so it is
        // dropped together with the view.
        adapter = null;
        clearViewCache();
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        this.adapter = new com.xwray.groupie.GroupAdapter<>();
        PartListBaseBinding binding = this.binding;
        // The flag keeps its default: unsent data is checked first
        binding.actionButton.setOnClickListener(v -> viewModel.tryToLogOut(true));
        binding.cancelButton.setOnClickListener(v -> showResetPasswordDialog());
        RecyclerView recycler = binding.listView;
        com.xwray.groupie.GroupAdapter<com.xwray.groupie.GroupieViewHolder> adapter = this.adapter;
        List<SettingsItem> items = viewModel.getSettingsItems();
        // items is a List, so the initial capacity is its size; four items give a capacity of 4.
        Collection<SettingsItemRow> rows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (SettingsItem item : items) {
            // Each row carries its own item, and a tap on it reaches openTab with that item.
            rows.add(new SettingsItemRow(item, it -> {
                openTab(it);
                return Unit.INSTANCE;
            }));
        }
        if (adapter != null) {
            adapter.update(rows);
        }
        // The rows are already in the adapter when it is attached, so the list is filled on the
        // first layout.
        recycler.setAdapter(adapter);
        binding.listTitle.setOnClickListener(v -> {
            Context context = requireContext();
            IntentUtils.openUrl(context, "https://vendor.example/en/informations/privacy-policy/fma");
        });
        // This observer is registered with the fragment itself as owner, while the two below use
        // the view's lifecycle owner. Because the observer is lazy, a recreated view passes the
        // same instance in again.
        LiveDataExtensionsKt.observe(viewModel.getPasswordResetResult(), this, getResetPasswordObserver());
        viewModel.getUnsentDataWarning().observe(getViewLifecycleOwner(), showWarning -> {
            // getContext() is null when the fragment is detached; the emission is then dropped
            // with no dialog.
            Context context = getContext();
            if (context == null) {
                return;
            }
            // Null and false are treated alike, and neither opens a dialog.
            if (Boolean.TRUE.equals(showWarning)) {
                Dialogs.showActionDialog(context,
                        R.string.alert_dialog_title_attention,
                        R.string.alert_logout_warning, () -> {
                            // Confirming logs out without the unsent-data check. Closing the dialog
                            // reports back to the view model so it can reset its state.
                            viewModel.tryToLogOut(false);
                            return Unit.INSTANCE;
                        }, () -> {
                            viewModel.showLogoutDialog();
                            return Unit.INSTANCE;
                        });
            }
        });
        viewModel.getOfflineLogoutWarning().observe(getViewLifecycleOwner(), noNetwork -> {
            Context context = getContext();
            if (context == null) {
                return;
            }
            // The emitted value is never read, so every emission shows the toast.
            Toast.makeText(context, R.string.no_network_toast, Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.toolbar_screen_title_settings);
    }

    @Override
    protected String getToolbarSubtitle() {
        Calendar instance = Calendar.getInstance();
        // The subtitle is the current date in the slash format, computed fresh on each call.
        return DateUtilsKt.formatCalendar(instance, DateUtilsKt.getSlashDateFormat());
    }

    @Override
    public void inject(FragmentComponent component) {
        // With a null component, injection is skipped.
        if (component != null) {
            component.inject(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings_main;
    }

    @Override
    protected int getBindingVariable() {
        return 66;
    }

    @Override
    public Class<SettingsMainViewModel> getViewModelClass() {
        return SettingsMainViewModel.class;
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    protected int getNavigationItemId() {
        return R.id.nav_settings;
    }
}
