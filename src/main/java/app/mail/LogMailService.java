package app.mail;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Each method takes a continuation that receives the Boolean outcome and returns an Object. In
 * LogMailSender a failed send ends as false rather than as a thrown exception.
 */
public interface LogMailService {
    /* Abstraction for a service that transfers LOG's via Mail to the appropriate receiver */

    /**
     * Sends a Mail with the given {@code subject} and {@code body} text and attaches the files given by their absolute path.
     *
     * @param subject      to send
     * @param body         to send
     * @param fileNames    to attach
     *
     * @return true if sending was successful, false if an {@code @link Exception} occurred.
     */
    Object sendMailLogs(@NotNull String subject, @NotNull String body, @NotNull List<String> fileNames, @NotNull Continuation<? super Boolean> continuation);

    /**
     * Sends a Mail with the given {@code subject} and {@code body} text and {@code fileNames} to the customer's address
     *
     * @param subject      to send
     * @param body         to send
     * @param fileNames    to attach
     */
    Object sendMailLogsToCustomer(@NotNull String subject, @NotNull String body, @NotNull List<String> fileNames, @NotNull Continuation<? super Boolean> continuation);

    /**
     * Sends a Mail with the given {@code subject} and {@code body} text and one attached file to the given receiver
     *
     * @param subject      to send
     * @param body         to send
     * @param fileName    the one to attach
     * @param receiver     an Email address
     */
    Object sendMailLogsWithBody(@NotNull String subject, @NotNull String body, @NotNull String fileName, @NotNull String receiver, @NotNull Continuation<? super Boolean> continuation);

    final class DefaultImpls {
        /**
         * A non-null handler is rejected outright. When bit value 4 of mask is set, fileNames is
         * replaced by CollectionsKt.emptyList() before delegating. Every other bit is ignored, so subject, body and
         * continuation are always passed as given.
         */
        public static /* synthetic */ Object sendMailLogsWithDefaults(LogMailService logMailService, String subject, String body, List fileNames, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendMailLogs");
            }
            if ((mask & 4) != 0) {
                fileNames = CollectionsKt.emptyList();
            }
            return logMailService.sendMailLogs(subject, body, fileNames, continuation);
        }
    }
}
