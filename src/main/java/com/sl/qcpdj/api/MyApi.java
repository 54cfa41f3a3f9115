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

import unnamed.RxCall;

public interface MyApi {

    @POST("CLEarmark/check")
    Call<GetEarmarkListResult> ValidEarmark(
            @Body ValidEarmarkRequest validEarmarkRequest
    );

    @GET("CLEarmark/query")
    Call<GetEarmarkListResult> QueryEarmark(
            @Body ValidEarmarkRequest validEarmarkRequest
    );

    //免疫耳标个体列表
    @POST("im/list")
    RxCall<ResultCommBase<ResultMyModelBean<List<ImmunityArchivesInfo>>>> ImmunityArchivesList(
            @Body RequestBody body
    );

    //在线变更
    @POST("Certificate/SetAniamlANoPaper")
    RxCall<ResultPublic> changeAtoNpPager(@Body RequestBody body);

    //质控开证上传
    @POST("Certificate/{url}")
    RxCall<ResultPublic> CertOpenUpload(@Body RequestBody body, @Path("url") String url);

    @POST("Certificate/{url}")
    RxCall<ResultPublic> CertOpenUploadAnimalBElectric(@Body RequestBody body, @Path("url") String url);

    @POST("UploadFiles/PostFiles")
    RxCall<BaseBack> PostFiles(@Body RequestBody body);


    @POST("Certificate/GetQcInfo")
    RxCall<ResultPublic> GetQcInfo(@Body RequestBody body);

    @POST("Declaration/GetDeclarationAnimalFarmerEarmark")
    RxCall<ResultPublic> GetDeclarationAnimalFarmerEarmark(
            @Body RequestBody body
    );

    @POST("Declaration/AddDeclarationEarmark")
    RxCall<ResultPublic> AddDeclarationEarmark(
            @Body RequestBody body
    );

    @POST("Declaration/DeclarationReject")
    RxCall<ResultPublic> DeclarationReject(@Body RequestBody body);

    @POST("Destinations/GetDestinationsList")
    RxCall<ResultPublic> GetDestinationsList(@Body RequestBody body);

    @POST("Destinations/AddOrModify")
    RxCall<ResultPublic> AddOrModifyDes(@Body RequestBody body);

    @POST("Destinations/DeleteDestination")
    RxCall<ResultPublic> DeleteDestination(@Body RequestBody body);

    @POST("Destinations/AddOrModifyProductDestination")
    RxCall<ResultPublic> AddOrModifyProductDestination(@Body RequestBody body);

    @POST("Region/GetChildRegion")
    RxCall<ResultPublic> GetChildRegion(@Body RequestBody body);

    @POST("Performance/getUserReportStatus7")
    RxCall<AttendanceCalendar> ReportStatus7(@Body RequestBody body);

    @POST("Performance/getUserReportResume")
    RxCall<AttendanceOneInfo> ReportResume(@Body RequestBody body);

    @POST("Common/GetServerEnums")
    RxCall<ResultPublic> GetServerEnums(@Body RequestBody body);

    @GET
    RxCall<ResponseBody> download(@Url String fileUrl);


    @POST("Vehicle/GetVehicleTrackerStatus")
    RxCall<ResultPublic> GetCarLocation(@Body RequestBody body);

    @POST("Common/GetDeclarationImageConfg")
    RxCall<ResultPublic> GetDeclarationImageConfg(@Body RequestBody body);

    @POST("Declaration/GetDeclarationAnimalDetailForAPP")
    RxCall<ResultPublic> GetDeclarationAnimalDetail(@Body RequestBody body);

    @Streaming
    @POST("Declaration/GetDeclarationAnimalListAPP201911")
    RxCall<ResultPublic> GetDeclarationAnimalListAPP(
            @Body RequestBody body
    );

    @POST("Declaration/GetDeclarationAnimalFarmer")
    RxCall<ResultPublic> GetDeclarationAnimalFarmer(
            @Body RequestBody body
    );

    @POST("Declaration/DeclarationVerify")
    RxCall<ResultPublic> DeclarationVerify(@Body RequestBody body);

    @POST("Declaration/DeclarationAnimalAccept")
    RxCall<ResultPublic> DeclarationAnimalAccept(
            @Body RequestBody body
    );

    @POST("Declaration/DeclarationAnimalAcceptRefuse")
    RxCall<ResultPublic> DeclarationAnimalAcceptRefuse(
            @Body RequestBody body
    );

    @POST("Declaration/GetSiteQuarantinePhotos")
    RxCall<ResultPublic> GetSiteQuarantinePhotos(
            @Body RequestBody body
    );

    @POST("Declaration/DeclarationAnimalGetWorkRecordDetailBatch")
    RxCall<ResultPublic> DeclarationAnimalGetWorkRecordDetailBatch(
            @Body RequestBody body
    );

    @POST("Declaration/UpdateDeclarationAnimalWorkRecordBatch")
    RxCall<ResultPublic> UpdateDeclarationAnimalWorkRecordBatch(
            @Body RequestBody body
    );

    @POST("Declaration/UpdateSiteQuarantinePhotos")
    RxCall<ResultPublic> UpdateSiteQuarantinePhotos(
            @Body RequestBody body
    );

    @POST("Users/FaceManagerUpload")
    RxCall<ResultPublic> UpFaceManagerInfo(@Body RequestBody body);


