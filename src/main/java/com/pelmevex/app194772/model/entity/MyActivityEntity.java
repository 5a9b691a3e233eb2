/*
 * Holds one page of the user's activity sign-ups as a list of beans. Every value, money and state
 * included, arrives as text. Nothing here parses, checks or formats a value, so screens show the
 * strings as they came.
 */
package com.pelmevex.app194772.model.entity;

import java.util.List;

/**
 * Reply of selectActivityAuditList: one page of the user's activity sign-ups.
 */
public class MyActivityEntity {

    /**
     * Null until set. The setter keeps the given list itself rather than a copy, so later changes
     * to that list show through the getter.
     */
    private List<ActivityAuditLisBean> activityAuditLis;

    public List<ActivityAuditLisBean> getActivityAuditLis() {
        return activityAuditLis;
    }

    public void setActivityAuditLis(List<ActivityAuditLisBean> activityAuditLis) {
        this.activityAuditLis = activityAuditLis;
    }

    /**
     * One sign-up.
     */
    public static class ActivityAuditLisBean {

        private String title;
        /**
         * The creation time stays as text and is never turned into a date here.
         */
        private String create_time;
        /** The sign-up's state as text. */
        private String status;
        /** Its payment kind as text. */
        private String type;
        /** The sign-up fee as text. */
        private String cost;
        /** "0" or "1" shows the state in the theme colour. */
        private String flag;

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

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        /**
         * Compare with "1".equals(getFlag()) or "0".equals(getFlag()), so a flag that was never
         * set gives false instead of throwing.
         */
        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }
    }
}
