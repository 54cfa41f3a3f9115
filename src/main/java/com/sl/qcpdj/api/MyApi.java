/*
 * Declares the Retrofit endpoints for earmark checks, declarations, certificates, destinations,
 * vehicles, devices, users and login. Each method maps one relative path to an HTTP call, so its
 * full address depends on the base URL of the Retrofit instance that creates it. Most methods POST
 * a caller-built RequestBody and return a lazy RxJava Observable that sends nothing until it is
 * subscribed. A few return Call, which needs execute or enqueue. Methods typed Observable<String>
 * rely on the converters of the creating Retrofit instance to produce a String.
 */
package com.sl.qcpdj.api;

import com.sl.qcpdj.api.bean_back.BaseBack;
import com.sl.qcpdj.bean.BaiduAddressResult;
import com.sl.qcpdj.bean.immunity.ImmunityArchivesInfo;
import com.sl.qcpdj.bean.immunity.ResultCommBase;
import com.sl.qcpdj.bean.immunity.ResultMyModelBean;
import com.sl.qcpdj.bean.request.ValidEarmarkRequest;
import com.sl.qcpdj.bean.result.AttendanceCalendar;
import com.sl.qcpdj.bean.result.AttendanceOneInfo;
import com.sl.qcpdj.bean.result.GetEarmarkListResult;
import com.sl.qcpdj.bean.result.ResultPublic;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Relative paths such as CLEarmark/check resolve against the base URL, which must end in a slash.
 */
public interface MyApi {

    /**
     * Sends the request object as the JSON body and returns a Call, so nothing goes out until
     * execute or enqueue.
     */
    @POST("CLEarmark/check")
    Call<GetEarmarkListResult> ValidEarmark(
            @Body ValidEarmarkRequest validEarmarkRequest
    );

    /**
     * Same body and result types as ValidEarmark; only the path differs.
     */
    @POST("CLEarmark/query")
    Call<GetEarmarkListResult> QueryEarmark(
            @Body ValidEarmarkRequest validEarmarkRequest
    );

    //免疫耳标个体列表
    @POST("im/list")
    Observable<ResultCommBase<ResultMyModelBean<List<ImmunityArchivesInfo>>>> ImmunityArchivesList(
            @Body RequestBody body
    );

    //在线变更
    @POST("Certificate/SetAniamlANoPaper")
    Observable<ResultPublic> changeAtoNpPager(@Body RequestBody body);

    //质控开证上传
    @POST("Certificate/{url}")
    Observable<ResultPublic> CertOpenUpload(@Body RequestBody body, @Path("url") String url);

    /**
     * Same path template as CertOpenUpload, e.g. url "AddCert" sends POST Certificate/AddCert.
     * Retrofit encodes the value as one path segment, so a slash in it does not add levels.
     */
    @POST("Certificate/{url}")
    Observable<ResultPublic> CertOpenUploadAnimalBElectric(@Body RequestBody body, @Path("url") String url);

    /**
     * Returns BaseBack rather than ResultPublic, so callers read a different result shape.
     */
    @POST("UploadFiles/PostFiles")
    Observable<BaseBack> PostFiles(@Body RequestBody body);


    /**
     * Like most methods here, the body is a RequestBody the caller builds, so its content type and
     * JSON are set there.
     */
    @POST("Certificate/GetQcInfo")
    Observable<ResultPublic> GetQcInfo(@Body RequestBody body);

    @POST("Declaration/GetDeclarationAnimalFarmerEarmark")
    Observable<ResultPublic> GetDeclarationAnimalFarmerEarmark(
            @Body RequestBody body
    );

    @POST("Declaration/AddDeclarationEarmark")
    Observable<ResultPublic> AddDeclarationEarmark(
            @Body RequestBody body
    );

    @POST("Declaration/DeclarationReject")
    Observable<ResultPublic> DeclarationReject(@Body RequestBody body);

    /**
     * The four Destinations calls cover listing, add or modify, delete and product destinations,
     * all with the same body and result types.
     */
    @POST("Destinations/GetDestinationsList")
    Observable<ResultPublic> GetDestinationsList(@Body RequestBody body);

    @POST("Destinations/AddOrModify")
    Observable<ResultPublic> AddOrModifyDes(@Body RequestBody body);

    @POST("Destinations/DeleteDestination")
    Observable<ResultPublic> DeleteDestination(@Body RequestBody body);

    @POST("Destinations/AddOrModifyProductDestination")
    Observable<ResultPublic> AddOrModifyProductDestination(@Body RequestBody body);

    /**
     * Request fields for the parent region are set by the caller in the body.
     */
    @POST("Region/GetChildRegion")
    Observable<ResultPublic> GetChildRegion(@Body RequestBody body);

    /**
     * These two attendance calls return their own result types instead of ResultPublic.
     */
    @POST("Performance/getUserReportStatus7")
    Observable<AttendanceCalendar> ReportStatus7(@Body RequestBody body);

    @POST("Performance/getUserReportResume")
    Observable<AttendanceOneInfo> ReportResume(@Body RequestBody body);

