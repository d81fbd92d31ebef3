/*
 * Wraps one (label resource, value) pair of the service report as a Groupie data-binding row,
 * binding the whole pair to the item_service_report layout.
 */
package com.jaldelin.fieldserviceapp.signoff.servicereport;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.PairTextBinding;

import com.xwray.groupie.Item;
import com.xwray.groupie.databinding.BindableItem;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ServiceReportItem extends BindableItem<PairTextBinding> {
    private final Pair<Integer, String> item;

    public ServiceReportItem(Pair<Integer, String> item) {
        super();
        this.item = item;
    }

    // same row when both items carry the same label resource
    @Override
    public boolean isSameAs(@Nullable Item<?> item) {
        // An item of another type, or one whose pair is null, never counts as the same row.
        // Otherwise only the label ids are compared, so two date rows with different dates still
        // match.
        ServiceReportItem other = item instanceof ServiceReportItem ? (ServiceReportItem) item : null;
        if (other != null) {
            Pair<Integer, String> otherItem = other.item;
            if (otherItem != null) {
                return this.item.getFirst().intValue() == otherItem.getFirst().intValue();
            }
            return false;
        }
        return false;
    }

    @Override
    public void bind(@NotNull PairTextBinding viewBinding, int position) {
        // The pair itself is the binding's view model, so the layout reads both the label and the
        // value from it.
        viewBinding.setViewModel(this.item);
    }

    @Override
    public int getLayout() {
        return R.layout.item_service_report;
    }
}
