/*
 * Shows a bill's scene photos in a three-column grid and adds new ones from the camera, a
 * continuous-shooting screen or the album. initData starts from the intent's "XCpiclist" paths and
 * then applies the picture records stored in the database for billCode. The adapter's footer tap
 * opens an action sheet, and each choice starts another activity. onActivityResult watermarks
 * camera and album pictures with a fetched server time, appends them to picPaths, writes a
 * database record and posts a PhotoChangedEvent. Continuous shots are stored without the watermark
 * step, and a list returned from the preview screen replaces the grid contents.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.sl.qcpdj.R;
import com.sl.qcpdj.base.TimeLoadListener;
import com.sl.qcpdj.carema.AutoCameraActivity;
import com.sl.qcpdj.db.DBManager;
import com.sl.qcpdj.db.DBUtils;
import com.sl.qcpdj.db.PicBean;
import com.sl.qcpdj.ui.whh_chakan.adapter.AdminPhotoAdapter;
import com.sl.qcpdj.view.ActionSheet;
import com.sl.qcpdj.view.BaseActivity;
import com.sl.qcpdj.view.DividerItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.DialogHelper;
import org.greenrobot.eventbus.EventBus;
import unnamed.FileHelper;
import unnamed.ImageUtil;
import unnamed.PhotoChangedEvent;
import unnamed.PrefsHelper;
import unnamed.ServerTimeHelper;

/**
 * Acts as both the adapter's footer listener and the action sheet's listener, so the footer tap
 * and the sheet choice both come back to this activity.
 */
public class PhotoAdminActivity extends BaseActivity implements AdminPhotoAdapter.FootClickListener, ActionSheet.ActionSheetListener {


