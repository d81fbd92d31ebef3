/*
 * Converts a map into PartParameters objects, one per entry with its key and value, in the map's
 * own iteration order. An empty map gives an empty list.
 */
package com.jaldelin.applicationservice.http.outbound.part;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PartParametersKt {

	public static final List<PartParameters> toPartParameters(final Map<Long, String> map){
		final List<PartParameters> res = new ArrayList<>(map.size());

		for(Map.Entry<Long, String> entry : map.entrySet()){
			res.add(new PartParameters(entry.getKey(), entry.getValue()));
		}

		return res;
	}

}
