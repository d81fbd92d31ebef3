/*
 * Hosts the sign-off pages, opening ServiceReportFragment first inside
 * fl_sign_off_reporting_container. Pages publish their permission flags into
 * SignOffSharedViewModel, and this activity observes those LiveData sources through
 * SignOffViewModel and copies each value into an ObservableBoolean on that view model. The primary
 * button and the back key both leave through exitWithResult, and the secondary button asks the
 * current page to reload. The shared sign-off component is dropped only when the activity is
 * destroyed for good, not on a configuration change.
 */
package com.jaldelin.fieldserviceapp.signoff;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.SignOffButtonsBinding;
import com.jaldelin.fieldserviceapp.mvvm.activity.AbstractActivity;
import com.jaldelin.fieldserviceapp.signoff.di.SignOffComponentHolder;
import com.jaldelin.fieldserviceapp.signoff.di.SignOffReportingComponent;
import com.jaldelin.fieldserviceapp.signoff.di.SignOffReportingComponentImpl;
import com.jaldelin.fieldserviceapp.signoff.servicereport.ServiceReportFragment;
import com.jaldelin.presentation.base.ActiveScreen;
import com.jaldelin.presentation.component.AppComponent;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SignOffReportingActivity
		extends AbstractActivity<SignOffButtonsBinding, SignOffViewModel, SignOffReportingComponent>
{
	public Map<Integer, View> viewCache = new LinkedHashMap();

	/**
	 * Back and cancel both end here with result code 0 (Activity.RESULT_CANCELED) and an empty
	 * Intent, unless the page on screen takes the back press (the thank-you page ends as done).
	 */
	private final void exitWithResult()
	{
		Intent data = new Intent();
		setResult(0, data);
		navigateBack();
	}

	/**
	 * Every observer is tied to this activity's lifecycle, so updates stop once it is destroyed.
	 */
	private final void observeViewModel()
	{
		SignOffReportingActivity activity = this;
		((SignOffViewModel)viewModel).getSignOffEnabledSource().observe(this, (observer) -> bindSignOffEnabled(activity, observer));

		((SignOffViewModel)viewModel).getCloseEnabledSource().observe(this, (observer) -> bindFieldsEnabled(activity, observer));

		((SignOffViewModel)viewModel).getFieldsEnabledSource().observe(this, (observer) -> bindCloseEnabled(activity, observer));
	}

	/**
	 * A null value is ignored, so the flag keeps its previous state, which starts as true in
	 * SignOffViewModel.
	 */
	private static final void bindSignOffEnabled(SignOffReportingActivity activity, Boolean enabled)
	{
		if(enabled != null)
		{
			boolean value = enabled;
			activity.viewModel.getSignOffEnabled().set(value);
		}
	}

	private static final void bindFieldsEnabled(SignOffReportingActivity activity, Boolean enabled)
	{
		if(enabled != null)
		{
			boolean value = enabled;
			activity.viewModel.getFieldsEnabled().set(value);
		}
	}

	/**
	 * Unlike the other two binders, this one does not skip null but turns it into false.
	 */
	private static final void bindCloseEnabled(SignOffReportingActivity activity, Boolean enabled)
	{
		activity.viewModel.getCloseEnabled().set(enabled != null ? enabled.booleanValue() : false);
	}

	/**
	 * Only pages that extend SignOffBaseFragment can refresh. For any other current screen, or for
	 * none, the click does nothing.
	 */
	private final void refreshFragment()
	{
		ActiveScreen screen = this.currentFragment;
		SignOffBaseFragment fragment = screen instanceof SignOffBaseFragment ? (SignOffBaseFragment)screen : null;
		if(fragment != null)
		{
			fragment.onRefreshRequested();
		}
	}

	private static final void onCancelClicked(SignOffReportingActivity this$0, View view)
	{
		this$0.exitWithResult();
	}

	private static final void onRefreshClicked(SignOffReportingActivity this$0, View view)
	{
		this$0.refreshFragment();
	}

	@Override
	protected SignOffReportingComponent createComponent(AppComponent appComponent)
	{
		SignOffReportingComponent component = SignOffReportingComponentImpl.builder()
				.setAppComponent(SignOffComponentHolder.INSTANCE.appComponent(getAppComponent())).setPresentationComponent(appComponent).build();
		return component;
	}

	@Override
	public void inject(SignOffReportingComponent component)
	{
		// A null component leaves the activity uninjected rather than throwing.
		if(component != null)
		{
			component.inject(this);
		}
	}

	@Override
	public void onBackPressed()
	{
		this.exitWithResult();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The bundle argument is left at its default, null
		openInitialScreen(ServiceReportFragment.class, null);
		this.observeViewModel();
		SignOffReportingActivity activity = this;
		((SignOffButtonsBinding)binding).primaryButton.setOnClickListener((it) -> onCancelClicked(activity, it));
		((SignOffButtonsBinding)binding).secondaryButton.setOnClickListener((it) -> onRefreshClicked(activity, it));
	}

	@Override
	protected void onDestroy()
	{
		// On rotation or another configuration change the activity is recreated, so the holder
		// keeps its component for the new instance. Only a final destroy resets it.
		if(!this.isChangingConfigurations())
		{
			SignOffComponentHolder.INSTANCE.reset();
		}
		super.onDestroy();
	}

	@Override
	public int getFragmentContainerId()
	{
		return R.id.fl_sign_off_reporting_container;
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_sign_off_reporting;
	}

	@Override
	protected int getVariableId()
	{
		return 70;
	}

	@Override
	public Class<SignOffViewModel> getViewModelClass()
	{
		return SignOffViewModel.class;
	}
}
