/*
 * Maps SurveyInfo objects to rows of the SQLite table SURVEY_INFO through greenDAO's AbstractDao,
 * which drives inserts, updates, loads and queries through the hooks defined here. Each of the 41
 * persistent fields has one fixed ordinal, and that ordinal is shared by four places: the
 * Properties constants, the column order in createTable, the statement parameter index (ordinal
 * plus one) used by both bindValues methods, and the cursor column (offset plus ordinal) used by
 * readKey and both readEntity methods. The long _id column is the key. An entity inserted without
 * an id gets one written back through updateKeyAfterInsert. Adding, removing or reordering a field
 * means changing all of these places together.
 */
package com.sl.qcpdj.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sl.qcpdj.db.SurveyInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "SURVEY_INFO".
 */
public class SurveyInfoDao extends AbstractDao<SurveyInfo, Long> {

    /**
     * Table name as written in SQL. createTable and dropTable spell the same name out literally,
     * so a rename has to change those strings as well.
     */
    public static final String TABLENAME = "SURVEY_INFO";

    /**
     * Properties of entity SurveyInfo.
     */
    public static class Properties {
        /**
         * Each Property records, in order, the ordinal, the Java type, the entity field name,
         * whether it is the primary key, and the column name. Query builders use these constants
         * to form WHERE and ORDER BY clauses. Id, at ordinal 0, is the only key column, and it
         * maps to _id rather than to an upper-case name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BillId = new Property(1, String.class, "billId", false, "BILL_ID");
        public final static Property BillCode = new Property(2, String.class, "billCode", false, "BILL_CODE");
        public final static Property ScenePhotos = new Property(3, String.class, "scenePhotos", false, "SCENE_PHOTOS");
        public final static Property PathYZH = new Property(4, String.class, "pathYZH", false, "PATH_YZH");
        public final static Property PathBX = new Property(5, String.class, "pathBX", false, "PATH_BX");
        public final static Property PathFY = new Property(6, String.class, "pathFY", false, "PATH_FY");
        public final static Property PathSJ = new Property(7, String.class, "pathSJ", false, "PATH_SJ");
        public final static Property PathQM5 = new Property(8, String.class, "pathQM5", false, "PATH_QM5");
        public final static Property PathQM6 = new Property(9, String.class, "pathQM6", false, "PATH_QM6");
        public final static Property PathQM7 = new Property(10, String.class, "pathQM7", false, "PATH_QM7");
        /**
         * Counts such as this one and haveNumber are stored as String and TEXT. Comparing or
         * sorting on them is therefore done as text, so "10" orders before "9".
         */
        public final static Property DeathNumber = new Property(11, String.class, "deathNumber", false, "DEATH_NUMBER");
        public final static Property Latitude = new Property(12, String.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(13, String.class, "longitude", false, "LONGITUDE");
        public final static Property HaveNumber = new Property(14, String.class, "haveNumber", false, "HAVE_NUMBER");
        public final static Property WhyDeath = new Property(15, String.class, "whyDeath", false, "WHY_DEATH");
        public final static Property AdminEarmark = new Property(16, String.class, "adminEarmark", false, "ADMIN_EARMARK");
        public final static Property BillType = new Property(17, String.class, "billType", false, "BILL_TYPE");
        public final static Property AnimalType = new Property(18, String.class, "animalType", false, "ANIMAL_TYPE");
        public final static Property FarmName = new Property(19, String.class, "farmName", false, "FARM_NAME");
        public final static Property LinkMan = new Property(20, String.class, "linkMan", false, "LINK_MAN");
        public final static Property Phone = new Property(21, String.class, "phone", false, "PHONE");
        public final static Property IsIns = new Property(22, String.class, "isIns", false, "IS_INS");
        public final static Property InsuranceCode = new Property(23, String.class, "insuranceCode", false, "INSURANCE_CODE");
        public final static Property DeclareNumber = new Property(24, String.class, "declareNumber", false, "DECLARE_NUMBER");
        public final static Property DeclareDate = new Property(25, String.class, "declareDate", false, "DECLARE_DATE");
        public final static Property IdNumber = new Property(26, String.class, "idNumber", false, "ID_NUMBER");
        public final static Property ClaimsNumber = new Property(27, String.class, "claimsNumber", false, "CLAIMS_NUMBER");
        public final static Property InsurType = new Property(28, String.class, "insurType", false, "INSUR_TYPE");
        public final static Property UserId = new Property(29, String.class, "userId", false, "USER_ID");
        public final static Property FarmId = new Property(30, String.class, "farmId", false, "FARM_ID");
        /**
         * These three fields are Integer on both sides. They may be null, and unlike type their
         * INTEGER columns carry no NOT NULL constraint.
         */
        public final static Property EARMARKTYPE = new Property(31, Integer.class, "EARMARKTYPE", false, "EARMARKTYPE");
        public final static Property EARMARKTYPE2 = new Property(32, Integer.class, "EARMARKTYPE2", false, "EARMARKTYPE2");
        public final static Property IsFlash = new Property(33, Integer.class, "IsFlash", false, "IS_FLASH");
        public final static Property PayObjectCode = new Property(34, String.class, "payObjectCode", false, "PAY_OBJECT_CODE");
        /**
         * Although declared with Integer.class here, type is a primitive int on the entity, as
         * bindValues and readEntity show. That is why its column is NOT NULL and it is bound and
         * read without a null check.
         */
        public final static Property Type = new Property(35, Integer.class, "type", false, "TYPE");
        public final static Property InsuranceClause = new Property(36, String.class, "insuranceClause", false, "INSURANCE_CLAUSE");
        public final static Property Handling = new Property(37, String.class, "handling", false, "HANDLING");
        public final static Property CheckDate = new Property(38, String.class, "checkDate", false, "CHECK_DATE");
        public final static Property ExtendInfo = new Property(39, String.class, "ExtendInfo", false, "EXTEND_INFO");
        /**
         * The last ordinal is 40. Statements therefore take 41 parameters, and one entity spans
         * cursor columns offset through offset + 40.
         */
        public final static Property SURVEYDATE = new Property(40, String.class, "SURVEYDATE", false, "SURVEYDATE");
    }


