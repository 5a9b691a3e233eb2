/*
 * The outer class holds no fields and only hosts ListBean, the row that a showcase list is filled
 * with.
 */
package com.pelmevex.app194772.model.entity;

/**
 * Reply of findFengCaiList: one page of member showcases under "list", which the screen reads
 * straight into ListBean.
 */
public class MemberStyleEntity {

    /**
     * One showcase; its page is H5_MEMBER_STYLE_SHARE + id.
     */
    public static class ListBean {

        /**
         * Appended directly after H5_MEMBER_STYLE_SHARE to form the page address, with no
         * separator added here.
         */
        private String id;
        /** The member shown. */
        private String focusName;
        /** Their post. */
        private String post;
        /**
         * Picture address, kept as text.
         */
        private String img;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFocusName() {
            return focusName;
        }

        public void setFocusName(String focusName) {
            this.focusName = focusName;
        }

        public String getPost() {
            return post;
        }

        public void setPost(String post) {
            this.post = post;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
