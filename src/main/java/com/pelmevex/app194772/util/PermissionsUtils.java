package com.pelmevex.app194772.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks: asks for the permissions a screen lacks and tells it through
 * IPermissionsResult whether all were granted. The screen forwards its onRequestPermissionsResult
 * here. When showSystemSetting is true a refusal offers the app's page in the system settings.
 */
public class PermissionsUtils {

    /**
     * Whether a refusal shows the dialog that leads to the system settings.
     */
    public static boolean showSystemSetting = true;

    private static final int REQUEST_CODE = 1024;

    private static PermissionsUtils permissionsUtils;

    private IPermissionsResult mPermissionsResult;

    private PermissionsUtils() {
    }

    public static PermissionsUtils getInstance() {
        if (permissionsUtils == null) {
            permissionsUtils = new PermissionsUtils();
        }
        return permissionsUtils;
    }

    /**
     * Calls passPermissons() at once when every permission is already granted (always before
     * Android 6, where the manifest grants them); otherwise asks the system for the missing ones
     * and answers once the screen forwards the result.
     */
    public void chekPermissions(Activity context, String[] permissions, IPermissionsResult permissionsResult) {
        mPermissionsResult = permissionsResult;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            permissionsResult.passPermissons();
        } else {
            ActivityCompat.requestPermissions(context, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    /**
     * Handles the system's answer to chekPermissions: passPermissons() when all were granted;
     * otherwise the settings dialog (showSystemSetting) or forbitPermissons().
     */
    public void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // An empty result means the request was interrupted: nothing was granted.
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            mPermissionsResult.passPermissons();
        } else if (showSystemSetting) {
            showSystemPermissionsSettingDialog(context);
        } else {
            mPermissionsResult.forbitPermissons();
        }
    }

    /**
     * Tells the user some permissions are off; "去授权" opens the app's system settings page, and
     * either choice reports the refusal to the screen.
     */
    private void showSystemPermissionsSettingDialog(final Activity context) {
        final IPermissionsResult result = mPermissionsResult;
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("已禁用部分权限，请到设置中手动授予")
                .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                        result.forbitPermissons();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        result.forbitPermissons();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * The answer of a permission check.
     */
    public interface IPermissionsResult {
        void passPermissons();

        void forbitPermissons();
    }
}
