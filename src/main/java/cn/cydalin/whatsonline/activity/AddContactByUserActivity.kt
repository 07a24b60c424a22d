package cn.cydalin.whatsonline.activity

import android.text.TextUtils
import android.view.View
import cn.cydalin.whatsonline.R
import cn.cydalin.whatsonline.activity.contact.AddContactPresenter
import cn.cydalin.whatsonline.activity.contact.AddContactView
import cn.cydalin.whatsonline.activity.contact.ModifyContactView
import cn.cydalin.whatsonline.activity.contact.ModifyContactsPresenter
import cn.cydalin.whatsonline.data.OnlineContactBean
import cn.cydalin.whatsonline.fragment.ChooseCountryCodeDialog
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.cydalin.wutsapper.billing.BillConstant
import com.cydalin.wutsapper.billing.BillingDialog
import com.cydalin.wutsapper.billing.BillingManager
import com.cydalin.wutsapper.billing.PurchaseDialog
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.android.synthetic.main.activity_add_contact_by_user.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mt.cydalin.baselibrary.base.BaseActivity
import mt.cydalin.baselibrary.bean.CountryInfo
import mt.cydalin.baselibrary.bean.dao.PhoneInfoBean
import mt.cydalin.baselibrary.dialog.BaseGravityDialog
import mt.cydalin.baselibrary.utils.SaveUtils
import mt.cydalin.baselibrary.utils.ToastUtil

/**
 * Adds a number to track (name, country code, number), or edits a tracked one (extra "fromEdit" with
 * its server id "idTag"). A new number needs a paid slot: the order logic of phoneNumberConfirm picks
 * one, else the billing dialog sells one. Extras: "displayName", "number", "icon".
 */
