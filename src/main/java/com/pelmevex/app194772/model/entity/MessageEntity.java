/*
 * Holds one page of messages as a list of beans. Each row carries an id for marking it read or
 * deleting it, and an optional link given by type and base_url_android together.
 */
package com.pelmevex.app194772.model.entity;

import java.util.List;

/**
 * Reply of selectPushList: one page of the user's messages.
 */
public class MessageEntity {

    /**
     * Null, not empty, until set.
     */
    private List<SelectPushListBean> selectPushList;

    public List<SelectPushListBean> getSelectPushList() {
        return selectPushList;
    }

    public void setSelectPushList(List<SelectPushListBean> selectPushList) {
        this.selectPushList = selectPushList;
    }

    /**
     * One message.
     */
    public static class SelectPushListBean {

        /** The id updatePushStatus and delPush take. */
        private String updateId;
        private String title;
        /**
         * Creation time as the text that was sent.
         */
        private String create_time;
        /** "0" = unread. */
        private String status;
        /** The linked page's kind (urlType of WebViewActivity), "" for none. */
        private String type;
        /** The linked page, "" for none. */
        private String base_url_android;

        public String getUpdateId() {
            return updateId;
        }

        public void setUpdateId(String updateId) {
            this.updateId = updateId;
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

        /**
         * A text code, so compare it with equals, as in "0".equals(status).
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getBase_url_android() {
            return base_url_android;
        }

        public void setBase_url_android(String base_url_android) {
            this.base_url_android = base_url_android;
        }
    }
}
