/*
 * Declares suspend lookups that return header maps from names to value lists, either all headers
 * or those for a given name.
 */
package com.jaldelin.applicationservice.database.repository.changelog;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.Map;

public interface HeaderProvider {

    Object getHeaders(Continuation<? super Map<String, ? extends List<String>>> continuation);

    Object getHeadersByName(String name, Continuation<? super Map<String, ? extends List<String>>> continuation);
}
