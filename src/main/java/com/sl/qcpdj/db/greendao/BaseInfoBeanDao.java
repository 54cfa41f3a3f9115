/*
 * Maps BaseInfoBean to the BASE_INFO_BEAN SQLite table for greenDAO: it declares one Property per
 * column, creates and drops the table, writes an entity's fields into prepared statements and
 * builds entities from cursor rows. The column order is the shared contract: Property ordinal N is
 * column N in CREATE TABLE, cursor position offset+N in readEntity, and bind index N+1 in both
 * bindValues methods. Text columns may be NULL and are skipped when binding. The four int columns
 * are NOT NULL; they are always bound and are read without a null check. The primary key is _id,
 * which receives the SQLite row id after an insert.
 */
package com.sl.qcpdj.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sl.qcpdj.db.BaseInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BASE_INFO_BEAN".
*/
public class BaseInfoBeanDao extends AbstractDao<BaseInfoBean, Long> {

    /**
     * Table name used in the SQL below; it must match the quoted name in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "BASE_INFO_BEAN";

    /**
     * Properties of entity BaseInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name;
         * ordinal 0 is the Long key stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property INSUREDUSERTYPE = new Property(1, String.class, "INSUREDUSERTYPE", false, "INSUREDUSERTYPE");
        public final static Property INSUREDNAME = new Property(2, String.class, "INSUREDNAME", false, "INSUREDNAME");
        public final static Property NOID = new Property(3, String.class, "NOID", false, "NOID");
        public final static Property LINKMAN = new Property(4, String.class, "LINKMAN", false, "LINKMAN");
        public final static Property TELEPHONE = new Property(5, String.class, "TELEPHONE", false, "TELEPHONE");
        public final static Property ADDRESS = new Property(6, String.class, "ADDRESS", false, "ADDRESS");
        public final static Property ANIMALTYPE = new Property(7, String.class, "ANIMALTYPE", false, "ANIMALTYPE");
        public final static Property MONTHAGE = new Property(8, String.class, "MONTHAGE", false, "MONTHAGE");
        public final static Property INSUREDQTY = new Property(9, String.class, "INSUREDQTY", false, "INSUREDQTY");
        public final static Property INSUREDSTARTDATE = new Property(10, String.class, "INSUREDSTARTDATE", false, "INSUREDSTARTDATE");
        public final static Property INSUREDENDDATE = new Property(11, String.class, "INSUREDENDDATE", false, "INSUREDENDDATE");
        public final static Property TOWNID = new Property(12, String.class, "TOWNID", false, "TOWNID");
        public final static Property FARMID = new Property(13, String.class, "FARMID", false, "FARMID");
        public final static Property BREEDQTY = new Property(14, String.class, "BREEDQTY", false, "BREEDQTY");
        /**
         * Properties with type int map to NOT NULL INTEGER columns; ordinals 15, 16, 18 and 20 are
         * of this kind.
         */
        public final static Property VERIFYMARK = new Property(15, int.class, "VERIFYMARK", false, "VERIFYMARK");
        public final static Property INSURANCECLAUSE = new Property(16, int.class, "INSURANCECLAUSE", false, "INSURANCECLAUSE");
        /**
         * Distinct from Id at ordinal 0: this is an ordinary TEXT column named ID and plays no
         * part in the key methods.
         */
        public final static Property ID = new Property(17, String.class, "ID", false, "ID");
        public final static Property INSTYPE = new Property(18, int.class, "INSTYPE", false, "INSTYPE");
        public final static Property UNIONFORMID = new Property(19, String.class, "UNIONFORMID", false, "UNIONFORMID");
        public final static Property NOIDTYPE = new Property(20, int.class, "NOIDTYPE", false, "NOIDTYPE");
    };


    /**
     * Builds the DAO without a session; the two-argument form also hands over the session.
     */
    public BaseInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public BaseInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, "IF NOT EXISTS " is added so the statement does nothing when the
        // table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Moving or adding a column here requires the same change to the Property ordinals, both
        // bindValues methods and both readEntity methods.
        db.execSQL("CREATE TABLE " + constraint + "\"BASE_INFO_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"INSUREDUSERTYPE\" TEXT," + // 1: INSUREDUSERTYPE
                "\"INSUREDNAME\" TEXT," + // 2: INSUREDNAME
                "\"NOID\" TEXT," + // 3: NOID
                "\"LINKMAN\" TEXT," + // 4: LINKMAN
                "\"TELEPHONE\" TEXT," + // 5: TELEPHONE
                "\"ADDRESS\" TEXT," + // 6: ADDRESS
                "\"ANIMALTYPE\" TEXT," + // 7: ANIMALTYPE
                "\"MONTHAGE\" TEXT," + // 8: MONTHAGE
                "\"INSUREDQTY\" TEXT," + // 9: INSUREDQTY
                "\"INSUREDSTARTDATE\" TEXT," + // 10: INSUREDSTARTDATE
                "\"INSUREDENDDATE\" TEXT," + // 11: INSUREDENDDATE
                "\"TOWNID\" TEXT," + // 12: TOWNID
                "\"FARMID\" TEXT," + // 13: FARMID
                "\"BREEDQTY\" TEXT," + // 14: BREEDQTY
                "\"VERIFYMARK\" INTEGER NOT NULL ," + // 15: VERIFYMARK
                "\"INSURANCECLAUSE\" INTEGER NOT NULL ," + // 16: INSURANCECLAUSE
                "\"ID\" TEXT," + // 17: ID
                "\"INSTYPE\" INTEGER NOT NULL ," + // 18: INSTYPE
                "\"UNIONFORMID\" TEXT," + // 19: UNIONFORMID
                "\"NOIDTYPE\" INTEGER NOT NULL );"); // 20: NOIDTYPE
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BASE_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BaseInfoBean entity) {
        // Clearing first matters because statements are reused: a null field is skipped below and
        // must end up NULL, not the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes start at 1, so ordinal 0 goes to index 1. A null id is left unbound,
            // which lets SQLite assign one through AUTOINCREMENT on insert.
            stmt.bindLong(1, id);
        }
 
        String INSUREDUSERTYPE = entity.getINSUREDUSERTYPE();
        if (INSUREDUSERTYPE != null) {
            // Every nullable text field follows this pattern: bind at ordinal + 1, or leave NULL
            // when the getter returns null.
            stmt.bindString(2, INSUREDUSERTYPE);
        }
 
        String INSUREDNAME = entity.getINSUREDNAME();
        if (INSUREDNAME != null) {
            stmt.bindString(3, INSUREDNAME);
        }
 
        String NOID = entity.getNOID();
        if (NOID != null) {
            stmt.bindString(4, NOID);
        }
 
        String LINKMAN = entity.getLINKMAN();
        if (LINKMAN != null) {
            stmt.bindString(5, LINKMAN);
        }
 
        String TELEPHONE = entity.getTELEPHONE();
        if (TELEPHONE != null) {
            stmt.bindString(6, TELEPHONE);
        }
 
        String ADDRESS = entity.getADDRESS();
        if (ADDRESS != null) {
            stmt.bindString(7, ADDRESS);
        }
 
        String ANIMALTYPE = entity.getANIMALTYPE();
        if (ANIMALTYPE != null) {
            stmt.bindString(8, ANIMALTYPE);
        }
 
        String MONTHAGE = entity.getMONTHAGE();
        if (MONTHAGE != null) {
            stmt.bindString(9, MONTHAGE);
        }
 
        String INSUREDQTY = entity.getINSUREDQTY();
        if (INSUREDQTY != null) {
            stmt.bindString(10, INSUREDQTY);
        }
 
        String INSUREDSTARTDATE = entity.getINSUREDSTARTDATE();
        if (INSUREDSTARTDATE != null) {
            stmt.bindString(11, INSUREDSTARTDATE);
        }
 
        String INSUREDENDDATE = entity.getINSUREDENDDATE();
        if (INSUREDENDDATE != null) {
            stmt.bindString(12, INSUREDENDDATE);
        }
 
        String TOWNID = entity.getTOWNID();
        if (TOWNID != null) {
            stmt.bindString(13, TOWNID);
        }
 
        String FARMID = entity.getFARMID();
        if (FARMID != null) {
            stmt.bindString(14, FARMID);
        }
 
        String BREEDQTY = entity.getBREEDQTY();
        if (BREEDQTY != null) {
            stmt.bindString(15, BREEDQTY);
        }
        // VERIFYMARK (ordinal 15) and INSURANCECLAUSE (ordinal 16) are primitives, so they are
        // bound unconditionally, which satisfies their NOT NULL columns.
        stmt.bindLong(16, entity.getVERIFYMARK());
        stmt.bindLong(17, entity.getINSURANCECLAUSE());
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(18, ID);
        }
        // INSTYPE has ordinal 18 and therefore bind index 19, between the ID text at 18 and
        // UNIONFORMID at 20.
        stmt.bindLong(19, entity.getINSTYPE());
 
        String UNIONFORMID = entity.getUNIONFORMID();
        if (UNIONFORMID != null) {
            stmt.bindString(20, UNIONFORMID);
        }
        // Index 21 is the last column, NOIDTYPE at ordinal 20, which completes all 21 columns.
        stmt.bindLong(21, entity.getNOIDTYPE());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BaseInfoBean entity) {
        // This overload binds through Android's SQLiteStatement rather than greenDAO's
        // DatabaseStatement; its indexes and null handling must stay identical to the one above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String INSUREDUSERTYPE = entity.getINSUREDUSERTYPE();
        if (INSUREDUSERTYPE != null) {
            stmt.bindString(2, INSUREDUSERTYPE);
        }
 
        String INSUREDNAME = entity.getINSUREDNAME();
        if (INSUREDNAME != null) {
            stmt.bindString(3, INSUREDNAME);
        }
 
        String NOID = entity.getNOID();
        if (NOID != null) {
            stmt.bindString(4, NOID);
        }
 
        String LINKMAN = entity.getLINKMAN();
        if (LINKMAN != null) {
            stmt.bindString(5, LINKMAN);
        }
 
        String TELEPHONE = entity.getTELEPHONE();
        if (TELEPHONE != null) {
            stmt.bindString(6, TELEPHONE);
        }
 
        String ADDRESS = entity.getADDRESS();
        if (ADDRESS != null) {
            stmt.bindString(7, ADDRESS);
        }
 
        String ANIMALTYPE = entity.getANIMALTYPE();
        if (ANIMALTYPE != null) {
            stmt.bindString(8, ANIMALTYPE);
        }
 
        String MONTHAGE = entity.getMONTHAGE();
        if (MONTHAGE != null) {
            stmt.bindString(9, MONTHAGE);
        }
 
        String INSUREDQTY = entity.getINSUREDQTY();
        if (INSUREDQTY != null) {
            stmt.bindString(10, INSUREDQTY);
        }
 
        String INSUREDSTARTDATE = entity.getINSUREDSTARTDATE();
        if (INSUREDSTARTDATE != null) {
            stmt.bindString(11, INSUREDSTARTDATE);
        }
 
        String INSUREDENDDATE = entity.getINSUREDENDDATE();
        if (INSUREDENDDATE != null) {
            stmt.bindString(12, INSUREDENDDATE);
        }
 
        String TOWNID = entity.getTOWNID();
        if (TOWNID != null) {
            stmt.bindString(13, TOWNID);
        }
 
        String FARMID = entity.getFARMID();
        if (FARMID != null) {
            stmt.bindString(14, FARMID);
        }
 
        String BREEDQTY = entity.getBREEDQTY();
        if (BREEDQTY != null) {
            stmt.bindString(15, BREEDQTY);
        }
        stmt.bindLong(16, entity.getVERIFYMARK());
        stmt.bindLong(17, entity.getINSURANCECLAUSE());
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(18, ID);
        }
        stmt.bindLong(19, entity.getINSTYPE());
 
        String UNIONFORMID = entity.getUNIONFORMID();
        if (UNIONFORMID != null) {
            stmt.bindString(20, UNIONFORMID);
        }
        // Like the other overload, this ends at index 21, so both write the same 21 columns.
        stmt.bindLong(21, entity.getNOIDTYPE());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of the entity's block, at offset + 0, and a NULL there
        // is returned as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BaseInfoBean readEntity(Cursor cursor, int offset) {
        // Arguments are positional: each cursor index is offset plus the column's ordinal, and the
        // order must match both the constructor's parameters and the table's columns.
        BaseInfoBean entity = new BaseInfoBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // INSUREDUSERTYPE
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // INSUREDNAME
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // NOID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // LINKMAN
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // TELEPHONE
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ADDRESS
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ANIMALTYPE
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // MONTHAGE
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // INSUREDQTY
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // INSUREDSTARTDATE
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // INSUREDENDDATE
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // TOWNID
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // FARMID
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // BREEDQTY
            cursor.getInt(offset + 15), // VERIFYMARK
            cursor.getInt(offset + 16), // INSURANCECLAUSE
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // ID
            cursor.getInt(offset + 18), // INSTYPE
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // UNIONFORMID
            cursor.getInt(offset + 20) // NOIDTYPE
        );
        // The new entity is returned without the session or caching steps that greenDAO's loading
        // methods add around readEntity.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BaseInfoBean entity, int offset) {
        // Fills an existing entity in place; it reads the same offsets as the constructor-based
        // version.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setINSUREDUSERTYPE(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setINSUREDNAME(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNOID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLINKMAN(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTELEPHONE(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setADDRESS(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setANIMALTYPE(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMONTHAGE(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setINSUREDQTY(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setINSUREDSTARTDATE(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setINSUREDENDDATE(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTOWNID(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFARMID(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBREEDQTY(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // The int columns are read with getInt and no isNull check, which relies on their NOT NULL
        // constraint.
        entity.setVERIFYMARK(cursor.getInt(offset + 15));
        entity.setINSURANCECLAUSE(cursor.getInt(offset + 16));
        entity.setID(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setINSTYPE(cursor.getInt(offset + 18));
        entity.setUNIONFORMID(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setNOIDTYPE(cursor.getInt(offset + 20));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BaseInfoBean entity, long rowId) {
        // Writes the row id assigned by SQLite back into the entity, so a later update or delete
        // can find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BaseInfoBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BaseInfoBean entity) {
        // Only the _id key counts; the separate ID text column does not affect this.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows of this table, not only insert and
        // delete them.
        return true;
    }
    
}
