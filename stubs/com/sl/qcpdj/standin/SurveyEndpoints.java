// Stand-in server endpoints (not the platform's) of the field-survey part.
package com.sl.qcpdj.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sl.qcpdj.standin.StandInServer.Reply;
import com.sl.qcpdj.standin.StandInServer.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in server's field-survey part: the user's towns and the declared bills waiting for a
 * survey in them, one bill with its earmarks, death reasons, a declaration's earmark kinds, a farm's
 * policies (collection insurances, which ReportEndpoints reads too), the survey upload (Upload2,
 * whose pictures must have gone through HelpersEndpoints' api/Upload; it marks the bill surveyed),
 * the surveyed list with the hand-over code of surveyed bills and registrations waiting for
 * collection (QrCode/GetQrCodeData, "handoverCodes", which CollectEndpoints resolves), the cache
 * release of a deleted local survey, the checks of an earmark before it is
 * recorded (15 digits, held by no other bill), and the registrations of abandoned dead
 * livestock (bills marked Abandoned: listed, one read, one registered with its signature), a bill re-linked to
 * another policy of its farm, the claim statistics of a bill's earmarks per band (claimBands), the
 * earmarks of the packs issued to a bill's farm (insuredPacks) by pack label or earmark (the tags of a
 * use, GetEarMarkListByUserId1, are CollectEndpoints'), and a unit's vehicles (the shared "vehicles").
 * The menu 现场查勘 is added for both roles. The bills and registrations are the store's one
 * "bills" (CollectEndpoints' names and seed); the survey screens read them under their own names
 * (row). Its other data (collections insurances, deathReasons, insuredPacks, claimBands) is added
 * to the store when the store has none; what is posted goes to surveys, and the surveyed ear tags
 * and counts onto the bill (survey). A bill
 * without a CheckerID waits for its survey; a surveyed one waiting for collection reads BILLFLAG
 * 11, one past it 12.
 */
public class SurveyEndpoints implements Endpoints {

    static final String SEED = "{"
            + "\"insurances\":[{\"InsID\":\"P101\",\"InsuranceCode\":\"BD2026101\",\"FarmID\":\"F001\",\"FormDataId\":\"FD001\",\"AnimalType\":1,"
            + "\"InsuranceName\":\"能繁母猪保险\",\"Qty\":20,\"InsQty\":40,\"InsuranceMoney\":24000,\"InsurType\":1,\"ISWARN\":false,"
            + "\"StartDate\":\"2026-01-01T00:00:00\",\"EndDate\":\"2026-12-31T00:00:00\"},"
            + "{\"InsID\":\"P1\",\"InsuranceCode\":\"BD2026001\",\"FarmID\":\"7001\",\"FormDataId\":\"F1\",\"AnimalType\":1,\"InsuranceName\":\"能繁母猪保险\","
            + "\"Qty\":50,\"InsQty\":100,\"InsuranceMoney\":60000,\"InsurType\":1,\"ISWARN\":false,\"InsCompany\":\"示范财产保险\","
            + "\"StartDate\":\"2026-01-01T00:00:00\",\"EndDate\":\"2026-12-31T00:00:00\"},"
            + "{\"InsID\":\"P2\",\"InsuranceCode\":\"BD2026002\",\"FarmID\":\"7002\",\"FormDataId\":\"F2\",\"AnimalType\":2,\"InsuranceName\":\"育肥牛保险\","
            + "\"Qty\":10,\"InsQty\":20,\"InsuranceMoney\":80000,\"InsurType\":1,\"ISWARN\":false,\"InsCompany\":\"示范财产保险\","
            + "\"StartDate\":\"2026-01-01T00:00:00\",\"EndDate\":\"2026-12-31T00:00:00\"}],"
            + "\"deathReasons\":[{\"id\":2,\"name\":\"意外死亡\"},{\"id\":1,\"name\":\"疫病死亡\"},{\"id\":3,\"name\":\"其他\"}],"
            + "\"insuredPacks\":["
            + "{\"PACKAGECode\":\"L01-1410102-00000011\",\"BOXCode\":\"L01-1410102-B0001\",\"Begin\":141010200001101,\"Qty\":10,"
            + "\"FarmID\":\"F001\",\"FormDataId\":\"FD001\",\"ApplyId\":7001,\"UseID\":\"U2001\",\"AnimalType\":1,\"AnimalName\":\"猪\","
            + "\"InsuredName\":\"王场长\",\"Province\":\"示范省\",\"City\":\"示范市\",\"County\":\"示范县\"},"
            + "{\"PACKAGECode\":\"L01-1410102-00000012\",\"BOXCode\":\"L01-1410102-B0001\",\"Begin\":141010200001201,\"Qty\":10,"
            + "\"FarmID\":\"F002\",\"FormDataId\":\"FD002\",\"ApplyId\":7002,\"UseID\":\"U2002\",\"AnimalType\":1,\"AnimalName\":\"猪\","
            + "\"InsuredName\":\"赵大伯\",\"Province\":\"示范省\",\"City\":\"示范市\",\"County\":\"示范县\"}],"
            + "\"claimBands\":["
            + "{\"clause\":\"0\",\"band\":0,\"range\":\"体长55cm及以下\",\"amount\":30},{\"clause\":\"0\",\"band\":1,\"range\":\"体长55-80cm\",\"amount\":100},"
            + "{\"clause\":\"0\",\"band\":2,\"range\":\"体长80-100cm\",\"amount\":200},{\"clause\":\"0\",\"band\":3,\"range\":\"体长100-130cm\",\"amount\":350},"
            + "{\"clause\":\"0\",\"band\":4,\"range\":\"体长130cm以上\",\"amount\":500},"
            + "{\"clause\":\"1\",\"band\":0,\"range\":\"体重10-30kg\",\"amount\":200},{\"clause\":\"1\",\"band\":1,\"range\":\"体重30-60kg\",\"amount\":300},"
            + "{\"clause\":\"1\",\"band\":2,\"range\":\"体重60-80kg\",\"amount\":400},{\"clause\":\"1\",\"band\":3,\"range\":\"体重80-100kg\",\"amount\":450},"
            + "{\"clause\":\"1\",\"band\":4,\"range\":\"体重100kg及以上\",\"amount\":500}]"
            + "}";

    /**
     * The store's names of a bill's fields and the names the survey screens read them by; a bill
     * without its declared count (APPLYQTY) reads its count there.
     */
    private static final String[][] NAMES = {{"BillCode", "BILLCODE"}, {"FarmID", "FARMID"}, {"FarmName", "FARMNAME"},
            {"LinkMan", "LINKMAN"}, {"Phone", "LINKTELEPHONE"}, {"AnimalTypeID", "ANIMALTYPE"}, {"AnimalTypeID", "animalType"},
            {"TownID", "TOWNID"}, {"TownID", "TownId"}, {"OperDate", "BILLDATE"}, {"Qty", "DISPOSEQTY"}, {"Qty", "disposeQty"},
            {"CheckerID", "SURVEYOPERATORID"}, {"Qty", "APPLYQTY"}};

    @Override
    public void register(StandInServer s) {
        Store store = s.store();
        store.addMissing(JsonParser.parseString(SEED).getAsJsonObject());
        if (store.find("menus", "Uri", "现场查勘") == null) {
            store.list("menus").add(JsonParser.parseString("{\"MenuID\":190,\"ParentID\":0,\"ObjType\":1,\"SubMenus\":\"\","
                    + "\"ExContent\":\"\",\"Title\":\"现场查勘\",\"Sort\":40,\"Uri\":\"现场查勘\",\"RoleCode\":1,\"Roles\":[1,2]}").getAsJsonObject());
        }
        s.on("/api/whhcl/GetTownList202010", r -> ReportEndpoints.towns(store, r.param("userID"), a -> true));
        s.on("/api/Farm/GetInsCodeByFarmIDAndinsouType", r -> Reply.json(Store.array(
                store.filter("insurances", p -> StartEndpoints.text(p, "FarmID").equals(r.param("farmid"))))));
        s.on("/api/whhcl/GetNotCheckList202010", r -> Reply.json(Envelopes.mobile(bills(store, r, r.param("townIds"),
                b -> !b.has("CheckerID") && mine(store, r.param("userID"), b)))));
        s.on("/api/whhcl/GetCheckedListByUserID", r -> Reply.json(Envelopes.mobile(bills(store, r, r.param("townid"),
                b -> !b.has("Abandoned") && StartEndpoints.text(b, "CheckerID").equals(r.param("userid"))
                        && CollectEndpoints.waiting(b) == Boolean.parseBoolean(r.param("isCheck"))))));
        s.on("/api/Whhcl/GetBill", r -> {
            JsonObject bill = store.find("bills", "BillCode", r.param("bill"));
            if (bill == null) return Reply.json(Envelopes.mobileError("单据不存在"));
            JsonObject data = new JsonObject();
            data.add("bill", row(bill));
            data.addProperty("INSURANCECLAUSE", clause(bill));
            data.addProperty("InsuranceCompanyType", "");
            return Reply.json(Envelopes.mobile(data));
        });
        s.on("/api/GetDeadReasonType", r -> Reply.json(Envelopes.mobile(Store.array(store.list("deathReasons")))));
        s.on("/api/Whhcl/GetEarmarkInfoListBeta", r -> {
            JsonObject bill = store.find("bills", "ID", r.param("billid"));
            JsonArray marks = new JsonArray();
            for (JsonElement e : bill == null ? new JsonArray() : CollectEndpoints.earmarks(bill)) {
                JsonObject m = new JsonObject();
                m.add("earmark", e.getAsJsonObject().get("EarmarkNumber"));
                m.add("heigh", e.getAsJsonObject().get("tc"));
                m.add("weight", e.getAsJsonObject().get("weight"));
                m.add("isPay", e.getAsJsonObject().get("isPay"));
                marks.add(m);
            }
            return Reply.json(Envelopes.mobile(marks));
        });
        s.on("/api/Apply/GetEarmarkTypeByID", r -> {
            JsonObject bill = store.find("bills", "FORMDATAID", r.param("id"));
            if (bill == null) return Reply.json(Envelopes.mobileError("申报单不存在"));
            JsonObject data = new JsonObject();
            data.add("EARMARKTYPE", bill.get("EARMARKTYPE"));
            data.add("EARMARKTYPE2", bill.get("EARMARKTYPE2"));
            return Reply.json(Envelopes.mobile(data));
        });
        s.on("/api/Upload2", r -> survey(store, r));
        s.on("/api/whhcl/GetCheckedListByUserIDPickAnimal", r -> Reply.json(Envelopes.mobile(bills(store, r, null,
                b -> b.has("Abandoned") && StartEndpoints.text(b, "CheckerID").equals(r.param("userid"))))));
        s.on("/api/Whhcl/GetBillPickAnimal", r -> {
            JsonObject bill = store.find("bills", "BillCode", r.param("billCode"));
            return Reply.json(bill == null ? Envelopes.mobileError("单据不存在") : Envelopes.mobile(row(bill)));
        });
        s.on("/api/v1/PickAnimal", r -> pickAnimal(store, r));
        s.on("/api/QrCode/GetQrCodeData", r -> handoverCode(store, StartEndpoints.text(r.json().getAsJsonObject(), "biilId")));
        s.on("/api/Earmark/CheckWhhInputEarmark", r -> checkEarmark(store, r.param("earmarkNo"), r.param("registerid")));
        s.on("/api/Whhcl/CheckEarMark1", r -> checkEarmark(store, r.param("earmark"), r.param("registerid")));
        s.on("/api/Earmark/CheckWhhEarmarkFromAbandonedAnimal", r -> checkEarmark(store, r.param("earmark"), null));
        s.on("/api/v1/DeleteRedis", r -> Reply.json(store.find("bills", "BillCode",
                StartEndpoints.text(r.json().getAsJsonObject(), "TaskId")) == null ? Envelopes.mobileError("单据不存在") : Envelopes.mobile(null)));
        s.on("/api/whhcl/ChangeRelateApply", r -> relink(store, r.param("registrID"), r.param("newFormdataID")));
        s.on("/api/WhhclSurveyClaim/ClaimGroup", r -> claimGroup(store, r.json().getAsJsonObject()));
        s.on("/api/Whhcl/GetEarMarkListByEarMark1", r -> {
            String no = r.param("earmarkNo") == null ? "" : r.param("earmarkNo").trim();
            return farmTags(store, r.param("registerid"), p -> no.equals(StartEndpoints.text(p, "PACKAGECode")) || holds(p, no));
        });
        s.on("/api/Vehicle/GetVehicleList", r -> unitVehicles(store, r.param("ouID")));
    }

    /** The bill's insurance clause: "1" bands its earmarks by weight, anything else by body length. */
    private static String clause(JsonObject bill) {
        String clause = StartEndpoints.text(bill, "INSURANCECLAUSE");
        return clause.isEmpty() ? "0" : clause;
    }

    /** A bill not yet surveyed is linked to another policy of its farm. */
    private Reply relink(Store store, String billId, String formDataId) {
        JsonObject bill = store.find("bills", "ID", billId);
        if (bill == null) return Reply.json(Envelopes.mobileError("单据不存在"));
        if (bill.has("CheckerID")) return Reply.json(Envelopes.mobileError("该单据已查勘，不能更换保单"));
        JsonObject policy = store.find("insurances", "FormDataId", formDataId);
        if (policy == null || !StartEndpoints.text(policy, "FarmID").equals(StartEndpoints.text(bill, "FarmID"))) {
            return Reply.json(Envelopes.mobileError("保单不属于该养殖场"));
        }
        bill.addProperty("FORMDATAID", formDataId);
        bill.add("INSURANCECODE", policy.get("InsuranceCode"));
        return Reply.json(Envelopes.mobile(null));
    }

    /**
     * The claim statistics of a bill's claim earmarks (IsPay 1): heads and amount per band of the
     * bill's clause ("claimBands": by body length, or by weight under clause "1"), with totals.
     */
    private Reply claimGroup(Store store, JsonObject request) {
        JsonObject bill = store.find("bills", "ID", StartEndpoints.text(request, "HarmlessID"));
        if (bill == null) return Reply.json(Envelopes.mobileError("单据不存在"));
        String clause = clause(bill);
        List<JsonObject> bands = store.filter("claimBands", b -> clause.equals(StartEndpoints.text(b, "clause")));
        long[] heads = new long[bands.size()];
        long[] amounts = new long[bands.size()];
        JsonArray earmarks = request.has("ClaimsEarmark") && request.get("ClaimsEarmark").isJsonArray()
                ? request.getAsJsonArray("ClaimsEarmark") : new JsonArray();
        for (JsonElement e : earmarks) {
            JsonObject m = e.getAsJsonObject();
            int band = "1".equals(clause) ? weightBand(number(m, "weight")) : lengthBand(number(m, "heigh"));
            if (!"1".equals(StartEndpoints.text(m, "IsPay")) || band < 0 || band >= bands.size()) continue;
            heads[band]++;
            amounts[band] += bands.get(band).get("amount").getAsLong();
        }
        JsonArray groups = new JsonArray();
        long totalHeads = 0, totalAmount = 0;
        for (int i = 0; i < bands.size(); i++) {
            JsonObject group = new JsonObject();
            group.add("claimRange", bands.get(i).get("range"));
            group.addProperty("claimQuantity", String.valueOf(heads[i]));
            group.addProperty("claimAmount", String.valueOf(amounts[i]));
            groups.add(group);
            totalHeads += heads[i];
            totalAmount += amounts[i];
        }
        JsonObject data = new JsonObject();
        data.add("claimGroup", groups);
        data.addProperty("totalClaimQuantity", String.valueOf(totalHeads));
        data.addProperty("totalClaimAmount", String.valueOf(totalAmount));
        return Reply.json(Envelopes.mobile(data));
    }

    /** Body-length bands (cm), closed at the top: up to 55, 80, 100, 130, above. */
    private static int lengthBand(double length) {
        double[] tops = {55, 80, 100, 130};
        for (int i = 0; i < tops.length; i++) {
            if (length <= tops[i]) return i;
        }
        return tops.length;
    }

    /** Weight bands (kg) from 10, open at the top: 30, 60, 80, 100, above; under 10 is no band. */
    private static int weightBand(double weight) {
        if (weight < 10) return -1;
        double[] tops = {30, 60, 80, 100};
        for (int i = 0; i < tops.length; i++) {
            if (weight < tops[i]) return i;
        }
        return tops.length;
    }

    /** A measured value, its sign dropped (a negative one is a band's placeholder); 0 when empty. */
    private static double number(JsonObject o, String key) {
        try {
            return Math.abs(Double.parseDouble(StartEndpoints.text(o, key)));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether an issued pack ("insuredPacks": Begin, Qty) holds the earmark. */
    private static boolean holds(JsonObject pack, String earmark) {
        if (!earmark.matches("\\d{15}")) return false;
        long n = Long.parseLong(earmark), begin = pack.get("Begin").getAsLong();
        return n >= begin && n < begin + pack.get("Qty").getAsLong();
    }

    /**
     * The earmarks of the packs issued to the bill's farm that the filter picks ("insuredPacks",
     * one object a pack), less those another bill holds.
     */
    private Reply farmTags(Store store, String billId, java.util.function.Predicate<JsonObject> picks) {
        JsonObject bill = store.find("bills", "ID", billId);
        if (bill == null) return Reply.json(Envelopes.mobileError("单据不存在"));
        List<JsonObject> packs = store.filter("insuredPacks", picks);
        if (packs.isEmpty()) return Reply.json(Envelopes.mobileError("未找到对应的耳标"));
        String code = StartEndpoints.text(bill, "BillCode");
        JsonArray tags = new JsonArray();
        for (JsonObject p : packs) {
            if (!StartEndpoints.text(p, "FarmID").equals(StartEndpoints.text(bill, "FarmID"))) {
                return Reply.json(Envelopes.mobileError("耳标不属于本单据的养殖场"));
            }
            long begin = p.get("Begin").getAsLong();
            for (long i = 0; i < p.get("Qty").getAsLong(); i++) {
                String number = String.valueOf(begin + i);
                if (heldBy(store, number, code) != null) continue;
                JsonObject tag = new JsonObject();
                tag.addProperty("EarmarkNumber", number);
                for (String key : new String[]{"BOXCode", "PACKAGECode", "ApplyId", "FormDataId", "AnimalType", "AnimalName",
                        "InsuredName", "UseID", "Province", "City", "County"}) {
                    tag.add(key, p.get(key));
                }
                tag.addProperty("CurrentStatus", 1);
                tags.add(tag);
            }
        }
        return Reply.json(Envelopes.mobile(tags));
    }

    /** The unit's vehicles (filed by the unit's name, not disabled), as the vehicle list rows; the responsible area is the vehicle's towns. */
    private Reply unitVehicles(Store store, String ouId) {
        String unit = CollectEndpoints.unitName(store, ouId);
        JsonArray cars = new JsonArray();
        for (JsonObject v : store.list("vehicles")) {
            if (unit.isEmpty() || !unit.equals(StartEndpoints.text(v, "FilingAgencyName")) || "1".equals(StartEndpoints.text(v, "IsDeleted"))) continue;
            JsonObject car = CollectEndpoints.vehicleRow(v);
            car.addProperty("OuID", Integer.parseInt(ouId));
            car.addProperty("OuName", unit);
            car.addProperty("ResponsibleArea", CollectEndpoints.townIds(store, "vehicleTowns", "vehicleID", StartEndpoints.text(v, "VehicleID")));
            cars.add(car);
        }
        return Reply.json(Envelopes.mobile(cars));
    }

    /** The bills the filter keeps, of the comma-separated towns (all when none) and by farm name, one page of them as the survey screens read them (row). */
    private JsonArray bills(Store store, Request r, String townIds, java.util.function.Predicate<JsonObject> keep) {
        List<String> towns = java.util.Arrays.asList(townIds == null ? new String[0] : townIds.split(","));
        String farm = r.param("farmName") == null ? "" : r.param("farmName");
        JsonArray rows = new JsonArray();
        for (JsonObject bill : ReportEndpoints.page(store.filter("bills", b -> keep.test(b)
                && (townIds == null || townIds.isEmpty() || towns.contains(StartEndpoints.text(b, "TownID")))
                && StartEndpoints.text(b, "FarmName").contains(farm)), r.param("pageIndex"), r.param("pageSize"))) {
            rows.add(row(bill));
        }
        return rows;
    }

    /** A bill under the names the survey screens read (NAMES); a surveyed one reads BILLFLAG 11 while it waits for collection, else 12. */
    private static JsonObject row(JsonObject bill) {
        JsonObject row = bill.deepCopy();
        for (String[] name : NAMES) {
            if (bill.has(name[0]) && !row.has(name[1])) row.add(name[1], bill.get(name[0]));
        }
        if (bill.has("CheckerID")) row.addProperty("BILLFLAG", CollectEndpoints.waiting(bill) ? 11 : 12);
        return row;
    }

    /** Whether the bill lies in one of the user's towns. */
    private static boolean mine(Store store, String userId, JsonObject bill) {
        for (JsonObject agency : ReportEndpoints.agenciesOf(store, userId)) {
            for (JsonElement town : agency.has("MyRegionList") ? agency.getAsJsonArray("MyRegionList") : new JsonArray()) {
                if (StartEndpoints.text(town.getAsJsonObject(), "RegionID").equals(StartEndpoints.text(bill, "TownID"))) return true;
            }
        }
        return false;
    }

    /**
     * The hand-over code of surveyed bills or abandoned-livestock registrations (comma-separated ids),
     * each waiting for collection: "code|bill codes".
     */
    private static Reply handoverCode(Store store, String ids) {
        List<String> codes = new ArrayList<>();
        for (String id : String.valueOf(ids).split(",")) {
            JsonObject bill = store.find("bills", "ID", id.trim());
            if (bill == null || !CollectEndpoints.waiting(bill)) return Reply.json(Envelopes.mobileError("此单据不能生成交接码"));
            codes.add(StartEndpoints.text(bill, "BillCode"));
        }
        JsonObject code = new JsonObject();
        code.addProperty("billId", ids);
        code.addProperty("code", "HJ" + (store.list("handoverCodes").size() + 1001));
        store.add("handoverCodes", code);
        return Reply.json(Envelopes.mobile(new com.google.gson.JsonPrimitive(StartEndpoints.text(code, "code") + "|" + String.join(",", codes))));
    }

    /**
     * A finished survey: its pictures must be on the server; the bill leaves the waiting list and waits for collection,
     * holding the surveyed ear tags (Earmarks: EarmarkNumber, tc the body length, weight, isPay) and the dead count as
     * Qty and, by the animal kind, as pigQTY (a kind of pig) or otherQTY (any other, head for head).
     */
    private Reply survey(Store store, Request r) {
        JsonObject body = r.json().getAsJsonObject();
        JsonObject survey = body.getAsJsonObject("Survey");
        JsonObject bill = store.find("bills", "BillCode", StartEndpoints.text(survey, "billCode"));
        if (bill == null) return Reply.json(Envelopes.mobileError("单据不存在"));
        if (bill.has("CheckerID")) return Reply.json(Envelopes.mobileError("该单据已查勘"));
        for (JsonElement p : body.getAsJsonArray("Pictures")) {
            String name = StartEndpoints.text(p.getAsJsonObject(), "FileName");
            if (!uploaded(store, name)) {
                return Reply.json(Envelopes.mobileError("图片未上传：" + name));
            }
        }
        JsonArray earmarks = new JsonArray();
        for (JsonElement m : body.getAsJsonArray("Earmarks")) {
            JsonObject earmark = new JsonObject();
            earmark.add("EarmarkNumber", m.getAsJsonObject().get("Earmark"));
            earmark.add("tc", m.getAsJsonObject().get("Heigh"));
            earmark.add("weight", m.getAsJsonObject().get("Weight"));
            earmark.add("isPay", m.getAsJsonObject().get("IsPay"));
            earmarks.add(earmark);
        }
        store.add("surveys", body.deepCopy());
        bill.add("CheckerID", body.get("UserID"));
        bill.add("Qty", survey.get("deathNumber"));
        bill.add("Earmarks", earmarks);
        boolean pigs = StartEndpoints.text(survey, "animalType").contains("猪");
        bill.add(pigs ? "pigQTY" : "otherQTY", survey.get("deathNumber"));
        bill.addProperty(pigs ? "otherQTY" : "pigQTY", 0);
        return Reply.json(Envelopes.mobile(null));
    }

    /** The registration of abandoned animals: stored on its bill, whose signature must be on the server. */
    private Reply pickAnimal(Store store, Request r) {
        JsonObject info = r.json().getAsJsonObject();
        JsonObject bill = store.find("bills", "BillCode", StartEndpoints.text(info, "billCode"));
        if (bill == null) return Reply.json(Envelopes.mobileError("单据不存在"));
        if (!uploaded(store, StartEndpoints.text(info, "fangyisign"))) {
            return Reply.json(Envelopes.mobileError("签名未上传"));
        }
        for (String key : new String[]{"group1", "group2", "group3", "ExtendInfo", "fangyisign"}) {
            bill.add(key, info.get(key));
        }
        bill.add("Qty", info.get("disposeQty"));
        return Reply.json(Envelopes.mobile(null));
    }

    /** An earmark may be recorded for a bill when it has 15 digits and no other bill holds it. */
    private Reply checkEarmark(Store store, String earmark, String billId) {
        if (earmark == null || !earmark.matches("\\d{15}")) return Reply.json(Envelopes.mobileError("耳标号应为15位数字"));
        JsonObject bill = billId == null ? null : store.find("bills", "ID", billId);
        String code = bill == null ? "" : StartEndpoints.text(bill, "BillCode");
        String other = heldBy(store, earmark, code);
        if (other != null) return Reply.json(Envelopes.mobileError("耳标" + earmark + "已在单据" + other + "登记"));
        return Reply.json(Envelopes.mobile(null));
    }

    /** The code of another bill that holds the earmark (its Earmarks), or null. */
    private static String heldBy(Store store, String earmark, String billCode) {
        for (JsonObject bill : store.filter("bills", b -> !billCode.equals(StartEndpoints.text(b, "BillCode")))) {
            for (JsonElement m : CollectEndpoints.earmarks(bill)) {
                if (earmark.equals(StartEndpoints.text(m.getAsJsonObject(), "EarmarkNumber"))) return StartEndpoints.text(bill, "BillCode");
            }
        }
        return null;
    }

    /** Whether a file address is one the upload (HelpersEndpoints, "uploads") gave out. */
    private static boolean uploaded(Store store, String address) {
        int at = address.indexOf("/upload/");
        return at >= 0 && store.find("uploads", "key", address.substring(at + "/upload/".length())) != null;
    }
}
