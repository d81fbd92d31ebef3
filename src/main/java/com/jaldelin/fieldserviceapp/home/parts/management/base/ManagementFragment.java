package com.jaldelin.fieldserviceapp.home.parts.management.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ManagementFragment<B extends ViewDataBinding, VM extends BaseCoroutineViewModel>
extends BaseManagementFragment<B, VM> {

	private GroupAdapter<GroupieViewHolder> subject;

	public Map<Integer, View> extraViewCache = new LinkedHashMap<>();

	@Override
	public void onDestroyView()
	{
		// subject stays null from onDestroyView until the next onViewCreated, so getSubject
		// returns null in that window.
		subject = null;
		super.onDestroyView();
		clearViewCache();
	}

	@Override
	protected void onViewCreated(View view)
	{
		super.onViewCreated(view);
		// Each view creation gets a new adapter, and no item of the previous one carries over.
		subject = new GroupAdapter<>();
	}

	// Data binding variable id of the view model
	@Override
	protected int getBindingVariable(){
		return 90;
	}

	protected final GroupAdapter<GroupieViewHolder> getSubject() {
		return subject;
	}

	@Override
	public void clearViewCache()
	{
		// This replaces the base behaviour: it clears extraViewCache and leaves viewCache as it
		// is.
		extraViewCache.clear();
	}
}
