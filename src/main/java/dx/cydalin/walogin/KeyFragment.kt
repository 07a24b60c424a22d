package dx.cydalin.walogin

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mt.cydalin.baselibrary.base.BaseFragment
import mt.cydalin.baselibrary.utils.FileUtils
import mt.cydalin.baselibrary.utils.SaveInstanceUtil
import mt.cydalin.baselibrary.utils.ToastUtil
import mt.cydalin.baselibrary.utils.UIUtils
import mt.cydalin.baselibrary.widget.GjySerialnumberLayout
import standin.SignInService

/**
 * Signs in to the messenger with the user's number (a code by SMS or voice call) and downloads the
 * backup key to FileUtils.getPathKeyToIos(number); then the backup is parsed with it.
 */
class KeyFragment : BaseFragment() {

    /** The number as the user entered it (national part) and with its country code. */
    private val phone get() = getPhoneNumber() ?: ""
    private val fullPhone get() = SaveInstanceUtil.getInstance().getPhoneCode() + phone

    override fun layoutId(): Int = R.layout.to_ios_fragment_key

    override fun initData() {
        initToolBar(requireActivity(), UIUtils.getString(R.string.get_phone_token))
    }

    override fun initView() {
        requireView().findViewById<TextView>(R.id.tv_key_tip).text = getString(R.string.key_sms_to, fullPhone)
        requireView().findViewById<View>(R.id.btn_key_sms).setOnClickListener { requestCode(SignInService.SMS) }
        requireView().findViewById<View>(R.id.btn_key_voice).setOnClickListener { requestCode(SignInService.VOICE) }
        requireView().findViewById<View>(R.id.btn_key_ok).setOnClickListener {
            verifyAndDownload(requireView().findViewById<GjySerialnumberLayout>(R.id.key_code).text.trim())
        }
    }

    override fun lazyLoad(view: View) {}

    private fun requestCode(method: String) {
        launch {
            val sent = withContext(Dispatchers.IO) { SignInService.requestCode(fullPhone, method) }
            if (!sent) ToastUtil.getInstance().show(UIUtils.getString(R.string.wa_login_failed))
        }
    }

    private fun verifyAndDownload(code: String) {
        showLoadingDialog()
        launch {
            val key = withContext(Dispatchers.IO) {
                if (!SignInService.verify(fullPhone, code)) null
                else SignInService.downloadKey(fullPhone)?.also { key ->
                    File(FileUtils.getPathKeyToIos(phone)).run {
                        parentFile?.mkdirs()
                        writeBytes(key)
                    }
                } ?: ByteArray(0)
            }
            dismissLoadingDialog()
            when {
                key == null -> ToastUtil.getInstance().show(UIUtils.getString(R.string.key_code_error_mismatch))
                key.isEmpty() -> ToastUtil.getInstance().show(UIUtils.getString(R.string.download_key_failed_please_wait))
                else -> {
                    startActivity(Intent(requireContext(), ParseKeyActivity::class.java).putExtra("has_decrypt", true))
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                }
            }
        }
    }
}
