/*
 * Drives the ear-tag allotment screens under Robolectric with a paused looper, so each
 * asynchronous step is awaited with waitFor instead of running at once. The private helpers chain
 * into one path: login, then requestList opens the menu item and waits for its four rows, then
 * pendingOf taps a row's distribute button and builds the pending list with a controller. From
 * there pickFrom walks the chooser, scanner and manual input to the pick page, and submit confirms
 * and sends. Results are read back from the server store's earmarkUses records filtered by
 * RequestId, and the fake cameras are closed after every test.
 */
package com.sl.qcpdj.ui.earmark;

import static com.sl.qcpdj.testing.StandInRule.click;
import static com.sl.qcpdj.testing.StandInRule.started;
import static com.sl.qcpdj.testing.StandInRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.OneCodeBean;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.earmark.activity.NewAllotmentEarMarkActivity;
import com.sl.qcpdj.ui.earmark.activity.NewAllotmentEarMarkBoxActivity;
import com.sl.qcpdj.ui.earmark.activity.NewChoiceModeActivity;
import com.sl.qcpdj.ui.earmark.activity.NewEarmarkDistributionActivity;
import com.sl.qcpdj.ui.earmark.activity.NewLastAllChoiceEarMarkActivity;
import com.sl.qcpdj.ui.earmark.activity.NewLastUpInfoListActivity;
import com.sl.qcpdj.ui.earmark.activity.NewManualActivity2;
import com.sl.qcpdj.ui.main.MainActivity;
import com.sl.qcpdj.ui.shoujiche.QuarantineLeavingTest;
import com.sl.qcpdj.ui.shoujiche.activity.ChioceEarActivity;
import com.sl.qcpdj.zxing.FakeCamera;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Ear-tag allotment (耳标分配) to a farmer's request: from the request list the menu opens, a pack
 * typed by hand is picked whole and the pending tags are submitted, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = FakeCamera.class) // the quarantine's scanner
public class EarmarkRequestTest {

    /**
     * JUnit builds a new test instance, and with it a new rule, for each test; usesOfRequest and
     * the first test's copied request both work through this rule's server store.
     */
    @Rule
    public StandInRule standIn = new StandInRule();

    @After
    public void closeCamera() {
        // Releases the fake cameras opened during the test, so a scanner from one test is not left
        // open into the next.
        FakeCamera.closeAll();
    }

    private static MainActivity login() {
        // The account whose county and towns decide which four requests requestList expects.
        return StandInRule.login("vet01", "vet01pass");
    }

    private List<JsonObject> usesOfRequest(String request) {
        // Keeps only uses that have a RequestId equal to the given id; the has() check comes first
        // so getAsString is never called on a missing field. The tests read index 0 as the use
        // already stored for R3001 or R3002 and index 1 as the one a submit adds.
        return standIn.server.store().filter("earmarkUses", u -> u.has("RequestId") && request.equals(u.get("RequestId").getAsString()));
    }

    /** The request list the menu opens: the requests of vet01's county and towns (城关镇, 东关镇), two of them allotted in full. */
    private static NewEarmarkDistributionActivity requestList(MainActivity main) {
        // Opens the screen through the main menu item titled 耳标分配.
        NewEarmarkDistributionActivity requests = EarmarkTesting.menu(main, "耳标分配", NewEarmarkDistributionActivity.class);
        RecyclerView rows = requests.findViewById(R.id.rv_case_all);
        // The list fills only after the request comes back on the paused looper; waiting for
        // exactly 4 also lets the first test prove its extra request from another town is not
        // listed.
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        return requests;
    }

    /** Taps a request's distribute button: the pending list of R3001 (row 0, 20 asked, 2 given) or R3002 (row 1). */
    private static ActivityController<NewLastUpInfoListActivity> pendingOf(NewEarmarkDistributionActivity requests, int row) {
        // Row order follows the adapter: row 0 is R3001 and row 1 is R3002.
        click(Screens.row(requests.findViewById(R.id.rv_case_all), row).findViewById(R.id.bt_distr));
        // The click only records the started intent; the pending screen is built from it with a
        // controller so that submit can later pause and resume it.
        return Robolectric.buildActivity(NewLastUpInfoListActivity.class, started(requests, NewLastUpInfoListActivity.class)).setup();
    }

