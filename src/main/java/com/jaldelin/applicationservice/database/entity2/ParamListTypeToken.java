/*
 * Captures List<? extends BindingDescriptor> for Gson; TicketDbMapper reads the outputDescriptors
 * column as extra bindings.
 */
package com.jaldelin.applicationservice.database.entity2;

import app.ticket.BindingDescriptor;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ParamListTypeToken extends TypeToken<List<? extends BindingDescriptor>> {
    ParamListTypeToken() {}
}
