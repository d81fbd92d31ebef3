/*
 * Holds a latitude and longitude pair, never changed after construction, with equality and hashing
 * on both coordinates.
 */
package com.jaldelin.applicationservice.database.mapping.location;

import com.jaldelin.applicationservice.database.mapping.DbEntity;

public final class LocationDb implements DbEntity {
    private double latitude;
    private double longitude;

    public LocationDb(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final double getLatitude() {
        return latitude;
    }

    public final double getLongitude() {
        return longitude;
    }

    public LocationDb() {
        this(0.0d, 0.0d);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocationDb)) {
            return false;
        }
        LocationDb other = (LocationDb) o;
        // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, in step with
        // Double.hashCode.
        if (Double.compare(latitude, other.latitude) != 0) {
            return false;
        }
        if (Double.compare(longitude, other.longitude) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The default LocationDb() has both coordinates at 0.0, and Double.hashCode(0.0) is 0, so
        // it hashes to 0 * 31 + 0 = 0.
        return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "LocationDb(latitude=" + latitude + ", longitude=" + longitude + ")";
    }
}
