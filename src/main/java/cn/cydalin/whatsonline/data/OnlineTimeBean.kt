package cn.cydalin.whatsonline.data

/**
 * One online session in ms; offline 0 = still online.
 */
class OnlineTimeBean {
    var online: Long = 0
    var offline: Long = 0
}
