package com.jaldelin.fieldserviceapp.home.ticketdetails.reschedule;

import android.view.View;

import androidx.lifecycle.Observer;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.injection.AppComponent;
import com.jaldelin.fieldserviceapp.injection.BaseDialogFragment;
import com.jaldelin.fieldserviceapp.databinding.ActionFormBinding;
import com.jaldelin.fieldserviceapp.util.LiveDataExtensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends a request through its view model and reports the outcome to the callback from
 * setOnConfirmed. It dismisses itself after any result.
 */
public final class RescheduleDialog extends BaseDialogFragment<ActionFormBinding, RequestDialogViewModel> {
  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  /**
   * The callback runs before dismiss. Dismissal happens even when no callback is set.
   */
  private final void notifyResult(boolean status) {
    Function1<? super Boolean, Unit> callback = this.onConfirmed;
    if (callback != null) {
      callback.invoke(status);
    }

    this.dismiss();
  }

  public static final void dispatchResult(RescheduleDialog $this, boolean status) {
    $this.notifyResult(status);
  }

  private final Observer<Boolean> getObserver() {
    return this.observerLazy.getValue();
  }

  /**
   * The observer comes from a lazy, so every call passes the same instance for this dialog.
   */
  private final void observeState() {
    LiveDataExtensionsKt.reobserve(((RequestDialogViewModel)this.viewModel).getSent(), this, this.getObserver());
  }

  @NotNull
  @Override
  public Class<RequestDialogViewModel> getViewModelClass() {
    return RequestDialogViewModel.class;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_reschedule_request;
  }

  @Override
  protected int getVariableId() {
    return 1;
  }

  /**
   * State is observed before the buttons are wired, so a submit always has an observer in place.
   */
  @Override
  public void setupView(@Nullable View view) {
    super.setupView(view);
    this.observeState();
    ((ActionFormBinding)this.binding).cancelButton.setOnClickListener(this::onCloseClick);
    ((ActionFormBinding)this.binding).saveButton.setOnClickListener(this::onSubmitClick);
  }

  private void onCloseClick(View view) {
    this.dismiss();
  }

  private void onSubmitClick(View view) {
    ((RequestDialogViewModel)this.viewModel).sendRequest();
  }

  @Override
  public void inject(@Nullable AppComponent component) {
    if (component != null) {
      component.injectTicketDetailsFragment(this);
    }

  }

  /**
   * A null callback means results only dismiss the dialog.
   */
  public final void setOnConfirmed(@Nullable Function1<? super Boolean, Unit> callback) {
    this.onConfirmed = callback;
  }

  // Forwards each non-null "sent" result to the confirmation callback
  private final Lazy<Observer<Boolean>> observerLazy = LazyKt.lazy(() -> (Observer<Boolean>) sent -> {
    // A null value neither calls back nor dismisses.
    if (sent != null) {
      dispatchResult(this, sent);
    }
  });

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.clearViewCache();
  }

  public RescheduleDialog() {
  }

  @Nullable
  private Function1<? super Boolean, Unit> onConfirmed;

  @Override
  public void clearViewCache() {
    this.viewCache.clear();
  }
}