    //QC_VERIFY
    @POST("QCertificate/QCertificateVerify")
    RxCall<ResultPublic> QCertificateVerify(@Body RequestBody body);
    @POST("RegulatoryObject/Review")
    RxCall<ResultPublic> Review(@Body RequestBody body);
    @POST("Check/CompareToken")
    RxCall<ResultPublic> ClientCompareToken(@Body RequestBody body);
    @POST("Check/GetClientQRCodeConfig")
    RxCall<ResultPublic> ClientQRCodeConfig(@Body RequestBody body);
    @POST("Users/ModifyPassword")
    RxCall<ResultPublic> ModifyPassword(@Body RequestBody body);
    @POST("Declaration/GetAPPDeclarationProductRecord")
    @Streaming
    RxCall<ResultPublic> GetProductDeclarationList(@Body RequestBody body);

    @POST("RegulatoryObject/GetObjTraffickBrokerList")
    @Streaming
    RxCall<ResultPublic> GetObjTraffickBrokerList(@Body RequestBody body);

    @POST("RegulatoryObject/GetObjFarmList")
    @Streaming
    RxCall<ResultPublic> GetObjFarmList(@Body RequestBody body);

    @POST("RegulatoryObject/GetDestinationsSlaughterhouse")
    RxCall<ResultPublic> GetDestinationsSlaughterhouse(@Body RequestBody body);
    //获取下家检疫区域
    @POST("RegulatoryObject/GetDestinationsRegulatoryObjectcs")
    RxCall<ResultPublic> GetDestinationsRegulatoryObjectcs(@Body RequestBody body);

    @POST("AgentAndVehicles/SearchVehicleList")
    RxCall<String> SearchVehicleList(@Body RequestBody body);

    @POST("VehiclesManage/SearchVehicle")
    RxCall<String> SearchVehicle(@Body RequestBody body);


    @POST("DeviceOperation/DeviceOperation")
    RxCall<String> DeviceOperation(@Body RequestBody body);
    @POST("DeviceOperation/GetDeviceOperation")
    RxCall<String> GetDeviceOperation(@Body RequestBody body);

    @POST("VehiclesManage/GetVehicleInfoByDeviceCode")
    RxCall<String> GetVehicleInfoByDeviceCode(@Body RequestBody body);

    @POST("VehiclesManage/AddVehicle")
    RxCall<String> AddVehicle(@Body RequestBody body);

    @POST("VehiclesManage/EditVehicle")
    RxCall<String> EditVehicle(@Body RequestBody body);

    @POST("VehiclesManage/DeleteVehicle")
    RxCall<String> DeleteVehicle(@Body RequestBody body);

    @POST("Certificate/GetPdf")
    RxCall<ResultPublic> GetPdf(@Body RequestBody body);

    @POST("Certificate/GetEarPdf")
    RxCall<ResultPublic> GetEarPdf(@Body RequestBody body);

    @POST("Certificate/DeletePdf")
    RxCall<ResultPublic> DeletePdf(@Body RequestBody body);

    @POST("Users/GetUserFaceCheckModel")
    RxCall<ResultPublic> GetUserFaceInfo(@Body RequestBody body);

    @POST("Vehicle/GetVehicleNoLimitAnimal")
    RxCall<ResultPublic> GetVehicleNoLimitAnimal(@Body RequestBody body);

    @POST("Users/APPLogin1")
    RxCall<ResultPublic> Login(@Body RequestBody body);

    @POST("Users/IsBetaUser")
    RxCall<ResultPublic> IsBetaUser(@Body RequestBody body);

    @POST("VerificationCode/SendCode")
    RxCall<ResultPublic> VerificationCode(@Body RequestBody body);

    // 发表反馈
    @POST("FeedBack/addFeedBack")
    RxCall<BaseBack> addFeedback(@Body RequestBody body);

    @POST("Users/IsUserFaceChecked")
    RxCall<ResultPublic> FaceChecked(@Body RequestBody body);

    @POST("Users/FaceCheck")
    RxCall<ResultPublic> FaceCheckedLogin(@Body RequestBody body);

    @POST("Users/GetFaceCheckResult")
    RxCall<ResultPublic> CheckedLoginResult(@Body RequestBody body);

    @POST("Users/IsShouldModifyPassword")
    RxCall<ResultPublic> ShouldModifyPassword(@Body RequestBody body);

    @POST("Certificate/CertDelete")
    RxCall<ResultPublic> CertDelete(@Body RequestBody body);

    @POST("QCertificate/AgencyReceivedQCAnimalAEnters")
    @Streaming
    RxCall<ResultPublic> AgencyReceivedQCAnimalAEnters(@Body RequestBody body);

    @POST("QCertificate/AgencyReceivedQCAnimalBs")
    @Streaming
    RxCall<ResultPublic> AgencyReceivedQCAnimalBs(@Body RequestBody body);

    @POST("QCertificate/AgencyReceivedQCProductAEnters")
    @Streaming
    RxCall<ResultPublic> AgencyReceivedQCProductAEnters(@Body RequestBody body);

    @POST("QCertificate/AgencyReceivedQCProductBs")
    @Streaming
    RxCall<ResultPublic> AgencyReceivedQCProductBs(@Body RequestBody body);

    @POST("Certificate/{url}")
    RxCall<ResultPublic> GetCertificateList(@Body RequestBody body,@Path("url") String url);
    @POST("im/audit")
    RxCall<ResultCommBase<Void>> ChengeAudit(@Body RequestBody body);

    @FormUrlEncoded
    @POST("v3")
    Call<BaiduAddressResult> getAddress(@Field("ak") String ak,
                                        @Field("output") String output,
                                        @Field("coordtype") String coordtype,
                                        @Field("location") String location,
                                        @Field("extensions_poi") String extensions_poi,
                                        @Field("mcode") String mcode);

    @POST("MyCommonObj/GetAgencyObjAverageSlaughterWeightWarn")
    RxCall<ResultPublic> TagTipJunZhong(@Body RequestBody body);
}
