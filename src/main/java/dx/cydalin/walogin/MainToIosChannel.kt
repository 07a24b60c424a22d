/*
 * Finds the newest chat-database backup on the device and reports the result through a callback.
 * onGetStart checks a saved consent flag. When storage permission is missing, it may send the user
 * through OpenUriPermissionActivity to get folder access, then re-enter itself once access is
 * granted; otherwise it starts onBtnSubmit. onBtnSubmit chooses either a plain filesystem scan
 * (onBtnSubmitAndroid) or a DocumentFile scan (onBtnSubmitAndroid11). Both prefer the most
 * recently modified wa.db.crypt12/14/15 file, store its location in SaveUtils, and end in
 * toNextPage or showNoWhatsApp. The callback given to onGetStart is kept in successFindCallback
 * and reused by the permission retry and every result path, so a later onGetStart call replaces it
 * for all of them.
 */
package dx.cydalin.walogin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.documentfile.provider.DocumentFile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mt.cydalin.baselibrary.activity.OpenUriPermissionActivity
import mt.cydalin.baselibrary.base.BaseActivity
import mt.cydalin.baselibrary.base.ILaunchActivityResultCallback
import mt.cydalin.baselibrary.utils.ClickUtil
import mt.cydalin.baselibrary.utils.DocumentFileHelper
import mt.cydalin.baselibrary.utils.FileUtils
import mt.cydalin.baselibrary.utils.NumberUtils
import mt.cydalin.baselibrary.utils.SaveUtils
import mt.cydalin.baselibrary.utils.UIUtils
import mt.cydalin.baselibrary.utils.klog.KLog

class MainToIosChannel {
    companion object {
        const val TAG = "MainToIosChannel"
    }

    /**
     * success is called from toNextPage once a backup of non-zero size is found. noBackup is
     * called after GuideActivity has been started, either from the no-backup dialog or when the
     * newest backup has zero length.
     */
    public interface SuccessFindCallback {
        fun success()
        fun noBackup()
    }

    /**
     * Overwritten by each onGetStart call that passes the double-click check, and read later from
     * coroutines and the permission result callback, so results always go to the latest caller.
     */
    private var successFindCallback: SuccessFindCallback? = null

