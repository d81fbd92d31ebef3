/*
 * Builds the list of device, app and signed-in engineer details shown as system info, and
 * publishes it through LiveData. The constructor reads the session, package info, locale, time
 * zone and Build fields once into a default list and posts it, keeping the three engineer rows in
 * fields as well. A callback registered with the session manager rewrites those engineer rows,
 * both in the published list and in the fields, then posts a fresh list so observers see the new
 * values. getItems falls back to the default list while no value has been delivered yet.
 */
package app.deviceinfo;

import android.content.Context;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jaldelin.fieldserviceapp.R;
import app.auth.SessionManager;
import app.core.util.DeviceInfoKt;
import app.core.util.locale.LocaleInfo;

import com.google.android.gms.common.util.DeviceProperties;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SystemInfoProvider {
    private final Context context;
    /**
     * postValue hands the value to the main thread later, so getValue can be null for a while
     * after construction.
     */
    private final MutableLiveData<List<SystemInfoItem>> itemsState = new MutableLiveData<>();
    private final SessionManager authenticationService;
    /**
     * These three objects are also entries of defaultItems, so setting their value changes the
     * default list too.
     */
    private final SystemInfoItem engineerNameItem;
    private final SystemInfoItem engineerEmailItem;
    private final SystemInfoItem engineerIdItem;
    private final List<SystemInfoItem> defaultItems;

    /**
     * Returns the delivered list if there is one, else defaultItems; both hold the same engineer
     * objects, so their values agree either way.
     */
    public final List<SystemInfoItem> getItems() {
        List<SystemInfoItem> items = this.itemsState.getValue();
        return items != null ? items : this.defaultItems;
    }

    public final LiveData<List<SystemInfoItem>> getItemsLiveData() {
        return this.itemsState;
    }

    /**
     * Resolves an item's description id against the provider's context.
     */
    public final String getResourceString(int resDescription) {
        String string = this.context.getString(resDescription);
        return string;
    }

    // Refreshes the engineer items, both in the published list and in the fields
    private final Function0<Unit> createSyncCallback() {
        // Does nothing unless the session reports online. For name, email and id in turn, it finds
        // the first row of that type in the delivered list and updates it, then updates the
        // matching field. If nothing has been delivered yet, only the fields change, which still
        // reaches defaultItems.
        return new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (authenticationService.isOnline()) {
                    Iterable<SystemInfoItem> items = itemsState.getValue();
                    SystemInfoItem nameItem;
                    if (items != null) {
                        Iterator<SystemInfoItem> iterator = items.iterator();

                        while (true) {
                            if (!iterator.hasNext()) {
                                nameItem = null;
                                break;
                            }

                            SystemInfoItem item = iterator.next();
                            if (item.getType() == SystemInfoType.EngineerName) {
                                nameItem = item;
                                break;
                            }
                        }
                    } else {
                        nameItem = null;
                    }

                    // Given and family name are joined by a space; a null part shows up as the
                    // text "null" through string concatenation.
                    String engineerName = authenticationService.getGivenName() + ' ' + authenticationService.getFamilyName();
                    if (nameItem != null) {
                        nameItem.setValue(engineerName);
                    }

                    engineerNameItem.setValue(engineerName);
                    items = itemsState.getValue();
                    SystemInfoItem emailItem;
                    if (items != null) {
                        Iterator<SystemInfoItem> iterator = items.iterator();

                        while (true) {
                            if (!iterator.hasNext()) {
                                emailItem = null;
                                break;
                            }

                            SystemInfoItem item = iterator.next();
                            if (item.getType() == SystemInfoType.EngineerEmail) {
                                emailItem = item;
                                break;
                            }
                        }
                    } else {
                        emailItem = null;
                    }

                    // String.valueOf turns a null email into "null", the same text the constructor
                    // stores.
                    String engineerEmail = String.valueOf(authenticationService.getEmail());
                    if (emailItem != null) {
                        emailItem.setValue(engineerEmail);
                    }

                    engineerEmailItem.setValue(engineerEmail);
                    items = itemsState.getValue();
                    SystemInfoItem idItem;
                    if (items != null) {
                        Iterator<SystemInfoItem> iterator = items.iterator();

                        while (true) {
                            if (!iterator.hasNext()) {
                                idItem = null;
                                break;
                            }

                            SystemInfoItem item = iterator.next();
                            if (item.getType() == SystemInfoType.EngineerId) {
                                idItem = item;
                                break;
                            }
                        }
                    } else {
                        idItem = null;
                    }

                    if (idItem != null) {
                        idItem.setValue(authenticationService.getEngineerId());
                    }

                    engineerIdItem.setValue(authenticationService.getEngineerId());
                    // Posts a new list object holding the same, already changed items, so
                    // observers receive an instance different from the one they hold; nothing is
                    // posted if no list has been delivered yet.
                    List<SystemInfoItem> current = itemsState.getValue();
                    if (current != null) {
                        itemsState.postValue(new ArrayList<>(current));
                    }
                }

                return Unit.INSTANCE;
            }
        };
    }

    public SystemInfoProvider(Context context, SessionManager authenticationService, LocaleInfo localeService) {
        try {
            this.context = context;
            this.authenticationService = authenticationService;

            authenticationService.registerCallback(createSyncCallback());

            String deviceFamily;
            // Play services' DeviceProperties.isTablet picks between the tablet and handset
            // labels.
            if (DeviceProperties.isTablet(context.getResources())) {
                deviceFamily = context.getString(R.string.lbl_tablet);
            } else {
                deviceFamily = context.getString(R.string.lbl_handset);
            }

            String os = context.getString(R.string.lbl_android);
            String androidId = DeviceInfoKt.getAndroidId(context);

            engineerNameItem = new SystemInfoItem(
                    SystemInfoType.EngineerName,
                    R.string.lbl_engineer_name,
                    authenticationService.getGivenName() + ' ' + authenticationService.getFamilyName());

            engineerEmailItem = new SystemInfoItem(
                    SystemInfoType.EngineerEmail,
                    R.string.lbl_engineer_email,
                    String.valueOf(authenticationService.getEmail()));

            engineerIdItem = new SystemInfoItem(
                    SystemInfoType.EngineerId,
                    R.string.lbl_engineer_id,
                    authenticationService.getEngineerId());

            // Fifteen rows in display order, with engineer id, name and email first, and those
            // three are the field objects themselves. getPackageInfo can throw the checked
            // NameNotFoundException, and first() throws on an empty SUPPORTED_ABIS; otherwise it
            // takes the first listed ABI.
            defaultItems = CollectionsKt.mutableListOf(
                    engineerIdItem,
                    engineerNameItem,
                    engineerEmailItem,
                    new SystemInfoItem(SystemInfoType.AppVersion,
                            R.string.lbl_app_version,
                            context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName + " (release)"),
                    new SystemInfoItem(SystemInfoType.CurrentCulture,
                            R.string.lbl_current_culture,
                            localeService.getDisplayLanguage2() + " (" + localeService.getDisplayCountry2() + ')'),
                    new SystemInfoItem(SystemInfoType.CurrentTimeZone,
                            R.string.lbl_current_time_zone,
                            TimeZone.getDefault().getID()),
                    new SystemInfoItem(SystemInfoType.DeviceFamily,
                            R.string.lbl_device_family,
                            deviceFamily),
                    new SystemInfoItem(SystemInfoType.DeviceFamilyVersion,
                            R.string.lbl_device_family_version,
                            String.valueOf(Build.VERSION.SDK_INT)),
                    new SystemInfoItem(SystemInfoType.DeviceManufacturer,
                            R.string.lbl_device_manufacturer,
                            Build.MANUFACTURER),
                    new SystemInfoItem(SystemInfoType.DeviceProductModel,
                            R.string.lbl_device_product_model, Build.MODEL),
                    new SystemInfoItem(SystemInfoType.OperatingSystem,
                            R.string.lbl_operating_system, os),
                    new SystemInfoItem(SystemInfoType.FirmwareVersion,
                            R.string.lbl_firmware_version, Build.VERSION.RELEASE),
                    new SystemInfoItem(SystemInfoType.HardwareVersion, R.string.lbl_hardware_version, "n/a"),
                    new SystemInfoItem(SystemInfoType.DeviceId, R.string.lbl_device_id, androidId),
                    new SystemInfoItem(SystemInfoType.Architecture, R.string.lbl_architecture,
                            ArraysKt.first(Build.SUPPORTED_ABIS)));

            // Posts defaultItems itself rather than a copy, so the first delivered value is the
            // same object until the callback posts a copy.
            this.itemsState.postValue(this.defaultItems);
        } catch (Throwable thrown) {
            // Any failure, including the checked package lookup error, propagates unwrapped
            // through rethrow, and no provider is created.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Same erased-cast rethrow as in DateUtilsKt: the throwable leaves as it is, and the
        // return type only serves throw rethrow(...).
        throw (T) thrown;
    }
}
