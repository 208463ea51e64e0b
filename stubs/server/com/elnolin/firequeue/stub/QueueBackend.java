// Stands in for the FireQueue queue backend, which cannot be had: the REST server (cash-api/...),
// the signed gateway (POST with a "method" query), file downloads, the sign-in service, the
// open-shop boss-api and the log intake (SLS, crash uploads). It listens on 127.0.0.1 only, holds
// its state in memory (QueueState, loaded from seed.json beside this file) and starts the MQTT
// broker (moquette) through which it pushes. start() points the app's settings (system
// properties) at it, so the app reaches nothing but this machine.
package com.elnolin.firequeue.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralsalor.mobile.config.security.SecurityConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Launcher and HTTP plumbing. A test or the start command does:
 * <pre>
 *   QueueBackend backend = new QueueBackend();   // loads stubs/server/seed.json
 *   backend.start(0);                            // 0 = ephemeral; sets firequeue.url etc.
 *   backend.startBroker(0);                      // sets firequeue.mqtt.broker
 *   ...
 *   backend.stop();
 * </pre>
 */
public class QueueBackend {

    /** Session-error code; FireQueueErrorHandler sends the user back to the login screen on it. */
    static final String SESSION_ERROR = "20008";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A request as the handlers see it: first value of each form field / query parameter wins. */
    static final class Req {
        String path;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> form = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        /** Multipart file parts: part name to {file name, bytes}. */
        final Map<String, Object[]> files = new HashMap<>();

        String f(String key) {
            String v = form.get(key);
            return v != null ? v : query.get(key);
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(f(key).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }
    }

    /** A refused request: answered as {code:0, errorCode, message}, the message in the client's language where it has one. */
    static final class Fail extends Exception {
        final String code;
        /** The message by the client's lang header; any other header gets the message itself (Chinese). */
        final Map<String, String> translations;

        Fail(String code, String message) {
            this(code, message, Map.of());
        }

        Fail(String code, String message, Map<String, String> translations) {
            super(message);
            this.code = code;
            this.translations = translations;
        }
    }

    interface Handler {
        Object handle(Req r) throws Fail;
    }

    final QueueState state;
    /** cash-api/... paths (without the prefix), gateway methods (simple name), boss-api names. */
    final Map<String, Handler> cash = new HashMap<>();
    final Map<String, Handler> gateway = new HashMap<>();
    final Map<String, Handler> boss = new HashMap<>();
    /** WeChat's API paths (without the leading slash): its answers are plain, not wrapped. */
    final Map<String, Handler> wx = new HashMap<>();
    /** cash-api paths and gateway methods that need no session: sign-in, open shop, SLS token. */
    final Set<String> open = new HashSet<>();
    /** The boss app's scan of a login QR code (POST /stub/scan?qrId=..&memberId=..). */
    Handler scan;
    /** What the app posted for logs and reports, by kind: sls, crash, feedback, broadcast, push... */
    private final Map<String, List<String>> received = new LinkedHashMap<>();

    /** The log intake's security tokens still valid; a post with another one is refused (401). */
    final Set<String> logTokens = Collections.synchronizedSet(new HashSet<>());

    private HttpServer http;
    private Server broker;
    private String baseUrl;

    public QueueBackend() {
        this(new File(System.getProperty("firequeue.stub.seed", "stubs/server/seed.json")));
    }

    public QueueBackend(File seed) {
        state = QueueState.load(seed, this);
        new QueueRoutes(this).register();
        new LoginRoutes(this).register();
    }

    /** Starts on the port of the setting firequeue.stub.port (0 = ephemeral). */
    public String start() throws IOException {
        return start(Integer.parseInt(System.getProperty("firequeue.stub.port", "0")));
    }

    /**
     * Starts on 127.0.0.1:port (0 = ephemeral), points the app's settings at it and returns the
     * base URL, e.g. http://127.0.0.1:41234 (no trailing slash).
     */
    public synchronized String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        pointHere();
        // The missile push server has no stand-in here; it must still not leave this machine.
        if (System.getProperty("firequeue.missile.host") == null) {
            System.setProperty("firequeue.missile.host", "127.0.0.1");
        }
        // Nor may the call pad announce (UDP 17002) go to a LAN or the general broadcast address.
        if (System.getProperty("firequeue.pad.broadcast") == null) {
            System.setProperty("firequeue.pad.broadcast", "127.0.0.1");
        }
        return baseUrl;
    }