    /** Adds a pack typed by hand to the pending list: the page to pick its ten tags from. */
    private static NewLastAllChoiceEarMarkActivity pickFrom(ActivityController<NewLastUpInfoListActivity> pending, String pack) {
        // toolbar_right adds a pack; bt_choice_1 leads to the per-tag scanner, while bt_choice_2
        // leads to the box scanner used in the permissions test.
        click(pending.get().findViewById(R.id.toolbar_right));
        NewChoiceModeActivity chooser = Screens.next(pending.get(), NewChoiceModeActivity.class);
        click(chooser.findViewById(R.id.bt_choice_1));
        NewAllotmentEarMarkActivity scanner = Screens.next(chooser, NewAllotmentEarMarkActivity.class);
        // Manual input replaces the camera: the pack code is typed into NewManualActivity2.
        click(scanner.findViewById(R.id.bt_bottom_input));
        NewManualActivity2 manual = Screens.next(scanner, NewManualActivity2.class);
        ((EditText) manual.findViewById(R.id.manual_et)).setText(pack);
        click(manual.findViewById(R.id.manual_but));
        NewLastAllChoiceEarMarkActivity pick = Screens.next(manual, NewLastAllChoiceEarMarkActivity.class);
        RecyclerView tags = pick.findViewById(R.id.rv_all);
        // Waits for the adapter to exist and list all ten tags of the pack before any checkbox is
        // tapped.
        waitFor(() -> tags.getAdapter() != null && tags.getAdapter().getItemCount() == 10);
        return pick;
    }

    /** Confirms the picked tags and submits the pending list. */
    private static void submit(NewLastAllChoiceEarMarkActivity pick, ActivityController<NewLastUpInfoListActivity> pending) {
        // Confirm hands the picked tags back; the pause and resume then bring the pending screen
        // back to the front, as when the pick page closes, before bt_check_up submits.
        click(pick.findViewById(R.id.btn_ok_choice_box));
        pending.pause().resume();
        click(pending.get().findViewById(R.id.bt_check_up));
    }

    @Test
    public void requestGetsTheTagsOfAPackPickedWhole() {
        // a request of another unit's town (南关镇) is not listed
        JsonObject elsewhere = standIn.server.store().find("earmarkRequests", "RequestId", "R3001").deepCopy();
        // The copy keeps R3001's fields but gets a new id and a town outside vet01's towns; since
        // requestList still waits for exactly four rows, the copy must not be listed.
        elsewhere.addProperty("RequestId", "R3009");
        elsewhere.addProperty("TownId", 410102003);
        standIn.server.store().add("earmarkRequests", elsewhere);
        ActivityController<NewLastUpInfoListActivity> pending = pendingOf(requestList(login()), 0);
        NewLastAllChoiceEarMarkActivity pick = pickFrom(pending, "4101020002-00000022");
        // The select-all box picks all ten tags of the pack at once.
        click(pick.findViewById(R.id.cb_all_choice_box));
        submit(pick, pending);
        // R3001 starts with one use, so a size of 2 means the submit added exactly one.
        waitFor(() -> usesOfRequest("R3001").size() == 2);
        // Qty 10 is the whole pack, and Begin is the pack's first tag, the same code the second
        // test finds at the quarantine.
        assertEquals(10, usesOfRequest("R3001").get(1).get("Qty").getAsInt());
        assertEquals(113011000100061L, usesOfRequest("R3001").get(1).get("Begin").getAsLong());
    }

