/*
 * Sends analytics events through the FirebaseAnalytics instance of the application context held by
 * UIUtils, so UIUtils.init must have run first.
 */
package mt.cydalin.baselibrary.utils.firebase

import com.google.firebase.analytics.FirebaseAnalytics
import mt.cydalin.baselibrary.utils.UIUtils

object FirebaseAnalyticsUtil {
    /** Logs an event with no parameters. */
    @JvmStatic
    fun sendEventOnly(eventName: String) {
        FirebaseAnalytics.getInstance(UIUtils.getContext()).logEvent(eventName, null)
    }
}
