/*
 * Wraps the app's network calls behind one lazily created instance that holds five Retrofit
 * proxies of the same MyApi interface, each pointed at a different server but sharing one lenient
 * Gson. Each public method picks a proxy and a body builder: most go to the main server with an
 * encrypted JSON string, vehicle calls send plain text as a JSON string, attendance and feedback
 * calls send the object's JSON, and immunity calls go through getRequestShabiJson. Callers
 * subscribe to the returned Observable, except for getAddress, which returns a Call.
 */
package com.sl.qcpdj.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sl.qcpdj.api.bean_back.BaseBack;
import com.sl.qcpdj.api.persistentcookiejar.BaseApiRetrofit;
import com.sl.qcpdj.bean.BaiduAddressResult;
import com.sl.qcpdj.bean.immunity.ImmunityArchivesInfo;
import com.sl.qcpdj.bean.immunity.RequestComm;
import com.sl.qcpdj.bean.immunity.ResultCommBase;
import com.sl.qcpdj.bean.immunity.ResultMyModelBean;
import com.sl.qcpdj.bean.request.RequestPublic;
import com.sl.qcpdj.bean.result.AttendanceCalendar;
import com.sl.qcpdj.bean.result.AttendanceOneInfo;
import com.sl.qcpdj.bean.result.ResultPublic;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.CryptoUtil;
import unnamed.LogUtil;
import rx.Observable;

public class ApiRetrofit extends BaseApiRetrofit {
    /**
     * Main-server proxy; most public methods send through it with bodies from getRequestBody.
     */
    private MyApi mApi;
    /**
     * Proxy for the reverse-geocoding service, used only by getAddress.
     */
    private MyApi mApi4;
    /**
     * Vehicle-server proxy; its calls return raw String results and, apart from PostFiles, take
     * bodies from getRequestCarBodyNodes.
     */
    private MyApi mApicar;
    /**
     * Proxy for the attendance and feedback calls, whose bodies come from getRequestNoJson.
     */
    private MyApi mApiNoJson;
    /**
     * Proxy for the two immunity calls, whose bodies come from getRequestShabiJson.
     */
    private MyApi mApiImmunity;
    /**
     * Set by getInstance; the private constructor means the five proxies above are built once and
     * then reused.
     */
    private static ApiRetrofit mInstance;

    /**
     * Checks for null outside the class lock and again inside it, so callers synchronize only
     * until the first instance exists, and two racing threads cannot both construct one.
     */
    public static ApiRetrofit getInstance() {
        if (mInstance == null) {
            synchronized (ApiRetrofit.class) {
                if (mInstance == null) {
                    mInstance = new ApiRetrofit();
                }
            }
        }
        return mInstance;
    }

    private ApiRetrofit() {
        // Lenient parsing lets the converters accept responses that are not strictly well-formed
        // JSON; this one instance is shared by all five converters.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // Each builder asks getClient for its HTTP client and adds the RxJava adapter, which is
        // what lets the interface methods return Observable.
        mApi = new Retrofit.Builder()
                .baseUrl("http://api.platform.example/api/")
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(MyApi.class);

        // Base path of the reverse-geocoding endpoint; getAddress supplies the query values.
        mApi4 = new Retrofit.Builder()
                .baseUrl("http://api.map.baidu.com/reverse_geocoding/")
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(MyApi.class);

        mApicar = new Retrofit.Builder()
                .baseUrl("http://carapi.platform.example/api/")
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(MyApi.class);
        mApiNoJson = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:7003/")
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(MyApi.class);

        mApiImmunity = new Retrofit.Builder()
                .baseUrl("http://203.0.113.11:8022/")
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(MyApi.class);
    }

    /**
     * Builds a new Retrofit and proxy on every call, with its own lenient Gson, against a base URL
     * that none of the fields use.
     */
    public MyApi getAPI() {
        return new Retrofit.Builder()
                .baseUrl("http://203.0.113.12:7804/api/")
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .setLenient()
                        .create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(getClient())
                .build().create(MyApi.class);
    }

