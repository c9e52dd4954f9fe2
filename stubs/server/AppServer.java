package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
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
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

/**
 * Replaces the maker's server, which the app reaches through the Retrofit interfaces of
 * com.norbelia.total.interfacee.net and which cannot be had here. It runs in-process on a
 * loopback port (the system property "norbelia.server.port", else a free one), keeps its own
 * state ({@link ServerState}) and answers in the app's envelope {"code","message","data"}:
 * 20000 success, 40000 a message for the user, 70001/70002 a token the server does not know or
 * that has expired. It grants no VIP or points without payment. A login code it "sends" by SMS or
 * e-mail is written to its log; it cannot check QQ, WeChat or one-key tokens, so it refuses them. It also stands for the
 * exchange-rate service the app asks for live rates (GET /v4/latest/{code}, in that service's
 * form). start() sets the system property "norbelia.server.url", which ServerUrlConfig reads as
 * the app's base URL.
 */
public final class AppServer {

    public static final ServerState STATE = new ServerState();
    private static final Gson GSON = new Gson();
    private static HttpServer server;

    private AppServer() {
    }

    /** Starts the server once and returns its address. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            int port = Integer.getInteger("norbelia.server.port", 0);
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", AppServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "app-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            System.setProperty("norbelia.server.url", "http://127.0.0.1:" + server.getAddress().getPort());
            log("listening on " + System.getProperty("norbelia.server.url"));
        }
        return System.getProperty("norbelia.server.url");
    }

    static void log(String line) {
        System.out.println("[app-server] " + line);
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        String method = ex.getRequestMethod();
        String pkg = ex.getRequestHeaders().getFirst("Package-Name");
        String token = ex.getRequestHeaders().getFirst("Authorization");
        if (method.equals("GET") && path.startsWith("/v4/latest/")) {
            // The exchange-rate service the app asks for live rates: no envelope, as that service.
            JsonObject rates = STATE.exchangeRates(path.substring("/v4/latest/".length()));
            send(ex, rates == null ? 404 : 200, rates == null ? fail(40400, "不支持的币种") : rates);
            return;
        }
        if (method.equals("GET") && path.matches("/(en/)?docs/.+")) {
            // The documents the app opens in its web page (DocsHelper, WebPageUtils): plain HTML.
            String html = STATE.doc(path.startsWith("/en/"), path.substring(path.indexOf("/docs/") + 6));
            sendRaw(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                    (html == null ? "<h1>404</h1>" : html).getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (method.equals("GET") && path.startsWith("/files/")) {
            // The file store: what was uploaded under a path (avatars ...).
            byte[] file = STATE.file(path.substring("/files/".length()));
            sendRaw(ex, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
            return;
        }
        JsonObject answer;
        try {
            switch (method + " " + path) {
                case "GET /api/v2/admin/params":
                    answer = pkg == null ? fail(40000, "缺少包名") : ok(STATE.adminParams(pkg));
                    break;
                case "GET /api/v2/admin/package_mapping":
                    answer = pkg == null ? fail(40000, "缺少包名") : ok(STATE.packageMapping(pkg));
                    break;
                case "GET /api/v2/user/info":
                    answer = withUser(token, user -> ok(user));
                    break;
                case "POST /api/v2/log":
                    STATE.addLog(pkg, readBody(ex));
                    answer = ok(null);
                    break;
                case "POST /api/v2/sms/send_code": {
                    JsonObject body = readBody(ex).getAsJsonObject();
                    String phone = str(body, "phone_number");
                    if (!phone.matches("\\d{5,15}")) {
                        answer = fail(40000, "请输入正确的手机号");
                        break;
                    }
                    STATE.sendCode("+" + str(body, "area_code") + " " + phone);
                    answer = ok(null);
                    break;
                }
                case "POST /api/v2/user/login_sms": {
                    JsonObject body = readBody(ex).getAsJsonObject();
                    String phone = str(body, "phone_number");
                    String areaCode = str(body, "area_code");
                    answer = STATE.checkCode("+" + areaCode + " " + phone, str(body, "code"))
                            ? ok(STATE.login(STATE.userBy("phone_number", phone, areaCode)))
                            : fail(40000, "验证码错误或已过期");
                    break;
                }
                case "POST /api/v2/email/send_code": {
                    String email = str(readBody(ex).getAsJsonObject(), "email");
                    if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                        answer = fail(40000, "请输入正确的邮箱");
                        break;
                    }
                    STATE.sendCode(email);
                    answer = ok(null);
                    break;
                }
                case "POST /api/v2/user/login_email": {
                    JsonObject body = readBody(ex).getAsJsonObject();
                    String email = str(body, "email");
                    if (body.has("code")) {
                        answer = STATE.checkCode(email, str(body, "code"))
                                ? ok(STATE.login(STATE.userBy("email", email, null)))
                                : fail(40000, "验证码错误或已过期");
                    } else {
                        JsonObject user = STATE.findUser("email", email);
                        answer = user != null && user.has("password") && user.get("password").getAsString().equals(ServerState.hash(str(body, "password")))
                                ? ok(STATE.login(user))
                                : fail(40000, "邮箱或密码错误");
                    }
                    break;
                }
                case "POST /api/v2/user/bind_email": {
                    JsonObject body = readBody(ex).getAsJsonObject();
                    answer = withUser(token, user -> bind(user, "email", str(body, "email"), str(body, "email"), str(body, "code"), null));
                    break;
                }
                case "POST /api/v2/user/bind_phone": {
                    JsonObject body = readBody(ex).getAsJsonObject();
                    String phone = str(body, "phone_number");
                    String areaCode = str(body, "area_code");
                    answer = withUser(token, user -> bind(user, "phone_number", phone, "+" + areaCode + " " + phone, str(body, "code"), areaCode));
                    break;
                }
                case "POST /api/v2/user/login_third":
                case "POST /api/v2/user/bind_third":
                    // QQ, WeChat and Umeng cannot be asked here whether their tokens are genuine.
                    answer = fail(40000, "该登录方式暂不可用，请使用手机号或邮箱登录");
                    break;
                case "POST /api/v2/vip/try_out":
                    // A trial is VIP without payment: refused, whoever asks (40300: no toast on each start).
                    answer = withUser(token, user -> fail(40300, "免费试用会员暂未开放，请开通会员"));
                    break;
                case "GET /api/v2/admin/update": {
                    // The app's update check (UpdateManager through updater.Updater), in XUpdate's form.
                    String p = query(ex, "package_name");
                    send(ex, 200, p == null ? fail(40000, "缺少包名") : STATE.update(p));
                    return;
                }
                case "GET /api/v2/admin/apk": {
                    byte[] apk = STATE.apk(String.valueOf(query(ex, "package_name")));
                    if (apk == null) send(ex, 404, fail(40400, "没有这个安装包"));
                    else sendRaw(ex, 200, "application/vnd.android.package-archive", apk);
                    return;
                }
                case "GET /api/v2/integral/total":
                    answer = withUser(token, user -> {
                        JsonObject o = new JsonObject();
                        o.addProperty("total_fraction", STATE.points(str(user, "user_id")));
                        return ok(o);
                    });
                    break;
                case "POST /api/v2/integral/reduce": {
                    JsonObject body = readBody(ex).getAsJsonObject();
                    answer = withUser(token, user -> STATE.spendPoints(str(user, "user_id"), body.get("amount").getAsLong(), str(body, "reduce_type"))
                            ? ok(null) : fail(40000, "积分不足"));
                    break;
                }
                case "POST /api/v2/vip/order":
                case "POST /api/v2/integral/order": {
                    // The order waits unpaid: no payment can be confirmed here, so it grants nothing.
                    JsonObject body = readBody(ex).getAsJsonObject();
                    String kind = path.contains("vip") ? "vip" : "integral";
                    answer = withUser(token, user -> ok(STATE.createOrder(str(user, "user_id"), kind, body)));
                    break;
                }
                case "GET /api/v2/goods/list": {
                    String page = query(ex, "page");
                    answer = ok(STATE.goods(page == null ? 1 : Integer.parseInt(page)));
                    break;
                }
                case "GET /api/v2/withdraw/check":
                    answer = withUser(token, user -> ok(STATE.withdrawCheck(str(user, "user_id"))));
                    break;
                case "POST /api/v2/withdraw/bind": {
                    JsonObject body = readBody(ex).getAsJsonObject();
                    answer = withUser(token, user -> str(body, "account").isEmpty() || str(body, "name").isEmpty()
                            ? fail(40000, "请填写账号和姓名") : ok(STATE.bindWithdrawAccount(str(user, "user_id"), body)));
                    break;
                }
                case "POST /api/v2/withdraw/apply": {
                    JsonObject body = readBody(ex).getAsJsonObject();
                    answer = withUser(token, user -> {
                        String refusal = STATE.withdraw(str(user, "user_id"), body.get("amount").getAsDouble());
                        return refusal == null ? ok(null) : fail(40000, refusal);
                    });
                    break;
                }
                case "GET /api/v2/integral/detail":
                    answer = withUser(token, user -> ok(STATE.pointsDetail(str(user, "user_id"))));
                    break;
                case "GET /api/v2/vip/exchange_plans":
                    answer = ok(STATE.exchangePlans());
                    break;
                case "POST /api/v2/vip/exchange": {
                    // VIP for points the user holds (points come only from paid recharge).
                    int level = readBody(ex).getAsJsonObject().get("level").getAsInt();
                    answer = withUser(token, user -> {
                        String refusal = STATE.exchangeVip(user, level);
                        return refusal == null ? ok(user) : fail(40000, refusal);
                    });
                    break;
                }
                case "POST /api/v2/goods/suggest": {
                    JsonObject body = readBody(ex).getAsJsonObject();
                    answer = withUser(token, user -> {
                        if (str(body, "name").isBlank()) return fail(40000, "请填写礼品名称");
                        STATE.suggestGift(str(user, "user_id"), body);
                        return ok(null);
                    });
                    break;
                }
                case "GET /api/v2/withdraw/history":
                    answer = withUser(token, user -> ok(STATE.withdrawHistory(str(user, "user_id"))));
                    break;
                case "GET /api/v2/receipt/list":
                    answer = withUser(token, user -> ok(STATE.receipts(str(user, "user_id"))));
                    break;
                case "POST /api/v2/receipt/add": {
                    JsonObject body = readBody(ex).getAsJsonObject();
                    answer = withUser(token, user -> str(body, "name").isBlank() || !str(body, "phone").matches("\\d{5,15}") || str(body, "address").isBlank()
                            ? fail(40000, "请填写收货人、手机号和详细地址") : ok(STATE.addReceipt(str(user, "user_id"), body)));
                    break;
                }
                case "GET /api/v2/goods/orders":
                    answer = withUser(token, user -> ok(STATE.goodsOrders(str(user, "user_id"))));
                    break;
                case "GET /api/v2/express":
                    answer = ok(STATE.express(String.valueOf(query(ex, "num"))));
                    break;
                case "POST /api/v2/user/set_password":
                case "POST /api/v2/user/change_password": {
                    // Setting is for an account without a password, changing for one with it.
                    String password = str(readBody(ex).getAsJsonObject(), "password");
                    boolean first = path.endsWith("/set_password");
                    answer = withUser(token, user -> first == user.has("password")
                            ? fail(40000, first ? "已设置过密码，请修改密码" : "尚未设置密码")
                            : setPassword(user, password));
                    break;
                }
                case "POST /api/v2/user/reset_password": {
                    // Proven by the code texted to the account's own phone.
                    JsonObject body = readBody(ex).getAsJsonObject();
                    answer = withUser(token, user -> !user.has("phone_number") ? fail(40000, "请先绑定手机号")
                            : !STATE.checkCode("+" + str(user, "area_code") + " " + str(user, "phone_number"), str(body, "code"))
                            ? fail(40000, "验证码错误或已过期") : setPassword(user, str(body, "password")));
                    break;
                }
                case "POST /api/v2/user/modify_phone": {
                    JsonObject body = readBody(ex).getAsJsonObject();
                    String phone = str(body, "phone_number");
                    String areaCode = str(body, "area_code");
                    answer = withUser(token, user -> bind(user, "phone_number", phone, "+" + areaCode + " " + phone, str(body, "code"), areaCode));
                    break;
                }
                case "POST /api/v2/user/modify_email": {
                    JsonObject body = readBody(ex).getAsJsonObject();
                    answer = withUser(token, user -> bind(user, "email", str(body, "email"), str(body, "email"), str(body, "code"), null));
                    break;
                }
                case "POST /api/v2/user/delete":
                    answer = withUser(token, user -> {
                        STATE.deleteUser(str(user, "user_id"));
                        return ok(null);
                    });
                    break;
                case "POST /api/v2/file/upload": {
                    String filePath = String.valueOf(query(ex, "path")).replaceAll("^/+|\\.\\.", "");
                    byte[] bytes = ex.getRequestBody().readAllBytes();
                    answer = withUser(token, user -> {
                        STATE.putFile(filePath, bytes);
                        return ok(new JsonPrimitive(System.getProperty("norbelia.server.url") + "/files/" + filePath));
                    });
                    break;
                }
                case "POST /api/v2/user/update": {
                    // Only the nickname and the avatar may be changed this way.
                    JsonObject body = readBody(ex).getAsJsonObject();
                    String nickname = body.has("nickname") ? str(body, "nickname").trim() : null;
                    answer = withUser(token, user -> {
                        if (nickname != null && (nickname.isEmpty() || nickname.length() > 20)) return fail(40000, "昵称需为1到20个字");
                        if (nickname != null) user.addProperty("nickname", nickname);
                        if (body.has("avatar")) user.addProperty("avatar", str(body, "avatar"));
                        return ok(user);
                    });
                    break;
                }
                case "GET /api/v2/admin/other_params": {
                    // Another app of the maker, for its install or update offer: only apps the admin keeps.
                    JsonObject other = STATE.otherApp(String.valueOf(query(ex, "package_name")));
                    answer = other == null ? fail(40000, "没有这个应用") : ok(other);
                    break;
                }
                case "GET /api/v2/ai/models":
                    answer = ok(GSON.toJsonTree(ServerState.AI_MODELS));
                    break;
                case "POST /api/v2/ai/chat": {
                    // Answered as server-sent events: the reply in pieces, then [DONE]; errors as an "error" event.
                    JsonObject body = readBody(ex).getAsJsonObject();
                    ServerState.Session session = STATE.session(token);
                    ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
                    ex.sendResponseHeaders(200, 0);
                    try (OutputStream out = ex.getResponseBody()) {
                        if (session == null || session.expiresAt < System.currentTimeMillis()) {
                            out.write("event: error\ndata: {\"code\":70001,\"message\":\"请先登录\",\"type\":\"auth_required\"}\n\n".getBytes(StandardCharsets.UTF_8));
                            return;
                        }
                        for (String piece : ServerState.chatReply(body)) {
                            JsonObject chunk = new JsonObject();
                            chunk.addProperty("content", piece);
                            out.write(("data: " + GSON.toJson(chunk) + "\n\n").getBytes(StandardCharsets.UTF_8));
                            out.flush();
                        }
                        out.write("data: [DONE]\n\n".getBytes(StandardCharsets.UTF_8));
                    }
                    return;
                }
                case "GET /api/v2/currency/list":
                    answer = ok(STATE.currencyList());
                    break;
                case "GET /api/v2/market/apps": {
                    String keyword = query(ex, "keyword");
                    answer = STATE.marketApps(pkg, keyword == null ? "" : java.net.URLDecoder.decode(keyword, "UTF-8"),
                            Integer.parseInt(String.valueOf(query(ex, "page"))), Integer.parseInt(String.valueOf(query(ex, "size"))));
                    answer = ok(answer);
                    break;
                }
                case "POST /api/v2/feedback/create": {
                    JsonObject body = readBody(ex).getAsJsonObject();
                    answer = str(body, "content").trim().isEmpty() ? fail(40000, "请填写反馈内容")
                            : withUser(token, user -> ok(STATE.addFeedback(user, str(body, "category"), str(body, "title"), str(body, "content").trim())));
                    break;
                }
                case "GET /api/v2/feedback/list":
                    answer = withUser(token, user -> ok(STATE.feedbackPage(user,
                            Integer.parseInt(String.valueOf(query(ex, "page"))), Integer.parseInt(String.valueOf(query(ex, "size"))))));
                    break;
                case "POST /api/v2/feedback/delete": {
                    long id = readBody(ex).getAsJsonObject().get("id").getAsLong();
                    answer = withUser(token, user -> STATE.deleteFeedback(user, id) ? ok(null) : fail(40000, "没有这条反馈"));
                    break;
                }
                case "GET /api/v2/weather":
                    answer = ok(STATE.weather());
                    break;
                case "POST /api/v2/contact/send": {
                    JsonObject body = readBody(ex).getAsJsonObject();
                    answer = str(body, "contact").trim().isEmpty() || str(body, "content").trim().isEmpty() ? fail(40000, "请填写联系方式和问题描述")
                            : withUser(token, user -> ok(STATE.addFeedback(user, "联系我们", str(body, "contact").trim() + " · " + str(body, "package_name"), str(body, "content").trim())));
                    break;
                }
                case "GET /api/v2/goods/detail": {
                    JsonObject detail = STATE.goodsDetail(Integer.parseInt(String.valueOf(query(ex, "id"))));
                    answer = detail == null ? fail(40000, "礼品不存在") : ok(detail);
                    break;
                }
                case "POST /api/v2/goods/order": {
                    // A gift order, paid with points the user spent on it (POST /api/v2/integral/reduce).
                    JsonObject body = readBody(ex).getAsJsonObject();
                    answer = withUser(token, user -> {
                        String refusal = STATE.commitGoodsOrder(str(user, "user_id"), body);
                        return refusal == null ? ok(null) : fail(40000, refusal);
                    });
                    break;
                }
                case "GET /api/v2/receipt/default":
                    answer = withUser(token, user -> ok(STATE.defaultReceipt(str(user, "user_id"))));
                    break;
                default:
                    send(ex, 404, fail(40400, "没有这个接口: " + method + " " + path));
                    return;
            }
        } catch (RuntimeException e) {
            log(method + " " + path + " failed: " + e);
            answer = fail(50000, "服务器错误");
        }
        send(ex, 200, answer);
    }

    private interface UserAction {
        JsonObject run(JsonObject user);
    }

    private static JsonObject withUser(String token, UserAction action) {
        ServerState.Session session = STATE.session(token);
        if (session == null) return fail(70001, "请先登录");
        if (session.expiresAt < System.currentTimeMillis()) return fail(70002, "登录已过期，请重新登录");
        return action.run(STATE.user(session.userId));
    }

    /** Sets a checked phone or address on the user, unless another account already has it. */
    private static JsonObject bind(JsonObject user, String field, String value, String account, String code, String areaCode) {
        if (!STATE.checkCode(account, code)) return fail(40000, "验证码错误或已过期");
        JsonObject owner = STATE.findUser(field, value);
        if (owner != null && owner != user) return fail(40000, "已被其他账号绑定");
        user.addProperty(field, value);
        if (areaCode != null) user.addProperty("area_code", areaCode);
        return ok(user);
    }

    /** Keeps a password of at least 6 characters, hashed, on the user. */
    private static JsonObject setPassword(JsonObject user, String password) {
        if (password.length() < 6) return fail(40000, "密码至少需要6位");
        user.addProperty("password", ServerState.hash(password));
        return ok(user);
    }

    private static String str(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonElement readBody(HttpExchange ex) throws IOException {
        try (InputStreamReader r = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        }
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = fail(20000, "success");
        o.add("data", data);
        return o;
    }

    private static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private static void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void sendRaw(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A parameter of the request's query, or null. */
    private static String query(HttpExchange ex, String name) {
        String query = ex.getRequestURI().getQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) return pair.substring(name.length() + 1);
            }
        }
        return null;
    }
}
