/*
 * Checks that opening the vehicle-query menu posts, rather than loads, a form to the query page.
 * The PostingWebView shadow keeps the URL and body of the last postUrl call, and the test decodes
 * that body back into the JSON request. The body is a single RequestEncryptionJson field. Once
 * URL-decoded, CryptoUtil.decrypt turns its value into JSON that carries the user's AccountID and
 * ObjID.
 */
package com.sl.qcpdj.ui.carrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import unnamed.CryptoUtil;

/** Menu 车辆查询: the screen posts the user's encrypted request to the vehicle-query page in its web view. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = QueryCarTest.PostingWebView.class)
public class QueryCarTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    /** A web view that keeps what it was asked to post (Robolectric's records loads only). */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * Hold the last postUrl arguments; both stay null until the screen posts.
         */
        String url;
        byte[] data;

        /**
         * Replaces the real post, so no request leaves the web view and only the last call's
         * arguments are kept.
         */
        @Implementation
        protected void postUrl(String url, byte[] postData) {
            this.url = url;
            this.data = postData;
        }
    }

    @Test
    public void theUsersEncryptedRequestIsPostedToTheQueryPage() {
        QueryCarActivity query = Screens.menu("车辆查询", QueryCarActivity.class);
        PostingWebView web = Shadow.extract(query.findViewById(R.id.web_main));

        assertEquals("http://vehicle.example/H5/GetVehicleInfo", web.url);
        String form = new String(web.data, StandardCharsets.UTF_8);
        assertTrue(form, form.startsWith("RequestEncryptionJson="));
        // The value is URL-encoded inside the form body, so it is decoded after cutting off the
        // field prefix and before decrypting.
        String cipher = URLDecoder.decode(form.substring("RequestEncryptionJson=".length()), StandardCharsets.UTF_8);
        JsonObject request = JsonParser.parseString(CryptoUtil.decrypt(cipher)).getAsJsonObject();
        // The request nests the user's identity under myApiUserModel.
        assertEquals(1001, request.getAsJsonObject("myApiUserModel").get("AccountID").getAsInt());
        assertEquals(501, request.getAsJsonObject("myApiUserModel").get("ObjID").getAsInt());
    }
}
