/*
 * Records, observes and sends event logs that are keyed by a ticket id. addEventLog stamps each
 * new Event with the device's current location and, for calling events, a visit outcome, then
 * stores it through the VisitStore. clearEvents works through the VisitStore, and syncOutbound,
 * syncLogs and sendSyncRequest hand their work to the LocationApi. getDurations and
 * getCourtesyCallResult turn VisitStore LiveData streams into derived values: a driving total and
 * a working total, and the outcome stored on the latest event. Every suspend-style method returns
 * the coroutine suspension marker when its inner call suspends, and Unit otherwise.
 */
package com.jaldelin.applicationservice.sync;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.google.android.gms.maps.model.LatLng;
import com.jaldelin.applicationservice.database.events.VisitStore;
import com.jaldelin.applicationservice.database.repository.events.state.DrivingEvent;
import com.jaldelin.applicationservice.database.repository.events.state.FullDurationData;
import com.jaldelin.applicationservice.database.repository.events.state.StateGroups;
import com.jaldelin.applicationservice.database.repository.events.state.VisitOutcome;
import com.jaldelin.applicationservice.database.repository.events.state.WorkingState;
import com.jaldelin.applicationservice.database.logmapping.LogEntryType;
import com.jaldelin.applicationservice.sync.synchelper.InboundSyncOrderEnum;
import com.jaldelin.applicationservice.sync.synchelper.OutboundSyncOrderEnum;

