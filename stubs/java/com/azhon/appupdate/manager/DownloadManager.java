// Stand-in for the appupdate library's DownloadManager (com.azhon.appupdate.manager). It shows no
// update dialog: download() fetches the APK over HTTP on a background thread at once, reports to
// the configuration's OnDownloadListener on the main thread, shows progress in a notification
// and can open the install page.
package com.azhon.appupdate.manager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a new APK of the app. Set it up with the chained setters, then call download().
 */
public class DownloadManager {
    private static final String TAG = "AppUpdate.DownloadManager";
    private static final String CHANNEL_ID = "appUpdate";
    private static final int NOTIFICATION_ID = 1011;
    private static final int BUFFER_SIZE = 16 * 1024;

    private static DownloadManager instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private String apkName;
    private String apkUrl;
    private int smallIcon;
    private UpdateConfiguration configuration;
    private String downloadPath;
    private String apkVersionName;
    private String apkSize;
    private String authorities;
    private String apkDescription;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The one manager of the app.
     */
    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /**
     * Icon of the progress notification.
     */
    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    /**
     * The stand-in does not compare versions (the app downloads only a newer one), so there is
     * never an "already the newest version" toast.
     */
    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    /**
     * Folder the APK is saved in.
     */
    public DownloadManager setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    /**
     * Version code of the offered APK; not compared, see setShowNewerToast.
     */
    public DownloadManager setApkVersionCode(int apkVersionCode) {
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    /**
     * The size the server announces (text such as "1.2KB"), shown in the notification.
     */
    public DownloadManager setApkSize(String apkSize) {
        this.apkSize = apkSize;
        return this;
    }

    /**
     * Authority of the FileProvider that hands the APK to the installer.
     */
    public DownloadManager setAuthorities(String authorities) {
        this.authorities = authorities;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    /**
     * Starts the download.
     */
    public void download() {
        // No parameter is checked, so a missing configuration or listener ends in a
        // NullPointerException; the appupdate library checks apkUrl and apkName first and logs
        // what is missing.
        final UpdateConfiguration config = configuration;
        LogUtil.enable(config.isEnableLog());
        final File apk = new File(downloadPath, apkName);
        final String url = apkUrl;
        final OnDownloadListener listener = config.getOnDownloadListener();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.start();
            }
        });
        // The fetch runs on a plain thread started per call; the appupdate library downloads in
        // its own DownloadService.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fetch(url, apk, config, listener);
                    finished(apk, config, listener);
                } catch (final Exception e) {
                    LogUtil.e(TAG, "download failed: " + e);
                    failed(e, config, listener);
                }
            }
        }, "appupdate-download").start();
    }

    private void fetch(String url, File apk, UpdateConfiguration config, final OnDownloadListener listener) throws IOException {
        apk.getParentFile().mkdirs();
        long existing = config.isBreakpointDownload() && apk.isFile() ? apk.length() : 0;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        if (existing > 0) {
            connection.setRequestProperty("Range", "bytes=" + existing + "-");
        }
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            boolean append = code == HttpURLConnection.HTTP_PARTIAL && existing > 0;
            final int max = (int) (connection.getContentLengthLong() + (append ? existing : 0));
            int done = append ? (int) existing : 0;
            int lastPercent = -1;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(apk, append)) {
                byte[] buffer = new byte[BUFFER_SIZE];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    int percent = (int) (done * 100L / max);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        progress(max, done, config, listener);
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    private void progress(final int max, final int progress, final UpdateConfiguration config, final OnDownloadListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.downloading(max, progress);
                if (config.isShowNotification()) {
                    NotificationCompat.Builder builder = notification()
                            .setContentText("正在下载新版本（" + apkSize + "）")
                            .setOngoing(true)
                            .setProgress(max, progress, false);
                    showNotification(builder);
                }
            }
        });
    }

    private void finished(final File apk, final UpdateConfiguration config, final OnDownloadListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (config.isShowNotification()) {
                    showNotification(notification().setContentText("下载完成").setAutoCancel(true)
                            .setOngoing(config.isForcedUpgrade()));
                }
                listener.done(apk);
                if (config.isJumpInstallPage()) {
                    install(apk);
                }
            }
        });
    }

    private void failed(final Exception e, final UpdateConfiguration config, final OnDownloadListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (config.isShowNotification()) {
                    showNotification(notification().setContentText("下载失败").setAutoCancel(true));
                }
                listener.error(e);
            }
        });
    }

    /**
     * Opens the system's install page for the APK through the app's FileProvider.
     */
    private void install(File apk) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, authorities, apk);
        } else {
            uri = Uri.fromFile(apk);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    private NotificationCompat.Builder notification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "应用更新", NotificationManager.IMPORTANCE_LOW));
            }
        }
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle("应用更新 " + apkVersionName)
                .setOnlyAlertOnce(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(apkDescription));
    }

    private void showNotification(NotificationCompat.Builder builder) {
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
    }
}
