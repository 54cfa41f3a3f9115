/*
 * Declares the Retrofit service interface through which the app makes the server requests shown
 * here. Each method maps one endpoint path to an HTTP GET or POST. Paths resolve against the
 * Retrofit base URL, except downloadImage. Parameters travel as query-string pairs, as path
 * segments, or as a body serialized by the instance's converter. Retrofit builds the
 * implementation at runtime: callers run Call methods with execute or enqueue, and subscribe to
 * Observable methods through an RxJava call adapter. The interface holds no state and needs no
 * call order; each response is converted into the bean type its return type names.
 */
package com.sl.qcpdj.api;

import com.sl.qcpdj.api.paramsBean.AssignNewPostBean;
import com.sl.qcpdj.api.resultBean.AssignBoxUseShowList;
import com.sl.qcpdj.bean.ResultEarMarkQuery;
import com.sl.qcpdj.bean.ResultQueryEarMark;
import com.sl.qcpdj.api.paramsBean.AssignPackPostBean;
import com.sl.qcpdj.api.paramsBean.AssignPostBean;
import com.sl.qcpdj.api.paramsBean.CheckMessionBean;
import com.sl.qcpdj.api.paramsBean.ClaimGroupBean;
import com.sl.qcpdj.api.paramsBean.ConfimEarmarkBean;
import com.sl.qcpdj.api.paramsBean.DeleteRedisBean;
import com.sl.qcpdj.api.paramsBean.FarmAssignPackPostBean;
import com.sl.qcpdj.api.paramsBean.FarmAssignPostBean;
import com.sl.qcpdj.api.paramsBean.GiveBean;
import com.sl.qcpdj.api.paramsBean.GunBean;
import com.sl.qcpdj.api.paramsBean.IsValidBoxBean;
import com.sl.qcpdj.api.paramsBean.IsValidPackBean;
import com.sl.qcpdj.api.paramsBean.LogBean;
import com.sl.qcpdj.api.paramsBean.LoginBean;
import com.sl.qcpdj.api.paramsBean.RejectNoBean;
import com.sl.qcpdj.api.paramsBean.SavePlatformFarmRequest;
import com.sl.qcpdj.api.paramsBean.SignVerifyBean;
import com.sl.qcpdj.api.paramsBean.SubmitByBoxBean;
import com.sl.qcpdj.api.paramsBean.SubmitByPackBean;
import com.sl.qcpdj.api.request.RequestBreakageEarForAudit;
import com.sl.qcpdj.api.request.RequestBreakageEarForHistory;
import com.sl.qcpdj.api.resultBean.AssignAgaieDaiFen;
import com.sl.qcpdj.api.resultBean.AssignRequestList;
import com.sl.qcpdj.api.resultBean.AssignSaveAgaieLastEar;
import com.sl.qcpdj.api.resultBean.AssignUseShowList;
import com.sl.qcpdj.api.resultBean.BreakageEarAgencyInfo;
import com.sl.qcpdj.api.resultBean.BreakageEarHistory;
import com.sl.qcpdj.api.resultBean.PostFarmLngLatBean;
import com.sl.qcpdj.api.resultBean.ResultEarmarkList;
import com.sl.qcpdj.api.resultBean.ResultFarmDetialBean;
import com.sl.qcpdj.api.resultBean.ResultGetBill;
import com.sl.qcpdj.api.resultBean.ResultGetDQBill;
import com.sl.qcpdj.api.resultBean.ResultGetEarmarkInfoList;
import com.sl.qcpdj.api.resultBean.ResultGetInsEnum;
import com.sl.qcpdj.api.resultBean.ResultGetNotCheckList;
import com.sl.qcpdj.api.resultBean.ResultGetRegion;
import com.sl.qcpdj.api.resultBean.ResultGetTownOU;
import com.sl.qcpdj.api.resultBean.ResultLogin;
import com.sl.qcpdj.api.resultBean.ResultPublic;
import com.sl.qcpdj.api.resultBean.SurveyDQInfo;
import com.sl.qcpdj.api.resultBean.TongjiBean;
import com.sl.qcpdj.api.resultBean.ZHResultPublic;
import com.sl.qcpdj.api.resultBean.ZHResultPublicTwo;
import com.sl.qcpdj.bean.AddTextConfigurationListBean;
import com.sl.qcpdj.bean.BaoanBean;
import com.sl.qcpdj.bean.CarListByIDBean;
import com.sl.qcpdj.bean.ClaimsListBean;
import com.sl.qcpdj.bean.ClaimsRecordBean;
import com.sl.qcpdj.bean.DeathReasonBean;
import com.sl.qcpdj.bean.EarmarkConfimDetailsBean;
import com.sl.qcpdj.bean.FarmAssignBean;
import com.sl.qcpdj.bean.FarmRegionBean;
import com.sl.qcpdj.bean.FarmUseBean;
import com.sl.qcpdj.bean.GetNotSignBean;
import com.sl.qcpdj.bean.GetQrCodeData;
import com.sl.qcpdj.bean.GetTownOrgBean;
import com.sl.qcpdj.bean.InquireEarMarkDetailsBean;
import com.sl.qcpdj.bean.NewCollectionBean;
import com.sl.qcpdj.bean.NewJydjBean;
import com.sl.qcpdj.bean.NoSignCountBean;
import com.sl.qcpdj.bean.ParseTextBean;
import com.sl.qcpdj.bean.ReceiceBean;
import com.sl.qcpdj.bean.ReceiceVehicleBatchBean;
import com.sl.qcpdj.bean.ReceiveManBean;
import com.sl.qcpdj.bean.ReceiveRequest;
import com.sl.qcpdj.bean.ResultEarmarkBean;
import com.sl.qcpdj.bean.ResultFactorys;
import com.sl.qcpdj.bean.ResultGetList;
import com.sl.qcpdj.bean.ResultGetStock;
import com.sl.qcpdj.bean.ResultGetUseRecord;
import com.sl.qcpdj.bean.ResultGetXUYUseRecord;
import com.sl.qcpdj.bean.ResultSelect;
import com.sl.qcpdj.bean.ResultSignVerify;
import com.sl.qcpdj.bean.SignBean;
import com.sl.qcpdj.bean.SignUploadBean;
import com.sl.qcpdj.bean.WhhPostBean;
import com.sl.qcpdj.bean.WuPersonBean;
import com.sl.qcpdj.bean.request.GetQrCodeDataRequest;
import com.sl.qcpdj.bean.result.DaiShouJiBean;
import com.sl.qcpdj.bean.result.DaiYiJiaoBean;
import com.sl.qcpdj.bean.result.ReceiveBatchOnVehicleBean;
import com.sl.qcpdj.bean.result.ResultGetSJCar;
import com.sl.qcpdj.bean.result.YiJiaoJiLuBean;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 项目主要的网络访问接口
 */
