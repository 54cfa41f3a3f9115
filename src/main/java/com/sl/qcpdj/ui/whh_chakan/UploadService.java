/*
 * Collects bills from each start intent into a shared queue and runs them on one worker thread.
 * The worker loops by passing each bill's outcome to next: a success takes the following bill, and
 * a stop ends the run. onStartCommand either appends to the running worker's queue or, when no
 * worker is alive, clears the pause flag and starts a new one. The pause flag is set by the
 * EventBus handler and by onDestroy, and the worker reads it only between pictures. Pictures are
 * sent with blocking Retrofit calls, and each server name is saved to the store as it arrives, so
 * a stopped bill resumes where it left off.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.ResultPublic;
import com.sl.qcpdj.db.DBManager;
import com.sl.qcpdj.db.EarmarkBean;
import com.sl.qcpdj.db.PicBean;
import com.sl.qcpdj.db.SurveyInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;
import unnamed.DeviceUtil;
import unnamed.PrefsHelper;
import unnamed.UploadControlEvent;
import unnamed.UploadProgressEvent;

/**
 * Background upload of the field surveys, one bill after another: first each picture not yet on the server (Upload,
 * under the key "billCode/file name", which answers with the file's address), then the survey with its pictures and earmarks (Upload2). Progress goes
 * out as UploadProgressEvent (status 0 uploading, 1 done or failed, 2 waiting for the running upload, 3 paused), the
 * progress being the bill's pictures on the server. Bills sent while an upload runs wait in its queue and go next;
 * a pause or a failure drops the waiting ones. UploadControlEvent(1) pauses after the picture in flight.
 * A bill uploaded in full leaves the local store. Pref "uploading" holds the bill in progress.
 */
public class UploadService extends Service {

    /**
     * Volatile because the EventBus handler and onDestroy set it while the worker thread reads it.
     */
    private volatile boolean paused;
    /**
     * The running worker, or null once next has ended the run.
     */
    private Thread worker;
    /** The bills the worker takes next; its lock also guards worker and lastStartId. */
    private final List<SurveyInfo> queue = new ArrayList<>();
    /**
     * The latest start id. stopSelf with this id stops the service only if no later start has
     * arrived, so a start that comes just after a run ends keeps the service running.
     */
    private int lastStartId;

    /** The device model the upload records carry. */
    public static String getDeviceModel() {
        return DeviceUtil.getDeviceModel();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start may carry one bill in "single", a list in "data", or both. An empty start with
        // no worker running still starts a worker, which finds the queue empty and stops the
        // service at once.
        List<SurveyInfo> surveys = new ArrayList<>();
        if (intent != null) {
            SurveyInfo single = (SurveyInfo) intent.getSerializableExtra("single");
            if (single != null) {
                surveys.add(single);
            }
            List<SurveyInfo> data = (List<SurveyInfo>) intent.getSerializableExtra("data");
            if (data != null) {
                surveys.addAll(data);
            }
        }
        synchronized (queue) {
            lastStartId = startId;
            queue.addAll(surveys);
            // While a worker runs, the new bills only join its queue and are reported as waiting
            // with their current picture count. The pause flag is left as it is, so after a pause
            // these bills are dropped along with the queue.
            if (worker != null && worker.isAlive()) {
                for (SurveyInfo survey : surveys) {
                    post(survey.getBillCode(), 2, "等待中..", uploadedCount(survey.getBillCode()));
                }
                return START_NOT_STICKY;
            }
            // A new run clears an earlier pause.
            paused = false;
            worker = new Thread(() -> {
                // Each result from upload goes back into next, so a false result ends the run and
                // clears the queue.
                SurveyInfo survey = next(true);
                while (survey != null) {
                    survey = next(upload(survey));
                }
            }, "survey-upload");
            worker.start();
        }
        return START_NOT_STICKY;
    }

    /** The next bill to upload; null, the queue dropped and the service stopped, when paused, failed or done. */
    private SurveyInfo next(boolean carryOn) {
        synchronized (queue) {
            // Even after a success, a pause set in the meantime ends the run here.
            if (carryOn && !paused && !queue.isEmpty()) {
                return queue.remove(0);
            }
            // Ending a run drops any waiting bills and clears the "uploading" pref.
            queue.clear();
            worker = null;
            PrefsHelper.putString("uploading", "", this);
            stopSelf(lastStartId);
            return null;
        }
    }

    @Subscribe
    public void onControl(UploadControlEvent event) {
        if (event.getCommand() == UploadControlEvent.PAUSE) {
            // Only the pause command is handled, and the worker sees it before its next picture.
            paused = true;
        }
    }

