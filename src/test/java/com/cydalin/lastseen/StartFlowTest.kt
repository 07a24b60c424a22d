/*
 * Drives the launcher screen and the tutorial under Robolectric. Each test resets the app's static
 * singletons first, then builds a screen with setup(). It checks what the app starts by reading
 * the shadow application's queue of started intents rather than by opening those screens. The
 * first two tests differ only in the saved licence flag. The third pages through the tutorial and
 * then waits for ARouter to start home.
 */
package com.cydalin.lastseen

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import cn.cydalin.whatsonline.activity.usercenter.UserUseGuideActivity
import com.cydalin.lastseen.activity.MainActivity
import com.cydalin.lastseen.activity.SplashActivity
import mt.cydalin.baselibrary.utils.SaveUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.Singletons
import java.time.Duration

/** The launcher screen with its licence gate, and the tutorial it leads to. */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {

    /**
     * Read on each access, since Robolectric gives each test its own Application. The cast throws
     * if that application is not a MyApplication.
     */
    private val app: MyApplication get() = RuntimeEnvironment.getApplication() as MyApplication

    @Before
    fun setUp() {
        Singletons.reset()
    }

    private fun launch(): SplashActivity {
        // The manifest's launcher intent, as a tap on the icon sends it. The !! fails the test if
        // no launcher activity is declared.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    @Test
    fun firstRunShowsAgreementAndOnlyATickedBoxStartsTheTutorial() {
        val splash = launch()
        val accept = splash.findViewById<Button>(R.id.btnLicense)
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.ll_check).visibility)
        assertEquals(View.VISIBLE, accept.visibility)
        assertTrue(splash.findViewById<TextView>(R.id.tv_license1).text.contains("Privacy Policy"))

        // With the box unticked, the click must start nothing, keep the screen open and leave the
        // flag unsaved.
        accept.performClick()
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(splash.isFinishing)
        assertFalse(SaveUtils.getInstance(app).getBoolean("licence_pass", false))

        splash.findViewById<CheckBox>(R.id.cb_accept).isChecked = true
        accept.performClick()
        assertTrue(SaveUtils.getInstance(app).getBoolean("licence_pass", false))
        assertEquals(UserUseGuideActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun acceptedLicenceMovesOnToHomeByItself() {
        SaveUtils.getInstance(app).putBoolean("licence_pass", true)
        val splash = launch()
        assertEquals(View.GONE, splash.findViewById<View>(R.id.btnLicense).visibility)
        // Advances the main looper's clock by one second, so that work posted with a delay up to
        // that long runs.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("SplashActivity", next.getStringExtra("from"))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun tutorialPagesThroughFourPagesAndItsLastButtonOpensHome() {
        val guide = Robolectric.buildActivity(UserUseGuideActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = guide.findViewById<ViewPager2>(R.id.viewPager2)
        val title = guide.findViewById<TextView>(R.id.tvGuideTitle)
        val start = guide.findViewById<Button>(R.id.btnGoToNext)
        assertEquals(4, pager.adapter!!.itemCount)
        val titles = (0..3).map { page ->
            pager.setCurrentItem(page, false)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The start button is visible on the fourth page, index 3, and on no other page.
            assertEquals(page == 3, start.visibility == View.VISIBLE)
            title.text.toString()
        }
        // Four distinct titles show that each page set its own title.
        assertEquals(4, titles.toSet().size)

        start.performClick()
        // ARouter runs its interceptors on its own thread and then starts the screen on the main one.
        var next: Intent? = null
        // Up to 100 rounds of idling and then sleeping 20 ms, about two seconds. The sleep gives
        // the other thread time to post its start before the next idle.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(app).nextStartedActivity ?: continue.also { Thread.sleep(20) }
            break
        }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(guide.isFinishing)
    }
}
