/*
 * Declares an empty class that holds no state or behaviour.
 */
package com.jaldelin.applicationservice.database.repository.appinfo;

public class AppInfoPlaceholder {
}
