/*
 * Sends mail over SMTP using STARTTLS and a password login. SmtpBuilder collects the account, host
 * and port and checks them before creating an SmtpSender, which is also the Authenticator that
 * supplies those credentials. newMessageBuilder returns an SmtpMessageBuilder that gathers the
 * subject, body, sender, recipients and attachment paths. Its send() checks the sender and
 * recipients, then calls back into sendMessage, which assembles a MIME multipart message and
 * passes it to Transport. Loading the class adds JsseSecurityProvider to the JVM's security
 * providers.
 */
package app.mail.smtp;

import app.core.util.MiscUtilsKt;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.Lazy;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.nio.charset.Charset;
import java.security.Security;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Extends Authenticator so that the same object can be passed to Session.getInstance and answer
 * the server's credential request itself.
 */
public final class SmtpSender extends Authenticator {
    private final String username;
    private final String password;
    /**
     * Built once per sender and reused for every message that sender sends.
     */
    private final Properties properties;
    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


    /**
     * Private, so instances come from SmtpBuilder.build (through the public marker constructor),
     * after the strings have been checked there.
     */
    private SmtpSender(String username,
                       String password,
                       String mailHost,
                       String smtpPort
    ) {
        this.username = username;
        this.password = password;

        properties = new Properties();

        properties.setProperty("mail.transport.protocol", "smtp");

        // With quitwait false, the connection closes without waiting for the server's reply to
        // QUIT.
        properties.setProperty("mail.smtp.quitwait", "false");
        // Login is required, and STARTTLS upgrades the plain connection to TLS before credentials
        // are sent.
        properties.put("mail.smtp.auth", "true");
        // With fallback off, a socket factory failure is not retried over a plain socket.
        properties.put("mail.smtp.socketFactory.fallback", "false");
        properties.put("mail.smtp.starttls.enable", "true");
        properties.setProperty("mail.host", mailHost);

        // One port string feeds both settings; for example, "587" becomes the SMTP port and the
        // socket factory port.
        properties.put("mail.smtp.port", smtpPort);
        properties.put("mail.smtp.socketFactory.port", smtpPort);
    }

    /**
     * Public entry point used by build(); the marker is ignored, and build() passes null for it.
     */
    public SmtpSender(String username,
                      String password,
                      String mailHost,
                      String smtpPort,
                      DefaultConstructorMarker marker
    ) {
        this(username, password, mailHost, smtpPort);
    }

    static {
        // Runs once when the class is first loaded, so the provider is registered before any
        // Session is created.
        Security.addProvider(new JsseSecurityProvider());
    }

    /**
     * A static bridge that lets the nested SmtpMessageBuilder reach the private sendMessage.
     */
    public static /* synthetic */ void send(SmtpSender smtpSender,
                                            SmtpMessageBuilder mailMessageBuilder
    ) throws MessagingException {
        smtpSender.sendMessage(mailMessageBuilder);
    }


    /**
     * @throws MessagingException
     */
    private void attachFile(Multipart multipart, String fileLocation) throws MessagingException {
        MimeBodyPart mimeBodyPart = new MimeBodyPart();
        // The file is opened when the message content is written out, not when the part is built
        // here.
        FileDataSource fileDataSource = new FileDataSource(fileLocation);
        mimeBodyPart.setDataHandler(new DataHandler(fileDataSource));

        // Searches backwards from the last character for '/', so the text after the final slash
        // becomes the attachment name; for example, /data/logs/app.log gives app.log. With no
        // slash the index is -1, and the whole path is used.
        final int index  = StringsKt.lastIndexOf(fileLocation, "/", StringsKt.getLastIndex(fileLocation), false);

        String fileName = fileLocation.substring(index + 1, fileLocation.length());
        mimeBodyPart.setFileName(fileName);
        multipart.addBodyPart(mimeBodyPart);
    }

