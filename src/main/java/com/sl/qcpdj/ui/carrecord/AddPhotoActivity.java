/*
 * The screen keeps two lists. sets is the master copy of all five photo sets, and shown is the set
 * currently on screen. showStep copies a set into shown, and keepStep copies shown back whenever a
 * step is left forward or backward. Finishing in edit mode starts a callback chain that uploads
 * local files one at a time, in set order, and swaps each path for its returned address.
 * savePictures then sends all five sets in one request and, on success, broadcasts them again.
 */
package com.sl.qcpdj.ui.carrecord;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.ApiRetrofit;
import com.sl.qcpdj.api.bean_back.BaseBack;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.bean.PhotoEvent;
import com.sl.qcpdj.qiniu.RandomNumberActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.AppUtils;
import unnamed.ImageUploader;
import unnamed.UploadCallback;

/**
 * Steps 2 to 6 of a vehicle record: the five photo sets (ID card, transport licence, driving
 * licence, operating licence, vehicle), one after the other. Each set is shown from the extras
 * "list".."list5"; with "isEdit" (default true) photos are added from the gallery and deleted.
 * Leaving a set hands it back to AddRecordActivity as a PhotoEvent of its type (1..5). 完成 uploads the local
 * pictures (api/Upload) and saves the five sets for the vehicle "VehicleID", each comma-terminated.
 */
public class AddPhotoActivity extends BaseActivity {

    /**
     * TITLES, FIELDS and the extra keys run in parallel by index: step i shows TITLES[i], is sent
     * as FIELDS[i] and is posted with type i plus 1.
     */
    private static final String[] TITLES = {"身份证照片", "运输经营许可证照片", "机动车行驶证照片", "车辆营运证照片", "车辆照片"};
    private static final String[] FIELDS = {"NoIDPicture", "TransportationOperatePicture", "VehicleDrivingPicture", "VehicleOperatePicture", "VehiclePicture"};
    private static final int REQUEST_PICK = 1;

    private TextView toolbarTitle;
    private RecyclerView recyclerView;
    private Button btNext;

    /**
     * Filled in initView with copies of the extras, so edits never change the intent's lists.
     */
    private final List<List<String>> sets = new ArrayList<>();
    /**
     * The list handed to the adapter. Changes to it reach sets only through keepStep.
     */
    private final List<String> shown = new ArrayList<>();
    private CarAdminPhotoAdapter adapter;
    private int step;
    private boolean isEdit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_add_photo;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        super.initView();
        toolbarTitle = findViewById(R.id.toolbar_title);
        recyclerView = findViewById(R.id.rv_car_photo);
        btNext = findViewById(R.id.bt_car_photo_next);
        isEdit = getIntent().getBooleanExtra("isEdit", true);
        for (String key : new String[]{"list", "list2", "list3", "list4", "list5"}) {
            List<String> set = (List<String>) getIntent().getSerializableExtra(key);
            // A missing extra becomes an empty set, so sets always holds five lists and later
            // get(i) calls stay in range.
            sets.add(set == null ? new ArrayList<>() : new ArrayList<>(set));
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new CarAdminPhotoAdapter(this, shown, isEdit);
        // Each trip to the gallery allows at most 9 images, but results are appended, so a set can
        // grow past 9 over several picks.
        adapter.setFooterListener(() -> ImageSelectorUtils.openPhoto(this, REQUEST_PICK, false, 9));
        adapter.setDeleteListener((view, position) -> {
            // Removes the photo from shown only; the matching entry in sets changes when the step
            // is left.
            shown.remove(position);
            adapter.notifyDataSetChanged();
        });
        recyclerView.setAdapter(adapter);
        showStep(0);
    }

    @Override
    public void initListener() {
        super.initListener();
        btNext.setOnClickListener(v -> {
            // Stores the current step first, so the last step's edits are already in sets when the
            // upload reads them.
            keepStep();
            if (step < TITLES.length - 1) {
                showStep(step + 1);
            } else if (isEdit) {
                showLoading("数据上传中...");
                uploadFrom(0, 0);
            } else {
                finish();
            }
        });
    }

