/*
 * Exercises LanguageUtil against resources that include a German string, storing the choice
 * through SaveUtils under user_choose_language. setLanguage changes the JVM and LocaleList
 * defaults. For that reason, the locale read when JUnit creates the test instance is put back
 * after each test.
 */
package mt.cydalin.baselibrary.utils

import android.os.LocaleList
import mt.cydalin.baselibrary.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.Singletons
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageUtilTest {
    private val locale = Locale.getDefault()

    @Before fun setUp() = Singletons.reset()

    @After fun restoreLocale() {
        Locale.setDefault(locale)
        LocaleList.setDefault(LocaleList(locale))
    }

    @Test
    fun theStoredChoiceIsAppliedAndFollowSystemGoesBack() {
        val app = RuntimeEnvironment.getApplication()
        // Nothing stored: "-1", the system language.
        LanguageUtil.setLanguage(app)
        assertEquals("Language", app.getString(R.string.language))

        SaveUtils.getInstance(app).putString("user_choose_language", "de")
        LanguageUtil.setLanguage(app)
        assertEquals("Sprache", app.getString(R.string.language))
        assertEquals("de", Locale.getDefault().language)
        // attachBaseContext returns a context whose configuration lists the requested locale
        // first.
        assertEquals("de", LanguageUtil.attachBaseContext(app, "de").resources.configuration.locales[0].language)
        assertEquals("es", LanguageUtil.getLocaleByLanguage("es").language)

        // Going back to the default restores both the system locale and the English string.
        LanguageUtil.setLanguageDefault(app)
        assertEquals(locale.language, Locale.getDefault().language)
        assertEquals("Language", app.getString(R.string.language))
    }
}
