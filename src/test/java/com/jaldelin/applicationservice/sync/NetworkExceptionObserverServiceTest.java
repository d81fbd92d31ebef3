/*
 * Checks that the exception observer service routes each reported failure only to the LiveData
 * streams registered for its kind. One stream subscribes to two kinds and another to messaging
 * failures, and a failure of no subscribed kind reaches neither. Values arrive through the main
 * looper, so the test idles it before asserting.
 */
package com.jaldelin.applicationservice.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import javax.mail.MessagingException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkExceptionObserverServiceTest {

    @Test
    public void failureReachesTheObserversOfItsKindOnly() {
        NetworkExceptionObserverService service = new NetworkExceptionObserverService();
        List<Exception> timeouts = new ArrayList<>();
        List<Exception> mail = new ArrayList<>();
        // One stream can cover several kinds, and a failure of either kind lands in it.
        LiveData<Exception> timeoutOrHttp = service.observe(ExceptionType.Timeout, ExceptionType.Http);
        timeoutOrHttp.observeForever(timeouts::add);
        service.observe(ExceptionType.Messaging).observeForever(mail::add);

        // The timeout is wrapped in a RuntimeException and still reaches the timeout stream, so
        // the wrapper alone does not decide the kind.
        Exception timeout = new RuntimeException(new SocketTimeoutException("read timed out"));
        service.notifyException(timeout);
        MessagingException smtp = new MessagingException("connection refused");
        service.notifyException(smtp);
        // a plain failure: nobody observes its kind, so it is dropped
        service.notifyException(new IllegalStateException("boom"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, timeouts.size());
        // The observer gets the wrapper exactly as it was reported, not its unwrapped cause.
        assertSame(timeout, timeouts.get(0));
        assertEquals(1, mail.size());
        assertSame(smtp, mail.get(0));
    }
}
