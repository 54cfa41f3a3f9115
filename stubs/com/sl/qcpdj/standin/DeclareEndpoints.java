// Stand-in server endpoints (not the platform's) of the declarations and certificates part.
package com.sl.qcpdj.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sl.qcpdj.standin.StandInServer.Reply;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * The declarations part: animal and product quarantine declarations (lists, accept / refuse,
 * verify / reject, void), farm and broker registrations, certificate receipts at the destination
 * agency, issued certificates, work records, vehicles' tracker state, destinations, on-site photos,
 * certificate issue, its PDF and the upload of files. Collections (seeded from declare-seed.json
 * beside this file): declarations, productDeclarations, regulatoryObjects, receipts (Kind
 * animalA/animalB), certificates (Kind animalA/animalB/productA/productB), workRecords,
 * specialAnimals, vehicleTrackers, destinations, regions (RegionID, RegionParentID, RegionName...),
 * declarationFarmers and declarationEarmarks (the farmers of a declaration and their earmarks, which
 * the ear-tag lookup reads), imageConfigs (photo settings), sitePhotos, files, pdfs; the registered
 * vehicles are the shared "vehicles" (MiscEndpoints).
 */
public class DeclareEndpoints implements Endpoints {

    @Override
    public void register(StandInServer s) {
        seed(s.store());
        // declaration review lists and their actions
        main(s, "Declaration/GetDeclarationAnimalListAPP201911", m -> page(s, "declarations", m, declarationFilter(m)));
        main(s, "Declaration/GetAPPDeclarationProductRecord", m -> page(s, "productDeclarations", m, declarationFilter(m)));
        main(s, "RegulatoryObject/GetObjFarmList", m -> page(s, "regulatoryObjects", m, objectFilter(m, 20)));
        main(s, "RegulatoryObject/GetObjTraffickBrokerList", m -> page(s, "regulatoryObjects", m, objectFilter(m, 110)));
        main(s, "RegulatoryObject/Review", m -> {
            JsonObject q = m.getAsJsonObject();
            JsonObject o = first(s, "regulatoryObjects", x -> num(x, "ObjID") == num(q, "ObjID") && num(x, "ObjType") == num(q, "ObjType"));
            if (o == null) return Envelopes.mainFail("未找到该对象");
            o.addProperty("ReviewStatus", num(q, "IsVerify"));
            o.addProperty("VerifyUserID", num(q, "VerifyUserID"));
            return done(num(q, "IsVerify") == 1 ? "审核通过" : "审核不通过");
        });
        main(s, "Declaration/DeclarationAnimalAccept", m -> accept(s, m, true));
        main(s, "Declaration/DeclarationAnimalAcceptRefuse", m -> accept(s, m, false));
        main(s, "Declaration/DeclarationVerify", m -> productVerify(s, m, 20));
        main(s, "Declaration/DeclarationReject", m -> productVerify(s, m, 10));
        main(s, "Certificate/SetAniamlANoPaper", m -> {
            JsonObject d = s.store().find("declarations", "DeclarationID", m.getAsString());
            if (d == null) return Envelopes.mainFail("未找到该申报");
            d.addProperty("IsNoPaper", 1);
            JsonObject cert = text(d, "QCGuid").isEmpty() ? null : s.store().find("certificates", "QCGuid", text(d, "QCGuid"));
            if (cert != null) cert.addProperty("IsNoPaper", 1);
            return done("已出电子证");
        });
        main(s, "Certificate/CertDelete", m -> {
            // a certificate is voided by its own QCGuid, and with it the declaration it was issued for
            int done = 0;
            for (JsonElement e : m.getAsJsonArray()) {
                JsonObject req = e.getAsJsonObject();
                String guid = text(req, "QCGuid");
                JsonObject cert = guid.isEmpty() ? null : s.store().find("certificates", "QCGuid", guid);
                if (cert == null) continue;
                cert.addProperty("IsDeleted", 1);
                for (String declarations : new String[]{"declarations", "productDeclarations"}) {
                    for (JsonObject d : s.store().filter(declarations, x -> text(x, "QCGuid").equals(guid))) {
                        d.addProperty("DeleteReason", text(req, "DeleteReason"));
                        if (num(req, "IsDeleteRejectDeclaration") == 1) d.addProperty("Status", 10);
                        d.addProperty("IsDeleted", 1);
                    }
                }
                done++;
            }
            return done == 0 ? Envelopes.mainFail("未找到该检疫证") : Envelopes.main(new JsonPrimitive(done), done);
        });
        // certificate receipts
        main(s, "QCertificate/AgencyReceivedQCAnimalAEnters", m -> page(s, "receipts", m, receiptFilter(m, "animalA")));
        main(s, "QCertificate/AgencyReceivedQCAnimalBs", m -> page(s, "receipts", m, receiptFilter(m, "animalB")));
        main(s, "QCertificate/QCertificateVerify", m -> {
            int done = 0;
            for (JsonElement e : m.getAsJsonArray()) {
                JsonObject v = e.getAsJsonObject();
                JsonObject receipt = s.store().find("receipts", "ReceiveID", text(v, "ReceiveID"));
                if (receipt == null) return Envelopes.mainFail("未找到该收证记录");
                if (num(receipt, "ReceiveVerifyStatus") != 0) return Envelopes.mainFail("该检疫证已审核");
                receipt.addProperty("ReceiveVerifyStatus", num(v, "IsVerify"));
                receipt.add("Verification", v.deepCopy());
                done++;
            }
            return Envelopes.main(new JsonPrimitive(done), done);
        });
        // issued certificates: Certificate/GetAnimalAList ... GetProductBPageList
        main(s, "Certificate/GetAnimalAList", m -> page(s, "certificates", m, certificateFilter(m, "animalA")));
        main(s, "Certificate/GetAnimalBList", m -> page(s, "certificates", m, certificateFilter(m, "animalB")));
        main(s, "Certificate/GetProductAPageList", m -> page(s, "certificates", m, certificateFilter(m, "productA")));
        main(s, "Certificate/GetProductBPageList", m -> page(s, "certificates", m, certificateFilter(m, "productB")));
        // work record
        main(s, "Declaration/DeclarationAnimalGetWorkRecordDetailBatch", m -> {
            JsonObject record = s.store().find("workRecords", "DeclarationID", m.getAsString());
            return record == null ? Envelopes.mainFail("未找到工作记录") : Envelopes.main(record.get("Record").deepCopy(), 1);
        });
        main(s, "Declaration/UpdateDeclarationAnimalWorkRecordBatch", m -> {
            JsonObject model = m.getAsJsonObject();
            String id = text(model.getAsJsonObject("DeclarationAnimalModel"), "DeclarationID");
            JsonObject record = s.store().find("workRecords", "DeclarationID", id);
            if (record == null) return Envelopes.mainFail("未找到工作记录");
            record.add("Record", model.deepCopy());
            record.addProperty("Saved", true);
            JsonObject declaration = s.store().find("declarations", "DeclarationID", id);
            if (declaration != null) {
                declaration.addProperty("HasWorkRecord", true);
                // the destination and carrier of the record go on the certificate (GetQcInfo)
                JsonObject animal = model.getAsJsonObject("DeclarationAnimalModel");
                for (String key : new String[]{"EndPlaceName", "EndAddress", "EndPlaceType", "EndProvinceRegionID", "EndCityRegionID",
                        "EndCountyRegionID", "TransportType", "LicensePlate", "CarrierName", "CarrierTel", "Disinfection"}) {
                    if (animal.has(key)) declaration.add(key, animal.get(key));
                }
            }
            return Envelopes.main(new JsonPrimitive(1), 1);
        });
        main(s, "Vehicle/GetVehicleNoLimitAnimal", m -> {
            List<JsonObject> list = s.store().list("specialAnimals");
            return Envelopes.main(Store.array(list), list.size());
        });
        s.on("/api/AgentAndVehicles/SearchVehicleList", r -> {
            // the vehicle API: the request JSON comes as a JSON string, the envelope goes back as one
            JsonObject request = MiscEndpoints.carRequest(r);
            JsonElement m = Envelopes.model(request);
            return MiscEndpoints.carReply(Envelopes.mainUser(s, request) == null ? Envelopes.mainExpired()
                    : page(s, "vehicles", m, x -> text(x, "VehicleNumber").contains(text(m.getAsJsonObject(), "VehicleNumber"))));
        });
        main(s, "Vehicle/GetVehicleTrackerStatus", m -> {
            JsonObject tracker = s.store().find("vehicleTrackers", "LicensePlate", text(m.getAsJsonObject(), "LicensePlate"));
            JsonObject model = new JsonObject();
            if (tracker == null) {
                model.addProperty("status", 404);
                model.addProperty("message", "未查询到该车辆的定位设备");
            } else {
                model.addProperty("status", 200);
                model.addProperty("message", "");
                JsonObject data = new JsonObject();
                data.add("dev_st", tracker.get("dev_st"));
                data.add("route_st", tracker.get("route_st"));
                model.add("data", data);
            }
            return Envelopes.main(model, 1);
        });
        // destinations and the region picker (children of a region; 1 is the country)
        main(s, "Region/GetChildRegion", m -> list(s, "regions", x -> num(x, "RegionParentID") == m.getAsInt()));
        main(s, "Destinations/GetDestinationsList", m -> {
            String name = text(m.getAsJsonObject(), "DestinationName");
            return page(s, "destinations", m, x -> num(x, "IsDeleted") == 0 && text(x, "DestinationName").contains(name));
        });
        main(s, "Destinations/AddOrModify", m -> saveDestination(s, m.getAsJsonObject(), "destinations"));
        main(s, "Destinations/AddOrModifyProductDestination", m -> saveDestination(s, m.getAsJsonObject(), "productDestinations"));
        main(s, "Destinations/DeleteDestination", m -> {
            JsonObject d = s.store().find("destinations", "Id", text(m.getAsJsonObject(), "DestinationID"));
            if (d == null) return Envelopes.mainFail("未找到该地点");
            d.addProperty("IsDeleted", 1);
            return Envelopes.main(new JsonPrimitive(1), 1);
        });
        main(s, "RegulatoryObject/GetDestinationsRegulatoryObjectcs", m -> {
            String name = text(m.getAsJsonObject(), "objName");
            int type = num(m.getAsJsonObject(), "ObjType");
            int county = num(m.getAsJsonObject(), "RegisteredCountyID");
            return page(s, "regulatoryObjects", m, x -> !name.isEmpty() && text(x, "ObjName").contains(name)
                    && any(type, num(x, "ObjType")) && any(county, num(x, "RegisteredCountyID")));
        });
        // photos, certificate issue and printing
        main(s, "Common/GetDeclarationImageConfg", m -> list(s, "imageConfigs", x -> num(x, "IsDeleted") == 0));
        main(s, "Declaration/GetSiteQuarantinePhotos", m -> {
            JsonObject photos = s.store().find("sitePhotos", "DeclarationID", m.getAsString());
            JsonArray images = photos == null ? new JsonArray() : photos.getAsJsonArray("Images").deepCopy();
            return Envelopes.main(images, images.size());
        });
        main(s, "Declaration/UpdateSiteQuarantinePhotos", m -> {
            JsonObject req = m.getAsJsonObject();
            s.store().remove("sitePhotos", x -> text(x, "DeclarationID").equals(text(req, "DeclarationID")));
            s.store().add("sitePhotos", req.deepCopy());
            return Envelopes.main(new JsonPrimitive(1), 1);
        });
        s.on("/api/UploadFiles/PostFiles", r -> {
            List<String> names = new ArrayList<>();
            String[] parts = r.body.split("filename=\"");
            for (int i = 1; i < parts.length; i++) names.add(parts[i].substring(0, parts[i].indexOf('"')));
            List<String> paths = new ArrayList<>();
            for (String name : names) {
                JsonObject file = s.store().add("files", new JsonObject());
                String path = "upload/" + file.get("ID").getAsString() + "_" + name;
                file.addProperty("Path", path);
                paths.add(path);
            }
            if (paths.isEmpty()) return Reply.json(Envelopes.mainFail("没有文件"));
            return Reply.json(Envelopes.main(new JsonPrimitive(String.join(",", paths)), paths.size()));
        });
        main(s, "Certificate/GetQcInfo", m -> {
            JsonObject req = m.getAsJsonObject();
            JsonObject d = s.store().find("declarations", "DeclarationID", text(req, "DeclarationID"));
            if (d == null) return Envelopes.mainFail("未找到该申报");
            if (num(d, "Status") != 20 && num(d, "Status") != 30) return Envelopes.mainFail("该申报未受理");
            // an issued one (printed again) with its certificate's number
            JsonObject info = d.deepCopy();
            JsonObject cert = text(d, "QCGuid").isEmpty() ? null : s.store().find("certificates", "QCGuid", text(d, "QCGuid"));
            if (cert != null) info.add("CertificatesFactoryNo", cert.get("CertificatesFactoryNo"));
            return Envelopes.main(info, 1);
        });
        main(s, "Certificate/GetPdf", m -> {
            JsonObject req = m.getAsJsonObject();
            JsonObject pdf = new JsonObject();
            pdf.add("QcID", req.get("QcID"));
            pdf.add("CertificateType", req.get("CertificateType"));
            pdf.add("MarginLeft", req.get("MarginLeft"));
            pdf.add("MarginTop", req.get("MarginTop"));
            s.store().add("pdfs", pdf);
            String path = "pdf/" + pdf.get("ID").getAsString() + "_" + text(req, "QcID") + ".pdf";
            pdf.addProperty("Path", path);
            return Envelopes.main(new JsonPrimitive(path), 1);
        });
        main(s, "Certificate/DeletePdf", m -> {
            boolean removed = s.store().remove("pdfs", x -> text(x, "Path").equals(m.getAsString()));
            return removed ? Envelopes.main(new JsonPrimitive(1), 1) : Envelopes.mainFail("未找到该文件");
        });
        s.on("/pdf/*", r -> {
            JsonObject pdf = s.store().find("pdfs", "Path", r.path.substring(1));
            if (pdf == null) return Reply.status(404, "no such pdf");
            return Reply.text("application/pdf", pdf(pdf));
        });
        // issue (paper: AddQCAnimalA / AddQCAnimalB; electronic: AddQCAnimalBElectric)
        main(s, "Certificate/AddQCAnimalA", m -> issue(s, m.getAsJsonObject(), "animalA"));
        main(s, "Certificate/AddQCAnimalB", m -> issue(s, m.getAsJsonObject(), "animalB"));
        main(s, "Certificate/AddQCAnimalBElectric", m -> issue(s, m.getAsJsonObject(), "animalB"));
        // detail pages the screens open in a web view: the record's fields as a table
        page(s, "/Declaration/DeclarationH5Detail", "declarations", "DeclarationID", "申报详情");
        page(s, "/H5/DeclarationH5Detail", "declarations", "DeclarationID", "申报详情");
        page(s, "/H5/DeclarationProductH5Detail", "productDeclarations", "DeclarationID", "产品申报详情");
        page(s, "/H5/AnimalADetail", "certificates", "QCAnimalID", "动物检疫证明（动物A）");
        page(s, "/H5/AnimalBDetail", "certificates", "QCAnimalID", "动物检疫证明（动物B）", "receipts");
        page(s, "/Vehicles/ECertificateDetail", "certificates", "QCAnimalID", "电子检疫证", "receipts");
        page(s, "/H5/AnimalAEnterDetail", "receipts", "QCEnterID", "跨省动物流通详情");
        page(s, "/ObjectH5/ObjFarmerDetail", "regulatoryObjects", "ObjID", "养殖户详情");
        page(s, "/ObjectH5/ObjTraffickingBrokerDetail", "regulatoryObjects", "ObjID", "贩运经纪人详情");
        s.on("/H5/DeclarationAnimalReviewPrompt", r -> {
            // the accept screen posts RequestEncryptionJson=encrypt(request whose model is the declaration id)
            String cipher = r.form().get("RequestEncryptionJson");
            JsonObject request = cipher == null ? new JsonObject()
                    : JsonParser.parseString(unnamed.CryptoUtil.decrypt(cipher)).getAsJsonObject();
            JsonObject d = s.store().find("declarations", "DeclarationID", Envelopes.model(request).isJsonNull() ? "" : Envelopes.model(request).getAsString());
            return html("受理提示", d);
        });
    }

