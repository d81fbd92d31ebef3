package com.jaldelin.applicationservice.domain.part.configuration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rule the parts sync uses to decide which carrier configurations to fetch again. */
@RunWith(RobolectricTestRunner.class)
public class CarrierRulesTest {

    @Test
    public void carrierIsFetchedOnlyWhenItsConfigurationIsNewerThanTheStoredOne() {
        assertTrue(CarrierHelper.isDateAfter("2026-03-02 08:00:00", "2026-03-01 08:00:00"));
        assertFalse(CarrierHelper.isDateAfter("2026-03-01 08:00:00", "2026-03-01 08:00:00"));
        assertFalse(CarrierHelper.isDateAfter("2026-02-28 10:00:00", "2026-03-01 10:00:00"));
        // nothing stored yet (empty timestamp): always fetched; an unreadable own date never is
        assertTrue(CarrierHelper.isDateAfter("2026-03-01", ""));
        assertFalse(CarrierHelper.isDateAfter("not a date", "2026-03-01"));
    }
}
