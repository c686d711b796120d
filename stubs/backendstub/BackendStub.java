// A stand-in for the app's REST backend, which cannot be had here: a small HTTP server on this
// machine (JDK com.sun.net.httpserver) with an in-memory store seeded from seed.json. It answers
// every call of api/AllernService with the JSON names of api/network_responses and the entities,
// each answer computed from the request and the store, and serves the files the app fetches by
// URL (course database zips, HLS playlists with AES-128 segments and their key, PDFs, PNGs, pages).
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

public final class BackendStub {
    static final String SEC = "yyyy-MM-dd'T'HH:mm:ss", MS = "yyyy-MM-dd'T'HH:mm:ss.SSS";
    /** File name of the HLS master playlist; VideoViewActivity looks for the saved copy by this name. */
    static final String MASTER = "manifest(format=m3u8-aapl,encryption=cbc)";

    private final HttpServer server;
    private final ExecutorService pool;
    private final String url;
    final Path dir;
    final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Api> api = new HashMap<>();

    // The store.
    private final Map<String, JsonObject> users = new LinkedHashMap<>(); // by mobile number
    final Map<String, JsonObject> courses = new LinkedHashMap<>();
    final Map<Integer, Node> levels = new LinkedHashMap<>(), contents = new LinkedHashMap<>();
    private final Map<String, JsonObject> books = new LinkedHashMap<>(); // by scan code
    final Map<String, byte[]> keys = new HashMap<>(); // "<courseId>/<contentId>" -> AES-128 key
    private final Map<String, Session> sessions = new HashMap<>(); // by token
    private final Map<String, String> deviceByMac = new HashMap<>(), deviceNames = new HashMap<>();
    private final Set<String> downloads = new LinkedHashSet<>(); // "userId|deviceId|contentId"
    private final List<Use> uses = new ArrayList<>();
    private final Map<Integer, String> trackings = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final List<String> messages = new ArrayList<>(), contentUses = new ArrayList<>();
    private final List<Integer> trackingCalls = new ArrayList<>();
    private long lastStamp;

    /** A course level (subject, chapter) or content of the seed, with its place in the course. */
    static final class Node {
        final JsonObject j;
        final String course, code;
        final int id, parent, subject;

        Node(JsonObject j, String course, int parent, int subject, String code) {
            this.j = j;
            this.course = course;
            this.id = j.get("id").getAsInt();
            this.parent = parent;
            this.subject = subject == 0 ? id : subject;
            this.code = code;
        }
    }

    /** A session behind a token: a device (userId null) or a signed-in user, with its pending OTP. */
    private static final class Session {
        String userId, deviceId, otp, otpPhone;
        long otpUntil;
        boolean otpVerified;
    }

    /** One uploaded content-use record: a view (it has an activity id) or a rating (it has none). */
    private static final class Use {
        String userId, courseId, type, activityId, summaryId, accessDateTime, received;
        int contentId, rating, duration;
        boolean view;
    }

    private interface Api {
        JsonElement call(Req r) throws Exception;
    }

    /** An answer other than 200, with its message. */
    private static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** The parts of a request the endpoints read. */
    private final class Req {
        final HttpExchange ex;
        final Map<String, String> q;
        final JsonElement body;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            this.q = query(ex);
            String b = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            try {
                body = b.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(b);
            } catch (RuntimeException e) {
                throw new Fail(400, "The request body is not valid JSON.");
            }
        }

        String q(String name) {
            return q.getOrDefault(name, "");
        }

        String h(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v;
        }

        String b(String name) {
            return body.isJsonObject() ? s(body.getAsJsonObject(), name) : "";
        }

        Session session() {
            Session s = sessions.get(h("token"));
            if (s == null) throw new Fail(401, "Your session is not valid. Please sign in again.");
            return s;
        }

