/*
 * Member-less marker that bounds the entity type EntityMapper accepts.
 */
package com.jaldelin.applicationservice.database.mapping;

public interface DbEntity {
}
