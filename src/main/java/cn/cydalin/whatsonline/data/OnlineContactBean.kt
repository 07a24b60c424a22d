package cn.cydalin.whatsonline.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A tracked number as the server lists it. status: 0 no record yet, 1 online, 2 offline, 3 invalid;
 * last_seen in ms; need_to_buy when the paid slot of its order has run out.
 */
class OnlineContactBean : Serializable {
    var id: String = ""
    var alias_number: String = ""
    var name: String? = null
    var avatar: String? = null
    var last_seen: Long = 0
    var status: Int = 0
    var notify: Boolean = true
    var order_id: String? = null
    var sku: String? = null

    @SerializedName("need_to_buy")
    var isNeedToBuy: Boolean = false

    fun isNotificationOpen(): Boolean = notify
}
