/*
 * Converts a list of strings to a JSON array string and back with a default Gson instance.
 * deserializeStrings takes its target type from the nested TypeToken subclass, removes the
 * wildcard, parses, and casts. Both methods throw on a null argument, and parsing an empty string
 * fails the non-null check on the result.
 */
package com.jaldelin.applicationservice.database.converters;

import com.github.salomonbrys.kotson.GsonBuilderKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public final class StringListConverter {
	/**
	 * A plain Gson with no builder options; unlike the other converters, it does not turn on
	 * serializeNulls.
	 */
	private final Gson gson = new Gson();


	public final String serializeStrings( final List<String> list ) {
		Intrinsics.checkNotNullParameter( list, "list" );
		String s = gson.toJson( (Object) list );
		Intrinsics.checkNotNullExpressionValue( s, "gson.toJson(list)" );
		return s;
	}

	@SuppressWarnings( "unchecked" )
	public final List<String> deserializeStrings( final String textValue ) {
		Intrinsics.checkNotNullParameter( textValue, "textValue" );
		Gson gson = this.gson;
		Type tokenType = new StringListType().getType();
		Intrinsics.checkExpressionValueIsNotNull( tokenType, "object : TypeToken<T>() {} .type" );
		Type type;
		// The wildcard in List<? extends String> goes down the same branch logic as in the other
		// converters, so Gson receives a type it can build a concrete list for.
		if ( tokenType instanceof ParameterizedType && GsonBuilderKt.isWildcard( (ParameterizedType) tokenType ) ) {
			type = ( (ParameterizedType) tokenType ).getRawType();
			Intrinsics.checkExpressionValueIsNotNull( type, "type.rawType" );
		} else {
			type = GsonBuilderKt.removeTypeWildcards( tokenType );
		}
		Object result = gson.fromJson( textValue, type );

		Intrinsics.checkNotNullExpressionValue( result, "gson.fromJson(textValue,…ypeToken<List<String>>())" );
		return (List<String>) result;
	}


	/**
	 * Subclassing TypeToken captures List<? extends String> at runtime.
	 */
	public static final class StringListType extends TypeToken<List<? extends String>> {
		StringListType() {
		}
	}

}
