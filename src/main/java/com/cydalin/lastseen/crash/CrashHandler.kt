package com.cydalin.lastseen.crash

import android.text.TextUtils
import mt.cydalin.baselibrary.utils.FileUtils
import mt.cydalin.baselibrary.utils.UIUtils
import mt.cydalin.baselibrary.utils.klog.KLog
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {

    private var defaultHandler: Thread.UncaughtExceptionHandler? = null
    fun install() {
        // Keeps the previous default handler so crashes are still passed on to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        if (UIUtils.isDebug()) {
            ex.printStackTrace()
        }
        val stackTraceToString = stackTraceToString(ex)
        KLog.e(stackTraceToString)
        saveCrashLog(stackTraceToString)
        // RestartTask waits 3 s (the log is written meanwhile), relaunches MainActivity and ends
        // this process; the default handler (which ends the process at once on Android) gets the
        // crash only when no restart happened.
        RestartTask.instance.run()
        defaultHandler?.uncaughtException(thread, ex)
    }

    /**
     * Returns an empty string if rendering the trace throws, and saveCrashLog then skips the
     * write.
     */
    private fun stackTraceToString(e: Throwable): String {
        return try {
            val sw = StringWriter()
            PrintWriter(sw).use { pw -> e.printStackTrace(pw); return sw.toString() }
        } catch (e1: Exception) {
            ""
        }
    }

    private fun saveCrashLog(stackTraceToString: String) {
        if (TextUtils.isEmpty(stackTraceToString)) return
        // The file is written only when the log directory already exists or mkdirs succeeds;
        // otherwise the trace is only logged.
        val file = File(FileUtils.getStorageLogDir())
        if (!file.exists()) {
            val isSuccess = file.mkdirs()
            if (isSuccess) {
                writeLogAsync(stackTraceToString, file)
            }
        } else {
            writeLogAsync(stackTraceToString, file)
        }
    }

    private fun writeLogAsync(stackTraceToString: String, file: File) {
        Thread(CrashLogWriter(file, stackTraceToString)).start()
    }

    companion object {
        private val threadInstance = ThreadLocal<CrashHandler>()

        // One handler per thread, created lazily
        val instance: CrashHandler
            get() {
                if (threadInstance.get() == null) {
                    synchronized(CrashHandler::class.java) {
                        if (threadInstance.get() == null) {
                            threadInstance.set(CrashHandler())
                        }
                    }
                }
                return threadInstance.get()
            }
    }

}
