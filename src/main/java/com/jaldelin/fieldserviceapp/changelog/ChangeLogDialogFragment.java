/*
 * A dialog that lists change-log entries from ChangeLogDialogViewModel and marks them seen when it
 * is closed. Companion.create applies the dialog style. onCreate subscribes a lazily built
 * observer to the view model's change-log live data, and setupView attaches the fragment-owned
 * adapter and wires the close button. Each onStart sizes the window and asks the view model to
 * extract change logs. The results come back through the observer into the adapter's setItems, and
 * because the adapter is a field, its data outlives any single view.
 */
package com.jaldelin.fieldserviceapp.changelog;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.Observer;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.ChangeLogButtonBinding;
import com.jaldelin.fieldserviceapp.injection.dialog.DialogComponent;
import com.jaldelin.fieldserviceapp.injection.BaseDialogFragment;
import com.jaldelin.fieldserviceapp.util.LiveDataExtensionsKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ChangeLogDialogFragment extends BaseDialogFragment<ChangeLogButtonBinding, ChangeLogDialogViewModel> {
    public static final Companion Companion = new Companion();
    private final ChangeLogAdapter adapter = new ChangeLogAdapter();
    /**
     * Created on the first getObserver call, so every later call returns this same Observer
     * instance. It passes each emitted list, including a null one, straight to the adapter.
     */
    private final Lazy observer = LazyKt.lazy(() -> (Observer<List<String>>) list -> getAdapter(this).setItems(list));

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_change_logs;
    }

    @Override
    protected int getVariableId() {
        return 12;
    }

    @Override
    public Class<ChangeLogDialogViewModel> getViewModelClass() {
        return ChangeLogDialogViewModel.class;
    }

    @Override
    public void inject(DialogComponent component) {
        if (component != null) {
            // With a null component nothing is injected.
            component.injectPartsFragment(this);
        }
    }

    @Override
    public void setupView(View rootView) {
        super.setupView(rootView);

        binding.list.setAdapter(adapter);

        binding.closeButton.setOnClickListener(view -> onCloseClick(this, view));
    }

    @Override
    public void onStart() {
        super.onStart();

        // By onStart the dialog and its window exist, so the resize can take effect. Extraction
        // runs on every start, so each time the dialog becomes visible the list is reloaded.
        resizeDialog();

        viewModel.extractChangeLogs();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.setTitle(R.string.settingsMainFragment_changeLogs);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment itself is the lifecycle owner here, so delivery follows the fragment's
        // lifecycle and not its view's.
        LiveDataExtensionsKt.reobserve(viewModel.getChangeLogsLiveData(), this, getObserver());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        clearViewCache();
    }

    private final Observer<List<String>> getObserver() {
        return (Observer<List<String>>) observer.getValue();
    }

    /**
     * Does nothing when either the dialog or its window is still null.
     */
    private final void resizeDialog() {
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                final Point size = new Point();
                window.getWindowManager().getDefaultDisplay().getSize(size);

                // The width is 95 percent of the display, cast down to an int: a display 1080 px
                // wide gives 1026 px. The height of -2 is WRAP_CONTENT, so the window fits its
                // content vertically, and it is then centered.
                window.setLayout((int) (size.x * 0.95), -2);
                window.setGravity(Gravity.CENTER);
            }
        }
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    /**
     * Emptied by clearViewCache, which onDestroy calls after super.onDestroy.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Applies STYLE_NORMAL with ChangeLogDialogStyle on the new instance, before the dialog is
         * shown.
         */
        public final ChangeLogDialogFragment create() {
            final ChangeLogDialogFragment dialogFragment = new ChangeLogDialogFragment();
            dialogFragment.setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.ChangeLogDialogStyle);

            return dialogFragment;
        }
    }

    /**
     * Static accessor that the observer lambda uses to reach the adapter.
     */
    public static final ChangeLogAdapter getAdapter(ChangeLogDialogFragment changeLogDialogFragment) {
        return changeLogDialogFragment.adapter;
    }

    /**
     * Stores the change log as seen. getDialog is null before the dialog is created and after
     * teardown; then nothing is dismissed.
     */
    private static final void onCloseClick(ChangeLogDialogFragment changeLogDialogFragment, View view) {
        changeLogDialogFragment.viewModel.setChangelogSeen();
        Dialog dialog = changeLogDialogFragment.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
