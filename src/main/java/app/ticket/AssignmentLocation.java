/*
 * Holds an immutable location made of an id, a city name and a coordinate pair, with value
 * equality over all four fields.
 */
package app.ticket;

import kotlin.jvm.internal.Intrinsics;

public final class AssignmentLocation
{
    private final String city;
    private final double latitude;
    private final long locationId;
    private final double longitude;
    
    /**
     * Takes longitude before latitude. Swapping the two arguments still compiles but stores the
     * coordinates the wrong way round.
     */
    public AssignmentLocation(long locationId, String city, double longitude, double latitude) {
        super();
        this.locationId = locationId;
        this.city = city;
        this.longitude = longitude;
        this.latitude = latitude;
    }
    
    public final String getCity() {
        return this.city;
    }
    
    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }
    
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AssignmentLocation)) {
            return false;
        }
        AssignmentLocation other = (AssignmentLocation) object;
        if (this.locationId != other.locationId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, other.city)) {
            return false;
        }
        // Boxing the doubles makes the comparison use Double.equals, so NaN equals NaN while 0.0
        // and -0.0 differ, which matches Double.hashCode below.
        if (!Intrinsics.areEqual((Object) this.longitude, (Object) other.longitude)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.latitude, (Object) other.latitude);
    }
    
    @Override
    public int hashCode() {
        // Calls city.hashCode() without a null check, so city must be non-null before the location
        // can be hashed.
        return ((Long.hashCode(this.locationId) * 31 + this.city.hashCode()) * 31 + Double.hashCode(this.longitude)) * 31 + Double.hashCode(this.latitude);
    }
    
    @Override
    public String toString() {
        return "AssignmentLocation(id=" + this.locationId + ", city=" + this.city + ", longitude=" + this.longitude + ", latitude=" + this.latitude + ")";
    }
}
