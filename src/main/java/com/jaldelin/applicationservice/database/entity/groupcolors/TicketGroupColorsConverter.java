/*
 * Converts ticket group colors between the app model and the database row by copying the group
 * name and the color value as they are, in both directions. The list forms hand off to the mapper
 * interface's shared defaults.
 */
package com.jaldelin.applicationservice.database.entity.groupcolors;

import app.ticket.TicketGroupColor;

import com.jaldelin.applicationservice.database.mapping.EntityMapper;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TicketGroupColorsConverter implements EntityMapper<TicketGroupColorsDb, TicketGroupColor> {
  @Override
  public TicketGroupColorsDb toEntity(TicketGroupColor source) {
    Intrinsics.checkNotNullParameter(source, "source");
    return new TicketGroupColorsDb(source.getGroup(), source.getColor());
  }

  @Override
  public List<TicketGroupColorsDb> toEntities(TicketGroupColor... records) {
    return EntityMapper.EntityMapperDefaults.toEntities(this, records);
  }

  @Override
  public TicketGroupColor toModel(TicketGroupColorsDb source) {
    // Rejects a null argument with an exception before any field is copied.
    Intrinsics.checkNotNullParameter(source, "source");
    return new TicketGroupColor(source.getGroup(), source.getColor());
  }

  @Override
  public List<TicketGroupColor> toModels(TicketGroupColorsDb... entities) {
    return EntityMapper.EntityMapperDefaults.toModels(this, entities);
  }
}
