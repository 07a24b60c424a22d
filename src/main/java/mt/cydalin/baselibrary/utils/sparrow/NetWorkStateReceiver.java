/*
 * Reports the device's base information to SparrowSdk every time a broadcast reaches this
 * receiver, whatever its action. It uses ConfigStore's app id along with the version, time zone,
 * ip, language, brand and build details.
 */
package mt.cydalin.baselibrary.utils.sparrow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import sparrow.SparrowSdk;

import mt.cydalin.baselibrary.config.ConfigStore;
import mt.cydalin.baselibrary.utils.NetUtils;
import mt.cydalin.baselibrary.utils.ToolUtil;
import mt.cydalin.baselibrary.utils.UIUtils;

/**
 * Description: 收到广播时上报sparrow基础信息
 */
public class NetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Unlike collectBaseInfo, this skips the isBasicAuth check, passes 0x0 where that method
        // passes 0x40, and ignores the return code. A non-numeric app id makes Long.parseLong
        // throw here.
        SparrowSdk.reportBaseInfo(ConfigStore.getInstance().getSecret(), Long.parseLong(ConfigStore.getInstance().getAppId()),
                ToolUtil.getVersionName(), ToolUtil.getCurrentTimeZone(), NetUtils.getIpAddress(UIUtils.getContext()), ToolUtil.getDeviceDefaultLanguage(),
                ToolUtil.getPhoneBrand(), ToolUtil.getBuildVersion(), 0x0,
                ToolUtil.getDeviceDefaultLanguage(), 0L, "", "");
    }
}
