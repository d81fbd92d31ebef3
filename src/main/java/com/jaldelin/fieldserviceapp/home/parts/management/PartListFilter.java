/*
 * A three-argument function that PartsSharedViewModel feeds with the parts list, the search query
 * and the carriers configuration to produce the filtered parts. It walks the parts once into a new
 * list, so their order is kept, and hands query matching to PartsSharedViewModel.matches; the held
 * view model is used only for that call.
 */
package com.jaldelin.fieldserviceapp.home.parts.management;

import com.jaldelin.applicationservice.domain.part.configuration.CarriersConfiguration;

import app.part.model.Part2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Keeps the parts of the selected carriers configuration, or else the parts matching the search query
final class PartListFilter extends Lambda<List<Part2>> implements Function3<List<Part2>, String, CarriersConfiguration, List<Part2>> {
    final PartsSharedViewModel viewModel;

    @Override
    public final List<Part2> invoke(List<Part2> parts, String searchQuery, CarriersConfiguration configuration) {
        List<Part2> partsResults;
        if (parts == null) {
            partsResults = null;
        } else {
            PartsSharedViewModel partsSharedViewModel = this.viewModel;
            ArrayList<Part2> destination = new ArrayList<>();
            Iterator<Part2> iterator = parts.iterator();
            while (iterator.hasNext()) {
                Part2 part = iterator.next();
                // A non-null configuration takes precedence and the query is then ignored. With a
                // configuration set, a part whose getConfiguration equals it is kept even if it
                // fails the query, and every other part is dropped.
                if (configuration != null
                        ? Intrinsics.areEqual(part.getConfiguration(), configuration)
                        : PartsSharedViewModel.matches(partsSharedViewModel, part, searchQuery)) {
                    destination.add(part);
                }
            }

            partsResults = destination;
        }

        // A null parts list gives an empty list, so this function never returns null.
        return partsResults == null ? CollectionsKt.emptyList() : partsResults;
    }

    PartListFilter(PartsSharedViewModel viewModel) {
        // The argument 3 is the function's arity.
        super(3);
        this.viewModel = viewModel;
    }
}
