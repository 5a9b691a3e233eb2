// Stands in for the app's backend server: an HTTP server on 127.0.0.1 that answers the app's
// Retrofit calls, serves its H5 pages, pictures and update APK, and takes its object-storage uploads.
package backend;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's backend stand-in, on 127.0.0.1:
 * <ul>
 * <li>POST app/&lt;name&gt; (form fields, "token" header): the calls of the app's Retrofit
 * interface, answered by {@link BackendState} as JSON;</li>
 * <li>GET h5/&lt;page&gt;: the H5 pages of api/Constants, built from the same data (POST for the
 * invitation's sign-up form);</li>
 * <li>GET img/&lt;name&gt;.png: generated pictures (banners, articles, avatars, the share icon);</li>
 * <li>GET download/app-&lt;version&gt;.apk: the update package of getUpgradeVersionInfo;</li>
 * <li>PUT oss/&lt;bucket&gt;/&lt;key&gt;: object-storage uploads, signed with the short-lived
 * credentials of app/getOssToken, kept and served back by GET.</li>
 * </ul>
 * State lives in memory, seeded from backend-seed.json on the class path.
 */
public final class BackendServer {

    private static final Map<String, byte[]> PICTURES = new ConcurrentHashMap<>();

    private final HttpServer http;
    private final ExecutorService pool;
    private final BackendState state;
    /** Stored objects by request path, e.g. /oss/member-app/upload/zjlm1f2e.png. */
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    /** Names of the app/ calls answered with HTTP 503 (see makeUnavailable). */
    private final Set<String> unavailable = ConcurrentHashMap.newKeySet();

    private BackendServer(HttpServer http, BackendState state) {
        this.http = http;
        this.state = state;
        this.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts a server with fresh seeded state on 127.0.0.1:port. */
    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            BackendServer server = new BackendServer(http, new BackendState(JSON.parseObject(readSeed())));
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Stops the server and its threads. */
    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try {
            pool.awaitTermination(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The SMS code last sent to phone (as printed to stdout), or null. */
    public String lastSmsCode(String phone) {
        return state.lastSmsCode(phone);
    }

    /** Makes the server offer versionNum as the newest version of appType in getUpgradeVersionInfo. */
    public void offerVersion(String appType, String versionNum) {
        state.offerVersion(appType, versionNum);
    }

    /**
     * Makes the server answer the call app/name with HTTP 503 from now on, as a server whose
     * service behind it is down; the other calls and the storage go on working.
     */
    public void makeUnavailable(String name) {
        unavailable.add(name);
    }

    /** The server's address, e.g. "http://127.0.0.1:18080/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /**
     * The secretariat's review of a paid membership order (kind "order", id = order number), a
     * demand ("demand") or an activity sign-up ("signup"); status "1" passes, "2" refuses.
     * Answers the JSON result.
     */
    public String review(String kind, String id, String status, String remark) {
        return state.review(kind, id, status, remark);
    }

    // ------------------------------------------------------------------ requests

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
            byte[] body = ex.getRequestBody().readAllBytes();
            String base = baseUrl();
            if (path.startsWith("/app/") && unavailable.contains(path.substring(5))) {
                send(ex, 503, "text/plain", "service unavailable");
            } else if (path.startsWith("/app/")) {
                Map<String, String> form = form(ex.getRequestURI().getRawQuery(), body);
                String json = state.call(path.substring(5), form, ex.getRequestHeaders().getFirst("token"), base);
                if (json == null) {
                    send(ex, 404, "application/json;charset=utf-8", "{\"code\":\"404\",\"msg\":\"no such call\"}");
                } else {
                    System.out.println("[backend] " + path + " " + json.substring(0, Math.min(json.length(), 160)));
                    send(ex, 200, "application/json;charset=utf-8", json);
                }
            } else if (path.startsWith("/h5/")) {
                Map<String, String> form = form(ex.getRequestURI().getRawQuery(), body);
                String html = state.page(path.substring(4), form, base, "POST".equals(method));
                send(ex, html == null ? 404 : 200, "text/html;charset=utf-8", html == null ? "<h2>404</h2>" : html);
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", picture(path.substring(5, path.length() - 4)));
            } else if (path.startsWith("/download/app-") && path.endsWith(".apk")
                    && state.offersVersion(path.substring(14, path.length() - 4))) {
                send(ex, 200, "application/vnd.android.package-archive", apk(path.substring(14, path.length() - 4)));
            } else if ("PUT".equals(method) && path.startsWith("/oss/")) {
                if (!signedWithOssToken(ex, path.substring(4))) {
                    send(ex, 403, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>"
                            + "<Code>AccessDenied</Code><Message>no valid security token</Message></Error>");
                    return;
                }
                objects.put(path, body);
                ex.getResponseHeaders().set("ETag", "\"" + BackendState.hex(BackendState.digest("MD5", body)).toUpperCase() + "\"");
                System.out.println("[backend] stored " + path + " (" + body.length + " bytes)");
                ex.sendResponseHeaders(200, -1);
            } else if (objects.containsKey(path)) {
                // Every stored object comes back as image/png. OSS answers with the Content-Type
                // the object was uploaded with.
                send(ex, 200, "image/png", objects.get(path));
            } else {
                send(ex, 404, "text/plain", "no such file");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8", "{\"code\":\"102\",\"msg\":\"系统繁忙~\"}");
        } finally {
            ex.close();
        }
    }

    /**
     * Whether a storage request is signed as the OSS SDK signs with temporary credentials: the
     * x-oss-security-token header names credentials of getOssToken that are unexpired, and
     * "Authorization: OSS id:signature" carries their id and the Base64 HMAC-SHA1, under their
     * secret, of the request's canonical text (method, Content-MD5, Content-Type, Date, the
     * x-oss- headers, resource "/bucket/key").
     */
    private boolean signedWithOssToken(HttpExchange ex, String resource) {
        Headers h = ex.getRequestHeaders();
        String auth = h.getFirst("Authorization");
        int colon = auth == null ? -1 : auth.lastIndexOf(':');
        String secret = colon < 4 || !auth.startsWith("OSS ") ? null
                : state.ossSecret(auth.substring(4, colon), h.getFirst("x-oss-security-token"));
        if (secret == null) {
            return false;
        }
        // The Date header is signed but never checked against the clock here. OSS refuses a
        // request whose Date is more than 15 minutes off the server's time.
        StringBuilder text = new StringBuilder(ex.getRequestMethod()).append('\n');
        for (String name : new String[]{"Content-MD5", "Content-Type", "Date"}) {
            text.append(h.containsKey(name) ? h.getFirst(name).trim() : "").append('\n');
        }
        Map<String, String> ossHeaders = new TreeMap<>();
        h.forEach((k, v) -> {
            if (k.toLowerCase().startsWith("x-oss-")) {
                ossHeaders.put(k.toLowerCase(), v.get(0).trim());
            }
        });
        ossHeaders.forEach((k, v) -> text.append(k).append(':').append(v).append('\n'));
        // Only the decoded path is signed here, and the object is stored under it. OSS also signs
        // sub-resources such as the uploadId and partNumber of a multipart upload. This server
        // neither signs those nor treats them apart, so each part would overwrite the object under
        // the same path.
        text.append(resource);
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] expected = Base64.getEncoder().encode(mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8)));
            return MessageDigest.isEqual(expected, auth.substring(colon + 1).getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Form fields of the query and of a url-encoded body (the body wins). */
    private static Map<String, String> form(String rawQuery, byte[] body) {
        Map<String, String> map = new LinkedHashMap<>();
        parse(rawQuery, map);
        parse(new String(body, StandardCharsets.UTF_8), map);
        return map;
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static String readSeed() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend-seed.json")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // ------------------------------------------------------------------ generated files

    /**
     * A picture for a seeded image name: a PNG in a colour taken from the name, with a lighter
     * band and disc; banners are wide, everything else square.
     */
    static byte[] picture(String name) {
        return PICTURES.computeIfAbsent(name, n -> {
            int w = n.startsWith("banner") ? 750 : n.startsWith("act") || n.startsWith("review") || n.startsWith("news")
                    || n.startsWith("notice") ? 480 : 200;
            int h = n.startsWith("banner") ? 300 : n.startsWith("act") || n.startsWith("review") || n.startsWith("news")
                    || n.startsWith("notice") ? 270 : 200;
            int hash = n.hashCode();
            int r = 60 + (hash & 0x7f), g = 60 + (hash >> 7 & 0x7f), b = 60 + (hash >> 14 & 0x7f);
            byte[] raw = new byte[h * (1 + 3 * w)];
            int i = 0;
            for (int y = 0; y < h; y++) {
                raw[i++] = 0;
                for (int x = 0; x < w; x++) {
                    int dx = x - w / 2, dy = y - h / 2, rad = Math.min(w, h) / 4;
                    boolean disc = dx * dx + dy * dy < rad * rad;
                    boolean band = Math.abs(x - y * w / h) < w / 10;
                    int lift = disc ? 80 : band ? 40 : 0;
                    raw[i++] = (byte) Math.min(255, r + lift);
                    raw[i++] = (byte) Math.min(255, g + lift);
                    raw[i++] = (byte) Math.min(255, b + lift);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            byte[] ihdr = new byte[13];
            putInt(ihdr, 0, w);
            putInt(ihdr, 4, h);
            ihdr[8] = 8;
            ihdr[9] = 2;
            chunk(png, "IHDR", ihdr);
            Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
            deflater.setInput(raw);
            deflater.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!deflater.finished()) {
                z.write(buf, 0, deflater.deflate(buf));
            }
            deflater.end();
            chunk(png, "IDAT", z.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        });
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        putInt(len, 0, data.length);
        out.writeBytes(len);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        byte[] c = new byte[4];
        putInt(c, 0, (int) crc.getValue());
        out.writeBytes(c);
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) (v >>> 24);
        b[at + 1] = (byte) (v >>> 16);
        b[at + 2] = (byte) (v >>> 8);
        b[at + 3] = (byte) v;
    }

    /**
     * The update package of a version: a zip laid out like an APK, naming its version. Its entry
     * has a fixed time, so every request gets the same bytes.
     */
    static byte[] apk(String versionName) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // The package holds only a plain-text manifest, with no signature and no code.
            // Android's package installer therefore cannot install it as it would a real update
            // APK.
            ZipEntry manifest = new ZipEntry("AndroidManifest.xml");
            manifest.setTime(0);
            zip.putNextEntry(manifest);
            zip.write(("<manifest package=\"com.pelmevex.app194772\" android:versionName=\"" + versionName + "\"/>\n")
                    .getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }
}
