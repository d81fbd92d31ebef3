/*
 * One dated bucket of part view models whose count text shows how many of them are not urgent.
 */
package com.jaldelin.fieldserviceapp.home.parts;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import com.jaldelin.fieldserviceapp.home.WeekDayData;

public final class UnreturnedPartsReport extends WeekDayData<PartViewModel> {

  public UnreturnedPartsReport(Calendar date, List<PartViewModel> partList) {
    super(date, partList);
  }

  @Override
  public String getCountText() {
    // Counts the entries whose isUrgent is false and returns that count as a string. Example:
    // three parts, one of them urgent, give "2".
    Iterable $this$count$iv = getDataList();
    int count = 0;
    Iterable $this$count$iv2 = (Iterable<? extends Object>) $this$count$iv;

    Collection destination$iv$iv = new ArrayList();
    Iterator iterator2 = $this$count$iv2.iterator();

    while (iterator2.hasNext()) {
      Object obj = iterator2.next();
      if (!((PartViewModel) obj).isUrgent()) {
        destination$iv$iv.add(obj);
      }
    }

    count = ((List) destination$iv$iv).size();

    return String.valueOf(count);
  }
}
