/*
 * Checks the schema upgrade on a real database file. The test builds SI_DB by hand at
 * SCHEMA_VERSION − 1 and inserts one survey and one picture, then opens the file through
 * DBManager, which upgrades it. It then checks that old values survive, that added columns take
 * their defaults, that new tables exist, and that a new column accepts writes.
 */
package com.sl.qcpdj.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sl.qcpdj.db.greendao.DaoMaster;
import com.sl.qcpdj.db.greendao.PicBeanDao;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** MyOpenHelper's upgrade: a database of the previous schema version keeps its rows. */
@RunWith(RobolectricTestRunner.class)
public class SchemaUpgradeTest {

    @Test
    public void upgradeKeepsSurveysAndPictures() {
        Context context = RuntimeEnvironment.getApplication();
        // Removes any earlier file so the old helper's onCreate runs on an empty database.
        context.deleteDatabase("SI_DB");
        // One version behind the current one, so the next open at the current version runs the
        // upgrade path.
        SQLiteOpenHelper old = new SQLiteOpenHelper(context, "SI_DB", null, DaoMaster.SCHEMA_VERSION - 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // An older SURVEY_INFO: no TYPE, EXTEND_INFO or SURVEYDATE yet, and a column since dropped.
                db.execSQL("CREATE TABLE \"SURVEY_INFO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + "\"BILL_CODE\" TEXT,\"FARM_NAME\" TEXT,\"DEATH_NUMBER\" TEXT,\"OLD_NOTE\" TEXT);");
                // The false flag creates the table without IF NOT EXISTS.
                PicBeanDao.createTable(new StandardDatabase(db), false);
            }

            // Never reached, because the file is created new at this version.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Opening the database is what runs onCreate and builds the old tables.
        SQLiteDatabase db = old.getWritableDatabase();
        ContentValues survey = new ContentValues();
        survey.put("BILL_CODE", "B1");
        survey.put("FARM_NAME", "Farm A");
        survey.put("DEATH_NUMBER", "2");
        survey.put("OLD_NOTE", "x");
        db.insertOrThrow("SURVEY_INFO", null, survey);
        ContentValues pic = new ContentValues();
        pic.put("TASK_ID", "B1");
        pic.put("BASE_FILE_NAME", "/sdcard/a.jpg");
        db.insertOrThrow("PIC_BEAN", null, pic);
        // Closed so that DBManager opens the file itself and sees the older version.
        old.close();

        DBManager manager = new DBManager(context);
        SurveyInfo kept = manager.queryOne("B1");
        assertEquals("Farm A", kept.getFarmName());
        assertEquals("2", kept.getDeathNumber());
        // Rows from before the TYPE column came back with 0, and the new date column came back
        // null.
        assertEquals(Integer.valueOf(0), kept.getType());
        assertNull(kept.getSURVEYDATE());
        List<PicBean> pics = manager.queryPicList("B1");
        assertEquals("/sdcard/a.jpg", pics.get(0).getBaseFileName());
        // Tables new in this version are there too.
        assertTrue(manager.queryEarmarkList("B1").isEmpty());
        // Writing and rereading EXTEND_INFO shows the added column was created.
        kept.setExtendInfo("note");
        manager.updateOne(kept);
        assertEquals("note", manager.queryOne("B1").getExtendInfo());
    }
}
