/*
 * Stand-in for the app's API server, for the start command and the tests; not part of the app.
 * A small HTTP server on the JDK's com.sun.net.httpserver, its state in memory from seed.json.
 * It also stands in for two outside hosts that the JVM's http proxy settings route to it:
 * Qiniu's upload host (a form upload checked against the tokens it gave out) and the image CDN
 * (any other host: the stored files by key). SMS codes are written to its log, standing in for
 * the SMS gateway, and /admin/review stands in for the back office that decides reviews.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    /** A handler's answer: an error status with the message the app shows. */
    static class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** A handler's answer that is a file rather than JSON. */
    static class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    static class Req {
        final Map<String, String> p = new HashMap<String, String>();
        final Map<String, byte[]> files = new HashMap<String, byte[]>();
        String[] path;
        String auth;

        String s(String key) {
            return p.get(key);
        }

        int i(String key) {
            String v = p.get(key);
            return v == null || v.isEmpty() ? 0 : (int) Double.parseDouble(v);
        }

        int path(int index) {
            return Integer.parseInt(path[index]);
        }
    }

    interface Handler {
        Object handle(Req req) throws Exception;
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(pattern);
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<Route>();

    private final Gson gson = new GsonBuilder().create();

    private final String seedPath;

    private Store store;

    private HttpServer server;

    public StubServer(String seedPath) {
        this.seedPath = seedPath;
        Api.register(this);
    }

    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, "^/" + pattern + "$", handler));
    }

    Store store() {
        return store;
    }

    Gson gson() {
        return gson;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String seed = args.length > 1 ? args[1] : "stubs/server/seed.json";
        new StubServer(seed).start(port);
        log("stub server on http://127.0.0.1:" + port + "/");
    }

    public synchronized StubServer start(int port) throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Puts the state back to the seed. */
    public synchronized void reset() {
        try {
            store = new Store(gson.fromJson(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8), JsonObject.class));
        } catch (IOException e) {
            throw new IllegalStateException("no seed at " + seedPath, e);
        }
    }

    /** The whole state as JSON, for the tests and the start command. */
    public synchronized JsonObject state() {
        return gson.toJsonTree(store).getAsJsonObject();
    }

    static void log(String line) {
        System.out.println("[stub] " + line);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            URI uri = ex.getRequestURI();
            String host = ex.getRequestHeaders().getFirst("Host");
            Req req = read(ex);
            Object result;
            if (host != null && host.startsWith("upload.qiniu.com")) {
                result = Api.qiniuUpload(this, req);
            } else if (host != null && !host.startsWith("127.0.0.1") && !host.startsWith("localhost")) {
                result = Api.cdn(this, uri.getPath().substring(1));
            } else {
                result = dispatch(ex.getRequestMethod(), uri.getPath(), req);
            }
            if (result instanceof Raw) {
                type = ((Raw) result).type;
                body = ((Raw) result).bytes;
            } else {
                body = (result instanceof JsonElement ? result.toString() : gson.toJson(result)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            JsonObject error = new JsonObject();
            error.addProperty("code", e.status);
            error.addProperty("msg", e.getMessage());
            body = error.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = ("{\"code\":500,\"msg\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private Object dispatch(String method, String path, Req req) throws Exception {
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (route.method.equals(method) && m.matches()) {
                req.path = new String[m.groupCount() + 1];
                for (int g = 1; g <= m.groupCount(); g++) {
                    req.path[g] = m.group(g);
                }
                synchronized (this) {
                    return route.handler.handle(req);
                }
            }
        }
        throw new ApiError(404, "没有这个接口: " + method + " " + path);
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.auth = ex.getRequestHeaders().getFirst("Authorization");
        parseForm(ex.getRequestURI().getRawQuery(), req.p);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), req);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.p);
        }
        return req;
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

    private static void parseForm(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Reads the text fields and the files of a multipart form. */
    private static void parseMultipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            if (head.contains("filename=")) {
                req.files.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                req.p.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** The uid an "Authorization: daimaniu base64(uid:token)" header stands for, or -1. */
    int authUid(Req req) {
        if (req.auth == null || !req.auth.startsWith("daimaniu ")) {
            return -1;
        }
        String[] pair = new String(Base64.getMimeDecoder().decode(req.auth.substring(9).trim()), StandardCharsets.UTF_8).split(":", 2);
        Model.User user = store.user(Integer.parseInt(pair[0]));
        return user != null && pair.length == 2 && pair[1].equals(user.token) ? user.id : -1;
    }

    /** The logged-in user, who must be the one the call names. */
    Model.User authed(Req req, int uid) {
        int authUid = authUid(req);
        if (authUid == -1 || authUid != uid) {
            throw new ApiError(401, "请先登录");
        }
        return store.user(uid);
    }
}
