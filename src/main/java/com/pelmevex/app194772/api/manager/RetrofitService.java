package com.pelmevex.app194772.api.manager;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit interface of the member-services backend. Every call posts to "app/&lt;methodName&gt;"
 * under Constants.BASE_TEST, carries the saved user's token in the "token" header (see
 * RetrofitHelper), and answers the server's raw JSON text: {"code":"101", ...} on success,
 * {"code":"102","msg":"..."} when refused or busy, and {"code":"201"} where a logged-in user is
 * needed and the token is missing or unknown. Reply field names follow the model.entity classes.
 * Page numbers count from 1; a page shorter than pageSize is the last one. A field a form does not
 * send is simply absent.
 */
public interface RetrofitService {

    // ------------------------------------------------------------ start, login and profile

    /**
     * Newest version for the platform (appType "1" = Android):
     * {"data":{versionNum, versionName, download, size, upgradeDesc, forcedUpdating}}.
     */
    @FormUrlEncoded
    @POST("app/getUpgradeVersionInfo")
    Observable<String> getUpgradeVersionInfo(@Field("appType") String appType);

    /** Sends a login code by SMS to the phone. */
    @FormUrlEncoded
    @POST("app/getSmsCode")
    Observable<String> getSmsCode(@Field("phone") String phone);

    /**
     * Logs in with the SMS code (type is the login source, "1" = app). Answers accesstoken,
     * loginFlag ("false" while the profile is not completed) and memberInfo; a wrong code is 102.
     */
    @FormUrlEncoded
    @POST("app/login")
    Observable<String> login(@Field("phone") String phone,
                             @Field("smsCode") String smsCode,
                             @Field("type") String type);

    /**
     * Completes the profile after the first login. iconPath is the uploaded avatar's key in the
     * OSS bucket ("/" + folder + file name) or "" when none was picked; sex "1"/"0".
     */
    @FormUrlEncoded
    @POST("app/perfectMemberInfo")
    Observable<String> perfectMemberInfo(@Field("iconPath") String iconPath,
                                         @Field("name") String name,
                                         @Field("sex") String sex,
                                         @Field("birthday") String birthday,
                                         @Field("company") String company,
                                         @Field("position") String position);

    /**
     * Saves the user-info screen. iconPath (avatar) and photo (introduction picture) are OSS keys
     * as in perfectMemberInfo; "" leaves the stored picture unchanged.
     */
    @FormUrlEncoded
    @POST("app/perfectMemberInfo2")
    Observable<String> perfectMemberInfo2(@Field("iconPath") String iconPath,
                                          @Field("name") String name,
                                          @Field("sex") String sex,
                                          @Field("birthday") String birthday,
                                          @Field("company") String company,
                                          @Field("position") String position,
                                          @Field("photo") String photo,
                                          @Field("introduction") String introduction);

    /**
     * Short-lived storage credentials for the logged-in member's uploads (util/OssService):
     * AccessKeyId, AccessKeySecret, SecurityToken and Expiration (UTC, yyyy-MM-ddTHH:mm:ssZ).
     */
    @POST("app/getOssToken")
    Observable<String> getOssToken();

    /** The logged-in member: {"memberInfo":{...}} (UserEntity.MemberInfoBean). */
    @POST("app/getMemberInfo")
    Observable<String> getMemberInfo();

    /**
     * The member with the fee that applies to the order to make: {"memberInfo":{..., fee,
     * orderServiceId, organizationId, committeeId}}. flag "1" = apply for director, "2" = renew.
     */
    @FormUrlEncoded
    @POST("app/getMemberInfofee")
    Observable<String> getMemberInfofee(@Field("flag") String flag);

    /** The member's renewal summary: {"entity":{name, committeeText, endTime, betweenTime, iconPath}}. */
    @POST("app/getMemberFee")
    Observable<String> getMemberFee();

    // ------------------------------------------------------------ home, news and activities

    /** Home screen data: {"data":{"bannerList":[...],"informationList":[...]}}. */
    @POST("app/getHomeTopData")
    Observable<String> getHomeTopData();

    /**
     * One page of articles of a kind (type "1" = alliance notices, "0" = news):
     * {"informationList":[...]} (HomeAllDataEntity.DataBean.InformationListBean).
     */
    @FormUrlEncoded
    @POST("app/getInformationList")
    Observable<String> getInformationList(@Field("pageSize") int pageSize,
                                          @Field("pageNum") int pageNum,
                                          @Field("type") String type);

    /** Same list as getInformationList, asked for when loading a further page. */
    @FormUrlEncoded
    @POST("app/getLoadInformationList")
    Observable<String> getLoadInformationList(@Field("pageSize") int pageSize,
                                              @Field("pageNum") int pageNum,
                                              @Field("type") String type);

