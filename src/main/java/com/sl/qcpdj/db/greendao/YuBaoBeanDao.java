/*
 * Maps YuBaoBean objects to rows of the thirteen-column YU_BAO_BEAN table for greenDAO. It follows
 * the same steps as PicBeanDao: schema creation and dropping, statement binding by slot, cursor
 * reading by offset, and writing back the generated id. It also keeps the DaoSession it was built
 * with and passes it to every entity it attaches. BASE_BEAN_ID and PHOTO_BEAN_ID are plain INTEGER
 * columns with no REFERENCES clause, so the database does not check that the rows they name exist.
 */
package com.sl.qcpdj.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sl.qcpdj.db.YuBaoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "YU_BAO_BEAN".
 * <p>baseBeanId and photoBeanId hold the ids of the to-one BaseInfoBean and PhotoInfoBean rows.
 */
public class YuBaoBeanDao extends AbstractDao<YuBaoBean, Long> {

    /**
     * Has to match the table name that createTable and dropTable write out literally.
     */
    public static final String TABLENAME = "YU_BAO_BEAN";

    /**
     * Properties of entity YuBaoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 12 are the column positions in createTable and the offsets readEntity
         * adds, and the bind slots are one higher. Only Id is the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Because this column is stored without a foreign-key constraint, deleting the row it
         * names leaves the number here unchanged.
         */
        public final static Property BaseBeanId = new Property(1, Long.class, "baseBeanId", false, "BASE_BEAN_ID");
        public final static Property PhotoBeanId = new Property(2, Long.class, "photoBeanId", false, "PHOTO_BEAN_ID");
        public final static Property SignFarmPhtoto = new Property(3, String.class, "SignFarmPhtoto", false, "SIGN_FARM_PHTOTO");
        public final static Property SignInsPhoto = new Property(4, String.class, "SignInsPhoto", false, "SIGN_INS_PHOTO");
        public final static Property SignLongitude = new Property(5, String.class, "SignLongitude", false, "SIGN_LONGITUDE");
        public final static Property SignLatitude = new Property(6, String.class, "SignLatitude", false, "SIGN_LATITUDE");
        public final static Property RegionCode = new Property(7, String.class, "RegionCode", false, "REGION_CODE");
        public final static Property OuType = new Property(8, String.class, "OuType", false, "OU_TYPE");
        public final static Property ParentId = new Property(9, String.class, "ParentId", false, "PARENT_ID");
        public final static Property RegionId = new Property(10, String.class, "RegionId", false, "REGION_ID");
        public final static Property RrgionType = new Property(11, String.class, "RrgionType", false, "RRGION_TYPE");
        /**
         * The field ZJExpiry maps to the column ZJEXPIRY, with no underscore inside, unlike
         * SIGN_LONGITUDE. Queries must use the column name exactly as written.
         */
        public final static Property ZJExpiry = new Property(12, String.class, "ZJExpiry", false, "ZJEXPIRY");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and attachEntity hands that null to each entity.
     */
    private DaoSession daoSession;


    public YuBaoBeanDao(DaoConfig config) {
        super(config);
    }

    public YuBaoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes a repeated call a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id is keyed and no column is UNIQUE, so several rows may hold the same
        // BASE_BEAN_ID or PHOTO_BEAN_ID.
        db.execSQL("CREATE TABLE " + constraint + "\"YU_BAO_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BASE_BEAN_ID\" INTEGER," + // 1: baseBeanId
                "\"PHOTO_BEAN_ID\" INTEGER," + // 2: photoBeanId
                "\"SIGN_FARM_PHTOTO\" TEXT," + // 3: SignFarmPhtoto
                "\"SIGN_INS_PHOTO\" TEXT," + // 4: SignInsPhoto
                "\"SIGN_LONGITUDE\" TEXT," + // 5: SignLongitude
                "\"SIGN_LATITUDE\" TEXT," + // 6: SignLatitude
                "\"REGION_CODE\" TEXT," + // 7: RegionCode
                "\"OU_TYPE\" TEXT," + // 8: OuType
                "\"PARENT_ID\" TEXT," + // 9: ParentId
                "\"REGION_ID\" TEXT," + // 10: RegionId
                "\"RRGION_TYPE\" TEXT," + // 11: RrgionType
                "\"ZJEXPIRY\" TEXT);"); // 12: ZJExpiry
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is missing throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"YU_BAO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, YuBaoBean entity) {
        // greenDAO reuses statements, and null fields below bind nothing, so clearing first makes
        // those slots NULL instead of leaving the previous entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so SQLite assigns the next AUTOINCREMENT id, which
        // updateKeyAfterInsert then copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long baseBeanId = entity.getBaseBeanId();
        // A value such as 7 is stored as 7 without checking that any table has a row 7; null
        // leaves the column NULL.
        if (baseBeanId != null) {
            stmt.bindLong(2, baseBeanId);
        }
 
