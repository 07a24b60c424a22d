/*
 * Callback for a permission request, with one method for granted and one for refused.
 */
package mt.cydalin.baselibrary.utils;

public interface PermissionListener {
    void permissionSuccess();

    void permissionFail();
}