    /**
     * One page of activities (type "1" = open for sign-up, "2" = past reviews):
     * {"activityList":[...]} (GgAndZxEntity).
     */
    @FormUrlEncoded
    @POST("app/selectJchgList")
    Observable<String> selectJchgList(@Field("pageSize") int pageSize,
                                      @Field("pageNum") int pageNum,
                                      @Field("type") String type);

    /** Whether the activity is still open: {"activityStatus":...}. */
    @FormUrlEncoded
    @POST("app/selectActivityStatus")
    Observable<String> selectActivityStatus(@Field("activityId") String activityId);

    /** Whether the logged-in user may sign up for the activity: {"flag":...}. */
    @FormUrlEncoded
    @POST("app/isSignUp")
    Observable<String> isSignUp(@Field("activityId") String activityId);

    /**
     * Whether the user collected the page: {"isCollected":...}. collect_type is the page's kind
     * ("0" news, "1" activity sign-up, "2" activity review), collect_id its id.
     */
    @FormUrlEncoded
    @POST("app/isCollected")
    Observable<String> isCollected(@Field("collect_type") String collectType,
                                   @Field("collect_id") String collectId);

    /** Collects the page (same fields as isCollected). */
    @FormUrlEncoded
    @POST("app/collect")
    Observable<String> collect(@Field("collect_type") String collectType,
                               @Field("collect_id") String collectId);

    /**
     * Cancels a collection. Both callers pass the page's id first and its kind second (the web
     * page passes pushId and urlType, the collection list collect_id and collect_type).
     */
    @FormUrlEncoded
    @POST("app/cancelCollect")
    Observable<String> cancelCollect(@Field("collect_id") String collectId,
                                     @Field("collect_type") String collectType);

    /**
     * Signs the member up for an activity: {"activityOrder":{orderNo, orderStatus}} with
     * orderStatus "0" = to pay, "1" = see my orders, "2" = signed up.
     */
    @FormUrlEncoded
    @POST("app/createActivityOrder")
    Observable<String> createActivityOrder(@Field("name") String name,
                                           @Field("company") String company,
                                           @Field("position") String position,
                                           @Field("orderSource") String orderSource,
                                           @Field("activityId") String activityId,
                                           @Field("remarks") String remarks);

    // ------------------------------------------------------------ orders and payment

    /** The amount of an order, as shown: {"orderAmount":...}. */
    @FormUrlEncoded
    @POST("app/selectOrderAmout")
    Observable<String> selectOrderAmout(@Field("orderNo") String orderNo);

    /**
     * WeChat pay request for the order: {"data":"{appid, partnerid, prepayid, package, noncestr,
     * timestamp, sign}"} (data is itself JSON text).
     */
    @FormUrlEncoded
    @POST("app/getAppWxChatPay")
    Observable<String> getAppWxChatPay(@Field("orderNo") String orderNo);

    /** Alipay order string for the order: {"data":"..."}. */
    @FormUrlEncoded
    @POST("app/getAppZfbChatPay")
    Observable<String> getAppZfbChatPay(@Field("orderNo") String orderNo);

    /** Records that the order is paid offline (bank transfer). */
    @FormUrlEncoded
    @POST("app/createOfflinePay")
    Observable<String> createOfflinePay(@Field("orderNo") String orderNo);

    /** Drop-down values of the membership forms: XiaLaEntity (organizationList, type, category). */
    @POST("app/selectType")
    Observable<String> selectType();

    /**
     * The fee for a member type and a company category (d_value of XiaLaEntity's type and
     * category lists): {"orderFee":{id, fee, service_name}}.
     */
    @FormUrlEncoded
    @POST("app/selectOrderFee")
    Observable<String> selectOrderFee(@Field("type") String type,
                                      @Field("category") String category);

    /**
     * Join-the-alliance order. branchIds is "organizationId,committeeId" (may be empty), feeId the
     * orderFee id from selectOrderFee. Answers {"orderNo":...}.
     */
    @FormUrlEncoded
    @POST("app/createOrderJrlm")
    Observable<String> createOrderJrlm(@Field("name") String name,
                                       @Field("company") String company,
                                       @Field("position") String position,
                                       @Field("branchIds") String branchIds,
                                       @Field("type") String type,
                                       @Field("category") String category,
                                       @Field("feeId") String feeId,
                                       @Field("orderSource") String orderSource);

