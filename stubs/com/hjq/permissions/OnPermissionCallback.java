// Stand-in for XXPermissions' OnPermissionCallback (com.github.getActivity:XXPermissions, not served here).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Some or (all == true) all of the asked permissions are granted. */
    void onGranted(List<String> permissions, boolean all);

    /** Some permissions are denied; never == true when the user chose not to be asked again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