    /**
     * Points the app's host settings at this replacement (and its broker, once started). A test
     * runs this again before each test: each Robolectric sandbox has its own replacement, and the
     * settings are the JVM's.
     */
    public synchronized void pointHere() {
        System.setProperty("firequeue.url", baseUrl + "/");
        System.setProperty("firequeue.gateway.url", baseUrl + "/");
        for (String env : new String[]{"daily", "pre", "publish"}) {
            System.setProperty("uploadsls.gateway." + env, baseUrl);
        }
        System.setProperty("openshop.url.BOSS_API", baseUrl + "/boss-api");
        System.setProperty("openshop.url.GATEWAY", baseUrl + "/");
        System.setProperty("openshop.url.ZM_FILE_PATH", baseUrl + "/stub/files/");
        System.setProperty("openshop.url.TRACE", baseUrl + "/trace");
        System.setProperty("firequeue.bugly.url", baseUrl + "/crash");
        // WeChat's API (reached after WeChat's sign-in answer; sns/... in LoginRoutes).
        System.setProperty("firequeue.wx.url", baseUrl);
        if (broker != null) {
            System.setProperty("firequeue.mqtt.broker", "tcp://127.0.0.1:" + broker.getPort());
        }
    }

    /** Starts the MQTT broker on 127.0.0.1:port (0 = ephemeral) and returns its tcp:// URL. */
    public synchronized String startBroker(int port) throws IOException {
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(port));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        broker = new Server();
        broker.startServer(new MemoryConfig(p), Collections.emptyList(), null, QueueBackend::mqttSignIn, null);
        // the broker notes the port it was given on its own thread, just after it starts (0 until then)
        for (int i = 0; i < 500 && broker.getPort() == 0; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
        pointHere();
        return System.getProperty("firequeue.mqtt.broker");
    }

