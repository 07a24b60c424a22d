package cn.cydalin.whatsonline.data

/**
 * Asks the home list to load the tracked numbers again.
 */
class PhoneOnlineStatusChangeEvent
