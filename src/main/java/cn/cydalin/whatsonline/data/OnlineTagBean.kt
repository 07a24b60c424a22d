package cn.cydalin.whatsonline.data

import java.io.Serializable

/**
 * A named time window of a tracked number: start and end "HH:mm", week days as Calendar.DAY_OF_WEEK
 * numbers joined by ","; the online time and count inside it are worked out for display only.
 */
class OnlineTagBean : Serializable {
    var name: String = ""
    var tagStartTime: String = ""
    var tagEndTime: String = ""
    var tagWeekDay: String = ""

    @Transient
    var tagOnlineTime: CharSequence? = null

    @Transient
    var tagOnlineCount: CharSequence? = null
}
