package cn.cydalin.whatsonline.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.cydalin.whatsonline.R
import cn.cydalin.whatsonline.activity.AddContactByUserActivity
import cn.cydalin.whatsonline.activity.ContactsListActivity
import cn.cydalin.whatsonline.activity.contact.ModifyContactView
import cn.cydalin.whatsonline.activity.contact.ModifyContactsPresenter
import cn.cydalin.whatsonline.adapter.OnlineContactAdapter
import cn.cydalin.whatsonline.data.OnlineAddContactMenuEvent
import cn.cydalin.whatsonline.data.OnlineContactBean
import cn.cydalin.whatsonline.data.OnlineContactListBean
import cn.cydalin.whatsonline.data.PhoneOnlineStatusChangeEvent
import cn.cydalin.whatsonline.view.AdapterMenuPopupWindows
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import mt.cydalin.baselibrary.base.BaseFragment
import mt.cydalin.baselibrary.bean.dao.WhatsOnlineDaoManager
import mt.cydalin.baselibrary.utils.RequestCallBack
import mt.cydalin.baselibrary.utils.RxBus
import mt.cydalin.baselibrary.utils.SaveUtils
import mt.cydalin.baselibrary.utils.ToastUtil
import mt.cydalin.baselibrary.utils.UIUtils

/**
 * The home list: this device's tracked numbers from the server with their status, and the actions
 * on them (long-press menu, notify icon, buy button, add).
 */
class OnlineStatusFragment : BaseFragment(), ModifyContactView, AdapterMenuPopupWindows.OnAppMenuClickListener {

    companion object {
        const val REQUEST_ADD_CONTACT = 110020
        const val REQUEST_EDIT_CONTACT = 110021

        /** Set when a number paid by a more-person order has run out, so that order is not offered again. */
        var isMorePersonPurchaseInvalid = false

        fun newInstance() = OnlineStatusFragment()
    }

    private val touchPoint = Point()
    private lateinit var adapter: OnlineContactAdapter
    private lateinit var presenter: ModifyContactsPresenter
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var viewContactEmpty: View
    private val menuPopup = AdapterMenuPopupWindows(this)
    private var refreshEvents: Disposable? = null

    override fun layoutId(): Int = R.layout.fragment_online_status

    override fun initData() {
        presenter = ModifyContactsPresenter(this)
        refreshEvents = RxBus.getInstance().register(
            PhoneOnlineStatusChangeEvent::class.java, AndroidSchedulers.mainThread(), Consumer { refresh() })
    }

