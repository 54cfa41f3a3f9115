/*
 * Open helper whose upgrade step hands the schema migration to DbUpgradeHelper, with SurveyInfoDao
 * as the DAO to migrate.
 */
package com.sl.qcpdj.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.sl.qcpdj.db.greendao.DaoMaster;
import com.sl.qcpdj.db.greendao.SurveyInfoDao;

import org.greenrobot.greendao.database.Database;
import unnamed.DbUpgradeHelper;

public class MyDatabaseHelper extends DaoMaster.OpenHelper {
    public MyDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // The callback lets the migration create or drop every greenDAO table through DaoMaster,
        // passing the ifNotExists and ifExists flags straight through.
        DbUpgradeHelper.migrate(db ,new DbUpgradeHelper.Callback(){
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, SurveyInfoDao.class);
    }
}
