/*
 * Project template row access: inherited writes, lookup of one project's row, and bulk delete by
 * project id.
 */
package com.jaldelin.applicationservice.database.projecttemplate;

import java.util.List;

public interface ProjectJsonTemplateDao extends com.jaldelin.applicationservice.database.mapping.Dao<JsonTemplateEntity> {

  public abstract JsonTemplateEntity findByProject(String projectID);

  void deleteByProjects(List<String> projectIds);
}
