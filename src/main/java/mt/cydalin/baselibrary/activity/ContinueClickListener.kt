/*
 * Sends each dialog button press, with the button index, to Sensors Data analytics; it has no
 * state and takes no other action on the dialog.
 */
package mt.cydalin.baselibrary.activity

import android.content.DialogInterface

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal object ContinueClickListener : DialogInterface.OnClickListener{
    @SensorsDataInstrumented
    override fun onClick(dialog: DialogInterface?, which: Int) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }

}
