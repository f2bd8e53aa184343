// Stand-in for the app's own back end: the in-memory state (accounts, SMS codes, tokens, documents, cloud
// files, collections, orders, coupons, ...) and the shipped sample data set, with the JSON shapes of the
// app's reply beans.
package backend;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import static backend.StandInServer.obj;

class Store {
    static final long DAY = 24L * 3600 * 1000;
    static final long TOKEN_LIFE = 30 * DAY;
    static final long SPACE_MB = 1024;

    final StandInServer server;
    final SecureRandom random = new SecureRandom();
    long nextId = 1000;

    // accounts and sessions
    final Map<String, User> usersByMobile = new LinkedHashMap<>();
    final Map<String, User> usersById = new HashMap<>();
    final Map<String, Session> tokens = new HashMap<>();
    final Map<String, User> sessionIds = new HashMap<>(); // older router sessionId
    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, String> lastSmsCode = new HashMap<>();

    // content
    final List<Doc> docs = new ArrayList<>();
    final Map<String, Doc> docsById = new LinkedHashMap<>();
    final Map<String, List<Comment>> comments = new HashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> messages = new ArrayList<>();

    String newestVersion;
    boolean forceUpdate;

    static final String[][] CATEGORIES = {{"1001", "教育资料"}, {"1002", "办公文档"}, {"1003", "行业报告"}, {"1004", "生活休闲"}};
    static final String[] LABELS = {"内容详实", "排版清晰", "很实用", "有帮助", "资料过时"};

    /** title | format | category | pages | score | price (yuan) | kind (1 free, 3 VIP, 5 paid) | excellent */
    static final String[] DATA = {
            "小学数学应用题练习100道|doc|1001|12|48|0|1|1",
            "初中语文古诗文默写汇总|pdf|1001|20|46|0|3|1",
            "高考英语核心词汇3500|pdf|1001|86|49|5|5|1",
            "高中物理公式大全|doc|1001|8|45|0|1|0",
            "大学英语四级真题及解析|pdf|1001|40|47|3|5|0",
            "小学语文阅读理解训练|txt|1001|6|42|0|1|0",
            "年终工作总结范文|doc|1002|5|44|0|1|1",
            "项目计划书模板|doc|1002|14|46|0|3|1",
            "公司年会策划方案|ppt|1002|22|45|0|3|0",
            "员工考勤统计表|xls|1002|2|41|0|1|0",
            "财务报表分析模板|xls|1002|6|47|8|5|1",
            "劳动合同范本|doc|1002|7|48|0|1|1",
            "会议纪要格式模板|txt|1002|2|40|0|1|0",
            "述职报告PPT模板|ppt|1002|18|46|6|5|0",
            "2024年新能源汽车行业报告|pdf|1003|60|47|12|5|1",
            "餐饮行业市场分析|pdf|1003|35|44|0|3|0",
            "互联网产品运营方案|ppt|1003|28|45|0|3|0",
            "建筑工程施工组织设计|doc|1003|120|43|10|5|0",
            "医疗器械行业研究报告|pdf|1003|44|46|0|3|1",
            "家常菜谱大全|txt|1004|30|45|0|1|0",
            "健身训练计划表|xls|1004|3|42|0|1|0",
            "旅游攻略之云南七日游|pdf|1004|16|47|0|1|1",
            "家庭理财规划指南|doc|1004|24|44|2|5|0",
            "育儿知识问答汇总|txt|1004|10|43|0|3|0",
    };

    Store(StandInServer server) {
        this.server = server;
        long t = System.currentTimeMillis() - 200 * DAY;
        int n = 0;
        for (String row : DATA) {
            String[] f = row.split("\\|");
            Doc d = new Doc();
            d.id = "F" + (100001 + n);
            d.title = f[0];
            d.format = f[1];
            d.classid1 = f[2];
            d.totalPage = Integer.parseInt(f[3]);
            d.score = Integer.parseInt(f[4]) / 10.0;
            d.price = Integer.parseInt(f[5]);
            d.productType = Integer.parseInt(f[6]);
            d.excellent = Integer.parseInt(f[7]);
            d.site = "1002".equals(d.classid1) ? 0 : 4;
            d.createTime = t + n * 7 * DAY;
            d.readNum = 300 + (n * 7919) % 9000;
            d.downNum = 20 + (n * 4973) % 2000;
            d.uid = "9000000000000001";
            docs.add(d);
            docsById.put(d.id, d);
            List<Comment> list = new ArrayList<>();
            for (int c = 0; c < n % 3; c++) {
                list.add(new Comment("ishare用户" + (c + 1), 4 + c % 2, "很有用的资料，谢谢分享", d.createTime + (c + 1) * DAY, LABELS[(n + c) % 4]));
            }
            comments.put(d.id, list);
            n++;
        }
    }

