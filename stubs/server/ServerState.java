package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The data of the replacement of the maker's server (see AppServer), kept in memory: each app's
 * admin params and app key, the users and the tokens issued to them, the crash logs sent in, and
 * the exchange rates, and the login codes sent "by SMS" or e-mail (written to the server's log).
 */
public final class ServerState {

    /** A token the server issued: whose it is and until when it holds. */
    public static final class Session {
        final String userId;
        final long expiresAt;

        Session(String userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    private final Map<String, JsonObject> adminParams = new ConcurrentHashMap<>();
    private final Map<String, String> appKeys = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final List<JsonObject> logs = new ArrayList<>();
    /** The login code last sent to each phone ("+86 13800000000") or e-mail address, unused yet. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Random random = new Random();
    /** Ids are never reused, also after an account is deleted. */
    private int nextUserId = 100000;
    private static final long TOKEN_LIFETIME = 30L * 24 * 3600 * 1000;
    /** The Chinese name of each currency of the rate table, in the table's order. */
    private final Map<String, String> currencyNames = new LinkedHashMap<>();
    /** When the rate table was last set. */
    private final String ratesUpdatedAt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
    /** Units of each currency one US dollar buys. */
    private final Map<String, Double> perDollar = new ConcurrentHashMap<>();
    /** The APK of each app's latest release, as its admin uploaded it. */
    private final Map<String, byte[]> apks = new ConcurrentHashMap<>();

    ServerState() {
        String[] table = {"USD", "1", "CNY", "7.2", "HKD", "7.8", "MOP", "8.05", "TWD", "32", "EUR", "0.92",
                "GBP", "0.79", "JPY", "150", "KRW", "1350", "SGD", "1.35", "AUD", "1.52", "CAD", "1.36",
                "CHF", "0.88", "RUB", "92", "INR", "83", "THB", "36", "MYR", "4.7"};
        for (int i = 0; i < table.length; i += 2) perDollar.put(table[i], Double.valueOf(table[i + 1]));
        String[] names = {"USD", "美元", "CNY", "人民币", "HKD", "港币", "MOP", "澳门元", "TWD", "新台币", "EUR", "欧元",
                "GBP", "英镑", "JPY", "日元", "KRW", "韩元", "SGD", "新加坡元", "AUD", "澳元", "CAD", "加元",
                "CHF", "瑞士法郎", "RUB", "俄罗斯卢布", "INR", "印度卢比", "THB", "泰铢", "MYR", "马来西亚林吉特"};
        for (int i = 0; i < names.length; i += 2) currencyNames.put(names[i], names[i + 1]);
        // The maker's app market, the one other app the admin keeps from the start.
        JsonObject market = adminParams("com.norbelia.market");
        market.addProperty("name", "诺贝利亚应用市场");
        market.addProperty("app_desc", "下载和更新诺贝利亚的全部应用");
    }

    /**
     * One page of the market: the apps the admin keeps other than the asking one, whose name,
     * description or package holds the keyword, by package name.
     */
    JsonObject marketApps(String asking, String keyword, int page, int size) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject app : adminParams.values()) {
            String pkg = app.get("package_name").getAsString();
            String text = (pkg + " " + (app.has("name") ? app.get("name").getAsString() : "") + " "
                    + (app.has("app_desc") ? app.get("app_desc").getAsString() : "")).toLowerCase();
            if (!pkg.equals(asking) && text.contains(keyword.toLowerCase())) found.add(app);
        }
        found.sort((a, b) -> a.get("package_name").getAsString().compareTo(b.get("package_name").getAsString()));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(found.size(), page * size); i++) list.add(found.get(i));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("total", found.size());
        return o;
    }

    /** Another app's params, only for an app the admin keeps (null for a package it never saw). */
    JsonObject otherApp(String pkg) {
        return adminParams.get(pkg);
    }

    /** An app's params as its admin set them; a new app starts at its first release. */
    JsonObject adminParams(String pkg) {
        return adminParams.computeIfAbsent(pkg, p -> {
            JsonObject o = new JsonObject();
            o.addProperty("package_name", p);
            o.addProperty("name", "记账本");
            o.addProperty("version_name", "1.0");
            o.addProperty("version_code", 1);
            o.addProperty("supportWechatLogin", false);
            o.addProperty("sub_channel_id", "0");
            return o;
        });
    }

    /** Sets one admin param of an app, as the admin does. */
    public void setAdminParam(String pkg, String name, String value) {
        adminParams(pkg).addProperty(name, value);
    }

    JsonObject packageMapping(String pkg) {
        JsonObject o = new JsonObject();
        o.addProperty("app_key", appKeys.computeIfAbsent(pkg, p -> UUID.randomUUID().toString().replace("-", "")));
        return o;
    }

    /** The rates from one currency to each other one, or null for a currency it does not know. */
    JsonObject exchangeRates(String base) {
        Double baseRate = perDollar.get(base);
        if (baseRate == null) return null;
        JsonObject rates = new JsonObject();
        perDollar.forEach((code, rate) -> rates.addProperty(code, rate / baseRate));
        JsonObject o = new JsonObject();
        o.addProperty("base", base);
        o.add("rates", rates);
        return o;
    }

    /** The rate table for the currency converter: name, code, units per US dollar, when set. */
    JsonArray currencyList() {
        JsonArray list = new JsonArray();
        currencyNames.forEach((code, name) -> {
            JsonObject o = new JsonObject();
            o.addProperty("name", name);
            o.addProperty("code", code);
            o.addProperty("usdExchangeRate", perDollar.get(code));
            o.addProperty("createdAt", ratesUpdatedAt);
            list.add(o);
        });
        return list;
    }

    /** The feedback each user sent, by user id, oldest first. */
    private final Map<String, List<JsonObject>> feedback = new ConcurrentHashMap<>();
    private long lastFeedbackId;

    /** Keeps a user's feedback and gives it its id and time. */
    synchronized JsonObject addFeedback(JsonObject user, String category, String title, String content) {
        JsonObject f = new JsonObject();
        f.addProperty("id", ++lastFeedbackId);
        f.addProperty("category", category);
        f.addProperty("title", title);
        f.addProperty("content", content);
        f.addProperty("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        feedback.computeIfAbsent(user.get("user_id").getAsString(), k -> new ArrayList<>()).add(f);
        AppServer.log("feedback " + f.get("id") + " from user " + user.get("user_id").getAsString() + ": " + content);
        return f;
    }

    /** One page of a user's feedback, newest first. */
    synchronized JsonObject feedbackPage(JsonObject user, int page, int size) {
        List<JsonObject> all = new ArrayList<>(feedback.getOrDefault(user.get("user_id").getAsString(), List.of()));
        java.util.Collections.reverse(all);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("total", all.size());
        return o;
    }

    /** Deletes one of a user's feedback; false when the user has none with that id. */
    synchronized boolean deleteFeedback(JsonObject user, long id) {
        List<JsonObject> mine = feedback.get(user.get("user_id").getAsString());
        return mine != null && mine.removeIf(f -> f.get("id").getAsLong() == id);
    }

    /** Today's weather the weather service reports, as its operator last set it. */
    private final JsonObject weather = new JsonObject();

    {
        String[] w = {"city", "北京", "wea", "晴", "tem", "18", "tem_day", "22", "tem_night", "9", "air", "良",
                "win", "北风", "win_meter", "3级", "win_speed", "12km/h"};
        for (int i = 0; i < w.length; i += 2) weather.addProperty(w[i], w[i + 1]);
    }

    /** Sets one field of today's weather (city, wea, tem, tem_day, tem_night, air, win, ...). */
    public synchronized void setWeather(String name, String value) {
        weather.addProperty(name, value);
    }

    /** Today's weather, stamped with the time it is asked for. */
    synchronized JsonObject weather() {
        JsonObject o = weather.deepCopy();
        o.addProperty("update_time", new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date()));
        return o;
    }

    Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    JsonObject user(String userId) {
        return users.get(userId);
    }

    /** Makes a new login code for a phone or address and "sends" it: writes it to the log. */
    void sendCode(String account) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(account, code);
        AppServer.log("login code for " + account + ": " + code);
    }

    /** The code last sent to an account and not used yet, as its owner reads it; null if none. */
    public String codeSentTo(String account) {
        return codes.get(account);
    }

    /** Uses up the code sent to an account if it matches; a wrong code leaves it waiting. */
    boolean checkCode(String account, String code) {
        return code != null && codes.remove(account, code);
    }

    /** The user with this field value (phone_number or email), or null. */
    synchronized JsonObject findUser(String field, String value) {
        for (JsonObject u : users.values()) {
            if (u.has(field) && u.get(field).getAsString().equals(value)) return u;
        }
        return null;
    }

    /** The user with this field value (phone_number or email), made on first login. */
    synchronized JsonObject userBy(String field, String value, String areaCode) {
        JsonObject found = findUser(field, value);
        if (found != null) return found;
        JsonObject u = new JsonObject();
        String id = String.valueOf(nextUserId++);
        u.addProperty("user_id", id);
        u.addProperty("nickname", "用户" + id);
        u.addProperty(field, value);
        if (areaCode != null) u.addProperty("area_code", areaCode);
        // A new account is not VIP: that takes a payment.
        u.addProperty("isVip", false);
        u.addProperty("isPermanentVIP", false);
        users.put(id, u);
        return u;
    }

    /** The files uploaded to the store, by path. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    void putFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    byte[] file(String path) {
        return files.get(path);
    }

    /** Deletes a user and ends every session of theirs. */
    synchronized void deleteUser(String userId) {
        users.remove(userId);
        sessions.values().removeIf(s -> s.userId.equals(userId));
    }

    /** A password as the server keeps it: its SHA-256, in hex. */
    static String hash(String password) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Issues a token to a user: the login answer {token, user_info}. */
    JsonObject login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(user.get("user_id").getAsString(), System.currentTimeMillis() + TOKEN_LIFETIME));
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.add("user_info", user);
        return o;
    }

    synchronized void addLog(String pkg, JsonElement entry) {
        JsonObject o = new JsonObject();
        o.addProperty("package_name", pkg);
        o.add("entry", entry);
        logs.add(o);
        AppServer.log("log from " + pkg + ": " + entry);
    }

    /**
     * Publishes a release of an app, as its admin does: the admin params name it (for the about
     * screen and the update check) and the server keeps its APK, served at down_app_url.
     */
    public void publishRelease(String pkg, String versionName, int versionCode, String updateStr, byte[] apk) {
        JsonObject p = adminParams(pkg);
        p.addProperty("version_name", versionName);
        p.addProperty("version_code", versionCode);
        p.addProperty("update_str", updateStr);
        p.addProperty("apk_file_size", (apk.length + 1023) / 1024);
        p.addProperty("down_app_url", System.getProperty("norbelia.server.url") + "/api/v2/admin/apk?package_name=" + pkg);
        apks.put(pkg, apk);
    }

    /** The update check in XUpdate's form: a new version only while the server holds a release's APK. */
    JsonObject update(String pkg) {
        JsonObject p = adminParams(pkg);
        boolean held = apks.containsKey(pkg);
        JsonObject o = new JsonObject();
        o.addProperty("Code", 0);
        o.addProperty("Msg", "");
        o.addProperty("UpdateStatus", held ? 1 : 0);
        o.add("VersionCode", p.get("version_code"));
        o.add("VersionName", p.get("version_name"));
        if (held) {
            o.add("ModifyContent", p.get("update_str"));
            o.add("DownloadUrl", p.get("down_app_url"));
            o.add("ApkSize", p.get("apk_file_size"));
        }
        return o;
    }

    byte[] apk(String pkg) {
        return apks.get(pkg);
    }

    /** The documents the app links to, by their path under /docs/ ("en/" first in English): title, text. */
    private static final Map<String, String[]> DOCS = Map.ofEntries(
            Map.entry("app/help", new String[]{"帮助",
                    "<p>记一笔：在首页点“记收入”或“记支出”，填写金额、分类和时间后保存。</p>"
                            + "<p>切换期间：点首页顶部的期间选择，可查看今天、本周、本月、本年或全部的收支。</p>"
                            + "<p>账户与汇率：在侧边菜单中管理账户、账户间转账和汇率；多币种的合计按汇率折算。</p>"}),
            Map.entry("app-privacy", new String[]{"隐私政策",
                    "<p>记账本尊重并保护您的隐私。您的账目数据保存在您的设备上，我们不会上传或出售。</p>"
                            + "<p>在您同意本政策后，我们通过统计SDK收集设备型号、系统版本等信息，仅用于改进产品和排查故障。"
                            + "登录后，我们保存您的昵称、头像和会员状态，用于同步账号权益。</p>"
                            + "<p>您可以随时在设置中注销账号，注销后我们将删除您的账号信息。如有疑问，请通过应用内反馈联系我们。</p>"}),
            Map.entry("en/app-privacy", new String[]{"Privacy Policy",
                    "<p>Bookkeeping respects your privacy. Your records stay on your device; we neither upload nor sell them.</p>"
                            + "<p>Once you accept this policy, an analytics SDK collects your device model and system version, "
                            + "used only to improve the app and fix faults. When you sign in we keep your nickname, avatar and "
                            + "membership status to keep your account's benefits in step.</p>"
                            + "<p>You may delete your account in the settings at any time; its data is then erased. "
                            + "For questions, use the in-app feedback.</p>"}),
            Map.entry("app/other/user_agreement", new String[]{"用户协议",
                    "<p>欢迎使用记账本。使用本应用即表示您同意本协议。</p>"
                            + "<p>您应妥善保管账号，不得利用本应用从事违法活动。应用内记录仅供个人参考，不构成财务建议。</p>"
                            + "<p>我们可能更新本协议，更新后会在应用内提示；继续使用即视为接受更新后的协议。</p>"}),
            Map.entry("en/app/other/user_agreement", new String[]{"User Agreement",
                    "<p>Welcome to Bookkeeping. By using the app you accept this agreement.</p>"
                            + "<p>Keep your account safe and do not use the app for anything unlawful. Your records are for "
                            + "your own reference and are not financial advice.</p>"
                            + "<p>We may update this agreement and will tell you in the app; using it afterwards means you accept the update.</p>"}),
            Map.entry("app/other/membership_terms_of_use", new String[]{"会员服务条款",
                    "<p>会员权益自支付成功之日起生效，有效期以开通页面所示为准；永久会员长期有效。</p>"
                            + "<p>会员为虚拟服务，开通后不支持退款，法律另有规定的除外。账号注销后会员权益一并失效。</p>"}),
            Map.entry("person", new String[]{"个人信息收集清单",
                    "<ul><li>设备信息（设备型号、系统版本、设备标识）：用于统计分析和排查故障，在您同意隐私政策后收集。</li>"
                            + "<li>账号信息（手机号或邮箱、昵称、头像）：用于登录和展示账号，在您登录时收集。</li>"
                            + "<li>会员与积分记录：用于提供会员权益，在您开通会员时产生。</li>"
                            + "<li>反馈内容：用于处理您的意见，在您提交反馈时收集。</li></ul>"
                            + "<p>账目数据仅保存在您的设备上，不在收集范围内。</p>"}),
            Map.entry("en/person", new String[]{"Personal Information Collected",
                    "<ul><li>Device information (model, system version, device identifier): for analytics and fault finding, "
                            + "collected after you accept the privacy policy.</li>"
                            + "<li>Account information (phone or e-mail, nickname, avatar): to sign you in and show your account.</li>"
                            + "<li>Membership and points records: to provide membership benefits.</li>"
                            + "<li>Feedback you send: to handle it.</li></ul>"
                            + "<p>Your records stay on your device and are not collected.</p>"}),
            Map.entry("sdk", new String[]{"第三方SDK共享清单",
                    "<ul><li>友盟统计SDK（友盟同欣）：统计分析与崩溃报告；设备型号、系统版本、设备标识。</li>"
                            + "<li>微信开放平台SDK（腾讯）：微信登录与支付；您授权的微信账号信息。</li>"
                            + "<li>QQ互联SDK（腾讯）：QQ登录；您授权的QQ账号信息。</li>"
                            + "<li>支付宝SDK（蚂蚁集团）：支付；订单信息。</li></ul>"}),
            Map.entry("en/sdk", new String[]{"Third-party SDKs",
                    "<ul><li>Umeng analytics SDK: analytics and crash reports; device model, system version, device identifier.</li>"
                            + "<li>WeChat Open Platform SDK (Tencent): WeChat sign-in and payment; the WeChat account data you authorise.</li>"
                            + "<li>QQ Connect SDK (Tencent): QQ sign-in; the QQ account data you authorise.</li>"
                            + "<li>Alipay SDK (Ant Group): payment; order information.</li></ul>"}),
            Map.entry("app/other/integral_help", new String[]{"积分帮助",
                    "<p>积分可通过充值获得，1元可购买1000积分；积分可兑换礼品、兑换会员、解锁单次功能，或按1000积分1元提现（最低10元）。</p>"
                            + "<p>积分不退不换，兑换成功后即时扣除；提现经审核后到账，可在提现记录中查看进度。</p>"}),
            Map.entry("app/other/login_and_account_logout_guide", new String[]{"登录与注销账号指引",
                    "<p>登录：点击应用内的登录入口，可使用手机号、邮箱或第三方账号登录，首次登录将自动创建账号。</p>"
                            + "<p>注销：登录后在个人信息页选择注销账号并确认。注销后账号信息和会员权益将被删除且无法恢复，"
                            + "本机上的账目数据不受影响。</p>"}));

    /** A document as an HTML page, or null; the paths of the privacy policy and the personal-information and SDK lists end with the app's package. */
    String doc(boolean english, String path) {
        String[] page = DOCS.get((english ? "en/" : "") + path.replaceFirst("^(app-privacy|person|sdk|app/help)/.*", "$1"));
        if (page == null) return null;
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page[0] + "</title></head><body><h1>"
                + page[0] + "</h1>" + page[1] + "</body></html>";
    }

    /** The AI models the chat offers; each answers with the same summary of the user's message. */
    static final List<Map<String, String>> AI_MODELS = List.of(Map.of("id", "norbelia/summary"), Map.of("id", "norbelia/summary-lite"));

    /**
     * The AI chat's reply, in the pieces it is streamed in: a summary of the last user message
     * (its length, its sentences, its first sentence and its most frequent words), cut to the
     * request's max_tokens characters.
     */
    static List<String> chatReply(JsonObject body) {
        JsonArray messages = body.getAsJsonArray("messages");
        String text = "";
        int turns = 0;
        for (JsonElement m : messages) {
            if ("user".equals(m.getAsJsonObject().get("role").getAsString())) {
                text = m.getAsJsonObject().get("content").getAsString().trim();
                turns++;
            }
        }
        String[] sentences = text.split("[。！？.!?\\n]+");
        int sentenceCount = 0;
        for (String x : sentences) if (!x.trim().isEmpty()) sentenceCount++;
        String first = sentences.length == 0 ? "" : sentences[0].trim();
        if (first.codePointCount(0, first.length()) > 30) first = first.substring(0, first.offsetByCodePoints(0, 30)) + "…";
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String w : text.toLowerCase().split("[\\s\\p{Punct}，。！？、；：“”‘’（）]+")) {
            if (!w.isEmpty()) counts.merge(w, 1, Integer::sum);
        }
        List<String> words = new ArrayList<>(counts.keySet());
        words.sort((a, b) -> counts.get(b) - counts.get(a));
        String reply = "收到你的第 " + turns + " 条消息，共 " + text.codePointCount(0, text.length()) + " 字、"
                + sentenceCount + " 句。\n\n要点：「" + first + "」\n\n关键词："
                + String.join("、", words.subList(0, Math.min(3, words.size())));
        int max = body.has("max_tokens") ? body.get("max_tokens").getAsInt() : Integer.MAX_VALUE;
        if (reply.codePointCount(0, reply.length()) > max) reply = reply.substring(0, reply.offsetByCodePoints(0, max));
        List<String> pieces = new ArrayList<>();
        for (int i = 0; i < reply.length(); ) {
            int end = reply.offsetByCodePoints(i, Math.min(4, reply.codePointCount(i, reply.length())));
            pieces.add(reply.substring(i, end));
            i = end;
        }
        return pieces;
    }

    /** Each user's points, bought by paid recharge only, and what they were spent on. */
    private final Map<String, Long> points = new ConcurrentHashMap<>();
    private final List<JsonObject> pointsSpent = new ArrayList<>();

    long points(String userId) {
        return points.getOrDefault(userId, 0L);
    }

    /**
     * Credits the points a verified payment bought. Nothing here can verify a payment, so the
     * server never calls this; only the tests do, to stand for one.
     */
    public synchronized void creditPaidPoints(String userId, long amount) {
        points.merge(userId, amount, Long::sum);
        JsonObject o = new JsonObject();
        o.addProperty("user_id", userId);
        o.addProperty("amount", amount);
        o.addProperty("reduce_type", "充值");
        o.addProperty("created_at", System.currentTimeMillis());
        pointsSpent.add(o);
    }

    /** Takes points the user holds; refuses a non-positive amount or more than the balance. */
    synchronized boolean spendPoints(String userId, long amount, String reduceType) {
        if (amount <= 0 || amount > points(userId)) return false;
        points.put(userId, points(userId) - amount);
        JsonObject o = new JsonObject();
        o.addProperty("user_id", userId);
        o.addProperty("amount", -amount);
        o.addProperty("reduce_type", reduceType);
        o.addProperty("created_at", System.currentTimeMillis());
        pointsSpent.add(o);
        return true;
    }

    /** Orders for VIP or points, by number; each stays "unpaid" until a payment is confirmed. */
    private final Map<String, JsonObject> orders = new ConcurrentHashMap<>();

    JsonObject createOrder(String userId, String kind, JsonObject request) {
        String orderNo = kind + System.currentTimeMillis() + random.nextInt(1000);
        JsonObject order = request.deepCopy();
        order.addProperty("order_no", orderNo);
        order.addProperty("user_id", userId);
        order.addProperty("kind", kind);
        order.addProperty("status", "unpaid");
        orders.put(orderNo, order);
        JsonObject o = new JsonObject();
        o.addProperty("order_no", orderNo);
        o.addProperty("courseSkuCode", System.getProperty("norbelia.server.url") + "/pay/" + orderNo);
        return o;
    }

    /** An order's status ("unpaid" until paid), or null for a number it never issued. */
    public String orderStatus(String orderNo) {
        JsonObject o = orders.get(orderNo);
        return o == null ? null : o.get("status").getAsString();
    }

    /** The gifts of the points shop as its admin set them up; prices in yuan, 1000 points each. */
    private static final String[][] GOODS = {
            {"1", "定制记账本", "5", "精装手账本，记录每一笔收支", "128"},
            {"2", "保温杯", "12", "316不锈钢，500ml", "64"},
            {"3", "帆布袋", "3", "环保帆布购物袋", "210"}};
    private static final int GOODS_PAGE_SIZE = 10;

    com.google.gson.JsonArray goods(int page) {
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (int i = (page - 1) * GOODS_PAGE_SIZE; i >= 0 && i < Math.min(GOODS.length, page * GOODS_PAGE_SIZE); i++) {
            JsonObject g = new JsonObject();
            g.addProperty("id", Integer.parseInt(GOODS[i][0]));
            g.addProperty("name", GOODS[i][1]);
            g.addProperty("lowest_price", Float.parseFloat(GOODS[i][2]));
            g.addProperty("content", GOODS[i][3]);
            g.addProperty("buy_count", Integer.parseInt(GOODS[i][4]));
            g.addProperty("publicity_map", "");
            list.add(g);
        }
        return list;
    }

    /** The account each user withdraws to, and the withdrawals applied for. */
    private final Map<String, JsonObject> withdrawAccounts = new ConcurrentHashMap<>();
    private final List<JsonObject> withdrawals = new ArrayList<>();
    private static final int WITHDRAW_MIN_YUAN = 10;
    private static final int WITHDRAW_MAX_YUAN = 200;
    private static final long POINTS_PER_YUAN = 1000;

    JsonObject withdrawCheck(String userId) {
        JsonObject alipay = new JsonObject();
        alipay.addProperty("id", 1);
        alipay.addProperty("name", "支付宝");
        alipay.addProperty("min_amount", WITHDRAW_MIN_YUAN);
        alipay.addProperty("max_amount", WITHDRAW_MAX_YUAN);
        alipay.addProperty("withdrawal_fee", 1.0);
        com.google.gson.JsonArray methods = new com.google.gson.JsonArray();
        methods.add(alipay);
        JsonObject o = new JsonObject();
        o.add("methods", methods);
        o.add("accounts", withdrawAccounts.get(userId));
        return o;
    }

    JsonObject bindWithdrawAccount(String userId, JsonObject request) {
        JsonObject account = new JsonObject();
        account.add("method_id", request.get("method_id"));
        account.add("account", request.get("account"));
        account.add("name", request.get("name"));
        withdrawAccounts.put(userId, account);
        return account;
    }

    /** Takes the points an amount in yuan is worth; the reason it refuses, or null once applied. */
    synchronized String withdraw(String userId, double yuan) {
        if (!withdrawAccounts.containsKey(userId)) return "请先绑定提现账户";
        if (yuan < WITHDRAW_MIN_YUAN) return "最低提现" + WITHDRAW_MIN_YUAN + "元";
        if (yuan > WITHDRAW_MAX_YUAN) return "单次最多提现" + WITHDRAW_MAX_YUAN + "元";
        long cost = (long) Math.ceil(yuan * POINTS_PER_YUAN);
        if (!spendPoints(userId, cost, "提现")) return "积分不足，无法提现" + yuan + "元";
        JsonObject o = withdrawAccounts.get(userId).deepCopy();
        o.addProperty("user_id", userId);
        o.addProperty("amount", yuan);
        o.addProperty("status", "pending");
        o.addProperty("created_at", System.currentTimeMillis());
        withdrawals.add(o);
        return null;
    }

    /** A user's changes of points, latest first. */
    synchronized com.google.gson.JsonArray pointsDetail(String userId) {
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (int i = pointsSpent.size() - 1; i >= 0; i--) {
            if (pointsSpent.get(i).get("user_id").getAsString().equals(userId)) list.add(pointsSpent.get(i));
        }
        return list;
    }

    /** The VIP plans sold for points: level, days, points. */
    private static final long[][] EXCHANGE_PLANS = {{1, 30, 30000}, {2, 90, 80000}, {3, 365, 300000}};

    com.google.gson.JsonArray exchangePlans() {
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (long[] p : EXCHANGE_PLANS) {
            JsonObject o = new JsonObject();
            o.addProperty("level", p[0]);
            o.addProperty("days", p[1]);
            o.addProperty("integral", p[2]);
            list.add(o);
        }
        return list;
    }

    /** Makes a user VIP for a plan's days, paid with points held; the reason it refuses, or null. */
    synchronized String exchangeVip(JsonObject user, int level) {
        for (long[] p : EXCHANGE_PLANS) {
            if (p[0] != level) continue;
            if (!spendPoints(user.get("user_id").getAsString(), p[2], "兑换" + p[1] + "天会员")) return "积分不足";
            long from = Math.max(System.currentTimeMillis(), user.has("vip_expiry_ms") ? user.get("vip_expiry_ms").getAsLong() : 0);
            long until = from + p[1] * 24 * 3600 * 1000;
            user.addProperty("vip_expiry_ms", until);
            user.addProperty("vip_expiry_time", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(until)));
            user.addProperty("isVip", true);
            return null;
        }
        return "没有这个套餐";
    }

    private final List<JsonObject> giftSuggestions = new ArrayList<>();

    synchronized void suggestGift(String userId, JsonObject suggestion) {
        JsonObject o = suggestion.deepCopy();
        o.addProperty("user_id", userId);
        giftSuggestions.add(o);
        AppServer.log("gift suggested by " + userId + ": " + suggestion);
    }

    synchronized com.google.gson.JsonArray withdrawHistory(String userId) {
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (JsonObject w : withdrawals) {
            if (w.get("user_id").getAsString().equals(userId)) list.add(w);
        }
        return list;
    }

    /** Each user's delivery addresses; the first one added is the default. */
    private final Map<String, com.google.gson.JsonArray> receipts = new ConcurrentHashMap<>();

    com.google.gson.JsonArray receipts(String userId) {
        return receipts.computeIfAbsent(userId, u -> new com.google.gson.JsonArray());
    }

    synchronized JsonObject addReceipt(String userId, JsonObject request) {
        com.google.gson.JsonArray list = receipts(userId);
        JsonObject r = new JsonObject();
        r.addProperty("id", list.size() + 1);
        for (String f : new String[]{"name", "phone", "province_city_district", "address"}) r.add(f, request.get(f));
        r.addProperty("is_default", list.isEmpty());
        list.add(r);
        return r;
    }

    /** The specs of each gift: id, goods id, name, price in yuan; and their stock. */
    private static final String[][] SUB_GOODS = {
            {"11", "1", "A5 黑色", "5"}, {"12", "1", "A5 棕色", "6"},
            {"21", "2", "银色", "12"}, {"31", "3", "米白", "3"}};
    private final Map<Integer, Integer> stock = new ConcurrentHashMap<>(Map.of(11, 20, 12, 5, 21, 10, 31, 50));

    /** A gift with its specs, or null for an id the shop does not have. */
    JsonObject goodsDetail(int id) {
        for (com.google.gson.JsonElement g : goods(1)) {
            if (g.getAsJsonObject().get("id").getAsInt() != id) continue;
            com.google.gson.JsonArray sub = new com.google.gson.JsonArray();
            for (String[] row : SUB_GOODS) {
                if (Integer.parseInt(row[1]) != id) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", Integer.parseInt(row[0]));
                o.addProperty("name", row[2]);
                o.addProperty("price", Float.parseFloat(row[3]));
                o.addProperty("stock", stock.get(Integer.parseInt(row[0])));
                o.addProperty("publicity_map_index", sub.size());
                sub.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("main", g);
            d.add("sub", sub);
            return d;
        }
        return null;
    }

    /**
     * Places a gift order paid with points: only against a spending of exactly total_fee points
     * the user made and no order used yet, at no less than the spec's price, within its stock.
     * Returns the refusal, or null once the order is placed.
     */
    synchronized String commitGoodsOrder(String userId, JsonObject request) {
        int itemId = request.get("item_id").getAsInt();
        int num = request.get("num").getAsInt();
        long fee = request.get("total_fee").getAsLong();
        String[] spec = null;
        for (String[] row : SUB_GOODS) if (Integer.parseInt(row[0]) == itemId) spec = row;
        if (spec == null || num <= 0) return "规格不存在";
        if (num > stock.get(itemId)) return "库存不足";
        if (fee < (long) (Float.parseFloat(spec[3]) * 1000) * num) return "积分不足";
        JsonObject paid = null;
        for (JsonObject o : pointsSpent) {
            if (o.get("user_id").getAsString().equals(userId) && o.get("amount").getAsLong() == -fee && !o.has("order_id")) paid = o;
        }
        if (paid == null) return "积分不足";
        paid.addProperty("order_id", str(request, "order_id"));
        stock.merge(itemId, -num, Integer::sum);
        JsonObject order = request.deepCopy();
        order.addProperty("out_trade_no", str(request, "order_id"));
        order.addProperty("receipt_address", str(request, "province_name") + str(request, "address"));
        order.addProperty("receipt_name", str(request, "support_name"));
        order.addProperty("receipt_phone", str(request, "support_phone"));
        order.addProperty("status", 0);
        goodsOrders(userId).add(order);
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** The user's default address, or null while the address book is empty. */
    JsonObject defaultReceipt(String userId) {
        for (com.google.gson.JsonElement r : receipts(userId)) {
            if (r.getAsJsonObject().get("is_default").getAsBoolean()) return r.getAsJsonObject();
        }
        return null;
    }

    /** Each user's gift orders, as the shop keeps and ships them. */
    private final Map<String, com.google.gson.JsonArray> goodsOrders = new ConcurrentHashMap<>();

    com.google.gson.JsonArray goodsOrders(String userId) {
        return goodsOrders.computeIfAbsent(userId, u -> new com.google.gson.JsonArray());
    }

    /** The courier's steps of each parcel the shop sent, by tracking number. */
    private final Map<String, com.google.gson.JsonArray> shipments = new ConcurrentHashMap<>();

    /** A parcel's tracking in the courier service's form; 500 while the courier knows nothing of it. */
    JsonObject express(String trackingNumber) {
        com.google.gson.JsonArray steps = shipments.get(trackingNumber);
        JsonObject o = new JsonObject();
        o.addProperty("returnCode", steps == null ? 500 : 200);
        o.addProperty("message", steps == null ? "暂无物流信息" : "");
        o.add("data", steps == null ? new com.google.gson.JsonArray() : steps);
        return o;
    }
}