    /**
     * @throws MessagingException
     */
    private synchronized void sendMessage(SmtpMessageBuilder mailMessageBuilder) throws MessagingException {
        // Synchronised per SmtpSender instance. getInstance creates a new session with this
        // sender's own properties and authenticator.
        Session session = Session.getInstance(properties, this);
        MimeMessage mimeMessage = new MimeMessage(session);
        Multipart multipart = new MimeMultipart();

        String subject = mailMessageBuilder.getSubject();
        // An empty subject leaves the Subject header unset instead of writing an empty one.
        if (subject != null && subject.length() != 0) {
            mimeMessage.setSubject(mailMessageBuilder.getSubject());
        }

        String bodyText = mailMessageBuilder.getBody();
        // An empty body adds no text part, so the multipart may then hold only attachments.
        if (bodyText != null && bodyText.length() != 0) {
            String body = mailMessageBuilder.getBody();
            Intrinsics.checkNotNull(body);

            Charset charset = Charsets.UTF_8;
            byte[] bytes = body.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");

            mimeMessage.setDataHandler(new DataHandler(new ByteArrayDataSource(bytes, "text/plain")));

            MimeBodyPart mimeBodyPart = new MimeBodyPart();
            // setText adds the body to the multipart as a plain-text part.
            mimeBodyPart.setText(mailMessageBuilder.getBody());
            multipart.addBodyPart(mimeBodyPart);
        }
        // InternetAddress parses the sender and throws AddressException, a kind of
        // MessagingException, if the address is malformed.
        mimeMessage.setFrom(new InternetAddress(mailMessageBuilder.getSender()));

        // Several recipients are joined with commas and parsed together; for example, {"a", "b"}
        // becomes "a,b". A single recipient is set directly from element 0.
        if (mailMessageBuilder.getRecipients().length > 1) {
            StringBuilder recipients = new StringBuilder();
            int i = 0;
            for (String recipient : mailMessageBuilder.getRecipients()) {
                recipients.append(recipient);
                // Adds a comma after every element except the last.
                if (i < mailMessageBuilder.getRecipients().length - 1) {
                    recipients.append(',');
                }
                i++;
            }
            mimeMessage.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipients.toString()));
        } else {
            mimeMessage.setRecipient(Message.RecipientType.TO, new InternetAddress(mailMessageBuilder.getRecipients()[0]));
        }

        // Attaches the paths in list order; an empty list adds nothing.
        for (String file : mailMessageBuilder.getFileNames()) {
            attachFile(multipart, file);
        }

        // The multipart is set as the content after all parts exist. Transport.send then connects
        // using the session's properties and this authenticator.
        mimeMessage.setContent(multipart);
        Transport.send(mimeMessage);
    }

    @NotNull
    public MailMessageBuilder newMessageBuilder() {
        return new SmtpMessageBuilder(this);
    }

    @Nullable
    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        // Called by the mail session when the server asks for a login; it returns the username and
        // password fixed at construction.
        return new PasswordAuthentication(this.username, this.password);
    }

    /**
     * Collects the connection settings. The port is 587, which the STARTTLS upgrade expects, unless
     * setSmtpPort is called.
     */
    public static final class SmtpBuilder {
        /**
         * Names of the system properties that build() looks up.
         */
        public static final String HOST_SETTING = "fsa.smtp.host";
        public static final String PORT_SETTING = "fsa.smtp.port";
        private String username;
        private String password;
        private String mailHost;
        private String smtpPort;

        /**
         * The username, password and host start empty, so build() can tell whether each one was
         * set.
         */
        public SmtpBuilder() {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            this.username = MiscUtilsKt.empty(stringCompanion);
            this.password = MiscUtilsKt.empty(stringCompanion);
            this.mailHost = MiscUtilsKt.empty(stringCompanion);
            this.smtpPort = "587";
        }

        @NotNull
        public final SmtpBuilder setUsername(@NotNull String username) {
            Intrinsics.checkNotNullParameter(username, "username");
            this.username = username;
            return this;
        }

        @NotNull
        public final SmtpBuilder setPassword(@NotNull String password) {
            Intrinsics.checkNotNullParameter(password, "password");
            this.password = password;
            return this;
        }

        @NotNull
        public final SmtpBuilder setMailHost(@NotNull String mailHost) {
            Intrinsics.checkNotNullParameter(mailHost, "mailHost");
            this.mailHost = mailHost;
            return this;
        }

        @NotNull
        public final SmtpBuilder setSmtpPort(@NotNull String smtpPort) {
            Intrinsics.checkNotNullParameter(smtpPort, "smtpPort");
            this.smtpPort = smtpPort;
            return this;
        }

        @NotNull
        public final SmtpSender build() {
            // All three must be non-empty; the port has no check because it always holds a value.
            if (this.username.length() == 0 || this.password.length() == 0 || this.mailHost.length() == 0) {
                throw new RuntimeException("You need to provide all of the following: username, password1 and mail host.");
            }
            // The system properties fsa.smtp.host and fsa.smtp.port, when set, replace the host and
            // port given here (runs and tests point them at a server on this machine).
            return new SmtpSender(this.username, this.password, System.getProperty(HOST_SETTING, this.mailHost), System.getProperty(PORT_SETTING, this.smtpPort), null);
        }
    }

    /**
     * Collects the fields of one message and sends it through the owning SmtpSender. Each setter
     * returns this, so calls can be chained.
     */
    static final class SmtpMessageBuilder implements MailMessageBuilder {
        private final SmtpSender smtpSender;
        private String subject;
        private String body;
        private String sender;
        private String[] recipients;
        private final Lazy fileNames;

        public SmtpMessageBuilder(@NotNull SmtpSender smtpSender) {
            Intrinsics.checkNotNullParameter(smtpSender, "smtpSender");
            this.smtpSender = smtpSender;
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            this.subject = MiscUtilsKt.empty(stringCompanion);
            this.body = MiscUtilsKt.empty(stringCompanion);
            this.sender = MiscUtilsKt.empty(stringCompanion);
            // The length check in send() counts this default single entry as one recipient.
            this.recipients = new String[]{MiscUtilsKt.empty(stringCompanion)};
            // The attachment list is created on first access through getFileNames.
            this.fileNames = kotlin.LazyKt.lazy(LinkedListSupplier.INSTANCE);
        }

        /**
         * @throws MessagingException
         */
        @Override
        public void send() throws MessagingException {
            // Requires a non-empty sender and at least one element in the recipients array;
            // failing either throws RuntimeException, not MessagingException.
            if (this.sender.length() == 0 || this.recipients.length == 0) {
                throw new RuntimeException("You need to provide all of the following: sender and recipients.");
            }
            SmtpSender.send(this.smtpSender, this);
        }

        @NotNull
        @Override
        public SmtpMessageBuilder setSubject(@NotNull String subject) {
            Intrinsics.checkNotNullParameter(subject, "subject");
            this.subject = subject;
            return this;
        }

        @NotNull
        @Override
        public SmtpMessageBuilder setBody(@NotNull String body) {
            Intrinsics.checkNotNullParameter(body, "body");
            this.body = body;
            return this;
        }

        @NotNull
        @Override
        public SmtpMessageBuilder setSender(@NotNull String sender) {
            Intrinsics.checkNotNullParameter(sender, "sender");
            this.sender = sender;
            return this;
        }

        @NotNull
        @Override
        public SmtpMessageBuilder setRecipients(@NotNull String... recipients) {
            Intrinsics.checkNotNullParameter(recipients, "recipients");
            // Stores the array as given, replacing any earlier recipients. Calling it with no
            // arguments stores a zero-length array, which send() rejects.
            this.recipients = recipients;
            return this;
        }

        @NotNull
        @Override
        public SmtpMessageBuilder setFileNames(@NotNull List<String> fileNames) {
            Intrinsics.checkNotNullParameter(fileNames, "fileNames");
            // Appends instead of replacing, so two calls attach both lists, and a path given twice
            // is attached twice.
            getFileNames().addAll(fileNames);
            return this;
        }

        @NotNull
        public final String getSubject() {
            return this.subject;
        }

        @NotNull
        public final String getBody() {
            return this.body;
        }

        @NotNull
        public final String getSender() {
            return this.sender;
        }

        @NotNull
        public final String[] getRecipients() {
            return this.recipients;
        }

        @NotNull
        public final List<String> getFileNames() {
            // The first call creates the list through the lazy holder; later calls return that
            // same LinkedList.
            return (List) this.fileNames.getValue();
        }
    }
}