class AddContactByUserActivity : BaseActivity(), AddContactView, ModifyContactView,
    BillingManager.BillingListener {

    var modifyForm = 0
    var addPhoneNumber = ""
    var addConstantName = ""
    var fromEdit = false
    var idTag: String? = null
    var hasChooseResult = false
    val countryInfoList = ArrayList<CountryInfo>()

    lateinit var modifyContactsPresenter: ModifyContactsPresenter
    private lateinit var addContactPresenter: AddContactPresenter

    lateinit var mBillingManager: BillingManager
    val mSkuDetailsList = HashMap<String, ProductDetails>()
    var noUsedPurchase: Purchase? = null
    var noHandlerPurchase: Purchase? = null
    var morePersonPurchase: Purchase? = null

    /** Set when the buy button is pressed: the purchase that comes back pays for this number. */
    private var waitingForPurchase = false

    override fun layoutId(): Int = R.layout.activity_add_contact_by_user

    override fun initData() {
        fromEdit = intent.getBooleanExtra("fromEdit", false)
        idTag = intent.getStringExtra("idTag")
        modifyContactsPresenter = ModifyContactsPresenter(this)
        addContactPresenter = AddContactPresenter(this)
        mBillingManager = BillingManager(this, this)
        launch(Dispatchers.IO) { initCountryList() }
    }

    override fun initView() {
        initToolBar(this, getString(if (fromEdit) R.string.edit else R.string.add_contacts))
        editContactName.setText(intent.getStringExtra("displayName") ?: "")
        fillNumber(intent.getStringExtra("number") ?: "")
        viewChooseCode.setOnClickListener { chooseCountryCode() }
        editCountyCode.setOnClickListener { chooseCountryCode() }
        btnConfirm.setOnClickListener { confirm() }
    }

    /**
     * A number with its country code ("+44 20…", or digits as the server keeps them, which must then
     * make a valid number) is split into code and number; any other number is put in as it is.
     */
    private fun fillNumber(number: String) {
        if (TextUtils.isEmpty(number)) return
        val util = PhoneNumberUtil.createInstance(this)
        try {
            val international = number.startsWith("+")
            val parsed = util.parse(if (international) number else "+$number", null)
            if (international || util.isValidNumber(parsed)) {
                editCountyCode.setText(parsed.countryCode.toString())
                hasChooseResult = true
                editPhoneNumber.setText(util.getNationalSignificantNumber(parsed))
                return
            }
        } catch (e: NumberParseException) {
        }
        editPhoneNumber.setText(number)
    }

    private fun chooseCountryCode() {
        val dialog = ChooseCountryCodeDialog(this)
        dialog.setOnOneResultListener(object : BaseGravityDialog.OneResultListener<String>() {
            override fun onConfirm(t: String) {
                hasChooseResult = true
                editCountyCode.setText(t)
            }
        })
        dialog.showDialog()
    }

    /** The full number as the server keeps it (country code + national number, digits only), or null. */
    private fun validNumber(code: String, number: String): String? {
        val util = PhoneNumberUtil.createInstance(this)
        return try {
            val parsed = util.parse("+$code$number", null)
            if (util.isValidNumber(parsed)) "${parsed.countryCode}${util.getNationalSignificantNumber(parsed)}" else null
        } catch (e: NumberParseException) {
            null
        }
    }

    private fun confirm() {
        val name = editContactName.text.toString().trim()
        val code = editCountyCode.text.toString().trim().removePrefix("+")
        val number = editPhoneNumber.text.toString().filter { it.isDigit() }
        val fullNumber = validNumber(code, number)
        tvContactNameError.visibility = if (name.isEmpty()) View.VISIBLE else View.GONE
        tvContactNameError.setText(R.string.addflow_name_empty)
        tvContactNumberError.visibility = if (fullNumber == null) View.VISIBLE else View.GONE
        tvContactNumberError.setText(if (number.isEmpty()) R.string.phone_empty_tips else R.string.phone_format_incorrect)
        if (name.isEmpty() || fullNumber == null) return
        addConstantName = name
        addPhoneNumber = fullNumber
        showLoadingDialog()
        launch(Dispatchers.IO) { phoneNumberConfirm(addPhoneNumber) }
    }

    fun onPurchasePhoneSaved(bean: PhoneInfoBean) {
        requestToAddPhone(bean.orderId)
    }

    /** Adds the number on the server, paid by this order. */
    fun requestToAddPhone(orderId: String) {
        addContactPresenter.addPhone(addPhoneNumber, addConstantName, orderId)
    }

    override fun addPhoneSuccess(bean: OnlineContactBean) {
        launch(Dispatchers.IO) { saveAddedPhone(SaveUtils.getBuyWillUsedSkuOrder()) }
    }

    /** A rejected local order is dropped and the next way to pay is tried. */
    override fun addPhoneError(msg: String?, code: Int) {
        val orderRejected = code == 60101 || code == 60103
        when {
            orderRejected && modifyForm == 2 -> launch(Dispatchers.IO) { invalidateUnusedSku() }
            orderRejected && modifyForm == 4 -> launch(Dispatchers.IO) { clearOrderIdAndConfirm() }
            else -> {
                dismissLoadingDialog()
                ToastUtil.getInstance().show(msg ?: getString(R.string.wutsapper_net_err))
            }
        }
    }

    override fun modifySuccess(bean: OnlineContactBean) {
        dismissLoadingDialog()
        ToastUtil.getInstance().show(getString(R.string.modify_success))
        setResult(RESULT_OK)
        finish()
    }

    override fun modifyError(msg: String?) {
        dismissLoadingDialog()
        ToastUtil.getInstance().show(msg ?: getString(R.string.wutsapper_net_err))
    }

    fun addSkuRows(skuList: ArrayList<String>) {
        showLoadingDialog()
        mBillingManager.querySkuDetails(skuList, SkuDetailsResponseListener(this))
    }

    fun showBillingDialog() {
        val dialog = BillingDialog(this)
        dialog.attach(this, object : PurchaseDialog.PurchaseListener {
            override fun onBuy(sku: String?) {
                val details = mSkuDetailsList[sku] ?: return
                waitingForPurchase = true
                showLoadingDialog()
                mBillingManager.launchPurchaseFlow(this@AddContactByUserActivity, details, addPhoneNumber)
            }

            override fun onCancel() {
            }
        })
        dialog.show()
        // The stand-in products carry no free-trial phase, so the priced (non-trial) rows are shown.
        dialog.updatePrices(mSkuDetailsList, false)
    }

    fun showErrTips() {
        ToastUtil.getInstance().show(getString(R.string.wutsapper_net_err))
    }

    fun onErrorResponse(responseCode: Int) {
        dismissLoadingDialog()
        showErrTips()
    }

    fun finishAdd() {
        runOnUiThread(FinishAddRunnable(this))
    }

    override fun onBillingClientSetupFinished() {
    }

    override fun onConsumeFinished(token: String?, result: Int) {
    }

    /** Only purchases that pass the signature check are taken; a bought one then pays for the number. */
    override fun onPurchasesUpdated(purchases: List<Purchase>?) {
        runOnUiThread {
            var accepted = false
            for (purchase in purchases.orEmpty()) {
                if (!mBillingManager.verifyPurchaseSignature(purchase.originalJson, purchase.signature)) continue
                if (purchase.products[0].contains(BillConstant.TAG_MONTHLY_PERSON)) {
                    morePersonPurchase = purchase
                } else if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                    noUsedPurchase = purchase
                } else {
                    continue
                }
                accepted = true
            }
            if (!waitingForPurchase) return@runOnUiThread
            waitingForPurchase = false
            if (accepted) {
                launch(Dispatchers.IO) { phoneNumberConfirm(addPhoneNumber) }
            } else {
                dismissLoadingDialog()
            }
        }
    }

    override fun onDestroy() {
        mBillingManager.destroy()
        super.onDestroy()
    }
}
