package cn.cydalin.whatsonline.data

/**
 * Tells the host screen whether to show its add-contact menu.
 */
class OnlineAddContactMenuEvent(val isShowMenu: Boolean)