    /**
     * Returns at once on a fast double click, before the callback is replaced. Otherwise it first
     * requires the saved "permission_granted" flag. Without storage permission, it makes sure the
     * needed folder URI has been granted before searching. The try block covers only the
     * synchronous checks; exceptions thrown inside the launched coroutine are not caught here.
     */
    fun onGetStart(activity: BaseActivity, findCallback: SuccessFindCallback?) {
        if (ClickUtil.isFastDoubleClick()) {
            return
        }
        successFindCallback = findCallback
        try {
            if (!SaveUtils.getInstance(activity).getBoolean("permission_granted", false)) {
                //没有同意用户协议，弹出提示框
                activity.showDailog(
                    UIUtils.getString(R.string.check_permission), UIUtils.getString(R.string.cancel),
                    UIUtils.getString(R.string.ok),
                    View.OnClickListener {
                        if (activity.mDialog != null) {
                            activity.mDialog!!.dismiss()
                        }
                    },
                    View.OnClickListener {
                        //去系统设置中打开存储权限
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        // A "package:" URI with this action opens this app's own details page in
                        // system settings, where storage permission can be switched on; this
                        // method does not continue the search from that branch.
                        intent.data = Uri.parse("package:" + UIUtils.application.packageName)
                        activity.startActivityForResult(intent, 2020_11_33)
                        if (activity.mDialog != null) {
                            activity.mDialog!!.dismiss()
                        }
                    }
                )
            } else {
                // Without storage permission, access goes through saved folder URIs. If both are
                // missing, new-folder access is requested first. If only one is missing, access
                // for it is requested only when one of the three crypt files already exists under
                // that folder's Backups directory; otherwise the search runs with the URI already
                // held.
                if (!activity.hasStoragePermission()) {
                    val last_old_path = DocumentFileHelper.getOldWhatsAppUri(activity)
                    val last_new_path = DocumentFileHelper.getNewWhatsAppUri(activity)
                    // Example: on first use neither URI is saved, so "app_new_uri" is requested.
                    // After a grant, onGetStart runs again, last_new_path is now non-null, and the
                    // old folder is checked for crypt files next.
                    if (last_old_path == null && last_new_path == null) {
                        callUriPermissionIntent(activity, "app_new_uri")
                        return
                    } else if (last_old_path == null) {
                        // These File checks only decide whether asking for old-folder access is
                        // worthwhile; if none of the three files exist, control falls through to
                        // the search below.
                        val oldPathDbs12 =
                            File(FileUtils.getWutsOldDir() + "Backups" + "/" + "wa.db.crypt12")
                        KLog.d("oldPathDbs12 exists?=" + oldPathDbs12.exists())
                        val oldPathDbs14 =
                            File(FileUtils.getWutsOldDir() + "Backups" + "/" + "wa.db.crypt14")
                        KLog.d("oldPathDbs14 exists?=" + oldPathDbs14.exists())
                        val oldPathDbs15 =
                            File(FileUtils.getWutsOldDir() + "Backups" + "/" + "wa.db.crypt15")
                        KLog.d("oldPathDbs15 exists?=" + oldPathDbs15.exists())
                        if (oldPathDbs12 != null && oldPathDbs12.exists() || oldPathDbs14 != null && oldPathDbs14.exists() || oldPathDbs15 != null && oldPathDbs15.exists()) {
                            callUriPermissionIntent(
                                activity,
                                "app_old_uri"
                            )
                            return
                        }
                    } else if (last_new_path == null) {
                        val newPathDbs12 =
                            File(FileUtils.getWutsNewDir() + "Backups" + "/" + "wa.db.crypt12")
                        KLog.d("newPathDbs12 exists?=" + newPathDbs12.exists())
                        val newPathDbs14 =
                            File(FileUtils.getWutsNewDir() + "Backups" + "/" + "wa.db.crypt14")
                        KLog.d("newPathDbs14 exists?=" + newPathDbs14.exists())
                        val newPathDbs15 =
                            File(FileUtils.getWutsNewDir() + "Backups" + "/" + "wa.db.crypt15")
                        KLog.d("newPathDbs15 exists?=" + newPathDbs15.exists())
                        if (newPathDbs12 != null && newPathDbs12.exists() || newPathDbs14 != null && newPathDbs14.exists() || newPathDbs15 != null && newPathDbs15.exists()) {
                            callUriPermissionIntent(
                                activity,
                                "app_new_uri"
                            )
                            return
                        }
                    }
                }
                // Reached when storage permission is held, when both URIs are saved, or when the
                // folder with a missing URI holds no crypt file.
                activity.launch {
                    withContext(Dispatchers.Main) {
                        //开始查找文件
                        onBtnSubmit(activity)
                    }
                }
            }
        } catch (e: Exception) {
            KLog.e(TAG, "onGetkey: " + e.getLocalizedMessage())
        }
    }

    /**
     * The reqType extra tells OpenUriPermissionActivity which folder to request. The result
     * callback replaces any earlier one on the activity. On RESULT_OK it reruns onGetStart with
     * the stored callback, so the checks run again and the next missing folder can be requested.
     * Any other result code ends the flow silently.
     */
    fun callUriPermissionIntent(activity: BaseActivity, reqType: String) {
        val intent = Intent(activity, OpenUriPermissionActivity::class.java)
        //此处带上请求类型，进行whatsapp和business版本区分。
        intent.putExtra("reqType", reqType)
        activity.launchUriPermissionCallback = object : ILaunchActivityResultCallback {
            override fun onResult(resultCode: Int, data: Intent?) {
                if (resultCode == Activity.RESULT_OK) {
                    onGetStart(activity, successFindCallback)
                }
            }
        }
        activity.startActivitylaunch.launch(intent)
    }

    //查找备份
    fun onBtnSubmit(activity: BaseActivity) {
        activity.showLoadingDialog()
        if (!activity.hasStoragePermission()) {
            onBtnSubmitAndroid11(activity)
        } else {
            onBtnSubmitAndroid(activity)
        }
    }

