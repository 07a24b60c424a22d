package mt.cydalin.baselibrary.bean

/**
 *
 * @param noIncludeClassName 排除不关闭的 activity class name
 */
class ExitAppEvent(val noIncludeClassName: String? = null)
