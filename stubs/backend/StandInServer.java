// Stand-in for the app's own back end: a small working server (JDK HttpServer + Gson) that serves the new
// gateway layer, uploads, the recommendation service, the older /app/router, document files and web pages
// from in-memory state, on 127.0.0.1. Started in-process by the start command and by tests.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StandInServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    final Store store;
    final Gateway gateway;
    final Router router;

    private StandInServer(HttpServer http) {
        this.http = http;
        this.store = new Store(this);
        this.gateway = new Gateway(store);
        this.router = new Router(store);
    }

    public static StandInServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            StandInServer server = new StandInServer(http);
            http.createContext("/", server::handle);
            http.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            }));
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server cannot bind 127.0.0.1:" + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code issued to this number, or null. */
    public String smsCode(String mobile) {
        synchronized (store) {
            return store.lastSmsCode.get(mobile);
        }
    }

    /** Makes every access token of this number's account expire (tests of the G-403 path). */
    public void expireTokens(String mobile) {
        synchronized (store) {
            store.expireTokens(mobile);
        }
    }

    /** Newest app version offered by app/getForceUpdate; null (default) means no newer version. */
    public void setNewestVersion(String version, boolean force) {
        synchronized (store) {
            store.newestVersion = version;
            store.forceUpdate = force;
        }
    }

    /** Grants VIP (main site and office) to this number's account for the given days (orders stay unpaid). */
    public void grantVip(String mobile, int days) {
        synchronized (store) {
            store.grantVip(mobile, days);
        }
    }

    /** Gives this number's account a coupon of the given yuan off, usable at any price. */
    public void giveCoupon(String mobile, String yuan) {
        synchronized (store) {
            store.giveCoupon(mobile, yuan);
        }
    }

    /** Grants office VIP alone (no main-site VIP) to this number's account for the given days. */
    public void grantOfficeVip(String mobile, int days) {
        synchronized (store) {
            Store.User u = store.user(mobile, "86");
            u.vipOfficeEnd = Math.max(System.currentTimeMillis(), u.vipOfficeEnd) + days * Store.DAY;
        }
    }

    /** The site no longer holds this document's file (pre-download answers checkStatus 17). */
    public void lackFile(String fid) {
        synchronized (store) {
            store.docsById.get(fid).lacking = true;
        }
    }

    /** The analytics actions uploaded to action/api/log so far, oldest first. */
    public List<JsonObject> actions() {
        synchronized (store) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : store.messages) if (m.has("action")) out.add(m.getAsJsonObject("action"));
            return out;
        }
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req req = Req.read(ex);
            String p = req.path;
            if (p.startsWith("/files/")) {
                byte[] bytes;
                synchronized (store) {
                    bytes = Samples.file(store, p.substring(7));
                }
                send(ex, bytes == null ? 404 : 200, Samples.contentType(p), bytes == null ? "not found".getBytes() : bytes);
                return;
            }
            if (p.startsWith("/web/")) {
                String html = Samples.page(p.substring(5));
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", (html == null ? "not found" : html).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonElement reply;
            synchronized (store) {
                if (p.startsWith("/gateway/")) {
                    reply = gateway.handle(p.substring(9), req);
                } else if (p.equals("/ishare-upload/fileUploadCatalog")) {
                    reply = gateway.upload(req);
                } else if (p.startsWith("/recommend/")) {
                    reply = gateway.recommend(p.substring(11), req);
                } else if (p.equals("/app/router") || p.equals("/app//router")) {
                    reply = router.handle(req);
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes());
                    return;
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(fail("500", String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---------------------------------------------------------------- envelope and JSON helpers

    /** A business failure: the handler throws it, the reply carries its code and message. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "0");
        o.addProperty("message", "ok");
        o.add("data", tree(data));
        return o;
    }

    static JsonObject fail(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("msg", message);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    static JsonElement tree(Object v) {
        return v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v);
    }

    /** obj("k1", v1, "k2", v2, ...) */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], tree(kv[i + 1]));
        }
        return o;
    }

    static JsonArray arr(List<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(tree(item));
        }
        return a;
    }

    /** BaseListBean: {totalSize, rows} of the 1-based page. */
    static JsonObject page(List<?> all, int page, int size) {
        if (page < 1) page = 1;
        if (size < 1) size = 10;
        int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
        return obj("totalSize", all.size(), "rows", arr(all.subList(from, to)));
    }

    // ---------------------------------------------------------------- request

    static final class Req {
        String method, path, token, contentType;
        final Map<String, String> q = new LinkedHashMap<>();
        JsonElement body = JsonNull.INSTANCE;
        byte[] raw = new byte[0];
        /** multipart parts: name -> bytes, and name -> file name */
        final Map<String, byte[]> parts = new LinkedHashMap<>();
        final Map<String, String> partFiles = new LinkedHashMap<>();

        static Req read(HttpExchange ex) throws IOException {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getRawPath();
            r.token = ex.getRequestHeaders().getFirst("Authrization");
            r.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            parseQuery(ex.getRequestURI().getRawQuery(), r.q);
            r.raw = ex.getRequestBody().readAllBytes();
            String text = new String(r.raw, StandardCharsets.UTF_8).trim();
            if (r.contentType.startsWith("multipart/")) {
                r.parseMultipart();
            } else if (r.contentType.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(text, r.q);
            } else if (text.startsWith("{") || text.startsWith("[")) {
                r.body = JsonParser.parseString(text);
            }
            return r;
        }

        static void parseQuery(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }

        JsonObject o() {
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        /** A value from the query, the form or the JSON body; null if absent. */
        String s(String k) {
            if (q.containsKey(k)) return q.get(k);
            if (parts.containsKey(k) && !partFiles.containsKey(k)) return new String(parts.get(k), StandardCharsets.UTF_8);
            JsonElement e = o().get(k);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String s(String k, String def) {
            String v = s(k);
            return v == null || v.isEmpty() ? def : v;
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (Exception e) {
                return def;
            }
        }

        /** Strings of a JSON array: the field k of the body, or the body itself when k is null. */
        List<String> list(String k) {
            JsonElement e = k == null ? body : o().get(k);
            List<String> out = new ArrayList<>();
            if (e != null && e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
            }
            return out;
        }

        List<JsonObject> objects(String k) {
            JsonElement e = o().get(k);
            List<JsonObject> out = new ArrayList<>();
            if (e != null && e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) out.add(x.getAsJsonObject());
            }
            return out;
        }

        private void parseMultipart() {
            int b = contentType.indexOf("boundary=");
            if (b < 0) return;
            String boundary = contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(raw, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
                int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(raw, delim, start);
                if (headEnd < 0 || next < 0) break;
                String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
                int dataEnd = next - 2; // CRLF before the delimiter
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                data.write(raw, headEnd + 4, Math.max(0, dataEnd - headEnd - 4));
                String name = attr(head, "name"), file = attr(head, "filename");
                if (name != null) {
                    parts.put(name, data.toByteArray());
                    if (file != null) partFiles.put(name, file);
                }
                pos = next;
            }
        }

        private static String attr(String head, String key) {
            int i = head.indexOf("; " + key + "=\"");
            if (i < 0) return null;
            int s = i + key.length() + 4;
            return head.substring(s, head.indexOf('"', s));
        }

        private static int indexOf(byte[] a, byte[] n, int from) {
            outer:
            for (int i = from; i <= a.length - n.length; i++) {
                for (int j = 0; j < n.length; j++) if (a[i + j] != n[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    static JsonPrimitive str(Object v) {
        return new JsonPrimitive(String.valueOf(v));
    }
}