    /** Uploads the local pictures one by one from the given set and position, each replaced by its address; then saves. */
    private void uploadFrom(int set, int index) {
        // Runs as a chain, with each success calling the next position from its callback, so
        // uploads go one at a time in order. With sets of sizes 1 and 0: (0,0) uploads, (0,1)
        // moves to (1,0), that moves to (2,0), and so on until (5,0) saves.
        if (set == sets.size()) {
            savePictures();
        } else if (index == sets.get(set).size()) {
            uploadFrom(set + 1, 0);
        } else if (sets.get(set).get(index).startsWith("http")) {
            uploadFrom(set, index + 1);
        } else {
            // The key takes the form vehicle/yyyyMMdd/VehicleID/ followed by HHmmssSSS and four
            // random digits, then .jpg, so the file name is 13 characters before the extension.
            String key = "vehicle/" + RandomNumberActivity.getFolderName() + "/" + getIntent().getStringExtra("VehicleID") + "/"
                    + RandomNumberActivity.getFileNamePrefix() + RandomNumberActivity.getFileNameSuffix() + ".jpg";
            ImageUploader.getInstance().upload(sets.get(set).get(index), key, new UploadCallback() {
                @Override
                public void onSuccess(String url) {
                    sets.get(set).set(index, url);
                    uploadFrom(set, index + 1);
                }

                @Override
                public void onFailure(String error) {
                    // A failure ends the chain, so nothing is saved; the addresses gathered so far
                    // stay in sets.
                    hideLoading();
                    AppUtils.showAlert(error);
                }
            });
        }
    }

    private void savePictures() {
        Map<String, Object> pictures = new HashMap<>();
        // VehicleID arrives as a string extra but is sent as an int, so it must hold decimal
        // digits. VehiclePicturesID falls back to 0 when the extra is absent.
        pictures.put("VehicleID", Integer.parseInt(getIntent().getStringExtra("VehicleID")));
        pictures.put("VehiclePicturesID", getIntent().getIntExtra("VehiclePicturesID", 0));
        for (int i = 0; i < FIELDS.length; i++) {
            // For example, [a, b] becomes "a,b," and an empty set becomes "" rather than ",".
            pictures.put(FIELDS[i], sets.get(i).isEmpty() ? "" : String.join(",", sets.get(i)) + ",");
        }
        ApiRetrofit.getInstance().SaveVehiclePictures(toRequestBody(pictures))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onNext(String data) {
                        hideLoading();
                        BaseBack back = gson.fromJson(data, BaseBack.class);
                        if (back.isSuccess()) {
                            // Posts every set again, now with uploaded addresses in place of local
                            // paths.
                            for (int i = 0; i < sets.size(); i++) EventBus.getDefault().post(new PhotoEvent(i + 1, new ArrayList<>(sets.get(i))));
                            finish();
                        } else {
                            AppUtils.showAlert(back.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        AppUtils.showAlert("请检查网络" + e);
                    }
                });
    }

    private void showStep(int index) {
        step = index;
        // The counter starts at 2: index 0 shows （2/6） and index 4 shows （6/6）.
        toolbarTitle.setText(TITLES[index] + "（" + (index + 2) + "/6）");
        btNext.setText(index < TITLES.length - 1 ? "下一步" : "完成");
        shown.clear();
        shown.addAll(sets.get(index));
        adapter.notifyDataSetChanged();
    }

    /** Keeps the shown photos as the set of this step and hands them to the form. */
    private void keepStep() {
        sets.set(step, new ArrayList<>(shown));
        EventBus.getDefault().post(new PhotoEvent(step + 1, new ArrayList<>(shown)));
    }

    @Override
    public void onBackPressed() {
        // Keeps this step's edits before stepping back, so returning to the step shows them again.
        keepStep();
        if (step > 0) {
            showStep(step - 1);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            List<String> picked = data.getStringArrayListExtra(ImageSelectorUtils.SELECT_RESULT);
            if (picked != null) {
                // Adds the picks to the current step only; they reach sets when the step is next
                // left.
                shown.addAll(picked);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
