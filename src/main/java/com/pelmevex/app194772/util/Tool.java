package com.pelmevex.app194772.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.base.BaseApplication;
import com.pelmevex.app194772.model.entity.UserTokenInfoEntity;

import java.io.File;
import java.util.regex.Pattern;

/**
 * App-wide helpers: the logged-in user kept in SharedPreferences, phone and e-mail checks, the
 * app's version, the soft keyboard, files and bitmaps, phone masking and leaving the app.
 */
public class Tool {

    private static final String USER_PREFS = "user_token_info";
    private static final String USER_KEY = "user";

    /**
     * Mainland mobile number: 11 digits starting with 1.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    private static final Pattern EMAIL =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * Longest side of a thumbnail made by createBitmapThumbnail, small enough for a share card.
     */
    private static final int THUMBNAIL_SIZE = 120;

    /**
     * Stores the logged-in user (token and phone) as JSON, replacing any stored one.
     */
    public static void saveUser(Context context, UserTokenInfoEntity user) {
        JSONObject json = new JSONObject();
        json.put("token", user.getToken());
        json.put("phone", user.getPhone());
        prefs(context).edit().putString(USER_KEY, json.toJSONString()).commit();
    }

    /**
     * The stored user, or null when nobody is logged in.
     */
    public static UserTokenInfoEntity getUser(Context context) {
        String stored = prefs(context).getString(USER_KEY, null);
        if (stored == null) {
            return null;
        }
        JSONObject json = JSON.parseObject(stored);
        return new UserTokenInfoEntity(json.getString("token"), json.getString("phone"));
    }

    /**
     * Forgets the stored user (logout).
     */
    public static void deleteUser(Context context) {
        prefs(context).edit().remove(USER_KEY).commit();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
    }

    /**
     * True for a mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isPhoneNum(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    /**
     * True for an address of the form name@domain.tld.
     */
    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /**
     * The app's versionCode.
     */
    public static int getLocalVersion(Context context) {
        PackageInfo info = packageInfo(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return (int) info.getLongVersionCode();
        }
        return info.versionCode;
    }

    /**
     * The app's versionName (e.g. "1.0").
     */
    public static String getLocalVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Hides the soft keyboard of the activity's focused view (or its window).
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard2(activity, view);
    }

    /**
     * Hides the soft keyboard shown for the window that holds the given view.
     */
    public static void hideKeyboard2(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * True when a file exists at the path.
     */
    public static boolean isFileExist(String path) {
        return new File(path).exists();
    }

    /**
     * A copy of the bitmap scaled down, keeping its proportions, so its longer side is at most
     * 120 px (a share thumbnail). Recycles the source when needRecycle is true.
     */
    public static Bitmap createBitmapThumbnail(Bitmap bitmap, boolean needRecycle) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = Math.min(1f, (float) THUMBNAIL_SIZE / Math.max(width, height));
        int newWidth = Math.max(1, Math.round(width * scale));
        int newHeight = Math.max(1, Math.round(height * scale));
        Bitmap thumbnail = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        if (needRecycle && thumbnail != bitmap) {
            bitmap.recycle();
        }
        return thumbnail;
    }

    /**
     * Masks part of a phone number: the characters from start (inclusive) to end (exclusive) are
     * replaced by the mask, e.g. FormatPhone("13812345678", "****", 3, 7) gives "138****5678".
     */
    public static String FormatPhone(String phone, String mask, int start, int end) {
        return phone.substring(0, start) + mask + phone.substring(end);
    }

    /**
     * Leaves the app by finishing every open screen.
     */
    public static void exitApp() {
        BaseApplication.finishAllActivity();
    }
}
