/*
 * Lists the parts returned by the engineer, which ReturnedPartsViewModel delivers newest first.
 * Each emission is turned into SentOutPartItem rows and replaces the adapter content. When a row
 * is selected, the part's used carrier is copied with each field's value and url taken from the
 * part's matching parameter. The result is opened in ReturnedPartReportDialog together with the
 * assignment id, the position ident and an undo flag. A part with no used carrier does nothing on
 * selection.
 */
package com.jaldelin.fieldserviceapp.home.parts.management;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.part.model.Part2;
import app.part.model.UsedCarrierField;
import app.core.util.DateUtilsKt;

import com.jaldelin.applicationservice.domain.part.configuration.Carrier;
import com.jaldelin.applicationservice.domain.part.configuration.CarrierFieldData;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.base.LinearLayoutManagerWithSmoothScroller;
import com.jaldelin.fieldserviceapp.databinding.PartsManagementListBinding;
import com.jaldelin.fieldserviceapp.home.parts.ReturnedPartReportDialog;
import com.jaldelin.fieldserviceapp.home.parts.SentOutPartItem;
import com.jaldelin.fieldserviceapp.home.parts.management.base.ManagementFragment;
import com.jaldelin.fieldserviceapp.home.parts.management.di.PartsComponent;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * The fragment lists the parts returned by the engineer.
 * Selecting a part which has a used carrier opens the carrier report dialog of that part.
 */
public final class SentOutPartsFragment extends ManagementFragment<PartsManagementListBinding, ReturnedPartsViewModel> {
    @Override
    public void inject(@Nullable PartsComponent component) {
        if (component != null) {
            // Injection goes through the component's injectDialog method, and a null component is
            // ignored.
            component.injectDialog(this);
        }
    }

    @Override

    protected void onViewCreated(View view) {
        super.onViewCreated(view);

        setupRecycler();

        // The observer is bound to the view lifecycle, so it stops when the view is destroyed. The
        // recycler is set up before this line, so the adapter exists when the first list arrives.
        viewModel.getReturnedParts().observe(getViewLifecycleOwner(), parts -> onPartsChanged(this, parts));
    }

    private static void onPartsChanged(SentOutPartsFragment this_, List<Part2> parts) {
        // A null emission is treated as an empty list, which clears the rows instead of failing.
        this_.updateParts(parts != null ? parts : CollectionsKt.emptyList());
    }

    /**
     * Returns Unit when the adapter was updated and null when there is no adapter; the caller
     * ignores the result.
     */
    private Unit updateParts(List<Part2> parts) {
        List<SentOutPartItem> items = parts.stream().map(
                (part2) -> new SentOutPartItem(
                    part2,
                    (Part2 part) -> {
                        // The carrier is rebuilt on every click, so the dialog shows the part's
                        // parameters as they are at that moment.
                        Carrier carrier = buildCarrier(part);
                        if (carrier != null) {
                            openCarrierDialog(carrier, part);
                        }
                        return Unit.INSTANCE;
                    }
                )
        ).collect(Collectors.toList());
        GroupAdapter<GroupieViewHolder> subject = getSubject();
        if (subject != null) {
            subject.update(items);
            return Unit.INSTANCE;
        }
        return null;
    }

    // Copies the used carrier, filling each field's value and url from the part's parameter with the same id
    private Carrier buildCarrier(Part2 part) {
        Iterable<UsedCarrierField> parameters = part.getParameters();

        // When the part has no used carrier the result is null, and the click handler then skips
        // the dialog.
        return Optional.ofNullable(part.getUsedCarrier()).map(carrier -> {
            List<CarrierFieldData> newFields = carrier.getFields().stream()
                    .map(fieldData -> {
                        UsedCarrierField parameter = null;
                        // A linear scan in which the first parameter with a matching id wins. The
                        // numeric field id is compared as text, so field 7 matches parameter id
                        // "7".
                        for (UsedCarrierField candidate : parameters) {
                            if (Objects.equals(candidate.getId(), String.valueOf(fieldData.getId()))) {
                                parameter = candidate;
                                break;
                            }
                        }
                        // A field with no matching parameter gets a null value and a null url.
                        return CarrierFieldData.copy$default(
                                fieldData,
                                0L,
                                false,
                                0,
                                null,
                                false,
                                null,
                                null,
                                parameter != null ? parameter.getValue() : null,
                                parameter != null ? parameter.getUrl() : null,
                                127,
                                null
                        );
                    })
                    .collect(Collectors.toList());
            // This copy carries the rebuilt field list, and the part's own carrier is left
            // unchanged.
            return Carrier.copy$default(
                    carrier,
                    0L,
                    null,
                    false,
                    false,
                    false,
                    null,
                    0,
                    newFields,
                    127,
                    null
            );
        }).orElse(null);
    }

    private void openCarrierDialog(Carrier carrier, Part2 part) {
        ReturnedPartReportDialog dialog = new ReturnedPartReportDialog();
        Bundle args = new Bundle();
        // The undo button is shown only while the part's status date is not more than one day old.
        boolean showUndoButton = !DateUtilsKt.isOlderThanOneDay(part.getStatusDate());
        args.putBoolean("show_Undo_button", showUndoButton);
        args.putParcelable("used_carrier_key", carrier);
        // A part without a ticket id is passed with assignment id 0.
        args.putLong("AssignmentId", Optional.ofNullable(part.getTicketId()).orElse(0L));
        args.putLong("PosIdent", part.getPositionIdent());
        dialog.setArguments(args);
        // The dialog is shown through the parent fragment manager.
        dialog.show2(getParentFragmentManager());
    }

    private void setupRecycler() {
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(recyclerView.getContext(), null, 2, null));
        // This is the same adapter instance that updateParts fills.
        recyclerView.setAdapter(getSubject());
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            // A zero change duration makes updated rows redraw without the change animation.
            itemAnimator.setChangeDuration(0L);
        }
    }

    @Override

    protected int getLayoutId() {
        return R.layout.fragment_sent_out_parts;
    }

    @NonNull
    @Override
    public Class<ReturnedPartsViewModel> getViewModelClass() {
        return ReturnedPartsViewModel.class;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed view, so they are cleared together with it.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();
}
