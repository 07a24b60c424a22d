/*
 * Exercises adding a number to watch: picking a device contact, choosing a country code, input
 * checks, adding with an order already in the local ledger, and the billing dialog when there is
 * none. Before each test, singletons and held purchases are reset and a local server is started;
 * afterwards, purchases are cleared and the server is stopped. The server records contacts and
 * orders by device id, and the tests read them back. Device contacts come from a provider
 * registered under the contacts authority. Asynchronous work is waited on with idleUntil or
 * settle.
 */
package cn.cydalin.whatsonline.activity

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.cydalin.whatsonline.R
import cn.cydalin.whatsonline.adapter.CountryCodeAdapter
import cn.cydalin.whatsonline.fragment.OnlineStatusFragment
import com.cydalin.lastseen.activity.MainActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.TestBilling
import mt.cydalin.baselibrary.bean.dao.PhoneInfoBean
import mt.cydalin.baselibrary.bean.dao.WhatsOnlineDaoManager
import mt.cydalin.baselibrary.network_report.DeviceIdHelper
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
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import testsupport.Singletons
import testsupport.idleUntil

@RunWith(RobolectricTestRunner::class)
class AddFlowTest {
    /**
     * The full number under which the server and the ledger are expected to hold the added
     * contact: country code 1 joined to the digits entered as 650 253 0000.
     */
    private val number = "16502530000"
    private lateinit var server: StandInServer

    /** Two device contacts, as ContactsContract.Data rows (name, phone). */
    class TwoContacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores the URI, selection and sort, and returns the same four rows for any query. Each
         * row has seven values in the caller's projection order, so MatrixCursor.addRow throws
         * unless the projection has exactly seven columns.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply {
                // Each contact has two rows with the same contact id: a name row and a phone row.
                // The contact listed second in the rows is expected first on screen.
                addRow(arrayOf<Any?>(1L, "1", StructuredName.CONTENT_ITEM_TYPE, "Zoe Miller", "Zoe", "Miller", null))
                addRow(arrayOf<Any?>(1L, "1", Phone.CONTENT_ITEM_TYPE, "+44 7911 123456", "2", null, null))
                addRow(arrayOf<Any?>(2L, "2", StructuredName.CONTENT_ITEM_TYPE, "Adam Smith", "Adam", "Smith", null))
                addRow(arrayOf<Any?>(2L, "2", Phone.CONTENT_ITEM_TYPE, "+1 650-253-0000", "2", null, null))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Before fun setUp() {
        Singletons.reset()
        // Held purchases live in a static list, so they are cleared both before and after each
        // test.
        TestBilling.clear()
        // Each test starts its own server, and tearDown stops it.
        server = StandInServer.start()
    }

    @After fun tearDown() {
        TestBilling.clear()
        server.stop()
    }

    /** Lets the purchase flow's answers (main looper and background threads) arrive. */
    private fun settle() {
        // Runs 25 rounds of idling the main looper and sleeping 40 ms, about one second in all.
        // This gives work posted from background threads time to reach the looper.
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(40) }
    }

    /**
     * Server records are looked up by this id.
     */
    private fun deviceId() = DeviceIdHelper.getDeviceId(RuntimeEnvironment.getApplication())

    private fun ledger() = WhatsOnlineDaoManager.getInstance(RuntimeEnvironment.getApplication())

    /**
     * Defaults to an empty intent. setClass retargets any given intent, such as the picker's, to
     * the number screen.
     */
    private fun openNumberScreen(intent: Intent = Intent()) = Robolectric.buildActivity(
        AddContactByUserActivity::class.java,
        intent.setClass(RuntimeEnvironment.getApplication(), AddContactByUserActivity::class.java)
    ).setup().get()

    /**
     * Fills in the name, country code and phone, then submits with the confirm button.
     */
    private fun AddContactByUserActivity.enter(name: String, code: String, phone: String) {
        findViewById<EditText>(R.id.editContactName).setText(name)
        findViewById<EditText>(R.id.editCountyCode).setText(code)
        findViewById<EditText>(R.id.editPhoneNumber).setText(phone)
        findViewById<View>(R.id.btnConfirm).performClick()
    }

