/*
 * Wraps a Google MapView in a FrameLayout that shows assignment pins and the user's position, and
 * keeps the camera framing them. The host calls initialize, forwards activity lifecycle calls and
 * pushes MapEvent objects through applyUpdate. Each update redraws the affected markers, rebuilds
 * bounds from all pins plus the user marker, and animates the camera unless a user gesture has
 * started since the last programmatic move. Callbacks wired in onMapReady report marker taps to
 * the Listener by ticket id and set the gesture flag. The static lastWidth and lastHeight survive
 * saved state and size the camera fit and pin padding.
 */
package com.jaldelin.fieldserviceapp.custom.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.jaldelin.applicationservice.database.repository.ticket.assignment.TicketState;
import com.jaldelin.applicationservice.database.repository.ticket.assignment.TicketStates;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.util.BitmapUtils;

import app.ticket.TicketAssignment;
import app.ticket.AssignmentLocation;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

public final class AssignmentsMapView extends FrameLayout implements OnMapReadyCallback {
	public static final Companion Companion = new Companion();
	/**
	 * Static, so every instance shares it; written by setCameraBounds and onRestoreInstanceState,
	 * read for padding and camera sizing.
	 */
	private static int lastWidth;
	private static int lastHeight;

	/**
	 * Last bounds that passed the size check in setCameraBounds; onMapLoaded and recenter move the
	 * camera back to them.
	 */
	private LatLngBounds cameraBounds;
	private GoogleMap googleMap;
	private MapView mapView;
	private BitmapDescriptor pinIcon;
	private BitmapDescriptor userPinIcon;
	private BitmapDescriptor activePinIcon;
	private BitmapDescriptor completedPinIcon;
	/**
	 * Longer side in pixels of the largest loaded pin bitmap; stays 0 until loadPinIcons runs, or
	 * if no drawable loads.
	 */
	private int pinSize;
	/**
	 * Set when a camera move starts from a gesture; while true, setCameraBounds stores new bounds
	 * without moving the camera, until moveCamera clears it.
	 */
	private boolean userInteracting;
	private Marker myPositionMarker;

	/**
	 * Ticket id to its marker. The user position marker is kept apart, so taps on it find no entry
	 * and never reach the listener.
	 */
	@NotNull
	@SuppressLint("UseSparseArrays")
	private final HashMap<Long, Marker> assignmentMarkers = new HashMap<>();
	@NotNull
	private final String myPositionTitle = getContext().getString(R.string.title_my_position_marker);

	@NotNull
	public Map<Integer, View> viewCache = new LinkedHashMap<>();

	@Nullable
	private Listener listener;

