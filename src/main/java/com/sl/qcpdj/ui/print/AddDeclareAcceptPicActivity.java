/*
 * Keeps the on-site photo list of one declaration and saves it back to the server. loadPhotos
 * fills photoPaths with the saved server paths, the picker appends device files, and a delete
 * removes by position. On save, only entries that exist as files on the device are uploaded in one
 * multipart request. savePhotos then rebuilds the whole list in display order, putting the next
 * returned server path in place of each device file, and posts it with the declaration ID and
 * image type. photoPaths is shared with the adapter, so each change to it is followed by
 * notifyDataSetChanged.
 */
package com.sl.qcpdj.ui.print;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.ApiRetrofit;
import com.sl.qcpdj.api.bean_back.BaseBack;
import com.sl.qcpdj.api.bean_back.DeclareAnimalListBack;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.bean.ImageJsonBean;
import com.sl.qcpdj.bean.SitePhotos;
import com.sl.qcpdj.bean.request.SiteQuarantinePhotos;
import com.sl.qcpdj.bean.result.ResultPublic;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.AppUtils;
import unnamed.LogUtil;

/**
 * 检疫拍照: the on-site quarantine photos of an accepted animal declaration. Shows those already
 * saved, adds pictures (up to MaxCount), uploads the new ones (UploadFiles/PostFiles) and saves the
 * declaration's photo list (Declaration/UpdateSiteQuarantinePhotos).
 */
public class AddDeclareAcceptPicActivity extends BaseActivity {
    /**
     * Request code of the image picker; onActivityResult ignores any result that does not carry
     * it.
     */
    private static final int REQUEST_PHOTO = 100;

    private TextView toolbarTitle;
    private TextView tvInfo;
    private RecyclerView mRecyclerView;
    private Button btSave;

