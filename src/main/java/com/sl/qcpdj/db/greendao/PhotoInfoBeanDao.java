/*
 * Maps PhotoInfoBean objects to the PHOTO_INFO_BEAN table of twelve columns: a numeric row key, a
 * text ID, four photo texts and six bank texts. Properties fix each field's column name and
 * ordinal, and the static methods create or drop the table. bindValues writes a bean into a
 * statement at positions ordinal + 1, and the read methods build or refill a bean from a cursor.
 * On insert the new row id is written back to the bean, and that id is what getKey and hasKey
 * later read.
 */
package com.sl.qcpdj.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sl.qcpdj.db.PhotoInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PHOTO_INFO_BEAN".
 * <p>Column names follow greenDAO's rule: an underscore before each capital that follows a non-capital.
 */
public class PhotoInfoBeanDao extends AbstractDao<PhotoInfoBean, Long> {

    /**
     * greenDAO's DaoConfig picks this up when the DAO is registered. MigrationHelper builds its
     * backup name from it, giving PHOTO_INFO_BEAN_TEMP.
     */
    public static final String TABLENAME = "PHOTO_INFO_BEAN";

    /**
     * Properties of entity PhotoInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Two fields look like keys: Id is the numeric primary key in column _id, while ID is an
         * ordinary text column with no key role, so lookups by row must use Id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ID = new Property(1, String.class, "ID", false, "ID");
        /**
         * Applying the rule: in ZJ_PHOTO the underscore is a non-capital and P follows it, so
         * another underscore is added, giving ZJ__PHOTO. BANKCODE has no such pair and stays as it
         * is, so queries should use these constants rather than typed names.
         */
        public final static Property ZJ_PHOTO = new Property(2, String.class, "ZJ_PHOTO", false, "ZJ__PHOTO");
        public final static Property XC_PHOTO = new Property(3, String.class, "XC_PHOTO", false, "XC__PHOTO");
        public final static Property YYZZ_PHOTO = new Property(4, String.class, "YYZZ_PHOTO", false, "YYZZ__PHOTO");
        public final static Property YHK_PHOTO = new Property(5, String.class, "YHK_PHOTO", false, "YHK__PHOTO");
        public final static Property BANKCODE = new Property(6, String.class, "BANKCODE", false, "BANKCODE");
        public final static Property BANKACCOUNT = new Property(7, String.class, "BANKACCOUNT", false, "BANKACCOUNT");
        public final static Property BANKNAME = new Property(8, String.class, "BANKNAME", false, "BANKNAME");
        public final static Property BANKADDRESS = new Property(9, String.class, "BANKADDRESS", false, "BANKADDRESS");
        public final static Property BANKPROVINCE = new Property(10, String.class, "BANKPROVINCE", false, "BANKPROVINCE");
        public final static Property BANKCITY = new Property(11, String.class, "BANKCITY", false, "BANKCITY");
    }


    public PhotoInfoBeanDao(DaoConfig config) {
        super(config);
    }

    public PhotoInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept. When MigrationHelper's migrate is
        // given this DAO, it calls createTable with false right after dropping the table, so there
        // a fresh table is always made.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id is nullable TEXT, so when MigrationHelper restores rows, columns
        // new to the table are filled with NULL rather than 0.
        db.execSQL("CREATE TABLE " + constraint + "\"PHOTO_INFO_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ID\" TEXT," + // 1: ID
                "\"ZJ__PHOTO\" TEXT," + // 2: ZJ_PHOTO
                "\"XC__PHOTO\" TEXT," + // 3: XC_PHOTO
                "\"YYZZ__PHOTO\" TEXT," + // 4: YYZZ_PHOTO
                "\"YHK__PHOTO\" TEXT," + // 5: YHK_PHOTO
                "\"BANKCODE\" TEXT," + // 6: BANKCODE
                "\"BANKACCOUNT\" TEXT," + // 7: BANKACCOUNT
                "\"BANKNAME\" TEXT," + // 8: BANKNAME
                "\"BANKADDRESS\" TEXT," + // 9: BANKADDRESS
                "\"BANKPROVINCE\" TEXT," + // 10: BANKPROVINCE
                "\"BANKCITY\" TEXT);"); // 11: BANKCITY
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes this throw; migrate passes true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHOTO_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhotoInfoBean entity) {
        // Clears every slot to NULL first, so fields left null on this bean, such as an unset bank
        // name, are written as NULL rather than a value left from the previous bean bound to the
        // same reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Position 1 is _id; leaving it NULL on insert makes SQLite assign the next row id.
            stmt.bindLong(1, id);
        }
 
        String ID = entity.getID();
        if (ID != null) {
            // The text ID is bound as a string at position 2 and has no bearing on the row key.
            stmt.bindString(2, ID);
        }
 
        String ZJ_PHOTO = entity.getZJ_PHOTO();
        if (ZJ_PHOTO != null) {
            stmt.bindString(3, ZJ_PHOTO);
        }
 
        String XC_PHOTO = entity.getXC_PHOTO();
        if (XC_PHOTO != null) {
            stmt.bindString(4, XC_PHOTO);
        }
 
        String YYZZ_PHOTO = entity.getYYZZ_PHOTO();
        if (YYZZ_PHOTO != null) {
            stmt.bindString(5, YYZZ_PHOTO);
        }
 
        String YHK_PHOTO = entity.getYHK_PHOTO();
        if (YHK_PHOTO != null) {
            stmt.bindString(6, YHK_PHOTO);
        }
 
        String BANKCODE = entity.getBANKCODE();
        if (BANKCODE != null) {
            // Positions follow ordinal + 1: BANKCODE has ordinal 6, so it binds at 7. All twelve
            // slots must stay in Properties order.
            stmt.bindString(7, BANKCODE);
        }
 
        String BANKACCOUNT = entity.getBANKACCOUNT();
        if (BANKACCOUNT != null) {
            stmt.bindString(8, BANKACCOUNT);
        }
 
        String BANKNAME = entity.getBANKNAME();
        if (BANKNAME != null) {
            stmt.bindString(9, BANKNAME);
        }
 
        String BANKADDRESS = entity.getBANKADDRESS();
        if (BANKADDRESS != null) {
            stmt.bindString(10, BANKADDRESS);
        }
 
        String BANKPROVINCE = entity.getBANKPROVINCE();
        if (BANKPROVINCE != null) {
            stmt.bindString(11, BANKPROVINCE);
        }
 
        String BANKCITY = entity.getBANKCITY();
        if (BANKCITY != null) {
            stmt.bindString(12, BANKCITY);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PhotoInfoBean entity) {
        // Mirrors the DatabaseStatement version for a raw platform statement; a change to one must
        // be made in the other too.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(2, ID);
        }
 
        String ZJ_PHOTO = entity.getZJ_PHOTO();
        if (ZJ_PHOTO != null) {
            stmt.bindString(3, ZJ_PHOTO);
        }
 
        String XC_PHOTO = entity.getXC_PHOTO();
        if (XC_PHOTO != null) {
            stmt.bindString(4, XC_PHOTO);
        }
 
        String YYZZ_PHOTO = entity.getYYZZ_PHOTO();
        if (YYZZ_PHOTO != null) {
            stmt.bindString(5, YYZZ_PHOTO);
        }
 
        String YHK_PHOTO = entity.getYHK_PHOTO();
        if (YHK_PHOTO != null) {
            stmt.bindString(6, YHK_PHOTO);
        }
 
        String BANKCODE = entity.getBANKCODE();
        if (BANKCODE != null) {
            stmt.bindString(7, BANKCODE);
        }
 
        String BANKACCOUNT = entity.getBANKACCOUNT();
        if (BANKACCOUNT != null) {
            stmt.bindString(8, BANKACCOUNT);
        }
 
        String BANKNAME = entity.getBANKNAME();
        if (BANKNAME != null) {
            stmt.bindString(9, BANKNAME);
        }
 
        String BANKADDRESS = entity.getBANKADDRESS();
        if (BANKADDRESS != null) {
            stmt.bindString(10, BANKADDRESS);
        }
 
        String BANKPROVINCE = entity.getBANKPROVINCE();
        if (BANKPROVINCE != null) {
            stmt.bindString(11, BANKPROVINCE);
        }
 
        String BANKCITY = entity.getBANKCITY();
        if (BANKCITY != null) {
            stmt.bindString(12, BANKCITY);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor: 0 for a query on its
        // own table, and non-zero when its columns follow another entity's in a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PhotoInfoBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow ordinals 0 to 11; for example, with offset 0, cursor column
        // 6 feeds BANKCODE. SQL NULL becomes null, never an empty string.
        PhotoInfoBean entity = new PhotoInfoBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ZJ_PHOTO
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // XC_PHOTO
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // YYZZ_PHOTO
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // YHK_PHOTO
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // BANKCODE
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // BANKACCOUNT
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // BANKNAME
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // BANKADDRESS
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // BANKPROVINCE
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // BANKCITY
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PhotoInfoBean entity, int offset) {
        // Overwrites all twelve fields of the given bean in place, nulls included, so none of the
        // values the bean held before are kept.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setZJ_PHOTO(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setXC_PHOTO(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setYYZZ_PHOTO(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setYHK_PHOTO(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBANKCODE(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBANKACCOUNT(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBANKNAME(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBANKADDRESS(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBANKPROVINCE(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBANKCITY(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PhotoInfoBean entity, long rowId) {
        // Stores the row id SQLite returned for the insert, and greenDAO then uses that id as the
        // bean's key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PhotoInfoBean entity) {
        // Returns null both for a null bean and for one not yet inserted, and the caller cannot
        // tell the two cases apart.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PhotoInfoBean entity) {
        // Unlike getKey, this reads from the bean directly, so the bean must not be null; a null
        // id means it has no row yet.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that the bean's key can be set on it, as
        // updateKeyAfterInsert does after an insert.
        return true;
    }
    
}
