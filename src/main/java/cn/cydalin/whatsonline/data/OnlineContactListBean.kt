package cn.cydalin.whatsonline.data

/**
 * The tracked numbers of this device and its paid orders that no number uses ("orderId#sku").
 */
class OnlineContactListBean {
    var contacts: List<OnlineContactBean>? = null
    var unused_orders: List<String>? = null
}
