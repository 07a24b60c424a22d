/*
 * Checks three things: a toast requested from a worker thread shows once the main looper runs,
 * rapid repeats are dropped while a toast is showing, and a toast shows at once after the looper
 * clock moves past the window. shownText reads the message from the tv_toast view in the custom
 * layout of the latest toast.
 */
package mt.cydalin.baselibrary.utils

import android.os.Looper
import android.widget.TextView
import mt.cydalin.baselibrary.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.Singletons
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ToastUtilTest {
    @Before fun setUp() {
        Singletons.reset()
    }

    private fun shownText() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_toast).text.toString()

    @Test
    fun aToastFromAnyThreadIsShownAndQuickRepeatsAreThrottled() {
        // join() makes sure the worker's call has returned, so whatever it posted is already
        // queued when the looper is idled.
        val worker = Thread { ToastUtil.getInstance().show("first") }
        worker.start()
        worker.join()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("first", shownText())

        // While one shows, four requests are dropped and the fifth gets through.
        (2..6).forEach { ToastUtil.getInstance().show("toast $it") }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals("toast 6", shownText())

        // Once the 4 s window has passed the next toast shows at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        ToastUtil.getInstance().show("later")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("later", shownText())
    }
}
