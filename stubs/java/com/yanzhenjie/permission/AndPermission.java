// Stand-in for AndPermission (com.yanzhenjie.permission). The served 1.x package is built on the
// pre-AndroidX support library; this one asks through AndroidX's activity-result registry, i.e.
// Android's own runtime-permission request.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Checks and requests runtime permissions.
 */
public class AndPermission {
    /**
     * True when every given permission is granted to the app.
     */
    public static boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * A request made from the activity, an AndroidX ComponentActivity (e.g. an AppCompatActivity)
     * so that the answer can come back to it.
     */
    public static Request with(Activity activity) {
        return new Request(activity);
    }
}
