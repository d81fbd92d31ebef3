package com.jaldelin.applicationservice.sync;

import com.github.salomonbrys.kotson.a;
import com.github.salomonbrys.kotson.e_2;
import com.google.gson.JsonObject;

import app.part.model.CarrierReportInfo;
import app.core.main.model.part.Part;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import kotlin.Pair;

public final class PartsApplicationServiceKt {
   /**
    * Stores the carrier id and the carrier field values as JSON in the part's tracking reference.
    */
   private static final void sendPartsRequest(Part part, CarrierReportInfo info) {
      JsonObject json = new JsonObject();
      Iterable entries = info.getCarrierFieldValues().entrySet();
      Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));

      for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
         // Keys must be Numbers and become decimal strings, e.g. key 7 becomes "7". A key that is
         // not a Number throws ClassCastException.
         collection.add(new Pair<>(String.valueOf(((Number) entry.getKey()).longValue()), entry.getValue()));
      }

      JsonObject parameters = a.b(collection);
      e_2.a(json, "carrier_id", info.getCarrierId());
      e_2.a(json, "parameters", parameters);
      part.setTrackingRef(json);
   }

   public static final void sendParts(Part part, CarrierReportInfo info) {
      sendPartsRequest(part, info);
   }
}
