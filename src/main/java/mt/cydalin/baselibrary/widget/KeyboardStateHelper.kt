package mt.cydalin.baselibrary.widget

import android.graphics.Rect
import android.view.View

/**
 * Tells when the soft keyboard opens or closes over a view: the keyboard counts as open while the
 * visible part of the view's window is shorter than the view's root by more than a quarter.
 */
object KeyboardStateHelper {
    interface OnKeyboardChangeListener {
        fun keyBoardShow()
        fun keyBoardHide()
    }

    @JvmStatic
    fun setListener(view: View?, listener: OnKeyboardChangeListener) {
        view ?: return
        var shown = false
        val visible = Rect()
        view.viewTreeObserver.addOnGlobalLayoutListener {
            view.getWindowVisibleDisplayFrame(visible)
            val rootHeight = view.rootView.height
            val open = rootHeight - visible.height() > rootHeight / 4
            if (open != shown) {
                shown = open
                if (open) listener.keyBoardShow() else listener.keyBoardHide()
            }
        }
    }
}
