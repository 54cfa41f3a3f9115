/*
 * Maps PicBean objects to rows of the sixteen-column PIC_BEAN table for greenDAO, which calls the
 * methods below and does not go through their names. createTable and dropTable manage the schema.
 * The bindValues pair writes an entity's fields into a prepared insert or update statement.
 * readKey and the readEntity pair turn a cursor row back into an entity. updateKeyAfterInsert
 * stores the id SQLite generated. One column order is shared by the Property ordinals, the CREATE
 * TABLE list, the bind slots (ordinal plus one) and the cursor offsets, so a column change must be
 * made in all of them together. A null field is written as NULL and read back as null.
 */
package com.sl.qcpdj.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sl.qcpdj.db.PicBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PIC_BEAN".
 * <p>UNIQUE holds TaskId plus the picture path, so insertOrReplace of the same picture replaces its row.
 */
public class PicBeanDao extends AbstractDao<PicBean, Long> {

    /**
     * Must equal the name that createTable and dropTable write out literally, since neither of
     * them uses this constant.
     */
    public static final String TABLENAME = "PIC_BEAN";

    /**
     * Properties of entity PicBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the column's position in createTable, so readEntity reads this
         * column at offset plus ordinal and bindValues binds it at ordinal plus one. Only Id is
         * flagged as the key, matching _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property TaskType = new Property(2, String.class, "TaskType", false, "TASK_TYPE");
        public final static Property TokenId = new Property(3, String.class, "TokenId", false, "TOKEN_ID");
        public final static Property ResourceType = new Property(4, Integer.class, "ResourceType", false, "RESOURCE_TYPE");
        public final static Property Position = new Property(5, Integer.class, "position", false, "POSITION");
        public final static Property Oper = new Property(6, Integer.class, "Oper", false, "OPER");
        public final static Property Source = new Property(7, Integer.class, "Source", false, "SOURCE");
        public final static Property EarNumber = new Property(8, String.class, "EarNumber", false, "EAR_NUMBER");
        public final static Property BaseFileName = new Property(9, String.class, "BaseFileName", false, "BASE_FILE_NAME");
        public final static Property NetFileName = new Property(10, String.class, "NetFileName", false, "NET_FILE_NAME");
        public final static Property Md5 = new Property(11, String.class, "Md5", false, "MD5");
        public final static Property Date = new Property(12, String.class, "date", false, "DATE");
        public final static Property Status = new Property(13, Integer.class, "status", false, "STATUS");
        public final static Property Reason = new Property(14, String.class, "reason", false, "REASON");
        /**
         * The column is named UNIQUE, which is also an SQL keyword; createTable quotes it, so any
         * hand-written SQL against this table has to quote it as well.
         */
        public final static Property Unique = new Property(15, String.class, "unique", false, "UNIQUE");
    }


    public PicBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session goes only to AbstractDao; unlike YuBaoBeanDao, this class keeps no field for it.
     */
    public PicBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "PIC_BEAN" (...),
        // so repeating it on an existing table does nothing; with false it fails when the table
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids above any id ever used in the table, so a
        // deleted row's id is not reused. The UNIQUE constraint on the last column allows any
        // number of NULLs but rejects a second row with the same text on a plain insert.
        db.execSQL("CREATE TABLE " + constraint + "\"PIC_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"TASK_TYPE\" TEXT," + // 2: TaskType
                "\"TOKEN_ID\" TEXT," + // 3: TokenId
                "\"RESOURCE_TYPE\" INTEGER," + // 4: ResourceType
                "\"POSITION\" INTEGER," + // 5: position
                "\"OPER\" INTEGER," + // 6: Oper
                "\"SOURCE\" INTEGER," + // 7: Source
                "\"EAR_NUMBER\" TEXT," + // 8: EarNumber
                "\"BASE_FILE_NAME\" TEXT," + // 9: BaseFileName
                "\"NET_FILE_NAME\" TEXT," + // 10: NetFileName
                "\"MD5\" TEXT," + // 11: Md5
                "\"DATE\" TEXT," + // 12: date
                "\"STATUS\" INTEGER," + // 13: status
                "\"REASON\" TEXT," + // 14: reason
                "\"UNIQUE\" TEXT UNIQUE );"); // 15: unique
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS turns a missing table into a no-op; without it execSQL throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PIC_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PicBean entity) {
        // greenDAO reuses compiled statements from one entity to the next, and a null field below
        // binds nothing. Clearing first keeps a null column from carrying the previous entity's
        // value, because an unbound slot is written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so the AUTOINCREMENT key assigns a new id. A set id is
        // written as given, so insertOrReplace with an existing id replaces that row.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(2, TaskId);
        }
 
        String TaskType = entity.getTaskType();
        if (TaskType != null) {
            stmt.bindString(3, TaskType);
        }
 
        String TokenId = entity.getTokenId();
        if (TokenId != null) {
            stmt.bindString(4, TokenId);
        }
 
        // Slot numbers are the Property ordinal plus one: ResourceType has ordinal 4 and binds at
        // 5, and the Integer is widened to long for bindLong.
        Integer ResourceType = entity.getResourceType();
        if (ResourceType != null) {
            stmt.bindLong(5, ResourceType);
        }
 
        Integer position = entity.getPosition();
        if (position != null) {
            stmt.bindLong(6, position);
        }
 
        Integer Oper = entity.getOper();
        if (Oper != null) {
            stmt.bindLong(7, Oper);
        }
 
        Integer Source = entity.getSource();
        if (Source != null) {
            stmt.bindLong(8, Source);
        }
 
        String EarNumber = entity.getEarNumber();
        if (EarNumber != null) {
            stmt.bindString(9, EarNumber);
        }
 
        String BaseFileName = entity.getBaseFileName();
        if (BaseFileName != null) {
            stmt.bindString(10, BaseFileName);
        }
 
        String NetFileName = entity.getNetFileName();
        if (NetFileName != null) {
            stmt.bindString(11, NetFileName);
        }
 
        String Md5 = entity.getMd5();
        if (Md5 != null) {
            stmt.bindString(12, Md5);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(13, date);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(14, status);
        }
 
        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(15, reason);
        }
 
        String unique = entity.getUnique();
        // unique binds last, at slot 16. A null here stays NULL, and NULLs never clash under the
        // UNIQUE constraint.
        if (unique != null) {
            stmt.bindString(16, unique);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PicBean entity) {
        // Binds the same slots as the DatabaseStatement variant above, here for the platform
        // SQLiteStatement, so a column change must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(2, TaskId);
        }
 
        String TaskType = entity.getTaskType();
        if (TaskType != null) {
            stmt.bindString(3, TaskType);
        }
 
        String TokenId = entity.getTokenId();
        if (TokenId != null) {
            stmt.bindString(4, TokenId);
        }
 
        Integer ResourceType = entity.getResourceType();
        if (ResourceType != null) {
            stmt.bindLong(5, ResourceType);
        }
 
        Integer position = entity.getPosition();
        if (position != null) {
            stmt.bindLong(6, position);
        }
 
        Integer Oper = entity.getOper();
        if (Oper != null) {
            stmt.bindLong(7, Oper);
        }
 
        Integer Source = entity.getSource();
        if (Source != null) {
            stmt.bindLong(8, Source);
        }
 
        String EarNumber = entity.getEarNumber();
        if (EarNumber != null) {
            stmt.bindString(9, EarNumber);
        }
 
        String BaseFileName = entity.getBaseFileName();
        if (BaseFileName != null) {
            stmt.bindString(10, BaseFileName);
        }
 
        String NetFileName = entity.getNetFileName();
        if (NetFileName != null) {
            stmt.bindString(11, NetFileName);
        }
 
        String Md5 = entity.getMd5();
        if (Md5 != null) {
            stmt.bindString(12, Md5);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(13, date);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(14, status);
        }
 
        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(15, reason);
        }
 
        String unique = entity.getUnique();
        if (unique != null) {
            stmt.bindString(16, unique);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row: 0 for a plain load, and
        // larger when the row also carries other tables' columns. The key is the first of those
        // columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PicBean readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor's order, which must match the column order. getInt
        // and getLong cannot return null, so each isNull check keeps a NULL column as a null
        // field. With offset 0, column 13 (STATUS) feeds the status argument.
        PicBean entity = new PicBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TaskType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // TokenId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // ResourceType
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // position
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // Oper
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // Source
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // EarNumber
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // BaseFileName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // NetFileName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Md5
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // date
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // status
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // reason
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // unique
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PicBean entity, int offset) {
        // Refills an existing entity instead of creating one, overwriting every field, including
        // those whose column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTokenId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setResourceType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setPosition(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setOper(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setSource(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setEarNumber(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBaseFileName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setNetFileName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMd5(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStatus(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setReason(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUnique(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PicBean entity, long rowId) {
        // Called after an insert with the row id SQLite assigned. Storing it in the entity lets
        // later update or delete calls find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PicBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PicBean entity) {
        // A null id marks an entity that has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // PicBean has setters, so greenDAO may refill an existing instance through the
        // three-argument readEntity.
        return true;
    }
    
}
