/*
 * Ties the seven DAOs of the schema together. The constructor registers each DAO class so that its
 * table config lands in daoConfigMap. newSession hands that map to a DaoSession, which clones the
 * configs and builds the DAOs on them. The static create and drop helpers run each DAO's table SQL
 * in turn, and OpenHelper uses createAllTables when a new database file is made.
 */
package com.sl.qcpdj.db.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 2): knows all DAOs of the "SI_DB" schema.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the open helper and the master. Android's SQLite helper compares it with the
     * version stored in the file and takes the upgrade path when this one is higher.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, tables that already exist are kept, so this can run on a database
        // that already holds some of them, as MigrationHelper does after rebuilding its tables.
        BaseInfoBeanDao.createTable(db, ifNotExists);
        EarmarkBeanDao.createTable(db, ifNotExists);
        PhotoInfoBeanDao.createTable(db, ifNotExists);
        PicBeanDao.createTable(db, ifNotExists);
        ProductBeanDao.createTable(db, ifNotExists);
        SurveyInfoDao.createTable(db, ifNotExists);
        YuBaoBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        BaseInfoBeanDao.dropTable(db, ifExists);
        EarmarkBeanDao.dropTable(db, ifExists);
        PhotoInfoBeanDao.dropTable(db, ifExists);
        PicBeanDao.dropTable(db, ifExists);
        ProductBeanDao.dropTable(db, ifExists);
        SurveyInfoDao.dropTable(db, ifExists);
        YuBaoBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database interface so both constructors share
        // one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(BaseInfoBeanDao.class);
        registerDaoClass(EarmarkBeanDao.class);
        registerDaoClass(PhotoInfoBeanDao.class);
        registerDaoClass(PicBeanDao.class);
        registerDaoClass(ProductBeanDao.class);
        registerDaoClass(SurveyInfoDao.class);
        registerDaoClass(YuBaoBeanDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches each loaded entity by key, so two loads of the same row within one
        // session give the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}; subclasses
     * say what an upgrade does.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is right here because the file is new; on an existing table CREATE TABLE
            // without IF NOT EXISTS would fail.
            createAllTables(db, false);
        }
    }
}
