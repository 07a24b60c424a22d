package dx.cydalin.walogin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mt.cydalin.baselibrary.base.BaseFragment
import mt.cydalin.baselibrary.utils.ToastUtil
import mt.cydalin.baselibrary.utils.UIUtils
import mt.cydalin.baselibrary.utils.klog.KLog

/**
 * For an end-to-end encrypted (crypt15) backup: the user picks a screenshot of the 64-digit key,
 * which is read by Image64BitKeyScanUtil and handed to ParseKeyActivity (or typed in there).
 */
class KeyImageChooseScanFragment : BaseFragment() {

    override fun layoutId(): Int = R.layout.to_ios_fragment_key_scan

    override fun initData() {
        initToolBar(requireActivity(), UIUtils.getString(R.string.upload_key_sk))
    }

    override fun initView() {
        requireView().findViewById<View>(R.id.btn_upload_key).setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMAGE)
        }
        requireView().findViewById<View>(R.id.btn_enter_key).setOnClickListener { toParse(null) }
        requireView().findViewById<View>(R.id.tv_key_guide).setOnClickListener {
            startActivity(Intent(requireContext(), GuideCrypt15ScreenShootActivity::class.java))
        }
    }

    override fun lazyLoad(view: View) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK && uri != null) scan(uri)
    }

    private fun scan(uri: Uri) {
        showLoadingDialog()
        launch {
            val image = File(requireContext().cacheDir, "key_screenshot")
            try {
                withContext(Dispatchers.IO) {
                    requireContext().contentResolver.openInputStream(uri)!!.use { input ->
                        image.outputStream().use { input.copyTo(it) }
                    }
                }
                Image64BitKeyScanUtil.detectImageAsync(image.path) { key, _ ->
                    dismissLoadingDialog()
                    if (key.length == 64) toParse(key)
                    else ToastUtil.getInstance().show(UIUtils.getString(R.string.key_scan_fail))
                }
            } catch (e: Exception) {
                KLog.e(TAG, "scan: " + e.localizedMessage)
                dismissLoadingDialog()
                ToastUtil.getInstance().show(UIUtils.getString(R.string.parse_key_image_error))
            }
        }
    }

    private fun toParse(key: String?) {
        startActivity(
            Intent(requireContext(), ParseKeyActivity::class.java)
                .putExtra("isCrypt15", true)
                .putExtra(ParseKeyFragment.KEY_EXTRA_KEY64, key)
        )
        requireActivity().finish()
    }

    companion object {
        private const val REQUEST_IMAGE = 4001
    }
}
