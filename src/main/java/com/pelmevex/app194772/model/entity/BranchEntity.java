/*
 * Holds an organisation's committees as a list of beans, each a pair of text fields for the id and
 * the name, with plain getters and setters.
 */
package com.pelmevex.app194772.model.entity;

import java.util.List;

/**
 * Reply of selectCommitteeList: the committees (branches) of one organisation.
 */
public class BranchEntity {

    /**
     * Null, not empty, until setCommitteeList is called.
     */
    private List<CommitteeListBean> committeeList;

    public List<CommitteeListBean> getCommitteeList() {
        return committeeList;
    }

    public void setCommitteeList(List<CommitteeListBean> committeeList) {
        this.committeeList = committeeList;
    }

    /**
     * One committee; its page is FZJG_URL?id=&lt;id&gt;.
     */
    public static class CommitteeListBean {

        /**
         * The value appended after id= to build the committee's page address.
         */
        private String id;
        private String committee_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCommittee_name() {
            return committee_name;
        }

        public void setCommittee_name(String committee_name) {
            this.committee_name = committee_name;
        }
    }
}
