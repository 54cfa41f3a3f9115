// Stand-in server endpoints (not the platform's) of the reports and signatures part.
package com.sl.qcpdj.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.sl.qcpdj.standin.StandInServer.Reply;
import com.sl.qcpdj.standin.StandInServer.Request;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The dead-livestock reports and confirmation signatures part (ui/whh_shenbao, ui/signname): disposal
 * reports filed by farms (lists, accept, reject, register, SMS reading), the farms and insurance policies
 * they name, claims and payouts, push recipients, and the bills awaiting a signature (lists, dates with
 * unsigned bills, signing). Collections (seeded from seed-reports.json when the store lacks them):
 * whhReports (BaoanBean rows; SERVICEFLAG 0 waiting, 1 accepted, 2 rejected), whhFarms, whhPayouts,
 * whhRecipients, whhBills (Kind: check, self, collect, dispose or office; Signed), whhAnimalTypes and whhRegions ({id, name}). The farms' policies are the
 * survey part's collection "insurances" (BaoDanListBean rows with FarmID, here also InsID, InsQty and
 * InsuranceMoney); that part seeds it and answers Farm/GetInsCodeByFarmIDAndinsouType from it.
 */
public class ReportEndpoints implements Endpoints {

    public static final String SEED = "stubs/com/sl/qcpdj/standin/seed-reports.json";

    private Store store;

    @Override
    public void register(StandInServer s) {
        store = s.store();
        seed(store);
        s.on("/api/GetInsAnimalType", r -> list("whhAnimalTypes"));
        s.on("/api/GetRegion", r -> list("whhRegions"));
        s.on("/api/GetTownList", r -> list("whhRegions"));
        s.on("/api/WHHReport/GetWaitAcceptWhhReport", r -> reports(r, 0, null));
        s.on("/api/WHHReport/GetRejectListOu", r -> reports(r, 2, null));
        s.on("/api/WHHReport/GetReportListByCheckOrgID", r -> reports(r, 0, r.param("checkOrgID")));
        s.on("/api/WHHReport/AcceptReport", r -> accept(r.form()));
        s.on("/api/WHHReport/Reject", r -> reject(r.json().getAsJsonObject()));
        s.on("/api/WHHReport/AddRegister", r -> register(r.form()));
        s.on("/api/WHHReport/AnalysisReportMessage", r -> readSms(r.param("reportMessage")));
        s.on("/api/Farm/getlist2", r -> farms(r.param("farmname"), r.param("telephone"), r.param("noid"), null));
        s.on("/api/Farm/Select", r -> farms(r.param("farmname"), r.param("linkman"), r.param("noid"), r.param("townids")));
        s.on("/api/Farm/SavePlatformFarm", r -> Reply.json(Envelopes.mobile(null)));
        s.on("/api/Farm/GetPolicy", r -> policies(r.param("farmid")));
        s.on("/api/Farm/GetInsuranceRecord", r -> insuranceRecords(r.param("farmId")));
        s.on("/api/Farm/GetWhhRecord", r -> disposalRecords(r.param("farmId")));
        s.on("/api/Apply/GetHarmlessList", r -> claims(r.param("farmId")));
        s.on("/api/Apply/GetPayList", r -> payouts(r.param("insId")));
        s.on("/api/whhcl/GetUserByWhh", r -> recipients());
        s.on("/api/sign/GetNoSignCheck", r -> unsigned("check", r.param("userID"), null, r.param("village"), r.param("checkDate")));
        s.on("/api/sign/GetNoSignCheckCheckOrg", r -> unsigned("check", null, r.param("ouId"), r.param("village"), r.param("checkDate")));
        s.on("/api/sign/GetNoSignSelfDispose", r -> unsigned("self", r.param("userID"), null, r.param("village"), r.param("disposeDate")));
        s.on("/api/sign/GetNoSignFactoryCollect", r -> unsigned("collect", r.param("userID"), null, r.param("village"), r.param("collectDate")));
        s.on("/api/sign/GetNoSignFactoryDispose", r -> unsigned("dispose", r.param("userID"), null, r.param("village"), r.param("disposeDate")));
        s.on("/api/sign/GetCheckNoSignNearlyAMonth", r -> unsignedDates("check", r.param("userID"), null));
        s.on("/api/sign/GetCheckNoSignNearlyAMonth_NP", r -> unsignedDates("check", null, r.param("ouId")));
        s.on("/api/sign/GetNoSignSelfNearlyAMonth", r -> unsignedDates("self", r.param("userID"), null));
        s.on("/api/sign/GetReceiveNoSignNearlyAMonth", r -> unsignedDates("collect", r.param("userID"), null));
        s.on("/api/sign/GetDisposeNoSignNearlyAMonth", r -> unsignedDates("dispose", r.param("userID"), null));
        s.on("/api/sign/UploadSign", r -> uploadSign(r.json().getAsJsonObject()));
        s.on("/api/WHHfactory/GetNotSign20190321", r -> r.param("ouid") == null || r.param("ouid").isEmpty() ? Reply.status(400, "ouid 不能为空")
                : factoryUnsigned("15".equals(r.param("billflag")) ? "dispose" : "collect", r.param("ouid")));
        s.on("/api/WHHfactory/PostSign", r -> {
            Map<String, String> f = r.form();
            String kind = "14".equals(f.get("billFalg")) ? "collect" : "dispose";
            return sign(f.get("ids"), kind, f.get("userid"), f.get("signAddress"), "collect".equals(kind) ? 2 : 3, null, null);
        });
        s.on("/api/whhcl/GetOfficeNotSignTable", r -> officeMessages(r.param("userid")));
        s.on("/api/whhcl/OfficeSign", r -> {
            Map<String, String> f = r.form();
            return sign(f.get("Ids"), "office", f.get("Userid"), f.get("Sign"), 4, null, null);
        });
    }