public interface APIService {
    //签到
    @POST("sign")
    Call<ResultPublic> sign(@Body com.sl.qcpdj.api.paramsBean.SignBean signBean);

    /**
     * Every parameter is a String, so any argument passed as null is left out of the query string
     * rather than sent empty. The paging values are strings here, while GetUseListRecord takes
     * them as ints.
     */
    @GET("Assign/GetUseRecord")
    Call<ResultGetUseRecord> GetUseRecord(@Query("code") String code, @Query("pageSize") String pageSize, @Query("pageNumber") String pageNumber, @Query("insType") String insType, @Query("form") String form);

    /**
     * The report text goes in the query string, so Retrofit URL-encodes the whole message into the
     * request URL. Nothing is sent in a body, and a long message makes the URL long by the same
     * amount.
     */
    @GET("WHHReport/AnalysisReportMessage")
    Call<ParseTextBean> AnalysisReportMessage(@Query("code") String code, @Query("reportMessage") String reportMessage);

    //无害化处理申报(根据防疫档案编号)
    @GET("WHHReport/GetRejectListOu")
    Call<BaoanBean> GetRejectListOu(@Query("code") String code,
                                    @Query("ouID") String ouID,
                                    @Query("noid") String noid,
                                    @Query("telephone") String telephone,
                                    @Query("farmName") String farmName,
                                    @Query("pageIndex") int pageIndex,
                                    @Query("pageSize") int pageSize);    //无害化处理申报

    /**
     * Posts the RejectNoBean serialized as the body and reads back the generic ResultPublic
     * wrapper.
     */
    @POST("WHHReport/Reject")
    Call<ResultPublic> Reject(@Body RejectNoBean rejectNoBean);

    //获取网络时间
    @GET("GetServerDate")
    Call<ResultPublic> GetServerDate();

    /**
     * Takes only the code parameter and maps the response onto DeathReasonBean.
     */
    @GET("GetDeadReasonType")
    Call<DeathReasonBean> GetDeadReasonType(@Query("code") String code);

    //登录
    @POST("Account/LoginPlatform")
    Call<ResultLogin> Login(@Body LoginBean loginBean);

    /**
     * Posts to the Give path at the root of the base URL, with a GiveBean body.
     */
    @POST("Give")
    Call<ResultPublic> give(@Body GiveBean giveBean);

    /**
     * All four lookup keys are Strings, so each one is sent only when it is non-null.
     */
    @GET("Assign/GetStock")
    Call<ResultGetStock> GetStock(@Query("code") String code, @Query("type") String type, @Query("ouid") String ouid, @Query("no") String no);

    /**
     * This returns Observable instead of Call, so the Retrofit instance needs a call adapter for that
     * type. The same holds for every Observable method below. pageSize and pageNumber are ints, so they
     * are always sent, even when 0.
     */
    @GET("Assign/GetUseList")
    Observable<ResultGetUseRecord> GetUseListRecord(@Query("code") String code, @Query("pageSize") int pageSize, @Query("pageNumber") int pageNumber, @Query("policyid") String policyid);

