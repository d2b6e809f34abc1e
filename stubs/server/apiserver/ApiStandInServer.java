/*
 * Stand-in for the app's API server, which can't be had here: a small working server on this machine that
 * serves ApiService's four POST endpoints as BaseResponse JSON ({"code": 0 on success, "msg", "data"}).
 * Runs and tests point the app at it with RetrofitUrlManager.setGlobalDomain(server.url()). See README.md.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

public class ApiStandInServer implements AutoCloseable {
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonArray sections;
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> members = new ConcurrentHashMap<>();
    /** Every request received, as "path body", in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    /** Starts on a free port of the loopback address, serving the sections of sections.json. */
    public ApiStandInServer() throws IOException {
        try (InputStreamReader in = new InputStreamReader(
                ApiStandInServer.class.getResourceAsStream("sections.json"), StandardCharsets.UTF_8)) {
            sections = new JsonParser().parse(in).getAsJsonArray();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The code issued for phone by the last sendSms, or null. */
    public String smsCodeFor(String phone) {
        return smsCodes.get(phone);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject body;
        try (InputStreamReader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement parsed = new JsonParser().parse(in);
            body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            body = new JsonObject();
        }
        requests.add(path + " " + body);
        JsonObject answer;
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer = null;
        } else if (path.endsWith("/member-api/member/sendSms")) {
            answer = sendSms(text(body, "phone"));
        } else if (path.endsWith("/api/member/member/submit")) {
            answer = submit(body);
        } else if (path.endsWith("/indextemplate/indexOrder")) {
            answer = indexOrder(number(body, "page", 1), number(body, "size", 10), text(body, "platform"));
        } else if (path.endsWith("/indextemplate/index")) {
            answer = index(text(body, "type"), text(body, "resourceid"));
        } else {
            answer = null;
        }
        byte[] bytes = (answer == null ? "{}" : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject sendSms(String phone) {
        if (!PHONE.matcher(phone).matches()) {
            return response(1, "手机号格式不正确", null);
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[api stand-in] SMS code for " + phone + ": " + code);
        return response(0, "验证码已发送", gson.toJsonTree(phone));
    }

    private JsonObject submit(JsonObject body) {
        String phone = text(body, "phone");
        if (members.containsKey(phone)) {
            return response(1, "该手机号已注册", null);
        }
        String code = smsCodes.get(phone);
        if (code == null || !code.equals(text(body, "verityCode"))) {
            return response(1, "验证码错误", null);
        }
        smsCodes.remove(phone);
        JsonObject member = new JsonObject();
        member.addProperty("phone", phone);
        member.addProperty("nick", text(body, "nick"));
        member.addProperty("password", text(body, "password"));
        members.put(phone, member);
        return response(0, "注册成功", gson.toJsonTree(phone));
    }

    /** The platform's sections in their order, one page of them; each without its items. */
    private JsonObject indexOrder(int page, int size, String platform) {
        JsonArray ofPlatform = new JsonArray();
        for (JsonElement section : sections) {
            if (text(section.getAsJsonObject(), "platform").equals(platform)) {
                JsonObject copy = section.getAsJsonObject().deepCopy();
                copy.remove("items");
                ofPlatform.add(copy);
            }
        }
        JsonArray pageOf = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(ofPlatform.size(), page * size); i++) {
            pageOf.add(ofPlatform.get(i));
        }
        return response(0, "success", pageOf);
    }

    private JsonObject index(String type, String resourceId) {
        for (JsonElement section : sections) {
            JsonObject s = section.getAsJsonObject();
            if (text(s, "type").equals(type) && text(s, "resourceid").equals(resourceId)) {
                return response(0, "success", s.get("items"));
            }
        }
        return response(1, "栏目不存在", null);
    }

    private static JsonObject response(int code, String msg, JsonElement data) {
        JsonObject response = new JsonObject();
        response.addProperty("code", code);
        response.addProperty("msg", msg);
        response.add("data", data);
        return response;
    }

    private static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int number(JsonObject body, String name, int fallback) {
        try {
            return Integer.parseInt(text(body, name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
