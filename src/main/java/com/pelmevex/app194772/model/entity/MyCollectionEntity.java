/*
 * Describes one collected page through the nested bean, which holds all the fields. collect_id
 * alone does not say what kind of page it names, so it must be read together with collect_type.
 */
package com.pelmevex.app194772.model.entity;

/**
 * Reply of selectCollectList: one page of the pages the user collected, under "collectList",
 * which the screen reads straight into CollectListBean.
 */
public class MyCollectionEntity {

    /**
     * One collected page.
     */
    public static class CollectListBean {

        /** The page's id. */
        private String collect_id;
        /** "0" = article, "1" = activity sign-up, "2" = activity review. */
        private String collect_type;
        private String title;
        /**
         * The time is kept as text, and nothing here sorts entries by it.
         */
        private String createTime;

        public String getCollect_id() {
            return collect_id;
        }

        public void setCollect_id(String collect_id) {
            this.collect_id = collect_id;
        }

        /**
         * Returns the code as text, e.g. "2" for an activity review. Compare it with
         * "2".equals(...), because == on strings tests identity, not content.
         */
        public String getCollect_type() {
            return collect_type;
        }

        public void setCollect_type(String collect_type) {
            this.collect_type = collect_type;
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
    }
}
