/*
 * Holds the sign-up order from the reply in one nested bean of text fields; every field stays null
 * until its setter runs.
 */
package com.pelmevex.app194772.model.entity;

/**
 * Reply of createActivityOrder: the order made for an activity sign-up.
 */
public class ActivityOrderEntity {

    private ActivityOrderBean activityOrder;

    public ActivityOrderBean getActivityOrder() {
        return activityOrder;
    }

    public void setActivityOrder(ActivityOrderBean activityOrder) {
        this.activityOrder = activityOrder;
    }

    /**
     * The sign-up order: its number and what the screen does next.
     */
    public static class ActivityOrderBean {

        /**
         * The number that identifies the created order, kept as text.
         */
        private String orderNo;
        /** "0" = to be paid, "1" = see my orders, "2" = signed up (free). */
        private String orderStatus;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        /**
         * The code is text, so test it with equals, as in "0".equals(getOrderStatus()), and not as
         * a number.
         */
        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }
    }
}
