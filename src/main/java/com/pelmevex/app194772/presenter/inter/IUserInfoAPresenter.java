package com.pelmevex.app194772.presenter.inter;

/**
 * Same arguments as the PerfectInformation variant, plus photo and introduction at the end.
 */
public interface IUserInfoAPresenter {
    void perfectMemberInfo(String iconPath, String name, String sex, String birthday, String company, String position, String photo,
                           String introduction);

    void getMemberInfo();
}
