/*
 * Sends plain-text mail over authenticated SMTP using settings loaded from client.properties. The
 * constructor checks the host, user and password settings up front, so a bad configuration fails
 * when the object is built rather than when mail is sent. When an encoded password is present, the
 * constructor first decrypts it into mail.password. The two-argument send reads the recipient and
 * sender from the same properties and hands off to the four-argument send. That method builds the
 * message and opens, uses and closes one transport per call.
 */
package evvifen.client.service;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.NoSuchProviderException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import evvifen.properties.PropertiesLoader;
import evvifen.security.DesEncrypter;
import evvifen.security.Encrypter;

public class MailSenderService {

    /**
     * Shared settings object: the constructor adds the protocol, the auth flag and any decrypted
     * password to it, and every send passes it to the mail session.
     */
    private Properties props = PropertiesLoader.load("client.properties");


    public MailSenderService() {
        props.setProperty("mail.transport.protocol", "smtp");
        props.setProperty("mail.smtp.auth", "true");
        if (props.getProperty("mail.host") == null) {
            throw new IllegalStateException("Missing mail.host in the configuration.");
        }
        if (props.getProperty("mail.user") == null) {
            throw new IllegalStateException("Missing mail.user in the configuration.");
        }
        // A coded password takes precedence: when mail.password.coded is set, its decrypted value
        // overwrites any plain mail.password, and the check below then passes on that value.
        if (props.getProperty("mail.password.coded") != null) {
            Encrypter desEncrypter = new DesEncrypter("DES_KEY_PLACEHOLDER");
            String decrypt = desEncrypter.decrypt(props.getProperty("mail.password.coded"));
            props.setProperty("mail.password", decrypt);
        }
        if (props.getProperty("mail.password") == null) {
            throw new IllegalStateException("Missing mail.password in the configuration.");
        }

    }

    /**
     * Unlike host, user and password, the recipient and sender are checked only here, so a missing
     * mail.to or mail.from shows up as IllegalStateException on the first send, not at
     * construction.
     */
    public void send(String subject, String content) throws NoSuchProviderException, MessagingException {

        String to = props.getProperty("mail.to");
        if (to == null) {
            throw new IllegalStateException("Missing mail.to in the configuration.");
        }
        String from = props.getProperty("mail.from");
        if (from == null) {
            throw new IllegalStateException("Missing mail.from in the configuration.");
        }
        send(subject, content, from, to);
    }

    public void send(String subject, String content, String from, String to) throws NoSuchProviderException, MessagingException {

        // getDefaultInstance hands back one process-wide session, so the properties passed on the
        // first call are the ones that stay in effect for later sends.
        Session mailSession = Session.getDefaultInstance(props, null);
        Transport transport = mailSession.getTransport();

        Message message = new MimeMessage(mailSession);
        message.setSubject(subject);
        // Content is sent as text/plain, so any markup in it is delivered as literal text.
        message.setContent(content, "text/plain");
        message.addRecipient(Message.RecipientType.TO, new InternetAddress(to));
        message.setFrom(new InternetAddress(from));
        try {
            // The account comes from mail.user and mail.password as checked or decrypted by the
            // constructor; the finally block closes the transport even when connecting or sending
            // throws.
            transport.connect(props.getProperty("mail.user"), props.getProperty("mail.password"));
            transport.sendMessage(message, message.getRecipients(Message.RecipientType.TO));
        } finally {
            transport.close();
        }
    }
}
