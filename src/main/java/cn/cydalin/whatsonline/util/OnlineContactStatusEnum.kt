package cn.cydalin.whatsonline.util

/**
 * What a tracked number's row shows: buy button, online, invalid number, offline with last seen,
 * no record yet, offline with no last-seen time.
 */
enum class OnlineContactStatusEnum {
    NeedToBuy, Online, Invalid, Offline, Loading, LoadingOffline
}
