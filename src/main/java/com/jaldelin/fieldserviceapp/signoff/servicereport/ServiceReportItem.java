package com.jaldelin.fieldserviceapp.signoff.servicereport;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.PairTextBinding;

import d.g.a.g_2;
import d.g.a.m.a;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ServiceReportItem extends a<PairTextBinding> {
    private final Pair<Integer, String> item;

    public ServiceReportItem(Pair<Integer, String> item) {
        super();
        this.item = item;
    }

    // same row when both items carry the same label resource
    @Override
    public boolean r(@Nullable g_2<?> item) {
        // Only the label resource ids are compared. A row whose text changed still counts as the
        // same row.
        ServiceReportItem other = item instanceof ServiceReportItem ? (ServiceReportItem) item : null;
        if (other != null) {
            Pair<Integer, String> otherItem = other.item;
            if (otherItem != null) {
                return this.item.getFirst().intValue() == otherItem.getFirst().intValue();
            }
            // A null pair on the other item, a null argument or a different item type are never
            // treated as the same row.
            return false;
        }
        return false;
    }

    @Override
    public void t(@NotNull PairTextBinding viewBinding, int position) {
        // The whole pair is bound as given, so the layout reads both the label id and the text.
        viewBinding.setViewModel(this.item);
    }

    @Override
    public int l() {
        return R.layout.item_service_report;
    }
}
