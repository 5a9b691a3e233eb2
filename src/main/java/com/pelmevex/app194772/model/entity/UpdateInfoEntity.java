/*
 * Carries the newest version's details as plain strings. Nothing here is parsed, so callers turn
 * versionNum into a number and test forcedUpdating against "1" themselves.
 */
package com.pelmevex.app194772.model.entity;

/**
 * The "data" of getUpgradeVersionInfo: the newest app version and where to get it.
 */
public class UpdateInfoEntity {

    /** Version code, a whole number as text. */
    private String versionNum;
    private String versionName;
    /** The APK's address. */
    private String download;
    /** The APK's size as shown. */
    private String size;
    private String upgradeDesc;
    /** "1" = the update is forced, "0" = optional. */
    private String forcedUpdating;

    /**
     * Parse before comparing. As strings, "9" sorts after "23", but as numbers 23 is the newer
     * version. Integer.parseInt throws on null or non-digit text.
     */
    public String getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getUpgradeDesc() {
        return upgradeDesc;
    }

    public void setUpgradeDesc(String upgradeDesc) {
        this.upgradeDesc = upgradeDesc;
    }

    /**
     * Only "1" forces the update. Use "1".equals(...) so that null counts as optional.
     */
    public String getForcedUpdating() {
        return forcedUpdating;
    }

    public void setForcedUpdating(String forcedUpdating) {
        this.forcedUpdating = forcedUpdating;
    }
}
