/*
 * Pages through a list of photo paths, one full-screen fragment per page, and lets the user
 * replace the shown photo using the camera or the album. initData reads the list and the starting
 * position from the intent, and the page listener keeps currentPosition and the one-based title in
 * step with the visible page. A replacement is watermarked with a fetched server time, swapped
 * into picPaths at currentPosition, recorded in the database against billCode and announced with a
 * PhotoChangedEvent. Leaving by the toolbar back button or the back key returns the whole,
 * possibly edited, list under "Images" with result code 89.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.sl.qcpdj.R;
import com.sl.qcpdj.base.TimeLoadListener;
import com.sl.qcpdj.db.DBManager;
import com.sl.qcpdj.db.DBUtils;
import com.sl.qcpdj.db.PicBean;
import com.sl.qcpdj.ui.whh_chakan.fragment.PictureSlideFragment;
import com.sl.qcpdj.view.ActionSheet;
import com.sl.qcpdj.view.BaseActivity;

import java.io.File;
import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.DialogHelper;
import org.greenrobot.eventbus.EventBus;
import unnamed.FileHelper;
import unnamed.ImageUtil;
import unnamed.PhotoChangedEvent;
import unnamed.PrefsHelper;
import unnamed.ServerTimeHelper;

public class PhotoPreviewActivity extends BaseActivity implements ActionSheet.ActionSheetListener {

    private PhotoPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    /**
     * Backing list for the pager, read from the "data" extra. Replacements change entries in place
     * and never change the size.
     */
    private ArrayList<String> picPaths;
    private RelativeLayout toolbarBack;
    private TextView toolbarTitle;
    /**
     * Index of the visible page. Replacements always write to this slot, so it must follow
     * onPageSelected.
     */
    private int currentPosition;
    private boolean isCheck;
    /**
     * Set to 73 before the sheet opens. Both launches use it, and onActivityResult handles no
     * other code.
     */
    private int requestCode;
    private boolean isIns;
    /**
     * Non-null only after takePhoto. It is cleared each time the re-shoot sheet opens, so an album
     * result is not taken for a camera one.
     */
    private File cameraFile;
    private String location;
    private String billCode;
    private String name;
    private String address;
    private String insurType;
    private TextView toolbarRight;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_preview;
    }

    @Override
    public void initView() {
        viewPager = findView(R.id.viewpager_photo_preview);
        toolbarBack = (RelativeLayout) findView(R.id.toolbar_back);
        toolbarTitle = (TextView) findView(R.id.toolbar_title);
        toolbarRight = (TextView) findView(R.id.toolbar_right);
        toolbarRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        picPaths = getIntent().getStringArrayListExtra("data");
        // When "position" is missing, the value is 0 and the pager stays on the first page.
        currentPosition = getIntent().getIntExtra("position", 0);
        isIns = getIntent().getBooleanExtra("isIns", false);
        isCheck = getIntent().getBooleanExtra("isCheck", true);
        location = getIntent().getStringExtra("location");
        // Callers must pass the bill code under the lowercase key "billcode".
        billCode = getIntent().getStringExtra("billcode");
        name = getIntent().getStringExtra("name");
        address = getIntent().getStringExtra("address");
        insurType = getIntent().getStringExtra("INSURTYPE");
        pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // A negative position is ignored, and the pager stays on its first page.
        if (currentPosition >= 0)
            viewPager.setCurrentItem(currentPosition);
        // The number is one-based: position 2 shows "照片编号:3". With no position given, it shows 1.
        toolbarTitle.setText("照片编号:" + (currentPosition + 1));
        toolbarRight.setText("重拍");
        // The re-shoot button shows only when isCheck is true, which is its default.
        if (!isCheck) {
            toolbarRight.setVisibility(View.GONE);
        } else {
            toolbarRight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                toolbarTitle.setText("照片编号:" + (position + 1));
                // Stored so that a later replacement writes into the page the user is looking at.
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        setOnClick(toolbarRight);
        setOnClick(toolbarBack);
    }

    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                // Returns the list even when nothing changed; a caller handling result code 89
                // replaces its own list with it.
                Intent intent = new Intent();
                intent.putStringArrayListExtra("Images", picPaths);
                setResult(89, intent);
                finish();
                break;
            case R.id.toolbar_right:
                // Same reset-then-show steps as the footer tap in PhotoAdminActivity, but the
                // sheet offers only camera and album.
                cameraFile = null;
                requestCode = 73;
                ActionSheet.createBuilder(this, getSupportFragmentManager())
                        .setCancelButtonTitle(AppUtils.getStringRes(R.string.cancel))
                        .setOtherButtonTitles("相机", "相册")
                        .setCancelableOnTouchOutside(true)
                        .setListener(this).show();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns the list in the same way as the toolbar back button; other keys get
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("Images", picPaths);
            setResult(89, intent);
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onSheetDismiss(ActionSheet actionSheet, boolean isCancel) {
        actionSheet.dismiss();
    }

    @Override
    public void onSheetItemClick(ActionSheet actionSheet, int index) {
        switch (index) {
            case 0:
                takePhoto();
                actionSheet.dismiss();
                break;
            case 1:
                // 打开选择,本次允许选择的数量
                Intent intent = new Intent(this, ImageSelectorActivity.class);
                // Allows at most 5 pictures here, and all of them are applied to the same slot,
                // one after another.
                intent.putExtra("max_select_count", 5);
                intent.putExtra("is_single", false);
                startActivityForResult(intent, requestCode);
                actionSheet.dismiss();
                break;
        }
    }

    /**
     * 拍摄照片
     */
    private void takePhoto() {
        // Same launch flow as in PhotoAdminActivity: ask for storage permission first, then pass a
        // file Uri or a FileProvider Uri depending on the Android version.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    103);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (intent.resolveActivity(getPackageManager()) != null) {
                cameraFile = FileHelper.createImageFile(this);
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
        if (requestCode == 73) {
            try {
                // The camera branch runs only when this sheet's takePhoto set cameraFile and the
                // camera reported RESULT_OK; otherwise data is read as an album result.
                if (cameraFile != null && resultCode == RESULT_OK) {
                    //相机拍照
                    ImageUtil.refreshGallery(cameraFile.getAbsolutePath());//添加相机照片到相册
                    ServerTimeHelper.fetchServerTime(this, new TimeLoadListener() {
                        @Override
                        public void onTimeLoaded(String time) {
                            File savedFile = ImageUtil.saveWatermarkedPhoto(billCode, cameraFile.getAbsolutePath(), time,
                                    location, name, address, insurType, isIns, null,
                                    PrefsHelper.getString("name", PhotoPreviewActivity.this));
                            // If the "data" extra was missing, picPaths is null and no replacement
                            // happens; only the pager refresh runs.
                            if (savedFile != null && picPaths != null) {
                                // The lookup key is billCode followed by the old path; for
                                // example, bill B1 and path /p/a.jpg give B1/p/a.jpg. A record
                                // that is found is deleted. Otherwise the old path is saved as a
                                // record of its own, with 0 in the fifth and last arguments and
                                // the path in the eighth.
                                PicBean picBean = DBManager.getInstance(PhotoPreviewActivity.this).queryPicOne(billCode + picPaths.get(currentPosition));
                                if (picBean != null) {
                                    DBManager.getInstance(PhotoPreviewActivity.this).deletePicOne(picBean);
                                } else {
                                    DBUtils.savePicForDB(PhotoPreviewActivity.this, billCode, "0", 1,
                                            0, "", "", picPaths.get(currentPosition), "", currentPosition
                                            , 0, 0);
                                }
                                // The slot is overwritten with the new path, and the new record
                                // takes the same index. The last argument is 1 here and 3 in the
                                // album branch.
                                picPaths.set(currentPosition, savedFile.getAbsolutePath());
                                DBUtils.savePicForDB(PhotoPreviewActivity.this, billCode, "0", 1,
                                        1, "", savedFile.getAbsolutePath(), "",
                                        "", currentPosition, 0, 1);
                                EventBus.getDefault().post(new PhotoChangedEvent(null));
                            }
                            // The pager shows the new picture because getItemPosition returns
                            // POSITION_NONE, which rebuilds its pages.
                            pagerAdapter.notifyDataSetChanged();
                        }
                    });
                } else if (data != null) {
                    //系统相册或第三方
                    ArrayList<String> selectResult = data.getStringArrayListExtra("select_result");
                    if (selectResult != null) {

                        // Each pick fetches its own time and replaces the same currentPosition
                        // slot. Each callback therefore overwrites what the one before it wrote,
                        // and it updates the database for the path it replaced.
                        for (int i = 0; i < selectResult.size(); i++) {
                            final int index = i;
                            ServerTimeHelper.fetchServerTime(this, new TimeLoadListener() {
                                @Override
                                public void onTimeLoaded(String time) {
                                    File savedFile = ImageUtil.saveWatermarkedPhoto(billCode, selectResult.get(index),
                                            time, location, name, address, insurType, isIns, null,
                                            PrefsHelper.getString("name", PhotoPreviewActivity.this));
                                    if (savedFile != null && picPaths != null) {
                                        PicBean picBean = DBManager.getInstance(PhotoPreviewActivity.this).queryPicOne(billCode + picPaths.get(currentPosition));
                                        if (picBean != null) {
                                            DBManager.getInstance(PhotoPreviewActivity.this).deletePicOne(picBean);
                                        } else {
                                            DBUtils.savePicForDB(PhotoPreviewActivity.this, billCode, "0", 1,
                                                    0, "", "", picPaths.get(currentPosition), "", currentPosition
                                                    , 0, 0);
                                        }
                                        picPaths.set(currentPosition, savedFile.getAbsolutePath());
                                        DBUtils.savePicForDB(PhotoPreviewActivity.this, billCode, "0", 1,
                                                1, "", savedFile.getAbsolutePath(), "",
                                                "", currentPosition, 0, 3);
                                        EventBus.getDefault().post(new PhotoChangedEvent(null));
                                    }
                                    pagerAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }

                }
                // Refreshes as soon as the requests are issued; each callback refreshes again.
                pagerAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                DialogHelper.showErrorTip(this, "该张图片有问题,请换一个!");
            }
        }
    }

    /**
     * Builds one PictureSlideFragment per path and reads picPaths directly for both the count and
     * the contents.
     */
    class PhotoPagerAdapter extends FragmentStatePagerAdapter {

        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return PictureSlideFragment.newInstance(picPaths.get(position));
        }


        @Override
        public int getCount() {
            return picPaths.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged drop and recreate the fragments, so a
            // replaced path shows its new picture instead of a cached page.
            return POSITION_NONE;
        }
    }
}
