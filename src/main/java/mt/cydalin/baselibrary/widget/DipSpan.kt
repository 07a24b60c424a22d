package mt.cydalin.baselibrary.widget

import android.text.style.AbsoluteSizeSpan

/**
 * Sets the text size of a span to an absolute size in pixels.
 */
class DipSpan(px: Int) : AbsoluteSizeSpan(px)

/** The same span under the name the trial dialog uses. */
typealias TextSizeSpan = DipSpan
