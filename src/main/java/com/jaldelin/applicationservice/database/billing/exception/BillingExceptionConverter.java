/*
 * Maps billing exceptions between the domain model and the Room row, storing the nested Constant
 * as one JSON string column. toEntity serializes the constant with the shared Gson and copies the
 * id, ticket id and comment. toModel parses that JSON back through a Type taken from
 * ConstantTypeToken. The list methods hand their varargs to EntityMapper's defaults, which call
 * back into the single-item methods.
 */
package com.jaldelin.applicationservice.database.billing.exception;

import com.google.gson.Gson;
import com.jaldelin.applicationservice.database.mapping.EntityMapper;
import com.jaldelin.applicationservice.database.rawjson.ticket.Constant;

import app.ticket.billing.BillingException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public final class BillingExceptionConverter implements
    EntityMapper<BillingExceptionEntity, BillingException> {
  private final Gson gson;

  public BillingExceptionConverter(Gson gson) {
    this.gson = gson;
  }

  @Override
  public List<BillingExceptionEntity> toEntities(BillingException... sources) {
    return EntityMapper.EntityMapperDefaults.toEntities(this, sources);
  }

  @Override
  public BillingExceptionEntity toEntity(BillingException source) {
    // Gson writes a null constant as the text "null", which fromJson later reads back as null.
    String constantJson = this.gson.toJson(source.getConstant());
    return new BillingExceptionEntity(source.getId(), source.getTicketId(), constantJson,
        source.getComment());
  }

  @Override
  public List<BillingException> toModels(BillingExceptionEntity... sources) {
    return EntityMapper.EntityMapperDefaults.toModels(this, sources);
  }

  @Override
  public BillingException toModel(BillingExceptionEntity source) {
    Gson gson = this.gson;
    String constantJson = source.getConstant();
    // Both branches below build the same model and differ only in which Type Gson is given: the
    // raw type of a parameterized token that passes the kotson wildcard check, or the type after
    // kotson strips its wildcards.
    Type type = (new ConstantTypeToken()).getType();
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
        Object constant = gson.fromJson(constantJson, rawType);
        BillingException model = new BillingException(source.getId(), source.getTicketId(),
            (Constant) constant, source.getComment());
        return model;
      }
    }

    // Tokens that are not parameterized, or that fail the wildcard check, reach this path.
    rawType = com.github.salomonbrys.kotson.GsonBuilderKt.removeTypeWildcards(type);
    Object constant = gson.fromJson(constantJson, rawType);
    BillingException model = new BillingException(source.getId(), source.getTicketId(),
        (Constant) constant, source.getComment());
    return model;
  }
}
