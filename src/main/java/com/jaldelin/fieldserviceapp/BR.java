package com.jaldelin.fieldserviceapp;

/**
 * Variable ids of the app's layouts. The bindings and screens pass the numeric ids themselves;
 * only _all is named in the code.
 */
public class BR {
  public static final int _all = 0;
}
