/*
 * Orders CarrierFieldData objects by their position through Kotlin's compareValues; any other
 * argument type fails the cast with a ClassCastException.
 */
package com.jaldelin.fieldserviceapp.home.parts;

import com.jaldelin.applicationservice.domain.part.configuration.CarrierFieldData;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class CarrierFieldOrderComparator<T> implements Comparator {

  @Override
  public final int compare(Object t, Object t2) {
    // compareValues treats null as smaller than any value, so if a position can be null, that
    // field sorts first.
    return ComparisonsKt.compareValues(((CarrierFieldData) t).getPosition(), ((CarrierFieldData) t2).getPosition());
  }
}
