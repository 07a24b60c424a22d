/*
 * Walks the user through a five-page picture guide for making a chat backup, then finds the newest
 * backup database file. The first press of the backup button opens the target app, or its store
 * page, and relabels the button. Every later press checks the network and shows a loading dialog.
 * It then searches one of two ways: by plain File listing when hasStoragePermission is true, or by
 * DocumentFile listing in onBtnSubmitAndroid11, which may hand over to the File search or ask for
 * folder access through OpenUriPermissionActivity. Both searches save the chosen path through
 * SaveUtils and end at PhoneActivity via toNextPage or at the no-backup dialog from
 * showNoWhatsApp.
 */
package dx.cydalin.walogin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.util.ArrayList
import java.util.Objects
import kotlinx.android.synthetic.main.to_ios_activity_guide.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mt.cydalin.baselibrary.activity.OpenUriPermissionActivity
import mt.cydalin.baselibrary.activity.UriPermissionRequester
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
 * GuideActivity
 * 引导页面
 */
class GuideActivity : BaseActivity() {

    /**
     * Starts false and is set to true only in onSubmit, never back; it switches onSubmit from
     * opening the target app to searching for a backup.
     */
    private var hadClickBackup = false
    private val openUriPermissionChannel = UriPermissionRequester()
    /**
     * Set to true by onBtnSubmitAndroid when a listed name ends with db.crypt12; hasCrypt14 is set
     * when a name ends with db.crypt14 or db.crypt15. Neither is reset in this class.
     */
    private var hasCrypt12 = false
    private var hasCrypt14 = false
    /**
     * Callers here pass "app_new_uri" or "app_old_uri" as reqType, and only onBtnSubmitAndroid11
     * calls this. That method is reached only after hadClickBackup became true, so an OK result
     * makes onSubmit run the search again, now with the granted access.
     */
    private fun callUriPermissionIntent(reqType: String = "") {
        val intent = Intent(this@GuideActivity, OpenUriPermissionActivity::class.java)
        intent.putExtra("reqType", reqType)
        // The callback is registered before the launch so it is in place when the permission
        // activity returns its result.
        this@GuideActivity.setLaunchUriPermissionCallback(object : ILaunchActivityResultCallback {
            override fun onResult(resultCode: Int, data: Intent?) {
                if (resultCode == Activity.RESULT_OK) {
                    // onSubmit does not read its View argument; a throwaway View built on the
                    // current context is enough.
                    onSubmit(View(context))
                }
            }
        })
        this@GuideActivity.startActivitylaunch.launch(intent)
    }

    override fun layoutId(): Int {
        return R.layout.to_ios_activity_guide;
    }