    /**
     * The push gateway's check of a client that names a user: the user is the access key
     * (firequeue.mqtt.access) and the password the Base64 HmacSHA1 of the client id's group, the
     * part before "@@@", under the secret (firequeue.mqtt.secret).
     */
    static boolean mqttSignIn(String clientId, String username, byte[] password) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
            mac.init(new javax.crypto.spec.SecretKeySpec(SecurityConfig.getMqttSecret().getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String group = clientId.split("@@@")[0];
            String sign = java.util.Base64.getEncoder().encodeToString(mac.doFinal(group.getBytes(StandardCharsets.UTF_8)));
            return username.equals(SecurityConfig.getMqttAccess())
                    && password != null && sign.equals(new String(password, StandardCharsets.UTF_8));
        } catch (java.security.GeneralSecurityException e) {
            return false;
        }
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (broker != null) {
            broker.stopServer();
            broker = null;
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** The SMS code last sent to this mobile (the code is kept server-side only). */
    public String smsCode(String mobile) {
        synchronized (state) {
            return state.smsCodes.get(mobile);
        }
    }

    /** The login QR code id issued last: what the pad shows, and what POST /stub/scan takes as qrId. */
    public String lastQrCode() {
        return state.lastQrCode;
    }

    /** Lets the log intake's security tokens expire: the next log post is refused until a new token. */
    public void expireLogTokens() {
        logTokens.clear();
    }

    /**
     * What was posted under one kind: "sls", "slsToken", "crash", "feedback", "broadcast", "push", "bossFeedback",
     * "reachability", "sync" (the offline upload's actions), and the open-shop requests "activeShop", "licenceLookup",
     * "queryLicenceCode", "shopUpgrade", "alipayPay".
     */
    public synchronized List<String> received(String kind) {
        List<String> list = received.get(kind);
        return list == null ? Collections.<String>emptyList() : new ArrayList<>(list);
    }

    synchronized void keep(String kind, String text) {
        List<String> list = received.get(kind);
        if (list == null) {
            list = new ArrayList<>();
            received.put(kind, list);
        }
        list.add(text);
    }

    /**
     * Publishes a QueuePushMessageVo {type, uuid, content} on the topic the app's MqttReceiveService
     * subscribes to, as the backend does for scan logins, broadcasts and remote cancels (type 7).
     */
    public void push(int type, String uuid, String content) {
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("type", type);
        msg.put("uuid", uuid);
        msg.put("content", content);
        String json = GSON.toJson(msg);
        keep("push", json);
        Server b = broker;
        if (b == null) {
            return;
        }
        String topic = System.getProperty("firequeue.mqtt.topic", "fire_queue_topic");
        b.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(false)
                .qos(MqttQoS.AT_LEAST_ONCE).payload(Unpooled.wrappedBuffer(json.getBytes(StandardCharsets.UTF_8)))
                .build(), "queue-backend");
    }

    /** URL under which a stored file is downloaded. */
    String fileUrl(String name) {
        return name == null || name.isEmpty() ? null : baseUrl + "/stub/files/" + name;
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = read(ex);
            String path = r.path;
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/stub/files/")) {
                byte[] bytes = state.file(path.substring("/stub/files/".length()));
                send(ex, bytes == null ? 404 : 200, bytes == null ? new byte[0] : bytes, "application/octet-stream");
                return;
            }
            Map<String, Object> answer = null;
            if (path.equals("/stub/scan")) {
                answer = call(r, scan, false);
            } else if (path.startsWith("/trace/")) {
                // the open-shop net layer's reachability report after a transport failure
                keep("reachability", String.valueOf(r.query.get("type")));
                answer = ok(null);
            } else if (path.startsWith("/sls/") && !logTokens.contains(r.headers.get("x-acs-security-token"))) {
                send(ex, 401, "security token expired".getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            } else if (path.startsWith("/sls/") || path.startsWith("/crash")) {
                keep(path.startsWith("/sls/") ? "sls" : "crash", r.form.containsKey("") ? r.form.get("") : GSON.toJson(r.form));
                answer = ok(null);
            } else if (r.query.containsKey("method")) {
                String method = r.query.get("method");
                method = method.substring(method.lastIndexOf('.') + 1);
                Handler h = gateway.get(method);
                if (h != null) {
                    answer = call(r, h, !open.contains(method));
                    // The gateway wraps the service's own answer: {code:1, data:{code:1, data:X}}.
                    answer = Integer.valueOf(1).equals(answer.get("code")) ? ok(answer) : answer;
                }
            } else if (wx.containsKey(path.substring(1))) {
                answer = (Map<String, Object>) call(r, wx.get(path.substring(1)), false).get("data");
            } else if (path.startsWith("/cash-api/")) {
                String name = path.substring("/cash-api/".length()).replaceAll("/+$", "");
                Handler h = cash.get(name);
                answer = h == null ? null : call(r, h, !open.contains(name));
            } else if (path.startsWith("/boss-api")) {
                // The open-shop module's own API: found by the last path segment, or by the
                // gateway method name it carries when the module posts a method as its path.
                String name = path.substring(path.lastIndexOf('/') + 1);
                Handler h = boss.get(name);
                h = h != null ? h : gateway.get(name.substring(name.lastIndexOf('.') + 1));
                answer = h == null ? null : call(r, h, false);
            }
            if (Boolean.getBoolean("firequeue.stub.trace")) {
                System.out.println("[backend] " + path + (r.query.containsKey("method") ? "?method=" + r.query.get("method") : "")
                        + " -> " + (answer == null ? "404" : GSON.toJson(answer)));
            }
            if (answer == null) {
                send(ex, 404, ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8), "text/plain");
            } else {
                send(ex, 200, GSON.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private Map<String, Object> call(Req r, Handler h, boolean checkSession) {
        try {
            synchronized (state) {
                if (checkSession) {
                    state.checkSession(r);
                }
                return ok(h.handle(r));
            }
        } catch (Fail f) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", 0);
            m.put("errorCode", f.code);
            m.put("message", f.translations.getOrDefault(String.valueOf(r.headers.get("lang")), f.getMessage()));
            return m;
        }
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 1);
        m.put("data", data);
        return m;
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.path = ex.getRequestURI().getPath();
        parsePairs(ex.getRequestURI().getRawQuery(), r.query);
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.get(0)));
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            try {
                parsePairs(new String(body, StandardCharsets.UTF_8), r.form);
            } catch (IllegalArgumentException e) {
                // not form text (the crash reporter posts binary under this type): kept as it came
                r.form.put("", new String(body, StandardCharsets.ISO_8859_1));
            }
        } else if (type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
        } else if (body.length > 0) {
            r.form.put("", new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    private static void parsePairs(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.putIfAbsent(k, v);
        }
    }

    /** Splits a multipart/form-data body: text parts go to the form, parts with a filename to files. */
    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2; // skip the CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0 || start >= body.length) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = new byte[Math.max(0, next - 2 - (headEnd + 4))];
            System.arraycopy(body, headEnd + 4, content, 0, content.length);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (fileName != null) {
                r.files.put(name, new Object[]{fileName, content});
            } else if (name != null) {
                r.form.putIfAbsent(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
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

    /** Runs the backend (and the broker) until killed; ports from firequeue.stub.port / firequeue.stub.mqtt.port. */
    public static void main(String[] args) throws Exception {
        QueueBackend backend = new QueueBackend();
        System.out.println("queue backend at " + backend.start());
        System.out.println("mqtt broker at " + backend.startBroker(Integer.parseInt(System.getProperty("firequeue.stub.mqtt.port", "0"))));
    }
}
