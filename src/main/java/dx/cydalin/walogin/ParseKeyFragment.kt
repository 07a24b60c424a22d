package dx.cydalin.walogin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mt.cydalin.baselibrary.base.BaseActivity
import mt.cydalin.baselibrary.base.BaseFragment
import mt.cydalin.baselibrary.utils.FileUtils
import mt.cydalin.baselibrary.utils.SaveUtils
import mt.cydalin.baselibrary.utils.ToastUtil
import mt.cydalin.baselibrary.utils.UIUtils
import mt.cydalin.baselibrary.utils.klog.KLog
import mt.cydalin.baselibrary.widget.GjySerialnumberLayout

/**
 * Decrypts the saved backup with the downloaded key file ("has_decrypt") or with a 64-digit key
 * (typed in, or handed over from the key scan as KEY_EXTRA_KEY64; always for "isCrypt15"), and
 * keeps the numbers of its contacts in UploadManager. A key that does not open the backup leads to
 * a new backup through Crypt15GuideActivity.
 */
class ParseKeyFragment : BaseFragment() {
    private var hasDecrypt = false
    private var isCrypt15 = false

    private val keyFile get() = File(FileUtils.getPathKeyToIos(getPhoneNumber() ?: ""))
    private val useKeyFile get() = hasDecrypt && !isCrypt15 && keyFile.exists()

    override fun layoutId(): Int = R.layout.to_ios_fragment_parse_key

    override fun setUIArguments(arguments: Bundle?) {
        super.setUIArguments(arguments)
        if (arguments == null || view == null) return
        hasDecrypt = arguments.getBoolean("has_decrypt")
        isCrypt15 = arguments.getBoolean("isCrypt15")
        val keyInput = if (useKeyFile) View.GONE else View.VISIBLE
        requireView().findViewById<View>(R.id.tv_parse_tip).visibility = keyInput
        requireView().findViewById<View>(R.id.key_64).visibility = keyInput
        arguments.getString(KEY_EXTRA_KEY64)?.let { requireView().findViewById<GjySerialnumberLayout>(R.id.key_64).setText(it) }
    }

    override fun initData() {
        initToolBar(requireActivity(), UIUtils.getString(R.string.title_parse_key))
    }

    override fun initView() {
        requireView().findViewById<View>(R.id.btn_parse).setOnClickListener { parse() }
    }

    override fun lazyLoad(view: View) {}

    private fun parse() {
        val key = if (useKeyFile) BackupCrypt.keyFromKeyFile(keyFile)
        else BackupCrypt.keyFromHex(requireView().findViewById<GjySerialnumberLayout>(R.id.key_64).text)
        if (key == null) {
            ToastUtil.getInstance().show(UIUtils.getString(R.string.parse_key_enter_error))
            return
        }
        showLoadingDialog()
        launch {
            ToolForWAUtil.copyCryptFileToAppDir(requireActivity() as BaseActivity, SaveUtils.getWutsFilePath())
            val parsed = withContext(Dispatchers.IO) {
                try {
                    val db = File(FileUtils.getStorageDir() + "/parsetemp/Databases/wa.db")
                    BackupCrypt.decrypt(File(SaveUtils.getWutsFilePath()), key, db)
                    UploadManager.savePhones(BackupCrypt.readContactNumbers(db))
                    true
                } catch (e: Exception) {
                    KLog.e(TAG, "parse: " + e.localizedMessage)
                    false
                }
            }
            dismissLoadingDialog()
            if (parsed) {
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            } else {
                showParseFailed()
            }
        }
    }

    private fun showParseFailed() {
        val host = requireActivity() as BaseActivity
        showHtmlDailog(
            "<b>" + UIUtils.getString(R.string.parse_key_failed) + "</b><br>" + UIUtils.getString(R.string.parse_key_fail_content),
            UIUtils.getString(R.string.cancel), UIUtils.getString(R.string.backup_str),
            View.OnClickListener { host.mDialog?.dismiss() },
            View.OnClickListener {
                host.mDialog?.dismiss()
                startActivityForResult(Intent(requireContext(), Crypt15GuideActivity::class.java), REQUEST_NEW_BACKUP)
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // the guide has opened the parse screen for the new backup
        if (requestCode == REQUEST_NEW_BACKUP && resultCode == Activity.RESULT_OK) {
            requireActivity().finish()
        }
    }

    companion object {
        const val KEY_EXTRA_KEY64 = "key64"
        private const val REQUEST_NEW_BACKUP = 3333
    }
}