	public AssignmentsMapView(@NotNull final Context context,
							  @NotNull final AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Finished states are checked first, so a state in both sets gets the completed icon; anything
	 * else gets the plain pin. The icon is null if its drawable failed to load, and the map then
	 * draws its default marker.
	 */
	private BitmapDescriptor iconFor(final TicketAssignment assignment) {
		final TicketState state = assignment.getStatus2();
		return TicketStates.finishedStates.contains(state)
				? completedPinIcon
				: TicketStates.activeStates.contains(state)
				? activePinIcon
				: pinIcon;
	}

	/**
	 * False when there are no assignment markers; otherwise true if at least one of them is shown.
	 */
	private boolean anyMarkerVisible() {
		return this.assignmentMarkers.isEmpty()
			 ? false
				   : this.assignmentMarkers.entrySet().stream().anyMatch(marker -> marker.getValue().isVisible());
	}

	/**
	 * Caps padding below half the smaller side. For 400 by 300 and pinSize 96: 300 / 2 - 1 = 149,
	 * so padding is 96, and each side keeps at least 2 px for the bounds. For a 2 by 2 view, 2 / 2
	 * - 1 = 0 fails the test and padding is 0.
	 */
	private int getPinPaddingValue() {
		return Math.min(lastHeight, lastWidth) / 2 - 1 > 0
			   ? Math.min(this.pinSize, Math.min(lastHeight, lastWidth) / 2 - 1)
			   : Math.min(this.pinSize, 0);
	}

	/**
	 * Each drawable is turned into a bitmap once. Its longer side feeds pinSize. A missing
	 * drawable or bitmap leaves that icon null and out of the size.
	 */
	private void loadPinIcons() {
		final List<Integer> pinSizes = new ArrayList<>();
		final Drawable userDrawable = ContextCompat.getDrawable(getContext(),
										  R.drawable.ic_person_pin_circle);

		if (userDrawable != null) {
			final Bitmap bitmap = BitmapUtils.drawableToBitmap(userDrawable);

			if (bitmap != null) {
				pinSizes.add(Math.max(bitmap.getWidth(), bitmap.getHeight()));
				this.userPinIcon = BitmapDescriptorFactory.fromBitmap(bitmap);
			}
		}

		final Drawable pinDrawable = ContextCompat.getDrawable(getContext(),
										 R.drawable.ic_pin_drop);

		if (pinDrawable != null) {
			final Bitmap bitmap = BitmapUtils.drawableToBitmap(pinDrawable);

			if (bitmap != null) {
				pinSizes.add(Math.max(bitmap.getWidth(), bitmap.getHeight()));
				this.pinIcon = BitmapDescriptorFactory.fromBitmap(bitmap);
			}
		}

		final Drawable activePinDrawable = ContextCompat.getDrawable(getContext(),
											   R.drawable.ic_pin_drop_active);

		if (activePinDrawable != null) {
			final Bitmap bitmap = BitmapUtils.drawableToBitmap(activePinDrawable);

			if (bitmap != null) {
				pinSizes.add(Math.max(bitmap.getWidth(), bitmap.getHeight()));
				this.activePinIcon = BitmapDescriptorFactory.fromBitmap(bitmap);
			}
		}

		final Drawable finishedPinDrawable = ContextCompat.getDrawable(getContext(),
												  R.drawable.ic_pin_drop_completed);

		if (finishedPinDrawable != null) {
			final Bitmap bitmap = BitmapUtils.drawableToBitmap(finishedPinDrawable);

			if (bitmap != null) {
				pinSizes.add(Math.max(bitmap.getWidth(), bitmap.getHeight()));
				this.completedPinIcon = BitmapDescriptorFactory.fromBitmap(bitmap);
			}
		}

		// For bitmaps of 96x96, 72x96, 96x80 and 64x64 the sizes are 96, 96, 96, 64, so pinSize is
		// 96; with an empty list maxOrNull gives null and pinSize becomes 0.
		final Integer largestPinSize = (Integer) CollectionsKt.maxOrNull(pinSizes);
		this.pinSize = largestPinSize == null ? 0 : largestPinSize;
	}

	/**
	 * Finds the ticket id by a linear search for the tapped marker. A marker that is not in the
	 * map, such as the user's, does nothing.
	 */
	private static void handleMarkerClick(@NotNull final AssignmentsMapView view,
										  @NotNull final Marker marker) {
		final Map<Long, Marker> currentAssignmentMarkers = view.assignmentMarkers;

		final Map.Entry<Long, Marker> entry = currentAssignmentMarkers.entrySet().stream().filter(
				idMarker -> Objects.equals(idMarker.getValue(), marker)).findFirst().orElse(null);

		if (entry == null) {
			return;
		}

		if (view.listener != null) {
			view.listener.onAssignmentSelected(entry.getKey());
		}
	}

	private static void onCameraMoveReason(@NotNull final AssignmentsMapView view,
										   final int reason) {
		// 1: the camera started moving because of a user gesture
		if (reason == 1) {
			view.userInteracting = true;
		}
	}

	/**
	 * Runs once the map has rendered: tells the listener, then frames the bounds that were stored
	 * while the map was still loading.
	 */
	private static void onMapLoaded(@NotNull final AssignmentsMapView view) {
		if (view.listener != null) {
			view.listener.onMapReady();
		}

		view.moveCamera(view.cameraBounds);
	}

	private void setCameraBounds(@Nullable final LatLngBounds bounds) {
		if (this.googleMap == null) {
			return;
		}

		// The size is recorded even before layout. With a zero side the method returns early, so
		// cameraBounds keeps its old value.
		lastWidth = getWidth();
		lastHeight = getHeight();

		if (lastWidth == 0 || lastHeight == 0) {
			return;
		}

		if (!this.userInteracting) {
			moveCamera(bounds);
		}

		// Bounds are stored even while the user is panning, so recenter can return to them.
		this.cameraBounds = bounds;
	}

	private void clearPinIcons() {
		this.userPinIcon = null;
		this.pinIcon = null;
		this.activePinIcon = null;
		this.completedPinIcon = null;
	}

	/**
	 * Replaces every assignment marker, and a null list only clears them. Does nothing before
	 * onMapReady has set googleMap.
	 */
	private void addAssignmentMarkers(@Nullable final List<? extends TicketAssignment> assignments) {
		final GoogleMap currentGoogleMap = this.googleMap;

		if (currentGoogleMap == null) {
			return;
		}

		MarkerHelper.clearMarkers(this.assignmentMarkers);

		if (assignments == null) {
			return;
		}

		for (final TicketAssignment assignment : assignments) {
			// The marker title is the cni value as text, or an empty string when cni is null.
			final String markerTag = assignment.getCni() != null
									 ? String.valueOf(assignment.getCni())
									 : "";
			final AssignmentLocation location = assignment.getGeoLocation();

			final Marker assignmentTicketMarker = MarkerHelper.addMarker(
					new LatLng(location.getLatitude(), location.getLongitude()),
					markerTag,
					iconFor(assignment),
					currentGoogleMap);

			// With a duplicate ticket id, the later marker replaces the earlier one in this map,
			// while both stay drawn.
			this.assignmentMarkers.put(assignment.getTicketId(), assignmentTicketMarker);
		}
	}

	/**
	 * Removes the old user marker before adding one at the new spot. Its title window opens only
	 * when no assignment marker is visible, so a lone user pin is labelled.
	 */
	private void updateUserLocation(@NotNull final LatLng location) {
		final GoogleMap currentGoogleMap = this.googleMap;

		if (currentGoogleMap == null) {
			return;
		}

		Log.i(AssignmentsMapView.class.getSimpleName(), "Location: " + location.latitude + " " + location.longitude);

		final LatLng userLatLng = new LatLng(location.latitude, location.longitude);

		if (this.myPositionMarker != null) {
			this.myPositionMarker.remove();
		}

		this.myPositionMarker =
				MarkerHelper.addMarker(
						userLatLng,
						this.myPositionTitle,
						this.userPinIcon,
						currentGoogleMap);

		if (!anyMarkerVisible()) {
			if (this.myPositionMarker != null) {
				this.myPositionMarker.showInfoWindow();
			}
		}
	}

	/**
	 * Icons load here because markers can only be added from now on. The gesture flag is reset so
	 * the first bounds move the camera.
	 */
	@Override
	public void onMapReady(@NotNull final GoogleMap googleMap) {
		this.googleMap = googleMap;
		this.userInteracting = false;

		loadPinIcons();
		// false keeps the map's own marker handling (camera move, info window) after the listener.
		this.googleMap.setOnMarkerClickListener(marker -> {
			handleMarkerClick(this, marker);
			return false;
		});
		this.googleMap.setOnCameraMoveStartedListener(reason -> onCameraMoveReason(this, reason));

		final UiSettings uiSettings = this.googleMap.getUiSettings();

		if (uiSettings != null) {
			uiSettings.setZoomControlsEnabled(true);
		}

		this.googleMap.setOnMapLoadedCallback(() -> onMapLoaded(this));
	}

	/**
	 * Must run before onCreate, onStart, onResume, onPause, onStop and onLowMemory, which use
	 * mapView without a null check. Both layout sizes are -1 (MATCH_PARENT), so the map fills this
	 * layout.
	 */
	public void initialize(@NotNull final Listener listener) {
		this.listener = listener;
		this.mapView = new MapView(getContext());

		addView(this.mapView, new LayoutParams(-1,
											   -1));

		this.mapView.getMapAsync(this);
	}

	/**
	 * Asks the parent not to intercept, so an enclosing scrolling container does not take drags
	 * meant for the map.
	 */
	@Override
	public boolean dispatchTouchEvent(@NotNull final MotionEvent ev) {
		getParent().requestDisallowInterceptTouchEvent(true);

		return super.dispatchTouchEvent(ev);
	}

	public void onCreate(final Bundle savedInstanceState) {
		this.mapView.onCreate(savedInstanceState);
	}

	/**
	 * Works even if the map or view never got created. It removes markers, drops the icons and
	 * drops the listener, so no callback follows teardown.
	 */
	public void onDestroy() {
		if (this.googleMap != null) {
			this.googleMap.clear();
		}

		if (this.mapView != null) {
			this.mapView.onDestroy();
		}

		this.listener = null;

		MarkerHelper.clearMarkers(this.assignmentMarkers);

		if (this.myPositionMarker != null) {
			this.myPositionMarker.remove();
		}

		clearPinIcons();
	}

	public void onPause() {
		this.mapView.onPause();
	}

	public void onResume() {
		this.mapView.onResume();
	}

	/**
	 * Reads the shared sizes from the keys written by onSaveInstanceState. A state that is not a
	 * Bundle passes null to the superclass.
	 */
	@Override
	protected void onRestoreInstanceState(final Parcelable state) {
		Bundle bundle = state instanceof Bundle
						? (Bundle) state
						: null;
		Parcelable superState = null;

		if (bundle != null) {
			lastWidth = bundle.getInt("map_width_state");
			lastHeight = bundle.getInt("map_height_state");
			superState = bundle.getParcelable("saved_state");
		}

		super.onRestoreInstanceState(superState);
	}

	/**
	 * Wraps the superclass state with the current size, so padding and camera fitting have
	 * dimensions again after recreation, before the next setCameraBounds.
	 */
	@Override
	protected Parcelable onSaveInstanceState() {
		final Bundle bundle = new Bundle();
		bundle.putParcelable("saved_state",
							 super.onSaveInstanceState());
		bundle.putInt("map_width_state",
					  getWidth());
		bundle.putInt("map_height_state",
					  getHeight());

		return bundle;
	}

	public void onStart() {
		this.mapView.onStart();
	}

	public void onStop() {
		this.mapView.onStop();
	}

	public void onLowMemory() {
		this.mapView.onLowMemory();
	}

	/**
	 * Clears the gesture flag, so later updates follow the markers again. With bounds, it fits
	 * them into lastWidth by lastHeight minus pin padding. With only a user marker, it centres on
	 * it at zoom 11. With neither, a zero zoom step leaves the view as it is.
	 */
	public void moveCamera(@Nullable final LatLngBounds bounds) {
		this.userInteracting = false;

		if (this.googleMap != null) {
			final int pinPadding = getPinPaddingValue();
			final CameraUpdate update =
					MarkerHelper.buildCameraUpdate(
							bounds,
							pinPadding,
							this.myPositionMarker != null ? this.myPositionMarker.getPosition() : null,
							11f,
							lastWidth,
							lastHeight);

			this.googleMap.animateCamera(update);
		}
	}

	/**
	 * Moves the camera back to the last bounds of the markers, also after the user has panned.
	 */
	public void recenter() {
		moveCamera(this.cameraBounds);
	}

	/**
	 * Applies one event, then refits over all assignment markers plus the user marker. With no
	 * assignment markers the bounds are null, which the camera treats as centring on the user.
	 */
	public void applyUpdate(@NotNull final MapEvent mapEvent) {
		if (mapEvent instanceof MapEvent.UserLocation) {
			updateUserLocation(((MapEvent.UserLocation) mapEvent).getLocation());
		}
		else if (mapEvent instanceof MapEvent.Assignments) {
			addAssignmentMarkers(((MapEvent.Assignments) mapEvent).getAssignments());
		}

		final List<LatLng> tickets = this.assignmentMarkers.values().stream().map(
				Marker::getPosition).collect(
				Collectors.toList());

		setCameraBounds(MarkerHelper.buildBounds(this.myPositionMarker != null
												 ? this.myPositionMarker.getPosition()
												 : null,
												 tickets));
	}

	public interface Listener {
		void onMapReady();
		void onAssignmentSelected(long workOrderId);
	}

	public static final class Companion {
		private Companion() {
			/* Intentionally empty */
		}
	}
}
