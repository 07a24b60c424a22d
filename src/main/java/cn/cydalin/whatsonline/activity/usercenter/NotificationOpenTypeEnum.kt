/*
 * Lists the notification modes, each stored and compared by its Int value.
 */
package cn.cydalin.whatsonline.activity.usercenter

enum class NotificationOpenTypeEnum(val value : Int) {
    OpenAll(1) , OpenOnline(2) , OpenOffline(3) , OpenNone(4)
}
