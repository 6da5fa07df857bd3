package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's backend, which can't be had here: the API host behind
 * {@code Define.API_DOMAIN_URL} (legacy AsyncTask stack and the ApiService stack), the site behind
 * {@code Define.MAIN_DOMAIN} and the image storage behind {@code Define.UIMG_STORAGE_URL}
 * (the S3 bucket that uploads go to). It listens on a free loopback port and answers from the
 * in-memory {@link Store}, filled from seed.json.
 *
 * Start: {@link #start()} returns the base URL and sets the system properties
 * {@code roomclip.api.url}, {@code roomclip.site.url} and {@code roomclip.storage.url}, which
 * Define reads when it builds its domains; call it before anything touches Define.
 * {@code main} runs it alone.
 *
 * Formats, as the app's decoders read them: v1 and legacy endpoints answer the envelope
 * {@code {status, data, error{message, rc_code, type}, auth{is_login}, system_settings}};
 * v2 endpoints answer plain JSON, with 401 when the session is missing.
 * Sessions are the {@code rc_autologin} cookie.
 */
public final class ApiServer {

    public static final String API_URL_PROPERTY = "roomclip.api.url";
    public static final String SITE_URL_PROPERTY = "roomclip.site.url";
    public static final String STORAGE_URL_PROPERTY = "roomclip.storage.url";
    static final String SESSION_COOKIE = "rc_autologin";
    /** The key the app hashes into its token login (ApiTokenUtils.createTokenLoginToken). */
    static final String LOGIN_CLASSIFICATION_KEY = "LOGIN_TOKEN_KEY_PLACEHOLDER";

    private static ApiServer instance;

    final Store store = new Store();
    final String baseUrl;
    final Map<String, String> tokenKeys = new LinkedHashMap<>();
    private volatile boolean maintenance;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Starts the server once per JVM (later calls return the same URL) and points Define at it. */
    public static synchronized String start() {
        if (instance == null) {
            try {
                instance = new ApiServer(0);
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in could not listen", e);
            }
        }
        System.setProperty(API_URL_PROPERTY, instance.baseUrl);
        System.setProperty(SITE_URL_PROPERTY, instance.baseUrl);
        System.setProperty(STORAGE_URL_PROPERTY, instance.storageUrl());
        return instance.baseUrl;
    }

    /** Puts the data back to seed.json, dropping sessions and everything the requests changed. */
    public static synchronized void reset() {
        if (instance != null) {
            synchronized (instance.store) {
                instance.store.load();
            }
            instance.maintenance = false;
        }
    }

    /** While on, every API and site request answers 503, as the backend does in maintenance; reset() ends it. */
    public static synchronized void setMaintenance(boolean on) {
        instance.maintenance = on;
    }

    /** The oldest app version the server still serves, as system_settings.android_required_version. */
    public static synchronized void setRequiredAndroidVersion(String version) {
        synchronized (instance.store) {
            instance.store.requiredAndroidVersion = version;
        }
    }

    /** The impressions and clicks the app has reported for a house ad creative since the last reset. */
    public static synchronized int[] houseAdReports(int creativeId) {
        synchronized (instance.store) {
            Store.HouseAd ad = instance.store.houseAds.get(creativeId);
            return new int[] {ad.impressions, ad.clicks};
        }
    }

    public static void main(String[] args) throws Exception {
        String url = start();
        System.out.println("RoomClip backend stand-in listening on " + url);
        System.out.println("  -D" + API_URL_PROPERTY + "=" + url + " -D" + SITE_URL_PROPERTY + "=" + url
                + " -D" + STORAGE_URL_PROPERTY + "=" + instance.storageUrl());
        Thread.currentThread().join();
    }

    private ApiServer(int port) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        baseUrl = "http://" + loopback.getHostAddress() + ":" + http.getAddress().getPort();
        store.load();
        tokenKeys.put("post_token_key", randomHex(16));
        tokenKeys.put("delete_token_key", randomHex(16));
        tokenKeys.put("push_open_token_key", randomHex(16));
        tokenKeys.put("login_classification_token_key", LOGIN_CLASSIFICATION_KEY);
        tokenKeys.put("ad_tracking_token_key", randomHex(16));
        AccountApi.register(this);
        SocialApi.register(this);
        PhotoApi.register(this);
        UserApi.register(this);
        ItemApi.register(this);
        CartApi.register(this);
        ChatApi.register(this);
        SiteApi.register(this);
        // Literal paths first, so /tags/@all is not read as /tags/{tag_id}.
        routes.sort((a, b) -> Boolean.compare(!a.vars.isEmpty(), !b.vars.isEmpty()));
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        http.start();
    }

    String storageUrl() {
        return baseUrl + "/storage";
    }

    // ---------------------------------------------------------------- routes

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> vars = new ArrayList<>();
        final boolean v2;
        final Handler handler;

        Route(String method, String path, boolean v2, Handler handler) {
            this.method = method;
            this.v2 = v2;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(trimSlash(path));
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(trimSlash(path).substring(last, m.start()))).append("([^/]+)");
                vars.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(trimSlash(path).substring(last)));
            this.pattern = Pattern.compile(regex.toString());
        }
    }

    /** A v1 or legacy endpoint: the answer goes in the envelope's data. */
    void v1(String method, String path, Handler h) {
        routes.add(new Route(method, path, false, h));
    }

    /** A v2 endpoint: the answer is the whole body. */
    void v2(String method, String path, Handler h) {
        routes.add(new Route(method, path, true, h));
    }

    private static String trimSlash(String path) {
        String p = path.endsWith("/") && path.length() > 1 ? path.substring(0, path.length() - 1) : path;
        return p.startsWith("/") ? p : "/" + p;
    }

    // ---------------------------------------------------------------- errors

    static final class ApiError extends RuntimeException {
        final int status;
        final int rcCode;
        final String type;

        ApiError(int status, String message, int rcCode, String type) {
            super(message);
            this.status = status;
            this.rcCode = rcCode;
            this.type = type;
        }
    }

    static final class LoginRequired extends RuntimeException {
        LoginRequired() {
            super("Login required");
        }
    }

    static ApiError fail(int status, String message) {
        String type = status == 404 ? "NotFound" : status == 403 ? "Forbidden" : "InvalidParameter";
        return new ApiError(status, message, status, type);
    }

    // ---------------------------------------------------------------- requests

    /** One request: its parameters from the query, form, multipart or JSON body, and its session. */
    static final class Req {
        final ApiServer server;
        final Store store;
        final String method;
        final String path;
        final JsonObject params = new JsonObject();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> vars = new HashMap<>();
        byte[] body = new byte[0];
        String session;
        String newSession;
        boolean endSession;

        Req(ApiServer server, String method, String path) {
            this.server = server;
            this.store = server.store;
            this.method = method;
            this.path = path;
        }

        Store.User meOrNull() {
            if (endSession) return null;
            Integer id = newSession != null ? store.sessions.get(newSession) : session != null ? store.sessions.get(session) : null;
            return id == null ? null : store.users.get(id);
        }

        Store.User me() {
            Store.User u = meOrNull();
            if (u == null) throw new LoginRequired();
            return u;
        }

        Integer meId() {
            Store.User u = meOrNull();
            return u == null ? null : u.id;
        }

        /** Opens a session for the user; the answer sets the cookie. */
        void login(Store.User u) {
            if (session != null) store.sessions.remove(session);
            newSession = randomHex(20);
            store.sessions.put(newSession, u.id);
        }

        void logout() {
            if (session != null) store.sessions.remove(session);
            endSession = true;
        }

        String str(String name) {
            JsonElement e = params.get(name);
            if (e == null || e.isJsonNull()) return null;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String str(String name, String fallback) {
            String s = str(name);
            return s == null ? fallback : s;
        }

        Integer optNum(String name) {
            String s = str(name);
            if (s == null || s.isEmpty() || s.equals("null")) return null;
            try {
                return (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                throw fail(400, "Not a number: " + name);
            }
        }

        int num(String name) {
            Integer v = optNum(name);
            if (v == null) throw fail(400, "Missing parameter: " + name);
            return v;
        }

        double dbl(String name) {
            String s = str(name);
            return s == null ? 0 : Double.parseDouble(s);
        }

        boolean bool(String name) {
            String s = str(name);
            return "true".equalsIgnoreCase(s) || "1".equals(s);
        }

        String required(String name) {
            String s = str(name);
            if (s == null || s.isEmpty()) throw fail(400, "Missing parameter: " + name);
            return s;
        }

        /** A list parameter: a JSON array, a "[1,2]" text (query strings) or name[0], name[1] form fields. */
        JsonArray arr(String name) {
            JsonElement e = params.get(name);
            if (e == null || e.isJsonNull()) return new JsonArray();
            if (e.isJsonArray()) return e.getAsJsonArray();
            if (e.isJsonObject()) {
                JsonArray one = new JsonArray();
                one.add(e);
                return one;
            }
            String s = e.getAsString().trim();
            try {
                JsonElement parsed = JsonParser.parseString(s);
                if (parsed.isJsonArray()) return parsed.getAsJsonArray();
            } catch (RuntimeException ignored) {
                // a plain "a,b" text
            }
            JsonArray a = new JsonArray();
            for (String part : s.replaceAll("^\\[|]$", "").split(",")) {
                if (!part.isBlank()) a.add(part.trim());
            }
            return a;
        }

        List<Integer> ids(String name) {
            List<Integer> out = new ArrayList<>();
            for (JsonElement e : arr(name)) out.add((int) Double.parseDouble(e.getAsString()));
            return out;
        }

        int var(String name) {
            try {
                return Integer.parseInt(vars.get(name));
            } catch (NumberFormatException e) {
                throw fail(404, "Not found: " + path);
            }
        }

        /** The per-action token: SHA-1 of the raw value followed by the served key of that type. */
        void checkToken(String keyType, String raw) {
            String expected = sha1(raw + server.tokenKeys.get(keyType + "_token_key"));
            if (!expected.equals(str("token"))) throw new ApiError(403, "Invalid token", 403, "InvalidToken");
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = trimSlash(ex.getRequestURI().getPath());
            Req r = new Req(this, method, path);
            r.body = ex.getRequestBody().readAllBytes();
            String cookies = ex.getRequestHeaders().getFirst("Cookie");
            if (cookies != null) {
                for (String c : cookies.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(SESSION_COOKIE) && !kv[1].isEmpty()) r.session = kv[1];
                }
            }
            if (path.equals("/storage") || path.startsWith("/storage/")) {
                storage(ex, r);
                return;
            }
            if (maintenance) {
                send(ex, 503, r, json(obj("status", false,
                        "error", obj("message", "Under maintenance", "rc_code", 503, "type", "Maintenance"))));
                return;
            }
            readParams(ex, r);
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (route.method.equals(method) && m.matches()) {
                    for (int i = 0; i < route.vars.size(); i++) {
                        r.vars.put(route.vars.get(i), m.group(i + 1));
                    }
                    answer(ex, r, route);
                    return;
                }
            }
            send(ex, 404, r, json(obj("status", false,
                    "error", obj("message", "No such endpoint: " + method + " " + path, "rc_code", 404, "type", "NotFound"))));
        } catch (RuntimeException e) {
            e.printStackTrace();
            byte[] b = json(obj("status", false, "error", obj("message", String.valueOf(e), "rc_code", 500, "type", "ServerError")));
            ex.sendResponseHeaders(500, b.length);
            ex.getResponseBody().write(b);
        } finally {
            ex.close();
        }
    }

    private void answer(HttpExchange ex, Req r, Route route) throws IOException {
        int status = 200;
        Object data = null;
        Map<String, Object> error = null;
        boolean loginRequired = false;
        try {
            synchronized (store) {
                data = route.handler.handle(r);
            }
        } catch (LoginRequired e) {
            loginRequired = true;
            status = route.v2 ? 401 : 200;
        } catch (ApiError e) {
            status = e.status;
            error = obj("message", e.getMessage(), "rc_code", e.rcCode, "type", e.type);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            error = obj("message", String.valueOf(e), "rc_code", 500, "type", "ServerError");
        }
        if (data instanceof Page) data = ((Page) data).html();
        Object out;
        if (route.v2) {
            out = loginRequired ? obj("message", "Login required") : error != null ? error : data == null ? obj() : data;
        } else {
            Map<String, Object> env = obj("status", error == null, "data", error == null ? (data == null ? obj() : data) : null,
                    "error", error, "system_settings", obj("android_required_version", store.requiredAndroidVersion));
            // A session the request carried (or opened, or needed) is reported; a guest call gets no auth.
            if (r.session != null || r.newSession != null || r.endSession || loginRequired) {
                env.put("auth", obj("is_login", r.meOrNull() != null));
            }
            out = env;
        }
        // A site page's handler answers the page's HTML.
        if (data instanceof String) ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        send(ex, status, r, data instanceof String ? ((String) data).getBytes(StandardCharsets.UTF_8) : json(out));
    }

    private void send(HttpExchange ex, int status, Req r, byte[] body) throws IOException {
        String host = InetAddress.getLoopbackAddress().getHostAddress();
        if (r.newSession != null) {
            ex.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + r.newSession + "; Domain=" + host
                    + "; Path=/; Max-Age=31536000; Expires=" + httpDate(System.currentTimeMillis() + 31536000_000L));
        } else if (r.endSession) {
            ex.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=; Domain=" + host + "; Path=/; Max-Age=0; Expires="
                    + httpDate(0));
        }
        ex.getResponseHeaders().putIfAbsent("Content-Type", List.of("application/json; charset=utf-8"));
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    /** Fills r.params from the query string and the body (form, multipart or JSON). */
    private static void readParams(HttpExchange ex, Req r) {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, r.params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || r.body.length == 0) return;
        String lower = type.toLowerCase(Locale.ROOT);
        if (lower.startsWith("application/json")) {
            JsonElement e = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(en -> r.params.add(en.getKey(), en.getValue()));
        } else if (lower.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(r.body, StandardCharsets.UTF_8), r.params);
        } else if (lower.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) parseMultipart(r.body, m.group(1), r);
        }
    }

    private static void parseForm(String text, JsonObject into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            String key = URLDecoder.decode(kv[0], StandardCharsets.UTF_8);
            String value = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
            addField(into, key, value);
        }
    }

    /** "name[3]" fields (the legacy DTOs' lists) collect into one array named "name". */
    private static void addField(JsonObject into, String key, String value) {
        Matcher m = Pattern.compile("(.+)\\[\\d*]").matcher(key);
        if (m.matches()) {
            String name = m.group(1);
            if (!into.has(name) || !into.get(name).isJsonArray()) into.add(name, new JsonArray());
            into.getAsJsonArray(name).add(value);
        } else {
            into.add(key, new JsonPrimitive(value));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                if (headers.contains("filename=")) {
                    r.files.put(name.group(1), content);
                } else {
                    addField(r.params, name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /**
     * The image storage (S3 stand-in): GET serves stored bytes at /storage/{key} or
     * /storage/img_{size}/{key}; PUT stores the body under the key; a POST form (the upload form
     * of image_upload) stores its "file" part under its "key" field.
     */
    private void storage(HttpExchange ex, Req r) throws IOException {
        String rest = r.path.length() > "/storage".length() ? r.path.substring("/storage/".length()) : "";
        String key = rest.replaceFirst("^img_\\d+/", "");
        int status;
        byte[] out = new byte[0];
        synchronized (store) {
            switch (r.method) {
                case "GET":
                    byte[] bytes = store.images.get(key);
                    // A missing key gets a bare 404 with no body here, while S3 sends an XML error
                    // document with its error status.
                    status = bytes == null ? 404 : 200;
                    if (bytes != null) out = bytes;
                    break;
                case "PUT":
                    // The PUT body is stored and answered with 200 and no ETag header, whereas an
                    // S3 PUT answer carries the stored object's ETag.
                    store.images.put(key, r.body);
                    status = 200;
                    break;
                case "POST":
                    readParams(ex, r);
                    String formKey = r.str("key");
                    byte[] file = r.files.get("file");
                    status = formKey == null || file == null ? 400 : 204;
                    if (status == 204) store.images.put(formKey, file);
                    break;
                // Any other method gets 405 here, HEAD and DELETE included. S3 answers HEAD with
                // the object's headers and removes the object on DELETE.
                default:
                    status = 405;
            }
        }
        // The Content-Type here comes only from the key's ending (png, mp4, or jpeg for anything
        // else). S3, by contrast, answers with the Content-Type stored with the object when it was
        // uploaded.
        ex.getResponseHeaders().set("Content-Type", key.endsWith(".png") ? "image/png" : key.endsWith(".mp4") ? "video/mp4" : "image/jpeg");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
    }

    // ---------------------------------------------------------------- helpers

    /** A page of the site (what the app's web views load): a title and paragraphs, answered as HTML. */
    static final class Page {
        final String title;
        final List<String> paragraphs;

        Page(String title, List<String> paragraphs) {
            this.title = title;
            this.paragraphs = paragraphs;
        }

        String html() {
            StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                    + "<meta name=\"viewport\" content=\"width=device-width\"><title>").append(escape(title))
                    .append("</title></head><body><h1>").append(escape(title)).append("</h1>");
            for (String p : paragraphs) b.append("<p>").append(escape(p)).append("</p>");
            return b.append("</body></html>").toString();
        }

        private static String escape(String s) {
            return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        }
    }

    /** A JSON object from name/value pairs; null values are left out (absent optional attributes). */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static byte[] json(Object o) {
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    /** The API's DateStr: "yyyy-MM-dd HH:mm:ss" in UTC. */
    static String date(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    /** Cookie expiry in the Netscape form, which Apache's default cookie spec also reads. */
    private static String httpDate(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss 'GMT'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date(millis));
    }

    static String sha1(String s) {
        return hash("SHA-1", s);
    }

    static String md5(String s) {
        return hash("MD5", s);
    }

    static String sha256(String s) {
        return hash("SHA-256", s);
    }

    private static String hash(String algorithm, String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
