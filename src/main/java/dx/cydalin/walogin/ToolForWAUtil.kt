package dx.cydalin.walogin

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mt.cydalin.baselibrary.base.BaseActivity
import mt.cydalin.baselibrary.utils.FileUtils
import mt.cydalin.baselibrary.utils.SaveUtils
import mt.cydalin.baselibrary.utils.klog.KLog

object ToolForWAUtil {

    /**
     * Copies the backup at cryptPath (a file path or a content: URI) into the app's backup folder,
     * keeping its name (which names its format), and saves the copy's path as the backup path. A
     * path already in that folder is left as it is; a failed copy keeps the saved path.
     */
    suspend fun copyCryptFileToAppDir(activity: BaseActivity, cryptPath: String) = withContext(Dispatchers.IO) {
        val dir = FileUtils.getStorageDir() + "/backup/"
        if (cryptPath.isEmpty() || cryptPath.startsWith(dir)) return@withContext
        try {
            val uri = if (cryptPath.startsWith("content:")) Uri.parse(cryptPath) else Uri.fromFile(File(cryptPath))
            val name = if (uri.scheme == "content") DocumentFile.fromSingleUri(activity, uri)?.name else File(cryptPath).name
            FileUtils.createDir(dir)
            val target = File(dir, File(name ?: return@withContext).name)
            activity.contentResolver.openInputStream(uri)!!.use { input -> target.outputStream().use { input.copyTo(it) } }
            SaveUtils.saveWutsFilePath(target.path)
        } catch (e: Exception) {
            KLog.e("ToolForWAUtil", "copyCryptFileToAppDir: " + e.localizedMessage)
        }
    }
}
