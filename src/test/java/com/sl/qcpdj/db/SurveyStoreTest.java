package com.sl.qcpdj.db;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A survey record with its pictures and ear tags, saved and read back the way the survey screens do. */
@RunWith(RobolectricTestRunner.class)
public class SurveyStoreTest {

    @Test
    public void surveyWithPicturesAndEarTagsIsSavedAndReadBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DBManager db = DBManager.getInstance(context);
        String billCode = "WHH-" + System.nanoTime();

        SurveyInfo survey = new SurveyInfo();
        survey.setBillCode(billCode);
        survey.setFarmName("Farm A");
        survey.setDeathNumber("3");
        survey.setType(1);
        db.insertOne(survey);

        File photo = new File(context.getCacheDir(), "scene.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write("abc".getBytes("UTF-8"));
        }
        String remote = "http://files.local/scene2.jpg";
        // A local scene photo (saved twice, as saveToDb does on every save), a server one, an ear-tag photo.
        DBUtils.savePicForDB(context, billCode, "0", 1, 1, "", photo.getAbsolutePath(), "", "", 0, 0, 1);
        DBUtils.savePicForDB(context, billCode, "0", 1, 1, "", photo.getAbsolutePath(), "", "", 0, 0, 1);
        DBUtils.savePicForDB(context, billCode, "0", 1, 1, "", "", remote, "", 1, 0, 1);
        DBUtils.savePicForDB(context, billCode, "1", 2, 1, "E001", photo.getAbsolutePath() + "x", "", "", 0, 0, 4);
        DBUtils.saveEarmarkFroDB(context, billCode, 1, 1, "E001", "120", "80");
        DBUtils.saveEarmarkFroDB(context, billCode, 1, 0, "E002", "", "");

        assertEquals("Farm A", db.queryOne(billCode).getFarmName());
        List<PicBean> scene = db.queryPicList(billCode, 1);
        assertEquals(2, scene.size());
        PicBean local = scene.get(0);
        assertEquals(photo.getAbsolutePath(), local.getBaseFileName());
        assertEquals("900150983cd24fb0d6963f7d28e17f72", local.getMd5());
        assertEquals(Integer.valueOf(1), local.getOper());
        assertEquals(Integer.valueOf(1), local.getSource());
        assertEquals(Integer.valueOf(0), local.getStatus());
        assertEquals("0", local.getTaskType());
        assertEquals(remote, scene.get(1).getNetFileName());
        assertNotNull(db.queryPicOne(billCode + remote));

        List<PicBean> tagPhotos = db.queryPicList(billCode, 2, "E001");
        assertEquals(1, tagPhotos.size());
        assertEquals(Integer.valueOf(4), tagPhotos.get(0).getSource());
        assertEquals(2, db.queryEarmarkList(billCode).size());
        List<EarmarkBean> paid = db.queryEarmarkListForPay(billCode);
        assertEquals(1, paid.size());
        assertEquals("120", paid.get(0).getHeigh());
        assertNotNull(paid.get(0).getDate());

        db.deletePicOne(billCode + photo.getAbsolutePath());
        db.deletePicForEarmark(billCode, 2, "E001");
        db.deleteEarmarkOne("E002");
        db.deleteOne(billCode);
        assertEquals(1, db.queryPicList(billCode).size());
        assertEquals(1, db.queryEarmarkList(billCode).size());
        assertNull(db.queryOne(billCode));
        assertTrue(db.queryList(billCode).isEmpty());
    }
}
