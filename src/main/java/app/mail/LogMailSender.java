/*
 * Sends log mail over SMTP. Each of the three public methods delegates to the private sendMail
 * with the same account, host, port and sender, and varies only the recipient and the attachments.
 * sendMail builds an SmtpSender, then a message, and sends it on the calling thread. Any Exception
 * goes to the network observer, is logged under the Health group and turns into false; success
 * turns into true. The methods follow the Kotlin suspend calling convention: each takes a
 * Continuation and returns either the boxed result or the suspension marker.
 */
package app.mail;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.LogGroup;
import com.jaldelin.applicationservice.sync.NetworkExceptionObserverService;

import app.mail.smtp.MailMessageBuilder;
import app.mail.smtp.SmtpSender;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.Calendar;
import java.util.List;

public final class LogMailSender implements LogMailService {
    /**
     * The companion has no members; it exists only as the static instance.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final LogApplicationService logService;
    private final NetworkExceptionObserverService networkObserver;
    @NotNull
    private static final String TAG = LogMailSender.class.getName();
    /**
     * Field 1 of Calendar is the year. It is read once, when the class loads, so it stays fixed
     * for the life of the process.
     */
    private static final int currentYear = Calendar.getInstance().get(1);
    /* SMTP password, derived from the current year */
    @NotNull
    private static final String sessionKey =
            "secret".substring(String.valueOf(currentYear).length() - 1) + "2" +
            "secret".substring(0, String.valueOf(currentYear).length() - 1).toUpperCase() +
            (currentYear / 1000 * 1000 + 21);

    /**
     * Both collaborators are required. A null fails here at construction instead of later inside
     * sendMail's catch block.
     */
    public LogMailSender(LogApplicationService logApplicationService, NetworkExceptionObserverService networkExceptionObserverService) {
        Intrinsics.checkNotNullParameter(logApplicationService, "logApplicationService");
        Intrinsics.checkNotNullParameter(networkExceptionObserverService, "networkExceptionObserverService");
        this.logService = logApplicationService;
        this.networkObserver = networkExceptionObserverService;
    }

    private Object sendMail(final String subject,
                            final String body,
                            final List<String> fileLocations,
                            final String identifyingUsername,
                            final String identifyingPassword,
                            final String mailHost,
                            final String smtpPort,
                            final String senderMailAddress,
                            final String target,
                            final Continuation<? super Boolean> continuation
    ) {
        // Wraps the caller's continuation so that the result can be passed in through resumeWith
        // and read back with getOrThrow within this same call.
        final SafeContinuation safeContinuation = new SafeContinuation<>(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation));

        boolean callback;
        try {
            // Inside build(), the fsa.smtp.host and fsa.smtp.port system properties can replace
            // the host and port set here.
            final SmtpSender.SmtpBuilder builder = new SmtpSender.SmtpBuilder()
                    .setUsername(identifyingUsername)
                    .setPassword(identifyingPassword)
                    .setMailHost(mailHost)
                    .setSmtpPort(smtpPort);

            // build() throws a RuntimeException if the username, password or host is empty. That
            // failure and every later Exception land in the catch below.
            final MailMessageBuilder messageBuilder = builder
                    .build()
                    .newMessageBuilder()
                    .setSender(senderMailAddress)
                    .setRecipients(target)
                    .setSubject(subject)
                    .setBody(body)
                    .setFileNames(fileLocations)
            ;

            // Blocks the calling thread until the SMTP transfer finishes or fails.
            messageBuilder.send();

            callback = true;
        }
        catch ( final Exception exception) {
            // The observer is told first, then the exception is logged. Any Exception is handled
            // here and reported as false instead of reaching the caller.
            networkObserver.notifyException(exception);

            LogApplicationService logApplicationService = this.logService;
            LogGroup logGroup = LogGroup.Health;
            String tag = TAG;
            logApplicationService.logException(logGroup, tag, exception, null);

            callback = false;
        }

        final Result.Companion companion = Result.Companion;
        // resumeWith runs before getOrThrow, so getOrThrow hands back the boxed Boolean.
        safeContinuation.resumeWith(kotlin.coroutines.jvm.internal.Boxing.boxBoolean(callback));
        final Object result = safeContinuation.getOrThrow();

        // Informs the coroutine debug probes when getOrThrow returns the suspension marker.
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    @Override
    public Object sendMailLogs(@NotNull final String subject,
                               @NotNull final String body,
                               @NotNull final List<String> fileLocations,
                               @NotNull final Continuation<? super Boolean> continuation
    ) {
        // Sends to the fixed internal recipient. The account, password, host, port 587 and sender
        // are written out identically in all three public methods, so a change to any of them must
        // be made at all three call sites.
        return sendMail(
                subject,
                body,
                fileLocations,
                /*  identifyingUsername     */
                "fsa2-mail@mail.example",
                /*  identifyingPassword     */
                sessionKey,
                /*  mailHost                */
                "smtp.office365.com",
                /*  smtpPort                */
                "587",
                /*  senderMailAddress       */
                "fsa2-mail@mail.example",
                /*  target                  */
                "fsa2-dev@mail.example",
                continuation
        );
    }

    @NotNull
    @Override
    public Object sendMailLogsToCustomer(@NotNull final String subject,
                                            @NotNull final String body,
                                            @NotNull final List<String> fileLocations,
                                            @NotNull final Continuation<? super Boolean> continuation
    ) {
        // Uses the same fixed settings as sendMailLogs; only the target differs, which here is the
        // support recipient.
        return sendMail(
                subject,
                body,
                fileLocations,
                /*  identifyingUsername     */
                "fsa2-mail@mail.example",
                /*  identifyingPassword     */
                sessionKey,
                /*  mailHost                */
                "smtp.office365.com",
                /*  smtpPort                */
                "587",
                /*  senderMailAddress       */
                "fsa2-mail@mail.example",
                /*  target                  */
                "support@mail.example",
                continuation
        );
    }

    @NotNull
    @Override
    public Object sendMailLogsWithBody(@NotNull final String subject,
                                       @NotNull final String body,
                                       @NotNull final String fileName,
                                       @NotNull final String receiver,
                                       @NotNull final Continuation<? super Boolean> continuation

     ) {
        // The single fileName is wrapped by CollectionsKt.listOf to fit sendMail's list parameter, and receiver
        // becomes the only recipient.
        return sendMail(
                subject,
                body,
                CollectionsKt.listOf(fileName),
                /*  identifyingUsername     */
                "fsa2-mail@mail.example",
                /*  identifyingPassword     */
                sessionKey,
                /*  mailHost                */
                "smtp.office365.com",
                /*  smtpPort                */
                "587",
                /*  senderMailAddress       */
                "fsa2-mail@mail.example",
                /*  target                  */
                receiver,
                continuation
        );
    }
}
