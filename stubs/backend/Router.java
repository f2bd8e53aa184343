// Stand-in for the app's own back end: the older router (base + "app/router?method=...", GET query or POST
// form, signed) for the methods that the account-security screens use. Replies {code:"0", data:{...}} with
// the inner business codes that the callers check; accounts are those of the new layer.
package backend;

import backend.StandInServer.Req;
import backend.Store.User;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;

import static backend.StandInServer.obj;

class Router {
    private final Store st;

    Router(Store st) {
        this.st = st;
    }

    /** The app's signature: every parameter but sign and the unsigned pictures, sorted by name, joined as
     *  name=value with '&', MD5 in upper-case hex. */
    static boolean checkSign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new java.util.TreeMap<>(params).entrySet()) {
            if (e.getKey().equals("sign") || e.getKey().equals("pic") || e.getKey().equals("pics")) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        try {
            byte[] d = java.security.MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : d) hex.append(String.format("%02X", b & 0xff));
            return hex.toString().equals(params.get("sign"));
        } catch (java.security.NoSuchAlgorithmException e) {
            return false;
        }
    }

    JsonObject handle(Req r) {
        if (!checkSign(r.q)) return obj("code", "1001", "msg", "签名错误", "data", null);
        String method = r.s("method", "");
        User me = r.s("sessionId") == null ? null : st.sessionIds.get(r.s("sessionId"));
        JsonObject data;
        switch (method) {
            case "phone.sendSms": {
                String mobile = r.s("mobile", ""), business = r.s("businessCode", "");
                if (!mobile.matches("\\d{5,15}")) {
                    data = inner("202", "手机号格式不正确");
                } else if ("1".equals(business) && st.usersByMobile.containsKey(mobile)) {
                    data = inner("201", "该手机号已注册");
                } else {
                    data = inner("209", "验证码已发送");
                    data.addProperty("smsId", st.sendSms(mobile, r.s("nationCode", "86"), business).smsId);
                }
                break;
            }
            case "sms.login": {
                String mobile = r.s("mobile", "");
                data = smsOk(r, mobile) ? login(st.user(mobile, r.s("nationCode"))) : inner("210", "验证码错误");
                break;
            }
            case "pp.login": {
                User u = st.usersByMobile.get(r.s("mobile", ""));
                data = u != null && !u.password.isEmpty() && u.password.equalsIgnoreCase(r.s("password", "")) ? login(u) : inner("203", "账号或密码错误");
                break;
            }
            case "third.login": {
                String source = r.s("source", ""), openid = r.s("openid", "");
                User u = null;
                for (User x : st.usersById.values()) if (x.third.containsKey(source) && x.third.get(source)[0].equals(openid)) u = x;
                if (u == null) {
                    u = st.newUser();
                    u.third.put(source, new String[]{openid, source + "用户"});
                }
                data = login(u);
                break;
            }
            case "phone.register": {
                String mobile = r.s("mobile", "");
                if (st.usersByMobile.containsKey(mobile)) {
                    data = inner("201", "该手机号已注册");
                } else if (!smsOk(r, mobile)) {
                    data = inner("210", "验证码错误");
                } else {
                    User u = st.user(mobile, r.s("nationCode"));
                    u.password = r.s("password", "");
                    data = login(u);
                }
                break;
            }
            case "find.pwd": {
                String mobile = r.s("mobile", "");
                User u = st.usersByMobile.get(mobile);
                if (u == null) {
                    data = inner("204", "该手机号未注册");
                } else if (!smsOk(r, mobile)) {
                    data = inner("210", "验证码错误");
                } else {
                    u.password = r.s("password", "");
                    data = inner("0", "密码设置成功");
                }
                break;
            }
            case "phone.bind":
            case "phone.update": {
                String mobile = r.s("mobile", "");
                User other = st.usersByMobile.get(mobile);
                if (me == null) {
                    data = inner("401", "请先登录");
                } else if ("phone.update".equals(method) && me.mobile != null && !me.mobile.equals(r.s("oldMobile"))) {
                    data = inner("205", "原手机号不正确");
                } else if ("phone.update".equals(method) && !me.password.isEmpty() && !me.password.equalsIgnoreCase(r.s("password", ""))) {
                    data = inner("203", "密码错误");
                } else if (other != null && other != me) {
                    data = inner("201", "该手机号已绑定其他账号");
                } else if (!smsOk(r, mobile)) {
                    data = inner("210", "验证码错误");
                } else {
                    if (me.mobile != null) st.usersByMobile.remove(me.mobile);
                    me.mobile = mobile;
                    me.nationCode = r.s("nationCode", me.nationCode);
                    st.usersByMobile.put(mobile, me);
                    data = inner("0", "手机号已更新");
                }
                break;
            }
            case "third.bind": {
                String source = r.s("source", ""), openid = r.s("openid", "");
                User other = null;
                for (User x : st.usersById.values()) if (x.third.containsKey(source) && x.third.get(source)[0].equals(openid)) other = x;
                if (me == null) {
                    data = inner("401", "请先登录");
                } else if (other != null || me.third.containsKey(source)) {
                    data = inner("223", "该账号已绑定");
                } else {
                    me.third.put(source, new String[]{openid, source + "用户"});
                    data = inner("0", "绑定成功");
                    data.add("data", obj("thirdInfo", thirdInfo(me)));
                }
                break;
            }
            case "user.info":
                if (me == null) return obj("code", "402", "msg", "会话已失效", "data", null);
                data = obj("isSign", Store.day(System.currentTimeMillis()).equals(me.lastSignDay) ? 1 : 0, "user", user(me));
                break;
            case "user.edit": {
                if (me == null) return obj("code", "402", "msg", "会话已失效", "data", null);
                String type = r.s("type", ""), value = Req.decode(r.s("contents", ""));
                switch (type) {
                    case "headImg": {
                        String pic = r.s("pic", "");
                        Store.Upload up = new Store.Upload();
                        up.id = st.id();
                        up.fileName = "avatar.jpg";
                        up.ext = "jpg";
                        up.bytes = Base64.getMimeDecoder().decode(pic.substring(pic.indexOf('@') + 1).replace(' ', '+'));
                        st.uploads.put(up.id, up);
                        me.photoPicURL = st.base() + "files/up-" + up.id + "-" + up.fileName;
                        break;
                    }
                    case "gender":
                    case "sex":
                        me.gender = value;
                        break;
                    case "city":
                        me.city = value;
                        break;
                    case "email":
                        me.email = value;
                        break;
                    default:
                        me.nickName = value;
                }
                data = inner("0", "修改成功");
                break;
            }
            default:
                return obj("code", "404", "msg", "未知的方法: " + method, "data", null);
        }
        return obj("code", "0", "msg", "ok", "data", data);
    }

    private boolean smsOk(Req r, String mobile) {
        return st.checkSms(r.s("smsId"), mobile, r.s("checkCode", ""), true);
    }

    private static JsonObject inner(String code, String msg) {
        return obj("code", code, "msg", msg);
    }

    /** User_Info.DataBean of a login: {code, msg, data:{sessionId, id, isHintBind, ...}, user, isSign}. */
    private JsonObject login(User u) {
        String session = "S" + Long.toHexString(st.random.nextLong()) + Long.toHexString(System.nanoTime());
        st.sessionIds.put(session, u);
        JsonObject d = user(u);
        d.addProperty("sessionId", session);
        d.addProperty("isHintBind", u.mobile == null ? 0 : 1);
        JsonObject data = inner("0", "登录成功");
        data.add("data", d);
        data.add("user", user(u));
        data.addProperty("isSign", 0);
        return data;
    }

    private JsonObject user(User u) {
        return obj("id", u.id, "nickName", u.nickName, "mobileAccount", u.mobile == null ? "" : u.mobile, "nationCode", u.nationCode,
                "photoPicURL", u.photoPicURL, "score", 0, "volume", u.aibeans, "userTypeId", 1, "level", 1, "isVip", u.vip(false) ? 1 : 0,
                "endTime", u.vipMasterEnd, "isSetPassword", u.password.isEmpty() ? 0 : 1, "gender", u.gender, "city", u.city, "email", u.email,
                "thirdInfo", thirdInfo(u));
    }

    private static JsonObject thirdInfo(User u) {
        return obj("weixin_nickname", name(u, "weixin"), "qq_nickname", name(u, "qq"), "weibo_nickname", name(u, "weibo"));
    }

    private static String name(User u, String source) {
        return u.third.containsKey(source) ? u.third.get(source)[1] : "";
    }
}
