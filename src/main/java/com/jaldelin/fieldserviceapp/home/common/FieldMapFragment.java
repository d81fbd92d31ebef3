/*
 * Shows a map of ticket assignments above a list of days, where each day row can be marked, map
 * assignments open the ticket details screen, and buttons recenter the map or ask for location
 * permission. Each lifecycle callback is forwarded to the embedded map view, starting with
 * onCreate and ending with onDestroy. onViewCreated attaches the list adapter and initializes the
 * map with this fragment as its listener. The view model's tickets, selection and location are
 * observed only from onMapReady, so the map gets no update before it reports ready. Each emitted
 * list of days is rebuilt into TicketItem rows, and a checkbox tap on a row goes back to the view
 * model as a date change.
 */
package com.jaldelin.fieldserviceapp.home.common;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.google.android.gms.maps.model.LatLng;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.custom.map.AssignmentsMapView;
import com.jaldelin.fieldserviceapp.custom.map.MapEvent;
import com.jaldelin.fieldserviceapp.databinding.AssignmentsMapBinding2;
import com.jaldelin.fieldserviceapp.home.overview.HomeBaseFragment;
import com.jaldelin.fieldserviceapp.home.injection.HomeComponent;
import com.jaldelin.fieldserviceapp.home.tickets.DayAssignmentSummary;
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsFragment;

import app.permission.PermissionsKt;

import com.xwray.groupie.GroupAdapter;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The map view calls back into this fragment through AssignmentsMapView.Listener, both when it
 * becomes ready and when the user chooses an assignment.
 */
