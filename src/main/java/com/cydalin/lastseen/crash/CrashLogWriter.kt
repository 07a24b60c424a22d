/*
 * Runnable that writes a crash text into a new timestamped file inside the given directory and
 * then records via SaveUtils that a mail needs sending; CrashHandler runs it on its own thread.
 */
package com.cydalin.lastseen.crash

import mt.cydalin.baselibrary.utils.SaveUtils
import mt.cydalin.baselibrary.utils.TimeUtil
import mt.cydalin.baselibrary.utils.klog.KLog
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal class CrashLogWriter(private val file: File,private val content: String) :Runnable {

    override fun run() {
        // The name varies only by TimeUtil.getFormatDate(), and FileOutputStream truncates an
        // existing file, so two crashes with the same date string share one file.
        val filePath = file.path + "/crash_whutsapper_" + TimeUtil.getFormatDate() + ".txt"
        var fos: FileOutputStream? = null
        try {
            val inputStream = ByteArrayInputStream(content.toByteArray())
            fos = FileOutputStream(File(filePath))
            val buffer = ByteArray(1024)
            var len: Int
            while (inputStream.read(buffer).also { len = it } != -1) fos.write(buffer, 0, len)
            fos.flush()
            KLog.e("writeStringToFile " + file.absolutePath)
            // Reached only when the write and flush raised no IOException, so a failed write
            // leaves the flag untouched.
            SaveUtils.saveNeedSendMail(true)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

}
