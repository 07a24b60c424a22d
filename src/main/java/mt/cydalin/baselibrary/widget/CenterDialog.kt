package mt.cydalin.baselibrary.widget

import android.app.Activity
import android.app.Dialog
import android.view.WindowManager
import mt.cydalin.baselibrary.R

/**
 * A dialog whose window size and gravity are set after its content: see setWindowLayout.
 */
class CenterDialog @JvmOverloads constructor(activity: Activity, themeResId: Int = R.style.WutsapperActionSheetDialogStyle) :
    Dialog(activity, themeResId) {

    /**
     * Each flag true wraps the window to its content in that direction; false fills the screen.
     */
    fun setWindowLayout(wrapWidth: Boolean, wrapHeight: Boolean, gravity: Int) {
        window?.run {
            setGravity(gravity)
            setLayout(
                if (wrapWidth) WindowManager.LayoutParams.WRAP_CONTENT else WindowManager.LayoutParams.MATCH_PARENT,
                if (wrapHeight) WindowManager.LayoutParams.WRAP_CONTENT else WindowManager.LayoutParams.MATCH_PARENT
            )
        }
    }
}
