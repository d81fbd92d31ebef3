/*
 * Asks the user for Android runtime permissions through the tedpermission builder, and checks
 * whether some are already held. Each request function picks the rationale text and permission
 * names for one need and passes them to requestPermissions. That function turns the rationale into
 * styled text, wraps the two optional callbacks in a listener and starts the check. The has
 * functions only read the current grant state.
 */
package app.permission

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.core.content.ContextCompat
import app.ReceivedPart
import com.gun0912.tedpermission.PermissionListener

// Function to request Location permission
fun requestLocation(applicationContext: Context, onSuccess: (() -> Unit)?, onPermissionDenied: (() -> Unit)?) {
    // Fine and coarse location are asked for in one request, with a location-specific title,
    // layout, settings button and denied text.
    requestPermissions(
        applicationContext,
        onSuccess,
        onPermissionDenied,
        ReceivedPart.locationTitleId,
        ReceivedPart.layoutId,
        ReceivedPart.settingsButtonId,
        ReceivedPart.locationRationaleId,
        ReceivedPart.locationDeniedMessageId,
        arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
    )
}

// Function to request Background Location permission; both callbacks default to doing nothing
fun requestBackgroundLocation(applicationContext: Context, onSuccess: (() -> Unit)? = {}, onPermissionDenied: (() -> Unit)? = {}) {
    // Shares the layout, settings button and denied message of the location request, but has its
    // own title and rationale.
    requestPermissions(
        applicationContext,
        onSuccess,
        onPermissionDenied,
        ReceivedPart.backgroundTitleId,
        ReceivedPart.layoutId,
        ReceivedPart.settingsButtonId,
        ReceivedPart.backgroundRationaleId,
        ReceivedPart.locationDeniedMessageId,
        arrayOf("android.permission.ACCESS_BACKGROUND_LOCATION")
    )
}

// Function to request Camera permission
fun requestCamera(applicationContext: Context, onSuccess: (() -> Unit)?, onPermissionDenied: (() -> Unit)?) {
    // Only the rationale is set, so title, layout, settings button and denied message take the
    // defaults of requestPermissions.
    requestPermissions(
        applicationContext,
        onSuccess,
        onPermissionDenied,
        explanationResId = ReceivedPart.cameraRationaleId,
        permissions = arrayOf("android.permission.CAMERA")
    )
}

// Function to request Storage permission; a callback left out is dropped
fun requestWriteStorage(applicationContext: Context, onSuccess: (() -> Unit)? = null, onPermissionDenied: (() -> Unit)? = null) {
    requestPermissions(
        applicationContext,
        onSuccess,
        onPermissionDenied,
        explanationResId = ReceivedPart.storageRationaleId,
        permissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
    )
}

// Function to request Calendar permission; a callback left out is dropped
fun requestCalendar(applicationContext: Context, onSuccess: (() -> Unit)? = null, onPermissionDenied: (() -> Unit)? = null) {
    requestPermissions(
        applicationContext,
        onSuccess,
        onPermissionDenied,
        explanationResId = ReceivedPart.calendarRationaleId,
        permissions = arrayOf("android.permission.READ_CALENDAR")
    )
}

// Helper function to create a permission listener
fun createListener(onSuccess: (() -> Unit)?, onPermissionDenied: (() -> Unit)?): PermissionListener {
    // The denied names are not passed on, so a caller asking for several permissions can't tell
    // which were refused; a null callback turns that event into a no-op.
    return object : PermissionListener {
        override fun onPermissionGranted() {
            onSuccess?.invoke()
        }

        override fun onPermissionDenied(deniedPermissions: List<String>) {
            onPermissionDenied?.invoke()
        }
    }
}

// Helper function to request permissions; title, confirm text, settings button and denied message
// default to the app's general ones
fun requestPermissions(
    applicationContext: Context,
    onSuccess: (() -> Unit)? = null,
    onPermissionDenied: (() -> Unit)? = null,
    titleResId: Int = ReceivedPart.defaultTitleId,
    layoutResId: Int = com.gun0912.tedpermission.f.a.a,
    settingsButtonResId: Int = ReceivedPart.defaultSettingsButtonId,
    explanationResId: Int,
    deniedMsgResId: Int = ReceivedPart.defaultDeniedMessageId,
    permissions: Array<String>
) {
    // The rationale string may hold HTML markup; an unknown resource id makes getString throw.
    val rationaleMessage = applicationContext.getString(explanationResId)
    // The one-argument fromHtml is deprecated from Android N on, so that form is kept for older
    // versions only.
    val spannedRationale: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(rationaleMessage, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(rationaleMessage)
    }

    // The denied title is fixed to ReceivedPart.dialogTitleId for every request, and the
    // permission array is spread into the builder's vararg.
    com.gun0912.tedpermission.f.b_2()
        .setScreenOrientation(14)
        .setPermissionListener(createListener(onSuccess, onPermissionDenied))
        .setRationaleTitle(titleResId)
        .setRationaleConfirmText(layoutResId)
        .setRationaleMessage(spannedRationale)
        .setGotoSettingButtonText(settingsButtonResId)
        .setDeniedMessage(deniedMsgResId)
        .setDeniedTitle(ReceivedPart.dialogTitleId)
        .setPermissions(*permissions)
        .check()
}

fun isPermissionGranted(context: Context, permission: String): Boolean {
    // Reads the current grant state without showing any prompt.
    return ContextCompat.checkSelfPermission(context, permission) == 0
}

fun hasFineLocationPermission(context: Context): Boolean {
    // Only fine location counts, so a user who granted coarse location alone gets false.
    return isPermissionGranted(context, "android.permission.ACCESS_FINE_LOCATION")
}

fun hasBackgroundLocationPermission(context: Context): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        // Before Android Q, background location permission is not required
        return true
    }
    return isPermissionGranted(context, "android.permission.ACCESS_BACKGROUND_LOCATION")
}
