/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.jaldelin.applicationservice.database.repository;

public class StorageHolder {
}