    /**
     * Takes the same query keys as GetUseListRecord but calls a different endpoint and yields
     * ResultGetXUYUseRecord. The int paging values are always present in the URL.
     */
    @GET("Assign/GetReuseUseList")
    Observable<ResultGetXUYUseRecord> GetXUYListRecord(@Query("code") String code, @Query("pageSize") int pageSize, @Query("pageNumber") int pageNumber, @Query("policyid") String policyid);

    //获取投保企业
    @GET("Farm/Select")
    Call<ResultSelect> Select(@Query("code") String code,
                              @Query("countyid") String countyid,
                              @Query("farmname") String farmname,
                              @Query("linkman") String linkman,
                              @Query("noid") String noid,
                              @Query("townids") String townids);


    /**
     * Shares the ResultPublic result with FarmAssignPack below. Only the endpoint and the body
     * type differ, so the body the caller has built decides which method it uses.
     */
    @POST("Assign/FarmAssignEarmark")
    Call<ResultPublic> FarmAssignEarmark(@Body FarmAssignPostBean farmAssignPostBean);

    @POST("Assign/FarmAssignPack")
    Call<ResultPublic> FarmAssignPack(@Body FarmAssignPackPostBean farmAssignPackPostBean);

    /**
     * The boolean page is sent as the text true or false. pageSize is a String and is dropped when
     * null. pageNumber is an int and is therefore always in the URL.
     */
    @GET("Assign/FarmAssignList")
    Call<FarmAssignBean> FarmAssignList(@Query("accountId") String accountId,
                                        @Query("farmer") String farmer,
                                        @Query("page") boolean page,
                                        @Query("pageSize") String pageSize,
                                        @Query("pageNumber") int pageNumber);

    /**
     * Uses the same paging shape as FarmAssignList: a boolean page, a nullable String pageSize and
     * an int pageNumber that is always sent. Results are keyed by farmId.
     */
    @GET("Assign/FarmUseList")
    Call<FarmUseBean> FarmUseList(@Query("farmId") String farmId,
                                  @Query("page") boolean page,
                                  @Query("pageSize") String pageSize,
                                  @Query("pageNumber") int pageNumber);

    /**
     * Sends a single farmid query key and maps the response onto ResultFarmDetialBean.
     */
    @GET("Farm/FarmDetial")
    Call<ResultFarmDetialBean> FarmDetial(@Query("farmid") String farmid);

    /**
     * Unlike most POSTs here, the response is read as ResultSignVerify, not the generic
     * ResultPublic.
     */
    @POST("SignVerify")
    Call<ResultSignVerify> SignVerify(@Body SignVerifyBean postBean);

    /**
     * The path literal must match the server route character for character, including its suffix.
     * SubmitByPack below follows the same rule with a pack body.
     */
    @POST("EarMarkMove/SubmitByBoxV20180401")
    Call<ResultPublic> SubmitByBox(@Body SubmitByBoxBean submitByBoxBean);

    @POST("EarMarkMove/SubmitByPackV20180401")
    Call<ResultPublic> SubmitByPack(@Body SubmitByPackBean submitByPackBean);

    /**
     * Mirrors IsValidPack: both return only ResultPublic and differ in path and body type.
     */
    @POST("EarMarkMove/IsValidBox")
    Call<ResultPublic> IsValidBox(@Body IsValidBoxBean isValidBoxBean);

    @POST("EarMarkMove/IsValidPack")
    Call<ResultPublic> IsValidPack(@Body IsValidPackBean isValidPackBean);

    /**
     * The Java parameter userId is sent under the lowercase key userid.
     */
    @GET("CollectionPoint/GetCollectionPointResponsibleArea")
    Call<ResultGetRegion> GetCollectionPointResponsibleArea(@Query("userid") String userId);

    /**
     * Reads the same ResultGetRegion type as GetCollectionPointResponsibleArea but from a
     * vehicle-based endpoint. The int vehicleID is always sent, even when 0.
     */
    @GET("Vehicle/GetVehicleTownList")
    Call<ResultGetRegion> NewGetCollectionPointResponsibleArea(@Query("code") String code, @Query("vehicleID") int vehicleID);

    /**
     * isIns is an int and always appears in the URL. insId and farmId are Strings, omitted when
     * null.
     */
    @GET("whhcl/GetUserByWhh")
    Call<WuPersonBean> GetUserByWhh(@Query("userid") String userid, @Query("farmId") String farmId, @Query("isIns") int isIns, @Query("insId") String insId);

    /**
     * The return type is a bare List, so the converter must parse the body as a top-level array of
     * ReceiveManBean.
     */
    @GET("WHHfactory/GetReceiveCheckMan")
    Call<List<ReceiveManBean>> GetReceiveCheckMan(@Query("userid") String userId, @Query("countyID") String countyID);

    /**
     * The Java name differs from its endpoint, Factory responsible area. The server route is set
     * by the path string, not the method name.
     */
    @GET("WHHfactory/GetFactoryResponsibleArea")
    Call<ResultFactorys> GetFactory(@Query("code") String code, @Query("factoryID") String factoryID);

