// Stand-in server endpoints of the collection, receipt and disposal part: stock bills of a disposal plant and
// their disposal batches, and the bills a collection point receives by QR code.
package com.sl.qcpdj.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sl.qcpdj.standin.StandInServer.Reply;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Works on the store's "bills" (registration bills of dead livestock, the one store of bills: SurveyEndpoints
 * reads and surveys them too) and "disposeBatches". A bill holds ID,
 * BillCode (the text of its QR code), FarmID, FarmName, LinkMan, Phone, AnimalType, OperDate, pigQTY, otherQTY,
 * Qty, RegionID and TownID (its town), CheckerID (who surveyed it; a bill without one awaits its survey and is no
 * bill of collection yet), Earmarks [{EarmarkNumber, tc}] (tc its body length; a survey's also weight, isPay), and the state
 * it has reached: CollectedBy (the collector's login) with Vehicle (a VehicleID of the shared "vehicles") when a
 * collection vehicle took it, Received with FactoryOuId when a plant took it in, and DisposeBatch when the plant
 * disposed of it. A hand-over code ("handoverCodes": code, billId, made by SurveyEndpoints) stands for its bills.
 * Around them: the plant's counties "factoryAreas", the checkers "receiveCheckMen", a
 * collector's "collectorTowns", the "collectionPoints" (by TownID), a vehicle's "vehicleTowns"; for the ear-tag
 * jobs the insurance applications "insureApplies" (by INSUSEID), the tags of a use (those the ear-tag part's
 * allotments "earmarkUses" gave the request of the allotment with that use id), the "quarantines" on leaving
 * (EarmarkNumbers fitted) and the "earmarkLosses" (LossEar lost, AssignEar fitted in their place), and the
 * quarantine acceptances of a use "quarantineAccepts" (ID, UseID, Amount, AnimalType, Name, Tel). The
 * collections the store lacks come from collect-seed.json beside this file ("@day-N" in it: N days before
 * today). A vehicle batch is a vehicle's load of one collecting day (see batchCode).
 */
public class CollectEndpoints implements Endpoints {

    @Override
    public void register(StandInServer s) {
        Store store = s.store();
        store.addMissing(JsonParser.parseString(Store.seedText("stubs/com/sl/qcpdj/standin/collect-seed.json")).getAsJsonObject());
        // disposal plant: stock, disposal batches, records; receiving bills
        s.on("/api/WHHfactory/GetStoreTable", r -> Reply.json(getStoreTable(store, r.query)));
        s.on("/api/WHHfactory/WHHDispose", r -> Reply.json(dispose(store, r.json().getAsJsonObject())));
        s.on("/api/WHHfactory/GetDisposedTable_Seven", r -> Reply.json(disposedTable(store, r.query)));
        s.on("/api/WHHfactory/GetReceiveTable", r -> Reply.json(receiveTable(store, r.query)));
        s.on("/api/WHHfactory", r -> Reply.json(factoryReceive(store, r.json().getAsJsonObject())));
        // the receive desk's filter panel: checkers, vehicles, the plant's counties
        s.on("/api/WHHfactory/GetReceiveCheckMan", r -> Reply.json(checkers(store, r.query)));
        s.on("/api/Vehicle/GetVehicleListBycountyID", r -> Reply.json(vehicles(store, r.query)));
        s.on("/api/WHHfactory/GetFactoryResponsibleArea", r -> Reply.json(factoryAreas(store, r.query)));
        // collection point: a bill by its QR code, its receipt, the bills on hand
        s.on("/api/CollectionPoint/GetRegiste", r -> Reply.json(getRegiste(store, r.query)));
        s.on("/api/CollectionPoint", r -> Reply.json(collect(store, r.form())));
        s.on("/api/CollectionPoint/GetOnhand", r -> Reply.json(onHand(store, r.query)));
        s.on("/api/CollectionPoint/GetCollectionPointResponsibleArea", r -> Reply.json(towns(store, "collectorTowns", "UserID", r.query.getOrDefault("userid", ""))));
        s.on("/api/CollectionPoint/GetCollectionPointType", r -> Reply.json(collectionPoints(store, r.query)));
        s.on("/api/CollectionPoint/GetWaitCollection", r -> Reply.json(waitingAtPoint(store, r.query)));
        // quarantine on leaving: an insurance application by its use id, its tags, the tags fitted
        s.on("/api/Jydj/ApplyDetails", r -> Reply.json(applyDetails(store, r.query)));
        s.on("/api/Earmark/GetByUseID", r -> Reply.json(earmarksOfUse(store, r.query)));
        s.on("/api/Jydj/CLPutOnEarmark", r -> Reply.json(putOnEarmarks(store, r.json().getAsJsonObject())));
        // lost-tag report and replacement
        s.on("/api/Jydj/LossEarCheck", r -> Reply.json(lossCheck(store, r.form())));
        s.on("/api/Jydj/loss", r -> Reply.json(loss(store, r.form())));
        // collection vehicle: bills waiting in its towns, receipt, on board, handed over
        s.on("/api/Vehicle/GetVehicleTownList", r -> Reply.json(towns(store, "vehicleTowns", "vehicleID", r.query.getOrDefault("vehicleID", ""))));
        s.on("/api/Vehicle/GetWaitCollect", r -> Reply.json(waitCollect(store, r.query)));
        s.on("/api/Vehicle/BatchReceive", r -> Reply.json(vehicleReceive(store, r.json().getAsJsonObject())));
        s.on("/api/Vehicle/GetWaitMove", r -> Reply.json(vehicleRows(store, r.query, false)));
        s.on("/api/Vehicle/GetHasMove", r -> Reply.json(vehicleRows(store, r.query, true)));
        // receive desk, collected tab: bills on vehicles, one by one or by vehicle batch, and a batch's bills
        s.on("/api/WhhFactory/GetReceiveTableOnVehicle", r -> Reply.json(onVehicles(store, r.query)));
        s.on("/api/WhhFactory/GetReceiveBatchOnVehicle", r -> Reply.json(vehicleBatches(store, r.query)));
        s.on("/api/WhhFactory/ReceiveVehicleBatch", r -> Reply.json(receiveBatches(store, r.json().getAsJsonObject())));
        s.on("/api/Vehicle/GetRegistrListByBatch", r -> Reply.json(batchBills(store, r.query)));
        // receive records of the plant, hand-over records of the collection point
        s.on("/api/WHHfactory/GetTable", r -> Reply.json(receivedTable(store, r.query)));
        s.on("/api/CollectionPoint/GetPastList", r -> Reply.json(pastList(store, r.query)));
        s.on("/api/Farm/FarmDetial", r -> Reply.json(farmDetail(store, r.query)));
        // ear tags: acceptances of a use, the tags of a use for a register
        s.on("/api/Jydj", r -> Reply.json(accepts(store, r.query)));
        s.on("/api/Whhcl/GetEarMarkListByUserId1", r -> Reply.json(useTags(store, r.query)));
    }

    // ---- disposal plant: stock, disposal, records ----

    /** Bills the plant has taken in and not yet disposed of, optionally within [startDate, endDate]. */
    private static JsonElement getStoreTable(Store store, Map<String, String> q) {
        String ouid = q.getOrDefault("ouid", "");
        JsonArray out = new JsonArray();
        for (JsonObject bill : store.list("bills")) {
            if (!ouid.equals(str(bill, "FactoryOuId")) || !bool(bill, "Received") || bill.has("DisposeBatch")) {
                continue;
            }
            if (!inRange(str(bill, "OperDate"), q.get("startDate"), q.get("endDate"))) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String key : new String[]{"ID", "BillCode", "FarmName", "LinkMan", "Phone", "AnimalType", "OperDate"}) {
                row.addProperty(key, str(bill, key));
            }
            row.addProperty("pigQTY", num(bill, "pigQTY"));
            row.addProperty("otherQTY", num(bill, "otherQTY"));
            row.addProperty("Qty", num(bill, "Qty"));
            out.add(row);
        }
        return out;
    }

    /** Disposes of the listed stock bills of the user's plant (the unit of userid) in one batch. */
    private static JsonElement dispose(Store store, JsonObject post) {
        String ids = str(post, "ids");
        if (ids.isEmpty()) {
            return result(true, "请至少选择一个保单");
        }
        if (str(post, "disposeType").isEmpty()) {
            return result(true, "请选择处理方式");
        }
        String ouid = unitOf(store, "SSOUserID", str(post, "userid"));
        if (ouid == null) {
            return result(true, "用户不存在");
        }
        List<JsonObject> bills = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject bill = store.find("bills", "ID", id.trim());
            if (bill == null || !bool(bill, "Received") || bill.has("DisposeBatch") || !ouid.equals(str(bill, "FactoryOuId"))) {
                return result(true, "单据" + id + "不在库存中");
            }
            bills.add(bill);
        }
        String batchId = String.valueOf(store.list("disposeBatches").size() + 1);
        double pigs = 0;
        double others = 0;
        for (JsonObject bill : bills) {
            bill.addProperty("DisposeBatch", batchId);
            pigs += num(bill, "pigQTY");
            others += num(bill, "otherQTY");
        }
        JsonObject batch = new JsonObject();
        batch.addProperty("ID", batchId);
        batch.addProperty("OuId", ouid);
        batch.addProperty("UserID", str(post, "userid"));
        batch.addProperty("BATCHDATE", str(post, "batchDate"));
        batch.addProperty("DISPOSETYPE", Integer.parseInt(str(post, "disposeType")));
        batch.addProperty("BILLCOUNT", bills.size());
        batch.addProperty("pigQTY", pigs);
        batch.addProperty("otherQTY", others);
        batch.addProperty("Ids", ids);
        for (String key : new String[]{"disposeMenSign", "FactoryHandManSign", "OfficialMan_whhSign", "Photos", "lat", "lon"}) {
            batch.addProperty(key, str(post, key));
        }
        store.add("disposeBatches", batch);
        return result(false, "处理成功");
    }

    /** The plant's disposal batches, newest first, a page at a time. */
    private static JsonElement disposedTable(Store store, Map<String, String> q) {
        String ouid = q.getOrDefault("ouid", "");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject batch : store.list("disposeBatches")) {
            if (ouid.equals(str(batch, "OuId"))) {
                mine.add(0, batch);
            }
        }
        int size = intParam(q, "pageSize", 10);
        int index = intParam(q, "pageIndex", 1);
        JsonArray rows = new JsonArray();
        int from = Math.max(0, (index - 1) * size);
        for (int i = from; i < Math.min(mine.size(), from + size); i++) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"BATCHDATE", "DISPOSETYPE", "BILLCOUNT", "pigQTY", "otherQTY"}) {
                row.add(key, mine.get(i).get(key));
            }
            rows.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("havemore", from + size < mine.size());
        out.add("rows", rows);
        return out;
    }

    /**
     * Bills of the counties of the user's plant (the unit of userid; countyID: one of them) neither taken in nor
     * on a vehicle, as the plant's receive desk lists them: billFlag 12 only the collected ones; checkerid the
     * bills that checker surveyed, colloctionerid those that user collected.
     */
    private static JsonElement receiveTable(Store store, Map<String, String> q) {
        List<String> counties = plantCounties(store, unitOf(store, "SSOUserID", q.getOrDefault("userid", "")), q);
        String checker = q.getOrDefault("checkerid", "");
        String collector = q.getOrDefault("colloctionerid", "");
        JsonArray out = new JsonArray();
        for (JsonObject bill : store.list("bills")) {
            if (bool(bill, "Received") || bill.has("Vehicle") || !bill.has("CheckerID") || !inCounties(bill, counties)
                    || ("12".equals(q.get("billFlag")) && !bill.has("CollectedBy"))
                    || (!checker.isEmpty() && !checker.equals(str(bill, "CheckerID")))
                    || (!collector.isEmpty() && !collectedBy(bill, store.find("users", "SSOUserID", collector)))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("ID", str(bill, "ID"));
            row.addProperty("FarmName", str(bill, "FarmName"));
            row.addProperty("LinkMan", str(bill, "LinkMan"));
            row.addProperty("Phone", str(bill, "Phone"));
            row.addProperty("ComeFrom", str(bill, "Village"));
            row.addProperty("BillDate", str(bill, "OperDate"));
            row.addProperty("BillCode", str(bill, "BillCode"));
            row.addProperty("AnimalType", str(bill, "AnimalType"));
            row.addProperty("Qty", num(bill, "Qty"));
            row.addProperty("pigQTY", num(bill, "pigQTY"));
            row.addProperty("otherQTY", num(bill, "otherQTY"));
            out.add(row);
        }
        return out;
    }

    /** The plant takes in the bills listed in BillIDs, of its counties; they join the stock of the receiving user's unit. */
    private static JsonElement factoryReceive(Store store, JsonObject post) {
        String ids = str(post, "BillIDs");
        if (ids.isEmpty()) {
            return result(true, "请选择要接收的单据");
        }
        String ouid = unitOf(store, "PhoneNum", str(post, "LoginID"));
        if (ouid == null) {
            return result(true, "用户不存在");
        }
        List<String> counties = plantCounties(store, ouid, java.util.Collections.emptyMap());
        List<JsonObject> bills = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject bill = store.find("bills", "ID", id.trim());
            if (bill == null || bool(bill, "Received")) {
                return result(true, "单据" + id + "不可接收");
            }
            if (!inCounties(bill, counties)) {
                return result(true, "单据" + id + "不在本厂负责区域");
            }
            bills.add(bill);
        }
        String now = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        for (JsonObject bill : bills) {
            bill.addProperty("Received", true);
            bill.addProperty("FactoryOuId", ouid);
            bill.addProperty("ReceiveDate", now);
            bill.addProperty("FactorySign", str(post, "FactorySign"));
            bill.addProperty("CLCOfficialManSign", str(post, "CLCOfficialManSign"));
        }
        return result(false, "接收成功");
    }

    /**
     * The unit (Ou id) of the user whose field (PhoneNum, SSOUserID) has this value: that of the agency his platform
     * login chose (StartEndpoints); null for an unknown user or one not logged in to the platform.
     */
    private static String unitOf(Store store, String field, String value) {
        JsonObject user = store.find("users", field, value);
        JsonObject agency = user == null ? null : store.find("agencies", "AgencyID", str(user, "PlatformAgencyID"));
        return agency == null || !agency.has("Ou") ? null : str(agency.getAsJsonObject("Ou"), "ID");
    }

    /** The counties ("factoryAreas" regionID) the plant of this unit serves; only the query's countyID when it names one. */
    private static List<String> plantCounties(Store store, String ouid, Map<String, String> q) {
        List<String> counties = new ArrayList<>();
        for (JsonObject area : store.filter("factoryAreas", a -> str(a, "factoryID").equals(ouid))) {
            counties.add(str(area, "regionID"));
        }
        if (!q.getOrDefault("countyID", "").isEmpty()) {
            counties.retainAll(java.util.Collections.singleton(q.get("countyID")));
        }
        return counties;
    }

    /** Whether the bill's town (TownID or RegionID) lies in one of the counties. */
    private static boolean inCounties(JsonObject bill, List<String> counties) {
        for (String county : counties) {
            if (str(bill, "TownID").startsWith(county) || str(bill, "RegionID").startsWith(county)) {
                return true;
            }
        }
        return false;
    }

    /** Checkers ("receiveCheckMen": id, name, CountyID) of the counties of the user's plant, or of the one asked. */
    private static JsonElement checkers(Store store, Map<String, String> q) {
        List<String> counties = plantCounties(store, unitOf(store, "SSOUserID", q.getOrDefault("userid", "")), q);
        JsonArray out = new JsonArray();
        for (JsonObject man : store.list("receiveCheckMen")) {
            if (counties.contains(str(man, "CountyID"))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", (int) num(man, "id"));
                row.addProperty("name", str(man, "name"));
                out.add(row);
            }
        }
        return out;
    }

    /**
     * The vehicles (the shared "vehicles": VehicleID, VehicleNumber, VehicleBrand, CountyRegionID, filed by
     * FilingAgencyName) of the unit and county given, not disabled; with showHasDataVehicle true only those carrying
     * bills the plant has not taken in.
     */
    private static JsonElement vehicles(Store store, Map<String, String> q) {
        String ou = q.getOrDefault("ouID", "");
        String county = q.getOrDefault("countyID", "");
        String unit = unitName(store, ou);
        JsonArray out = new JsonArray();
        for (JsonObject car : store.list("vehicles")) {
            String id = str(car, "VehicleID");
            if (num(car, "IsDeleted") == 1 || (!ou.isEmpty() && !unit.equals(str(car, "FilingAgencyName")))
                    || (!county.isEmpty() && !county.equals(str(car, "CountyRegionID")))
                    || ("true".equals(q.get("showHasDataVehicle"))
                    && store.filter("bills", b -> id.equals(str(b, "Vehicle")) && !bool(b, "Received")).isEmpty())) {
                continue;
            }
            out.add(vehicleRow(car));
        }
        return Envelopes.mobile(out);
    }

    /** The name (OUNAME) of the unit with this Ou id; "" for none. */
    static String unitName(Store store, String ouId) {
        String unit = "";
        for (JsonObject agency : store.list("agencies")) {
            if (agency.has("Ou") && ouId.equals(str(agency.getAsJsonObject("Ou"), "ID"))) {
                unit = str(agency.getAsJsonObject("Ou"), "OUNAME");
            }
        }
        return unit;
    }

    /** A vehicle of the shared "vehicles" as the vehicle lists read it. */
    static JsonObject vehicleRow(JsonObject car) {
        JsonObject row = new JsonObject();
        row.addProperty("ID", (int) num(car, "VehicleID"));
        row.addProperty("PlateNumber", str(car, "VehicleNumber"));
        row.addProperty("Brand", str(car, "VehicleBrand"));
        row.addProperty("CountyID", num(car, "CountyRegionID"));
        row.addProperty("VState", 1);
        return row;
    }

    /** The counties a plant serves ("factoryAreas": factoryID, regionID, shortName). */
    private static JsonElement factoryAreas(Store store, Map<String, String> q) {
        String factory = q.getOrDefault("factoryID", "");
        JsonArray out = new JsonArray();
        for (JsonObject area : store.list("factoryAreas")) {
            if (factory.equals(str(area, "factoryID"))) {
                JsonObject row = new JsonObject();
                row.addProperty("regionID", str(area, "regionID"));
                row.addProperty("shortName", str(area, "shortName"));
                row.addProperty("check", false);
                out.add(row);
            }
        }
        JsonObject env = resultObject(out.size() == 0, out.size() == 0 ? "该处理厂没有负责区域" : "");
        env.add("data", out);
        return env;
    }

    // ---- collection point: a bill by its QR code, its receipt, the bills on hand ----

    /**
     * The surveyed bills a QR code names: the bill of that code, or the bills of a hand-over code ("HJ1001|bill
     * codes"), answered as one bill: the first bill's farm, the heads of all, their ids comma-joined.
     */
    private static JsonElement getRegiste(Store store, Map<String, String> q) {
        String qr = q.getOrDefault("QRcode", "");
        JsonObject handover = store.find("handoverCodes", "code", qr.split("\\|")[0]);
        List<JsonObject> bills = new ArrayList<>();
        for (String id : handover == null ? new String[0] : str(handover, "billId").split(",")) {
            bills.add(store.find("bills", "ID", id.trim()));
        }
        if (handover == null) {
            bills.add(store.find("bills", "BillCode", qr));
        }
        if (bills.contains(null) || !bills.stream().allMatch(b -> b.has("CheckerID"))) {
            return result(true, "未找到该单据");
        }
        JsonObject bill = bills.get(0);
        JsonObject b = new JsonObject();
        b.addProperty("regionid", str(bill, "RegionID"));
        b.addProperty("username", str(bill, "FarmName"));
        b.addProperty("linkman", str(bill, "LinkMan"));
        b.addProperty("phone", str(bill, "Phone"));
        b.addProperty("datetime", str(bill, "OperDate"));
        b.addProperty("qty", bills.stream().mapToDouble(o -> num(o, "Qty")).sum());
        b.addProperty("billid", String.join(",", bills.stream().map(o -> str(o, "ID")).toArray(String[]::new)));
        JsonArray marks = new JsonArray();
        for (JsonObject one : bills) {
            for (JsonElement e : earmarks(one)) {
                JsonObject m = new JsonObject();
                m.addProperty("earmarkNumber", str(e.getAsJsonObject(), "EarmarkNumber"));
                m.addProperty("tc", str(e.getAsJsonObject(), "tc"));
                marks.add(m);
            }
        }
        JsonObject data = new JsonObject();
        data.add("bill", b);
        data.add("earmarks", marks);
        return Envelopes.mobile(data);
    }

    /**
     * The towns of a collector ("collectorTowns": UserID, id, name) or of a collection vehicle
     * ("vehicleTowns": vehicleID, id, name): the rows of that collection whose owner field is the asked value.
     */
    private static JsonElement towns(Store store, String collection, String owner, String value) {
        JsonArray out = new JsonArray();
        for (JsonObject town : ownTowns(store, collection, owner, value)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", (int) num(town, "id"));
            row.addProperty("name", str(town, "name"));
            out.add(row);
        }
        return Envelopes.mobile(out);
    }

    private static List<JsonObject> ownTowns(Store store, String collection, String owner, String value) {
        return store.filter(collection, town -> value.equals(str(town, owner)));
    }

    /** The town ids of ownTowns, comma-joined. */
    static String townIds(Store store, String collection, String owner, String value) {
        List<String> ids = new ArrayList<>();
        for (JsonObject town : ownTowns(store, collection, owner, value)) {
            ids.add(str(town, "id"));
        }
        return String.join(",", ids);
    }

    /** The collection points ("collectionPoints": collectionPointID, collectionPointName, TownID) in the towns of the collector userid. */
    private static JsonElement collectionPoints(Store store, Map<String, String> q) {
        String towns = "," + townIds(store, "collectorTowns", "UserID", q.getOrDefault("userid", "")) + ",";
        JsonArray points = new JsonArray();
        for (JsonObject point : store.filter("collectionPoints", p -> towns.contains("," + str(p, "TownID") + ","))) {
            JsonObject row = new JsonObject();
            row.addProperty("collectionPointID", (int) num(point, "collectionPointID"));
            row.addProperty("collectionPointName", str(point, "collectionPointName"));
            points.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("collectionPoint", points);
        return Envelopes.mobile(data);
    }

    /** Bills not yet collected in the given towns (else the towns of the collector userid), filtered by farm name, a page at a time. */
    private static JsonElement waitingAtPoint(Store store, Map<String, String> q) {
        Map<String, String> query = new java.util.HashMap<>(q);
        String towns = q.getOrDefault("townids", "");
        query.put("townID", towns.isEmpty() ? townIds(store, "collectorTowns", "UserID", q.getOrDefault("userid", "")) : towns);
        JsonObject page = waitCollect(store, query).getAsJsonObject();
        return Envelopes.mobile(page.getAsJsonObject("data").get("rows"));
    }

    /**
     * The collection point receives a bill, or the bills of a hand-over code: the form carries billid (comma-joined
     * ids), loginID, location, collectCar, sign.
     */
    private static JsonElement collect(Store store, Map<String, String> form) {
        List<JsonObject> bills = new ArrayList<>();
        for (String id : form.getOrDefault("billid", "").split(",")) {
            JsonObject bill = store.find("bills", "ID", id.trim());
            if (bill == null) {
                return result(true, "未找到该单据");
            }
            if (bill.has("CollectedBy")) {
                return result(true, "该单据已接收");
            }
            bills.add(bill);
        }
        for (JsonObject bill : bills) {
            bill.addProperty("CollectedBy", form.getOrDefault("loginID", ""));
            bill.addProperty("CollectDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            bill.addProperty("CollectLocation", form.getOrDefault("location", ""));
            bill.addProperty("CollectCar", form.getOrDefault("collectCar", ""));
            bill.addProperty("CollectSign", form.getOrDefault("sign", ""));
        }
        return result(false, "接收成功");
    }

    /** Bills the collector has received and not yet handed to a plant, a page at a time. */
    private static JsonElement onHand(Store store, Map<String, String> q) {
        String login = q.getOrDefault("loginID", "");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject bill : store.list("bills")) {
            if (login.equals(str(bill, "CollectedBy")) && !bool(bill, "Received")) {
                mine.add(bill);
            }
        }
        return markPage(mine, q, "CollectDate");
    }

    // ---- quarantine on leaving ----

    /** The insurance application ("insureApplies", keyed by INSUSEID) a scanned use id names. */
    private static JsonElement applyDetails(Store store, Map<String, String> q) {
        JsonObject apply = store.find("insureApplies", "INSUSEID", q.getOrDefault("useid", ""));
        return apply == null ? Envelopes.mobileError("未找到该受理单") : Envelopes.mobile(apply.deepCopy());
    }

    /** The tags of a use neither fitted nor lost ({UseID, EarmarkNumber, BOXCode, PACKAGECode}). */
    private static JsonElement earmarksOfUse(Store store, Map<String, String> q) {
        String use = q.getOrDefault("useid", "");
        JsonArray tags = new JsonArray();
        for (JsonObject tag : tagsOfUse(store, use)) {
            if (refusal(store, use, str(tag, "EarmarkNumber")) == null) {
                tags.add(tag);
            }
        }
        JsonObject apply = store.find("insureApplies", "INSUSEID", use);
        JsonObject data = new JsonObject();
        data.addProperty("InsID", apply == null ? "" : str(apply, "INSID"));
        data.add("Earmark", tags);
        return Envelopes.mobile(data);
    }

    /**
     * Records the tags fitted at a quarantine on leaving ("quarantines"); the tags leave the use's list. Each must be a
     * tag of the use of the application InsId, neither fitted nor lost.
     */
    private static JsonElement putOnEarmarks(Store store, JsonObject post) {
        String numbers = str(post, "EarmarkNumbers");
        if (numbers.isEmpty()) {
            return result(true, "请选择耳标");
        }
        JsonObject apply = store.find("insureApplies", "INSID", str(post, "InsId"));
        String refused = refusals(store, apply == null ? "" : str(apply, "INSUSEID"), numbers);
        if (refused != null) {
            return result(true, refused);
        }
        JsonObject record = post.deepCopy();
        record.remove("ID");
        store.add("quarantines", record);
        return result(false, "保存成功");
    }

    // ---- lost tags ----

    /** Tags may be reported lost only when fitted and not yet reported; the answer lists them, or the refused ones. */
    private static JsonElement lossCheck(Store store, Map<String, String> form) {
        JsonArray ok = new JsonArray();
        JsonArray refused = new JsonArray();
        for (String ear : form.getOrDefault("Ear", "").split(",")) {
            if (ear.trim().isEmpty()) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("ear", ear.trim());
            (fitted(store, ear.trim()) && !lost(store, ear.trim()) ? ok : refused).add(row);
        }
        if (refused.size() > 0 || ok.size() == 0) {
            JsonObject out = resultObject(true, "未佩戴或已报损，不能报损");
            out.add("data", refused);
            return out;
        }
        return Envelopes.mobile(ok);
    }

    /**
     * Records a loss ("earmarkLosses", dated LossDate): the lost tags are lost, the assigned ones fitted in their place.
     * Each assigned tag must be a tag of the first lost tag's use, neither fitted nor lost.
     */
    private static JsonElement loss(Store store, Map<String, String> form) {
        String lost = form.getOrDefault("LossEar", "");
        String assigned = form.getOrDefault("AssignEar", "");
        if (lost.isEmpty() || assigned.isEmpty()) {
            return result(true, "请选择报损耳标和补戴耳标");
        }
        JsonObject use = EarmarkEndpoints.useOfTag(store, lost.split(",")[0].trim());
        String refused = refusals(store, use == null ? "" : str(use, "UseId"), assigned);
        if (refused != null) {
            return result(true, refused);
        }
        JsonObject record = new JsonObject();
        for (Map.Entry<String, String> e : form.entrySet()) {
            record.addProperty(e.getKey(), e.getValue());
        }
        record.addProperty("LossDate", EarmarkEndpoints.now());
        store.add("earmarkLosses", record);
        return result(false, "报损补标成功");
    }

    // ---- collection vehicle: bills waiting in its towns, receipt, bills on board, bills handed over ----

    /**
     * Bills waiting for collection in the given towns (else the towns of the vehicle vehicleID), filtered by farm name,
     * a page at a time.
     */
    private static JsonElement waitCollect(Store store, Map<String, String> q) {
        String towns = q.getOrDefault("townID", "");
        towns = "," + (towns.isEmpty() ? townIds(store, "vehicleTowns", "vehicleID", q.getOrDefault("vehicleID", "")) : towns) + ",";
        String farm = q.getOrDefault("farmName", "");
        List<JsonObject> waiting = new ArrayList<>();
        for (JsonObject bill : store.list("bills")) {
            if (!waiting(bill)) {
                continue;
            }
            if (!towns.contains("," + str(bill, "TownID") + ",")) {
                continue;
            }
            if (!farm.isEmpty() && !str(bill, "FarmName").contains(farm)) {
                continue;
            }
            waiting.add(bill);
        }
        int size = intParam(q, "pageSize", 10);
        int index = Math.max(1, intParam(q, "pageIndex", 1));
        JsonArray rows = new JsonArray();
        for (JsonObject bill : Store.page(waiting, index, size)) {
            JsonObject row = new JsonObject();
            row.addProperty("ID", str(bill, "ID"));
            row.addProperty("FarmID", str(bill, "FarmID"));
            row.addProperty("FARMNAME", str(bill, "FarmName"));
            row.addProperty("LINKMAN", str(bill, "LinkMan"));
            row.addProperty("LINKTELEPHONE", str(bill, "Phone"));
            row.addProperty("CheckDate", str(bill, "OperDate"));
            row.addProperty("BILLCODE", str(bill, "BillCode"));
            row.addProperty("ANIMALTYPE", (int) num(bill, "AnimalTypeID"));
            row.addProperty("DISPOSEQTY", num(bill, "Qty"));
            row.addProperty("VILLAGE", str(bill, "Village"));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("havemore", index * size < waiting.size());
        data.add("rows", rows);
        return Envelopes.mobile(data);
    }

    /** Whether a bill waits for collection: surveyed, and neither collected nor taken in. */
    static boolean waiting(JsonObject bill) {
        return bill.has("CheckerID") && !bill.has("CollectedBy") && !bill.has("Vehicle") && !bool(bill, "Received");
    }

    /** The vehicle takes in bills: BillID lists them, CollectCar names the vehicle (a VehicleID, not disabled). */
    private static JsonElement vehicleReceive(Store store, JsonObject post) {
        String ids = str(post, "BillID");
        if (ids.isEmpty()) {
            return result(true, "请选择要接收的单据");
        }
        JsonObject car = store.find("vehicles", "VehicleID", str(post, "CollectCar"));
        if (car == null || num(car, "IsDeleted") == 1) {
            return result(true, "未找到收集车辆");
        }
        List<JsonObject> bills = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject bill = store.find("bills", "ID", id.trim());
            if (bill == null || bill.has("CollectedBy") || bill.has("Vehicle")) {
                return result(true, "单据" + id + "不可接收");
            }
            bills.add(bill);
        }
        String now = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        for (JsonObject bill : bills) {
            bill.addProperty("Vehicle", str(post, "CollectCar"));
            bill.addProperty("CollectedBy", str(post, "loginID"));
            bill.addProperty("CollectDate", now);
            bill.addProperty("CollectLocation", str(post, "Location"));
            bill.addProperty("CollectSign", str(post, "Sign"));
            bill.addProperty("CollectPhotos", str(post, "sitePhoths"));
        }
        return result(false, "接收成功");
    }

    /** Bills on the vehicle: still on board, or handed over to a plant (between bdate and ndate when given). */
    private static JsonElement vehicleRows(Store store, Map<String, String> q, boolean handedOver) {
        String vehicle = q.getOrDefault("vehicleID", "");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject bill : store.list("bills")) {
            if (!vehicle.equals(str(bill, "Vehicle")) || bool(bill, "Received") != handedOver) {
                continue;
            }
            if (handedOver && !inRange(str(bill, "ReceiveDate"), q.get("bdate"), q.get("ndate"))) {
                continue;
            }
            mine.add(bill);
        }
        return markPage(mine, q, handedOver ? "ReceiveDate" : "CollectDate");
    }

    // ---- receive desk: bills on vehicles, vehicle batches ----

    /** Bills on a vehicle and not yet taken in, of the vehicle (vehicleID) asked and the plant's counties (or the one asked). */
    private static List<JsonObject> onBoard(Store store, Map<String, String> q) {
        String vehicle = q.getOrDefault("vehicleID", "");
        List<String> counties = plantCounties(store, q.getOrDefault("factoryOuID", ""), q);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject bill : store.list("bills")) {
            if (str(bill, "Vehicle").isEmpty() || bool(bill, "Received")) {
                continue;
            }
            if (!vehicle.isEmpty() && !vehicle.equals(str(bill, "Vehicle"))) {
                continue;
            }
            if (inCounties(bill, counties)) {
                out.add(bill);
            }
        }
        return out;
    }

    /** The batch a bill on a vehicle belongs to: the vehicle's load of one collecting day. */
    private static String batchCode(JsonObject bill) {
        String day = str(bill, "CollectDate");
        return str(bill, "Vehicle") + "-" + (day.length() >= 10 ? day.substring(0, 10) : day).replace("-", "");
    }

    private static JsonElement onVehicles(Store store, Map<String, String> q) {
        JsonArray rows = new JsonArray();
        for (JsonObject bill : onBoard(store, q)) {
            JsonObject row = new JsonObject();
            row.addProperty("collectionDate", str(bill, "CollectDate"));
            row.addProperty("farmName", str(bill, "FarmName"));
            row.addProperty("animalType", str(bill, "AnimalType"));
            row.addProperty("disposeQTY", num(bill, "Qty"));
            row.addProperty("registrID", str(bill, "ID"));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        return Envelopes.mobile(data);
    }

    /**
     * The batches on vehicles waiting for the plant (those holding a bill of the vehicle and county asked), each
     * counted whole, a page at a time, with the count of their bills.
     */
    private static JsonElement vehicleBatches(Store store, Map<String, String> q) {
        java.util.Set<String> codes = new java.util.HashSet<>();
        for (JsonObject bill : onBoard(store, q)) {
            codes.add(batchCode(bill));
        }
        List<JsonObject> bills = new ArrayList<>();
        for (JsonObject bill : store.list("bills")) {
            if (!str(bill, "Vehicle").isEmpty() && !bool(bill, "Received") && codes.contains(batchCode(bill))) {
                bills.add(bill);
            }
        }
        Map<String, JsonObject> batches = new java.util.LinkedHashMap<>();
        for (JsonObject bill : bills) {
            JsonObject batch = batches.get(batchCode(bill));
            if (batch == null) {
                JsonObject car = store.find("vehicles", "VehicleID", str(bill, "Vehicle"));
                batch = new JsonObject();
                batch.addProperty("batchCode", batchCode(bill));
                batch.addProperty("collectionDate", str(bill, "CollectDate"));
                batch.addProperty("plateNumber", car == null ? "" : str(car, "VehicleNumber"));
                batch.addProperty("pigQty", 0);
                batch.addProperty("otherQty", 0);
                batches.put(batchCode(bill), batch);
            }
            batch.addProperty("pigQty", batch.get("pigQty").getAsInt() + (int) num(bill, "pigQTY"));
            batch.addProperty("otherQty", batch.get("otherQty").getAsInt() + (int) num(bill, "otherQTY"));
        }
        List<JsonObject> all = new ArrayList<>(batches.values());
        int size = intParam(q, "pageSize", 10);
        JsonObject statics = new JsonObject();
        statics.addProperty("billCount", bills.size());
        JsonObject data = new JsonObject();
        data.add("rows", Store.array(Store.page(all, intParam(q, "pageIndex", 1), size)));
        data.add("statics", statics);
        return Envelopes.mobile(data);
    }

    /** The plant takes in every bill of the batches listed in BillIDs, as factoryReceive does for single bills. */
    private static JsonElement receiveBatches(Store store, JsonObject post) {
        String codes = str(post, "BillIDs");
        if (codes.isEmpty()) {
            return result(true, "请选择要接收的批次");
        }
        List<String> ids = new ArrayList<>();
        for (String code : codes.split(",")) {
            int before = ids.size();
            for (JsonObject bill : store.list("bills")) {
                if (!str(bill, "Vehicle").isEmpty() && !bool(bill, "Received") && code.trim().equals(batchCode(bill))) {
                    ids.add(str(bill, "ID"));
                }
            }
            if (ids.size() == before) {
                return result(true, "批次" + code + "不可接收");
            }
        }
        JsonObject bills = post.deepCopy();
        bills.addProperty("BillIDs", String.join(",", ids));
        return factoryReceive(store, bills);
    }

    /** The bills of a batch (all bills on vehicles when none is given), a page at a time. */
    private static JsonElement batchBills(Store store, Map<String, String> q) {
        String code = q.getOrDefault("batchCode", "");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject bill : store.list("bills")) {
            if (!str(bill, "Vehicle").isEmpty() && (code.isEmpty() || code.equals(batchCode(bill)))) {
                mine.add(bill);
            }
        }
        int size = intParam(q, "pageSize", 10);
        int from = Math.max(0, (intParam(q, "pageIndex", 1) - 1) * size);
        JsonArray rows = new JsonArray();
        for (int i = from; i < Math.min(mine.size(), from + size); i++) {
            JsonObject bill = mine.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("ID", str(bill, "ID"));
            row.addProperty("farmName", str(bill, "FarmName"));
            row.addProperty("animalType", str(bill, "AnimalType"));
            row.addProperty("disposeQty", num(bill, "Qty"));
            row.addProperty("convertToPig", num(bill, "pigQTY") + num(bill, "otherQTY"));
            row.addProperty("billDate", str(bill, "OperDate"));
            row.addProperty("checkDate", str(bill, "CollectDate"));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("hasMore", from + size < mine.size());
        data.add("rows", rows);
        return Envelopes.mobile(data);
    }

    // ---- records ----

    /** Bills the plant of the user (loginID) took in between b and n, a page at a time. */
    private static JsonElement receivedTable(Store store, Map<String, String> q) {
        String ouid = unitOf(store, "PhoneNum", q.getOrDefault("loginID", ""));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject bill : store.list("bills")) {
            if (bool(bill, "Received") && str(bill, "FactoryOuId").equals(ouid)
                    && inRange(str(bill, "ReceiveDate"), q.get("b"), q.get("n"))) {
                mine.add(bill);
            }
        }
        return markPage(mine, q, "ReceiveDate");
    }

    /** Bills the collector (loginID) handed over to a plant between bdate and ndate, a page at a time. */
    private static JsonElement pastList(Store store, Map<String, String> q) {
        String login = q.getOrDefault("loginID", "");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject bill : store.list("bills")) {
            if (bool(bill, "Received") && login.equals(str(bill, "CollectedBy"))
                    && inRange(str(bill, "ReceiveDate"), q.get("bdate"), q.get("ndate"))) {
                mine.add(bill);
            }
        }
        return markPage(mine, q, "ReceiveDate");
    }

    /** One page of bills as CollectMarkList rows {username, linkeman, phone, datetime...}, dated by dateKey. */
    private static JsonElement markPage(List<JsonObject> bills, Map<String, String> q, String dateKey) {
        int size = intParam(q, "pageSize", 10);
        int index = Math.max(1, intParam(q, "pageIndex", 1));
        JsonArray rows = new JsonArray();
        for (JsonObject bill : Store.page(bills, index, size)) {
            JsonObject row = new JsonObject();
            row.addProperty("username", str(bill, "FarmName"));
            row.addProperty("linkeman", str(bill, "LinkMan"));
            row.addProperty("phone", str(bill, "Phone"));
            row.addProperty("datetime", str(bill, dateKey));
            row.addProperty("qty", num(bill, "Qty"));
            row.addProperty("animal", str(bill, "AnimalType"));
            row.addProperty("pigQTY", num(bill, "pigQTY"));
            row.addProperty("otherQTY", num(bill, "otherQTY"));
            row.addProperty("billcode", str(bill, "BillCode"));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("havemore", index * size < bills.size());
        data.add("rows", rows);
        return Envelopes.mobile(data);
    }

    /** Whether the user collected the bill (CollectedBy is his id, phone or login). */
    private static boolean collectedBy(JsonObject bill, JsonObject user) {
        String by = str(bill, "CollectedBy");
        return user != null && !by.isEmpty()
                && (by.equals(str(user, "SSOUserID")) || by.equals(str(user, "PhoneNum")) || by.equals(str(user, "LoginName")));
    }

    /** A farm of "whhFarms" by its id. */
    private static JsonElement farmDetail(Store store, Map<String, String> q) {
        JsonObject farm = store.find("whhFarms", "ID", q.getOrDefault("farmid", ""));
        return farm == null ? Envelopes.mobileError("未找到养殖场") : Envelopes.mobile(farm.deepCopy());
    }

    // ---- ear tags ----

    /** The quarantine acceptances ("quarantineAccepts") of a use not yet quarantined, as {ID, amount, animalType, name, tel}. */
    private static JsonElement accepts(Store store, Map<String, String> q) {
        String use = q.getOrDefault("useId", "");
        JsonArray out = new JsonArray();
        for (JsonObject accept : store.list("quarantineAccepts")) {
            if (!use.equals(str(accept, "UseID")) || store.find("quarantines", "QuarantineId", str(accept, "ID")) != null) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("ID", str(accept, "ID"));
            row.addProperty("amount", str(accept, "Amount"));
            row.addProperty("animalType", str(accept, "AnimalType"));
            row.addProperty("name", str(accept, "Name"));
            row.addProperty("tel", str(accept, "Tel"));
            out.add(row);
        }
        return Envelopes.mobile(out);
    }

    /** The tags issued under a use and not lost, with the insurance they were issued for. */
    private static JsonElement useTags(Store store, Map<String, String> q) {
        String use = q.getOrDefault("useid", "");
        JsonObject apply = store.find("insureApplies", "INSUSEID", use);
        JsonArray out = new JsonArray();
        for (JsonObject row : tagsOfUse(store, use)) {
            if (lost(store, str(row, "EarmarkNumber"))) {
                continue;
            }
            row.addProperty("CurrentStatus", fitted(store, str(row, "EarmarkNumber")) ? 1 : 0);
            if (apply != null) {
                row.addProperty("ApplyId", (long) num(apply, "INSAPPLYID"));
                row.addProperty("InsuredName", str(apply, "INSUSER"));
            }
            out.add(row);
        }
        return Envelopes.mobile(out);
    }

    /**
     * The tags of a use: those the ear-tag part's allotments ("earmarkUses") gave the request of the allotment with
     * that use id, as {UseID, EarmarkNumber, BOXCode, PACKAGECode}.
     */
    private static List<JsonObject> tagsOfUse(Store store, String use) {
        JsonObject named = store.find("earmarkUses", "UseId", use);
        List<JsonObject> tags = new ArrayList<>();
        for (JsonObject allotment : store.list("earmarkUses")) {
            if (named == null || !str(named, "RequestId").equals(str(allotment, "RequestId"))) {
                continue;
            }
            for (JsonElement number : allotment.getAsJsonArray("Tags")) {
                JsonObject tag = new JsonObject();
                tag.addProperty("UseID", use);
                tag.addProperty("EarmarkNumber", number.getAsString());
                tag.addProperty("BOXCode", str(allotment, "BoxCode"));
                tag.addProperty("PACKAGECode", str(allotment, "PackCode"));
                tags.add(tag);
            }
        }
        return tags;
    }

    /** Whether a quarantine on leaving or a loss (as the replacement) fitted the tag. */
    private static boolean fitted(Store store, String tag) {
        return !store.filter("quarantines", r -> EarmarkEndpoints.listed(str(r, "EarmarkNumbers"), tag)).isEmpty()
                || !store.filter("earmarkLosses", r -> EarmarkEndpoints.listed(str(r, "AssignEar"), tag)).isEmpty();
    }

    private static boolean lost(Store store, String tag) {
        return EarmarkEndpoints.lossOfTag(store, tag) != null;
    }

    /** Why the tag may not be fitted under the use (not one of its tags, lost, fitted), or null. */
    private static String refusal(Store store, String use, String tag) {
        if (tagsOfUse(store, use).stream().noneMatch(t -> tag.equals(str(t, "EarmarkNumber")))) {
            return "不属于本保单";
        }
        if (lost(store, tag)) {
            return "已报损";
        }
        return fitted(store, tag) ? "已佩戴" : null;
    }

    /** The refusal of the first refused of the comma-joined tags, as "耳标N…", or null. */
    private static String refusals(Store store, String use, String numbers) {
        for (String number : EarmarkEndpoints.codes(numbers)) {
            String why = refusal(store, use, number);
            if (why != null) {
                return "耳标" + number + why;
            }
        }
        return null;
    }

    // ---- helpers ----

    private static JsonElement result(boolean error, String message) {
        return resultObject(error, message);
    }

    private static JsonObject resultObject(boolean error, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("isError", error);
        out.addProperty("message", message);
        return out;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A bill's ear tags (Earmarks), none when it has none. */
    static JsonArray earmarks(JsonObject bill) {
        return bill.has("Earmarks") ? bill.getAsJsonArray("Earmarks") : new JsonArray();
    }

    private static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static int intParam(Map<String, String> q, String key, int fallback) {
        try {
            return Integer.parseInt(q.getOrDefault(key, ""));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Whether a "yyyy-MM-dd..." date lies within the bounds ("yyyy-MM-dd" or "yyyy年MM月dd日"); an empty bound does not limit. */
    private static boolean inRange(String date, String start, String end) {
        String day = date.length() >= 10 ? date.substring(0, 10) : date;
        start = isoDay(start);
        end = isoDay(end);
        if (start != null && !start.isEmpty() && day.compareTo(start) < 0) {
            return false;
        }
        return end == null || end.isEmpty() || day.compareTo(end) <= 0;
    }

    /** "2026年12月1日" as "2026-12-01"; other text unchanged. */
    private static String isoDay(String date) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^(\\d{4})年(\\d{1,2})月(\\d{1,2})日$").matcher(date == null ? "" : date);
        return m.matches() ? String.format(Locale.ROOT, "%s-%02d-%02d", m.group(1), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))) : date;
    }
}