    @Test
    public void tagsAllottedToARequestAreOfferedAtItsQuarantineOnLeaving() throws Exception {
        // R3002 (孙养殖户) is the request of the seeded application's use; it gets the pack's first tag
        MainActivity main = login();
        // Row 1 is R3002, the request tied to the seeded application.
        ActivityController<NewLastUpInfoListActivity> pending = pendingOf(requestList(main), 1);
        NewLastAllChoiceEarMarkActivity pick = pickFrom(pending, "4101020002-00000022");
        // Only row 0 is ticked, so the new use holds just the pack's first tag.
        click(Screens.row(pick.findViewById(R.id.rv_all), 0).findViewById(R.id.cb_bt));
        submit(pick, pending);
        waitFor(() -> usesOfRequest("R3002").size() == 2);

        // Opens the quarantine-leaving chooser from the same logged-in main screen, through the
        // other test class's helper.
        ChioceEarActivity choose = QuarantineLeavingTest.chooser(main);
        // the seeded allotment's free tags 093 and 094, then the new one
        assertEquals(3, QuarantineLeavingTest.tags(choose).getAdapter().getCount());
        ExpandableListView list = choose.findViewById(R.id.expandableList);
        // Group 0, child 2 is the third tag, the new one; it carries the same code the first test
        // reads as Begin.
        assertEquals("113011000100061", ((OneCodeBean) list.getExpandableListAdapter().getChild(0, 2)).getCodeInfo());
    }

    @Test
    public void requestsAreFoundByTheFarmersTelephone() {
        NewEarmarkDistributionActivity requests = requestList(login());
        RecyclerView rows = requests.findViewById(R.id.rv_case_all);
        Spinner type = requests.findViewById(R.id.sp_search_typ);
        // Index 1 switches the search to the telephone field.
        type.setSelection(1); // 联系电话
        // A predicate that already holds is used only to let the paused looper run the selection
        // listener, which changes the hint.
        waitFor(() -> true);
        EditText box = requests.findViewById(R.id.et_search_code);
        assertEquals("输入电话", box.getHint().toString());

        // A number no request has: the empty-state view shows and the adapter holds no rows.
        box.setText("13900000009");
        click(requests.findViewById(R.id.tv_search_code));
        waitFor(() -> requests.findViewById(R.id.tv_case_all_no).isShown());
        assertEquals(0, rows.getAdapter().getItemCount());
        // This number matches exactly one request.
        box.setText("13900000004");
        click(requests.findViewById(R.id.tv_search_code));
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void labelScannerOpenedBeforeCameraAndStorageAreAllowedStaysOpen() {
        // first use: neither the camera nor the storage is allowed yet, and the screen asks for both
        ActivityController<NewLastUpInfoListActivity> pending = pendingOf(requestList(login()), 0);
        click(pending.get().findViewById(R.id.toolbar_right));
        NewChoiceModeActivity chooser = Screens.next(pending.get(), NewChoiceModeActivity.class);
        // Choice 2 opens the box scanner; the test checks only that it keeps running after asking
        // for the camera and storage.
        click(chooser.findViewById(R.id.bt_choice_2));
        NewAllotmentEarMarkBoxActivity scanner = Screens.next(chooser, NewAllotmentEarMarkBoxActivity.class);
        assertFalse(scanner.isFinishing());
    }

    @Test
    public void submittingWithNothingPendingIsRefused() {
        ActivityController<NewLastUpInfoListActivity> pending = pendingOf(requestList(login()), 0);
        // Submit is tapped at once, with nothing picked yet.
        click(pending.get().findViewById(R.id.bt_check_up));
        assertEquals("无待提交的耳标数据！", ShadowToast.getTextOfLatestToast());
        // Still only the use R3001 started with; nothing reached the server.
        assertEquals(1, usesOfRequest("R3001").size());
    }

    @Test
    public void aTagUnpickedOnTheSecondPickIsNotAllotted() {
        ActivityController<NewLastUpInfoListActivity> pending = pendingOf(requestList(login()), 0);
        NewLastAllChoiceEarMarkActivity pick = pickFrom(pending, "4101020002-00000022");
        // Ticks the first tag and confirms, so the pending list holds that one tag.
        click(Screens.row(pick.findViewById(R.id.rv_all), 0).findViewById(R.id.cb_bt));
        click(pick.findViewById(R.id.btn_ok_choice_box));
        pending.pause().resume();
        // the pack again: its one tag shows picked, and the user unpicks it
        NewLastAllChoiceEarMarkActivity again = pickFrom(pending, "4101020002-00000022");
        click(Screens.row(again.findViewById(R.id.rv_all), 0).findViewById(R.id.cb_bt));
        submit(again, pending);
        // The unticked tag leaves the pending list, so submit finds nothing and shows the same
        // refusal as an empty list.
        assertEquals("无待提交的耳标数据！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, usesOfRequest("R3001").size());
    }
}