    /**
     * Posts the ReceiceBean body to the WHHfactory route itself, with no sub-path.
     */
    @POST("WHHfactory")
    Call<ResultPublic> WHHfactory(@Body ReceiceBean receiceBean);

    /**
     * Both paging values are Strings here, so passing null leaves them out of the query entirely.
     */
    @GET("CollectionPoint/GetWaitCollection")
    Call<NewCollectionBean> GetWaitCollection(@Query("userid") String userId, @Query("townids") String townids, @Query("farmName") String farmName, @Query("pageSize") String pageSize, @Query("pageIndex") String pageIndex);

    @POST("Common/QueryEarmarkDetails")
    Call<InquireEarMarkDetailsBean> QueryEarmarkDetails(@Query("earmark") String earmark);

    //获取条码有效性
    @GET("Whhcl/CheckEarMark1")
    Call<ResultPublic> CheckEarMark(@Query("code") String code, @Query("earmark") String earmark, @Query("registerid") String registerid);

    //获取使用耳标
    @GET("Earmark/GetByUseID")
    Call<ResultEarmarkBean> GetByUseID(@Query("code") String code, @Query("useid") String useid, @Query("sow") String sow);

    /**
     * Both IDs are sent as query parameters on a GET. The keys keep the server's own spelling,
     * registrID and newFormdataID.
     */
    @GET("whhcl/ChangeRelateApply")
    Call<ResultPublic> ChangeRelateApply(@Query("registrID") String registrID, @Query("newFormdataID") String newFormdataID);

    /**
     * Looks up earmark info by a single billid query key.
     */
    @GET("Whhcl/GetEarmarkInfoListBeta")
    Call<ResultGetEarmarkInfoList> GetEarmarkInfoListBeta(@Query("billid") String billid);

    /**
     * The earmark is sent under the key earmarkNumber, alongside code.
     */
    @GET("Whhcl/GetRegisterAndEarmark")
    Call<EarmarkConfimDetailsBean> GetRegisterAndEarmark(@Query("code") String code, @Query("earmarkNumber") String earmarkNumber);

    /**
     * isCheck is a primitive boolean, so it is always sent as true or false. pageSize is a
     * nullable String, and pageIndex is an int that is always present.
     */
    @GET("whhcl/GetCheckedListByUserID")
    Call<ResultGetNotCheckList> GetCheckedListByUserID(@Query("userid") String userid, @Query("farmName") String farmName, @Query("townid") String townid, @Query("isCheck") boolean isCheck, @Query("pageSize") String pageSize, @Query("pageIndex") int pageIndex);


    /**
     * The static header declares application/json as this request's content type, next to the
     * serialized ConfimEarmarkBean body.
     */
    @POST("Whhcl/ConfirmEarmark")
    @Headers("Content-Type: application/json")
    Call<ResultPublic> ConfirmEarmark(@Body ConfimEarmarkBean confimEarmarkBean);

    /**
     * animalType is an int, so it is always part of the query, even when 0. The three String keys
     * are dropped when null.
     */
    @GET("Earmark/CheckWhhEarmarkFromAbandonedAnimal")
    Call<ResultPublic> CheckWhhEarmarkFromAbandonedAnimal(@Query("code") String code,
                                                          @Query("operId") String operId,
                                                          @Query("earmark") String earmark,
                                                          @Query("animalType") int animalType);

    /**
     * The Java name GetCarList maps to the county-based vehicle list endpoint. countyID and ouID
     * are Strings, sent only when non-null.
     */
    @GET("Vehicle/GetVehicleListBycountyID")
    Call<CarListByIDBean> GetCarList(@Query("code") String code, @Query("countyID") String countyID, @Query("showHasDataVehicle") String showHasDataVehicle, @Query("ouID") String ouID, @Query("showHasDataVehicle") boolean is);

    /**
     * IsPay is an int and always sent. earmarkNo and registerid are omitted when null.
     */
    @GET("Earmark/CheckWhhInputEarmark")
    Call<ResultPublic> CheckWhhInputEarmark(@Query("code") String code,
                                            @Query("earmarkNo") String earmarkNo,
                                            @Query("IsPay") int IsPay,
                                            @Query("registerid") String registerid);

    /**
     * bdate and ndate are passed through as the caller formats them; this method does no date
     * formatting. pageSize is a String while pageIndex is an int.
     */
    @GET("Vehicle/GetHasMove")
    Call<YiJiaoJiLuBean> GetYJjl(@Query("code") String code,
                                 @Query("vehicleID") int vehicleID,
                                 @Query("pageIndex") int pageIndex,
                                 @Query("pageSize") String pageSize,
                                 @Query("bdate") String bdate,
                                 @Query("ndate") String ndate
    );

