// Stand-in for the app's own back end: the new layer (ApiConfig.preprocessUrl = base + "gateway/"), the
// upload service and the recommendation service. Each reply is computed from the request and the Store.
package backend;

import backend.StandInServer.Fail;
import backend.StandInServer.Req;
import backend.Store.Doc;
import backend.Store.Folder;
import backend.Store.Node;
import backend.Store.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.StandInServer.arr;
import static backend.StandInServer.fail;
import static backend.StandInServer.obj;
import static backend.StandInServer.ok;
import static backend.StandInServer.page;

class Gateway {
    private final Store st;

    Gateway(Store st) {
        this.st = st;
    }

    private User me; // the caller's account, when the token is valid
    private Req r;

    /** The caller's account; G-403 when the token is missing, unknown or expired. */
    private User login() {
        if (me == null) throw new Fail("G-403", "登录已失效，请重新登录");
        return me;
    }

    private static Fail bad(String message) {
        return new Fail("1", message);
    }

    private Doc doc(String fid) {
        Doc d = fid == null ? null : st.docsById.get(fid);
        if (d == null) throw bad("文档不存在");
        return d;
    }

    JsonElement handle(String path, Req req) {
        r = req;
        me = st.byToken(req.token);
        try {
            return ok(route(path));
        } catch (Fail f) {
            return fail(f.code, f.getMessage());
        }
    }

