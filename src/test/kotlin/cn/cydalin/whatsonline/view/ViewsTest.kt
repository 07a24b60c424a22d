package cn.cydalin.whatsonline.view

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import cn.cydalin.whatsonline.R
import cn.cydalin.whatsonline.view.sidebar.HintSideBar
import cn.cydalin.whatsonline.view.sidebar.SideBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ViewsTest {
    /** The hint bar's letter strip, 270 px tall, reporting chosen letters into chosen. */
    private fun laidOutBar(hint: HintSideBar, chosen: MutableList<String>): SideBar {
        hint.setOnChooseLetterChangedListener(object : SideBar.OnLetterChangedListener {
            override fun onChooseLetter(letter: String, position: Float) {
                chosen.add(letter)
            }

            override fun onNoChooseLetter() {}
        })
        return hint.findViewById<SideBar>(R.id.sideBar).apply { layout(0, 0, 20, 270) }
    }

    /** A second side bar maps touches over the 27 default letters, and keeps them when the first gets data. */
    @Test
    fun sideBarBuiltTwiceHoldsEachLetterOnce() {
        val ctx = RuntimeEnvironment.getApplication()
        val first = HintSideBar(ctx, null)
        val second = HintSideBar(ctx, null)
        val chosen = ArrayList<String>()
        val bar = laidOutBar(second, chosen)
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 135f, 0))
        first.setData(listOf("A", "B"))
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5f, 265f, 0))
        assertEquals(listOf("M", "Z"), chosen)
    }

    /** A letter pressed again after the finger lifts is chosen again; with no letters the bar still draws. */
    @Test
    fun sideBarChoosesARepressedLetterAndDrawsWithNoLetters() {
        val hint = HintSideBar(RuntimeEnvironment.getApplication(), null)
        val chosen = ArrayList<String>()
        val bar = laidOutBar(hint, chosen)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN)) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5f, 135f, 0))
        }
        assertEquals(listOf("M", "M"), chosen)
        hint.setData(emptyList())
        bar.draw(Canvas(Bitmap.createBitmap(20, 270, Bitmap.Config.ARGB_8888)))
    }

    /**
     * Taps two days of last month, the later one first: the listeners get them as start and end.
     * A new start then reports no end.
     */
    @Test
    fun calendarRangeSelectionReturnsChosenDays() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val calendar = CalendarView(activity)
        activity.setContentView(calendar)
        var start: Date? = null
        var end: Date? = null
        val states = ArrayList<Boolean>()
        calendar.setStartTimeSelListener { start = it }
        calendar.setEndTimeSelListener { end = it }
        calendar.setCalendarSelListener { states.add(it) }
        val months = calendar.findViewById<RecyclerView>(R.id.calendar_rv)
        val last = months.adapter!!.itemCount - 1
        months.scrollToPosition(last - 1)
        shadowOf(Looper.getMainLooper()).idle()
        val grid = months.findViewHolderForAdapterPosition(last - 1)!!.itemView
            .findViewById<RecyclerView>(R.id.appoint_calendarview_item_rv)
        fun tapDay(day: Int) {
            val cell = (0 until grid.childCount).map { grid.getChildAt(it) }
                .first { it.findViewById<CalendarDayTextView>(R.id.calendar_day_tv).text == day.toString() }
            cell.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        tapDay(20)
        assertNull(end)
        tapDay(5)
        val month = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        fun day(d: Int) = Calendar.getInstance().apply {
            clear(); set(month.get(Calendar.YEAR), month.get(Calendar.MONTH), d)
        }.time
        assertEquals(day(5), start)
        assertEquals(day(20), end)
        assertEquals(listOf(false, true), states)
        end = null
        tapDay(10)
        assertEquals(day(10), start)
        assertNull(end)
    }
}