    /**
     * VIP renewal order: flag "2" = renew, feeId the member's orderServiceId. Answers
     * {"orderNo":...}.
     */
    @FormUrlEncoded
    @POST("app/createOrder")
    Observable<String> createOrder(@Field("orderSource") String orderSource,
                                   @Field("flag") String flag,
                                   @Field("feeId") String feeId);

    /**
     * Director order: flag "1" = apply, "2" = renew; branchIds "organizationId,committeeId" (may be
     * empty); feeId the member's orderServiceId. Answers {"orderNo":...}.
     */
    @FormUrlEncoded
    @POST("app/createOrder")
    Observable<String> createOrder(@Field("feeId") String feeId,
                                   @Field("branchIds") String branchIds,
                                   @Field("flag") String flag,
                                   @Field("orderSource") String orderSource);

    /**
     * One page of the user's orders, status "1" = unpaid, "0" = paid: {"orderList":[...]}
     * (OrderEntity).
     */
    @FormUrlEncoded
    @POST("app/selectOrderList")
    Observable<String> selectOrderList(@Field("pageSize") int pageSize,
                                       @Field("pageNum") int pageNum,
                                       @Field("status") String status);

    // ------------------------------------------------------------ the user's lists

    /** One page of the user's messages: {"selectPushList":[...]} (MessageEntity). */
    @FormUrlEncoded
    @POST("app/selectPushList")
    Observable<String> selectPushList(@Field("pageSize") int pageSize,
                                      @Field("pageNum") int pageNum);

    /** Marks one message read (its updateId). */
    @FormUrlEncoded
    @POST("app/updatePushStatus")
    Observable<String> updatePushStatus(@Field("id") String id);

    /** Deletes messages; ids is a comma separated list of updateIds. */
    @FormUrlEncoded
    @POST("app/delPush")
    Observable<String> delPush(@Field("ids") String ids);

    /** One page of the user's collections: {"collectList":[...]} (MyCollectionEntity). */
    @FormUrlEncoded
    @POST("app/selectCollectList")
    Observable<String> selectCollectList(@Field("pageSize") int pageSize,
                                         @Field("pageNum") int pageNum);

    /** One page of the user's activity sign-ups: {"activityAuditLis":[...]} (MyActivityEntity). */
    @FormUrlEncoded
    @POST("app/selectActivityAuditList")
    Observable<String> selectActivityAuditList(@Field("pageSize") int pageSize,
                                               @Field("pageNum") int pageNum);

    /** One page of the user's membership applications: {"memberJoinList":[...]} (MyJoinInEntity). */
    @FormUrlEncoded
    @POST("app/memberJoin")
    Observable<String> memberJoin(@Field("pageSize") int pageSize,
                                  @Field("pageNum") int pageNum);

    /**
     * One page of the demands the user published, by audit status ("0" under review, "1" passed,
     * "2" refused): {"demandInfoList":[...]} (MyDemandListEntity).
     */
    @FormUrlEncoded
    @POST("app/selectDemandInfoList2")
    Observable<String> selectDemandInfoList2(@Field("pageSize") int pageSize,
                                             @Field("pageNum") int pageNum,
                                             @Field("status") String status);

    /** One page of the members the user invited: {"data":[...]} (InviteFriendEntity). */
    @FormUrlEncoded
    @POST("app/getRecommendList")
    Observable<String> getRecommendList(@Field("pageSize") int pageSize,
                                        @Field("pageNum") int pageNum);

    /** One page of member showcases: {"list":[...]} (MemberStyleEntity). */
    @FormUrlEncoded
    @POST("app/findFengCaiList")
    Observable<String> findFengCaiList(@Field("pageSize") int pageSize,
                                       @Field("pageNum") int pageNum);

    // ------------------------------------------------------------ member services and demands
    // A published demand is stored under the names DemandInfoEntity shows it by; the save calls
    // below send those names. imgs is a comma separated list of OSS keys ("/folder/a.png,...").

    /**
     * One page of the passed demands of a demandType ("0".."9"): {"demandInfoList":[...]}
     * (MemberServiceListEntity).
     */
    @FormUrlEncoded
    @POST("app/findDemandInfoPage")
    Observable<String> findDemandInfoPage(@Field("pageSize") int pageSize,
                                          @Field("pageNum") int pageNum,
                                          @Field("demandType") String demandType);

    /** One demand in full: {"entity":{...}} (DemandInfoEntity). */
    @FormUrlEncoded
    @POST("app/findDemandInfoById")
    Observable<String> findDemandInfoById(@Field("demandId") String demandId);

