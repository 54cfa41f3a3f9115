package com.sl.qcpdj.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sl.qcpdj.standin.StandInServer.Reply;
import com.sl.qcpdj.standin.StandInServer.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The field-survey part: the towns and the declared bills waiting for a survey, one bill with its
 * earmarks, death reasons, earmark kinds and policies of a declaration, the picture upload
 * (Upload, answering with the stored file name) and the survey upload (Upload2, which marks the
 * bill surveyed), the surveyed list, and the cache release of a deleted local survey.
 * The menu 现场查勘 is added for both roles. Its data (collections surveyTowns, surveyBills, deathReasons, insurances) is added to the store
 * when the store has none; what is posted goes to surveyFiles, surveys and surveyEarmarks.
 */
public class SurveyEndpoints implements Endpoints {

    static final String SEED = "{"
            + "\"surveyTowns\":[{\"id\":410102001,\"name\":\"城关镇\"},{\"id\":410102002,\"name\":\"东关镇\"}],"
            + "\"deathReasons\":[{\"id\":1,\"name\":\"疫病死亡\"},{\"id\":2,\"name\":\"意外死亡\"},{\"id\":3,\"name\":\"其他\"}],"
            + "\"insurances\":[{\"InsuranceCode\":\"BD2026001\",\"FarmID\":\"F001\",\"AnimalType\":1,\"InsuranceName\":\"能繁母猪保险\",\"Qty\":20}],"
            + "\"surveyBills\":["
            + "{\"ID\":\"B001\",\"BILLCODE\":\"WHH2026001\",\"BILLTYPE\":1,\"FARMID\":\"F001\",\"FARMNAME\":\"城关养猪场\","
            + "\"LINKMAN\":\"王场长\",\"LINKTELEPHONE\":\"13900000001\",\"NOID\":\"410102199001011234\",\"ANIMALTYPE\":1,"
            + "\"APPLYQTY\":\"3\",\"DISPOSETYPE\":\"1\",\"ISINS\":1,\"FORMDATAID\":\"FD001\",\"INSURANCECODE\":\"\","
            + "\"TOWNID\":410102001,\"TOWNNAME\":\"城关镇\",\"BILLDATE\":\"2026-12-14\",\"EARMARKTYPE\":1,\"EARMARKTYPE2\":0,\"CHECKED\":false},"
            + "{\"ID\":\"B002\",\"BILLCODE\":\"WHH2026002\",\"BILLTYPE\":2,\"FARMID\":\"F002\",\"FARMNAME\":\"东关散养户\","
            + "\"LINKMAN\":\"赵大伯\",\"LINKTELEPHONE\":\"13900000002\",\"NOID\":\"410102196001011234\",\"ANIMALTYPE\":1,"
            + "\"APPLYQTY\":\"1\",\"DISPOSETYPE\":\"2\",\"ISINS\":0,\"FORMDATAID\":\"FD002\",\"INSURANCECODE\":\"\","
            + "\"TOWNID\":410102002,\"TOWNNAME\":\"东关镇\",\"BILLDATE\":\"2026-12-15\",\"EARMARKTYPE\":1,\"EARMARKTYPE2\":0,\"CHECKED\":false}"
            + "]}";

