/*
 * Builds and launches folder pickers (ACTION_OPEN_DOCUMENT_TREE) aimed at one of several fixed
 * external-storage locations, then keeps the folder grant the user returns. requestUriPermission
 * is the entry point: it checks the Wuts new and old directories and their database files on disk,
 * asks DocumentFileHelper for existing grants, and picks one private request helper either by
 * reqType or, for any other value, by what it found. Each helper either stores the callback on the
 * activity and hands the intent to the activity's launcher, or falls back to
 * startActivityForResult with REQUEST_CODE_OPEN_URI_PERMISSION. handleActivityResult takes results
 * for that request code and keeps the grant only for URIs that match the expected folders.
 */
package mt.cydalin.baselibrary.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import java.io.File
import mt.cydalin.baselibrary.R
import mt.cydalin.baselibrary.base.BaseActivity
import mt.cydalin.baselibrary.base.ILaunchActivityResultCallback
import mt.cydalin.baselibrary.utils.DataAnalyticsUtil
import mt.cydalin.baselibrary.utils.DocumentFileHelper
import mt.cydalin.baselibrary.utils.FileUtils
import mt.cydalin.baselibrary.utils.ToastUtil
import mt.cydalin.baselibrary.utils.UIUtils
import mt.cydalin.baselibrary.utils.klog.KLog
import mt.cydalin.baselibrary.utils.sparrow.AppAnalytics
import mt.cydalin.baselibrary.utils.sparrow.SparrowAnalytics

/**
 * Holds no state of its own; callbacks and launchers live on the BaseActivity passed in, so one
 * instance can serve any activity.
 */
class UriPermissionRequester {
    /**
     * Starts the picker at the top-level folder named by getTransAppName(isAlternate) on primary
     * storage; Uri.encode keeps spaces or slashes in that name inside the single path segment
     * after the encoded colon.
     */
    private fun requestOldDirUri(activity: BaseActivity, callback:ILaunchActivityResultCallback? , isAlternate:Boolean) {
        try {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)

            var uri =
                Uri.parse(
                    "content://com.android.externalstorage.documents/tree/primary%3A" + Uri.encode(
                        FileUtils.getTransAppName(
                            isAlternate
                        )
                    )
                )
            // If fromTreeUri returns null, the !! throws; the catch below turns that into a log
            // line and an analytics event, and no picker opens.
            var uriFile = DocumentFile.fromTreeUri(activity, uri)!!.uri
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uriFile)

