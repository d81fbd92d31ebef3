/*
 * Gson type token capturing List<? extends BindingDescriptor>, used when reading the stored
 * input-descriptor JSON.
 */
package com.jaldelin.applicationservice.database.assignment;

import com.google.gson.reflect.TypeToken;

import app.ticket.BindingDescriptor;

import java.util.List;

public final class InputDescriptorTypeToken extends TypeToken<List<? extends BindingDescriptor>> {
    InputDescriptorTypeToken() {}
}
