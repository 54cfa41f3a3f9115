// Stand-in server endpoints (not the platform's) of the ear-tag part.
package com.sl.qcpdj.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sl.qcpdj.standin.StandInServer.Reply;
import com.sl.qcpdj.standin.StandInServer.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in server, ear-tag part: stock-in (sign), issue to township units, transfer between units,
 * allotment to farmers' requests, the tag lookups and the harmless-treatment tag confirmation. Its
 * data comes from earmark-seed.json next to seed.json and lives in the shared store: "earmarkOus",
 * "earmarkPacks" (the store of tags, one object a pack: PackCode, BoxCode as a QR code or a maker's
 * label yields them, Begin, Qty, AnimalType, SentTo, OuId, Assigned [tags given out]), "earmarkUses"
 * (one object an allotment of a request: UseId, RequestId, Tags; the collection part's tags of a use),
 * "earmarkRequests", "earmarkPolicies" (a request's policy), "earmarkRegisters" (disposal registers
 * with their check, receipt and disposal). The lookups also read what other
 * parts store of a tag: its loss ("earmarkLosses" LossEar) and certificate ("declarationEarmarks"
 * and the declaration's certificate).
 */
public class EarmarkEndpoints implements Endpoints {

    private static final String API = "/api/";

    @Override
    public void register(StandInServer s) {
        seed(s.store());
        s.on(API + "SignVerify", r -> Reply.json(signVerify(s, r.json().getAsJsonObject(), false)));
        s.on(API + "sign", r -> Reply.json(signVerify(s, r.json().getAsJsonObject(), true)));
        s.on(API + "GetTownOU", r -> Reply.json(townOus(s, r.param("AccountUserID"))));
        s.on(API + "Give", r -> Reply.json(give(s, r.json().getAsJsonObject())));
        s.on(API + "EarMarkMove/IsValidBox", r -> Reply.json(moveCheck(s, "2", r.json().getAsJsonObject(), false)));
        s.on(API + "EarMarkMove/IsValidPack", r -> Reply.json(moveCheck(s, "3", r.json().getAsJsonObject(), false)));
        s.on(API + "EarMarkMove/SubmitByBoxV20180401", r -> Reply.json(moveCheck(s, "2", r.json().getAsJsonObject(), true)));
        s.on(API + "EarMarkMove/SubmitByPackV20180401", r -> Reply.json(moveCheck(s, "3", r.json().getAsJsonObject(), true)));
        s.on(API + "AssignRequest/GetList", r -> Reply.json(requests(s, r)));
        s.on(API + "AssignRequest/GetAssignPackList", r -> Reply.json(requestPacks(s, r.param("OperId"), r.param("RequestId"), r.param("PackCode"), r.param("BoxCode"))));
        s.on(API + "AssignRequest/SaveAssignEarmark", r -> Reply.json(saveRequestTags(s, r.json().getAsJsonObject())));
        s.on(API + "AssignRequest/GetUsePackageList", r -> Reply.json(requestUses(s, r)));
        s.on(API + "Whhcl/GetRegisterAndEarmark", r -> Reply.json(register(s, r.param("earmarkNumber"))));
        s.on(API + "Whhcl/ConfirmEarmark", r -> Reply.json(confirmRegister(s, r.json().getAsJsonObject())));
        s.on("/Common/QueryEarmarkDetails", r -> Reply.json(query(s, r.param("earmark"))));
    }

    // ---- data ----

    /** Loads the collections of earmark-seed.json that the store lacks (a test may have put its own data there first). */
    static void seed(Store store) {
        store.addMissing(JsonParser.parseString(Store.seedText("stubs/com/sl/qcpdj/standin/earmark-seed.json")).getAsJsonObject());
    }

    static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static long number(JsonObject o, String field) {
        String t = text(o, field);
        return t.isEmpty() ? 0 : (long) Double.parseDouble(t);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    static JsonObject ok(String message, JsonElement data) {
        JsonObject env = Envelopes.mobile(data);
        env.addProperty("message", message);
        return env;
    }

    /** The unit (earmarkOus) of an account (users.SSOUserID -> first agency -> its Ou id), or null. */
    static JsonObject ouOfUser(StandInServer s, String userId) {
        JsonObject user = s.store().find("users", "SSOUserID", userId);
        if (user == null || !user.has("AgencyIDs") || user.getAsJsonArray("AgencyIDs").size() == 0) return null;
        JsonObject agency = s.store().find("agencies", "AgencyID", user.getAsJsonArray("AgencyIDs").get(0).getAsString());
        return agency == null || !agency.has("Ou") ? null : s.store().find("earmarkOus", "ID", text(agency.getAsJsonObject("Ou"), "ID"));
    }

    static JsonObject pack(StandInServer s, String code) {
        return s.store().find("earmarkPacks", "PackCode", code);
    }

    /** The packs a code names: a box code ("2") gives its packs, a pack code ("3") the pack. */
    static List<JsonObject> packsOf(StandInServer s, String type, String code) {
        if ("2".equals(type)) return s.store().filter("earmarkPacks", p -> text(p, "BoxCode").equals(code));
        JsonObject p = pack(s, code);
        List<JsonObject> list = new ArrayList<>();
        if (p != null) list.add(p);
        return list;
    }

    static List<Long> remaining(JsonObject pack) {
        List<Long> tags = new ArrayList<>();
        JsonArray assigned = pack.has("Assigned") ? pack.getAsJsonArray("Assigned") : new JsonArray();
        for (long t = number(pack, "Begin"); t < number(pack, "Begin") + number(pack, "Qty"); t++) {
            boolean used = false;
            for (JsonElement a : assigned) used |= a.getAsLong() == t;
            if (!used) tags.add(t);
        }
        return tags;
    }

    static JsonObject packOfTag(StandInServer s, long tag) {
        for (JsonObject p : s.store().list("earmarkPacks")) {
            if (tag >= number(p, "Begin") && tag < number(p, "Begin") + number(p, "Qty")) return p;
        }
        return null;
    }

    static String[] codes(String joined) {
        List<String> list = new ArrayList<>();
        for (String c : joined.split(",")) if (!c.trim().isEmpty()) list.add(c.trim());
        return list.toArray(new String[0]);
    }

    // ---- stock-in, issue, transfer ----

    /**
     * SignVerify / sign {Code, AccountUserID, SignType (2 box, 3 pack), SignContent}: each code must
     * name packs sent to the user's unit and not yet taken in. Verify answers the failing codes
     * (data [{SignContent, VerifyInfo}]); sign takes them into the unit's stock when all pass.
     */
    static JsonObject signVerify(StandInServer s, JsonObject body, boolean take) {
        JsonObject ou = ouOfUser(s, text(body, "AccountUserID"));
        if (ou == null) return Envelopes.mobileError("用户没有所属单位");
        JsonArray failures = new JsonArray();
        Map<String, List<JsonObject>> found = new LinkedHashMap<>();
        for (String code : codes(text(body, "SignContent"))) {
            List<JsonObject> packs = packsOf(s, text(body, "SignType"), code);
            String info = null;
            if (packs.isEmpty()) info = "2".equals(text(body, "SignType")) ? "箱号不存在" : "盒号不存在";
            for (JsonObject p : packs) {
                if (info != null) break;
                if (number(p, "OuId") != 0) info = "已入库";
                else if (number(p, "SentTo") != number(ou, "ID")) info = "不是发往本单位的耳标";
            }
            if (info != null) {
                JsonObject f = new JsonObject();
                f.addProperty("SignContent", code);
                f.addProperty("VerifyInfo", info);
                failures.add(f);
            }
            found.put(code, packs);
        }
        if (found.isEmpty()) return Envelopes.mobileError("没有要入库的耳标");
        if (failures.size() > 0) {
            JsonObject env = Envelopes.mobileError("核验未通过");
            env.add("data", failures);
            return env;
        }
        if (!take) return ok("核验通过", new JsonArray());
        int count = 0;
        for (List<JsonObject> packs : found.values()) {
            for (JsonObject p : packs) {
                p.addProperty("OuId", number(ou, "ID"));
                p.addProperty("ReceiveDate", now());
                p.addProperty("Receiver", text(body, "AccountUserID"));
                count += number(p, "Qty");
            }
        }
        return ok("入库成功，共" + count + "枚耳标", JsonNull.INSTANCE);
    }

    /** GetTownOU: the other township units of the user's county, data [{ID, OUNAME}]. */
    static JsonObject townOus(StandInServer s, String userId) {
        JsonObject own = ouOfUser(s, userId);
        if (own == null) return Envelopes.mobileError("用户没有所属单位");
        JsonArray data = new JsonArray();
        for (JsonObject ou : s.store().list("earmarkOus")) {
            if (text(ou, "CountyId").equals(text(own, "CountyId")) && number(ou, "OuType") == 2 && number(ou, "ID") != number(own, "ID")) {
                JsonObject o = new JsonObject();
                o.addProperty("ID", number(ou, "ID"));
                o.addProperty("OUNAME", text(ou, "OUNAME"));
                data.add(o);
            }
        }
        return Envelopes.mobile(data);
    }

    /** Give {AccountUserID, GiveType, GiveContent, GiveOUID}: moves packs of the user's stock to the unit. */
    static JsonObject give(StandInServer s, JsonObject body) {
        JsonObject ou = ouOfUser(s, text(body, "AccountUserID"));
        if (ou == null) return Envelopes.mobileError("用户没有所属单位");
        JsonObject target = s.store().find("earmarkOus", "ID", text(body, "GiveOUID"));
        if (target == null) return Envelopes.mobileError("请选择发放单位");
        List<JsonObject> moving = new ArrayList<>();
        for (String code : codes(text(body, "GiveContent"))) {
            List<JsonObject> packs = packsOf(s, text(body, "GiveType"), code);
            if (packs.isEmpty()) return Envelopes.mobileError(code + " 不存在");
            for (JsonObject p : packs) {
                if (number(p, "OuId") != number(ou, "ID")) return Envelopes.mobileError(code + " 不在本单位库存中");
                if (!remaining(p).isEmpty() && remaining(p).size() < number(p, "Qty")) return Envelopes.mobileError(code + " 已分配，不能发放");
            }
            moving.addAll(packs);
        }
        if (moving.isEmpty()) return Envelopes.mobileError("没有要发放的耳标");
        for (JsonObject p : moving) {
            p.addProperty("OuId", number(target, "ID"));
            p.addProperty("GiveDate", now());
        }
        return ok("发放成功，已发放至" + text(target, "OUNAME"), JsonNull.INSTANCE);
    }

    /**
     * IsValidBox/IsValidPack {Box|Pack, OUID}: the box or pack is whole in the unit's stock.
     * SubmitByBox/SubmitByPack {Box|Pack, OUID (target), AccountID}: moves it from the user's unit.
     */
    static JsonObject moveCheck(StandInServer s, String type, JsonObject body, boolean submit) {
        String code = text(body, "2".equals(type) ? "Box" : "Pack");
        List<JsonObject> packs = packsOf(s, type, code);
        String what = "2".equals(type) ? "箱" : "盒";
        if (packs.isEmpty()) return Envelopes.mobileError("该" + what + "不存在");
        long from = submit ? number(ouOfUser(s, text(body, "AccountID")), "ID") : number(body, "OUID");
        for (JsonObject p : packs) {
            if (number(p, "OuId") != from) return Envelopes.mobileError("该" + what + "不在本单位库存中");
            if (remaining(p).size() < number(p, "Qty")) return Envelopes.mobileError("该" + what + "已有耳标分配，不能调剂");
        }
        if (!submit) {
            // the screen shows the text before "，" and takes the unit after "给" as the origin
            JsonObject holder = s.store().find("earmarkOus", "ID", String.valueOf(from));
            return ok("该" + what + "耳标已发放给" + text(holder, "OUNAME") + "，共" + packs.size() + "盒，可以调剂", JsonNull.INSTANCE);
        }
        JsonObject target = s.store().find("earmarkOus", "ID", text(body, "OUID"));
        if (target == null) return Envelopes.mobileError("请选择调入单位");
        if (number(target, "ID") == from) return Envelopes.mobileError("不能调剂给本单位");
        for (JsonObject p : packs) p.addProperty("OuId", number(target, "ID"));
        return ok("调剂成功", JsonNull.INSTANCE);
    }

    // ---- allotment ----

    static JsonObject addUse(StandInServer s, String ownerField, String owner, JsonObject p, List<Long> tags, String operator) {
        JsonObject use = new JsonObject();
        use.addProperty("UseId", "U" + (s.store().list("earmarkUses").size() + 1001));
        use.addProperty(ownerField, owner);
        use.addProperty("PackCode", text(p, "PackCode"));
        use.addProperty("BoxCode", text(p, "BoxCode"));
        use.addProperty("Qty", tags.size());
        use.addProperty("Begin", tags.get(0));
        use.addProperty("End", tags.get(tags.size() - 1));
        JsonArray list = new JsonArray();
        for (Long t : tags) list.add(t);
        use.add("Tags", list);
        use.addProperty("Time", now());
        use.addProperty("Operator", operator);
        JsonArray assigned = p.has("Assigned") ? p.getAsJsonArray("Assigned") : new JsonArray();
        for (Long t : tags) assigned.add(t);
        p.add("Assigned", assigned);
        s.store().list("earmarkUses").add(use);
        return use;
    }

    static List<JsonObject> usesOf(StandInServer s, String field, String owner) {
        return s.store().filter("earmarkUses", u -> text(u, field).equals(owner));
    }

    static JsonObject page(List<JsonObject> rows, Request r, String sizeName, String indexName) {
        int size = r.param(sizeName) == null ? rows.size() : Integer.parseInt(r.param(sizeName));
        int index = r.param(indexName) == null ? 1 : Integer.parseInt(r.param(indexName));
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("rows", Store.array(Store.page(rows, index, size)));
        return data;
    }

    static String nz(String v) {
        return v == null ? "" : v;
    }

    // ---- request-based allotment ----

    static JsonObject zh(JsonElement data) {
        return Envelopes.mobile(data);
    }

    static JsonObject zhError(String message) {
        return Envelopes.mobileError(message);
    }

    static JsonObject zhPage(List<JsonObject> rows, Request r) {
        return zh(page(rows, r, "PageSize", "PageIndex"));
    }

    /**
     * AssignRequest/GetList {CountyId, FarmName, FarmTelephone, FarmNoId, townIds (the unit's towns,
     * comma-joined; absent for a county unit), Status (-1 any)}: farmers' tag requests.
     */
    static JsonObject requests(StandInServer s, Request r) {
        List<String> towns = r.param("townIds") == null ? null : Arrays.asList(r.param("townIds").split(","));
        String status = nz(r.param("Status"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : s.store().list("earmarkRequests")) {
            if (!text(q, "CountyId").equals(r.param("CountyId")) || (towns != null && !towns.contains(text(q, "TownId")))) continue;
            if (!text(q, "FarmName").contains(nz(r.param("FarmName"))) || !text(q, "FarmTelephone").contains(nz(r.param("FarmTelephone")))
                    || !text(q, "FarmNoId").contains(nz(r.param("FarmNoId")))) continue;
            JsonObject row = q.deepCopy();
            int assigned = 0;
            for (JsonObject u : usesOf(s, "RequestId", text(q, "RequestId"))) assigned += number(u, "Qty");
            int state = assigned >= number(q, "RequestAmount") ? 2 : assigned > 0 ? 1 : 0;
            if (!status.isEmpty() && !status.equals("-1") && !status.equals(String.valueOf(state))) continue;
            row.addProperty("AssignAmount", assigned);
            row.addProperty("AssignStatus", state);
            row.addProperty("AssignStatusName", new String[]{"未分配", "部分分配", "已分配"}[state]);
            rows.add(row);
        }
        return zhPage(rows, r);
    }

    /** AssignRequest/GetAssignPackList {OperId, RequestId, PackCode | BoxCode}: the packs of the request's kind with tags left. */
    static JsonObject requestPacks(StandInServer s, String operId, String requestId, String packCode, String boxCode) {
        JsonObject ou = ouOfUser(s, operId);
        JsonObject request = s.store().find("earmarkRequests", "RequestId", nz(requestId));
        if (request == null) return zhError("申请不存在");
        List<JsonObject> packs = nz(packCode).isEmpty() ? packsOf(s, "2", nz(boxCode)) : packsOf(s, "3", packCode);
        JsonArray data = new JsonArray();
        for (JsonObject p : packs) {
            List<Long> left = remaining(p);
            if (ou == null || number(p, "OuId") != number(ou, "ID") || left.isEmpty() || number(p, "AnimalType") != number(request, "AnimalType")) continue;
            JsonObject row = new JsonObject();
            row.addProperty("PackCode", text(p, "PackCode"));
            row.addProperty("BoxCode", text(p, "BoxCode"));
            StringBuilder tags = new StringBuilder();
            for (Long t : left) tags.append(tags.length() == 0 ? "" : ",").append(t);
            row.addProperty("Earmark", tags.toString());
            row.addProperty("Quantity", left.size());
            data.add(row);
        }
        return data.size() == 0 ? zhError("本单位库存中没有可分配的耳标") : zh(data);
    }

    /** AssignRequest/SaveAssignEarmark {OperId, RequestId, TotalQuantity, PackList [{PackCode, EarmarksCheck}]}. */
    static JsonObject saveRequestTags(StandInServer s, JsonObject body) {
        JsonObject request = s.store().find("earmarkRequests", "RequestId", text(body, "RequestId"));
        if (request == null) return zhError("申请不存在");
        JsonArray packList = body.has("PackList") && body.get("PackList").isJsonArray() ? body.getAsJsonArray("PackList") : new JsonArray();
        if (packList.size() == 0) return zhError("请添加要分配的耳标");
        int count = 0;
        for (JsonElement e : packList) {
            JsonObject item = e.getAsJsonObject();
            JsonObject p = pack(s, text(item, "PackCode"));
            if (p == null) return zhError("盒号" + text(item, "PackCode") + "不存在");
            List<Long> left = remaining(p);
            List<Long> tags = new ArrayList<>();
            for (JsonElement t : item.getAsJsonArray("EarmarksCheck")) {
                if (!left.contains(t.getAsLong())) return zhError("耳标" + t.getAsLong() + "不可分配");
                tags.add(t.getAsLong());
            }
            if (tags.isEmpty()) continue;
            addUse(s, "RequestId", text(request, "RequestId"), p, tags, text(body, "OperId"));
            count += tags.size();
        }
        JsonObject env = zh(JsonNull.INSTANCE);
        env.addProperty("message", "分配成功，共" + count + "枚");
        return env;
    }

    /** AssignRequest/GetUsePackageList {RequestId}: a request's allotments. */
    static JsonObject requestUses(StandInServer s, Request r) {
        if (s.store().find("earmarkRequests", "RequestId", nz(r.param("RequestId"))) == null) return zhError("申请不存在");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : usesOf(s, "RequestId", r.param("RequestId"))) {
            JsonObject row = new JsonObject();
            row.addProperty("UseId", text(u, "UseId"));
            row.addProperty("PackCode", text(u, "PackCode"));
            row.addProperty("BoxCode", text(u, "BoxCode"));
            row.addProperty("BeginEarmark", number(u, "Begin"));
            row.addProperty("EndEarmark", number(u, "End"));
            row.addProperty("EarmarkQty", number(u, "Qty"));
            row.addProperty("CreateTime", text(u, "Time"));
            rows.add(row);
        }
        return zhPage(rows, r);
    }

    // ---- query and harmless-treatment confirmation ----

    /** Whhcl/GetRegisterAndEarmark {earmarkNumber}: the disposal register holding the tag. */
    static JsonObject register(StandInServer s, String tag) {
        for (JsonObject reg : s.store().list("earmarkRegisters")) {
            for (JsonElement t : reg.getAsJsonArray("Earmarks")) {
                if (!t.getAsString().equals(tag)) continue;
                JsonObject register = new JsonObject();
                for (String f : new String[]{"ID", "BILLCODE", "FARMNAME", "DISPOSEQTY", "ANIMALTYPE", "LINKTELEPHONE", "IsConfirmEarkark"}) {
                    register.add(f, reg.get(f));
                }
                JsonArray list = new JsonArray();
                for (JsonElement e : reg.getAsJsonArray("Earmarks")) {
                    JsonObject o = new JsonObject();
                    o.addProperty("EARMARKNUMBER", e.getAsString());
                    list.add(o);
                }
                JsonObject data = new JsonObject();
                data.add("register", register);
                data.add("earmarkList", list);
                return Envelopes.mobile(data);
            }
        }
        return Envelopes.mobile(null);
    }

    /** Whhcl/ConfirmEarmark {registerID}: marks the register's tags confirmed. */
    static JsonObject confirmRegister(StandInServer s, JsonObject body) {
        JsonObject reg = s.store().find("earmarkRegisters", "ID", text(body, "registerID"));
        if (reg == null) return Envelopes.mobileError("无害化登记不存在");
        if (number(reg, "IsConfirmEarkark") == 1) return Envelopes.mobileError("该登记的耳标已确认");
        reg.addProperty("IsConfirmEarkark", 1);
        reg.addProperty("ConfirmTime", now());
        return ok("确认成功", JsonNull.INSTANCE);
    }

    /** Whether a comma-joined list of tags holds the tag. */
    static boolean listed(String joined, String tag) {
        return Arrays.asList(codes(joined)).contains(tag);
    }

    /** The allotment (earmarkUses) that gave the tag out, or null. */
    static JsonObject useOfTag(Store store, String tag) {
        for (JsonObject u : store.list("earmarkUses")) {
            for (JsonElement t : u.getAsJsonArray("Tags")) if (t.getAsString().equals(tag)) return u;
        }
        return null;
    }

    /** The loss record (the collection part's "earmarkLosses") that reported the tag lost, or null. */
    static JsonObject lossOfTag(Store store, String tag) {
        List<JsonObject> losses = store.filter("earmarkLosses", l -> listed(text(l, "LossEar"), tag));
        return losses.isEmpty() ? null : losses.get(0);
    }

    /**
     * The certificate that took the tag out: its declaration earmark (the declarations part's
     * "declarationEarmarks") → farmer → declaration → the certificate issued for it; null when none.
     */
    static JsonObject certificate(StandInServer s, String tag) {
        JsonObject mark = s.store().find("declarationEarmarks", "Earmark", tag);
        JsonObject farmer = mark == null ? null : s.store().find("declarationFarmers", "DeclarationAndFarmerGuid", text(mark, "DeclarationAndFarmerGuid"));
        JsonObject d = farmer == null ? null : s.store().find("declarations", "DeclarationGuid", text(farmer, "DeclarationGuid"));
        JsonObject cert = d == null || number(d, "QCAnimalID") == 0 ? null : s.store().find("certificates", "QCAnimalID", number(d, "QCAnimalID"));
        if (cert == null || number(cert, "IsDeleted") == 1) return null;
        JsonObject agency = s.store().find("agencies", "AgencyID", text(cert, "AgencyID"));
        JsonObject out = new JsonObject();
        out.addProperty("OwnerName", text(d, "OwnerName"));
        out.addProperty("DeclarationTime", text(d, "TimeCreated"));
        out.addProperty("DeclarationAmount", number(d, "Amount"));
        out.addProperty("CertificateAmount", number(cert, "Amount") > 0 ? number(cert, "Amount") : number(d, "Amount"));
        out.addProperty("CertificateTypeStr", "animalA".equals(text(cert, "Kind")) ? "动物检疫合格证明（动物A）" : "动物检疫合格证明（动物B）");
        out.addProperty("AnimalTypeName", text(d, "AnimalTypeName"));
        out.addProperty("CertificatesFactoryNo", number(cert, "CertificatesFactoryNo"));
        out.addProperty("AgencyName", text(agency, "AgencyName"));
        out.addProperty("VeterinaryName", text(cert, "VeterinaryName"));
        out.addProperty("DateOfIssue", text(cert, "TimeCreated"));
        out.addProperty("ObjName", text(farmer, "ObjName"));
        out.addProperty("StartFullAddress", text(d, "BeginPlaceFull"));
        out.addProperty("EndFullAddress", text(d, "EndPlaceFull"));
        return out;
    }

    /** The loss report of the tag: who reported it (the user and unit of AccountUserID), why. */
    static JsonElement loss(StandInServer s, String tag) {
        JsonObject record = lossOfTag(s.store(), tag);
        if (record == null) return JsonNull.INSTANCE;
        JsonObject user = s.store().find("users", "SSOUserID", text(record, "AccountUserID"));
        JsonObject out = new JsonObject();
        out.addProperty("OpUserName", text(user, "UserName"));
        out.addProperty("OpOuName", text(ouOfUser(s, text(record, "AccountUserID")), "OUNAME"));
        out.addProperty("LossDate", text(record, "LossDate"));
        out.addProperty("LossReason", text(record, "LossReason"));
        out.addProperty("Remarks", text(record, "Remarks"));
        return out;
    }

    /** Common/QueryEarmarkDetails {earmark}: issue and use of a tag, its certificate, loss and disposal register. */
    static JsonObject query(StandInServer s, String tagText) {
        JsonObject env = new JsonObject();
        long tag;
        try {
            tag = Long.parseLong(nz(tagText).trim());
        } catch (NumberFormatException e) {
            tag = -1;
        }
        JsonObject p = tag < 0 ? null : packOfTag(s, tag);
        if (p == null) {
            env.addProperty("IsError", true);
            env.addProperty("Message", "未查询到耳标" + tagText + "的信息");
            return env;
        }
        JsonObject general = new JsonObject();
        general.addProperty("BoxCode", text(p, "BoxCode"));
        general.addProperty("PackageNumber", text(p, "PackCode"));
        general.addProperty("ProducerName", text(p, "Producer"));
        general.addProperty("ProduceDate", text(p, "ProduceDate"));
        general.addProperty("AnimalName", text(p, "AnimalName"));
        JsonObject ou = s.store().find("earmarkOus", "ID", number(p, "OuId"));
        general.addProperty("RecieverAgency", ou == null ? "" : text(ou, "OUNAME"));
        general.addProperty("RecieverDate", text(p, "ReceiveDate"));
        JsonObject u = useOfTag(s.store(), String.valueOf(tag));
        if (u != null) {
            general.addProperty("AssignedDate", text(u, "Time"));
            general.addProperty("AssignedAgency", ou == null ? "" : text(ou, "OUNAME"));
            general.addProperty("ApplyId", text(u, "RequestId"));
            JsonObject request = s.store().find("earmarkRequests", "RequestId", text(u, "RequestId"));
            general.addProperty("FarmName", text(request, "FarmName"));
            JsonObject policy = request == null ? null : s.store().find("earmarkPolicies", "ID", text(request, "PolicyId"));
            if (policy != null) {
                general.addProperty("IsHasInsuredAttribute", "是");
                general.addProperty("InsuredCode", text(policy, "INSURANCECODE"));
                general.addProperty("InsuredName", text(policy, "INSUREDNAME"));
            }
        }
        JsonObject data = new JsonObject();
        data.add("GeneralInformation", general);
        JsonObject cert = certificate(s, String.valueOf(tag));
        data.add("Certificate", cert == null ? JsonNull.INSTANCE : cert);
        data.add("Loss", loss(s, String.valueOf(tag)));
        data.addProperty("ReUseFlag", false);
        JsonObject harmless = null;
        for (JsonObject reg : s.store().list("earmarkRegisters")) {
            for (JsonElement t : reg.getAsJsonArray("Earmarks")) {
                if (t.getAsString().equals(String.valueOf(tag))) {
                    harmless = new JsonObject();
                    harmless.addProperty("DeclarationFarm", text(reg, "FARMNAME"));
                    for (String f : new String[]{"DeclarationTime", "CheckName", "CheckDate", "HarmlessReceiveOperatorOuName",
                            "HarmlessReceiveDate", "HarmlessDisposeDate", "HarmlessDisposeOperatorName"}) {
                        harmless.addProperty(f, text(reg, f));
                    }
                }
            }
        }
        data.add("HarmlessTreatmentRegister", harmless == null ? JsonNull.INSTANCE : harmless);
        env.addProperty("IsError", false);
        env.addProperty("Message", "");
        env.add("Data", data);
        return env;
    }
}
