/*
 * Builds the singleton data-access objects for the local database. Most provider methods create a
 * mapper or converter, usually from the shared Gson, and wrap it together with the DaoProvider and
 * DispatcherProvider in a concrete repository. Each repository is returned as the interface or DAO
 * type that callers inject. Dagger binds the return type, not the method name, so
 * provideNoteRepository, for example, supplies ItemDao through PartsRepository. PartMapper is the
 * only mapper that is a binding of its own, and it is reused by two methods. Every other mapper is
 * created with new inside its method and handed only to that repository.
 */
package app.di.providers;

import android.content.Context;

import app.core.util.dispatch.DispatcherProvider;

import com.google.gson.Gson;
import com.jaldelin.applicationservice.database.DaoProvider;
import com.jaldelin.applicationservice.database.repository.appinfo.AppInfoMapper;
import com.jaldelin.applicationservice.database.billing.exception.BillingExceptionConverter;
import com.jaldelin.applicationservice.database.billing.exception.constant.BillingExceptionConstantConverter;
import com.jaldelin.applicationservice.database.mapping.dataprovider.DataProviderMapper;
import com.jaldelin.applicationservice.database.mapping.event.EventMapper;
import com.jaldelin.applicationservice.database.projecttemplate.ProjectJsonTemplateConverter;
import com.jaldelin.applicationservice.database.note.local.NoteDbMapper;
import com.jaldelin.applicationservice.database.flags.NotificationMapper;
import com.jaldelin.applicationservice.database.entity.PartMapper;
import com.jaldelin.applicationservice.database.room.SpareMapper;
import com.jaldelin.applicationservice.database.template.TemplateConverter;
import com.jaldelin.applicationservice.database.entity2.TicketDbMapper;
import com.jaldelin.applicationservice.database.assignment.TicketFormMapper;
import com.jaldelin.applicationservice.database.entity.groupcolors.TicketGroupColorsConverter;
import com.jaldelin.applicationservice.database.entity2.PendingTicketDbMapper;
import com.jaldelin.applicationservice.database.repository.appinfo2.AppInfoRepository;
import com.jaldelin.applicationservice.database.repository.appinfo2.SessionStore;
import com.jaldelin.applicationservice.database.repository.billingexceptions.BillingExceptionRepository;
import com.jaldelin.applicationservice.database.repository.billingexceptions.BillingStore;
import com.jaldelin.applicationservice.database.repository.changelog.ChangeLogRepository;
import com.jaldelin.applicationservice.database.repository.changelog.HeaderProvider;
import com.jaldelin.applicationservice.database.repository.dataproviders.DataProviderRepository;
import com.jaldelin.applicationservice.database.repository.dataproviders.SyncRepository;
import com.jaldelin.applicationservice.database.events.EventsRepository;
import com.jaldelin.applicationservice.database.events.VisitStore;
import com.jaldelin.applicationservice.database.jobs.JobDao;
import com.jaldelin.applicationservice.database.jobs.NoteRepository;
import com.jaldelin.applicationservice.database.jsontemplate.JsonTemplateRepository;
import com.jaldelin.applicationservice.database.jsontemplate.LogRepository;
import com.jaldelin.applicationservice.database.notifications.NotificationDao;
import com.jaldelin.applicationservice.database.notifications.NotificationRepositoryImpl;
import com.jaldelin.applicationservice.database.repository.parts.ItemDao;
import com.jaldelin.applicationservice.database.repository.parts.PartsRepository;
import com.jaldelin.applicationservice.database.repository.ticket.PendingTicketRepositoryImpl;
import com.jaldelin.applicationservice.database.repository.ticket.TicketStateDao;
import com.jaldelin.applicationservice.database.repository.spares.SpareRepository;
import com.jaldelin.applicationservice.database.repository.spares.StatusDao;
import com.jaldelin.applicationservice.database.repository.templates.ReportDao;
import com.jaldelin.applicationservice.database.repository.templates.TemplateRepository;
import com.jaldelin.applicationservice.database.dao.RecordDao;
import com.jaldelin.applicationservice.database.dao.TicketFormRepository;
import com.jaldelin.applicationservice.database.repository.ticket.TicketRepository;
import com.jaldelin.applicationservice.database.repository.ticket.TicketRepositoryImpl;
import com.jaldelin.applicationservice.database.repository.ticket.groupcolors.TicketGroupColorsRepositoryImpl;
import com.jaldelin.applicationservice.database.repository.ticket.groupcolors.TicketItemDao;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DatabaseModule {

	@Provides
	@Singleton
	static TicketRepository provideTicketRepository(DaoProvider db, PartMapper jsonHelper, Gson gson, DispatcherProvider dispatcherProvider) {

		// TicketRepositoryImpl receives its own TicketDbMapper and also the shared PartMapper. The
		// same Gson reaches it twice: once inside the mapper and once directly.
		TicketDbMapper dbMapper = new TicketDbMapper(gson);
		return new TicketRepositoryImpl(db, dbMapper, jsonHelper, gson, dispatcherProvider);
	}

	@Provides
	@Singleton
	static PartMapper provideJsonHelper(Gson gson) {

		return new PartMapper(gson);
	}

	@Provides
	@Singleton
	static ItemDao provideNoteRepository(DaoProvider db, PartMapper jsonHelper, DispatcherProvider dispatcherProvider) {

		// Bound as ItemDao. PartsRepository gets the shared PartMapper rather than building one.
		return new PartsRepository(db, jsonHelper, dispatcherProvider);
	}

	@Provides
	@Singleton
	static JobDao provideJobRepository(DaoProvider db, DispatcherProvider dispatcherProvider) {

		// Bound as JobDao. NoteDbMapper is built without arguments, unlike the Gson-based mappers
		// around it.
		NoteDbMapper mapper = new NoteDbMapper();
		return new NoteRepository(db, mapper, dispatcherProvider);
	}

	@Provides
	@Singleton
	static TicketItemDao provideSignatureRepository(DaoProvider db, DispatcherProvider dispatcherProvider) {

		// Bound as TicketItemDao, the input TicketGroupColorsServiceFactory needs. The converter
		// takes no arguments.
		TicketGroupColorsConverter dbToEntity = new TicketGroupColorsConverter();
		return new TicketGroupColorsRepositoryImpl(db, dbToEntity, dispatcherProvider);
	}

	@Provides
	@Singleton
	static VisitStore provideFormRepository(DaoProvider db, Gson gson, DispatcherProvider dispatcherProvider) {

		// Bound as VisitStore, backed by EventsRepository with an EventMapper over the shared
		// Gson.
		EventMapper eventMapper = new EventMapper(gson);
		return new EventsRepository(db, eventMapper, dispatcherProvider);
	}

	@Provides
	@Singleton
	static HeaderProvider provideDeviceRepository(Context context, Gson gson, DispatcherProvider dispatcherProvider) {

		// Bound as HeaderProvider. ChangeLogRepository is built from the Context rather than the
		// DaoProvider, and no mapper is created for it.
		return new ChangeLogRepository(context, gson, dispatcherProvider);
	}

	@Provides
	@Singleton
	static SyncRepository provideDocumentRepository(DaoProvider db, Gson gson, DispatcherProvider dispatcherProvider) {

		// Bound as SyncRepository, one of the inputs TemplateServiceFactory asks for.
		DataProviderMapper mapper = new DataProviderMapper(gson);
		return new DataProviderRepository(db, mapper, dispatcherProvider);
	}

	@Provides
	@Singleton
	static ReportDao provideRouteRepository(DaoProvider db, Gson gson, DispatcherProvider dispatcherProvider) {

		// Bound as ReportDao, another input of TemplateServiceFactory, with a TemplateConverter
		// over the shared Gson.
		TemplateConverter converter = new TemplateConverter(gson);
		return new TemplateRepository(db, converter, dispatcherProvider);
	}

	@Provides
	@Singleton
	static NotificationDao provideLabelRepository(DaoProvider db, DispatcherProvider dispatcherProvider) {

		// This NotificationMapper is imported from the flags package. It is a different class from
		// the notifications-package NotificationMapper that MapperModule binds under the same
		// simple name.
		NotificationMapper mapper = new NotificationMapper();
		return new NotificationRepositoryImpl(db, mapper, dispatcherProvider);
	}

	@Provides
	@Singleton
	static SessionStore provideAssetRepository(DaoProvider db, DispatcherProvider dispatcherProvider) {

		AppInfoMapper mapper = new AppInfoMapper();
		// Bound as SessionStore through AppInfoRepository, with an argument-free AppInfoMapper.
		return new AppInfoRepository(db, mapper, dispatcherProvider);
	}

	@Provides
	@Singleton
	static TicketStateDao provideUserRepository(DaoProvider db, DispatcherProvider dispatcherProvider, Gson gson) {

		PendingTicketDbMapper converter = new PendingTicketDbMapper(gson);
		// PendingTicketRepositoryImpl takes the dispatcher before the converter, the reverse of
		// most repositories here. Check each constructor's order when editing.
		return new PendingTicketRepositoryImpl(db, dispatcherProvider, converter);
	}

	@Provides
	@Singleton
	static RecordDao provideWorkOrderRepository(DaoProvider daoProvider, DispatcherProvider dispatcherProvider, Gson gson) {

		TicketFormMapper ticketFormMapper = new TicketFormMapper(gson);
		// TicketFormRepository likewise takes the dispatcher ahead of its mapper.
		return new TicketFormRepository(daoProvider, dispatcherProvider, ticketFormMapper);
	}

	@Provides
	@Singleton
	static BillingStore provideCustomerRepository(DaoProvider db, Gson gson, DispatcherProvider dispatcherProvider) {

		BillingExceptionConverter converter = new BillingExceptionConverter(gson);
		BillingExceptionConstantConverter constantConverter = new BillingExceptionConstantConverter(gson);
		// Two converters are built from the same Gson and passed as separate constructor
		// arguments, the exception converter first and the constant converter second.
		return new BillingExceptionRepository(db, converter, constantConverter, dispatcherProvider);
	}

	@Provides
	@Singleton
	static StatusDao provideOrderRepository(DaoProvider db, DispatcherProvider dispatcherProvider) {

		SpareMapper spareMapper = new SpareMapper();
		// Bound as StatusDao through SpareRepository. SpareMapper is built without arguments.
		return new SpareRepository(db, spareMapper, dispatcherProvider);
	}

    @Provides
    @Singleton
    static LogRepository provideInvoiceRepository(DaoProvider daoProvider, DispatcherProvider dispatcherProvider, Gson gson) {
      ProjectJsonTemplateConverter converter = new ProjectJsonTemplateConverter(gson);
      // Bound as LogRepository. JsonTemplateRepository also takes the dispatcher before its
      // converter.
      return new JsonTemplateRepository(daoProvider, dispatcherProvider, converter);
    }
}
