// Stands in for the app's backend server: its in-memory state, the answers of the "app/<name>"
// calls of the app's Retrofit interface and the H5 pages built from the same data.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * State of the backend stand-in, seeded from backend-seed.json and kept in memory: members and
 * their tokens, SMS codes, profiles, collections, activity sign-ups, orders and payments,
 * messages, demands, plus the seeded articles, activities, organisations, fee table and showcases.
 * {@link #call} answers one form post of the app; every answer is computed from the request and
 * this state.
 *
 * <p>Conventions of the app this follows: success is {"code":"101",...}, a refusal
 * {"code":"102","msg":...}. The caller is the member whose token is in the "token" header. Paged
 * calls send the page size and the page number (counted from 1) as pageSize and pageNum.
 * Where a form puts other values under a field's name (the house-buying forms), RetrofitService
 * says which.
 */
final class BackendState {

    private static final String OK = "101";
    private static final String FAIL = "102";
    /** Bucket of the app's uploads (Constants.AliOSS_BUCKETNAME). */
    private static final String OSS_BUCKET = "member-app";
    /** How long the storage credentials of getOssToken last (the shortest a token service gives). */
    private static final long OSS_TOKEN_SECONDS = 900;

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final String[] DEMAND_NAMES = {"招标采购", "求职", "融资供需", "人才招聘", "交友",
            "土地推荐", "业务推销", "产品推销", "团购买房", "项目合作"};
    private static final String[] MEMBER_DEMAND_NAMES = {"找项目", "找工作", "找资金"};

    /** A member: profile, membership and who invited them. */
    static final class Member {
        String id, phone, name = "", sex = "", birthday = "", company = "", position = "", positionLm = "";
        String avatar = "", photo = "", introduction = "", level = "0", category = "", orgId = "", committeeId = "";
        /** "" = nothing applied for, "0" = an application is under review, "1" passed, "2" refused. */
        String auditStatus = "";
        String inviterId = "";
        LocalDate firstJoin, endDate;
        LocalDateTime created;
        boolean perfected;
    }

    /** An order: a membership order (orderType "0") or an activity sign-up order ("1"). */
    static final class Order {
        String no, memberId, orderType, kind, title, feeId = "", level = "", category = "", orgId = "", committeeId = "";
        String name = "", company = "", position = "", payWay = "";
        /** Review of a paid membership order: "0" under review, "1" passed, "2" refused. */
        String audit = "";
        BigDecimal amount;
        boolean paid;
        int payRequests;
        LocalDateTime paidAt;
    }

    /** A sign-up for an activity; status "-1" waits for payment, then "0" review, "1" passed, "2" refused. */
    static final class SignUp {
        String id, memberId, activityId, orderNo = "", status;
        LocalDateTime created;
    }

    /**
     * A published demand; status "0" under review, "1" passed, "2" refused. "-1" hides a contact field.
     * memberDemand marks a member demand (project, work, funds) apart from a member service.
     */
    static final class Demand {
        boolean memberDemand;
        String id, memberId, demandType, company = "", position = "", contactName = "-1", contactPhone = "-1";
        String email = "-1", sexName = "", buyUser = "-1", buyPhone = "-1", description = "", status = "0", remark = "";
        List<String> imgs = new ArrayList<>();
        LocalDateTime created;
    }

    /** A message to a member. */
    static final class Message {
        String id, memberId, title, type = "", link = "";
        boolean read;
        LocalDateTime created;
    }

    /** A page the member collected: type "0" article, "1" activity sign-up, "2" activity review. */
    static final class Collection {
        String memberId, type, itemId;
        LocalDateTime created;
    }

    private final JSONObject seed;
    private final Map<String, Member> members = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    /** Storage credentials handed out by getOssToken, by security token: access key id, secret, end. */
    private final Map<String, Object[]> ossTokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<SignUp> signUps = new ArrayList<>();
    private final Map<String, Demand> demands = new LinkedHashMap<>();
    private final List<Message> messages = new ArrayList<>();
    private final List<Collection> collections = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 10000;
    /** Above the seeded members' ids. */
    private long nextMemberId = 2001;
    private int orderSeq;

    BackendState(JSONObject seed) {
        this.seed = seed;
        LocalDateTime base = LocalDate.now().atTime(9, 30);
        for (Object o : seed.getJSONArray("members")) {
            JSONObject j = (JSONObject) o;
            Member m = new Member();
            m.id = j.getString("id");
            m.phone = j.getString("phone");
            m.name = str(j, "name");
            m.sex = str(j, "sex");
            m.birthday = str(j, "birthday");
            m.company = str(j, "company");
            m.position = str(j, "position");
            m.positionLm = str(j, "positionLm");
            m.avatar = str(j, "avatar");
            m.introduction = str(j, "introduction");
            m.level = j.getString("level");
            m.category = str(j, "category");
            m.orgId = str(j, "orgId");
            m.committeeId = str(j, "committeeId");
            m.inviterId = str(j, "inviterId");
            m.created = base.minusDays(j.getIntValue("daysAgo"));
            if (j.containsKey("endInDays")) {
                m.endDate = LocalDate.now().plusDays(j.getIntValue("endInDays"));
                m.firstJoin = LocalDate.now().minusDays(j.getIntValue("joinedDaysAgo"));
                m.auditStatus = "1";
            }
            m.perfected = !m.name.isEmpty();
            members.put(m.id, m);
        }
        for (Object o : seed.getJSONArray("articles")) {
            JSONObject j = (JSONObject) o;
            j.put("created", base.minusDays(j.getIntValue("daysAgo")).format(TIME));
        }
        for (Object o : seed.getJSONArray("activities")) {
            JSONObject j = (JSONObject) o;
            j.put("created", base.minusDays(j.getIntValue("daysAgo")).format(TIME));
            j.put("start", base.plusDays(j.getIntValue("startInDays")).withHour(14).withMinute(0).format(TIME));
            j.put("end", base.plusDays(j.getIntValue("endInDays")).withHour(18).withMinute(0).format(TIME));
        }
        for (Object o : seed.getJSONArray("demands")) {
            JSONObject j = (JSONObject) o;
            Demand d = new Demand();
            d.id = j.getString("id");
            d.memberId = j.getString("memberId");
            d.demandType = j.getString("demandType");
            d.memberDemand = j.getBooleanValue("memberDemand");
            d.company = str(j, "company");
            d.position = str(j, "position");
            d.contactName = hiddenIfBlank(j.getString("contactName"));
            d.contactPhone = hiddenIfBlank(j.getString("contactPhone"));
            d.email = hiddenIfBlank(j.getString("email"));
            d.sexName = str(j, "sexName");
            d.buyUser = hiddenIfBlank(j.getString("buyUser"));
            d.buyPhone = hiddenIfBlank(j.getString("buyPhone"));
            d.description = str(j, "description");
            d.status = j.getString("status");
            d.remark = str(j, "remark");
            if (j.containsKey("imgs")) {
                d.imgs.addAll(j.getJSONArray("imgs").toJavaList(String.class));
            }
            d.created = base.minusDays(j.getIntValue("daysAgo"));
            demands.put(d.id, d);
        }
        for (Object o : seed.getJSONArray("messages")) {
            JSONObject j = (JSONObject) o;
            Message msg = message(j.getString("memberId"), j.getString("title"), str(j, "type"), str(j, "link"));
            msg.read = j.getBooleanValue("read");
            msg.created = base.minusDays(j.getIntValue("daysAgo"));
        }
    }

    // ------------------------------------------------------------------ entry points

    /** SMS code last sent to phone, or null. */
    synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /**
     * Answers the form post "app/name" of the member with the given token; base is the server's
     * own address ending with '/'. Returns null for a name the app does not call.
     */
    synchronized String call(String name, Map<String, String> p, String token, String base) {
        Member me = token == null ? null : members.get(tokens.get(token));
        JSONObject r;
        switch (name) {
            case "getUpgradeVersionInfo": r = upgradeVersionInfo(p, base); break;
            case "getSmsCode": r = smsCode(p); break;
            case "login": r = login(p, base); break;
            case "perfectMemberInfo": r = me == null ? needLogin(FAIL) : perfectMemberInfo(me, p, false); break;
            case "perfectMemberInfo2": r = me == null ? needLogin(FAIL) : perfectMemberInfo(me, p, true); break;
            case "getOssToken": r = me == null ? needLogin(FAIL) : ossToken(); break;
            case "getMemberInfo": r = me == null ? needLogin(FAIL) : ok().fluentPut("memberInfo", memberInfo(me, base)); break;
            case "getMemberInfofee": r = me == null ? needLogin(FAIL) : memberInfoFee(me, p, base); break;
            case "getMemberFee": r = me == null ? needLogin(FAIL) : memberFee(me, base); break;
            case "getHomeTopData": r = homeTopData(base); break;
            case "getInformationList":
            case "getLoadInformationList": r = informationList(p, base); break;
            case "selectJchgList": r = activityList(p, base); break;
            case "selectActivityStatus": r = activityStatus(p); break;
            case "isSignUp": r = me == null ? needLogin("201") : isSignUp(me, p); break;
            case "isCollected": r = me == null ? needLogin("201") : isCollected(me, p); break;
            case "collect": r = me == null ? needLogin("201") : collect(me, p); break;
            case "cancelCollect": r = me == null ? needLogin("201") : cancelCollect(me, p); break;
            case "createActivityOrder": r = me == null ? needLogin(FAIL) : createActivityOrder(me, p); break;
            case "selectOrderAmout": r = me == null ? needLogin(FAIL) : orderAmount(p); break;
            case "getAppWxChatPay": r = me == null ? needLogin(FAIL) : wxPay(p); break;
            case "getAppZfbChatPay": r = me == null ? needLogin(FAIL) : aliPay(p); break;
            case "createOfflinePay": r = me == null ? needLogin(FAIL) : offlinePay(me, p); break;
            case "selectType": r = selectType(); break;
            case "selectOrderFee": r = orderFee(p); break;
            case "createOrderJrlm": r = me == null ? needLogin(FAIL) : createJoinOrder(me, p); break;
            case "createOrder": r = me == null ? needLogin(FAIL) : createOrder(me, p); break;
            case "selectOrderList": r = me == null ? needLogin(FAIL) : orderList(me, p); break;
            case "selectPushList": r = me == null ? needLogin(FAIL) : pushList(me, p, base); break;
            case "updatePushStatus": r = me == null ? needLogin(FAIL) : updatePushStatus(p); break;
            case "delPush": r = me == null ? needLogin(FAIL) : delPush(p); break;
            case "selectCollectList": r = me == null ? needLogin(FAIL) : collectList(me, p); break;
            case "selectActivityAuditList": r = me == null ? needLogin(FAIL) : signUpList(me, p); break;
            case "memberJoin": r = me == null ? needLogin(FAIL) : joinList(me, p); break;
            case "selectDemandInfoList2": r = me == null ? needLogin("202") : myDemands(me, p, base); break;
            case "getRecommendList": r = me == null ? needLogin(FAIL) : recommendList(me, p, base); break;
            case "findFengCaiList": r = styleList(p, base); break;
            case "findDemandInfoPage": r = demandPage(me, p, base); break;
            case "findDemandInfoById": r = demandById(me, p, base); break;
            case "selectDemandInfoList": r = memberDemands(me, p); break;
            case "saveDemandInfoMf":
            case "saveDemandInfoOrderTypeAll":
            case "saveDemandInfoJy":
            case "saveDemandInfoGz":
            case "saveDemandInfoGzAndZj":
            case "buyHouse": r = me == null ? needLogin(FAIL) : saveDemand(me, name, p); break;
            case "selectOrganizations": r = organizations(); break;
            case "selectCommitteeList": r = committees(p); break;
            default: return null;
        }
        return JSON.toJSONString(r, SerializerFeature.DisableCircularReferenceDetect);
    }

    /**
     * Reviews what waits for the secretariat: kind "order" (a paid membership order; passing it
     * applies the membership), "demand" (remark is the reason of a refusal) or "signup"; status
     * "1" passes, "2" refuses.
     */
    synchronized String review(String kind, String id, String status, String remark) {
        boolean pass = "1".equals(status);
        if ("order".equals(kind)) {
            Order o = orders.get(id);
            Member m = members.get(o.memberId);
            o.audit = status;
            m.auditStatus = status;
            if (pass) {
                applyMembership(m, o);
            }
            message(m.id, "您的" + o.title + "申请" + (pass ? "已通过审核" : "未通过审核"), "", "");
        } else if ("demand".equals(kind)) {
            Demand d = demands.get(id);
            d.status = status;
            d.remark = pass ? "" : remark;
            message(d.memberId, "您发布的" + demandName(d.demandType) + "需求" + (pass ? "已通过审核" : "未通过审核"), "", "");
        } else {
            SignUp s = signUps.stream().filter(x -> x.id.equals(id)).findFirst().get();
            s.status = status;
            JSONObject act = activity(s.activityId);
            message(s.memberId, "您报名的" + act.getString("title") + (pass ? "已通过审核" : "未通过审核"),
                    "1", "h5/hdbm?id=" + act.getString("id") + "&move=android");
        }
        return ok().toJSONString();
    }

    // ------------------------------------------------------------------ start, login, profile

    private JSONObject upgradeVersionInfo(Map<String, String> p, String base) {
        JSONObject v = seed.getJSONObject("versions").getJSONObject(p.get("appType"));
        String versionName = v.getString("versionName");
        JSONObject data = new JSONObject(true);
        data.put("versionNum", v.getString("versionNum"));
        data.put("versionName", versionName);
        data.put("download", base + "download/app-" + versionName + ".apk");
        data.put("size", String.format("%.1fKB", BackendServer.apk(versionName).length / 1024.0));
        data.put("upgradeDesc", v.getString("upgradeDesc"));
        data.put("forcedUpdating", v.getString("forcedUpdating"));
        return ok().fluentPut("data", data);
    }

    /** Makes the server offer versionNum as the newest version of appType (an upload of a new release). */
    synchronized void offerVersion(String appType, String versionNum) {
        seed.getJSONObject("versions").getJSONObject(appType).put("versionNum", versionNum);
    }

    /** Whether versionName is a version the server offers. */
    synchronized boolean offersVersion(String versionName) {
        for (Object v : seed.getJSONObject("versions").values()) {
            if (((JSONObject) v).getString("versionName").equals(versionName)) {
                return true;
            }
        }
        return false;
    }

    private JSONObject smsCode(Map<String, String> p) {
        String phone = p.get("phone");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        // What a gateway would deliver to the phone.
        System.out.println("[sms] to " + phone + ": 您的登录验证码是" + code + "。");
        return ok();
    }

    /** Checks and uses up the SMS code sent to phone. */
    private boolean takeSmsCode(String phone, String code) {
        return smsCodes.remove(phone, code.trim());
    }

    private JSONObject login(Map<String, String> p, String base) {
        String phone = p.get("phone");
        if (!takeSmsCode(phone, p.get("smsCode"))) {
            return fail("验证码错误");
        }
        Member m = memberByPhone(phone);
        if (m == null) {
            m = register(phone, "");
        }
        String token = newToken();
        tokens.put(token, m.id);
        JSONObject r = ok();
        r.put("accesstoken", token);
        r.put("loginFlag", m.perfected ? "true" : "false");
        r.put("memberInfo", memberInfo(m, base));
        return r;
    }

    /**
     * getOssToken: short-lived storage credentials for a logged-in member's uploads, as a security
     * token service issues them (AccessKeyId, AccessKeySecret, SecurityToken, Expiration in UTC).
     * The storage takes a PUT only when it is signed with unexpired ones (see ossSecret).
     */
    private JSONObject ossToken() {
        String securityToken = newToken() + newToken();
        String accessKeyId = "STS." + newToken();
        String secret = newToken();
        Instant end = Instant.now().plusSeconds(OSS_TOKEN_SECONDS).truncatedTo(ChronoUnit.SECONDS);
        ossTokens.put(securityToken, new Object[]{accessKeyId, secret, end});
        return ok().fluentPut("AccessKeyId", accessKeyId).fluentPut("AccessKeySecret", secret)
                .fluentPut("SecurityToken", securityToken).fluentPut("Expiration", end.toString());
    }

    /**
     * The secret of the credentials that securityToken names, when they are unexpired and
     * accessKeyId is theirs; otherwise null.
     */
    synchronized String ossSecret(String accessKeyId, String securityToken) {
        Object[] t = securityToken == null ? null : ossTokens.get(securityToken);
        return t != null && t[0].equals(accessKeyId) && Instant.now().isBefore((Instant) t[2]) ? (String) t[1] : null;
    }

    private Member register(String phone, String inviterId) {
        Member m = new Member();
        m.id = String.valueOf(nextMemberId++);
        m.phone = phone;
        m.inviterId = inviterId;
        m.created = LocalDateTime.now();
        members.put(m.id, m);
        message(m.id, "欢迎加入会员服务平台", "", "");
        return m;
    }

    /**
     * perfectMemberInfo (first profile) and perfectMemberInfo2 (user-info screen). Both send
     * iconPath (the avatar's storage key), name, sex, birthday, company and position; the second
     * also photo (the introduction picture) and introduction. "" leaves a picture, the sex or the
     * birthday unchanged.
     */
    private JSONObject perfectMemberInfo(Member m, Map<String, String> p, boolean full) {
        String name = p.getOrDefault("name", "").trim();
        if (name.isEmpty()) {
            return fail("请输入姓名");
        }
        m.name = name;
        if (!blank(p.get("iconPath"))) {
            m.avatar = p.get("iconPath");
        }
        if (!blank(p.get("sex"))) {
            m.sex = p.get("sex");
        }
        if (!blank(p.get("birthday"))) {
            m.birthday = p.get("birthday");
        }
        m.company = p.get("company").trim();
        m.position = p.get("position").trim();
        if (full) {
            if (!blank(p.get("photo"))) {
                m.photo = p.get("photo");
            }
            m.introduction = p.get("introduction").trim();
        }
        m.perfected = true;
        return ok();
    }

    /** The member as UserEntity.MemberInfoBean: every field a non-null string. */
    private JSONObject memberInfo(Member m, String base) {
        JSONObject o = new JSONObject(true);
        o.put("id", m.id);
        o.put("name", m.name);
        o.put("phone", m.phone);
        o.put("sex", m.sex);
        o.put("birthday", m.birthday);
        o.put("company", m.company);
        o.put("position", m.position);
        o.put("positionLm", m.positionLm);
        o.put("iconPath", imageUrl(base, m.avatar));
        o.put("photo", imageUrl(base, m.photo));
        o.put("introduction", m.introduction);
        o.put("level", m.level);
        o.put("auditStatus", m.auditStatus);
        String term = term(m);
        o.put("isExpires", "1".equals(term) || "2".equals(term) ? "1" : "0");
        o.put("term", term);
        o.put("years", m.firstJoin == null ? "0"
                : String.valueOf(Period.between(m.firstJoin, LocalDate.now()).getYears() + 1));
        o.put("endTimeStr", m.endDate == null ? "" : m.endDate.format(DAY));
        o.put("proportion", proportion(m));
        long unread = messages.stream().filter(x -> x.memberId.equals(m.id) && !x.read).count();
        o.put("pushCount", String.valueOf(unread));
        o.put("pushStatus", unread > 0 ? "1" : "0");
        JSONObject committee = committee(m.committeeId);
        o.put("committeeText", committee == null ? "" : committee.getString("committee_name"));
        o.put("typeText", "0".equals(m.level) ? "" : levelName(m.level));
        o.put("categoryText", categoryName(m.category));
        o.put("organizationId", m.orgId);
        o.put("committeeId", m.committeeId);
        JSONObject fee = "0".equals(m.level) ? null : fee(m.level, m.category);
        o.put("fee", fee == null ? "" : fee.getString("fee"));
        o.put("orderServiceId", fee == null ? "" : fee.getString("id"));
        return o;
    }

    /**
     * Membership term: "3" for a visitor who never joined, "0" in force, "1" ends within seven
     * days, "2" ended. The Me screen sends "3" to the join page and the others to the member page.
     */
    private static String term(Member m) {
        if ("0".equals(m.level) || m.endDate == null) {
            return "3";
        }
        long days = ChronoUnit.DAYS.between(LocalDate.now(), m.endDate);
        return days < 0 ? "2" : days <= 7 ? "1" : "0";
    }

    private static String proportion(Member m) {
        String[] fields = {m.name, m.sex, m.birthday, m.company, m.position, m.avatar, m.photo, m.introduction};
        int filled = 0;
        for (String f : fields) {
            if (!blank(f)) {
                filled++;
            }
        }
        return (filled * 100 / fields.length) + "%";
    }

    /** flag "1" = applying to be a standing director, "2" = renewing. */
    private JSONObject memberInfoFee(Member m, Map<String, String> p, String base) {
        if ("0".equals(m.level) || m.category.isEmpty()) {
            return fail("您还不是会员，请先申请加入");
        }
        JSONObject info = memberInfo(m, base);
        if ("1".equals(p.get("flag"))) {
            if ("3".equals(m.level)) {
                return fail("您已经是常务理事");
            }
            JSONObject fee = fee("3", m.category);
            info.put("typeText", levelName("3"));
            info.put("fee", fee.getString("fee"));
            info.put("orderServiceId", fee.getString("id"));
        }
        return ok().fluentPut("memberInfo", info);
    }

    private JSONObject memberFee(Member m, String base) {
        if ("0".equals(m.level) || m.endDate == null) {
            return fail("您还不是会员，请先申请加入");
        }
        LocalDate from = m.endDate.isAfter(LocalDate.now()) ? m.endDate : LocalDate.now();
        JSONObject committee = committee(m.committeeId);
        JSONObject e = new JSONObject(true);
        e.put("name", m.name);
        e.put("committeeText", committee == null ? "" : committee.getString("committee_name"));
        e.put("endTime", m.endDate.format(DAY));
        e.put("betweenTime", from.format(DAY) + "至" + from.plusYears(1).format(DAY));
        e.put("iconPath", imageUrl(base, m.avatar));
        return ok().fluentPut("entity", e);
    }

    // ------------------------------------------------------------------ home, articles, activities

    private JSONObject homeTopData(String base) {
        JSONArray banners = new JSONArray();
        for (Object o : seed.getJSONArray("banners")) {
            JSONObject b = (JSONObject) o;
            String type = b.getString("type");
            boolean page = "0".equals(type) || "5".equals(type);
            banners.add(new JSONObject(true).fluentPut("title", b.getString("title"))
                    .fluentPut("img_path", imageUrl(base, b.getString("img")))
                    .fluentPut("type", type)
                    .fluentPut("banner_url", page ? base + b.getString("target") : b.getString("target")));
        }
        JSONArray news = new JSONArray();
        List<JSONObject> latest = sorted(seed.getJSONArray("articles"), x -> true);
        for (JSONObject a : latest.subList(0, Math.min(5, latest.size()))) {
            news.add(articleRow(a, base));
        }
        JSONObject data = new JSONObject(true).fluentPut("bannerList", banners).fluentPut("informationList", news);
        return ok().fluentPut("data", data);
    }

    private JSONObject articleRow(JSONObject a, String base) {
        return new JSONObject(true).fluentPut("id", a.getString("id")).fluentPut("title", a.getString("title"))
                .fluentPut("createTime", a.getString("created")).fluentPut("img_path", imageUrl(base, a.getString("img")));
    }

    /** type "1" = alliance notices, "0" = news. */
    private JSONObject informationList(Map<String, String> p, String base) {
        List<JSONObject> all = sorted(seed.getJSONArray("articles"), a -> a.getString("kind").equals(p.get("type")));
        JSONArray rows = new JSONArray();
        for (JSONObject a : page(all, p)) {
            rows.add(articleRow(a, base));
        }
        return ok().fluentPut("informationList", rows);
    }

    /** type "1" = activities taking sign-ups, "2" = reviews of past activities. */
    private JSONObject activityList(Map<String, String> p, String base) {
        List<JSONObject> all = sorted(seed.getJSONArray("activities"), a -> a.getString("kind").equals(p.get("type")));
        JSONArray rows = new JSONArray();
        for (JSONObject a : page(all, p)) {
            rows.add(new JSONObject(true).fluentPut("id", a.getString("id")).fluentPut("title", a.getString("title"))
                    .fluentPut("create_time", a.getString("created"))
                    .fluentPut("img_path", imageUrl(base, a.getString("img")))
                    .fluentPut("status", activityStatus(a)));
        }
        return ok().fluentPut("activityList", rows);
    }

    /** "0" while the sign-up deadline has not passed, "1" after. */
    private static String activityStatus(JSONObject a) {
        return LocalDateTime.parse(a.getString("end"), TIME).isAfter(LocalDateTime.now()) ? "0" : "1";
    }

    private JSONObject activityStatus(Map<String, String> p) {
        return ok().fluentPut("activityStatus", activityStatus(activity(p.get("activityId"))));
    }

    /** flag "-1" = not signed up (or not paid yet), else the sign-up's review state. */
    private JSONObject isSignUp(Member m, Map<String, String> p) {
        SignUp s = currentSignUp(m, p.get("activityId"));
        return ok().fluentPut("flag", s == null ? "-1" : s.status);
    }

    /** The member's latest sign-up for the activity, refused ones included; null if none. */
    private SignUp currentSignUp(Member m, String activityId) {
        SignUp found = null;
        for (SignUp s : signUps) {
            if (s.memberId.equals(m.id) && s.activityId.equals(activityId)) {
                found = s;
            }
        }
        return found;
    }

    /**
     * The sign-up form: name, company, position and activityId (orderSource and remarks are not
     * kept). Answers
     * orderStatus "0" (pay orderNo), "1" (an unpaid order exists: see my orders) or "2" (free
     * activity: signed up, under review).
     */
    private JSONObject createActivityOrder(Member m, Map<String, String> p) {
        String name = p.getOrDefault("name", "").trim();
        String company = p.getOrDefault("company", "").trim();
        String position = p.getOrDefault("position", "").trim();
        JSONObject a = activity(p.get("activityId"));
        if (!"0".equals(activityStatus(a))) {
            return fail("活动报名已结束");
        }
        if (name.isEmpty() || company.isEmpty() || position.isEmpty()) {
            return fail("请填写姓名、公司和职位");
        }
        SignUp old = currentSignUp(m, a.getString("id"));
        if (old != null && "-1".equals(old.status) && !orders.get(old.orderNo).paid) {
            return activityOrderReply(old.orderNo, "1");
        }
        if (old != null && !"2".equals(old.status)) {
            return fail("已报名该活动，不能重复报名");
        }
        SignUp s = new SignUp();
        s.id = String.valueOf(nextId++);
        s.memberId = m.id;
        s.activityId = a.getString("id");
        s.created = LocalDateTime.now();
        signUps.add(s);
        BigDecimal cost = new BigDecimal(a.getString("cost"));
        if (cost.signum() > 0) {
            Order o = newOrder(m, "1", "activity", a.getString("title"), cost);
            s.orderNo = o.no;
            s.status = "-1";
            return activityOrderReply(o.no, "0");
        }
        s.status = "0";
        message(m.id, "您已报名" + a.getString("title"), "1", "h5/hdbm?id=" + s.activityId + "&move=android");
        return activityOrderReply("", "2");
    }

    private JSONObject activityOrderReply(String orderNo, String status) {
        return ok().fluentPut("activityOrder", new JSONObject(true).fluentPut("orderNo", orderNo)
                .fluentPut("orderStatus", status));
    }

    // ------------------------------------------------------------------ collections

    /** collect_type is the page's type and collect_id its id (see RetrofitService). */
    private JSONObject isCollected(Member m, Map<String, String> p) {
        return ok().fluentPut("isCollected", findCollection(m, p.get("collect_type"), p.get("collect_id")) == null ? "0" : "1");
    }

    private JSONObject collect(Member m, Map<String, String> p) {
        String type = p.get("collect_type");
        String id = p.get("collect_id");
        if (findCollection(m, type, id) == null) {
            Collection c = new Collection();
            c.memberId = m.id;
            c.type = type;
            c.itemId = id;
            c.created = LocalDateTime.now();
            collections.add(c);
        }
        return ok();
    }

    private JSONObject cancelCollect(Member m, Map<String, String> p) {
        Collection c = findCollection(m, p.get("collect_type"), p.get("collect_id"));
        if (c == null) {
            return fail("该内容未收藏");
        }
        collections.remove(c);
        return ok();
    }

    private Collection findCollection(Member m, String type, String id) {
        for (Collection c : collections) {
            if (c.memberId.equals(m.id) && c.type.equals(type) && c.itemId.equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** Title of a collected page: type "0" an article, else an activity. */
    private String collectedTitle(String type, String id) {
        return ("0".equals(type) ? byId(seed.getJSONArray("articles"), id) : activity(id)).getString("title");
    }

    private JSONObject collectList(Member m, Map<String, String> p) {
        List<Collection> mine = new ArrayList<>();
        for (Collection c : collections) {
            if (c.memberId.equals(m.id)) {
                mine.add(0, c);
            }
        }
        JSONArray rows = new JSONArray();
        for (Collection c : page(mine, p)) {
            rows.add(new JSONObject(true).fluentPut("collect_id", c.itemId).fluentPut("collect_type", c.type)
                    .fluentPut("title", collectedTitle(c.type, c.itemId)).fluentPut("createTime", c.created.format(TIME)));
        }
        return ok().fluentPut("collectList", rows);
    }

    // ------------------------------------------------------------------ orders and payment

    private Order newOrder(Member m, String orderType, String kind, String title, BigDecimal amount) {
        Order o = new Order();
        o.no = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", ++orderSeq % 10000);
        o.memberId = m.id;
        o.orderType = orderType;
        o.kind = kind;
        o.title = title;
        o.amount = amount.setScale(2, RoundingMode.HALF_UP);
        orders.put(o.no, o);
        return o;
    }

    private JSONObject orderAmount(Map<String, String> p) {
        Order o = orders.get(p.get("orderNo"));
        if (o.paid) {
            return fail("该订单已支付");
        }
        return ok().fluentPut("orderAmount", o.amount.toPlainString()).fluentPut("title", o.title);
    }

    /** WeChat pay parameters (signed with the stand-in's key); the order stays unpaid. */
    private JSONObject wxPay(Map<String, String> p) {
        Order o = orders.get(p.get("orderNo"));
        if (o.paid) {
            return fail("该订单已支付");
        }
        o.payRequests++;
        Map<String, String> d = new java.util.TreeMap<>();
        d.put("appid", "wx5f0c1d2e3b4a6978");
        d.put("partnerid", "1900000109");
        // The prepay id is built here from the order number and a request count, whereas WeChat
        // Pay issues a prepay id from its own unified-order call on its servers.
        d.put("prepayid", "wx" + o.no + String.format("%02d", o.payRequests));
        d.put("package", "Sign=WXPay");
        d.put("noncestr", Long.toHexString(random.nextLong()));
        d.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder plain = new StringBuilder();
        d.forEach((k, v) -> plain.append(k).append('=').append(v).append('&'));
        d.put("sign", hex(digest("MD5", utf8(plain + "key=local-wxpay-key"))).toUpperCase());
        return ok().fluentPut("data", new JSONObject(new LinkedHashMap<>(d)));
    }

    /** Alipay order string for the SDK; the order stays unpaid. */
    private JSONObject aliPay(Map<String, String> p) {
        Order o = orders.get(p.get("orderNo"));
        if (o.paid) {
            return fail("该订单已支付");
        }
        o.payRequests++;
        JSONObject biz = new JSONObject(true).fluentPut("out_trade_no", o.no)
                .fluentPut("total_amount", o.amount.toPlainString()).fluentPut("subject", o.title)
                .fluentPut("product_code", "QUICK_MSECURITY_PAY");
        String content = "app_id=2021000000000001&biz_content=" + enc(biz.toJSONString())
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + enc(LocalDateTime.now().format(TIME)) + "&version=1.0";
        // The sign_type says RSA2, but this stub only takes a SHA-256 digest of the order string
        // plus a fixed suffix and Base64-encodes it. Alipay's RSA2 is a SHA256withRSA signature
        // made with the merchant's private key.
        String sign = Base64.getEncoder().encodeToString(digest("SHA-256", utf8(content + "local-alipay-key")));
        return ok().fluentPut("data", content + "&sign=" + enc(sign));
    }

    /** Offline (bank transfer) payment of a membership order: paid, and the application goes to review. */
    private JSONObject offlinePay(Member m, Map<String, String> p) {
        Order o = orders.get(p.get("orderNo"));
        if (o.paid) {
            return fail("该订单已支付");
        }
        if (!"0".equals(o.orderType)) {
            return fail("活动订单不支持线下支付");
        }
        o.paid = true;
        o.payWay = "线下支付";
        o.paidAt = LocalDateTime.now();
        o.audit = "0";
        m.auditStatus = "0";
        message(m.id, "线下支付已提交", "", "");
        return ok();
    }

    /** Applies a passed membership order to its member. */
    private void applyMembership(Member m, Order o) {
        LocalDate today = LocalDate.now();
        if ("renew".equals(o.kind)) {
            m.endDate = (m.endDate != null && m.endDate.isAfter(today) ? m.endDate : today).plusYears(1);
        } else {
            m.level = o.level;
            m.category = o.category;
            m.endDate = (m.endDate != null && m.endDate.isAfter(today) ? m.endDate : today).plusYears(1);
            if ("join".equals(o.kind)) {
                m.name = o.name.isEmpty() ? m.name : o.name;
                m.company = o.company.isEmpty() ? m.company : o.company;
                m.position = o.position.isEmpty() ? m.position : o.position;
            }
        }
        if (!o.orgId.isEmpty()) {
            m.orgId = o.orgId;
            m.committeeId = o.committeeId;
        }
        if (m.firstJoin == null) {
            m.firstJoin = today;
        }
    }

    private JSONObject selectType() {
        JSONArray orgs = new JSONArray();
        for (Object o : seed.getJSONArray("organizations")) {
            JSONObject org = (JSONObject) o;
            JSONArray areas = new JSONArray();
            for (Object c : org.getJSONArray("committees")) {
                areas.add(new JSONObject(true).fluentPut("id", ((JSONObject) c).getString("id"))
                        .fluentPut("organization_id", org.getString("id"))
                        .fluentPut("committee_name", ((JSONObject) c).getString("committee_name")));
            }
            orgs.add(new JSONObject(true).fluentPut("organization_name", org.getString("organization_name"))
                    .fluentPut("areaList", areas));
        }
        return ok().fluentPut("organizationList", orgs).fluentPut("type", seed.getJSONArray("memberTypes"))
                .fluentPut("category", seed.getJSONArray("categories"));
    }

    /** type = member type, category = company category. */
    private JSONObject orderFee(Map<String, String> p) {
        JSONObject fee = fee(p.get("type"), p.get("category"));
        if (fee == null) {
            return fail("没有对应的会费标准");
        }
        return ok().fluentPut("orderFee", new JSONObject(true).fluentPut("id", fee.getString("id"))
                .fluentPut("fee", fee.getString("fee")).fluentPut("service_name", serviceName(fee)));
    }

    /**
     * The join form: name, company, position, branchIds ("organizationId,committeeId"), type
     * (member type) and category (company category); feeId and orderSource are not needed.
     */
    private JSONObject createJoinOrder(Member m, Map<String, String> p) {
        if ("0".equals(m.auditStatus)) {
            return fail("您的申请正在审核中，请等待审核");
        }
        if (!"0".equals(m.level) && !"2".equals(term(m))) {
            return fail("您已经是会员，无需重复加入");
        }
        String name = p.getOrDefault("name", "").trim();
        String company = p.getOrDefault("company", "").trim();
        if (name.isEmpty()) {
            return fail("请输入真实姓名");
        }
        if (company.isEmpty()) {
            return fail("请输入所在公司");
        }
        String level = p.getOrDefault("type", "");
        boolean joinable = false;
        for (Object t : seed.getJSONArray("memberTypes")) {
            joinable |= level.equals(((JSONObject) t).getString("d_value"));
        }
        if (!joinable) {
            return fail("请选择级别");
        }
        JSONObject fee = fee(level, p.get("category"));
        if (fee == null) {
            return fail("请选择类别");
        }
        String[] branch = branch(p.get("branchIds"));
        Order o = newOrder(m, "0", "join", "加入联盟（" + levelName(level) + "）", new BigDecimal(fee.getString("fee")));
        o.feeId = fee.getString("id");
        o.level = level;
        o.category = fee.getString("category");
        o.orgId = branch[0];
        o.committeeId = branch[1];
        o.name = name;
        o.company = company;
        o.position = p.getOrDefault("position", "").trim();
        return ok().fluentPut("orderNo", o.no);
    }

    /**
     * Both createOrder forms send flag ("1" apply, "2" renew); the director screen also sends
     * branchIds. feeId and orderSource are not needed.
     */
    private JSONObject createOrder(Member m, Map<String, String> p) {
        String flag = p.get("flag");
        String[] branch = branch(p.get("branchIds"));
        if ("0".equals(m.auditStatus)) {
            return fail("您的申请正在审核中，请等待审核");
        }
        if ("0".equals(m.level) || m.category.isEmpty()) {
            return fail("您还不是会员，请先申请加入");
        }
        String level;
        String title;
        if ("1".equals(flag)) {
            if ("3".equals(m.level)) {
                return fail("您已经是常务理事");
            }
            level = "3";
            title = "申请常务理事";
        } else {
            level = m.level;
            title = "会费续费（" + levelName(level) + "）";
        }
        JSONObject fee = fee(level, m.category);
        Order o = newOrder(m, "0", "1".equals(flag) ? "director" : "renew", title, new BigDecimal(fee.getString("fee")));
        o.feeId = fee.getString("id");
        o.level = level;
        o.category = m.category;
        o.orgId = branch[0];
        o.committeeId = branch[1];
        return ok().fluentPut("orderNo", o.no);
    }

    /** "organizationId,committeeId" split, or two "" for none. */
    private static String[] branch(String value) {
        return blank(value) ? new String[]{"", ""} : value.split(",");
    }

    /** status "1" = unpaid orders, "0" = paid ones. */
    private JSONObject orderList(Member m, Map<String, String> p) {
        boolean paid = "0".equals(p.get("status"));
        List<Order> mine = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.memberId.equals(m.id) && o.paid == paid) {
                mine.add(0, o);
            }
        }
        JSONArray rows = new JSONArray();
        for (Order o : page(mine, p)) {
            rows.add(new JSONObject(true).fluentPut("order_no", o.no).fluentPut("orderType", o.orderType)
                    .fluentPut("payWay", o.payWay));
        }
        return ok().fluentPut("orderList", rows);
    }

    /** Paid membership orders, i.e. applications sent for review. */
    private JSONObject joinList(Member m, Map<String, String> p) {
        List<Order> mine = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.memberId.equals(m.id) && "0".equals(o.orderType) && o.paid) {
                mine.add(0, o);
            }
        }
        JSONArray rows = new JSONArray();
        for (Order o : page(mine, p)) {
            JSONObject fee = byId(seed.getJSONArray("fees"), o.feeId);
            rows.add(new JSONObject(true).fluentPut("levelName", o.title)
                    .fluentPut("service_name", serviceName(fee))
                    .fluentPut("apply_time", o.paidAt.format(TIME))
                    .fluentPut("statusText", "0".equals(o.audit) ? "审核中" : "1".equals(o.audit) ? "审核通过" : "审核未通过")
                    .fluentPut("fee", o.amount.toPlainString() + "元").fluentPut("audit_status", o.audit));
        }
        return ok().fluentPut("memberJoinList", rows);
    }

    private JSONObject signUpList(Member m, Map<String, String> p) {
        List<SignUp> mine = new ArrayList<>();
        for (SignUp s : signUps) {
            if (s.memberId.equals(m.id)) {
                mine.add(0, s);
            }
        }
        JSONArray rows = new JSONArray();
        for (SignUp s : page(mine, p)) {
            JSONObject a = activity(s.activityId);
            Order o = s.orderNo.isEmpty() ? null : orders.get(s.orderNo);
            String state = "-1".equals(s.status) ? "待支付" : "0".equals(s.status) ? "审核中"
                    : "1".equals(s.status) ? "报名成功" : "审核未通过";
            rows.add(new JSONObject(true).fluentPut("id", s.id).fluentPut("activityId", s.activityId)
                    .fluentPut("title", a.getString("title"))
                    .fluentPut("create_time", s.created.format(TIME)).fluentPut("status", state)
                    .fluentPut("type", o == null ? "免费" : o.paid ? o.payWay : "未支付")
                    .fluentPut("cost", o == null ? "免费" : "¥" + o.amount.toPlainString())
                    .fluentPut("flag", "-1".equals(s.status) ? "3" : s.status));
        }
        return ok().fluentPut("activityAuditLis", rows);
    }

    // ------------------------------------------------------------------ messages, invitations, showcases

    private Message message(String memberId, String title, String type, String link) {
        Message msg = new Message();
        msg.id = String.valueOf(nextId++);
        msg.memberId = memberId;
        msg.title = title;
        msg.type = type;
        msg.link = link;
        msg.created = LocalDateTime.now();
        messages.add(msg);
        return msg;
    }

    private JSONObject pushList(Member m, Map<String, String> p, String base) {
        List<Message> mine = new ArrayList<>();
        for (Message msg : messages) {
            if (msg.memberId.equals(m.id)) {
                mine.add(msg);
            }
        }
        mine.sort(Comparator.comparing((Message x) -> x.created).thenComparing(x -> Long.parseLong(x.id)).reversed());
        JSONArray rows = new JSONArray();
        for (Message msg : page(mine, p)) {
            rows.add(new JSONObject(true).fluentPut("updateId", msg.id).fluentPut("title", msg.title)
                    .fluentPut("create_time", msg.created.format(TIME))
                    .fluentPut("status", msg.read ? "1" : "0").fluentPut("type", msg.type)
                    .fluentPut("base_url_android", msg.link.isEmpty() ? "" : base + msg.link));
        }
        return ok().fluentPut("selectPushList", rows);
    }

    private JSONObject updatePushStatus(Map<String, String> p) {
        for (Message msg : messages) {
            if (msg.id.equals(p.get("id"))) {
                msg.read = true;
            }
        }
        return ok();
    }

    /** ids: comma separated message ids. */
    private JSONObject delPush(Map<String, String> p) {
        List<String> ids = Arrays.asList(p.get("ids").split(","));
        messages.removeIf(msg -> ids.contains(msg.id));
        return ok();
    }

    private JSONObject recommendList(Member m, Map<String, String> p, String base) {
        List<Member> invited = new ArrayList<>();
        for (Member x : members.values()) {
            if (m.id.equals(x.inviterId)) {
                invited.add(x);
            }
        }
        invited.sort(Comparator.comparing((Member x) -> x.created).reversed());
        JSONArray rows = new JSONArray();
        for (Member x : page(invited, p)) {
            rows.add(new JSONObject(true).fluentPut("name", x.name).fluentPut("position", x.position)
                    .fluentPut("level", x.level).fluentPut("create_time", x.created.format(TIME))
                    .fluentPut("img", imageUrl(base, x.avatar)));
        }
        return ok().fluentPut("data", rows);
    }

    private JSONObject styleList(Map<String, String> p, String base) {
        List<JSONObject> all = seed.getJSONArray("styles").toJavaList(JSONObject.class);
        JSONArray rows = new JSONArray();
        for (JSONObject s : page(all, p)) {
            rows.add(new JSONObject(true).fluentPut("id", s.getString("id")).fluentPut("focusName", s.getString("focusName"))
                    .fluentPut("post", s.getString("post")).fluentPut("img", imageUrl(base, s.getString("img"))));
        }
        return ok().fluentPut("list", rows);
    }

    // ------------------------------------------------------------------ demands

    /** Passed demands, and the caller's own in any state. */
    private List<Demand> visibleDemands(Member me, Predicate<Demand> filter) {
        List<Demand> list = new ArrayList<>();
        for (Demand d : demands.values()) {
            if (("1".equals(d.status) || me != null && me.id.equals(d.memberId)) && filter.test(d)) {
                list.add(d);
            }
        }
        list.sort(Comparator.comparing((Demand d) -> d.created).thenComparing(d -> Long.parseLong(d.id)).reversed());
        return list;
    }

    private JSONObject demandPage(Member me, Map<String, String> p, String base) {
        JSONArray rows = new JSONArray();
        for (Demand d : page(visibleDemands(me, d -> !d.memberDemand && d.demandType.equals(p.get("demandType"))), p)) {
            rows.add(new JSONObject(true).fluentPut("id", d.id).fluentPut("demandType", d.demandType)
                    .fluentPut("createTime", d.created.format(TIME)).fluentPut("description", d.description)
                    .fluentPut("img", d.imgs.isEmpty() ? "" : imageUrl(base, d.imgs.get(0)))
                    .fluentPut("sexName", d.sexName).fluentPut("position", d.position));
        }
        return ok().fluentPut("demandInfoList", rows);
    }

    /** A passed demand, or one of the caller's own. */
    private JSONObject demandById(Member me, Map<String, String> p, String base) {
        Demand d = demands.get(p.get("demandId"));
        if (!"1".equals(d.status) && (me == null || !me.id.equals(d.memberId))) {
            return fail("需求未通过审核");
        }
        JSONArray imgs = new JSONArray();
        for (String img : d.imgs) {
            imgs.add(imageUrl(base, img));
        }
        JSONObject e = new JSONObject(true);
        e.put("demandType", d.demandType);
        e.put("company", d.company);
        e.put("position", d.position);
        e.put("contactName", d.contactName);
        e.put("contactPhone", d.contactPhone);
        e.put("email", d.email);
        e.put("sexName", d.sexName);
        e.put("img", imgs.isEmpty() ? "" : imgs.getString(0));
        e.put("buyUser", d.buyUser);
        e.put("buyPhone", d.buyPhone);
        e.put("description", d.description);
        e.put("imgList", imgs);
        return ok().fluentPut("entity", e);
    }

    /** status is the tab's review state: "0" under review, "1" passed, "2" refused. */
    private JSONObject myDemands(Member m, Map<String, String> p, String base) {
        String status = p.getOrDefault("status", "");
        JSONArray rows = new JSONArray();
        List<Demand> mine = visibleDemands(m, d -> d.memberId.equals(m.id) && d.status.equals(status));
        for (Demand d : page(mine, p)) {
            rows.add(new JSONObject(true).fluentPut("id", d.id).fluentPut("demand_type", d.demandType)
                    .fluentPut("demand_name", demandName(d.demandType)).fluentPut("description", d.description)
                    .fluentPut("create_time", d.created.format(TIME))
                    .fluentPut("img", d.imgs.isEmpty() ? "" : imageUrl(base, d.imgs.get(0)))
                    .fluentPut("sex", d.sexName).fluentPut("position", d.position)
                    .fluentPut("status", d.status).fluentPut("remark", d.remark));
        }
        return ok().fluentPut("demandInfoList", rows);
    }

    /** The member-demand list: looking for a project ("0"), work ("1") or funds ("2"). */
    private JSONObject memberDemands(Member me, Map<String, String> p) {
        JSONArray rows = new JSONArray();
        List<Demand> list = visibleDemands(me, d -> d.memberDemand);
        for (Demand d : page(list, p)) {
            rows.add(new JSONObject(true).fluentPut("type", MEMBER_DEMAND_NAMES[Integer.parseInt(d.demandType)])
                    .fluentPut("image_type", d.demandType).fluentPut("contact_name", shown(d.contactName))
                    .fluentPut("contact_phone", shown(d.contactPhone)).fluentPut("email", shown(d.email))
                    .fluentPut("company", d.company).fluentPut("position", d.position)
                    .fluentPut("description", d.description).fluentPut("create_time", d.created.format(TIME)));
        }
        return ok().fluentPut("demandInfoList", rows);
    }

    /**
     * Every publishing form, by the names RetrofitService sends: demandType (type for the member
     * demands, "8" for buyHouse), contactName, contactPhone, email, company, position,
     * description, buyUser, buyPhone, imgs (comma separated OSS keys) and sex ("1" male).
     */
    private JSONObject saveDemand(Member m, String form, Map<String, String> p) {
        if ("0".equals(m.level)) {
            return fail("您还不是会员，请先申请加入");
        }
        Demand d = new Demand();
        boolean buyHouse = "buyHouse".equals(form);
        d.demandType = buyHouse ? "8" : p.containsKey("demandType") ? p.get("demandType") : p.get("type");
        d.memberDemand = form.startsWith("saveDemandInfoGz");
        d.contactName = hiddenIfBlank(p.get("contactName"));
        d.contactPhone = hiddenIfBlank(p.get("contactPhone"));
        d.email = hiddenIfBlank(p.get("email"));
        d.buyUser = hiddenIfBlank(p.get("buyUser"));
        d.buyPhone = hiddenIfBlank(p.get("buyPhone"));
        d.company = p.getOrDefault("company", "").trim();
        d.position = p.getOrDefault("position", "").trim();
        d.description = buyHouse ? "团购" + d.company + d.position + p.get("email") : p.getOrDefault("description", "").trim();
        String pictures = p.get("imgs");
        if ("saveDemandInfoJy".equals(form)) {
            d.sexName = "0".equals(p.get("sex")) ? "女" : "男";
        }
        boolean house = "8".equals(d.demandType);
        if (house ? "-1".equals(d.buyUser) : "-1".equals(d.contactName)) {
            return fail(house ? "请输入购房人姓名" : "请输入联系人姓名");
        }
        if (d.description.isEmpty() && !"saveDemandInfoGz".equals(form)) {
            return fail("请输入需求简述");
        }
        for (String phone : new String[]{d.contactPhone, d.buyPhone}) {
            if (!"-1".equals(phone) && !isPhone(phone)) {
                return fail("请输入正确的联系电话");
            }
        }
        if (!"-1".equals(d.email) && "1".equals(d.demandType) && !d.email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return fail("请输入正确的电子邮箱");
        }
        for (String img : blank(pictures) ? new String[0] : pictures.split(",")) {
            if (!img.trim().isEmpty()) {
                d.imgs.add(img.trim());
            }
        }
        d.id = String.valueOf(nextId++);
        d.memberId = m.id;
        d.created = LocalDateTime.now();
        demands.put(d.id, d);
        message(m.id, "您的" + demandName(d.demandType) + "需求已提交，等待审核", "", "");
        return ok();
    }

    // ------------------------------------------------------------------ organisations

    private JSONObject organizations() {
        JSONArray rows = new JSONArray();
        for (Object o : seed.getJSONArray("organizations")) {
            JSONObject org = (JSONObject) o;
            rows.add(new JSONObject(true).fluentPut("id", org.getString("id"))
                    .fluentPut("organization_name", org.getString("organization_name"))
                    .fluentPut("lat", org.getString("lat")).fluentPut("lng", org.getString("lng")));
        }
        return ok().fluentPut("orgList", rows);
    }

    /** organizationId: the organisation whose committees are listed. */
    private JSONObject committees(Map<String, String> p) {
        JSONArray rows = new JSONArray();
        for (Object c : byId(seed.getJSONArray("organizations"), p.get("organizationId")).getJSONArray("committees")) {
            JSONObject com = (JSONObject) c;
            rows.add(new JSONObject(true).fluentPut("id", com.getString("id"))
                    .fluentPut("committee_name", com.getString("committee_name")));
        }
        return ok().fluentPut("committeeList", rows);
    }

    // ------------------------------------------------------------------ H5 pages

    /**
     * The H5 page h5/name with the query's values, built from the state; null when there is no
     * such page. POST h5/register signs an invited friend up.
     */
    synchronized String page(String name, Map<String, String> q, String base, boolean post) {
        JSONObject pages = seed.getJSONObject("pages");
        String id = q.get("id");
        switch (name) {
            case "ys":
            case "fw":
            case "gyyp":
            case "equity": {
                JSONObject pg = pages.getJSONObject(name);
                StringBuilder b = new StringBuilder();
                for (Object para : pg.getJSONArray("body")) {
                    b.append("<p>").append(esc((String) para)).append("</p>");
                }
                return html(pg.getString("title"), b.toString());
            }
            case "hfbz": {
                StringBuilder b = new StringBuilder("<table><tr><th>类别</th>");
                for (String level : new String[]{"1", "2", "3"}) {
                    b.append("<th>").append(esc(levelName(level))).append("</th>");
                }
                b.append("</tr>");
                for (Object c : seed.getJSONArray("categories")) {
                    String cat = ((JSONObject) c).getString("d_value");
                    b.append("<tr><td>").append(esc(categoryName(cat))).append("</td>");
                    for (String level : new String[]{"1", "2", "3"}) {
                        JSONObject fee = fee(level, cat);
                        b.append("<td>").append(fee == null ? "-" : esc(fee.getString("fee")) + "元/年").append("</td>");
                    }
                    b.append("</tr>");
                }
                return html("会费标准", b.append("</table><p>会费按年度缴纳，缴费经审核后生效，有效期一年。</p>").toString());
            }
            case "xwgg": {
                JSONObject a = byId(seed.getJSONArray("articles"), id);
                return html(a.getString("title"), "<p class=t>" + ("1".equals(a.getString("kind")) ? "联盟公告" : "新闻资讯")
                        + " · " + esc(a.getString("created")) + "</p>" + img(base, a.getString("img"))
                        + "<p>" + esc(a.getString("content")) + "</p>");
            }
            case "hdbm":
            case "jchg": {
                JSONObject a = activity(id);
                long count = signUps.stream().filter(s -> s.activityId.equals(a.getString("id")) && !"-1".equals(s.status)).count();
                String cost = new BigDecimal(a.getString("cost")).signum() > 0 ? a.getString("cost") + "元" : "免费";
                String signUp = "1".equals(a.getString("kind")) ? "<p class=t>报名费：" + cost + "　报名截止："
                        + esc(a.getString("end")) + "　已报名：" + count + "人</p><p class=t>状态："
                        + ("0".equals(activityStatus(a)) ? "报名中" : "已结束") + "</p>" : "";
                return html(a.getString("title"), img(base, a.getString("img"))
                        + "<p class=t>活动时间：" + esc(a.getString("start")) + "</p><p class=t>地点：" + esc(a.getString("address"))
                        + "</p>" + signUp + "<p>" + esc(a.getString("content")) + "</p>");
            }
            case "vip": {
                StringBuilder b = new StringBuilder("<p>会员专享活动，点击报名：</p>");
                for (JSONObject a : sorted(seed.getJSONArray("activities"),
                        a -> "1".equals(a.getString("kind")) && "0".equals(activityStatus(a)))) {
                    b.append("<p><button onclick=\"window.AndroidBuy&&AndroidBuy.showToast('").append(esc(a.getString("id")))
                            .append("')\">").append(esc(a.getString("title"))).append("</button></p>");
                }
                return html("会员专享活动", b.toString());
            }
            case "fzjg": {
                JSONObject c = committee(id);
                long count = members.values().stream().filter(m -> id.equals(m.committeeId) && !"0".equals(m.level)).count();
                JSONObject org = byId(seed.getJSONArray("organizations"), c.getString("organization_id"));
                return html(c.getString("committee_name"), "<p class=t>" + esc(org.getString("organization_name")) + " · "
                        + esc(org.getString("address")) + "</p><p>" + esc(c.getString("intro")) + "</p><p class=t>会员：" + count + "人</p>");
            }
            case "invite": {
                Member m = members.get(id);
                long invited = members.values().stream().filter(x -> id.equals(x.inviterId)).count();
                return html("邀请好友", "<p>" + esc(blank(m.name) ? "会员" : m.name) + "邀请您加入会员服务平台。</p><p class=t>已邀请"
                        + invited + "位好友</p><p><button onclick=\"window.AndroidDial&&AndroidDial.showToast('" + esc(id)
                        + "')\">分享邀请</button></p>");
            }
            case "register":
                return register(id, q, base, post);
            case "style": {
                JSONObject s = byId(seed.getJSONArray("styles"), id);
                return html(s.getString("focusName"), img(base, s.getString("img")) + "<p class=t>" + esc(s.getString("post"))
                        + "</p><p>" + esc(s.getString("story")) + "</p>");
            }
            case "demand": {
                Demand d = demands.get(id);
                if (d == null || !"1".equals(d.status)) {
                    return html("会员需求", "<p>该需求不存在或未通过审核。</p>");
                }
                StringBuilder b = new StringBuilder("<p class=t>" + esc(demandName(d.demandType)) + " · "
                        + d.created.format(TIME) + "</p>");
                if (!d.company.isEmpty()) {
                    b.append("<p class=t>").append(esc(d.company)).append(" ").append(esc(d.position)).append("</p>");
                }
                for (String i : d.imgs) {
                    b.append("<img src=\"").append(esc(imageUrl(base, i))).append("\">");
                }
                return html(demandName(d.demandType) + "需求", b.append("<p>").append(esc(d.description)).append("</p>").toString());
            }
            default:
                return null;
        }
    }

    /** The sign-up page an invitation shares: phone and SMS code, the inviter in id. */
    private String register(String inviterId, Map<String, String> q, String base, boolean post) {
        Member inviter = members.get(inviterId);
        String note = "";
        if (post) {
            String phone = q.getOrDefault("phone", "").trim();
            if (!isPhone(phone)) {
                note = "请输入正确的手机号";
            } else if (memberByPhone(phone) != null) {
                note = "该手机号已注册，请直接登录";
            } else if (!takeSmsCode(phone, q.get("smsCode"))) {
                note = "验证码错误或已过期";
            } else {
                register(phone, inviterId);
                return html("注册成功", "<p>注册成功，请下载应用并用手机号" + esc(phone) + "登录。</p>");
            }
        }
        return html("注册", "<p>" + esc(blank(inviter.name) ? "会员" : inviter.name) + "邀请您注册。</p>"
                + (note.isEmpty() ? "" : "<p class=e>" + esc(note) + "</p>")
                + "<form method=post action=\"" + base + "h5/register?id=" + esc(inviterId) + "\">"
                + "<p><input name=phone id=phone placeholder=\"手机号\"></p>"
                + "<p><input name=smsCode placeholder=\"验证码\"> <button type=button onclick=\"fetch('" + base
                + "app/getSmsCode',{method:'POST',headers:{'Content-Type':'application/x-www-form-urlencoded'},"
                + "body:'phone='+document.getElementById('phone').value})\">获取验证码</button></p>"
                + "<p><button type=submit>注册</button></p></form>");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:16px;color:#222}"
                + ".t{color:#888;font-size:13px}.e{color:#c00}img{max-width:100%}table{border-collapse:collapse}"
                + "td,th{border:1px solid #ccc;padding:4px 8px}</style></head><body><h2>" + esc(title) + "</h2>"
                + body + "</body></html>";
    }

    private static String img(String base, String name) {
        return "<img src=\"" + esc(imageUrl(base, name)) + "\">";
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Address of a picture: a seeded name is a generated image under img/, a key starting with '/'
     * an upload in the object storage (oss/bucket/key).
     */
    private static String imageUrl(String base, String value) {
        if (blank(value)) {
            return "";
        }
        if (value.startsWith("/")) {
            return base + "oss/" + OSS_BUCKET + value;
        }
        return base + "img/" + value + ".png";
    }

    private static JSONObject ok() {
        return new JSONObject(true).fluentPut("code", OK);
    }

    private static JSONObject fail(String msg) {
        return new JSONObject(true).fluentPut("code", FAIL).fluentPut("msg", msg);
    }

    private static JSONObject needLogin(String code) {
        return new JSONObject(true).fluentPut("code", code).fluentPut("msg", "请先登录");
    }

    /** Page pageNum (counted from 1) of list, pageSize rows long. */
    private static <T> List<T> page(List<T> list, Map<String, String> p) {
        int size = Integer.parseInt(p.get("pageSize"));
        int from = Math.min((Integer.parseInt(p.get("pageNum")) - 1) * size, list.size());
        return list.subList(from, Math.min(from + size, list.size()));
    }

    /** The seeded rows passing filter, newest first. */
    private static List<JSONObject> sorted(JSONArray rows, Predicate<JSONObject> filter) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : rows) {
            if (filter.test((JSONObject) o)) {
                list.add((JSONObject) o);
            }
        }
        list.sort(Comparator.comparing((JSONObject o) -> o.getString("created")).reversed()
                .thenComparing(o -> -Integer.parseInt(o.getString("id"))));
        return list;
    }

    private static JSONObject byId(JSONArray rows, String id) {
        for (Object o : rows) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private JSONObject activity(String id) {
        return byId(seed.getJSONArray("activities"), id);
    }

    /** A committee with its organisation's id under organization_id. */
    private JSONObject committee(String id) {
        for (Object o : seed.getJSONArray("organizations")) {
            JSONObject org = (JSONObject) o;
            JSONObject c = byId(org.getJSONArray("committees"), id);
            if (c != null) {
                c.put("organization_id", org.getString("id"));
                return c;
            }
        }
        return null;
    }

    private JSONObject fee(String level, String category) {
        for (Object o : seed.getJSONArray("fees")) {
            JSONObject f = (JSONObject) o;
            if (f.getString("level").equals(level) && f.getString("category").equals(category)) {
                return f;
            }
        }
        return null;
    }

    private String serviceName(JSONObject fee) {
        return levelName(fee.getString("level")) + "（" + categoryName(fee.getString("category")) + "）年费";
    }

    private String levelName(String level) {
        String name = seed.getJSONObject("levels").getString(level);
        return name == null ? "" : name;
    }

    private String categoryName(String category) {
        for (Object o : seed.getJSONArray("categories")) {
            if (((JSONObject) o).getString("d_value").equals(category)) {
                return ((JSONObject) o).getString("d_name");
            }
        }
        return "";
    }

    private static String demandName(String type) {
        return type != null && type.matches("[0-9]") ? DEMAND_NAMES[Integer.parseInt(type)] : "";
    }

    private Member memberByPhone(String phone) {
        for (Member m : members.values()) {
            if (m.phone.equals(phone)) {
                return m;
            }
        }
        return null;
    }

    private String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        return hex(b);
    }

    private static boolean isPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String hiddenIfBlank(String s) {
        return blank(s) ? "-1" : s.trim();
    }

    private static String shown(String s) {
        return "-1".equals(s) ? "" : s;
    }

    private static String str(JSONObject j, String key) {
        String v = j.getString(key);
        return v == null ? "" : v;
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    private static String enc(String s) {
        return java.net.URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static byte[] utf8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    static byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder b = new StringBuilder();
        for (byte x : bytes) {
            b.append(String.format("%02x", x));
        }
        return b.toString();
    }
}
