/*
 * Holds one demand as a single nested bean of text fields plus a list of picture addresses. The
 * detail page reads these fields according to demandType, so one field can carry different things
 * in different categories.
 */
package com.pelmevex.app194772.model.entity;

import java.util.List;

/**
 * Reply of findDemandInfoById: one published demand with everything its detail page shows.
 * A contact field holding "-1" is hidden by the page.
 */
public class DemandInfoEntity {

    /**
     * Null until set, and every getter of the bean below likewise returns null for a field that
     * was never set.
     */
    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    /**
     * One demand. Which fields mean what depends on demandType (see DemandInfoActivity):
     * e.g. for "8" (buying a house) company is the project, position the building and
     * email the unit number.
     */
    public static class EntityBean {

        /** "0".."9", the service category. */
        private String demandType;
        /**
         * Under demandType "8" this holds the project rather than a company, so label it by
         * category.
         */
        private String company;
        /**
         * Under "8" this holds the building, not a job position.
         */
        private String position;
        /**
         * Test for the "-1" marker with equals before display, since the value is text.
         */
        private String contactName;
        /**
         * Kept as text, so leading zeros and symbols in the number survive.
         */
        private String contactPhone;
        /**
         * Under "8" this holds the unit number, so it cannot be treated as an address for every
         * category.
         */
        private String email;
        /** Sex as text (making-friends demands). */
        private String sexName;
        /** First picture (making-friends demands). */
        private String img;
        /** Buyer (house-buying demands). */
        private String buyUser;
        /**
         * Paired with buyUser; both belong to house-buying demands.
         */
        private String buyPhone;
        /**
         * Free-text body of the demand.
         */
        private String description;
        /** All picture addresses (project-cooperation demands). */
        private List<String> imgList;

        public String getDemandType() {
            return demandType;
        }

        public void setDemandType(String demandType) {
            this.demandType = demandType;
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

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getSexName() {
            return sexName;
        }

        public void setSexName(String sexName) {
            this.sexName = sexName;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getBuyUser() {
            return buyUser;
        }

        public void setBuyUser(String buyUser) {
            this.buyUser = buyUser;
        }

        public String getBuyPhone() {
            return buyPhone;
        }

        public void setBuyPhone(String buyPhone) {
            this.buyPhone = buyPhone;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Null rather than empty until set, so check it before iterating.
         */
        public List<String> getImgList() {
            return imgList;
        }

        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }
    }
}
