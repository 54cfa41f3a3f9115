package com.sl.qcpdj.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Random;

import com.sl.qcpdj.standin.StandInServer.Reply;

/**
 * The vehicles, lost-tag review, immunisation, attendance, face, settings and account part:
 * SMS codes and password change, ...
 */
public class MiscEndpoints implements Endpoints {

    private final Random random = new Random();

    @Override
    public void register(StandInServer s) {
        // account: an SMS code for a user's phone, then a new password given that code
        s.on("/api/VerificationCode/SendCode", r -> sendCode(s, r.decrypted()));
        s.on("/api/Users/ModifyPassword", r -> modifyPassword(s, r.decrypted()));
    }

    private Reply sendCode(StandInServer s, JsonObject request) {
        JsonElement model = Envelopes.model(request);
        String phone = model.isJsonObject() ? text(model.getAsJsonObject(), "PhoneNum") : "";
        if (s.store().find("users", "PhoneNum", phone) == null) {
            return Reply.encrypted(Envelopes.mainFail("该手机号未注册"));
        }
        s.store().remove("smscodes", c -> phone.equals(text(c, "PhoneNum")));
        JsonObject code = new JsonObject();
        code.addProperty("PhoneNum", phone);
        code.addProperty("Code", String.format("%06d", random.nextInt(1_000_000)));
        s.store().add("smscodes", code);
        return Reply.encrypted(Envelopes.main(null, 0));
    }

    private Reply modifyPassword(StandInServer s, JsonObject request) {
        JsonElement model = Envelopes.model(request);
        if (!model.isJsonObject()) return Reply.encrypted(Envelopes.mainFail("参数错误"));
        JsonObject change = model.getAsJsonObject();
        String phone = text(change, "LoginName");
        JsonObject user = s.store().find("users", "PhoneNum", phone);
        JsonObject code = s.store().find("smscodes", "PhoneNum", phone);
        if (user == null) return Reply.encrypted(Envelopes.mainFail("该手机号未注册"));
        if (code == null || !text(code, "Code").equals(text(change, "VerificationCode"))) {
            return Reply.encrypted(Envelopes.mainFail("验证码错误"));
        }
        if (text(change, "Password").isEmpty()) return Reply.encrypted(Envelopes.mainFail("密码不能为空"));
        user.addProperty("Password", text(change, "Password"));
        s.store().remove("smscodes", c -> c == code);
        return Reply.encrypted(Envelopes.main(null, 0));
    }

    static String text(JsonObject o, String key) {
        return StartEndpoints.text(o, key);
    }
}
