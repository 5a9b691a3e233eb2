/*
 * Holds one page of invited members as a list of beans whose fields are all text, with plain
 * getters and setters and nothing computed.
 */
package com.pelmevex.app194772.model.entity;

import java.util.List;

/**
 * Reply of getRecommendList: one page of the members the user invited, under "data".
 */
public class InviteFriendEntity {

    /**
     * Null, not empty, until set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One invited member.
     */
    public static class DataBean {

        private String name;
        /**
         * The member's post, as text.
         */
        private String position;
        /** Member level as in UserEntity.MemberInfoBean. */
        private String level;
        /**
         * Creation time as the text that was sent; nothing here parses it.
         */
        private String create_time;
        /** Avatar address. */
        private String img;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        /**
         * A text code: compare it with equals against the values that UserEntity.MemberInfoBean
         * uses.
         */
        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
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
    }
}
