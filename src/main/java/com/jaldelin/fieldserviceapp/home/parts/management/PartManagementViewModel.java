/*
 * The view model of the parts management screen, built on a PartsSharedViewModel. It restores
 * screen state from a bundle, exposes the ticket-flow flag and the reminder event, and derives
 * autocomplete suggestions from the shared filtered parts. The flag and reminder LiveData hold no
 * value until initialize runs, and initialize also writes the restored ticket flag and carriers
 * configuration into the shared view model. The search query and configuration getters return the
 * shared objects themselves, so a write through them reaches every screen that uses the same
 * shared instance.
 */
package com.jaldelin.fieldserviceapp.home.parts.management;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.jaldelin.applicationservice.domain.part.configuration.Carrier;
import com.jaldelin.applicationservice.domain.part.configuration.CarrierIdentify;
import com.jaldelin.applicationservice.domain.part.configuration.CarriersConfiguration;
import com.jaldelin.fieldserviceapp.base.tabs.TitleItem;
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel;

import app.part.model.Part2;
import app.core.util.LiveDataUtilsKt;
import app.core.data.prefs.SharedPreferencesStore;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public final class PartManagementViewModel extends BaseCoroutineViewModel {
    private final PartsSharedViewModel sharedViewModel;
    private final SharedPreferencesStore sharedPrefs;
    private final MutableLiveData<Boolean> openedFromTicketFlow;
    private final MutableLiveData<Boolean> partReminderEvent;
    /**
     * Built on the first getPartList call; later calls return the same LiveData.
     */
    private final Lazy partListHolder;

    @Inject
    public PartManagementViewModel(PartsSharedViewModel sharedViewModel, SharedPreferencesStore sharedPrefs) {
        super();
        this.sharedViewModel = sharedViewModel;
        this.sharedPrefs = sharedPrefs;
        this.openedFromTicketFlow = new MutableLiveData<>();
        this.partReminderEvent = new MutableLiveData<>();
        this.partListHolder = LazyKt.lazy(new Function0<LiveData<List<String>>>() {
            @Override
            public final LiveData<List<String>> invoke() {
                // Each new filtered parts list is turned into suggestion texts, and the result is
                // passed through distinctListUntilChangedBy with its default arguments.
                LiveData data = Transformations.map(getSharedViewModel(PartManagementViewModel.this).getFilteredParts(),
                        list -> toSuggestions(list));
                return LiveDataUtilsKt.distinctListUntilChangedBy$default(data, null, 1, null);
            }

            // Collects every searchable value of the parts as suggestion texts
            private List<String> toSuggestions(List<Part2> partList) {
                List<String> suggestions = new ArrayList<>();
                // Example: a part with article number "A1", description "Valve", entry position 3,
                // order number "PO9" and null for getCne, getCni and getPosReturnTracking adds
                // "A1", "Valve", "3" and "PO9". Duplicates across parts are kept.
                for (Part2 part : partList) {
                    suggestions.add(part.getArticleNumber());
                    suggestions.add(part.getArticleDescription());
                    String serialNumber = part.getCne();
                    if (serialNumber != null) {
                        suggestions.add(serialNumber);
                    }

                    String returnSerialNumber = part.getCni();
                    if (returnSerialNumber != null) {
                        suggestions.add(returnSerialNumber);
                    }

                    String trackingNumber = part.getPosReturnTracking();
                    if (trackingNumber != null) {
                        suggestions.add(trackingNumber);
                    }

                    Number orderId = part.getEntryPosition();
                    if (orderId != null) {
                        // longValue drops any fractional part before the value is turned into
                        // text.
                        suggestions.add(String.valueOf(orderId.longValue()));
                    }

                    suggestions.add(part.getPartOrderNumber());
                }

                return CollectionsKt.toList(suggestions);
            }
        });
    }

    /**
     * A static accessor that the lazy suggestion builder uses to reach the private shared view
     * model.
     */
    public static final PartsSharedViewModel getSharedViewModel(PartManagementViewModel viewModel) {
        return viewModel.sharedViewModel;
    }

    private final MutableLiveData<CarriersConfiguration> getCarriersConfigurationLive() {
        return this.sharedViewModel.getCarriersConfiguration();
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        // A missing bundle or key gives false, so the flag is never null.
        Boolean openedFromTicket = savedInstanceState == null ? false : savedInstanceState.getBoolean("opened_from_ticket_reporting_flow", false);
        this.sharedViewModel.setOpenedFromTicketReporting(openedFromTicket);
        this.openedFromTicketFlow.setValue(openedFromTicket);
        // Without a bundle the reminder is null, so the fragment's reminder observer does nothing.
        this.partReminderEvent.setValue(savedInstanceState == null ? null : Boolean.valueOf(savedInstanceState.getBoolean("partReminderEvent", false)));
        CarriersConfiguration configuration = null;
        MutableLiveData<CarriersConfiguration> carriersConfiguration = this.getCarriersConfigurationLive();
        // Arrays.copyOf with Carrier[].class throws ArrayStoreException if any saved element is
        // not a Carrier.
        Parcelable[] parcelables = savedInstanceState == null ? null : savedInstanceState.getParcelableArray("configuration_project");
        // The saved elements are copied into a Carrier[]; a missing array leaves the
        // configuration null.
        Carrier[] carriers = parcelables == null ? null : Arrays.copyOf(parcelables, parcelables.length, Carrier[].class);
        if (carriers != null) {
            ArrayList<CarrierIdentify> identifies = new ArrayList<>(carriers.length);
            for (Carrier carrier : carriers) {
                identifies.add(new CarrierIdentify(carrier.getCarrierId(), carrier.getValidFrom()));
            }
            // Only the id and configuration date of each carrier are kept.
            configuration = new CarriersConfiguration(identifies);
        }

        // A null configuration is also written, which clears any configuration the shared view
        // model held before.
        carriersConfiguration.setValue(configuration);
    }

    public final void dismissNewPartNotification() {
        this.sharedPrefs.putInt("newPartNotification", 0);
    }

    public final TitleItem getTabPage(PartsTab tab, String title) {
        return this.sharedViewModel.getOrCreateTab(tab, title);
    }

    public final LiveData<Boolean> getOpenedFromTicketFlow() {
        return LiveDataUtilsKt.distinctUntilChangedBy$default(this.openedFromTicketFlow, null, 1, null);
    }

    public final LiveData<List<String>> getPartList() {
        return (LiveData) this.partListHolder.getValue();
    }

    public final LiveData<Boolean> getPartReminderEvent() {
        return this.partReminderEvent;
    }

    public final MutableLiveData<String> getSearchQuery() {
        return this.sharedViewModel.getSearchQuery();
    }

    public final LiveData<Boolean> getHasNoConfiguration() {
        // Holds true exactly when the shared configuration is null.
        return LiveDataUtilsKt.mapValue(this.getCarriersConfigurationLive(), NoConfigurationPredicate.INSTANCE);
    }

    public final void onBarcodeScanned(String barcodeResult) {
        if (barcodeResult == null) {
            return;
        }

        // The shared query then feeds PartListFilter, so the scanned code filters the parts and
        // their suggestions.
        this.getSearchQuery().setValue(barcodeResult);
    }
}