    override fun initView() {
        val view = requireView()
        refreshLayout = view.findViewById(R.id.refreshLayout)
        viewContactEmpty = view.findViewById(R.id.viewContactEmpty)
        adapter = OnlineContactAdapter()
        view.findViewById<RecyclerView>(R.id.viewOnlineContacts).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@OnlineStatusFragment.adapter
        }
        adapter.addChildClickViewIds(R.id.btnWeeklyBuy, R.id.ivUserInfoModify)
        adapter.setOnItemChildClickListener { _, child, position ->
            val item = adapter.getItem(position)
            if (child.id == R.id.btnWeeklyBuy) buy(item) else switchNotify(item)
        }
        adapter.setOnItemLongClickListener { _, row, position ->
            menuPopup.showPopupWindow(row, Point(touchPoint), adapter.getItem(position))
            true
        }
        refreshLayout.setOnRefreshListener { refresh() }
        view.findViewById<View>(R.id.viewAddContact).setOnClickListener { addContact() }
    }

    override fun lazyLoad(view: View) {
        refresh()
    }

    override fun onDestroyView() {
        refreshEvents?.dispose()
        menuPopup.dismiss()
        super.onDestroyView()
    }

    /** Keeps the last touch-down point (screen coordinates), where the row menu opens. */
    fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            touchPoint.set(ev.rawX.toInt(), ev.rawY.toInt())
        }
        return false
    }

    fun addContact() {
        startActivityForResult(Intent(requireContext(), ContactsListActivity::class.java), REQUEST_ADD_CONTACT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_ADD_CONTACT || requestCode == REQUEST_EDIT_CONTACT)) {
            refresh()
            if (requestCode == REQUEST_ADD_CONTACT) {
                SuggestDialogHelper.showSuggestDialog(requireActivity())
            }
        }
    }

    private fun refresh() {
        if (view == null) return
        refreshLayout.isRefreshing = true
        presenter.getContactList(object : RequestCallBack<OnlineContactListBean?> {
            override fun success(data: OnlineContactListBean?) {
                if (view == null) return
                refreshLayout.isRefreshing = false
                val list = data?.contacts ?: emptyList()
                adapter.setList(list)
                viewContactEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                // Numbers with a running paid slot; one whose slot ran out can be paid for again.
                SaveUtils.saveHadAddPhoneNumbers(list.filter { !it.isNeedToBuy }.joinToString(",") { it.alias_number })
                SaveUtils.saveUnUsedOrderIds(data?.unused_orders?.joinToString(",") ?: "")
                isMorePersonPurchaseInvalid = list.any { it.isNeedToBuy && it.sku?.contains("_mon_person_") == true }
                RxBus.getInstance().post(OnlineAddContactMenuEvent(list.isNotEmpty()))
            }

            override fun onError(message: String?, code: Int) {
                if (view == null) return
                refreshLayout.isRefreshing = false
                showError(message)
            }
        })
    }

    private fun showError(message: String?) {
        ToastUtil.getInstance().show(message ?: UIUtils.getString(R.string.wutsapper_net_err))
    }

    private fun switchNotify(item: OnlineContactBean) {
        presenter.setContactNotify(item.id, !item.isNotificationOpen(), object : RequestCallBack<OnlineContactBean?> {
            override fun success(data: OnlineContactBean?) {
                if (data == null || view == null) return
                item.notify = data.notify
                adapter.notifyItemChanged(adapter.getItemPosition(item))
            }

            override fun onError(message: String?, code: Int) {
                showError(message)
            }
        })
    }

    /** Opens the add screen for this number, which takes it through paying for a slot. */
    private fun buy(item: OnlineContactBean) {
        val intent = Intent(requireContext(), AddContactByUserActivity::class.java)
            .putExtra("number", item.alias_number)
            .putExtra("displayName", item.name)
        startActivityForResult(intent, REQUEST_ADD_CONTACT)
    }

    override fun onDismiss(showView: View) {
    }

    override fun onMenuClick(item: OnlineContactBean, controlType: Int) {
        menuPopup.dismiss()
        when (controlType) {
            AdapterMenuPopupWindows.Control_Type_Edit -> {
                val intent = Intent(requireContext(), AddContactByUserActivity::class.java)
                    .putExtra("fromEdit", true)
                    .putExtra("idTag", item.id)
                    .putExtra("number", item.alias_number)
                    .putExtra("displayName", item.name)
                startActivityForResult(intent, REQUEST_EDIT_CONTACT)
            }
            AdapterMenuPopupWindows.Control_Type_Delete -> delete(item)
            AdapterMenuPopupWindows.Control_Type_Rename -> rename(item)
        }
    }

    private fun delete(item: OnlineContactBean) {
        presenter.deleteContact(item.id, object : RequestCallBack<Any?> {
            override fun success(data: Any?) {
                // The order stays on the server unbound; the add flow reuses it for this number.
                WhatsOnlineDaoManager.getInstance(UIUtils.application).findByPhoneNumber(item.alias_number)?.let {
                    it.isDeleteFromService = true
                    WhatsOnlineDaoManager.getInstance(UIUtils.application).updatePhoneInfo(it)
                }
                refresh()
            }

            override fun onError(message: String?, code: Int) {
                showError(message)
            }
        })
    }

    private fun rename(item: OnlineContactBean) {
        val input = EditText(requireContext())
        input.setText(item.name)
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.online_rename)
            .setView(input)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, null)
            .show()
        // Set after show() so a blank name keeps the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            val name = input.text.toString().trim()
            if (name.isEmpty()) {
                input.error = UIUtils.getString(R.string.home_name_empty)
                return@setOnClickListener
            }
            dialog.dismiss()
            presenter.modifyContact(item.id, item.alias_number, false, name, true)
        }
    }

    override fun modifySuccess(bean: OnlineContactBean) {
        refresh()
    }

    override fun modifyError(msg: String?) {
        showError(msg)
    }
}
