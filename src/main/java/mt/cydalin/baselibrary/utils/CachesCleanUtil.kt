/*
 * Deletes the app's temporary and log files and reports how much space they take. Both public
 * methods visit the same places: the temp database dir, the log dir, log zips in the storage root,
 * the iOS transfer temp dirs, three fixed external data folders, and the app's cacheDir and
 * filesDir. findCachesSize uses the same name, age and type rules as clean, so any rule changed in
 * one must be changed in the other. Nothing is cached between calls; each call reads the clock and
 * the file system again.
 */
package mt.cydalin.baselibrary.utils

import mt.cydalin.baselibrary.utils.klog.KLog
import java.io.File

object CachesCleanUtil {

    /**
     * The three Android 11 folders are fixed absolute paths, while the other locations are built
     * from FileUtils storage dirs.
     */
    private fun fileAndroid11MediaTemp(): File {
        return File("/sdcard/Android/data/com.cydalin.lastseen/cydalin/mediaTemp")
    }

    private fun fileAndroid11RestoreMediaTemp(): File {
        return File("/sdcard/Android/data/com.cydalin.lastseen/cydalin/wss_app")
    }

    private fun fileAndroid11RestoreTemp(): File {
        return File("/sdcard/Android/data/com.cydalin.lastseen/cydalin/tmp")
    }

    private fun fileLog(): File {
        return File(FileUtils.getStorageLogDir())
    }

    private fun fileMsgDb(): File {
        return File(FileUtils.getStorageTempDbDir())
    }

    private fun fileToIosDesktopDbTemp(): File {
        return File(FileUtils.getStorageDir() + "/iostmp/")
    }

    private fun fileToIosDesktopParseTemp(): File {
        return File(FileUtils.getStorageDir() + "/parsetemp/")
    }

    private fun fileToIosDesktopTemp(): File {
        return File(FileUtils.getStorageDir() + "/desktophelper/")
    }

    private fun fileToIosTemp(): File {
        return File(FileUtils.getStorageDir() + "/tmp/")
    }

    fun clean() {
        // db temp, keeping the directory of the message store db
        val msgDbFile = File(SaveUtils.getMsgStoreDbPath()).parentFile
        val fileMsgDb = fileMsgDb()
        // Elvis binds tighter than the comparison, so a missing or unreadable dir counts as 0
        // entries; children are removed only when there are at least two, such as the kept folder
        // plus one more.
        if (fileMsgDb.list()?.size ?: 0 > 1) {
            fileMsgDb.listFiles()?.forEach {
                if (it.path != msgDbFile?.path) {
                    FileUtils.deleteFolderFile(it.path, true)
                }
            }
        }
        val currentTimeMillis = System.currentTimeMillis()
        // log txt log
        val logFiles = fileLog().listFiles()
        KLog.d("log child size:${logFiles?.size}")
        logFiles?.forEach {
            val logLong = NumberUtils.toLong(it.lastModified())
            // The cutoff is 86,400,000 ms, one day: a log last modified 25 hours ago is deleted,
            // and one modified 23 hours ago is kept; directories are never deleted here.
            val isFileOutTime = currentTimeMillis - logLong > 24 * 60 * 60 * 1000
            if (it.isFile && isFileOutTime) {
                val name = it.name
                if (name.endsWith("txt") || name.endsWith("log") || name.startsWith("tombstone")) {
                    it.delete()
                }
            }
        }
        KLog.d("log child clear finish ")
        // log zip log
        val fileParentDir = File(FileUtils.getStorageDir())
        KLog.d("log zip size:${fileParentDir.listFiles()?.size} ")
        fileParentDir.listFiles()?.forEach {
            if (it.isFile) {
                val name = it.name
                // Only top-level files of the storage root whose names start with "log" and end
                // with ".zip" match; subfolders are not searched.
                if (name.startsWith("log") && name.endsWith(".zip")) {
                    it.delete()
                }
            }
        }
        KLog.d("log zip clear finish ")
        // ios transfer temp dirs
        val iosChildFiles = fileToIosTemp()
        // Only subdirectories of tmp are deleted; plain files directly inside it remain, and
        // findCachesSize counts only those subdirectories as well.
        if (iosChildFiles.exists()) {
            val iosFiles = iosChildFiles.listFiles()
            KLog.d("tmp child size:${iosFiles?.size}")
            iosFiles?.forEach {
                if (it.exists())
                    if (it.isDirectory)
                        FileUtils.deleteFolderFile(it.path, true)
            }
        }
        // ios transfer temp folders
        FileUtils.deleteFolderFile(fileToIosDesktopTemp(), true)
        FileUtils.deleteFolderFile(fileToIosDesktopDbTemp(), true)
        FileUtils.deleteFolderFile(fileToIosDesktopParseTemp(), true)
        // os android 11 tmp folder
        FileUtils.deleteFolderFile(fileAndroid11MediaTemp(), true)
        FileUtils.deleteFolderFile(fileAndroid11RestoreTemp(), true)
        FileUtils.deleteFolderFile(fileAndroid11RestoreMediaTemp(), true)
        // self app tmp File
        FileUtils.deleteFolderFile(UIUtils.getContext().cacheDir, true)
        FileUtils.deleteFolderFile(UIUtils.getContext().filesDir, true)
    }

