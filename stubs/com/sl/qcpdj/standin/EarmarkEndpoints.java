// Stand-in server endpoints (not the platform's) of the ear-tag part.
package com.sl.qcpdj.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sl.qcpdj.standin.StandInServer.Reply;
import com.sl.qcpdj.standin.StandInServer.Request;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The ear-tag part: stock-in (sign), issue to township units, transfer between units, allotment
 * to insurance policies, farms and farmers' requests, the tag query and the harmless-treatment tag
 * confirmation. Its data (units, packs and boxes of tags, policies, farms, requests, disposal
 * registers) comes from earmark-seed.json next to seed.json and lives in the shared store:
 * "earmarkOus", "earmarkPacks" (one object a pack: PackCode, BoxCode, Begin, Qty, AnimalType,
 * SentTo, OuId, Assigned [tags given out]), "earmarkUses" (one object an allotment),
 * "earmarkPolicies", "earmarkRequests", "earmarkRegisters". Farms are the report part's "whhFarms" (it answers
 * Farm/getlist2), their towns its "whhRegions".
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
        s.on(API + "Assign/GetStock", r -> Reply.json(stock(s, r.param("type"), r.param("ouid"), r.param("no"))));
        s.on(API + "Assign/FarmAssignEarmark", r -> Reply.json(assignTags(s, r.json().getAsJsonObject(), "FarmID")));
        s.on(API + "Assign/Post", r -> Reply.json(assignTags(s, r.json().getAsJsonObject(), "InsID")));
        s.on(API + "Assign/FarmAssignPack", r -> Reply.json(assignPacks(s, r.json().getAsJsonObject(), "FarmID")));
        s.on(API + "Assign/PackPost", r -> Reply.json(assignPacks(s, r.json().getAsJsonObject(), "InsID")));
        s.on(API + "Assign/FarmAssignList", r -> Reply.json(farmAssignList(s, r)));
        s.on(API + "Assign/FarmUseList", r -> Reply.json(farmUseList(s, r)));
        s.on(API + "Assign/GetUseList", r -> Reply.json(useRecords(s, r.param("policyid"), r)));
        s.on(API + "Assign/GetUseRecord", r -> Reply.json(useRecords(s, r.param("form"), r)));
        s.on(API + "Assign/GetReuseUseList", r -> Reply.json(reuseRecords(s, r.param("policyid"))));
        s.on(API + "Apply/GetList", r -> Reply.json(policies(s, r)));
        s.on(API + "Farm/UpdateFarmLngLatAddress", r -> Reply.json(updateFarmLocation(s, r.json().getAsJsonObject())));
        s.on(API + "AssignRequest/GetList", r -> Reply.json(requests(s, r)));
        s.on(API + "AssignRequest/GetAssignPackList", r -> Reply.json(requestPacks(s, r.param("OperId"), r.param("PackCode"), r.param("BoxCode"))));
        s.on(API + "AssignRequest/SaveAssignEarmark", r -> Reply.json(saveRequestTags(s, r.json().getAsJsonObject())));
        s.on(API + "AssignRequest/GetUsePackageList", r -> Reply.json(requestUses(s, r)));
        s.on(API + "AssignRequest/GetEarForPack", r -> Reply.json(packTags(s, r.param("OperId"), r.param("Pack"))));
        s.on(API + "AssignRequest/GetEarForBox", r -> Reply.json(boxPacks(s, r.param("OperId"), r.param("Box"))));
        s.on(API + "AssignRequest/PostEarForPack", r -> Reply.json(postRequestTags(s, r.json().getAsJsonObject())));
        s.on(API + "AssignRequest/PostEarForBox", r -> Reply.json(postRequestPacks(s, r.json().getAsJsonObject())));
        s.on(API + "Whhcl/GetRegisterAndEarmark", r -> Reply.json(register(s, r.param("earmarkNumber"))));
        s.on(API + "Whhcl/ConfirmEarmark", r -> Reply.json(confirmRegister(s, r.json().getAsJsonObject())));
        s.on("/Common/QueryEarmarkDetails", r -> Reply.json(query(s, r.param("earmark"))));
    }

    // ---- data ----

    /** Loads earmark-seed.json into the store once (a test may have put its own data there first). */
    static void seed(Store store) {
        if (!store.list("earmarkPacks").isEmpty()) return;
        String path = "stubs/com/sl/qcpdj/standin/earmark-seed.json";
        File file = new File(path);
        for (File dir = new File("").getAbsoluteFile(); !file.isFile() && dir != null; dir = dir.getParentFile()) {
            file = new File(dir, path);
        }
        try {
            JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                for (JsonElement item : e.getValue().getAsJsonArray()) store.list(e.getKey()).add(item.getAsJsonObject());
            }
        } catch (Exception e) {
            throw new IllegalStateException("ear-tag seed not readable: " + file, e);
        }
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

    static JsonObject stockRow(JsonObject p) {
        JsonObject row = new JsonObject();
        List<Long> left = remaining(p);
        row.addProperty("STOCKID", number(p, "StockId"));
        row.addProperty("PACKAGECODE", text(p, "PackCode"));
        row.addProperty("BOXCODE", text(p, "BoxCode"));
        row.addProperty("EARMARKQTY", number(p, "Qty"));
        row.addProperty("REMAINEARMARKQTY", left.size());
        row.addProperty("BEGINEARMARK", number(p, "Begin"));
        row.addProperty("ENDEARMARK", number(p, "Begin") + number(p, "Qty") - 1);
        row.addProperty("RECIEVEDATE", text(p, "ReceiveDate"));
        row.addProperty("OUID", number(p, "OuId"));
        row.addProperty("CURRENTSTATUS", 1);
        row.addProperty("ANIMALTYPE", number(p, "AnimalType"));
        StringBuilder tags = new StringBuilder();
        for (Long t : left) tags.append(tags.length() == 0 ? "" : ",").append(t);
        row.addProperty("EARMARK", tags.toString());
        return row;
    }

    /** GetStock {type 1 pack / 2 box, ouid, no}: the unit's packs of that code with tags left. */
    static JsonObject stock(StandInServer s, String type, String ouId, String code) {
        JsonArray data = new JsonArray();
        for (JsonObject p : packsOf(s, "2".equals(type) ? "2" : "3", code)) {
            if (text(p, "OuId").replaceAll("\\.0$", "").equals(ouId) && !remaining(p).isEmpty()) data.add(stockRow(p));
        }
        return data.size() == 0 ? Envelopes.mobileError("本单位库存中没有该" + ("2".equals(type) ? "箱" : "盒") + "可分配的耳标") : Envelopes.mobile(data);
    }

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

    /** Assign/Post (InsID) and FarmAssignEarmark (FarmID): the listed tags of one pack. */
    static JsonObject assignTags(StandInServer s, JsonObject body, String ownerField) {
        String owner = text(body, ownerField);
        if (owner.isEmpty()) return Envelopes.mobileError("缺少分配对象");
        JsonObject p = pack(s, text(body, "Package"));
        if (p == null) return Envelopes.mobileError("盒号不存在");
        List<Long> left = remaining(p);
        List<Long> tags = new ArrayList<>();
        for (String t : codes(text(body, "Earmarks"))) {
            long tag = Long.parseLong(t);
            if (!left.contains(tag)) return Envelopes.mobileError("耳标" + t + "不可分配");
            tags.add(tag);
        }
        if (tags.isEmpty()) return Envelopes.mobileError("请选择要分配的耳标");
        addUse(s, ownerField, owner, p, tags, text(body, "AccountID"));
        return ok("分配成功，共" + tags.size() + "枚", JsonNull.INSTANCE);
    }

    /** Assign/PackPost (InsID) and FarmAssignPack (FarmID): whole packs, by their stock ids. */
    static JsonObject assignPacks(StandInServer s, JsonObject body, String ownerField) {
        String owner = text(body, ownerField);
        if (owner.isEmpty()) return Envelopes.mobileError("缺少分配对象");
        List<JsonObject> packs = new ArrayList<>();
        for (String id : codes(text(body, "StockID"))) {
            JsonObject p = s.store().find("earmarkPacks", "StockId", id);
            if (p == null || remaining(p).isEmpty()) return Envelopes.mobileError("盒" + id + "不可分配");
            packs.add(p);
        }
        if (packs.isEmpty()) return Envelopes.mobileError("请选择要分配的盒");
        int count = 0;
        for (JsonObject p : packs) {
            List<Long> left = remaining(p);
            count += left.size();
            addUse(s, ownerField, owner, p, left, text(body, "AccountID"));
        }
        return ok("分配成功，共" + count + "枚", JsonNull.INSTANCE);
    }

    static List<JsonObject> usesOf(StandInServer s, String field, String owner) {
        return s.store().filter("earmarkUses", u -> text(u, field).equals(owner));
    }

    static JsonObject page(List<JsonObject> rows, Request r, String sizeName, String indexName) {
        int size = r.param(sizeName) == null ? rows.size() : Integer.parseInt(r.param(sizeName));
        int index = r.param(indexName) == null ? 1 : Integer.parseInt(r.param(indexName));
        JsonArray out = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(rows.size(), index * size); i++) out.add(rows.get(i));
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("rows", out);
        return data;
    }

    /** FarmAssignList {accountId, farmer, pageSize, pageNumber}: farms with tags allotted. */
    static JsonObject farmAssignList(StandInServer s, Request r) {
        String farmer = r.param("farmer") == null ? "" : r.param("farmer");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject farm : s.store().list("whhFarms")) {
            List<JsonObject> uses = usesOf(s, "FarmID", text(farm, "ID"));
            if (uses.isEmpty() || !text(farm, "FarmName").contains(farmer)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("RN", rows.size() + 1);
            row.addProperty("FARMID", text(farm, "ID"));
            row.addProperty("FARMNAME", text(farm, "FarmName"));
            row.addProperty("LINKMAN", text(farm, "LinkMan"));
            row.addProperty("TELEPHONE", text(farm, "Telephone"));
            row.addProperty("LIVESTOCKAMOUNT", number(farm, "LiveStockAmount"));
            row.addProperty("GROWNAMOUNT", number(farm, "GrownAmount"));
            row.addProperty("VILLAGE", text(farm, "Village"));
            row.addProperty("TOWNNAME", townName(s, farm));
            int qty = 0;
            for (JsonObject u : uses) qty += number(u, "Qty");
            row.addProperty("EARMARKQTY", qty);
            row.addProperty("ASSIGNQUANTITY", qty);
            row.addProperty("LASTTIME", text(uses.get(uses.size() - 1), "Time"));
            rows.add(row);
        }
        return Envelopes.mobile(page(rows, r, "pageSize", "pageNumber"));
    }

    /** FarmUseList {farmId}: one farm's allotments. */
    static JsonObject farmUseList(StandInServer s, Request r) {
        JsonObject farm = s.store().find("whhFarms", "ID", r.param("farmId"));
        List<JsonObject> rows = new ArrayList<>();
        int qty = 0;
        for (JsonObject u : usesOf(s, "FarmID", r.param("farmId"))) {
            JsonObject row = new JsonObject();
            row.addProperty("USEID", text(u, "UseId"));
            row.addProperty("PACKCODE", text(u, "PackCode"));
            row.addProperty("BOXCODE", text(u, "BoxCode"));
            row.addProperty("EARMARKQTY", number(u, "Qty"));
            row.addProperty("BEGINEARMARK", number(u, "Begin"));
            row.addProperty("ENDEARMARK", number(u, "End"));
            row.addProperty("FARMID", text(u, "FarmID"));
            row.addProperty("TIMESTAMPS", text(u, "Time"));
            row.addProperty("FARMNAME", text(farm, "FarmName"));
            row.addProperty("TELEPHONE", text(farm, "Telephone"));
            row.addProperty("TOWNNAME", townName(s, farm));
            row.addProperty("RN", rows.size() + 1);
            qty += number(u, "Qty");
            rows.add(row);
        }
        JsonObject data = page(rows, r, "pageSize", "pageNumber");
        data.addProperty("assignQuantity", qty);
        return Envelopes.mobile(data);
    }

    /** Assign/GetUseList and GetUseRecord {policyid}: a policy's allotments. */
    static JsonObject useRecords(StandInServer s, String policyId, Request r) {
        List<JsonObject> rows = new ArrayList<>();
        int qty = 0;
        for (JsonObject u : usesOf(s, "InsID", policyId == null ? r.param("accountId") : policyId)) {
            JsonObject row = new JsonObject();
            row.addProperty("USEID", text(u, "UseId"));
            row.addProperty("PACKCODE", text(u, "PackCode"));
            row.addProperty("BOXCODE", text(u, "BoxCode"));
            row.addProperty("EARMARKQTY", number(u, "Qty"));
            row.addProperty("BEGINEARMARK", text(u, "Begin"));
            row.addProperty("ENDEARMARK", text(u, "End"));
            qty += number(u, "Qty");
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("AssignQty", qty);
        data.addProperty("LossQty", 0);
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) array.add(row);
        data.add("Rows", array);
        JsonObject env = Envelopes.mobile(data);
        env.addProperty("total", rows.size());
        return env;
    }

    /** Assign/GetReuseUseList {policyid}: tags re-used for the policy (none are re-used here). */
    static JsonObject reuseRecords(StandInServer s, String policyId) {
        JsonObject data = new JsonObject();
        JsonArray rows = new JsonArray();
        for (JsonObject u : usesOf(s, "ReuseInsID", policyId)) {
            JsonObject row = new JsonObject();
            row.addProperty("UseId", text(u, "UseId"));
            row.addProperty("EarmarkQty", number(u, "Qty"));
            row.addProperty("RealBeginearmark", text(u, "Begin"));
            row.addProperty("RealEndearmark", text(u, "End"));
            rows.add(row);
        }
        data.add("rows", rows);
        return Envelopes.mobile(data);
    }

    /** Apply/GetList {farmName, insName, linkMan, noid}: insurance policies matching every given field, with tags drawn so far. */
    static JsonObject policies(StandInServer s, Request r) {
        JsonArray data = new JsonArray();
        for (JsonObject p : s.store().list("earmarkPolicies")) {
            JsonObject farm = s.store().find("whhFarms", "ID", text(p, "FARMID"));
            if (!text(farm, "FarmName").contains(nz(r.param("farmName"))) || !text(p, "INSUREDNAME").contains(nz(r.param("insName")))
                    || !text(p, "LINKMAN").contains(nz(r.param("linkMan"))) || !text(p, "NOID").contains(nz(r.param("noid")))) continue;
            JsonObject row = p.deepCopy();
            int drawn = 0;
            for (JsonObject u : usesOf(s, "InsID", text(p, "ID"))) drawn += number(u, "Qty");
            row.addProperty("DROWQTY", drawn);
            data.add(row);
        }
        return Envelopes.mobile(data);
    }

    /** The name of a farm's town (whhRegions), or "". */
    static String townName(StandInServer s, JsonObject farm) {
        JsonObject town = farm == null ? null : s.store().find("whhRegions", "id", text(farm, "TownId"));
        return text(town, "name");
    }

    static String nz(String v) {
        return v == null ? "" : v;
    }

    /** Farm/UpdateFarmLngLatAddress {farmid, lng, lat, address}. */
    static JsonObject updateFarmLocation(StandInServer s, JsonObject body) {
        JsonObject farm = s.store().find("whhFarms", "ID", text(body, "farmid"));
        if (farm == null) return Envelopes.mobileError("养殖场不存在");
        farm.addProperty("Longitude", Double.parseDouble(text(body, "lng")));
        farm.addProperty("Latitude", Double.parseDouble(text(body, "lat")));
        farm.addProperty("Address", text(body, "address"));
        return ok("位置已更新", JsonNull.INSTANCE);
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

    /** AssignRequest/GetList {CountyId, FarmName, FarmTelephone, FarmNoId}: farmers' tag requests. */
    static JsonObject requests(StandInServer s, Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : s.store().list("earmarkRequests")) {
            if (!text(q, "FarmName").contains(nz(r.param("FarmName"))) || !text(q, "FarmTelephone").contains(nz(r.param("FarmTelephone")))
                    || !text(q, "FarmNoId").contains(nz(r.param("FarmNoId")))) continue;
            JsonObject row = q.deepCopy();
            int assigned = 0;
            for (JsonObject u : usesOf(s, "RequestId", text(q, "RequestId"))) assigned += number(u, "Qty");
            row.addProperty("AssignAmount", assigned);
            row.addProperty("AssignStatus", assigned >= number(q, "RequestAmount") ? 2 : assigned > 0 ? 1 : 0);
            row.addProperty("AssignStatusName", assigned >= number(q, "RequestAmount") ? "已分配" : assigned > 0 ? "部分分配" : "未分配");
            rows.add(row);
        }
        return zhPage(rows, r);
    }

    /** AssignRequest/GetAssignPackList {OperId, PackCode | BoxCode}: the packs with tags left. */
    static JsonObject requestPacks(StandInServer s, String operId, String packCode, String boxCode) {
        JsonObject ou = ouOfUser(s, operId);
        List<JsonObject> packs = nz(packCode).isEmpty() ? packsOf(s, "2", nz(boxCode)) : packsOf(s, "3", packCode);
        JsonArray data = new JsonArray();
        for (JsonObject p : packs) {
            List<Long> left = remaining(p);
            if (ou == null || number(p, "OuId") != number(ou, "ID") || left.isEmpty()) continue;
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

    /** AssignRequest/GetEarForPack {OperId, Pack}: the pack's tags left in the user's stock, comma-joined. */
    static JsonObject packTags(StandInServer s, String operId, String packCode) {
        JsonObject ou = ouOfUser(s, operId);
        JsonObject p = pack(s, nz(packCode));
        if (p == null || ou == null || number(p, "OuId") != number(ou, "ID") || remaining(p).isEmpty()) {
            return zhError("本单位库存中没有该盒可分配的耳标");
        }
        StringBuilder tags = new StringBuilder();
        for (Long t : remaining(p)) tags.append(tags.length() == 0 ? "" : ",").append(t);
        return zh(new com.google.gson.JsonPrimitive(tags.toString()));
    }

    /** AssignRequest/GetEarForBox {OperId, Box}: the box's packs with tags left in the user's stock. */
    static JsonObject boxPacks(StandInServer s, String operId, String boxCode) {
        JsonObject ou = ouOfUser(s, operId);
        JsonArray data = new JsonArray();
        for (JsonObject p : packsOf(s, "2", nz(boxCode))) {
            if (ou != null && number(p, "OuId") == number(ou, "ID") && !remaining(p).isEmpty()) data.add(stockRow(p));
        }
        return data.size() == 0 ? zhError("本单位库存中没有该箱可分配的耳标") : zh(data);
    }

    /** AssignRequest/PostEarForPack {userId, requestId, pack, earmarks}: the picked tags of a pack to the request. */
    static JsonObject postRequestTags(StandInServer s, JsonObject body) {
        JsonObject request = s.store().find("earmarkRequests", "RequestId", text(body, "requestId"));
        JsonObject p = pack(s, text(body, "pack"));
        if (request == null || p == null) return zhError(request == null ? "申请不存在" : "盒号不存在");
        List<Long> left = remaining(p);
        List<Long> tags = new ArrayList<>();
        for (String t : codes(text(body, "earmarks"))) {
            if (!left.contains(Long.parseLong(t))) return zhError("耳标" + t + "不可分配");
            tags.add(Long.parseLong(t));
        }
        if (tags.isEmpty()) return zhError("请选择要分配的耳标");
        addUse(s, "RequestId", text(request, "RequestId"), p, tags, text(body, "userId"));
        return zh(JsonNull.INSTANCE);
    }

    /** AssignRequest/PostEarForBox {userId, requestId, box, stockIds}: whole packs of a box to the request. */
    static JsonObject postRequestPacks(StandInServer s, JsonObject body) {
        JsonObject request = s.store().find("earmarkRequests", "RequestId", text(body, "requestId"));
        if (request == null) return zhError("申请不存在");
        List<JsonObject> packs = new ArrayList<>();
        for (String id : codes(text(body, "stockIds"))) {
            JsonObject p = s.store().find("earmarkPacks", "StockId", id);
            if (p == null || remaining(p).isEmpty()) return zhError("盒" + id + "不可分配");
            packs.add(p);
        }
        if (packs.isEmpty()) return zhError("请选择要分配的盒");
        for (JsonObject p : packs) addUse(s, "RequestId", text(request, "RequestId"), p, remaining(p), text(body, "userId"));
        return zh(JsonNull.INSTANCE);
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

    /** Common/QueryEarmarkDetails {earmark}: issue and use of a tag, and its disposal register. */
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
        JsonObject ou = s.store().find("earmarkOus", "ID", text(p, "OuId").replaceAll("\\.0$", ""));
        general.addProperty("RecieverAgency", ou == null ? "" : text(ou, "OUNAME"));
        general.addProperty("RecieverDate", text(p, "ReceiveDate"));
        for (JsonObject u : s.store().list("earmarkUses")) {
            for (JsonElement t : u.getAsJsonArray("Tags")) {
                if (t.getAsLong() != tag) continue;
                general.addProperty("AssignedDate", text(u, "Time"));
                general.addProperty("ApplyId", text(u, "UseId"));
                JsonObject farm = s.store().find("whhFarms", "ID", text(u, "FarmID"));
                if (farm != null) general.addProperty("FarmName", text(farm, "FarmName"));
                JsonObject policy = s.store().find("earmarkPolicies", "ID", text(u, "InsID"));
                if (policy != null) {
                    general.addProperty("IsHasInsuredAttribute", "是");
                    general.addProperty("InsuredCode", text(policy, "INSURANCECODE"));
                    general.addProperty("InsuredName", text(policy, "INSUREDNAME"));
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("GeneralInformation", general);
        data.add("Certificate", JsonNull.INSTANCE);
        data.add("Loss", JsonNull.INSTANCE);
        data.addProperty("ReUseFlag", false);
        JsonObject harmless = null;
        for (JsonObject reg : s.store().list("earmarkRegisters")) {
            for (JsonElement t : reg.getAsJsonArray("Earmarks")) {
                if (t.getAsString().equals(String.valueOf(tag))) {
                    harmless = new JsonObject();
                    harmless.addProperty("DeclarationFarm", text(reg, "FARMNAME"));
                    harmless.addProperty("DeclarationTime", text(reg, "DeclarationTime"));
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