    String id() {
        return String.valueOf(++nextId);
    }

    static String categoryName(String id) {
        for (String[] c : CATEGORIES) if (c[0].equals(id)) return c[1];
        return "";
    }

    // ---------------------------------------------------------------- model

    static class User {
        String id, mobile, nationCode = "86", nickName, photoPicURL = "", gender = "", prov = "", city = "", email = "", password = "";
        long birthday, createTime = System.currentTimeMillis(), vipMasterEnd, vipOfficeEnd, aibeans = 20;
        int privilegeNum, continueDay;
        String lastSignDay;
        final Map<String, String[]> third = new HashMap<>(); // weixin/qq/weibo -> {openid, name}
        final Map<String, Long> collects = new LinkedHashMap<>();
        final Map<String, Long> browse = new LinkedHashMap<>();
        final List<JsonObject> downloads = new ArrayList<>(); // {id, fid, time}
        final Map<String, Node> cloud = new LinkedHashMap<>();
        final List<String[]> deskDocs = new ArrayList<>(); // {id, docId}
        final Map<String, Folder> folders = new LinkedHashMap<>(); // collection folders
        final List<JsonObject> orders = new ArrayList<>();
        final List<JsonObject> coupons = new ArrayList<>();
        final List<JsonObject> privileges = new ArrayList<>();
        final List<String> uploadedDocs = new ArrayList<>();
        final Set<String> appraised = new TreeSet<>();
        final List<JsonObject> messages = new ArrayList<>();

        boolean vip(boolean office) {
            return (office ? vipOfficeEnd : vipMasterEnd) > System.currentTimeMillis();
        }
    }

    static class Session {
        User user;
        long expires;
    }

    static class Sms {
        String smsId, mobile, nationCode, code, businessCode;
        long time;
    }

    static class Doc {
        String id, title, format, classid1, uid;
        double score;
        int totalPage, price, productType, excellent, site;
        long createTime, readNum, downNum;
        /** The site holds no file of it: a VIP may request it by email (content/sendmail/findFile). */
        boolean lacking;
    }

    static class Comment {
        String nickName, content, label;
        int score;
        long createTime;

        Comment(String nickName, int score, String content, long createTime, String label) {
            this.nickName = nickName;
            this.score = score;
            this.content = content;
            this.createTime = createTime;
            this.label = label;
        }
    }

    /** A cloud folder (type 1) or file (type 2). */
    static class Node {
        String id, parentId = "0", name, ext = "", fileInfoId = "", uploadId;
        int type, stickStatus, desktopStatus;
        long size, updateTime = System.currentTimeMillis();
        /** The user fetched its file (file/folder/getFileDetail). */
        boolean downloaded;
    }

    /** A collection folder (content/folder*): sub folders by fatherid, collected document ids inside. */
    static class Folder {
        String id, name, fatherid = "0";
        long createTime = System.currentTimeMillis(), updateTime = createTime;
        final List<String> fids = new ArrayList<>();
    }

    static class Upload {
        String id, fileName, ext;
        byte[] bytes;
    }

    // ---------------------------------------------------------------- accounts

    User user(String mobile, String nationCode) {
        User u = usersByMobile.get(mobile);
        if (u == null) {
            u = newUser();
            u.mobile = mobile;
            u.nationCode = nationCode == null || nationCode.isEmpty() ? "86" : nationCode;
            u.nickName = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
            usersByMobile.put(mobile, u);
        }
        return u;
    }