    fun onBtnSubmitAndroid(activity: BaseActivity) {
        activity.launch {
            try {
                FileUtils.getStorageDir()
                // Creates the working directories under the storage directory before the Backups
                // listing is scanned.
                FileUtils.createDir(FileUtils.getStorageDir() + "/parsetemp/Databases/")
                FileUtils.createDir(FileUtils.getStorageDir() + "/backup/")
                //查找当前目录下所有文件
                val filesNames =
                    FileUtils.getAllDirectory("Backups" + "/")
                // Two selections run in one pass: lastSaved tracks the newest file of any kind,
                // and lastSaved12List collects crypt files. Example: a crypt14 file modified at
                // 100 and another file modified at 200 give lastSaved the other file first, but
                // the crypt14 file then replaces it, so any crypt file beats a newer non-crypt
                // file.
                var lastSaved: File? = null
                val lastSaved12List: MutableList<File> = mutableListOf()
                if (!SaveUtils.isListEmpty(filesNames)) {
                    KLog.d("MainToIosChannel", "onSubmit: filesAllName--" + filesNames)
                    val it = filesNames.iterator()
                    while (it.hasNext()) {
                        val path = it.next()
                        val f = File(path)
                        //当lastSaved==null则为第一次遍历，直接赋值给lastSaved
                        if (lastSaved == null ||
                            NumberUtils.toLong(f.lastModified()) > NumberUtils.toLong(
                                lastSaved.lastModified()
                            )
                        ) {
                            lastSaved = f
                        }

                        if (path.endsWith("wa.db.crypt12")) {
                            lastSaved12List.add(f)
                        }
                        if (path.endsWith("wa.db.crypt14")) {
                            lastSaved12List.add(f)
                        }
                        if (path.endsWith("wa.db.crypt15")) {
                            lastSaved12List.add(f)
                        }
                    }
                }
                // An empty or missing listing leaves lastSaved null and ends in the no-backup
                // dialog.
                if (lastSaved == null) {
                    showNoWhatsApp(activity)
                    return@launch
                }
                if (lastSaved != null) {
                    //优先使用最新的crypt12/crypt14/crypt15文件
                    if (lastSaved12List != null && !lastSaved12List.isEmpty()) {
                        var lastSaved1: File? = null
                        for (file in lastSaved12List) {
                            if (lastSaved1 == null ||
                                NumberUtils.toLong(file.lastModified()) > NumberUtils.toLong(
                                    lastSaved1.lastModified()
                                )
                            ) {
                                lastSaved1 = file
                            }
                        }
                        if (lastSaved1 != null) {
                            lastSaved = lastSaved1
                        }
                    }
                }
                // The root path is the file's grandparent. For example, …/X/Backups/wa.db.crypt14
                // is stored as root …/X. The file path is then read back from SaveUtils and used
                // for the size check.
                SaveUtils.saveWutsFilePath(lastSaved!!.path)
                SaveUtils.saveWutsFileRootPath(lastSaved.parentFile?.parentFile?.path)
                //最后获取到的whatsapp数据库文件路径
                val wutsFileRootPath = SaveUtils.getWutsFilePath()
                if (TextUtils.isEmpty(wutsFileRootPath)) {
                    showNoWhatsApp(activity)
                    return@launch
                }
                KLog.e(TAG, "last whatsapp path:$wutsFileRootPath")
                var totalSize = 0L
                // A stored content: URI is sized through DocumentFile. A filesystem path is sized from disk.
                if (wutsFileRootPath.startsWith("content:")) {
                    val documentFile: DocumentFile? = DocumentFile
                        .fromSingleUri(activity, Uri.parse(wutsFileRootPath))
                    // A null DocumentFile is treated as size 0, which leads to the no-backup
                    // dialog below.
                    totalSize = NumberUtils.toLong(documentFile?.length() ?: 0L)
                } else {
                    val backupFile = File(wutsFileRootPath)
                    totalSize = NumberUtils.toLong(FileUtils.getFileSize(backupFile))
                    KLog.e(
                        TAG, "last whatsapp time:" +
                                NumberUtils.toLong(backupFile.lastModified())
                    )
                }
                // Switches to the main thread for UI work. Only a backup with a size above zero
                // counts as found.
                withContext(Dispatchers.Main) {
                    if (totalSize > 0) {
                        toNextPage(activity)
                    } else {
                        KLog.e(TAG, "onSubmit: showNoWhatsApp--")
                        showNoWhatsApp(activity)
                    }
                }
            } catch (e: Exception) {
                // Any exception during scanning or sizing ends in the no-backup dialog;
                // showNoWhatsApp moves to the main thread itself.
                KLog.e(TAG, "onSubmit: " + e.getLocalizedMessage())
                showNoWhatsApp(activity)
            }
        }
    }

