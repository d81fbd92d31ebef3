/*
 * Supplies app-wide singletons to the Dagger graph: one Gson configured with custom adapters, a
 * FileUtils and a NetworkStatus built on the Android Context, and no-argument LocaleInfo and
 * DeviceInfoProvider implementations. All five methods are static, so factories such as
 * GsonProviderFactory call them without a module instance. @Singleton makes the component share
 * one result per type. NetworkStatus is the one binding here that reaches into another module,
 * since it needs the LogApplicationService built in ServiceModule2.
 */
package app.di.providers;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jaldelin.applicationservice.domain.reporting.ElementGsonDeserializer;
import com.jaldelin.applicationservice.domain.reporting.GroupGsonDeserializer;
import com.jaldelin.applicationservice.domain.reporting.ReportGroup;
import com.jaldelin.applicationservice.domain.reporting.ReportRow;
import com.jaldelin.applicationservice.domain.reporting.RowGsonDeserializer;
import com.jaldelin.applicationservice.domain.reporting.calculation.ReportElement;
import com.jaldelin.applicationservice.http.gson.CalendarTypeAdapter;
import com.jaldelin.applicationservice.http.gson.DataProviderItemDeserializer;
import com.jaldelin.applicationservice.http.gson.VanStockResponseDeserializer;
import com.jaldelin.applicationservice.sync.LogApplicationService;

import app.device.DeviceInfoProvider;
import app.device.SystemDeviceInfo;
import app.core.util.locale.DefaultLocaleInfo;
import app.core.util.locale.LocaleInfo;
import app.network.NetworkStatus;
import app.network.NetworkStatusImpl;
import app.files.FileUtils;
import com.jaldelin.applicationservice.http.responses.vanstock.VanStockResponse;
import app.ticket.dataprovider.DataProviderItem;

import dagger.Module;
import dagger.Provides;

import java.util.Calendar;

import javax.inject.Singleton;

@Module
public class AppModule2 {
    @Provides
    @Singleton
    static Gson provideGson() {
        // serializeNulls makes null fields appear as JSON null instead of being dropped. Each
        // registerTypeAdapter call binds a custom adapter to one exact declared type, so these six
        // types bypass Gson's reflective field mapping; this includes the report hierarchy of
        // ReportGroup, ReportRow and ReportElement. Any other type is still mapped field by field.
        return new GsonBuilder()
                .serializeNulls().registerTypeAdapter(Calendar.class, new CalendarTypeAdapter())
                .registerTypeAdapter(VanStockResponse.class, new VanStockResponseDeserializer())
                .registerTypeAdapter(DataProviderItem.class, new DataProviderItemDeserializer())
                .registerTypeAdapter(ReportGroup.class, new GroupGsonDeserializer())
                .registerTypeAdapter(ReportRow.class, new RowGsonDeserializer())
                .registerTypeAdapter(ReportElement.class, new ElementGsonDeserializer()).create();

    }

    @Provides
    @Singleton
    static FileUtils provideSettings(Context context) { return new FileUtils(context); }

    @Provides
    @Singleton
    static LocaleInfo provideCacheStore() { return new DefaultLocaleInfo(); }

    @Provides
    @Singleton
    static NetworkStatus provideNetworkMonitor(Context context, LogApplicationService logApplicationService) {
        // The connectivity service is looked up by its Context constant and cast.
        // NetworkStatusImpl receives this manager together with the shared log service, so
        // resolving NetworkStatus also builds the whole logging chain.
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return new NetworkStatusImpl(connMgr,logApplicationService);
    }

    @Provides
    @Singleton
    static DeviceInfoProvider provideVersionStore() {
        return new SystemDeviceInfo();
    }
}
