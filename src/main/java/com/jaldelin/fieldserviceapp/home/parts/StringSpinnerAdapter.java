/*
 * Spinner adapter that shows only the strings matching the latest filter query. The full list sits
 * in data, while the views read filteredData, which starts empty, so nothing shows until a filter
 * pass publishes results. Filtering scans data for entries that contain the query regardless of
 * case. Publishing swaps in the matches and refreshes the views.
 */
package com.jaldelin.fieldserviceapp.home.parts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.jaldelin.fieldserviceapp.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class StringSpinnerAdapter extends BaseAdapter implements Filterable {
	private final Context context;
	private List<String> data;
	private List<String> filteredData;
	private final ItemFilter filter;

	public StringSpinnerAdapter(Context context, List<String> data) {
		this.context = context;
		this.data = data;
		// Starts empty, so getCount is 0 until the first filter result arrives.
		this.filteredData = CollectionsKt.emptyList();
		this.filter = new ItemFilter();
	}

	@Override
	public int getCount() {
		return this.filteredData.size();
	}

	@Override
	public String getItem(int position) {
		return (String) this.filteredData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row gets id 0, so ids cannot tell rows apart.
		return 0L;
	}

	@Override
	@SuppressLint({"InflateParams"})
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (convertView == null) {
			// Inflated with no parent; a recycled convertView is reused as is and only its text is
			// replaced.
			view = LayoutInflater.from(this.context).inflate(R.layout.spinner_textview, (ViewGroup)null);
		}

		TextView textView = view instanceof TextView ? (TextView)view : null;
		if (textView != null) {
			textView.setText((CharSequence)this.getItem(position));
		}

		return view;
	}

	@Override
	public Filter getFilter() {
		return (Filter)this.filter;
	}

	public final void updateData(List<String> newData) {
		// Only the source list changes; filteredData keeps the old matches until the filter runs
		// again.
		this.data = newData;
		this.notifyDataSetChanged();
	}

	public final class ItemFilter extends Filter {
		@Override
		protected Filter.FilterResults performFiltering(CharSequence constraint) {
			Filter.FilterResults results = new Filter.FilterResults();
			// A null query returns results with no values, which publishResults turns into an
			// empty list.
			if (constraint == null) {
				return results;
			} else {
				String filterString = constraint.toString().toLowerCase();
				List filteredItems = (List)(new ArrayList());
				Iterator iterator = StringSpinnerAdapter.this.data.iterator();

				while(iterator.hasNext()) {
					Object element = iterator.next();
					String item = (String)element;
					// Example: data ["Pump", "Valve"] with query "PU" gives filterString "pu",
					// which matches "Pump" only; an empty query matches every entry.
					if (StringsKt.contains(item, filterString, true)) {
						filteredItems.add(element);
					}
				}

				results.values = filteredItems;
				results.count = filteredItems.size();
				return results;
			}
		}

		@Override
		protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
			StringSpinnerAdapter adapter = StringSpinnerAdapter.this;
			Object values = results == null ? null : results.values;
			List filtered = values instanceof List ? (List)values : null;
			adapter.filteredData = filtered == null? CollectionsKt.emptyList() : filtered;
			StringSpinnerAdapter.this.notifyDataSetChanged();
		}
	}

}
