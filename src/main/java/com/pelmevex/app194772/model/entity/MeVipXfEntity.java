/*
 * Holds the renewal dialog's data as one nested bean of display text: who the member is, their
 * committee and the dates of their term.
 */
package com.pelmevex.app194772.model.entity;

/**
 * Reply of getMemberFee: what the renewal dialog of the Me screens shows, under "entity".
 */
public class MeVipXfEntity {

    /**
     * Null until set, so it has to be checked before its fields are read.
     */
    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    /**
     * The member's current term.
     */
    public static class EntityBean {

        private String name;
        /**
         * The committee as display text, not an id.
         */
        private String committeeText;
        /** When the membership ends. */
        private String endTime;
        /** The term a renewal buys, as text. */
        private String betweenTime;
        /** Avatar address. */
        private String iconPath;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCommitteeText() {
            return committeeText;
        }

        public void setCommitteeText(String committeeText) {
            this.committeeText = committeeText;
        }

        /**
         * Text as sent; nothing here parses it into a date.
         */
        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * Display text, not a numeric duration.
         */
        public String getBetweenTime() {
            return betweenTime;
        }

        public void setBetweenTime(String betweenTime) {
            this.betweenTime = betweenTime;
        }

        public String getIconPath() {
            return iconPath;
        }

        public void setIconPath(String iconPath) {
            this.iconPath = iconPath;
        }
    }
}
