package mt.cydalin.baselibrary.base

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext
import mt.cydalin.baselibrary.utils.SaveUtils

/**
 * Base for the app's fragments. It inflates layoutId() into rootView, hands the arguments to
 * setUIArguments in onCreate, runs initData() then initView() once the view exists (as
 * BaseActivity does), and lazyLoad(view) on the first resume. Toolbar, loading, dialog and
 * permission helpers go to the host BaseActivity. Coroutines launched here end in onDestroy.
 */
abstract class BaseFragment : Fragment(), CoroutineScope {
    val TAG: String = javaClass.simpleName
    var rootView: View? = null
        private set
    private val job = SupervisorJob()
    private var loaded = false

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    abstract fun layoutId(): Int
    abstract fun initView()
    abstract fun initData()
    abstract fun lazyLoad(view: View)

    open fun setUIArguments(arguments: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUIArguments(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(layoutId(), container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loaded = false
        initData()
        initView()
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            lazyLoad(requireView())
        }
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    private val host: BaseActivity? get() = activity as? BaseActivity

    fun initToolBar(act: Activity, title: String) {
        host?.initToolBar(act, title)
    }

    fun showLoadingDialog() {
        host?.showLoadingDialog()
    }

    fun dismissLoadingDialog() {
        host?.dismissLoadingDialog()
    }

    /** The host's message dialog, shown by showHtmlDailog. */
    val mDialog: Dialog? get() = host?.mDialog

    fun showHtmlDailog(msg: String, cancelText: String, okText: String, cancelListener: View.OnClickListener?, okListener: View.OnClickListener?) {
        host?.showHtmlDailog(msg, cancelText, okText, cancelListener, okListener)
    }

    fun hasStoragePermission(): Boolean = host?.hasStoragePermission() ?: false

    /** The phone number the user last entered to log in ("" when none). */
    fun getPhoneNumber(): String? = SaveUtils.getInstance(requireContext()).getString(KEY_PHONE_NUMBER, "")

    fun setPhoneNumber(phoneNumber: String) {
        SaveUtils.getInstance(requireContext()).putString(KEY_PHONE_NUMBER, phoneNumber)
    }

    fun View.inputHasFocusedStatus() {
        host?.inputHasFocusedStatus(this)
    }

    fun View.inputNoFocusedStatus() {
        host?.inputNoFocusedStatus(this)
    }

    private companion object {
        const val KEY_PHONE_NUMBER = "login_phone_number"
    }
}