    @Test
    fun aPickedDeviceContactFillsTheNumberScreen() {
        // Registers the two-contact provider under the contacts authority so the list screen's
        // query reaches it, and grants the permission needed to read contacts.
        Robolectric.buildContentProvider(TwoContacts::class.java).create(ContactsContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val list = Robolectric.buildActivity(ContactsListActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.rvDataList)
        // Waits until the adapter holds both contacts and both rows are laid out, so view holders
        // can be looked up by position.
        assertTrue(idleUntil { rows.adapter!!.itemCount == 2 && rows.childCount == 2 })
        // sorted by first letter: Adam before Zoe
        val adam = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Adam Smith", adam.findViewById<TextView>(R.id.tvUserPhoneName).text.toString())
        assertEquals("A", adam.findViewById<TextView>(R.id.tvStartName).text.toString())

        adam.findViewById<View>(R.id.btnAddContact).performClick()
        // The number screen was only requested for a result, so the test builds it itself from
        // that intent.
        val next = shadowOf(list).nextStartedActivityForResult
        assertEquals(AddContactByUserActivity::class.java.name, next.intent.component!!.className)
        val screen = openNumberScreen(next.intent)
        assertEquals("Adam Smith", screen.findViewById<EditText>(R.id.editContactName).text.toString())
        // The phone "+1 650-253-0000" is split into the code 1 and the ten remaining digits, with
        // the punctuation dropped.
        assertEquals("1", screen.findViewById<EditText>(R.id.editCountyCode).text.toString())
        assertEquals("6502530000", screen.findViewById<EditText>(R.id.editPhoneNumber).text.toString())
    }

    @Test
    fun theCountryChooserFindsACountryByNameOrCodeAndFillsItsCode() {
        val screen = openNumberScreen()
        screen.findViewById<View>(R.id.editCountyCode).performClick()
        val chooser = ShadowDialog.getLatestDialog()
        val list = chooser.findViewById<RecyclerView>(R.id.rvDataList)
        // More than 200 rows shows that the full country list has loaded before searching.
        assertTrue(idleUntil { list.adapter!!.itemCount > 200 })
        settle() // the loader's own refresh of the list comes after
        val search = chooser.findViewById<EditText>(R.id.et_search)
        fun found() = (list.adapter as CountryCodeAdapter).data.map { "${it.english_name} +${it.phone_code}" }
        search.setText("japan")
        // Lower-case text finds the country by name, and only that one.
        assertEquals(listOf("Japan +81"), found())
        search.setText("47")
        // A code search lists every country with that code, and two share +47. The failure message
        // prints the whole result.
        assertTrue(found().toString(), found().containsAll(listOf("Norway +47", "Svalbard & Jan Mayen +47")))
        assertTrue(idleUntil { list.childCount == found().size })
        // Clicking the row fills the code field with its digits, without the plus, and closes the
        // chooser.
        list.findViewHolderForAdapterPosition(found().indexOf("Norway +47"))!!.itemView.performClick()
        assertEquals("47", screen.findViewById<EditText>(R.id.editCountyCode).text.toString())
        assertFalse(chooser.isShowing)
    }

    @Test
    fun anEmptyNameAndAnInvalidNumberShowTheirErrors() {
        val screen = openNumberScreen()
        // An empty name and a five-digit number both fail, each showing its own string.
        screen.enter("", "1", "12345")
        val nameError = screen.findViewById<TextView>(R.id.tvContactNameError)
        val numberError = screen.findViewById<TextView>(R.id.tvContactNumberError)
        assertEquals(View.VISIBLE, nameError.visibility)
        assertEquals(screen.getString(R.string.addflow_name_empty), nameError.text.toString())
        assertEquals(View.VISIBLE, numberError.visibility)
        assertEquals(screen.getString(R.string.phone_format_incorrect), numberError.text.toString())

        // A name alone clears only the name error. The number still fails, so nothing reaches the
        // server.
        screen.enter("Adam", "1", "12345")
        assertEquals(View.GONE, nameError.visibility)
        assertEquals(View.VISIBLE, numberError.visibility)
        assertTrue(server.contacts(deviceId()).isEmpty())
    }

    @Test
    fun aPaidUnusedOrderInTheLedgerAddsTheNumber() {
        val now = System.currentTimeMillis()
        // The order is known to the server and stored in the ledger as bought but not yet bound to
        // a number. It runs seven days from now: 7 × 24 × 3,600,000 ms.
        server.addOrder(deviceId(), "GPA.1111-2222-3333-44444", "lastseen_add_1", now)
        ledger().addPhoneInfo(PhoneInfoBean().apply {
            orderId = "GPA.1111-2222-3333-44444"
            buySku = "lastseen_add_1"
            buyTime = now
            endTime = now + 7 * 24 * 3600_000L
            signature = "c2lnbmF0dXJl"
            originalJson = """{"orderId":"GPA.1111-2222-3333-44444","productId":"lastseen_add_1","purchaseTime":$now,"purchaseToken":"token-1","purchaseState":0,"acknowledged":false}"""
        })

        // the home list's add action opens the contacts picker for a result; its menu opens the number screen
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Calls the fragment's add action directly, and expects it to start the contacts picker
        // for a result.
        home.supportFragmentManager.fragments.filterIsInstance<OnlineStatusFragment>().first().addContact()
        val picker = shadowOf(home).nextStartedActivityForResult
        assertEquals(ContactsListActivity::class.java.name, picker.intent.component!!.className)
        val screen = openNumberScreen()
        screen.enter("Adam", "1", "650 253 0000")

        // Once the add succeeds, the screen sets RESULT_OK. That result is then handed to home as
        // the picker's reply, after which the rate dialog is expected.
        assertTrue(idleUntil { shadowOf(screen).resultCode == Activity.RESULT_OK })
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, null)
        // the rate dialog follows an add: at its width, its title whole, submit waiting for a choice
        val rate = ShadowDialog.getLatestDialog()
        val title = rate.findViewById<TextView>(R.id.tvFeedTitle)
        // Waits for layout until the title's parent is at least 320 dp wide, converted to pixels
        // by density.
        assertTrue(idleUntil { (title.parent as View).width >= 320 * home.resources.displayMetrics.density })
        assertEquals("What do you want to monitor (Anonymous)", title.text.toString())
        assertFalse(rate.findViewById<View>(R.id.btn_dialog_ok).isEnabled)
        rate.findViewById<CheckBox>(R.id.cbVeryNice).performClick()
        assertTrue(rate.findViewById<View>(R.id.btn_dialog_ok).isEnabled)
        val homeList = home.findViewById<RecyclerView>(R.id.viewOnlineContacts)
        // Home's list shows the one added contact.
        assertTrue(idleUntil { homeList.adapter!!.itemCount == 1 })
        val added = server.contact(deviceId(), number)
        assertEquals("Adam", added.name)
        assertEquals("GPA.1111-2222-3333-44444", added.orderId)
        // the ledger row, read back through PhoneInfoDao_Impl: bound to the number, on the server, reported
        assertTrue(idleUntil { ledger().findByPhoneNumber(number)?.isPhoneUploadPurchase == true })
        val row = ledger().findByPhoneNumber(number)
        assertEquals("Adam", row.phoneUserName)
        assertTrue(row.isPhoneAddToService)
        // No unused order is left, so the paid order was used up by this add.
        assertNull(ledger().findUnuseSku())
    }