    /**
     * Adds the sizes of the same locations that clean targets and returns the total formatted by
     * FileUtils.fileLengthFormat.
     */
    fun findCachesSize(): String {
        // db temp
        val msgDbFile = File(SaveUtils.getMsgStoreDbPath()).parentFile
        // The message store folder's size is subtracted so the kept database is not counted; for
        // example, a 50 MB temp dir holding a 30 MB store folder gives 20 MB.
        var dbTempSize = FileUtils.getFolderSize(fileMsgDb()) - FileUtils.getFolderSize(msgDbFile)
        // search log txt size
        val currentTimeMillis = System.currentTimeMillis()
        // log txt log
        var logChildSize = 0L
        fileLog().listFiles()?.forEach {
            val logLong = NumberUtils.toLong(it.lastModified())
            // Same one-day age rule and name filters as clean, so only logs that clean would
            // delete are counted.
            val isFileOutTime = currentTimeMillis - logLong > 24 * 60 * 60 * 1000
            if (it.isFile && isFileOutTime) {
                val name = it.name
                if (name.endsWith("txt") || name.endsWith("log") || name.startsWith("tombstone"))
                    logChildSize += NumberUtils.toLong(it.length())
            }
        }
        KLog.d("log child search finish ")
        // log zip log
        var logZipSize = 0L
        val storageDir = File(FileUtils.getStorageDir())
        KLog.d("log zip size:${storageDir.listFiles()?.size} ")
        storageDir.listFiles()?.forEach {
            if (it.isFile) {
                val name = it.name
                if (name.startsWith("log") && name.endsWith(".zip"))
                    logZipSize += NumberUtils.toLong(it.length())
            }
        }
        KLog.d("log zip search finish ")
        // ios transfer temp files
        val iosTmp = fileToIosTemp().listFiles()?.filter { it.isDirectory }
            ?.fold(0L) { acc, dir -> acc + FileUtils.getFolderSize(dir) } ?: 0L
        val iosTmp2 = FileUtils.getFolderSize(fileToIosDesktopTemp())
        val iosTmp3 = FileUtils.getFolderSize(fileToIosDesktopDbTemp())
        val iosTmp4 = FileUtils.getFolderSize(fileToIosDesktopParseTemp())
        // os android 11 tmp folder
        val android11MediaTempSize = FileUtils.getFolderSize(fileAndroid11MediaTemp())
        val android11RestoreTempSize = FileUtils.getFolderSize(fileAndroid11RestoreTemp())
        val android11RestoreMediaTempSize = FileUtils.getFolderSize(fileAndroid11RestoreMediaTemp())
        // self app tmp File
        val cacheSize = FileUtils.getFolderSize(UIUtils.getContext().cacheDir)
        val fileSize = FileUtils.getFolderSize(UIUtils.getContext().filesDir)

        // Twelve partial sizes in bytes are summed before formatting.
        return FileUtils.fileLengthFormat(
            dbTempSize + logChildSize + logZipSize +
                    iosTmp + iosTmp2 + iosTmp3 + iosTmp4 +
                    android11MediaTempSize + android11RestoreTempSize + android11RestoreMediaTempSize +
                    cacheSize + fileSize
        )
    }

}
