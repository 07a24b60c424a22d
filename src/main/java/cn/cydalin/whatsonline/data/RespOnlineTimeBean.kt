/*
 * Holds optional OnlineTimeBean logs and first_log_ms, which stays -1 unless assigned.
 */
package cn.cydalin.whatsonline.data

class RespOnlineTimeBean {
    var logs: List<OnlineTimeBean>? = null
    var first_log_ms: Long = -1L
}
