/*
 * Holds one page of the user's membership applications. Each bean carries audit_status as a code
 * and statusText as words, with the level, fee standard, fee and time alongside, all as text.
 */
package com.pelmevex.app194772.model.entity;

import java.util.List;

/**
 * Reply of memberJoin: one page of the user's membership applications.
 */
public class MyJoinInEntity {

    /**
     * Null until set. The setter keeps the given list itself, not a copy.
     */
    private List<MemberJoinListBean> memberJoinList;

    public List<MemberJoinListBean> getMemberJoinList() {
        return memberJoinList;
    }

    public void setMemberJoinList(List<MemberJoinListBean> memberJoinList) {
        this.memberJoinList = memberJoinList;
    }

    /**
     * One application.
     */
    public static class MemberJoinListBean {

        private String levelName;
        /** The fee standard applied for. */
        private String service_name;
        private String apply_time;
        /**
         * Sits beside audit_status, and nothing here keeps the two in step. A bean with "1" and a
         * different text keeps both exactly as given.
         */
        private String statusText;
        /**
         * The fee is text, e.g. "3000", and must be parsed before any arithmetic.
         */
        private String fee;
        /** "0" = under review, "1" = passed, "2" = refused. */
        private String audit_status;

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public String getApply_time() {
            return apply_time;
        }

        public void setApply_time(String apply_time) {
            this.apply_time = apply_time;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getAudit_status() {
            return audit_status;
        }

        public void setAudit_status(String audit_status) {
            this.audit_status = audit_status;
        }
    }
}