            // With a callback, it is stored on the activity before launching so that it is in
            // place when the result comes back; without one, the request code used is the one
            // handleActivityResult accepts.
            if (callback != null) {
                activity.launchUriPermissionCallback = callback
                activity.startActivitylaunch.launch(intent)
            } else {
                activity.startActivityForResult(intent, REQUEST_CODE_OPEN_URI_PERMISSION)
            }
        } catch (e: Exception) {
            KLog.e(TAG, "fileSelectOldDir error:$e")
            DataAnalyticsUtil.sendEvent(
                AppAnalytics.Backup_WhatsApp_Uri,
                "WhatsAppOldURI",
                e.message ?: "old dir request error."
            )
        }
    }

    /**
     * Aims at the shared Android/media folder itself; a grant on this tree also covers the app
     * folders below it, and handleActivityResult accepts it through the Android%2Fmedia marker.
     */
    private fun requestAndroidMediaUri(
        activity: BaseActivity,
        callback: ILaunchActivityResultCallback?
    ) {
        try {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            val uri =
                Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia")
            val currentUri = DocumentFile.fromTreeUri(activity, uri)
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, currentUri!!.uri)
            if (callback != null) {
                activity.launchUriPermissionCallback = callback
                activity.startActivitylaunch.launch(intent)
            } else {
                activity.startActivityForResult(intent, REQUEST_CODE_OPEN_URI_PERMISSION)
            }

        } catch (e: Exception) {
            DataAnalyticsUtil.sendEvent(
                AppAnalytics.Backup_WhatsApp_Uri, "WhatsAppURI",
                e.message ?: "old dir request error."
            )
            KLog.e(TAG, "fileSelectAndroidMedia error:$e")
        }
    }

    /**
     * Builds a tree URI for Android/media/<package>/<name> and appends a /document/ part for the
     * same path, so the URI names a document inside that tree that fromSingleUri can wrap.
     */
    private fun requestWhatsAppDirUri(activity: BaseActivity, callback:ILaunchActivityResultCallback? , isAlternate:Boolean) {
        try {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)

            var uri =
                Uri.parse(
                    "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2F" + Uri.encode(FileUtils.getTransAppPackageName(isAlternate)) + "%2F" + Uri.encode(
                        FileUtils.getTransAppName(isAlternate)
                    ) + "/document/primary%3AAndroid%2Fmedia%2F" + Uri.encode(FileUtils.getTransAppPackageName(isAlternate)) + "%2F" + Uri.encode(
                        FileUtils.getTransAppName(isAlternate)
                    )
                )
            var uriFile = DocumentFile.fromSingleUri(activity, uri)?.uri
            // If wrapping gives null, the raw built URI is used as the starting location, so this
            // helper still launches the picker in that case.
            if (uriFile != null) {
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uriFile)
            } else {
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)
            }

            if (callback != null) {
                activity.launchUriPermissionCallback = callback
                activity.startActivitylaunch.launch(intent)
            } else {
                activity.startActivityForResult(intent, REQUEST_CODE_OPEN_URI_PERMISSION)
            }

        } catch (e: Exception) {
            KLog.e(TAG, "fileSelectNewDir error:$e")
            DataAnalyticsUtil.sendEvent(
                AppAnalytics.Backup_WhatsApp_Uri, "WhatsAppURI",
                e.message ?: "new dir request error."
            )
        }
    }

    /**
     * Same shape as requestWhatsAppDirUri, but with one fixed top-level folder and no isAlternate
     * choice.
     */
    private fun requestGbWhatsAppUri(activity: BaseActivity, callback:ILaunchActivityResultCallback? ) {
        try {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)

            var uri =
                Uri.parse(
                    "content://com.android.externalstorage.documents/tree/primary%3AGBWhatsApp"
                )
            var uriFile = DocumentFile.fromSingleUri(activity, uri)?.uri
            if (uriFile != null) {
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uriFile)
            } else {
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)
            }

            if (callback != null) {
                activity.launchUriPermissionCallback = callback
                activity.startActivitylaunch.launch(intent)
            } else {
                activity.startActivityForResult(intent, REQUEST_CODE_OPEN_URI_PERMISSION)
            }

        } catch (e: Exception) {
            KLog.e(TAG, "fileSelectNewDir error:$e")
            DataAnalyticsUtil.sendEvent(
                AppAnalytics.Backup_WhatsApp_Uri, "WhatsAppURI",
                e.message ?: "new dir request error."
            )
        }
    }

    /**
     * Aims at a fixed folder under Android/media whose last segment is the wutstoandroid marker
     * that handleActivityResult also accepts.
     */
    private fun requestAppDirUri(activity: BaseActivity, callback:ILaunchActivityResultCallback? ) {
        try {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            val uri =
                Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.example.chattransfer.android%2Fwutstoandroid")
            val currentUri = DocumentFile.fromTreeUri(activity, uri)
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, currentUri!!.uri)
            if (callback != null) {
                activity.launchUriPermissionCallback = callback
                activity.startActivitylaunch.launch(intent)
            } else {
                activity.startActivityForResult(intent, REQUEST_CODE_OPEN_URI_PERMISSION)
            }


        } catch (e: Exception) {
            KLog.e(TAG, "fileSelectAppDir error:$e")
            DataAnalyticsUtil.sendEvent(
                AppAnalytics.Backup_WhatsApp_Uri, "AppURI",
                e.message ?: "app dir request error."
            )
        }

    }

    /**
     * Returns true on every path, including API levels below R, where no picker is launched.
     */
    fun requestUriPermission(
        activity: BaseActivity,
        reqType: String,
        callback:ILaunchActivityResultCallback? ,
        isAlternate:Boolean
    ): Boolean {
        //app权限
        val newWhatsAppUri = DocumentFileHelper.getNewWhatsAppUri(activity, isAlternate)
        // A null result means no stored grant for that location; only the fallback branch of the
        // switch reads these two values.
        val oldWhatsAppUri = DocumentFileHelper.getOldWhatsAppUri(activity, isAlternate)

        var fileNewDir = File(FileUtils.getWutsNewDir(isAlternate))
        KLog.d(TAG, FileUtils.getWutsNewDir(isAlternate) + " ??exists?? " + fileNewDir.exists())
        FileUtils.getAutoFileDir(fileNewDir)

        var fileOldDir = File(FileUtils.getWutsOldDir(isAlternate))
        KLog.d(TAG, FileUtils.getWutsOldDir(isAlternate) + " ??exists?? " + fileOldDir.exists())
        FileUtils.getAutoFileDir(fileOldDir)
        // The paths are built by plain string concatenation, so getWutsOldDir and getWutsNewDir
        // must end with a separator for Databases/ to land inside them.
        var fileCryptOld = File(FileUtils.getWutsOldDir(isAlternate)+"Databases/msgstore.db.crypt14")
        var fileCryptNew = File(FileUtils.getWutsNewDir(isAlternate)+"Databases/msgstore.db.crypt14")
        KLog.d(TAG, "fileCryptOld exists?? ${fileCryptOld.exists()}")
        KLog.d(TAG, "fileCryptNew exists?? ${fileCryptNew.exists()}")
        // If the crypt14 file is missing, the crypt15 name is tried; fileCryptNew is replaced only
        // when that file exists, so a later exists() is true if either version is present.
        if (!fileCryptNew.exists()) {
            val fileCryptNew15 = File(FileUtils.getWutsNewDir(isAlternate)+"Databases/msgstore.db.crypt15")
            if (fileCryptNew15.exists()) {
                fileCryptNew = fileCryptNew15
            }
            KLog.d(TAG, "fileCryptNew15 exists?? ${fileCryptNew.exists()}")
        }
        // Same fallback for the old directory; fileCryptOld keeps the crypt14 path when neither
        // file exists.
        if (!fileCryptOld.exists()) {
            val fileCryptOld15 = File(FileUtils.getWutsOldDir(isAlternate)+"Databases/msgstore.db.crypt15")
            if (fileCryptOld15.exists()) {
                fileCryptOld = fileCryptOld15
            }
            KLog.d(TAG, "fileCryptNew15 exists?? ${fileCryptOld.exists()}")
        }
        KLog.d(TAG, "reqType = $reqType")
        DocumentFileHelper.getAppUri(activity)
        // The picker is only launched on API level 30 (R) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Known reqType values force a specific folder; they ignore the grants and database
            // files found above.
            when (reqType) {
                "app_uri" -> {
                    requestAppDirUri(activity, callback)
                }
                "app_new_uri" -> {
                    requestAndroidMediaUri(activity, callback)
                }
                "app_old_uri" -> {
                    requestOldDirUri(activity, callback, isAlternate)
                }
                "app_whatsapp_uri" -> {
                    requestWhatsAppDirUri(activity, callback, isAlternate)
                }
                "app_gb_whatsapp_uri" -> {
                    requestGbWhatsAppUri(activity, callback)
                }
                else -> {
                    // Fallback with no grant at all: a new-directory database wins. Both files
                    // present leads to Android/media; only the old one leads to the old folder;
                    // neither leads to Android/media. With one grant present, the missing location
                    // is requested. With both present, Android/media is asked for again.
                    if (newWhatsAppUri == null && oldWhatsAppUri == null) {
                        if (fileCryptNew.exists()) {
                            requestAndroidMediaUri(activity, callback)
                        } else if (fileCryptOld.exists()) {
                            requestOldDirUri(activity, callback, isAlternate)
                        } else {
                            requestAndroidMediaUri(activity, callback)
                        }
                    } else if (newWhatsAppUri == null) {
                        requestAndroidMediaUri(activity, callback)
                    } else if (oldWhatsAppUri == null) {
                        requestOldDirUri(activity, callback, isAlternate)
                    } else {
                        requestAndroidMediaUri(activity, callback)
                    }
                }
            }
        }
        return true
    }

    /**
     * Handles only the request-code path. Returns true only when the picked URI matched an
     * expected folder and the grant was kept. Returns false for other request codes, null data, a
     * null URI or a folder that did not match.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: BaseActivity): Boolean {
        // only request documentTree will run it
        if (REQUEST_CODE_OPEN_URI_PERMISSION == requestCode && data != null) {
            val treeUri = data.data
            // Masks the result flags down to the read and write grant bits, the only modes
            // takePersistableUriPermission takes; for example, a read-and-write grant keeps both
            // bits.
            val takeFlags = data.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            if (treeUri != null) {
                KLog.d(TAG, "user choose uri:$treeUri")
                // The allow event is recorded as soon as any URI comes back, before the URI is
                // checked against the expected folders.
                SparrowAnalytics.getInstance().collectExperience(AppAnalytics.Home_Page,AppAnalytics.Authorized_Allow)
                val uriPath = treeUri.toString()
                // Matching is by substring on the encoded URI string. App names are compared in
                // Uri.encode form because tree URIs carry percent-encoded segments, while package
                // names are compared as they are. For example, any pick under Android/media passes
                // the Android%2Fmedia test whatever the app folder is.
                if (uriPath.contains(Uri.encode(FileUtils.getTransAppName(true)))
                    || uriPath.contains(FileUtils.getTransAppPackageName(true))
                    || uriPath.contains(Uri.encode(FileUtils.getTransAppName(false)))
                    || uriPath.contains(FileUtils.getTransAppPackageName(false))
                    || uriPath.contains("Android%2Fmedia")
                    || uriPath.contains("wutstoandroid")
                ) {
                    // Keeping the grant lets later sessions reopen this tree without showing the
                    // picker again.
                    activity.contentResolver.takePersistableUriPermission(treeUri, takeFlags)
                    return true
                } else {
                    // A folder that does not match is reported with its full URI, the user sees a
                    // toast, and no grant is kept.
                    DataAnalyticsUtil.sendEvent(
                        AppAnalytics.Backup_WhatsApp_Uri, "WhatsAppURIError",
                        treeUri.toString()
                    )
                    ToastUtil.getInstance()
                        .show(UIUtils.getString(R.string.wutsapper_uri_permission_not_whatsapp))
                    return false

                }

            }
        }
        return false
    }


    companion object {
        private const val TAG = "OpenUriPermissionChannel"
        /**
         * Request code shared by every startActivityForResult call above and by the check in
         * handleActivityResult.
         */
        const val REQUEST_CODE_OPEN_URI_PERMISSION = 9011
    }
}
