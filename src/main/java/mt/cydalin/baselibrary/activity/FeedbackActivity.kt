/*
 * Collects a feedback form (contact email, message text, a problem type chosen from a popup, and a
 * checkbox for attaching logs) and emails it through MailSender. onFeedback validates the input
 * and shows a loading dialog, then sendMail starts sendWithPart, which builds a Mail on the IO
 * dispatcher from AppKeyAndIdConfig settings. sendWithPart also picks which log files to attach,
 * stores the mail in fbMail and hands it to MailSender on the main thread with this activity as
 * the listener. onSuccess and onError close the dialogs, show a toast and record analytics; on
 * success the screen closes after a delay, or the process ends when the screen was opened as NPS
 * feedback. createMailMessage and attachFileList read fbMail and attachFiles, so they only reflect
 * a mail after sendWithPart has filled them, and sendLogMail builds its own SMTP session around
 * createMailMessage and reports through the same two callbacks.
 */
package mt.cydalin.baselibrary.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Process
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import java.io.File
import java.util.Date
import java.util.Properties

import javax.activation.DataHandler
import javax.activation.FileDataSource
import javax.mail.Message
import javax.mail.MessagingException
import javax.mail.Session
import javax.mail.Transport
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeBodyPart
import javax.mail.internet.MimeMessage
import javax.mail.internet.MimeMultipart
import javax.mail.internet.MimeUtility

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mt.cydalin.baselibrary.R
import mt.cydalin.baselibrary.base.BaseActivity
import mt.cydalin.baselibrary.config.AppKeyAndIdConfig
import mt.cydalin.baselibrary.network.BaseException
import mt.cydalin.baselibrary.utils.ClickUtil
import mt.cydalin.baselibrary.utils.FileUtils
import mt.cydalin.baselibrary.utils.NetErrToastUtil
import mt.cydalin.baselibrary.utils.NetUtils
import mt.cydalin.baselibrary.utils.RequestCallBack
import mt.cydalin.baselibrary.utils.TimeUtil
import mt.cydalin.baselibrary.utils.ToastUtil
import mt.cydalin.baselibrary.utils.UIUtils
import mt.cydalin.baselibrary.utils.klog.KLog
import mt.cydalin.baselibrary.utils.klog.ZipUtil
import mt.cydalin.baselibrary.utils.mail.Mail
import mt.cydalin.baselibrary.utils.mail.MailSender
import mt.cydalin.baselibrary.utils.mail.MailUtil
import mt.cydalin.baselibrary.utils.sparrow.AppAnalytics
import mt.cydalin.baselibrary.utils.sparrow.SparrowAnalytics
import mt.cydalin.baselibrary.widget.DialogManager

/**
 * Implements MailSender.OnMailSendListener so that MailSender reports the result of a send back
 * through onSuccess and onError.
 */
class FeedbackActivity : BaseActivity(), MailSender.OnMailSendListener {
    /**
     * Set only in sendWithPart; createMailMessage reads it, so calling that method before any send
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var fbMail: Mail
    /**
     * Built on the first call to showProblemTypePopup and then reused, so its click listeners are
     * attached once.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * When true, both onDestroy and a successful send end the whole process instead of just
     * closing the activity.
     */
    private var isNpsFeedback = false
    private val attachFiles: ArrayList<File> = ArrayList()
    /**
     * The selected type code, starting at "70" to match the first popup entry; sendWithPart puts
     * it into the subject as "c" plus the code.
     */
    private var problemType="70"
    /**
     * Running byte total of the log files chosen for attachment, compared with 4097152 when the
     * zip fallbacks fail.
     */
    private var logSize: Long = 0
    override fun layoutId(): Int {
        return R.layout.wutsapper_activity_feedback
    }

    override fun initData() {
        // Missing extra defaults to false, giving the normal finish-on-success behaviour.
        isNpsFeedback = intent.getBooleanExtra("nps feedback", false)
    }

    override fun initView() {
        val title = getString(R.string.menu_feedback)

        initToolBar(this, title)
        val etEmail = findViewById<EditText>(R.id.et_email)
        // Only clears the error label when the field becomes empty; the label is shown and filled
        // only by onFeedback.
        etEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    findViewById<TextView>(R.id.tv_email_err).visibility = View.INVISIBLE
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        // Points the arrow up while the popup is open; the popup's dismiss listener restores the
        // down arrow and the unfocused style.
        findViewById<TextView>(R.id.tvProblemTypeChoose).setOnClickListener {
            findViewById<TextView>(R.id.tvProblemTypeChoose).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.wutsapper_ic_icon_arrow_up, 0)
            inputHasFocusedStatus(findViewById<TextView>(R.id.tvProblemTypeChoose))
            showProblemTypePopup()
        }

