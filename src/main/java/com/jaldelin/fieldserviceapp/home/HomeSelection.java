/*
 * A concrete, otherwise empty form of the observable selected index, for code that needs an
 * instance.
 */
package com.jaldelin.fieldserviceapp.home;

public final class HomeSelection extends BaseHomeSelection {}
