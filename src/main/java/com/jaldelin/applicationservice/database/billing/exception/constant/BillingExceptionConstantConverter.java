/*
 * Maps Constant models to rows of the Constants table and back, storing the Category as a JSON
 * string made by the shared Gson. toEntity replaces a null id or value with 0 and null texts with
 * MiscUtilsKt's empty value. toModel parses the category through CategoryTypeToken and fills the
 * remaining Constant arguments with fixed values. The list methods delegate to EntityMapper's
 * defaults, which call the single-item methods.
 */
package com.jaldelin.applicationservice.database.billing.exception.constant;

import com.google.gson.Gson;
import com.jaldelin.applicationservice.database.mapping.EntityMapper;
import com.jaldelin.applicationservice.database.rawjson.ticket.Category;
import com.jaldelin.applicationservice.database.rawjson.ticket.Constant;

import app.core.util.MiscUtilsKt;

import kotlin.jvm.internal.StringCompanionObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public final class BillingExceptionConstantConverter implements
    EntityMapper<BillingExceptionConstantEntity, Constant> {
  private final Gson gson;

  public BillingExceptionConstantConverter(Gson gson) {
    this.gson = gson;
  }

  @Override
  public List<BillingExceptionConstantEntity> toEntities(Constant... sources) {
    return EntityMapper.EntityMapperDefaults.toEntities(this, sources);
  }

  @Override
  public BillingExceptionConstantEntity toEntity(Constant source) {
    String categoryJson = this.gson.toJson(source.getCategory());
    Long id = source.getId();
    // A null id becomes 0, so a Constant with no id comes back from toModel with id 0, not null.
    long idValue = id == null ? 0L : id.longValue();
    Integer value = source.getValue();
    // Value is mapped the same way: a null value is stored, and later read back, as 0.
    int intValue = value == null ? 0 : value.intValue();
    String displayText = source.getDisplayText();
    String displayTextValue = displayText == null ? MiscUtilsKt.empty(StringCompanionObject.INSTANCE) : displayText;
    String enumeration = source.getEnumeration();
    String enumerationValue = enumeration == null ? MiscUtilsKt.empty(StringCompanionObject.INSTANCE) : enumeration;
    return new BillingExceptionConstantEntity(idValue, intValue, displayTextValue,
        enumerationValue, categoryJson);
  }

  @Override
  public List<Constant> toModels(BillingExceptionConstantEntity... sources) {
    return EntityMapper.EntityMapperDefaults.toModels(this, sources);
  }

  @Override
  public Constant toModel(BillingExceptionConstantEntity source) {
    Gson gson = this.gson;
    String categoryJson = source.getCategory();
    // As in the exception converter, both paths build the same Constant and differ only in the
    // Type handed to Gson.
    Type type = (new CategoryTypeToken()).getType();
    boolean isParameterized;
    Type rawType;
    if (type instanceof ParameterizedType) {
      isParameterized = true;
    } else {
      isParameterized = false;
    }

    // Parameterized tokens that pass the kotson check deserialize to their raw type
    if (isParameterized) {
      ParameterizedType parameterizedType = (ParameterizedType) type;
      if (com.github.salomonbrys.kotson.GsonBuilderKt.isWildcard(parameterizedType)) {
        rawType = parameterizedType.getRawType();
        Object category = gson.fromJson(categoryJson, rawType);
        // The parameters not taken from the row get their default values
        return new Constant(source.getDisplayText(), null, false, Long.valueOf(source.getId()),
            source.getEnumeration(), (Category) category, Integer.valueOf(source.getValue()),
            "", 0);
      }
    }

    // Gson returns a null Category when the stored category string is null or empty.
    rawType = com.github.salomonbrys.kotson.GsonBuilderKt.removeTypeWildcards(type);
    Object category = gson.fromJson(categoryJson, rawType);
    // Only display text, id, enumeration, category and value come from the row. The second, third,
    // eighth and ninth arguments are always null, false, "" and 0.
    return new Constant(source.getDisplayText(), null, false, Long.valueOf(source.getId()),
        source.getEnumeration(), (Category) category, Integer.valueOf(source.getValue()),
        "", 0);
  }
}
