/*
 * Supplies the SMTP login for the mail session: MailSender passes a MailAuthenticator holding the
 * sending account and its password, and JavaMail calls getPasswordAuthentication when the server
 * asks to authenticate.
 */
package mt.cydalin.baselibrary.utils.mail;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

public class MailUtil {

    /** Logs in to the SMTP server with the sending account. */
    public static class MailAuthenticator extends Authenticator {
        private final String userName;
        private final String password;

        public MailAuthenticator(String userName, String password) {
            this.userName = userName;
            this.password = password;
        }

        @Override
        protected PasswordAuthentication getPasswordAuthentication() {
            return new PasswordAuthentication(userName, password);
        }
    }
}
