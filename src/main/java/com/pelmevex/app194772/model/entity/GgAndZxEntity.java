/*
 * Holds one page of activities as a list of beans. The same bean serves both the sign-up list and
 * the review list, which differ only in the page address built from the id.
 */
package com.pelmevex.app194772.model.entity;

import java.util.List;

/**
 * Reply of selectJchgList: one page of activities (sign-up or review).
 */
public class GgAndZxEntity {

    /**
     * Null, not empty, until set.
     */
    private List<ActivityListBean> activityList;

    public List<ActivityListBean> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ActivityListBean> activityList) {
        this.activityList = activityList;
    }

    /**
     * One activity; its page is HDBM_URL or JCHG_URL with ?id=&lt;id&gt;.
     */
    public static class ActivityListBean {

        private String id;
        private String title;
        /**
         * Creation time as the text that was sent; nothing here parses it.
         */
        private String create_time;
        /**
         * Picture address, kept as text.
         */
        private String img_path;
        /** "0" = sign-up open; anything else = ended. */
        private String status;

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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getImg_path() {
            return img_path;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }

        /**
         * A text code: test it with "0".equals(status), so a null status also counts as ended
         * under the rule above.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
