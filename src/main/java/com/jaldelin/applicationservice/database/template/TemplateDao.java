/*
 * Adds lookup and counting by template Id to the generic Dao operations.
 */
package com.jaldelin.applicationservice.database.template;

public interface TemplateDao extends com.jaldelin.applicationservice.database.mapping.Dao<TemplateDb> {
    TemplateDb findById(String id);

    int count(String id);
}
