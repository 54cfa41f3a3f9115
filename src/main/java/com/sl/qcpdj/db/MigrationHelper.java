package com.sl.qcpdj.db;

import android.database.Cursor;
import android.util.Log;

import com.sl.qcpdj.db.greendao.DaoMaster;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Carries the rows of the given DAOs' tables over a schema change: each table is copied to a
 * temp table, built again from its DAO, and the columns both versions have are copied back (new
 * NOT NULL columns get 0, new nullable ones NULL, dropped columns go). Tables not named are left
 * as they are; tables new to the schema are created.
 */
public class MigrationHelper {
    private static final String TAG = "MigrationHelper";
    private static final String TEMP_SUFFIX = "_TEMP";
    private static MigrationHelper instance;

    public static synchronized MigrationHelper getInstance() {
        if (instance == null) {
            instance = new MigrationHelper();
        }
        return instance;
    }

    @SafeVarargs
    public final void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        backup(db, daoClasses);
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            callStatic(daoClass, "dropTable", db, true);
            callStatic(daoClass, "createTable", db, false);
        }
        DaoMaster.createAllTables(db, true);
        restore(db, daoClasses);
    }

    /** Copies each DAO's table, where it exists, to TABLE_TEMP. */
    @SafeVarargs
    public final void backup(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            if (columns(db, table).isEmpty()) {
                continue;
            }
            String temp = table + TEMP_SUFFIX;
            db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
            db.execSQL("CREATE TABLE \"" + temp + "\" AS SELECT * FROM \"" + table + "\"");
            Log.i(TAG, "backed up " + table);
        }
    }

    /** Copies the rows of TABLE_TEMP into the DAO's (new) table, then drops TABLE_TEMP. */
    @SafeVarargs
    public final void restore(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String temp = config.tablename + TEMP_SUFFIX;
            Map<String, Boolean> old = columns(db, temp);
            if (old.isEmpty()) {
                continue;
            }
            Map<String, Boolean> now = columns(db, config.tablename);
            StringBuilder into = new StringBuilder();
            StringBuilder select = new StringBuilder();
            for (Property property : config.properties) {
                String column = property.columnName.toUpperCase();
                String value;
                if (old.containsKey(column)) {
                    value = "\"" + property.columnName + "\"";
                } else if (Boolean.TRUE.equals(now.get(column)) && !property.primaryKey) {
                    value = "0";
                } else {
                    continue;
                }
                into.append(into.length() == 0 ? "" : ",").append('"').append(property.columnName).append('"');
                select.append(select.length() == 0 ? "" : ",").append(value);
            }
            db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + into + ") SELECT " + select
                    + " FROM \"" + temp + "\"");
            db.execSQL("DROP TABLE \"" + temp + "\"");
            Log.i(TAG, "restored " + config.tablename);
        }
    }

    /** Upper-cased column names of a table, each with whether it is NOT NULL; empty if no table. */
    private static Map<String, Boolean> columns(Database db, String table) {
        Map<String, Boolean> columns = new HashMap<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (cursor.moveToNext()) {
                columns.put(cursor.getString(cursor.getColumnIndex("name")).toUpperCase(),
                        cursor.getInt(cursor.getColumnIndex("notnull")) != 0);
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    private static void callStatic(Class<?> daoClass, String method, Database db, boolean flag) {
        try {
            daoClass.getMethod(method, Database.class, boolean.class).invoke(null, db, flag);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(daoClass.getSimpleName() + "." + method, e);
        }
    }
}
