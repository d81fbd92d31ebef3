/*
 * Captures List<? extends Spare> for Gson; TicketDbMapper reads the usedSpares column into
 * attachments with it.
 */
package com.jaldelin.applicationservice.database.entity2;

import app.spare.Spare;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class DescriptorListTypeToken extends TypeToken<List<? extends Spare>> {
    DescriptorListTypeToken() {}
}
