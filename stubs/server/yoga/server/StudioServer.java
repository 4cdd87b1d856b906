package yoga.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the app's backend, which can't be had: an in-memory server seeded with a little data,
 * serving the app's routes under /v1/ with the envelope {code, message, data}.
 */
public class StudioServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final State state;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        StudioServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }

    public static StudioServer start(int port) throws IOException {
        return new StudioServer(port);
    }

    private StudioServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        state = new State("http://127.0.0.1:" + http.getAddress().getPort());
        Seed.fill(state);
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        CourseRoutes.register(this);
        CommunityRoutes.register(this);
        ClassRoutes.register(this);
        VideoRoutes.register(this);
        MineRoutes.register(this);
        BodyRoutes.register(this);
        OssRoutes.register(http);
        http.createContext("/", this::serve);
        // 默认执行器只有一个线程，请求依次处理，状态无需加锁
        http.start();
    }

    public String baseUrl() {
        return state.host + "/v1/";
    }

    /** 微信支付对预支付单 prepayId 的成功通知，代替支付通道：只有测试调用 */
    public void wechatPaid(String prepayId) {
        VideoRoutes.notifyPaid(state, prepayId);
    }

    public void stop() {
        http.stop(0);
    }

    interface Handler {
        Object handle(Req r);
    }

    private static class Route {
        String method;
        String[] segs;
        boolean open;
        Handler handler;
        int statics;
    }

    /** 公开接口：未登录也可调用，带有效 token 时按用户返回 */
    void open(String method, String path, Handler h) {
        add(method, path, true, h);
    }

    /** 需登录的接口：没有有效 token 时回 HTTP 401 */
    void auth(String method, String path, Handler h) {
        add(method, path, false, h);
    }

    private void add(String method, String path, boolean open, Handler h) {
        Route r = new Route();
        r.method = method;
        r.segs = path.split("/");
        r.open = open;
        r.handler = h;
        for (String s : r.segs) if (!s.startsWith("{")) r.statics++;
        routes.add(r);
    }

    static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    static class Req {
        String method;
        Map<String, String> path = new HashMap<>();
        Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        State.User user;

        String p(String k) {
            return path.get(k);
        }

        String q(String k) {
            String v = query.get(k);
            return v == null ? "" : v;
        }

        String b(String k) {
            JsonElement e = body.get(k);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** 整数参数：先看 body 再看 query，缺省或无法解析时取 def */
        int i(String k, int def) {
            String v = body.has(k) ? b(k) : q(k);
            try {
                return v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** 可空的整数参数（Integer 字段未传时为 null） */
        Integer flag(String k) {
            return body.has(k) && !body.get(k).isJsonNull() ? i(k, 0) : null;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        if (path.startsWith("/static/")) {
            send(ex, 200, "image/png", state.png);
            return;
        }
        if (path.startsWith("/h5/")) {
            send(ex, 200, "text/html; charset=utf-8", ("<html><body>" + path + "</body></html>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.startsWith("/v1/")) path = path.substring(4);
        while (path.startsWith("/")) path = path.substring(1);
        String[] segs = path.split("/");
        Req req = new Req();
        req.method = ex.getRequestMethod();
        Route best = null;
        for (Route r : routes) {
            if (!r.method.equals(req.method) || r.segs.length != segs.length) continue;
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++) ok = r.segs[i].startsWith("{") || r.segs[i].equals(segs[i]);
            if (ok && (best == null || r.statics > best.statics)) best = r;
        }
        if (best == null) {
            json(ex, 404, envelope(404, "接口不存在: " + req.method + " " + path, null));
            return;
        }
        for (int i = 0; i < segs.length; i++) {
            if (best.segs[i].startsWith("{")) req.path.put(best.segs[i].substring(1, best.segs[i].length() - 1), decode(segs[i]));
        }
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) req.query.put(decode(pair), "");
                else req.query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        String text = read(ex.getRequestBody());
        if (!text.isBlank()) {
            try {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) req.body = e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // 非 JSON 的请求体按空处理
            }
        }
        String token = ex.getRequestHeaders().getFirst("X-Access-Token");
        req.user = state.userByToken(token);
        if (!best.open && req.user == null) {
            json(ex, 401, "{\"code\":401,\"message\":\"请先登录\",\"data\":null}");
            return;
        }
        try {
            state.settle();
            Object data = best.handler.handle(req);
            json(ex, 200, envelope(0, "ok", data));
        } catch (Fail f) {
            json(ex, 200, envelope(1, f.getMessage(), null));
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, 500, envelope(500, String.valueOf(e), null));
        }
    }

    /** 按键值对建一个 JSON 对象 */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** 分页结果 {total, data}，page_index 从 1 开始，page_size 缺省（或为 0）时 20 */
    static Map<String, Object> page(List<?> all, Req r) {
        int size = r.i("page_size", 0) > 0 ? r.i("page_size", 0) : 20;
        int from = Math.max(0, r.i("page_index", 1) - 1) * size;
        return obj("total", all.size(), "data", new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))));
    }

    private static String envelope(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        return GSON.toJson(m);
    }

    private static void json(HttpExchange ex, int status, String body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
