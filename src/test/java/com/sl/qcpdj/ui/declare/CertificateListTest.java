package com.sl.qcpdj.ui.declare;

import static com.sl.qcpdj.ui.declare.DeclareTesting.row;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;


import androidx.recyclerview.widget.RecyclerView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.web.ReviewWebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 出证列表: the agency's issued certificates by type; a row opens its detail page. */
@RunWith(RobolectricTestRunner.class)
public class CertificateListTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void issuedCertificatesAreListedByType() {
        CertificateListActivity certificates = Screens.menu("出证列表", CertificateListActivity.class);
        RecyclerView list = certificates.findViewById(R.id.rv_case_all);
        StandInRule.waitFor(() -> row(list, "吴货主") != null && row(list, "韩货主") != null);

        StandInRule.click(certificates.findViewById(R.id.rb_one));
        StandInRule.waitFor(() -> row(list, "陈货主") != null && row(list, "吴货主") == null);

        StandInRule.click(row(list, "陈货主").findViewById(R.id.tv_look));
        assertNotNull(StandInRule.started(certificates, ReviewWebActivity.class));

        // a product row's 票证信息 opens no page, least of all the certificate of the animal row its view showed before
        StandInRule.click(certificates.findViewById(R.id.rb_two));
        StandInRule.waitFor(() -> row(list, "何货主") != null);
        StandInRule.click(row(list, "何货主").findViewById(R.id.tv_check));
        assertNull(StandInRule.started(certificates, ReviewWebActivity.class));
    }
}
