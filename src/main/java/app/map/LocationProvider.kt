/*
 * Tracks the device position for the map through the fused location client and publishes it as
 * LiveData. fetchLocation resets the value and seeds it from the last known fix.
 * startForegroundUpdates and startBackgroundUpdates each register one periodic callback, high
 * accuracy or low power, replacing any earlier one. Each fix is applied on the main dispatcher,
 * where updateFromLocation writes the LiveData and records the fix time.
 */
package app.map

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.util.dispatch.DispatcherProvider
import app.permission.hasBackgroundLocationPermission
import app.permission.hasFineLocationPermission
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Singleton
class LocationProvider @Inject constructor(private val app: Application,
                                           private val contextProvider: DispatcherProvider) {
    /**
     * Starts as false, so observers get a value before setEnabled is ever called.
     */
    private val enabledLiveData = MutableLiveData<Boolean>().apply { value = false }
    private val locationLiveData = MutableLiveData<LatLng>()
    private var locationCallback: LocationCallback? = null
    /**
     * Fix time in milliseconds from Location.time; stays 0 until the first fix arrives.
     */
    private var lastFixTime: Long = 0L
    private val fusedClient = LocationServices.getFusedLocationProviderClient(app)
    /**
     * Aims for a fix every 15 s, but accepts one as often as every 1 s when other clients cause
     * them.
     */
    private val highAccuracyRequest = LocationRequest().apply {
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        interval = 15 * 1000L
        fastestInterval = 1 * 1000L
    }
    /**
     * Aims for 20 s between fixes and accepts them no more often than every 15 s.
     */
    private val lowPowerRequest = LocationRequest().apply {
        priority = LocationRequest.PRIORITY_LOW_POWER
        interval = 20 * 1000L
        fastestInterval = 15 * 1000L
    }

    private fun setLocation(l: LatLng) {
        // Skips an equal position, so observers are not notified again for a duplicate.
        if(locationLiveData.value != l) {
            locationLiveData.value = l
        }
    }

    private fun startUpdates(request: LocationRequest) {
        // Only one subscription stays active, so switching between foreground and background
        // requests does not double the fixes.
        locationCallback?.let {
            fusedClient.removeLocationUpdates(it)
        }
        locationCallback = null
        // callback for fused location updates
        locationCallback =
            object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    Log.d("LOCATION_PROVIDER", "location is called with $result")
                    // LiveData.value may only be set on the main thread, so the batch is moved
                    // there.
                    GlobalScope.launch(contextProvider.main) {
                        // A batch can hold several fixes; they are applied in order, so the last
                        // one ends up as the published position.
                        result.locations.forEach { location ->
                            location?.let { updateFromLocation(it) }
                        }
                    }
                }
            }

        fusedClient.requestLocationUpdates(
            request,
            locationCallback!!,
            null
        )
    }

    private fun updateFromLocation(it: Location) {
        this.setLocation(LatLng(it.latitude, it.longitude))
        // Updated even when setLocation skipped an equal position, so the time still advances.
        lastFixTime = it.time
    }

    fun getLocation() : LatLng {
        return locationLiveData.value ?: MapConstants.getZeroLocation()
    }

    @SuppressLint("MissingPermission")
    fun fetchLocation(): LiveData<LatLng> {
        // Observers see the zero location until the cached fix arrives, and keep seeing it when
        // permission is missing.
        locationLiveData.value = MapConstants.getZeroLocation()
        if (!hasFineLocationPermission(app)) return locationLiveData
        // A null result means no cached fix, and the reset value is left in place.
        fusedClient.lastLocation.addOnSuccessListener { location ->
            location?.let {
                GlobalScope.launch(contextProvider.main) {
                    updateFromLocation(it)
                }
            }
        }
        return locationLiveData
    }

    fun getEnabledLiveData() : LiveData<Boolean> = enabledLiveData

    fun getLastFixTime() : Long = lastFixTime

    fun isGpsEnabled() : Boolean {
        return (app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun isNetworkEnabled(): Boolean {
        return (app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun setEnabled(value: Boolean) {
        enabledLiveData.value = value
    }

    fun startBackgroundUpdates() {
        if (!hasFineLocationPermission(app)) {
            return
        }
        // From Android Q on, background updates also need the background permission. When it is
        // missing, nothing starts and any existing callback keeps running.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (hasBackgroundLocationPermission(app)) {
                startUpdates(lowPowerRequest)
            }
        } else {
            startUpdates(lowPowerRequest)
        }
    }

    fun startForegroundUpdates() {
        if (!hasFineLocationPermission(app)) return
        startUpdates(highAccuracyRequest)
    }
}
