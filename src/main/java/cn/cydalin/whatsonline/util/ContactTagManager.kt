package cn.cydalin.whatsonline.util

import cn.cydalin.whatsonline.data.ContactTagBean
import cn.cydalin.whatsonline.data.OnlineContactBean
import cn.cydalin.whatsonline.data.OnlineTagBean
import mt.cydalin.baselibrary.utils.SaveUtils
import mt.cydalin.baselibrary.utils.UIUtils

/**
 * Sort letters of contact names, the status of a tracked number, and the time tags kept per number
 * on this install.
 */
object ContactTagManager {
    private const val KEY_TAGS = "contact_tags"

    /** The upper-cased first character of the name. */
    fun getSortLetter(name: String): String = name.trim().take(1).uppercase()

    fun isLetterStart(letter: String?): Boolean = letter != null && letter.matches(Regex("[A-Z].*"))

    fun getContactStatus(bean: OnlineContactBean): OnlineContactStatusEnum = when {
        bean.isNeedToBuy -> OnlineContactStatusEnum.NeedToBuy
        bean.status == 1 -> OnlineContactStatusEnum.Online
        bean.status == 2 && bean.last_seen > 0 -> OnlineContactStatusEnum.Offline
        bean.status == 2 -> OnlineContactStatusEnum.LoadingOffline
        bean.status == 3 -> OnlineContactStatusEnum.Invalid
        else -> OnlineContactStatusEnum.Loading
    }

    @Suppress("UNCHECKED_CAST")
    private fun readAll(): ArrayList<ContactTagBean> =
        SaveUtils.getInstance(UIUtils.getContext()).readObject(KEY_TAGS) as? ArrayList<ContactTagBean> ?: ArrayList()

    fun getTags(phone: String): List<OnlineTagBean> = readAll().find { it.id == phone }?.tags ?: emptyList()

    /** A tag with the same name is replaced, any other is added. */
    fun addOrUpdateTag(phone: String, tag: OnlineTagBean) {
        val all = readAll()
        val bean = all.find { it.id == phone } ?: ContactTagBean().also { it.id = phone; all.add(it) }
        bean.tags = (bean.tags ?: emptyList()).filter { it.name != tag.name } + tag
        SaveUtils.getInstance(UIUtils.getContext()).writeObject(KEY_TAGS, all)
    }
}
