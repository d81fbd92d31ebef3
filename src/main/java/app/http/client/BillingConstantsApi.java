package app.http.client;

import com.jaldelin.applicationservice.database.rawjson.ticket.Constant;

import app.ticket.billing.BillingException;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface BillingConstantsApi {
    /**
     * Suspending call with no arguments that completes with Unit.
     */
    Object clearBillingConstants(Continuation<? super Unit> continuation);

    Object getBillingExceptionConstants(Continuation<? super List<Constant>> continuation);

    Object saveBillingException(BillingException billingException, Continuation<? super Unit> continuation);
}
