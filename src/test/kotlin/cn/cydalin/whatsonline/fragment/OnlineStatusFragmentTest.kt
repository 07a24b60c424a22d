package cn.cydalin.whatsonline.fragment

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import cn.cydalin.whatsonline.R
import cn.cydalin.whatsonline.activity.AddContactByUserActivity
import cn.cydalin.whatsonline.activity.ContactsListActivity
import com.cydalin.lastseen.activity.MainActivity
import mt.cydalin.baselibrary.network_report.DeviceIdHelper
import mt.cydalin.baselibrary.utils.SaveUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import testsupport.Singletons

/** The home list against the stand-in server: status, refresh, empty and error states, row actions. */
@RunWith(RobolectricTestRunner::class)
class OnlineStatusFragmentTest {
    private lateinit var server: StandInServer
    private lateinit var did: String
    private lateinit var home: ActivityController<MainActivity>
    private val now = System.currentTimeMillis()
    private val hour = 3_600_000L

    @Before
    fun setUp() {
        Singletons.reset()
        server = StandInServer.start()
        did = DeviceIdHelper.getDeviceId(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = server.stop()

    private fun idleUntil(done: () -> Boolean) {
        testsupport.idleUntil(done = done)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Tracks a number paid by a fresh weekly order. */
    private fun track(number: String, name: String, order: String) {
        server.addOrder(did, order, "lastseen_add_1", now - hour)
        assertEquals(200, server.track(did, number, name, order))
    }

    private fun openHome(): MainActivity {
        home = Robolectric.buildActivity(MainActivity::class.java).setup()
        return home.get()
    }

    private fun list(a: MainActivity) = a.findViewById<RecyclerView>(R.id.viewOnlineContacts)

    /** The row of a name, once the list shows it. */
    private fun row(a: MainActivity, name: String): View? = (0 until (list(a)?.childCount ?: 0)).map { list(a).getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.tvUserPhoneName).text == name }

    private fun status(a: MainActivity, name: String) = row(a, name)?.findViewById<TextView>(R.id.tvUserOnlineStatus)?.text?.toString()

    /** What a new intent from a notification does: the list reloads. */
    private fun reload(a: MainActivity, until: () -> Boolean) {
        home.newIntent(Intent(a, MainActivity::class.java))
        idleUntil(until)
    }

    private fun lastToast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_toast)?.text?.toString()

    @Test
    fun listShowsServerStatusAndFollowsAPresenceEvent() {
        track("8613800000001", "Ann", "GPA.1111-2222-3333-00001")
        track("447700900123", "Bob", "GPA.1111-2222-3333-00002")
        server.feedPresence("8613800000001", true, now - 60_000)
        server.feedPresence("447700900123", true, now - 2 * hour)
        server.feedPresence("447700900123", false, now - hour)

        val a = openHome()
        idleUntil { row(a, "Ann") != null && row(a, "Bob") != null }
        assertEquals(a.getString(R.string.whatsapp_status_online), status(a, "Ann"))
        assertTrue(status(a, "Bob")!!.startsWith("Last seen "))
        assertEquals(View.GONE, a.findViewById<View>(R.id.viewContactEmpty).visibility)
        assertNotNull(a.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_add_contact))

        server.feedPresence("8613800000001", false, now)
        reload(a) { status(a, "Ann") != a.getString(R.string.whatsapp_status_online) }
        assertTrue(status(a, "Ann")!!.startsWith("Last seen "))
    }

