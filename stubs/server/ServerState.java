package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The data of the replacement of the maker's server (see AppServer), kept in memory: each app's
 * admin params and app key, the users and the tokens issued to them, and the crash logs sent in.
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

    Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    JsonObject user(String userId) {
        return users.get(userId);
    }

    synchronized void addLog(String pkg, JsonElement entry) {
        JsonObject o = new JsonObject();
        o.addProperty("package_name", pkg);
        o.add("entry", entry);
        logs.add(o);
        AppServer.log("log from " + pkg + ": " + entry);
    }
}
