/*
 * The outer class has no fields and only hosts the row bean, which the screens fill straight from
 * the reply's list.
 */
package com.pelmevex.app194772.model.entity;

/**
 * Reply of findDemandInfoPage: one page of published demands of a service category. The screens
 * read its "demandInfoList" straight into DemandInfoListBean.
 */
public class MemberServiceListEntity {

    /**
     * One demand in a list; DemandInfoActivity shows it in full by id.
     */
    public static class DemandInfoListBean {

        /**
         * Kept as text, not as a number.
         */
        private String id;
        /** "0".."9", the service category. */
        private String demandType;
        /**
         * Spelled createTime here; the value is the text that was sent.
         */
        private String createTime;
        private String description;
        /** First picture (making-friends demands). */
        private String img;
        /**
         * Sex as display text.
         */
        private String sexName;
        private String position;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * A text code from "0" to "9", so compare it with equals and not as a number.
         */
        public String getDemandType() {
            return demandType;
        }

        public void setDemandType(String demandType) {
            this.demandType = demandType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getSexName() {
            return sexName;
        }

        public void setSexName(String sexName) {
            this.sexName = sexName;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }
    }
}
