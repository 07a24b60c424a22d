package mt.cydalin.baselibrary.widget

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.TextView
import mt.cydalin.baselibrary.R

/**
 * The loading dialog of one activity (same look as DialogManager.showLoadingDialog): a spinning
 * circle and a text, not cancelable; show() again only changes the text.
 */
class LoadingProgressHelper(private val activity: Activity) {
    private var dialog: CenterDialog? = null

    fun show(text: String) {
        val d = dialog ?: CenterDialog(activity, R.style.WutsapperTranslucent_Bg_Dialog).apply {
            setCancelable(false)
            setContentView(R.layout.wutsapper_toast_feedback_loading)
            setWindowLayout(true, true, Gravity.CENTER)
            findViewById<View>(R.id.iv_ann).visibility = View.GONE
            findViewById<CircleProgressBar>(R.id.circleProgressBar).setIntermediateMode(true)
        }.also { dialog = it }
        d.findViewById<TextView>(R.id.tvToast).text = text
        if (!activity.isFinishing && !d.isShowing) d.show()
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
    }

    fun isShowing(): Boolean = dialog?.isShowing == true
}
