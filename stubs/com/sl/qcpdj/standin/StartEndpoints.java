// Stand-in server endpoints (not the platform's) of the start: login, menus, server time, updates.
package com.sl.qcpdj.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import com.sl.qcpdj.standin.StandInServer.Reply;

/**
 * Stand-in for the platform's start endpoints: login, user info with the role's menus, server enumerations, server time,
 * agency details, the weight warning, beta check, update XML and file, the visit log, the web pages
 * the login and settings screens open, the insured animal kinds and the ear-tag label tables.
 */
public class StartEndpoints implements Endpoints {

    @Override
    public void register(StandInServer s) {
        s.on("/api/Users/APPLogin1", r -> login(s, r.decrypted()));
        s.on("/api/Users/GetUserInfo", r -> {
            JsonObject user = Envelopes.mainUser(s, r.decrypted());
            return Reply.encrypted(user == null ? Envelopes.mainExpired() : userReply(s, user, currentToken(s, user)));
        });
        s.on("/api/Common/GetServerEnums", r -> serverEnums(s, r.decrypted()));
        s.on("/api/Users/IsBetaUser", r -> {
            JsonObject user = Envelopes.mainUser(s, r.decrypted());
            if (user == null) return Reply.encrypted(Envelopes.mainExpired());
            JsonObject model = new JsonObject();
            model.addProperty("BetaVersion", user.has("BetaVersion") ? user.get("BetaVersion").getAsString() : "");
            return Reply.encrypted(Envelopes.main(model, 1));
        });
        s.on("/api/MyCommonObj/GetAgencyObjAverageSlaughterWeightWarn", r -> {
            JsonObject request = r.decrypted();
            if (Envelopes.mainUser(s, request) == null) return Reply.encrypted(Envelopes.mainExpired());
            JsonObject agency = s.store().find("agencies", "AgencyID", Envelopes.model(request).getAsString());
            if (agency == null) return Reply.encrypted(Envelopes.mainFail("单位不存在"));
            JsonObject model = new JsonObject();
            model.addProperty("WarnMsg", agency.has("WarnMsg") ? agency.get("WarnMsg").getAsString() : "");
            return Reply.encrypted(Envelopes.main(model, 1));
        });
        s.on("/api/Account/LoginPlatform", r -> Reply.json(platformLogin(s, r.json().getAsJsonObject())));
        s.on("/api/GetServerDate", r -> Reply.json(Envelopes.mobile(
                new com.google.gson.JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date())))));
        s.on("/api/org/GetOuBySSoAgencyId", r -> {
            if (Envelopes.tokenUser(s, r) == null) return Envelopes.unauthorized();
            JsonObject agency = s.store().find("agencies", "AgencyID", r.param("ssoAgencyId"));
            return Reply.json(agency == null || !agency.has("Ou") ? Envelopes.mobileError("未找到单位") : Envelopes.mobile(agency.get("Ou")));
        });
        s.on("/api/Log/Add", r -> {
            JsonElement log = r.json();
            if (log.isJsonObject()) s.store().add("logs", log.getAsJsonObject());
            return Reply.json(Envelopes.mobile(null));
        });
        s.on("/HBDownload/QCP_Vet/UpdateCheck.xml", r -> updateXml(s));
        s.on("/download/UpdateCheck.xml", r -> updateXml(s));
        s.on("/download/*", r -> r.path.equals(URI.create(text(s.store().list("app").get(0), "url")).getPath())
                ? Reply.text("application/vnd.android.package-archive", "QCP " + text(s.store().list("app").get(0), "version"))
                : Reply.status(404, "no file " + r.path));
        s.on("/api/GetInsEnum", r -> {
            JsonObject data = new JsonObject();
            data.add("INSAnimal", Store.array(s.store().list("whhAnimalTypes")));
            return Reply.json(Envelopes.mobile(data));
        });
        s.on("/api/GetLabelTables", r -> {
            JsonObject tables = new JsonObject();
            for (JsonObject row : s.store().list("labelTables")) {
                if (!tables.has(text(row, "Table"))) tables.add(text(row, "Table"), new JsonObject());
                tables.getAsJsonObject(text(row, "Table")).add(text(row, "Key"), row.get("Value"));
            }
            return Reply.json(Envelopes.mobile(tables));
        });
        s.on("/html5/*", r -> {
            JsonObject page = s.store().find("pages", "Path", r.path);
            return page == null ? Reply.status(404, "no page " + r.path) : Reply.text("text/html; charset=utf-8",
                    "<html><head><title>" + text(page, "Title") + "</title></head><body><h3>" + text(page, "Title")
                            + "</h3><p>" + text(page, "Body") + "</p></body></html>");
        });
    }

    /**
     * The mobile platform's login by SSO user id: the user and the unit of the agency he has chosen
     * (SsoAgencyID, when it is one of his), else of his first; the responsible area is the
     * agency's regions, comma-joined; the user's plant, collection area and controllers come from
     * his record. The chosen agency is kept on the user (PlatformAgencyID): the platform's calls act
     * for its unit.
     */
    private JsonObject platformLogin(StandInServer s, JsonObject bean) {
        JsonObject user = s.store().find("users", "SSOUserID", text(bean, "SsoUserID"));
        if (user == null || !text(user, "LoginName").equals(text(bean, "LoginId"))) {
            return Envelopes.mobileError("平台用户不存在");
        }
        JsonArray agencyIds = user.getAsJsonArray("AgencyIDs");
        JsonElement chosen = agencyIds.contains(bean.get("SsoAgencyID")) ? bean.get("SsoAgencyID") : agencyIds.size() == 0 ? null : agencyIds.get(0);
        JsonObject agency = chosen == null ? null : s.store().find("agencies", "AgencyID", chosen.getAsString());
        if (agency == null || !agency.has("Ou")) return Envelopes.mobileError("用户没有所属单位");
        JsonObject ou = agency.getAsJsonObject("Ou");
        user.addProperty("PlatformAgencyID", chosen.getAsString());
        int regionType = agency.get("RegionType").getAsInt();
        String[] ids = {"ProvinceID", "CityID", "CountyID", "TownID"};
        String[] codes = {"ProvinceCode", "CityCode", "CountyCode", "CountyCode"};
        int level = Math.max(1, Math.min(4, regionType)) - 1;
        List<String> area = new java.util.ArrayList<>();
        if (agency.has("MyRegionList")) {
            for (JsonElement region : agency.getAsJsonArray("MyRegionList")) {
                area.add(text(region.getAsJsonObject(), "RegionID"));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("ID", text(user, "SSOUserID"));
        data.addProperty("Name", text(user, "UserName"));
        data.addProperty("Mobile", text(user, "PhoneNum"));
        data.addProperty("OuId", text(ou, "ID"));
        data.addProperty("OuName", text(ou, "OUNAME"));
        data.addProperty("OuType", text(ou, "OUTYPE"));
        data.addProperty("CountyId", text(ou, "CountyId"));
        data.addProperty("RegionType", String.valueOf(regionType));
        data.addProperty("RegionId", text(agency, ids[level]));
        data.addProperty("RegionCode", text(agency, codes[level]));
        data.addProperty("OuResponsibleArea", String.join(",", area));
        for (String key : new String[]{"WhhFactoryOuID", "CollectionArea", "Controllers"}) {
            data.addProperty(key, text(user, key));
        }
        return Envelopes.mobile(data);
    }

    private Reply login(StandInServer s, JsonObject request) {
        JsonElement model = Envelopes.model(request);
        if (!model.isJsonObject()) return Reply.encrypted(Envelopes.mainFail("请输入用户名和密码"));
        String name = text(model.getAsJsonObject(), "LoginName");
        String password = text(model.getAsJsonObject(), "Password");
        JsonObject user = s.store().find("users", "LoginName", name);
        if (user == null || !password.equals(text(user, "Password"))) {
            return Reply.encrypted(Envelopes.mainFail("用户名或密码错误"));
        }
        JsonObject session = new JsonObject();
        session.addProperty("Token", UUID.randomUUID().toString().replace("-", ""));
        session.add("SSOUserID", user.get("SSOUserID"));
        s.store().add("sessions", session);
        return Reply.encrypted(userReply(s, user, session.get("Token").getAsString()));
    }

    /** The login's reply: the user, his profile with agencies, and the menus of his role. */
    private JsonObject userReply(StandInServer s, JsonObject user, String token) {
        Set<String> agencyIds = new HashSet<>();
        for (JsonElement id : user.getAsJsonArray("AgencyIDs")) agencyIds.add(id.getAsString());
        JsonArray agencies = new JsonArray();
        for (JsonObject agency : s.store().filter("agencies", a -> agencyIds.contains(text(a, "AgencyID")))) {
            JsonObject copy = agency.deepCopy();
            copy.remove("Ou");
            copy.remove("WarnMsg");
            agencies.add(copy);
        }
        JsonObject profile = new JsonObject();
        profile.add("PersonID", user.get("PersonID"));
        profile.add("PersonName", user.get("UserName"));
        profile.add("MyProfileAgencyModelList", agencies);
        JsonObject model = new JsonObject();
        for (String key : new String[]{"SSOUserID", "LoginName", "UserName", "PhoneNum"}) model.add(key, user.get(key));
        model.addProperty("Token", token);
        model.add("MySSOUserProfileModel", profile);

        String role = text(user, "Role");
        JsonArray menus = new JsonArray();
        for (JsonObject menu : s.store().filter("menus", m -> m.getAsJsonArray("Roles").toString().matches(".*\\b" + role + "\\b.*"))) {
            JsonObject copy = menu.deepCopy();
            copy.remove("Roles");
            menus.add(copy);
        }
        JsonObject envelope = Envelopes.main(model, 1);
        envelope.add("CurrentRoleMenuList", menus);
        return envelope;
    }

    private Reply serverEnums(StandInServer s, JsonObject request) {
        if (Envelopes.mainUser(s, request) == null) return Reply.encrypted(Envelopes.mainExpired());
        Set<String> wanted = new HashSet<>();
        JsonElement model = Envelopes.model(request);
        if (model.isJsonObject() && model.getAsJsonObject().has("RequestEnumTypeArray")) {
            for (JsonElement t : model.getAsJsonObject().getAsJsonArray("RequestEnumTypeArray")) wanted.add(t.getAsString());
        }
        List<JsonObject> enums = s.store().filter("enums", e -> wanted.isEmpty() || wanted.contains(text(e, "EnumTypeValue")));
        JsonObject result = new JsonObject();
        result.addProperty("Version", 1);
        result.add("ServerEnumArray", Store.array(enums));
        return Reply.encrypted(Envelopes.main(result, enums.size()));
    }

    private Reply updateXml(StandInServer s) {
        JsonObject app = s.store().list("app").get(0);
        return Reply.text("text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<update>\n"
                + "<version>" + text(app, "version") + "</version>\n"
                + "<url>" + text(app, "url") + "</url>\n"
                + "<description>" + text(app, "description") + "</description>\n"
                + "<flag>" + text(app, "flag") + "</flag>\n"
                + "<minVersion>" + text(app, "minVersion") + "</minVersion>\n</update>\n");
    }

    private String currentToken(StandInServer s, JsonObject user) {
        List<JsonObject> sessions = s.store().filter("sessions", x -> text(x, "SSOUserID").equals(text(user, "SSOUserID")));
        return sessions.isEmpty() ? "" : text(sessions.get(sessions.size() - 1), "Token");
    }

    static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
