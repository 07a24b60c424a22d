package dx.cydalin.walogin

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.cydalin.whatsonline.activity.AddContactByUserActivity
import mt.cydalin.baselibrary.base.BaseActivity
import mt.cydalin.baselibrary.utils.FileUtils
import mt.cydalin.baselibrary.utils.SaveInstanceUtil
import mt.cydalin.baselibrary.utils.SaveUtils
import mt.cydalin.baselibrary.widget.GjySerialnumberLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import standin.SignInService
import standin.StandInServer
import testsupport.Singletons
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.zip.DeflaterOutputStream
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/** From an added number to the user's contacts backup: search, phone, key, parse and key scan. */
@RunWith(RobolectricTestRunner::class)
class WaLoginFlowTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val phone = "6502530000"
    private val contact = "447911123456"
    private val key = ByteArray(32) { (it * 7 + 3).toByte() }
    private val key64 = "3f9a01c75be28d46a0f37c19e5b82d649e1f0a3cb7d54e826c0bf3a917d2e85f"
    private lateinit var server: StandInServer

    @Before fun setUp() {
        Singletons.reset()
        SignInService.clear()
        server = StandInServer.start()
        SaveUtils.getInstance(app).putBoolean("permission_granted", true)
        // Environment.isExternalStorageManager() reads the first storage volume, which Robolectric has none of
        ShadowEnvironment.addExternalDir("sdcard")
        SaveUtils.saveHasStoragePermission(true)
        SaveInstanceUtil.getInstance().saveCountry("United States").savePhoneCode("1")
    }

    @After fun tearDown() = server.stop()

    private fun idleUntil(done: () -> Boolean) = testsupport.idleUntil(20_000, Duration.ofMillis(100), done)

    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(mt.cydalin.baselibrary.R.id.tv_toast)?.text?.toString()

    /** The ok button of the message dialog on screen (not the loading dialog), or null. */
    private fun dialogOk(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(mt.cydalin.baselibrary.R.id.btn_dialog_ok)

    private fun clickDialogOk() = assertTrue(idleUntil { dialogOk() != null }).also { dialogOk()!!.performClick() }

    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    private fun <T : BaseActivity> open(cls: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get().also {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // extras reach the fragment
        }

    /** A backup of a contacts db holding [numbers], in the layout its name gives, encrypted with [aesKey]. */
    private fun backup(dir: String, name: String, aesKey: ByteArray, vararg numbers: String): File {
        val db = File(app.cacheDir, "contacts.db").apply { delete() }
        SQLiteDatabase.openOrCreateDatabase(db, null).use { d ->
            d.execSQL("CREATE TABLE wa_contacts (jid TEXT)")
            numbers.forEach { d.execSQL("INSERT INTO wa_contacts VALUES (?)", arrayOf("$it@s.whatsapp.net")) }
        }
        val zipped = ByteArrayOutputStream().also { out -> DeflaterOutputStream(out).use { it.write(db.readBytes()) } }.toByteArray()
        val iv = ByteArray(16) { (it + 40).toByte() }
        val sealed = Cipher.getInstance("AES/GCM/NoPadding").run {
            init(Cipher.ENCRYPT_MODE, SecretKeySpec(aesKey, "AES"), GCMParameterSpec(128, iv)); doFinal(zipped)
        }
        val bytes = if (name.endsWith("crypt12")) ByteArray(51) + iv + sealed + ByteArray(4)
        else byteArrayOf(24, 1, 0x08, 1, 0x1a, 18, 0x0a, 16) + iv + byteArrayOf(0x20, 2) + sealed + ByteArray(16)
        return File(dir, name).apply { parentFile!!.mkdirs(); writeBytes(bytes) }
    }

    private fun keyFile(k: ByteArray) = ByteArray(126) + k

    private fun crypt15Key(root: ByteArray): ByteArray = Mac.getInstance("HmacSHA256").run {
        init(SecretKeySpec(ByteArray(32), "HmacSHA256"))
        val prk = doFinal(root)
        init(SecretKeySpec(prk, "HmacSHA256"))
        doFinal("backup encryption".toByteArray() + byteArrayOf(1))
    }

    @Test
    fun afterAnAddTheNewestCrypt15BackupLeadsToTheKeyScanAndNoBackupToTheGuide() {
        val backups = FileUtils.getWutsNewDir() + "Backups/"
        listOf("wa.db.crypt12" to 1000L, "msgstore.db.crypt14" to 9000L, "wa.db.crypt15" to 5000L)
            .forEach { (name, time) -> File(backups, name).apply { parentFile!!.mkdirs(); writeText("x"); setLastModified(time * 1000) } }
        File(FileUtils.getWutsOldDir() + "Backups/wa.db.crypt14").apply { parentFile!!.mkdirs(); writeText("x"); setLastModified(3000_000) }

        val add = open(AddContactByUserActivity::class.java).apply { addPhoneNumber = "+1 650-555-0100" }
        add.finishAdd()
        shadowOf(Looper.getMainLooper()).idle()
        clickDialogOk() // login_remind: get the code
        assertTrue(idleUntil { add.isFinishing })
        assertEquals(backups + "wa.db.crypt15", SaveUtils.getWutsFilePath())
        assertEquals(KeyImageChooseScanActivity::class.java.name, nextStarted()!!.component!!.className)

        File(backups).deleteRecursively()
        File(FileUtils.getWutsOldDir()).deleteRecursively()
        val again = open(AddContactByUserActivity::class.java).apply { addPhoneNumber = "16505550100" }
        again.finishAdd()
        shadowOf(Looper.getMainLooper()).idle()
        clickDialogOk()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(mt.cydalin.baselibrary.R.id.tv_dialog_msg)?.text.toString() == app.getString(R.string.no_whatsapp_file) })
        clickDialogOk()
        assertEquals(GuideActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun theGuidesButtonFirstOpensTheMessengerThenFindsTheNewBackupAndAsksForThePhone() {
        val guide = open(GuideActivity::class.java)
        val button = guide.findViewById<TextView>(R.id.btnBackup)
        button.performClick()
        assertEquals(app.getString(R.string.backup_completed), button.text.toString())
        backup(FileUtils.getWutsOldDir() + "Backups", "wa.db.crypt14", key, contact)
        button.performClick()
        assertTrue(idleUntil { shadowOf(guide).peekNextStartedActivity()?.component?.className == PhoneActivity::class.java.name })
        assertTrue(shadowOf(guide).nextStartedActivity.getBooleanExtra("fromUser", false))
        assertEquals(FileUtils.getWutsOldDir() + "Backups/wa.db.crypt14", SaveUtils.getWutsFilePath())
    }

    @Test
    fun phoneEntryRejectsAWrongNumberAndSendsARightOneToTheKeyScreen() {
        SaveUtils.saveWutsFilePath(backup(FileUtils.getWutsNewDir() + "Backups", "wa.db.crypt12", key, contact).path)
        val screen = open(PhoneActivity::class.java)
        screen.findViewById<EditText>(R.id.tv_countycode).setText("1")
        screen.findViewById<EditText>(R.id.et_phone).setText("2015550")
        screen.findViewById<View>(R.id.next_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.phone_number_and_region_no_match), toast())

        screen.findViewById<EditText>(R.id.et_phone).setText(phone)
        screen.findViewById<View>(R.id.next_btn).performClick()
        clickDialogOk() // phone_dialog2: this is my number
        assertTrue(idleUntil { shadowOf(screen).peekNextStartedActivityForResult() != null })
        assertEquals(KeyActivity::class.java.name, shadowOf(screen).nextStartedActivityForResult.intent.component!!.className)
        // the backup was copied into the app's folder for parsing
        assertEquals(FileUtils.getStorageDir() + "/backup/wa.db.crypt12", SaveUtils.getWutsFilePath())
    }

    @Test
    fun theKeyScreenRefusesAWrongCodeAndSavesTheKeyForTheRightOne() {
        SaveUtils.getInstance(app).putString("login_phone_number", phone)
        SignInService.putKey("1$phone", keyFile(key))
        val screen = open(KeyActivity::class.java)
        screen.findViewById<View>(R.id.btn_key_sms).performClick()
        assertTrue(idleUntil { SignInService.lastCode("1$phone") != null })
        val code = SignInService.lastCode("1$phone")!!
        val codeBoxes = screen.findViewById<GjySerialnumberLayout>(R.id.key_code)
        codeBoxes.setText(((code[0] - '0' + 1) % 10).toString() + code.substring(1))
        screen.findViewById<View>(R.id.btn_key_ok).performClick()
        assertTrue(idleUntil { toast() == app.getString(R.string.key_code_error_mismatch) })
        assertFalse(File(FileUtils.getPathKeyToIos(phone)).exists())

        codeBoxes.setText(code)
        screen.findViewById<View>(R.id.btn_key_ok).performClick()
        assertTrue(idleUntil { screen.isFinishing })
        assertTrue(keyFile(key).contentEquals(File(FileUtils.getPathKeyToIos(phone)).readBytes()))
        assertEquals(ParseKeyActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun parsingWithTheRightKeyFindsTheBackupsNumbersAndAWrongKeyFails() {
        SaveUtils.getInstance(app).putString("login_phone_number", phone)
        val keyPath = File(FileUtils.getPathKeyToIos(phone)).apply { parentFile!!.mkdirs() }
        SaveUtils.saveWutsFilePath(backup(FileUtils.getWutsNewDir() + "Backups", "wa.db.crypt12", key, contact).path)

        keyPath.writeBytes(keyFile(ByteArray(32) { 9 }))
        val wrong = open(ParseKeyActivity::class.java, Intent().putExtra("has_decrypt", true))
        wrong.findViewById<View>(R.id.btn_parse).performClick()
        assertTrue(idleUntil { dialogOk() != null })
        assertFalse(wrong.isFinishing)
        assertFalse(UploadManager.hasPhoneInDb("+44 7911 123456"))
        clickDialogOk() // make a new backup
        assertEquals(Crypt15GuideActivity::class.java.name, shadowOf(wrong).nextStartedActivityForResult.intent.component!!.className)

        keyPath.writeBytes(keyFile(key))
        val right = open(ParseKeyActivity::class.java, Intent().putExtra("has_decrypt", true))
        right.findViewById<View>(R.id.btn_parse).performClick()
        assertTrue(idleUntil { right.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(right).resultCode)
        assertTrue(UploadManager.hasPhoneInDb("+44 7911 123456"))
        assertFalse(UploadManager.hasPhoneInDb("+44 7911 123457"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start draws
    fun aKeyScreenshotIsReadAndItsKeyOpensTheCrypt15Backup() {
        val root = BackupCrypt.keyFromHex(key64)!!
        SaveUtils.saveWutsFilePath(backup(FileUtils.getWutsNewDir() + "Backups", "wa.db.crypt15", crypt15Key(root), contact).path)
        val shot = File(app.cacheDir, "shot.png").apply { writeBytes(WaLoginFlowTest::class.java.getResourceAsStream("key_screenshot.png")!!.readBytes()) }
        val scan = open(KeyImageChooseScanActivity::class.java)
        scan.findViewById<View>(R.id.btn_upload_key).performClick()
        val pick = shadowOf(scan).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(shot)))
        assertTrue(idleUntil { scan.isFinishing })
        val toParse = nextStarted()!!
        assertEquals(key64, toParse.getStringExtra(ParseKeyFragment.KEY_EXTRA_KEY64))

        val parse = open(ParseKeyActivity::class.java, toParse)
        // the key's 64 boxes stand inside the screen, in four rows of 16
        val boxes = parse.findViewById<GjySerialnumberLayout>(R.id.key_64)
        val tops = (0 until 64).map { i ->
            val box = boxes.findViewById<View>(i)
            val xy = IntArray(2).also { box.getLocationOnScreen(it) }
            assertTrue("box $i", xy[0] >= 0 && xy[0] + box.width <= parse.window.decorView.width)
            xy[1]
        }
        assertEquals(List(4) { 16 }, tops.groupingBy { it }.eachCount().values.toList())
        parse.findViewById<View>(R.id.btn_parse).performClick()
        assertTrue(idleUntil { parse.isFinishing })
        assertTrue(UploadManager.hasPhoneInDb(contact))
    }
}
