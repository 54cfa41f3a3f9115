// Stand-in server endpoints (not the platform's) of the vehicles, settings and other screens.
package com.sl.qcpdj.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import com.sl.qcpdj.standin.StandInServer.Reply;

import unnamed.CryptoUtil;

/**
 * The vehicles, lost-tag review, immunisation, attendance, face, settings and account part:
 * SMS codes and password change; immunity-archive list and audit; daily-report calendar and the
 * daily-entry page; lost/damaged ear-tag reports, their boxes and their audit (mobile API);
 * registered livestock vehicles (vehicle API: plain JSON sent and answered as JSON strings) and the
 * vehicle web pages (trip replay, live map, vehicle query); real-name records with a face photo
 * and the face check against it (no face model here: the same photo passes). Its data is seeded from seed-misc.json next to this class (dates of daily
 * reports given as days before today).
 */
public class MiscEndpoints implements Endpoints {

    private final Random random = new Random();

    @Override
    public void register(StandInServer s) {
        seed(s.store());
        // account: an SMS code for a user's phone, then a new password given that code
        s.on("/api/VerificationCode/SendCode", r -> sendCode(s, r.decrypted()));
        s.on("/api/Users/ModifyPassword", r -> modifyPassword(s, r.decrypted()));
        // immunity archives (plain JSON {objClassTag, myModel})
        s.on("/im/list", r -> immunityList(s, r.json().getAsJsonObject()));
        s.on("/im/audit", r -> immunityAudit(s, r.json().getAsJsonObject()));
        s.on("/registerInfo/*", r -> immunityPage(s, r.path.substring("/registerInfo/".length())));
        // daily reports of official vets (plain JSON RequestPublic)
        s.on("/Performance/getUserReportStatus7", r -> reportStatus7(s, r.json().getAsJsonObject()));
        s.on("/Performance/getUserReportResume", r -> reportResume(s, r.json().getAsJsonObject()));
        s.on("/appDailyEntry", r -> dailyEntryPage(s, r));
        s.on("/appDailyEntry/save", r -> dailyEntrySave(s, r.form()));
        // lost/damaged ear-tag reports (mobile API, Token header)
        s.on("/api/loss/getLossRecord", r -> Envelopes.tokenUser(s, r) == null ? Envelopes.unauthorized() : lossRecords(s, r.json().getAsJsonObject()));
        s.on("/api/loss/getLossDetail", r -> Envelopes.tokenUser(s, r) == null ? Envelopes.unauthorized() : lossDetail(s, r.json().getAsJsonObject()));
        s.on("/api/loss/audit", r -> Envelopes.tokenUser(s, r) == null ? Envelopes.unauthorized() : lossAudit(s, r.json().getAsJsonObject()));
        // registered vehicles
        s.on("/api/VehiclesManage/SearchVehicle", r -> carReply(searchVehicles(s, carRequest(r))));
        s.on("/api/VehiclesManage/AddVehicle", r -> carReply(addVehicle(s, carRequest(r))));
        s.on("/api/VehiclesManage/EditVehicle", r -> carReply(editVehicle(s, carRequest(r))));
        s.on("/api/VehiclesManage/DeleteVehicle", r -> carReply(disableVehicle(s, carRequest(r))));
        s.on("/api/VehiclesManage/SaveVehiclePictures", r -> carReply(savePictures(s, carRequest(r))));
        s.on("/smart/trips/mobile", r -> vehiclePage(s, "轨迹回放", r.param("car_no"), r.param("area_no")));
        s.on("/smart/live-map/mobile", r -> liveMapPage(s, r.param("area_no")));
        s.on("/H5/GetVehicleInfo", r -> vehicleQueryPage(s, r));
        // real name and face
        s.on("/api/Users/GetUserFaceCheckModel", r -> faceRecord(s, r.decrypted()));
        s.on("/api/Users/FaceManagerUpload", r -> faceUpload(s, r.decrypted()));
        s.on("/api/Users/FaceCheck", r -> faceCheck(s, r.decrypted()));
    }

    // ---- seed ----

    private void seed(Store store) {
        Store seed = Store.fromJson(Store.seedText("stubs/com/sl/qcpdj/standin/seed-misc.json"));
        for (String name : new String[]{"immunityArchives", "dailyReports", "vehicles", "lossReports"}) {
            for (JsonObject item : seed.list(name)) {
                if (item.has("timeCreatedDaysAgo")) {
                    item.addProperty("timeCreated", System.currentTimeMillis() - item.get("timeCreatedDaysAgo").getAsLong() * 86_400_000L);
                }
                store.add(name, item);
            }
        }
    }