    /**
     * String.valueOf turns the request into text (a null becomes "null"), CryptoUtil encrypts it,
     * and Gson serializes the resulting String. The body is therefore a quoted JSON string
     * literal: encrypted text abc is sent as "abc", quotes included, with special characters
     * escaped. The serialized body is logged under tag_sl.
     */
    private RequestBody getRequestBody(Object request) {
        String result = new Gson().toJson(CryptoUtil.encrypt(String.valueOf(request)));
        LogUtil.infoWithTag("tag_sl", result);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result);
    }

    /**
     * Quotes the text the same way as getRequestBody but without encryption: plain text {"id":1}
     * goes out as "{\"id\":1}", a JSON string rather than an object.
     */
    private RequestBody getRequestCarBodyNodes(Object request) {
        String result = new Gson().toJson(String.valueOf(request));
        LogUtil.infoWithTag("tag_sl", result);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result);
    }

    /**
     * Serializes the object itself as JSON, with no encryption; Gson runs twice, once for the log
     * line and once for the body.
     */
    private RequestBody getRequestNoJson(Object request) {
        LogUtil.infoWithTag("tag_sl", new Gson().toJson(request));
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(request));
    }

    /**
     * Type 0 sends the RequestComm as plain JSON and ignores objClassTag; type 1 sends a map whose
     * requestData holds the encrypted JSON of the request. Both callers in this class pass 0.
     */
    private RequestBody getRequestShabiJson(RequestComm request, int type) {
        LogUtil.infoWithTag("tag_sl", new Gson().toJson(request));

        // The map stays null unless type is 1, so for any type other than 0 or 1 Gson receives
        // null and the body is the JSON literal null.
        HashMap<String, Object> map = null;
        if (type == 1) {
            map = new HashMap<>();
            // Carriage returns and line feeds are stripped from the encrypted text so the value
            // carries no line breaks.
            map.put("requestData", CryptoUtil.encrypt(new Gson().toJson(request)).replaceAll("\r|\n",""));
            // The myModel placeholder is chosen by objClassTag: 0 gives the number 0, 1 an empty
            // string, 2 an empty array, and 3 an EmptyRequestComm object; any other tag leaves
            // myModel out. Tag 2, for example, yields a body with requestData and "myModel":[].
            if (request.getObjClassTag() == 0)
                map.put("myModel", 0);
            else if (request.getObjClassTag() == 1)
                map.put("myModel", "");
            else if (request.getObjClassTag() == 2)
                map.put("myModel", new ArrayList<>());
            else if (request.getObjClassTag() == 3)
                map.put("myModel", new RequestComm.EmptyRequestComm());

            LogUtil.infoWithTag("tag_sl", new Gson().toJson(map));
        }


        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(type == 0 ? request : map));
    }

    /**
     * Wraps the given text as a multipart form field named RequestEncryptionJson in a fresh map.
     */
    private HashMap<String, RequestBody> getPartParam(String key) {
        HashMap<String, RequestBody> bodyMap = new HashMap<>();
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), key);
        bodyMap.put("RequestEncryptionJson", photoRequestBody);
        return bodyMap;
    }

    /**
     * Returns null, not an empty list, when the list is null or empty. Each path becomes a part
     * whose form field name is the file name cut at its first dot and whose filename is the full
     * name: /x/a.b.jpg gives field a and filename a.b.jpg.
     */
    private List<MultipartBody.Part> getPart(List<String> list) {
        List<MultipartBody.Part> bodys = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                LogUtil.infoWithTag("tag_sl", list.get(i));
                File file = new File(list.get(i));

                String fileName = file.getName();
                if (fileName.contains(".")) {
                    fileName = fileName.substring(0, fileName.indexOf("."));
                }
                // OkHttp reads the file when the body is written, not here, so a missing path only
                // fails at send time.
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part partD = MultipartBody.Part.createFormData(fileName, file.getName(), body);
                bodys.add(partD);
            }
            return bodys;
        } else {
            return null;
        }
    }


    //登录
    public Observable<ResultPublic> Login(String encryption) {
        // Login and the main-server methods after it pass the caller's string to getRequestBody
        // and return the proxy's Observable unchanged; nothing is sent until it is subscribed.
        return mApi.Login(getRequestBody(encryption));
    }


    /**
     * 用户信息：个人档案（人员编号、所属单位）与当前角色的菜单
     */
    public Observable<ResultPublic> GerUserInfo(String encryption) {
        return mApi.GetUserInfo(getRequestBody(encryption));
    }

    //发送验证码
    public Observable<ResultPublic> SendVerCode(String encryption) {
        return mApi.VerificationCode(getRequestBody(encryption));
    }

    //修改密码
    public Observable<ResultPublic> ModifyPassword(String encryption) {
        return mApi.ModifyPassword(getRequestBody(encryption));
    }

    //GetProductDeclarationList  畜产品申报列表
    public Observable<ResultPublic> GetProductDeclarationList(String encryption) {
        return mApi.GetProductDeclarationList(getRequestBody(encryption));
    }

    //GetObjFarmList
    public Observable<ResultPublic> getObjFarmList(String encryption) {
        return mApi.GetObjFarmList(getRequestBody(encryption));
    }

    //GetObjTraffickBrokerList
    public Observable<ResultPublic> getObjTraffickBrokerList(String encryption) {
        return mApi.GetObjTraffickBrokerList(getRequestBody(encryption));
    }

    //AgencyReceivedQCAnimalAEnters  动物接受
    public Observable<ResultPublic> AgencyReceivedQCAnimalAEnters(String encryption) {
        return mApi.AgencyReceivedQCAnimalAEnters(getRequestBody(encryption));
    }

    //AgencyReceivedQCAnimalBs  查看接受
    public Observable<ResultPublic> AgencyReceivedQCAnimalBs(String encryption) {
        return mApi.AgencyReceivedQCAnimalBs(getRequestBody(encryption));
    }

    //AgencyReceivedQCProductAEnters  产品接受
    public Observable<ResultPublic> AgencyReceivedQCProductAEnters(String encryption) {
        return mApi.AgencyReceivedQCProductAEnters(getRequestBody(encryption));
    }

    //AgencyReceivedQCProductBs  查看接受
    public Observable<ResultPublic> AgencyReceivedQCProductBs(String encryption) {
        return mApi.AgencyReceivedQCProductBs(getRequestBody(encryption));
    }

    //检疫证验证
    public Observable<ResultPublic> QCertificateVerify(String encryption) {
        return mApi.QCertificateVerify(getRequestBody(encryption));
    }

    //动物的提货处理
    public Observable<ResultPublic> DeclarationAnimalAccept(String encryption) {
        return mApi.DeclarationAnimalAccept(getRequestBody(encryption));
    }

    /**
     * Same encrypted body as DeclarationAnimalAccept, sent to the refuse endpoint.
     */
    public Observable<ResultPublic> DeclarationAnimalAcceptRefuse(String encryption) {
        return mApi.DeclarationAnimalAcceptRefuse(getRequestBody(encryption));
    }

    //申报审核
    public Observable<ResultPublic> declarationVerify(String encryption) {
        return mApi.DeclarationVerify(getRequestBody(encryption));
    }

    //GetServerEnums
    public Observable<ResultPublic> GetServerEnums(String encryption) {
        return mApi.GetServerEnums(getRequestBody(encryption));
    }

    public Observable<ResultPublic> review(String encryption) {
        return mApi.Review(getRequestBody(encryption));
    }

    public Observable<ResultPublic> declarationReject(String encryption) {
        return mApi.DeclarationReject(getRequestBody(encryption));
    }

    public Observable<ResultPublic> CertDelete(String encryption) {
        return mApi.CertDelete(getRequestBody(encryption));
    }

    public Observable<ResultPublic> AddDeclarationEarmark(String encryption) {
        return mApi.AddDeclarationEarmark(getRequestBody(encryption));
    }

    //本地证打印
    public Observable<ResultPublic> GetPdf(String encryption) {
        return mApi.GetPdf(getRequestBody(encryption));
    }

    //耳标信息PDF打印
    public Observable<ResultPublic> GetEarPdf(String encryption) {
        return mApi.GetEarPdf(getRequestBody(encryption));
    }

    //获取动物申报详情
    public Observable<ResultPublic> GetDeclarationAnimalDetail(String encryption) {
        return mApi.GetDeclarationAnimalDetail(getRequestBody(encryption));
    }

    //证作废
    public Observable<ResultPublic> DeletePdf(String encryption) {
        return mApi.DeletePdf(getRequestBody(encryption));
    }

    //获取施检证信息
    public Observable<ResultPublic> GetQcInfo(String encryption) {
        return mApi.GetQcInfo(getRequestBody(encryption));
    }

    /**
     * 下载文件
     *
     * @param url 地址
     */
    public Observable<ResponseBody> download(String url) {
        // The url goes to the proxy as is, with no encrypted body; the result is the raw
        // ResponseBody for the caller to stream or save.
        return mApi.download(url);
    }

    /**
     * 检疫报备方法
     *
     * @param encryption 请求体
     */
    public Observable<ResultPublic> CertOpenUpload(String encryption, String path) {
        // path is handed to the proxy unchanged alongside the body; only the encryption string is
        // encrypted.
        return mApi.CertOpenUpload(getRequestBody(encryption), path);
    }


    /**
     * 获取车辆信息
     *
     * @param encryption 请求体
     * @return 车辆位置信息
     */
    public Observable<ResultPublic> GetCarLocation(String encryption) {
        // Uses the main proxy, not the vehicle proxy, so it gets the encrypted body and a
        // ResultPublic.
        return mApi.GetCarLocation(getRequestBody(encryption));
    }

    /**
     * 是否应该修改密码
     *
     * @param encryption 请求体
     */
    public Observable<ResultPublic> ShouldModifyPassword(String encryption) {
        return mApi.ShouldModifyPassword(getRequestBody(encryption));
    }

    /***
     * 是否是beta用户
     *
     * @param encryption 请求体
     */
    public Observable<ResultPublic> IsBetaUser(String encryption) {
        return mApi.IsBetaUser(getRequestBody(encryption));
    }

    /***
     * 申报图片配置
     *
     * @param encryption 请求体
     */
    public Observable<ResultPublic> GetDeclarationImageConfg(String encryption) {
        return mApi.GetDeclarationImageConfg(getRequestBody(encryption));
    }

    /**
     * 检疫报备方法
     *
     * @param encryption 请求体
     */
    public Observable<ResultPublic> CertOpenUploadAnimalBElectric(String encryption, String path) {
        // Same shape as CertOpenUpload, an encrypted body plus an untouched path, on a different
        // endpoint.
        return mApi.CertOpenUploadAnimalBElectric(getRequestBody(encryption), path);
    }

    public Observable<ResultPublic> changeAtoNpPager(String encryption) {
        return mApi.changeAtoNpPager(getRequestBody(encryption));
    }

    /**
     * 百度api获取地址
     */
    public Call<BaiduAddressResult> getAddress(String ak, String output, String coordtype, String location, String extensions_poi, String mcode) {
        // Returns a Call rather than an Observable, so the caller must execute or enqueue it; the
        // six arguments become request parameters as MyApi declares them.
        return mApi4.getAddress(ak, output, coordtype, location, extensions_poi, mcode);
    }

    /**
     * 查看所打印过的证
     */
    public Observable<ResultPublic> GetCertificateList(String encryption, String path) {
        // path again passes through unencrypted next to the encrypted body.
        return mApi.GetCertificateList(getRequestBody(encryption), path);
    }

    /***
     * 养殖场照片
     * @param encryption 请求体
     */
    public Observable<ResultPublic> GetSiteQuarantinePhotos(String encryption) {
        return mApi.GetSiteQuarantinePhotos(getRequestBody(encryption));
    }

    /***
     * 养殖场照片上传和删除
     * @param encryption 请求体
     */
    public Observable<ResultPublic> UpdateSiteQuarantinePhotos(String encryption) {
        return mApi.UpdateSiteQuarantinePhotos(getRequestBody(encryption));
    }

    /***
     *  目的地列表
     * @param encryption 请求体
     */
    public Observable<ResultPublic> GetDestinationsList(String encryption) {
        return mApi.GetDestinationsList(getRequestBody(encryption));
    }

    /***
     * 删除目的地
     * @param encryption 请求体
     */
    public Observable<ResultPublic> DeleteDestination(String encryption) {
        return mApi.DeleteDestination(getRequestBody(encryption));
    }

    /***
     * 目的地所属地列表
     * @param encryption 请求体
     */
    public Observable<ResultPublic> GetChildRegion(String encryption) {
        return mApi.GetChildRegion(getRequestBody(encryption));
    }

    /***
     * 添加或修改目的地
     * @param encryption 请求体
     */
    public Observable<ResultPublic> AddOrModifyDes(String encryption) {
        return mApi.AddOrModifyDes(getRequestBody(encryption));
    }

    /***
     * 添加或修改畜产品目的地
     * @param encryption 请求体
     */
    public Observable<ResultPublic> AddOrModifyProductDestination(String encryption) {
        return mApi.AddOrModifyProductDestination(getRequestBody(encryption));
    }

    /***
     * 屠宰场列表
     * @param encryption 请求体
     */
    public Observable<ResultPublic> GetDestinationsSlaughterhouse(String encryption) {
        return mApi.GetDestinationsSlaughterhouse(getRequestBody(encryption));
    }

    /***
     *
     * 监管单位列表
     * @param encryption 请求体
     */
    public Observable<ResultPublic> GetDestinationsRegulatoryObjectcs(String encryption) {
        return mApi.GetDestinationsRegulatoryObjectcs(getRequestBody(encryption));
    }

    /**
     * From here to ClientCompareToken the same pattern holds: encrypted body, main proxy,
     * ResultPublic.
     */
    public Observable<ResultPublic> DeclarationAnimalGetWorkRecordDetailBatch(String encryption) {
        return mApi.DeclarationAnimalGetWorkRecordDetailBatch(getRequestBody(encryption));
    }

    public Observable<ResultPublic> GetVehicleNoLimitAnimal(String encryption) {
        return mApi.GetVehicleNoLimitAnimal(getRequestBody(encryption));
    }

    public Observable<ResultPublic> UpdateDeclarationAnimalWorkRecordBatch(String encryption) {
        return mApi.UpdateDeclarationAnimalWorkRecordBatch(getRequestBody(encryption));
    }

    public Observable<ResultPublic> TagTipJunZhong(String encryption) {
        return mApi.TagTipJunZhong(getRequestBody(encryption));
    }

    /***
     *
     * 申报单列表
     * @param encryption 请求体
     */
    public Observable<ResultPublic> GetDeclarationAnimalListAPP(String encryption) {
        return mApi.GetDeclarationAnimalListAPP(getRequestBody(encryption));
    }

    public Observable<ResultPublic> GetDeclarationAnimalFarmer(String encryption) {
        return mApi.GetDeclarationAnimalFarmer(getRequestBody(encryption));
    }

    public Observable<ResultPublic> GetDeclarationAnimalFarmerEarmark(String encryption) {
        return mApi.GetDeclarationAnimalFarmerEarmark(getRequestBody(encryption));
    }

    /***
     *
     * 获取人脸信息
     * @param encryption 请求体
     */
    public Observable<ResultPublic> GetUserFaceInfo(String encryption) {
        return mApi.GetUserFaceInfo(getRequestBody(encryption));
    }

    /***
     *
     * 上送人脸信息
     * @param encryption 请求体
     */
    public Observable<ResultPublic> UpFaceManagerInfo(String encryption) {
        return mApi.UpFaceManagerInfo(getRequestBody(encryption));
    }

    /***
     *
     * 人脸验证
     * @param encryption 请求体
     */
    public Observable<ResultPublic> FaceChecked(String encryption) {
        return mApi.FaceChecked(getRequestBody(encryption));
    }

    /***
     *人脸验证登录
     * @param encryption 请求体
     */
    public Observable<ResultPublic> FaceCheckedLogin(String encryption) {
        return mApi.FaceCheckedLogin(getRequestBody(encryption));
    }

    /***
     *验人登录结果
     * @param encryption 请求体
     */
    public Observable<ResultPublic> CheckedLoginResult(String encryption) {
        return mApi.CheckedLoginResult(getRequestBody(encryption));
    }

    public Observable<ResultPublic> ClientQRCodeConfig(String encryption) {
        return mApi.ClientQRCodeConfig(getRequestBody(encryption));
    }

    public Observable<ResultPublic> ClientCompareToken(String encryption) {
        return mApi.ClientCompareToken(getRequestBody(encryption));
    }


    //DeleteVehicle 删除车辆
    public Observable<String> DeleteVehicle(String encryption) {
        // Vehicle calls use getRequestCarBodyNodes, so the text is quoted as a JSON string without
        // encryption, and the reply arrives as a String for the caller to parse.
        return mApicar.DeleteVehicle(getRequestCarBodyNodes(encryption));
    }

    //SearchVehicle 查询车辆信息
    public Observable<String> SearchVehicle(String encryption) {
        return mApicar.SearchVehicle(getRequestCarBodyNodes(encryption));
    }

    //SearchVehicleList 查询车辆列表信息
    public Observable<String> SearchVehicleList(String encryption) {
        return mApicar.SearchVehicleList(getRequestCarBodyNodes(encryption));
    }

    //AddVehicle 添加车辆
    public Observable<String> AddVehicle(String encryption) {
        return mApicar.AddVehicle(getRequestCarBodyNodes(encryption));
    }

    //EditVehicle 修改车辆信息
    public Observable<String> EditVehicle(String encryption) {
        return mApicar.EditVehicle(getRequestCarBodyNodes(encryption));
    }

    //SaveVehiclePictures 保存车辆的五组照片
    public Observable<String> SaveVehiclePictures(String encryption) {
        return mApicar.SaveVehiclePictures(getRequestCarBodyNodes(encryption));
    }

    //GetVehicleInfoByDeviceCode 获取车辆运行信息
    public Observable<String> GetVehicleInfoByDeviceCode(String encryption) {
        return mApicar.GetVehicleInfoByDeviceCode(getRequestCarBodyNodes(encryption));
    }

    //GetDeviceOperation 获取车上运送计划列表
    public Observable<String> GetDeviceOperation(String encryption) {
        return mApicar.GetDeviceOperation(getRequestCarBodyNodes(encryption));
    }

    //DeviceOperation 车上增加 车上移除 车上更换
    public Observable<String> DeviceOperation(String encryption) {
        return mApicar.DeviceOperation(getRequestCarBodyNodes(encryption));
    }

    //上传文件
    public Observable<BaseBack> PostFiles(RequestBody requestBody) {
        // The RequestBody is passed through untouched, so the caller builds it in full; the reply
        // is converted to BaseBack.
        return mApicar.PostFiles(requestBody);
    }


    //考勤
    public Observable<AttendanceCalendar> ReportStatus7(RequestPublic requestpublic) {
        // The RequestPublic is sent as its own unencrypted JSON object, and the reply is converted
        // straight to AttendanceCalendar.
        return mApiNoJson.ReportStatus7(getRequestNoJson(requestpublic));
    }

    //考勤当天的记录

    public Observable<AttendanceOneInfo> ReportResume(RequestPublic requestpublic) {
        return mApiNoJson.ReportResume(getRequestNoJson(requestpublic));
    }

    //APP提交反馈意见
    public Observable<BaseBack> AddFeedback(RequestPublic requestpublic) {
        // Same unencrypted JSON body as the attendance calls; the reply is read as BaseBack.
        return mApiNoJson.addFeedback(getRequestNoJson(requestpublic));
    }

    public Observable<ResultCommBase<ResultMyModelBean<List<ImmunityArchivesInfo>>>> ImmunityArchivesList(RequestComm object) {
        // Type 0 sends the RequestComm as plain JSON; the reply is nested, with a list of
        // ImmunityArchivesInfo inside ResultMyModelBean inside ResultCommBase.
        return mApiImmunity.ImmunityArchivesList(getRequestShabiJson(object, 0));
    }

    public Observable<ResultCommBase<Void>> ChengeAudit(RequestComm object) {
        // Also type 0; the payload type is Void, so only the outer ResultCommBase fields carry
        // data.
        return mApiImmunity.ChengeAudit(getRequestShabiJson(object, 0));
    }
}