import app.http.client.LocationApi;
import app.map.LocationProvider;
import app.ticket.event.Event;
import app.ticket.EventLog;
import app.core.util.MiscUtilsKt;
import app.log.target.LogTarget;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class EventLogApplicationService extends SyncServiceBase {
   private final InboundSyncOrderEnum inboundSyncOrder;
   private final String serviceName;
   private final OutboundSyncOrderEnum outboundSyncOrder;
   private final VisitStore eventsRepository;
   private final LocationApi eventLogClient;
   private final LocationProvider locationProvider;
   private final LogApplicationService logService;

   @Override
   public InboundSyncOrderEnum getInboundSyncOrder() {
      return this.inboundSyncOrder;
   }

   @Override
   public String getServiceName() {
      return this.serviceName;
   }

   @Override
   public OutboundSyncOrderEnum getOutboundSyncOrder() {
      return this.outboundSyncOrder;
   }

   @Override
   protected LogApplicationService getLogService() {
      return this.logService;
   }

   @Override
   public Object syncOutbound(Continuation<? super Unit> completion) {
      // When flushLocations suspends, its marker is passed up so the caller's coroutine resumes
      // later. Any other result is replaced by Unit.
      Object status = this.eventLogClient.flushLocations(completion);
      if (status == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return status;
      } else {
         return Unit.INSTANCE;
      }
   }

   // Applies the default arguments selected by the bit mask before delegating to addEventLog.
   public static Object addEventLogWithDefaults(EventLogApplicationService service, long ticketId, Calendar date, DrivingEvent eventState, VisitOutcome result, Continuation<? super Unit> completion, int mask, Object marker) {
      // Bit 2 replaces date with Calendar.getInstance(), the current time, and bit 8 replaces
      // result with null. For example, mask 10 applies both defaults and mask 0 keeps the caller's
      // values. eventState has no default.
      if ((mask & 2) != 0) {
         date = Calendar.getInstance();
      }

      if ((mask & 8) != 0) {
         result = null;
      }

      return service.addEventLog(ticketId, date, eventState, result, completion);
   }

   public final Object addEventLog(long ticketId, Calendar date, DrivingEvent eventState, VisitOutcome result, Continuation<? super Unit> completion) {
      // The location is read when the call runs, so the stored coordinates show where the device
      // is at that moment, whatever date is passed in.
      LatLng latLng = this.locationProvider.getLocation();
      // Bit mask 33 lets the two null arguments take their default values.
      Event log = new Event(null, date, eventState.getState(), latLng.latitude, latLng.longitude, null, ticketId, 33, null);
      // The outcome is stored only for events in StateGroups.callingEvents. For any other event, a
      // non-null result is dropped.
      if (StateGroups.callingEvents.contains(eventState) && result != null) {
         log.setCourtesyCallResult(kotlin.coroutines.jvm.internal.Boxing.boxInt(result.getState()));
      }

      // The entry is logged before saveVisit runs, so it is written even when the save does not
      // complete.
      this.getLogService().writeLog(LogEntryType.LogLevel.Debug, LogGroup.Data, EventLogApplicationService.class.getSimpleName(), "event log " + eventState.name() + " has been added to the ticket " + ticketId, null, false, LogTarget.REMOTE_GRAYLOG);
      Object status = this.eventsRepository.saveVisit(log, completion);
      return status == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? status : Unit.INSTANCE;
   }

   public final Object clearEvents(long ticketId, Continuation<? super Unit> completion) {
      Object status = this.eventsRepository.deleteBefore(ticketId, completion);
      return status == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? status : Unit.INSTANCE;
   }

   public final Object syncLogs(Continuation<? super Unit> completion) {
      Object status = this.eventLogClient.clearLocations(completion);
      return status == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? status : Unit.INSTANCE;
   }

   public final Object sendSyncRequest(EventLog log, long ticketId, int deviceId, long logVersion, Continuation<? super Unit> completion) {
      // The current device location is read here and sent along with the log, ticket id, device id
      // and log version.
      Object status = this.eventLogClient.saveLocation(log, ticketId, deviceId, logVersion, this.locationProvider.getLocation(), completion);
      return status == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? status : Unit.INSTANCE;
   }

   // Sums the time between each start event and the following end event; endTime holds the start of the interval still open.
   private final FullDurationData calculateDuration(WorkingState state, List<Event> data) {
      // startTime keeps the first start event seen and is never reset.
      Calendar startTime = null;
      Calendar endTime = null;
      long duration = 0L;

      for(Event event : data) {
         Calendar current = event.getDate();
         // A start event opens an interval only when none is open, so a second start before an end
         // is skipped. Events are taken in list order and are not sorted, so the list must already
         // be chronological.
         if (StateGroups.startEvents.contains(DrivingEvent.Companion.fromState(event.getEntityType())) && endTime == null) {
            if (startTime == null) {
               startTime = current;
               endTime = current;
            } else {
               endTime = current;
            }
         }

         // An end event closes the open interval, and an end with nothing open is skipped.
         // Math.abs keeps the sum positive if an end is dated before its start. For example, start
         // 10:00, end 10:30, start 11:00 gives a duration of 30 minutes, startTime 10:00 and
         // endTime 11:00, which is the interval still open.
         if (StateGroups.endEvents.contains(DrivingEvent.Companion.fromState(event.getEntityType())) && endTime != null) {
            duration += Math.abs(current.getTimeInMillis() - endTime.getTimeInMillis());
            endTime = null;
         }
      }

      // A list with no opening start event gives FullDurationData.factory.empty(state). Otherwise
      // endTime is null only when every interval was closed.
      return startTime == null ? FullDurationData.factory.empty(state) : new FullDurationData(state, startTime, duration, endTime);
   }

   private static final VisitOutcome findCourtesyCallResult(List<Event> courtesyCallEvents) {
      // Events are compared by date. When no event is selected, null is passed on to
      // fromState.
      Event latestVisit = CollectionsKt.maxWithOrNull(courtesyCallEvents, (first, second) -> compareByDate(first, second));
      return VisitOutcome.Companion.fromState(latestVisit == null ? null : latestVisit.getCourtesyCallResult());
   }

   private static final int compareByDate(Event first, Event second) {
      return first.getDate().compareTo(second.getDate());
   }

   public final LiveData<VisitOutcome> getCourtesyCallResult(long ticketId) {
      // The mapping runs again on each emission of observeActiveVisits. Transformations.map calls
      // the function on the main thread.
      LiveData<VisitOutcome> data = Transformations.map(this.eventsRepository.observeActiveVisits(ticketId), EventLogApplicationService::findCourtesyCallResult);
      return data;
   }

   private static final List<FullDurationData> buildDurations(EventLogApplicationService service, List<Event> events) {
      List<Event> drivingEvents = null;
      // A null list from the store makes both filtered lists empty, so both results come from
      // FullDurationData.factory.empty.
      if (events != null) {
         drivingEvents = new ArrayList<>();
         for (Event event : events) {
            if (StateGroups.drivingEvents.contains(DrivingEvent.Companion.fromState(event.getEntityType()))) {
               drivingEvents.add(event);
            }
         }
      }

      FullDurationData drivingDuration = service.calculateDuration(WorkingState.Driving, drivingEvents == null ? CollectionsKt.emptyList() : drivingEvents);
      List<Event> workingEvents = null;
      if (events != null) {
         workingEvents = new ArrayList<>();
         for (Event event : events) {
            // The two groups are filtered separately, so an event in both groups counts toward
            // both totals.
            if (StateGroups.workingEvents.contains(DrivingEvent.Companion.fromState(event.getEntityType()))) {
               workingEvents.add(event);
            }
         }
      }

      List<Event> working = workingEvents == null ? CollectionsKt.emptyList() : workingEvents;
      // The order is fixed: the driving result comes first and the working result second.
      return CollectionsKt.listOf(new FullDurationData[]{drivingDuration, service.calculateDuration(WorkingState.Working, working)});
   }

   public final LiveData<List<FullDurationData>> getDurations(long ticketId) {
      // The durations are rebuilt from the full event list on each emission of observeVisits.
      LiveData<List<FullDurationData>> data = Transformations.map(this.eventsRepository.observeVisits(ticketId), list -> buildDurations(this, list));
      return data;
   }

   public EventLogApplicationService(VisitStore eventsRepository, LocationApi eventLogClient, LocationProvider locationProvider, LogApplicationService logService) {
      super();
      this.eventsRepository = eventsRepository;
      this.eventLogClient = eventLogClient;
      this.locationProvider = locationProvider;
      this.logService = logService;
      this.serviceName = MiscUtilsKt.empty(StringCompanionObject.INSTANCE);
      // Both orders are IGNORED. syncOutbound still sends the queued event logs when it is called directly.
      this.inboundSyncOrder = InboundSyncOrderEnum.IGNORED;
      this.outboundSyncOrder = OutboundSyncOrderEnum.IGNORED;
   }
}