    private Object route(String path) {
        if (path.startsWith("special/specialTopic/findSpecialTopic/")) return topic(path.substring(path.lastIndexOf('/') + 1));
        switch (path) {
            // ------------------------------------------------ SMS, login, user
            case "cas/sms/sendSms": {
                String mobile = r.s("mobile", "");
                if (!mobile.matches("\\d{5,15}")) throw bad("请输入正确的手机号");
                return obj("smsId", st.sendSms(mobile, r.s("nationCode", "86"), r.s("businessCode", "")).smsId);
            }
            case "cas/sms/checkSmsCode":
                if (!st.checkSms(r.s("smsId"), r.s("mobile"), r.s("checkCode", ""), false)) throw bad("验证码错误或已过期");
                return null;
            case "cas/login/authorize": {
                String mobile = r.s("mobile", "");
                checkSms(mobile);
                return loginInfo(st.user(mobile, r.s("nationCode")));
            }
            case "cas/login/token": {
                JsonObject app = r.o().has("app") ? r.o().getAsJsonObject("app") : new JsonObject();
                String openid = app.has("openid") ? app.get("openid").getAsString() : "";
                String type = app.has("loginType") ? app.get("loginType").getAsString() : "";
                if (openid.isEmpty()) throw bad("授权失败");
                User u = byThird(type, openid);
                if (u == null) {
                    u = st.newUser();
                    u.third.put(Store.thirdKey(type), new String[]{openid, thirdName(type) + "用户"});
                }
                return loginInfo(u);
            }
            case "cas/login/oneKey":
                throw bad("一键登录不可用，请使用验证码登录");
            case "user/getUserCentreInfo":
                return userInfo(login());
            case "user/editUser": {
                User u = login();
                if (r.s("gender") != null) u.gender = r.s("gender");
                if (r.s("birthday") != null) u.birthday = Long.parseLong(r.s("birthday"));
                if (r.s("prov") != null) u.prov = r.s("prov");
                if (r.s("city") != null) u.city = r.s("city");
                if (r.s("nickName") != null) u.nickName = r.s("nickName");
                if (r.s("pic") != null) u.photoPicURL = picture(r.s("pic"));
                return null;
            }
            case "user/getVisitorId":
                return "V" + Long.toHexString(st.random.nextLong()) + Long.toHexString(System.currentTimeMillis());
            case "cas/user/queryBindInfo":
                return thirdInfo(login());
            case "cas/user/bindThird": {
                User u = login(), other = byThird(r.s("thirdType", ""), r.s("openid", ""));
                if (other != null && other != u) throw new Fail("411042", "该账号已绑定其他用户");
                if (u.third.containsKey(Store.thirdKey(r.s("thirdType", "")))) throw new Fail("411038", "当前用户已绑定该类型账号");
                u.third.put(Store.thirdKey(r.s("thirdType", "")), new String[]{r.s("openid", ""), thirdName(r.s("thirdType", "")) + "用户"});
                return null;
            }
            case "cas/user/bindMobile": {
                User u = login();
                String mobile = r.s("mobile", "");
                checkSms(mobile);
                moveMobile(u, mobile, r.s("nationCode"));
                return null;
            }
            case "cas/user/modifyPhone": {
                User u = login();
                if (u.mobile != null && !u.mobile.equals(r.s("oldMobile"))) throw bad("原手机号不正确");
                String mobile = r.s("mobile", "");
                checkSms(mobile);
                moveMobile(u, mobile, r.s("nationCode"));
                return null;
            }

            // ------------------------------------------------ documents, search
            case "search/content/byCondition":
                return search();
            case "search/content/suggest": {
                String key = r.s("searchKey", "");
                List<String> out = new ArrayList<>();
                if (!key.isEmpty()) {
                    for (String w : st.hotWords(50)) if (w.contains(key) && out.size() < 5) out.add(w);
                    for (Doc d : st.docs) if (d.title.contains(key) && out.size() < 10 && !out.contains(d.title)) out.add(d.title);
                }
                return out;
            }
            case "search/content/hotWords":
                return st.hotWords(10);
            case "content/getFileDetailNoTdk": {
                Doc d = doc(r.s("fid"));
                d.readNum++;
                int preview = d.productType == 1 ? Math.min(d.totalPage, 10) : Math.min(d.totalPage, 3);
                List<String> pages = new ArrayList<>();
                for (int i = 1; i <= preview; i++) pages.add(st.base() + "files/page-" + d.id + "-" + i + ".png");
                String cms = "txt".equals(d.format) ? new String(Samples.docBytes(d), java.nio.charset.StandardCharsets.UTF_8) : "";
                return obj("fileInfo", st.docBean(d, me), "transcodeInfo", obj("cmsFileContent", cms, "fileContentList", pages,
                        "isConvert", 1, "preRead", preview, "totalPage", d.totalPage, "videoCoverpath", "", "videoUrl", ""));
            }
            case "comment/eval/dataList": {
                List<JsonObject> rows = new ArrayList<>();
                List<Store.Comment> list = new ArrayList<>(st.comments.getOrDefault(doc(r.s("fid")).id, new ArrayList<>()));
                list.sort((a, b) -> Long.compare(b.createTime, a.createTime));
                for (Store.Comment c : list) {
                    rows.add(obj("nickName", c.nickName, "photoPicURL", "", "score", String.valueOf(c.score), "content", c.content, "createTime", c.createTime));
                }
                return page(rows, r.i("currentPage", 1), r.i("pageSize", 15));
            }
            case "comment/lable/dataList": {
                doc(r.s("fid"));
                List<JsonObject> out = new ArrayList<>();
                for (int i = 0; i < Store.LABELS.length && i < r.i("pageSize", 10); i++) out.add(label(i));
                return out;
            }
            case "comment/lable/hotDataList": {
                Map<String, Integer> count = new LinkedHashMap<>();
                for (Store.Comment c : st.comments.getOrDefault(doc(r.s("fid")).id, new ArrayList<>())) {
                    if (c.label != null) for (String l : c.label.split(",")) count.merge(l, 1, Integer::sum);
                }
                List<String> names = new ArrayList<>(count.keySet());
                names.sort((a, b) -> count.get(b) - count.get(a));
                List<JsonObject> out = new ArrayList<>();
                for (String n : names) out.add(label(java.util.Arrays.asList(Store.LABELS).indexOf(n)));
                return out;
            }
            case "comment/eval/add": {
                User u = login();
                Doc d = doc(r.s("fid"));
                List<String> labels = new ArrayList<>();
                for (JsonObject l : r.objects("labels")) labels.add(l.get("name").getAsString());
                String content = r.s("content", "");
                if (content.isEmpty() && labels.isEmpty()) throw bad("请输入评价内容");
                st.comments.get(d.id).add(new Store.Comment(u.nickName, r.i("score", 5), content, System.currentTimeMillis(), labels.isEmpty() ? null : String.join(",", labels)));
                u.appraised.add(d.id);
                return null;
            }
            case "comment/zc/getUserFileZcState": {
                Doc d = doc(r.s("fid"));
                return obj("fid", d.id, "hasCollect", login().collects.containsKey(d.id));
            }
            case "content/collect/file": {
                // A toggle, as the details screen reads it: a second call takes the collection back.
                User u = login();
                String fid = doc(r.s("fid")).id;
                if (u.collects.remove(fid) == null) u.collects.put(fid, System.currentTimeMillis());
                return null;
            }
            case "comment/collect/cancelFile": {
                User u = login();
                for (String fid : r.list("fids")) uncollect(u, fid);
                return null;
            }
            case "content/collect/getUserFileList": {
                User u = login();
                List<JsonObject> rows = new ArrayList<>();
                List<String> ids = new ArrayList<>(u.collects.keySet());
                ids.sort((a, b) -> Long.compare(u.collects.get(b), u.collects.get(a)));
                for (String id : ids) if (st.docsById.containsKey(id)) rows.add(st.docBean(st.docsById.get(id), u));
                return page(rows, r.i("pageNumber", 1), 10);
            }
            case "content/getPreFileDownUrl":
                return downInfo(doc(r.s("fid")), login(), false);
            case "content/getFileDownUrl":
                return downInfo(doc(r.s("fid")), login(), true);
            case "content/getBatchDownloadRecord": {
                User u = login();
                List<JsonObject> out = new ArrayList<>();
                for (String fid : r.list(null)) {
                    Doc d = st.docsById.get(fid);
                    if (d != null && (st.downloaded(u, fid) || d.productType == 1)) out.add(obj("fid", fid, "downUrl", st.fileUrl(d)));
                }
                return out;
            }
            case "content/getDownloadRecordList": {
                User u = login();
                List<JsonObject> rows = new ArrayList<>();
                for (int i = u.downloads.size() - 1; i >= 0; i--) {
                    JsonObject rec = u.downloads.get(i);
                    JsonObject b = st.docBean(st.docsById.get(rec.get("fid").getAsString()), u);
                    b.addProperty("downId", rec.get("id").getAsString());
                    b.addProperty("downloadTime", rec.get("time").getAsLong());
                    rows.add(b);
                }
                return page(rows, r.i("currentPage", 1), r.i("pageSize", 10));
            }
            case "content/batchDeleteDownloadRecord": {
                List<String> ids = r.list(null);
                login().downloads.removeIf(o -> ids.contains(o.get("id").getAsString()) || ids.contains(o.get("fid").getAsString()));
                return null;
            }
            case "content/getUserFileList": {
                User u = login();
                String status = r.s("fileStatus", "private");
                List<JsonObject> rows = new ArrayList<>();
                for (int i = u.uploadedDocs.size() - 1; i >= 0; i--) {
                    Node n = u.cloud.get(u.uploadedDocs.get(i));
                    if (n == null || !"private".equals(status)) continue;
                    rows.add(obj("id", n.id, "fileId", n.id, "uid", u.id, "title", n.name, "format", n.ext, "permin", "2",
                            "createtime", String.valueOf(n.updateTime), "size", String.valueOf(n.size), "fileSize", (n.size / 1024 + 1) + "KB", "status", 2));
                }
                return page(rows, r.i("currentPage", 1), r.i("pageSize", 10));
            }
            case "content/batchDeleteUserFile": {
                User u = login();
                for (String id : r.list(null)) {
                    u.uploadedDocs.remove(id);
                    deleteNode(u, id);
                }
                return null;
            }
            case "content/sendmail/findFile": {
                login();
                doc(r.s("fid"));
                if (!r.s("email", "").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("401102", "邮箱格式不正确");
                st.messages.add(obj("type", "findFile", "email", r.s("email"), "fid", r.s("fid"), "time", System.currentTimeMillis()));
                return null;
            }
            case "content/fileSendEmail/sendCorpusDownloadMail": {
                login();
                if (!r.s("email", "").contains("@")) throw bad("邮箱格式不正确");
                st.messages.add(obj("type", "corpusMail", "email", r.s("email"), "fid", r.s("fid"), "title", r.s("title")));
                return null;
            }

            // ------------------------------------------------ desk, browsing
            case "app/listDesktopFiles": {
                User u = login();
                List<JsonObject> out = new ArrayList<>();
                for (Node n : u.cloud.values()) {
                    if (n.type == 2 && n.desktopStatus == 1) {
                        out.add(obj("id", n.id, "fileId", n.id, "fileInfoId", n.fileInfoId, "fileName", n.name, "ext", n.ext, "size", n.size, "thumbnail", "", "status", n.downloaded ? 2 : -1));
                    }
                }
                for (String[] e : u.deskDocs) {
                    Doc d = st.docsById.get(e[1]);
                    out.add(obj("id", e[0], "fileId", d.id, "fileInfoId", d.id, "fileName", d.title, "ext", d.format, "size", st.size(d), "thumbnail", st.cover(d), "status", st.downloaded(u, d.id) ? 2 : -1));
                }
                return out;
            }
            case "file/folder/batchAddDesktop": {
                User u = login();
                for (String fid : r.list("fileIdList")) {
                    Node n = u.cloud.get(fid);
                    if (n != null) {
                        n.desktopStatus = 1;
                        continue;
                    }
                    mayDownload(u, doc(fid));
                    if (u.deskDocs.stream().noneMatch(e -> e[1].equals(fid))) u.deskDocs.add(new String[]{st.id(), fid});
                }
                return null;
            }
            case "file/folder/updateDesktopStatus":
                setDesk(login(), r.s("id"), r.i("desktopStatus", 0));
                return null;
            case "file/folder/batchUpdateDesktopStatus": {
                User u = login();
                for (String id : r.list("idList")) setDesk(u, id, r.i("desktopStatus", 0));
                return null;
            }
            case "content/fileBrowse/reportBrowse":
                if (me != null) me.browse.put(doc(r.s("fid")).id, System.currentTimeMillis());
                return null;
            case "content/fileBrowse/getFileBrowsePage": {
                User u = login();
                List<String> ids = new ArrayList<>(u.browse.keySet());
                ids.sort((a, b) -> Long.compare(u.browse.get(b), u.browse.get(a)));
                List<JsonObject> rows = new ArrayList<>();
                for (String id : ids) {
                    Doc d = st.docsById.get(id);
                    rows.add(obj("id", d.id, "fileid", d.id, "name", d.title, "format", d.format, "permin", "1", "size", st.size(d),
                            "totalPage", d.totalPage, "createtime", u.browse.get(id), "updatetime", u.browse.get(id)));
                }
                return page(rows, r.i("currentPage", 1), r.i("pageSize", 10));
            }
            case "content/fileBrowse/fileDelbrowse":
                login().browse.remove(r.s("fileid"));
                return null;

            // ------------------------------------------------ cloud folders and files
            case "file/folder/listFolders": {
                User u = login();
                String parent = r.s("parentId", "0");
                List<Node> list = new ArrayList<>();
                for (Node n : u.cloud.values()) if (n.parentId.equals(parent)) list.add(n);
                list.sort(Comparator.comparingInt((Node n) -> -n.stickStatus).thenComparingInt(n -> n.type).thenComparingLong(n -> -n.updateTime));
                List<JsonObject> out = new ArrayList<>();
                for (Node n : list) out.add(st.cloudBean(n));
                return out;
            }
            case "file/folder/addFolder": {
                User u = login();
                String parent = r.s("parentId", "0"), name = r.s("name", "").trim();
                if (name.isEmpty()) throw bad("文件夹名称不能为空");
                if (!"0".equals(parent) && !isFolder(u, parent)) throw bad("目标文件夹不存在");
                checkName(u, parent, name, null);
                Node n = new Node();
                n.id = st.id();
                n.type = 1;
                n.parentId = parent;
                n.name = name;
                u.cloud.put(n.id, n);
                return null;
            }
            case "file/folder/renameFolder": {
                User u = login();
                Node n = node(u, r.s("id"));
                String name = r.s("name", "").trim();
                if (name.isEmpty()) throw bad("名称不能为空");
                checkName(u, n.parentId, name, n.id);
                n.name = name;
                n.updateTime = System.currentTimeMillis();
                return null;
            }
            case "file/folder/updateStickStatus":
                node(login(), r.s("id")).stickStatus = r.i("stickStatus", 0);
                return null;
            case "file/folder/deleteFolder": {
                User u = login();
                deleteNode(u, node(u, r.s("id")).id);
                return null;
            }
            case "file/folder/batchDeleteFolder": {
                User u = login();
                for (JsonObject o : r.objects("folderEditDTOList")) deleteNode(u, o.get("id").getAsString());
                return null;
            }
            case "file/folder/moveFolder":
                move(login(), r.s("id"), r.s("parentId", "0"));
                return null;
            case "file/folder/batchMoveFolder": {
                User u = login();
                for (JsonObject o : r.objects("folderEditDTOList")) move(u, o.get("id").getAsString(), r.s("parentId", "0"));
                return null;
            }
            case "file/folder/getFileDetail": {
                User u = login();
                Node n = u.cloud.get(r.s("id", ""));
                if (n != null && n.type == 2) {
                    n.downloaded = true;
                    return st.nodeUrl(n);
                }
                String fid = r.s("id");
                for (String[] e : u.deskDocs) if (e[0].equals(fid)) fid = e[1];
                Doc d = mayDownload(u, doc(fid));
                if (!st.downloaded(u, d.id)) u.downloads.add(obj("id", st.id(), "fid", d.id, "time", System.currentTimeMillis()));
                return st.fileUrl(d);
            }
            case "file/folder/getFolderFileDetail": {
                User u = login();
                if (r.s("id") != null && u.cloud.containsKey(r.s("id"))) return st.cloudBean(u.cloud.get(r.s("id")));
                for (Node n : u.cloud.values()) if (n.type == 2 && n.fileInfoId.equals(r.s("fileId", "-"))) return st.cloudBean(n);
                throw bad("文件不存在");
            }
            case "file/folder/getUserRemainSpace":
                return Math.max(0, Store.SPACE_MB - (st.usedBytes(login()) + 1024 * 1024 - 1) / (1024 * 1024));
            case "content/wechatUploadFile": {
                User u = login();
                Store.Upload up = st.uploads.get(r.s("path", ""));
                if (up == null) throw bad("上传的文件不存在");
                if (st.usedBytes(u) + up.bytes.length > Store.SPACE_MB * 1024 * 1024) throw bad("云盘空间不足");
                String folder = r.s("folderId", "0");
                if (!"0".equals(folder) && !isFolder(u, folder)) folder = "0";
                Node n = new Node();
                n.id = st.id();
                n.type = 2;
                n.parentId = folder;
                n.name = r.s("fileName", up.fileName);
                n.ext = r.s("extension", up.ext);
                n.size = up.bytes.length;
                n.uploadId = up.id;
                n.fileInfoId = n.id;
                u.cloud.put(n.id, n);
                u.uploadedDocs.add(n.id);
                return null;
            }

            // ------------------------------------------------ collection folders (content/folder*)
            case "content/saveUserFolder": {
                User u = login();
                String name = r.s("name", "").trim(), father = r.s("fatherid", "0");
                if (name.isEmpty()) throw bad("文件夹名称不能为空");
                for (Folder f : u.folders.values()) if (f.fatherid.equals(father) && f.name.equals(name)) throw bad("文件夹名称已存在");
                Folder f = new Folder();
                f.id = st.id();
                f.name = name;
                f.fatherid = father;
                u.folders.put(f.id, f);
                return folderBean(u, f, 1, 10);
            }
            case "content/folderDetail": {
                User u = login();
                String id = r.s("folderId", "0");
                Folder f = "0".equals(id) ? null : u.folders.get(id);
                if (f == null && !"0".equals(id)) throw bad("文件夹不存在");
                return folderBean(u, f, r.i("currentPage", 1), r.i("pageSize", 10));
            }
            case "content/folderRename": {
                Folder f = folder(login(), r.s("folderId"));
                f.name = r.s("folderName", f.name);
                f.updateTime = System.currentTimeMillis();
                return null;
            }
            case "content/folderDel": {
                User u = login();
                String from = r.s("folderId", "0");
                for (String fid : r.list("fids")) {
                    if (u.folders.containsKey(from)) u.folders.get(from).fids.remove(fid);
                    else u.collects.remove(fid);
                }
                for (String id : r.list("folderIds")) deleteFolder(u, id);
                return null;
            }
            case "content/folderMove":
            case "content/folderCopy":
            case "content/folderExtMove": {
                User u = login();
                String target = r.s("tarFolderId", "0");
                Folder to = "0".equals(target) ? null : folder(u, target);
                boolean copy = path.endsWith("Copy");
                for (String fid : r.list("fids")) {
                    // my uploads are kept in content folders as they are, beside the collected documents
                    if (!u.collects.containsKey(fid)) u.collects.put(u.uploadedDocs.contains(fid) ? fid : doc(fid).id, System.currentTimeMillis());
                    if (!copy) for (Folder f : u.folders.values()) f.fids.remove(fid);
                    if (to != null && !to.fids.contains(fid)) to.fids.add(fid);
                }
                for (String id : r.list("folderIds")) {
                    Folder f = folder(u, id);
                    for (String p = target; !"0".equals(p); p = u.folders.get(p).fatherid) if (p.equals(f.id)) throw bad("不能移动到自身或其子文件夹");
                    if (copy) {
                        Folder c = new Folder();
                        c.id = st.id();
                        c.name = f.name;
                        c.fatherid = target;
                        c.fids.addAll(f.fids);
                        u.folders.put(c.id, c);
                    } else {
                        f.fatherid = target;
                    }
                }
                return null;
            }

            // ------------------------------------------------ VIP, orders, coupons
            case "rights/vip/getVipPacks": {
                List<JsonObject> out = new ArrayList<>();
                for (Object[] p : VIP_PACKS) {
                    out.add(obj("id", p[0], "name", p[1], "title", p[1], "subtitle", p[2], "tag", p[3], "sellPrice", p[4], "discountPrice", p[4], "origPrice", p[5],
                            "giveDesc", "赠送" + p[6] + "次下载特权", "isAutoRenew", p[7], "check", false, "members", vipMembers(p)));
                }
                return out;
            }
            case "rights/vip/memberDetail":
                return memberDetail(login(), r.i("site", 4) == 0 ? "OFFICE" : "MASTER", r.s("memberCode", "PREVILEGE_NUM"));
            case "rights/vip/allMemberDetail": {
                User u = login();
                return java.util.Arrays.asList(memberDetail(u, "MASTER", "PREVILEGE_NUM"), memberDetail(u, "OFFICE", "PREVILEGE_NUM"));
            }
            case "rights/vip/getPrivilegePacks": {
                User u = login();
                List<JsonObject> packs = new ArrayList<>();
                for (Object[] p : PRIVILEGE_PACKS) {
                    packs.add(obj("id", p[0], "price", p[1], "discountPrice", p[1], "activePrice", p[1], "activityId", "", "downNum", p[2], "giveDVoluNum", p[3],
                            "effectiveMonth", p[4], "effectiveTime", p[4] + "个月", "desc", p[2] + "次下载特权", "tag", p[5], "check", false));
                }
                return obj("userId", u.id, "nickName", u.nickName, "photoPicURL", u.photoPicURL, "vip", u.vip(false),
                        "vipExpirationTime", u.vip(false) ? Store.day(u.vipMasterEnd) : "", "packages", packs);
            }
            case "rights/vip/getMemberRecord": {
                User u = login();
                List<JsonObject> all = u.privileges;
                for (JsonObject o : all) o.addProperty("status", o.get("effectiveEndDate").getAsLong() > System.currentTimeMillis() ? 0 : 1);
                int size = r.i("perCount", 10), from = Math.min(all.size(), (Math.max(1, r.i("pageIndex", 1)) - 1) * size);
                return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
            }
            case "rights/userbeans/getPacks": {
                User u = login();
                return obj("aibeans", u.aibeans, "message", "可用于兑换下载特权");
            }
            case "rights/sale/queryPersonal": {
                User u = login();
                double price = parse(r.s("price", "0"));
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject c : u.coupons) if (c.get("vStatus").getAsInt() == 0 && usable(c, price)) list.add(c);
                return obj("list", list, "total", list.size(), "prompt", list.isEmpty() ? "暂无可用优惠券" : "有" + list.size() + "张优惠券可用");
            }
            case "rights/sale/queryUsing": {
                User u = login();
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject c : u.coupons) if (c.get("vStatus").getAsInt() == r.i("type", 0)) list.add(c);
                int size = r.i("pageSize", 10), from = Math.min(list.size(), (Math.max(1, r.i("pageNumber", 1)) - 1) * size);
                return obj("list", list.subList(from, Math.min(list.size(), from + size)), "total", list.size(), "prompt", "");
            }
            case "rights/sale/vouchers": {
                User u = login();
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject c : u.coupons) if (c.get("vStatus").getAsInt() == 0) list.add(c);
                return obj("list", list, "total", list.size(), "prompt", "");
            }
            case "order/create/orderInfo":
                return createOrder(login());
            case "order/query/listByCondition": {
                User u = login();
                List<JsonObject> rows = new ArrayList<>(u.orders);
                rows.sort((a, b) -> Long.compare(b.get("orderTime").getAsLong(), a.get("orderTime").getAsLong()));
                return page(rows, r.i("currentPage", 1), r.i("pageSize", 10));
            }

