/*
 * Turns a JSON array of stock entries into a VanStockResponse holding a list of Spare objects.
 * Each array element is read as an object, and its fields are pulled out by key as nullable
 * strings. Entries that yield no object are skipped, so one bad entry does not fail the whole
 * response. A null input gives an empty response, while any input that is not an array throws
 * IllegalStateException.
 */
package com.jaldelin.applicationservice.http.gson;

import com.github.salomonbrys.kotson.ElementKt;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.spare.Spare;
import com.jaldelin.applicationservice.http.responses.vanstock.VanStockResponse;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class VanStockResponseDeserializer implements JsonDeserializer<VanStockResponse> {

	@Override
	public VanStockResponse deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
		if (json == null) {
			return new VanStockResponse(CollectionsKt.emptyList());
		} else if (!json.isJsonArray()) {
			throw new IllegalStateException("The current deserializer is no longer active. Expecting Json Array but it was something else " + json.getClass());
		}

		final JsonArray vanStockPartArray = json.getAsJsonArray();

		final List<Spare> spares = new ArrayList<>();

		for (final JsonElement jsonElement : vanStockPartArray) {
			Spare spare = null;

			if (jsonElement == null) {
				continue;
			}

			final JsonObject jsonObject = ElementKt.getNullObj(jsonElement);
			if(jsonObject != null){
				// areEqual is null-safe, so a missing Status gives false, and only the exact text
				// CONFIRMED sets the flag.
				final boolean donated = Intrinsics.areEqual(ElementKt.getNullString(jsonObject.get("Status")),  "CONFIRMED");
				final List<String> vehicleModels;
				// Non-null string entries of MODELS are kept in order, so ["A", null, "B"] gives
				// [A, B]. When no array is found, the list is empty.
				final Iterable<JsonElement> providerItems = ElementKt.getNullArray(jsonObject.get("MODELS"));

				if(providerItems != null){
					vehicleModels = new ArrayList<>();
					for (final JsonElement providerItem : providerItems) {
						final String providerItemStr = ElementKt.getNullString(providerItem);
						if(providerItemStr != null){
							vehicleModels.add(providerItemStr);
						}
					}
				} else {
					vehicleModels = CollectionsKt.emptyList();
				}

				// The first and third arguments are fixed at 0 and true for every parsed entry,
				// and the rest follow the keyed fields in constructor order.
				spare = new Spare(
						0,
						ElementKt.getNullString(jsonObject.get("ARTIKEL")),
						true,
						ElementKt.getNullString(jsonObject.get("Call")),
						donated,
						ElementKt.getNullString(jsonObject.get("BEZEICHNUNG")),
						ElementKt.getNullString(jsonObject.get("EntryIdent")),
						ElementKt.getNullString(jsonObject.get("LagerOrtExt")),
						vehicleModels,
						ElementKt.getNullString(jsonObject.get("Projekt")),
						ElementKt.getNullString(jsonObject.get("TYP")));
			}

			if(spare != null){
				spares.add(spare);
			}
		}

		return new VanStockResponse(spares);
	}
}
