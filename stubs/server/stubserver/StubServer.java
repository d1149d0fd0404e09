/*
 * Stand-in for the app's server, which can't be had here: a small working replacement on the JDK's
 * HTTP server, serving only the apis the app sends, over the seed data in stubs/data.
 *
 * Protocol (as the app's HttpManager speaks it): POST /do with the form
 * api=<name>&params=<json object>&session=<session>; POST /do_file?api=<name>&name=<file> with the
 * file's bytes. Every reply is JSON {status, body, message}; status 200 is success, 404 no data.
 *
 * Run alone: java stubserver.StubServer [port]   (default: the port of src/main/assets/project_config.json)
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StubServer {

    /** The seed data folder. */
    public static final File DATA = new File(System.getProperty("stub.data", "stubs/data"));

    private final HttpServer http;
    private final JSONArray users;
    /** Files received on /do_file, by api, newest last. */
    public final Map<String, List<byte[]>> uploads = new ConcurrentHashMap<>();
    /** Every api received on /do, in order. */
    public final List<String> received = new ArrayList<>();

    private StubServer(int port) throws IOException {
        users = JSON.parseArray(read("users.json"));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/do", this::onApi);
        http.createContext("/do_file", this::onUpload);
        http.createContext("/files/", this::onFile);
        http.start();
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : configuredPort();
        StubServer server = start(port);
        System.out.println("stub server on " + server.url());
    }

    /** The port of the app's settings (src/main/assets/project_config.json), which point the app at its server. */
    public static int configuredPort() throws IOException {
        String settings = new String(Files.readAllBytes(new File("src/main/assets/project_config.json").toPath()), StandardCharsets.UTF_8);
        return URI.create(JSON.parseObject(settings).getString("baseUrl")).getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** A seed user by uid. */
    public JSONObject user(String uid) {
        for (int i = 0; i < users.size(); i++) {
            if (uid.equals(users.getJSONObject(i).getString("uid"))) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    private JSONObject userBySession(String session) {
        for (int i = 0; session != null && i < users.size(); i++) {
            if (session.equals(users.getJSONObject(i).getString("session"))) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    static String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(DATA, name).toPath()), StandardCharsets.UTF_8);
    }

    private static JSONObject reply(int status, Object body, String message) {
        JSONObject reply = new JSONObject();
        reply.put("status", status);
        reply.put("body", body);
        reply.put("message", message);
        return reply;
    }

    private static JSONObject ok(Object body) {
        return reply(200, body, "ok");
    }

    private void onApi(HttpExchange exchange) throws IOException {
        Map<String, String> form = parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        String api = form.get("api");
        synchronized (received) {
            received.add(api);
        }
        JSONObject params = form.get("params") == null ? new JSONObject() : JSON.parseObject(form.get("params"));
        JSONObject reply;
        synchronized (this) {
            reply = handle(api, params == null ? new JSONObject() : params, userBySession(form.get("session")), exchange);
        }
        send(exchange, 200, JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8));
    }

    private JSONObject handle(String api, JSONObject params, JSONObject user, HttpExchange exchange) throws IOException {
        switch (api == null ? "" : api) {
            // ---- start and home page
            case "splashPoster":
                return splashPoster(exchange);
            case "checkLogin_v3.0":
                return user == null ? reply(-100, null, "not logged in") : ok(user.getString("uid"));
            case "getAppConfig":
                return ok(JSON.parseObject(read("appconfig.json")));

            // ---- account settings
            case "modifyPassword_v3.0":
                return modifyPassword(params, user);
            case "checkPhone":
                return checkAccount("phone", params.getString("phone"), user);
            case "checkEmail":
                return checkAccount("email", params.getString("email"), user);
            case "getVerificationCode_v3.0":
                return sendCode(params.getString("account"));
            case "checkVerificationCode":
                return checkCode(params.getString("sessionID"), params.getString("code"));
            case "accountVerify_v3.0":
                return accountVerify(params, user);
            case "bindPhone_v3.0":
                return bind(user, "phone", params.getString("phone"), params.getString("sessionID"), null);
            case "bindEmail_v3.0":
                return bind(user, "email", params.getString("email"), params.getString("sessionID"), null);
            case "changeBindAccount_v3.0":
                return bind(user, "EMAIL".equals(params.getString("accountType")) ? "email" : "phone",
                        params.getString("account"), params.getString("sessionID"), params.getString("token"));
            case "logout":
                return logout(user);
            case "submitFeedback":
                return submitFeedback(params, user);

            // ---- song choosing
            case "latestSongList_v3.0": // songs.json is kept newest first
                return ok(JSON.parseArray(read("songs.json")));
            case "starSongList_v4.0":
                return starSongs(params.getString("singerName"));
            case "themeList":
                return ok(JSON.parseArray(read("themes.json")));
            case "themeSongList":
                return themeSongs(params.getString("themeId"));

            // ---- recording
            case "recordErrorReport":
                return recordErrorReport(params, user);

            default:
                return reply(-404, null, "unknown api " + api);
        }
    }

    private JSONObject splashPoster(HttpExchange exchange) throws IOException {
        JSONObject splash = JSON.parseObject(read("splash.json"));
        if (splash.getString("poster") == null || !new File(DATA, splash.getString("poster")).isFile()) {
            return reply(404, null, "no poster");
        }
        JSONObject body = new JSONObject();
        body.put("posterAndroid", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/" + splash.getString("poster"));
        body.put("endTime", String.valueOf(splash.getLongValue("endTime")));
        return ok(body);
    }

    private void onUpload(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        byte[] data = readAll(exchange.getRequestBody());
        uploads.computeIfAbsent(String.valueOf(query.get("api")), k -> new ArrayList<>()).add(data);
        send(exchange, 200, JSON.toJSONString(data.length > 0 ? ok(null) : reply(-1, null, "empty file"))
                .getBytes(StandardCharsets.UTF_8));
    }

    private void onFile(HttpExchange exchange) throws IOException {
        File file = new File(DATA, new File(exchange.getRequestURI().getPath()).getName());
        if (file.isFile()) {
            send(exchange, 200, Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, new byte[0]);
        }
    }

    private static void send(HttpExchange exchange, int code, byte[] data) throws IOException {
        exchange.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    private static Map<String, String> parseForm(String text) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : text == null ? new String[0] : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ==== account settings

    /** Codes sent, by sessionID: {account, code, verified}. */
    private final Map<String, JSONObject> codes = new HashMap<>();
    /** Tokens of verified bound accounts -> uid. */
    private final Map<String, String> tokens = new HashMap<>();
    /** Feedback received: {uid, content}. */
    public final List<JSONObject> feedback = new ArrayList<>();

    /** The code last sent in a verification session (what the SMS or mail would carry). */
    public synchronized String verificationCode(String sessionID) {
        return codes.containsKey(sessionID) ? codes.get(sessionID).getString("code") : null;
    }

    private JSONObject modifyPassword(JSONObject params, JSONObject user) {
        if (user == null) {
            return reply(-100, null, "not logged in");
        }
        if (!user.getString("password").equals(params.getString("oldPassword"))) {
            return reply(-400, null, "wrong old password");
        }
        if (params.getString("newPassword") == null || params.getString("newPassword").isEmpty()) {
            return reply(-1, null, "empty password");
        }
        user.put("password", params.getString("newPassword"));
        return ok(null);
    }

    /** -300 (phone) / -301 (email) when the account is bound to another user. */
    private JSONObject checkAccount(String field, String account, JSONObject user) {
        if (user == null) {
            return reply(-100, null, "not logged in");
        }
        if (account == null || account.isEmpty()) {
            return reply(-1, null, "no " + field);
        }
        for (int i = 0; i < users.size(); i++) {
            JSONObject other = users.getJSONObject(i);
            if (other != user && account.equals(other.getString(field))) {
                return reply("phone".equals(field) ? -300 : -301, null, field + " bound to another user");
            }
        }
        return ok(null);
    }

    private JSONObject sendCode(String account) {
        if (account == null || account.isEmpty()) {
            return reply(-1, null, "no account");
        }
        JSONObject sent = new JSONObject();
        sent.put("account", account);
        sent.put("code", String.format("%06d", new java.security.SecureRandom().nextInt(1000000)));
        String sessionID = java.util.UUID.randomUUID().toString();
        codes.put(sessionID, sent);
        System.out.println("SMS to " + account + ": code " + sent.getString("code"));
        JSONObject body = new JSONObject();
        body.put("sessionID", sessionID);
        return ok(body);
    }

    private JSONObject checkCode(String sessionID, String code) {
        JSONObject sent = sessionID == null ? null : codes.get(sessionID);
        if (sent == null || !sent.getString("code").equals(code)) {
            return reply(-402, null, "wrong code");
        }
        sent.put("verified", true);
        return ok(null);
    }

    /** A code sent to the user's own bound account gives a token for changing that binding. */
    private JSONObject accountVerify(JSONObject params, JSONObject user) {
        if (user == null) {
            return reply(-100, null, "not logged in");
        }
        String field = "EMAIL".equals(params.getString("accountType")) ? "email" : "phone";
        String account = params.getString("account");
        JSONObject bound = checkAccount(field, account, user);
        if (bound.getIntValue("status") != 200) {
            return bound;
        }
        String sessionID = params.getString("sessionID");
        JSONObject sent = sessionID == null ? null : codes.get(sessionID);
        if (!account.equals(user.getString(field)) || sent == null || !account.equals(sent.getString("account"))
                || checkCode(sessionID, params.getString("code")).getIntValue("status") != 200) {
            return reply(-402, null, "account not verified");
        }
        String token = java.util.UUID.randomUUID().toString();
        tokens.put(token, user.getString("uid"));
        JSONObject body = new JSONObject();
        body.put("token", token);
        return ok(body);
    }

    /** Binds a verified account; with a token (of the verified old account) it changes the binding. */
    private JSONObject bind(JSONObject user, String field, String account, String sessionID, String token) {
        JSONObject bound = checkAccount(field, account, user);
        if (bound.getIntValue("status") != 200) {
            return bound;
        }
        JSONObject sent = sessionID == null ? null : codes.get(sessionID);
        if (sent == null || !Boolean.TRUE.equals(sent.getBoolean("verified")) || !account.equals(sent.getString("account"))) {
            return reply(-402, null, "account not verified");
        }
        if (token != null ? !user.getString("uid").equals(tokens.remove(token)) : user.getString(field) != null) {
            return reply(-403, null, token != null ? "bad token" : field + " already bound, change it instead");
        }
        codes.remove(sessionID);
        user.put(field, account);
        return ok(null);
    }

    private JSONObject logout(JSONObject user) {
        if (user == null) {
            return reply(-100, null, "not logged in");
        }
        user.put("session", null);
        return ok(null);
    }

    private JSONObject submitFeedback(JSONObject params, JSONObject user) {
        if (params.getString("content") == null || params.getString("content").trim().isEmpty()) {
            return reply(-1, null, "empty feedback");
        }
        JSONObject item = new JSONObject();
        item.put("uid", user == null ? null : user.getString("uid"));
        item.put("content", params.getString("content"));
        feedback.add(item);
        return ok(null);
    }

    // ==== song choosing

    /** A singer's songs: those whose singers (artist text split on "&") include every name asked ("A、B" asks two). */
    private JSONObject starSongs(String singerName) throws IOException {
        List<String> asked = singers(singerName, "、");
        JSONArray found = new JSONArray();
        for (Object song : JSON.parseArray(read("songs.json"))) {
            if (!asked.isEmpty() && singers(((JSONObject) song).getString("artist"), "&").containsAll(asked)) {
                found.add(song);
            }
        }
        return ok(found);
    }

    private static List<String> singers(String text, String separator) {
        List<String> names = new ArrayList<>();
        for (String name : text == null ? new String[0] : text.split(separator)) {
            if (!name.trim().isEmpty()) {
                names.add(name.trim());
            }
        }
        return names;
    }

    /** The songs of one theme, in the theme's order; 404 for an unknown theme. */
    private JSONObject themeSongs(String themeId) throws IOException {
        JSONArray songs = JSON.parseArray(read("songs.json"));
        for (Object theme : JSON.parseArray(read("themes.json"))) {
            if (((JSONObject) theme).getString("id").equals(themeId)) {
                JSONArray found = new JSONArray();
                for (Object uuid : ((JSONObject) theme).getJSONArray("songs")) {
                    for (Object song : songs) {
                        if (uuid.equals(((JSONObject) song).getString("uuid"))) {
                            found.add(song);
                        }
                    }
                }
                return ok(found);
            }
        }
        return reply(404, null, "no theme " + themeId);
    }

    // ==== recording

    /** Problems reported on recordings (uuid, reason, uid), newest last. */
    public final List<JSONObject> recordErrors = new ArrayList<>();

    private JSONObject recordErrorReport(JSONObject params, JSONObject user) {
        if (params.getString("uuid") == null || params.getString("reason") == null) {
            return reply(-1, null, "uuid and reason are needed");
        }
        params.put("uid", user == null ? null : user.getString("uid"));
        recordErrors.add(params);
        return ok(null);
    }
}
