package com.jaldelin.applicationservice.database.repository.changelog;

import f.w.d_2;

import java.util.List;
import java.util.Map;

public interface HeaderProvider {

    /**
     * Each header name maps to a list, because one name can carry several values.
     */
    Object getHeaders(d_2<? super Map<String, ? extends List<String>>> continuation);

    Object getHeadersByName(String name, d_2<? super Map<String, ? extends List<String>>> continuation);
}
