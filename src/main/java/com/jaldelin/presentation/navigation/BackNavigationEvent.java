/*
 * Empty event; posting it makes a started BaseActivity run its back handling.
 */
package com.jaldelin.presentation.navigation;

public final class BackNavigationEvent {
}
