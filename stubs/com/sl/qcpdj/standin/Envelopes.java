// Stand-in server (not the platform's): the reply envelopes of its endpoints.
package com.sl.qcpdj.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * The reply shapes the app's beans read, and who is asking.
 * Main API (encrypted): {IsSuccess, IsExpired, Message, ErrorBody, CurrentRoleMenuList,
 * myErrorModelList, myJsonModel: {total, topMessage, myModel}}. Mobile API: {isError, message, data}.
 */
public class Envelopes {

    public static JsonObject main(JsonElement myModel, int total) {
        JsonObject json = new JsonObject();
        json.add("total", new com.google.gson.JsonPrimitive(total));
        json.add("topMessage", JsonNull.INSTANCE);
        json.add("myModel", myModel == null ? JsonNull.INSTANCE : myModel);
        JsonObject env = base(true, false, "");
        env.add("myJsonModel", json);
        return env;
    }

    public static JsonObject mainFail(String message) {
        return base(false, false, message);
    }

    public static JsonObject mainExpired() {
        return base(false, true, "登录已过期，请重新登录");
    }

    private static JsonObject base(boolean success, boolean expired, String message) {
        JsonObject env = new JsonObject();
        env.addProperty("IsSuccess", success);
        env.addProperty("IsExpired", expired);
        env.addProperty("Message", message);
        env.addProperty("ErrorBody", "");
        env.add("CurrentRoleMenuList", JsonNull.INSTANCE);
        env.add("myErrorModelList", JsonNull.INSTANCE);
        env.add("myJsonModel", JsonNull.INSTANCE);
        return env;
    }

    public static JsonObject mobile(JsonElement data) {
        JsonObject env = new JsonObject();
        env.addProperty("isError", false);
        env.addProperty("message", "");
        env.add("data", data == null ? JsonNull.INSTANCE : data);
        return env;
    }

    public static JsonObject mobileError(String message) {
        JsonObject env = new JsonObject();
        env.addProperty("isError", true);
        env.addProperty("message", message);
        env.add("data", JsonNull.INSTANCE);
        return env;
    }

    /** The user of a main API request (by myApiUserModel/apiUserModel AccountID), or null. */
    public static JsonObject mainUser(StandInServer server, JsonObject request) {
        for (String key : new String[]{"myApiUserModel", "apiUserModel"}) {
            if (request.has(key) && request.get(key).isJsonObject()) {
                JsonObject model = request.getAsJsonObject(key);
                if (model.has("AccountID")) return server.store().find("users", "SSOUserID", model.get("AccountID").getAsString());
            }
        }
        return null;
    }

    /** The user whose session token the request's Token header carries, or null. */
    public static JsonObject tokenUser(StandInServer server, StandInServer.Request request) {
        String token = request.header("Token");
        if (token == null || token.isEmpty()) return null;
        JsonObject session = server.store().find("sessions", "Token", token);
        return session == null ? null : server.store().find("users", "SSOUserID", session.get("SSOUserID").getAsString());
    }

    /** What the mobile API answers to a missing or unknown token. */
    public static StandInServer.Reply unauthorized() {
        return StandInServer.Reply.status(401, "登录已失效，请重新登录");
    }

    /** The myModel of a decrypted main API request (JsonNull when absent). */
    public static JsonElement model(JsonObject request) {
        return request.has("myModel") ? request.get("myModel") : JsonNull.INSTANCE;
    }
}
