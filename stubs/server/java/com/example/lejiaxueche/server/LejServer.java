// Stand-in for the app's backend (app/data/services/LejServices): an in-process HTTP server on 127.0.0.1 that answers
// {"code","message","data"} from seed.json and from the state its requests change. Routes are in Api.
package com.example.lejiaxueche.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class LejServer {

    /** Computes the reply's data from the request; throws Fail for a non-"0" reply. */
    public interface Handler {
        Object handle(Req req);
    }

    /** A refused request: its code and message go back in the envelope. */
    public static class Fail extends RuntimeException {
        final String code;

        public Fail(String message) {
            this("1", message);
        }

        public Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    static final Type MAP = new TypeToken<Map<String, Object>>() {
    }.getType();

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    final Map<String, Object> config;
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Random random = new Random();
    private int seq = 1000;
    private HttpServer http;

    @SuppressWarnings("unchecked")
    public LejServer() {
        Map<String, Object> seed = GSON.fromJson(new InputStreamReader(
                LejServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8), MAP);
        config = (Map<String, Object>) seed.remove("config");
        for (Map.Entry<String, Object> e : seed.entrySet()) {
            tables.put(e.getKey(), (List<Map<String, Object>>) e.getValue());
        }
        Api.register(this);
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public LejServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    /** The base URL to put in the lej.server setting, e.g. http://127.0.0.1:40123/ */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        String path = ex.getRequestURI().getRawPath();
        byte[] in = readAll(ex.getRequestBody());
        if (path.startsWith("/files/")) {
            synchronized (this) {
                out = files.get(path.substring(7));
            }
            type = "image/jpeg";
            if (out == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
        } else {
            Req req = new Req(path, "http://" + ex.getRequestHeaders().getFirst("Host") + "/");
            req.parseForm(ex.getRequestURI().getRawQuery());
            req.parseBody(ex.getRequestHeaders().getFirst("Content-Type"), in, this);
            out = GSON.toJson(answer(req)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    synchronized Map<String, Object> answer(Req req) {
        Map<String, Object> reply = new LinkedHashMap<>();
        Handler handler = routes.get(req.path);
        try {
            if (handler == null) throw new Fail("404", "接口不存在: " + req.path);
            Object data = handler.handle(req);
            reply.put("code", "0");
            reply.put("message", "ok");
            reply.put("data", data);
        } catch (Fail f) {
            reply.put("code", f.code);
            reply.put("message", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.put("code", "500");
            reply.put("message", "服务器错误: " + e);
        }
        return reply;
    }

    // ---- state, also read by tests ----

    /** The live rows of a table (created empty on first use). */
    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Rows whose columns equal the given values (key, value, key, value...; a null value matches all). */
    public synchronized List<Map<String, Object>> where(String table, Object... keyValues) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            boolean match = true;
            for (int i = 0; i < keyValues.length; i += 2) {
                if (keyValues[i + 1] != null && !str(keyValues[i + 1]).equals(str(row.get((String) keyValues[i])))) {
                    match = false;
                }
            }
            if (match) rows.add(row);
        }
        return rows;
    }

    /** The first matching row, or null. */
    public synchronized Map<String, Object> find(String table, Object... keyValues) {
        List<Map<String, Object>> rows = where(table, keyValues);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The last SMS code "sent" to a mobile number, or null. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** The user named by the request's openid, or a refusal. */
    Map<String, Object> user(Req r) {
        Map<String, Object> user = user(r.s("openid"));
        if (user == null) throw new Fail("请先登录");
        return user;
    }

    /** The user with this openid; a missing openid names nobody. */
    Map<String, Object> user(String openid) {
        return openid == null ? null : find("users", "openid", openid);
    }

    /** Whether the code is the last one "sent" to the mobile number. */
    boolean codeOk(String mobile, String code) {
        return code.equals(smsCodes.get(mobile));
    }

    Map<String, Object> insert(String table, Map<String, Object> row) {
        table(table).add(row);
        return row;
    }

    String newId(String prefix) {
        return prefix + (++seq);
    }

    // ---- small helpers ----

    static Map<String, Object> row(Object... keyValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) row.put((String) keyValues[i], keyValues[i + 1]);
        return row;
    }

    /** A value as text; whole numbers without ".0"; null stays "null". */
    static String str(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return String.valueOf(value);
    }

    static double num(Object value) {
        try {
            return value == null ? 0 : Double.parseDouble(str(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** The rows sorted by a time column, newest first. */
    static List<Map<String, Object>> newest(List<Map<String, Object>> rows, String time) {
        rows.sort(Comparator.comparing((Map<String, Object> m) -> str(m.get(time))).reversed());
        return rows;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** One request: its path and every field it carries (query, form, JSON body with a nested body merged, multipart). */
    public static class Req {
        public final String path;
        final String base;
        final Map<String, Object> p = new HashMap<>();
        final List<String> files = new ArrayList<>();

        Req(String path, String base) {
            this.path = path;
            this.base = base;
        }

        public String s(String key) {
            Object v = p.get(key);
            return v == null ? null : str(v);
        }

        /** A text field that must not be empty. */
        String need(String key, String message) {
            String v = s(key);
            if (v == null || v.trim().isEmpty()) throw new Fail(message);
            return v.trim();
        }

        int i(String key, int def) {
            String v = s(key);
            return v == null || v.isEmpty() ? def : (int) num(v);
        }

        Object o(String key) {
            return p.get(key);
        }

        void parseForm(String query) throws IOException {
            if (query == null || query.isEmpty()) return;
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        @SuppressWarnings("unchecked")
        void parseBody(String type, byte[] body, LejServer server) throws IOException {
            if (body.length == 0) return;
            if (type != null && type.startsWith("multipart/")) {
                parseMultipart(type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), body, server);
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else {
                Map<String, Object> json = GSON.fromJson(new String(body, StandardCharsets.UTF_8), MAP);
                if (json == null) return;
                p.putAll(json);
                if (json.get("body") instanceof Map) p.putAll((Map<String, Object>) json.get("body"));
            }
        }

        /** Text parts become fields; file parts are stored under a new name, kept in files and as the field's value. */
        private void parseMultipart(String boundary, byte[] body, LejServer server) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + boundary)) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                String name = attr(head, "name");
                String fileName = attr(head, "filename");
                if (fileName != null) {
                    String stored;
                    synchronized (server) {
                        stored = server.newId("f") + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "");
                        server.files.put(stored, content.getBytes(StandardCharsets.ISO_8859_1));
                    }
                    files.add(stored);
                    p.put(name, stored);
                } else if (name != null) {
                    p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private static String attr(String head, String key) {
            int at = head.indexOf(" " + key + "=\"");
            if (at < 0) at = head.indexOf(";" + key + "=\"");
            if (at < 0) return null;
            int start = at + key.length() + 3;
            return head.substring(start, head.indexOf('"', start));
        }
    }
}
