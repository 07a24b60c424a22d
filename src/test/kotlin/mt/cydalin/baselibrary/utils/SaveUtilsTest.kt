/*
 * Checks the static accessors of SaveUtils: defaults are read on a store with nothing written,
 * then each value is written and read back. It then checks the generic instance methods for
 * doubles and serialized objects. Finally it reads the underlying preferences file directly and
 * after a second Singletons.reset().
 */
package mt.cydalin.baselibrary.utils

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.Singletons

@RunWith(RobolectricTestRunner::class)
class SaveUtilsTest {
    @Before fun setUp() = Singletons.reset()

    @Test
    fun valuesComeBackUnderTheirKeysWithTheirDefaultsFirst() {
        assertEquals(1, SaveUtils.getUserNotifyType())
        assertEquals(-1L, SaveUtils.getUserTrialTime())
        assertTrue(SaveUtils.isXor())
        assertFalse(SaveUtils.isNeedSendMail())

        SaveUtils.saveUserNotifyType(2)
        SaveUtils.saveUserTrialTime(1_700_000_000_000L)
        SaveUtils.saveHadBuySku("lastseen_add_1")
        SaveUtils.saveWutsFilePath("/backup/a.crypt14")
        SaveUtils.saveIsTransBusiness(true)
        SaveUtils.saveNeedSendMail(true)
        assertEquals(2, SaveUtils.getUserNotifyType())
        assertEquals(1_700_000_000_000L, SaveUtils.getUserTrialTime())
        assertEquals("lastseen_add_1", SaveUtils.getHadBuySku())
        assertEquals("/backup/a.crypt14", SaveUtils.getWutsFilePath())
        assertTrue(SaveUtils.isTransBusiness())
        assertTrue(SaveUtils.isNeedSendMail())

        val save = SaveUtils.getInstance(UIUtils.getContext())
        save.putData("ratio", 2.5)
        assertEquals(2.5, save.getData("ratio", 0.0))
        // putString on the same key replaces the object, and text that does not decode to one
        // reads back as null rather than throwing.
        save.writeObject("numbers", arrayListOf("+44 7700 900123"))
        assertEquals(arrayListOf("+44 7700 900123"), save.readObject("numbers"))
        save.putString("numbers", "not base64 of an object")
        assertNull(save.readObject("numbers"))

        // Everything lives in the "config" file, where a fresh instance finds it.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
        // Read straight from SharedPreferences, bypassing SaveUtils, which shows the key
        // user_notify_type that the notify type is stored under.
        assertEquals(2, prefs.getInt("user_notify_type", 0))
        Singletons.reset()
        assertEquals("lastseen_add_1", SaveUtils.getHadBuySku())
    }
}