    /**
     * Variant of the scan for folder-URI access. It picks the newest file from
     * DocumentFileHelper.findBackupCryptFile with the same rule as the filesystem scan: the newest
     * crypt12/14/15 file wins over any other file, and ties keep the file listed first. It then
     * either requests missing folder access, hands off to the filesystem scan for plain paths, or
     * reports the result by size.
     */
    private fun onBtnSubmitAndroid11(activity: BaseActivity) {
        activity.launch {
            var cryptLastFile: DocumentFile? = null
            //查找当前目录下所有文件
            val filesNames: List<DocumentFile> = DocumentFileHelper.findBackupCryptFile(activity)
            //遍历查找出最新的备份文件
            if (filesNames.size > 0) {
                val lastSaved12List: MutableList<DocumentFile> = mutableListOf();
                var it: Iterator<DocumentFile> = filesNames.iterator()
                while (it.hasNext()) {
                    val path = it.next()
                    KLog.d(TAG, "cryptPath:" + path.uri);
                    val f: DocumentFile = path
                    //当cryptLastFile==null则为第一次遍历，直接赋值给cryptLastFile
                    if ((cryptLastFile == null) ||
                        NumberUtils.toLong(f.lastModified()) > NumberUtils.toLong(cryptLastFile!!.lastModified())
                    ) {
                        cryptLastFile = f;
                    }
                    // DocumentFile names are compared exactly, whereas the filesystem scan matches
                    // on the end of the path.
                    if (f.name == "wa.db.crypt12") {
                        lastSaved12List.add(f);
                    }
                    if (f.name == "wa.db.crypt14") {
                        lastSaved12List.add(f);
                    }
                    if (f.name == "wa.db.crypt15") {
                        lastSaved12List.add(f);
                    }
                }

                //优先使用最新的crypt12/crypt14/crypt15文件
                if (lastSaved12List != null && !lastSaved12List.isEmpty()) {
                    var lastSaved1: DocumentFile? = null;
                    var it: Iterator<DocumentFile> = lastSaved12List.iterator()
                    while (it.hasNext()) {
                        val file: DocumentFile = it.next()
                        if (lastSaved1 == null ||
                            NumberUtils.toLong(file.lastModified()) > NumberUtils.toLong(
                                lastSaved1.lastModified()
                            )
                        ) {
                            lastSaved1 = file;
                        }
                    }
                    if (lastSaved1 != null) {
                        cryptLastFile = lastSaved1;
                    }
                }

                // Stores the chosen file's URI string. When nothing is found, an empty string is
                // stored instead, so a path left over from an earlier search is overwritten.
                SaveUtils.saveWutsFilePath(cryptLastFile!!.uri.toString());
            } else {
                SaveUtils.saveWutsFilePath("");
            }
            // With no file found, it decides whether folder access is still missing. The new
            // folder is checked first. A folder is requested only if its saved URI is missing and
            // the directory exists on disk; otherwise the no-backup dialog is shown.
            if (cryptLastFile == null) {
                //去找打开权限的urI
                val rootNewWAUri: DocumentFile? = DocumentFileHelper.getNewWhatsAppUri(activity);
                val rootOldWAUri: DocumentFile? = DocumentFileHelper.getOldWhatsAppUri(activity);
                val file1: File = File(FileUtils.getWutsNewDir())
                KLog.d(TAG, FileUtils.getWutsNewDir() + " ??exists?? " + file1.exists());
                val file2: File = File(FileUtils.getWutsOldDir())
                KLog.d(TAG, FileUtils.getWutsOldDir() + " ??exists?? " + file2.exists());
                withContext(Dispatchers.Main) {
                    activity.dismissLoadingDialog();
                    if (rootNewWAUri == null && file1.exists()) {
                        callUriPermissionIntent(activity, "app_new_uri")
                    } else if (rootOldWAUri == null && file2.exists()) {
                        callUriPermissionIntent(
                            activity,
                            "app_old_uri"
                        )
                    } else {
                        showNoWhatsApp(activity);
                    }
                }
                return@launch
            }
            if (cryptLastFile == null) {
                showNoWhatsApp(activity);
                return@launch
            }
            // The root path is recorded as the new folder when the URI string contains
            // getTransAppPackageName(); otherwise it is recorded as the old folder.
            val pathName: String = cryptLastFile!!.uri.toString();
            if(pathName.contains(FileUtils.getTransAppPackageName())) {
                SaveUtils.saveWutsFileRootPath(FileUtils.getWutsNewDir());
            } else {
                SaveUtils.saveWutsFileRootPath(FileUtils.getWutsOldDir());
            }
            //最后获取到的whatsapp数据库文件路径
            val wutsFileRootPath = SaveUtils.getWutsFilePath()
            KLog.e(TAG, "last whatsapp path:$wutsFileRootPath")
            // A saved value that is a plain filesystem path rather than a content URI marks
            // storage permission as available and reruns the filesystem scan. That scan starts its
            // own coroutine while the loading dialog is still showing.
            if (!TextUtils.isEmpty(wutsFileRootPath) && (wutsFileRootPath.startsWith("/storage")||wutsFileRootPath.startsWith("/sdcard/")||wutsFileRootPath.startsWith(FileUtils.getSDCardDir().path))) {
                SaveUtils.saveHasStoragePermission(true);
                onBtnSubmitAndroid(activity);
                return@launch
            }
            if (TextUtils.isEmpty(wutsFileRootPath)) {
                //去找打开权限的urI
                val newFilePath: DocumentFile? = DocumentFileHelper.getNewWhatsAppUri(activity);
                if (newFilePath == null) {
                    val fcNewPath: File = File(FileUtils.getWutsNewDir() + "Backups"+ "/")
                    val fileNamesNewPath: Array<String> ? = fcNewPath.list();
                    if (fileNamesNewPath != null && fileNamesNewPath.isNotEmpty()) {
                        callUriPermissionIntent(activity, "app_new_uri")
                    } else {
                        showNoWhatsApp(activity);
                    }
                } else {
                    //去找打开权限的urI
                    var oldFilePath: DocumentFile? = DocumentFileHelper.getOldWhatsAppUri(activity);
                    if (oldFilePath == null) {
                        val fcOldPath: File = File(FileUtils.getWutsOldDir() + "Backups"+ "/")
                        val fileNamesOldPath: Array<String> ? = fcOldPath.list();
                        if (fileNamesOldPath != null && fileNamesOldPath.isNotEmpty()) {
                            callUriPermissionIntent(activity, "app_old_uri")
                        } else {
                            showNoWhatsApp(activity);
                        }
                    } else {
                        showNoWhatsApp(activity);
                    }
                }
                return@launch
            }
            //获取文件大小,大于0代表有备份，0没有。
            var totalSize = NumberUtils.toLong(cryptLastFile!!.length());
            KLog.e(
                TAG, "last whatsapp time:" +
                        NumberUtils.toLong(cryptLastFile!!.lastModified()) +"  size:" + totalSize
            );
            withContext(Dispatchers.Main) {
                if (cryptLastFile == null) {
                    showNoWhatsApp(activity);
                } else if (totalSize > 0) {
                    toNextPage(activity,cryptLastFile);
                } else {
                    activity.startActivity(Intent(activity, GuideActivity::class.java))
                    activity.dismissLoadingDialog()
                    successFindCallback?.noBackup()
                }
            }
        }
    }

