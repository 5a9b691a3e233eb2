/*
 * Holds every organisation with its map position. lat and lng are decimal text, so a map needs
 * them parsed: Double.parseDouble("30.25") gives 30.25, and it throws on null or non-numeric text.
 */
package com.pelmevex.app194772.model.entity;

import java.util.List;

/**
 * Reply of selectOrganizations: every organisation with its place on the map.
 */
public class ZjlmMapEntity {

    /**
     * Null until set. The setter keeps the given list itself, not a copy.
     */
    private List<OrgListBean> orgList;

    public List<OrgListBean> getOrgList() {
        return orgList;
    }

    public void setOrgList(List<OrgListBean> orgList) {
        this.orgList = orgList;
    }

    /**
     * One organisation.
     */
    public static class OrgListBean {

        /**
         * The organisation's id as text. Organisations here carry their own id, whereas
         * XiaLaEntity's OrganizationListBean has only a name and committees.
         */
        private String id;
        private String organization_name;
        /** Latitude as decimal text. */
        private String lat;
        /** Longitude as decimal text. */
        private String lng;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrganization_name() {
            return organization_name;
        }

        public void setOrganization_name(String organization_name) {
            this.organization_name = organization_name;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }
    }
}
