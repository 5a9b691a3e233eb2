// Stand-in for the appupdate library's OnDownloadListener (com.azhon.appupdate.listener).
package com.azhon.appupdate.listener;

import java.io.File;

/**
 * Progress of an APK download, reported on the main thread.
 */
public interface OnDownloadListener {
    void start();

    /**
     * @param max      the file's size in bytes
     * @param progress bytes on disk so far
     */
    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
