package app.http.holder;

import com.jaldelin.applicationservice.http.api.LogApi;

/**
 * Provides access to the log API and switches the environment the APIs are bound to.
 */
public interface ApiHolder {

  /**
   * In CompositeApiHolder, cached APIs are dropped only when the selection actually changes.
   */
  void switchEnvironment(final String environmentName);

  LogApi getLogApi();

}
