/*
 * Provides one shared LatLng at latitude 0, longitude 0, created once at class load.
 */
package app.map;

import com.google.android.gms.maps.model.LatLng;

public final class MapConstants {
    private final static LatLng zeroLocation = new LatLng(0.0,0.0);

    public static final LatLng getZeroLocation()
    {
        return zeroLocation;
    }
}
