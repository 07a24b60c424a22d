/*
 * Guides the user through five illustrated backup steps, then finds the newest local backup file
 * and opens ParseKeyActivity. The first press of the submit button only opens the target app (or
 * its store page) so the user can make a backup; the second press starts the search. With storage
 * permission, onBtnSubmitAndroid scans plain file paths. Without it, onBtnSubmitAndroid11 searches
 * through DocumentFile, asks for folder access through OpenUriPermissionActivity, and calls
 * onSubmit again once access is granted. Both routes save the chosen path and its root in
 * SaveUtils, and toNextPage reads that saved path back to decide whether the crypt15 confirmation
 * dialog is needed first.
 */
package dx.cydalin.walogin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.text.TextUtils

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import java.io.File

import kotlinx.android.synthetic.main.to_ios_activity_crypt15_guide.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import androidx.documentfile.provider.DocumentFile

import mt.cydalin.baselibrary.activity.OpenUriPermissionActivity
import mt.cydalin.baselibrary.base.BaseActivity
import mt.cydalin.baselibrary.base.ILaunchActivityResultCallback
import mt.cydalin.baselibrary.utils.DocumentFileHelper
import mt.cydalin.baselibrary.utils.FileUtils
import mt.cydalin.baselibrary.utils.NetUtils
import mt.cydalin.baselibrary.utils.NumberUtils
import mt.cydalin.baselibrary.utils.SaveUtils
import mt.cydalin.baselibrary.utils.ToastUtil
import mt.cydalin.baselibrary.utils.ToolUtil
import mt.cydalin.baselibrary.utils.UIUtils
import mt.cydalin.baselibrary.utils.klog.KLog
import mt.cydalin.baselibrary.utils.sparrow.AppAnalytics
import mt.cydalin.baselibrary.utils.sparrow.SparrowAnalytics

/**
 * crypt15 crypt14 引导页
 */
class Crypt15GuideActivity : BaseActivity() {

    /**
     * Switches onSubmit between its two modes: while false, a press opens the target app; once
     * true, a press searches for backups. It is never reset, so every later press, including the
     * one repeated after a granted folder request, goes to the search.
     */
    private var hadClickBackup = false // 是否点击过小棕棕备份
    /**
     * Set by the file-path scan when any listed path ends in db.crypt12.
     */
    private var hasCrypt12: Boolean = false
    /**
     * Set by the file-path scan when any listed path ends in db.crypt14 or db.crypt15.
     */
    private var hasCrypt14: Boolean = false

    override fun layoutId(): Int {
        return R.layout.to_ios_activity_crypt15_guide
    }

