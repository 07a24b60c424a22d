package cn.cydalin.whatsonline.util

import android.text.format.DateUtils
import cn.cydalin.whatsonline.R
import cn.cydalin.whatsonline.contact.model.TypeItem
import com.cydalin.wutsapper.billing.SkuResolver
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import mt.cydalin.baselibrary.utils.SaveUtils
import mt.cydalin.baselibrary.utils.UIUtils

/**
 * Display helpers for tracked numbers and the product ids of the next paid slot.
 */
object OnlineStatusUtil {

    fun setNotifyEnabled(enabled: Boolean) {
        SaveUtils.getInstance(UIUtils.getContext()).putBoolean("notify_enabled", enabled)
    }

    /** The first non-empty number of a phone contact, "" when it has none. */
    fun getDisplayPhoneNumber(numbers: ArrayList<TypeItem>?): String =
        numbers?.firstOrNull { !it.value.isNullOrEmpty() }?.value ?: ""

    /** "Last seen" with the time, and the date when it was not today. */
    fun formatLastSeen(lastSeen: Long): String {
        val pattern = if (DateUtils.isToday(lastSeen)) "HH:mm" else "yyyy-MM-dd HH:mm"
        return UIUtils.getContext().getString(R.string.home_last_seen, SimpleDateFormat(pattern, Locale.getDefault()).format(Date(lastSeen)))
    }

    /** The next weekly slot SKU not bought yet ("" = none left). */
    fun getSecondaryProductId(): String = SkuResolver.getUnusedWeeklySku()

    /** The next more-person monthly SKU not bought yet ("" = none left). */
    fun getPrimaryProductId(): String = SkuResolver.getUnusedMonthlySku()

    fun getSkuPrice(skuId: String): String = SkuResolver.mapWeeklyToMonthly(skuId)
}
