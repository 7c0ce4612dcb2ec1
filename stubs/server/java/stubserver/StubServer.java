// Stand-in for the app's backend (com.alvovik.taskdaily): a small HTTP server on 127.0.0.1 that answers the
// app's Retrofit endpoints (NetService, AppService, MapperService, TargetService). It checks _sign the way
// ParamsInterceptor computes it, resolves the user from _token, and wraps every answer in the
// {status:{code,msg},result} envelope with HTTP 200. Uploaded and generated images are served at /files/<name>,
// and the legal pages that the app links to at /privacy.html and /agreement.html.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public class StubServer {

    public static final int DEFAULT_PORT = 8866;
    static final String APP_NAME = "task_app";
    static final String SIGN_SECRET = "YOUR_SIGN_SECRET";
    private static final int MAX_BODY = 10 * 1024 * 1024;
    private static final Pattern IMAGE_PART = Pattern.compile("(?i)content-disposition:[^\\r\\n]*;\\s*name=\"image\"");

    /** Endpoints answered without a token (app/getConfig then falls back to the default config). */
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("user/login", "user/register", "app/getConfig"));
    private static final Set<String> PATHS = new HashSet<>(Arrays.asList(
            "app/getConfig", "app/updateConfig", "app/insertConfig", "app/adhs", "app/notice", "suggest/insert",
            "index/groupItem", "user/login", "user/register", "user/getUserInfo", "user/upload", "user/updateUserName",
            "user/updatePwd", "user/updatePhone", "collect/countTip", "collect/countDetail",
            "group/index", "group/add", "group/update", "group/remove",
            "task/add", "task/index", "task/itemDetail", "task/update", "task/remove",
            "note/group/index", "note/group/add", "note/group/update", "note/group/remove",
            "note/index", "note/itemDetail", "note/addNote", "note/updateNote", "note/delNote",
            "target/indexList", "target/recommendList", "target/squareList", "target/addTarget",
            "target/editTarget", "target/delTarget", "target/finish",
            "mapper/getBindInfo", "mapper/bindUser", "mapper/unbind", "mapper/power", "mapper/getRegUserInfo"));

    /** The legal pages that the login screen, About and the first-start dialog link to. */
    private static final Map<String, String> PAGES = Map.of(
            "/privacy.html", page("任务记隐私政策",
                    "我们只收集提供服务所需的信息：手机号、昵称、头像，以及您记下的任务、目标和笔记。",
                    "这些信息只用于同步、提醒和统计，不会出售或提供给第三方。",
                    "您可以随时修改资料，或联系我们删除账号及其数据。"),
            "/agreement.html", page("任务记注册服务协议",
                    "注册并使用任务记，即表示您同意本协议。",
                    "请妥善保管账号和密码，账号下的操作由您负责。",
                    "请勿利用本应用记录或传播违法、侵权的内容。"));

    private static volatile Map<String, Object> updateBean;
    private static volatile Map<String, Object> alertBean;
    private static volatile Map<String, Object> adhsBean;

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store = new Store();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private volatile boolean verbose;

    private StubServer(HttpServer http, ExecutorService pool) {
        this.http = http;
        this.pool = pool;
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with an empty store. */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        StubServer server = new StubServer(http, pool);
        http.createContext("/", server::handle);
        http.setExecutor(pool);
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/", the form the app's server_url takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public Store store() {
        return store;
    }

    /** app/notice will carry updateBean (the app shows the update dialog when versionCode > 119). */
    public static void setUpdateNotice(int versionCode, String noticeTitle, String noticeText, String downloadUrl) {
        updateBean = Store.obj("versionCode", versionCode, "noticeTitle", noticeTitle, "noticeText", noticeText,
                "downloadUrl", downloadUrl);
    }

    /** app/notice will carry alertBean; url is an ARouter path (e.g. "/app/suggest") or an http URL. */
    public static void setAlertNotice(String title, String content, String leftBtn, String rightBtn, String url) {
        alertBean = Store.obj("title", title, "content", content, "leftBtn", leftBtn, "rightBtn", rightBtn, "url", url);
    }

    /** app/notice answers {} again. */
    public static void clearNotice() {
        updateBean = null;
        alertBean = null;
    }

    /** Replaces the app/adhs data; null restores the default (the user's own code, three banners served by this server). */
    public static void setAdhs(String code, String link, List<String> urls) {
        adhsBean = code == null ? null : Store.obj("code", code, "link", link,
                "urls", urls == null ? new ArrayList<String>() : new ArrayList<>(urls));
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StubServer server = start(port);
        server.verbose = true;
        System.out.println("Stub server for com.alvovik.taskdaily listening on " + server.baseUrl());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            if (PAGES.containsKey(path)) {
                send(ex, "text/html; charset=utf-8", PAGES.get(path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, Object> envelope = new LinkedHashMap<>();
            try {
                Object result = api(ex, path.replaceAll("^/+|/+$", ""));
                envelope.put("status", Store.obj("code", Store.OK, "msg", "成功"));
                envelope.put("result", result);
            } catch (Store.ApiError e) {
                envelope.put("status", Store.obj("code", e.code, "msg", e.getMessage()));
            } catch (RuntimeException e) {
                e.printStackTrace();
                envelope.put("status", Store.obj("code", Store.SERVER_ERROR, "msg", "服务器内部错误"));
            }
            byte[] out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
            if (verbose) {
                System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + gson.toJson(envelope.get("status")));
            }
            send(ex, "application/json; charset=utf-8", out);
        } catch (IOException e) {
            // client went away
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String page(String title, String... lines) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(title).append("</title></head><body><h1>").append(title).append("</h1>");
        for (String line : lines) {
            html.append("<p>").append(line).append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] data = store.file(name);
        if (data == null || !("GET".equals(ex.getRequestMethod()) || "HEAD".equals(ex.getRequestMethod()))) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : "image/jpeg";
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, -1);
            return;
        }
        send(ex, type, data);
    }

    private Object api(HttpExchange ex, String path) throws IOException {
        if (!PATHS.contains(path)) {
            throw new Store.ApiError(Store.NO_API, "接口不存在");
        }
        boolean upload = path.equals("user/upload");
        if (!ex.getRequestMethod().equals(upload ? "POST" : "GET")) {
            throw new Store.ApiError(Store.BAD_METHOD, "请求方式错误");
        }
        List<String[]> pairs = parseQuery(ex.getRequestURI().getRawQuery());
        checkSign(pairs);
        Map<String, String> q = new LinkedHashMap<>();
        for (String[] p : pairs) {
            if (p[1] != null) {
                q.putIfAbsent(p[0], p[1]);
            }
        }
        Store.User u = store.userByToken(q.get("_token"));
        if (u == null && !PUBLIC.contains(path)) {
            throw new Store.ApiError(Store.NOT_LOGIN, "请先登录");
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + getPort() : host);
        switch (path) {
            case "app/getConfig": return store.getConfig(u);
            case "app/updateConfig": return store.updateConfig(u, q);
            case "app/insertConfig": return store.insertConfig(u, q);
            case "app/adhs": return adhs(u, base);
            case "app/notice": return notice();
            case "suggest/insert": return store.insertSuggest(u, q);
            case "index/groupItem": return store.groupItem(u, q);
            case "user/login": return store.login(q);
            case "user/register": return store.register(q);
            case "user/getUserInfo": return store.userInfo(u);
            case "user/upload":
                return store.uploadAvatar(u, imagePart(ex.getRequestHeaders().getFirst("Content-Type"), readBody(ex)), base);
            case "user/updateUserName": return store.updateUserName(u, q);
            case "user/updatePwd": return store.updatePwd(u, q);
            case "user/updatePhone": return store.updatePhone(u, q);
            case "collect/countTip": return store.countTip(u);
            case "collect/countDetail": return store.countDetail(u);
            case "group/index": return store.groupList(u);
            case "group/add": return store.addGroup(u, q);
            case "group/update": return store.updateGroup(u, q);
            case "group/remove": return store.removeGroup(u, q);
            case "task/add": return store.addTask(u, q);
            case "task/index": return store.taskList(u, q);
            case "task/itemDetail": return store.taskDetail(u, q);
            case "task/update": return store.updateTask(u, q);
            case "task/remove": return store.removeTask(u, q);
            case "note/group/index": return store.noteGroupList(u);
            case "note/group/add": return store.addNoteGroup(u, q);
            case "note/group/update": return store.updateNoteGroup(u, q);
            case "note/group/remove": return store.removeNoteGroup(u, q);
            case "note/index": return store.noteList(u, q);
            case "note/itemDetail": return store.noteDetail(u, q);
            case "note/addNote": return store.addNote(u, q);
            case "note/updateNote": return store.updateNote(u, q);
            case "note/delNote": return store.delNote(u, q);
            case "target/indexList": return store.targetList(u);
            case "target/recommendList": return store.recommendList();
            case "target/squareList": return store.squareList(u, q);
            case "target/addTarget": return store.addTarget(u, q);
            case "target/editTarget": return store.editTarget(u, q);
            case "target/delTarget": return store.delTarget(u, q);
            case "target/finish": return store.finishTarget(u, q);
            case "mapper/getBindInfo": return store.bindInfo(u);
            case "mapper/bindUser": return store.bindUser(u, q);
            case "mapper/unbind": return store.unbind(u);
            case "mapper/power": return store.power(u, q);
            case "mapper/getRegUserInfo": return store.regUserInfo(u);
            default: throw new Store.ApiError(Store.NO_API, "接口不存在");
        }
    }

    private static Map<String, Object> notice() {
        Map<String, Object> m = new LinkedHashMap<>();
        Map<String, Object> update = updateBean, alert = alertBean;
        if (update != null) {
            m.put("updateBean", update);
        }
        if (alert != null) {
            m.put("alertBean", alert);
        }
        return m;
    }

    private static Map<String, Object> adhs(Store.User u, String base) {
        Map<String, Object> set = adhsBean;
        if (set != null) {
            return set;
        }
        List<String> urls = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            urls.add(base + "/files/banner" + i + ".png");
        }
        return Store.obj("code", String.format("RWJ%04d", u.id), "link", "http://app.mi.com/details?id=com.alvovik.taskdaily", "urls", urls);
    }

    // ------------------------------------------------------------------ query, sign, multipart

    /** Name/value pairs in received order, percent-decoded as UTF-8; a name without '=' has a null value. */
    static List<String[]> parseQuery(String raw) {
        if (raw == null || raw.isEmpty()) {
            return Collections.emptyList();
        }
        List<String[]> pairs = new ArrayList<>();
        try {
            for (String part : raw.split("&")) {
                if (part.isEmpty()) {
                    continue;
                }
                int eq = part.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? null : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
                pairs.add(new String[]{name, value});
            }
        } catch (IllegalArgumentException e) {
            throw new Store.ApiError(Store.BAD_PARAM, "参数编码错误");
        }
        return pairs;
    }

    /** sign = md5("task_app" + _time + SECRET + md5(values in received order except _sign)), as ParamsInterceptor. */
    static void checkSign(List<String[]> pairs) {
        StringBuilder values = new StringBuilder();
        String sign = null, time = null;
        for (String[] p : pairs) {
            if ("_sign".equals(p[0])) {
                sign = sign == null ? p[1] : sign;
                continue;
            }
            if (p[1] != null) {
                values.append(p[1]);
            }
            if ("_time".equals(p[0]) && time == null) {
                time = p[1];
            }
        }
        if (sign == null || time == null || !sign.equalsIgnoreCase(sign(time, values.toString()))) {
            throw new Store.ApiError(Store.BAD_SIGN, "签名错误");
        }
    }

    /** The _sign for a request whose signed values concatenate to `values` (useful for test clients). */
    public static String sign(String time, String values) {
        return md5(APP_NAME + time + SIGN_SECRET + md5(values));
    }

    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readBody(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        try (InputStream in = ex.getRequestBody()) {
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                if (out.size() > MAX_BODY) {
                    throw new Store.ApiError(Store.BAD_PARAM, "图片太大");
                }
            }
        }
        return out.toByteArray();
    }

    /** The bytes of the multipart part named "image" (any part Content-Type), or an ApiError. */
    static byte[] imagePart(String contentType, byte[] body) {
        String boundary = null;
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
            for (String p : contentType.split(";")) {
                p = p.trim();
                if (p.toLowerCase().startsWith("boundary=")) {
                    boundary = p.substring("boundary=".length()).replace("\"", "");
                }
            }
        }
        if (boundary == null || boundary.isEmpty()) {
            throw new Store.ApiError(Store.BAD_PARAM, "请以multipart方式上传图片");
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            int headerEnd = indexOf(body, blank, start);
            if (headerEnd < 0) {
                break;
            }
            int end = indexOf(body, next, headerEnd + blank.length);
            if (end < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            if (IMAGE_PART.matcher(headers).find()) {
                return Arrays.copyOfRange(body, headerEnd + blank.length, end);
            }
            pos = end + 2;
        }
        throw new Store.ApiError(Store.BAD_PARAM, "请选择图片");
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
