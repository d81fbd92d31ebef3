/*
 * Checks that the SMTP sender built by the app's builder delivers log mail to a GreenMail server
 * on loopback, and that it refuses incomplete account or sender data with nothing received. Before
 * each test the server starts on a free port, and the host and port system properties are set to
 * that server. After each test they are cleared and the server is stopped. A message goes through
 * build(), then newMessageBuilder(), then the setters, then send(). Each test then inspects what
 * the server received.
 */
package app.mail.smtp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import jakarta.mail.Message;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Log mail over SMTP, sent to a GreenMail server on loopback through the fsa.smtp.* settings. */
public class SmtpSenderTest {
    /**
     * The rule gives each test a fresh directory and deletes it afterwards, so the log file
     * written by the attachment test does not outlive that test.
     */
    @Rule public final TemporaryFolder folder = new TemporaryFolder();

    private GreenMail server;

    @Before
    public void startServer() {
        // Port 0 lets GreenMail bind any free port, so parallel or repeated runs do not collide.
        // With authentication disabled, the username and password from the builder need no
        // matching account on the server.
        server = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP))
                .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
        server.start();
        // These are set only after start(), because the bound port is known only once the server
        // is listening.
        System.setProperty(SmtpSender.SmtpBuilder.HOST_SETTING, "127.0.0.1");
        System.setProperty(SmtpSender.SmtpBuilder.PORT_SETTING, String.valueOf(server.getSmtp().getPort()));
    }

    @After
    public void stopServer() {
        // Clearing both properties stops a later test in the same JVM from connecting to the port
        // of a server that is already stopped.
        System.clearProperty(SmtpSender.SmtpBuilder.HOST_SETTING);
        System.clearProperty(SmtpSender.SmtpBuilder.PORT_SETTING);
        server.stop();
    }

    /**
     * Every setter returns the builder, so callers can override a field such as the password
     * before build(), as the rejection test does.
     */
    private static SmtpSender.SmtpBuilder accountAsTheAppSetsIt() {
        // The host and port the app names; the settings above send the connection to loopback.
        return new SmtpSender.SmtpBuilder()
                .setUsername("sender@mail.example")
                .setPassword("test-password")
                .setMailHost("smtp.office365.com")
                .setSmtpPort("587");
    }

    @Test
    public void logFileArrivesAsAttachmentAfterTheBodyText() throws Exception {
        File log = folder.newFile("fsa-log.txt");
        Files.write(log.toPath(), "2026-12-16 INFO sync done\n".getBytes(StandardCharsets.UTF_8));

        accountAsTheAppSetsIt().build().newMessageBuilder()
                .setSender("sender@mail.example")
                .setRecipients("dev@mail.example")
                .setSubject("Logs")
                .setBody("Log files attached")
                .setFileNames(Collections.singletonList(log.getAbsolutePath()))
                .send();

        // Waits up to 5000 ms for exactly one message, so the checks hold whether send() delivers
        // at once or in the background.
        assertTrue(server.waitForIncomingEmail(5000, 1));
        MimeMessage received = server.getReceivedMessages()[0];
        assertEquals("Logs", received.getSubject());
        assertEquals("dev@mail.example", received.getRecipients(Message.RecipientType.TO)[0].toString());
        // Adding a file list turns the message into a multipart with two parts: the body text at
        // index 0, then one part per file.
        MimeMultipart parts = (MimeMultipart) received.getContent();
        assertEquals(2, parts.getCount());
        // trim() drops any line ending the MIME encoding adds after the text.
        assertEquals("Log files attached", GreenMailUtil.getBody(parts.getBodyPart(0)).trim());
        MimeBodyPart attachment = (MimeBodyPart) parts.getBodyPart(1);
        // Only the name after the last '/' travels with the attachment.
        assertEquals("fsa-log.txt", attachment.getFileName());
        // Line endings are normalised to LF before comparing, because the content may come back
        // with CRLF endings after the SMTP transfer.
        assertEquals("2026-12-16 INFO sync done\n",
                new String(attachment.getInputStream().readAllBytes(), StandardCharsets.UTF_8).replace("\r\n", "\n"));
    }

    @Test
    public void missingAccountDataOrSenderIsRejectedBeforeConnecting() {
        // An empty password fails at build(), so no sender object is ever created; any
        // RuntimeException subclass satisfies the check.
        assertThrows(RuntimeException.class, () -> accountAsTheAppSetsIt().setPassword("").build());
        // A message with a recipient but no sender, subject or body fails at send().
        assertThrows(RuntimeException.class,
                () -> accountAsTheAppSetsIt().build().newMessageBuilder().setRecipients("dev@mail.example").send());
        // An empty inbox shows that neither rejected attempt delivered anything.
        assertEquals(0, server.getReceivedMessages().length);
    }
}
