/*
 * Stores a list of CarrierFieldData as one JSON string and rebuilds the list from that string,
 * using a single Gson instance that writes null fields. serializeFields hands the list straight to
 * Gson. deserializeFields gets the full generic list type from the nested TypeToken subclass,
 * strips its wildcards, parses, and casts the result. Both methods reject a null argument, and
 * deserializeFields also fails if Gson's result is null.
 */
package com.jaldelin.applicationservice.database.converters;

import com.github.salomonbrys.kotson.GsonBuilderKt;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jaldelin.applicationservice.domain.part.configuration.CarrierFieldData;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public final class CarrierFieldConverter {
	private final Gson gson;

	public CarrierFieldConverter() {
		// With serializeNulls, a null field comes out as an explicit JSON null instead of being
		// left out, so every stored element lists all its fields.
		Gson gson = new GsonBuilder().serializeNulls().create();
		Intrinsics.checkNotNullExpressionValue( gson, "GsonBuilder().serializeNulls().create()" );
		this.gson = gson;
	}

	public final String serializeFields( final List<CarrierFieldData> fields ) {
		Intrinsics.checkNotNullParameter( fields, "fields" );
		// The Object cast selects the toJson(Object) overload, which serializes using the list's
		// runtime class.
		String s = gson.toJson( (Object) fields );
		Intrinsics.checkNotNullExpressionValue( s, "gson.toJson(fields)" );
		return s;
	}

	@SuppressWarnings( "unchecked" )
	public final List<CarrierFieldData> deserializeFields( final String databaseValue ) {
		Intrinsics.checkNotNullParameter( databaseValue, "databaseValue" );
		Gson gson = this.gson;
		// Reading the type from an anonymous-style subclass keeps the element type
		// CarrierFieldData, so Gson builds CarrierFieldData objects rather than generic maps.
		Type tokenType = new CarrierFieldListType().getType();
		Intrinsics.checkExpressionValueIsNotNull( tokenType, "object : TypeToken<T>() {} .type" );

		// Wildcard-only parameterized types resolve to their raw type, others get their wildcards removed
		Type type;
		if ( tokenType instanceof ParameterizedType && GsonBuilderKt.isWildcard( (ParameterizedType) tokenType ) ) {
			type = ( (ParameterizedType) tokenType ).getRawType();
			Intrinsics.checkExpressionValueIsNotNull( type, "type.rawType" );
		} else {
			type = GsonBuilderKt.removeTypeWildcards( tokenType );
		}
		// Gson returns null for an empty string, and the check below then throws instead of
		// returning null.
		Object result = gson.fromJson( databaseValue, type );

		Intrinsics.checkNotNullExpressionValue( result, "gson.fromJson(\n         …erFieldData>>()\n        )" );
		return (List<CarrierFieldData>) result;
	}

	/**
	 * The generic argument is kept in this subclass's superclass signature, which is where
	 * TypeToken reads it at runtime; the constructor is package-private.
	 */
	public static final class CarrierFieldListType extends TypeToken<List<? extends CarrierFieldData>> {
		CarrierFieldListType() {
		}
	}
}
