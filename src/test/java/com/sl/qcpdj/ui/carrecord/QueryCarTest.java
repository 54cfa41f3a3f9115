package com.sl.qcpdj.ui.carrecord;

import static org.junit.Assert.assertTrue;

import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Menu 车辆查询: the page is posted the user's encrypted request; what it posts gets the
 * vehicle-query page of that user (the host's web view does not post here, so the test does).
 */
@RunWith(RobolectricTestRunner.class)
public class QueryCarTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void postedRequestGetsTheUsersVehicleQueryPage() throws Exception {
        QueryCarActivity query = Screens.menu("车辆查询", QueryCarActivity.class);
        Field body = QueryCarActivity.class.getDeclaredField("requestBody");
        body.setAccessible(true);
        String form = (String) body.get(query);
        assertTrue(form, form.startsWith("RequestEncryptionJson="));

        HttpURLConnection post = (HttpURLConnection) new URL("http://vehicle.example/H5/GetVehicleInfo").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = post.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream page = new ByteArrayOutputStream();
        try (InputStream in = post.getInputStream()) {
            in.transferTo(page);
        }
        String html = page.toString("UTF-8");
        assertTrue(html, html.contains("车辆查询 张兽医") && html.contains("豫A12345"));
    }
}