    /**
     * House-buying demand (demandType "8"): contactName/contactPhone are the project's sales
     * person, company the project, position the building, email the unit/room number,
     * buyUser/buyPhone the buyer.
     */
    @FormUrlEncoded
    @POST("app/saveDemandInfoMf")
    Observable<String> saveDemandInfoMf(@Field("demandType") String demandType,
                                        @Field("contactName") String contactName,
                                        @Field("contactPhone") String contactPhone,
                                        @Field("email") String email,
                                        @Field("company") String company,
                                        @Field("position") String position,
                                        @Field("description") String description,
                                        @Field("buyUser") String buyUser,
                                        @Field("buyPhone") String buyPhone);

    /** Demand of the shared form (demandType "0", "2", "3", "5", "6", "7"). */
    @FormUrlEncoded
    @POST("app/saveDemandInfoOrderTypeAll")
    Observable<String> saveDemandInfoOrderTypeAll(@Field("demandType") String demandType,
                                                  @Field("contactName") String contactName,
                                                  @Field("contactPhone") String contactPhone,
                                                  @Field("company") String company,
                                                  @Field("position") String position,
                                                  @Field("description") String description);

    /** Job-seeking demand of the shared form (demandType "1"), with an e-mail address. */
    @FormUrlEncoded
    @POST("app/saveDemandInfoOrderTypeAll")
    Observable<String> saveDemandInfoOrderTypeAll(@Field("demandType") String demandType,
                                                  @Field("contactName") String contactName,
                                                  @Field("contactPhone") String contactPhone,
                                                  @Field("email") String email,
                                                  @Field("description") String description);

    /** Project-cooperation demand (demandType "9"): company is the project name, with pictures. */
    @FormUrlEncoded
    @POST("app/saveDemandInfoOrderTypeAll")
    Observable<String> saveDemandInfoOrderTypeAll(@Field("demandType") String demandType,
                                                  @Field("contactName") String contactName,
                                                  @Field("contactPhone") String contactPhone,
                                                  @Field("company") String company,
                                                  @Field("position") String position,
                                                  @Field("imgs") String imgs,
                                                  @Field("description") String description);

    /**
     * Making-friends demand (demandType "4"): position is the occupation, description the
     * declaration, sex "1" male / "0" female, with pictures.
     */
    @FormUrlEncoded
    @POST("app/saveDemandInfoJy")
    Observable<String> saveDemandInfoJy(@Field("demandType") String demandType,
                                        @Field("contactName") String contactName,
                                        @Field("contactPhone") String contactPhone,
                                        @Field("position") String position,
                                        @Field("imgs") String imgs,
                                        @Field("description") String description,
                                        @Field("sex") String sex);

    /** Member demand "looking for work" (type "1"): contact and the e-mail to send to. */
    @FormUrlEncoded
    @POST("app/saveDemandInfoGz")
    Observable<String> saveDemandInfoGz(@Field("type") String type,
                                        @Field("contactName") String contactName,
                                        @Field("contactPhone") String contactPhone,
                                        @Field("email") String email);

    /** Member demand "looking for a project" (type "0") or "looking for funds" (type "2"). */
    @FormUrlEncoded
    @POST("app/saveDemandInfoGzAndZj")
    Observable<String> saveDemandInfoGzAndZj(@Field("type") String type,
                                             @Field("contactName") String contactName,
                                             @Field("contactPhone") String contactPhone,
                                             @Field("company") String company,
                                             @Field("position") String position,
                                             @Field("description") String description);

    /**
     * Group house purchase: company the project, position the building, email the unit/room
     * number, buyUser/buyPhone the buyer, contactName/contactPhone the project's sales person.
     */
    @FormUrlEncoded
    @POST("app/buyHouse")
    Observable<String> buyHouse(@Field("company") String company,
                                @Field("position") String position,
                                @Field("email") String email,
                                @Field("buyUser") String buyUser,
                                @Field("buyPhone") String buyPhone,
                                @Field("contactName") String contactName,
                                @Field("contactPhone") String contactPhone);

    /** One page of member demands: {"demandInfoList":[...]} (MemberDemandEntity). */
    @FormUrlEncoded
    @POST("app/selectDemandInfoList")
    Observable<String> selectDemandInfoList(@Field("pageSize") int pageSize,
                                            @Field("pageNum") int pageNum);

    // ------------------------------------------------------------ organisations

    /** All organisations with their map position: {"orgList":[...]} (ZjlmMapEntity). */
    @POST("app/selectOrganizations")
    Observable<String> selectOrganizations();

    /** The committees of an organisation: {"committeeList":[...]} (BranchEntity). */
    @FormUrlEncoded
    @POST("app/selectCommitteeList")
    Observable<String> selectCommitteeList(@Field("organizationId") String organizationId);
}