    /** Uploads one bill; false when it stopped (paused or failed). */
    private boolean upload(SurveyInfo survey) {
        String billCode = survey.getBillCode();
        // Recorded before any work, so the pref names the bill while it uploads.
        PrefsHelper.putString("uploading", billCode, this);
        DBManager db = DBManager.getInstance(this);
        List<PicBean> pics = db.queryPicList(billCode);
        // Counting starts from the pictures already on the server. With 5 pictures of which 2 were
        // sent before, the messages read (2/5), (3/5) and (4/5), and the progress ends at 5.
        int done = uploadedCount(billCode);
        try {
            for (PicBean pic : pics) {
                // Pictures that already have a server name are skipped, so a paused or failed bill
                // resumes without sending them again.
                if (!TextUtils.isEmpty(pic.getNetFileName())) {
                    continue;
                }
                // Checked only before a picture that still needs sending. Once all pictures are
                // sent, the survey is posted whatever the flag says.
                if (paused) {
                    post(billCode, 3, "暂停上传", done);
                    return false;
                }
                post(billCode, 0, "正在上传图片(" + done + "/" + pics.size() + ")", done);
                File file = new File(pic.getBaseFileName());
                // A missing local file stops the whole bill as failed, and nothing after it is
                // tried.
                if (!file.exists()) {
                    post(billCode, 1, "图片不存在：" + pic.getBaseFileName(), done);
                    return false;
                }
                RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("key", billCode + "/" + file.getName())
                        .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                        .build();
                // A blocking call on the worker thread. An I/O failure is caught below and
                // reported as a failure.
                Response<ResultPublic> response = CallManager.getBaseAPI().upLoad(body).execute();
                ResultPublic result = response.body();
                if (result == null || result.isIsError()) {
                    post(billCode, 1, "图片上传失败：" + (result == null ? response.code() : result.getMessage()), done);
                    return false;
                }
                // The server's answer is saved on the picture at once, so the progress survives a
                // later failure.
                pic.setNetFileName(String.valueOf(result.getData()));
                db.updatePicOne(pic);
                done++;
            }
            post(billCode, 0, "正在上传查勘信息", done);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    new Gson().toJson(payload(survey, db.queryPicList(billCode), db.queryEarmarkList(billCode))));
            Response<ResultPublic> response = CallManager.getBaseAPI().upload2(body).execute();
            ResultPublic result = response.body();
            if (result == null || result.isIsError()) {
                // With no body, the HTTP code is shown instead, for example "上传失败：500".
                post(billCode, 1, "上传失败：" + (result == null ? response.code() : result.getMessage()), done);
                return false;
            }
            // Local records are removed only after the server accepts the survey; on any failure
            // they stay for a later attempt.
            db.deleteOne(billCode);
            db.deletePicList(billCode);
            db.deleteEarmarkList(billCode);
            post(billCode, 1, "上传成功", done);
            return true;
        } catch (Exception e) {
            post(billCode, 1, "上传失败：" + e.getMessage(), done);
            return false;
        }
    }

    /**
     * Builds the upload2 body: the survey object as Gson serializes it, one map per picture and
     * one per earmark with the keys spelled as here, including "Heigh", plus the "ID" pref and the
     * device model.
     */
    private Map<String, Object> payload(SurveyInfo survey, List<PicBean> pics, List<EarmarkBean> earmarks) {
        List<Map<String, Object>> pictures = new ArrayList<>();
        for (PicBean pic : pics) {
            Map<String, Object> p = new HashMap<>();
            p.put("ResourceType", pic.getResourceType());
            p.put("EarNumber", pic.getEarNumber());
            p.put("FileName", pic.getNetFileName());
            p.put("Position", pic.getPosition());
            pictures.add(p);
        }
        List<Map<String, Object>> marks = new ArrayList<>();
        for (EarmarkBean earmark : earmarks) {
            Map<String, Object> m = new HashMap<>();
            m.put("Earmark", earmark.getEarmark());
            m.put("Heigh", earmark.getHeigh());
            m.put("Weight", earmark.getWeight());
            m.put("IsPay", earmark.getIsPay());
            marks.add(m);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("Survey", survey);
        map.put("Pictures", pictures);
        map.put("Earmarks", marks);
        map.put("UserID", PrefsHelper.getString("ID", this));
        map.put("Device", getDeviceModel());
        return map;
    }

    private int uploadedCount(String billCode) {
        // Counts the bill's pictures that already hold a server name, read fresh from the store.
        int count = 0;
        for (PicBean pic : DBManager.getInstance(this).queryPicList(billCode)) {
            if (!TextUtils.isEmpty(pic.getNetFileName())) {
                count++;
            }
        }
        return count;
    }

    private void post(String billCode, int status, String message, int progress) {
        EventBus.getDefault().post(new UploadProgressEvent(billCode, status, message, progress));
    }

    @Override
    public void onDestroy() {
        // Setting the pause flag lets a running worker stop before its next picture once the
        // service is destroyed.
        paused = true;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding returns no interface; the service is driven only by start intents.
        return null;
    }
}