    /**
     * ouID is an int here, unlike the String ouID in other methods, so it always appears in the
     * URL.
     */
    @GET("Vehicle/GetVehicleList")
    Call<ResultGetSJCar> GetSJCar(@Query("ouID") int ouID,
                                  @Query("code") String code);

    /**
     * Posts a ReceiveRequest body to the vehicle batch-receive route.
     */
    @POST("Vehicle/BatchReceive")
    Call<ResultPublic> VBatchReceive(@Body ReceiveRequest receiveRequest);

    /**
     * Posts the factory-side batch receive with a ReceiceVehicleBatchBean body.
     */
    @POST("WhhFactory/ReceiveVehicleBatch")
    Call<ResultPublic> ReceiveVehicleBatch(@Body ReceiceVehicleBatchBean receiceVehicleBatchBean);

    /**
     * vehicleID is a String here, not an int as in the Vehicle endpoints, so it can be left out by
     * passing null.
     */
    @GET("WhhFactory/GetReceiveBatchOnVehicle")
    Call<ReceiveBatchOnVehicleBean> GetReceiveBatchOnVehicle(@Query("code") String code,
                                                             @Query("factoryOuID") String factoryOuID,
                                                             @Query("pageIndex") int pageIndex,
                                                             @Query("pageSize") String pageSize,
                                                             @Query("vehicleID") String vehicleID,
                                                             @Query("countyID") String countyID
    );

    @GET
    @Streaming
    Call<ResponseBody> downloadImage(@Url String url);

    /**
     * Fetches a bill by the bill key together with code.
     */
    @GET("Whhcl/GetBill")
    Call<ResultGetBill> GetBill(@Query("code") String code, @Query("bill") String bill);

    /**
     * The Java parameter bill is sent under the query key billCode.
     */
    @GET("Whhcl/GetBillPickAnimal")
    Call<ResultGetDQBill> GetDQBill(@Query("code") String code, @Query("billCode") String bill);

    /**
     * The url argument fills the last path segment after sign/. Retrofit URL-encodes path values
     * by default, so a slash inside it becomes %2F and cannot add more segments.
     */
    @GET("sign/{url}")
    Call<NoSignCountBean> getNoSignNearlyAMonth(@Path("url") String url, @Query("userID") String userID, @Query("code") String code, @Query("month") int month);

    /**
     * A fixed-path variant of getNoSignNearlyAMonth that filters by ouId instead of userID. month
     * is an int and always sent.
     */
    @GET("sign/GetCheckNoSignNearlyAMonth_NP")
    Call<NoSignCountBean> getNoSignNearlyAMonthNP(@Query("ouId") String ouId, @Query("code") String code, @Query("month") int month);

    /**
     * The Java parameter earmark is sent under the key earmarkNo.
     */
    @GET("Whhcl/GetEarMarkListByEarMark1")
    Call<ResultEarmarkList> GetEarMarkListByEarMark(@Query("code") String code, @Query("earmarkNo") String earmark, @Query("registerid") String registerid);

    /**
     * Has the same result type as GetEarMarkListByEarMark but looks the list up by useid.
     */
    @GET("Whhcl/GetEarMarkListByUserId1")
    Call<ResultEarmarkList> GetEarMarkListByUserId(@Query("code") String code, @Query("useid") String useid, @Query("registerid") String registerid);

    /**
     * Returns the raw ResponseBody with no conversion. The caller owns the body and should close
     * it.
     */
    @POST("Log/Add")
    Call<ResponseBody> addLog(@Body LogBean body);

    /**
     * All paging values are ints here, so pageIndex and pageSize always appear in the URL.
     */
    @GET("Vehicle/GetWaitMove")
    Call<DaiYiJiaoBean> GetDYJjl(@Query("code") String code,
                                 @Query("vehicleID") int vehicleID,
                                 @Query("pageIndex") int pageIndex,
                                 @Query("pageSize") int pageSize
    );

    /**
     * billFlag and the paging ints are always sent. farmName and townID are omitted when null.
     */
    @GET("Vehicle/GetWaitCollect")
    Call<DaiShouJiBean> GetDSJjl(@Query("code") String code,
                                 @Query("vehicleID") int vehicleID,
                                 @Query("pageIndex") int pageIndex,
                                 @Query("pageSize") int pageSize,
                                 @Query("farmName") String farmName,
                                 @Query("townID") String townID,
                                 @Query("billFlag") int billFlag);

    /**
     * Takes the same parameters as GetDSJjl plus an int checkOrgID, and calls a different
     * endpoint. It returns the same DaiShouJiBean type.
     */
    @GET("Vehicle/GetWaitCollectWithCheckOrgID")
    Call<DaiShouJiBean> GetDSJjlNP(@Query("code") String code,
                                   @Query("vehicleID") int vehicleID,
                                   @Query("pageIndex") int pageIndex,
                                   @Query("pageSize") int pageSize,
                                   @Query("farmName") String farmName,
                                   @Query("townID") String townID,
                                   @Query("checkOrgID") int checkOrgID,
                                   @Query("billFlag") int billFlag);

