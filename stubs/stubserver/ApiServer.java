// Stand-in for the app's vendor HTTP API (common/net/Api.kt), which can't be had: a small working server
// that keeps its data in memory (seeded from seed.json) and serves the endpoints the app calls.
package stubserver;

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

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/**
 * The server: a router from "VERB path" to handlers, the answer envelope, token checks, accounts and the
 * files (HLS playlists, handouts, images). Endpoints of the other parts are in CourseApi and QuestionApi.
 */
public final class ApiServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final int PAGE_SIZE = 10;
    static final String EXPIRED = "登录过期，请重新登录";
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    final JsonObject db;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int seq;
    private HttpServer http;
    private String base;

    interface Handler { Object handle(Req r); }

    /** auth: "" none; "token"/"userId" the query key holding the token; "map"/"body" token or userId anywhere; "opt" if present. */
    private record Route(String auth, Handler handler) {}

    /** An answer with status "1" and this message. */
    @SuppressWarnings("serial")
    static final class Fail extends RuntimeException {
        Fail(String message) { super(message, null, false, false); }
    }

    /** Data with an explicit envelope count. */
    record Res(Object data, int count) {}

    /** One request: query, JSON body, the user its token names, and the success message to answer with. */
    final class Req {
        final Map<String, String> q;
        final JsonObject body;
        JsonObject user;
        String msg = "成功";

        Req(Map<String, String> q, JsonObject body) { this.q = q; this.body = body; }

        /** A query parameter, else a body field, else "". */
        String p(String k) { return q.containsKey(k) ? q.get(k) : s(body, k); }

        /** The first of these keys that has a value. */
        String p(String... keys) {
            for (String k : keys) if (!p(k).isEmpty()) return p(k);
            return "";
        }

        int i(String k, int dflt) { try { return Integer.parseInt(p(k).trim()); } catch (NumberFormatException e) { return dflt; } }

        /** A number parameter (0 when absent or not a number). */
        double n(String k) { try { return Double.parseDouble(p(k).trim()); } catch (NumberFormatException e) { return 0; } }

        String uid() { return user == null ? "" : s(user, "id"); }

        /** The user's company, or the companyId parameter when no user is known. */
        JsonObject company() {
            String id = user != null ? s(user, "companyId") : p("companyId");
            return need("companies", id, "企业不存在");
        }
    }

    private ApiServer(JsonObject db) {
        this.db = db;
        normalize(db);
        accounts();
        CourseApi.install(this);
        QuestionApi.install(this);
    }

    // ------------------------------------------------------------------ public API

    /** Starts a server on 127.0.0.1:port (0 = a free port) with the seed data from system property stubserver.seed. */
    public static ApiServer start(int port) {
        try {
            ApiServer s = new ApiServer(seed());
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.http.createContext("/", s::serve);
            s.http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stubserver"); t.setDaemon(true); return t; }));
            s.http.start();
            s.base = "http://127.0.0.1:" + s.port() + "/";
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server failed to start", e);
        }
    }

    private static JsonObject seed() throws IOException {
        Path seed = Path.of(System.getProperty("stubserver.seed", "stubs/stubserver/seed.json"));
        return JsonParser.parseString(Files.readString(seed)).getAsJsonObject();
    }

    /** Back to the seed data; a token given before stays valid, so a request still under way from before ends as that user. */
    public synchronized void reset() {
        try {
            JsonObject fresh = seed();
            normalize(fresh);
            db.keySet().clear();
            fresh.entrySet().forEach(e -> db.add(e.getKey(), e.getValue()));
            codes.clear();
        } catch (IOException e) {
            throw new IllegalStateException("stub server seed unreadable", e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return base; }

    public void stop() { http.stop(0); }

    /** The last code issued by api/sms/sendmobile for this mobile (null if none). */
    public synchronized String smsCode(String mobile) { return codes.get(mobile); }

    /** The records of a table as JSON (e.g. the live see-records the app sent). */
    public synchronized String records(String table) { return table(table).toString(); }

    public static void main(String[] args) throws InterruptedException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ routing and envelope

    void get(String path, String auth, Handler h) { routes.put("GET " + path, new Route(auth, h)); }

    void post(String path, String auth, Handler h) { routes.put("POST " + path, new Route(auth, h)); }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("files/")) {
                file(ex, path);
                return;
            }
            Route route = routes.get(("HEAD".equals(ex.getRequestMethod()) ? "GET" : ex.getRequestMethod()) + " " + path);
            if (route == null) {
                send(ex, 404, "text/plain", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            Req r = new Req(query(ex.getRequestURI().getRawQuery()),
                    body.startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject());
            JsonObject env;
            try {
                synchronized (this) { env = answer(route, r); }
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(Route route, Req r) {
        String tok = switch (route.auth) {
            case "token", "userId" -> r.q.getOrDefault(route.auth, "");
            case "" -> "";
            default -> r.p("token", "userId");
        };
        String uid = tokens.get(tok);
        if (uid != null) r.user = byId("users", uid);
        if (!route.auth.isEmpty() && !route.auth.equals("opt") && r.user == null) return envelope("1", EXPIRED, 0, JsonNull.INSTANCE);
        try {
            Object out = route.handler.handle(r);
            JsonElement data;
            int count;
            if (out instanceof Res res) { data = GSON.toJsonTree(res.data); count = res.count; }
            else if (out instanceof PageOf p) { data = p.list; count = p.total; }
            else { data = GSON.toJsonTree(out); count = data.isJsonArray() ? data.getAsJsonArray().size() : 0; }
            return envelope("0", r.msg, count, urls(data));
        } catch (Fail f) {
            return envelope("1", f.getMessage(), 0, JsonNull.INSTANCE);
        }
    }

    private static JsonObject envelope(String status, String message, int count, JsonElement data) {
        return o("status", status, "message", message, "count", count, "data", data);
    }

    /** A copy with every "files/..." string made absolute against this server's base URL. */
    private JsonElement urls(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("files/"))
            return new JsonPrimitive(base + e.getAsString());
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(urls(x)));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), urls(x.getValue())));
            return o;
        }
        return e;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            q.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
        return q;
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    // ------------------------------------------------------------------ files

    /** files/video/<id>/<name>.m3u8 (a playlist of 3 segments), files/video/<id>/segN.ts, files/handouts/*, files/img/*. */
    private void file(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("files/video/") && name.endsWith(".m3u8")) {
            StringBuilder m = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n");
            for (int i = 0; i < 3; i++) m.append("#EXTINF:10.0,\nseg").append(i).append(".ts\n");
            send(ex, 200, "application/vnd.apple.mpegurl", m.append("#EXT-X-ENDLIST\n").toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("files/video/") && name.endsWith(".ts")) {
            byte[] ts = new byte[188];            // one MPEG-TS null packet
            java.util.Arrays.fill(ts, (byte) 0xFF);
            ts[0] = 0x47; ts[1] = 0x1F; ts[2] = (byte) 0xFF; ts[3] = 0x10;
            send(ex, 200, "video/mp2t", ts);
        } else if (path.startsWith("files/handouts/")) {
            send(ex, 200, name.endsWith(".pdf") ? "application/pdf" : "application/octet-stream",
                    ("%PDF-1.4\n% " + dec(name) + "\n%%EOF\n").getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("files/img/")) {
            send(ex, 200, "image/png", PNG);
        } else {
            send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
        }
    }

    // ------------------------------------------------------------------ data helpers

    /** A value as text ("" when absent or null). */
    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        try { return Double.parseDouble(s(o, k)); } catch (NumberFormatException e) { return 0; }
    }

    static long l(JsonObject o, String k) { return (long) d(o, k); }

    /** An object from key/value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) r.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return r;
    }

    static Stream<JsonObject> objs(JsonElement a) {
        if (a == null || !a.isJsonArray()) return Stream.empty();
        return StreamSupport.stream(a.getAsJsonArray().spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    static <T> List<T> list(Stream<T> s) { return s.collect(Collectors.toList()); }

    /** Empty `want` matches anything; an empty stored value matches any `want`. */
    static boolean fits(JsonObject o, String k, String want) { return want.isEmpty() || s(o, k).isEmpty() || s(o, k).equals(want); }

    JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    Stream<JsonObject> all(String name) { return objs(table(name)); }

    JsonObject byId(String name, String id) { return all(name).filter(x -> s(x, "id").equals(id)).findFirst().orElse(null); }

    JsonObject need(String name, String id, String failMessage) {
        JsonObject x = byId(name, id);
        if (x == null) throw new Fail(failMessage);
        return x;
    }

    /** Appends a record (given a fresh id unless it has one) to a table. */
    JsonObject add(String name, Object... kv) {
        JsonObject x = o(kv);
        if (!x.has("id")) x.addProperty("id", "g" + (++seq));
        table(name).add(x);
        return x;
    }

    /** A page of a list: `page` (1-based; 0 means the first) and `pageSize`/`limit` (default PAGE_SIZE). */
    record PageOf(JsonArray list, int total) {}

    PageOf page(Req r, Stream<?> items) {
        List<?> all = items.collect(Collectors.toList());
        int size = r.i("pageSize", r.i("limit", PAGE_SIZE));
        if (size <= 0) size = PAGE_SIZE;
        int from = (Math.max(1, r.i("page", 1)) - 1) * size;
        JsonArray a = new JsonArray();
        all.stream().skip(from).limit(size).forEach(x -> a.add(GSON.toJsonTree(x)));
        return new PageOf(a, all.size());
    }

    static LocalDate today() { return LocalDate.now(); }

    static long millis(LocalDate d) { return d.atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(); }

    /** Seed records with "dayOffset" get "date" (yyyy-MM-dd) and, unless set, "addtime" (epoch ms) relative to today. */
    private static void normalize(JsonElement e) {
        if (e.isJsonArray()) e.getAsJsonArray().forEach(ApiServer::normalize);
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        o.entrySet().forEach(x -> normalize(x.getValue()));
        if (o.has("dayOffset")) {
            LocalDate day = today().plusDays(l(o, "dayOffset"));
            o.addProperty("date", day.toString());
            if (!o.has("addtime")) o.addProperty("addtime", millis(day));
        }
    }

    JsonObject user(String id) { return byId("users", id); }

    /** Subclass ids whose type and subclass fit these ids or names (an empty one fits all). */
    List<String> subclasses(String type, String sub) {
        List<String> out = new ArrayList<>();
        all("courseTypes").filter(t -> type.isEmpty() || s(t, "id").equals(type) || s(t, "courseTypeName").equals(type))
                .forEach(t -> objs(t.get("sublist")).filter(x -> sub.isEmpty() || s(x, "id").equals(sub) || s(x, "courseTypeSubclassName").equals(sub))
                        .forEach(x -> out.add(s(x, "id"))));
        return out;
    }

    /** [typeId, typeName, subclassName] of a subclass id. */
    String[] subclass(String subId) {
        for (JsonObject t : list(all("courseTypes")))
            for (JsonObject x : list(objs(t.get("sublist"))))
                if (s(x, "id").equals(subId)) return new String[]{s(t, "id"), s(t, "courseTypeName"), s(x, "courseTypeSubclassName")};
        return new String[]{"", "", ""};
    }

    JsonObject userOut(JsonObject u) {
        return o("id", s(u, "id"), "mobile", s(u, "mobile"), "nickname", s(u, "nickName"), "realname", s(u, "realName"),
                "headimg", s(u, "headImg"), "sex", s(u, "sex"), "companyId", s(u, "companyId"),
                "companyName", s(byId("companies", s(u, "companyId")), "companyName"));
    }

    // ------------------------------------------------------------------ start and accounts

    private void checkCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(codes.get(mobile))) throw new Fail("验证码错误");
    }

    private JsonObject findUser(String mobile, String companyId) {
        return all("users").filter(u -> s(u, "mobile").equals(mobile) && fits(u, "companyId", companyId)).findFirst().orElse(null);
    }

    private void accounts() {
        get("api/user/first/index", "", r -> null);
        get("api/qbweb/singleBackupDomain", "", r -> base);
        get("api/user/getImage", "", r -> {
            JsonObject c = r.company();
            return o("imgUrl", s(c, "imgUrl"), "padImgUrl", s(c, "padImgUrl"), "link", s(c, "link"));
        });
        // The app asks for it before login, with token "".
        get("api/league/single/gongzhonghao", "opt", r -> {
            JsonObject c = need("companies", r.p("companyId"), "企业不存在");
            return o("address", s(c, "address"), "companyPhone", s(c, "companyPhone"), "emails", s(c, "emails"),
                    "xweixinInformation", o("appappId", s(c, "appappId"), "appappsecret", s(c, "appappsecret")),
                    "merchantKey", s(c, "merchantKey"), "isAliPayInstall", s(c, "isAliPayInstall"),
                    "internetContentProvider", s(c, "internetContentProvider"));
        });
        get("api/user/checkAuditState", "", r -> new Res(null, (int) d(r.company(), "auditState")));
        get("api/sms/sendmobile", "", r -> {
            String mobile = r.p("mobile");
            if (!mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
            codes.put(mobile, String.format("%06d", random.nextInt(1_000_000)));
            r.msg = "验证码已发送";
            return null;
        });
        post("api/user/login", "", r -> {
            JsonObject u = findUser(r.p("mobile"), r.p("companyId"));
            if (u == null) throw new Fail("用户不存在");
            if ("LOGIN_TYPE_CODE".equals(r.p("loginType"))) checkCode(r.p("mobile"), r.p("code"));
            else if (!s(u, "password").equals(r.p("password"))) throw new Fail("密码错误");
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, s(u, "id"));
            r.msg = "登录成功";
            return o("token", token, "userId", s(u, "id"), "mobile", s(u, "mobile"), "nickName", s(u, "nickName"),
                    "realName", s(u, "realName"), "headImg", s(u, "headImg"));
        });
        post("api/user/save", "", r -> {
            String mobile = r.p("mobile"), company = r.p("companyId");
            need("companies", company, "企业不存在");
            if (!mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
            if (findUser(mobile, company) != null) throw new Fail("该手机号已注册");
            checkCode(mobile, r.p("code"));
            if (r.p("password").length() < 6) throw new Fail("密码不能少于6位");
            add("users", "companyId", company, "mobile", mobile, "password", r.p("password"),
                    "nickName", "学员" + mobile.substring(7), "realName", "", "headImg", "files/img/head.png", "sex", "");
            r.msg = "注册成功";
            return null;
        });
        get("api/user/checked/companyUser", "", r -> {
            JsonObject u = findUser(r.p("mobile"), r.p("companyId"));
            if (u == null) throw new Fail("用户不存在");
            return userOut(u);
        });
        get("api/user/single", "userId", r -> userOut(r.user));
        get("api/bankDaily/getUser", "userId", r -> userOut(r.user));
        // Change password (by SMS code, or old password when logged in) and profile fields.
        post("api/user/update", "opt", r -> {
            JsonObject u = r.user != null ? r.user : findUser(r.p("mobile"), r.p("companyId"));
            if (u == null) throw new Fail("用户不存在");
            boolean pwd = r.body.has("password") || r.q.containsKey("password");   // a password change, not a profile update
            if (pwd && r.p("password").isEmpty()) throw new Fail("请输入新密码");
            if (!r.p("verification").isEmpty()) checkCode(s(u, "mobile"), r.p("verification"));
            else if (!r.p("oldPassword").isEmpty()) { if (!r.p("oldPassword").equals(s(u, "password"))) throw new Fail("原密码错误"); }
            else if (pwd) throw new Fail("请输入验证码");
            else if (r.user == null) throw new Fail("验证码错误");
            if (!r.p("password").isEmpty()) u.addProperty("password", r.p("password"));
            String[][] fields = {{"nickname", "nickName"}, {"realname", "realName"}, {"headimg", "headImg"}, {"sex", "sex"}};
            for (String[] f : fields) if (!r.p(f[0]).isEmpty()) u.addProperty(f[1], r.p(f[0]));
            r.msg = "修改成功";
            return userOut(u);
        });
        get("api/user/getAboutUs", "token", r -> {
            JsonObject c = r.company();
            return o("logo", s(c, "logo"), "companyName", s(c, "companyName"), "companyPhone", s(c, "companyPhone"),
                    "introductions", s(c, "introductions"), "address", s(c, "address"), "emails", s(c, "emails"));
        });
        get("api/league/listSystemInstall", "", r -> list(all("systemInstall")
                .filter(x -> s(x, "companyId").equals(r.p("companyId")) && fits(x, "types", r.p("types")))
                .map(x -> o("name", s(x, "name"), "isShow", (int) d(x, "isShow"), "types", (int) d(x, "types")))));
        get("api/opinion/unReadCount", "token", r ->
                new Res(null, (int) all("opinions").filter(x -> s(x, "userId").equals(r.uid()) && d(x, "isRead") == 0).count()));
        // The user's opinions (newest first), each with its reply count; listing them (or reading the replies) marks them read.
        get("api/opinion/listUserOpinion", "token", r -> {
            List<JsonObject> mine = list(all("opinions").filter(x -> s(x, "userId").equals(r.uid())));
            PageOf out = page(r, mine.stream().sorted((a, b) -> Long.compare(l(b, "addtime"), l(a, "addtime")))
                    .map(x -> o("id", s(x, "id"), "content", s(x, "content"), "addtime", l(x, "addtime"), "isRead", (int) d(x, "isRead"),
                            "replyCount", all("opinionReplies").filter(y -> s(y, "userOpinionId").equals(s(x, "id"))).count())));
            mine.forEach(x -> x.addProperty("isRead", 1));
            return out;
        });
        get("api/opinion/replylist", "", r -> {
            need("opinions", r.p("userOpinionId"), "意见不存在").addProperty("isRead", 1);
            return list(all("opinionReplies").filter(y -> s(y, "userOpinionId").equals(r.p("userOpinionId"))));
        });
        post("api/opinion/saveOrUpdateUserOpinionReply", "body", r -> {
            JsonObject op = need("opinions", r.p("userOpinionId"), "意见不存在");
            if (!s(op, "userId").equals(r.uid())) throw new Fail("意见不存在");
            if (r.p("content").isBlank()) throw new Fail("请输入回复内容");
            add("opinionReplies", "userOpinionId", s(op, "id"), "content", r.p("content"), "isUser", 1, "addtime", System.currentTimeMillis());
            r.msg = "回复成功";
            return null;
        });
        // The newest version of the company's app when it is newer than code; else none.
        get("api/user/android/getVersionConfig", "", r -> all("versions")
                .filter(x -> s(x, "companyId").equals(r.p("companyId")) && d(x, "versionCode") > r.i("code", 0))
                .max((a, b) -> Double.compare(d(a, "versionCode"), d(b, "versionCode"))).orElse(null));
        post("api/opinion/saveOrUpdateOpinion", "body", r -> {
            if (r.p("content").isBlank()) throw new Fail("请输入内容");
            add("opinions", "userId", r.uid(), "content", r.p("content"), "isRead", 1,
                    "addtime", System.currentTimeMillis());
            r.msg = "提交成功";
            return null;
        });
        post("api/orders/submitSingle", "opt", r -> { throw new Fail("暂不支持在线支付，请联系客服购买"); });
    }
}
