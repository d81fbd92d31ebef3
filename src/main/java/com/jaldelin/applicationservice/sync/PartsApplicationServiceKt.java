/*
 * Writes carrier report details into a part's tracking reference as JSON. The object holds
 * carrier_id and a parameters object whose keys are the carrier field ids as decimal strings.
 * sendParts simply forwards to sendPartsRequest. The part is changed in place, and no request is
 * made here.
 */
package com.jaldelin.applicationservice.sync;

import com.github.salomonbrys.kotson.BuilderKt;
import com.github.salomonbrys.kotson.MutableKt;
import com.google.gson.JsonObject;

import app.part.model.CarrierReportInfo;
import app.part.model.Part2;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import kotlin.Pair;

public final class PartsApplicationServiceKt {
   private static final void sendPartsRequest(Part2 part, CarrierReportInfo info) {
      JsonObject json = new JsonObject();
      Iterable entries = info.getCarrierFieldValues().entrySet();
      Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));

      for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
         // Keys must be Number instances; a key of 7 with value "ABC" becomes the entry "7": "ABC"
         // in parameters.
         collection.add(new Pair<>(String.valueOf(((Number) entry.getKey()).longValue()), entry.getValue()));
      }

      JsonObject parameters = BuilderKt.jsonObject(collection);
      MutableKt.set(json, "carrier_id", info.getCarrierId());
      MutableKt.set(json, "parameters", parameters);
      part.setTrackingRef(json);
   }

   public static final void sendParts(Part2 part, CarrierReportInfo info) {
      sendPartsRequest(part, info);
   }
}