    /** The date (yyyy-MM-dd) the given number of days from today. */
    static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    // ---- immunity archives ----

    private static JsonObject commReply(boolean success, String message, JsonElement model, int total) {
        JsonObject reply = new JsonObject();
        reply.addProperty("isSuccess", success);
        reply.addProperty("message", message);
        reply.addProperty("isExpired", false);
        if (model != null) {
            JsonObject json = new JsonObject();
            json.addProperty("total", total);
            json.add("myModel", model);
            reply.add("myJsonModel", json);
        }
        return reply;
    }

    private Reply immunityList(StandInServer s, JsonObject request) {
        JsonObject q = request.getAsJsonObject("myModel");
        JsonObject params = q.has("params") ? q.getAsJsonObject("params") : new JsonObject();
        List<String> towns = java.util.Arrays.asList(text(params, "townIds").split(","));
        List<String> states = java.util.Arrays.asList(text(params, "status").split(","));
        if (text(params, "townIds").isEmpty()) return Reply.json(commReply(false, "没有所辖乡镇", null, 0));
        List<JsonObject> found = s.store().filter("immunityArchives", a -> towns.contains(text(a, "townId"))
                && (number(q, "countyId") == 0 || text(a, "townId").startsWith(text(q, "countyId")))
                && (text(params, "status").isEmpty() || states.contains(text(a, "status")))
                && text(a, "farmName").contains(text(q, "farmName"))
                && text(a, "linkMan").contains(text(q, "linkMan"))
                && text(a, "phoneNumber").contains(text(q, "phoneNumber")));
        int size = q.has("pageSize") ? q.get("pageSize").getAsInt() : 10;
        int page = q.has("pageNum") ? q.get("pageNum").getAsInt() : 1;
        List<JsonObject> rows = Store.page(found, page, size);
        return Reply.json(commReply(true, "", Store.array(rows), found.size()));
    }

    private Reply immunityAudit(StandInServer s, JsonObject request) {
        JsonObject audit = request.getAsJsonObject("myModel");
        int status = audit.get("status").getAsInt();
        if (status == -1 && text(audit, "rejectReason").isEmpty()) return Reply.json(commReply(false, "请填写驳回原因", null, 0));
        int done = 0;
        for (JsonElement id : audit.getAsJsonArray("imRegId")) {
            JsonObject archive = s.store().find("immunityArchives", "imRegId", id.getAsString());
            if (archive == null) continue;
            if (!"0".equals(text(archive, "status"))) return Reply.json(commReply(false, "该档案已审核", null, 0));
            archive.addProperty("status", status);
            archive.add("reviewerSsoUserId", audit.get("reviewerSsoUserId"));
            archive.addProperty("rejectReason", text(audit, "rejectReason"));
            done++;
        }
        return done == 0 ? Reply.json(commReply(false, "档案不存在", null, 0)) : Reply.json(commReply(true, "", null, 0));
    }

    private Reply immunityPage(StandInServer s, String id) {
        JsonObject a = s.store().find("immunityArchives", "imRegId", id);
        return Reply.text("text/html; charset=utf-8", a == null ? "<html><body>档案不存在</body></html>"
                : "<html><body><h3>" + text(a, "farmName") + "</h3><p>" + text(a, "animalName") + " "
                + text(a, "imAmount") + "</p><p>" + text(a, "linkMan") + " " + text(a, "phoneNumber") + "</p></body></html>");
    }

    // ---- daily reports ----

    private static JsonObject performanceReply(JsonElement model) {
        JsonObject reply = new JsonObject();
        reply.addProperty("IsSuccess", true);
        reply.addProperty("IsExpired", false);
        reply.addProperty("Message", "");
        reply.addProperty("ErrorBody", "");
        JsonObject json = new JsonObject();
        json.add("myModel", model);
        reply.add("myJsonModel", json);
        return reply;
    }

    private static String person(JsonObject request) {
        JsonObject user = request.has("apiUserModel") && request.get("apiUserModel").isJsonObject()
                ? request.getAsJsonObject("apiUserModel") : new JsonObject();
        return text(user, "ObjID");
    }

