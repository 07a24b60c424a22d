/*
 * Drives the feedback screen under Robolectric against a GreenMail SMTP server on loopback, and
 * the about screen with no active network. Before each test, Singletons.reset() clears shared
 * state and the server starts; the server stops after each test. The feedback test submits three
 * bad forms and checks that nothing is sent. It then writes today's log, submits a good form and
 * idles the main looper until the mail arrives and the screen finishes. The about test checks the
 * version label and follows the privacy link offline into the web screen, which shows the bundled
 * page.
 */
package mt.cydalin.baselibrary.activity

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.icegreen.greenmail.configuration.GreenMailConfiguration
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetup
import com.icegreen.greenmail.util.GreenMailUtil
import javax.mail.Session
import javax.mail.internet.MimeMessage
import javax.mail.internet.MimeMultipart
import mt.cydalin.baselibrary.R
import mt.cydalin.baselibrary.utils.FileUtils
import mt.cydalin.baselibrary.utils.TimeUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Singletons
import testsupport.idleUntil
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.Properties
import java.util.zip.ZipInputStream

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    private val smtp = GreenMail(ServerSetup(3025, "127.0.0.1", "smtp"))
        .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication())

    @Before fun startSmtp() {
        Singletons.reset()
        smtp.start()
    }
    @After fun stopSmtp() = smtp.stop()

    @Test
    fun badInputIsRefusedAndAGoodFeedbackArrivesWithTheLog() {
        val act = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val email = act.findViewById<EditText>(R.id.et_email)
        val content = act.findViewById<EditText>(R.id.et_content)
        val error = act.findViewById<TextView>(R.id.tv_email_err)
        // The button is found by its label across the whole window, starting from the toolbar's
        // root view, and the first match is taken as the Button.
        val submit = act.findViewById<View>(R.id.toolbar).rootView.let { root ->
            ArrayList<View>().also { root.findViewsWithText(it, act.getString(R.string.usercenter_submit), View.FIND_VIEWS_WITH_TEXT) }[0] as Button
        }
        fun submit() {
            submit.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // past the double-tap filter
        }

        content.setText("The list does not refresh")
        submit()
        // Email is validated before content: with content filled and email empty, the empty-email
        // message shows.
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(act.getString(R.string.wuts_feedback_email_null), error.text.toString())
        email.setText("no-at-sign")
        submit()
        // An address without '@' puts the enter-email prompt into the same label.
        assertEquals(act.getString(R.string.enter_email), error.text.toString())
        email.setText("user@example.com")
        content.setText("")
        submit()
        // A valid address hides the label, and empty content is then reported by a toast instead.
        assertEquals(View.INVISIBLE, error.visibility)
        assertEquals(act.getString(R.string.wuts_feedback_content_null),
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_toast).text.toString())
        assertEquals(0, smtp.receivedMessages.size)

        // today's log goes along, zipped
        val log = File(FileUtils.getStorageLogDir(), TimeUtil.getFormatDate() + ".txt")
        // mkdirs creates the log directory if it is missing, so the write that follows does not
        // fail.
        log.parentFile!!.mkdirs()
        log.writeText("today's log line")
        content.setText("The list does not refresh")
        submit()
        // Waits up to 15 s of real time, moving the looper clock 100 ms each round, until the mail
        // is stored and the screen is finishing.
        idleUntil(15_000, Duration.ofMillis(100)) { smtp.receivedMessages.isNotEmpty() && act.isFinishing }

        val mail = smtp.receivedMessages.first()
        assertEquals("[feedback@localhost, feedback-test@localhost]", mail.allRecipients.map { it.toString() }.toString())
        // Only the start of the subject, up to the entered address, and the presence of a #c70#
        // field are checked.
        assertTrue(mail.subject, mail.subject.startsWith("falseT#user@example.com#") && mail.subject.contains("#c70#"))
        // read back with the app's javax.mail (GreenMail's jakarta content handlers clash with it in the sandbox)
        val parts = MimeMessage(Session.getInstance(Properties()), GreenMailUtil.getWholeMessage(mail).byteInputStream()).content as MimeMultipart
        assertTrue((parts.getBodyPart(0).content as String).contains("The list does not refresh"))
        val zip = parts.getBodyPart(1)
        assertTrue(zip.fileName, zip.fileName.endsWith(".zip"))
        // Collects entry names until nextEntry returns null, which ends the sequence.
        val names = ZipInputStream(zip.inputStream).use { z -> generateSequence { z.nextEntry?.name }.toList() }
        assertTrue(names.toString(), names.any { it.endsWith(log.name) })
        assertTrue(act.isFinishing)
    }

    @Test
    fun aboutShowsTheVersionAndOfflineOpensTheBundledPolicyPage() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val version = about.packageManager.getPackageInfo(about.packageName, 0).versionName
        assertEquals(about.getString(R.string.version) + version, about.findViewById<TextView>(R.id.mobileVersion).text.toString())

        val cm = about.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the privacy link takes its offline path to the page bundled in
        // assets.
        shadowOf(cm).setActiveNetworkInfo(null)
        val links = ArrayList<View>()
        about.window.decorView.findViewsWithText(links, about.getString(R.string.privacy_agreement), View.FIND_VIEWS_WITH_TEXT)
        links[0].performClick()

        val web = Robolectric.buildActivity(WebActivity::class.java, shadowOf(about).nextStartedActivity).setup().get()
        assertEquals("file:////android_asset/to_ios_privacy_policy.html", shadowOf(web.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)
        assertTrue(about.assets.open("to_ios_privacy_policy.html").bufferedReader().readText().contains("Privacy policy"))
        val titles = ArrayList<View>()
        web.findViewById<Toolbar>(R.id.toolbar).findViewsWithText(titles, about.getString(R.string.privacy_agreement), View.FIND_VIEWS_WITH_TEXT)
        // The web screen's toolbar title is the link's label, found exactly once.
        assertEquals(1, titles.size)
    }
}