    @Test
    fun startUpSendsThisInstallsPushTokenToTheServer() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_NETWORK_STATE")
        openHome()
        idleUntil { server.token(did).isNotEmpty() }
        assertEquals(SaveUtils.getFirebaseToken(), server.token(did))
        assertTrue(server.token(did).isNotEmpty())
    }

    @Test
    fun emptyAccountShowsEmptyViewAndAServerErrorItsMessage() {
        val a = openHome()
        idleUntil { a.findViewById<View>(R.id.viewContactEmpty).visibility == View.VISIBLE }
        a.findViewById<View>(R.id.viewAddContact).performClick()
        assertEquals(ContactsListActivity::class.java.name, shadowOf(a.application).nextStartedActivity.component!!.className)

        server.setError(500, "server down")
        reload(a) { lastToast() != null }
        assertEquals("server down", lastToast())
        assertFalse(a.isFinishing)
    }

    private fun longPress(a: MainActivity, name: String): View {
        val t = SystemClock.uptimeMillis()
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 200f, 0))
        row(a, name)!!.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(a.application).latestPopupWindow.contentView
    }

    private fun shown(menu: View) = listOf(R.id.tvMenuEdit, R.id.tvMenuRename, R.id.tvMenuDelete)
        .filter { menu.findViewById<View>(it).visibility == View.VISIBLE }

    @Test
    fun rowMenuFollowsThePaidSlotAndDeleteAndNotifyChangeTheServer() {
        track("8613800000001", "Ann", "GPA.1111-2222-3333-00001")
        track("447700900123", "Bob", "GPA.1111-2222-3333-00002")
        track("33612345678", "Cat", "GPA.1111-2222-3333-00003")
        server.feedPresence("8613800000001", true, now - 60_000)
        // Bob's weekly slot ran out
        server.addOrder(did, "GPA.1111-2222-3333-00002", "lastseen_add_2", now - 8 * 24 * hour)
        val a = openHome()
        idleUntil { row(a, "Ann") != null && row(a, "Bob") != null && row(a, "Cat") != null }

        assertEquals(listOf(R.id.tvMenuRename, R.id.tvMenuDelete), shown(longPress(a, "Ann")))
        // no presence record yet: the number can still be corrected
        val catMenu = longPress(a, "Cat")
        assertEquals(listOf(R.id.tvMenuEdit, R.id.tvMenuDelete), shown(catMenu))
        catMenu.findViewById<View>(R.id.tvMenuEdit).performClick()
        val edit = shadowOf(a.application).nextStartedActivity
        assertEquals(AddContactByUserActivity::class.java.name, edit.component!!.className)
        assertTrue(edit.getBooleanExtra("fromEdit", false))
        assertEquals(server.contact(did, "33612345678").id, edit.getStringExtra("idTag"))

        assertEquals(View.VISIBLE, row(a, "Bob")!!.findViewById<View>(R.id.btnWeeklyBuy).visibility)
        val bobMenu = longPress(a, "Bob")
        assertEquals(listOf(R.id.tvMenuDelete), shown(bobMenu))

        bobMenu.findViewById<View>(R.id.tvMenuDelete).performClick()
        idleUntil { row(a, "Bob") == null }
        assertNull(server.contact(did, "447700900123"))
        assertNull(row(a, "Bob"))

        assertTrue(server.contact(did, "8613800000001").notify)
        row(a, "Ann")!!.findViewById<View>(R.id.ivUserInfoModify).performClick()
        idleUntil { !server.contact(did, "8613800000001").notify }
        assertFalse(server.contact(did, "8613800000001").notify)
    }

    @Test
    fun renameRefusesABlankNameAndSavesANewOne() {
        track("8613800000001", "Ann", "GPA.1111-2222-3333-00001")
        val a = openHome()
        idleUntil { row(a, "Ann") != null }

        longPress(a, "Ann").findViewById<View>(R.id.tvMenuRename).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val input = findEdit(dialog.window!!.decorView)!!
        input.setText("  ")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("Please enter a name", input.error)
        assertTrue(dialog.isShowing)

        input.setText("Annie")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { row(a, "Annie") != null }
        assertEquals("Annie", server.contact(did, "8613800000001").name)
        assertNotNull(row(a, "Annie"))
    }

    private fun findEdit(v: View): EditText? = when (v) {
        is EditText -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findEdit(v.getChildAt(it)) }
        else -> null
    }
}
