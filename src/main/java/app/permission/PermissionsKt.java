package app.permission;

import android.content.Context;
import android.os.Build;
import android.text.Spanned;

import app.ReceivedPart;

import com.gun0912.tedpermission.PermissionListener;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionsKt {
    // Function to request Location permission
    public static final void requestLocation(Context context, Function0<Unit> onPermissionGranted, Function0<Unit> onPermissionDenied) {
        requestPermissions(
            context,
            onPermissionGranted,
            onPermissionDenied,
            ReceivedPart.locationTitleId,
            ReceivedPart.layoutId,
            ReceivedPart.settingsButtonId,
            ReceivedPart.locationRationaleId,
            ReceivedPart.locationDeniedMessageId,
            new String[] { "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION" }
        );
    }

    // Function to request Background Location permission
    public static final void requestBackgroundLocation(Context context, Function0<Unit> onPermissionGranted, Function0<Unit> onPermissionDenied) {
        requestPermissions(
            context,
            onPermissionGranted,
            onPermissionDenied,
            ReceivedPart.backgroundTitleId,
            ReceivedPart.layoutId,
            ReceivedPart.settingsButtonId,
            ReceivedPart.backgroundRationaleId,
            ReceivedPart.locationDeniedMessageId,
            new String[] { "android.permission.ACCESS_BACKGROUND_LOCATION" }
        );
    }

    // Bit 2 or 4 of mask replaces the granted or denied callback with a no-op
    public static void requestBackgroundLocation$default(Context context, Function0 onPermissionGranted, Function0 onPermissionDenied, int mask, Object marker) {
        requestBackgroundLocation(context, (mask & 2) != 0 ? NoOpActionA.INSTANCE : onPermissionGranted,
                (mask & 4) != 0 ? NoOpActionB.INSTANCE : onPermissionDenied);
    }
    
    // Function to request Camera permission
    public static final void requestCamera(Context context, Function0<Unit> onPermissionGranted, Function0<Unit> onPermissionDenied) {
        requestPermissions$default(
            context,
            onPermissionGranted,
            onPermissionDenied,
            0,
            0,
            0,
            ReceivedPart.cameraRationaleId,
            0,
            new String[] { "android.permission.CAMERA" },
            184,
            null
        );
    }
    
    // Function to request Storage permission
    public static final void requestWriteStorage(Context context, Function0<Unit> onPermissionGranted, Function0<Unit> onPermissionDenied) {
        requestPermissions$default(
            context,
            onPermissionGranted,
            onPermissionDenied,
            0,
            0,
            0,
            ReceivedPart.storageRationaleId,
            0,
            new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" },
            184,
            null
        );
    }

    // Bit 2 or 4 of mask drops the granted or denied callback
    public static void requestWriteStorage$default(Context context, Function0 onPermissionGranted, Function0 onPermissionDenied, int mask, Object marker) {
        requestWriteStorage(context, (mask & 2) != 0 ? null : onPermissionGranted, (mask & 4) != 0 ? null : onPermissionDenied);
    }

    // Function to request Calendar permission
    public static final void requestCalendar(Context context, Function0<Unit> onPermissionGranted, Function0<Unit> onPermissionDenied) {
        requestPermissions$default(
            context,
            onPermissionGranted,
            onPermissionDenied,
            0,
            0,
            0,
            ReceivedPart.calendarRationaleId,
            0,
            new String[] { "android.permission.READ_CALENDAR" },
            184,
            null
        );
    }

    // Bit 2 or 4 of mask drops the granted or denied callback
    public static void requestCalendar$default(Context context, Function0 onPermissionGranted, Function0 onPermissionDenied, int mask, Object marker) {
        requestCalendar(context, (mask & 2) != 0 ? null : onPermissionGranted, (mask & 4) != 0 ? null : onPermissionDenied);
    }
    
    // Helper function to create a permission listener
    public static final PermissionListener createListener(Function0<Unit> onPermissionGranted, Function0<Unit> onPermissionDenied) {
        return new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                if (onPermissionGranted != null) {
                    onPermissionGranted.invoke();
                }
            }
            
            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                if (onPermissionDenied != null) {
                    onPermissionDenied.invoke();
                }
            }
        };
    }
    
    // Helper function to request permissions
    public static final void requestPermissions(Context context, Function0<Unit> onPermissionGranted, Function0<Unit> onPermissionDenied, 
                                              int titleResId, int layoutResId, int settingsButtonResId, int rationaleMsgId, int deniedMsgResId, 
                                              String[] permissions) {
        String rationaleMessage = context.getString(rationaleMsgId);
        Spanned spannedRationale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N 
                ? android.text.Html.fromHtml(rationaleMessage, android.text.Html.FROM_HTML_MODE_LEGACY)
                : android.text.Html.fromHtml(rationaleMessage);
                
        new com.gun0912.tedpermission.f.b_2()
                .setScreenOrientation(14)
                .setPermissionListener(createListener(onPermissionGranted, onPermissionDenied))
                .setRationaleTitle(titleResId)
                .setRationaleConfirmText(layoutResId)
                .setRationaleMessage(spannedRationale)
                .setGotoSettingButtonText(settingsButtonResId)
                .setDeniedMessage(deniedMsgResId)
                .setDeniedTitle(ReceivedPart.dialogTitleId)
                .setPermissions(Arrays.copyOf(permissions, permissions.length))
                .check();
    }

    // Bits 2, 4, 8, 0x10, 0x20 and 0x80 of mask replace the matching argument with its default
    public static void requestPermissions$default(Context context, Function0 onPermissionGranted, Function0 onPermissionDenied,
                                              int titleResId, int layoutResId, int settingsButtonResId, int rationaleMsgId, int deniedMsgResId,
                                              String[] permissions, int mask, Object marker) {
        requestPermissions(
            context,
            (mask & 2) != 0 ? null : onPermissionGranted,
            (mask & 4) != 0 ? null : onPermissionDenied,
            (mask & 8) != 0 ? ReceivedPart.defaultTitleId : titleResId,
            (mask & 0x10) != 0 ? com.gun0912.tedpermission.f.a.a : layoutResId,
            (mask & 0x20) != 0 ? ReceivedPart.defaultSettingsButtonId : settingsButtonResId,
            rationaleMsgId,
            (mask & 0x80) != 0 ? ReceivedPart.defaultDeniedMessageId : deniedMsgResId,
            permissions
        );
    }

    public static final boolean isPermissionGranted(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == 0;
    }
    
    public static final boolean hasFineLocationPermission(Context context) {
        return isPermissionGranted(context, "android.permission.ACCESS_FINE_LOCATION");
    }
    
    public static final boolean hasBackgroundLocationPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Before Android Q, background location permission is not required
            return true;
        }
        return isPermissionGranted(context, "android.permission.ACCESS_BACKGROUND_LOCATION");
    }
}