    User newUser() {
        User u = new User();
        u.id = "10000000" + (100000000 + random.nextInt(900000000));
        u.nickName = "ishare" + u.id.substring(u.id.length() - 6);
        usersById.put(u.id, u);
        long now = System.currentTimeMillis();
        // a new account gets a welcome coupon and a voucher
        u.coupons.add(obj("vid", id(), "svuId", id(), "name", "新人满减券", "type", 1, "couponAmount", "2", "manCouponAmount", 10.0,
                "useCondition", 1, "content", "满10元减2元", "describe", "购买付费文档可用", "beginDate", day(now), "endDate", day(now + 30 * DAY),
                "suitType", 1, "appointType", 0, "discount", 0.0, "vStatus", 0, "timeval", "30天"));
        u.coupons.add(obj("vid", id(), "svuId", id(), "name", "文档8折券", "type", 2, "couponAmount", "0", "manCouponAmount", 0.0,
                "useCondition", 0, "content", "付费文档8折", "describe", "购买付费文档可用", "beginDate", day(now), "endDate", day(now + 7 * DAY),
                "suitType", 1, "appointType", 0, "discount", 8.0, "vStatus", 0, "timeval", "7天"));
        return u;
    }

    /** Third-party account type: the new layer sends 0/1/2 or wechat/qq/weibo, the older router weixin/qq/weibo. */
    static String thirdKey(String type) {
        return "0".equals(type) || "wechat".equals(type) ? "weixin" : "1".equals(type) ? "qq" : "2".equals(type) ? "weibo" : type;
    }

    String issueToken(User u) {
        String token = "at" + Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        Session s = new Session();
        s.user = u;
        s.expires = System.currentTimeMillis() + TOKEN_LIFE;
        tokens.put(token, s);
        return token;
    }

    /** The account behind a token, or null when missing, unknown or expired. */
    User byToken(String token) {
        Session s = token == null ? null : tokens.get(token);
        return s == null || s.expires < System.currentTimeMillis() ? null : s.user;
    }

    void expireTokens(String mobile) {
        for (Session s : tokens.values()) if (s.user.mobile != null && s.user.mobile.equals(mobile)) s.expires = 0;
    }

    void grantVip(String mobile, int days) {
        User u = user(mobile, "86");
        long base = Math.max(System.currentTimeMillis(), u.vipMasterEnd);
        u.vipMasterEnd = base + days * DAY;
        u.vipOfficeEnd = Math.max(System.currentTimeMillis(), u.vipOfficeEnd) + days * DAY;
        u.privilegeNum += 5 * days;
    }

    /** A fixed-amount coupon of the given yuan, usable at any price, for this number's account. */
    void giveCoupon(String mobile, String yuan) {
        long now = System.currentTimeMillis();
        user(mobile, "86").coupons.add(obj("vid", id(), "svuId", id(), "name", "立减券", "type", 1, "couponAmount", yuan, "manCouponAmount", 0.0,
                "useCondition", 0, "content", "立减" + yuan + "元", "describe", "购买付费文档可用", "beginDate", day(now), "endDate", day(now + 30 * DAY),
                "suitType", 1, "appointType", 0, "discount", 0.0, "vStatus", 0, "timeval", "30天"));
    }

    Sms sendSms(String mobile, String nationCode, String businessCode) {
        Sms s = new Sms();
        s.smsId = "sms" + id();
        s.mobile = mobile;
        s.nationCode = nationCode;
        s.businessCode = businessCode;
        s.code = String.format("%06d", random.nextInt(1000000));
        s.time = System.currentTimeMillis();
        sms.put(s.smsId, s);
        lastSmsCode.put(mobile, s.code);
        return s;
    }

    /** True when the code is the one issued under smsId to this number within 10 minutes; a used code is spent. */
    boolean checkSms(String smsId, String mobile, String code, boolean spend) {
        Sms s = smsId == null ? null : sms.get(smsId);
        if (s == null && mobile != null) {
            for (Sms x : sms.values()) if (x.mobile.equals(mobile) && x.code.equals(code)) s = x;
        }
        boolean ok = s != null && s.mobile.equals(mobile) && s.code.equals(code) && System.currentTimeMillis() - s.time < 10 * 60 * 1000;
        if (ok && spend) sms.remove(s.smsId);
        return ok;
    }

    // ---------------------------------------------------------------- JSON shapes of the app's beans

    String base() {
        return server.baseUrl();
    }

    String fileUrl(Doc d) {
        return base() + "files/doc-" + d.id + "." + d.format;
    }

    String cover(Doc d) {
        return base() + "files/cover-" + d.id + ".png";
    }

    /** productPrice: yuan for a paid document, one download privilege for a VIP one. */
    String price(Doc d) {
        return d.productType == 5 ? String.valueOf(d.price) : d.productType == 3 ? "1" : "0";
    }

