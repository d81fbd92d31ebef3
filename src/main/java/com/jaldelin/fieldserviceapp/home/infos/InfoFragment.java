package com.jaldelin.fieldserviceapp.home.infos;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.applicationservice.database.rawjson.ticket.InfoItem;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.base.ContainerHeaderItem;
import com.jaldelin.fieldserviceapp.custom.WrapContentLinearLayoutManager;
import com.jaldelin.fieldserviceapp.databinding.RecyclerBaseBinding;
import com.jaldelin.fieldserviceapp.home.WeekDayData;
import com.jaldelin.fieldserviceapp.home.injection.HomeComponent;
import com.jaldelin.fieldserviceapp.home.overview.HomeBaseFragment;
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsFragment;
import com.xwray.groupie.ExpandableGroup;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.ticket.TicketInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Info tab of the home screen: one expandable section per day with the ticket infos of that day,
 * in the order InfosViewModel provides. Tapping a day header selects or deselects the day, tapping
 * a ticket opens its details and an info's button removes that info.
 */
public final class InfoFragment extends HomeBaseFragment<RecyclerBaseBinding, InfosViewModel> {
	public Map<Integer, View> viewCache = new LinkedHashMap<>();

	private final Observer<List<WeekDayData<TicketInfo>>> infosObserver = days -> {
		// A null emission keeps the items already shown.
		if (days != null) {
			populateDays(days);
		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_infos;
	}

	@Override
	protected int getBindingVariable() {
		return 34;
	}

	@Override
	public Class<InfosViewModel> getViewModelClass() {
		return InfosViewModel.class;
	}

	@Override
	public void inject(HomeComponent component) {
		if (component != null) {
			component.injectTickets(this);
		}
	}

	@Override
	protected void onViewCreated(View view) {
		super.onViewCreated(view);
		setupRecyclerView();
		viewModel.getInfos().observe(getViewLifecycleOwner(), infosObserver);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		clearViewCache();
	}

	@Override
	public void clearViewCache() {
		viewCache.clear();
	}

	private void setupRecyclerView() {
		RecyclerView list = binding.recyclerView;
		Context context = list.getContext();
		// When the layout manager hits an inconsistency, the current days are submitted again and
		// the error is logged; the toast appears only when there is nothing to submit.
		list.setLayoutManager(new WrapContentLinearLayoutManager(context, (Function1<IndexOutOfBoundsException, Unit>) exception -> {
			List<WeekDayData<TicketInfo>> days = viewModel.getInfos().getValue();
			if (days != null) {
				populateDays(days);
			} else {
				Toast.makeText(context.getApplicationContext(), R.string.something_went_wrong_message, Toast.LENGTH_LONG).show();
			}
			viewModel.logError(exception);
			return Unit.INSTANCE;
		}));
		list.setAdapter(getEventQueue());
	}

	private void populateDays(List<WeekDayData<TicketInfo>> days) {
		List<ExpandableGroup> groups = new ArrayList<>(days.size());
		for (WeekDayData<TicketInfo> day : days) {
			ExpandableGroup group = new ExpandableGroup(new ContainerHeaderItem<>(day,
					(Function3<Integer, Calendar, Boolean, Unit>) (position, date, isSelected) -> {
						// The view model gets the inverse of the header's current selection.
						viewModel.selectDate(date, !isSelected);
						return Unit.INSTANCE;
					}));
			for (TicketInfo ticketInfo : day.getDataList()) {
				group.add(new TicketInfoItem(ticketInfo, (Function1<Long, Unit>) ticketId -> {
					openTicketDetails(ticketId);
					return Unit.INSTANCE;
				}));
				List<InfoItem> infos = ticketInfo.getTicketInfos();
				if (infos != null) {
					for (InfoItem info : infos) {
						group.add(new InfoItemModel(info, (Function1<InfoItem, Unit>) clicked -> {
							viewModel.removeInfoItem(clicked);
							return Unit.INSTANCE;
						}));
					}
				}
			}
			groups.add(group);
		}

		GroupAdapter<GroupieViewHolder> adapter = getEventQueue();
		// Without an adapter (no view) the built groups are dropped.
		if (adapter != null) {
			adapter.update(groups);
		}
	}

	private void openTicketDetails(long ticketId) {
		Bundle args = new Bundle();
		args.putLong("TicketId", ticketId);
		navigateTo(TicketDetailsFragment.class, args);
	}
}