    /** A detail page: the record of the collection (else of the next ones, e.g. a receipt) whose key is the parameter. */
    private static void page(StandInServer s, String path, String collection, String key, String title, String... more) {
        s.on(path, r -> {
            String value = r.param(key) == null ? "" : r.param(key);
            JsonObject found = s.store().find(collection, key, value);
            for (int i = 0; found == null && i < more.length; i++) found = s.store().find(more[i], key, value);
            return html(title, found);
        });
    }

    static Reply html(String title, JsonObject record) {
        StringBuilder body = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(title)
                .append("</title></head><body><h3>").append(title).append("</h3>");
        if (record == null) {
            body.append("<p>未找到记录</p>");
        } else {
            body.append("<table>");
            for (String field : record.keySet()) {
                if (record.get(field).isJsonPrimitive()) {
                    body.append("<tr><td>").append(field).append("</td><td>")
                            .append(record.get(field).getAsString().replace("<", "&lt;")).append("</td></tr>");
                }
            }
            body.append("</table>");
        }
        return Reply.text("text/html; charset=utf-8", body.append("</body></html>").toString());
    }

    // ---- handlers

    private JsonObject accept(StandInServer s, JsonElement m, boolean accept) {
        JsonObject req = m.getAsJsonObject();
        JsonObject d = s.store().find("declarations", "DeclarationID", text(req, "DeclarationID"));
        if (d == null) return Envelopes.mainFail("未找到该申报");
        // pending declarations are accepted or refused; an accepted one can still be refused (驳回受理)
        if (num(d, "Status") != 0 && !(num(d, "Status") == 20 && !accept)) return Envelopes.mainFail("该申报已处理");
        if (accept) {
            d.addProperty("Status", 20);
            d.add("PreQuarantineTime", req.get("PreQuarantineTime"));
            d.add("PreQuarantineAddress", req.get("PreQuarantineAddress"));
            d.add("TrackerStatus", req.get("TrackerStatus"));
            d.add("RouteStatus", req.get("RouteStatus"));
            // an accepted declaration gets its work record, to be filled in before 出证
            if (s.store().find("workRecords", "DeclarationID", text(d, "DeclarationID")) == null) {
                JsonObject record = new JsonObject();
                record.add("WorkRecordApp", new JsonObject());
                record.add("DeclarationAnimalModel", d.deepCopy());
                JsonObject workRecord = new JsonObject();
                workRecord.add("DeclarationID", d.get("DeclarationID"));
                workRecord.add("Record", record);
                s.store().add("workRecords", workRecord);
            }
        } else {
            if (text(req, "RejectionReason").isEmpty()) return Envelopes.mainFail("请填写不受理原因");
            d.addProperty("Status", 10);
            d.add("RejectionReason", req.get("RejectionReason"));
        }
        return Envelopes.main(new JsonPrimitive(1), 1);
    }

