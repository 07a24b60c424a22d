package mt.cydalin.baselibrary.utils

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import java.io.File

/**
 * Access to the messenger's folders through the folder grants (Storage Access Framework) the
 * user gave the app.
 */
object DocumentFileHelper {

    /** A file found in a granted folder: its path below the search root and its document uri. */
    class DocumentFileBean(val path: String, val uri: Uri)

    private val sdcardPath: String get() = FileUtils.getSDCardDir().path + "/"

    @JvmStatic
    fun getNewWhatsAppUri(context: Context?): DocumentFile? =
        getNewWhatsAppUri(context, SaveUtils.isTransBusiness() == true)

    /** The granted folder Android/media/&lt;pkg&gt;/&lt;name&gt;, or null without a grant. */
    @JvmStatic
    fun getNewWhatsAppUri(context: Context?, isBusiness: Boolean): DocumentFile? =
        findGranted(context, FileUtils.getWutsNewDir(isBusiness).removePrefix(sdcardPath))

    @JvmStatic
    fun getOldWhatsAppUri(context: Context?): DocumentFile? =
        getOldWhatsAppUri(context, SaveUtils.isTransBusiness() == true)

    /** The granted legacy folder &lt;name&gt; at the storage root, or null without a grant. */
    @JvmStatic
    fun getOldWhatsAppUri(context: Context?, isBusiness: Boolean): DocumentFile? =
        findGranted(context, FileUtils.getWutsOldDir(isBusiness).removePrefix(sdcardPath))

    /** The granted folder of this app's own storage dir, or null. */
    @JvmStatic
    fun getAppUri(activity: Activity): DocumentFile? =
        findGranted(activity, FileUtils.getStorageDir().removePrefix(sdcardPath))

    /** The backup files (names holding ".crypt") in Backups/ and Databases/ of both granted folders. */
    @JvmStatic
    fun findBackupCryptFile(context: Context?): List<DocumentFile> {
        val result = ArrayList<DocumentFile>()
        for (root in listOfNotNull(getNewWhatsAppUri(context), getOldWhatsAppUri(context))) {
            for (dir in listOf("Backups", "Databases")) {
                root.findFile(dir)?.listFiles()?.filterTo(result) {
                    it.isFile && (it.name ?: "").contains(".crypt")
                }
            }
        }
        return result
    }

    /**
     * Copies the file at srcPath as `name` into the granted new (or, with isOld, legacy) messenger
     * folder, below the sub-folders named in subDirs (created when absent).
     */
    @JvmStatic
    fun copyFileToWAByPath(context: Context, subDirs: ArrayList<*>, name: String, mime: String, srcPath: String, isOld: Boolean): Boolean {
        var dir = (if (isOld) getOldWhatsAppUri(context) else getNewWhatsAppUri(context)) ?: return false
        for (sub in subDirs) {
            dir = dir.findFile(sub.toString()) ?: dir.createDirectory(sub.toString()) ?: return false
        }
        val target = dir.findFile(name) ?: dir.createFile(mime, name) ?: return false
        return try {
            context.contentResolver.openOutputStream(target.uri, "wt")?.use { out ->
                File(srcPath).inputStream().use { it.copyTo(out) }
            } != null
        } catch (e: Exception) {
            false
        }
    }

    /** Finds a persisted tree grant on relPath or one of its parents and walks down to relPath. */
    private fun findGranted(context: Context?, relPath: String): DocumentFile? {
        context ?: return null
        val target = relPath.trimEnd('/')
        for (permission in context.contentResolver.persistedUriPermissions) {
            if (!permission.isReadPermission) continue
            val granted = try {
                DocumentsContract.getTreeDocumentId(permission.uri).substringAfter(':').trimEnd('/')
            } catch (e: IllegalArgumentException) {
                continue
            }
            if (granted != target && granted.isNotEmpty() && !target.startsWith("$granted/")) continue
            var doc = DocumentFile.fromTreeUri(context, permission.uri) ?: continue
            for (segment in target.removePrefix(granted).split('/').filter { it.isNotEmpty() }) {
                doc = doc.findFile(segment) ?: return null
            }
            return doc
        }
        return null
    }
}
