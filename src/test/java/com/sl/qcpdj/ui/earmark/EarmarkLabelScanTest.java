package com.sl.qcpdj.ui.earmark;

import static com.sl.qcpdj.testing.StandInRule.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.earmark.activity.ChoiceModeActivity;
import com.sl.qcpdj.ui.earmark.activity.EarmarkAdjustActivity;
import com.sl.qcpdj.ui.earmark.activity.EarmarkAdjustBoxActivity;
import com.sl.qcpdj.ui.earmark.activity.EarmarkFaFangActivity;
import com.sl.qcpdj.ui.earmark.activity.EarmarkFaFangBoxActivity;
import com.sl.qcpdj.ui.earmark.activity.EarmarkQianShouActivity;
import com.sl.qcpdj.ui.earmark.activity.EarmarkQianShouBoxActivity;
import com.sl.qcpdj.ui.earmark.activity.FaFangListActivity;
import com.sl.qcpdj.ui.earmark.activity.QianShowListActivity;
import com.sl.qcpdj.ui.main.MainActivity;
import com.sl.qcpdj.zxing.FakeCamera;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import unnamed.PrefsHelper;

/**
 * Stock-in by label (溯源码): from 耳标入库 the user switches to label scanning, the camera frame shows
 * the maker's label of a box sent to the unit, the label decoder turns it into the box code with the
 * maker table loaded at login, and the box is verified and taken into the unit's stock.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = FakeCamera.class)
public class EarmarkLabelScanTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @After
    public void closeCamera() {
        FakeCamera.closeAll();
    }

    @Test
    public void aPackLabelHeldToTheTransferBoxScannerIsReportedOnce() throws Exception {
        ChoiceModeActivity chooser = labelScanning("耳标调剂", EarmarkAdjustActivity.class);
        EarmarkAdjustBoxActivity scanner = Screens.next(chooser, EarmarkAdjustBoxActivity.class);
        FakeCamera.createSurfaces(scanner.getWindow().getDecorView());
        Camera camera = FakeCamera.lastOpened;
        // a production-line batch label (a pack, not a box) stays in front of the camera while the scanner focuses
        for (int look = 0; look < 2 && shadowOf(camera).hasRequestedAutoFocus(); look++) {
            shadowOf(camera).invokeAutoFocusCallback(true, camera);
            FakeCamera.showQrCode("1,1,L01,1,05,T9,301,21,10,B1");
        }
        StandInRule.waitFor(() -> true);
        assertEquals(1, EarmarkTesting.dialogsSaying("您扫描的溯源码不是箱号"));
    }

    @Test
    public void boxLabelIsTakenIntoTheUnitsStock() throws Exception {
        ChoiceModeActivity chooser = labelScanning("耳标入库", EarmarkQianShouActivity.class);
        assertEquals("2", PrefsHelper.getString("CODE_MODE_RUKU", chooser));
        EarmarkQianShouBoxActivity scanner = Screens.next(chooser, EarmarkQianShouBoxActivity.class);
        FakeCamera.createSurfaces(scanner.getWindow().getDecorView());
        shadowOf(FakeCamera.lastOpened).invokeAutoFocusCallback(true, FakeCamera.lastOpened);
        // maker's box record: version, type 2, maker, device, animal kind, region serial, task, box serial, batches, tags, y, m, d
        FakeCamera.showQrCode("1,2,M01,20001,1,05,T9,1,2,20,2026,12,01");

        EarmarkTesting.press(EarmarkTesting.dialogSaying("继续扫描(入库)?"), DialogInterface.BUTTON_NEGATIVE);
        QianShowListActivity list = Screens.next(scanner, QianShowListActivity.class);
        click(list.findViewById(R.id.btn_heyan_qianshoulist));
        StandInRule.waitFor(() -> "核验通过".equals(ShadowToast.getTextOfLatestToast()));
        click(list.findViewById(R.id.btn_confirm_qianshoulist));
        EarmarkTesting.dialogSaying("入库成功，共20枚耳标");
        for (String pack : new String[]{"L01-1410102-00000021", "L01-1410102-00000022"}) {
            assertEquals(301, standIn.server.store().find("earmarkPacks", "PackCode", pack).get("OuId").getAsInt());
        }
    }

    @Test
    public void labelScannerStillReadsAfterTheUserLeavesAndComesBack() throws Exception {
        ChoiceModeActivity chooser = labelScanning("耳标入库", EarmarkQianShouActivity.class);
        Intent[] started = new Intent[1];
        StandInRule.waitFor(() -> (started[0] = StandInRule.started(chooser, EarmarkQianShouBoxActivity.class)) != null);
        ActivityController<EarmarkQianShouBoxActivity> scanner = Robolectric.buildActivity(EarmarkQianShouBoxActivity.class, started[0]).setup();
        FakeCamera.createSurfaces(scanner.get().getWindow().getDecorView());
        // the camera is released while the screen is left, and must scan again when it is back
        scanner.pause().resume();
        shadowOf(FakeCamera.lastOpened).invokeAutoFocusCallback(true, FakeCamera.lastOpened);
        FakeCamera.showQrCode("1,2,M01,20001,1,05,T9,1,2,20,2026,12,01");
        EarmarkTesting.dialogSaying("继续扫描(入库)?");
    }

    @Test
    public void issueLabelScannerStillReadsAfterTheUserLeavesAndComesBack() throws Exception {
        ChoiceModeActivity chooser = labelScanning("耳标发放", EarmarkFaFangActivity.class);
        Intent[] started = new Intent[1];
        StandInRule.waitFor(() -> (started[0] = StandInRule.started(chooser, EarmarkFaFangBoxActivity.class)) != null);
        ActivityController<EarmarkFaFangBoxActivity> scanner = Robolectric.buildActivity(EarmarkFaFangBoxActivity.class, started[0]).setup();
        FakeCamera.createSurfaces(scanner.get().getWindow().getDecorView());
        // the camera is released while the screen is left, and must scan again when it is back
        scanner.pause().resume();
        shadowOf(FakeCamera.lastOpened).invokeAutoFocusCallback(true, FakeCamera.lastOpened);
        FakeCamera.showQrCode("1,2,M01,20001,1,05,T9,1,2,20,2026,12,01");
        EarmarkTesting.dialogSaying("继续扫描(发放)?");
    }

    @Test
    public void issueLabelScannerOpenedBeforeTheCameraIsAllowedReadsOnceItIs() throws Exception {
        ChoiceModeActivity chooser = labelScanning("耳标发放", EarmarkFaFangActivity.class);
        Intent[] started = new Intent[1];
        StandInRule.waitFor(() -> (started[0] = StandInRule.started(chooser, EarmarkFaFangBoxActivity.class)) != null);
        // first use: the camera is not allowed yet, and the screen asks for it
        FakeCamera.checksPermission = true;
        ActivityController<EarmarkFaFangBoxActivity> scanner = Robolectric.buildActivity(EarmarkFaFangBoxActivity.class, started[0]).setup();
        FakeCamera.createSurfaces(scanner.get().getWindow().getDecorView());
        // the user allows it in the system's dialog, which pauses the screen while it shows
        scanner.pause();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scanner.get().onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        scanner.resume();
        shadowOf(FakeCamera.lastOpened).invokeAutoFocusCallback(true, FakeCamera.lastOpened);
        FakeCamera.showQrCode("1,2,M01,20001,1,05,T9,1,2,20,2026,12,01");
        EarmarkTesting.dialogSaying("继续扫描(发放)?");
    }

    @Test
    public void issueSwitchedToCassettesDropsABoxScannedOnAnEarlierVisit() throws Exception {
        MainActivity main = StandInRule.login("vet01", "vet01pass");
        EarmarkFaFangBoxActivity scanner = Screens.next(labelScanning(main, "耳标发放", EarmarkFaFangActivity.class), EarmarkFaFangBoxActivity.class);
        FakeCamera.createSurfaces(scanner.getWindow().getDecorView());
        shadowOf(FakeCamera.lastOpened).invokeAutoFocusCallback(true, FakeCamera.lastOpened);
        FakeCamera.showQrCode("1,2,M01,20001,1,05,T9,1,2,20,2026,12,01");
        // the box is kept; the user goes on scanning, then leaves the scanner
        EarmarkTesting.press(EarmarkTesting.dialogSaying("继续扫描(发放)?"), DialogInterface.BUTTON_POSITIVE);
        click(scanner.findViewById(R.id.toolbar_back));

        EarmarkFaFangBoxActivity again = Screens.next(labelScanning(main, "耳标发放", EarmarkFaFangActivity.class), EarmarkFaFangBoxActivity.class);
        FakeCamera.createSurfaces(again.getWindow().getDecorView());
        click(again.findViewById(R.id.rb_cassette_fafang));
        shadowOf(FakeCamera.lastOpened).invokeAutoFocusCallback(true, FakeCamera.lastOpened);
        // a cassette's production-line label
        FakeCamera.showQrCode("1,1,L01,1,05,T9,301,21,10,B1");
        EarmarkTesting.press(EarmarkTesting.dialogSaying("继续扫描(发放)?"), DialogInterface.BUTTON_NEGATIVE);
        RecyclerView rows = Screens.next(again, FaFangListActivity.class).findViewById(R.id.recyclerView_fafanglist);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("L01-1410102-00000021", ((TextView) Screens.bound(rows, 0).findViewById(R.id.tv_number_item_qianshou)).getText().toString());
    }

    /** On the QR screen the menu item opens, 切换 to the mode chooser and label scanning (标签扫描) chosen there; the chooser. */
    private static ChoiceModeActivity labelScanning(String item, Class<? extends Activity> qrScreen) {
        return labelScanning(StandInRule.login("vet01", "vet01pass"), item, qrScreen);
    }

    /** As labelScanning, from a main screen already logged in. */
    private static ChoiceModeActivity labelScanning(MainActivity main, String item, Class<? extends Activity> qrScreen) {
        Activity qr = EarmarkTesting.menu(main, item, qrScreen);
        click(qr.findViewById(R.id.bt_bottom_change));
        ChoiceModeActivity chooser = Screens.next(qr, ChoiceModeActivity.class);
        click(chooser.findViewById(R.id.bt_choice_2));
        return chooser;
    }
}
