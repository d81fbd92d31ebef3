/*
 * Captures List<? extends BindingDescriptor> for Gson; TicketDbMapper reads the inputDescriptors
 * column with it.
 */
package com.jaldelin.applicationservice.database.entity2;

import app.ticket.BindingDescriptor;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class DescriptorJsonListTypeToken extends TypeToken<List<? extends BindingDescriptor>> {
    DescriptorJsonListTypeToken() {}
}
