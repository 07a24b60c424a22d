/*
 * Writes one log line with a tag and one without through KLog, then reads today's file back. It
 * zips the log folder with ZipUtil and compares the entry with the file. Finally it checks that
 * zipping a list that includes a missing file leaves no zip behind.
 */
package mt.cydalin.baselibrary.utils.klog

import mt.cydalin.baselibrary.utils.FileUtils
import mt.cydalin.baselibrary.utils.TimeUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Singletons
import java.io.File
import java.util.zip.ZipFile

@RunWith(RobolectricTestRunner::class)
class KLogTest {
    @Before fun setUp() = Singletons.reset()

    @Test
    fun theDaysLogIsWrittenAndZipped() {
        // Extra arguments follow the message, separated by spaces: ("Feedback", "sent", 42)
        // becomes D/Feedback: sent 42.
        KLog.d("Feedback", "sent", 42)
        KLog.e("no tag given")

        val log = File(FileUtils.getStorageLogDir(), TimeUtil.getFormatDate() + ".txt")
        val text = log.readText()
        assertTrue(text, text.contains("D/Feedback: sent 42\n"))
        assertTrue(text, text.contains("E/${KLog.mGlobalTag}: no tag given\n"))

        val zip = File(FileUtils.getStorageDir(), "log.zip")
        ZipUtil.ZipFolder(FileUtils.getStorageLogDir(), zip.path)
        ZipFile(zip).use {
            val entry = it.getEntry(log.name)
            // The entry is stored under the bare file name and holds the same text.
            assertEquals(text, it.getInputStream(entry).bufferedReader().readText())
        }

        // A file that cannot be read leaves no half-written zip behind.
        val broken = File(FileUtils.getStorageDir(), "broken.zip")
        // The list names today's log plus a file that does not exist.
        ZipUtil.zipFileList(arrayListOf(log, File(log.parent, "missing.txt")), broken.path)
        assertFalse(broken.exists())
    }
}
