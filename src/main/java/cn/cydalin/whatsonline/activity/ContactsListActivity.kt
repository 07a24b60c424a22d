/*
 * Shows the device's contacts once READ_CONTACTS is granted, and lets the user pick one or create
 * a new one through AddContactByUserActivity. Loading runs in a coroutine. It drops entries that
 * have no number or no name, and entries that repeat a name with the same number. Each entry is
 * tagged with a sort letter, and the "#" group goes last. The result is published to both the
 * adapter and the shared homeRawContacts list. Search filters homeRawContacts. The SideBar scrolls
 * the list to a letter, and when scrolling stops the sidebar marks the first visible row's letter.
 * A RESULT_OK from the add screen ends this activity with RESULT_OK.
 */
package cn.cydalin.whatsonline.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.cydalin.whatsonline.R
import cn.cydalin.whatsonline.adapter.ContactAdapter
import cn.cydalin.whatsonline.contact.ContactManager
import cn.cydalin.whatsonline.contact.model.RawContact
import cn.cydalin.whatsonline.util.ContactTagManager
import cn.cydalin.whatsonline.util.OnlineStatusUtil
import cn.cydalin.whatsonline.view.sidebar.SideBar

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

import kotlinx.android.synthetic.main.activity_contacts_list.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.jessyan.autosize.utils.ScreenUtils

import mt.cydalin.baselibrary.base.BaseActivity
import mt.cydalin.baselibrary.utils.SoftInputUtil
import mt.cydalin.baselibrary.utils.ToolUtil
import mt.cydalin.baselibrary.utils.UIUtils
import mt.cydalin.baselibrary.utils.klog.KLog

/**
 * 手机存储的联系人
 */
class ContactsListActivity : BaseActivity() {
    /**
     * Holds the permission list, the two request codes matched in onActivityResult, and the full
     * contact list that doSearch filters.
     */
    companion object {

        //一些成员变量
        private val PERMISSION = arrayOf(Manifest.permission.READ_CONTACTS)

        /**
         * Request code for AddContactByUserActivity, used from both the row button and the menu
         * item.
         */
        const val ADD_CONTACT_BY_USER = 110011
        /**
         * Request code for the system app-details page; on return, onActivityResult checks the
         * permission again.
         */
        const val OPEN_APP_DETAIL_PAGE = 110012

        /**
         * 全部的联系人
         */
        val homeRawContacts = ArrayList<RawContact>()

    }

    /**
     * Assigned in initData. It is used to jump to a letter's first row and to find the first
     * visible row.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager

    //加载用的adapter
    lateinit var contactAdapter: ContactAdapter
    /**
     * Inflated once in initData and given to the adapter. Its tvEmptyInfo text is rewritten to
     * show loading, no permission or no contacts, depending on the state.
     */
    lateinit var emptyView: View

    //联系人控制类
    lateinit var contactManager: ContactManager

    /**
     * Written only by the global layout listener, and read through isKeyboardVisibility().
     */
    private var isKeyboardVisibility = false

    /**
     * Set at the start of doSearch and cleared 200 ms after the results are applied. While true, a
     * scroll stop or a finished load does not move the current letter.
     */
    var isSearching = false

    /**
     * 0 makes loadData replace the adapter content; any other value appends. In the code shown, it
     * is only ever set back to 0 by pull-to-refresh.
     */
    var pageIndex = 0

    /**
     * Counts loadData calls. The third call clears the ContactManager caches and resets the count,
     * and doSearch also resets it. For example, after two loads and one search, the next load
     * counts as 1 again.
     */
    var refreshTime = 0

    override fun layoutId(): Int {
        return R.layout.activity_contacts_list
    }

    /**
     * Clears both loading indicators and puts back the "no contacts" text, so the screen does not
     * stay stuck on "loading".
     */
    override fun onLaunchCrash() {
        super.onLaunchCrash()
        dismissLoadingDialog()
        swipeRefresh.isRefreshing = false

        //emptyView 处理空状态，这里要重新获取TextView 和 设置状态，否则获取空界面也无法显示。
        val tvEmptyInfo = emptyView.findViewById<TextView>(R.id.tvEmptyInfo)
        tvEmptyInfo.text = UIUtils.getString(R.string.wuts_contact_list_null)
    }

