/*
 * Builds two lookup tables, indexed by DateUnit ordinal, that turn a unit into a fixed case number
 * from 1 to 8. plus reads the first table and minus reads the second, and both tables hold the
 * same values.
 */
package app.date;

import app.calendar2.DateUnit;

// Maps DateUnit ordinals to the case numbers used by plus and minus.
public final class DateUnitMapping {
   /**
    * Sized from DateUnit.values() so that every ordinal is a valid index. A constant given no
    * entry below keeps 0, which plus and minus send to their throwing default branch.
    */
   public static final int[] $EnumSwitchMapping$0 = new int[DateUnit.values().length];
   public static final int[] $EnumSwitchMapping$1;

   static {
      $EnumSwitchMapping$0[DateUnit.YEARS.ordinal()] = 1;
      $EnumSwitchMapping$0[DateUnit.MONTHS.ordinal()] = 2;
      $EnumSwitchMapping$0[DateUnit.BUSINESS_DAYS.ordinal()] = 3;
      $EnumSwitchMapping$0[DateUnit.DAYS.ordinal()] = 4;
      $EnumSwitchMapping$0[DateUnit.HOURS.ordinal()] = 5;
      $EnumSwitchMapping$0[DateUnit.MINUTES.ordinal()] = 6;
      $EnumSwitchMapping$0[DateUnit.SECONDS.ordinal()] = 7;
      $EnumSwitchMapping$0[DateUnit.MILLISECONDS.ordinal()] = 8;
      $EnumSwitchMapping$1 = new int[DateUnit.values().length];
      $EnumSwitchMapping$1[DateUnit.YEARS.ordinal()] = 1;
      $EnumSwitchMapping$1[DateUnit.MONTHS.ordinal()] = 2;
      $EnumSwitchMapping$1[DateUnit.BUSINESS_DAYS.ordinal()] = 3;
      $EnumSwitchMapping$1[DateUnit.DAYS.ordinal()] = 4;
      $EnumSwitchMapping$1[DateUnit.HOURS.ordinal()] = 5;
      $EnumSwitchMapping$1[DateUnit.MINUTES.ordinal()] = 6;
      $EnumSwitchMapping$1[DateUnit.SECONDS.ordinal()] = 7;
      $EnumSwitchMapping$1[DateUnit.MILLISECONDS.ordinal()] = 8;
   }
}
