package cn.cydalin.whatsonline.activity.usercenter

import android.content.Intent
import android.os.Looper
import android.os.LocaleList
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import cn.cydalin.whatsonline.R
import com.cydalin.lastseen.activity.MainActivity
import mt.cydalin.baselibrary.activity.AboutActivity
import mt.cydalin.baselibrary.activity.FeedbackActivity
import mt.cydalin.baselibrary.network_report.DeviceIdHelper
import mt.cydalin.baselibrary.utils.SaveUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import testsupport.Singletons
import testsupport.idleUntil
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class UserCenterTest {
    private val locale = Locale.getDefault()

    @Before fun reset() = Singletons.reset()

    @After fun restoreLocale() {
        Locale.setDefault(locale)
        LocaleList.setDefault(LocaleList(locale))
    }

    private fun lastToast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_toast)?.text?.toString()

    @Test
    fun choosingALanguageRestartsTheAppInIt() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val center = Robolectric.buildActivity(UserCenterActivity::class.java).setup().get()

        center.findViewById<View>(R.id.viewLanguageChoose).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<CheckBox>(R.id.cbFollowSystem).isChecked)
        dialog.findViewById<CheckBox>(R.id.cbDeYu).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        assertEquals("de", SaveUtils.getInstance(center).getString("user_choose_language", "-1"))
        assertFalse(dialog.isShowing)
        assertTrue(center.isFinishing && main.isFinishing)
        val restart = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        val again = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        assertEquals("de", again.resources.configuration.locales[0].language)
        assertEquals("Sprache", again.getString(R.string.language))
        val centerAgain = Robolectric.buildActivity(UserCenterActivity::class.java).setup().get()
        assertEquals(Locale.GERMAN.displayName, centerAgain.findViewById<TextView>(R.id.tvLanguage).text.toString())
    }

    @Test
    fun entriesOpenTheirScreensAndCloseFinishes() {
        val center = Robolectric.buildActivity(UserCenterActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        fun open(id: Int): Intent {
            center.findViewById<View>(id).performClick()
            return shadowOf(center).nextStartedActivity
        }
        fun target(intent: Intent) = center.packageManager.resolveActivity(intent, 0)!!.activityInfo.name

        assertEquals(FeedbackActivity::class.java.name, target(open(R.id.tvFeedBack)))
        assertEquals(AboutActivity::class.java.name, target(open(R.id.tvAbout)))
        assertEquals(UserNotificationSettingActivity::class.java.name, open(R.id.tvNotificationSetting).component!!.className)
        val tutorial = open(R.id.tvTutorial)
        assertEquals(UserUseGuideActivity::class.java.name, tutorial.component!!.className)
        assertTrue(tutorial.getBooleanExtra("isFromSetting", false))

        assertTrue(center.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_close, 0))
        assertTrue(center.isFinishing)
    }

    @Test
    fun theShippedAppIsNoTestBuildSoFiveLogoTapsChangeNothing() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val trial = SaveUtils.getUserTrialTime()
        val xor = SaveUtils.isXor()
        repeat(5) { about.findViewById<View>(R.id.ivCompanyLogo).performClick() }
        assertEquals(trial, SaveUtils.getUserTrialTime())
        assertEquals(xor, SaveUtils.isXor())
    }

    @Test
    fun notificationSwitchesReachTheServerAndSaveTheTypeAndAnErrorIsShown() {
        val server = StandInServer.start()
        try {
            val act = Robolectric.buildActivity(UserNotificationSettingActivity::class.java).setup().get()
            val device = DeviceIdHelper.getDeviceId(act)
            val online = act.findViewById<ImageView>(R.id.switchOnline)
            val offline = act.findViewById<ImageView>(R.id.switchOffline)
            assertTrue(online.isSelected && offline.isSelected)

            offline.performClick()
            idleUntil { SaveUtils.getUserNotifyType() == NotificationOpenTypeEnum.OpenOnline.value }
            assertEquals(NotificationOpenTypeEnum.OpenOnline.value, server.notifyType(device))
            assertTrue(online.isSelected && !offline.isSelected)
            assertEquals(act.getString(R.string.modify_success), lastToast())

            online.performClick()
            idleUntil { SaveUtils.getUserNotifyType() == NotificationOpenTypeEnum.OpenNone.value }
            assertEquals(NotificationOpenTypeEnum.OpenNone.value, server.notifyType(device))
            assertFalse(online.isSelected || offline.isSelected)

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) // the toast throttle lets go
            ShadowToast.reset()
            server.setError(500, "down")
            offline.performClick()
            idleUntil { lastToast() != null }
            assertEquals(act.getString(R.string.wutsapper_net_err), lastToast())
            assertFalse(offline.isSelected)
            assertEquals(NotificationOpenTypeEnum.OpenNone.value, SaveUtils.getUserNotifyType())
            assertEquals(NotificationOpenTypeEnum.OpenNone.value, server.notifyType(device))
        } finally {
            server.stop()
        }
    }
}
