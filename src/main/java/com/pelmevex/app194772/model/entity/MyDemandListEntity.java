/*
 * Carries one page of the demands the user published. Each bean pairs a category code with its
 * label, and pairs a status code with a remark that is shown only for certain statuses. All values
 * are strings, so codes are compared as text, and a field the reply leaves out stays null.
 */
package com.pelmevex.app194772.model.entity;

import java.util.List;

/**
 * Reply of selectDemandInfoList2: one page of the demands the user published.
 */
public class MyDemandListEntity {

    /**
     * Null until set. The setter stores the caller's list itself, without copying it.
     */
    private List<DemandInfoListBean> demandInfoList;

    public List<DemandInfoListBean> getDemandInfoList() {
        return demandInfoList;
    }

    public void setDemandInfoList(List<DemandInfoListBean> demandInfoList) {
        this.demandInfoList = demandInfoList;
    }

    /**
     * One of the user's demands.
     */
    public static class DemandInfoListBean {

        private String id;
        /** "0".."9", the service category. */
        private String demand_type;
        /** The category as text. */
        private String demand_name;
        private String description;
        private String create_time;
        /** First picture (making-friends demands). */
        private String img;
        /** Sex as text. */
        private String sex;
        private String position;
        /** "1" or "3" shows remark as the reason it was not passed. */
        private String status;
        /**
         * Read as the not-passed reason only when status is "1" or "3". For example, status "3"
         * with a remark shows that remark, while other statuses do not show it this way.
         */
        private String remark;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The code runs "0".."9" as text, so compare it with equals. Any numeric use needs parsing
         * first.
         */
        public String getDemand_type() {
            return demand_type;
        }

        public void setDemand_type(String demand_type) {
            this.demand_type = demand_type;
        }

        public String getDemand_name() {
            return demand_name;
        }

        public void setDemand_name(String demand_name) {
            this.demand_name = demand_name;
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

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Null when never set, so check it before showing it.
         */
        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
