package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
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
    private static final long TOKEN_LIFETIME = 30L * 24 * 3600 * 1000;
    /** Units of each currency one US dollar buys. */
    private final Map<String, Double> perDollar = new ConcurrentHashMap<>();

    ServerState() {
        String[] table = {"USD", "1", "CNY", "7.2", "HKD", "7.8", "MOP", "8.05", "TWD", "32", "EUR", "0.92",
                "GBP", "0.79", "JPY", "150", "KRW", "1350", "SGD", "1.35", "AUD", "1.52", "CAD", "1.36",
                "CHF", "0.88", "RUB", "92", "INR", "83", "THB", "36", "MYR", "4.7"};
        for (int i = 0; i < table.length; i += 2) perDollar.put(table[i], Double.valueOf(table[i + 1]));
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
        String id = String.valueOf(100000 + users.size());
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
}
