/*
 * Builds a Gson with the app's custom adapters registered: a Calendar adapter, deserializers for
 * van stock responses and data provider items, and three more for report groups, rows and
 * elements. serializeNulls makes null fields appear as JSON null instead of being dropped. Each
 * call returns a new Gson instance, which the FSA and Keycloak holders use for their Retrofit
 * converters.
 */
package app.http.holder;

import com.jaldelin.applicationservice.http.responses.vanstock.VanStockResponse;
import app.ticket.dataprovider.DataProviderItem;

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

import java.util.Calendar;

public final class GsonFactory {

  /**
   * registerTypeAdapter binds each adapter to exactly the class given, so subclasses of those
   * types are not covered by it.
   */
  public static Gson createGson() {
    return new GsonBuilder()
        .serializeNulls()
        .registerTypeAdapter(Calendar.class, new CalendarTypeAdapter())
        .registerTypeAdapter(VanStockResponse.class, new VanStockResponseDeserializer())
        .registerTypeAdapter(DataProviderItem.class, new DataProviderItemDeserializer())
        .registerTypeAdapter(ReportGroup.class, new GroupGsonDeserializer())
        .registerTypeAdapter(ReportRow.class, new RowGsonDeserializer())
        .registerTypeAdapter(ReportElement.class, new ElementGsonDeserializer())
        .create();
  }

}