    private JsonObject report(StandInServer s, String person, String date) {
        List<JsonObject> found = s.store().filter("dailyReports", d -> person.equals(text(d, "PersonID")) && date.equals(text(d, "date")));
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /** The seven days before today, each with whether it was reported and its audit state. */
    private Reply reportStatus7(StandInServer s, JsonObject request) {
        String person = person(request);
        if (person.isEmpty() || "0".equals(person)) return Reply.json(Envelopes.mainFail("未登录"));
        JsonArray days = new JsonArray();
        for (int i = 7; i >= 1; i--) {
            String date = day(-i);
            JsonObject report = report(s, person, date);
            JsonObject d = new JsonObject();
            d.addProperty("Year", Integer.parseInt(date.substring(0, 4)));
            d.addProperty("Month", Integer.parseInt(date.substring(5, 7)));
            d.addProperty("Day", Integer.parseInt(date.substring(8, 10)));
            d.addProperty("IsReport", report != null);
            d.addProperty("AudiStatus", report == null ? -1 : report.get("audiStatus").getAsInt());
            days.add(d);
        }
        return Reply.json(performanceReply(days));
    }

    private Reply reportResume(StandInServer s, JsonObject request) {
        String date = request.has("myModel") && !request.get("myModel").isJsonNull() ? request.get("myModel").getAsString() : "";
        JsonObject report = report(s, person(request), date);
        JsonObject model = new JsonObject();
        model.addProperty("AudiStatus", report == null ? -1 : report.get("audiStatus").getAsInt());
        model.addProperty("AudioStatusStr", report == null ? "" : text(report, "audioStatusStr"));
        model.addProperty("TimeCreated", report == null ? 0 : report.get("timeCreated").getAsLong());
        return Reply.json(performanceReply(model));
    }

    /** Whether a day's report can still be written: a day of the seven before today (the calendar's), not passed. */
    private static boolean writable(JsonObject report, String date) {
        return date.compareTo(day(-7)) >= 0 && date.compareTo(day(0)) < 0 && (report == null || report.get("audiStatus").getAsInt() != 1);
    }

    /**
     * The daily-entry page of a user's day: the stored report in its form (blank when there is none), posting it
     * stores that day's report (pending review); a passed report or an older day is only shown.
     */
    private Reply dailyEntryPage(StandInServer s, StandInServer.Request r) {
        JsonObject user = s.store().find("users", "SSOUserID", r.param("SSOUserID"));
        JsonObject report = user == null ? null : report(s, text(user, "PersonID"), String.valueOf(r.param("PerformanceDate")));
        String content = report == null ? "" : text(report, "Content");
        String head = "<html><body><h3>" + r.param("SSOUserName") + " " + r.param("PerformanceDate") + "</h3>";
        if (!writable(report, String.valueOf(r.param("PerformanceDate")))) {
            return Reply.text("text/html; charset=utf-8", head + "<p>" + (report == null ? "未填写" : text(report, "audioStatusStr")) + "</p><p>" + content + "</p></body></html>");
        }
        StringBuilder hidden = new StringBuilder();
        for (Map.Entry<String, String> e : r.query.entrySet()) {
            hidden.append("<input type=\"hidden\" name=\"").append(e.getKey()).append("\" value=\"").append(e.getValue()).append("\"/>");
        }
        return Reply.text("text/html; charset=utf-8", head + "<form method=\"post\" action=\"/appDailyEntry/save\">" + hidden
                + "<textarea name=\"Content\">" + content + "</textarea><button type=\"submit\">提交</button></form></body></html>");
    }

    private Reply dailyEntrySave(StandInServer s, Map<String, String> form) {
        JsonObject user = s.store().find("users", "SSOUserID", form.get("SSOUserID"));
        String date = form.getOrDefault("PerformanceDate", "");
        if (user == null || date.isEmpty()) return Reply.text("text/html; charset=utf-8", "<html><body>参数错误</body></html>");
        String person = text(user, "PersonID");
        JsonObject report = report(s, person, date);
        if (!writable(report, date)) return Reply.text("text/html; charset=utf-8", "<html><body>该日报不能填报或修改</body></html>");
        if (report == null) {
            report = new JsonObject();
            report.addProperty("PersonID", Integer.parseInt(person));
            report.addProperty("date", date);
            s.store().add("dailyReports", report);
        }
        report.addProperty("audiStatus", 0);
        report.addProperty("audioStatusStr", "待审核");
        report.addProperty("timeCreated", System.currentTimeMillis());
        report.addProperty("Content", form.getOrDefault("Content", ""));
        report.addProperty("SubStationID", form.getOrDefault("SubStationID", ""));
        return Reply.text("text/html; charset=utf-8", "<html><body>提交成功<script>android.returnAndroid(1,'')</script></body></html>");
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

    // ---- lost/damaged ear tags ----

    private static final String[] LOSS_STATES = {"待审核", "审核通过", "审核驳回"};

    private static JsonObject page(List<JsonObject> rows, int total) {
        JsonObject data = new JsonObject();
        data.addProperty("total", total);
        data.add("rows", Store.array(rows));
        return data;
    }

    private static List<JsonObject> slice(List<JsonObject> all, JsonObject q) {
        int size = q.has("PageSize") && q.get("PageSize").getAsInt() > 0 ? q.get("PageSize").getAsInt() : 20;
        return Store.page(all, q.has("PageIndex") ? q.get("PageIndex").getAsInt() : 1, size);
    }

    private Reply lossRecords(StandInServer s, JsonObject q) {
        java.util.Set<String> towns = new java.util.HashSet<>();
        if (q.has("TownIds") && q.get("TownIds").isJsonArray()) {
            for (JsonElement t : q.getAsJsonArray("TownIds")) towns.add(t.getAsString());
        }
        int status = q.has("LossStatus") ? q.get("LossStatus").getAsInt() : -1;
        String start = text(q, "StartDate");
        String end = text(q, "EndDate");
        List<JsonObject> found = s.store().filter("lossReports", l -> text(l, "CountyId").equals(text(q, "CountyId"))
                && towns.contains(text(l, "TownId"))
                && (!q.has("AnimalType") || q.get("AnimalType").getAsInt() == 0 || text(l, "AnimalType").equals(text(q, "AnimalType")))
                && (status == -1 || l.get("LossStatus").getAsInt() == status)
                && text(l, "FarmName").contains(text(q, "FarmName"))
                && text(l, "FarmPhone").contains(text(q, "Telephone"))
                && (start.isEmpty() || text(l, "LossDate").compareTo(start) >= 0)
                && (end.isEmpty() || text(l, "LossDate").compareTo(end) <= 0));
        List<JsonObject> rows = new java.util.ArrayList<>();
        int n = 0;
        for (JsonObject l : slice(found, q)) {
            JsonObject row = l.deepCopy();
            row.remove("Packs");
            int state = l.get("LossStatus").getAsInt();
            row.addProperty("LossStatusName", LOSS_STATES[state]);
            row.addProperty("CanBeAudited", state == 0 ? 1 : 0);
            row.addProperty("RowNumber", ++n);
            rows.add(row);
        }
        return Reply.json(Envelopes.mobile(page(rows, found.size())));
    }

    private Reply lossDetail(StandInServer s, JsonObject q) {
        JsonObject loss = s.store().find("lossReports", "LossId", text(q, "LossId"));
        if (loss == null || !text(loss, "CountyId").equals(text(q, "CountyId")) || !text(loss, "AnimalType").equals(text(q, "AnimalType"))) {
            return Reply.json(Envelopes.mobileError("报损记录不存在"));
        }
        List<JsonObject> packs = new java.util.ArrayList<>();
        int n = 0;
        for (JsonElement p : loss.getAsJsonArray("Packs")) {
            JsonObject pack = p.getAsJsonObject().deepCopy();
            pack.addProperty("RowNumber", ++n);
            pack.addProperty("LossId", text(loss, "LossId"));
            packs.add(pack);
        }
        return Reply.json(Envelopes.mobile(page(slice(packs, q), packs.size())));
    }

    private Reply lossAudit(StandInServer s, JsonObject q) {
        JsonObject loss = s.store().find("lossReports", "LossId", text(q, "lossid"));
        int state = q.has("LOSS_STATUS") ? q.get("LOSS_STATUS").getAsInt() : 0;
        if (loss == null) return Reply.json(Envelopes.mobileError("报损记录不存在"));
        if (loss.get("LossStatus").getAsInt() != 0) return Reply.json(Envelopes.mobileError("该报损已审核"));
        if (state != 1 && state != 2) return Reply.json(Envelopes.mobileError("审核状态错误"));
        if (state == 2 && text(q, "AUDIT_REJECT_REASON").isEmpty()) return Reply.json(Envelopes.mobileError("请填写驳回原因"));
        loss.addProperty("LossStatus", state);
        loss.addProperty("AuditRejectReason", state == 2 ? text(q, "AUDIT_REJECT_REASON") : "");
        loss.addProperty("AuditName", text(q, "AUDIT_USER_NAME"));
        loss.add("AuditUserId", q.get("AUDIT_USER_ID"));
        loss.add("AuditOuId", q.get("AUDIT_OU_ID"));
        loss.addProperty("AuditTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new java.util.Date()));
        return Reply.json(Envelopes.mobile(null));
    }

    // ---- vehicles ----

    /** The vehicle API's body: a JSON string holding the RequestPublic JSON. */
    static JsonObject carRequest(StandInServer.Request r) {
        JsonElement body = r.json();
        if (body.isJsonPrimitive()) body = com.google.gson.JsonParser.parseString(body.getAsString());
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    /** The vehicle API answers its envelope as a JSON string. */
    static Reply carReply(JsonObject envelope) {
        return Reply.json(StandInServer.GSON.toJson(StandInServer.GSON.toJson(envelope)));
    }

    private static int number(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private JsonObject searchVehicles(StandInServer s, JsonObject request) {
        if (Envelopes.mainUser(s, request) == null) return Envelopes.mainExpired();
        JsonObject q = Envelopes.model(request).getAsJsonObject();
        List<JsonObject> found = s.store().filter("vehicles", v -> number(v, "IsDeleted") == number(q, "IsDeleted")
                && text(v, "VehicleNumber").contains(text(q, "VehicleNumber"))
                && text(v, "OwnerName").contains(text(q, "OwnerName"))
                && (number(q, "ProvinceRegionID") == 0 || number(q, "ProvinceRegionID") == number(v, "ProvinceRegionID"))
                && (number(q, "CityRegionID") == 0 || number(q, "CityRegionID") == number(v, "CityRegionID"))
                && (number(q, "CountyRegionID") == 0 || number(q, "CountyRegionID") == number(v, "CountyRegionID")));
        int size = number(q, "PageSize") > 0 ? number(q, "PageSize") : 10;
        List<JsonObject> rows = Store.page(found, number(q, "PageNumber"), size);
        return Envelopes.main(Store.array(rows), found.size());
    }

    private static final String[] VEHICLE_FIELDS = {"VehicleCode", "VehicleNumber", "OwnerName", "OwnerTel", "CredentialType", "IDNumber",
            "TransportationOperateNo", "VehicleDrivingNO", "VehicleOperateNo", "MaxCarrying", "FilingAgencyName", "ProvinceRegionID",
            "CityRegionID", "CountyRegionID", "VehicleModel", "VehicleColor", "VehicleBrand", "DeviceCode", "DeviceNo", "CreatedBy",
            "UpdateBy", "VehicleNumberColor"};

    private JsonObject addVehicle(StandInServer s, JsonObject request) {
        if (Envelopes.mainUser(s, request) == null) return Envelopes.mainExpired();
        JsonObject v = Envelopes.model(request).getAsJsonObject();
        if (text(v, "VehicleNumber").length() < 7) return Envelopes.mainFail("车牌号格式不正确");
        if (!s.store().filter("vehicles", o -> number(o, "IsDeleted") == 0 && text(o, "VehicleNumber").equals(text(v, "VehicleNumber"))).isEmpty()) {
            return Envelopes.mainFail("该车辆已备案");
        }
        JsonObject vehicle = new JsonObject();
        int id = 9001;
        for (JsonObject o : s.store().list("vehicles")) id = Math.max(id, number(o, "VehicleID") + 1);
        vehicle.addProperty("VehicleID", id);
        for (String key : VEHICLE_FIELDS) if (v.has(key)) vehicle.add(key, v.get(key));
        vehicle.addProperty("VehicleCode", "V" + id);
        vehicle.addProperty("IsDeleted", 0);
        vehicle.addProperty("VehiclePicturesID", 0);
        s.store().add("vehicles", vehicle);
        return Envelopes.main(new com.google.gson.JsonPrimitive(id), 1);
    }

    private JsonObject editVehicle(StandInServer s, JsonObject request) {
        if (Envelopes.mainUser(s, request) == null) return Envelopes.mainExpired();
        JsonObject v = Envelopes.model(request).getAsJsonObject();
        JsonObject vehicle = s.store().find("vehicles", "VehicleID", number(v, "VehicleID"));
        if (vehicle == null) return Envelopes.mainFail("车辆不存在");
        for (String key : VEHICLE_FIELDS) if (v.has(key) && !"VehicleCode".equals(key)) vehicle.add(key, v.get(key));
        return Envelopes.main(new com.google.gson.JsonPrimitive(number(vehicle, "VehicleID")), 1);
    }

    private static final String[] PICTURE_FIELDS = {"NoIDPicture", "TransportationOperatePicture", "VehicleDrivingPicture",
            "VehicleOperatePicture", "VehiclePicture"};

    /** Keeps the five picture sets on the vehicle; a vehicle's first set gets its id (VehiclePicturesID). */
    private JsonObject savePictures(StandInServer s, JsonObject request) {
        if (Envelopes.mainUser(s, request) == null) return Envelopes.mainExpired();
        JsonObject p = Envelopes.model(request).getAsJsonObject();
        JsonObject vehicle = s.store().find("vehicles", "VehicleID", number(p, "VehicleID"));
        if (vehicle == null) return Envelopes.mainFail("车辆不存在");
        int set = number(p, "VehiclePicturesID");
        if (set != 0 && set != number(vehicle, "VehiclePicturesID")) return Envelopes.mainFail("车辆照片记录不存在");
        for (String key : PICTURE_FIELDS) vehicle.addProperty(key, text(p, key));
        int next = 1;
        for (JsonObject o : s.store().list("vehicles")) next = Math.max(next, number(o, "VehiclePicturesID") + 1);
        if (number(vehicle, "VehiclePicturesID") == 0) vehicle.addProperty("VehiclePicturesID", next);
        return Envelopes.main(new com.google.gson.JsonPrimitive(number(vehicle, "VehiclePicturesID")), 1);
    }

    private JsonObject disableVehicle(StandInServer s, JsonObject request) {
        if (Envelopes.mainUser(s, request) == null) return Envelopes.mainExpired();
        JsonObject v = Envelopes.model(request).getAsJsonObject();
        JsonObject vehicle = s.store().find("vehicles", "VehicleID", number(v, "VehicleID"));
        if (vehicle == null) return Envelopes.mainFail("车辆不存在");
        vehicle.addProperty("IsDeleted", number(v, "IsDeleted"));
        return Envelopes.main(null, 1);
    }

    /** A vehicle's page by plate, if it is filed in the area (a region code: 410000 the province 41, 410100 the city 4101). */
    private Reply vehiclePage(StandInServer s, String title, String plate, String area) {
        JsonObject v = plate == null ? null : s.store().find("vehicles", "VehicleNumber", plate);
        if (v != null && !inArea(v, area)) v = null;
        return Reply.text("text/html; charset=utf-8", "<html><body><h3>" + title + " " + (plate == null ? "" : plate) + "</h3><p>"
                + (v == null ? "未找到车辆" : text(v, "OwnerName") + " " + text(v, "DeviceCode")) + "</p></body></html>");
    }

    /** The live map of an area: its registered vehicles (not disabled) with plate, owner and tracker code. */
    private Reply liveMapPage(StandInServer s, String area) {
        StringBuilder rows = new StringBuilder();
        for (JsonObject v : s.store().filter("vehicles", v -> number(v, "IsDeleted") == 0 && inArea(v, area))) {
            rows.append("<tr><td>").append(text(v, "VehicleNumber")).append("</td><td>").append(text(v, "OwnerName"))
                    .append("</td><td>").append(text(v, "DeviceCode")).append("</td></tr>");
        }
        return Reply.text("text/html; charset=utf-8", "<html><body><h3>实时地图 " + area + "</h3>"
                + (rows.length() == 0 ? "<p>未找到车辆</p>" : "<table>" + rows + "</table>") + "</body></html>");
    }

    /** Whether the vehicle is filed in the area: 410102 the county, 410100 the city 4101, 410000 the province 41. */
    private static boolean inArea(JsonObject v, String area) {
        return text(v, "CountyRegionID").startsWith(String.valueOf(area).replaceAll("(00)+$", ""));
    }

    /**
     * The vehicle-query page: posted the cipher of the user's RequestPublic, it lists the vehicles of his agencies'
     * counties whose plate holds the plate its own form posts (VehicleNumber).
     */
    private Reply vehicleQueryPage(StandInServer s, StandInServer.Request r) {
        String cipher = r.form().getOrDefault("RequestEncryptionJson", "");
        String plate = r.form().getOrDefault("VehicleNumber", "");
        JsonObject request;
        try {
            request = com.google.gson.JsonParser.parseString(CryptoUtil.decrypt(cipher)).getAsJsonObject();
        } catch (RuntimeException e) {
            return Reply.text("text/html; charset=utf-8", "<html><body>请求无效</body></html>");
        }
        JsonObject user = Envelopes.mainUser(s, request);
        if (user == null) return Reply.text("text/html; charset=utf-8", "<html><body>登录已过期</body></html>");
        java.util.Set<String> counties = new java.util.HashSet<>();
        for (JsonObject agency : ReportEndpoints.agenciesOf(s.store(), text(user, "SSOUserID"))) counties.add(text(agency, "CountyID"));
        StringBuilder rows = new StringBuilder();
        for (JsonObject v : s.store().filter("vehicles", v -> number(v, "IsDeleted") == 0 && counties.contains(text(v, "CountyRegionID"))
                && text(v, "VehicleNumber").contains(plate))) {
            rows.append("<tr><td>").append(text(v, "VehicleNumber")).append("</td><td>").append(text(v, "OwnerName")).append("</td></tr>");
        }
        return Reply.text("text/html; charset=utf-8", "<html><body><h3>车辆查询 " + text(user, "UserName") + "</h3>"
                + "<form method=\"post\" action=\"/H5/GetVehicleInfo\"><input type=\"hidden\" name=\"RequestEncryptionJson\" value=\"" + cipher
                + "\"/><input name=\"VehicleNumber\" value=\"" + plate + "\"/><button type=\"submit\">查询</button></form>"
                + "<table>" + rows + "</table></body></html>");
    }

    // ---- real name and face ----

    private Reply faceRecord(StandInServer s, JsonObject request) {
        JsonObject user = Envelopes.mainUser(s, request);
        if (user == null) return Reply.encrypted(Envelopes.mainExpired());
        JsonObject record = s.store().find("faceRecords", "SSOUserID", text(user, "SSOUserID"));
        JsonObject shown = null;
        if (record != null) {
            shown = record.deepCopy();
            shown.remove("FacePath1");
        }
        return Reply.encrypted(Envelopes.main(shown, record == null ? 0 : 1));
    }

    private Reply faceUpload(StandInServer s, JsonObject request) {
        JsonObject user = Envelopes.mainUser(s, request);
        if (user == null) return Reply.encrypted(Envelopes.mainExpired());
        JsonObject sent = Envelopes.model(request).getAsJsonObject();
        if (text(sent, "IDNumber").length() != 18) return Reply.encrypted(Envelopes.mainFail("身份证号格式不正确"));
        if (text(sent, "FacePath1").isEmpty()) return Reply.encrypted(Envelopes.mainFail("缺少人脸照片"));
        s.store().remove("faceRecords", f -> text(f, "SSOUserID").equals(text(user, "SSOUserID")));
        JsonObject record = new JsonObject();
        record.add("SSOUserID", user.get("SSOUserID"));
        record.addProperty("UserName", text(sent, "UserName"));
        record.addProperty("IDNumber", text(sent, "IDNumber"));
        record.addProperty("FacePath1", text(sent, "FacePath1"));
        record.addProperty("Status", 0);
        record.addProperty("TimeCreated", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new java.util.Date()));
        s.store().add("faceRecords", record);
        return Reply.encrypted(Envelopes.main(null, 1));
    }

    private Reply faceCheck(StandInServer s, JsonObject request) {
        JsonObject user = Envelopes.mainUser(s, request);
        if (user == null) return Reply.encrypted(Envelopes.mainExpired());
        JsonObject record = s.store().find("faceRecords", "SSOUserID", text(user, "SSOUserID"));
        if (record == null) return Reply.encrypted(Envelopes.mainFail("尚未实名认证"));
        String face = text(Envelopes.model(request).getAsJsonObject(), "FacePath1");
        return Reply.encrypted(!face.isEmpty() && face.equals(text(record, "FacePath1")) ? Envelopes.main(null, 1) : Envelopes.mainFail("人脸比对不通过"));
    }

    static String text(JsonObject o, String key) {
        return StartEndpoints.text(o, key);
    }
}
