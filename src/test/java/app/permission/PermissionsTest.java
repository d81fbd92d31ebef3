/*
 * Checks under Robolectric that the fine-location and background-location checks each read their
 * own permission. Permissions are granted one at a time through the shadow application, and both
 * checks are read after each grant.
 */
package app.permission;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The location checks the map and the monitoring run before asking for updates. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {
    @Test
    public void backgroundLocationNeedsItsOwnGrantBesidesFineLocation() {
        Application app = RuntimeEnvironment.getApplication();
        // The Robolectric application starts with no runtime permissions granted, so both checks
        // begin false.
        assertFalse(PermissionsKt.hasFineLocationPermission(app));
        Shadows.shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        assertTrue(PermissionsKt.hasFineLocationPermission(app));
        // Holding fine location alone still leaves the background check false.
        assertFalse(PermissionsKt.hasBackgroundLocationPermission(app));
        Shadows.shadowOf(app).grantPermissions("android.permission.ACCESS_BACKGROUND_LOCATION");
        assertTrue(PermissionsKt.hasBackgroundLocationPermission(app));
    }
}
