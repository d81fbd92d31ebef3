package app.http.client;

import app.part.model.CarrierReportInfo;
import app.part.model.Part2;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PartApi {
    /**
     * deleteConfirmation and deleteParts are separate calls, so clearing both takes both.
     */
    Object deleteConfirmation(String ticketId, Continuation<? super Unit> continuation);

    Object deleteParts(String ticketId, Continuation<? super Unit> continuation);

    Object enqueueConfirmation(Part2 part, String ticketId, Continuation<? super Unit> continuation);

    Object getParts(String ticketId, Continuation<? super List<Part2>> continuation);

    Object updateParts(List<String> partIds, CarrierReportInfo carrierReportInfo, String ticketId, Continuation<? super Unit> continuation);

    public static final class DefaultImpls {
        // Fills in the default ticketId when bit 2 of the mask is set.
        public static Object enqueueConfirmation(PartApi partApi, Part2 part, String ticketId, Continuation continuation, int mask, Object handler) {
            // A non-null handler always throws. Mask 2 or 3 replaces ticketId with null, while
            // mask 0 or 1 passes the given value through.
            if (handler == null) {
                if ((mask & 2) != 0) {
                    ticketId = null;
                }
                return partApi.enqueueConfirmation(part, ticketId, continuation);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: enqueueConfirmation");
        }
    }
}
