package com.jaldelin.fieldserviceapp.home.parts.management;

/**
 * getReceivedTabIndex relies on this declaration order, which gives Received index 1.
 */
public enum PartsTab {
    InDelivery,
    Received,
    SentOut
}