            // ------------------------------------------------ sign-in, update, config, feedback
            case "app/signInManage/getUserSignInInfo": {
                User u = login();
                boolean today = Store.day(System.currentTimeMillis()).equals(u.lastSignDay);
                return obj("continueDay", streak(u), "signInStatus", today ? 1 : 0);
            }
            case "app/signInManage/signIn": {
                User u = login();
                String today = Store.day(System.currentTimeMillis());
                if (today.equals(u.lastSignDay)) throw bad("今天已经签到过了");
                u.continueDay = Store.day(System.currentTimeMillis() - Store.DAY).equals(u.lastSignDay) ? u.continueDay + 1 : 1;
                u.lastSignDay = today;
                String prize = PRIZES[(u.continueDay - 1) % PRIZES.length];
                if (u.continueDay % 7 == 0) u.privilegeNum++;
                else u.aibeans += 5;
                return obj("signInContent", "已连续签到" + u.continueDay + "天", "prizeContent", prize);
            }
            case "app/signInManage/getSignInActivityInfo": {
                List<JsonObject> prizes = new ArrayList<>();
                for (String p : PRIZES) prizes.add(obj("title", p));
                return obj("activityRule", "每天签到一次，连续签到7天可得1次下载特权，其余每天得5个爱豆。", "prizeInfoList", prizes);
            }
            case "app/signInManage/getLittleLuckInfo": {
                String[][] luck = {{"书山有路勤为径，学海无涯苦作舟。", "韩愈"}, {"读书破万卷，下笔如有神。", "杜甫"}, {"学而不思则罔，思而不学则殆。", "《论语》"}};
                String[] l = luck[(int) (System.currentTimeMillis() / Store.DAY % luck.length)];
                return obj("content", l[0], "source", l[1]);
            }
            case "app/signInManage/getCurrentRecommendFileInfo": {
                Doc d = st.docs.get((int) (System.currentTimeMillis() / Store.DAY % st.docs.size()));
                return obj("fileId", d.id, "fileName", d.title, "coverSmallPic", st.cover(d));
            }
            case "app/getForceUpdate": {
                if (st.newestVersion == null || compareVersions(st.newestVersion, r.s("version", "0")) <= 0) return null;
                return obj("version", st.newestVersion, "versionCode", st.newestVersion.replaceAll("\\D", ""), "appName", "ishare",
                        "packageName", "com.taldania.ishare", "desc", "发现新版本 " + st.newestVersion, "downloadUrl", st.base() + "files/ishare-update-" + st.newestVersion + ".apk",
                        "isForceUpdate", st.forceUpdate ? 1 : 0, "releaseDate", System.currentTimeMillis(), "signature", r.s("signature", ""), "source", "2", "appId", "ishare");
            }
            case "app/getCsConfigUrl":
                return st.base() + "web/customer-service.html";
            case "app/getShareInfo": {
                Doc d = doc(r.s("fileId"));
                return obj("title", d.title, "desc", "我发现了《" + d.title + "》，快来看看吧", "webURL", st.base() + "web/share.html?fid=" + d.id,
                        "thumImageURL", st.cover(d), "flag", 1);
            }
            case "app/userGift/save": {
                User u = login();
                String key = "gift:" + r.s("topicId", "");
                if (u.messages.stream().anyMatch(m -> key.equals(m.get("type").getAsString()))) throw new Fail("", "您已领取过该礼包");
                u.messages.add(obj("type", key, "time", System.currentTimeMillis()));
                Doc gift = st.docsById.get(r.s("topicId", ""));
                for (Doc d : gift != null ? java.util.Collections.singletonList(gift) : topicDocs(r.s("topicId", ""))) u.collects.putIfAbsent(d.id, System.currentTimeMillis());
                u.privilegeNum += 1;
                return null;
            }
            case "app/fileStay/save":
                st.feedback.add(obj("type", "fileStay", "fileId", r.s("fileId"), "dictCode", r.s("dictCode"), "dictName", r.s("dictName"), "user", me == null ? "" : me.id));
                return null;
            case "market/dictionaryData/fileStayType": {
                String[] reasons = {"价格太贵", "内容不符合需求", "预览页数太少", "暂时不需要", "其他原因"};
                List<JsonObject> out = new ArrayList<>();
                for (int i = 0; i < reasons.length; i++) out.add(obj("pcode", String.valueOf(i + 1), "pname", reasons[i]));
                return out;
            }
            case "feedback/getFeedbackType": {
                String[] types = {"功能异常", "内容问题", "支付问题", "产品建议", "其他"};
                List<JsonObject> out = new ArrayList<>();
                for (int i = 0; i < types.length; i++) out.add(obj("code", i + 1, "value", String.valueOf(i + 1), "desc", types[i]));
                return out;
            }
            case "feedback/addFeedback": {
                User u = login();
                if (r.s("content", "").trim().isEmpty()) throw bad("请填写反馈内容");
                st.feedback.add(obj("user", u.id, "type", r.s("type"), "content", r.s("content"), "tell", r.s("tell"), "email", r.s("email"), "pageUrl", r.s("pageUrl"), "time", System.currentTimeMillis()));
                return null;
            }
            case "order/message/save":
                st.messages.add(obj("message", r.s("message"), "url", r.s("url"), "userId", r.s("userId"), "time", System.currentTimeMillis()));
                return null;

