/*
 * Base fragment for the sign-off pages. It builds their SignOffComponent from the app component
 * through SignOffComponentHolder and reports nav_archive as its navigation item id. Each time it
 * is paused, it pushes its view model's sign-off and close flags into the shared state, so the
 * host sees the values of the page being left.
 */
package com.jaldelin.fieldserviceapp.signoff;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.di.BaseMainFragment;
import com.jaldelin.fieldserviceapp.signoff.di.SignOffComponent;
import com.jaldelin.fieldserviceapp.signoff.di.SignOffComponentHolder;
import com.jaldelin.presentation.component.LifecycleComponent;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class SignOffBaseFragment<B extends ViewDataBinding, VM extends BaseSignOffViewModel>
		extends BaseMainFragment<B, VM, SignOffComponent>
{
	public Map<Integer, View> viewCache = new LinkedHashMap();

	/**
	 * Called by SignOffReportingActivity when its secondary button is pressed and this fragment is
	 * the current screen.
	 */
	public abstract void onRefreshRequested();

	@Override
	public void onPause()
	{
		super.onPause();
		((BaseSignOffViewModel)viewModel).publishFlags();
	}

	@Override
	protected SignOffComponent createComponent(LifecycleComponent lifecycleComponent)
	{
		return SignOffComponentHolder.INSTANCE.signOffComponent(getAppComponent(), lifecycleComponent);
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		this.clearViewCache();
	}

	@Override
	public void clearViewCache()
	{
		this.viewCache.clear();
	}

	@Override
	protected int getNavigationItemId()
	{
		return R.id.nav_archive;
	}
}
