/*
 * Wraps a single fee standard, not a list, chosen by member type and company category.
 */
package com.pelmevex.app194772.model.entity;

/**
 * Reply of selectOrderFee: the fee standard for a member type and company category.
 */
public class OrderPriceEntity {

    /**
     * Null until set, so callers check it before reading the id or fee.
     */
    private OrderFeeBean orderFee;

    public OrderFeeBean getOrderFee() {
        return orderFee;
    }

    public void setOrderFee(OrderFeeBean orderFee) {
        this.orderFee = orderFee;
    }

    /**
     * One fee standard.
     */
    public static class OrderFeeBean {

        /** Sent as feeId with the order. */
        private String id;
        /** Yuan per year. */
        private String fee;
        private String service_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returned as text, e.g. "1500", so parse it before computing any total.
         */
        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }
    }
}