        // Both text fields switch between the focused and unfocused input styles as focus moves.
        findViewById<EditText>(R.id.et_email).onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (findViewById<EditText>(R.id.et_email) != null) {
                if (hasFocus) {
                    inputHasFocusedStatus(findViewById<EditText>(R.id.et_email))
                } else {
                    inputNoFocusedStatus(findViewById<EditText>(R.id.et_email))
                }
            }
        }
        findViewById<EditText>(R.id.et_content).onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (findViewById<EditText>(R.id.et_content) != null) {
                if (hasFocus) {
                    inputHasFocusedStatus(findViewById<EditText>(R.id.et_content))
                } else {
                    inputNoFocusedStatus(findViewById<EditText>(R.id.et_content))
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // NPS feedback runs as a standalone flow, so leaving the screen in any way also ends the
        // process.
        if (isNpsFeedback) {
            Process.killProcess(Process.myPid())
            UIUtils.forceRunBackground(this)
        }
    }
    private fun showProblemTypePopup() {
        // The view and its three listeners are created once; the listeners write problemType and
        // the chosen label, then dismiss the popup.
        if (null == popupWindow) {
            val problemView = LayoutInflater.from(this).inflate(R.layout.wutsapper_popup_view_feedback, null)
            popupWindow = PopupWindow(problemView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            popupWindow?.setOnDismissListener {
                inputNoFocusedStatus(findViewById<TextView>(R.id.tvProblemTypeChoose))
                findViewById<TextView>(R.id.tvProblemTypeChoose).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.wutsapper_ic_icon_arrow, 0)
            }
            popupWindow?.run {
                // Being focusable and touchable outside lets a tap outside close the popup, which
                // runs the dismiss listener above.
                isOutsideTouchable = true
                isFocusable = true
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            problemView.findViewById<TextView>(R.id.tv_feedback_type1).setOnClickListener {
                problemType = "70"
                updateProblemTypeIcons(problemType, problemView)
                findViewById<TextView>(R.id.tvProblemTypeChoose).text = getString(R.string.wuts_feedback_type1)
                popupWindow?.dismiss()
            }
            problemView.findViewById<TextView>(R.id.tv_feedback_type2).setOnClickListener {
                problemType = "1211"
                updateProblemTypeIcons(problemType, problemView)
                findViewById<TextView>(R.id.tvProblemTypeChoose).text = getString(R.string.wuts_feedback_type2)
                popupWindow?.dismiss()
            }
            problemView.findViewById<TextView>(R.id.tv_feedback_type3).setOnClickListener {
                problemType = "449"
                updateProblemTypeIcons(problemType, problemView)
                findViewById<TextView>(R.id.tvProblemTypeChoose).text = getString(R.string.wuts_feedback_type3)
                popupWindow?.dismiss()
            }
        }
        // Checkmarks are refreshed on every show because problemType may have changed since the
        // popup was built.
        popupWindow?.run {
            updateProblemTypeIcons(problemType, this.contentView)
            this.showAsDropDown(findViewById<TextView>(R.id.tvProblemTypeChoose))
        }
    }
    /**
     * Type 1 is checked for any code other than "449" and "1211", so the default "70" also checks
     * it; for "1211" only type 2 gets the icon and for "449" only type 3.
     */
    private fun updateProblemTypeIcons(problemType: String, problemView: View) {
        problemView.findViewById<TextView>(R.id.tv_feedback_type1).setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, if (problemType == "449" || problemType == "1211") 0 else R.drawable.wutsapper_ic_item_had_been_select, 0)
        problemView.findViewById<TextView>(R.id.tv_feedback_type2).setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, if (problemType == "1211") R.drawable.wutsapper_ic_item_had_been_select else 0, 0)
        problemView.findViewById<TextView>(R.id.tv_feedback_type3).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (problemType == "449") R.drawable.wutsapper_ic_item_had_been_select else 0, 0)
    }

    /**
     * Checks run in a fixed order and stop at the first failure: network, fast double click, empty
     * email, email format, empty content. Each failure dismisses the loading dialog and returns
     * before anything is sent.
     */
    fun onFeedback(view: View) {
        if (NetUtils.isNetworkErrThenShowMsg(this)) return
        if (ClickUtil.isFastDoubleClick()) return
        findViewById<TextView>(R.id.tv_email_err).visibility = View.INVISIBLE
        val content = findViewById<EditText>(R.id.et_content).text.toString()
        val email = findViewById<EditText>(R.id.et_email).text.toString()
        if (TextUtils.isEmpty(email)) {
            findViewById<TextView>(R.id.tv_email_err).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_email_err).text = UIUtils.getString(R.string.wuts_feedback_email_null)
            inputErrorStatus(findViewById<EditText>(R.id.et_email))
            findViewById<EditText>(R.id.et_content).requestFocus()
            dismissLoadingDialog()
            return
        } else if (!FileUtils.checkEmail(email)) {
            findViewById<TextView>(R.id.tv_email_err).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_email_err).text = UIUtils.getString(R.string.enter_email)
            inputErrorStatus(findViewById<EditText>(R.id.et_email))
            dismissLoadingDialog()
            return
        } else if (TextUtils.isEmpty(content)) {
            ToastUtil.getInstance().show(UIUtils.getString(R.string.wuts_feedback_content_null))
            findViewById<EditText>(R.id.et_content).requestFocus()
            dismissLoadingDialog()
            return
        }
        // This dialog stays up until onSuccess or onError dismisses it.
        DialogManager.getInstance().showLoadingDialog(this, resources.getString(R.string.wutsapper_feedback_dialog_tips))
        // Always passes true, so the analytics event in sendMail records the Gmail_Email method.
        sendMail(true, email, content)
    }

    private fun createMail(isSmtp: Boolean): Mail {
        val mail = Mail()
        val mailServerHost: String = AppKeyAndIdConfig.getInstance().smtphosT_TEAMS
        mail.mailServerHost = mailServerHost
        val mailServerPort: String = AppKeyAndIdConfig.getInstance().smtpporT_TEAMS
        mail.mailServerPort = mailServerPort
        mail.fromAddress = AppKeyAndIdConfig.getInstance().fromaddresS_TEAMS
        mail.password = AppKeyAndIdConfig.getInstance().passworD_TEAMS
        // The mail goes to two configured recipients, toaddress first and then
        // totestaddresS_TEAMS.
        mail.toAddress = arrayOf(AppKeyAndIdConfig.getInstance().toaddress, AppKeyAndIdConfig.getInstance().totestaddresS_TEAMS).asList()
        return mail
    }

    private fun sendMail(isSmtp: Boolean, email: String, content: String) {
        // sendWithPart starts its own IO coroutine and returns at once, so the analytics event
        // below is logged when sending starts, not after it finishes.
        launch {
            // The checkbox is read here, before the work moves to the IO dispatcher.
            sendWithPart(isSmtp, email, content, problemType,findViewById<CheckBox>(R.id.cb_accept_feedback).isChecked)
            SparrowAnalytics.getInstance().collectExperience(
                    AppAnalytics.Feedback_Page,
                    AppAnalytics.Feedback_Submit,
                    AppAnalytics.Sending_Method,
                    if (isSmtp) AppAnalytics.Gmail_Email else AppAnalytics.Support_Email
            )
        }
    }

    private fun sendWithPart(isSmtp: Boolean, email: String, content: String, type: String, attachFile: Boolean) {
        launch(Dispatchers.IO) {

            // The list is shared with attachFileList(), so it is emptied here before each send
            // refills it; the size sum starts again with it.
            attachFiles.clear()
            logSize = 0
            // Fields are joined with '#': the isTestModel value followed by "T", the user's email,
            // fixed fields, then "c" plus the type. For example, with isTestModel false and type
            // "449", the subject starts with "falseT#" and contains "#c449#".
            val title = "${MailSender.getInstance().isTestModel}T#" + email + "#10782#feedback@support.example#c" + type + "#Whats_Lastseen Feedback"
            val mail = createMail(isSmtp)
            mail.subject = title

            mail.content = content
            KLog.d(TAG, "feedback title:$title \n body:$content")

            // Attachments fall back in steps. First the whole log directory is zipped; if that zip
            // is missing or at least 8194304 bytes, only today's log and crash file are zipped. If
            // that zip is missing or at least 4097152 bytes, the raw files are attached when their
            // total is under 4097152, and otherwise only today's log is attached. For example, a
            // 10,000,000-byte directory zip followed by a 3,000,000-byte list zip attaches the
            // list zip.
            if (attachFile) {
                val cacheLogDir = File(FileUtils.getStorageLogDir())
                val file = File(FileUtils.getStorageLogDir(), TimeUtil.getFormatDate() + ".txt")
                // Only files with a size above zero are added, so an empty or absent log is
                // skipped.
                if (FileUtils.getFileSize(file) > 0) {
                    attachFiles.add(file)
                }
                val crashFile = File(FileUtils.getStorageLogDir(), "crash_whutsapper_" + TimeUtil.getFormatDate() + ".txt")
                if (FileUtils.getFileSize(crashFile) > 0) {
                    attachFiles.add(crashFile)
                }
                attachFiles.forEach {
                    logSize += FileUtils.getFileSize(it)
                }
                // The timestamp in the name gives each send a fresh zip path; the exists check
                // removes any file already at that path.
                val zipPath = FileUtils.getStorageDir() + "/log-" + System.currentTimeMillis() + ".zip"
                var zipFile = File(zipPath)
                if (zipFile.exists()) {
                    zipFile.delete()
                }
                ZipUtil.ZipFolder(cacheLogDir.path, zipFile.path)
                KLog.d(TAG, "all file zip size " + FileUtils.getFileSize(zipFile))
                if (!zipFile.exists() || FileUtils.getFileSize(zipFile) >= 8194304) {
                    zipFile.run {
                        if (exists()) {
                            delete()
                        }
                    }
                    ZipUtil.zipFileList(attachFiles, zipPath)
                    if (!zipFile.exists() || FileUtils.getFileSize(zipFile) >= 4097152) {
                        if (logSize < 4097152) {
                            mail.attachFiles = attachFiles
                        } else {
                            mail.attachFiles = arrayOf(file).asList()
                        }
                    } else {
                        mail.attachFiles = arrayOf(zipFile).asList()
                    }
                } else {
                    mail.attachFiles = arrayOf(zipFile).asList()
                }
            }
            // Assigned before the handoff to the main thread so that createMailMessage sees this
            // mail while MailSender sends it.
            fbMail = mail
            withContext(Dispatchers.Main) {
                MailSender.getInstance().sendMail(mail, this@FeedbackActivity)
            }
        }
    }


    /**
     * Wrapped in runOnUiThread so the UI work runs on the main thread whichever thread calls this
     * method.
     */
    override fun onSuccess() {
        KLog.e("FeedbackActivityTAG", " onSuccess ")
        runOnUiThread {
            dismissLoadingDialog()
            DialogManager.getInstance().dismissDialog()
            ToastUtil.getInstance().showSuccess(resources.getString(R.string.submit_success), object : RequestCallBack<Boolean?> {
                override fun success(t: Boolean?) {
                    // Only a true result starts the 2000 ms delay before closing, which leaves the
                    // success toast visible first.
                    if (t!!) {
                        Handler().postDelayed({
                            if (isNpsFeedback) {
                                Process.killProcess(Process.myPid())
                                UIUtils.forceRunBackground(this@FeedbackActivity)
                            } else {
                                finish()
                            }
                        }, 2000)
                    }
                }

                override fun onError(message: String?, code: Int) {}
            })
            SparrowAnalytics.getInstance().collectExperience(
                    AppAnalytics.Feedback_Page,
                    AppAnalytics.Feedback_Submit,
                    AppAnalytics.Feedback_Result,
                    AppAnalytics.Feedback_Success
            )
        }
    }

    override fun onError(e: Throwable) {
        KLog.e("FeedbackActivityTAG", "onError: " + Log.getStackTraceString(e))
        // UI cleanup is moved to the main thread, while the failure analytics event below is
        // recorded on the calling thread straight away.
        launch(Dispatchers.Main) {
            dismissLoadingDialog()
            DialogManager.getInstance().dismissDialog()
            NetErrToastUtil.getInstance(UIUtils.getContext()).show()
        }
        SparrowAnalytics.getInstance().collectExperience(
                AppAnalytics.Feedback_Page,
                AppAnalytics.Feedback_Submit,
                AppAnalytics.Feedback_Result,
                AppAnalytics.Feedback_Fail
        )
    }

    /**
     * Builds a multipart/mixed message from fbMail: sender, TO, CC and BCC from its address lists,
     * the subject, a body part and one part per attachment.
     */
    fun createMailMessage(session: Session): MimeMessage {
        val message = MimeMessage(session)
        message.setFrom(InternetAddress(fbMail.fromAddress))
        message.setRecipients(
            Message.RecipientType.TO,
            fbMail.toAddress.map { InternetAddress(it) }.toTypedArray()
        )
        message.setRecipients(
            Message.RecipientType.CC,
            fbMail.ccAddress.map { InternetAddress(it) }.toTypedArray()
        )
        message.setRecipients(
            Message.RecipientType.BCC,
            fbMail.bccAddress.map { InternetAddress(it) }.toTypedArray()
        )
        message.setSubject(fbMail.subject)
        val multipart = MimeMultipart()//创建邮件对象
        //创建文本本容
        val text = MimeBodyPart()
        // Spanned content is converted to HTML first; any other content is set as is, but still
        // labelled text/html in UTF-8.
        if (fbMail.content is Spanned) {
            text.setContent(Html.toHtml(fbMail.content as Spanned), "text/html;charset=UTF-8")
        } else {
            text.setContent(fbMail.content, "text/html;charset=UTF-8")
        }
        multipart.addBodyPart(text)//添加到邮件
        // An exception while adding an attachment is only logged, so the message is still built
        // with the parts added before the failure.
        try {
            fbMail.attachFiles.forEach { attachFile ->
                val attachment =
                    MimeBodyPart()
                val fds = FileDataSource(attachFile)
                attachment.dataHandler =
                    DataHandler(fds) //添加整个文件
                // The file name is MIME-encoded so that names with non-ASCII characters survive in
                // the header.
                attachment.fileName =
                    MimeUtility.encodeText(fds.name) //设置文件名称
                multipart.addBodyPart(attachment)
            }
        } catch (e: Exception) {
            KLog.e("MailUtil", "createMailMessage: " + e.localizedMessage)
        }
        multipart.setSubType("mixed")
        message.setContent(multipart)
        // Updates the message headers to match the content set above before the message is
        // returned.
        message.saveChanges()
        return message
    }

    /**
     * Returns the live list, not a copy, so its contents change when the next sendWithPart clears
     * and refills it.
     */
    fun attachFileList(): ArrayList<File> {
        return attachFiles
    }

    /**
     * Sends through the configured SMTP host with authentication and required STARTTLS, implicit
     * SSL turned off, and 30000 ms connect, read and write timeouts.
     */
    private fun sendLogMail() {
        launch {
            var isSendSuccess = false
            var errorMsg = ""
            val p = Properties()
            p.put("mail.smtp.host", AppKeyAndIdConfig.getInstance().smtphosT_TEAMS)
            p.put("mail.smtp.port", AppKeyAndIdConfig.getInstance().smtpporT_TEAMS)
            p.put("mail.smtp.auth", "true")
            p.put("mail.smtp.ssl.trust", AppKeyAndIdConfig.getInstance().smtphosT_TEAMS)
            p.put("mail.smtp.connectiontimeout", 30000)
            p.put("mail.smtp.timeout", 30000)
            p.put("mail.smtp.writetimeout", 30000)
            p.put("mail.smtp.starttls.enable", "true");
            p.put("mail.smtp.starttls.required", "true");
            p.put("mail.smtp.EnableSSL.enable", "false");
            p.put("mail.smtp.ssl.enable", false);
            try {
                val account = AppKeyAndIdConfig.getInstance().fromaddresS_TEAMS
                val pwd = AppKeyAndIdConfig.getInstance().passworD_TEAMS
                val authenticator = MailUtil.MailAuthenticator(account, pwd)

                //构建邮件的会话实例
                val ses = Session.getInstance(p, null)

                val msg = createMailMessage(ses)
                // Replaces the sender and the TO and CC recipients that createMailMessage took
                // from fbMail; the String form of setRecipients parses a comma-separated address
                // list.
                msg.setFrom(AppKeyAndIdConfig.getInstance().fromaddresS_TEAMS);

                msg.setRecipients(Message.RecipientType.TO, AppKeyAndIdConfig.getInstance().toaddress);
                msg.setRecipients(Message.RecipientType.CC, AppKeyAndIdConfig.getInstance().totestaddresS_TEAMS);
                msg.sentDate = Date()
                // The user name and password passed here are used to authenticate on this send.
                Transport.send(msg, AppKeyAndIdConfig.getInstance().fromaddresS_TEAMS, AppKeyAndIdConfig.getInstance().passworD_TEAMS);
                KLog.d("send finish")
                isSendSuccess = true
            } catch (e: MessagingException) {
                e.printStackTrace()
                errorMsg = e.localizedMessage ?: "error"
                KLog.e("send error:$errorMsg")
            }
            // Reports the result on the main thread through the same onSuccess and onError
            // callbacks that MailSender uses.
            withContext(Dispatchers.Main) {
                if (isSendSuccess) {
                    onSuccess()
                } else {
                    onError(BaseException(-1, errorMsg))
                }
            }
        }
    }

}
