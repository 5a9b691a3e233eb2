/*
 * Holds one page of orders, each reduced to its number and a type code. The type code decides
 * whether offline pay is allowed.
 */
package com.pelmevex.app194772.model.entity;

import java.util.List;

/**
 * Reply of selectOrderList: one page of the user's orders (unpaid or paid).
 */
public class OrderEntity {

    private List<OrderListBean> orderList;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * One order.
     */
    public static class OrderListBean {

        private String order_no;
        /** "0" = membership order (offline pay allowed), otherwise an activity order. */
        private String orderType;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        /**
         * Any value but "0", null included, counts as an activity order. So test
         * "0".equals(getOrderType()) rather than comparing against the other kinds.
         */
        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }
    }
}