    /**
     * Hands the DaoConfig, which carries the database and the table's metadata, to the base class
     * without a session.
     */
    public SurveyInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Variant that also passes the owning DaoSession to the base class, the form used when a
     * session creates its DAOs.
     */
    public SurveyInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing for an existing table instead of
        // failing, so it can run on every database open.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Property ordinals, because the bind indexes and cursor
        // offsets assume that column n holds ordinal n. Because _id is INTEGER PRIMARY KEY it
        // aliases the rowid. AUTOINCREMENT makes SQLite assign a fresh, never reused id whenever
        // _id arrives as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SURVEY_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BILL_ID\" TEXT," + // 1: billId
                "\"BILL_CODE\" TEXT," + // 2: billCode
                "\"SCENE_PHOTOS\" TEXT," + // 3: scenePhotos
                "\"PATH_YZH\" TEXT," + // 4: pathYZH
                "\"PATH_BX\" TEXT," + // 5: pathBX
                "\"PATH_FY\" TEXT," + // 6: pathFY
                "\"PATH_SJ\" TEXT," + // 7: pathSJ
                "\"PATH_QM5\" TEXT," + // 8: pathQM5
                "\"PATH_QM6\" TEXT," + // 9: pathQM6
                "\"PATH_QM7\" TEXT," + // 10: pathQM7
                "\"DEATH_NUMBER\" TEXT," + // 11: deathNumber
                "\"LATITUDE\" TEXT," + // 12: latitude
                "\"LONGITUDE\" TEXT," + // 13: longitude
                "\"HAVE_NUMBER\" TEXT," + // 14: haveNumber
                "\"WHY_DEATH\" TEXT," + // 15: whyDeath
                "\"ADMIN_EARMARK\" TEXT," + // 16: adminEarmark
                "\"BILL_TYPE\" TEXT," + // 17: billType
                "\"ANIMAL_TYPE\" TEXT," + // 18: animalType
                "\"FARM_NAME\" TEXT," + // 19: farmName
                "\"LINK_MAN\" TEXT," + // 20: linkMan
                "\"PHONE\" TEXT," + // 21: phone
                "\"IS_INS\" TEXT," + // 22: isIns
                "\"INSURANCE_CODE\" TEXT," + // 23: insuranceCode
                "\"DECLARE_NUMBER\" TEXT," + // 24: declareNumber
                "\"DECLARE_DATE\" TEXT," + // 25: declareDate
                "\"ID_NUMBER\" TEXT," + // 26: idNumber
                "\"CLAIMS_NUMBER\" TEXT," + // 27: claimsNumber
                "\"INSUR_TYPE\" TEXT," + // 28: insurType
                "\"USER_ID\" TEXT," + // 29: userId
                "\"FARM_ID\" TEXT," + // 30: farmId
                "\"EARMARKTYPE\" INTEGER," + // 31: EARMARKTYPE
                "\"EARMARKTYPE2\" INTEGER," + // 32: EARMARKTYPE2
                "\"IS_FLASH\" INTEGER," + // 33: IsFlash
                "\"PAY_OBJECT_CODE\" TEXT," + // 34: payObjectCode
                "\"TYPE\" INTEGER NOT NULL ," + // 35: type
                "\"INSURANCE_CLAUSE\" TEXT," + // 36: insuranceClause
                "\"HANDLING\" TEXT," + // 37: handling
                "\"CHECK_DATE\" TEXT," + // 38: checkDate
                "\"EXTEND_INFO\" TEXT," + // 39: ExtendInfo
                "\"SURVEYDATE\" TEXT);"); // 40: SURVEYDATE
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes the statement fail. Either way, dropping the
        // table discards every stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SURVEY_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills a compiled INSERT or UPDATE statement from the entity through greenDAO's Database
     * wrapper. The SQLiteStatement overload below must bind exactly the same indexes with the same
     * null rules, because the base class may call either one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SurveyInfo entity) {
        // Compiled statements are reused across calls, so old values are cleared first. Any field
        // skipped below because it is null is then sent as SQL NULL rather than keeping the
        // previous entity's value.
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound, so the insert stores NULL in _id and SQLite
        // assigns the next rowid, which updateKeyAfterInsert copies back. A non-null id is written
        // as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Every field sits at parameter ordinal + 1 because SQLite parameters start at 1. For
        // example, billId at ordinal 1 is parameter 2, and SURVEYDATE at ordinal 40 is parameter
        // 41.
        String billId = entity.getBillId();
        if (billId != null) {
            stmt.bindString(2, billId);
        }

        String billCode = entity.getBillCode();
        if (billCode != null) {
            stmt.bindString(3, billCode);
        }

        String scenePhotos = entity.getScenePhotos();
        if (scenePhotos != null) {
            stmt.bindString(4, scenePhotos);
        }

        String pathYZH = entity.getPathYZH();
        if (pathYZH != null) {
            stmt.bindString(5, pathYZH);
        }

        String pathBX = entity.getPathBX();
        if (pathBX != null) {
            stmt.bindString(6, pathBX);
        }

        String pathFY = entity.getPathFY();
        if (pathFY != null) {
            stmt.bindString(7, pathFY);
        }

        String pathSJ = entity.getPathSJ();
        if (pathSJ != null) {
            stmt.bindString(8, pathSJ);
        }

        String pathQM5 = entity.getPathQM5();
        if (pathQM5 != null) {
            stmt.bindString(9, pathQM5);
        }

        String pathQM6 = entity.getPathQM6();
        if (pathQM6 != null) {
            stmt.bindString(10, pathQM6);
        }

        String pathQM7 = entity.getPathQM7();
        if (pathQM7 != null) {
            stmt.bindString(11, pathQM7);
        }

        String deathNumber = entity.getDeathNumber();
        if (deathNumber != null) {
            stmt.bindString(12, deathNumber);
        }

        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(13, latitude);
        }

        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(14, longitude);
        }

        String haveNumber = entity.getHaveNumber();
        if (haveNumber != null) {
            stmt.bindString(15, haveNumber);
        }

        String whyDeath = entity.getWhyDeath();
        if (whyDeath != null) {
            stmt.bindString(16, whyDeath);
        }

        String adminEarmark = entity.getAdminEarmark();
        if (adminEarmark != null) {
            stmt.bindString(17, adminEarmark);
        }

        String billType = entity.getBillType();
        if (billType != null) {
            stmt.bindString(18, billType);
        }

        String animalType = entity.getAnimalType();
        if (animalType != null) {
            stmt.bindString(19, animalType);
        }

        String farmName = entity.getFarmName();
        if (farmName != null) {
            stmt.bindString(20, farmName);
        }

        String linkMan = entity.getLinkMan();
        if (linkMan != null) {
            stmt.bindString(21, linkMan);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(22, phone);
        }

        String isIns = entity.getIsIns();
        if (isIns != null) {
            stmt.bindString(23, isIns);
        }

        String insuranceCode = entity.getInsuranceCode();
        if (insuranceCode != null) {
            stmt.bindString(24, insuranceCode);
        }

        String declareNumber = entity.getDeclareNumber();
        if (declareNumber != null) {
            stmt.bindString(25, declareNumber);
        }

        String declareDate = entity.getDeclareDate();
        if (declareDate != null) {
            stmt.bindString(26, declareDate);
        }

        String idNumber = entity.getIdNumber();
        if (idNumber != null) {
            stmt.bindString(27, idNumber);
        }

        String claimsNumber = entity.getClaimsNumber();
        if (claimsNumber != null) {
            stmt.bindString(28, claimsNumber);
        }

        String insurType = entity.getInsurType();
        if (insurType != null) {
            stmt.bindString(29, insurType);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(30, userId);
        }

        String farmId = entity.getFarmId();
        if (farmId != null) {
            stmt.bindString(31, farmId);
        }

        // Integer fields go through bindLong and are widened, so an EARMARKTYPE of 3 is stored as
        // the integer 3 in its INTEGER column.
        Integer EARMARKTYPE = entity.getEARMARKTYPE();
        if (EARMARKTYPE != null) {
            stmt.bindLong(32, EARMARKTYPE);
        }

        Integer EARMARKTYPE2 = entity.getEARMARKTYPE2();
        if (EARMARKTYPE2 != null) {
            stmt.bindLong(33, EARMARKTYPE2);
        }

        Integer IsFlash = entity.getIsFlash();
        if (IsFlash != null) {
            stmt.bindLong(34, IsFlash);
        }

        String payObjectCode = entity.getPayObjectCode();
        if (payObjectCode != null) {
            stmt.bindString(35, payObjectCode);
        }
        // Type is bound without a null check because getType yields a primitive, so the NOT NULL
        // column always receives a value from this method.
        stmt.bindLong(36, entity.getType());

        String insuranceClause = entity.getInsuranceClause();
        if (insuranceClause != null) {
            stmt.bindString(37, insuranceClause);
        }

        String handling = entity.getHandling();
        if (handling != null) {
            stmt.bindString(38, handling);
        }

        String checkDate = entity.getCheckDate();
        if (checkDate != null) {
            stmt.bindString(39, checkDate);
        }

        String ExtendInfo = entity.getExtendInfo();
        if (ExtendInfo != null) {
            stmt.bindString(40, ExtendInfo);
        }

        // Parameter 41 is the highest index and matches the 41th and last column of the table.
        String SURVEYDATE = entity.getSURVEYDATE();
        if (SURVEYDATE != null) {
            stmt.bindString(41, SURVEYDATE);
        }
    }

    /**
     * Same binding for the platform SQLiteStatement. Every index and null check here must stay in
     * step with the overload above, or rows would differ depending on which path the base class
     * takes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SurveyInfo entity) {
        // Cleared for the same reason as above, so that null fields do not inherit bindings from
        // an earlier execution.
        stmt.clearBindings();

        // As above, a null id stays unbound so that SQLite picks the rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String billId = entity.getBillId();
        if (billId != null) {
            stmt.bindString(2, billId);
        }

        String billCode = entity.getBillCode();
        if (billCode != null) {
            stmt.bindString(3, billCode);
        }

        String scenePhotos = entity.getScenePhotos();
        if (scenePhotos != null) {
            stmt.bindString(4, scenePhotos);
        }

        String pathYZH = entity.getPathYZH();
        if (pathYZH != null) {
            stmt.bindString(5, pathYZH);
        }

        String pathBX = entity.getPathBX();
        if (pathBX != null) {
            stmt.bindString(6, pathBX);
        }

        String pathFY = entity.getPathFY();
        if (pathFY != null) {
            stmt.bindString(7, pathFY);
        }

        String pathSJ = entity.getPathSJ();
        if (pathSJ != null) {
            stmt.bindString(8, pathSJ);
        }

        String pathQM5 = entity.getPathQM5();
        if (pathQM5 != null) {
            stmt.bindString(9, pathQM5);
        }

        String pathQM6 = entity.getPathQM6();
        if (pathQM6 != null) {
            stmt.bindString(10, pathQM6);
        }

        String pathQM7 = entity.getPathQM7();
        if (pathQM7 != null) {
            stmt.bindString(11, pathQM7);
        }

        String deathNumber = entity.getDeathNumber();
        if (deathNumber != null) {
            stmt.bindString(12, deathNumber);
        }

        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(13, latitude);
        }

        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(14, longitude);
        }

        String haveNumber = entity.getHaveNumber();
        if (haveNumber != null) {
            stmt.bindString(15, haveNumber);
        }

        String whyDeath = entity.getWhyDeath();
        if (whyDeath != null) {
            stmt.bindString(16, whyDeath);
        }

        String adminEarmark = entity.getAdminEarmark();
        if (adminEarmark != null) {
            stmt.bindString(17, adminEarmark);
        }

        String billType = entity.getBillType();
        if (billType != null) {
            stmt.bindString(18, billType);
        }

        String animalType = entity.getAnimalType();
        if (animalType != null) {
            stmt.bindString(19, animalType);
        }

        String farmName = entity.getFarmName();
        if (farmName != null) {
            stmt.bindString(20, farmName);
        }

        String linkMan = entity.getLinkMan();
        if (linkMan != null) {
            stmt.bindString(21, linkMan);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(22, phone);
        }

        String isIns = entity.getIsIns();
        if (isIns != null) {
            stmt.bindString(23, isIns);
        }

        String insuranceCode = entity.getInsuranceCode();
        if (insuranceCode != null) {
            stmt.bindString(24, insuranceCode);
        }

        String declareNumber = entity.getDeclareNumber();
        if (declareNumber != null) {
            stmt.bindString(25, declareNumber);
        }

        String declareDate = entity.getDeclareDate();
        if (declareDate != null) {
            stmt.bindString(26, declareDate);
        }

        String idNumber = entity.getIdNumber();
        if (idNumber != null) {
            stmt.bindString(27, idNumber);
        }

        String claimsNumber = entity.getClaimsNumber();
        if (claimsNumber != null) {
            stmt.bindString(28, claimsNumber);
        }

        String insurType = entity.getInsurType();
        if (insurType != null) {
            stmt.bindString(29, insurType);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(30, userId);
        }

        String farmId = entity.getFarmId();
        if (farmId != null) {
            stmt.bindString(31, farmId);
        }

        // The three Integer fields again occupy parameters 32 to 34, widened to long.
        Integer EARMARKTYPE = entity.getEARMARKTYPE();
        if (EARMARKTYPE != null) {
            stmt.bindLong(32, EARMARKTYPE);
        }

        Integer EARMARKTYPE2 = entity.getEARMARKTYPE2();
        if (EARMARKTYPE2 != null) {
            stmt.bindLong(33, EARMARKTYPE2);
        }

        Integer IsFlash = entity.getIsFlash();
        if (IsFlash != null) {
            stmt.bindLong(34, IsFlash);
        }

        String payObjectCode = entity.getPayObjectCode();
        if (payObjectCode != null) {
            stmt.bindString(35, payObjectCode);
        }
        // Type is again bound unconditionally at parameter 36, between the two nullable strings at
        // 35 and 37.
        stmt.bindLong(36, entity.getType());

        String insuranceClause = entity.getInsuranceClause();
        if (insuranceClause != null) {
            stmt.bindString(37, insuranceClause);
        }

        String handling = entity.getHandling();
        if (handling != null) {
            stmt.bindString(38, handling);
        }

        String checkDate = entity.getCheckDate();
        if (checkDate != null) {
            stmt.bindString(39, checkDate);
        }

        String ExtendInfo = entity.getExtendInfo();
        if (ExtendInfo != null) {
            stmt.bindString(40, ExtendInfo);
        }

        String SURVEYDATE = entity.getSURVEYDATE();
        if (SURVEYDATE != null) {
            stmt.bindString(41, SURVEYDATE);
        }
    }

    /**
     * Reads only the key from the first of the entity's columns. The base class can use it to
     * match a row against an instance it already holds without building a new object.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check turns a NULL _id into null instead of the 0 that getLong alone would
        // give, so "no key" stays distinguishable from a key of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new SurveyInfo from the current cursor row. Offset is the index of the entity's
     * first column: if the SurveyInfo columns start at index 5, farmId (ordinal 30) comes from
     * column 35, and SURVEYDATE (ordinal 40) from column 45.
     */
    @Override
    public SurveyInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the entity constructor's parameter order, which must equal the ordinal
        // order. Each nullable column is checked with isNull first, so NULL numeric columns become
        // null rather than 0.
        SurveyInfo entity = new SurveyInfo(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // billId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // billCode
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // scenePhotos
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pathYZH
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pathBX
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // pathFY
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // pathSJ
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // pathQM5
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pathQM6
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // pathQM7
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // deathNumber
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // latitude
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // longitude
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // haveNumber
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // whyDeath
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // adminEarmark
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // billType
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // animalType
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // farmName
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // linkMan
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // phone
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // isIns
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // insuranceCode
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // declareNumber
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // declareDate
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // idNumber
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // claimsNumber
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // insurType
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // userId
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // farmId
                cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31), // EARMARKTYPE
                cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32), // EARMARKTYPE2
                cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33), // IsFlash
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // payObjectCode
                cursor.getInt(offset + 35), // type
                cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // insuranceClause
                cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // handling
                cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // checkDate
                cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // ExtendInfo
                cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40) // SURVEYDATE
        );
        return entity;
    }

    /**
     * Overwrites an instance the caller already holds with the row's values, for example when the
     * base class refreshes an object. Every field is set, so unsaved changes on that instance are
     * replaced.
     */
    @Override
    public void readEntity(Cursor cursor, SurveyInfo entity, int offset) {
        // Same offset + ordinal mapping as the constructor form. Only the offsets matter; the
        // order of the setter calls does not.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBillId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBillCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScenePhotos(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPathYZH(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPathBX(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPathFY(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPathSJ(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPathQM5(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPathQM6(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPathQM7(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDeathNumber(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLatitude(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLongitude(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setHaveNumber(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setWhyDeath(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAdminEarmark(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setBillType(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setAnimalType(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setFarmName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setLinkMan(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPhone(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setIsIns(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setInsuranceCode(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setDeclareNumber(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setDeclareDate(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setIdNumber(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setClaimsNumber(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setInsurType(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setUserId(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setFarmId(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        // The Integer fields are read with getInt, and the isNull checks keep NULL columns as null
        // rather than 0.
        entity.setEARMARKTYPE(cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31));
        entity.setEARMARKTYPE2(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
        entity.setIsFlash(cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33));
        entity.setPayObjectCode(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        // Type is read without an isNull check, relying on the NOT NULL constraint in createTable
        // to guarantee a value.
        entity.setType(cursor.getInt(offset + 35));
        entity.setInsuranceClause(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setHandling(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setCheckDate(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setExtendInfo(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        // Ordinal 40 is the last column belonging to this entity. Any further columns in the
        // cursor are left for other readers.
        entity.setSURVEYDATE(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
    }

    /**
     * Called after an insert with the rowid SQLite reports. Storing it on the entity lets later
     * updates and deletes target the same row. When id 7 was already set before the insert, rowId
     * is also 7, because _id aliases the rowid.
     */
    @Override
    protected final Long updateKeyAfterInsert(SurveyInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Key lookup that accepts a null entity and returns null for it instead of throwing.
     */
    @Override
    public Long getKey(SurveyInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once the entity carries an id, whether set by the caller or written back after insert.
     * The base class uses this to tell whether an entity already has a row key.
     */
    @Override
    public boolean hasKey(SurveyInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells the base class that SurveyInfo objects may be changed in place. The
     * setter-based readEntity and updateKeyAfterInsert both rely on that.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
