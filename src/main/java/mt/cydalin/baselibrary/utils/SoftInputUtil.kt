package mt.cydalin.baselibrary.utils

import android.content.Context
import android.view.inputmethod.InputMethodManager

object SoftInputUtil {
    /** True while the input method is taking text, i.e. the soft keyboard serves a field. */
    val flag: Boolean
        get() = (UIUtils.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).isAcceptingText
}
