// Stand-in for AndPermission's PermissionListener (com.yanzhenjie.permission).
package com.yanzhenjie.permission;

import java.util.List;

/**
 * Outcome of a permission request.
 */
public interface PermissionListener {
    /**
     * Every requested permission is granted.
     */
    void onSucceed(int requestCode, List<String> grantPermissions);

    /**
     * At least one requested permission was refused; the refused ones are listed.
     */
    void onFailed(int requestCode, List<String> deniedPermissions);
}
