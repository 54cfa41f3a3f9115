/*
 * Maps EarmarkBean objects to the EARMARK_BEAN table. Properties give each field's column and
 * ordinal, and the static methods create or drop the table. bindValues writes an entity's fields
 * into a prepared statement in Properties order, and the read methods build or refill an entity
 * from a cursor row. After an insert the new row id is written back into the entity, which then
 * counts as having a key for later updates and deletes.
 */
package com.sl.qcpdj.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sl.qcpdj.db.EarmarkBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EARMARK_BEAN".
 */
public class EarmarkBeanDao extends AbstractDao<EarmarkBean, Long> {

    /**
     * Read by greenDAO's DaoConfig when the DAO class is registered; it must match the name used
     * in createTable and dropTable.
     */
    public static final String TABLENAME = "EARMARK_BEAN";

    /**
     * Properties of entity EarmarkBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, which sets the bind position (ordinal + 1) and the
         * cursor column (offset + ordinal). Id is the only primary key and is stored in the _id
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property Oper = new Property(2, Integer.class, "Oper", false, "OPER");
        public final static Property IsPay = new Property(3, Integer.class, "IsPay", false, "IS_PAY");
        public final static Property Earmark = new Property(4, String.class, "earmark", false, "EARMARK");
        public final static Property Heigh = new Property(5, String.class, "heigh", false, "HEIGH");
        public final static Property Weight = new Property(6, String.class, "weight", false, "WEIGHT");
        public final static Property Date = new Property(7, String.class, "date", false, "DATE");
    }


    public EarmarkBeanDao(DaoConfig config) {
        super(config);
    }

    public EarmarkBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept and the statement does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids larger than any used before, so the ids of
        // deleted rows are not given out again.
        db.execSQL("CREATE TABLE " + constraint + "\"EARMARK_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"OPER\" INTEGER," + // 2: Oper
                "\"IS_PAY\" INTEGER," + // 3: IsPay
                "\"EARMARK\" TEXT," + // 4: earmark
                "\"HEIGH\" TEXT," + // 5: heigh
                "\"WEIGHT\" TEXT," + // 6: weight
                "\"DATE\" TEXT);"); // 7: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EARMARK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EarmarkBean entity) {
        // Clearing first sets every parameter to NULL, so a field that is null on this entity is
        // stored as NULL rather than a value left over from the entity bound before.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound (NULL) on insert, which lets SQLite pick the row id.
            stmt.bindLong(1, id);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(2, TaskId);
        }
 
        Integer Oper = entity.getOper();
        if (Oper != null) {
            // Integer fields are bound as long; for example, Oper 3 is stored as INTEGER 3.
            stmt.bindLong(3, Oper);
        }
 
        Integer IsPay = entity.getIsPay();
        if (IsPay != null) {
            stmt.bindLong(4, IsPay);
        }
 
        String earmark = entity.getEarmark();
        if (earmark != null) {
            stmt.bindString(5, earmark);
        }
 
        String heigh = entity.getHeigh();
        if (heigh != null) {
            stmt.bindString(6, heigh);
        }
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(7, weight);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(8, date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EarmarkBean entity) {
        // Same bindings as the DatabaseStatement version, applied to a raw platform statement; a
        // change to one must be made in the other too.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(2, TaskId);
        }
 
        Integer Oper = entity.getOper();
        if (Oper != null) {
            stmt.bindLong(3, Oper);
        }
 
        Integer IsPay = entity.getIsPay();
        if (IsPay != null) {
            stmt.bindLong(4, IsPay);
        }
 
        String earmark = entity.getEarmark();
        if (earmark != null) {
            stmt.bindString(5, earmark);
        }
 
        String heigh = entity.getHeigh();
        if (heigh != null) {
            stmt.bindString(6, heigh);
        }
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(7, weight);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(8, date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, 0 for a plain query on its
        // own table; the key is the first of those columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EarmarkBean readEntity(Cursor cursor, int offset) {
        // Each column reads as null when it holds SQL NULL, so a missing Oper comes back as null
        // rather than 0.
        EarmarkBean entity = new EarmarkBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // Oper
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // IsPay
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // earmark
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // heigh
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // weight
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // date
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EarmarkBean entity, int offset) {
        // Refills an existing object in place, overwriting every field, nulls included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOper(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIsPay(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setEarmark(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHeigh(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWeight(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(EarmarkBean entity, long rowId) {
        // rowId comes from the insert; the first insert into a table that has never held rows
        // yields 1, which becomes this entity's id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EarmarkBean entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EarmarkBean entity) {
        // Expects a non-null entity; a null id means the entity has no row yet.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that the entity's key can be set on it, as
        // updateKeyAfterInsert does.
        return true;
    }
    
}