    @POST("Common/GetServerEnums")
    Observable<ResultPublic> GetServerEnums(@Body RequestBody body);

    @GET
    Observable<ResponseBody> download(@Url String fileUrl);


    @POST("Vehicle/GetVehicleTrackerStatus")
    Observable<ResultPublic> GetCarLocation(@Body RequestBody body);

    @POST("Common/GetDeclarationImageConfg")
    Observable<ResultPublic> GetDeclarationImageConfg(@Body RequestBody body);

    @POST("Declaration/GetDeclarationAnimalDetailForAPP")
    Observable<ResultPublic> GetDeclarationAnimalDetail(@Body RequestBody body);

    @Streaming
    @POST("Declaration/GetDeclarationAnimalListAPP201911")
    Observable<ResultPublic> GetDeclarationAnimalListAPP(
            @Body RequestBody body
    );

    @POST("Declaration/GetDeclarationAnimalFarmer")
    Observable<ResultPublic> GetDeclarationAnimalFarmer(
            @Body RequestBody body
    );

    /**
     * Verify, accept and refuse calls on declarations all share the ResultPublic reply.
     */
    @POST("Declaration/DeclarationVerify")
    Observable<ResultPublic> DeclarationVerify(@Body RequestBody body);

    @POST("Declaration/DeclarationAnimalAccept")
    Observable<ResultPublic> DeclarationAnimalAccept(
            @Body RequestBody body
    );

    @POST("Declaration/DeclarationAnimalAcceptRefuse")
    Observable<ResultPublic> DeclarationAnimalAcceptRefuse(
            @Body RequestBody body
    );

    @POST("Declaration/GetSiteQuarantinePhotos")
    Observable<ResultPublic> GetSiteQuarantinePhotos(
            @Body RequestBody body
    );

    @POST("Declaration/DeclarationAnimalGetWorkRecordDetailBatch")
    Observable<ResultPublic> DeclarationAnimalGetWorkRecordDetailBatch(
            @Body RequestBody body
    );

    @POST("Declaration/UpdateDeclarationAnimalWorkRecordBatch")
    Observable<ResultPublic> UpdateDeclarationAnimalWorkRecordBatch(
            @Body RequestBody body
    );

    @POST("Declaration/UpdateSiteQuarantinePhotos")
    Observable<ResultPublic> UpdateSiteQuarantinePhotos(
            @Body RequestBody body
    );

    /**
     * Face data is sent in the caller's RequestBody and the reply is ResultPublic.
     */
    @POST("Users/FaceManagerUpload")
    Observable<ResultPublic> UpFaceManagerInfo(@Body RequestBody body);


    //QC_VERIFY
    @POST("QCertificate/QCertificateVerify")
    Observable<ResultPublic> QCertificateVerify(@Body RequestBody body);
    /**
     * Sends the review request in the caller's body and returns ResultPublic.
     */
    @POST("RegulatoryObject/Review")
    Observable<ResultPublic> Review(@Body RequestBody body);
    /**
     * Compares a token in the body with the server; the answer arrives in ResultPublic.
     */
    @POST("Check/CompareToken")
    Observable<ResultPublic> ClientCompareToken(@Body RequestBody body);
    @POST("Check/GetClientQRCodeConfig")
    Observable<ResultPublic> ClientQRCodeConfig(@Body RequestBody body);
    /**
     * The body carries whatever the caller builds; no password handling happens in this interface.
     */
    @POST("Users/ModifyPassword")
    Observable<ResultPublic> ModifyPassword(@Body RequestBody body);
    @POST("Declaration/GetAPPDeclarationProductRecord")
    @Streaming
    Observable<ResultPublic> GetProductDeclarationList(@Body RequestBody body);

    @POST("RegulatoryObject/GetObjTraffickBrokerList")
    @Streaming
    Observable<ResultPublic> GetObjTraffickBrokerList(@Body RequestBody body);

    @POST("RegulatoryObject/GetObjFarmList")
    @Streaming
    Observable<ResultPublic> GetObjFarmList(@Body RequestBody body);

    @POST("RegulatoryObject/GetDestinationsSlaughterhouse")
    Observable<ResultPublic> GetDestinationsSlaughterhouse(@Body RequestBody body);
    //获取下家检疫区域
    @POST("RegulatoryObject/GetDestinationsRegulatoryObjectcs")
    Observable<ResultPublic> GetDestinationsRegulatoryObjectcs(@Body RequestBody body);

    /**
     * The vehicle and device calls below are typed String, so whatever converter the Retrofit
     * instance has must be able to yield a String.
     */
    @POST("AgentAndVehicles/SearchVehicleList")
    Observable<String> SearchVehicleList(@Body RequestBody body);

    @POST("VehiclesManage/SearchVehicle")
    Observable<String> SearchVehicle(@Body RequestBody body);


    /**
     * Two paths in one controller: DeviceOperation sends an operation, GetDeviceOperation reads it
     * back.
     */
    @POST("DeviceOperation/DeviceOperation")
    Observable<String> DeviceOperation(@Body RequestBody body);
    @POST("DeviceOperation/GetDeviceOperation")
    Observable<String> GetDeviceOperation(@Body RequestBody body);

