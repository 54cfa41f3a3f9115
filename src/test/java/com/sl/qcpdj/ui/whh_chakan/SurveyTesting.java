package com.sl.qcpdj.ui.whh_chakan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sl.qcpdj.R;
import com.sl.qcpdj.db.DBManager;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.main.MainActivity;
import com.sl.qcpdj.view.ClearEditText;
import com.sl.qcpdj.view.SecurityCodeView1;
import com.sl.qcpdj.zxing.FakeCamera;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * What the survey tests share: a fresh local store and event bus, a bill's form and its steps, its ear tags by a
 * pack's label, and the shown dialog with a message.
 */
public final class SurveyTesting {

    private SurveyTesting() {
    }

    /**
     * Forgets the local store, the bus the screens of earlier tests stay subscribed to, and the file provider's
     * roots, which are in an earlier test's folders (a phone's stay put).
     */
    public static void reset() throws Exception {
        Field instance = DBManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** vet01's 现场查勘: the list searched for the farm, whose one waiting bill's survey form is opened. */
    static SurveyInfoActivity form(String farm) {
        return form(StandInRule.login("vet01", "vet01pass"), farm);
    }

    /** As form, from a logged-in main screen. */
    public static SurveyInfoActivity form(MainActivity main, String farm) {
        SurveyListActivity list = Screens.menu(main, "现场查勘", SurveyListActivity.class);
        RecyclerView bills = list.findViewById(R.id.lv_search_survey_list);
        StandInRule.waitFor(() -> bills.getAdapter() != null && bills.getAdapter().getItemCount() > 0);
        ((ClearEditText) list.findViewById(R.id.et_search_survey_list)).setText(farm);
        StandInRule.click(list.findViewById(R.id.tv_search_survey_list));
        StandInRule.waitFor(() -> bills.getAdapter().getItemCount() == 2); // the bill and the paging footer
        StandInRule.click(Screens.row(bills, 0).findViewById(R.id.btn_survey_item_survey_list));
        SurveyInfoActivity form = Screens.next(list, SurveyInfoActivity.class);
        StandInRule.waitFor(() -> farm.contentEquals(((TextView) form.findViewById(R.id.tv_name_survey_info)).getText()));
        return form;
    }

    /** The form's 耳标管理, the band 体长区间二 tapped. */
    public static EarmarkRegisterTwoActivity band(SurveyInfoActivity form) {
        AdminEarmarkActivity2 tags = earmarks(form).get();
        StandInRule.waitFor(() -> tags.findViewById(R.id.elv_admin_earmark) != null);
        ExpandableListView bands = tags.findViewById(R.id.elv_admin_earmark);
        bands.performItemClick(bands.getAdapter().getView(1, null, bands), 1, 1);
        return Screens.next(tags, EarmarkRegisterTwoActivity.class);
    }

    /**
     * Taps 扫描标签 on the band and shows the scanner (FakeCamera) a pack's label, a production-line batch label:
     * version, type 1, line, animal kind, region serial, task, organisation, batch serial, tags, batch; the tags it returns.
     */
    public static String scan(EarmarkRegisterTwoActivity two, String label) throws Exception {
        StandInRule.click(two.findViewById(R.id.ll_all1_erw));
        Intent scan = StandInRule.started(two, ScanBiaoQianActivity.class);
        assertNotNull(scan);
        ScanBiaoQianActivity scanner = Robolectric.buildActivity(ScanBiaoQianActivity.class, scan).setup().get();
        FakeCamera.createSurfaces(scanner.getWindow().getDecorView());
        FakeCamera.showQrCode(label);
        StandInRule.waitFor(scanner::isFinishing);
        assertEquals(81, shadowOf(scanner).getResultCode());
        Screens.handBack(two, scanner);
        return shadowOf(scanner).getResultIntent().getStringExtra("earList");
    }

    /** Fills the dead and kept head counts and taps save (提交). */
    public static void submit(SurveyInfoActivity form, String dead, String kept) {
        ((EditText) form.findViewById(R.id.et_number_survey_info)).setText(dead);
        ((EditText) form.findViewById(R.id.et_have_number_survey_info)).setText(kept);
        StandInRule.click(form.findViewById(R.id.toolbar_right));
    }

    /** Answers yes to the form's question (the farmer has not signed: submit anyway?). */
    public static void confirm() {
        StandInRule.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Taps the form's 耳标管理 and opens the management screen it starts. */
    static ActivityController<AdminEarmarkActivity2> earmarks(SurveyInfoActivity form) {
        StandInRule.click(form.findViewById(R.id.ll_earmarkAdmin_survey_info));
        return Robolectric.buildActivity(AdminEarmarkActivity2.class, StandInRule.started(form, AdminEarmarkActivity2.class)).setup();
    }

    /** The management screen's page 2, 逐一识读: the reader it opens, which covers the screen (stopped meanwhile). */
    static HarmlessReadEarMarkActivity reader(ActivityController<AdminEarmarkActivity2> screen) {
        ((ViewPager) screen.get().findViewById(R.id.vp_admin_earmark)).setCurrentItem(1);
        StandInRule.waitFor(() -> true);
        Fragment byTag = screen.get().getSupportFragmentManager().getFragments().get(1);
        StandInRule.click(byTag.getView().findViewById(R.id.ll_one_erw));
        HarmlessReadEarMarkActivity reader = Screens.next(screen.get(), HarmlessReadEarMarkActivity.class);
        screen.pause().stop();
        return reader;
    }

    /** The reader's 手输: the tag typed after the prefix the entry keeps, and committed; the entry screen. */
    static InputEarMarkWHActivity type(HarmlessReadEarMarkActivity reader, String tag) {
        StandInRule.click(reader.findViewById(R.id.btnScan_harmless_read_earmark));
        InputEarMarkWHActivity entry = Screens.next(reader, InputEarMarkWHActivity.class);
        String kept = ((SecurityCodeView1) entry.findViewById(R.id.edt_inputcode_code)).getEditText();
        ((EditText) entry.findViewById(R.id.et_security)).setText(tag.substring(kept.length()));
        StandInRule.click(entry.findViewById(R.id.ll_inputcode_commit));
        return entry;
    }

    /** 逐一识读 on the management screen: each tag typed in the reader and handed back, the reader left, the screen resumed. */
    static void typeTags(ActivityController<AdminEarmarkActivity2> screen, String... tags) {
        HarmlessReadEarMarkActivity reader = reader(screen);
        for (String tag : tags) {
            InputEarMarkWHActivity entry = type(reader, tag);
            StandInRule.waitFor(() -> shadowOf(entry).getResultIntent() != null);
            Screens.handBack(reader, entry);
        }
        reader.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(screen.get()).receiveResult(reader.getIntent(), shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
        screen.restart().start().resume();
        StandInRule.waitFor(() -> true);
    }

    /** The bill's tags recorded as a user does: 耳标管理, the tags typed in 逐一识读, back to the form. */
    static void tag(SurveyInfoActivity form, String... tags) {
        ActivityController<AdminEarmarkActivity2> screen = earmarks(form);
        typeTags(screen, tags);
        screen.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(form); // back on the form, which counts the tags
    }

    /**
     * The form's 现场图片, add, 拍照: the phone's camera app writes its JPEG where the page asks and answers OK;
     * once the page shows the picture, back to the form.
     */
    static void photo(SurveyInfoActivity form) throws IOException {
        Application app = form.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        PhotoAdminActivity page = add(form, "拍照");
        RecyclerView grid = page.findViewById(R.id.recyclerView_photo_admin);
        int shown = grid.getAdapter().getItemCount();

        Intent capture = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        try (OutputStream out = app.getContentResolver().openOutputStream((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(page).receiveResult(capture, Activity.RESULT_OK, null);
        StandInRule.waitFor(() -> grid.getAdapter().getItemCount() == shown + 1);
        StandInRule.click(page.findViewById(R.id.toolbar_back));
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(form);
    }

    /** The form's 现场图片, its add tile after the pictures, an option of the sheet it shows; the photo page. */
    public static PhotoAdminActivity add(SurveyInfoActivity form, String option) {
        StandInRule.click(form.findViewById(R.id.tv_photoAdmin_survey_info));
        PhotoAdminActivity page = Screens.next(form, PhotoAdminActivity.class);
        RecyclerView grid = page.findViewById(R.id.recyclerView_photo_admin);
        StandInRule.click(Screens.row(grid, grid.getAdapter().getItemCount() - 1));
        StandInRule.click(button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), option));
        return page;
    }

    private static View button(View view, String text) {
        return Screens.find(view, v -> v instanceof Button && text.contentEquals(((Button) v).getText()));
    }

    /** The showing dialog whose message (prompt or tip) starts with the text, or null. */
    public static Dialog dialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            for (int id : new int[]{R.id.tv_dialog_nopermisson_msg, R.id.tv_dialog_tip_bottom}) {
                TextView message = d.findViewById(id);
                if (d.isShowing() && message != null && message.getText().toString().startsWith(text)) return d;
            }
        }
        return null;
    }
}