    /**
     * Read from intent extras in initData, each 0 when the extra is absent.
     */
    private int declarationID;
    private int imageType;
    /**
     * With MaxCount absent, maxCount stays 0 and the foot button always shows the limit alert,
     * because size() >= 0 always holds.
     */
    private int maxCount;
    /** Paths shown: server paths of saved photos, then local files still to upload. */
    private final List<String> photoPaths = new ArrayList<>();
    /**
     * Holds the same list instance as photoPaths, not a copy, so index positions in the adapter
     * and in the list match.
     */
    private ImageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_declare_accept_pic;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        toolbarTitle = findViewById(R.id.toolbar_title);
        tvInfo = findViewById(R.id.tv_accept_pic_info);
        mRecyclerView = findViewById(R.id.recyclerView_photo_admin);
        btSave = findViewById(R.id.bt_accept_pic_save);
        toolbarTitle.setText(getIntent().getStringExtra("title"));
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter gets photoPaths itself, so any add, remove or clear here shows up after
        // notifyDataSetChanged.
        adapter = new ImageAdapter(this, photoPaths, true);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        declarationID = getIntent().getIntExtra("DeclarationID", 0);
        imageType = getIntent().getIntExtra("ImageType", 0);
        maxCount = getIntent().getIntExtra("MaxCount", 0);
        DeclareAnimalListBack.MyJsonModelBean.MyModelBean info =
                (DeclareAnimalListBack.MyJsonModelBean.MyModelBean) getIntent().getSerializableExtra("info");
        if (info != null) {
            // The info line is filled only when the caller passed the declaration; otherwise
            // tvInfo keeps its layout text.
            tvInfo.setText(info.getDeclarationCode() + "  " + info.getAnimalTypeName() + "  " + info.getAmountWithUnit());
        }
        loadPhotos();
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setFootClickListener(() -> {
            // Example: with maxCount 9 and 6 paths shown, the picker is opened for at most 3 more;
            // with 9 shown, only the alert appears.
            if (photoPaths.size() >= maxCount) {
                AppUtils.showAlert("最多上传" + maxCount + "张照片");
            } else {
                ImageSelectorUtils.openPhoto(this, REQUEST_PHOTO, false, maxCount - photoPaths.size());
            }
        });
        adapter.setDeleteListener((v, position) -> {
            // The position from the adapter is also the index in photoPaths, since both use the
            // same list.
            photoPaths.remove(position);
            adapter.notifyDataSetChanged();
        });
        btSave.setOnClickListener(this::onSaveClick);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK && data != null) {
            List<String> picked = data.getStringArrayListExtra(ImageSelectorUtils.SELECT_RESULT);
            if (picked != null) {
                // Picked paths go after those already shown, so saved server paths stay first
                // unless the user deletes some.
                photoPaths.addAll(picked);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A path counts as local only if a file exists at it on this device; any other path is treated
     * as already stored on the server and sent unchanged.
     */
    private static boolean isLocal(String path) {
        return new File(path).exists();
    }

    private void loadPhotos() {
        showLoading(AppUtils.getStringRes(R.string.waiting_data_init));
        // The request body carries just declarationID.
        ApiRetrofit.getInstance().GetSiteQuarantinePhotos(toRequestBody(declarationID))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultPublic>() {
                    @Override
                    public void onNext(ResultPublic rp) {
                        SitePhotos back = gson.fromJson(rp.getEncryptionJson(), SitePhotos.class);
                        if (back.isIsSuccess()) {
                            // The list is cleared before refilling, so a reload replaces the
                            // entries instead of adding duplicates.
                            photoPaths.clear();
                            if (back.getMyJsonModel() != null && back.getMyJsonModel().getMyModel() != null) {
                                for (ImageJsonBean image : back.getMyJsonModel().getMyModel()) {
                                    photoPaths.add(image.getImagePath());
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            AppUtils.showAlert(back.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // The spinner is hidden here or in onError, since every subscription ends
                        // in one of the two.
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        AppUtils.showAlert(e.getMessage());
                    }
                });
    }

    private void onSaveClick(View view) {
        if (AppUtils.isFastClick()) return;
        if (photoPaths.isEmpty()) {
            AppUtils.showAlert("请添加检疫照片");
            return;
        }
        // Collects the device files to upload, in display order; this order must match the order
        // savePhotos walks through photoPaths.
        List<String> local = new ArrayList<>();
        for (String path : photoPaths) {
            if (isLocal(path)) local.add(path);
        }
        // The spinner shown here stays up through both the upload and the save; savePhotos'
        // subscriber or an error branch hides it.
        showLoading(AppUtils.getStringRes(R.string.waiting_data_up_init));
        if (local.isEmpty()) {
            // With nothing new to upload, the list is saved directly and every entry keeps its own
            // path.
            savePhotos(new ArrayList<>());
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String path : local) {
            File photo = new File(path);
            builder.addFormDataPart("image/jpg", photo.getName(), RequestBody.create(MediaType.parse("image/*"), photo));
        }
        ApiRetrofit.getInstance().PostFiles(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBack>() {
                    @Override
                    public void onNext(BaseBack back) {
                        if (back.isSuccess() && back.getMyJsonModel() != null && back.getMyJsonModel().getMyModel() != null) {
                            // The server answers the stored paths, comma-separated, in upload order.
                            List<String> uploaded = new ArrayList<>();
                            // Example: an answer of "a.jpg, b.jpg" gives ["a.jpg", "b.jpg"],
                            // mapped in order onto the first and second device files.
                            for (String p : String.valueOf(back.getMyJsonModel().getMyModel()).split(",")) {
                                uploaded.add(p.trim());
                            }
                            savePhotos(uploaded);
                        } else {
                            hideLoading();
                            AppUtils.showAlert(back.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        AppUtils.showAlert(e.getMessage());
                    }
                });
    }

    /** Saves the list: saved server paths as they are, local files replaced by their uploaded paths. */
    private void savePhotos(List<String> uploaded) {
        List<ImageJsonBean> images = new ArrayList<>();
        // next counts the uploaded paths used so far. Example: photoPaths [s1, L1, s2, L2] with
        // uploaded [u1, u2] is sent as [s1, u1, s2, u2].
        int next = 0;
        for (String path : photoPaths) {
            // If the server returned fewer paths than there are device files, the device files
            // left over are sent with their own paths.
            String stored = isLocal(path) && next < uploaded.size() ? uploaded.get(next++) : path;
            images.add(new ImageJsonBean(imageType, stored));
        }
        // Sends the whole list, not only the new photos, so entries deleted on screen drop out of
        // the saved set.
        ApiRetrofit.getInstance().UpdateSiteQuarantinePhotos(toRequestBody(new SiteQuarantinePhotos(declarationID, images)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultPublic>() {
                    @Override
                    public void onNext(ResultPublic rp) {
                        LogUtil.infoWithTag(tag, rp.getEncryptionJson());
                        BaseBack back = gson.fromJson(rp.getEncryptionJson(), BaseBack.class);
                        if (back.isSuccess()) {
                            AppUtils.showAlert(AppUtils.getStringRes(R.string.operation_scusson));
                            // The screen closes only after the server confirms the save; on
                            // failure it stays open with the list unchanged.
                            finish();
                        } else {
                            AppUtils.showAlert(back.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        AppUtils.showAlert(e.getMessage());
                    }
                });
    }
}
