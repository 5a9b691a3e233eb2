/*
 * Holds the home screen reply as one data bean with two lists: banners, whose type decides what a
 * tap opens, and articles, whose id builds the article page. All fields are plain text or lists
 * with getters and setters.
 */
package com.pelmevex.app194772.model.entity;

import java.util.List;

/**
 * Reply of getHomeTopData: the home screen's banners and latest articles under "data".
 * InformationListBean is also the row of the notice/news lists (getInformationList).
 */
public class HomeAllDataEntity {

    /**
     * Null until set, and the lists inside are likewise null, not empty, until set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The home screen's content.
     */
    public static class DataBean {

        private List<BannerListBean> bannerList;
        /**
         * Uses InformationListBean, which the notice and news lists share, so a change to that
         * bean affects those screens too.
         */
        private List<InformationListBean> informationList;

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<BannerListBean> bannerList) {
            this.bannerList = bannerList;
        }

        public List<InformationListBean> getInformationList() {
            return informationList;
        }

        public void setInformationList(List<InformationListBean> informationList) {
            this.informationList = informationList;
        }

        /**
         * One banner. type "0" and "5" open banner_url as a page; "1"/"2" open an
         * article, "3" an activity sign-up and "4" an activity review, whose id
         * banner_url then holds.
         */
        public static class BannerListBean {

            /**
             * Picture address of the banner.
             */
            private String img_path;
            /**
             * Compare it with equals, since it is text; the type decides whether banner_url is a
             * page address or an id, so read type first.
             */
            private String type;
            /**
             * Either a page address or an item id, depending on type, so check type before opening
             * it.
             */
            private String banner_url;
            private String title;

            public String getImg_path() {
                return img_path;
            }

            public void setImg_path(String img_path) {
                this.img_path = img_path;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getBanner_url() {
                return banner_url;
            }

            public void setBanner_url(String banner_url) {
                this.banner_url = banner_url;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * One article (notice or news); its page is XWGG_URL?id=&lt;id&gt;.
         */
        public static class InformationListBean {

            private String id;
            private String title;
            /**
             * Spelled createTime here but create_time in other list replies; the value is the text
             * that was sent, unparsed.
             */
            private String createTime;
            /**
             * Picture address, kept as text.
             */
            private String img_path;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getImg_path() {
                return img_path;
            }

            public void setImg_path(String img_path) {
                this.img_path = img_path;
            }
        }
    }
}
