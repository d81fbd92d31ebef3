/*
 * Turns a list of Translation objects into nullable JSON text and back, with a Gson that writes
 * null fields. An empty list is stored as null rather than as "[]", and a null value is read back
 * as an empty list. So an empty list survives a round trip: [] → null → empty list. Only a
 * non-null JSON string is parsed, using the list type captured by the nested TypeToken subclass.
 */
package com.jaldelin.applicationservice.database.converters;

import com.github.salomonbrys.kotson.GsonBuilderKt;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jaldelin.applicationservice.domain.reporting.Translation;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public final class TranslationListConverter {
	private final Gson gson;

	public TranslationListConverter() {
		Gson gson = new GsonBuilder().serializeNulls().create();
		Intrinsics.checkNotNullExpressionValue( gson, "GsonBuilder().serializeNulls().create()" );
		this.gson = gson;
	}

	public final String serializeTranslations( final List<Translation> translationsList ) {
		Intrinsics.checkNotNullParameter( translationsList, "translationsList" );
		// Returns null for an empty list, so an empty list is never written as JSON text; a null
		// list still throws from the check above.
		return translationsList.isEmpty() ? (String) null : gson.toJson( translationsList );
	}

	@SuppressWarnings( "unchecked" )
	public final List<Translation> deserializeTranslations( final String json ) {
		List<Translation> translations;
		// A null value, which is what serializeTranslations produces for an empty list, becomes an
		// immutable empty list without calling Gson.
		if ( json == null ) {
			translations = CollectionsKt.emptyList();
		} else {
			Gson gson = this.gson;
			Type tokenType = new TranslationListType().getType();
			Intrinsics.checkExpressionValueIsNotNull( tokenType, "object : TypeToken<T>() {} .type" );
			Type type;
			if ( tokenType instanceof ParameterizedType && GsonBuilderKt.isWildcard( (ParameterizedType) tokenType ) ) {
				type = ( (ParameterizedType) tokenType ).getRawType();
				Intrinsics.checkExpressionValueIsNotNull( type, "type.rawType" );
			} else {
				type = GsonBuilderKt.removeTypeWildcards( tokenType );
			}
			// A non-null but empty string makes Gson return null, and the check below then throws.
			Object result = gson.fromJson( json, type );
			Intrinsics.checkNotNullExpressionValue( result, "gson.fromJson<List<Trans…<List<Translation>>()\n\t\t)" );
			translations = (List<Translation>) result;
		}
		return translations;
	}


	/**
	 * Keeps List<? extends Translation> available at runtime for the type lookup in
	 * deserializeTranslations.
	 */
	public static final class TranslationListType extends TypeToken<List<? extends Translation>> {
		TranslationListType() {
		}
	}
}
