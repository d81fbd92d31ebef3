/*
 * Captures the Category type for Gson; only code in this package can create it.
 */
package com.jaldelin.applicationservice.database.billing.exception.constant;

import com.google.gson.reflect.TypeToken;
import com.jaldelin.applicationservice.database.rawjson.ticket.Category;

public final class CategoryTypeToken extends TypeToken<Category> {
  CategoryTypeToken() {
  }
}
