/*
 * Builds DataProviderItem objects from JSON objects that hold a displayText and a value field.
 * deserialize reads the text and hands the value element to deserializeValue, then returns null
 * instead of an item whenever that value resolves to null. Numbers become the smallest fitting
 * whole type, while other primitives and nested structures are left to the Gson context.
 */
package com.jaldelin.applicationservice.http.gson;

import com.github.salomonbrys.kotson.ElementKt;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import app.ticket.dataprovider.DataProviderItem;

import kotlin.text.StringsKt;

import java.lang.reflect.Type;

public final class DataProviderItemDeserializer implements JsonDeserializer<DataProviderItem> {

	private Object deserializeValue(JsonElement jsonElement, JsonDeserializationContext context) {
		if (jsonElement.isJsonNull()) return null;

		if (jsonElement.isJsonPrimitive()) {
			final JsonPrimitive value = jsonElement.getAsJsonPrimitive();

			// Numbers are read from their text as a double, so 3 becomes Integer 3, 3000000000
			// becomes Long and 2.5 stays Double 2.5.
			if (value.isNumber()) {
				final Double number = StringsKt.toDoubleOrNull(ElementKt.getString(value));

				if(number == null){
					return null;
				}

				// Whole numbers are returned as Integer, or as Long beyond the int range; all others as Double
				return Math.floor(number) != number ? number
						: number >= Integer.MIN_VALUE && number <= Integer.MAX_VALUE ? (Object) number.intValue() : (Object) number.longValue();

			} else {
				// The value is resolved as plain Object, so strings and booleans get Gson's
				// generic conversion.
				return context.deserialize(jsonElement, new  PrimitiveValueTypeToken().getType());
			}
		}else {
			return context.deserialize(jsonElement, new  JsonValueTypeToken().getType());
		}
	}

	@Override
	public DataProviderItem deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
		final DataProviderItem dataProviderItem;

		if (json == null) {
			return null;
		}

		if(context == null){
			return null;
		}

		final String displayText = ElementKt.getNullString(ElementKt.get(json, "displayText"));
		final Object value = deserializeValue(ElementKt.get(json, "value"), context);

		if(value == null){
			return null;
		}

		// A missing or null displayText still yields an item, labelled with a fixed placeholder.
		dataProviderItem = new DataProviderItem(displayText != null ? displayText : "DISPLAY TEXT IS MISSING", value);

		return dataProviderItem;
	}
}
