package com.jaldelin.fieldserviceapp.home.parts.management;

import com.jaldelin.applicationservice.domain.part.configuration.CarriersConfiguration;

import app.lib.core.part.model.Part;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Keeps the parts of the selected carriers configuration, or else the parts matching the search query
final class PartListFilter extends Lambda<List<Part>> implements Function3<List<Part>, String, CarriersConfiguration, List<Part>> {
    final PartsSharedViewModel viewModel;

    @Override
    public final List<Part> invoke(List<Part> parts, String searchQuery, CarriersConfiguration configuration) {
        List<Part> partsResults;
        // A null parts list yields an empty list, never null.
        if (parts == null) {
            partsResults = null;
        } else {
            PartsSharedViewModel partsSharedViewModel = this.viewModel;
            ArrayList<Part> destination = new ArrayList<>();
            Iterator<Part> iterator = parts.iterator();
            while (iterator.hasNext()) {
                Part part = iterator.next();
                // When a configuration is set, the query is ignored entirely and a part's
                // configuration must equal it.
                if (configuration != null
                        ? Intrinsics.areEqual(part.getCarriersConfiguration(), configuration)
                        : PartsSharedViewModel.matches(partsSharedViewModel, part, searchQuery)) {
                    destination.add(part);
                }
            }

            partsResults = destination;
        }

        return partsResults == null ? CollectionsKt.emptyList() : partsResults;
    }

    PartListFilter(PartsSharedViewModel viewModel) {
        // The arity of 3 matches Function3.
        super(3);
        this.viewModel = viewModel;
    }
}
