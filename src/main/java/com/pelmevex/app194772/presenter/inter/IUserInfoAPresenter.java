package com.pelmevex.app194772.presenter.inter;

/**
 * Same arguments as the PerfectInformation variant, plus userId and token at the end.
 */
public interface IUserInfoAPresenter {
    void perfectMemberInfo(String img, String uesrName, String address, String company, String industry, String note, String userId,
                           String token);

    void getMemberInfo();
}
