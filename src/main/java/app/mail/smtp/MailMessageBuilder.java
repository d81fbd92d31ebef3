package app.mail.smtp;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import javax.mail.MessagingException;

/**
 * Fluent setup for one mail, finished by send. In SmtpSender's implementation each setter replaces
 * the earlier value, except setFileNames, which appends to the files already added.
 */
public interface MailMessageBuilder {
    /**
     * Sends the email message over the built {@link SmtpSender} object.
     *
     * @throws javax.mail.MessagingException if sending fails
     */
    void send() throws MessagingException;

    /**
     * Sets the mail sender email.
     *
     * @param sender The sender's email address
     *
     * @return The builder instance, in order to chain methods
     */
    MailMessageBuilder setSender(@NotNull String sender);

    /**
     * Sets the mail body.
     *
     * @param body The body's text
     *
     * @return The builder instance, in order to chain methods
     */
    MailMessageBuilder setBody(@NotNull String body);

    /**
     * Sets the mail list of recipients.
     *
     * @param recipients Recipients list
     *
     * @return The builder instance, in order to chain methods
     */
    MailMessageBuilder setRecipients(@NotNull String... recipients);

    /**
     * Sets the mail subject.
     *
     * @param subject The mail's subject
     *
     * @return The builder instance, in order to chain methods
     */
    MailMessageBuilder setSubject(@NotNull String subject);

    /**
     * Adds a list of files to attach to the mail message.
     *
     * @param locations The files (absolute location) list
     *
     * @return The builder instance, in order to chain methods
     */
    MailMessageBuilder setFileNames(@NotNull List<String> locations);
}
