/*
 * Immutable event carrying a needRefresh flag, compared by value as data class.
 */
package cn.cydalin.whatsonline.data.event

data class TagHadBeenEditEvent(
        val needRefresh: Boolean
)
