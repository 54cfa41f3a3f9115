// Stand-in server endpoints (not the platform's) of the reports and signatures part.
package com.sl.qcpdj.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.sl.qcpdj.standin.StandInServer.Reply;
import com.sl.qcpdj.standin.StandInServer.Request;

import unnamed.CryptoUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in server's dead-livestock reports and confirmation signatures part (ui/whh_shenbao,
 * ui/signname): disposal reports filed by farms (lists of the user's unit, accept, reject, register, SMS
 * reading), the farms and insurance policies they name, a county's and a user's towns, claims and
 * payouts, push recipients, and the bills awaiting a signature (lists, dates with unsigned bills,
 * signing, the bill page). Collections (seeded from seed-reports.json when the store lacks them;
 * "@today" there is the current day): whhReports (BaoanBean rows; SERVICEFLAG 0 waiting, 1 accepted,
 * 2 rejected; CHECKORGID the unit), whhFarms (SystemType 1 on the platform), whhPayouts, whhRecipients
 * (vets by TownId, insurers' staff by InsCompany), whhBills (Kind: check, self, collect or dispose;
 * Signed), whhAnimalTypes and whhRegions ({id, name}). The farms' policies are the survey part's
 * collection "insurances" (BaoDanListBean rows with FarmID, here also InsID, InsQty, InsuranceMoney
 * and InsCompany); that part seeds it and answers Farm/GetInsCodeByFarmIDAndinsouType from it.
 */
public class ReportEndpoints implements Endpoints {

    public static final String SEED = "stubs/com/sl/qcpdj/standin/seed-reports.json";

    private Store store;

    @Override
    public void register(StandInServer s) {
        store = s.store();
        seed(store);
        s.on("/api/GetInsAnimalType", r -> list("whhAnimalTypes"));
        s.on("/api/GetRegion", r -> ok(Store.array(store.filter("whhRegions",
                o -> r.param("ID") != null && !r.param("ID").isEmpty() && text(o, "id").startsWith(r.param("ID"))))));
        s.on("/api/GetTownList", r -> towns(store, r.param("userid"), a -> String.valueOf(r.param("regionid")).equals(regionOf(a, r.param("regionType")))));
        s.on("/api/WHHReport/GetWaitAcceptWhhReport", r -> reports(r, 0, unitsOf(r.param("userID")), "phone"));
        s.on("/api/WHHReport/GetRejectListOu", r -> reports(r, 2, List.of(String.valueOf(r.param("ouID"))), "telephone"));
        s.on("/api/WHHReport/AcceptReport", r -> accept(r.form()));
        s.on("/api/WHHReport/Reject", r -> reject(r.json().getAsJsonObject()));
        s.on("/api/WHHReport/AddRegister", r -> register(r.form()));
        s.on("/api/WHHReport/AnalysisReportMessage", r -> readSms(r.param("reportMessage")));
        s.on("/api/Farm/getlist2", r -> farms(r.param("farmname"), r.param("telephone"), r.param("noid"), r.param("countyid"), r.param("ouresponsiblearea")));
        s.on("/api/Farm/Select", r -> farms(r.param("farmname"), r.param("linkman"), r.param("noid"), r.param("countyid"), r.param("townids")));
        s.on("/api/Farm/SavePlatformFarm", r -> linkFarm(text(r.json().getAsJsonObject(), "EncryptFarmJson")));
        s.on("/api/Farm/GetPolicy", r -> policies(r.param("farmid")));
        s.on("/api/Apply/GetHarmlessList", r -> claims(r.param("farmId"), r.param("insId")));
        s.on("/api/Apply/GetPayList", r -> payouts(r.param("insId")));
        s.on("/api/whhcl/GetUserByWhh", r -> recipients(r.param("farmId"), "1".equals(r.param("isIns")), r.param("insId")));
        s.on("/api/sign/GetNoSignCheck", r -> unsigned("check", r.param("userID"), r.param("village"), r.param("checkDate")));
        s.on("/api/sign/GetNoSignSelfDispose", r -> unsigned("self", r.param("userID"), r.param("village"), r.param("disposeDate")));
        s.on("/api/sign/GetCheckNoSignNearlyAMonth", r -> unsignedDates("check", r.param("userID"), r.param("month")));
        s.on("/api/sign/GetNoSignSelfNearlyAMonth", r -> unsignedDates("self", r.param("userID"), r.param("month")));
        s.on("/api/sign/UploadSign", r -> uploadSign(r.json().getAsJsonObject()));
        s.on("/api/WHHfactory/GetNotSign20190321", r -> r.param("ouid") == null || r.param("ouid").isEmpty() ? Reply.status(400, "ouid 不能为空")
                : factoryUnsigned("15".equals(r.param("billflag")) ? "dispose" : "collect", r.param("ouid")));
        s.on("/api/WHHfactory/PostSign", r -> {
            Map<String, String> f = r.form();
            String kind = "14".equals(f.get("billFalg")) ? "collect" : "dispose";
            return sign(f.get("ids"), kind, f.get("userid"), f.get("signAddress"), "collect".equals(kind) ? 2 : 3, null, null);
        });
        s.on("/Temp/WhhBill", r -> {
            JsonObject bill = store.find("whhBills", "ID", String.valueOf(r.param("billid")));
            return bill == null ? Reply.status(404, "单据不存在") : DeclareEndpoints.html("无害化单据", bill);
        });
    }