    private RecyclerView photoRecycler;
    private AdminPhotoAdapter adapter;
    private RelativeLayout toolbarBack;
    private TextView toolbarTitle;
    /**
     * Paths shown in the grid. initData replaces this empty list with the intent's "XCpiclist"
     * list, and every later add or clear works on that list.
     */
    private List<String> picPaths = new ArrayList<>();
    private List<PicBean> picList;
    /**
     * Request code used for both the camera and the album launch. onFootClick sets it to 73, the
     * value onActivityResult tests for.
     */
    private int requestCode;
    /**
     * File the camera writes into. Only takePhoto sets it, and each footer tap clears it, so a
     * non-null value tells onActivityResult that the result came from the camera.
     */
    private File cameraFile;
    private boolean isIns;
    private String location;
    private String billCode;
    private String name;
    private String address;
    private String insurType;
    private String billId;
    private boolean isCheck;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_admin;
    }

    @Override
    public void initView() {
        String sj = Build.BRAND;
        Log.i("tag", "手机厂商：" + sj);
        toolbarBack = findView(R.id.toolbar_back);
        toolbarTitle = findView(R.id.toolbar_title);
        photoRecycler = findView(R.id.recyclerView_photo_admin);
        // isCheck defaults to true when the extra is absent, and it is passed on to the adapter.
        isCheck = getIntent().getBooleanExtra("isCheck", true);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        photoRecycler.setLayoutManager(manager);
        photoRecycler.addItemDecoration(new DividerItemDecoration(10, 10, 10, 10));
    }

    @Override
    public void initData() {
        toolbarTitle.setText("现场图片");
        Intent intent = getIntent();
        isIns = intent.getBooleanExtra("isIns", false);
        location = intent.getStringExtra("location");
        name = intent.getStringExtra("name");
        address = intent.getStringExtra("address");
        billCode = intent.getStringExtra("billCode");
        billId = intent.getStringExtra("billId");
        insurType = intent.getStringExtra("INSURTYPE");
        picPaths = intent.getStringArrayListExtra("XCpiclist");
        // Stored pictures are merged only when queryOne finds the bill itself.
        if (DBManager.getInstance(this).queryOne(billCode) != null) {
            picList = DBManager.getInstance(this).queryPicList(billCode, 1);
            if (picList != null && picList.size() > 0) {
                for (PicBean picBean : picList) {
                    // A record with a non-zero oper adds a path. The network name is used, and the
                    // base name replaces it when the network name is empty. A record with oper 0
                    // removes its network name, and the removal does nothing if that name is not
                    // in the list.
                    if (picBean.getOper() != 0) {
                        picPaths.add(TextUtils.isEmpty(picBean.getNetFileName()) ?
                                picBean.getBaseFileName() : picBean.getNetFileName());
                    } else {
                        picPaths.remove(picBean.getNetFileName());
                    }
                }
            }
        }

        // The adapter gets the path list plus the bill details. The same details are reused below
        // to watermark new photos.
        adapter = new AdminPhotoAdapter(this, picPaths, isIns, isCheck, location, name, address, insurType, billCode);
        adapter.setFootListener(this);
        photoRecycler.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        setOnClick(toolbarBack);
    }

    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
        }

    }

    @Override
    public void onFootClick() {
        // Clearing cameraFile here makes a later album result take the album branch, even if an
        // earlier camera shot had set it.
        cameraFile = null;
        // The camera and the album share this code, so onActivityResult tells them apart by
        // cameraFile and data, not by request code.
        requestCode = 73;
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle(AppUtils.getStringRes(R.string.cancel))
                .setOtherButtonTitles("拍照", "连续拍照", "相册")
                .setCancelableOnTouchOutside(true)
                .setListener(this).show();
    }

    @Override
    public void onSheetDismiss(ActionSheet actionSheet, boolean isCancel) {
        actionSheet.dismiss();
    }

    @Override
    public void onSheetItemClick(ActionSheet actionSheet, int index) {
        // The index follows the order of the button titles: 0 camera, 1 continuous shooting, 2
        // album.
        switch (index) {
            case 0:
                takePhoto();
                actionSheet.dismiss();
                break;
            case 1:
                //连续拍照
                Intent intent = new Intent(this, AutoCameraActivity.class);
                intent.putExtra("billCode", billCode);
                intent.putExtra("location", location);
                intent.putExtra("address", address);
                intent.putExtra("insurtype", insurType);
                intent.putExtra("name", name);
                intent.putExtra("isIns", isIns);
                // The result is handled under code 60, and only when the result code is 61.
                startActivityForResult(intent, 60);
                actionSheet.dismiss();
                break;
            case 2:
                // 打开选择,本次允许选择的数量
                Intent intent1 = new Intent(this, ImageSelectorActivity.class);
                // Allows up to 10 pictures per pick; the chosen paths come back in the
                // "select_result" extra.
                intent1.putExtra("max_select_count", 10);
                intent1.putExtra("is_single", false);
                startActivityForResult(intent1, requestCode);
                actionSheet.dismiss();
                break;
        }
    }

    /**
     * 拍摄照片
     */
    private void takePhoto() {
        // Without storage permission this only asks for it, with request code 103, and launches
        // nothing, so the user has to choose the option again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    103);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The capture intent is sent only if some app can handle it; otherwise a no-camera
            // warning is shown.
            if (intent.resolveActivity(getPackageManager()) != null) {
                cameraFile = FileHelper.createImageFile(this);
                // Before Android N a file Uri is passed directly. From N on, a file Uri passed to
                // another app throws, so a FileProvider content Uri under the app's authority is
                // used instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    Uri uri = Uri.fromFile(cameraFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intent, requestCode);
                } else {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, cameraFile.getAbsolutePath());
                    Uri uri = FileProvider.getUriForFile(this, "com.sl.qcpdj.fileprovider", cameraFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intent, requestCode);
                }
            } else {
                DialogHelper.showWarningTip(this, getResources().getString(R.string.msg_no_camera));
            }
        }
    }

    //图片操作返回数据处理
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Code 73 covers both the camera and the album; which one returned is decided by
        // cameraFile and data.
        if (requestCode == 73) {
            try {
                // In the camera case the shot is already in cameraFile, so nothing is read from
                // data, which may be null here.
                if (cameraFile != null && resultCode == RESULT_OK) {
                    //相机拍照
                    ImageUtil.refreshGallery(cameraFile.getAbsolutePath());//添加相机照片到相册
                    Log.i("tag", getIntent().getStringExtra("sign"));
                    // Watermarking waits for the server time. The watermarked copy, not the raw
                    // shot, is what gets listed and stored.
                    ServerTimeHelper.fetchServerTime(this, new TimeLoadListener() {
                        private File savedFile;

                        @Override
                        public void onTimeLoaded(String time) {
                            try {
                                savedFile = ImageUtil.saveWatermarkedPhoto(billCode,
                                        cameraFile.getAbsolutePath(), time,
                                        location,
                                        name,
                                        address, insurType, isIns, null, PrefsHelper.getString("name", PhotoAdminActivity.this));

                                if (savedFile != null) {
                                    // Adding before the database write makes picPaths.size() - 1
                                    // the new photo's index. For example, 4 existing paths give
                                    // size 5 and index 4.
                                    picPaths.add(savedFile.getAbsolutePath());
                                    // The last argument is 1 here for a camera shot, 3 for album
                                    // picks and 2 for continuous shots in savePhotos.
                                    DBUtils.savePicForDB(PhotoAdminActivity.this, billCode, "0", 1,
                                            1, "", savedFile.getAbsolutePath(), "",
                                            "", picPaths.size() - 1, 0, 1);
                                    // Tells subscribers that the photo set changed; the event
                                    // carries null.
                                    EventBus.getDefault().post(new PhotoChangedEvent(null));
                                }
                                adapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                DialogHelper.showErrorTip(PhotoAdminActivity.this, "该张图片有问题,请换一个!");
                            }
                        }
                    });
                } else if (data != null) {
                    //系统相册或第三方
                    final ArrayList<String> selectResult = data.getStringArrayListExtra("select_result");
                    if (selectResult != null) {
                        for (int i = 0; i < selectResult.size(); i++) {
                            final int index = i;
                            // Makes one server time request per selected picture. Each callback
                            // watermarks and appends its own picture, so the list order follows
                            // the order in which the callbacks run.
                            ServerTimeHelper.fetchServerTime(this, new TimeLoadListener() {
                                private File savedFile;

                                @Override
                                public void onTimeLoaded(String time) {
                                    try {
                                        savedFile = ImageUtil.saveWatermarkedPhoto(billCode,
                                                selectResult.get(index),
                                                time, location,
                                                name, address, insurType, isIns, null, PrefsHelper.getString("name", PhotoAdminActivity.this));
                                        if (savedFile != null) {
                                            picPaths.add(savedFile.getAbsolutePath());
                                            DBUtils.savePicForDB(PhotoAdminActivity.this, billCode, "0", 1,
                                                    1, "", savedFile.getAbsolutePath(), "",
                                                    "", picPaths.size() - 1, 0, 3);
                                            EventBus.getDefault().post(new PhotoChangedEvent(null));
                                        }
                                        adapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                        DialogHelper.showErrorTip(PhotoAdminActivity.this, "该张图片有问题,请换一个!");
                                    }
                                }
                            });

                        }
                    }
                }
                // Refreshes right after the requests are issued; each callback refreshes again
                // when it adds its picture.
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                DialogHelper.showErrorTip(this, "该张图片有问题,请换一个!");
            }
        } else if (requestCode == 88 && resultCode == 89) {
            picPaths.clear();
            picPaths.addAll(data.getStringArrayListExtra("Images"));
            adapter.notifyDataSetChanged();
        } else if (requestCode == 60 && resultCode == 61) {
            // Continuous-shot paths are stored as they are, without the watermark step used for
            // the camera and the album.
            ArrayList<String> paths = data.getStringArrayListExtra("RESULT_LIST");
            if (paths != null && paths.size() > 0) {
                savePhotos(paths, 0, paths.size());
            }
        }
    }

    //保存拍照存储图片路径
    private void savePhotos(final ArrayList<String> paths, final int index, final int size) {
        try {
            picPaths.add(paths.get(index));
            DBUtils.savePicForDB(PhotoAdminActivity.this, billCode, "0", 1,
                    1, "", paths.get(index), "",
                    "", picPaths.size() - 1, 0, 2);
            EventBus.getDefault().post(new PhotoChangedEvent(null));
            adapter.notifyDataSetChanged();
            if (index < size - 1) {
                // Recursion ends once index reaches size - 1.
                savePhotos(paths, index + 1, paths.size());
            }
        } catch (Exception e) {
            DialogHelper.showErrorTip(PhotoAdminActivity.this, "该张图片有问题,请换一个!");
        }
    }
}