    /**
     * 初始化View
     */
    override fun initView() {
        // Uses contactAdapter, linearLayoutManager and emptyView, so initData must already have
        // run, or the lateinit fields throw.
        initToolBar(this, getString(R.string.add_contacts))

        // 设置下拉刷新监听器
        swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Refresh is cancelled only when both WRITE_CONTACTS and READ_CONTACTS are
                // missing. If either is granted, it continues, and requestData still asks for
                // READ_CONTACTS.
                if (ContextCompat.checkSelfPermission(
                        context, Manifest.permission.WRITE_CONTACTS
                    ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        context, Manifest.permission.READ_CONTACTS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    swipeRefresh.isRefreshing = false
                    return
                }

                // Resetting to 0 makes loadData replace the list instead of appending to it.
                pageIndex = 0
                requestData()
            }
        })

        //动态申请权限
        val request = XXPermissions.with(this)
        // On startup, a grant goes through requestData, which asks again and then loads. A denial
        // shows the permission panel.
        request.permission(PERMISSION)
        request.request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                requestData()
            }

            override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                noContactPermission()
            }

        })

        // Only the btnAddContact view in a row reports child clicks; the handler below reacts to
        // it.
        contactAdapter.addChildClickViewIds(R.id.btnAddContact)

        contactAdapter.setOnItemChildClickListener { _, _, position ->
            ToolUtil.hideSoftInput(editSearch)
            sendEvent("Click_Contact", "")
            // The row's contact supplies the extras: the name, the photo data only when it is
            // non-empty, and the number formatted by OnlineStatusUtil.
            val rawContact: RawContact = contactAdapter.getItem(position)

            val intent = Intent(this, AddContactByUserActivity::class.java)
            intent.putExtra("displayName", rawContact.displayName)
            val icon = rawContact.photo?.data ?: ""
            if (!TextUtils.isEmpty(icon)) {
                intent.putExtra("icon", icon)
            }
            intent.putExtra("number", OnlineStatusUtil.getDisplayPhoneNumber(rawContact.numbers))
            startActivityForResult(intent, ADD_CONTACT_BY_USER)
        }

        //点击授权按钮
        tvPermissionRequest.setOnClickListener {
            // After a permanent denial the system dialog no longer appears, so the app details
            // page is opened instead. Otherwise the normal request is tried again.
            if (isPermissionPermanentDenied(this, Manifest.permission.READ_CONTACTS)) {
                // 通过这种方式，跳转到权限设置界面
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", UIUtils.getPackageName(), null)
                startActivityForResult(intent, OPEN_APP_DETAIL_PAGE)
            } else {
                requestData()
            }
        }

        //设置文字监听器
        editSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Runs on every edit. Clearing the text goes through the blank branch of doSearch,
                // which restores the full list.
                doSearch(p0)
                if (!TextUtils.isEmpty(p0)) {
                    ivContactsSearchClose.visibility = View.VISIBLE
                } else {
                    ivContactsSearchClose.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })

        //设置联系人搜索输入文本监听回车事件
        editSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 隐藏软键盘
                ToolUtil.hideSoftInput(editSearch)
                //搜索数据
                doSearch(editSearch.text)
            }
            // Returning false leaves the editor action unconsumed, so the default handling still
            // runs after the search.
            false
        }

        //清除文本按钮
        ivContactsSearchClose.setOnClickListener {
            // Setting empty text fires afterTextChanged, which restores the full list and hides
            // this button.
            editSearch.setText("")
        }

        //联系人输入框不要获取焦点。
        editSearch.clearFocus()
        // Moves focus to the list so the search field does not start focused.
        rvDataList.requestFocus()

        //点击侧边的反馈
        hintSideBar.setOnChooseLetterChangedListener(object : SideBar.OnLetterChangedListener {
            override fun onChooseLetter(s: String?, y: Float) {
                // findSignPosition gives the first row with that letter. An offset of 0 puts that
                // row at the top.
                if (s != null) {
                    //该字母首次出现的位置
                    val position: Int = contactAdapter.findSignPosition(s)
                    //改变当前选择的开头字符串
                    contactAdapter.setCurrentSign(s)
                    linearLayoutManager.scrollToPositionWithOffset(position, 0)
                }
            }

            override fun onNoChooseLetter() {

            }
        })

        rvDataList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Marks the letter of the top row only once scrolling stops, and not during a
                // search or while the keyboard is up.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!isSearching && !isKeyboardVisibility()) {
                        showFirstWorkTag()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            }
        })

        //获取软件盘弹出弹回状态
        rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Compares the visible window frame with the root height. For example, with a
                // height of 2340 and r.bottom at 1500, the gap is 840. That is above a 126 px
                // navigation bar, so the keyboard counts as shown if SoftInputUtil.flag is also
                // set.
                val r = Rect()
                rootView.getWindowVisibleDisplayFrame(r)
                val screenHeight = rootView.rootView.height
                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                val keypadHeight = screenHeight - r.bottom
                isKeyboardVisibility = keypadHeight > ScreenUtils.getHeightOfNavigationBar(context) &&
                        SoftInputUtil.flag
            }
        })
    }

    /**
     * 判断权限是否被永久拒绝。
     *
     * @param activity   activity.
     * @param permission 要判断的权限.
     * @return 是否被永久拒绝.
     */
    private fun isPermissionPermanentDenied(activity: Activity, permission: String): Boolean {
        //6.0才用动态权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Before Marshmallow, permissions are granted at install, so none can be permanently
            // denied.
            return false
        }

        // 10.0 才加的权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Permissions that only exist from Q onwards are reported as not permanently denied on
            // older systems. ACTIVITY_RECOGNITION is checked through BODY_SENSORS instead.
            if (Manifest.permission.ACCESS_BACKGROUND_LOCATION == permission) {
                return false
            } else if (Manifest.permission.ACCESS_MEDIA_LOCATION == permission) {
                return false
            } else if (Manifest.permission.ACTIVITY_RECOGNITION == permission) {
                // 10.0 之前用 BODY_SENSORS 判断
                return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && activity.checkSelfPermission(Manifest.permission.BODY_SENSORS) == PackageManager.PERMISSION_DENIED
                        && !activity.shouldShowRequestPermissionRationale(permission))
            }
        }

        // 9.0 才加的权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            if (Manifest.permission.ACCEPT_HANDOVER == permission) {
                return false
            }
        }
        // Counts as permanently denied when the permission is denied and the system no longer asks
        // for a rationale.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && activity.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED
                && !activity.shouldShowRequestPermissionRationale(permission))
    }

    /**
     * 权限没被允许，这里加效果打点
     */
    private fun noContactPermission() {
        // Logs the denial, shows the permission prompt and the "my contacts" label, hides the
        // search box and sidebar, and sets the empty text to "permission not enabled".
        sendEvent("Contact_Permission", "No")

        //显示权限提示信息
        viewPermissionRequest.visibility = View.VISIBLE
        tvMyContact.visibility = View.VISIBLE

        //隐藏搜索框
        viewSearch.visibility = View.GONE
        hintSideBar.visibility = View.GONE

        //emptyView 处理空状态，这里要重新获取TextView 和 设置状态，否则获取空界面也无法显示。
        val tvEmptyInfo = emptyView.findViewById<TextView>(R.id.tvEmptyInfo)
        tvEmptyInfo.text = UIUtils.getString(R.string.contact_permission_has_not_been_enabled)
    }

    /**
     * 申请权限，通过后加载数据
     */
    private fun requestData() {
        //动态申请权限
        val request = XXPermissions.with(this)
        // Shared by pull-to-refresh, the permission button and the return from settings. A grant
        // leads to startToLoad; a denial stops the spinner and goes to dealNoPermission.
        request.permission(PERMISSION)
        request.request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                startToLoad()
            }

            override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                swipeRefresh.isRefreshing = false
                dealNoPermission()
            }

        })
    }

    /**
     * 处理权限错误
     */
    private fun dealNoPermission() {
        // When the denial is permanent, the settings page opens after one second. Otherwise only
        // the permission prompt is shown.
        if (isPermissionPermanentDenied(this, Manifest.permission.READ_CONTACTS)) {
            launch {
                delay(1000)
                withContext(Dispatchers.Main) {
                    // Skips the navigation if the coroutine is no longer active. Any exception
                    // from starting the settings page is ignored.
                    if (isActive) {
                        try {
                            // 通过这种方式，跳转到权限设置界面
                            val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            intent.data = Uri.fromParts("package", UIUtils.getPackageName(), null)
                            startActivityForResult(intent, OPEN_APP_DETAIL_PAGE)
                        } catch (e: Exception) {

                        }
                    }
                }
            }
        } else {
            noContactPermission()
        }
    }

    /**
     * 开始加载数据
     */
    private fun startToLoad() {
        // Undoes the visibility set by noContactPermission, shows "loading" in the empty view, and
        // then starts loadData.
        sendEvent("Contact_Permission", "Yes")

        //隐藏权限提示信息
        viewPermissionRequest.visibility = View.GONE
        tvMyContact.visibility = View.GONE

        //显示搜索框
        viewSearch.visibility = View.VISIBLE
        hintSideBar.visibility = View.VISIBLE

        //emptyView 处理空状态，这里要重新获取TextView 和 设置状态，否则获取空界面也无法显示。
        val tvEmptyInfo = emptyView.findViewById<TextView>(R.id.tvEmptyInfo)
        tvEmptyInfo.text = UIUtils.getString(R.string.loading)

        //加载数据
        loadData()
    }

    /**
     * 开始搜索
     */
    private fun doSearch(str: Editable?) {
        // Every search resets the cache counter, so the caches are only cleared after three loads
        // with no search in between.
        refreshTime = 0
        //设置正在搜索
        isSearching = true
        contactAdapter.setFilterText(str ?: "")
        // Null, empty or whitespace-only input takes the else branch, which shows the whole
        // homeRawContacts list.
        if (str != null && !TextUtils.isEmpty(str.toString()) && str.trim().isNotEmpty()) {
            sendEvent("Search_Contact", "")
            KLog.d("do search word:$str")
            launch {
                try {
                    val word = str.toString()
                    val trimWord = word.trim()
                    //过滤联系人
                    val matchedContacts = ArrayList<RawContact>()
                    // contains(word) already covers the startsWith and endsWith checks on the raw
                    // word. The only extra matches come from the trimmed word at the end. For
                    // example, "Ann " fails contains on "Joann", but "Joann" ends with "ann" when
                    // case is ignored.
                    for (rawContact in homeRawContacts) {
                        val number = OnlineStatusUtil.getDisplayPhoneNumber(rawContact.numbers)
                        val name = rawContact.displayName

                        //全不区分大小写的判断
                        if (number.contains(word, true) ||
                            name.contains(word, true) ||
                            number.startsWith(word, true) ||
                            name.startsWith(word, true) ||
                            number.endsWith(word, true) ||
                            number.endsWith(trimWord, true) ||
                            name.endsWith(word, true) ||
                            name.endsWith(trimWord, true)
                        ) {
                            matchedContacts.add(rawContact)
                        }
                    }

                    withContext(Dispatchers.Main) {

                        // An empty match list lets the adapter show emptyView, whose text is set
                        // to "no contacts" just below.
                        contactAdapter.setList(matchedContacts)

                        //emptyView 处理空状态，这里要重新获取TextView 和 设置状态，否则获取空界面也无法显示。
                        val tvEmptyInfo = emptyView.findViewById<TextView>(R.id.tvEmptyInfo)
                        tvEmptyInfo.text = UIUtils.getString(R.string.wuts_contact_list_null)

                        dismissLoadingDialog()
                        swipeRefresh.isRefreshing = false

                        //返回到首部
                        rvDataList.scrollToPosition(0)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Runs even if filtering throws. After 200 ms it clears isSearching and marks
                    // the current letter for the new top row.
                    launch {
                        delay(200)
                        withContext(Dispatchers.Main) {
                            isSearching = false
                            showFirstWorkTag()
                        }
                    }
                }
            }
        } else {
            // Puts the full list back without filtering, then scrolls to the top.
            contactAdapter.setList(homeRawContacts)

            dismissLoadingDialog()
            swipeRefresh.isRefreshing = false

            // 返回到首部
            rvDataList.scrollToPosition(0)

            launch {
                delay(200)
                withContext(Dispatchers.Main) {
                    // Both statements run together on Main, so the current letter is updated while
                    // isSearching may still be true.
                    showFirstWorkTag()
                    isSearching = false
                }
            }
        }
    }

    private fun loadData() {
        launch {
            // Counts this load; see refreshTime. For example, loads 1 and 2 use the cache, and
            // load 3 clears it and sets the count back to 0.
            refreshTime++
            if (refreshTime >= 3) {
                contactManager.clearCaches()
                refreshTime = 0
            }

            // A null result leaves all the lists empty, so the empty view is shown.
            val hasHeaderContacts = contactManager.getContactList(false)

            //保存数据
            val dataList = ArrayList<RawContact>()

            //保存开头字母
            val dataStartWorkList = ArrayList<String?>()

            //开头为#号的联系人
            val numbersDataList = ArrayList<RawContact>()

            val displayNameData = HashMap<String, String>()

            hasHeaderContacts?.let { list ->
                for (rawContact in list) {

                    // Contacts without a displayable number or without a name are skipped.
                    val phoneNumber = OnlineStatusUtil.getDisplayPhoneNumber(rawContact.numbers)
                    if (TextUtils.isEmpty(phoneNumber)) {
                        continue
                    }

                    //没有名字的联系人不显示
                    if (TextUtils.isEmpty(rawContact.displayName)) {
                        continue
                    }

                    //剔除相同名字，相同电话的联系人。
                    val phone = phoneNumber.replace(" ", "").replace("+", "").replace("(", "").replace(")", "")
                    if (displayNameData.containsKey(rawContact.displayName)
                        && displayNameData[rawContact.displayName] == phone
                    ) {
                        continue
                    }
                    displayNameData[rawContact.displayName!!] = phone

                    val isLetterStart: Boolean

                    //获取排序依据
                    if (!TextUtils.isEmpty(rawContact.displayName)) {
                        // The sort letter becomes startWithWord. Anything that is not a letter
                        // becomes "#". dataStartWorkList collects each distinct letter once.
                        val sortLetter = ContactTagManager.getSortLetter(rawContact.displayName!!)
                        rawContact.startWithWord = sortLetter
                        //判断首个字母是否是字母
                        isLetterStart = ContactTagManager.isLetterStart(rawContact.startWithWord)
                        if (!isLetterStart) {
                            rawContact.startWithWord = "#"
                        }

                        //开头字母是不是存在
                        if (!dataStartWorkList.contains(rawContact.startWithWord)) {
                            dataStartWorkList.add(rawContact.startWithWord)
                        }
                    }

                    //排序依据为空时归入#号
                    if (TextUtils.isEmpty(rawContact.startWithWord)) {
                        // Covers an empty sort letter, so every kept contact ends up with a
                        // non-empty startWithWord, which showFirstWorkTag relies on.
                        rawContact.startWithWord = "#"
                        if (!dataStartWorkList.contains("#")) {
                            dataStartWorkList.add(rawContact.startWithWord)
                        }
                    }


                    //如果是#号就放到最下面
                    if (rawContact.startWithWord == "#") {
                        // "#" contacts are kept apart so they can be appended after all the letter
                        // groups.
                        numbersDataList.add(rawContact)
                        continue
                    }

                    dataList.add(rawContact)
                }
            }

            KLog.d("dataList=" + dataList.size)

            //排序
            if (dataList.size > 0) {

                // Orders by letter, ignoring case. Contacts with the same letter keep the order
                // the source gave them, because sortWith is stable. A null letter goes last.
                dataList.sortWith(Comparator { o1, o2 ->
                    if (o1.startWithWord == null) {
                        return@Comparator 1
                    }

                    o2.startWithWord?.let { o1.startWithWord?.compareTo(it, true) } ?: -1

                })

                // The "#" group is ordered by name, ignoring case, before it is appended at the
                // end.
                numbersDataList.sortWith(Comparator { o1, o2 ->
                    (o1.displayName ?: "").compareTo(o2.displayName ?: "", true)
                })
                dataList.addAll(numbersDataList)

                //对开头的集合排序
                dataStartWorkList.sortWith(Comparator { o1: String?, o2: String? ->
                    if (o1 == "#") {
                        return@Comparator 1
                    } else if (o2 == "#") {
                        return@Comparator -1
                    } else {
                        return@Comparator o1!!.compareTo(o2!!, ignoreCase = true)
                    }
                })

                // The sidebar is shown only when at least one contact starts with a letter.
                hintSideBar.visibility = View.VISIBLE
            } else {
                //全为#号，按名字排序
                dataList.addAll(numbersDataList)
                // When every contact is "#", the whole list is ordered by name and the sidebar is
                // hidden.
                dataList.sortWith(Comparator { o1, o2 ->
                    (o1.displayName ?: "").compareTo(o2.displayName ?: "", true)
                })

                hintSideBar.visibility = View.GONE
            }

            KLog.d("dataStartWorkList=$dataStartWorkList")

            withContext(Dispatchers.Main) {

                // Stops if the layout views are gone by the time the load finishes.
                swipeRefresh ?: return@withContext

                // Replaces or appends depending on pageIndex; see that field.
                if (pageIndex == 0) contactAdapter.setNewData(dataList) else contactAdapter.addData(
                    dataList
                )

                // homeRawContacts is rebuilt from the adapter data so that search works on the
                // newly loaded set. Any text left in the search box is then applied again.
                ContactsListActivity.homeRawContacts.clear()
                ContactsListActivity.homeRawContacts.addAll(contactAdapter.data)
                if (!TextUtils.isEmpty(editSearch.text.toString())) {
                    doSearch(editSearch.text)
                }

                //更新有效开头字母
                hintSideBar.setData(dataStartWorkList)
                dismissLoadingDialog()
                swipeRefresh.isRefreshing = false

                //更新emptyView为空。
                val tvEmptyInfo = emptyView.findViewById<TextView>(R.id.tvEmptyInfo)
                tvEmptyInfo.text = UIUtils.getString(R.string.wuts_contact_list_null)

                if (!isSearching && !isKeyboardVisibility()) {
                    showFirstWorkTag()
                }
            }
        }
    }

    fun showFirstWorkTag() {
        // Marks the letter of the first visible row, both in the adapter and on the sidebar. It
        // relies on loadData having set startWithWord on every row.
        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()

        if (firstVisibleItemPosition < contactAdapter.data.size) {

            if (contactAdapter.data.size > 0) {
                //找到现在第一个可见的元素
                val rawContact = contactAdapter.getItem(firstVisibleItemPosition)
                //拿到开头字母为KEY
                val startWithWord = rawContact.startWithWord!!
                //改变当前选择的开头字符串
                contactAdapter.setCurrentSign(startWithWord)

                //改变右边栏
                hintSideBar.setStartWork(startWithWord)
            }

        }
    }

    /**
     * Creates the adapter, layout manager, empty view and ContactManager that initView and the
     * loaders use.
     */
    override fun initData() {
        //设置输入框
        editSearch.clearFocus()

        contactAdapter = ContactAdapter()
        linearLayoutManager = LinearLayoutManager(this)
        rvDataList.layoutManager = linearLayoutManager
        emptyView = layoutInflater.inflate(R.layout.wuts_view_contact_empty, null)
        contactAdapter.setEmptyView(emptyView)
        rvDataList.adapter = contactAdapter

        contactManager = ContactManager(UIUtils.getContext())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        // A RESULT_OK from the add screen is passed back to this activity's caller, and this
        // activity closes. Other results from that screen are ignored.
        if (requestCode == ADD_CONTACT_BY_USER && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        } else if (requestCode == OPEN_APP_DETAIL_PAGE) {
            // 判断权限是否被授予
            val hasPermission = getDeniedPermissions(PERMISSION)
            if (hasPermission.isNullOrEmpty()) {
                requestData()
            } else {
                noContactPermission()
            }
        }

    }

    /**
     * 是否是搜索到软件盘浮起的状态
     */
    fun isKeyboardVisibility(): Boolean {
        return isKeyboardVisibility
    }

    /**
     * The span covers the whole title and colors the "add contact" menu item. A tap opens
     * AddContactByUserActivity with no extras.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // 添加联系人菜单，标题使用蓝色
        menuInflater.inflate(R.menu.wutsapper_menu_add_contact_by_dialog, menu)
        val addContact: MenuItem = menu.findItem(R.id.action_add_contact_by_dialog)
        val spanString = SpannableString(addContact.title)
        val col = UIUtils.getColor(R.color.color_338DFC)
        spanString.setSpan(ForegroundColorSpan(col), 0, spanString.length, 0)
        addContact.title = spanString

        addContact.setOnMenuItemClickListener {
            sendEvent("Click_New", "")
            startActivityForResult(
                Intent(this, AddContactByUserActivity::class.java),
                ADD_CONTACT_BY_USER
            )
            true
        }

        return super.onCreateOptionsMenu(menu)
    }
}
