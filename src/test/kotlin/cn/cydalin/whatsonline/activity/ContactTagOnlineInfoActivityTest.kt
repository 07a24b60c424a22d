/*
 * Checks the tag detail screen. The test sets a tag and its online sessions through static fields
 * on the activity before building it. The screen shows the tag's totals and a list with a header
 * and one row per session. Editing opens a dialog that refuses to save while no week day is
 * selected. Otherwise, it stores the tag for the phone number through ContactTagManager and
 * updates the toolbar title.
 */
package cn.cydalin.whatsonline.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import cn.cydalin.whatsonline.R
import cn.cydalin.whatsonline.data.OnlineTagBean
import cn.cydalin.whatsonline.data.OnlineTimeBean
import cn.cydalin.whatsonline.util.ContactTagManager
import mt.cydalin.baselibrary.utils.TimeUtil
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
import org.robolectric.shadows.ShadowDialog
import testsupport.Singletons

@RunWith(RobolectricTestRunner::class)
class ContactTagOnlineInfoActivityTest {
    @Before
    fun reset() = Singletons.reset()

    @Test
    fun showsTagOnlineInfoAndSavesTheEditedTagForTheNumber() {
        val tag = OnlineTagBean().apply {
            name = "Night"; tagStartTime = "22:00"; tagEndTime = "06:00"; tagWeekDay = "1,7"
            tagOnlineTime = "1h 05m"; tagOnlineCount = "2"
        }
        // These static fields are set before the activity is built. Singletons.reset does not
        // clear them.
        ContactTagOnlineInfoActivity.mTagBean = tag
        // The first session lasts 330,000 ms (offline minus online). The second has no offline
        // time.
        ContactTagOnlineInfoActivity.mTagOnlineInfoList = listOf(
            OnlineTimeBean().apply { online = 1_700_000_000_000; offline = 1_700_000_330_000 },
            OnlineTimeBean().apply { online = 1_699_990_000_000 })
        val intent = Intent(RuntimeEnvironment.getApplication(), ContactTagOnlineInfoActivity::class.java)
            .putExtra("phoneNumber", "8613800000000")
        // use closes the controller at the end, even when an assertion fails.
        Robolectric.buildActivity(ContactTagOnlineInfoActivity::class.java, intent).setup().use { controller ->
            val screen = controller.get()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("1h 05m", screen.findViewById<TextView>(R.id.tvTagOnlineTime).text.toString())
            assertEquals("2", screen.findViewById<TextView>(R.id.tvTagOnlineCount).text.toString())
            val list = screen.findViewById<RecyclerView>(R.id.rvInfoDataList)
            assertEquals(3, list.adapter!!.itemCount) // header + 2 sessions
            val row = list.findViewHolderForAdapterPosition(1)!!.itemView
            // Row 1 is the first session. Its text must equal 330,000 ms formatted by TimeUtil.
            assertEquals(TimeUtil.formatLongToTimeStr(330_000), row.findViewById<TextView>(R.id.tvOnlineAllTime).text.toString())

            screen.findViewById<View>(R.id.viewEditTag).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            assertEquals("Night", dialog.findViewById<EditText>(R.id.editTagName).text.toString())
            // no week day chosen: nothing is saved and the dialog stays
            dialog.findViewById<View>(R.id.tvSelectSun).performClick()
            dialog.findViewById<View>(R.id.tvSelectSat).performClick()
            dialog.findViewById<View>(R.id.btnSaveTagInfo).performClick()
            assertTrue(dialog.isShowing)
            assertTrue(ContactTagManager.getTags("8613800000000").isEmpty())

            dialog.findViewById<EditText>(R.id.editTagName).setText("Sleep")
            // With Monday as the only day, the saved week-day string is "2", as asserted below.
            dialog.findViewById<View>(R.id.tvSelectMon).performClick()
            dialog.findViewById<View>(R.id.btnSaveTagInfo).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(dialog.isShowing)
            val saved = ContactTagManager.getTags("8613800000000").single()
            assertEquals(listOf("Sleep", "22:00", "06:00", "2"),
                listOf(saved.name, saved.tagStartTime, saved.tagEndTime, saved.tagWeekDay))
            // The dialog edits the same bean object, so the test's tag carries the new name.
            assertEquals("Sleep", tag.name)
            val toolbar = screen.findViewById<Toolbar>(R.id.toolbar)
            // The toolbar title is found as a TextView child showing the new name.
            assertTrue((0 until toolbar.childCount).any { (toolbar.getChildAt(it) as? TextView)?.text == "Sleep" })
        }
    }
}
