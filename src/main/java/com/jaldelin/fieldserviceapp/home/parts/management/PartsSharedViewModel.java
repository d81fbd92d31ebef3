/*
 * State shared between the parts screens: the search query (initially empty), the selected
 * carriers configuration (initially null), one TitleItem per tab and a ticket-reporting flag.
 * getFilteredParts lazily combines the service's parts, the query and the configuration through
 * PartListFilter, then passes the result through distinctListUntilChangedBy with
 * PartChangedPredicate. The static matches and getPartService methods let PartListFilter and the
 * lazy builder reach private members.
 */
package com.jaldelin.fieldserviceapp.home.parts.management;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jaldelin.applicationservice.domain.part.configuration.CarriersConfiguration;
import com.jaldelin.applicationservice.sync.PartsApplicationService;
import com.jaldelin.fieldserviceapp.base.tabs.TitleItem;
import com.jaldelin.fieldserviceapp.home.BaseHomeSelection;

import app.part.model.Part2;
import app.core.util.LiveDataUtilsKt;
import app.core.util.TripleSourceLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public final class PartsSharedViewModel {
    private boolean openedFromTicketReporting;
    private final PartsApplicationService partService;
    /**
     * Ordered by insertion; a tab's item, once created, is never replaced.
     */
    private final Map<PartsTab, TitleItem> tabs;
    private final MutableLiveData<String> searchQuery;
    private final MutableLiveData<CarriersConfiguration> carriersConfiguration;
    private final Lazy filteredPartsHolder;

    @Inject
    public PartsSharedViewModel(PartsApplicationService partService) {
        this.partService = partService;
        this.tabs = new LinkedHashMap<>();
        MutableLiveData<String> searchQuery = new MutableLiveData<>();
        // The query starts empty, and a blank query matches every part.
        searchQuery.setValue("");
        this.searchQuery = searchQuery;
        MutableLiveData<CarriersConfiguration> carriersConfiguration = new MutableLiveData<>();
        // No configuration at first, so filtering starts by search query.
        carriersConfiguration.setValue(null);
        this.carriersConfiguration = carriersConfiguration;
        // Built on the first getFilteredParts call and reused after that.
        this.filteredPartsHolder = LazyKt.lazy(new Function0<LiveData<List<Part2>>>() {
            @Override
            public final LiveData<List<Part2>> invoke() {
                return LiveDataUtilsKt.distinctListUntilChangedBy(
                        new TripleSourceLiveData<>(getPartService(PartsSharedViewModel.this).getParts(),
                                PartsSharedViewModel.this.getSearchQuery(),
                                PartsSharedViewModel.this.getCarriersConfiguration(),
                                new PartListFilter(PartsSharedViewModel.this)),
                        PartChangedPredicate.INSTANCE);
            }
        });
    }

    public static final boolean matches(PartsSharedViewModel viewModel, Part2 part, String query) {
        return viewModel.matchesQuery(part, query);
    }

    public static final PartsApplicationService getPartService(PartsSharedViewModel viewModel) {
        return viewModel.partService;
    }

    // A missing or blank query matches every part
    private final boolean matchesQuery(Part2 part, String query) {
        if (query == null || StringsKt.isBlank(query)) {
            return true;
        } else if (StringsKt.equals(part.getArticleNumber(), query, true)) {
            return true;
        } else if (StringsKt.equals(part.getArticleDescription(), query, true)) {
            return true;
        } else if (StringsKt.equals(part.getPartOrderNumber(), query, true)) {
            return true;
        } else {
            // Null values are skipped.
            String a = part.getCne();
            if (a != null && StringsKt.equals(a, query, true)) {
                return true;
            }

            a = part.getCni();
            if (a != null && StringsKt.equals(a, query, true)) {
                return true;
            }

            a = part.getPosReturnTracking();
            if (a != null && StringsKt.equals(a, query, true)) {
                return true;
            }

            // The entry position is matched as a substring against the trimmed query. A part whose
            // entry position prints as "1205" matches the query " 20 ", because "20" is contained
            // in "1205".
            if (part.getEntryPosition() == null || !StringsKt.contains(String.valueOf(part.getEntryPosition()), String.valueOf(StringsKt.trim(query)), false)) {
                // The project name must equal the query exactly: case counts and the query is not
                // trimmed.
                if (!Intrinsics.areEqual(part.getProjectName(), query)) {
                    return false;
                }
            }

            return true;
        }
    }

    public final TitleItem getOrCreateTab(PartsTab tab, String title) {
        // The first title for a tab wins. Calling with Received and "A", then with Received and
        // "B", returns the same item titled "A".
        TitleItem item = this.tabs.get(tab);
        if (item == null) {
            item = new TitleItem(title);
            this.tabs.put(tab, item);
        }

        return item;
    }

    public final MutableLiveData<CarriersConfiguration> getCarriersConfiguration() {
        return this.carriersConfiguration;
    }

    public final LiveData<List<Part2>> getFilteredParts() {
        return (LiveData) this.filteredPartsHolder.getValue();
    }

    public final MutableLiveData<String> getSearchQuery() {
        return this.searchQuery;
    }

    public final boolean isOpenedFromTicketReporting() {
        return this.openedFromTicketReporting;
    }

    public final void updateReceivedBadge(boolean visible) {
        BaseHomeSelection receivedTab = this.tabs.get(PartsTab.Received);
        // Does nothing until getOrCreateTab has created the Received tab.
        if (receivedTab == null) {
            return;
        }

        receivedTab.setSelectedIndex(visible ? 3 : 0);
    }

    /**
     * Set by PartManagementViewModel.initialize from the restored bundle.
     */
    public final void setOpenedFromTicketReporting(boolean openedFromTicketReporting) {
        this.openedFromTicketReporting = openedFromTicketReporting;
    }
}
