package mt.cydalin.baselibrary.utils.mail

import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetup
import jakarta.mail.internet.MimeMultipart
import jakarta.mail.util.ByteArrayDataSource
import mt.cydalin.baselibrary.config.AppKeyAndIdConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Singletons
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MailSenderTest {
    @get:Rule val tmp = TemporaryFolder()
    private val smtp = GreenMail(ServerSetup(3025, "127.0.0.1", "smtp"))

    @Before fun start() {
        Singletons.reset()
        val config = AppKeyAndIdConfig.getInstance()
        // Registering this account makes a login with any other password fail, which the last
        // assertion relies on.
        smtp.setUser(config.fromaddresS_TEAMS, config.fromaddresS_TEAMS, config.passworD_TEAMS)
        smtp.start()
    }

    @After fun stop() = smtp.stop()

    private fun mail() = Mail().apply {
        val config = AppKeyAndIdConfig.getInstance()
        mailServerHost = config.smtphosT_TEAMS
        mailServerPort = config.smtpporT_TEAMS
        fromAddress = config.fromaddresS_TEAMS
        password = config.passworD_TEAMS
        toAddress = listOf(config.toaddress)
        subject = "log"
        content = "see the log"
    }

    /** null for a sent mail, else the error. */
    private fun send(mail: Mail): Throwable? {
        val result = CompletableFuture<Throwable?>()
        MailSender.getInstance().sendMail(mail, object : MailSender.OnMailSendListener {
            override fun onSuccess() { result.complete(null) }
            override fun onError(e: Throwable) { result.complete(e) }
        })
        // get() throws a TimeoutException if neither callback fires within 20 s, so the test fails
        // instead of hanging.
        return result.get(20, TimeUnit.SECONDS)
    }

    @Test
    fun aMailWithItsAttachmentReachesTheServerOfTheSettingsAndAWrongPasswordFails() {
        val log = tmp.newFile("2024-01-01.txt").apply { writeText("line one\n") }
        assertEquals(null, send(mail().apply { attachFiles = listOf(log) }))

        val received = smtp.receivedMessages.single()
        assertEquals("log", received.subject)
        assertEquals(AppKeyAndIdConfig.getInstance().toaddress, received.allRecipients.single().toString())
        // Parsed from the raw stream: the mailcaps of the two mail libraries on the class path clash.
        val parts = MimeMultipart(ByteArrayDataSource(received.inputStream, received.contentType))
        assertTrue(parts.getBodyPart(0).inputStream.bufferedReader().readText().contains("see the log"))
        // Part 0 is the text body and part 1 the attachment, which keeps the file's name.
        assertEquals(log.name, parts.getBodyPart(1).fileName)
        assertEquals("line one", parts.getBodyPart(1).inputStream.bufferedReader().readText().trim())

        // The wrong password ends in onError, and the server still holds just the first message.
        assertTrue(send(mail().apply { password = "wrong" }) != null)
        assertEquals(1, smtp.receivedMessages.size)
    }
}