        JsonObject user() {
            Session s = session();
            if (s.userId == null) throw new Fail(401, "Please sign in first.");
            return userById(s.userId);
        }
    }

    private BackendStub() throws IOException {
        seed = JsonParser.parseReader(new InputStreamReader(
                BackendStub.class.getResourceAsStream("/backendstub/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        url = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
        dir = Files.createTempDirectory("backendstub");
        for (JsonElement e : seed.getAsJsonArray("users")) users.put(s(e.getAsJsonObject(), "mobile"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("books")) books.put(s(e.getAsJsonObject(), "code"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            courses.put(s(c, "courseId"), c);
            flatten(s(c, "courseId"), arr(c, "levels"), 0, 0, "");
        }
        routes();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backendstub");
            t.setDaemon(true);
            return t;
        });
    }

    /**
     * Binds 127.0.0.1 on a free port, builds the served files (on the caller's thread: the course
     * databases use android.database.sqlite, so call this inside the Robolectric JVM) and serves.
     */
    public static BackendStub start() throws IOException {
        BackendStub b = new BackendStub();
        try {
            new FileMaker(b).build();
        } catch (Exception e) {
            throw new IOException("Could not build the served files", e);
        }
        b.server.createContext("/", b::handle);
        b.server.setExecutor(b.pool);
        b.server.start();
        System.out.println("[backendstub] serving at " + b.url);
        return b;
    }

    /** The base URL, "http://127.0.0.1:<port>/". */
    public String url() {
        return url;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
        try (Stream<Path> s = Files.walk(dir)) {
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
        }
    }

    /** The last SMS text "sent" to this number, or null. */
    public synchronized String lastSms(String phone) {
        return sms.get(phone);
    }

    /** Messages sent through SendMessage, as "messageType: message". */
    public synchronized List<String> messages() {
        return new ArrayList<>(messages);
    }

    /** Content-use records uploaded through SetContentUse, each as the JSON received. */
    public synchronized List<String> contentUses() {
        return new ArrayList<>(contentUses);
    }

    /** Tracking ids reported through ScanTracking. */
    public synchronized List<Integer> trackingCalls() {
        return new ArrayList<>(trackingCalls);
    }

    /** Videos recorded as saved on this device (all users). */
    public synchronized int downloadCount(String deviceId) {
        return (int) downloads.stream().filter(d -> d.split("\\|")[1].equals(deviceId)).count();
    }

    /** The current password of the user with this mobile number, or null. */
    public synchronized String password(String mobile) {
        JsonObject u = users.get(mobile);
        return u == null ? null : s(u, "password");
    }

    // ---- routing ----

    private void routes() {
        api.put("POST /AuthenticateDevice", this::authenticateDevice);
        api.put("POST /AuthenticateUser", this::authenticateUser);
        api.put("GET /Content/GetScanDetails", this::scanDetails);
        api.put("POST /User/SendOtp", this::sendOtp);
        api.put("POST /User/VerifyOtp", this::verifyOtp);
        api.put("POST /User/RegisterUser", this::registerUser);
        api.put("GET /User/GetUserProductDetails", this::userProducts);
        api.put("POST /User/AssignProduct", this::assignProduct);
        api.put("POST /User/RegisterDevice", this::registerDevice);
        api.put("GET /User/GetAppConfig", this::appConfig);
        api.put("POST /logout", this::logout);
        api.put("GET /User/GetCurrentUserDetails", this::currentUser);
        api.put("POST /Content/GetContentRating", this::contentRating);
        api.put("GET /Content/GetCourseDetails", this::courseDetails);
        api.put("POST /User/SendMessage", this::sendMessage);
        api.put("POST /User/ForgotPassword", this::forgotPassword);
        api.put("POST /User/ChangePassword", this::changePassword);
        api.put("POST /User/GetTickerMessage", r -> {
            r.session();
            return obj("tickerMessage", seed.get("ticker"));
        });
        api.put("POST /User/ContentDownload", this::contentDownload);
        api.put("POST /Content/SetContentUse", this::setContentUse);
        api.put("GET /Content/GetContentUse", this::getContentUse);
        api.put("GET /Content/ScanTracking", this::scanTracking);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Api a = api.get(ex.getRequestMethod() + " " + path);
            if (a != null) {
                JsonElement res;
                try {
                    Req r = new Req(ex);
                    synchronized (this) {
                        res = a.call(r);
                    }
                } catch (Fail f) {
                    // an HTTP error answers with its message as plain text
                    send(ex, f.status, "text/plain; charset=utf-8", f.getMessage().getBytes(StandardCharsets.UTF_8));
                    return;
                }
                send(ex, 200, "application/json; charset=utf-8", res.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/Content/GetContentKey")) {
                Map<String, String> q = query(ex);
                byte[] key = keys.get(q.get("CourseId") + "/" + q.get("ContentId"));
                if (key == null) send(ex, 404, "text/plain", "No such key".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/octet-stream", key);
            } else {
                Path f = dir.resolve("." + path).normalize();
                if (ex.getRequestMethod().equals("GET") && f.startsWith(dir) && Files.isRegularFile(f)) {
                    send(ex, 200, type(f.getFileName().toString()), Files.readAllBytes(f));
                } else {
                    send(ex, 404, "text/plain", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    obj("isSuccess", false, "message", String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    private static String type(String name) {
        if (name.endsWith(".zip")) return "application/zip";
        if (name.endsWith(".pdf")) return "application/pdf";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".ts")) return "video/mp2t";
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/vnd.apple.mpegurl";
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> m = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String p : q.split("&")) {
                int i = p.indexOf('=');
                if (i > 0) m.put(dec(p.substring(0, i)), dec(p.substring(i + 1)));
                else if (!p.isEmpty()) m.put(dec(p), "");
            }
        }
        return m;
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // ---- sign-in, OTP, registration, account ----

    private JsonElement authenticateDevice(Req r) {
        if (!seed.getAsJsonObject("appConfigs").has(r.h("AppId"))) throw new Fail(401, "Unknown application.");
        return obj("token", newSession(null, r.h("DeviceId")));
    }

    private JsonElement authenticateUser(Req r) {
        String auth = r.h("Authorization");
        String[] mp = auth.startsWith("Basic ")
                ? new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2)
                : new String[0];
        JsonObject u = mp.length == 2 ? users.get(mp[0]) : null;
        if (u == null || !s(u, "password").equals(mp[1])) throw new Fail(401, "The mobile number or password is not correct.");
        return obj("token", newSession(s(u, "userId"), r.h("DeviceId")));
    }

    private String newSession(String userId, String deviceId) {
        Session s = new Session();
        s.userId = userId;
        s.deviceId = deviceId;
        String token = hex(24);
        sessions.put(token, s);
        return token;
    }

    private JsonElement sendOtp(Req r) {
        Session s = r.session();
        String phone = r.q("PhoneNumber").trim();
        if (!phone.matches("\\d{6,15}")) return obj("isSuccess", false, "message", "Please enter a valid mobile number.", "refOTP", "");
        JsonObject o = seed.getAsJsonObject("otp");
        s.otp = String.format("%04d", random.nextInt(10000));
        s.otpPhone = phone;
        s.otpVerified = false;
        s.otpUntil = System.currentTimeMillis() + o.get("validSeconds").getAsLong() * 1000;
        text(phone, s(o, "sms").replace("{otp}", s.otp));
        return obj("isSuccess", true, "message", "We have sent an OTP to " + phone + ".", "refOTP", hex(4));
    }

    private JsonElement verifyOtp(Req r) {
        Session s = r.session();
        String m = s.otp == null ? "Please ask for an OTP first."
                : System.currentTimeMillis() > s.otpUntil ? "The OTP has expired. Please ask for a new one."
                : !s.otp.equals(r.q("OTPValue")) ? "The OTP you entered is not correct." : null;
        if (m == null) s.otpVerified = true;
        return obj("isSuccess", m == null, "message", m == null ? "Your mobile number is verified." : m, "refOTP", "");
    }

    private JsonElement registerUser(Req r) {
        Session s = r.session();
        String phone = r.b("primaryPhoneNumber"), name = r.b("firstName").trim(), password = r.b("password");
        String m = !s.otpVerified || !r.h("otp").equals(s.otp) || !phone.equals(s.otpPhone)
                ? "Please verify your mobile number with the OTP first."
                : users.containsKey(phone) ? "This mobile number is already registered."
                : name.isEmpty() || password.isEmpty() ? "Please enter your name and a password." : null;
        if (m != null) return obj("isSuccess", false, "message", m, "userId", "");
        String id = "U" + (1001 + users.size());
        for (int n = 1002 + users.size(); userById(id) != null; n++) id = "U" + n;
        users.put(phone, obj("userId", id, "buId", 1, "mobile", phone, "password", password, "firstName", name,
                "address", r.b("address"), "location", r.b("location"), "subjects", new JsonArray()));
        s.otp = null;
        s.otpVerified = false;
        return obj("isSuccess", true, "message", "Welcome " + name + ", your account is ready.", "userId", id);
    }

    private JsonElement currentUser(Req r) {
        JsonObject u = r.user();
        return obj("isSuccess", true, "user", obj("userId", s(u, "userId"), "buId", u.get("buId").getAsInt(),
                "isActive", true, "isDeleted", false, "password", "", "primaryPhoneNumber", s(u, "mobile"),
                "statusCode", 1, "firstName", s(u, "firstName")));
    }

    private JsonElement appConfig(Req r) {
        JsonObject c = seed.getAsJsonObject("appConfigs").getAsJsonObject(r.q("AppId"));
        if (c == null) throw new Fail(404, "Unknown AppId.");
        JsonObject out = c.deepCopy();
        out.addProperty("apiUrl", url);
        out.addProperty("currentTime", fmt(SEC, System.currentTimeMillis()));
        out.addProperty("tcUrl", url + s(c, "tcUrl"));
        return obj("configs", out);
    }

    private JsonElement forgotPassword(Req r) {
        String phone = r.q("UserName").trim();
        JsonObject u = users.get(phone);
        if (u == null) return generic(false, phone.isEmpty() ? "Please enter your mobile number." : "This mobile number is not registered.");
        String password = "Pw" + hex(3);
        u.addProperty("password", password);
        text(phone, "Your new password is " + password + ". Please change it after you sign in.");
        return generic(true, "A new password has been sent to " + phone + " by SMS.");
    }

    private JsonElement changePassword(Req r) {
        JsonObject u = r.user();
        if (!s(u, "password").equals(r.q("OldPassword"))) return generic(false, "Your current password is not correct.");
        if (r.q("NewPassword").isEmpty()) return generic(false, "Please enter a new password.");
        u.addProperty("password", r.q("NewPassword"));
        return generic(true, "Your password has been changed. Please sign in again.");
    }

    private JsonElement logout(Req r) {
        r.user();
        sessions.remove(r.h("token"));
        return generic(true, "You have been logged out.");
    }

    private JsonElement sendMessage(Req r) {
        JsonObject u = r.user();
        if (r.b("message").trim().isEmpty()) return generic(false, "Please write your message.");
        messages.add(r.b("messageType") + ": " + r.b("message"));
        return generic(true, "Thank you " + s(u, "firstName") + ", we have received your message.");
    }

    private JsonElement registerDevice(Req r) {
        String mac = r.b("deviceMacId").isEmpty() ? r.h("DeviceId") : r.b("deviceMacId");
        String id = deviceByMac.get(mac);
        if (id == null) deviceByMac.put(mac, id = "DEV" + (1001 + deviceByMac.size()));
        deviceNames.put(id, r.b("deviceName").isEmpty() ? "Android device" : r.b("deviceName"));
        return obj("deviceId", id);
    }

    // ---- products, books, scans ----

    private JsonElement userProducts(Req r) {
        JsonObject u = r.user();
        String uid = s(u, "userId");
        if (!r.q("userId").equals(uid)) throw new Fail(403, "This is not your account.");
        Map<String, JsonArray> owned = new LinkedHashMap<>();
        for (JsonObject a : subscriptions(u)) {
            Node sub = levels.get(a.get("subjectId").getAsInt());
            owned.computeIfAbsent(sub.course, k -> new JsonArray()).add(assigned(sub, uid, s(a, "startDate"), s(a, "endDate")));
        }
        JsonArray courseList = new JsonArray(), groups = new JsonArray();
        owned.forEach((c, subs) -> courseList.add(course(c, uid, subs)));
        for (JsonElement e : seed.getAsJsonArray("publishers")) {
            JsonObject p = e.getAsJsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject c : courses.values()) {
                if (!c.get("free").getAsBoolean() || c.get("publisherId").getAsInt() != p.get("publisherId").getAsInt()) continue;
                JsonArray subs = new JsonArray();
                for (Node sub : subjects(s(c, "courseId"))) subs.add(assigned(sub, uid, s(c, "built") + ".000", null));
                list.add(course(s(c, "courseId"), uid, subs));
            }
            if (list.size() > 0) groups.add(obj("publisherId", p.get("publisherId").getAsInt(),
                    "publisherName", s(p, "publisherName"), "userId", uid, "courseList", list));
        }
        return obj("courseList", courseList, "freeCourseList", groups, "isSuccess", true, "message", "", "userId", uid);
    }

    private JsonObject course(String courseId, String uid, JsonArray subjects) {
        JsonObject c = courses.get(courseId);
        return obj("courseDBPath", url + "files/" + courseId + ".zip", "courseId", courseId, "courseName", s(c, "courseName"),
                "userId", uid, "showBorder", true, "borderColor", s(c, "color"), "isFreeCourse", c.get("free").getAsBoolean(),
                "bgImage", url + "images/" + courseId + ".png", "assignedSubjects", subjects);
    }

    private JsonObject assigned(Node sub, String uid, String start, String end) {
        return obj("endDate", end, "isFree", free(sub), "startDate", start, "subjectId", sub.id,
                "subjectName", s(sub.j, "name"), "courseId", sub.course, "userId", uid);
    }

    /** The user's subscriptions that have not ended. */
    private List<JsonObject> subscriptions(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonElement e : arr(u, "subjects")) if (time(s(e.getAsJsonObject(), "endDate")) > now) out.add(e.getAsJsonObject());
        return out;
    }

    private boolean owns(JsonObject u, Node sub) {
        if (free(sub)) return true;
        for (JsonObject a : subscriptions(u)) if (a.get("subjectId").getAsInt() == sub.id) return true;
        return false;
    }

    private JsonElement assignProduct(Req r) {
        JsonObject u = r.user();
        if (!r.b("userId").equals(s(u, "userId"))) throw new Fail(403, "This is not your account.");
        Node sub = levels.get(toInt(r.b("subjectId"), -1));
        if (sub == null || sub.parent != 0 || !sub.course.equals(r.b("courseId"))) return generic(false, "This book could not be found.");
        for (JsonObject a : subscriptions(u)) {
            if (a.get("subjectId").getAsInt() == sub.id) return generic(false, "This book is already registered to your account.");
        }
        JsonObject book = null;
        for (JsonObject b : books.values()) {
            if (b.get("subjectId").getAsInt() == sub.id && (free(sub) || s(b, "uac").equals(r.b("uaCode").trim()))) book = b;
        }
        if (book == null) return generic(false, "The UAC you entered is not valid for this book.");
        if (!free(sub) && book.has("usedBy") && !s(book, "usedBy").equals(s(u, "userId"))) {
            return generic(false, "This UAC has already been used.");
        }
        if (!free(sub)) book.addProperty("usedBy", s(u, "userId"));
        long now = System.currentTimeMillis();
        arr(u, "subjects").add(obj("subjectId", sub.id, "startDate", fmt(MS, now),
                "endDate", fmt(MS, now + seed.get("subscriptionDays").getAsLong() * 86_400_000L), "latlong", r.b("latlong")));
        return generic(true, s(courses.get(sub.course), "courseName") + " / " + s(sub.j, "name") + " is now in your account.");
    }

    private JsonElement scanDetails(Req r) {
        JsonObject u = r.user();
        String code = r.q("ScanCode").trim();
        boolean register = r.q("ScanType").equalsIgnoreCase("Register");
        JsonObject book = books.get(code);
        if (book != null) {
            Node sub = levels.get(book.get("subjectId").getAsInt());
            boolean owned = !free(sub) && owns(u, sub);
            return scan(!owned, owned ? "This book is already registered to your account." : s(courses.get(sub.course), "courseName") + " - " + s(sub.j, "name"),
                    "book", sub, url + "images/" + sub.course + ".png", null, !free(sub), null);
        }
        JsonObject qr = seed.getAsJsonObject("qr");
        Node c = contents.get(qr.has(code) ? qr.get(code).getAsInt() : toInt(code, -1));
        if (register || c == null || c.j.has("deleted")) {
            return scan(false, register ? "This QR code is not a book registration code." : "This QR code is not known.", "", null, null, null, false, null);
        }
        Node sub = levels.get(c.subject);
        boolean ok = owns(u, sub);
        Integer tracking = null;
        if (ok) trackings.put(tracking = trackings.size() + 1, s(u, "userId") + ":" + c.id);
        JsonObject row = contentRow(c);
        return scan(ok, ok ? s(c.j, "name") : "This book is not registered to your account yet.", s(c.j, "type"), sub,
                s(row, "FileUrl"), c.j.has("pdf") ? pdfUrl(c) : null, c.j.has("encrypted"), tracking);
    }

    private JsonObject scan(boolean ok, String name, String type, Node sub, String file, String pdf, boolean auth, Integer tracking) {
        return obj("authRequired", auth, "contentName", name, "contentType", type,
                "courseId", sub == null ? "" : sub.course, "courseName", sub == null ? "" : s(courses.get(sub.course), "courseName"),
                "fileURL", ok ? file : null, "isSuccess", ok, "subjectId", sub == null ? "" : String.valueOf(sub.id),
                "subjectName", sub == null ? "" : s(sub.j, "name"), "trackingId", tracking,
                "isFreeCourse", sub != null && free(sub), "pdfURL", ok ? pdf : null);
    }

    private JsonElement scanTracking(Req r) {
        r.user();
        int id = toInt(r.q("TrackingId"), 0);
        if (!trackings.containsKey(id)) return generic(false, "Unknown tracking id.");
        trackingCalls.add(id);
        return generic(true, "Thank you, the view has been recorded.");
    }

    // ---- course structure, content use, ratings, downloads ----

    private JsonElement courseDetails(Req r) {
        r.user();
        long since = time(r.q("sDate"));
        JsonArray addContents = new JsonArray(), addLevels = new JsonArray(), delContents = new JsonArray(), delLevels = new JsonArray();
        for (Map<Integer, Node> m : List.of(levels, contents)) {
            for (Node n : m.values()) {
                if (!n.course.equals(r.q("CourseId"))) continue;
                if (n.j.has("deleted")) {
                    if (time(s(n.j, "deleted")) > since) (m == levels ? delLevels : delContents).add(n.id);
                } else if (updated(n) > since) {
                    (m == levels ? addLevels : addContents).add(json(m == levels ? levelRow(n) : contentRow(n)));
                }
            }
        }
        return obj("accessDate", fmt(SEC, System.currentTimeMillis()),
                "addUpd", obj("courseContents", addContents, "courseLevels", addLevels),
                "del", obj("courseContents", delContents, "courseLevels", delLevels));
    }

    private JsonElement contentRating(Req r) {
        r.user();
        int id = toInt(r.q("ContentId"), -1), views = 0, likes = 0, dislikes = 0;
        Map<String, Integer> latest = new HashMap<>();
        for (Use x : uses) {
            if (x.contentId != id) continue;
            if (x.view) views++;
            else latest.put(x.userId, x.rating);
        }
        for (int v : latest.values()) {
            if (v > 0) likes++;
            else if (v == 0) dislikes++;
        }
        return obj("contentRating", obj("disLikeCount", dislikes, "likeCount", likes, "viewCount", views), "isSuccess", true);
    }

    private JsonElement setContentUse(Req r) {
        String uid = s(r.user(), "userId");
        JsonArray in = new JsonArray(), out = new JsonArray();
        if (r.body.isJsonArray()) in = r.body.getAsJsonArray();
        else if (r.body.isJsonObject()) in.add(r.body);
        for (JsonElement e : in) {
            JsonObject o = e.getAsJsonObject();
            Use x = new Use();
            x.userId = uid;
            x.courseId = s(o, "courseId");
            x.contentId = toInt(s(o, "contentId"), -1);
            x.type = s(o, "contentTypeCode");
            x.activityId = s(o, "userActivityId");
            x.summaryId = s(o, "userActivitySummaryId");
            x.rating = toInt(s(o, "rating"), -1);
            x.duration = toInt(s(o, "accessDuration"), 0);
            x.accessDateTime = s(o, "accessDateTime");
            x.view = !x.activityId.isEmpty();
            long now = Math.max(System.currentTimeMillis(), lastStamp + 1);
            x.received = fmt(MS, lastStamp = now);
            uses.add(x);
            contentUses.add(o.toString());
            out.add(contentData(x));
        }
        return obj("contentData", out, "isSuccess", true, "message", out.size() + " record(s) saved.");
    }

    private JsonElement getContentUse(Req r) {
        String uid = s(r.user(), "userId");
        if (!r.q("UserId").equals(uid)) throw new Fail(403, "This is not your account.");
        long since = time(r.q("sDate"));
        String last = r.q("sDate");
        JsonArray out = new JsonArray();
        for (Use x : uses) {
            if (x.view && x.userId.equals(uid) && x.courseId.equals(r.q("CourseId")) && time(x.received) > since) {
                out.add(contentData(x));
                last = x.received;
            }
        }
        return obj("contentActivityData", out, "isSuccess", true, "lastDate", last, "message", out.size() == 0 ? "No new activity." : "");
    }

    /** One record with the summary of this user's use of its content (rating -1 = not rated). */
    private JsonObject contentData(Use x) {
        int count = 0, total = 0, first = 0, last = 0, rating = -1;
        String summary = x.summaryId;
        for (Use y : uses) {
            if (y.contentId != x.contentId || !y.userId.equals(x.userId)) continue;
            if (y.view) {
                if (count++ == 0) first = y.duration;
                last = y.duration;
                total += y.duration;
            } else {
                rating = y.rating;
            }
            if (!y.summaryId.isEmpty()) summary = y.summaryId;
        }
        return obj("accessCount", count, "contentId", x.contentId, "contentTypeCode", x.type, "courseId", x.courseId,
                "firstAccessDuration", first, "lastAccessDuration", last, "totalAccessDuration", total,
                "userActivitySummaryId", summary, "userId", x.userId, "userActivityId", x.activityId,
                "rating", rating, "accessDuration", x.duration, "accessDateTime", x.accessDateTime);
    }

    /** appAction 1 = may I save, 2 = removed one, 3 = list, 4 = saved one, 5 = removed all on this device. */
    private JsonElement contentDownload(Req r) {
        String uid = s(r.user(), "userId"), device = r.b("deviceId"), key = uid + "|" + device + "|", item = key + toInt(r.b("contentId"), 0);
        int limit = seed.get("downloadLimit").getAsInt();
        boolean allow = downloads.contains(item) || count(uid) < limit, ok = true;
        String full = "You have saved " + limit + " videos, the most allowed. Remove one to save another.", m;
        switch (toInt(r.b("appAction"), 0)) {
            case 1: m = allow ? "You can save this video." : full; break;
            case 2: m = downloads.remove(item) ? "The saved video has been removed." : "This video was not saved on this device."; break;
            case 3: m = ""; break;
            case 4: ok = allow; m = allow && downloads.add(item) ? "The video has been saved." : allow ? "" : full; break;
            case 5: downloads.removeIf(d -> d.startsWith(key)); m = "All saved videos on this device have been removed."; break;
            default: ok = false; m = "Unknown action.";
        }
        Map<String, Integer> perDevice = new LinkedHashMap<>();
        perDevice.put(device, 0);
        for (String d : downloads) if (d.startsWith(uid + "|")) perDevice.merge(d.split("\\|")[1], 1, Integer::sum);
        JsonArray details = new JsonArray();
        perDevice.forEach((d, n) -> details.add(obj("count", n, "deviceId", d, "deviceName", deviceNames.getOrDefault(d, d))));
        return obj("allowDownload", downloads.contains(item) || count(uid) < limit, "allowLimit", limit,
                "downloadDetails", details, "isSuccess", ok, "message", m);
    }

    private int count(String uid) {
        return (int) downloads.stream().filter(d -> d.startsWith(uid + "|")).count();
    }

    // ---- course structure rows (the JSON of LevelDetails/ContentDetails and the course database) ----

    private void flatten(String course, JsonArray list, int parent, int subject, String path) {
        for (JsonElement e : list) {
            JsonObject l = e.getAsJsonObject();
            String code = (path.isEmpty() ? course + "_" : path + ".") + l.get("seq").getAsInt();
            Node n = new Node(l, course, parent, subject, code);
            levels.put(n.id, n);
            for (JsonElement c : arr(l, "contents")) {
                JsonObject o = c.getAsJsonObject();
                contents.put(o.get("id").getAsInt(), new Node(o, course, n.id, n.subject, code + "." + o.get("seq").getAsInt()));
            }
            flatten(course, arr(l, "levels"), n.id, n.subject, code);
        }
    }

    List<Node> subjects(String courseId) {
        List<Node> out = new ArrayList<>();
        for (Node n : levels.values()) if (n.parent == 0 && n.course.equals(courseId)) out.add(n);
        return out;
    }

    /** A row of the course database: column -> value, as ProductDatabase_Impl names the columns. */
    JsonObject levelRow(Node n) {
        String name = s(n.j, "name");
        return obj("CourseId", n.course, "IconColor", s(courses.get(n.course), "color"), "IconText", name.substring(0, 1),
                "ImageBase64", "", "ImagePath", url + "images/L" + n.id + ".png", "IsDeleted", "0", "LevelDescription", name,
                "LevelDisplayName", name, "LevelId", n.id, "LevelName", n.code, "LevelType", n.parent == 0 ? "subject" : "chapter",
                "ParentLevelId", n.parent, "SequenceNo", n.j.get("seq").getAsInt());
    }

    JsonObject contentRow(Node n) {
        String name = s(n.j, "name"), type = s(n.j, "type");
        String file = type.equals("03") ? s(n.j, "youtube") : type.equals("04") ? pdfUrl(n)
                : url + "hls/" + n.course + "/" + n.id + "/" + MASTER;
        return obj("ContentAVChanged", 0, "ContentCode", n.code, "ContentDescription", name, "ContentDisplayName", name,
                "ContentDownloadState", 0, "ContentHTML", "", "ContentId", n.id, "ContentName", name,
                "ContentProperty", n.j.has("pdf") ? obj("pdf", pdfUrl(n)).toString() : "", "ContentStatus", 1, "ContentTest", "",
                "ContentTotalRating", "0", "ContentTypeCode", type, "ContentVidPlayResumePos", 0, "ContentVidPlayResumeWindow", "0",
                "CourseId", n.course, "FileUrl", file, "ImageUrl", url + "images/" + n.id + ".png", "IsDeleted", "0",
                "LinkedLevelId", n.parent, "SequenceNo", n.j.get("seq").getAsInt());
    }

    /** The JSON of a row: the entities' @Expose field names (the columns, starting lower-case but two). */
    private static JsonObject json(JsonObject row) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            String k = e.getKey();
            o.add(k.equals("IsDeleted") || k.equals("ContentVidPlayResumeWindow") ? k
                    : Character.toLowerCase(k.charAt(0)) + k.substring(1), e.getValue());
        }
        return o;
    }

    String pdfUrl(Node n) {
        return url + "files/" + n.id + ".pdf";
    }

    long updated(Node n) {
        return time(n.j.has("updated") ? s(n.j, "updated") : s(courses.get(n.course), "built"));
    }

    private boolean free(Node n) {
        return courses.get(n.course).get("free").getAsBoolean();
    }

    // ---- helpers ----

    private JsonObject userById(String id) {
        for (JsonObject u : users.values()) if (s(u, "userId").equals(id)) return u;
        return null;
    }

    private void text(String phone, String text) {
        sms.put(phone, text);
        System.out.println("[backendstub] SMS to " + phone + ": " + text);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static JsonObject generic(boolean ok, String message) {
        return obj("isSuccess", ok, "message", message, "error", ok ? "" : message);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    private static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(tree(x));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static String s(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonArray arr(JsonObject o, String name) {
        return o.has(name) ? o.getAsJsonArray(name) : new JsonArray();
    }

    private static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static String fmt(String pattern, long millis) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /** Millis of a date in any of the forms the app and the seed use; empty or unreadable = 0. */
    static long time(String s) {
        for (String p : new String[]{MS, SEC, "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd"}) {
            SimpleDateFormat f = new SimpleDateFormat(p);
            f.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date d = f.parse(s, pos);
            if (d != null && pos.getIndex() == s.length()) return d.getTime();
        }
        return 0;
    }
}
