/*
 * Supplies a TicketGroupColorsService by passing the TicketItemDao from its single provider to the
 * static module method on each get(), and keeps no state of its own. TicketItemDao is the type
 * DatabaseModule builds as a TicketGroupColorsRepositoryImpl.
 */
package app;

import com.jaldelin.applicationservice.database.repository.ticket.groupcolors.TicketItemDao;
import com.jaldelin.applicationservice.sync.TicketGroupColorsService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketGroupColorsServiceFactory implements Provider<TicketGroupColorsService> {
  private final Provider<TicketItemDao> ticketItemDaoProvider;

  public TicketGroupColorsServiceFactory(Provider<TicketItemDao> ticketItemDaoProvider) {
    this.ticketItemDaoProvider = ticketItemDaoProvider;
  }

  @Override
  public TicketGroupColorsService get() {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNull(AppModule.provideTicketGroupColorsService(ticketItemDaoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TicketGroupColorsServiceFactory create(
      Provider<TicketItemDao> ticketItemDaoProvider) {
    return new TicketGroupColorsServiceFactory(ticketItemDaoProvider);
  }
}