    /**
     * Always runs on the main thread and hides the loading dialog before showing the message. The
     * dialog has an empty cancel label and no cancel listener. Its confirm button opens
     * GuideActivity, closes the dialog and calls noBackup. Exceptions while building the dialog
     * are only logged.
     */
    fun showNoWhatsApp(activity: BaseActivity) {
        activity.launch(Dispatchers.Main) {
            activity.dismissLoadingDialog()
            try {
                activity.showDailog(
                    UIUtils.getString(R.string.no_whatsapp_file), "", UIUtils.getString(R.string.backup_str),
                    null,
                    View.OnClickListener {
                        //去备份
                        activity.startActivity(Intent(activity, GuideActivity::class.java))
                        if (activity.mDialog != null) {
                            activity.mDialog!!.dismiss()
                        }
                        activity.dismissLoadingDialog()
                        successFindCallback?.noBackup()
                    })
            } catch (e: Exception) {
                KLog.e(TAG, "showNoWhatsApp: " + e.getLocalizedMessage())
            }
        }

    }

    /**
     * Final success step for both scans. It hides the loading dialog (a null activity is
     * tolerated) and notifies the stored callback, if one is set.
     */
    fun toNextPage(activity: BaseActivity?, documentFile: DocumentFile? = null) {
        activity?.dismissLoadingDialog()
        if (successFindCallback != null) {
            successFindCallback?.success()
        }
    }
}
