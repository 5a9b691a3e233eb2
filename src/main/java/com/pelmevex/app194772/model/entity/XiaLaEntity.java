/*
 * Holds the option lists for the membership forms: organisations with their committees, member
 * types and company categories. TypeBean and CategoryBean have the same two fields but are
 * separate classes, so one cannot be passed where the other is expected.
 */
package com.pelmevex.app194772.model.entity;

import java.util.List;

/**
 * Reply of selectType: the drop-down values of the membership forms.
 */
public class XiaLaEntity {

    /**
     * A two-level list. Committees sit inside their organisation's areaList, and each committee
     * also repeats its organisation's id.
     */
    private List<OrganizationListBean> organizationList;
    /** Member types. */
    private List<TypeBean> type;
    /** Company categories. */
    private List<CategoryBean> category;

    public List<OrganizationListBean> getOrganizationList() {
        return organizationList;
    }

    public void setOrganizationList(List<OrganizationListBean> organizationList) {
        this.organizationList = organizationList;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it affect this object.
     */
    public List<TypeBean> getType() {
        return type;
    }

    public void setType(List<TypeBean> type) {
        this.type = type;
    }

    public List<CategoryBean> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryBean> category) {
        this.category = category;
    }

    /**
     * One organisation with its committees.
     */
    public static class OrganizationListBean {

        private String organization_name;
        /**
         * Null unless set, so check it before iterating over the committees.
         */
        private List<AreaListBean> areaList;

        public String getOrganization_name() {
            return organization_name;
        }

        public void setOrganization_name(String organization_name) {
            this.organization_name = organization_name;
        }

        public List<AreaListBean> getAreaList() {
            return areaList;
        }

        public void setAreaList(List<AreaListBean> areaList) {
            this.areaList = areaList;
        }

        /**
         * One committee of an organisation.
         */
        public static class AreaListBean {

            private String id;
            /**
             * Repeats the parent organisation's id, so a committee taken on its own still names
             * its organisation. The OrganizationListBean holding it has no id field of its own,
             * only organization_name.
             */
            private String organization_id;
            private String committee_name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrganization_id() {
                return organization_id;
            }

            public void setOrganization_id(String organization_id) {
                this.organization_id = organization_id;
            }

            public String getCommittee_name() {
                return committee_name;
            }

            public void setCommittee_name(String committee_name) {
                this.committee_name = committee_name;
            }
        }
    }

    /**
     * One member type.
     */
    public static class TypeBean {

        /**
         * Same two fields as CategoryBean. Both values are text, so compare them with equals.
         */
        private String d_name;
        private String d_value;

        public String getD_name() {
            return d_name;
        }

        public void setD_name(String d_name) {
            this.d_name = d_name;
        }

        public String getD_value() {
            return d_value;
        }

        public void setD_value(String d_value) {
            this.d_value = d_value;
        }
    }

    /**
     * One company category.
     */
    public static class CategoryBean {

        private String d_name;
        private String d_value;

        public String getD_name() {
            return d_name;
        }

        public void setD_name(String d_name) {
            this.d_name = d_name;
        }

        public String getD_value() {
            return d_value;
        }

        public void setD_value(String d_value) {
            this.d_value = d_value;
        }
    }
}
