/*
 * Declares an empty, non-final class with no fields or methods.
 */
package com.jaldelin.applicationservice.database.mapping.location;

public class LocationBase {
}
