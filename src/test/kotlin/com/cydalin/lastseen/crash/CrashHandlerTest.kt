package com.cydalin.lastseen.crash

import android.os.Looper
import android.os.Process
import com.cydalin.lastseen.activity.MainActivity
import com.icegreen.greenmail.configuration.GreenMailConfiguration
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetup
import com.icegreen.greenmail.util.GreenMailUtil
import javax.mail.Session
import javax.mail.internet.MimeMessage
import javax.mail.internet.MimeMultipart
import mt.cydalin.baselibrary.utils.FileUtils
import mt.cydalin.baselibrary.utils.SaveUtils
import mt.cydalin.baselibrary.utils.TimeUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Singletons
import org.robolectric.shadows.ShadowProcess
import java.io.File
import java.util.Properties

@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {
    private val smtp = GreenMail(ServerSetup(3025, "127.0.0.1", "smtp"))
        .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication())

    @Before fun startSmtp() {
        Singletons.reset()
        smtp.start()
    }
    @After fun stopSmtp() = smtp.stop()

    @Test
    fun aCrashWritesItsLogRestartsAndTheNextResumeMailsIt() {
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> } // stands for the platform handler install() keeps
        CrashHandler.instance.install()

        CrashHandler.instance.uncaughtException(Thread.currentThread(), IllegalStateException("boom in test"))

        val log = File(FileUtils.getStorageLogDir(), "crash_whutsapper_" + TimeUtil.getFormatDate() + ".txt")
        val end = System.currentTimeMillis() + 5_000
        while (!SaveUtils.isNeedSendMail() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(log.readText().contains("boom in test"))
        assertTrue(SaveUtils.isNeedSendMail())
        val restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertEquals("crash", restart.getStringExtra("from"))
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))

        Robolectric.buildActivity(MainActivity::class.java, restart).setup()
        val mailEnd = System.currentTimeMillis() + 15_000
        while (smtp.receivedMessages.isEmpty() && System.currentTimeMillis() < mailEnd) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val raw = GreenMailUtil.getWholeMessage(smtp.receivedMessages[0]).byteInputStream()
        val parts = MimeMessage(Session.getInstance(Properties()), raw).content as MimeMultipart
        val attached = (1 until parts.count).map { parts.getBodyPart(it) }.single { it.fileName == log.name }
        assertTrue(attached.inputStream.bufferedReader().readText().contains("boom in test"))
        assertFalse(SaveUtils.isNeedSendMail())
    }
}
