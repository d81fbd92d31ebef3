/*
 * Static helpers that add a map marker, build the bounding box of ticket positions plus the
 * user's, turn that box into a camera update, and remove markers. AssignmentsMapView calls them on
 * each update and at teardown.
 */
package com.jaldelin.fieldserviceapp.custom.map;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MarkerHelper {
	/**
	 * Title may be null or empty, and a null icon leaves the map's default marker.
	 */
	@NotNull
	public static final Marker addMarker(@NotNull final LatLng latLng,
									  @Nullable final String title,
									  @Nullable final BitmapDescriptor mapIcon,
									  @NotNull final GoogleMap googleMap) {
		final MarkerOptions markerOptions = new MarkerOptions();

		markerOptions.position(latLng);
		markerOptions.title(title);
		markerOptions.icon(mapIcon);

		return googleMap.addMarker(markerOptions);
	}

	/**
	 * Null when there are no ticket locations, even if the user location is known, so the camera
	 * then falls back to centring on the user. Otherwise it is the smallest box holding every
	 * ticket and, if present, the user.
	 */
	@Nullable
	public static final LatLngBounds buildBounds(@Nullable final LatLng userLocation,
												 @NotNull final List<LatLng> ticketLocations) {
		if (ticketLocations.isEmpty()) {
			return null;
		}

		LatLngBounds.Builder builder = LatLngBounds.builder();

		if (userLocation != null) {
			builder.include(userLocation);
		}

		for (LatLng location : ticketLocations) {
			builder.include(location);
		}

		return builder.build();
	}

	/**
	 * Picks one of three updates: zoomBy(0) when there is nothing to show, centre and zoom on the
	 * user when only that is known, or else a bounds fit. Passing width and height lets the fit
	 * use the given view size instead of the map's own layout. For example, padding 96 in a 400 by
	 * 300 view keeps pins 96 px from each edge.
	 */
	@NotNull
	public static final CameraUpdate buildCameraUpdate(@Nullable final LatLngBounds bounds,
													  final int padding,
													  @Nullable final LatLng userLocation,
													  final float zoom,
													  final int width,
													  final int height) {
		if (bounds == null && userLocation == null) {
			CameraUpdate cameraUpdateFactory = CameraUpdateFactory.zoomBy(0f);
			return cameraUpdateFactory;
		}
		else if (bounds == null) {
			CameraUpdate cameraUpdateFactory = CameraUpdateFactory.newLatLngZoom(userLocation, zoom);
			return cameraUpdateFactory;
		}

		CameraUpdate cameraUpdateFactory = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);
		return cameraUpdateFactory;
	}

	/**
	 * Calls remove() on every marker, then empties the map so that old ids do not match later clicks.
	 */
	public static final void clearMarkers(@NotNull final HashMap<Long, Marker> markers) {
		for (final Map.Entry marker : markers.entrySet()) {
			final Marker assignmentTicketMarker = (Marker) marker.getValue();

			assignmentTicketMarker.remove();
		}

		markers.clear();
	}
}
