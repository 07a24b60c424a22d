/*
 * Supplies the shared superclass for screens, whose setup runs in a fixed order. attachBaseContext
 * wraps the base context in the saved language first. onCreate then loads the layout, registers
 * the result launcher, builds the status bar and a fresh job, and only then calls the subclass
 * hooks initData and initView. After that it subscribes to two RxBus events. dispatchTouchEvent
 * throttles rapid taps and hides the keyboard when a tap lands outside the focused EditText. The
 * three dialog builders share the single mDialog slot, and onDestroy dismisses it and cancels the
 * coroutine scope.
 */
package mt.cydalin.baselibrary.base

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.IBinder
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.github.javiersantos.piracychecker.PiracyChecker
import com.github.javiersantos.piracychecker.enums.Display
import com.github.javiersantos.piracychecker.piracyChecker
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.gyf.immersionbar.ImmersionBar
import com.mosect.ashadow.ShadowLayout
import com.trello.rxlifecycle3.android.ActivityEvent
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

import io.reactivex.functions.Consumer

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.ArrayList

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

import mt.cydalin.baselibrary.R
import mt.cydalin.baselibrary.activity.WebActivity
import mt.cydalin.baselibrary.bean.ExitAppEvent
import mt.cydalin.baselibrary.bean.events.NewVersionUpdateEvent
import mt.cydalin.baselibrary.utils.DataAnalyticsUtil
import mt.cydalin.baselibrary.utils.LanguageUtil
import mt.cydalin.baselibrary.utils.PermissionListener
import mt.cydalin.baselibrary.utils.RxBus
import mt.cydalin.baselibrary.utils.SPUtils
import mt.cydalin.baselibrary.utils.SaveUtils
import mt.cydalin.baselibrary.utils.UIUtils
import mt.cydalin.baselibrary.utils.klog.KLog
import mt.cydalin.baselibrary.widget.LoadingProgressHelper
import mt.cydalin.baselibrary.widget.DialogManager
import mt.cydalin.baselibrary.config.ConfigStore

/**
 * Base for every screen. It applies the saved locale, builds the toolbar and status bar, and
 * provides loading and dialog helpers. It also routes permission and activity results, and acts as
 * a coroutine scope whose job is kept after a crash and cancelled in onDestroy.
 */
abstract class BaseActivity : RxAppCompatActivity(), CoroutineScope {

    /**
     * Set true in onPause and false in onResume; updateDialog reads it so that, when no update
     * manager is given, it does not show its dialog to a paused screen.
     */
    var activityOnPause = false
    /**
     * Receives the result code and data of every launch made through startActivitylaunch; when
     * null, those results are dropped.
     */
    var launchUriPermissionCallback : ILaunchActivityResultCallback? = null
        /**
         * The setter is renamed for the JVM because the generated setter would otherwise share its
         * JVM signature with the explicit setLaunchUriPermissionCallback function below.
         */
        @JvmName("assignLaunchUriPermissionCallback") set
    /**
     * Assigned to this activity in onCreate; reading it before then throws, since it is lateinit.
     */
    lateinit var context: Context
        protected set
    var mToolbar: Toolbar? = null
    /**
     * Registered in onCreate, before the activity starts, as registerForActivityResult requires;
     * results go to launchUriPermissionCallback.
     */
    lateinit var startActivitylaunch : ActivityResultLauncher<Intent>
    /**
     * Empty until onCreate sets it to the subclass's simple name, so logs written before then
     * carry an empty tag.
     */
    var TAG = ""
        protected set
    private var mBaseProgressHelper: LoadingProgressHelper? = null
    /**
     * Only the most recent requestPermission call is tracked; a second request made before the
     * first answers overwrites this code and its listener.
     */
    private var mRequestCode = 0
    private var mPermissionListener: PermissionListener? = null
    private var mTitleView: TextView? = null
    protected lateinit var immersionBar: ImmersionBar
    /**
     * Passed to startUpdateFlowForResult, so the update flow's result comes back under this
     * request code.
     */
    val REQUEST_CODE_UPDATE = 9001

    /**
     * One slot shared by showHtmlDailog, showDailog and showBackupDialog, so at most one of their
     * dialogs is referenced at a time; onDestroy dismisses whatever it holds.
     */
    var mDialog: Dialog? = null

    /**
     * SupervisorJob, so a failing child does not cancel its siblings. It is reassigned in onCreate.
     */
    private var job: Job = SupervisorJob()

    /**
     * 是否可以拦截事件
     */
    open var interceptable: Boolean = true