    /**
     * Both region values are Strings, sent only when non-null, next to code.
     */
    @GET("server/IsNanPiModel")
    Call<ResultPublic> IsNanPiModel(@Query("code") String code, @Query("regionType") String regionType, @Query("regionID") String regionID);

    /**
     * Sends code and userid as query keys and maps the response onto FarmRegionBean.
     */
    @GET("GetRegionByUserID")
    Call<FarmRegionBean> GetRegionByUserID(@Query("code") String code, @Query("userid") String userid);

    /**
     * The key AccountUserID is sent with the capitalization written here.
     */
    @GET("GetTownOU")
    Call<ResultGetTownOU> GetTownOU(@Query("code") String code, @Query("AccountUserID") String AccountUserID);

    /**
     * Retrofit resolves each interface method separately. This four-parameter GetTownList and the
     * one-parameter overload further down therefore call different endpoints.
     */
    @GET("GetTownList")
    Call<ResultGetRegion> GetTownList(@Query("code") String code,
                                      @Query("userid") String userid,
                                      @Query("regionid") String regionid,
                                      @Query("regionType") String regionType

    );

    /**
     * pageSize is a nullable String and pageIndex an always-sent int.
     */
    @GET("whhcl/GetCheckedListByUserIDPickAnimal")
    Call<ResultGetNotCheckList> GetCheckedListByUserIDPickAnimal(@Query("userid") String userid,
                                                                 @Query("pageSize") String pageSize,
                                                                 @Query("pageIndex") int pageIndex);

    /**
     * regionID is an int, so a value of 0 is still sent.
     */
    @GET("Org/GetTownOrgType1")
    Call<GetTownOrgBean> GetTownOrgType1(@Query("code") String code,
                                         @Query("regionID") int regionID
    );

    /**
     * hsData, page and statistics are primitive booleans, each always sent as true or false. The
     * int paging values and billflag are likewise always present.
     */
    @GET("WHHfactory/GetNotSign20190321")
    Call<GetNotSignBean> GetNotSign(@Query("ouid") String ouid,
                                    @Query("billflag") int billflag,
                                    @Query("hsData") boolean hsData,
                                    @Query("page") boolean page,
                                    @Query("pageSize") int pageSize,
                                    @Query("pageNumber") int pageNumber,
                                    @Query("statistics") boolean statistics);

    /**
     * The paging keys are all lowercase, pagesize and pagenumber, unlike the mixed-case keys in
     * other methods. Both ints are always sent.
     */
    @GET("Apply/GetList")
    Call<ResultGetList> GetList(@Query("code") String code,
                                @Query("accountUserId") String accountUserId,
                                @Query("sowRegion") boolean sowRegion,
                                @Query("farmName") String farmName,
                                @Query("insName") String insName,
                                @Query("linkMan") String linkMan,
                                @Query("noid") String noid,
                                @Query("pagesize") int pagesize,
                                @Query("pagenumber") int pagenumber
    );

    //签到业绩统计
    @GET("sign/GetNoSignCheck")
    Call<SignBean> GetNoSignCheck(@Query("userID") String userid, @Query("village") String village, @Query("checkDate") String checkDate, @Query("code") String code);

    /**
     * Each of the sign statistics calls reads SignBean. This one keys by ouId rather than userID
     * and sends the date as checkDate.
     */
    @GET("sign/GetNoSignCheckCheckOrg")
    Call<SignBean> GetNoSignCheckCheckOrg(@Query("ouId") String ouId, @Query("village") String village, @Query("checkDate") String checkDate, @Query("code") String code);

    /**
     * The date is sent under collectDate, not checkDate.
     */
    @GET("sign/GetNoSignFactoryCollect")
    Call<SignBean> GetNoSignFactoryCollect(@Query("userID") String userid, @Query("village") String village, @Query("collectDate") String collectDate, @Query("code") String code);

    /**
     * The date is sent under disposeDate.
     */
    @GET("sign/GetNoSignSelfDispose")
    Call<SignBean> GetNoSignSelfDispose(@Query("userID") String userid, @Query("village") String village, @Query("disposeDate") String disposeDate, @Query("code") String code);

    /**
     * Uses the same keys as GetNoSignSelfDispose but a different endpoint.
     */
    @GET("sign/GetNoSignFactoryDispose")
    Call<SignBean> GetNoSignFactoryDispose(@Query("userID") String userid, @Query("village") String village, @Query("disposeDate") String disposeDate, @Query("code") String code);

    //上传签名
    @POST("sign/UploadSign")
    Call<ResultPublic> UploadSign(@Body SignUploadBean signUploadBean);

    /**
     * Despite its name it returns BaoanBean, the same type as GetRejectListOu, so both lists can
     * share one result model.
     */
    @GET("WHHReport/GetReportListByCheckOrgID")
    Call<BaoanBean> GetSignBeanByCheckOrgID(@Query("checkOrgID") String checkOrgID, @Query("farmName") String farmName, @Query("noid") String noid, @Query("phone") String phone, @Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex);