    @Override
    public void register(StandInServer s) {
        Store store = s.store();
        JsonObject seed = JsonParser.parseString(SEED).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (store.list(e.getKey()).isEmpty()) {
                for (JsonElement item : e.getValue().getAsJsonArray()) store.list(e.getKey()).add(item.getAsJsonObject());
            }
        }
        if (store.find("menus", "Uri", "现场查勘") == null) {
            store.list("menus").add(JsonParser.parseString("{\"MenuID\":190,\"ParentID\":0,\"ObjType\":1,\"SubMenus\":\"\","
                    + "\"ExContent\":\"\",\"Title\":\"现场查勘\",\"Sort\":40,\"Uri\":\"现场查勘\",\"RoleCode\":1,\"Roles\":[1,2]}").getAsJsonObject());
        }
        s.on("/api/whhcl/GetTownList202010", r -> Reply.json(Envelopes.mobile(Store.array(store.list("surveyTowns")))));
        s.on("/api/whhcl/GetNotCheckList202010", r -> Reply.json(Envelopes.mobile(bills(store, r, false))));
        s.on("/api/whhcl/GetCheckedListByUserID", r -> Reply.json(Envelopes.mobile(bills(store, r, true))));
        s.on("/api/Whhcl/GetBill", r -> {
            JsonObject bill = store.find("surveyBills", "BILLCODE", r.param("bill"));
            if (bill == null) return Reply.json(Envelopes.mobileError("单据不存在"));
            JsonObject data = new JsonObject();
            data.add("bill", bill.deepCopy());
            data.addProperty("INSURANCECLAUSE", "0");
            data.addProperty("InsuranceCompanyType", "");
            return Reply.json(Envelopes.mobile(data));
        });
        s.on("/api/GetDeadReasonType", r -> Reply.json(Envelopes.mobile(Store.array(store.list("deathReasons")))));
        s.on("/api/Whhcl/GetEarmarkInfoListBeta", r -> {
            JsonObject bill = store.find("surveyBills", "ID", r.param("billid"));
            String code = bill == null ? "" : StartEndpoints.text(bill, "BILLCODE");
            return Reply.json(Envelopes.mobile(Store.array(store.filter("surveyEarmarks", m -> code.equals(StartEndpoints.text(m, "billCode"))))));
        });
        s.on("/api/Apply/GetEarmarkTypeByID", r -> {
            JsonObject bill = store.find("surveyBills", "FORMDATAID", r.param("id"));
            if (bill == null) return Reply.json(Envelopes.mobileError("申报单不存在"));
            JsonObject data = new JsonObject();
            data.add("EARMARKTYPE", bill.get("EARMARKTYPE"));
            data.add("EARMARKTYPE2", bill.get("EARMARKTYPE2"));
            return Reply.json(Envelopes.mobile(data));
        });
        s.on("/api/Farm/GetInsCodeByFarmIDAndinsouType", r -> Reply.json(Store.array(
                store.filter("insurances", p -> StartEndpoints.text(p, "FarmID").equals(r.param("farmid"))))));
        s.on("/api/Upload", r -> upload(store, r));
        s.on("/api/Upload2", r -> survey(store, r));
        s.on("/api/v1/DeleteRedis", r -> Reply.json(Envelopes.mobile(null)));
    }

    /** Bills surveyed or not, filtered by towns (comma list) and farm name, one page of them. */
    private JsonArray bills(Store store, Request r, boolean checked) {
        String town = r.param("townIds") != null ? r.param("townIds") : r.param("townid") == null ? "" : r.param("townid");
        List<String> towns = java.util.Arrays.asList(town.split(","));
        String farm = r.param("farmName") == null ? "" : r.param("farmName");
        List<JsonObject> found = store.filter("surveyBills", b -> b.get("CHECKED").getAsBoolean() == checked
                && (town.isEmpty() || towns.contains(StartEndpoints.text(b, "TOWNID")))
                && StartEndpoints.text(b, "FARMNAME").contains(farm));
        int size = parse(r.param("pageSize"), 10);
        int page = parse(r.param("pageIndex"), 1);
        List<JsonObject> slice = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) slice.add(found.get(i));
        return Store.array(slice);
    }

    private static final Pattern FILE_NAME = Pattern.compile("name=\"file\"; filename=\"([^\"]+)\"");
    private static final Pattern BILL_CODE = Pattern.compile("name=\"billCode\"\\r?\\n(?:[^\\r\\n]*\\r?\\n)*?\\r?\\n([^\\r\\n]+)");

    /** A picture of a bill: stored under the bill, answered with its file name on the server. */
    private Reply upload(Store store, Request r) {
        Matcher file = FILE_NAME.matcher(r.body);
        Matcher bill = BILL_CODE.matcher(r.body);
        if (!file.find() || !bill.find()) return Reply.json(Envelopes.mobileError("没有上传文件"));
        JsonObject stored = new JsonObject();
        stored.addProperty("billCode", bill.group(1).trim());
        stored.addProperty("fileName", "/upload/" + bill.group(1).trim() + "/" + file.group(1));
        stored.addProperty("size", r.body.length());
        store.add("surveyFiles", stored);
        JsonObject reply = Envelopes.mobile(null);
        reply.addProperty("message", stored.get("fileName").getAsString());
        return Reply.json(reply);
    }

    /** A finished survey: its pictures must be on the server; the bill leaves the waiting list. */
    private Reply survey(Store store, Request r) {
        JsonObject body = r.json().getAsJsonObject();
        JsonObject survey = body.getAsJsonObject("Survey");
        JsonObject bill = store.find("surveyBills", "BILLCODE", StartEndpoints.text(survey, "billCode"));
        if (bill == null) return Reply.json(Envelopes.mobileError("单据不存在"));
        if (bill.get("CHECKED").getAsBoolean()) return Reply.json(Envelopes.mobileError("该单据已查勘"));
        for (JsonElement p : body.getAsJsonArray("Pictures")) {
            String name = StartEndpoints.text(p.getAsJsonObject(), "FileName");
            if (store.find("surveyFiles", "fileName", name) == null && !name.startsWith("http")) {
                return Reply.json(Envelopes.mobileError("图片未上传：" + name));
            }
        }
        String billCode = StartEndpoints.text(bill, "BILLCODE");
        for (JsonElement m : body.getAsJsonArray("Earmarks")) {
            JsonObject earmark = new JsonObject();
            earmark.addProperty("billCode", billCode);
            earmark.add("earmark", m.getAsJsonObject().get("Earmark"));
            earmark.add("heigh", m.getAsJsonObject().get("Heigh"));
            earmark.add("weight", m.getAsJsonObject().get("Weight"));
            earmark.add("isPay", m.getAsJsonObject().get("IsPay"));
            store.add("surveyEarmarks", earmark);
        }
        store.add("surveys", body.deepCopy());
        bill.addProperty("CHECKED", true);
        bill.add("SURVEYOPERATORID", body.get("UserID"));
        bill.add("DISPOSEQTY", survey.get("deathNumber"));
        return Reply.json(Envelopes.mobile(null));
    }

    private static int parse(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (Exception e) {
            return fallback;
        }
    }
}
