package app.http.client;

import com.jaldelin.applicationservice.http.outbound.signature.SignatureModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SignatureApi {
    /**
     * Clear and enqueue only; nothing here reads signatures back.
     */
    Object clearSignatures(Continuation<? super Unit> continuation);

    Object enqueueSignature(SignatureModel signatureModel, Continuation<? super Unit> continuation);
}