    /**
     * Sets the toolbar and texts, sends the guide-page analytics event, and installs a fixed
     * five-page adapter.
     */
    override fun initView() {
        val title = UIUtils.getString(R.string.guide)
        initToolBar(this@GuideActivity, title)
        backup_guide_title.text = UIUtils.getString(R.string.backup_guide_title)
        btnBackup.text = UIUtils.getString(R.string.backup_str)
        sendEvent(AppAnalytics.Backup_WhatsApp, "guide_page")
        // With a limit of 5, every one of the five pages is kept laid out, so findViewByPosition
        // in changeLayoutParam can reach the pages next to the selected one.
        viewPager2.offscreenPageLimit = 5
        viewPager2.adapter = MyAdapter()
        // Each selection reapplies the peek padding, the indicator state and the step caption for
        // the new page.
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                changeLayoutParam(position)
            }
        })
        // Applies the state for page 0 at once, so the first screen matches the pager before any
        // selection event arrives.
        changeLayoutParam(0)
    }

    override fun initData() {}
    /**
     * Searches for the backup through DocumentFileHelper. It creates the work folders, picks the
     * newest crypt entry, and saves its URI string and root folder. Then it branches: with no
     * entry it asks for folder access or shows the no-backup dialog; a saved plain file path hands
     * over to onBtnSubmitAndroid; otherwise the entry's size chooses between the next page and the
     * dialog.
     */
    private fun onBtnSubmitAndroid11() {
        launch {
            FileUtils.createDir(FileUtils.getWutsOldDir())
            FileUtils.createDir(FileUtils.getWutsNewDir())
            FileUtils.createDir(FileUtils.getStorageDir() + "/parsetemp/Databases/")
            FileUtils.createDir(FileUtils.getStorageDir() + "/backup/")

            val mWaBackupFileArr = DocumentFileHelper.findBackupCryptFile(context)
            var lastFile: DocumentFile? = null
            var latestCryptFile: DocumentFile? = null
            var file: DocumentFile?
            var cryptFileList = ArrayList<DocumentFile>()
            // An empty result saves "" as the path and leaves lastFile null, which leads to the
            // folder-access check below.
            if (mWaBackupFileArr.size > 0) {
                for (i in mWaBackupFileArr) {
                    file = i
                    KLog.d(TAG, "cryptPath:" + file.uri)

                    // Only entries whose name equals one of these three names exactly go into
                    // cryptFileList. Every entry still competes for latestCryptFile below.
                    if (file.name != null) {
                        if (Objects.equals(file.name, "wa.db.crypt12")) {
                            cryptFileList.add(file)
                        }
                    }
                    if (file.name != null) {
                        if (Objects.equals(file.name, "wa.db.crypt14")) {
                            cryptFileList.add(file)
                        }
                    }
                    if (file.name != null) {
                        if (Objects.equals(file.name, "wa.db.crypt15")) {
                            cryptFileList.add(file)
                        }
                    }

                    // Tracks the entry with the greatest NumberUtils.toLong(lastModified()). The comparison
                    // is strict, so on a tie the earlier entry is kept.
                    if (latestCryptFile != null) {
                        if (NumberUtils.toLong(latestCryptFile.lastModified()) < NumberUtils.toLong(file.lastModified())) {
                            latestCryptFile = file
                        }
                    } else {
                        latestCryptFile = file
                    }

                }
                if (latestCryptFile == null) {
                    lastFile = latestCryptFile
                } else {
                    // file still holds the last entry of the loop above, so it is cleared to make
                    // the cryptFileList scan start with no best entry.
                    file = null
                    if (cryptFileList.isNotEmpty()) {
                        // Picks the cryptFileList entry with the greatest lastModified() value. The "<=" skip
                        // keeps the first of equal values: for values "100", "300", "300" the
                        // first "300" wins.
                        for (cryptfile in cryptFileList) {
                            if (file != null) {
                                if (NumberUtils.toLong(cryptfile.lastModified()) <= NumberUtils.toLong(
                                        file.lastModified()
                                    )
                                ) {
                                    continue
                                }
                                file = cryptfile
                            } else {
                                file = cryptfile
                            }
                        }
                    }
                    // Falls back to the newest entry of any name when none had one of the three
                    // exact names. Example: an entry "a.crypt14" dated 500 and an entry
                    // "wa.db.crypt15" dated 300 leave only the second in cryptFileList, so it is
                    // chosen even though it is older.
                    lastFile = file ?: latestCryptFile
                    // This URI string is what getWutsFilePath returns below and what later screens
                    // can read.
                    SaveUtils.saveWutsFilePath(lastFile.uri.toString())
                    // The root dir is the new dir when the URI string contains the package name
                    // from getTransAppPackageName, and the old dir otherwise.
                    if (lastFile.uri.toString().contains(FileUtils.getTransAppPackageName())) {
                        SaveUtils.saveWutsFileRootPath(FileUtils.getWutsNewDir())
                    } else {
                        SaveUtils.saveWutsFileRootPath(FileUtils.getWutsOldDir())
                    }
                }
            } else {
                SaveUtils.saveWutsFilePath("")
            }
            // No backup entry was found. oldFile points at getWutsNewDir and oldWaFile at
            // getWutsOldDir. If the new folder exists but has no granted URI, access to it is
            // requested first; otherwise the same check runs for the old folder; if neither
            // applies, the dialog is shown.
            if (lastFile == null) {
                val uriFileNew = DocumentFileHelper.getNewWhatsAppUri(context)
                val uriFileOld = DocumentFileHelper.getOldWhatsAppUri(context)
                val oldFile = File(FileUtils.getWutsNewDir())
                KLog.d(TAG, "${FileUtils.getWutsNewDir()} ??exists?? ${oldFile.exists()}")
                val oldWaFile = File(FileUtils.getWutsOldDir())
                KLog.d(TAG, "${FileUtils.getWutsOldDir()} ??exists?? ${oldWaFile.exists()}")
                // The dialog dismissal and the activity launch are UI work, so they run on the
                // main dispatcher.
                withContext(Dispatchers.Main) {
                    dismissLoadingDialog()
                    if (uriFileNew == null && oldFile.exists()) {
                        callUriPermissionIntent("app_new_uri")
                    } else if (uriFileOld == null && oldWaFile.exists()) {
                        callUriPermissionIntent("app_old_uri")
                    } else {
                        showNoWhatsApp()
                    }
                }
                return@launch
            }
            // An empty saved path leads to a second access check that lists the Backups folders
            // directly instead of testing only that the folder exists.
            val path = SaveUtils.getWutsFilePath()
            if (TextUtils.isEmpty(path)) {
                val uriFileNew = DocumentFileHelper.getNewWhatsAppUri(context)
                if (uriFileNew == null) {
                    // File.list() gives null for a missing or unreadable folder, so both null and
                    // an empty array count as no backups.
                    val fileList = File(FileUtils.getWutsNewDir() + "Backups/").list()
                    if (fileList != null && fileList.isNotEmpty()) {
                        callUriPermissionIntent("app_new_uri")
                    } else {
                        showNoWhatsApp()
                    }

                } else {
                    // Reached when the new folder already has a granted URI; only the old folder
                    // can still need access.
                    val uriFileOld = DocumentFileHelper.getOldWhatsAppUri(context)
                    if (uriFileOld == null) {
                        val fileList = File(FileUtils.getWutsOldDir() + "Backups/").list()
                        if (fileList != null && fileList.isNotEmpty()) {
                            callUriPermissionIntent("app_old_uri")
                        } else {
                            showNoWhatsApp()
                        }
                    } else {
                        showNoWhatsApp()
                    }
                }
                return@launch
            }
            KLog.e(TAG, "last whatsapp path:$path")
            if (!TextUtils.isEmpty(path)) {
                // A saved value that is a plain file path under /storage, /sdcard/ or the SD card
                // root, rather than a content URI string, means direct file access works. The flag
                // is recorded and the File-based search takes over.
                if (path!!.startsWith("/storage") || path.startsWith("/sdcard/")) {
                    SaveUtils.saveHasStoragePermission(true)
                    this@GuideActivity.onBtnSubmitAndroid()
                    return@launch
                }
                if (path.startsWith(FileUtils.getSDCardDir().path)) {
                    SaveUtils.saveHasStoragePermission(true)
                    this@GuideActivity.onBtnSubmitAndroid()
                    return@launch
                }
            }
            // Size and time come from DocumentFile and go through NumberUtils.toLong before they
            // are compared and logged.
            val totalSize = NumberUtils.toLong(lastFile.length())
            val lastModified = NumberUtils.toLong(lastFile.lastModified())

            KLog.e(TAG, "last whatsapp time:$lastModified  size:$totalSize")
            if (lastFile == null) {
                showNoWhatsApp()
                return@launch
            }
            withContext(Dispatchers.Main) {
                dismissLoadingDialog()
                // A positive size logs "Yes" and moves on with the file. A size of 0 logs
                // "Size_0", and showNoWhatsApp then also logs "No", so an empty backup records
                // both events.
                if (totalSize > 0) {
                    SparrowAnalytics.getInstance()
                        .collectExperience(
                            AppAnalytics.Backup_WhatsApp,
                            AppAnalytics.Click_Completed,
                            AppAnalytics.If_Have_Backup,
                            "Yes"
                        )
                    toNextPage(this@GuideActivity, lastFile)
                } else {
                    SparrowAnalytics.getInstance()
                        .collectExperience(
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

    /**
     * Holds the page's image view so onBindViewHolder does not look it up again.
     */
    inner class MViewHandler(val view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById(R.id.ivImageView)
    }

    /**
     * Five fixed guide pages. Each page's image depends on its position and on
     * SaveUtils.isTransBusiness, which is read on every bind, so a changed setting shows on the
     * next rebind.
     */
    inner class MyAdapter : RecyclerView.Adapter<MViewHandler>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHandler {
            return MViewHandler(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.wutsapper_view_lead_image,
                    parent,
                    false
                )
            )
        }

        /**
         * Must stay at 5: changeLayoutParam drives five indicators (vPage1 to vPage5) and five
         * step captions by the same positions.
         */
        override fun getItemCount(): Int {
            return 5
        }

        override fun onBindViewHolder(holder: MViewHandler, position: Int) {
            val isTransBusiness = SaveUtils.isTransBusiness()
            holder.imageView.setImageResource(
                if (isTransBusiness) {
                    when (position) {
                        0 -> R.mipmap.img_wb_backup_step1
                        1 -> R.mipmap.img_wb_backup_step2
                        2 -> R.mipmap.img_wb_backup_step3
                        3 -> R.mipmap.img_wb_backup_step4
                        4 -> R.mipmap.img_wb_backup_step5
                        else -> R.mipmap.img_wb_backup_step1
                    }
                } else {
                    when (position) {
                        0 -> R.mipmap.img_backup_step1
                        1 -> R.mipmap.img_backup_step2
                        2 -> R.mipmap.img_backup_step3
                        3 -> R.mipmap.img_backup_step4
                        4 -> R.mipmap.img_backup_step5
                        else -> R.mipmap.img_backup_step1
                    }
                }
            )
        }
    }

    /**
     * Lets neighbouring pages peek into view by padding the pager's inner RecyclerView, with
     * clipping to padding turned off. Pages 0 to 3 get 100dp on the trailing side so the next page
     * shows. The last page gets 100dp on the leading side so the previous page shows. The sides
     * swap when the language string contains "ar". Example: position 1 in a non-"ar" language
     * gives recycler padding (0, 0, 100dp, 0), a 16dp left padding on page 1 and an 8dp left
     * padding on pages 2 and 3.
     */
    private fun changeLayoutParam(position: Int) {
        //设置前后图片大小
        val innerRecyclerView = viewPager2.getChildAt(0)
        // ViewPager2 shows its pages through a RecyclerView child; the type check skips all
        // padding work if that child is something else.
        if (innerRecyclerView is RecyclerView) {
            // On the last page the leading padding is 100dp and the trailing padding 16dp, and the
            // page itself gets an 8dp start gap instead of 16dp.
            if (position == 4) {
                var leftPadding =
                    if (ToolUtil.getLanguage()
                            .contains("ar")
                    ) UIUtils.dip2Px(
                        16
                    ) else UIUtils.dip2Px(100)
                var rightPadding =
                    if (ToolUtil.getLanguage()
                            .contains("ar")
                    ) UIUtils.dip2Px(
                        100
                    ) else UIUtils.dip2Px(16)
                innerRecyclerView.setPadding(leftPadding, 0, rightPadding, 0)
                // findViewByPosition returns null for a position with no laid-out view, so the let
                // block only pads pages that exist.
                val layoutManager = innerRecyclerView.layoutManager as LinearLayoutManager
                val childView = layoutManager.findViewByPosition(position)
                childView?.let {
                    it.setPadding(
                        if (ToolUtil.getLanguage().contains("ar")) 0 else UIUtils.dip2Px(
                            8
                        ), 0, if (ToolUtil.getLanguage()
                                .contains("ar")
                        ) UIUtils.dip2Px(8) else 0, 0
                    )
                }
            } else {
                // For pages 0 to 3, only the trailing side is padded by 100dp, which leaves room
                // for the next page.
                innerRecyclerView.setPadding(
                    if (ToolUtil.getLanguage()
                            .contains("ar")
                    ) UIUtils.dip2Px(100) else 0, 0, if (ToolUtil.getLanguage()
                        .contains("ar")
                ) 0 else UIUtils.dip2Px(100), 0
                )

                val layoutManager = innerRecyclerView.layoutManager as LinearLayoutManager
                val childView = layoutManager.findViewByPosition(position)
                childView?.let {
                    it.setPadding(
                        if (ToolUtil.getLanguage().contains("ar")) 0 else UIUtils.dip2Px(
                            16
                        ), 0, if (ToolUtil.getLanguage()
                                .contains("ar")
                        ) UIUtils.dip2Px(16) else 0, 0
                    )
                }
                val layoutManager2 = innerRecyclerView.layoutManager as LinearLayoutManager
                // position + 1 and position + 2 can pass the last index; at position 3, position +
                // 2 is 5, which has no view, so that block is skipped.
                val childView2 = layoutManager2.findViewByPosition(position + 1)
                childView2?.let {
                    it.setPadding(
                        if (ToolUtil.getLanguage().contains("ar")) 0 else UIUtils.dip2Px(
                            8
                        ), 0, if (ToolUtil.getLanguage()
                                .contains("ar")
                        ) UIUtils.dip2Px(8) else 0, 0
                    )
                }
                val layoutManager3 = innerRecyclerView.layoutManager as LinearLayoutManager
                val childView3 = layoutManager3.findViewByPosition(position + 2)
                childView3?.let {
                    it.setPadding(
                        if (ToolUtil.getLanguage().contains("ar")) 0 else UIUtils.dip2Px(
                            8
                        ), 0, if (ToolUtil.getLanguage()
                                .contains("ar")
                        ) UIUtils.dip2Px(8) else 0, 0
                    )
                }
            }
            // Without this the pages would be clipped at the padding edge and the neighbouring
            // pages could not be seen.
            innerRecyclerView.clipToPadding = false
        }
        //指示器在view中的位置
        vPage1.isSelected = position == 0
        // Exactly one of the five indicators is selected and coloured with the enable colour; the
        // rest get the dimmed colour.
        vPage2.isSelected = position == 1
        vPage3.isSelected = position == 2
        vPage4.isSelected = position == 3
        vPage5.isSelected = position == 4
        vPage1.setTextColor(resources.getColor(if (position == 0) R.color.wutsapper_enable_color else R.color.color_2F3136_alpha_99))
        vPage2.setTextColor(resources.getColor(if (position == 1) R.color.wutsapper_enable_color else R.color.color_2F3136_alpha_99))
        vPage3.setTextColor(resources.getColor(if (position == 2) R.color.wutsapper_enable_color else R.color.color_2F3136_alpha_99))
        vPage4.setTextColor(resources.getColor(if (position == 3) R.color.wutsapper_enable_color else R.color.color_2F3136_alpha_99))
        vPage5.setTextColor(resources.getColor(if (position == 4) R.color.wutsapper_enable_color else R.color.color_2F3136_alpha_99))

        //设置图片说明
        val stringId = when (position) {
            0 -> R.string.backup_guide_step1
            1 -> R.string.backup_guide_step2
            2 -> R.string.backup_guide_step3
            3 -> R.string.backup_guide_step4
            4 -> R.string.backup_guide_step5
            else -> R.string.backup_guide_step1
        }
        // The step caption is parsed as HTML, so markup inside the string resources is shown as
        // styling.
        tvBackupGuideStep.text = HtmlCompat.fromHtml(UIUtils.getString(stringId), 2);
    }

    //备份逻辑按钮
    fun onSubmit(view: View) {
        // The first press only opens the target app so the user can make a backup, then the button
        // text changes to the completed label. Later presses run the search.
        if (!hadClickBackup) {
            launchWhatsApp()
            hadClickBackup = true
            btnBackup.text = UIUtils.getString(R.string.backup_completed)
        } else {
            // Returns before the loading dialog is shown, so a network error leaves no dialog
            // open.
            if (NetUtils.isNetworkErrThenShowMsg(this)) {
                return
            }
            showLoadingDialog()
            // hasStoragePermission chooses between the File-based search and the
            // DocumentFile-based search.
            if (hasStoragePermission()) {
                this@GuideActivity.onBtnSubmitAndroid()
            } else {
                onBtnSubmitAndroid11()
            }
        }
    }

    //启动手机上的Whatsapp
    private fun launchWhatsApp() {
        // Opens the target app when it is installed. Otherwise, if the store app package is
        // installed, it tries the market scheme and then the web store page, checking
        // resolveActivity each time so startActivity never gets an intent that no activity can
        // handle. Without the store app it uses UIUtils.launchAppDetail; when nothing works it
        // shows the no_google toast.
        if (FileUtils.checkAppInstalled(this@GuideActivity, FileUtils.getTransAppPackageName())) {
            UIUtils.launchWhatsApp(this@GuideActivity)
        } else {
            if (FileUtils.checkAppInstalled(this@GuideActivity, "com.android.vending")) {
                // 普通google
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data =
                    Uri.parse("market://details?id=" + FileUtils.getTransAppPackageName())
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                } else {
                    intent.data =
                        Uri.parse("https://play.google.com/store/apps/details?id=" + FileUtils.getTransAppPackageName())
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                    } else {
                        ToastUtil.getInstance().show(UIUtils.getString(R.string.no_google))
                    }
                }
            } else {
                if (!UIUtils.launchAppDetail(this, FileUtils.getTransAppPackageName())) {
                    ToastUtil.getInstance().show(UIUtils.getString(R.string.no_google))
                }
            }
        }
    }

    /**
     * Searches for the backup by direct file listing. It takes the names under "Backups/" from
     * FileUtils.getAllDirectory and keeps the newest file overall and the newest whose name ends
     * with wa.db.crypt12, wa.db.crypt14 or wa.db.crypt15; a match from that list wins. It saves
     * that path and its grandparent folder, then sizes the saved path. Any exception leads to the
     * no-backup dialog.
     */
    private fun onBtnSubmitAndroid() {
        launch {
            try {
                FileUtils.getStorageDir()
                FileUtils.createDir(FileUtils.getWutsOldDir())
                FileUtils.createDir(FileUtils.getWutsNewDir())
                FileUtils.createDir(FileUtils.getStorageDir() + "/parsetemp/Databases/")
                FileUtils.createDir(FileUtils.getStorageDir() + "/backup/")
                val filesAllName = FileUtils.getAllDirectory("Backups/")
                var log_fileName: File? = null
                var tempFile: File?
                val cryptFormatList = ArrayList<File>()
                // With an empty list nothing is saved here, so the size check below uses whatever
                // path was saved earlier, such as the "" stored by onBtnSubmitAndroid11.
                if (!SaveUtils.isListEmpty(filesAllName)) {
                    KLog.e(TAG, "onSubmit: filesAllName--$filesAllName")
                    for (name in filesAllName) {
                        tempFile = File(name)
                        if (name.endsWith("db.crypt12")) {
                            this@GuideActivity.hasCrypt12 = true
                        }
                        if (name.endsWith("db.crypt14") || name.endsWith("db.crypt15")) {
                            this@GuideActivity.hasCrypt14 = true
                        }
                        // The strict ">" keeps the earlier file when two last-modified times are
                        // equal.
                        if (log_fileName == null) {
                            log_fileName = tempFile
                        } else if (NumberUtils.toLong(tempFile.lastModified()) > NumberUtils.toLong(
                                log_fileName.lastModified()
                            )
                        ) {
                            log_fileName = tempFile
                        }
                        // These checks use endsWith on the full path, while onBtnSubmitAndroid11
                        // compares exact file names.
                        if (name.endsWith("wa.db.crypt12")) {
                            cryptFormatList.add(tempFile)
                        }
                        if (name.endsWith("wa.db.crypt14")) {
                            cryptFormatList.add(tempFile)
                        }
                        if (name.endsWith("wa.db.crypt15")) {
                            cryptFormatList.add(tempFile)
                        }
                    }
                    if (log_fileName == null) {
                        showNoWhatsApp()
                        return@launch
                    }
                    // A newest match from cryptFormatList replaces the overall newest. Example:
                    // "x.crypt14" dated 900 and ".../wa.db.crypt12" dated 400 leave the second as
                    // the chosen file.
                    if (cryptFormatList.size > 0) {
                        tempFile = null
                        for (file in cryptFormatList) {
                            if (tempFile == null) {
                                tempFile = file
                            } else {
                                if (NumberUtils.toLong(file.lastModified()) > NumberUtils.toLong(
                                        tempFile.lastModified()
                                    )
                                ) {
                                    tempFile = file
                                }
                            }
                        }
                        if (tempFile != null) {
                            log_fileName = tempFile
                        }
                    }
                    SaveUtils.saveWutsFilePath(log_fileName.path)
                    // The root is the folder two levels up. Example: "/a/b/Backups/wa.db.crypt14"
                    // gives "/a/b". The safe calls pass null when the path has too few levels.
                    SaveUtils.saveWutsFileRootPath(log_fileName.parentFile?.parentFile?.path)
                }
                val path = SaveUtils.getWutsFilePath()
                KLog.e(TAG, "last whatsapp path:$path")

                val logFile = File(path)
                // The size decides the outcome: a positive value opens the next page, and anything
                // else logs "Size_0" and shows the dialog.
                val totalSize = FileUtils.getFileSize(logFile)
                KLog.e(TAG, "last whatsapp time:${logFile.lastModified()}")
                withContext(Dispatchers.Main) {
                    dismissLoadingDialog()
                    if (totalSize > 0) {
                        // This path passes no file, and unlike the DocumentFile path it sends no
                        // "Yes" event.
                        toNextPage(this@GuideActivity)
                    } else {
                        SparrowAnalytics.getInstance()
                            .collectExperience(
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
                // Any exception from the folder work or the listing ends at the no-backup dialog
                // rather than leaving the loading dialog on screen.
                KLog.e(TAG, "onSubmit: ${e.localizedMessage}")
                withContext(Dispatchers.Main) {
                    showNoWhatsApp()
                }
            }
        }
    }

    /**
     * Launches on the main dispatcher itself, so callers running on any dispatcher can call it. It
     * closes the loading dialog, records the no-backup analytics events and shows a dialog. That
     * dialog's button closes mDialog and opens the target app again so the user can make a backup.
     * Errors are logged.
     */
    fun showNoWhatsApp() {
        launch(Dispatchers.Main) {
            try {
                dismissLoadingDialog()
                SparrowAnalytics.getInstance()
                    .collectExperience(
                        AppAnalytics.Home_Page,
                        AppAnalytics.Backup_Done,
                        AppAnalytics.Backup_Type,
                        AppAnalytics.Backup_Type_NO_Backup
                    )
                SparrowAnalytics.getInstance()
                    .collectExperience(
                        AppAnalytics.Backup_WhatsApp,
                        AppAnalytics.Click_Completed,
                        AppAnalytics.If_Have_Backup,
                        "No"
                    )

                this@GuideActivity.showBackupDialog(
                    UIUtils.getString(R.string.no_whatsapp_file),
                    "",
                    UIUtils.getString(R.string.backup_str), null,
                    object : android.view.View.OnClickListener {
                        override fun onClick(v: android.view.View?) {
                            mDialog?.dismiss()
                            launchWhatsApp()
                        }
                    })

            } catch (e: Exception) {
                KLog.e(TAG, "showNoWhatsApp: ${e.localizedMessage}")
            }
        }
    }

    /**
     * Starts PhoneActivity from the given activity with fromUser set to true; this activity is not
     * finished here.
     */
    fun toNextPage(activity: BaseActivity, cryptFile: DocumentFile? = null) {
        val intent = Intent(activity, PhoneActivity::class.java)
        intent.putExtra("fromUser", true)
        activity.startActivity(intent)
    }

}
