/*
 * Holds one page of member demands as a list of beans whose fields are all text. image_type gives
 * which of three kinds a row is, while type carries the kind as display text.
 */
package com.pelmevex.app194772.model.entity;

import java.util.List;

/**
 * Reply of selectDemandInfoList: one page of member demands (work, project, funds).
 */
public class MemberDemandEntity {

    /**
     * Null, not empty, until set.
     */
    private List<DemandInfoListBean> demandInfoList;

    public List<DemandInfoListBean> getDemandInfoList() {
        return demandInfoList;
    }

    public void setDemandInfoList(List<DemandInfoListBean> demandInfoList) {
        this.demandInfoList = demandInfoList;
    }

    /**
     * One member demand.
     */
    public static class DemandInfoListBean {

        /** The kind as text. */
        private String type;
        /** "0" = looking for a project, "1" = looking for work, "2" = looking for funds. */
        private String image_type;
        /**
         * Contact person for the demand.
         */
        private String contact_name;
        /**
         * Phone number as text, so leading zeros and symbols are kept.
         */
        private String contact_phone;
        private String email;
        private String company;
        private String position;
        /**
         * Free-text body of the demand.
         */
        private String description;
        /**
         * Creation time as the text that was sent; it uses an underscore here, unlike createTime
         * in other replies.
         */
        private String create_time;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Holds the kind code "0", "1" or "2" as text, so compare it with equals; any other value
         * matches none of the three.
         */
        public String getImage_type() {
            return image_type;
        }

        public void setImage_type(String image_type) {
            this.image_type = image_type;
        }

        public String getContact_name() {
            return contact_name;
        }

        public void setContact_name(String contact_name) {
            this.contact_name = contact_name;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public void setContact_phone(String contact_phone) {
            this.contact_phone = contact_phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