public final class FieldMapFragment extends HomeBaseFragment<AssignmentsMapBinding2, FieldMapViewModel>
    implements AssignmentsMapView.Listener
{
    /**
     * Emptied by clearViewCache once the view has been destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * List of the day's tickets under the map, made on first use.
     */
    private GroupAdapter adapter;

    /**
     * Creates the adapter lazily, so onViewCreated and the items observer share one instance for
     * the life of the fragment; after the first call the result is never null.
     */
    private GroupAdapter getAdapter()
    {
        if (adapter == null) {
            adapter = new GroupAdapter();
        }
        return adapter;
    }

    /***********************************************************************************************
     * public methods
     **********************************************************************************************/

    /**
     * injects this fragment using the given component
     * @param component to inject an instance of this
     */
    @Override
    public void inject(
        @Nullable
        final HomeComponent component)
    {
        // With no component the fragment is left uninjected.
        if (component != null) {
            component.injectTicketInfo(this);
        }
    }

    /**
     * is called when fragment view is created and letting the statebundle
     * of binding and map view be initizialized
     * @param inflater inflating the xml layout with components
     * @param container given the parent object
     * @param savedInstanceState used for saving and restoring the binding instance
     * @return root view instance that holds the layout
     */
    @Override
    public View onCreateView(
        @NonNull
        final LayoutInflater inflater,
        @Nullable
        final ViewGroup container,
        @Nullable
        final Bundle savedInstanceState)
    {
        // The base class inflates the layout here, and binding is read only after this call; the
        // saved state is then handed to the map view's onCreate.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding.mapView.onCreate(savedInstanceState);
        viewModel.logTrace("on create view for mapFragment called");
        return view;
    }

    /**
     * is called when the view is destroyed and used to deallocate the map resources
     */
    @Override
    public void onDestroyView()
    {
        viewModel.logTrace("on destroy view for mapFragment called");
        // The binding and its map view are null-checked before the map is destroyed, and the map
        // is destroyed before super tears down the view and clearViewCache runs.
        if (binding != null) {
            AssignmentsMapView globalAppAssignmentsMapView = binding.mapView;
            if (globalAppAssignmentsMapView != null) {
                globalAppAssignmentsMapView.onDestroy();
            }
        }
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * @see Fragment#onPause
     */
    @Override
    public void onPause()
    {
        // The map is paused before the fragment's own onPause, and resumed after the fragment's
        // onResume.
        binding.mapView.onPause();
        super.onPause();
    }

    /**
     * @see Fragment#onResume
     */
    @Override
    public void onResume()
    {
        super.onResume();
        binding.mapView.onResume();
    }

    /**
     * @see Fragment#onStart
     */
    @Override
    public void onStart()
    {
        super.onStart();
        binding.mapView.onStart();
    }


    /**
     * @see Fragment#onStop
     */
    @Override
    public void onStop()
    {
        // Unlike onPause, this forwards to the map only after the fragment's own onStop.
        super.onStop();
        binding.mapView.onStop();
    }

    /**
     * Called by the map with the id of the chosen assignment. Navigation is posted to the main
     * looper, so it runs on the UI thread after the map's callback has returned, whatever thread
     * the map called from.
     */
    @Override
    public void onAssignmentSelected(
        final long ticketId)
    {
        final Bundle bundle = new Bundle();
        bundle.putLong(TICKET_ID, ticketId); //pass the comming ticket data to detailsfragment

        new Handler(Looper.getMainLooper())
            .post(() -> navigateToTicket(this, bundle));
    }

    /**
     * Observation starts only once the map is ready, so tickets, selection and location are never
     * applied to an uninitialized map; the close button is wired at the same point and requests
     * location permission.
     */
    @Override
    public void onMapReady()
    {
        observeViewModel();
        binding.closeButton.setOnClickListener((v) -> onPermissionClick(this, v));
    }

    /**
     * The adapter is attached before the map is initialized. initialize(this) registers this
     * fragment as the listener that later receives onMapReady and onAssignmentSelected.
     */
    @Override
    protected void onViewCreated(
        @NonNull
        final View view)
    {
        super.onViewCreated(view);

        binding.recyclerView.setAdapter(getAdapter());
        viewModel.logTrace("initialization of google map in mapFragment started");
        binding.mapView.initialize(this);
        binding.mapIcon.setOnClickListener((v) -> onRecenterClick(this, v));
    }

    /**
     * overridden method that is called if device changes orientation, logs the new orientation
     * @param config new device configuration with new layout orientation
     */
    @Override
    public void onConfigurationChanged(
        @NonNull
        final Configuration config)
    {
        // Only landscape and portrait are logged; any other orientation value passes straight to
        // super.
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            viewModel.logTrace("orientation changed to landscape");
        } else if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            viewModel.logTrace("orientaion changed to portrait");
        }
        super.onConfigurationChanged(config);
    }

    /**
     * @see Fragment#onLowMemory
     */
    @Override
    public void onLowMemory()
    {
        // The map's onLowMemory runs after the fragment's own handler and the trace log.
        super.onLowMemory();
        viewModel.logTrace("on low memory for mapFragment called");
        binding.mapView.onLowMemory();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_field_map;
    }

    @Override
    protected int getBindingVariable()
    {
        return 24;
    }

    @Override
    public final Class<FieldMapViewModel> getViewModelClass()
    {
        return FieldMapViewModel.class;
    }

    @Override
    public void clearViewCache()
    {
        viewCache.clear();
    }

    /***********************************************************************************************
     * private members
     **********************************************************************************************/

    private void onDateSelected(
        final Calendar date,
        final boolean isSelected)
    {
        // The flag sent is the inverse of the selected state the row was bound with. A day bound
        // as selected is sent with reset false, and an unselected day is sent with reset true.
        viewModel.setDate(date, !isSelected);
    }

    /**
     * All three observers are tied to the view lifecycle, so they detach when the view is
     * destroyed. Each observer object is created once per fragment by its Lazy and reused when a
     * new view is observed.
     */
    private void observeViewModel()
    {
        viewModel.getTickets().observe(
            this.getViewLifecycleOwner(),
            getItemsObserver());

        viewModel.getSelection().observe(
            this.getViewLifecycleOwner(),
            getMapEventObserver());

        viewModel.getLocationLiveData().observe(
            this.getViewLifecycleOwner(),
            getLatLngObserver());
    }

    /**
     * Does nothing if the fragment has no context. Otherwise the granted and denied actions pass
     * the result to the view model, which enables or disables the location provider and logs the
     * outcome.
     */
    private static void onPermissionClick(
        @NonNull
        final FieldMapFragment fragment,
        @NonNull
        final View view)
    {
        final Context context = fragment.getContext();
        if (context != null) {
            PermissionsKt.requestLocation(
                context,
                new OnPermissionGrantedAction()
                {
                    @Override
                    public void run()
                    {
                        fragment.viewModel.onLocationGranted();
                    }
                },
                new OnPermissionDeniedAction()
                {
                    @Override
                    public void run()
                    {
                        fragment.viewModel.onLocationDenied();
                    }
                });
        }
    }

    /**
     * Static helper for the posted navigation, which opens TicketDetailsFragment with the bundle
     * carrying the ticket id under TICKET_ID.
     */
    private static void navigateToTicket(
        @NonNull
        final FieldMapFragment fragment,
        @NonNull
        final Bundle bundle)
    {

        fragment.navigateTo(TicketDetailsFragment.class, bundle);

    }

    /**
     * Recenters the map view from the current binding.
     */
    private static void onRecenterClick(
        @NonNull
        final FieldMapFragment fragment,
        @NonNull
        final View view)
    {
        final AssignmentsMapView mapView = fragment.binding.mapView;
        mapView.recenter();
    }

    /**
     * Bundle key under which the chosen ticket id is passed to the details screen.
     */
    private static final String TICKET_ID = "TicketId";

    /**
     * These three getters return observers built on first read by their Lazy fields below.
     */
    private Observer<LatLng> getLatLngObserver()
    {
        return latLngObserver.getValue();
    }

    private Observer<MapEvent.Assignments> getMapEventObserver()
    {
        return mapEventObserver.getValue();
    }

    private Observer<List<DayAssignmentSummary>> getItemsObserver()
    {
        return itemsObserver.getValue();
    }

    /**
     * Turns each emitted list of days into TicketItems, each wired so that a checkbox tap reaches
     * onDateSelected. update diffs against the current rows, matching them by day through
     * TicketItem.isSameAs. A null list leaves the adapter unchanged, and an empty list clears it.
     */
    private final Lazy<Observer<List<DayAssignmentSummary>>> itemsObserver =
        LazyKt.lazy(new ItemsObserverFactory()
        {
            @Override
            public void onItemsChanged(
                @NonNull
                final FieldMapFragment fragment,
                @Nullable
                final List<DayAssignmentSummary> items)
            {
                if (items != null) {
                    final List<TicketItem> ticketItems = new ArrayList<>(items.size());
                    for (final DayAssignmentSummary item : items) {
                        ticketItems.add(new TicketItem(item, new CalendarChangeListener()
                        {
                            @Override
                            public void onDateChanged(
                                @NonNull
                                final Calendar date,
                                final boolean isSelected)
                            {
                                fragment.onDateSelected(date, isSelected);
                            }
                        }));
                    }
                    final GroupAdapter adapter = fragment.getAdapter();
                    if (adapter == null) {
                        return;
                    }
                    adapter.update(ticketItems);
                }
            }
        });

    /**
     * Wraps every location, null included, in a UserLocation event for the map.
     */
    private final Lazy<Observer<LatLng>> latLngObserver =
        LazyKt.lazy(new LatLngObserverFactory()
        {
            @Override
            public void onLocationChanged(
                @NonNull
                final FieldMapFragment fragment,
                @Nullable
                final LatLng latLng)
            {

                fragment.binding.mapView.applyUpdate(new MapEvent.UserLocation(latLng));

            }
        });

    /**
     * Passes each selection event, null included, to the map unchanged.
     */
    private final Lazy<Observer<MapEvent.Assignments>> mapEventObserver =
        LazyKt.lazy(new MapEventObserverFactory()
        {
            @Override
            public void onMapEvent(
                @NonNull
                final FieldMapFragment fragment,
                @Nullable
                final MapEvent.Assignments update)
            {
                fragment.binding.mapView.applyUpdate(update);
            }
        });

    // factories that create the observers on first use

    private abstract class ItemsObserverFactory
        extends Lambda<Observer<List<DayAssignmentSummary>>>
        implements Function0<Observer<List<DayAssignmentSummary>>>
    {
        /**
         * Arity 0 for the Kotlin function base; invoke runs once, when the Lazy is first read.
         */
        ItemsObserverFactory()
        {
            super(0);
        }

        @Override
        public final Observer<List<DayAssignmentSummary>> invoke()
        {
            // Captures the outer fragment, so the observer it returns forwards each list to
            // onItemsChanged together with that fragment.
            final FieldMapFragment fragment = FieldMapFragment.this;
            return (list) -> onItemsChanged(fragment, list);
        }

        protected abstract void onItemsChanged(
            @NonNull
            final FieldMapFragment fragment,
            @Nullable
            final List<DayAssignmentSummary> items);
    }

    private abstract class LatLngObserverFactory
        extends Lambda<Observer<LatLng>>
        implements Function0<Observer<LatLng>>
    {
        LatLngObserverFactory()
        {
            super(0);
        }

        @Override
        public final Observer<LatLng> invoke()
        {
            final FieldMapFragment fragment = FieldMapFragment.this;
            // Each emitted location is forwarded with the captured fragment.
            return (latLng) -> onLocationChanged(fragment, latLng);
        }

        protected abstract void onLocationChanged(
            @NonNull
            final FieldMapFragment fragment,
            @Nullable
            final LatLng latLng);
    }

    private abstract class MapEventObserverFactory
        extends Lambda<Observer<MapEvent.Assignments>>
        implements Function0<Observer<MapEvent.Assignments>>
    {
        MapEventObserverFactory()
        {
            super(0);
        }

        @Override
        public final Observer<MapEvent.Assignments> invoke()
        {
            final FieldMapFragment fragment = FieldMapFragment.this;
            // Each emitted selection event is forwarded with the captured fragment.
            return (list) -> onMapEvent(fragment, list);
        }

        protected abstract void onMapEvent(
            @NonNull
            final FieldMapFragment fragment,
            @Nullable
            final MapEvent.Assignments update);
    }

    /**
     * Adapts a Java callback to the two-argument Kotlin function that TicketItem takes, unboxing
     * the selected flag before it is passed on.
     */
    private abstract static class CalendarChangeListener
        extends Lambda<Unit>
        implements Function2<Calendar, Boolean, Unit>
    {
        CalendarChangeListener()
        {
            super(2);
        }

        @Override
        public final Unit invoke(
            final Calendar date,
            final Boolean isSelected)
        {
            // The callback result is discarded, and Unit is returned to meet the Kotlin function
            // contract.
            onDateChanged(date, isSelected);
            return Unit.INSTANCE;
        }

        public abstract void onDateChanged(
            @NonNull
            final Calendar date,
            final boolean isSelected);
    }

    /**
     * Adapts a Java run() to the no-argument Kotlin function that requestLocation calls when
     * permission is granted.
     */
    private abstract static class OnPermissionGrantedAction
        extends Lambda<Unit>
        implements Function0<Unit>
    {
        OnPermissionGrantedAction()
        {
            super(0);
        }

        @Override
        public final Unit invoke()
        {
            run();
            return Unit.INSTANCE;
        }

        public abstract void run();
    }

    /**
     * Same adaptation as for the granted action, for the denied path.
     */
    private abstract static class OnPermissionDeniedAction
        extends Lambda<Unit>
        implements Function0<Unit>
    {
        OnPermissionDeniedAction()
        {
            super(0);
        }

        @Override
        public final Unit invoke()
        {
            run();
            return Unit.INSTANCE;
        }

        public abstract void run();
    }

}