    @Test
    fun withNoOrderTheBillingDialogSellsAndNoUnpaidOrBadlySignedPurchaseAdds() {
        val screen = openNumberScreen()
        screen.enter("Adam", "1", "6502530000")
        // With no order in the ledger, confirming opens the billing dialog. Its prices appear
        // asynchronously.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvWeeklyPrice) != null })
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("$ 2.99", dialog.findViewById<TextView>(R.id.tvWeeklyPrice).text.toString())
        assertEquals("$ 9.99", dialog.findViewById<TextView>(R.id.tvMonthlyPrice).text.toString())

        dialog.findViewById<View>(R.id.btnBuySku).performClick()
        settle()
        // After a buy that returns no purchase, the loading dialog must not stay up.
        assertFalse(screen.isLoadingShowing())

        // a purchase of the monthly slot whose signature fails the check is refused
        TestBilling.hold(Purchase("""{"orderId":"GPA.9","productId":"lastseen_month_1","purchaseTime":1,"purchaseToken":"t9","purchaseState":0,"acknowledged":false}""", "YmFk"))
        screen.findViewById<View>(R.id.btnConfirm).performClick()
        // Waits for a new billing dialog, not the first one, before buying again.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog().let { it !== dialog && it?.findViewById<View>(R.id.btnBuySku) != null } })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnBuySku).performClick()
        settle()

        // The refusal leaves no pending purchase on the screen, no ledger row for the order, no
        // contact on the server, and the screen still open.
        assertNull(screen.noUsedPurchase)
        assertNull(ledger().findByBuyOrderId("GPA.9"))
        assertTrue(server.contacts(deviceId()).isEmpty())
        assertFalse(screen.isFinishing)
    }
}