    /** model.DocumentBean */
    JsonObject docBean(Doc d, User u) {
        return obj("id", d.id, "fileId", d.id, "uid", d.uid, "usernick", "官方账号", "title", d.title,
                "classid", d.classid1, "classid1", d.classid1, "classidName1", categoryName(d.classid1), "classid2", "", "classidName2", "",
                "permin", "1", "createtime", String.valueOf(d.createTime), "site", d.site, "status", 2,
                "userFileType", d.productType, "userFilePrice", d.price, "productType", d.productType, "productPrice", price(d),
                "hasCollect", u != null && u.collects.containsKey(d.id), "collectTime", u == null ? 0 : u.collects.getOrDefault(d.id, 0L),
                "isDownload", u != null && downloaded(u, d.id) ? "1" : "0", "format", d.format, "fileSmallPic", cover(d),
                "size", String.valueOf(size(d)), "fileSize", (size(d) / 1024 + 1) + "KB", "readNum", d.readNum, "totalPage", d.totalPage,
                "discount", 0.8, "isAppraise", u != null && u.appraised.contains(d.id) ? 1 : 0, "vipDiscountFlag", d.productType == 5 ? 1 : 0, "showflag", "y", "isExcellent", d.excellent,
                "body", "《" + d.title + "》共" + d.totalPage + "页");
    }

    /** model.RecommendDocument */
    JsonObject recommendDoc(Doc d, String scene) {
        return obj("item_id", d.id, "title", d.title, "cover_url", cover(d), "extra1", d.format, "extra2", String.valueOf(d.totalPage),
                "extra3", price(d), "extra4", String.valueOf(d.productType), "category_id", d.classid1, "category_level1", categoryName(d.classid1),
                "context", "scene=" + scene + "&item=" + d.id, "item_read_cnt", d.readNum, "score", (int) Math.round(d.score * 10),
                "publish_time", String.valueOf(d.createTime), "publisher_id", d.uid, "type", 1, "url", "", "tag", d.format, "content", "");
    }

    boolean downloaded(User u, String fid) {
        for (JsonObject o : u.downloads) if (fid.equals(o.get("fid").getAsString())) return true;
        return false;
    }

    long size(Doc d) {
        return Samples.docBytes(d).length;
    }

    /** model.CloudFileBean; size in megabytes, as the app's cloud list reads it */
    JsonObject cloudBean(Node n) {
        return obj("id", n.id, "name", n.name, "ext", n.ext, "type", n.type, "size", n.size / 1048576.0, "fileInfoId", n.fileInfoId,
                "updateTime", n.updateTime, "stickStatus", n.stickStatus, "desktopStatus", n.desktopStatus, "status", n.downloaded ? 2 : -1, "downloadProgress", 0);
    }

    String nodeUrl(Node n) {
        if (n.uploadId != null) return base() + "files/up-" + n.uploadId + "-" + URLEncoder.encode(uploads.get(n.uploadId).fileName, StandardCharsets.UTF_8).replace("+", "%20");
        Doc d = docsById.get(n.fileInfoId);
        return d == null ? null : fileUrl(d);
    }

    long usedBytes(User u) {
        long sum = 0;
        for (Node n : u.cloud.values()) sum += n.size;
        return sum;
    }

    static String day(long t) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
    }

    static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    /** Hot words: two-character words found in at least two titles, by number of titles, then reads. */
    List<String> hotWords(int max) {
        Map<String, Long> weight = new HashMap<>();
        Map<String, Integer> titles = new HashMap<>();
        for (Doc d : docs) {
            Set<String> seen = new TreeSet<>();
            for (int i = 0; i + 2 <= d.title.length(); i++) {
                String w = d.title.substring(i, i + 2);
                if (w.codePoints().allMatch(Character::isIdeographic) && seen.add(w)) {
                    weight.merge(w, d.readNum, Long::sum);
                    titles.merge(w, 1, Integer::sum);
                }
            }
        }
        List<String> words = new ArrayList<>();
        for (String w : titles.keySet()) if (titles.get(w) > 1) words.add(w);
        words.sort((a, b) -> titles.get(a).equals(titles.get(b)) ? Long.compare(weight.get(b), weight.get(a)) : titles.get(b) - titles.get(a));
        return new ArrayList<>(words.subList(0, Math.min(max, words.size())));
    }
}