        Long photoBeanId = entity.getPhotoBeanId();
        if (photoBeanId != null) {
            stmt.bindLong(3, photoBeanId);
        }
 
        String SignFarmPhtoto = entity.getSignFarmPhtoto();
        if (SignFarmPhtoto != null) {
            stmt.bindString(4, SignFarmPhtoto);
        }
 
        String SignInsPhoto = entity.getSignInsPhoto();
        if (SignInsPhoto != null) {
            stmt.bindString(5, SignInsPhoto);
        }
 
        String SignLongitude = entity.getSignLongitude();
        if (SignLongitude != null) {
            stmt.bindString(6, SignLongitude);
        }
 
        String SignLatitude = entity.getSignLatitude();
        if (SignLatitude != null) {
            stmt.bindString(7, SignLatitude);
        }
 
        String RegionCode = entity.getRegionCode();
        if (RegionCode != null) {
            stmt.bindString(8, RegionCode);
        }
 
        String OuType = entity.getOuType();
        if (OuType != null) {
            stmt.bindString(9, OuType);
        }
 
        String ParentId = entity.getParentId();
        if (ParentId != null) {
            stmt.bindString(10, ParentId);
        }
 
        String RegionId = entity.getRegionId();
        if (RegionId != null) {
            stmt.bindString(11, RegionId);
        }
 
        String RrgionType = entity.getRrgionType();
        if (RrgionType != null) {
            stmt.bindString(12, RrgionType);
        }
 
        String ZJExpiry = entity.getZJExpiry();
        // ZJExpiry is the last field, at slot 13, which is ordinal 12 plus one.
        if (ZJExpiry != null) {
            stmt.bindString(13, ZJExpiry);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, YuBaoBean entity) {
        // Binds the same slots as the DatabaseStatement variant above, so any column change must
        // be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long baseBeanId = entity.getBaseBeanId();
        if (baseBeanId != null) {
            stmt.bindLong(2, baseBeanId);
        }
 
        Long photoBeanId = entity.getPhotoBeanId();
        if (photoBeanId != null) {
            stmt.bindLong(3, photoBeanId);
        }
 
        String SignFarmPhtoto = entity.getSignFarmPhtoto();
        if (SignFarmPhtoto != null) {
            stmt.bindString(4, SignFarmPhtoto);
        }
 
        String SignInsPhoto = entity.getSignInsPhoto();
        if (SignInsPhoto != null) {
            stmt.bindString(5, SignInsPhoto);
        }
 
        String SignLongitude = entity.getSignLongitude();
        if (SignLongitude != null) {
            stmt.bindString(6, SignLongitude);
        }
 
        String SignLatitude = entity.getSignLatitude();
        if (SignLatitude != null) {
            stmt.bindString(7, SignLatitude);
        }
 
        String RegionCode = entity.getRegionCode();
        if (RegionCode != null) {
            stmt.bindString(8, RegionCode);
        }
 
        String OuType = entity.getOuType();
        if (OuType != null) {
            stmt.bindString(9, OuType);
        }
 
        String ParentId = entity.getParentId();
        if (ParentId != null) {
            stmt.bindString(10, ParentId);
        }
 
        String RegionId = entity.getRegionId();
        if (RegionId != null) {
            stmt.bindString(11, RegionId);
        }
 
        String RrgionType = entity.getRrgionType();
        if (RrgionType != null) {
            stmt.bindString(12, RrgionType);
        }
 
        String ZJExpiry = entity.getZJExpiry();
        if (ZJExpiry != null) {
            stmt.bindString(13, ZJExpiry);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, which starts at offset in the cursor
        // row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public YuBaoBean readEntity(Cursor cursor, int offset) {
        // The arguments must follow the column order. The two ids are read with getLong, and
        // isNull keeps a NULL column null rather than a number.
        YuBaoBean entity = new YuBaoBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // baseBeanId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // photoBeanId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // SignFarmPhtoto
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // SignInsPhoto
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // SignLongitude
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // SignLatitude
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // RegionCode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // OuType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ParentId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // RegionId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // RrgionType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // ZJExpiry
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, YuBaoBean entity, int offset) {
        // Refills every field of an existing entity, including those whose column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBaseBeanId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPhotoBeanId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSignFarmPhtoto(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSignInsPhoto(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSignLongitude(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSignLatitude(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRegionCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOuType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setParentId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRegionId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRrgionType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setZJExpiry(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(YuBaoBean entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so a later update or delete addresses
        // that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(YuBaoBean entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(YuBaoBean entity) {
        // A null id marks an entity that has not been inserted.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // YuBaoBean has setters, so greenDAO may refresh an existing instance in place.
        return true;
    }

    @Override
    protected final void attachEntity(YuBaoBean entity) {
        // greenDAO calls this for entities it loads or inserts. The super call runs first, and
        // then the entity receives the stored session, which is null when the one-argument
        // constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }
    
}
