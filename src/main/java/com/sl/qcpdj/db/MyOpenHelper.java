/*
 * greenDAO open helper that DBManager uses for its database; on a schema version change it logs
 * both versions and runs MigrationHelper over SurveyInfoDao.
 */
package com.sl.qcpdj.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.sl.qcpdj.db.greendao.DaoMaster;
import com.sl.qcpdj.db.greendao.SurveyInfoDao;

import org.greenrobot.greendao.database.Database;

/**
 * 构造方法，升级表的方法
 * GreenDao支持增减字段，增减表格（但没有代码能回滚数据，谨慎！）
 */
public class MyOpenHelper extends DaoMaster.OpenHelper {
    public MyOpenHelper (Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
       Log.i("version",oldVersion+"---先前和更新之后的版本---"+newVersion);
        // Migration runs only when the new version is higher than the stored one.
        if(oldVersion<newVersion){
            MigrationHelper.getInstance().migrate(db,SurveyInfoDao.class);
        }
    }
}
