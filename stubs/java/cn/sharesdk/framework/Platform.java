// Stand-in for ShareSDK's Platform and Platform.ShareParams (cn.sharesdk.framework).
package cn.sharesdk.framework;

import android.graphics.Bitmap;

/**
 * A share target by name ("Wechat", "WechatMoments", ...) and the content shared to it.
 */
public class Platform {
    /** Share type: a web page link with title, text and thumbnail. */
    public static final int SHARE_WEBPAGE = 4;
    /** Action code passed to PlatformActionListener for a share. */
    public static final int ACTION_SHARE = 9;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * What one share sends. The chooser sends text only, so the picture and the share type are
     * not kept.
     */
    public static class ShareParams {
        private String title;
        private String text;
        private String url;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setImageData(Bitmap imageData) {
        }

        public void setShareType(int shareType) {
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }
    }
}
