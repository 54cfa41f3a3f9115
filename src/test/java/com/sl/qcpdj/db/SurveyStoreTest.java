package com.sl.qcpdj.db;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;

/** The local store's rule for a survey's pictures: one row a picture of a bill, however often the form saves it. */
@RunWith(RobolectricTestRunner.class)
public class SurveyStoreTest {

    @Test
    public void pictureSavedAgainIsKeptOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String billCode = "WHH-" + System.nanoTime();
        File photo = new File(context.getCacheDir(), "scene.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write("abc".getBytes("UTF-8"));
        }
        String remote = "http://files.local/scene2.jpg";
        // the form saves its local and server pictures on every save
        for (int save = 0; save < 2; save++) {
            DBUtils.savePicForDB(context, billCode, "0", 1, 1, "", photo.getAbsolutePath(), "", "", 0, 0, 1);
            DBUtils.savePicForDB(context, billCode, "0", 1, 1, "", "", remote, "", 1, 0, 1);
        }

        assertEquals(2, DBManager.getInstance(context).queryPicList(billCode, 1).size());
    }
}