    /**
     * Posts a WhhPostBean body and reads ResultPublic.
     */
    @POST("WHHfactory/WHHDispose")
    Call<ResultPublic> WHHDispose(@Body WhhPostBean whhPostBean);

    /**
     * The caller builds the RequestBody, and so its content type; Retrofit sends it unchanged. The
     * response is converted into a plain String rather than a bean.
     */
    @POST("UploadFile/UploadImgFile")
    Call<String> OcrPig(@Body RequestBody requestBody);

    /**
     * Like upload2, it takes a prebuilt RequestBody and differs only in endpoint.
     */
    @POST("Upload")
    Call<ResultPublic> upLoad(@Body RequestBody requestBody);

    /**
     * Same contract as upLoad: the caller-built body decides the request's media type.
     */
    @POST("Upload2")
    Call<ResultPublic> upload2(@Body RequestBody requestBody);

    /**
     * An overload of GetTownList with one userID key, routed to a separate endpoint.
     */
    @GET("whhcl/GetTownList202010")
    Call<ResultGetRegion> GetTownList(@Query("userID") String userID);

    /**
     * Every argument is a String, so any of them, paging included, can be left out by passing
     * null.
     */
    @GET("whhcl/GetNotCheckList202010")
    Call<ResultGetNotCheckList> GetNotCheckList(@Query("ouType") String ouType,
                                                @Query("userID") String userID,
                                                @Query("townIds") String townIds,
                                                @Query("farmName") String farmName,
                                                @Query("pageSize") String pageSize,
                                                @Query("pageIndex") String pageIndex);

    /**
     * Queries the pay list by a single insId.
     */
    @GET("Apply/GetPayList")
    Call<ClaimsRecordBean> GetPayList(@Query("insId") String insId);


    /**
     * insType is an int and always sent. The other filters are nullable Strings.
     */
    @GET("Apply/GetHarmlessList")
    Call<ClaimsListBean> GetHarmlessList(@Query("insId") String insId, @Query("farmId") String farmId, @Query("ouType") String ouType, @Query("insType") int insType);


    /**
     * Takes no parameters; only the fixed path is requested.
     */
    @GET("GetInsEnum")
    Call<ResultGetInsEnum> GetInsEnum();

    /**
     * The request object is posted as the body, not as query keys.
     */
    @POST("QrCode/GetQrCodeData")
    Call<GetQrCodeData> GetQrCodeData(@Body GetQrCodeDataRequest getQrCodeDataRequest);

    /**
     * The return type is fully qualified because the simple name ResultPublic refers to the
     * imported api.resultBean class. This is a different class from the bean package one.
     */
    @POST("QRInput/Update")
    Call<com.sl.qcpdj.bean.ResultPublic> gun(@Body GunBean body);


    /**
     * 访问分发分包接口
     */
    @GET("AssignRequest/GetAssignPackList")
    Observable<ZHResultPublic<List<AssignAgaieDaiFen>>> GetCanFen(
            @Query("OperId") String operId,
            @Query("RequestId") String RequestId,
            @Query("PackCode") String PackCode,
            @Query("BoxCode") String BoxCode);

    /**
     * The nested generic result type is read from the method signature, so the converter can build
     * the inner ZHResultPublicTwo and its list.
     */
    @GET("AssignRequest/GetUsePackageList")
    Observable<ZHResultPublic<ZHResultPublicTwo<List<AssignUseShowList>>>> GetUseAssignList(
            @Query("RequestId") String requestId,
            @Query("page") boolean page,
            @Query("PageSize") int PageSize,
            @Query("PageIndex") int pageIndex);

    /**
     * The Java parameter agencyId is sent under ssoAgencyId as an always-present int.
     */
    @GET("org/GetOuBySSoAgencyId")
    Observable<ZHResultPublic<BreakageEarAgencyInfo>> GetAgencyId(
            @Query("ssoAgencyId") int agencyId,
            @Query("code") String code);

    /**
     * CountyId, Status and both paging values are ints and always sent. The String filters are
     * dropped when null.
     */
    @GET("AssignRequest/GetList")
    Observable<ZHResultPublic<ZHResultPublicTwo<List<AssignRequestList>>>> GetAssignList(
            @Query("CountyId") int CountyId,
            @Query("FarmName") String FarmName,
            @Query("FarmTelephone") String FarmTelephone,
            @Query("FarmNoId") String FarmNoId,
            @Query("townIds") String townIds,
            @Query("Status") int status,
            @Query("PageSize") int PageSize,
            @Query("PageIndex") int PageIndex
    );

    /**
     * The Object payload means the data field is deserialized without a specific bean type.
     */
    @POST("AssignRequest/SaveAssignEarmark")
    Observable<ZHResultPublic<Object>> PostAgaieEarForBox(
            @Body AssignSaveAgaieLastEar param
    );