            // ------------------------------------------------ recommendation config, special topics
            case "recommend/config/info": {
                List<JsonObject> out = new ArrayList<>();
                for (String pageId : r.list(null)) out.add(recommendInfo(pageId));
                return out;
            }
            case "special/specialTopicContent/listTopicContents":
                return topicContents();
            default:
                throw new Fail("404", "接口不存在: " + path);
        }
    }

    // ---------------------------------------------------------------- upload and recommendation services

    JsonElement upload(Req req) {
        byte[] bytes = req.parts.get("file");
        if (bytes == null) return fail("1", "没有文件");
        Store.Upload up = new Store.Upload();
        up.id = st.id();
        String name = req.s("fileName", req.partFiles.getOrDefault("file", "file"));
        up.fileName = name.replaceAll("[/\\\\]", "_");
        up.ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
        up.bytes = bytes;
        st.uploads.put(up.id, up);
        return ok(obj("fileName", up.fileName, "extension", up.ext, "size", (long) bytes.length, "path", up.id));
    }

    JsonElement recommend(String path, Req req) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "0");
        reply.addProperty("info", "ok");
        if (path.startsWith("api/v0/recom/recall")) {
            String scene = req.q.getOrDefault("sceneID", "");
            String item = req.s("itemID");
            List<JsonObject> out = new ArrayList<>();
            if (item != null) {
                Doc of = st.docsById.get(item);
                for (Doc d : st.docs) if (of != null && !d.id.equals(of.id) && d.classid1.equals(of.classid1)) out.add(st.recommendDoc(d, scene));
            } else {
                List<Doc> byReads = new ArrayList<>(st.docs);
                byReads.sort((a, b) -> Long.compare(b.readNum, a.readNum));
                int size = 8, from = Math.min(byReads.size(), Math.max(0, req.i("page", 0)) * size);
                for (Doc d : byReads.subList(from, Math.min(byReads.size(), from + size))) out.add(st.recommendDoc(d, scene));
            }
            reply.add("data", arr(out));
        } else if (path.startsWith("action/api/log")) {
            JsonElement actions = req.o().get("actions");
            int n = actions != null && actions.isJsonArray() ? actions.getAsJsonArray().size() : 0;
            for (int i = 0; i < n; i++) st.messages.add(obj("type", "action", "token", req.q.get("clientToken"), "action", actions.getAsJsonArray().get(i)));
            reply.add("data", arr(java.util.Collections.singletonList(obj("ActionLogStatussCode", 0, "msg", "received " + n))));
        } else {
            return fail("404", "not found");
        }
        return reply;
    }

    // ---------------------------------------------------------------- helpers

    private void checkSms(String mobile) {
        if (!st.checkSms(r.s("smsId"), mobile, r.s("checkCode", ""), true)) throw bad("验证码错误或已过期");
    }

    private JsonObject loginInfo(User u) {
        return obj("access_token", st.issueToken(u), "refresh_token", st.issueToken(u), "uCode", u.id);
    }

    private User byThird(String type, String openid) {
        for (User u : st.usersById.values()) {
            String[] t = u.third.get(Store.thirdKey(type));
            if (t != null && t[0].equals(openid)) return u;
        }
        return null;
    }

    private static String thirdName(String type) {
        String key = Store.thirdKey(type);
        return "weixin".equals(key) ? "微信" : "qq".equals(key) ? "QQ" : "微博";
    }

    private void moveMobile(User u, String mobile, String nationCode) {
        User other = st.usersByMobile.get(mobile);
        if (other != null && other != u) throw bad("该手机号已绑定其他账号");
        if (u.mobile != null) st.usersByMobile.remove(u.mobile);
        u.mobile = mobile;
        if (nationCode != null) u.nationCode = nationCode;
        st.usersByMobile.put(mobile, u);
    }

    /** The picture comes Base64-encoded (and enciphered by the app's CryptoUtils); a readable URL is kept. */
    private static String picture(String pic) {
        if (pic.startsWith("http")) return pic;
        try {
            String plain = new String(java.util.Base64.getMimeDecoder().decode(pic), java.nio.charset.StandardCharsets.UTF_8);
            if (plain.startsWith("http")) return plain;
        } catch (IllegalArgumentException ignored) {
        }
        return pic;
    }

    JsonObject userInfo(User u) {
        return obj("id", u.id, "mobile", u.mobile == null ? "" : u.mobile, "tel", u.mobile == null ? "" : u.mobile, "nationCode", u.nationCode,
                "nickName", u.nickName, "photoPicURL", u.photoPicURL, "gender", u.gender, "birthday", u.birthday, "prov", u.prov, "city", u.city,
                "email", u.email, "aibeans", u.aibeans, "volume", u.aibeans, "score", 0, "isVipMaster", u.vip(false), "isVipOffice", u.vip(true),
                "endDateMaster", u.vip(false) ? String.valueOf(u.vipMasterEnd) : "", "endDateOffice", u.vip(true) ? String.valueOf(u.vipOfficeEnd) : "",
                "endTime", u.vipMasterEnd, "downloadPrivilegeAmount", u.privilegeNum, "privilege", u.privilegeNum, "dowmloadPayAmount", 0, "coupon", countCoupons(u),
                "isSetPassword", u.password.isEmpty() ? 0 : 1, "thirdInfo", thirdInfo(u), "isHintBind", u.mobile == null ? 0 : 1,
                "loginStatus", 1, "lastLoginTime", System.currentTimeMillis(), "uploads", u.uploadedDocs.size(), "userTypeId", 1,
                "sessionId", routerSession(u));
    }

    /** The older router's session of this user (UserInfo.sessionId), made on first use. */
    private String routerSession(User u) {
        for (java.util.Map.Entry<String, User> e : st.sessionIds.entrySet()) if (e.getValue() == u) return e.getKey();
        String session = "S" + Long.toHexString(st.random.nextLong()) + Long.toHexString(System.nanoTime());
        st.sessionIds.put(session, u);
        return session;
    }

    private static int countCoupons(User u) {
        int n = 0;
        for (JsonObject c : u.coupons) if (c.get("vStatus").getAsInt() == 0) n++;
        return n;
    }

    private JsonObject thirdInfo(User u) {
        String[] wx = u.third.get("weixin"), qq = u.third.get("qq"), wb = u.third.get("weibo");
        return obj("wechatThird", wx != null, "wechatName", wx == null ? "" : wx[1], "qqThird", qq != null, "qqName", qq == null ? "" : qq[1],
                "weiboThird", wb != null, "weiboName", wb == null ? "" : wb[1], "isSetPassword", u.password.isEmpty() ? 0 : 1);
    }

    private JsonObject label(int i) {
        return obj("id", String.valueOf(i + 1), "name", Store.LABELS[i], "isCheck", false);
    }

    private Object search() {
        String key = r.s("searchKey", "").trim(), category = r.s("categoryId"), type = r.s("fileType"), format = r.s("format"), sort = r.s("sortField", "");
        boolean office = "2".equals(r.s("ownChannel"));
        List<Doc> hits = new ArrayList<>();
        for (Doc d : st.docs) {
            if (!key.isEmpty() && !d.title.toLowerCase().contains(key.toLowerCase()) && !Store.categoryName(d.classid1).contains(key)) continue;
            if (category != null && !category.isEmpty() && !category.equals(d.classid1)) continue;
            if (format != null && !format.isEmpty() && !format.equalsIgnoreCase(d.format)) continue;
            if ("vipExclusive".equals(type) && d.productType != 3 || "pay".equals(type) && d.productType != 5 || "highQuality".equals(type) && d.excellent != 1) continue;
            if (office && d.site != 0) continue;
            hits.add(d);
        }
        if ("createtime".equals(sort)) hits.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        else if ("downNum".equals(sort)) hits.sort((a, b) -> Long.compare(b.downNum, a.downNum));
        else if (!key.isEmpty()) hits.sort(Comparator.comparingInt((Doc d) -> d.title.startsWith(key) ? 0 : 1).thenComparingLong(d -> -d.readNum));
        List<JsonObject> rows = new ArrayList<>();
        for (Doc d : hits) rows.add(st.docBean(d, me));
        return page(rows, r.i("currentPage", 1), r.i("pageSize", 10));
    }

    /**
     * model.FileDownloadInfo. checkStatus: 0 may download, 8 must pay, 10 needs VIP, 1 download limit, 17 no file held;
     * consumeStatus: 7 owned (downloaded before), 2 a VIP download uses one privilege, 1 free.
     */
    private JsonObject downInfo(Doc d, User u, boolean take) {
        boolean owned = st.downloaded(u, d.id) || d.uid.equals(u.id);
        int check, consume = owned ? 7 : 1;
        String msg = "";
        if (d.lacking) {
            check = 17;
            msg = "该文档暂无文件，可留下邮箱索取";
        } else if (owned || d.productType == 1) {
            check = 0;
        } else if (d.productType == 3) {
            if (!u.vip(d.site == 0) && !u.vip(false)) {
                check = 10;
                msg = "该文档为VIP专享，开通VIP后可下载";
            } else if (u.privilegeNum <= 0) {
                check = 1;
                msg = "下载特权已用完";
            } else {
                check = 0;
                consume = 2;
            }
        } else {
            check = 8;
            msg = "该文档需购买后下载";
        }
        String url = "";
        if (take && check == 0) {
            if (consume == 2) {
                u.privilegeNum--;
                u.privileges.add(0, obj("id", st.id(), "name", d.title, "type", 1, "site", d.site, "uid", u.id,
                        "createTime", System.currentTimeMillis(), "updateTime", System.currentTimeMillis(), "downVouUsedNum", 1L,
                        "downVouNoUseNum", 0L, "effectiveStartDate", System.currentTimeMillis(), "effectiveEndDate", u.vipMasterEnd));
            }
            if (!owned) {
                d.downNum++;
                u.downloads.add(obj("id", st.id(), "fid", d.id, "time", System.currentTimeMillis()));
            }
            url = st.fileUrl(d);
        }
        return obj("fid", d.id, "productType", d.productType, "productPrice", st.price(d), "fileDownUrl", url, "checkStatus", check,
                "consumeStatus", consume, "checkMsg", msg);
    }

    /** A document the user may fetch again: free, downloaded before (paid or privilege) or uploaded by the user. */
    private Doc mayDownload(User u, Doc d) {
        if (d.productType != 1 && !st.downloaded(u, d.id) && !d.uid.equals(u.id)) throw bad("请先在文档详情页下载该文档");
        return d;
    }

    private void setDesk(User u, String id, int status) {
        Node n = u.cloud.get(id == null ? "" : id);
        if (n != null) {
            n.desktopStatus = status;
            return;
        }
        boolean removed = u.deskDocs.removeIf(e -> e[0].equals(id) || e[1].equals(id));
        if (!removed && status == 1 && st.docsById.containsKey(id)) u.deskDocs.add(new String[]{st.id(), mayDownload(u, st.docsById.get(id)).id});
        else if (!removed) throw bad("文件不存在");
    }

    private Node node(User u, String id) {
        Node n = id == null ? null : u.cloud.get(id);
        if (n == null) throw bad("文件不存在");
        return n;
    }

    private static boolean isFolder(User u, String id) {
        Node n = u.cloud.get(id);
        return n != null && n.type == 1;
    }

    private static void checkName(User u, String parent, String name, String except) {
        for (Node n : u.cloud.values()) {
            if (n.parentId.equals(parent) && n.name.equals(name) && !n.id.equals(except)) throw bad("同名文件已存在");
        }
    }

    /** Takes a file out of the user's collection and every content folder. */
    private void uncollect(User u, String fid) {
        u.collects.remove(fid);
        for (Folder f : u.folders.values()) f.fids.remove(fid);
    }

    private void deleteNode(User u, String id) {
        Node n = u.cloud.remove(id);
        if (n == null) return;
        u.uploadedDocs.remove(id);
        uncollect(u, id);
        for (Node c : new ArrayList<>(u.cloud.values())) if (c.parentId.equals(id)) deleteNode(u, c.id);
    }

    private void move(User u, String id, String parent) {
        Node n = node(u, id);
        if (!"0".equals(parent) && !isFolder(u, parent)) throw bad("目标文件夹不存在");
        for (String p = parent; !"0".equals(p); p = u.cloud.get(p).parentId) if (p.equals(n.id)) throw bad("不能移动到自身或其子文件夹");
        checkName(u, parent, n.name, n.id);
        n.parentId = parent;
        n.updateTime = System.currentTimeMillis();
    }

    private Folder folder(User u, String id) {
        Folder f = id == null ? null : u.folders.get(id);
        if (f == null) throw bad("文件夹不存在");
        return f;
    }

    private void deleteFolder(User u, String id) {
        if (u.folders.remove(id) == null) return;
        for (Folder c : new ArrayList<>(u.folders.values())) if (c.fatherid.equals(id)) deleteFolder(u, c.id);
    }

    /** model.FolderBean; the root (f == null) holds the collected documents that are in no folder. */
    private JsonObject folderBean(User u, Folder f, int page, int size) {
        String id = f == null ? "0" : f.id;
        List<JsonObject> subs = new ArrayList<>();
        for (Folder c : u.folders.values()) {
            if (c.fatherid.equals(id)) {
                subs.add(obj("id", c.id, "name", c.name, "folderName", c.name, "fatherid", c.fatherid, "uid", u.id, "fileCount", (long) c.fids.size(),
                        "createTime", c.createTime, "updateTime", c.updateTime));
            }
        }
        List<String> fids = new ArrayList<>();
        if (f != null) fids.addAll(f.fids);
        else for (String fid : u.collects.keySet()) if (u.folders.values().stream().noneMatch(x -> x.fids.contains(fid))) fids.add(fid);
        List<JsonObject> files = new ArrayList<>();
        for (String fid : fids) {
            Doc d = st.docsById.get(fid);
            Node n = d == null ? u.cloud.get(fid) : null;
            files.add(obj("id", fid, "fileId", fid, "fileName", d != null ? d.title : n.name, "ext", d != null ? d.format : n.ext, "size", d != null ? st.size(d) : n.size, "folderId", id,
                    "folderName", f == null ? "" : f.name, "updateTime", u.collects.getOrDefault(fid, 0L)));
        }
        int from = Math.min(files.size(), (Math.max(1, page) - 1) * size);
        return obj("id", id, "name", f == null ? "" : f.name, "folderName", f == null ? "" : f.name, "fatherid", f == null ? "" : f.fatherid, "uid", u.id,
                "fileCount", (long) fids.size(), "createTime", f == null ? 0 : f.createTime, "updateTime", f == null ? 0 : f.updateTime,
                "folderList", subs, "folderFileList", files.subList(from, Math.min(files.size(), from + size)));
    }

    /** id, name, subtitle, tag, price (fen), original price, privileges given, auto renew */
    static final Object[][] VIP_PACKS = {
            {"VP1", "月度VIP", "31天VIP会员", "", 1500L, 2000L, 5, 0},
            {"VP3", "季度VIP", "93天VIP会员", "热销", 3800L, 6000L, 15, 0},
            {"VP12", "年度VIP", "365天VIP会员", "超值", 9800L, 24000L, 60, 0},
            {"VPA", "连续包月", "自动续费，可随时取消", "", 1200L, 2000L, 5, 1},
    };
    static final Object[][] PRIVILEGE_PACKS = {{"PP5", "10", 5, 0, 1, ""}, {"PP20", "30", 20, 2, 3, "推荐"}, {"PP50", "60", 50, 10, 6, "超值"}};
    static final String[] PRIZES = {"5个爱豆", "5个爱豆", "5个爱豆", "5个爱豆", "5个爱豆", "5个爱豆", "1次下载特权"};

    /** A package's privileges under the codes that the VIP pages read: privilegeNum (count), payDiscount (percent, 80 = 8折). */
    private static List<JsonObject> vipMembers(Object[] pack) {
        String[][] m = {{"privilegeNum", "赠送下载特权", String.valueOf(pack[6])}, {"payDiscount", "付费文档", "80"}};
        List<JsonObject> out = new ArrayList<>();
        for (String[] x : m) out.add(obj("code", x[0], "desc", x[1], "value", x[2], "type", 1));
        return out;
    }

    private JsonObject memberDetail(User u, String scope, String code) {
        boolean office = "OFFICE".equals(scope);
        JsonObject discount = obj("code", "PAY_DISCOUNT", "value", "80"), privilege = obj("code", "PREVILEGE_NUM", "value", String.valueOf(u.privilegeNum));
        return obj("isVip", u.vip(office), "endDate", office ? u.vipOfficeEnd : u.vipMasterEnd, "scope", scope,
                "memberPoint", "PAY_DISCOUNT".equals(code) ? discount : privilege, "memberPointList", java.util.Arrays.asList(discount, privilege));
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return 0;
        }
    }

    private static boolean usable(JsonObject c, double price) {
        return price <= 0 || c.get("useCondition").getAsInt() == 0 || price >= c.get("manCouponAmount").getAsDouble();
    }

    /** PayInfoBean; the order is stored unpaid (orderStatus 0): payment is not rebuilt. */
    private JsonObject createOrder(User u) {
        String goodsId = r.s("goodsId", ""), goodsType = r.s("goodsType", "1"), name;
        long price;
        if ("1".equals(goodsType)) {
            Doc d = doc(goodsId);
            if (d.productType != 5) throw bad("该文档无需购买");
            name = d.title;
            price = d.price * 100L;
        } else {
            Object[] pack = null;
            for (Object[] p : VIP_PACKS) if (p[0].equals(goodsId)) pack = p;
            for (Object[] p : PRIVILEGE_PACKS) if (p[0].equals(goodsId)) pack = new Object[]{p[0], p[2] + "次下载特权", "", "", Long.parseLong((String) p[1]) * 100};
            if (pack == null) throw bad("商品不存在");
            name = (String) pack[1];
            price = (Long) pack[4];
        }
        long off = 0;
        String vid = r.s("vouchersId"), svuId = r.s("svuId");
        if ("2".equals(r.s("isVouchers")) && vid != null) {
            JsonObject coupon = null;
            for (JsonObject c : u.coupons) if (vid.equals(c.get("vid").getAsString()) && c.get("vStatus").getAsInt() == 0) coupon = c;
            if (coupon == null || !usable(coupon, price / 100.0)) throw bad("优惠券不可用");
            off = coupon.get("type").getAsInt() == 2 ? Math.round(price * (1 - coupon.get("discount").getAsDouble() / 10)) : Math.round(parse(coupon.get("couponAmount").getAsString()) * 100);
        }
        long pay = Math.max(1, price - off);
        String orderNo = "NO" + System.currentTimeMillis() + st.id();
        u.orders.add(obj("orderNo", orderNo, "goodsId", goodsId, "goodsName", name, "goodsType", Integer.parseInt(goodsType), "fid", "1".equals(goodsType) ? goodsId : "",
                "orderStatus", 0, "orderTime", System.currentTimeMillis(), "originalPrice", price, "payPrice", (int) pay, "payType", r.s("payType", ""),
                "vouchersId", vid == null ? "" : vid, "svuId", svuId == null ? "" : svuId, "vouchersAmount", off));
        return obj("orderNo", orderNo, "payPrice", pay, "appId", "", "nonceStr", "", "packageType", "", "prepayId", "", "mchId", "", "timeStamp",
                String.valueOf(System.currentTimeMillis() / 1000), "paySign", "", "aliPayUrl", "");
    }

    private static int streak(User u) {
        String today = Store.day(System.currentTimeMillis()), yesterday = Store.day(System.currentTimeMillis() - Store.DAY);
        return today.equals(u.lastSignDay) || yesterday.equals(u.lastSignDay) ? u.continueDay : 0;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? (int) parse(x[i].replaceAll("\\D", "")) : 0, q = i < y.length ? (int) parse(y[i].replaceAll("\\D", "")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /**
     * model.RecommendInfo: AA_* banners (documents, then a topic), AI_* top-bar entries (a topic per category),
     * other ids a recall scene (hot documents). Entry type 1 opens document tprId, 3 opens topic tprId.
     */
    private JsonObject recommendInfo(String pageId) {
        List<JsonObject> list = new ArrayList<>();
        boolean banner = pageId.startsWith("AA_");
        if (banner || pageId.startsWith("AI_")) {
            for (int i = 0; i < (banner ? 3 : Store.CATEGORIES.length); i++) {
                Doc d = st.docs.get((Math.abs(pageId.hashCode()) + i * 5) % st.docs.size());
                boolean topic = !banner || i == 2;
                String[] c = Store.CATEGORIES[banner ? Integer.parseInt(d.classid1) - 1001 : i];
                list.add(obj("id", pageId + "-" + (i + 1), "title", topic ? c[1] + "专题" : d.title, "copywriting1", topic ? c[1] : d.title, "copywriting2", topic ? "精选专题" : c[1],
                        "imagUrl", st.base() + "files/banner-" + pageId + "-" + i + ".png", "linkUrl", "", "tprId", topic ? c[0] : d.id,
                        "recommendId", pageId, "sort", i + 1, "status", 1, "type", topic ? 3 : 1));
            }
        }
        return obj("pageId", pageId, "name", pageId, "type", banner ? 1 : list.isEmpty() ? 3 : 2, "list", list, "materialId", "M-" + pageId, "useId", "S-" + pageId,
                "token", "T-" + Integer.toHexString(pageId.hashCode()));
    }

    /** model.SpecialTopicAttributesInfo: a topic per category (unknown ids cover every document); dimensions by kind, a format group. */
    private JsonObject topic(String id) {
        List<Doc> docs = topicDocs(id);
        List<JsonObject> formats = new ArrayList<>();
        formats.add(obj("propertyId", "quanbu", "propertyName", "全部", "checked", true));
        for (Doc d : docs) {
            if (formats.stream().noneMatch(f -> f.get("propertyId").getAsString().equals(d.format))) {
                formats.add(obj("propertyId", d.format, "propertyName", d.format.toUpperCase(), "checked", false));
            }
        }
        JsonObject group = obj("propertyGroupId", "format", "propertyGroupName", "格式", "propertyId", "", "propertyName", "", "propertyType", 1, "specialTopicPropertyDOList", formats);
        List<JsonObject> dims = new ArrayList<>();
        String[][] kinds = {{"1", "免费"}, {"3", "VIP专享"}, {"5", "付费"}}; // the app adds the "全部" tab itself
        for (String[] k : kinds) dims.add(obj("dimensionId", k[0], "dimensionName", k[1], "specialTopicPropertyGroupDOList", java.util.Collections.singletonList(group)));
        String name = Store.categoryName(id);
        return obj("id", id, "templateCode", "default", "topicName", name.isEmpty() ? "精选专题" : name + "专题", "dimensionStatus", 0,
                "specialTopicDimensionDOList", dims, "specialTopicPropertyGroupDOList", java.util.Collections.singletonList(group));
    }

    private List<Doc> topicDocs(String id) {
        List<Doc> out = new ArrayList<>();
        for (Doc d : st.docs) if (Store.categoryName(id).isEmpty() || d.classid1.equals(id)) out.add(d);
        return out;
    }

    /** sortFlag: 0 default (most read first), 1 by date (newest first). */
    private Object topicContents() {
        String dim = r.s("dimensionId", "0");
        Map<String, List<String>> wanted = new HashMap<>();
        for (JsonObject p : r.objects("topicPropertyQueryDTOList")) {
            String pid = p.has("propertyId") && !p.get("propertyId").isJsonNull() ? p.get("propertyId").getAsString() : "";
            if (!pid.isEmpty()) wanted.computeIfAbsent(p.get("propertyGroupId").getAsString(), k -> new ArrayList<>()).add(pid);
        }
        List<Doc> docs = new ArrayList<>();
        for (Doc d : topicDocs(r.s("specialTopicId", ""))) {
            if (!"0".equals(dim) && !dim.isEmpty() && !dim.equals(String.valueOf(d.productType))) continue;
            if (wanted.containsKey("format") && !wanted.get("format").contains(d.format)) continue;
            docs.add(d);
        }
        int sort = r.i("sortFlag", 0);
        docs.sort(sort == 1 ? Comparator.comparingLong((Doc d) -> -d.createTime) : Comparator.comparingLong((Doc d) -> -d.readNum));
        List<JsonObject> rows = new ArrayList<>();
        for (Doc d : docs) {
            rows.add(obj("contentId", d.id, "contentName", d.title, "fileSmallPic", st.cover(d), "format", d.format, "readNum", (int) d.readNum, "totalPage", d.totalPage));
        }
        return page(rows, r.i("currentPage", 1), r.i("pageSize", 10));
    }
}