    /** Fills the collections this part reads from seed-reports.json, where the store has none of them. */
    static void seed(Store store) {
        store.addMissing(JsonParser.parseString(Store.seedText(SEED)).getAsJsonObject());
    }

    // ---- reports ----

    /** The reports in the flag's state of the given units, by farm name, phone (its parameter's name) and ID number, one page. */
    private Reply reports(Request r, int flag, List<String> units, String phone) {
        return ok(Store.array(page(store.filter("whhReports", o -> num(o, "SERVICEFLAG") == flag
                && units.contains(text(o, "CHECKORGID"))
                && contains(text(o, "FarmName"), r.param("farmName"))
                && contains(text(o, "PHONE"), r.param(phone))
                && contains(text(o, "NOID"), r.param("noid"))), r.param("pageIndex"), r.param("pageSize"))));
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

    /**
     * Farms by name or link man, link man or phone, ID number, within the county and (when given) the
     * comma-separated towns; each row carries the farm's id encrypted (EncryptStr), which linking sends back.
     */
    private Reply farms(String name, String person, String noid, String county, String townIds) {
        JsonArray rows = Store.array(store.filter("whhFarms", o -> (contains(text(o, "FarmName"), name) || contains(text(o, "LinkMan"), name))
                && (contains(text(o, "LinkMan"), person) || contains(text(o, "Telephone"), person)) && contains(text(o, "NoID"), noid)
                && (county == null || county.isEmpty() || text(o, "TownId").startsWith(county))
                && (townIds == null || townIds.isEmpty() || ("," + townIds + ",").contains("," + text(o, "TownId") + ","))));
        for (JsonElement row : rows) {
            JsonObject id = new JsonObject();
            id.add("ID", row.getAsJsonObject().get("ID"));
            row.getAsJsonObject().addProperty("EncryptStr", CryptoUtil.encrypt(id.toString()));
        }
        return ok(rows);
    }

    /** Links a farm of another system to the platform: the farm whose id the sent EncryptStr holds. */
    private Reply linkFarm(String encrypted) {
        JsonObject farm;
        try {
            farm = store.find("whhFarms", "ID", text(JsonParser.parseString(CryptoUtil.decrypt(encrypted)).getAsJsonObject(), "ID"));
        } catch (RuntimeException e) {
            farm = null;
        }
        if (farm == null) return error("养殖场户不存在");
        farm.addProperty("SystemType", 1);
        return Reply.json(Envelopes.mobile(null));
    }

    /** A farm's policies as a plain list (the callers read no envelope here). */
    private Reply policies(String farmId) {
        return Reply.json(Store.array(store.filter("insurances", o -> String.valueOf(farmId).equals(text(o, "FarmID")))));
    }

    /** The claim figures of the farm's policies (of one policy when insId is given); dates as "yyyy-MM-dd 00:00:00". */
    private Reply claims(String farmId, String insId) {
        JsonArray rows = new JsonArray();
        for (JsonObject p : store.filter("insurances", o -> contains(text(o, "FarmID"), farmId) && contains(text(o, "InsID"), insId))) {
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
            o.addProperty("INSUREDSTARTDATE", text(p, "StartDate").replace('T', ' '));
            o.addProperty("INSUREDENDDATE", text(p, "EndDate").replace('T', ' '));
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

    /**
     * The push recipients of a farm's report, grouped by org type in the order first met: the vets of
     * the farm's town and, for an insured report, the staff of the insurer of its policy (by FormDataId).
     */
    private Reply recipients(String farmId, boolean insured, String insId) {
        JsonObject farm = store.find("whhFarms", "ID", String.valueOf(farmId));
        if (farm == null) return error("养殖场户不存在");
        JsonObject policy = insured ? store.find("insurances", "FormDataId", String.valueOf(insId)) : null;
        if (insured && (policy == null || !farmId.equals(text(policy, "FarmID")))) return error("保单不存在");
        Map<String, JsonArray> groups = new java.util.LinkedHashMap<>();
        for (JsonObject u : store.filter("whhRecipients", u -> String.valueOf(text(farm, "TownId")).equals(text(u, "TownId"))
                || (policy != null && String.valueOf(text(policy, "InsCompany")).equals(text(u, "InsCompany"))))) {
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

    private Reply unsigned(String kind, String userId, String village, String date) {
        JsonArray rows = new JsonArray();
        for (JsonObject b : store.filter("whhBills", o -> unsignedOf(o, kind, userId, null) && contains(text(o, "Village"), village)
                && (date == null || date.isEmpty() || date.equals(text(o, "Date"))))) {
            JsonObject o = new JsonObject();
            o.addProperty("whhID", text(b, "ID"));
            o.addProperty("message", text(b, "Message"));
            rows.add(o);
        }
        return ok(rows);
    }

    /** The dates of the last months (31 days each) that still have unsigned bills, newest first, with their counts. */
    private Reply unsignedDates(String kind, String userId, String months) {
        long days = 31L * Math.max(1, toInt(months));
        String since = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - days * 24 * 3600 * 1000));
        TreeMap<String, Integer> counts = new TreeMap<>();
        for (JsonObject b : store.filter("whhBills", o -> unsignedOf(o, kind, userId, null) && text(o, "Date").compareTo(since) >= 0)) {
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

    // ---- helpers ----

    /** The agencies of a platform user (users.SSOUserID, its AgencyIDs); none for an unknown user. */
    static List<JsonObject> agenciesOf(Store store, String userId) {
        List<JsonObject> found = new java.util.ArrayList<>();
        JsonObject user = store.find("users", "SSOUserID", String.valueOf(userId));
        for (JsonElement id : user == null ? new JsonArray() : user.getAsJsonArray("AgencyIDs")) {
            JsonObject agency = store.find("agencies", "AgencyID", id.getAsString());
            if (agency != null) found.add(agency);
        }
        return found;
    }

    /** The units (Ou ID) of a user's agencies. */
    private List<String> unitsOf(String userId) {
        List<String> units = new java.util.ArrayList<>();
        for (JsonObject a : agenciesOf(store, userId)) if (a.has("Ou")) units.add(text(a.getAsJsonObject("Ou"), "ID"));
        return units;
    }

    /** An agency's region at a region type (1 province, 2 city, 3 county, 4 town), or null. */
    private static String regionOf(JsonObject agency, String regionType) {
        String[] fields = {"ProvinceID", "CityID", "CountyID", "TownID"};
        int level = toInt(regionType);
        return level >= 1 && level <= 4 ? text(agency, fields[level - 1]) : null;
    }

    /** The towns ({id, name}, each once) of the user's agencies that the filter keeps; refused for an unknown user. */
    static Reply towns(Store store, String userId, java.util.function.Predicate<JsonObject> agencies) {
        List<JsonObject> mine = agenciesOf(store, userId);
        if (mine.isEmpty()) return error("用户不存在");
        JsonArray towns = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonObject agency : mine) {
            if (!agencies.test(agency) || !agency.has("MyRegionList")) continue;
            for (JsonElement e : agency.getAsJsonArray("MyRegionList")) {
                JsonObject town = new JsonObject();
                town.add("id", e.getAsJsonObject().get("RegionID"));
                town.add("name", e.getAsJsonObject().get("RegionName"));
                if (seen.add(text(town, "id"))) towns.add(town);
            }
        }
        return ok(towns);
    }

    /** One page (1-based index, size; all rows when the size is missing) of the rows. */
    static List<JsonObject> page(List<JsonObject> rows, String index, String size) {
        int n = toInt(size);
        return Store.page(rows, n <= 0 ? 1 : toInt(index), n <= 0 ? rows.size() : n);
    }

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
