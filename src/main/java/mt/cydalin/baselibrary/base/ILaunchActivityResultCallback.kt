package mt.cydalin.baselibrary.base

import android.content.Intent

/**
 * Receives the result of an activity started through BaseActivity.startActivitylaunch.
 */
interface ILaunchActivityResultCallback {
    fun onResult(resultCode: Int, intent: Intent?)
}
