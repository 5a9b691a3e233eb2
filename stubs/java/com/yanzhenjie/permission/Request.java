// Stand-in for AndPermission's Request (com.yanzhenjie.permission).
package com.yanzhenjie.permission;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One permission request: set the code, the permissions and the listener, then start().
 */
public class Request {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Activity activity;
    private int requestCode;
    private String[] permissions;
    private PermissionListener listener;

    Request(Activity activity) {
        this.activity = activity;
    }

    public Request requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Request permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Request callback(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * When everything is granted already the listener's onSucceed runs at once; otherwise
     * Android's permission dialog is shown and the listener hears the user's answer.
     */
    public void start() {
        if (AndPermission.hasPermission(activity, permissions)) {
            listener.onSucceed(requestCode, new ArrayList<>(Arrays.asList(permissions)));
            return;
        }
        String key = "AndPermission#" + requestCode + "#" + NEXT_KEY.incrementAndGet();
        final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
        // An activity that is not an AndroidX ComponentActivity fails this cast with
        // ClassCastException. The real 1.x library takes any Activity.
        ActivityResultLauncher<String[]> launcher = ((ComponentActivity) activity).getActivityResultRegistry()
                .register(key, new ActivityResultContracts.RequestMultiplePermissions(),
                        new ActivityResultCallback<Map<String, Boolean>>() {
                            @Override
                            public void onActivityResult(Map<String, Boolean> result) {
                                holder[0].unregister();
                                report(result);
                            }
                        });
        holder[0] = launcher;
        launcher.launch(permissions);
    }

    /**
     * Tells the listener how the request turned out.
     */
    private void report(Map<String, Boolean> answer) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (Boolean.TRUE.equals(answer.get(permission))) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            listener.onSucceed(requestCode, granted);
        } else {
            listener.onFailed(requestCode, denied);
        }
    }
}
