/*
 * Builds screens with Robolectric after Singletons.reset(). One test feeds two picker results into
 * the folder screen and expects only the second tree to end it, leaving a single persisted grant.
 * Another installs a package that the piracy checker library reacts to and expects the screen to
 * finish and start LicenseActivity. The last posts exit events through the application and checks
 * which open screens finish.
 */
package mt.cydalin.baselibrary.base

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.github.javiersantos.piracychecker.LicenseActivity
import mt.cydalin.baselibrary.BaseApplication
import mt.cydalin.baselibrary.R
import mt.cydalin.baselibrary.activity.OpenUriPermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Singletons

/** The services every screen gets from BaseActivity, seen through the folder-access screen. */
@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    /**
     * This is a getter, so each use reads the application of the current test's sandbox.
     */
    private val app: BaseApplication get() = RuntimeEnvironment.getApplication() as BaseApplication

    @Before
    fun setUp() {
        Singletons.reset()
    }

    private fun open() = Robolectric.buildActivity(OpenUriPermissionActivity::class.java).setup().get()

    /**
     * Clicks authorize, checks that a document tree was requested, and answers that request with
     * RESULT_OK and the given tree URI carrying a read grant, as the system picker would.
     */
    private fun pickFolder(screen: Activity, tree: String) {
        screen.findViewById<Button>(R.id.btnWAAuthorize).performClick()
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.intent.action)
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse(tree)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }

    @Test
    fun folderScreenOpensThePickerAndKeepsOnlyAnAcceptedFolder() {
        val screen = open()
        assertFalse(screen.isFinishing)
        assertTrue(screen.findViewById<TextView>(R.id.tvWAAuthorizeStep1).text.contains("Allow access"))
        screen.showLoadingDialog()
        assertTrue(screen.isLoadingShowing())
        screen.dismissLoadingDialog()
        assertFalse(screen.isLoadingShowing())

        // A Download tree leaves the screen open, so that folder is not accepted.
        pickFolder(screen, "content://com.android.externalstorage.documents/tree/primary%3ADownload")
        assertFalse(screen.isFinishing)
        // The Android/media tree is accepted: the screen finishes with RESULT_OK, and exactly one
        // permission is persisted, so the earlier pick was not kept.
        pickFolder(screen, "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia")
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(1, app.contentResolver.persistedUriPermissions.size)
    }

    @Test
    fun anInstalledPiracyToolBlocksEveryScreen() {
        // The package is registered before the screen is created, so the check made while the
        // screen starts can find it.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.chelpus.lackypatch" })
        val screen = open()
        assertTrue(screen.isFinishing)
        val blocking = shadowOf(app).nextStartedActivity
        assertEquals(LicenseActivity::class.java.name, blocking.component!!.className)
        val shown = Robolectric.buildActivity(LicenseActivity::class.java, blocking).setup().get()
        val text = shown.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as TextView
        assertTrue(text.text.contains("com.chelpus.lackypatch"))
    }

    /**
     * A bare BaseActivity with empty hooks, so an exit event can name a second screen by its
     * simple class name.
     */
    class HomeScreen : BaseActivity() {
        override fun layoutId() = 0
        override fun initView() {}
        override fun initData() {}
    }

    @Test
    fun exitEventFinishesEveryScreenButTheNamedOne() {
        val other = open()
        val home = Robolectric.buildActivity(HomeScreen::class.java).setup().get()
        // The event is handled on the main looper, hence idle() before checking; the named screen
        // stays and the other finishes.
        app.postExitEvent("HomeScreen")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(other.isFinishing)
        assertFalse(home.isFinishing)
        // A null name spares no screen.
        app.postExitEvent(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.isFinishing)
    }
}
