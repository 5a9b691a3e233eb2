package com.pelmevex.app194772.api;

/**
 * Addresses the app talks to: the backend (BASE_TEST, overridable with the "app.server" system
 * property), the H5 pages and images it serves, and the object storage the app uploads pictures
 * to.
 */
public class Constants {

    /** The backend; the Retrofit base URL. Ends with '/'. */
    public static final String BASE_TEST = System.getProperty("app.server", "http://127.0.0.1:18080/");

    // H5 pages the backend serves (GET, HTML).

    /** Privacy policy (first-run dialog, settings). */
    public static final String H5_FIRST_YS = BASE_TEST + "h5/ys";
    /** Service agreement (first-run dialog, login, settings). */
    public static final String H5_FIRST_FW = BASE_TEST + "h5/fw";
    /** Membership fee standards. */
    public static final String HFBZ_URL = BASE_TEST + "h5/hfbz";
    /** About the platform. */
    public static final String GYYP_URL = BASE_TEST + "h5/gyyp";
    /** Member benefits. */
    public static final String H5_MEMBER_Equity = BASE_TEST + "h5/equity";
    /** An article (notice or news); callers append "?id=<id>&move=android". */
    public static final String XWGG_URL = BASE_TEST + "h5/xwgg";
    /** An activity open for sign-up; callers append "?id=<id>&move=android". */
    public static final String HDBM_URL = BASE_TEST + "h5/hdbm";
    /** A past activity's review; callers append "?id=<id>&move=android". */
    public static final String JCHG_URL = BASE_TEST + "h5/jchg";
    /** A committee (branch) of an organisation; callers append "?id=<id>&move=android". */
    public static final String FZJG_URL = BASE_TEST + "h5/fzjg";
    /** Invite-a-friend page of a member; callers append "<memberId>&move=android". */
    public static final String H5_INVITEFRIEND = BASE_TEST + "h5/invite?id=";
    /** Sign-up page an invitation shares; callers append the inviting member's id. */
    public static final String H5_INVITEFRIEND_REGISTER = BASE_TEST + "h5/register?id=";
    /** A member showcase; callers append "<id>&move=android". */
    public static final String H5_MEMBER_STYLE_SHARE = BASE_TEST + "h5/style?id=";
    /** A published demand, as shared; callers append the demand's id. */
    public static final String H5_DEMAND_SHARE = BASE_TEST + "h5/demand?id=";

    /** The app's icon, used as the picture of shared links and the home screen's share card. */
    public static final String MPB_ICON = BASE_TEST + "img/mpb_icon.png";

    // Object storage (util/OssService). Objects are stored path style under the endpoint:
    // PUT BASE_TEST + "oss/" + AliOSS_BUCKETNAME + "/" + AliOSS_FOLDER + name, and read back with
    // GET at the same address. The app sends the key as "/" + AliOSS_FOLDER + name to the server.
    // The app holds no storage key: uploads are signed with short-lived credentials from the
    // server's getOssToken.

    /** The storage endpoint the backend serves. */
    public static final String AliOSS_ENDPOINT = BASE_TEST + "oss";
    /** The bucket the app uploads into. */
    public static final String AliOSS_BUCKETNAME = "member-app";
    /** Folder (key prefix) of the app's uploads; ends with '/'. */
    public static final String AliOSS_FOLDER = "upload/";
}
