/*
 * Gson type token with the same captured binding-list type, used when reading the stored
 * output-descriptor JSON.
 */
package com.jaldelin.applicationservice.database.assignment;

import com.google.gson.reflect.TypeToken;

import app.ticket.BindingDescriptor;

import java.util.List;

public final class OutputDescriptorTypeToken extends TypeToken<List<? extends BindingDescriptor>> {
    OutputDescriptorTypeToken() {}
}