    /**
     * Shares its body and result types with GetHistoryLossOne and differs only in endpoint.
     */
    @POST("loss/getLossRecord")
    Observable<ZHResultPublic<ZHResultPublicTwo<List<BreakageEarHistory>>>> GetHistoryLoss(
            @Body RequestBreakageEarForHistory param);

    /**
     * Uses the same request type as GetHistoryLoss, posted to the detail endpoint.
     */
    @POST("loss/getLossDetail")
    Observable<ZHResultPublic<ZHResultPublicTwo<List<BreakageEarHistory>>>> GetHistoryLossOne(
            @Body RequestBreakageEarForHistory param
    );

    /**
     * The Void payload means only the wrapper's own fields carry information.
     */
    @POST("loss/audit")
    Observable<ZHResultPublic<Void>> AuditLoss(@Body RequestBreakageEarForAudit param);


    /**
     * Takes the same AddTextConfigurationListBean body type as AddTextConfigurationList; only the
     * path differs.
     */
    @POST("v1/AddPicConfigurationList")
    Call<ResultPublic> AddPicConfigurationList(@Body AddTextConfigurationListBean addTextConfigurationListBean);

    /**
     * Posts the configuration list body to the text endpoint.
     */
    @POST("v1/AddTextConfigurationList")
    Call<ResultPublic> AddTextConfigurationList(@Body AddTextConfigurationListBean addTextConfigurationListBean);

    /**
     * Posts a CheckMessionBean body and reads ResultPublic.
     */
    @POST("v1/CheckMession")
    Call<ResultPublic> CheckMession(@Body CheckMessionBean checkMessionBean);

    /**
     * Parameter order does not matter to Retrofit. The url argument fills one encoded segment
     * under v1, so it cannot contain extra path levels.
     */
    @POST("v1/{url}")
    Call<ResultPublic> PickAnimal(@Body SurveyDQInfo surveyDQInfo, @Path("url") String url);

    /**
     * Reads a TongjiBean instead of ResultPublic.
     */
    @POST("WhhclSurveyClaim/ClaimGroup")
    Call<TongjiBean> ClaimGroup(@Body ClaimGroupBean claimGroupBean);

    /**
     * Posts a DeleteRedisBean body to the v1 route.
     */
    @POST("v1/DeleteRedis")
    Call<ResultPublic> DeleteRedis(@Body DeleteRedisBean deleteRedisBean);

    /**
     * Like AssignPackPost, it posts a body and reads ResultPublic; the two differ in path and body
     * type.
     */
    @POST("Assign/Post")
    Call<ResultPublic> AssignPost(@Body AssignPostBean assignPostBean);

    /**
     * The pack form of AssignPost.
     */
    @POST("Assign/PackPost")
    Call<ResultPublic> AssignPackPost(@Body AssignPackPostBean assignPackPostBean);

    //更新定位信息
    @POST("Farm/UpdateFarmLngLatAddress")
    Call<ResultPublic> UpdateFarmLngLatAddress(@Body PostFarmLngLatBean bean);

    /**
     * As with ConfirmEarmark, a static header declares application/json for this body.
     */
    @POST("Farm/SavePlatformFarm")
    @Headers("Content-Type: application/json")
    Call<ResultPublic> SavePlatformFarm(@Body SavePlatformFarmRequest body);

    /**
     * Posts a NewJydjBean body and reads ResultPublic.
     */
    @POST("Jydj/CLPutOnEarmark")
    Call<ResultPublic> CLPutOnEarmark(@Body NewJydjBean newJydjBean);

    /**
     * 出栏档案核验耳标
     */
    @GET("Jydj/ValidateEarmark")
    Call<ResultPublic> ValidateEarmark(@Query("code") String code, @Query("earmark") String earmark, @Query("insid") String insId);

    //耳标查询（耳标登记系统）
    @GET("Common/EarMarkQuery")
    Call<ResultEarMarkQuery> EarMarkQuery(@Query("earmark") String earmark, @Query("code") String code);

    //耳标查询（使用记录）
    @GET("Assign/QueryEarMark")
    Call<ResultQueryEarMark> queryEarMark(@Query("code") String code, @Query("earmark") String earmark);

    //盒内耳标（逗号分隔）
    @GET("AssignRequest/GetEarForPack")
    Observable<ZHResultPublic<String>> GetEarForPack(@Query("OperId") String operId, @Query("RequestId") String requestId, @Query("Pack") String pack);

    //箱内各盒
    @GET("AssignRequest/GetEarForBox")
    Observable<ZHResultPublic<List<AssignBoxUseShowList>>> GetEarForBox(@Query("OperId") String operId, @Query("RequestId") String requestId, @Query("Box") String box);

    //按盒分配
    @POST("AssignRequest/PostEarForPack")
    Observable<ZHResultPublic<Object>> PostEarForPack(@Body AssignNewPostBean assignNewPostBean);

    //按箱分配
    @POST("AssignRequest/PostEarForBox")
    Observable<ZHResultPublic<Object>> PostEarForBox(@Body AssignNewPostBean assignNewPostBean);
}