    /**
     * lastTime is the moment of the last accepted ACTION_DOWN, in milliseconds; maxInterceptTime
     * is the window within which a further down is rejected.
     */
    private var lastTime = 0L
    private val maxInterceptTime = 400L

    //用于存放注册过的BroadcastReceiver的ID
    private val registeredReceivers = ArrayList<Int>()

    /**
     * Returns silently for a null activity. Otherwise it finds the toolbar, sets the title, makes
     * it the support action bar and gives it a back icon that finishes the screen.
     */
    private fun innerInitToolBar(act: Activity?, @IdRes toolbarid: Int, titleId: String) {
        act ?: return
        mToolbar = act.findViewById(toolbarid)
        if (isInitStatusBar()) {
            immersionBar.titleBar(mToolbar)
        }

        initToolBarText(titleId)

        mToolbar?.run {
            setSupportActionBar(this)
            mToolbar?.setNavigationIcon(R.drawable.wutsapper_ic_icon16_back)
            mToolbar?.setNavigationOnClickListener { v -> finish() }
            // Both helpers use reflection on Toolbar internals; setNaviButtonWith runs after
            // setNavigationIcon, so the navigation button it reads has been created by then.
            setEllipsize(mToolbar!!)
            setNaviButtonWith(mToolbar!!)
        }

    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * on-screen rectangle; a null or non-EditText focus gives false.
     */
    private fun isHideInput(view: View?, ev: MotionEvent): Boolean {
        if (view is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + view.getHeight()
            val right = left + view.getWidth()
            // The comparisons are strict, so a touch exactly on the EditText's edge counts as
            // outside and will hide the keyboard.
            val event = ev.x > left && ev.x < right && ev.y > top && ev.y < bottom
            // 点击的是输入框区域，保留点击EditText的事件
            return !event
        }
        return false
    }

    /**
     * Reaches the Toolbar's private title TextView through reflection to make it one line,
     * ellipsized in the middle, with 50px right padding; any reflection or cast failure is
     * swallowed and leaves the toolbar unchanged.
     */
    private fun setEllipsize(toolBar: Toolbar) {
        try {
            // Depends on the field name inside the AppCompat Toolbar class; if that name changes,
            // the lookup throws and the catch turns the method into a no-op.
            val mTitleTextViewField = Toolbar::class.java.getDeclaredField("mTitleTextView")
            val mTitleTextView: TextView
            mTitleTextViewField.setAccessible(true)
            mTitleTextView = mTitleTextViewField.get(toolBar) as TextView
            mTitleTextView.setEllipsize(TextUtils.TruncateAt.MIDDLE)
            mTitleTextView.setMaxLines(1)
            mTitleTextView.setFitsSystemWindows(false)
            mTitleTextView.setPadding(0, 0, 50, 0)
        } catch (e: Exception) {
        }
    }

    /**
     * Replaces the toolbar's own title with a custom bold, single-line TextView in the accent
     * colour, limited to 16 ems and ellipsized in the middle.
     */
    private fun setTitleGravity(toolbar: Toolbar, titleId: String) {
        val tvTitle = TextView(this)
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.wutsapperColorAccent))
        tvTitle.text = titleId
        tvTitle.textSize = 20f
        tvTitle.maxLines = 1
        tvTitle.isSingleLine = true
        tvTitle.maxEms = 16
        tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        tvTitle.setFitsSystemWindows(false)
        tvTitle.setEllipsize(TextUtils.TruncateAt.MIDDLE)
        tvTitle.setPadding(0, 0, UIUtils.dip2Px(16), 0)
        // Removing the previously added view before adding the new one keeps one custom title per
        // toolbar across repeated calls.
        toolbar.removeView(mTitleView)
        toolbar.addView(tvTitle)
        mTitleView = tvTitle
    }

    /**
     * A subclass returns 0 to skip setContentView in onCreate and set its content itself.
     */
    abstract fun layoutId(): Int

    abstract fun initView()

    /**
     * Runs before onCreate, so the resources the activity loads come from the wrapped context. The
     * stored string, or the default when nothing is saved, is handed to LanguageUtil.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase, SaveUtils.getInstance(newBase).getString("user_choose_language", "-1")))
    }

    /**
     * Does nothing when called before onCreate has created the helper.
     */
    open fun dismissLoadingDialog() {
        mBaseProgressHelper?.run { dismiss() }
    }

    /**
     * 判断是否是无效点击事件
     *
     * @return boolean
     */
    open fun isInvalidClick(): Boolean {
        // Worked example: downs at 1000, 1300 and 1450 ms. The one at 1300 is 300 ms after 1000,
        // so it is rejected and lastTime stays 1000. The one at 1450 is 450 ms after 1000, so it
        // is accepted and becomes the new lastTime.
        val curTime = System.currentTimeMillis()
        return if (curTime - lastTime < maxInterceptTime) {
            true
        } else {
            lastTime = curTime
            false
        }
    }

    /**
     * Only ACTION_DOWN is examined, so moves and ups of a gesture whose down was accepted pass
     * through unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Returning true consumes the rejected down before any view sees it. Because of
        // short-circuiting, isInvalidClick runs, and updates lastTime, only while interceptable is
        // true.
        if (interceptable && ev.action == MotionEvent.ACTION_DOWN && isInvalidClick()) {
            return true
        }
        // isHideInput is true only for a non-null EditText, so view!! cannot be null here. The
        // event is still passed on after the keyboard is hidden, so the tapped view still receives
        // it.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (isHideInput(view, ev)) {
                hideSoftInput(view!!.getWindowToken())
                view.clearFocus()
                clearAllFocusAction()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * When a subclass returns false, immersionBar is never initialised. The toolbar helpers skip
     * it, and any subclass code that reads it must check this first.
     */
    open fun isInitStatusBar(): Boolean {
        return true
    }

    /**
     * Every uncaught coroutine failure ends here. The loading dialog is hidden and the error is
     * logged. job is a SupervisorJob, so it stays live for the next launch and is kept. onLaunchCrash
     * is posted to the UI thread only when this scope's isActive holds.
     */
    private val handler = CoroutineExceptionHandler { _, exception ->
        dismissLoadingDialog()
        KLog.e("CoroutineError", "${TAG}_error:$exception")
        exception.printStackTrace()
        // 当Activity没有destory的时候
        if (this@BaseActivity.isActive) {
            runOnUiThread {
                onLaunchCrash()
            }
        }
    }

    /**
     * Recomputed on every access, so coroutines launched after onCreate reassigns job attach to
     * the new job.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main + handler

    /**
     * Hook run on the UI thread after a coroutine failure while the scope is still active; empty
     * by default.
     */
    open fun onLaunchCrash() {}

    /**
     * Setup order matters: the layout comes before the launcher and status bar, the fresh job
     * before initData and initView, and the subclass hooks before the RxBus subscriptions.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LanguageUtil.setLanguage(this)
        // When the launcher icon is tapped while this app's task already has a root, the duplicate
        // launcher instance finishes at once. The early return leaves TAG, context and the
        // launcher unset; onDestroy touches none of them.
        if (!isTaskRoot) { //判断当前activity是不是所属任务栈的根
            val intent = intent
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null) {  //从桌面图标启动
                if (action == Intent.ACTION_MAIN) {
                    finish()
                    return  //程序的代码应该立刻停止
                }
            }
        }
        // The simple class name is also what ExitAppEvent.noIncludeClassName is compared against
        // below.
        TAG = javaClass.simpleName
        //开启盗版检测
        piracyChecker = piracyChecker {
            display(piracyCheckerDisplay)
            enableUnauthorizedAppsCheck()
        }
        piracyChecker?.start()
        if (layoutId() != 0) {
            setContentView(layoutId())
        }
        // Registered once per instance; its single callback forwards every result to whatever
        // launchUriPermissionCallback holds when the result arrives.
        startActivitylaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            launchUriPermissionCallback?.onResult(it.resultCode,it.data)
        }
        context = this
        // 透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Both bars are made translucent before ImmersionBar applies its colour and
            // system-window fitting below.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
        // Created here, so the loading helpers do nothing if called before onCreate.
        mBaseProgressHelper = LoadingProgressHelper(this)
        // 在BaseActivity里初始化将沉浸式状态栏
        if (isInitStatusBar()) {
            immersionBar = ImmersionBar.with(this)
                .statusBarColor(getStatusBarColor())
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .fullScreen(false)
            immersionBar.init()
        }
        // A fresh job is built before initData and initView, so coroutines they launch belong to
        // this instance's scope.
        job = SupervisorJob()
        initData()
        initView()
        // Every live screen finishes on ExitAppEvent unless its simple class name equals
        // noIncludeClassName. For example, an event naming MainActivity closes all other screens
        // and leaves MainActivity open; a null name closes all of them.
        RxBus.getInstance().register(ExitAppEvent::class.java, bindToLifecycle(), Consumer<ExitAppEvent> { exitAppEvent ->
            if (exitAppEvent.noIncludeClassName == null || exitAppEvent.noIncludeClassName != this.javaClass.simpleName) {
                KLog.d(TAG, "${exitAppEvent.noIncludeClassName}  EXIT APP EVENT!!!  ${this.javaClass.simpleName}")
                finish()
            }
        })
        // Shows the update dialog without an update manager, so its OK button opens the app's
        // store detail page; the subscription ends at DESTROY.
        RxBus.getInstance().register(NewVersionUpdateEvent::class.java, bindUntilEvent(ActivityEvent.DESTROY), Consumer<NewVersionUpdateEvent> {
            KLog.d("NewVersionUpdateEvent", *emptyArray<Any>())
            updateDialog(null, null)
        })
    }

    /**
     * Returns a colour resource id, not a colour value; it is handed to
     * ImmersionBar.statusBarColor in onCreate.
     */
    open fun getStatusBarColor(): Int = android.R.color.white

    abstract fun initData()

    /**
     * Dismisses both dialog kinds and cancels the scope before super.onDestroy, so coroutines
     * launched through this scope stop and the crash handler skips onLaunchCrash.
     */
    override fun onDestroy() {
        if (mBaseProgressHelper != null) {
            mBaseProgressHelper!!.dismiss()
        }
        if (mDialog != null) {
            mDialog!!.dismiss()
        }
        //释放job
        cancel()

        piracyChecker?.run { destroy() }

        super.onDestroy()
    }

    /**
     * onPause and onResume keep activityOnPause in step with the lifecycle for updateDialog.
     */
    override fun onPause() {
        super.onPause()
        activityOnPause = true
    }

    override fun onResume() {
        super.onResume()
        activityOnPause = false
    }

    /**
     * Results are routed to the stored listener only when the code matches the last
     * requestPermission call; any other code goes to the superclass.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (mRequestCode == requestCode) {
            //权限通过
            if (verifyPermisssions(grantResults)) {
                mPermissionListener!!.permissionSuccess()
            } else {
                mPermissionListener!!.permissionFail()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * description: 初始化toolbar
     *
     */
    open fun initToolBar(act: Activity?, titleId: String) {
        // Uses the fixed toolbar id, so the layout must contain a Toolbar with that id for the
        // toolbar setup to take effect. The overflow icon then depends on ConfigStore's debug
        // flag.
        innerInitToolBar(act, R.id.toolbar, titleId)
        mToolbar?.navigationIcon = resources.getDrawable(R.drawable.wutsapper_ic_icon16_back)
        //初始化菜单图标
        mToolbar?.overflowIcon = if (ConfigStore.getInstance().isDebugMode) ContextCompat.getDrawable(this, R.drawable.wutsapper_ic_icon_user_center) else ContextCompat.getDrawable(this, R.mipmap.icon_toolbar_menu)
        // titleBar pads the toolbar below the status bar; it is skipped when isInitStatusBar is
        // false because immersionBar would be uninitialised.
        if (isInitStatusBar()) {
            immersionBar.titleBar(mToolbar)
        }
    }

    /**
     * description: 初始化toolbar文本字
     *
     */
    protected open fun initToolBarText(titleId: String) {
        KLog.d(TAG, "set title=$titleId")
        // The toolbar's own title is always cleared, so only the custom TextView from
        // setTitleGravity ever shows text. A non-empty title needs mToolbar to be non-null, or the
        // !! throws.
        if ("" == titleId) {
            mToolbar?.run { title = "" }
        } else {
            mToolbar?.run { title = "" }
            setTitleGravity(mToolbar!!, titleId)
        }
    }

    /**
     * Returns the subset of the given permissions that are currently denied, in input order. For
     * example, CAMERA granted and a storage permission denied gives a list holding only the
     * storage one.
     */
    open fun getDeniedPermissions(requestPermissions: Array<String>): List<String> {
        val deniedPermissions: MutableList<String> = ArrayList()
        // An empty input yields an empty list, which requestPermission treats as all granted.
        if (requestPermissions.isEmpty()) return deniedPermissions
        for (permission in requestPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED)
                deniedPermissions.add(permission)
        }
        return deniedPermissions
    }

    fun getStringRes(@StringRes strId: Int): String {
        return UIUtils.getString(strId)
    }

    /**
     * mActivity is used only as the Intent's context; the launch itself goes through this
     * activity. The title is passed as a string resource id, not as text.
     */
    fun openWithWeb(mActivity: BaseActivity, @StringRes titleId: Int, webUrl: String?) {
        val intent = Intent(mActivity, WebActivity::class.java)
        intent.putExtra("Key_title", titleId)
        intent.putExtra("Key_url", webUrl)
        startActivity(intent)
    }

    /**
     * From Android 11 (API 30) it is true when all-files access is granted, and otherwise defers
     * to SaveUtils; below API 30 it returns true without any check.
     */
    fun hasStoragePermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return if (Environment.isExternalStorageManager()) {
                true
            } else {
                SaveUtils.hasStoragePermission()
            }
        }
        return true
    }

    /**
     * A null token does nothing; HIDE_NOT_ALWAYS hides the keyboard unless it was forced open.
     */
    protected open fun hideSoftInput(token: IBinder?) {
        token?.apply {
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(token,
                InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Hook called after the keyboard is hidden by an outside tap, letting subclasses clear focus
     * from other views.
     */
    protected open fun clearAllFocusAction() {}

    protected open fun showSoftInput(view: View) {
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Runtime permissions began at API 23, so older devices report success at once. Otherwise only
     * the denied permissions are requested, and onRequestPermissionsResult later reports the
     * outcome through the same listener.
     */
    fun requestPermission(requestCode: Int, permissionListener: PermissionListener, requestPermissions: Array<String>) {
        mRequestCode = requestCode
        mPermissionListener = permissionListener
        if (Build.VERSION.SDK_INT < 23) {
            mPermissionListener!!.permissionSuccess()
        } else {
            val deniedPermissions = getDeniedPermissions(requestPermissions)
            if (!deniedPermissions.isEmpty()) {
                ActivityCompat.requestPermissions(this, deniedPermissions.toTypedArray(), requestCode)
            } else {
                mPermissionListener!!.permissionSuccess()
            }
        }
    }

    /**
     * All entries must be granted. For example, [GRANTED, DENIED] gives false, and an empty array,
     * which the system returns when a request is interrupted, also gives false.
     */
    open fun verifyPermisssions(grantResults: IntArray): Boolean {
        if (grantResults.size < 1) {
            return false
        }
        for (result in grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * The view's tag records its current style: 0 is focused, 1 is unfocused and -1 is error.
     * Repeating the same style is skipped. The view must sit in a ShadowLayout, or the
     * layout-params cast throws.
     */
    fun inputHasFocusedStatus(editView: View) {
        if (editView.tag == null || editView.tag != 0) {
            val layoutParams = editView.getLayoutParams() as ShadowLayout.LayoutParams
            layoutParams.shadow.shadowColor = 0x3326D174
            editView.setLayoutParams(layoutParams)
            editView.setBackgroundResource(R.drawable.wutsapper_shape_login_input_focused)
            editView.tag = 0
        }
    }

    /**
     * Sets the shadow colour to the given constant with noSolid set, and switches to the unfocused
     * background; tag 1 marks this style.
     */
    fun inputNoFocusedStatus(editView: View) {
        if (editView.tag == null || editView.tag != 1) {
            val layoutParams = editView.getLayoutParams() as ShadowLayout.LayoutParams
            layoutParams.shadow.shadowColor = 0xFFFFFFFF.toInt()
            layoutParams.shadow.noSolid = true
            editView.setLayoutParams(layoutParams)
            editView.setBackgroundResource(R.drawable.wutsapper_shape_feedback_input)
            editView.tag = 1
        }
    }

    /**
     * Error style with tag -1. A later call to either focus helper replaces it, because their tag
     * checks see -1.
     */
    protected fun inputErrorStatus(editView: View) {
        if (editView.tag == null || editView.tag != -1) {
            val layoutParams = editView.getLayoutParams() as ShadowLayout.LayoutParams
            layoutParams.shadow.shadowColor = 0x33FF715D
            editView.setLayoutParams(layoutParams)
            editView.setBackgroundResource(R.drawable.wutsapper_shape_input_error)
            editView.tag = -1
        }
    }

    /**
     * Shows the shared loading text; the overload below shows a caller-supplied message. Both do
     * nothing before onCreate.
     */
    open fun showLoadingDialog() {
        if (mBaseProgressHelper != null) {
            mBaseProgressHelper!!.show(UIUtils.getString(R.string.loading))
        }
    }

    fun showLoadingDialog(str: String) {
        if (mBaseProgressHelper != null) {
            mBaseProgressHelper!!.show(str)
        }
    }

    /**
     * False when the helper does not exist yet.
     */
    fun isLoadingShowing(): Boolean {
        return mBaseProgressHelper?.run { isShowing() } ?: false
    }

    /**
     * Always discards any existing dialog and builds a new one. The message is parsed as HTML, so
     * markup in msg is rendered rather than shown as text.
     */
    fun showHtmlDailog(msg: String, cancelText: String, okText: String, cancelListener: View.OnClickListener?, okListener: View.OnClickListener?) {
        if (mDialog != null) {
            mDialog!!.dismiss()
            mDialog = null
        }
        mDialog = Dialog(this, R.style.WutsapperActionSheetDialogStyle)
        val view = LayoutInflater.from(this).inflate(R.layout.wutsapper_dialog_layout, null)
        mDialog!!.setContentView(view)
        // Not cancelable, so back and outside taps do nothing; only the buttons close it, and by
        // default they just dismiss.
        mDialog!!.setCancelable(false)
        val tvMsg = view.findViewById<TextView>(R.id.tv_dialog_msg)
        tvMsg.text = Html.fromHtml(msg)
        // An empty cancelText hides both the cancel button and the viewCenter divider, leaving a
        // single OK button.
        if (TextUtils.isEmpty(cancelText)) {
            view.findViewById<View>(R.id.btn_dialog_cancel).visibility = View.GONE
            view.findViewById<View>(R.id.viewCenter).visibility = View.GONE
        } else {
            view.findViewById<View>(R.id.btn_dialog_cancel).visibility = View.VISIBLE
            view.findViewById<View>(R.id.viewCenter).visibility = View.VISIBLE
        }
        val btnCancel = view.findViewById<Button>(R.id.btn_dialog_cancel)
        btnCancel.text = cancelText
        val btnOk = view.findViewById<Button>(R.id.btn_dialog_ok)
        btnOk.text = okText
        if (cancelListener != null) {
            view.findViewById<View>(R.id.btn_dialog_cancel).setOnClickListener(cancelListener)
        } else {
            view.findViewById<View>(R.id.btn_dialog_cancel).setOnClickListener { mDialog!!.dismiss() }
        }
        if (okListener != null) {
            view.findViewById<View>(R.id.btn_dialog_ok).setOnClickListener(okListener)
        } else {
            view.findViewById<View>(R.id.btn_dialog_ok).setOnClickListener { mDialog!!.dismiss() }
        }
        val window = mDialog!!.window
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // Nothing is shown once the activity is finishing, although mDialog still refers to the
        // built dialog.
        if (!isFinishing) {
            mDialog!!.show()
        }
    }

    /**
     * When a dialog is already showing, it is updated in place; any dialog in mDialog, including
     * one from the other builders, is expected to have the same view ids. Otherwise a new one is
     * built and the old reference is dropped without dismissing it.
     */
    open fun showDailog(msg: String, cancelText: String, okText: String, cancelListener: View.OnClickListener?, okListener: View.OnClickListener?) {
        // The in-place branch sets the message as plain text and rebinds both buttons; null
        // listeners again fall back to dismiss.
        if (mDialog != null && mDialog!!.isShowing) {
            val tvMsg = mDialog!!.findViewById<View>(R.id.tv_dialog_msg) as TextView
            tvMsg.text = msg
            if (TextUtils.isEmpty(cancelText)) {
                mDialog!!.findViewById<View>(R.id.btn_dialog_cancel).visibility = View.GONE
                mDialog!!.findViewById<View>(R.id.viewCenter).visibility = View.GONE
            } else {
                mDialog!!.findViewById<View>(R.id.btn_dialog_cancel).visibility = View.VISIBLE
                mDialog!!.findViewById<View>(R.id.viewCenter).visibility = View.VISIBLE
            }
            val btnCancel = mDialog!!.findViewById<View>(R.id.btn_dialog_cancel) as TextView
            btnCancel.text = cancelText
            val btnOk = mDialog!!.findViewById<View>(R.id.btn_dialog_ok) as TextView
            btnOk.text = okText
            if (cancelListener != null) {
                (mDialog!!.findViewById<View>(R.id.btn_dialog_cancel) as TextView).setOnClickListener(cancelListener)
            } else {
                (mDialog!!.findViewById<View>(R.id.btn_dialog_cancel) as TextView).setOnClickListener { mDialog!!.dismiss() }
            }
            if (okListener != null) {
                (mDialog!!.findViewById<View>(R.id.btn_dialog_ok) as TextView).setOnClickListener(okListener)
            } else {
                (mDialog!!.findViewById<View>(R.id.btn_dialog_ok) as TextView).setOnClickListener { mDialog!!.dismiss() }
            }
        } else {
            mDialog = Dialog(this, R.style.WutsapperActionSheetDialogStyle)
            val view = LayoutInflater.from(this).inflate(R.layout.wutsapper_dialog_layout, null)
            mDialog!!.setContentView(view)
            mDialog!!.setCancelable(false)
            val tvMsg = view.findViewById<TextView>(R.id.tv_dialog_msg)
            tvMsg.text = msg
            if (TextUtils.isEmpty(cancelText)) {
                view.findViewById<View>(R.id.btn_dialog_cancel).visibility = View.GONE
                view.findViewById<View>(R.id.viewCenter).visibility = View.GONE
            } else {
                view.findViewById<View>(R.id.btn_dialog_cancel).visibility = View.VISIBLE
                view.findViewById<View>(R.id.viewCenter).visibility = View.VISIBLE
            }
            val btnCancel = view.findViewById<Button>(R.id.btn_dialog_cancel)
            btnCancel.text = cancelText
            val btnOk = view.findViewById<Button>(R.id.btn_dialog_ok)
            btnOk.text = okText
            if (cancelListener != null) {
                view.findViewById<View>(R.id.btn_dialog_cancel).setOnClickListener(cancelListener)
            } else {
                view.findViewById<View>(R.id.btn_dialog_cancel).setOnClickListener { mDialog!!.dismiss() }
            }
            if (okListener != null) {
                view.findViewById<View>(R.id.btn_dialog_ok).setOnClickListener(okListener)
            } else {
                view.findViewById<View>(R.id.btn_dialog_ok).setOnClickListener { mDialog!!.dismiss() }
            }
            val window = mDialog!!.window
            window?.setGravity(Gravity.CENTER)
            window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            if (!isFinishing) {
                mDialog!!.show()
            }
        }
    }

    /**
     * Same flow as showHtmlDailog but with plain-text message and a different layout, which must
     * carry the same button, message and divider ids.
     */
    fun showBackupDialog(msg: String, cancelText: String, okText: String, cancelListener: View.OnClickListener?, okListener: View.OnClickListener?) {
        if (mDialog != null) {
            mDialog!!.dismiss()
            mDialog = null
        }
        mDialog = Dialog(this, R.style.WutsapperActionSheetDialogStyle)
        val view = LayoutInflater.from(this).inflate(R.layout.wutsapper_dialog_layout_no_backup, null)
        mDialog!!.setContentView(view)
        mDialog!!.setCancelable(false)
        val tvMsg = view.findViewById<TextView>(R.id.tv_dialog_msg)
        tvMsg.text = msg
        if (TextUtils.isEmpty(cancelText)) {
            view.findViewById<View>(R.id.btn_dialog_cancel).visibility = View.GONE
            view.findViewById<View>(R.id.viewCenter).visibility = View.GONE
        } else {
            view.findViewById<View>(R.id.btn_dialog_cancel).visibility = View.VISIBLE
            view.findViewById<View>(R.id.viewCenter).visibility = View.VISIBLE
        }
        val btnCancel = view.findViewById<Button>(R.id.btn_dialog_cancel)
        btnCancel.text = cancelText
        val btnOk = view.findViewById<Button>(R.id.btn_dialog_ok)
        btnOk.text = okText
        if (cancelListener != null) {
            view.findViewById<View>(R.id.btn_dialog_cancel).setOnClickListener(cancelListener)
        } else {
            view.findViewById<View>(R.id.btn_dialog_cancel).setOnClickListener { mDialog!!.dismiss() }
        }
        if (okListener != null) {
            view.findViewById<View>(R.id.btn_dialog_ok).setOnClickListener(okListener)
        } else {
            view.findViewById<View>(R.id.btn_dialog_ok).setOnClickListener { mDialog!!.dismiss() }
        }
        val window = mDialog!!.window
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        if (!isFinishing) {
            mDialog!!.show()
        }
    }

    /**
     * Records the receiver's identity hash so unregisterReceiver below can tell which receivers
     * this activity registered through this overload.
     */
    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter): Intent? {
        registeredReceivers.add(System.identityHashCode(receiver))
        return super.registerReceiver(receiver, filter)
    }

    // 只注销通过本Activity注册过的receiver
    override fun unregisterReceiver(receiver: BroadcastReceiver) {
        // A receiver whose hash was not recorded is ignored here instead of being passed to the
        // framework, which throws for unregistered receivers. A match removes one recorded entry
        // before unregistering.
        if (registeredReceivers.contains(System.identityHashCode(receiver))) {
            registeredReceivers.remove(System.identityHashCode(receiver))
            super.unregisterReceiver(receiver)
        }
    }

    /**
     * Reads an asset file line by line and joins the lines without line breaks. On IOException it
     * returns whatever was read so far, possibly nothing. A null fileName fails at the !!, which
     * the IOException catch does not handle.
     */
    protected fun getJson(fileName: String?, context: Context): String {
        //将json数据变成字符串
        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            BufferedReader(InputStreamReader(
                assetManager.open(fileName!!))).use { bf ->
                var line: String?
                while (bf.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    /**
     * Everything runs on the UI thread. If both update arguments are given, a dialog already
     * showing in DialogManager is closed and the update dialog replaces it even while paused.
     * Otherwise nothing is shown when a dialog is showing or the screen is paused.
     */
    fun updateDialog(appUpdateManager: AppUpdateManager?, updateInfo: AppUpdateInfo?) {
        try {
            KLog.e("GPUpdate", "检测到应用内更新")
            runOnUiThread {
                var dismissedShowing = false
                if (appUpdateManager != null && updateInfo != null) {
                    val alertDialog = DialogManager.getInstance().dialog
                    if (alertDialog != null && alertDialog.isShowing) {
                        // 已有弹窗在展示时先关闭，再展示更新弹窗
                        DialogManager.getInstance().dismissDialog()
                        dismissedShowing = true
                    }
                }
                if (!dismissedShowing) {
                    val alertDialog = DialogManager.getInstance().dialog
                    if (alertDialog != null && alertDialog.isShowing || activityOnPause) {
                        return@runOnUiThread
                    }
                }
                val updateView = View.inflate(this@BaseActivity, R.layout.wuts_dialog_upgrade, null)
                val btnOk = updateView.findViewById<View>(R.id.btn_dialog_ok) as Button
                val btnCancel = updateView.findViewById<View>(R.id.btn_dialog_cancel) as TextView
                // With update data, OK starts an immediate in-app update; if that intent cannot be
                // sent, or no data was given, it opens the app's detail page instead.
                btnOk.setOnClickListener {
                    if (updateInfo != null && appUpdateManager != null) {
                        try {
                            appUpdateManager.startUpdateFlowForResult(
                                updateInfo,
                                AppUpdateType.IMMEDIATE,
                                this@BaseActivity,
                                REQUEST_CODE_UPDATE
                            )
                        } catch (e: IntentSender.SendIntentException) {
                            UIUtils.launchAppDetail(this@BaseActivity, UIUtils.getPackageName())
                        }
                    } else {
                        UIUtils.launchAppDetail(this@BaseActivity, UIUtils.getPackageName())
                    }
                }
                // Cancel finishes this screen and then closes the DialogManager dialog; the dialog
                // is shown non-cancelable, so this button and OK are the only ways out.
                btnCancel.setOnClickListener {
                    finish()
                    DialogManager.getInstance().dismissDialog()
                }
                DialogManager.getInstance().showDialog(updateView, this@BaseActivity, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Forwards to DataAnalyticsUtil and returns this so calls can be chained; label defaults to an
     * empty string.
     */
    open fun sendEvent(category: String, action: String, label: String = ""): BaseActivity {
        DataAnalyticsUtil.sendEvent(category, action, label)
        return this
    }

    fun sendEventMore(category: String, vararg args: String): BaseActivity {
        DataAnalyticsUtil.sendEventMore(category, *args)
        return this
    }

    /**
     * Same effect as assigning launchUriPermissionCallback, but takes a non-null callback.
     */
    fun setLaunchUriPermissionCallback(l: ILaunchActivityResultCallback){
        launchUriPermissionCallback = l
    }

    /**
     * Through reflection, widens the Toolbar's navigation button to 48dp and pads it 15dp left and
     * 16dp right; any reflection failure is swallowed.
     */
    fun setNaviButtonWith(toolBar: Toolbar) {
        try {
            val mNavButtonViewField = Toolbar::class.java.getDeclaredField("mNavButtonView")
            val mNavButtonView: ImageButton
            mNavButtonViewField.setAccessible(true)
            mNavButtonView = mNavButtonViewField.get(toolBar) as ImageButton
            val layoutParams = mNavButtonView.getLayoutParams() as Toolbar.LayoutParams
            layoutParams.width = UIUtils.dip2Px(48)
            mNavButtonView.layoutParams = layoutParams
            mNavButtonView.setPadding(UIUtils.dip2Px(15), 0, UIUtils.dip2Px(16), 0)
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Created on first access from the application context, so it does not hold on to this
     * activity.
     */
    protected val preferences: SPUtils by lazy { SPUtils(applicationContext) }
    /**
     * Null until onCreate builds it; onDestroy destroys it only if it exists.
     */
    private var piracyChecker: PiracyChecker? = null
    /**
     * The display mode handed to the checker's builder in onCreate.
     */
    private var piracyCheckerDisplay = Display.ACTIVITY
}
