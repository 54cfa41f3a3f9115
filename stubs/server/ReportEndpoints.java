package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in server endpoints of the dead-livestock reports and confirmation signatures (ui/whh_shenbao,
 * ui/signname): disposal reports filed by farms (list, accept, reject, register, SMS parsing), the farms and
 * insurance policies they refer to, claims, notification recipients, and the bills awaiting a signature
 * (list, dates with unsigned bills, signing). Everything lives in the in-memory lists below; tests add to them.
 * {@link #handle} answers a path under "api/" with the JSON envelope the app's beans read, or null when the
 * path is not one of these.
 */
public class ReportEndpoints {

    /** A disposal report (报案) as the report beans carry it. status: 0 waiting, 1 accepted, 2 rejected. */
    public static class Report {
        public String id, farmId, farmName, linkman, phone, address, noid, insCode, formDataId, billDate, photos;
        public String reportCode, cancelReason, ouId, ouType, checkOrgId, billCode, receiveLoginId, acceptUser;
        public int animalType, isIns, insurType, billType, status;
        public float amount;
    }

    /** A farm or household (养殖场户). systemType 1: already on the platform. */
    public static class Farm {
        public String id, name, noid, linkman, phone, address, village, insouType = "";
        public int townId, systemType = 1, animalType;
    }

    /** An insurance policy of a farm, with the payouts made on it. */
    public static class Policy {
        public String insId, formDataId, code, farmId, name, start = "2026-01-01T00:00:00", end = "2026-12-31T00:00:00";
        public int animalType, qty, insurType = 1, insuredQty;
        public double money;
        public List<Object[]> payouts = new ArrayList<>(); // {money, qty, "yyyy-MM-dd"}
    }

    /**
     * A disposal bill awaiting a signature. kind: "check" (collection confirmation), "self" (self disposal),
     * "collect" (plant receipt), "dispose" (plant disposal), "office" (office/claim message).
     */
    public static class Bill {
        public String id, kind, date, village = "", message, userId, ouId, farmName, billCode;
        public double qty;
        public boolean signed;
        public int signType;
        public String signAddress, lat, lon, signedBy;
    }

    public static final List<Report> reports = new ArrayList<>();
    public static final List<Farm> farms = new ArrayList<>();
    public static final List<Policy> policies = new ArrayList<>();
    public static final List<Bill> bills = new ArrayList<>();
    public static final Map<Integer, String> animalTypes = new TreeMap<>();
    public static final Map<Integer, String> regions = new TreeMap<>();
    /** Org type name → {login id, user name}... */
    public static final Map<String, List<String[]>> recipients = new LinkedHashMap<>();
    private static int nextId = 1000;

    static {
        reset();
    }

    /** Empties the store and puts back the animal types and regions every screen reads. */
    public static synchronized void reset() {
        reports.clear();
        farms.clear();
        policies.clear();
        bills.clear();
        recipients.clear();
        animalTypes.clear();
        animalTypes.put(1, "猪");
        animalTypes.put(2, "牛");
        animalTypes.put(3, "羊");
        animalTypes.put(4, "鸡");
        regions.clear();
        regions.put(101, "城关镇");
        regions.put(102, "河西乡");
    }

    public static synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /**
     * Answers one call. path: after "/api/" (e.g. "WHHReport/Reject"); query: the query parameters; body: the
     * request body (a form or JSON), or null.
     */
    public static synchronized String handle(String method, String path, Map<String, String> query, String body) {
        Map<String, String> p = new HashMap<>();
        if (query != null) p.putAll(query);
        JsonObject json = null;
        if (body != null && !body.isEmpty()) {
            String t = body.trim();
            if (t.startsWith("{")) json = JsonParser.parseString(t).getAsJsonObject();
            else p.putAll(parseForm(t));
        }
        String key = path.startsWith("/") ? path.substring(1) : path;
        if (key.startsWith("api/")) key = key.substring(4);
        int q = key.indexOf('?');
        if (q >= 0) key = key.substring(0, q);
        switch (key) {
            case "GetInsAnimalType":
                return idNames(animalTypes);
            case "GetRegion":
            case "GetTownList":
            case "whhcl/GetTownList202010":
                return idNames(regions);
            case "WHHReport/GetWaitAcceptWhhReport":
                return reportList(p, 0, null);
            case "WHHReport/GetRejectListOu":
                return reportList(p, 2, null);
            case "WHHReport/GetReportListByCheckOrgID":
                return reportList(p, 0, p.get("checkOrgID"));
            case "WHHReport/AcceptReport":
                return accept(p);
            case "WHHReport/Reject":
                return reject(json);
            case "WHHReport/AddRegister":
                return register(p);
            case "WHHReport/AnalysisReportMessage":
                return parseSms(p.get("reportMessage"));
            case "Farm/getlist2":
            case "Farm/Select":
                return farmList(p);
            case "Farm/SavePlatformFarm":
                return ok(null);
            case "Farm/GetInsCodeByFarmIDAndinsouType":
            case "Farm/GetPolicy":
                return policyArray(p.get("farmid"));
            case "Farm/GetInsuranceRecord":
                return insuranceRecords(p.get("farmId"));
            case "Farm/GetWhhRecord":
                return disposalRecords(p.get("farmId"));
            case "Apply/GetHarmlessList":
                return claims(p.get("farmId"));
            case "Apply/GetPayList":
                return payouts(p.get("insId"));
            case "whhcl/GetUserByWhh":
                return users();
            case "sign/GetNoSignCheck":
                return unsigned("check", p.get("userID"), null, p.get("village"), p.get("checkDate"));
            case "sign/GetNoSignCheckCheckOrg":
                return unsigned("check", null, p.get("ouId"), p.get("village"), p.get("checkDate"));
            case "sign/GetNoSignSelfDispose":
                return unsigned("self", p.get("userID"), null, p.get("village"), p.get("disposeDate"));
            case "sign/GetNoSignFactoryCollect":
                return unsigned("collect", p.get("userID"), null, p.get("village"), p.get("collectDate"));
            case "sign/GetNoSignFactoryDispose":
                return unsigned("dispose", p.get("userID"), null, p.get("village"), p.get("disposeDate"));
            case "sign/GetCheckNoSignNearlyAMonth":
                return unsignedDates("check", p.get("userID"), null);
            case "sign/GetCheckNoSignNearlyAMonth_NP":
                return unsignedDates("check", null, p.get("ouId"));
            case "sign/GetNoSignSelfNearlyAMonth":
                return unsignedDates("self", p.get("userID"), null);
            case "sign/GetReceiveNoSignNearlyAMonth":
                return unsignedDates("collect", p.get("userID"), null);
            case "sign/GetDisposeNoSignNearlyAMonth":
                return unsignedDates("dispose", p.get("userID"), null);
            case "sign/UploadSign":
                return uploadSign(json);
            case "WHHfactory/GetNotSign20190321":
                return factoryNotSign(p);
            case "WHHfactory/PostSign":
                return sign(p.get("ids"), "14".equals(p.get("billFalg")) ? "collect" : "dispose", p.get("userid"),
                        p.get("signAddress"), "14".equals(p.get("billFalg")) ? 2 : 3);
            case "whhcl/GetOfficeNotSignTable":
                return officeList(p.get("userid"));
            case "whhcl/OfficeSign":
                return sign(p.get("Ids"), "office", p.get("Userid"), p.get("Sign"), 4);
            default:
                return null;
        }
    }

    // ---- reports ----

    private static String reportList(Map<String, String> p, int status, String checkOrgId) {
        JsonArray rows = new JsonArray();
        for (Report r : reports) {
            if (r.status != status) continue;
            if (checkOrgId != null && !checkOrgId.equals(r.checkOrgId)) continue;
            if (!contains(r.farmName, p.get("farmName")) || !contains(r.phone, p.get("phone"))
                    || !contains(r.noid, p.get("noid"))) continue;
            rows.add(reportJson(r));
        }
        return envelope(rows);
    }

    private static JsonObject reportJson(Report r) {
        JsonObject o = new JsonObject();
        o.addProperty("ID", r.id);
        o.addProperty("FARMID", r.farmId);
        o.addProperty("ANIMALTYPE", r.animalType);
        o.addProperty("AMOUNT", r.amount);
        o.addProperty("ISINS", r.isIns);
        o.addProperty("INSCODE", r.insCode);
        o.addProperty("FORMDATAID", r.formDataId);
        o.addProperty("BILLDATE", r.billDate);
        o.addProperty("APPLYPHOTOS", r.photos);
        o.addProperty("CANCELREASON", r.cancelReason);
        o.addProperty("FarmName", r.farmName);
        o.addProperty("LINKMAN", r.linkman);
        o.addProperty("PHONE", r.phone);
        o.addProperty("INSURTYPE", r.insurType);
        o.addProperty("Address", r.address);
        o.addProperty("SERVICEFLAG", r.status);
        return o;
    }

    private static Report findReport(String id) {
        for (Report r : reports) if (r.id.equals(id)) return r;
        return null;
    }

    private static String accept(Map<String, String> p) {
        Report r = findReport(p.get("ApplyID"));
        if (r == null) return error("报案不存在");
        if (r.status != 0) return error("该报案已处理");
        r.status = 1;
        r.acceptUser = p.get("Userid");
        r.billType = parseInt(p.get("BILLTYPE"), 1);
        r.receiveLoginId = p.get("ReceiveLoginID");
        if (p.get("ReportCode") != null) r.reportCode = p.get("ReportCode");
        r.billCode = "WHH" + r.id;
        JsonObject d = new JsonObject();
        d.addProperty("billcode", r.billCode);
        d.addProperty("instype", r.insurType);
        d.addProperty("FormDataID", r.formDataId);
        return envelope(d);
    }

    private static String reject(JsonObject b) {
        Report r = b == null ? null : findReport(str(b, "ID"));
        if (r == null) return error("报案不存在");
        if (r.status != 0) return error("该报案已处理");
        r.status = 2;
        r.cancelReason = str(b, "message");
        return ok(null);
    }

    private static String register(Map<String, String> p) {
        String farmId = p.get("FARMID");
        Farm f = findFarm(farmId);
        if (f == null) return error("养殖场户不存在");
        float qty;
        try {
            qty = Float.parseFloat(p.get("DISPOSEQTY"));
        } catch (RuntimeException e) {
            return error("申报数量有误");
        }
        Report r = new Report();
        r.id = newId();
        r.farmId = farmId;
        r.farmName = f.name;
        r.linkman = p.get("LINKMAN");
        r.phone = p.get("LINKTELEPHONE");
        r.address = f.address;
        r.noid = f.noid;
        r.amount = qty;
        r.isIns = parseInt(p.get("ISINS"), 0);
        r.insCode = p.get("INSURANCECODE");
        r.formDataId = p.get("FORMDATAID");
        r.insurType = parseInt(p.get("INSURTYPE"), 0);
        r.animalType = parseInt(p.get("ANIMALTYPE"), 0);
        r.billType = parseInt(p.get("BILLTYPE"), 1);
        r.billDate = p.get("BILLDATE");
        r.reportCode = p.get("REPORTCODE");
        r.ouId = p.get("OUID");
        r.ouType = p.get("OUTYPE");
        r.checkOrgId = p.get("OUID");
        r.status = 1;
        r.billCode = "WHH" + r.id;
        reports.add(r);
        JsonObject d = new JsonObject();
        d.addProperty("billcode", r.billCode);
        d.addProperty("instype", r.insurType);
        d.addProperty("FormDataID", r.formDataId);
        d.addProperty("EARMARKTYPE", 1);
        d.addProperty("EARMARKTYPE2", 0);
        return envelope(d);
    }

    /** Reads an insurer's report SMS: report number, head count, animal, dates, contact name and phone. */
    private static String parseSms(String sms) {
        if (sms == null || sms.trim().isEmpty()) return error("短信内容为空");
        JsonObject d = new JsonObject();
        d.addProperty("ReportCode", find(sms, "报案号[:：]?\\s*([A-Za-z0-9]+)"));
        d.addProperty("ReportQty", find(sms, "(\\d+)\\s*[头只羽]"));
        String animal = null;
        for (String a : animalTypes.values()) if (sms.contains(a)) animal = a;
        d.addProperty("AnimalName", animal);
        d.addProperty("ReportDate", find(sms, "报案(?:日期|时间)[:：]?\\s*([0-9年月日\\-/]+)"));
        d.addProperty("RiskDate", find(sms, "出险(?:日期|时间)[:：]?\\s*([0-9年月日\\-/]+)"));
        d.addProperty("LinkMan", find(sms, "(?:联系人|被保险人|养殖户)[:：]?\\s*([\\u4e00-\\u9fa5]{2,4})"));
        d.addProperty("LinkTel", find(sms, "(1\\d{10})"));
        if (d.get("LinkMan").isJsonNull() && d.get("ReportCode").isJsonNull()) return error("未识别到报案信息");
        return envelope(d);
    }

    // ---- farms, policies, claims ----

    private static Farm findFarm(String id) {
        for (Farm f : farms) if (f.id.equals(id)) return f;
        return null;
    }

    private static String farmList(Map<String, String> p) {
        String name = first(p, "farmname", "farmName", "name");
        String phone = first(p, "telephone", "phone", "linkman");
        String noid = first(p, "noid", "noId");
        JsonArray rows = new JsonArray();
        for (Farm f : farms) {
            if (!(contains(f.name, name) || contains(f.linkman, name))) continue;
            if (!contains(f.phone, phone) || !contains(f.noid, noid)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("ID", f.id);
            o.addProperty("FarmName", f.name);
            o.addProperty("NoID", f.noid);
            o.addProperty("LinkMan", f.linkman);
            o.addProperty("Telephone", f.phone);
            o.addProperty("Address", f.address);
            o.addProperty("TownId", f.townId);
            o.addProperty("Village", f.village);
            o.addProperty("AnimalType", f.animalType);
            o.addProperty("SystemType", f.systemType);
            rows.add(o);
        }
        return envelope(rows);
    }

    private static String policyArray(String farmId) {
        JsonArray rows = new JsonArray();
        for (Policy po : policies) {
            if (!po.farmId.equals(farmId)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("FormDataId", po.formDataId);
            o.addProperty("InsuranceCode", po.code);
            o.addProperty("AnimalType", po.animalType);
            o.addProperty("InsuranceName", po.name);
            o.addProperty("Qty", po.qty);
            o.addProperty("InsQty", po.insuredQty);
            o.addProperty("InsurType", po.insurType);
            o.addProperty("StartDate", po.start);
            o.addProperty("EndDate", po.end);
            rows.add(o);
        }
        return rows.toString();
    }

    private static String insuranceRecords(String farmId) {
        JsonArray rows = new JsonArray();
        for (Policy po : policies) {
            if (!po.farmId.equals(farmId)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("InsuranceID", po.insId);
            o.addProperty("InsuranceCode", po.code);
            o.addProperty("InsuranceStartDate", po.start);
            o.addProperty("InsuranceEndDate", po.end);
            o.addProperty("InsuranceAmount", String.valueOf(po.money));
            o.addProperty("InsuranceStatus", po.end.compareTo(today() + "T") < 0 ? "已到期" : "保障中");
            o.addProperty("AnimalType", String.valueOf(po.animalType));
            o.addProperty("InsuranceType", po.name);
            rows.add(o);
        }
        return envelope(rows);
    }

    private static String disposalRecords(String farmId) {
        JsonArray rows = new JsonArray();
        for (Report r : reports) {
            if (!r.farmId.equals(farmId) || r.status != 1) continue;
            JsonObject o = new JsonObject();
            o.addProperty("ID", r.id);
            o.addProperty("Name", r.farmName);
            o.addProperty("AnimalTypeName", animalTypes.get(r.animalType));
            o.addProperty("ApplyQty", String.valueOf(r.amount));
            o.addProperty("DisposeQty", String.valueOf(r.amount));
            o.addProperty("SignDate", r.billDate);
            o.addProperty("FarmID", r.farmId);
            o.addProperty("IsIns", r.isIns);
            o.addProperty("InsurType", String.valueOf(r.insurType));
            o.addProperty("InsuranceCode", r.insCode);
            rows.add(o);
        }
        return envelope(rows);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    private static String claims(String farmId) {
        JsonArray rows = new JsonArray();
        for (Policy po : policies) {
            if (farmId != null && !farmId.isEmpty() && !po.farmId.equals(farmId)) continue;
            double paid = 0;
            int dead = 0;
            for (Object[] pay : po.payouts) {
                paid += (Double) pay[0];
                dead += (Integer) pay[1];
            }
            JsonObject o = new JsonObject();
            o.addProperty("INSURANCEID", po.insId);
            o.addProperty("INSURANCECODE", po.code);
            o.addProperty("INSUREDNAME", po.name);
            o.addProperty("INSUREDQTY", po.insuredQty);
            o.addProperty("INSUREDSTARTDATE", po.start);
            o.addProperty("INSUREDENDDATE", po.end);
            o.addProperty("INSURANCEMONEY", String.valueOf(po.money));
            o.addProperty("PAYMONEY", String.valueOf(paid));
            o.addProperty("PAYFORQTY", dead);
            o.addProperty("PAYRATE", po.money > 0 ? String.format(Locale.US, "%.2f%%", 100 * paid / po.money) : "0%");
            o.addProperty("DEATHRATE", po.insuredQty > 0 ? String.format(Locale.US, "%.2f%%", 100.0 * dead / po.insuredQty) : "0%");
            rows.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("rows", rows);
        return envelope(d);
    }

    private static String payouts(String insId) {
        JsonArray rows = new JsonArray();
        for (Policy po : policies) {
            if (!po.insId.equals(insId)) continue;
            for (Object[] pay : po.payouts) {
                JsonObject o = new JsonObject();
                o.addProperty("PAYMONEY", (Double) pay[0]);
                o.addProperty("PAYFORQTY", (Integer) pay[1]);
                o.addProperty("SURVEYDATE", pay[2] + " 00:00:00");
                rows.add(o);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("total", rows.size());
        d.add("rows", rows);
        return envelope(d);
    }

    private static String users() {
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, List<String[]>> e : recipients.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("OuTypeName", e.getKey());
            JsonArray list = new JsonArray();
            for (String[] u : e.getValue()) {
                JsonObject o = new JsonObject();
                o.addProperty("Loginid", u[0]);
                o.addProperty("UserName", u[1]);
                list.add(o);
            }
            g.add("userList", list);
            groups.add(g);
        }
        return envelope(groups);
    }

    // ---- signatures ----

    private static boolean mine(Bill b, String kind, String userId, String ouId) {
        if (!b.kind.equals(kind) || b.signed) return false;
        if (userId != null && !userId.equals(b.userId)) return false;
        return ouId == null || ouId.equals(b.ouId);
    }

    private static String unsigned(String kind, String userId, String ouId, String village, String date) {
        JsonArray rows = new JsonArray();
        for (Bill b : bills) {
            if (!mine(b, kind, userId, ouId) || !contains(b.village, village)) continue;
            if (date != null && !date.isEmpty() && !date.equals(b.date)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("WhhID", b.id);
            o.addProperty("Message", b.message);
            rows.add(o);
        }
        return envelope(rows);
    }

    private static String unsignedDates(String kind, String userId, String ouId) {
        String since = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - 31L * 24 * 3600 * 1000));
        TreeMap<String, Integer> count = new TreeMap<>();
        for (Bill b : bills) {
            if (mine(b, kind, userId, ouId) && b.date.compareTo(since) >= 0) count.merge(b.date, 1, Integer::sum);
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, Integer> e : count.descendingMap().entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("NoSignDate", e.getKey());
            o.addProperty("NoSignCount", e.getValue());
            rows.add(o);
        }
        return envelope(rows);
    }

    private static String uploadSign(JsonObject b) {
        if (b == null) return error("参数为空");
        String address = str(b, "SignAddress");
        if (address == null || address.isEmpty()) return error("签名为空");
        int type = b.has("SignType") ? b.get("SignType").getAsInt() : 0;
        String kind = type == 1 ? "check" : type == 2 ? "collect" : null;
        String result = signIds(str(b, "BillId"), kind, String.valueOf(b.get("UserId")), address, type);
        if (result != null) return result;
        for (String id : str(b, "BillId").split(",")) {
            Bill bill = findBill(id.trim());
            bill.lat = str(b, "lat");
            bill.lon = str(b, "lon");
        }
        return ok(null);
    }

    private static String sign(String ids, String kind, String userId, String address, int type) {
        String result = signIds(ids, kind, userId, address, type);
        return result != null ? result : ok(null);
    }

    /** Marks the comma-separated bills signed; an error envelope if one is unknown, of another kind or signed. */
    private static String signIds(String ids, String kind, String userId, String address, int type) {
        if (ids == null || ids.trim().isEmpty()) return error("请选择单据");
        List<Bill> found = new ArrayList<>();
        for (String id : ids.split(",")) {
            Bill b = findBill(id.trim());
            if (b == null || (kind != null && !kind.equals(b.kind)) || (kind == null && !b.kind.equals("self") && !b.kind.equals("dispose")))
                return error("单据不存在：" + id.trim());
            if (b.signed) return error("单据已签字：" + id.trim());
            found.add(b);
        }
        for (Bill b : found) {
            b.signed = true;
            b.signType = type;
            b.signAddress = address;
            b.signedBy = userId;
        }
        return null;
    }

    private static Bill findBill(String id) {
        for (Bill b : bills) if (b.id.equals(id)) return b;
        return null;
    }

    private static String factoryNotSign(Map<String, String> p) {
        String kind = "15".equals(first(p, "billflag", "billFlag", "billFalg")) ? "dispose" : "collect";
        String ouId = first(p, "ouid", "ouId");
        JsonArray rows = new JsonArray();
        double qty = 0;
        int n = 0;
        for (Bill b : bills) {
            if (!mine(b, kind, null, ouId == null || ouId.isEmpty() ? null : ouId)) continue;
            n++;
            qty += b.qty;
            JsonObject o = new JsonObject();
            o.addProperty("ID", b.id);
            o.addProperty("BILLCODE", b.billCode);
            o.addProperty("DISPOSEQTY", b.qty);
            o.addProperty("FARMNAME", b.farmName);
            o.addProperty("RN", n);
            o.addProperty("BILLDATE", b.date);
            rows.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("HarmlessRequestDisposeQty", qty);
        o.addProperty("HarmlessRequestBillQty", n);
        o.addProperty("HarmlessDisposeQty", qty);
        o.addProperty("HarmlessBillQty", n);
        o.addProperty("HarmlessDataTotal", n);
        o.add("HarmlessDataList", rows);
        return o.toString();
    }

    private static String officeList(String userId) {
        JsonArray rows = new JsonArray();
        for (Bill b : bills) {
            if (!mine(b, "office", userId, null)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("SENDERID", b.id);
            o.addProperty("MESSAGE", b.message);
            o.addProperty("SENDTIME", b.date);
            o.addProperty("BILLID", b.billCode);
            rows.add(o);
        }
        return envelope(rows);
    }

    // ---- helpers ----

    private static String idNames(Map<Integer, String> m) {
        JsonArray rows = new JsonArray();
        for (Map.Entry<Integer, String> e : m.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", e.getKey());
            o.addProperty("name", e.getValue());
            rows.add(o);
        }
        return envelope(rows);
    }

    public static String envelope(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("isError", false);
        o.addProperty("message", "");
        o.add("data", data);
        return o.toString();
    }

    public static String ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("isError", false);
        o.addProperty("message", "操作成功");
        if (data != null) o.add("data", data);
        return o.toString();
    }

    public static String error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("isError", true);
        o.addProperty("message", message);
        return o.toString();
    }

    private static boolean contains(String value, String filter) {
        return filter == null || filter.isEmpty() || (value != null && value.contains(filter));
    }

    private static String first(Map<String, String> p, String... keys) {
        for (String k : keys) if (p.get(k) != null && !p.get(k).isEmpty()) return p.get(k);
        return null;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static String find(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(1) : null;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> m = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }
}
