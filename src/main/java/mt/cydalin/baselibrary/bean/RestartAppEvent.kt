/*
 * Restart or close request naming one activity to keep open, taken from AppKeyAndIdConfig unless
 * the two-argument constructor overrides it.
 */
package mt.cydalin.baselibrary.bean

import mt.cydalin.baselibrary.config.AppKeyAndIdConfig

class RestartAppEvent(isCloseApp: Boolean) {

    val isCloseApp = isCloseApp

    /**
     * 不需要关闭的 activity name
     */
    var noCloseActName: String? = AppKeyAndIdConfig.getInstance().getNoCloseActName()

    /**
     * @param actName 表示不需要关闭的 Activity
     */
    constructor(closeApp: Boolean, actName: String) : this(closeApp) {
        this.noCloseActName = actName
    }
}
