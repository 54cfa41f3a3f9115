/*
 * Drives the immunity-archive review screen from its menu entry and checks each action against the
 * records held in the rule's server store. open() reaches the list screen, keeps its RecyclerView
 * in the list field and waits until rows arrive. status() reads an archive's status back from the
 * store by imRegId, so tests can poll for the server-side result of a click rather than trust the
 * screen. The tests cover approving a row, rejecting one with and without a reason, opening the
 * archive's web page and filtering by farm name, each starting from a fresh rule.
 */
package com.sl.qcpdj.ui.immunity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Menu 免疫档案审核: the archives of the agency's towns, approved or rejected row by row. */
@RunWith(RobolectricTestRunner.class)
public class ImmunityArchivesTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * Set by open(); the tests and their wait lambdas read rows from it, so open() must run before
     * any use.
     */
    private RecyclerView list;

    private ImmunityArchivesListActivity open() {
        ImmunityArchivesListActivity screen = Screens.menu("免疫档案审核", ImmunityArchivesListActivity.class);
        list = screen.findViewById(R.id.rv_case_all);
        // Rows arrive asynchronously, so without this wait Screens.row and the item counts would
        // see an empty adapter.
        StandInRule.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return screen;
    }

    private String status(int id) {
        // Looks the record up afresh on every call, so polling it inside waitFor sees updates as
        // they land; status values compared here are the strings "0", "1" and "-1".
        return standIn.server.store().find("immunityArchives", "imRegId", id).get("status").getAsString();
    }

    @Test
    public void listsTheAgencysTownsAndApprovesARow() {
        open();
        // agency 11 has the towns 城关镇 and 东关镇; 南关镇's archive is another agency's
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is the archive with imRegId 7001, which is what the later status checks on id 7001
        // rely on.
        View first = Screens.row(list, 0);
        assertEquals("城关镇王家养殖场", ((TextView) first.findViewById(R.id.tv_farm_name)).getText().toString());

        StandInRule.click(first.findViewById(R.id.bt_check_yes));

        // The approval is saved asynchronously, so the test polls until the status reads "1"
        // instead of asserting at once.
        StandInRule.waitFor(() -> "1".equals(status(7001)));
        // The reviewer stored with the approval is the logged-in user's SSO id as the store holds
        // it.
        assertEquals("1001", standIn.server.store().find("immunityArchives", "imRegId", 7001).get("reviewerSsoUserId").getAsString());
    }

    @Test
    public void rejectNeedsAReason() {
        open();
        StandInRule.click(Screens.row(list, 0).findViewById(R.id.bt_check_no));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();

        // With the reason box empty, the dialog's reject button only shows a toast; the status
        // still reading "0" shows nothing reached the server.
        StandInRule.click(dialog.findViewById(R.id.bt_check_no));
        assertEquals("请在输入框注明驳回原因", ShadowToast.getTextOfLatestToast());
        assertEquals("0", status(7001));

        ((EditText) dialog.findViewById(R.id.et_reason)).setText("头数不符");
        // The same button, now with a reason typed, sends the rejection; the status becomes "-1"
        // and the typed reason is stored with the archive.
        StandInRule.click(dialog.findViewById(R.id.bt_check_no));
        StandInRule.waitFor(() -> "-1".equals(status(7001)));
        assertEquals("头数不符", standIn.server.store().find("immunityArchives", "imRegId", 7001).get("rejectReason").getAsString());
    }

    @Test
    public void lookOpensTheArchivesPage() {
        ImmunityArchivesListActivity screen = open();
        StandInRule.click(Screens.row(list, 0).findViewById(R.id.bt_look));

        // Screens.next resolves the activity the list screen started; its web view must have
        // loaded the address that ends in the row's archive id 7001.
        ImmunityLookH5Activity page = Screens.next(screen, ImmunityLookH5Activity.class);
        assertEquals("http://203.0.113.10:7443/registerInfo/7001",
                org.robolectric.Shadows.shadowOf((android.webkit.WebView) page.findViewById(R.id.pwb_news)).getLastLoadedUrl());
    }

    @Test
    public void searchByFarmNameFiltersTheList() {
        ImmunityArchivesListActivity screen = open();
        ((EditText) screen.findViewById(R.id.et_search_code)).setText("李氏");

        // The search runs on tapping this label, not while typing; the list then shrinks to the
        // single farm whose name contains the typed text.
        StandInRule.click(screen.findViewById(R.id.tv_search_code));

        StandInRule.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("东关镇李氏牛场", ((TextView) Screens.row(list, 0).findViewById(R.id.tv_farm_name)).getText().toString());
    }
}
