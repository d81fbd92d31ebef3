/*
 * Captures the Constant type for Gson; the package-private constructor limits creation to this
 * package.
 */
package com.jaldelin.applicationservice.database.billing.exception;

import com.google.gson.reflect.TypeToken;
import com.jaldelin.applicationservice.database.rawjson.ticket.Constant;

public final class ConstantTypeToken extends TypeToken<Constant> {
  ConstantTypeToken() {
  }
}
