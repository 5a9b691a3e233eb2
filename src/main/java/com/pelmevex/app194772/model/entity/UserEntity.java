/*
 * Carries what login returns: the token for later requests, loginFlag for whether the profile
 * still needs completing, and the member. The nested MemberInfoBean is reused for getMemberInfo
 * and getMemberInfofee, so any field a given reply leaves out stays null. Every value is text,
 * codes and counts included, so screens compare codes with equals and parse numbers before
 * arithmetic.
 */
package com.pelmevex.app194772.model.entity;

/**
 * Reply of login: the token, whether the profile is complete, and the member. Its
 * MemberInfoBean is also the "memberInfo" of getMemberInfo and getMemberInfofee.
 */
public class UserEntity {

    /** The token later requests carry. */
    private String accesstoken;
    /** "false" while the member's profile is not completed. */
    private String loginFlag;
    /**
     * Null until set. Login's reply nests the member here.
     */
    private MemberInfoBean memberInfo;

    public String getAccesstoken() {
        return accesstoken;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    /**
     * This is the text "false", not a boolean. Test "false".equals(getLoginFlag()); with that
     * test, any other value, null included, counts as a completed profile.
     */
    public String getLoginFlag() {
        return loginFlag;
    }

    public void setLoginFlag(String loginFlag) {
        this.loginFlag = loginFlag;
    }

    public MemberInfoBean getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberInfoBean memberInfo) {
        this.memberInfo = memberInfo;
    }

    /**
     * The member as the screens show it.
     */
    public static class MemberInfoBean {

        private String id;
        private String name;
        private String phone;
        /** "1" = male, "0" = female. */
        private String sex;
        /**
         * Kept as the reply's text and never parsed into a date here.
         */
        private String birthday;
        private String company;
        /**
         * Separate from positionLm, which holds the alliance post. A member can have both filled,
         * so screens pick which one to show.
         */
        private String position;
        /** Post in the alliance (standing directors). */
        private String positionLm;
        /** Avatar address. */
        private String iconPath;
        /** Introduction picture address. */
        private String photo;
        private String introduction;
        /** "0" = visitor, "1" = member, "2" = company member, "3" = standing director. */
        private String level;
        /** "0" = an application is under review. */
        private String auditStatus;
        /** "1" = the membership can be renewed. */
        private String isExpires;
        /** "0" = never joined, "1" = ends within seven days, "2" = ended. */
        private String term;
        /** How many years the member has been in. */
        private String years;
        /** When the membership ends. */
        private String endTimeStr;
        /** How complete the profile is, e.g. "80%". */
        private String proportion;
        /** Unread messages. */
        private String pushCount;
        /** "1" = there are unread messages. */
        private String pushStatus;
        /**
         * committeeText, typeText and categoryText are labels. committeeText pairs with
         * committeeId below, and nothing here checks that the two agree.
         */
        private String committeeText;
        private String typeText;
        private String categoryText;
        /**
         * These ids are text, kept apart from the labels above.
         */
        private String organizationId;
        private String committeeId;
        /** Yuan per year of the fee that applies. */
        private String fee;
        /** Id of that fee standard, sent as feeId with an order. */
        private String orderServiceId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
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

        public String getPositionLm() {
            return positionLm;
        }

        public void setPositionLm(String positionLm) {
            this.positionLm = positionLm;
        }

        public String getIconPath() {
            return iconPath;
        }

        public void setIconPath(String iconPath) {
            this.iconPath = iconPath;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        /**
         * Compare with equals, e.g. "2".equals(getLevel()) for a company member. A null level
         * matches none of the four codes.
         */
        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        /**
         * Only "0" marks a pending application. Under that test, null or any other value does not
         * mark one as pending.
         */
        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getIsExpires() {
            return isExpires;
        }

        public void setIsExpires(String isExpires) {
            this.isExpires = isExpires;
        }

        /**
         * term and isExpires are separate values. term "1" means the membership ends within seven
         * days, while isExpires "1" alone says it can be renewed, so read both rather than
         * inferring one from the other.
         */
        public String getTerm() {
            return term;
        }

        public void setTerm(String term) {
            this.term = term;
        }

        /**
         * A count as text, e.g. "3", to be parsed before any arithmetic.
         */
        public String getYears() {
            return years;
        }

        public void setYears(String years) {
            this.years = years;
        }

        public String getEndTimeStr() {
            return endTimeStr;
        }

        public void setEndTimeStr(String endTimeStr) {
            this.endTimeStr = endTimeStr;
        }

        /**
         * Includes the percent sign, e.g. "80%", so strip the "%" before parsing to 80.
         */
        public String getProportion() {
            return proportion;
        }

        public void setProportion(String proportion) {
            this.proportion = proportion;
        }

        /**
         * A count as text, e.g. "5", that goes with pushStatus "1". Nothing here keeps the two in
         * step.
         */
        public String getPushCount() {
            return pushCount;
        }

        public void setPushCount(String pushCount) {
            this.pushCount = pushCount;
        }

        public String getPushStatus() {
            return pushStatus;
        }

        public void setPushStatus(String pushStatus) {
            this.pushStatus = pushStatus;
        }

        public String getCommitteeText() {
            return committeeText;
        }

        public void setCommitteeText(String committeeText) {
            this.committeeText = committeeText;
        }

        public String getTypeText() {
            return typeText;
        }

        public void setTypeText(String typeText) {
            this.typeText = typeText;
        }

        public String getCategoryText() {
            return categoryText;
        }

        public void setCategoryText(String categoryText) {
            this.categoryText = categoryText;
        }

        public String getOrganizationId() {
            return organizationId;
        }

        public void setOrganizationId(String organizationId) {
            this.organizationId = organizationId;
        }

        public String getCommitteeId() {
            return committeeId;
        }

        public void setCommitteeId(String committeeId) {
            this.committeeId = committeeId;
        }

        /**
         * Yuan per year as text. Together with orderServiceId, it is the same fee-and-id pair that
         * OrderPriceEntity's OrderFeeBean holds as fee and id.
         */
        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getOrderServiceId() {
            return orderServiceId;
        }

        public void setOrderServiceId(String orderServiceId) {
            this.orderServiceId = orderServiceId;
        }
    }
}