    /** Product verify / reject: the reply's myModel is whether it was done (DeclareResultBack). */
    private JsonObject productVerify(StandInServer s, JsonElement m, int status) {
        JsonObject req = m.getAsJsonObject();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement id : req.getAsJsonArray("DeclarationID")) {
            JsonObject d = s.store().find("productDeclarations", "DeclarationID", id.getAsString());
            // pending ones are accepted or rejected; an accepted one can still be rejected (驳回受理)
            boolean open = d != null && (num(d, "Status") == 0 || status == 10 && num(d, "Status") == 20);
            String refusal = d == null ? "未找到该申报" : !open ? "该申报已处理" : null;
            if (refusal != null) {
                JsonObject env = Envelopes.main(new JsonPrimitive(false), 0);
                env.addProperty("Message", refusal);
                return env;
            }
            found.add(d);
        }
        for (JsonObject d : found) {
            d.addProperty("Status", status);
            if (status == 10) d.add("RejectionReason", req.get("RejectionReason"));
        }
        return Envelopes.main(new JsonPrimitive(true), found.size());
    }

    private JsonObject saveDestination(StandInServer s, JsonObject req, String collection) {
        JsonObject d = num(req, "Id") > 0 ? s.store().find(collection, "Id", text(req, "Id")) : null;
        if (d == null) {
            d = new JsonObject();
            d.addProperty("Id", s.store().list(collection).size() + 1);
            d.addProperty("IsDeleted", 0);
            s.store().add(collection, d);
        }
        for (String key : new String[]{"DestinationProvinceID", "DestinationCityID", "DestinationCountyID", "DestinationType",
                "DestinationName", "DestinationAddress", "Remarks", "ObjID", "ObjType"}) {
            if (req.has(key)) d.add(key, req.get(key));
        }
        // the names of the destination's regions, from the stored regions by its region ids
        String[][] names = {{"DestinationProvinceID", "ProvinceName"}, {"DestinationCityID", "CityName"}, {"DestinationCountyID", "CountyName"}};
        for (String[] name : names) {
            JsonObject region = s.store().find("regions", "RegionID", text(d, name[0]));
            if (region != null) d.add(name[1], region.get("RegionName"));
        }
        return Envelopes.main(new JsonPrimitive(num(d, "Id")), 1);
    }

    private JsonObject issue(StandInServer s, JsonObject req, String kind) {
        JsonObject d = s.store().find("declarations", "DeclarationID", text(req, "DeclarationID"));
        if (d == null) return Envelopes.mainFail("未找到该申报");
        if (num(d, "Status") != 20) return Envelopes.mainFail("该申报不能出证");
        // only a saved work record whose 检疫结果 is 合格 (IsQualified 1) is issued for
        JsonObject record = s.store().find("workRecords", "DeclarationID", text(d, "DeclarationID"));
        if (record == null || !record.has("Saved")) return Envelopes.mainFail("请先填写并保存工作记录");
        if (num(record.getAsJsonObject("Record").getAsJsonObject("WorkRecordApp"), "IsQualified") != 1) {
            return Envelopes.mainFail("检疫结果不合格，不能出证");
        }
        if (num(req, "IsNoPaper") == 0 && text(req, "CertificatesFactoryNo").isEmpty()) return Envelopes.mainFail("请输入检疫证出厂编号");
        JsonObject cert = req.deepCopy();
        cert.addProperty("Kind", kind);
        cert.addProperty("TimeCreated", now());
        cert.add("CargoOwner", d.get("OwnerName"));
        for (String key : new String[]{"AnimalTypeName", "Amount", "AmountUnitType"}) {
            if (d.has(key)) cert.add(key, d.get(key));
        }
        s.store().add("certificates", cert);
        int qcId = cert.get("ID").getAsInt();
        cert.addProperty("QCAnimalID", qcId);
        // the certificate's own link, by which it is voided (CertDelete)
        cert.addProperty("QCGuid", java.util.UUID.randomUUID().toString());
        d.add("QCGuid", cert.get("QCGuid"));
        d.addProperty("Status", 30);
        d.addProperty("DateOfIssue", now());
        d.addProperty("QCAnimalID", qcId);
        d.addProperty("IsNoPaper", num(req, "IsNoPaper"));
        return Envelopes.main(new JsonPrimitive(qcId), 1);
    }

    // ---- filters

    private static Predicate<JsonObject> declarationFilter(JsonElement m) {
        JsonObject q = m.getAsJsonObject();
        int agency = num(q, "AgencyID");
        int status = num(q, "Status");
        // the product list sends its tab's statuses as StatusList
        JsonArray statuses = q.has("StatusList") && q.get("StatusList").isJsonArray() ? q.getAsJsonArray("StatusList") : null;
        String code = text(q, "DeclarationCode");
        String owner = text(q, "OwnerName");
        String begin = day(text(q, "BeginTime"));
        String end = day(text(q, "EndTime"));
        return x -> (agency == 0 || num(x, "AgencyID") == agency)
                && (statuses == null ? num(x, "Status") == status : statuses.contains(new JsonPrimitive(num(x, "Status"))))
                && text(x, "DeclarationCode").contains(code) && text(x, "OwnerName").contains(owner)
                && inRange(day(text(x, "TimeCreated")), begin, end);
    }

    /** Registrations of the type asked (else the list's own), in the agency's region and towns (JurisdictionTown, comma-joined). */
    private static Predicate<JsonObject> objectFilter(JsonElement m, int objType) {
        JsonObject q = m.getAsJsonObject();
        int type = num(q, "ObjType") > 0 ? num(q, "ObjType") : objType;
        String name = text(q, "ObjName");
        String phone = text(q, "PhoneNum");
        String idCard = text(q, "IdCardNum");
        int review = num(q, "ReviewStatus");
        int town = num(q, "RegisteredTownID");
        String towns = "," + text(q, "JurisdictionTown") + ",";
        return x -> num(x, "ObjType") == type && num(x, "ReviewStatus") == review && text(x, "ObjName").contains(name)
                && text(x, "PhoneNum").contains(phone) && text(x, "IDCardNum").contains(idCard)
                && any(town, num(x, "RegisteredTownID")) && (towns.equals(",,") || towns.contains("," + text(x, "RegisteredTownID") + ","))
                && any(num(q, "RegisteredProvinceID"), num(x, "RegisteredProvinceID"))
                && any(num(q, "RegisteredCityID"), num(x, "RegisteredCityID"))
                && any(num(q, "RegisteredCountyID"), num(x, "RegisteredCountyID"));
    }

    private static Predicate<JsonObject> receiptFilter(JsonElement m, String kind) {
        JsonObject q = m.getAsJsonObject();
        int agency = num(q, "ObjAgencyID");
        int status = num(q, "ReceiveVerifyStatus");
        String merchant = text(q, "MerchantName");
        String number = text(q, "CertificatesFactoryNo");
        String begin = day(text(q, "ReceiveBeginTime"));
        String end = day(text(q, "ReceiveEndTime"));
        return x -> kind.equals(text(x, "Kind")) && (agency == 0 || num(x, "ObjAgencyID") == agency)
                && num(x, "ReceiveVerifyStatus") == status && text(x, "CargoOwner").contains(merchant)
                && text(x, "CertificatesFactoryNo").contains(number) && inRange(day(text(x, "TimeCreated")), begin, end);
    }

    private static Predicate<JsonObject> certificateFilter(JsonElement m, String kind) {
        JsonObject q = m.getAsJsonObject();
        int agency = num(q, "AgencyID");
        String number = text(q, "CertificatesFactoryNo");
        String owner = text(q, "OwnerName");
        String vet = text(q, "Veterinary");
        String begin = day(text(q, "BeginTime"));
        String end = day(text(q, "EndTime"));
        return x -> kind.equals(text(x, "Kind")) && (agency == 0 || num(x, "AgencyID") == agency)
                && (vet.isEmpty() || text(x, "VeterinaryName").equals(vet))
                && text(x, "CertificatesFactoryNo").contains(number) && text(x, "CargoOwner").contains(owner)
                && inRange(day(text(x, "TimeCreated")), begin, end);
    }

    // ---- plumbing

    /** A main-API handler: decrypts the request, checks its user, answers the envelope encrypted. */
    private static void main(StandInServer s, String path, Function<JsonElement, JsonObject> handler) {
        s.on("/api/" + path, r -> {
            JsonObject request = r.decrypted();
            if (Envelopes.mainUser(s, request) == null) return Reply.encrypted(Envelopes.mainExpired());
            return Reply.encrypted(handler.apply(Envelopes.model(request)));
        });
    }

    private static JsonObject page(StandInServer s, String collection, JsonElement m, Predicate<JsonObject> filter) {
        List<JsonObject> found = s.store().filter(collection, filter);
        JsonObject q = m.isJsonObject() ? m.getAsJsonObject() : new JsonObject();
        int size = num(q, "PageSize") > 0 ? num(q, "PageSize") : found.size();
        return Envelopes.main(Store.array(Store.page(found, num(q, "PageNumber"), size)), found.size());
    }

    private static JsonObject list(StandInServer s, String collection, Predicate<JsonObject> filter) {
        List<JsonObject> found = s.store().filter(collection, filter);
        return Envelopes.main(Store.array(found), found.size());
    }

    /** Success with the message the screen shows. */
    private static JsonObject done(String message) {
        JsonObject env = Envelopes.main(new JsonPrimitive(1), 1);
        env.addProperty("Message", message);
        return env;
    }

    private static JsonObject first(StandInServer s, String collection, Predicate<JsonObject> filter) {
        List<JsonObject> found = s.store().filter(collection, filter);
        return found.isEmpty() ? null : found.get(0);
    }

    /** A one-page PDF naming the certificate and the print offsets. */
    private static String pdf(JsonObject pdf) {
        String text = "QC " + text(pdf, "QcID") + " type " + text(pdf, "CertificateType")
                + " left " + text(pdf, "MarginLeft") + " top " + text(pdf, "MarginTop");
        String stream = "BT /F1 12 Tf 40 800 Td (" + text + ") Tj ET";
        return "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
                + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R"
                + "/Resources<</Font<</F1 5 0 R>>>>>>endobj\n"
                + "4 0 obj<</Length " + stream.length() + ">>stream\n" + stream + "\nendstream endobj\n"
                + "5 0 obj<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";
    }

    /** Adds the collections of declare-seed.json that the store does not hold yet, and its enumerations. */
    private static void seed(Store store) {
        JsonObject root = JsonParser.parseString(Store.seedText("stubs/com/sl/qcpdj/standin/declare-seed.json")).getAsJsonObject();
        // the part's enumerations join the shared ones (those of a type already held stay)
        for (JsonElement item : root.remove("enums").getAsJsonArray()) {
            if (store.find("enums", "EnumTypeValue", text(item.getAsJsonObject(), "EnumTypeValue")) == null) {
                store.add("enums", item.getAsJsonObject());
            }
        }
        for (String name : root.keySet()) {
            if (!store.list(name).isEmpty()) continue;
            for (JsonElement item : root.getAsJsonArray(name)) store.add(name, item.getAsJsonObject()); // numbered (ID) as added records are
        }
    }

    /** "2026-12-8" or "2026-12-08T10:00:00" as "2026-12-08" ("" when empty). */
    static String day(String date) {
        if (date == null || date.isEmpty()) return "";
        String[] p = date.split("[T ]")[0].split("-");
        if (p.length < 3) return date;
        return String.format(Locale.ROOT, "%s-%02d-%02d", p[0], Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }

    /** A filter value of 0 asks for any. */
    private static boolean any(int wanted, int value) {
        return wanted == 0 || wanted == value;
    }

    private static boolean inRange(String day, String begin, String end) {
        return (begin.isEmpty() || day.compareTo(begin) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA).format(new Date());
    }

    static String text(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static int num(JsonObject o, String key) {
        try {
            return o != null && o.has(key) && !o.get(key).isJsonNull() ? (int) o.get(key).getAsDouble() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
