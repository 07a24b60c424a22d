/*
 * Checks connectivity through the system ConnectivityManager, can show the shared network-error
 * toast when offline, and finds the device's IPv4 address by walking its network interfaces.
 */
package mt.cydalin.baselibrary.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class NetUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both read as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True when offline; the network error toast is shown then. */
    public static boolean isNetworkErrThenShowMsg(Context context) {
        if (isNetworkAvailable(context)) {
            return false;
        }
        NetErrToastUtil.getInstance(context).show();
        return true;
    }

    /** The first non-loopback IPv4 address of this device, or "" when there is none. */
    public static String getIpAddress(Context context) {
        try {
            // Interfaces and their addresses are taken in the order the system lists them and the
            // first match wins; IPv6 and loopback addresses are passed over.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while enumerating gives the same empty result as finding no address.
            e.printStackTrace();
        }
        return "";
    }
}