    /**
     * Sets up the toolbar, the button label and the five-page image pager, then styles page 0 once
     * by hand.
     */
    override fun initView() {
        initToolBar(this, UIUtils.getString(R.string.crypt15_guide))

        btnBackup.text = UIUtils.getString(R.string.backup_str)

        // Five matches the adapter's item count, so all pages are kept alive. This lets
        // changeLayoutParam find the current page and the next pages through findViewByPosition.
        viewPager2.offscreenPageLimit = 5
        viewPager2.adapter = MyAdapter()
        // Each page change re-runs the padding, tab and step-text update for the new position.
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                changeLayoutParam(position)
            }
        })
        // Needed because the callback is only registered here, so page 0 is styled directly. Pages
        // that are not laid out yet come back null from findViewByPosition and are skipped by the
        // ?. calls.
        changeLayoutParam(0)
    }

    override fun initData() {
    }

    /**
     * Public with a View parameter so that it can serve as a layout click handler.
     * callUriPermissionIntent also calls it with a new View after folder access is granted.
     */
    fun onSubmit(view: View) {
        // First press: opens the target app so the user can back up, and relabels the button to
        // show the next press means the backup is done.
        if (!hadClickBackup) {//没点过小棕棕备份
            launchWhatsApp()
            hadClickBackup = true
            btnBackup.text = UIUtils.getString(R.string.backup_completed)
            return
        }

        //网络连接异常
        if (NetUtils.isNetworkErrThenShowMsg(this)) return

        // Each search route must dismiss this dialog on the main thread before it shows the next
        // dialog or page. showNoWhatsApp dismisses it too, so the failure paths close it as well.
        showLoadingDialog()
        //没有存储权限，通过DocumentFile查找备份文件
        if (!hasStoragePermission()) {
            onBtnSubmitAndroid11()
            return
        }
        //记录最新备份文件路径
        onBtnSubmitAndroid()
    }

    /**
     * File-path search. It lists every entry under Backups/, picks the newest, and lets the newest
     * wa.db.crypt12/14/15 file replace it. It saves that path and the path two levels up, then
     * opens the next page if the file is not empty. Any exception ends in the no-backup dialog.
     */
    private fun onBtnSubmitAndroid() {
        launch {
            try {
                // Creates the working folders under the storage directory before scanning, for the
                // temporary database parse and the backup copy.
                FileUtils.getStorageDir()
                FileUtils.createDir(FileUtils.getWutsOldDir())
                FileUtils.createDir(FileUtils.getWutsOldDir())
                //db文件临时解析 12和14
                FileUtils.createDir(FileUtils.getStorageDir() + "/parsetemp/Databases/")
                //复制备份文件 12和14
                FileUtils.createDir(FileUtils.getStorageDir() + "/backup/")

                // Full paths of the entries under Backups/. Names are matched by suffix, so the
                // directory part of the path does not affect which case is taken.
                val filesAllName = FileUtils.getAllDirectory("Backups/")
                var lastBackupFile: File? = null
                val crypt14_15_List = ArrayList<File>()
                // When nothing is listed, the scan and both saves are skipped. The path read back
                // below is then whatever was saved on an earlier run, and it may be empty.
                if (!SaveUtils.isListEmpty(filesAllName)) {
                    KLog.e("MainToIosChannel", "onSubmit: filesAllName--$filesAllName")
                    // A single pass sets the crypt flags, tracks the newest entry overall, and
                    // collects the preferred wa.db files.
                    for (crypt15FileName in filesAllName) {
                        val lastBackupFileTemp = File(crypt15FileName)
                        if (crypt15FileName.endsWith("db.crypt12")) {
                            hasCrypt12 = true
                        }

                        if (crypt15FileName.endsWith("db.crypt14") || crypt15FileName.endsWith("db.crypt15")) {
                            hasCrypt14 = true
                        }
                        // Strict greater-than, so on equal lastModified() values the entry listed
                        // first stays.
                        if (lastBackupFile == null || NumberUtils.toLong(lastBackupFileTemp.lastModified()) > NumberUtils.toLong(
                                lastBackupFile.lastModified()
                            )
                        ) {
                            lastBackupFile = lastBackupFileTemp
                        }

                        // Only these three exact suffixes go into the preferred list. A
                        // msgstore-style db.crypt14 sets the flag above but is not added here.
                        if (crypt15FileName.endsWith("wa.db.crypt12")) {
                            //最优解析文件
                            crypt14_15_List.add(lastBackupFileTemp)
                        }
                        if (crypt15FileName.endsWith("wa.db.crypt14")) {
                            //最优解析文件
                            crypt14_15_List.add(lastBackupFileTemp)
                        }

                        if (crypt15FileName.endsWith("wa.db.crypt15")) {
                            //最优解析文件
                            crypt14_15_List.add(lastBackupFileTemp)
                        }
                    }

                    // Stays null only if the loop ran zero times, which the isListEmpty check
                    // above already rules out.
                    if (lastBackupFile == null) {
                        showNoWhatsApp()
                        return@launch
                    }

                    // A preferred file wins even if it is older. For example, with x.db.crypt14 at
                    // time 200 and wa.db.crypt14 at 100, the newest overall is x.db.crypt14, but
                    // the saved file becomes wa.db.crypt14.
                    if (crypt14_15_List.isNotEmpty()) {
                        var latestCrypt14Or15: File? = null
                        crypt14_15_List.forEach {
                            if (latestCrypt14Or15 == null) {
                                latestCrypt14Or15 = it
                                return@forEach
                            }

                            if (NumberUtils.toLong(it.lastModified()) > NumberUtils.toLong(
                                    latestCrypt14Or15!!.lastModified()
                                )
                            )
                                latestCrypt14Or15 = it
                        }

                        if (latestCrypt14Or15 == null) {
                            latestCrypt14Or15 = lastBackupFile
                        }
                        if (null != latestCrypt14Or15)
                            lastBackupFile = latestCrypt14Or15
                    }

                    // The root is the grandparent directory. For A/Backups/wa.db.crypt14 the saved
                    // root is A; it is null when the path has fewer than two parent levels.
                    SaveUtils.saveWutsFilePath(lastBackupFile!!.path)
                    SaveUtils.saveWutsFileRootPath(lastBackupFile!!.parentFile?.parentFile?.path)
                }

                // Read back from storage rather than from lastBackupFile, so the empty-listing
                // case above still goes through the same size check.
                val backupPath = SaveUtils.getWutsFilePath()
                if (TextUtils.isEmpty(backupPath)) {
                    showNoWhatsApp()
                    return@launch
                }
                KLog.e(TAG, "last whatsapp path:$backupPath")
                val file = File(backupPath)
                // The file size decides the outcome: above zero counts as a backup, zero counts as
                // none.
                val backupTotalSize = FileUtils.getFileSize(file)
                KLog.e(TAG, "last whatsapp time:" + file.lastModified())
                // Dialogs and navigation touch views, so they run on the main thread.
                withContext(Dispatchers.Main) {
                    dismissLoadingDialog()
                    // Analytics records "Yes" or "Size_0" before moving on, so both results can be
                    // told apart.
                    if (backupTotalSize > 0) {
                        SparrowAnalytics.getInstance().collectExperience(
                            AppAnalytics.Backup_WhatsApp,
                            AppAnalytics.Click_Completed,
                            AppAnalytics.If_Have_Backup,
                            "Yes"
                        )
                        toNextPage(this@Crypt15GuideActivity)
                    } else {
                        SparrowAnalytics.getInstance().collectExperience(
                            AppAnalytics.Backup_WhatsApp,
                            AppAnalytics.Click_Completed,
                            AppAnalytics.If_Have_Backup,
                            "Size_0"
                        )
                        KLog.e(TAG, "onSubmit: showNoWhatsApp")
                        showNoWhatsApp()
                    }
                }
            } catch (e: Exception) {
                // Any failure in the scan, such as a missing directory or an I/O error, is
                // reported to the user as having no backup.
                KLog.e(TAG, "onSubmit: " + e.localizedMessage)
                withContext(Dispatchers.Main) {
                    showNoWhatsApp()
                }
            }
        }
    }

    /**
     * Search used without storage permission, through DocumentFile. It picks the newest entry,
     * prefers the newest wa.db.crypt12/14/15, and saves its URI string. If nothing is found, it
     * asks for access to the new folder first and then the old one. A result that is a plain
     * storage path is handed back to onBtnSubmitAndroid.
     */
    private fun onBtnSubmitAndroid11() {
        launch {
            FileUtils.createDir(FileUtils.getWutsNewDir())
            FileUtils.createDir(FileUtils.getWutsOldDir())
            //db文件临时解析 12和14
            FileUtils.createDir(FileUtils.getStorageDir() + "/parsetemp/Databases/")
            //复制备份文件 12和14
            FileUtils.createDir(FileUtils.getStorageDir() + "/backup/")
            // The list of candidate backup entries that are reachable through the document tree
            // access already granted.
            val cryptLists = DocumentFileHelper.findBackupCryptFile(context)
            var latestBackupFile: DocumentFile? = null
            // Clears the saved path so an earlier result cannot be used by mistake when nothing is
            // found now.
            if (cryptLists.isEmpty()) {
                SaveUtils.saveWutsFilePath("")
            } else {
                val crypt14_15_List = ArrayList<DocumentFile>()
                cryptLists.forEach {
                    KLog.d(TAG, "cryptPath:${it.uri}")
                    // Exact name matches, unlike the suffix matches used on the file-path route.
                    if (it.name == "wa.db.crypt12") {
                        //最优解析文件
                        crypt14_15_List.add(it)
                    }
                    if (it.name == "wa.db.crypt14") {
                        //最优解析文件
                        crypt14_15_List.add(it)
                    }
                    if (it.name == "wa.db.crypt15") {
                        //最优解析文件
                        crypt14_15_List.add(it)
                    }

                    // Keeps the entry with the largest lastModified(). Strict "<" means ties keep the earlier
                    // entry.
                    if (latestBackupFile != null) {
                        if (NumberUtils.toLong(latestBackupFile!!.lastModified()) < NumberUtils.toLong(it.lastModified()))
                            latestBackupFile = it
                    } else {
                        latestBackupFile = it
                    }
                }

                if (latestBackupFile != null) {

                    // The same preference as in the file-path route: the newest of the wa.db files
                    // replaces the newest overall, even when it is older.
                    if (crypt14_15_List.isNotEmpty()) {
                        val temp = latestBackupFile
                        var latestCryptFile: DocumentFile? = null
                        crypt14_15_List.forEach {
                            // An entry is skipped when the current best has a lastModified() that is equal
                            // or larger, so on ties the first preferred entry stays.
                            if (latestCryptFile != null && NumberUtils.toLong(latestCryptFile!!.lastModified()) >= NumberUtils.toLong(
                                    it.lastModified()
                                )
                            ) {
                                return@forEach
                            }
                            latestCryptFile = it
                        }
                        if (latestCryptFile != null)
                            latestBackupFile = latestCryptFile!!
                        if (latestBackupFile == null)
                            latestBackupFile = temp
                    }
                    val latestCryptFile = latestBackupFile
                    // A URI string is saved, not a file path. toNextPage later checks only its
                    // ending, so the crypt15 check still works.
                    SaveUtils.saveWutsFilePath(latestCryptFile!!.uri.toString())
                    // The root path depends on whether the URI string contains the package name from
                    // getTransAppPackageName. It is the new directory if so and the old one
                    // otherwise.
                    if (latestCryptFile!!.uri.toString()
                            .contains(FileUtils.getTransAppPackageName())
                    )
                        SaveUtils.saveWutsFileRootPath(
                            FileUtils.getWutsNewDir()
                        )
                    else SaveUtils.saveWutsFileRootPath(
                        FileUtils.getWutsOldDir()
                    )
                }
            }

            // No entry was readable. If a data folder exists on disk but has no granted URI,
            // access is requested. Otherwise the user is told there is no backup.
            if (latestBackupFile == null) {
                //没读取到备份文件，判断是否存在数据目录，以及文件读取权限
                val uri1 = DocumentFileHelper.getNewWhatsAppUri(context)
                val uri2 = DocumentFileHelper.getOldWhatsAppUri(context)
                val file1 = File(FileUtils.getWutsNewDir())
                KLog.d(
                    TAG,
                    "${FileUtils.getWutsNewDir()} ??exists?? ${file1.exists()}"
                )
                val file2 = File(FileUtils.getWutsOldDir())
                KLog.d(
                    TAG,
                    "${FileUtils.getWutsOldDir()} ??exists?? ${file2.exists()}"
                )
                withContext(Dispatchers.Main) {
                    dismissLoadingDialog()
                    // The new folder is asked about before the old one. After a grant, onSubmit
                    // runs again, so the old folder can be asked for on the next pass.
                    if (uri1 == null && file1.exists()) {
                        callUriPermissionIntent("app_new_uri")
                    } else if (uri2 == null && file2.exists()) {
                        callUriPermissionIntent("app_old_uri")
                    } else {
                        showNoWhatsApp()
                    }
                }
            } else {
                // latestBackupFile is set, so the URI string has just been saved. The empty branch
                // below is a fallback for a blank saved value.
                val backupPath = SaveUtils.getWutsFilePath()
                if (TextUtils.isEmpty(backupPath)) {
                    val uriNew = DocumentFileHelper.getNewWhatsAppUri(context)
                    if (uriNew == null) {
                        // list() returns null when the folder is missing or unreadable. A null or
                        // empty list leads to the no-backup dialog instead of a request.
                        val fileNew = File("${FileUtils.getWutsNewDir()}Backups/").list()
                        if (fileNew != null && fileNew.isNotEmpty()) {
                            callUriPermissionIntent("app_new_uri")
                        } else {
                            showNoWhatsApp()
                        }
                    } else if (DocumentFileHelper.getOldWhatsAppUri(context) == null) {
                        val fileOld = File("${FileUtils.getWutsOldDir()}Backups/").list()
                        if (fileOld != null && fileOld.isNotEmpty()) {
                            callUriPermissionIntent("app_old_uri")
                        } else {
                            showNoWhatsApp()
                        }
                    } else {
                        showNoWhatsApp()
                    }
                    return@launch
                }
                KLog.e(TAG, "last whatsapp path:$backupPath")
                if (!TextUtils.isEmpty(backupPath)) {
                    // A saved value that is a plain storage path can be read directly. Permission
                    // is recorded as granted and the scan restarts through onBtnSubmitAndroid.
                    if (backupPath.startsWith("/storage") || backupPath.startsWith("/sdcard/")) {
                        SaveUtils.saveHasStoragePermission(true)
                        // 备份位于存储路径下，改走文件方式读取
                        onBtnSubmitAndroid()
                        return@launch
                    }

                    val sd = FileUtils.getSDCardDir()
                    if (backupPath.startsWith(sd.path)) {
                        SaveUtils.saveHasStoragePermission(true)
                        // 备份位于存储路径下，改走文件方式读取
                        onBtnSubmitAndroid()
                        return@launch
                    }
                }
                // The size taken from length() must be above zero to continue; otherwise the no-backup
                // dialog is shown.
                val backupTotalSize = NumberUtils.toLong(latestBackupFile!!.length())
                // Read only for the log line; the decision below depends on the size.
                val lastModified = NumberUtils.toLong(latestBackupFile!!.lastModified())
                KLog.e(TAG, "last whatsapp time:$lastModified  size:$backupTotalSize")
                withContext(Dispatchers.Main) {
                    dismissLoadingDialog()
                    if (backupTotalSize > 0) {
                        SparrowAnalytics.getInstance().collectExperience(
                            AppAnalytics.Backup_WhatsApp,
                            AppAnalytics.Click_Completed,
                            AppAnalytics.If_Have_Backup,
                            "Yes"
                        )
                        // The DocumentFile is passed on so that the crypt15 dialog path can hand
                        // it back to toNextPage.
                        toNextPage(this@Crypt15GuideActivity, latestBackupFile)

                    } else {
                        SparrowAnalytics.getInstance().collectExperience(
                            AppAnalytics.Backup_WhatsApp,
                            AppAnalytics.Click_Completed,
                            AppAnalytics.If_Have_Backup,
                            "Size_0"
                        )
                        showNoWhatsApp()
                    }

                }
            }
        }
    }

    /**
     * 选择可用包存在权限的uri
     */
    private fun callUriPermissionIntent(reqType: String = "") {
        // Opens OpenUriPermissionActivity with the folder type ("app_new_uri" or "app_old_uri").
        // The result callback is set before the launch.
        val intent = Intent(this, OpenUriPermissionActivity::class.java)
        intent.putExtra("reqType", reqType)
        setLaunchUriPermissionCallback(object : ILaunchActivityResultCallback {
            override fun onResult(resultCode: Int, data: Intent?) {
                if (resultCode == Activity.RESULT_OK) {
                    // On success the whole submit runs again. Because hadClickBackup is already
                    // true, it goes straight to the network check and the search. Other result
                    // codes do nothing, and the loading dialog has already been closed.
                    this@Crypt15GuideActivity.onSubmit(View(this@Crypt15GuideActivity.context))
                }
            }
        })
        startActivitylaunch.launch(intent)
    }

    /**
     * Updates the pager for the selected page: sets padding so that neighbouring pages show,
     * highlights one of the five tab labels, and sets the step text. The left and right values
     * swap when the language string contains "ar".
     */
    private fun changeLayoutParam(position: Int) {
        //重设RecyclerView padding
        val recyclerView = viewPager2.getChildAt(0)
        if (recyclerView is RecyclerView) {
            // On the last page, non-"ar" padding is 100dp on the left and 16dp on the right, so
            // the previous page shows on the left; "ar" swaps the two.
            if (position == 4) {//最后
                recyclerView.setPadding(
                    if (ToolUtil.getLanguage().contains("ar")) UIUtils.dip2Px(16) else UIUtils.dip2Px(
                        100
                    ),
                    0,
                    if (ToolUtil.getLanguage().contains("ar")) UIUtils.dip2Px(100) else UIUtils.dip2Px(16),
                    0
                )
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // The current page gets 8dp inner start padding on the last page, against 16dp on
                // the other pages.
                layoutManager.findViewByPosition(position)
                    ?.setPadding(
                        if (ToolUtil.getLanguage().contains("ar")) 0 else UIUtils.dip2Px(8),
                        0,
                        if (ToolUtil.getLanguage().contains("ar")) UIUtils.dip2Px(8) else 0,
                        0
                    )
            } else {
                // On the other pages, non-"ar" padding is 0 on the left and 100dp on the right, so
                // the next pages show on the right.
                recyclerView.setPadding(
                    if (ToolUtil.getLanguage().contains("ar")) UIUtils.dip2Px(100) else 0,
                    0,
                    if (ToolUtil.getLanguage().contains("ar")) 0 else UIUtils.dip2Px(100),
                    0
                )
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                layoutManager.findViewByPosition(position)
                    ?.setPadding(
                        if (ToolUtil.getLanguage().contains("ar")) 0 else UIUtils.dip2Px(16),
                        0,
                        if (ToolUtil.getLanguage().contains("ar")) UIUtils.dip2Px(16) else 0,
                        0
                    )

                // The next two pages get 8dp so that they line up with the visible edge. Positions
                // past 4 return null and are skipped.
                val layoutManager1 = recyclerView.layoutManager as LinearLayoutManager
                layoutManager1.findViewByPosition(position + 1)
                    ?.setPadding(
                        if (ToolUtil.getLanguage().contains("ar")) 0 else UIUtils.dip2Px(8),
                        0,
                        if (ToolUtil.getLanguage().contains("ar")) UIUtils.dip2Px(8) else 0,
                        0
                    )
                val layoutManager2 = recyclerView.layoutManager as LinearLayoutManager
                layoutManager2.findViewByPosition(position + 2)
                    ?.setPadding(
                        if (ToolUtil.getLanguage().contains("ar")) 0 else UIUtils.dip2Px(8),
                        0,
                        if (ToolUtil.getLanguage().contains("ar")) UIUtils.dip2Px(8) else 0,
                        0
                    )
            }
            recyclerView.clipToPadding = false// 设置成false，否则会被剪切
        }

        // Exactly one tab label is selected and coloured with the enable colour. The rest use the
        // dimmed colour; a position outside 0 to 4 would select none.
        vPage1.isSelected = position == 0
        vPage2.isSelected = position == 1
        vPage3.isSelected = position == 2
        vPage4.isSelected = position == 3
        vPage5.isSelected = position == 4

        vPage1.setTextColor(if (position == 0) UIUtils.getColor(R.color.wutsapper_enable_color) else UIUtils.getColor(R.color.color_2F3136_alpha_99))
        vPage2.setTextColor(if (position == 1) UIUtils.getColor(R.color.wutsapper_enable_color) else UIUtils.getColor(R.color.color_2F3136_alpha_99))
        vPage3.setTextColor(if (position == 2) UIUtils.getColor(R.color.wutsapper_enable_color) else UIUtils.getColor(R.color.color_2F3136_alpha_99))
        vPage4.setTextColor(if (position == 3) UIUtils.getColor(R.color.wutsapper_enable_color) else UIUtils.getColor(R.color.color_2F3136_alpha_99))
        vPage5.setTextColor(if (position == 4) UIUtils.getColor(R.color.wutsapper_enable_color) else UIUtils.getColor(R.color.color_2F3136_alpha_99))
        // Starts with step 1 so that an unexpected position still shows text. Page 4 uses the
        // crypt15-specific step string.
        var stepResId = R.string.backup_guide_step1
        when (position) {
            0 -> {
                stepResId = R.string.backup_guide_step1
            }
            1 -> {
                stepResId = R.string.backup_guide_step2
            }
            2 -> {
                stepResId = R.string.backup_guide_step3
            }
            3 -> {
                stepResId = R.string.backup_guide_step4
            }
            4 -> {
                stepResId = R.string.backup_guide_step5_for_crypt15
            }
            else -> {
            }
        }
        // The step strings are parsed as HTML, so markup in the resource is rendered rather than
        // shown as text.
        tvBackupGuideStep.text = HtmlCompat.fromHtml(UIUtils.getString(stepResId), 2)
    }

    /**
     * Five image pages with no state of their own. The image depends on the position and on
     * SaveUtils.isTransBusiness(), which is read again on each bind.
     */
    inner class MyAdapter : RecyclerView.Adapter<MViewHandler>() {
        override fun onBindViewHolder(holder: MViewHandler, position: Int) {
            val isTransBusiness = SaveUtils.isTransBusiness()
            // Both image sets run step 1 to 4 and then step 6 for position 4. The else branches
            // cannot be reached while getItemCount returns 5.
            val backupStep = if (isTransBusiness) {
                when (position) {
                    0 -> {
                        R.mipmap.img_wb_backup_step1
                    }
                    1 -> {
                        R.mipmap.img_wb_backup_step2
                    }
                    2 -> {
                        R.mipmap.img_wb_backup_step3
                    }
                    3 -> {
                        R.mipmap.img_wb_backup_step4
                    }
                    4 -> {
                        R.mipmap.img_wb_backup_step6
                    }
                    else -> {
                        R.mipmap.img_wb_backup_step1
                    }
                }
            } else {
                when (position) {
                    0 -> {
                        R.mipmap.img_backup_step1
                    }
                    1 -> {
                        R.mipmap.img_backup_step2
                    }
                    2 -> {
                        R.mipmap.img_backup_step3
                    }
                    3 -> {
                        R.mipmap.img_backup_step4
                    }
                    4 -> {
                        R.mipmap.img_backup_step6
                    }
                    else -> {
                        R.mipmap.img_backup_step1
                    }
                }
            }
            holder.imageView.setImageResource(backupStep)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHandler {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.wutsapper_view_lead_image, parent, false)
            return MViewHandler(view)
        }

        /**
         * Must stay at 5 to match the five tab labels, offscreenPageLimit and the position-4
         * checks in changeLayoutParam.
         */
        override fun getItemCount(): Int {
            return 5
        }
    }

    /**
     * Holds the single ImageView that is looked up once when the holder is created.
     */
    inner class MViewHandler constructor(val view: View) :
        RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById(R.id.ivImageView)
    }

    /**
     * Opens the target app if it is installed. Otherwise it tries the store app with a market:
     * link, then the web store page, and shows the no_google toast if nothing can handle either
     * link.
     */
    fun launchWhatsApp() {
        if (FileUtils.checkAppInstalled(
                this,
                FileUtils.getTransAppPackageName()
            )
        ) {
            UIUtils.launchWhatsApp(this)
        } else {
            // The market: link is tried only when the store package is installed, and
            // resolveActivity checks that some activity can open it.
            if (FileUtils.checkAppInstalled(this, "com.android.vending")) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("market://details?id=" + FileUtils.getTransAppPackageName())
                if (intent.resolveActivity(packageManager) != null) { //可以启动
                    startActivity(intent)
                } else { // 没有应用市场，我们通过浏览器跳转到Google Play
                    // The same intent is reused with only its data changed to the https store
                    // page.
                    intent.data =
                        Uri.parse("https://play.google.com/store/apps/details?id=" + FileUtils.getTransAppPackageName())
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                    } else {
                        ToastUtil.getInstance().show(UIUtils.getString(R.string.no_google))
                    }
                }
            } else if (!UIUtils.launchAppDetail(this, FileUtils.getTransAppPackageName())) {
                // Reached when the store package is missing and launchAppDetail returns false.
                ToastUtil.getInstance()
                    .show(UIUtils.getString(R.string.no_google))
            }
        }
    }

    //备份为crypt15时提示用户，确认后继续
    private fun showCrypt15WhatsApp(activity: BaseActivity, cryptDocFile: DocumentFile? = null) {
        // Tells the user that the backup is crypt15 and waits for confirmation. Continue calls
        // toNextPage with parseCrypt15 = true, so the crypt15 check there does not show this
        // dialog again. Cancel just stays on this page.
        launch(Dispatchers.Main) {
            try {
                dismissLoadingDialog()
                val msg = UIUtils.getString(R.string.crypt15_support_remind)
                val cancel = UIUtils.getString(R.string.cancel)
                val ok = UIUtils.getString(R.string.continues)
                showBackupDialog(msg, cancel, ok, null, View.OnClickListener {
                    if (null != mDialog) {
                        mDialog!!.dismiss()
                    }
                    toNextPage(activity, cryptDocFile, true)
                })
            } catch (e: Exception) {
                KLog.e(TAG, "showNoWhatsApp: " + e.localizedMessage)
                showNoWhatsApp()
            }
            return@launch
        }
    }

    //没有备份文件，或者备份文件大小为0，需要提示用户切换我们小棕棕并完成备份
    fun showNoWhatsApp() {
        // Shown when no backup is found or it has zero size. It records analytics, then its only
        // button opens the target app so the user can make a backup. The empty cancel text leaves
        // just the one action.
        launch(Dispatchers.Main) {
            try {
                dismissLoadingDialog()
                SparrowAnalytics.getInstance()
                    .collectExperience(AppAnalytics.Home_Page, AppAnalytics.Backup_Done, AppAnalytics.Backup_Type, AppAnalytics.Backup_Type_NO_Backup)
                SparrowAnalytics.getInstance().collectExperience(AppAnalytics.Backup_WhatsApp, AppAnalytics.Click_Completed,
                    AppAnalytics.If_Have_Backup, "No")
                val msg = UIUtils.getString(R.string.no_whatsapp_file)
                val ok = UIUtils.getString(R.string.backup_str)
                showBackupDialog(msg, "", ok, null, View.OnClickListener {
                    if (null != mDialog) {
                        mDialog!!.dismiss()
                    }
                    launchWhatsApp()
                })
            } catch (e: Exception) {
                KLog.e(TAG, "showNoWhatsApp: " + e.localizedMessage)
            }
        }
    }

    /**
     * Opens ParseKeyActivity from the saved path. A path ending in crypt15 first sends the user
     * through showCrypt15WhatsApp unless parseCrypt15 is already true; after confirmation the
     * intent carries isCrypt15.
     */
    fun toNextPage(
        activity: BaseActivity,
        cryptDocFile: DocumentFile? = null,
        parseCrypt15: Boolean = false
    ) {
        val intentAdd =
            Intent(activity, ParseKeyActivity::class.java)
        intentAdd.putExtra("fromUser", true)
        activity.launch(Dispatchers.Main) {
            val backupPath = SaveUtils.getWutsFilePath()
            // Checks the saved value, which may be a file path or a URI string, rather than
            // cryptDocFile. That object only travels into the dialog and back and is never put
            // into the intent.
            if (backupPath.endsWith("crypt15") && !parseCrypt15) {
                showCrypt15WhatsApp(activity, cryptDocFile)
                return@launch
            }
            if (backupPath.endsWith("crypt15"))
                intentAdd.putExtra("isCrypt15", true)
            activity.startActivity(intentAdd)
            // Returns RESULT_OK to whoever started this screen, and finishes it so that back does
            // not return here.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
