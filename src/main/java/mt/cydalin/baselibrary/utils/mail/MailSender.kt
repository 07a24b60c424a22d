/*
 * Builds a MIME message from a Mail and sends it over SMTP on GlobalExecutorService's pool,
 * logging the outcome through KLog and reporting it to an optional listener. startDealCrash fills
 * a Mail with AppKeyAndIdConfig's server and account settings plus the crash files and today's
 * log, then sends it. It clears SaveUtils' pending-mail flag only when the send succeeds. There is
 * a single instance, reached through getInstance.
 */
package mt.cydalin.baselibrary.utils.mail

import android.text.Html
import android.text.Spanned
import mt.cydalin.baselibrary.config.AppKeyAndIdConfig
import mt.cydalin.baselibrary.utils.FileUtils
import mt.cydalin.baselibrary.utils.GlobalExecutorService
import mt.cydalin.baselibrary.utils.SaveUtils
import mt.cydalin.baselibrary.utils.TimeUtil
import mt.cydalin.baselibrary.utils.UIUtils
import mt.cydalin.baselibrary.utils.klog.KLog
import java.io.File
import java.util.Date
import java.util.Properties
import javax.activation.DataHandler
import javax.activation.FileDataSource
import javax.mail.Message
import javax.mail.Session
import javax.mail.Transport
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeBodyPart
import javax.mail.internet.MimeMessage
import javax.mail.internet.MimeMultipart
import javax.mail.internet.MimeUtility

/**
 * Sends mails over SMTP on a background thread; the listener is called on that thread.
 */
class MailSender private constructor() {

    /**
     * Both methods run on the pool thread, so any UI work inside them has to be posted to the main
     * thread.
     */
    interface OnMailSendListener {
        fun onSuccess()
        fun onError(e: Throwable)
    }

    /** Marks mails from a test build; printed at the head of the subject. */
    val isTestModel: Boolean
        get() = UIUtils.isDebug()

    /**
     * Returns at once; the message is built on the pool thread, so a bad address or a failing
     * attachment ends in onError rather than reaching the caller.
     */
    fun sendMail(mail: Mail, listener: OnMailSendListener?) {
        GlobalExecutorService.execute {
            try {
                Transport.send(createMessage(mail))
                KLog.d(TAG, "mail sent: ${mail.subject}")
                listener?.onSuccess()
            } catch (e: Exception) {
                KLog.e(TAG, "mail failed: $e")
                listener?.onError(e)
            }
        }
    }

    /**
     * Mails the crash logs in the log folder (with today's log) to the feedback address and
     * clears the pending-crash-mail flag once the mail is out.
     */
    fun startDealCrash(email: String, content: String) {
        val logDir = File(FileUtils.getStorageLogDir())
        // Only non-empty files whose names start with crash_ are attached; a missing folder makes
        // listFiles return null, which gives an empty list.
        val files = logDir.listFiles { f -> f.name.startsWith("crash_") && f.length() > 0 }?.toMutableList() ?: mutableListOf()
        val todayLog = File(logDir, TimeUtil.getFormatDate() + ".txt")
        // length() is 0 for a file that does not exist, so a missing log is skipped.
        if (todayLog.length() > 0) files.add(todayLog)
        val config = AppKeyAndIdConfig.getInstance()
        val mail = Mail().apply {
            mailServerHost = config.smtphosT_TEAMS
            mailServerPort = config.smtpporT_TEAMS
            fromAddress = config.fromaddresS_TEAMS
            password = config.passworD_TEAMS
            toAddress = listOf(config.toaddress)
            // For example, a release build with email x gives
            // "falseT#x#crash#<package>#<version>".
            subject = "${isTestModel}T#$email#crash#${UIUtils.getPackageName()}#${UIUtils.versionName}"
            // Empty content is replaced by a fixed text, so the body is never blank.
            this.content = content.ifEmpty { "crash log" }
            attachFiles = files
        }
        sendMail(mail, object : OnMailSendListener {
            // The flag is cleared only after a successful send; on error it stays set and nothing
            // else happens.
            override fun onSuccess() = SaveUtils.saveNeedSendMail(false)
            override fun onError(e: Throwable) {}
        })
    }

    private fun createMessage(mail: Mail): MimeMessage {
        val props = Properties()
        props["mail.smtp.host"] = mail.mailServerHost
        props["mail.smtp.port"] = mail.mailServerPort
        // SMTP login is turned on only when a password is set; the authenticator is passed either
        // way.
        props["mail.smtp.auth"] = mail.password.isNotEmpty().toString()
        // STARTTLS is requested, and the server's identity is checked against the host name.
        props["mail.smtp.starttls.enable"] = "true"
        props["mail.smtp.ssl.checkserveridentity"] = "true"
        // Connecting and reading each give up after 30000 ms, so a dead server ends the task with
        // an error instead of holding a pool thread.
        props["mail.smtp.connectiontimeout"] = "30000"
        props["mail.smtp.timeout"] = "30000"
        val session = Session.getInstance(props, MailUtil.MailAuthenticator(mail.fromAddress, mail.password))
        val message = MimeMessage(session)
        message.setFrom(InternetAddress(mail.fromAddress))
        // Each string must parse as an address, or InternetAddress throws and the send fails.
        message.setRecipients(Message.RecipientType.TO, mail.toAddress.map { InternetAddress(it) }.toTypedArray())
        message.setRecipients(Message.RecipientType.CC, mail.ccAddress.map { InternetAddress(it) }.toTypedArray())
        message.setRecipients(Message.RecipientType.BCC, mail.bccAddress.map { InternetAddress(it) }.toTypedArray())
        message.setSubject(mail.subject, "UTF-8")
        message.sentDate = Date()
        val multipart = MimeMultipart("mixed")
        val text = MimeBodyPart()
        val content = mail.content
        // Spanned content is turned into HTML; anything else is sent as its toString, still
        // labelled as HTML.
        text.setContent(if (content is Spanned) Html.toHtml(content) else content.toString(), "text/html;charset=UTF-8")
        multipart.addBodyPart(text)
        for (file in mail.attachFiles) {
            val part = MimeBodyPart()
            part.dataHandler = DataHandler(FileDataSource(file))
            // encodeText keeps non-ASCII file names readable in the attachment header.
            part.fileName = MimeUtility.encodeText(file.name)
            multipart.addBodyPart(part)
        }
        message.setContent(multipart)
        return message
    }

    companion object {
        private const val TAG = "MailSender"
        /**
         * Created once when the class loads; the private constructor keeps it the only instance.
         */
        private val INSTANCE = MailSender()

        @JvmStatic
        fun getInstance(): MailSender = INSTANCE
    }
}