    @POST("VehiclesManage/GetVehicleInfoByDeviceCode")
    Observable<String> GetVehicleInfoByDeviceCode(@Body RequestBody body);

    @POST("VehiclesManage/AddVehicle")
    Observable<String> AddVehicle(@Body RequestBody body);

    @POST("VehiclesManage/EditVehicle")
    Observable<String> EditVehicle(@Body RequestBody body);

    @POST("VehiclesManage/DeleteVehicle")
    Observable<String> DeleteVehicle(@Body RequestBody body);

    @POST("VehiclesManage/SaveVehiclePictures")
    Observable<String> SaveVehiclePictures(@Body RequestBody body);

    /**
     * The three PDF calls share the Certificate prefix and differ only by path.
     */
    @POST("Certificate/GetPdf")
    Observable<ResultPublic> GetPdf(@Body RequestBody body);

    @POST("Certificate/GetEarPdf")
    Observable<ResultPublic> GetEarPdf(@Body RequestBody body);

    @POST("Certificate/DeletePdf")
    Observable<ResultPublic> DeletePdf(@Body RequestBody body);

    @POST("Users/GetUserFaceCheckModel")
    Observable<ResultPublic> GetUserFaceInfo(@Body RequestBody body);

    @POST("Vehicle/GetVehicleNoLimitAnimal")
    Observable<ResultPublic> GetVehicleNoLimitAnimal(@Body RequestBody body);

    /**
     * Login goes to Users/APPLogin1 with the credentials the caller puts in the body.
     */
    @POST("Users/APPLogin1")
    Observable<ResultPublic> Login(@Body RequestBody body);

    @POST("Users/IsBetaUser")
    Observable<ResultPublic> IsBetaUser(@Body RequestBody body);

    /**
     * Requests that a code be sent; what the body must hold is set by the caller.
     */
    @POST("VerificationCode/SendCode")
    Observable<ResultPublic> VerificationCode(@Body RequestBody body);

    // 发表反馈
    @POST("FeedBack/addFeedBack")
    Observable<BaseBack> addFeedback(@Body RequestBody body);

    /**
     * The three face-check calls ask whether a check is needed, start one and fetch its result.
     */
    @POST("Users/IsUserFaceChecked")
    Observable<ResultPublic> FaceChecked(@Body RequestBody body);

    @POST("Users/FaceCheck")
    Observable<ResultPublic> FaceCheckedLogin(@Body RequestBody body);

    @POST("Users/GetFaceCheckResult")
    Observable<ResultPublic> CheckedLoginResult(@Body RequestBody body);

    @POST("Users/IsShouldModifyPassword")
    Observable<ResultPublic> ShouldModifyPassword(@Body RequestBody body);

    /**
     * Deletion target is given in the body, not the path.
     */
    @POST("Certificate/CertDelete")
    Observable<ResultPublic> CertDelete(@Body RequestBody body);

    /**
     * The four AgencyReceived calls stream their replies and differ only in path.
     */
    @POST("QCertificate/AgencyReceivedQCAnimalAEnters")
    @Streaming
    Observable<ResultPublic> AgencyReceivedQCAnimalAEnters(@Body RequestBody body);

    @POST("QCertificate/AgencyReceivedQCAnimalBs")
    @Streaming
    Observable<ResultPublic> AgencyReceivedQCAnimalBs(@Body RequestBody body);

    @POST("QCertificate/AgencyReceivedQCProductAEnters")
    @Streaming
    Observable<ResultPublic> AgencyReceivedQCProductAEnters(@Body RequestBody body);

    @POST("QCertificate/AgencyReceivedQCProductBs")
    @Streaming
    Observable<ResultPublic> AgencyReceivedQCProductBs(@Body RequestBody body);

    /**
     * The url value picks the Certificate sub-path, e.g. "GetList" gives Certificate/GetList.
     */
    @POST("Certificate/{url}")
    Observable<ResultPublic> GetCertificateList(@Body RequestBody body,@Path("url") String url);
    /**
     * ResultCommBase<Void> means the data part of the reply is ignored, and only its status fields
     * matter.
     */
    @POST("im/audit")
    Observable<ResultCommBase<Void>> ChengeAudit(@Body RequestBody body);

    @FormUrlEncoded
    @POST("v3")
    Call<BaiduAddressResult> getAddress(@Field("ak") String ak,
                                        @Field("output") String output,
                                        @Field("coordtype") String coordtype,
                                        @Field("location") String location,
                                        @Field("extensions_poi") String extensions_poi,
                                        @Field("mcode") String mcode);

    /**
     * Posts to the MyCommonObj slaughter-weight warning path and returns ResultPublic.
     */
    @POST("MyCommonObj/GetAgencyObjAverageSlaughterWeightWarn")
    Observable<ResultPublic> TagTipJunZhong(@Body RequestBody body);

    //用户信息（个人档案、单位、当前角色菜单）
    @POST("Users/GetUserInfo")
    Observable<ResultPublic> GetUserInfo(@Body RequestBody body);
}