    /** Fills the collections this part reads from seed-reports.json, where the store has none of them. */
    static void seed(Store store) {
        File file = new File(System.getProperty("qcpdj.standin.seed.reports", SEED));
        for (File dir = new File("").getAbsoluteFile(); !file.isFile() && dir != null; dir = dir.getParentFile()) {
            file = new File(dir, SEED);
        }
        if (!file.isFile()) return;
        try {
            JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                List<JsonObject> list = store.list(e.getKey());
                if (!list.isEmpty()) continue;
                for (JsonElement item : e.getValue().getAsJsonArray()) list.add(item.getAsJsonObject());
            }
        } catch (IOException e) {
            throw new IllegalStateException("stand-in seed not readable: " + file, e);
        }
    }

    // ---- reports ----

    private Reply reports(Request r, int flag, String checkOrgId) {
        return ok(Store.array(store.filter("whhReports", o -> num(o, "SERVICEFLAG") == flag
                && (checkOrgId == null || checkOrgId.equals(text(o, "CHECKORGID")))
                && contains(text(o, "FarmName"), r.param("farmName"))
                && contains(text(o, "PHONE"), r.param("phone"))
                && contains(text(o, "NOID"), r.param("noid")))));
    }

    private Reply accept(Map<String, String> f) {
        JsonObject report = store.find("whhReports", "ID", f.get("ApplyID"));
        if (report == null) return error("报案不存在");
        if (num(report, "SERVICEFLAG") != 0) return error("该报案已处理");
        report.addProperty("SERVICEFLAG", 1);
        report.addProperty("SERVICEUSERID", f.get("Userid"));
        report.addProperty("SERVICEDATE", today());
        report.addProperty("BILLTYPE", f.get("BILLTYPE"));
        report.addProperty("RECEIVELOGINID", f.get("ReceiveLoginID"));
        if (f.containsKey("ReportCode")) report.addProperty("REPORTCODE", f.get("ReportCode"));
        report.addProperty("BILLCODE", "WHH" + text(report, "ID"));
        return billAnswer(report);
    }

    private Reply reject(JsonObject body) {
        JsonObject report = store.find("whhReports", "ID", text(body, "ID"));
        if (report == null) return error("报案不存在");
        if (num(report, "SERVICEFLAG") != 0) return error("该报案已处理");
        if (text(body, "message") == null || text(body, "message").trim().isEmpty()) return error("驳回原因不可为空");
        report.addProperty("SERVICEFLAG", 2);
        report.addProperty("CANCELREASON", text(body, "message"));
        report.addProperty("SERVICEUSERID", text(body, "userID"));
        return Reply.json(Envelopes.mobile(null));
    }

    private Reply register(Map<String, String> f) {
        JsonObject farm = store.find("whhFarms", "ID", f.get("FARMID"));
        if (farm == null) return error("养殖场户不存在");
        double qty;
        try {
            qty = Double.parseDouble(f.get("DISPOSEQTY"));
        } catch (RuntimeException e) {
            return error("申报数量有误");
        }
        if (qty <= 0) return error("申报数量有误");
        JsonObject report = new JsonObject();
        report.addProperty("FARMID", f.get("FARMID"));
        report.addProperty("FarmName", text(farm, "FarmName"));
        report.addProperty("NOID", text(farm, "NoID"));
        report.addProperty("Address", text(farm, "Address"));
        report.addProperty("LINKMAN", f.get("LINKMAN"));
        report.addProperty("PHONE", f.get("LINKTELEPHONE"));
        report.addProperty("AMOUNT", qty);
        report.addProperty("ANIMALTYPE", toInt(f.get("ANIMALTYPE")));
        report.addProperty("ISINS", toInt(f.get("ISINS")));
        report.addProperty("INSCODE", f.get("INSURANCECODE"));
        report.addProperty("FORMDATAID", f.get("FORMDATAID"));
        report.addProperty("INSURTYPE", toInt(f.get("INSURTYPE")));
        report.addProperty("BILLTYPE", f.get("BILLTYPE"));
        report.addProperty("BILLDATE", f.get("BILLDATE"));
        report.addProperty("REPORTDATE", f.get("REPORTDATE"));
        report.addProperty("INSURANCEDATE", f.get("INSURANCEDATE"));
        report.addProperty("REPORTCODE", f.get("REPORTCODE"));
        report.addProperty("OUID", f.get("OUID"));
        report.addProperty("CHECKORGID", f.get("OUID"));
        report.addProperty("SERVICEUSERID", f.get("USERID"));
        report.addProperty("RECEIVELOGINID", f.get("ReceiveLoginID"));
        report.addProperty("SERVICEFLAG", 1);
        store.add("whhReports", report);
        report.addProperty("BILLCODE", "WHH" + text(report, "ID"));
        return billAnswer(report);
    }

    private Reply billAnswer(JsonObject report) {
        JsonObject d = new JsonObject();
        d.addProperty("billcode", text(report, "BILLCODE"));
        d.addProperty("instype", num(report, "INSURTYPE"));
        d.addProperty("FormDataID", text(report, "FORMDATAID"));
        d.addProperty("EARMARKTYPE", 1);
        d.addProperty("EARMARKTYPE2", 0);
        return ok(d);
    }

    /** Reads an insurer's report SMS: report number, head count, animal, dates, contact name and phone. */
    private Reply readSms(String sms) {
        if (sms == null || sms.trim().isEmpty()) return error("短信内容为空");
        JsonObject d = new JsonObject();
        d.addProperty("ReportCode", find(sms, "报案号[:：]?\\s*([A-Za-z0-9]+)"));
        d.addProperty("ReportQty", find(sms, "(\\d+)\\s*[头只羽]"));
        String animal = null;
        for (JsonObject a : store.list("whhAnimalTypes")) if (sms.contains(text(a, "name"))) animal = text(a, "name");
        d.addProperty("AnimalName", animal);
        d.addProperty("ReportDate", find(sms, "报案(?:日期|时间)[:：]?\\s*([0-9年月日\\-/]+)"));
        d.addProperty("RiskDate", find(sms, "出险(?:日期|时间)[:：]?\\s*([0-9年月日\\-/]+)"));
        d.addProperty("LinkMan", find(sms, "(?:联系人|被保险人|养殖户)[:：]?\\s*([\\u4e00-\\u9fa5]{2,4}?)(?=[，,。；;\\s]|电话|$)"));
        d.addProperty("LinkTel", find(sms, "(1\\d{10})"));
        if (d.get("LinkMan").isJsonNull()) return error("未识别到报案人");
        return ok(d);
    }

    // ---- farms, policies, claims ----

    /** Farms by name or link man, link man or phone, ID number, and (when given) within the comma-separated towns. */
    private Reply farms(String name, String person, String noid, String townIds) {
        return ok(Store.array(store.filter("whhFarms", o -> (contains(text(o, "FarmName"), name) || contains(text(o, "LinkMan"), name))
                && (contains(text(o, "LinkMan"), person) || contains(text(o, "Telephone"), person)) && contains(text(o, "NoID"), noid)
                && (townIds == null || townIds.isEmpty() || ("," + townIds + ",").contains("," + text(o, "TownId") + ",")))));
    }

    /** A farm's policies as a plain list (the callers read no envelope here). */
    private Reply policies(String farmId) {
        return Reply.json(Store.array(store.filter("insurances", o -> String.valueOf(farmId).equals(text(o, "FarmID")))));
    }

    private Reply insuranceRecords(String farmId) {
        JsonArray rows = new JsonArray();
        for (JsonObject p : store.filter("insurances", o -> String.valueOf(farmId).equals(text(o, "FarmID")))) {
            JsonObject o = new JsonObject();
            o.addProperty("InsuranceID", text(p, "InsID"));
            o.addProperty("InsuranceCode", text(p, "InsuranceCode"));
            o.addProperty("InsuranceStartDate", text(p, "StartDate"));
            o.addProperty("InsuranceEndDate", text(p, "EndDate"));
            o.addProperty("InsuranceAmount", text(p, "InsuranceMoney"));
            o.addProperty("InsuranceStatus", String.valueOf(text(p, "EndDate")).compareTo(today()) < 0 ? "已到期" : "保障中");
            o.addProperty("AnimalType", text(p, "AnimalType"));
            o.addProperty("InsuranceType", text(p, "InsuranceName"));
            rows.add(o);
        }
        return ok(rows);
    }

    private Reply disposalRecords(String farmId) {
        JsonArray rows = new JsonArray();
        for (JsonObject r : store.filter("whhReports", o -> String.valueOf(farmId).equals(text(o, "FARMID")) && num(o, "SERVICEFLAG") == 1)) {
            JsonObject o = new JsonObject();
            o.addProperty("ID", text(r, "ID"));
            o.addProperty("Name", text(r, "FarmName"));
            JsonObject animal = store.find("whhAnimalTypes", "id", text(r, "ANIMALTYPE"));
            o.addProperty("AnimalTypeName", animal == null ? "" : text(animal, "name"));
            o.addProperty("ApplyQty", text(r, "AMOUNT"));
            o.addProperty("DisposeQty", text(r, "AMOUNT"));
            o.addProperty("SignDate", text(r, "BILLDATE"));
            o.addProperty("FarmID", text(r, "FARMID"));
            o.addProperty("IsIns", num(r, "ISINS"));
            o.addProperty("InsurType", text(r, "INSURTYPE"));
            o.addProperty("InsuranceCode", text(r, "INSCODE"));
            rows.add(o);
        }
        return ok(rows);
    }

    private Reply claims(String farmId) {
        JsonArray rows = new JsonArray();
        for (JsonObject p : store.filter("insurances", o -> farmId == null || farmId.isEmpty() || farmId.equals(text(o, "FarmID")))) {
            double paid = 0;
            int dead = 0;
            for (JsonObject pay : store.filter("whhPayouts", o -> String.valueOf(text(p, "InsID")).equals(text(o, "InsID")))) {
                paid += pay.get("PAYMONEY").getAsDouble();
                dead += pay.get("PAYFORQTY").getAsInt();
            }
            double money = p.has("InsuranceMoney") ? p.get("InsuranceMoney").getAsDouble() : 0;
            double insured = p.has("InsQty") ? p.get("InsQty").getAsDouble() : 0;
            JsonObject o = new JsonObject();
            o.addProperty("INSURANCEID", text(p, "InsID"));
            o.addProperty("INSURANCECODE", text(p, "InsuranceCode"));
            o.addProperty("INSUREDNAME", text(p, "InsuranceName"));
            o.addProperty("INSUREDQTY", (int) insured);
            o.addProperty("INSUREDSTARTDATE", text(p, "StartDate"));
            o.addProperty("INSUREDENDDATE", text(p, "EndDate"));
            o.addProperty("INSURANCEMONEY", String.valueOf(money));
            o.addProperty("PAYMONEY", String.valueOf(paid));
            o.addProperty("PAYFORQTY", dead);
            o.addProperty("PAYRATE", money > 0 ? String.format(Locale.US, "%.2f%%", 100 * paid / money) : "0%");
            o.addProperty("DEATHRATE", insured > 0 ? String.format(Locale.US, "%.2f%%", 100 * dead / insured) : "0%");
            rows.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("rows", rows);
        return ok(d);
    }

    private Reply payouts(String insId) {
        JsonArray rows = Store.array(store.filter("whhPayouts", o -> String.valueOf(insId).equals(text(o, "InsID"))));
        JsonObject d = new JsonObject();
        d.addProperty("total", rows.size());
        d.add("rows", rows);
        return ok(d);
    }

    /** The push recipients grouped by org type, in the order first met. */
    private Reply recipients() {
        Map<String, JsonArray> groups = new java.util.LinkedHashMap<>();
        for (JsonObject u : store.list("whhRecipients")) {
            JsonObject o = new JsonObject();
            o.addProperty("loginid", text(u, "Loginid"));
            o.addProperty("userName", text(u, "UserName"));
            groups.computeIfAbsent(text(u, "OuTypeName"), k -> new JsonArray()).add(o);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("ouTypeName", e.getKey());
            g.add("userList", e.getValue());
            data.add(g);
        }
        return ok(data);
    }

    // ---- signatures ----

    private boolean unsignedOf(JsonObject b, String kind, String userId, String ouId) {
        return kind.equals(text(b, "Kind")) && !b.get("Signed").getAsBoolean()
                && (userId == null || userId.equals(text(b, "UserID")))
                && (ouId == null || ouId.isEmpty() || ouId.equals(text(b, "OuID")));
    }

    private Reply unsigned(String kind, String userId, String ouId, String village, String date) {
        JsonArray rows = new JsonArray();
        for (JsonObject b : store.filter("whhBills", o -> unsignedOf(o, kind, userId, ouId) && contains(text(o, "Village"), village)
                && (date == null || date.isEmpty() || date.equals(text(o, "Date"))))) {
            JsonObject o = new JsonObject();
            o.addProperty("whhID", text(b, "ID"));
            o.addProperty("message", text(b, "Message"));
            rows.add(o);
        }
        return ok(rows);
    }

    /** The dates of the last 31 days that still have unsigned bills, newest first, with their counts. */
    private Reply unsignedDates(String kind, String userId, String ouId) {
        String since = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - 31L * 24 * 3600 * 1000));
        TreeMap<String, Integer> counts = new TreeMap<>();
        for (JsonObject b : store.filter("whhBills", o -> unsignedOf(o, kind, userId, ouId) && text(o, "Date").compareTo(since) >= 0)) {
            counts.merge(text(b, "Date"), 1, Integer::sum);
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.descendingMap().entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("noSignDate", e.getKey());
            o.addProperty("noSignCount", e.getValue());
            rows.add(o);
        }
        return ok(rows);
    }

    /** SignUploadBean: SignType 1 collection check, 2 plant receipt, 3 self or plant disposal. */
    private Reply uploadSign(JsonObject b) {
        String address = text(b, "SignAddress");
        if (address == null || address.isEmpty()) return error("签名为空");
        int type = b.has("SignType") ? b.get("SignType").getAsInt() : 0;
        String kind = type == 1 ? "check" : type == 2 ? "collect" : type == 3 ? "self|dispose" : null;
        if (kind == null) return error("签名类型有误");
        return sign(text(b, "BillId"), kind, text(b, "UserId"), address, type, text(b, "lat"), text(b, "lon"));
    }

    /** Signs the comma-separated bills of the given kind(s); nothing is signed when one is unknown or signed. */
    private Reply sign(String ids, String kinds, String userId, String address, int type, String lat, String lon) {
        if (ids == null || ids.trim().isEmpty()) return error("请选择单据");
        if (address == null || address.isEmpty()) return error("签名为空");
        java.util.List<JsonObject> bills = new java.util.ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject b = store.find("whhBills", "ID", id.trim());
            if (b == null || !("|" + kinds + "|").contains("|" + text(b, "Kind") + "|")) return error("单据不存在：" + id.trim());
            if (b.get("Signed").getAsBoolean()) return error("单据已签字：" + id.trim());
            bills.add(b);
        }
        for (JsonObject b : bills) {
            b.addProperty("Signed", true);
            b.addProperty("SignType", type);
            b.addProperty("SignAddress", address);
            b.addProperty("SignedBy", userId);
            b.addProperty("Lat", lat);
            b.addProperty("Lon", lon);
        }
        return Reply.json(Envelopes.mobile(null));
    }

    /** The plant's unsigned receipt (14) or disposal (15) bills with their totals (GetNotSignBean, no envelope). */
    private Reply factoryUnsigned(String kind, String ouId) {
        JsonArray rows = new JsonArray();
        double qty = 0;
        int n = 0;
        for (JsonObject b : store.filter("whhBills", o -> unsignedOf(o, kind, null, ouId))) {
            n++;
            qty += b.get("Qty").getAsDouble();
            JsonObject o = new JsonObject();
            o.addProperty("ID", text(b, "ID"));
            o.addProperty("BILLCODE", text(b, "BillCode"));
            o.addProperty("DISPOSEQTY", b.get("Qty").getAsDouble());
            o.addProperty("FARMNAME", text(b, "FarmName"));
            o.addProperty("BILLDATE", text(b, "Date"));
            o.addProperty("RN", n);
            rows.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("HarmlessRequestDisposeQty", qty);
        o.addProperty("HarmlessRequestBillQty", n);
        o.addProperty("HarmlessDisposeQty", qty);
        o.addProperty("HarmlessBillQty", n);
        o.addProperty("HarmlessDataTotal", n);
        o.add("HarmlessDataList", rows);
        return Reply.json(o);
    }

    private Reply officeMessages(String userId) {
        JsonArray rows = new JsonArray();
        for (JsonObject b : store.filter("whhBills", o -> unsignedOf(o, "office", userId, null))) {
            JsonObject o = new JsonObject();
            o.addProperty("SENDERID", text(b, "ID"));
            o.addProperty("MESSAGE", text(b, "Message"));
            o.addProperty("SENDTIME", text(b, "Date"));
            o.addProperty("BILLID", text(b, "BillCode"));
            rows.add(o);
        }
        return Reply.json(rows); // a plain list: the screen reads no envelope here
    }

    // ---- helpers ----

    private Reply list(String collection) {
        return ok(Store.array(store.list(collection)));
    }

    private static Reply ok(JsonElement data) {
        return Reply.json(Envelopes.mobile(data));
    }

    private static Reply error(String message) {
        return Reply.json(Envelopes.mobileError(message));
    }

    private static String text(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
    }

    private static int num(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsInt() : 0;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static boolean contains(String value, String filter) {
        return filter == null || filter.isEmpty() || (value != null && value.contains(filter));
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    private static String find(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(1) : null;
    }
}
