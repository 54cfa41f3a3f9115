/*
 * Maps ProductBean objects to rows of the PRODUCT_BEAN SQLite table for greenDAO. It declares 75
 * columns, creates and drops the table, binds an entity's fields into write statements and
 * rebuilds entities from cursors. One ordering runs through all of it: property ordinal N is
 * cursor column offset+N and statement parameter N+1, so Properties, createTable, both bindValues
 * and both readEntity methods must change together. Primitive fields map to NOT NULL columns;
 * String and Long fields map to nullable ones. The key type is Void and every key hook returns
 * null or false, so ID is plain data.
 */
package com.sl.qcpdj.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sl.qcpdj.bean.ProductBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PRODUCT_BEAN".
*/
public class ProductBeanDao extends AbstractDao<ProductBean, Void> {

    /**
     * Table name as the library sees it; createTable and dropTable repeat the same literal inside
     * quotes, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "PRODUCT_BEAN";

    /**
     * Properties of entity ProductBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes ordinal, Java type, property name, primary-key flag and column name.
         * The ordinal is the column's position: Id is 0, so it is read at cursor offset+0 and
         * bound at parameter 1. Its flag is false like every other here, which matches the Void
         * key type of this DAO.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "ID");
        /**
         * An int property maps to an INTEGER NOT NULL column in createTable and is bound and read
         * with no null check, while String properties map to nullable TEXT columns.
         */
        public final static Property DeclarationID = new Property(1, int.class, "DeclarationID", false, "DECLARATION_ID");
        public final static Property BatchGroupCode = new Property(2, String.class, "BatchGroupCode", false, "BATCH_GROUP_CODE");
        public final static Property DeclarationGuid = new Property(3, String.class, "DeclarationGuid", false, "DECLARATION_GUID");
        /**
         * Column names are fixed strings, not derived at run time, so raw SQL and QueryBuilder
         * conditions must use SOURCE_QCPRODUCT_ID exactly as written here and in createTable, with
         * no underscore between QC and PRODUCT.
         */
        public final static Property SourceQCProductID = new Property(4, int.class, "SourceQCProductID", false, "SOURCE_QCPRODUCT_ID");
        public final static Property SourceQCType = new Property(5, int.class, "SourceQCType", false, "SOURCE_QCTYPE");
        public final static Property OwnerID = new Property(6, int.class, "OwnerID", false, "OWNER_ID");
        public final static Property OwnerName = new Property(7, String.class, "OwnerName", false, "OWNER_NAME");
        public final static Property OwnerTel = new Property(8, String.class, "OwnerTel", false, "OWNER_TEL");
        public final static Property CertificateType = new Property(9, int.class, "CertificateType", false, "CERTIFICATE_TYPE");
        public final static Property DeclarationCode = new Property(10, String.class, "DeclarationCode", false, "DECLARATION_CODE");
        public final static Property ProductionAddress = new Property(11, String.class, "ProductionAddress", false, "PRODUCTION_ADDRESS");
        public final static Property ProductionUnitRegionCode = new Property(12, int.class, "ProductionUnitRegionCode", false, "PRODUCTION_UNIT_REGION_CODE");
        public final static Property ProductionUnitProvinceID = new Property(13, int.class, "ProductionUnitProvinceID", false, "PRODUCTION_UNIT_PROVINCE_ID");
        public final static Property ProductionUnitCityID = new Property(14, int.class, "ProductionUnitCityID", false, "PRODUCTION_UNIT_CITY_ID");
        public final static Property ProductionUnitCountyID = new Property(15, int.class, "ProductionUnitCountyID", false, "PRODUCTION_UNIT_COUNTY_ID");
        public final static Property ProductionUnitPlaceType = new Property(16, int.class, "ProductionUnitPlaceType", false, "PRODUCTION_UNIT_PLACE_TYPE");
        public final static Property ProductionUnitName = new Property(17, String.class, "ProductionUnitName", false, "PRODUCTION_UNIT_NAME");
        public final static Property ProductionUnitAddress = new Property(18, String.class, "ProductionUnitAddress", false, "PRODUCTION_UNIT_ADDRESS");
        public final static Property SourceObjAddress = new Property(19, String.class, "SourceObjAddress", false, "SOURCE_OBJ_ADDRESS");
        public final static Property IsSpecial = new Property(20, int.class, "IsSpecial", false, "IS_SPECIAL");
        public final static Property ObjAgencyID = new Property(21, int.class, "ObjAgencyID", false, "OBJ_AGENCY_ID");
        public final static Property ObjID = new Property(22, int.class, "ObjID", false, "OBJ_ID");
        public final static Property ObjType = new Property(23, int.class, "ObjType", false, "OBJ_TYPE");
        public final static Property ObjName = new Property(24, String.class, "ObjName", false, "OBJ_NAME");
        public final static Property ObjTel = new Property(25, String.class, "ObjTel", false, "OBJ_TEL");
        public final static Property ObjProvinceRegionID = new Property(26, int.class, "ObjProvinceRegionID", false, "OBJ_PROVINCE_REGION_ID");
        public final static Property ObjCityRegionID = new Property(27, int.class, "ObjCityRegionID", false, "OBJ_CITY_REGION_ID");
        public final static Property ObjCountyRegionID = new Property(28, int.class, "ObjCountyRegionID", false, "OBJ_COUNTY_REGION_ID");
        public final static Property ObjTownRegionID = new Property(29, int.class, "ObjTownRegionID", false, "OBJ_TOWN_REGION_ID");
        public final static Property ObjAddress = new Property(30, String.class, "ObjAddress", false, "OBJ_ADDRESS");
        public final static Property AnimalSecondType = new Property(31, int.class, "AnimalSecondType", false, "ANIMAL_SECOND_TYPE");
        public final static Property AnimalSecondTypeName = new Property(32, String.class, "AnimalSecondTypeName", false, "ANIMAL_SECOND_TYPE_NAME");
        public final static Property ProductFirstType = new Property(33, int.class, "ProductFirstType", false, "PRODUCT_FIRST_TYPE");
        public final static Property ProductFirstTypeName = new Property(34, String.class, "ProductFirstTypeName", false, "PRODUCT_FIRST_TYPE_NAME");
        public final static Property ProductTypeName = new Property(35, String.class, "ProductTypeName", false, "PRODUCT_TYPE_NAME");
        /**
         * Amount is a double stored in a REAL NOT NULL column: with ordinal 36 it is bound with
         * bindDouble at parameter 37 and read with getDouble at offset+36. Equivalent at ordinal
         * 38 follows the same pattern.
         */
        public final static Property Amount = new Property(36, double.class, "Amount", false, "AMOUNT");
        public final static Property AmountUnitType = new Property(37, int.class, "AmountUnitType", false, "AMOUNT_UNIT_TYPE");
        public final static Property Equivalent = new Property(38, double.class, "Equivalent", false, "EQUIVALENT");
        public final static Property BeginProvinceRegionID = new Property(39, int.class, "BeginProvinceRegionID", false, "BEGIN_PROVINCE_REGION_ID");
        public final static Property BeginCityRegionID = new Property(40, int.class, "BeginCityRegionID", false, "BEGIN_CITY_REGION_ID");
        public final static Property BeginCountyRegionID = new Property(41, int.class, "BeginCountyRegionID", false, "BEGIN_COUNTY_REGION_ID");
        /**
         * The property name has a lowercase t and the column is BEGINTOWN_REGION_ID, unlike the
         * other BEGIN_..._REGION_ID columns; queries must use the name as it stands.
         */
        public final static Property BegintownRegionID = new Property(42, int.class, "BegintownRegionID", false, "BEGINTOWN_REGION_ID");
        public final static Property BeginAddress = new Property(43, String.class, "BeginAddress", false, "BEGIN_ADDRESS");
        public final static Property BeginPlaceType = new Property(44, int.class, "BeginPlaceType", false, "BEGIN_PLACE_TYPE");
        public final static Property BeginPlaceName = new Property(45, String.class, "BeginPlaceName", false, "BEGIN_PLACE_NAME");
        public final static Property EndProvinceRegionID = new Property(46, int.class, "EndProvinceRegionID", false, "END_PROVINCE_REGION_ID");
        public final static Property EndCityRegionID = new Property(47, int.class, "EndCityRegionID", false, "END_CITY_REGION_ID");
        public final static Property EndCountyRegionID = new Property(48, int.class, "EndCountyRegionID", false, "END_COUNTY_REGION_ID");
        public final static Property EndAddress = new Property(49, String.class, "EndAddress", false, "END_ADDRESS");
        public final static Property EndPlaceType = new Property(50, int.class, "EndPlaceType", false, "END_PLACE_TYPE");
        public final static Property EndPlaceName = new Property(51, String.class, "EndPlaceName", false, "END_PLACE_NAME");
        /**
         * This column and the two after it end in IDNAME with no underscore before NAME, which is
         * the form the table actually has.
         */
        public final static Property EndCountyRegionIDName = new Property(52, String.class, "EndCountyRegionIDName", false, "END_COUNTY_REGION_IDNAME");
        public final static Property EndCityRegionIDName = new Property(53, String.class, "EndCityRegionIDName", false, "END_CITY_REGION_IDNAME");
        public final static Property EndProvinceRegionIDName = new Property(54, String.class, "EndProvinceRegionIDName", false, "END_PROVINCE_REGION_IDNAME");
        public final static Property RejectionReason = new Property(55, String.class, "RejectionReason", false, "REJECTION_REASON");
        public final static Property ObjAgencyIDName = new Property(56, String.class, "ObjAgencyIDName", false, "OBJ_AGENCY_IDNAME");
        public final static Property SourceQuarantineFlagNum = new Property(57, String.class, "SourceQuarantineFlagNum", false, "SOURCE_QUARANTINE_FLAG_NUM");
        public final static Property CarrierName = new Property(58, String.class, "CarrierName", false, "CARRIER_NAME");
        public final static Property CarrierTel = new Property(59, String.class, "CarrierTel", false, "CARRIER_TEL");
        public final static Property TransportType = new Property(60, int.class, "TransportType", false, "TRANSPORT_TYPE");
        public final static Property VehicleID = new Property(61, int.class, "VehicleID", false, "VEHICLE_ID");
        public final static Property LicensePlate = new Property(62, String.class, "LicensePlate", false, "LICENSE_PLATE");
        public final static Property IsSplit = new Property(63, int.class, "IsSplit", false, "IS_SPLIT");
        public final static Property Status = new Property(64, int.class, "Status", false, "STATUS");
        public final static Property Remarks = new Property(65, String.class, "Remarks", false, "REMARKS");
        public final static Property TraffickerSign = new Property(66, String.class, "TraffickerSign", false, "TRAFFICKER_SIGN");
        /**
         * Column name is REVIEWER_SSOUSER_ID, with SSO and USER joined, matching createTable.
         */
        public final static Property ReviewerSSOUserID = new Property(67, int.class, "ReviewerSSOUserID", false, "REVIEWER_SSOUSER_ID");
        public final static Property Disinfection = new Property(68, String.class, "Disinfection", false, "DISINFECTION");
        public final static Property ValidityPeriodType = new Property(69, int.class, "ValidityPeriodType", false, "VALIDITY_PERIOD_TYPE");
        /**
         * Time values are kept as String and stored as TEXT with no conversion in this DAO, so
         * ordering or range conditions on TIME_UPDATED and TIME_CREATED compare text, not
         * timestamps.
         */
        public final static Property TimeUpdated = new Property(70, String.class, "TimeUpdated", false, "TIME_UPDATED");
        public final static Property UpdatedBy = new Property(71, int.class, "UpdatedBy", false, "UPDATED_BY");
        public final static Property TimeCreated = new Property(72, String.class, "TimeCreated", false, "TIME_CREATED");
        public final static Property CreatedBy = new Property(73, int.class, "CreatedBy", false, "CREATED_BY");
        /**
         * Last of 75 properties, ordinal 74, bound at parameter 75. A new property would take
         * ordinal 75 and parameter 76, plus a column in createTable, a bind in both bindValues
         * methods, a read in both readEntity methods and a matching ProductBean constructor
         * argument.
         */
        public final static Property ObjPrincipal = new Property(74, String.class, "ObjPrincipal", false, "OBJ_PRINCIPAL");
    }


    /**
     * Passes the configuration straight to AbstractDao with no session; this form exists alongside
     * the session-aware one below.
     */
    public ProductBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Session-aware form: hands both the configuration and the DaoSession to AbstractDao, which
     * keeps them for the library's own use.
     */
    public ProductBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the prefix is "IF NOT EXISTS " with a trailing space, giving
        // CREATE TABLE IF NOT EXISTS "PRODUCT_BEAN" (...); with false the prefix is empty and
        // creating an existing table makes SQLite raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The trailing comments give each column's property ordinal. ID is a plain INTEGER, not
        // PRIMARY KEY, so SQLite neither fills nor enforces it and a null id stays NULL. IF NOT
        // EXISTS never adds missing columns to an existing table, so adding a column needs
        // separate handling for databases created earlier.
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT_BEAN\" (" +
                "\"ID\" INTEGER," + // 0: id
                "\"DECLARATION_ID\" INTEGER NOT NULL ," + // 1: DeclarationID
                "\"BATCH_GROUP_CODE\" TEXT," + // 2: BatchGroupCode
                "\"DECLARATION_GUID\" TEXT," + // 3: DeclarationGuid
                "\"SOURCE_QCPRODUCT_ID\" INTEGER NOT NULL ," + // 4: SourceQCProductID
                "\"SOURCE_QCTYPE\" INTEGER NOT NULL ," + // 5: SourceQCType
                "\"OWNER_ID\" INTEGER NOT NULL ," + // 6: OwnerID
                "\"OWNER_NAME\" TEXT," + // 7: OwnerName
                "\"OWNER_TEL\" TEXT," + // 8: OwnerTel
                "\"CERTIFICATE_TYPE\" INTEGER NOT NULL ," + // 9: CertificateType
                "\"DECLARATION_CODE\" TEXT," + // 10: DeclarationCode
                "\"PRODUCTION_ADDRESS\" TEXT," + // 11: ProductionAddress
                "\"PRODUCTION_UNIT_REGION_CODE\" INTEGER NOT NULL ," + // 12: ProductionUnitRegionCode
                "\"PRODUCTION_UNIT_PROVINCE_ID\" INTEGER NOT NULL ," + // 13: ProductionUnitProvinceID
                "\"PRODUCTION_UNIT_CITY_ID\" INTEGER NOT NULL ," + // 14: ProductionUnitCityID
                "\"PRODUCTION_UNIT_COUNTY_ID\" INTEGER NOT NULL ," + // 15: ProductionUnitCountyID
                "\"PRODUCTION_UNIT_PLACE_TYPE\" INTEGER NOT NULL ," + // 16: ProductionUnitPlaceType
                "\"PRODUCTION_UNIT_NAME\" TEXT," + // 17: ProductionUnitName
                "\"PRODUCTION_UNIT_ADDRESS\" TEXT," + // 18: ProductionUnitAddress
                "\"SOURCE_OBJ_ADDRESS\" TEXT," + // 19: SourceObjAddress
                "\"IS_SPECIAL\" INTEGER NOT NULL ," + // 20: IsSpecial
                "\"OBJ_AGENCY_ID\" INTEGER NOT NULL ," + // 21: ObjAgencyID
                "\"OBJ_ID\" INTEGER NOT NULL ," + // 22: ObjID
                "\"OBJ_TYPE\" INTEGER NOT NULL ," + // 23: ObjType
                "\"OBJ_NAME\" TEXT," + // 24: ObjName
                "\"OBJ_TEL\" TEXT," + // 25: ObjTel
                "\"OBJ_PROVINCE_REGION_ID\" INTEGER NOT NULL ," + // 26: ObjProvinceRegionID
                "\"OBJ_CITY_REGION_ID\" INTEGER NOT NULL ," + // 27: ObjCityRegionID
                "\"OBJ_COUNTY_REGION_ID\" INTEGER NOT NULL ," + // 28: ObjCountyRegionID
                "\"OBJ_TOWN_REGION_ID\" INTEGER NOT NULL ," + // 29: ObjTownRegionID
                "\"OBJ_ADDRESS\" TEXT," + // 30: ObjAddress
                "\"ANIMAL_SECOND_TYPE\" INTEGER NOT NULL ," + // 31: AnimalSecondType
                "\"ANIMAL_SECOND_TYPE_NAME\" TEXT," + // 32: AnimalSecondTypeName
                "\"PRODUCT_FIRST_TYPE\" INTEGER NOT NULL ," + // 33: ProductFirstType
                "\"PRODUCT_FIRST_TYPE_NAME\" TEXT," + // 34: ProductFirstTypeName
                "\"PRODUCT_TYPE_NAME\" TEXT," + // 35: ProductTypeName
                "\"AMOUNT\" REAL NOT NULL ," + // 36: Amount
                "\"AMOUNT_UNIT_TYPE\" INTEGER NOT NULL ," + // 37: AmountUnitType
                "\"EQUIVALENT\" REAL NOT NULL ," + // 38: Equivalent
                "\"BEGIN_PROVINCE_REGION_ID\" INTEGER NOT NULL ," + // 39: BeginProvinceRegionID
                "\"BEGIN_CITY_REGION_ID\" INTEGER NOT NULL ," + // 40: BeginCityRegionID
                "\"BEGIN_COUNTY_REGION_ID\" INTEGER NOT NULL ," + // 41: BeginCountyRegionID
                "\"BEGINTOWN_REGION_ID\" INTEGER NOT NULL ," + // 42: BegintownRegionID
                "\"BEGIN_ADDRESS\" TEXT," + // 43: BeginAddress
                "\"BEGIN_PLACE_TYPE\" INTEGER NOT NULL ," + // 44: BeginPlaceType
                "\"BEGIN_PLACE_NAME\" TEXT," + // 45: BeginPlaceName
                "\"END_PROVINCE_REGION_ID\" INTEGER NOT NULL ," + // 46: EndProvinceRegionID
                "\"END_CITY_REGION_ID\" INTEGER NOT NULL ," + // 47: EndCityRegionID
                "\"END_COUNTY_REGION_ID\" INTEGER NOT NULL ," + // 48: EndCountyRegionID
                "\"END_ADDRESS\" TEXT," + // 49: EndAddress
                "\"END_PLACE_TYPE\" INTEGER NOT NULL ," + // 50: EndPlaceType
                "\"END_PLACE_NAME\" TEXT," + // 51: EndPlaceName
                "\"END_COUNTY_REGION_IDNAME\" TEXT," + // 52: EndCountyRegionIDName
                "\"END_CITY_REGION_IDNAME\" TEXT," + // 53: EndCityRegionIDName
                "\"END_PROVINCE_REGION_IDNAME\" TEXT," + // 54: EndProvinceRegionIDName
                "\"REJECTION_REASON\" TEXT," + // 55: RejectionReason
                "\"OBJ_AGENCY_IDNAME\" TEXT," + // 56: ObjAgencyIDName
                "\"SOURCE_QUARANTINE_FLAG_NUM\" TEXT," + // 57: SourceQuarantineFlagNum
                "\"CARRIER_NAME\" TEXT," + // 58: CarrierName
                "\"CARRIER_TEL\" TEXT," + // 59: CarrierTel
                "\"TRANSPORT_TYPE\" INTEGER NOT NULL ," + // 60: TransportType
                "\"VEHICLE_ID\" INTEGER NOT NULL ," + // 61: VehicleID
                "\"LICENSE_PLATE\" TEXT," + // 62: LicensePlate
                "\"IS_SPLIT\" INTEGER NOT NULL ," + // 63: IsSplit
                "\"STATUS\" INTEGER NOT NULL ," + // 64: Status
                "\"REMARKS\" TEXT," + // 65: Remarks
                "\"TRAFFICKER_SIGN\" TEXT," + // 66: TraffickerSign
                "\"REVIEWER_SSOUSER_ID\" INTEGER NOT NULL ," + // 67: ReviewerSSOUserID
                "\"DISINFECTION\" TEXT," + // 68: Disinfection
                "\"VALIDITY_PERIOD_TYPE\" INTEGER NOT NULL ," + // 69: ValidityPeriodType
                "\"TIME_UPDATED\" TEXT," + // 70: TimeUpdated
                "\"UPDATED_BY\" INTEGER NOT NULL ," + // 71: UpdatedBy
                "\"TIME_CREATED\" TEXT," + // 72: TimeCreated
                "\"CREATED_BY\" INTEGER NOT NULL ," + // 73: CreatedBy
                "\"OBJ_PRINCIPAL\" TEXT);"); // 74: ObjPrincipal
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is missing is a no-op; with false, SQLite
        // raises an error for a missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_BEAN\"";
        // Runs as a single statement, so every stored ProductBean row is lost; nothing in this
        // method keeps or copies the data.
        db.execSQL(sql);
    }

    /**
     * Fills a compiled insert or update statement from one entity through greenDAO's Database
     * abstraction. Parameters are numbered from 1, so each value goes to its property ordinal plus
     * one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductBean entity) {
        // Clearing first matters because the statement is reused: null strings below are skipped
        // rather than bound, and an unbound SQLite parameter is NULL only after a clear. Without
        // it, a null OwnerName would keep the previous entity's name.
        stmt.clearBindings();
 
        // Id is a Long and may be null; if it is, parameter 1 stays cleared and ID is written as
        // NULL. Nothing here assigns an id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive values are always bound, so an unset int field is stored as 0, never NULL,
        // which the NOT NULL column requires.
        stmt.bindLong(2, entity.getDeclarationID());
 
        // Each String follows the same pattern: bind when non-null, otherwise leave the parameter
        // cleared so the column gets NULL. An empty string is non-null and is stored as empty
        // text.
        String BatchGroupCode = entity.getBatchGroupCode();
        if (BatchGroupCode != null) {
            stmt.bindString(3, BatchGroupCode);
        }
 
        String DeclarationGuid = entity.getDeclarationGuid();
        if (DeclarationGuid != null) {
            stmt.bindString(4, DeclarationGuid);
        }
        // Parameters 5 to 7 carry ordinals 4 to 6; the mismatch of one between parameter and
        // ordinal holds for every bind in this method.
        stmt.bindLong(5, entity.getSourceQCProductID());
        stmt.bindLong(6, entity.getSourceQCType());
        stmt.bindLong(7, entity.getOwnerID());
 
        String OwnerName = entity.getOwnerName();
        if (OwnerName != null) {
            stmt.bindString(8, OwnerName);
        }
 
        String OwnerTel = entity.getOwnerTel();
        if (OwnerTel != null) {
            stmt.bindString(9, OwnerTel);
        }
        stmt.bindLong(10, entity.getCertificateType());
 
        String DeclarationCode = entity.getDeclarationCode();
        if (DeclarationCode != null) {
            stmt.bindString(11, DeclarationCode);
        }
 
        String ProductionAddress = entity.getProductionAddress();
        if (ProductionAddress != null) {
            stmt.bindString(12, ProductionAddress);
        }
        // Five consecutive NOT NULL integers, ordinals 12 to 16, bound at parameters 13 to 17 in
        // property order.
        stmt.bindLong(13, entity.getProductionUnitRegionCode());
        stmt.bindLong(14, entity.getProductionUnitProvinceID());
        stmt.bindLong(15, entity.getProductionUnitCityID());
        stmt.bindLong(16, entity.getProductionUnitCountyID());
        stmt.bindLong(17, entity.getProductionUnitPlaceType());
 
        String ProductionUnitName = entity.getProductionUnitName();
        if (ProductionUnitName != null) {
            stmt.bindString(18, ProductionUnitName);
        }
 
        String ProductionUnitAddress = entity.getProductionUnitAddress();
        if (ProductionUnitAddress != null) {
            stmt.bindString(19, ProductionUnitAddress);
        }
 
        String SourceObjAddress = entity.getSourceObjAddress();
        if (SourceObjAddress != null) {
            stmt.bindString(20, SourceObjAddress);
        }
        stmt.bindLong(21, entity.getIsSpecial());
        stmt.bindLong(22, entity.getObjAgencyID());
        stmt.bindLong(23, entity.getObjID());
        stmt.bindLong(24, entity.getObjType());
 
        String ObjName = entity.getObjName();
        if (ObjName != null) {
            stmt.bindString(25, ObjName);
        }
 
        String ObjTel = entity.getObjTel();
        if (ObjTel != null) {
            stmt.bindString(26, ObjTel);
        }
        stmt.bindLong(27, entity.getObjProvinceRegionID());
        stmt.bindLong(28, entity.getObjCityRegionID());
        stmt.bindLong(29, entity.getObjCountyRegionID());
        stmt.bindLong(30, entity.getObjTownRegionID());
 
        String ObjAddress = entity.getObjAddress();
        if (ObjAddress != null) {
            stmt.bindString(31, ObjAddress);
        }
        stmt.bindLong(32, entity.getAnimalSecondType());
 
        String AnimalSecondTypeName = entity.getAnimalSecondTypeName();
        if (AnimalSecondTypeName != null) {
            stmt.bindString(33, AnimalSecondTypeName);
        }
        stmt.bindLong(34, entity.getProductFirstType());
 
        String ProductFirstTypeName = entity.getProductFirstTypeName();
        if (ProductFirstTypeName != null) {
            stmt.bindString(35, ProductFirstTypeName);
        }
 
        String ProductTypeName = entity.getProductTypeName();
        if (ProductTypeName != null) {
            stmt.bindString(36, ProductTypeName);
        }
        // getAmount returns a double bound with bindDouble at parameter 37 (ordinal 36); parameter
        // 38 then carries AmountUnitType as an integer before Equivalent at 39.
        stmt.bindDouble(37, entity.getAmount());
        stmt.bindLong(38, entity.getAmountUnitType());
        stmt.bindDouble(39, entity.getEquivalent());
        stmt.bindLong(40, entity.getBeginProvinceRegionID());
        stmt.bindLong(41, entity.getBeginCityRegionID());
        stmt.bindLong(42, entity.getBeginCountyRegionID());
        // Parameter 43 is ordinal 42, the BEGINTOWN_REGION_ID column; the begin-region integers at
        // 40 to 43 sit between Equivalent and BeginAddress.
        stmt.bindLong(43, entity.getBegintownRegionID());
 
        String BeginAddress = entity.getBeginAddress();
        if (BeginAddress != null) {
            stmt.bindString(44, BeginAddress);
        }
        stmt.bindLong(45, entity.getBeginPlaceType());
 
        String BeginPlaceName = entity.getBeginPlaceName();
        if (BeginPlaceName != null) {
            stmt.bindString(46, BeginPlaceName);
        }
        stmt.bindLong(47, entity.getEndProvinceRegionID());
        stmt.bindLong(48, entity.getEndCityRegionID());
        stmt.bindLong(49, entity.getEndCountyRegionID());
 
        String EndAddress = entity.getEndAddress();
        if (EndAddress != null) {
            stmt.bindString(50, EndAddress);
        }
        stmt.bindLong(51, entity.getEndPlaceType());
 
        String EndPlaceName = entity.getEndPlaceName();
        if (EndPlaceName != null) {
            stmt.bindString(52, EndPlaceName);
        }
 
        String EndCountyRegionIDName = entity.getEndCountyRegionIDName();
        if (EndCountyRegionIDName != null) {
            stmt.bindString(53, EndCountyRegionIDName);
        }
 
        String EndCityRegionIDName = entity.getEndCityRegionIDName();
        if (EndCityRegionIDName != null) {
            stmt.bindString(54, EndCityRegionIDName);
        }
 
        String EndProvinceRegionIDName = entity.getEndProvinceRegionIDName();
        if (EndProvinceRegionIDName != null) {
            stmt.bindString(55, EndProvinceRegionIDName);
        }
 
        String RejectionReason = entity.getRejectionReason();
        if (RejectionReason != null) {
            stmt.bindString(56, RejectionReason);
        }
 
        String ObjAgencyIDName = entity.getObjAgencyIDName();
        if (ObjAgencyIDName != null) {
            stmt.bindString(57, ObjAgencyIDName);
        }
 
        String SourceQuarantineFlagNum = entity.getSourceQuarantineFlagNum();
        if (SourceQuarantineFlagNum != null) {
            stmt.bindString(58, SourceQuarantineFlagNum);
        }
 
        String CarrierName = entity.getCarrierName();
        if (CarrierName != null) {
            stmt.bindString(59, CarrierName);
        }
 
        String CarrierTel = entity.getCarrierTel();
        if (CarrierTel != null) {
            stmt.bindString(60, CarrierTel);
        }
        // TransportType and VehicleID at parameters 61 and 62 are always bound; LicensePlate at 63
        // follows the null-skip pattern.
        stmt.bindLong(61, entity.getTransportType());
        stmt.bindLong(62, entity.getVehicleID());
 
        String LicensePlate = entity.getLicensePlate();
        if (LicensePlate != null) {
            stmt.bindString(63, LicensePlate);
        }
        stmt.bindLong(64, entity.getIsSplit());
        stmt.bindLong(65, entity.getStatus());
 
        String Remarks = entity.getRemarks();
        if (Remarks != null) {
            stmt.bindString(66, Remarks);
        }
 
        String TraffickerSign = entity.getTraffickerSign();
        if (TraffickerSign != null) {
            stmt.bindString(67, TraffickerSign);
        }
        stmt.bindLong(68, entity.getReviewerSSOUserID());
 
        String Disinfection = entity.getDisinfection();
        if (Disinfection != null) {
            stmt.bindString(69, Disinfection);
        }
        stmt.bindLong(70, entity.getValidityPeriodType());
 
        String TimeUpdated = entity.getTimeUpdated();
        if (TimeUpdated != null) {
            stmt.bindString(71, TimeUpdated);
        }
        stmt.bindLong(72, entity.getUpdatedBy());
 
        String TimeCreated = entity.getTimeCreated();
        if (TimeCreated != null) {
            stmt.bindString(73, TimeCreated);
        }
        // CreatedBy at parameter 74 is the last integer; ObjPrincipal at 75 closes the list, so
        // exactly 75 parameters are set whenever every string is non-null.
        stmt.bindLong(74, entity.getCreatedBy());
 
        String ObjPrincipal = entity.getObjPrincipal();
        if (ObjPrincipal != null) {
            stmt.bindString(75, ObjPrincipal);
        }
    }

    /**
     * Same binding as the DatabaseStatement version but for a raw Android SQLiteStatement. The two
     * bodies are identical, so any change to one must be copied to the other or writes will differ
     * by path.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductBean entity) {
        // Cleared for the same reason as the other overload: skipped null strings must come out as
        // NULL and not as a value left from an earlier entity.
        stmt.clearBindings();
 
        // A null id again leaves parameter 1 unbound, storing NULL in ID.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDeclarationID());
 
        String BatchGroupCode = entity.getBatchGroupCode();
        if (BatchGroupCode != null) {
            stmt.bindString(3, BatchGroupCode);
        }
 
        String DeclarationGuid = entity.getDeclarationGuid();
        if (DeclarationGuid != null) {
            stmt.bindString(4, DeclarationGuid);
        }
        stmt.bindLong(5, entity.getSourceQCProductID());
        stmt.bindLong(6, entity.getSourceQCType());
        stmt.bindLong(7, entity.getOwnerID());
 
        String OwnerName = entity.getOwnerName();
        if (OwnerName != null) {
            stmt.bindString(8, OwnerName);
        }
 
        String OwnerTel = entity.getOwnerTel();
        if (OwnerTel != null) {
            stmt.bindString(9, OwnerTel);
        }
        stmt.bindLong(10, entity.getCertificateType());
 
        String DeclarationCode = entity.getDeclarationCode();
        if (DeclarationCode != null) {
            stmt.bindString(11, DeclarationCode);
        }
 
        String ProductionAddress = entity.getProductionAddress();
        if (ProductionAddress != null) {
            stmt.bindString(12, ProductionAddress);
        }
        stmt.bindLong(13, entity.getProductionUnitRegionCode());
        stmt.bindLong(14, entity.getProductionUnitProvinceID());
        stmt.bindLong(15, entity.getProductionUnitCityID());
        stmt.bindLong(16, entity.getProductionUnitCountyID());
        stmt.bindLong(17, entity.getProductionUnitPlaceType());
 
        String ProductionUnitName = entity.getProductionUnitName();
        if (ProductionUnitName != null) {
            stmt.bindString(18, ProductionUnitName);
        }
 
        String ProductionUnitAddress = entity.getProductionUnitAddress();
        if (ProductionUnitAddress != null) {
            stmt.bindString(19, ProductionUnitAddress);
        }
 
        String SourceObjAddress = entity.getSourceObjAddress();
        if (SourceObjAddress != null) {
            stmt.bindString(20, SourceObjAddress);
        }
        stmt.bindLong(21, entity.getIsSpecial());
        stmt.bindLong(22, entity.getObjAgencyID());
        stmt.bindLong(23, entity.getObjID());
        stmt.bindLong(24, entity.getObjType());
 
        String ObjName = entity.getObjName();
        if (ObjName != null) {
            stmt.bindString(25, ObjName);
        }
 
        String ObjTel = entity.getObjTel();
        if (ObjTel != null) {
            stmt.bindString(26, ObjTel);
        }
        stmt.bindLong(27, entity.getObjProvinceRegionID());
        stmt.bindLong(28, entity.getObjCityRegionID());
        stmt.bindLong(29, entity.getObjCountyRegionID());
        stmt.bindLong(30, entity.getObjTownRegionID());
 
        String ObjAddress = entity.getObjAddress();
        if (ObjAddress != null) {
            stmt.bindString(31, ObjAddress);
        }
        stmt.bindLong(32, entity.getAnimalSecondType());
 
        String AnimalSecondTypeName = entity.getAnimalSecondTypeName();
        if (AnimalSecondTypeName != null) {
            stmt.bindString(33, AnimalSecondTypeName);
        }
        stmt.bindLong(34, entity.getProductFirstType());
 
        String ProductFirstTypeName = entity.getProductFirstTypeName();
        if (ProductFirstTypeName != null) {
            stmt.bindString(35, ProductFirstTypeName);
        }
 
        String ProductTypeName = entity.getProductTypeName();
        if (ProductTypeName != null) {
            stmt.bindString(36, ProductTypeName);
        }
        // Amount and Equivalent are the only doubles, at parameters 37 and 39, matching the REAL
        // columns.
        stmt.bindDouble(37, entity.getAmount());
        stmt.bindLong(38, entity.getAmountUnitType());
        stmt.bindDouble(39, entity.getEquivalent());
        stmt.bindLong(40, entity.getBeginProvinceRegionID());
        stmt.bindLong(41, entity.getBeginCityRegionID());
        stmt.bindLong(42, entity.getBeginCountyRegionID());
        stmt.bindLong(43, entity.getBegintownRegionID());
 
        String BeginAddress = entity.getBeginAddress();
        if (BeginAddress != null) {
            stmt.bindString(44, BeginAddress);
        }
        stmt.bindLong(45, entity.getBeginPlaceType());
 
        String BeginPlaceName = entity.getBeginPlaceName();
        if (BeginPlaceName != null) {
            stmt.bindString(46, BeginPlaceName);
        }
        stmt.bindLong(47, entity.getEndProvinceRegionID());
        stmt.bindLong(48, entity.getEndCityRegionID());
        stmt.bindLong(49, entity.getEndCountyRegionID());
 
        String EndAddress = entity.getEndAddress();
        if (EndAddress != null) {
            stmt.bindString(50, EndAddress);
        }
        stmt.bindLong(51, entity.getEndPlaceType());
 
        String EndPlaceName = entity.getEndPlaceName();
        if (EndPlaceName != null) {
            stmt.bindString(52, EndPlaceName);
        }
 
        String EndCountyRegionIDName = entity.getEndCountyRegionIDName();
        if (EndCountyRegionIDName != null) {
            stmt.bindString(53, EndCountyRegionIDName);
        }
 
        String EndCityRegionIDName = entity.getEndCityRegionIDName();
        if (EndCityRegionIDName != null) {
            stmt.bindString(54, EndCityRegionIDName);
        }
 
        String EndProvinceRegionIDName = entity.getEndProvinceRegionIDName();
        if (EndProvinceRegionIDName != null) {
            stmt.bindString(55, EndProvinceRegionIDName);
        }
 
        String RejectionReason = entity.getRejectionReason();
        if (RejectionReason != null) {
            stmt.bindString(56, RejectionReason);
        }
 
        String ObjAgencyIDName = entity.getObjAgencyIDName();
        if (ObjAgencyIDName != null) {
            stmt.bindString(57, ObjAgencyIDName);
        }
 
        String SourceQuarantineFlagNum = entity.getSourceQuarantineFlagNum();
        if (SourceQuarantineFlagNum != null) {
            stmt.bindString(58, SourceQuarantineFlagNum);
        }
 
        String CarrierName = entity.getCarrierName();
        if (CarrierName != null) {
            stmt.bindString(59, CarrierName);
        }
 
        String CarrierTel = entity.getCarrierTel();
        if (CarrierTel != null) {
            stmt.bindString(60, CarrierTel);
        }
        stmt.bindLong(61, entity.getTransportType());
        stmt.bindLong(62, entity.getVehicleID());
 
        String LicensePlate = entity.getLicensePlate();
        if (LicensePlate != null) {
            stmt.bindString(63, LicensePlate);
        }
        stmt.bindLong(64, entity.getIsSplit());
        stmt.bindLong(65, entity.getStatus());
 
        String Remarks = entity.getRemarks();
        if (Remarks != null) {
            stmt.bindString(66, Remarks);
        }
 
        String TraffickerSign = entity.getTraffickerSign();
        if (TraffickerSign != null) {
            stmt.bindString(67, TraffickerSign);
        }
        // ReviewerSSOUserID at parameter 68 is always bound; the Disinfection string after it may
        // be left NULL.
        stmt.bindLong(68, entity.getReviewerSSOUserID());
 
        String Disinfection = entity.getDisinfection();
        if (Disinfection != null) {
            stmt.bindString(69, Disinfection);
        }
        stmt.bindLong(70, entity.getValidityPeriodType());
 
        String TimeUpdated = entity.getTimeUpdated();
        if (TimeUpdated != null) {
            stmt.bindString(71, TimeUpdated);
        }
        stmt.bindLong(72, entity.getUpdatedBy());
 
        String TimeCreated = entity.getTimeCreated();
        if (TimeCreated != null) {
            stmt.bindString(73, TimeCreated);
        }
        stmt.bindLong(74, entity.getCreatedBy());
 
        String ObjPrincipal = entity.getObjPrincipal();
        if (ObjPrincipal != null) {
            // Last parameter, 75, for ordinal 74, matching the DatabaseStatement overload.
            stmt.bindString(75, ObjPrincipal);
        }
    }

    /**
     * There is no key to read, so the cursor is never touched and null is returned for every row.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new ProductBean from one cursor row through its all-argument constructor, whose
     * parameters follow property order. The caller's offset lets the row start after other
     * columns: with offset 10, Amount (ordinal 36) is read from cursor column 46.
     */
    @Override
    public ProductBean readEntity(Cursor cursor, int offset) {
        // Nullable columns check isNull first so SQL NULL becomes Java null; NOT NULL integer and
        // REAL columns are read directly with getInt or getDouble. id is read as a Long, keeping
        // NULL distinct from 0.
        ProductBean entity = new ProductBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // DeclarationID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // BatchGroupCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // DeclarationGuid
            cursor.getInt(offset + 4), // SourceQCProductID
            cursor.getInt(offset + 5), // SourceQCType
            cursor.getInt(offset + 6), // OwnerID
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // OwnerName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // OwnerTel
            cursor.getInt(offset + 9), // CertificateType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // DeclarationCode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ProductionAddress
            cursor.getInt(offset + 12), // ProductionUnitRegionCode
            cursor.getInt(offset + 13), // ProductionUnitProvinceID
            cursor.getInt(offset + 14), // ProductionUnitCityID
            cursor.getInt(offset + 15), // ProductionUnitCountyID
            cursor.getInt(offset + 16), // ProductionUnitPlaceType
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // ProductionUnitName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // ProductionUnitAddress
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // SourceObjAddress
            cursor.getInt(offset + 20), // IsSpecial
            cursor.getInt(offset + 21), // ObjAgencyID
            cursor.getInt(offset + 22), // ObjID
            cursor.getInt(offset + 23), // ObjType
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // ObjName
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // ObjTel
            cursor.getInt(offset + 26), // ObjProvinceRegionID
            cursor.getInt(offset + 27), // ObjCityRegionID
            cursor.getInt(offset + 28), // ObjCountyRegionID
            cursor.getInt(offset + 29), // ObjTownRegionID
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // ObjAddress
            cursor.getInt(offset + 31), // AnimalSecondType
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // AnimalSecondTypeName
            cursor.getInt(offset + 33), // ProductFirstType
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // ProductFirstTypeName
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // ProductTypeName
            cursor.getDouble(offset + 36), // Amount
            cursor.getInt(offset + 37), // AmountUnitType
            cursor.getDouble(offset + 38), // Equivalent
            cursor.getInt(offset + 39), // BeginProvinceRegionID
            cursor.getInt(offset + 40), // BeginCityRegionID
            cursor.getInt(offset + 41), // BeginCountyRegionID
            cursor.getInt(offset + 42), // BegintownRegionID
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // BeginAddress
            cursor.getInt(offset + 44), // BeginPlaceType
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // BeginPlaceName
            cursor.getInt(offset + 46), // EndProvinceRegionID
            cursor.getInt(offset + 47), // EndCityRegionID
            cursor.getInt(offset + 48), // EndCountyRegionID
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // EndAddress
            cursor.getInt(offset + 50), // EndPlaceType
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // EndPlaceName
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // EndCountyRegionIDName
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // EndCityRegionIDName
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // EndProvinceRegionIDName
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // RejectionReason
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // ObjAgencyIDName
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // SourceQuarantineFlagNum
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // CarrierName
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // CarrierTel
            cursor.getInt(offset + 60), // TransportType
            cursor.getInt(offset + 61), // VehicleID
            cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62), // LicensePlate
            cursor.getInt(offset + 63), // IsSplit
            cursor.getInt(offset + 64), // Status
            cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65), // Remarks
            cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66), // TraffickerSign
            cursor.getInt(offset + 67), // ReviewerSSOUserID
            cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68), // Disinfection
            cursor.getInt(offset + 69), // ValidityPeriodType
            cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70), // TimeUpdated
            cursor.getInt(offset + 71), // UpdatedBy
            cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72), // TimeCreated
            cursor.getInt(offset + 73), // CreatedBy
            cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74) // ObjPrincipal
        );
        // The new entity gets all 75 fields from the row; the library receives it as is.
        return entity;
    }
     
    /**
     * Refreshes an existing ProductBean in place with setters rather than creating a new one.
     * Every field is overwritten, id included, so local changes not yet written are lost; the
     * column offsets match the constructor variant above.
     */
    @Override
    public void readEntity(Cursor cursor, ProductBean entity, int offset) {
        // A NULL ID becomes a null id rather than 0, keeping stored rows with and without an id
        // apart.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeclarationID(cursor.getInt(offset + 1));
        entity.setBatchGroupCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeclarationGuid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSourceQCProductID(cursor.getInt(offset + 4));
        entity.setSourceQCType(cursor.getInt(offset + 5));
        entity.setOwnerID(cursor.getInt(offset + 6));
        entity.setOwnerName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOwnerTel(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCertificateType(cursor.getInt(offset + 9));
        entity.setDeclarationCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setProductionAddress(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setProductionUnitRegionCode(cursor.getInt(offset + 12));
        entity.setProductionUnitProvinceID(cursor.getInt(offset + 13));
        entity.setProductionUnitCityID(cursor.getInt(offset + 14));
        entity.setProductionUnitCountyID(cursor.getInt(offset + 15));
        entity.setProductionUnitPlaceType(cursor.getInt(offset + 16));
        entity.setProductionUnitName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setProductionUnitAddress(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSourceObjAddress(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIsSpecial(cursor.getInt(offset + 20));
        entity.setObjAgencyID(cursor.getInt(offset + 21));
        entity.setObjID(cursor.getInt(offset + 22));
        entity.setObjType(cursor.getInt(offset + 23));
        entity.setObjName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setObjTel(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setObjProvinceRegionID(cursor.getInt(offset + 26));
        entity.setObjCityRegionID(cursor.getInt(offset + 27));
        entity.setObjCountyRegionID(cursor.getInt(offset + 28));
        entity.setObjTownRegionID(cursor.getInt(offset + 29));
        entity.setObjAddress(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setAnimalSecondType(cursor.getInt(offset + 31));
        entity.setAnimalSecondTypeName(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setProductFirstType(cursor.getInt(offset + 33));
        entity.setProductFirstTypeName(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setProductTypeName(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        // getDouble reads the REAL column at offset+36 into Amount; Equivalent at offset+38 is
        // read the same way.
        entity.setAmount(cursor.getDouble(offset + 36));
        entity.setAmountUnitType(cursor.getInt(offset + 37));
        entity.setEquivalent(cursor.getDouble(offset + 38));
        entity.setBeginProvinceRegionID(cursor.getInt(offset + 39));
        entity.setBeginCityRegionID(cursor.getInt(offset + 40));
        entity.setBeginCountyRegionID(cursor.getInt(offset + 41));
        entity.setBegintownRegionID(cursor.getInt(offset + 42));
        entity.setBeginAddress(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setBeginPlaceType(cursor.getInt(offset + 44));
        entity.setBeginPlaceName(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setEndProvinceRegionID(cursor.getInt(offset + 46));
        entity.setEndCityRegionID(cursor.getInt(offset + 47));
        entity.setEndCountyRegionID(cursor.getInt(offset + 48));
        entity.setEndAddress(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setEndPlaceType(cursor.getInt(offset + 50));
        entity.setEndPlaceName(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setEndCountyRegionIDName(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setEndCityRegionIDName(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setEndProvinceRegionIDName(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setRejectionReason(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setObjAgencyIDName(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setSourceQuarantineFlagNum(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setCarrierName(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setCarrierTel(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setTransportType(cursor.getInt(offset + 60));
        entity.setVehicleID(cursor.getInt(offset + 61));
        entity.setLicensePlate(cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62));
        entity.setIsSplit(cursor.getInt(offset + 63));
        entity.setStatus(cursor.getInt(offset + 64));
        entity.setRemarks(cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65));
        entity.setTraffickerSign(cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66));
        entity.setReviewerSSOUserID(cursor.getInt(offset + 67));
        entity.setDisinfection(cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68));
        entity.setValidityPeriodType(cursor.getInt(offset + 69));
        entity.setTimeUpdated(cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70));
        entity.setUpdatedBy(cursor.getInt(offset + 71));
        entity.setTimeCreated(cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72));
        entity.setCreatedBy(cursor.getInt(offset + 73));
        // Last column, offset+74; a NULL ObjPrincipal is set as null.
        entity.setObjPrincipal(cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74));
     }
    
    /**
     * rowId, the SQLite row id of the new row, is ignored and the entity's id is not changed, so
     * after an insert getId returns whatever the caller set before, possibly null.
     */
    @Override
    protected final Void updateKeyAfterInsert(ProductBean entity, long rowId) {
        return null;
    }
    
    /**
     * Returns null for every entity, even one with a non-null id, because the key type is Void.
     */
    @Override
    public Void getKey(ProductBean entity) {
        return null;
    }

    /**
     * Always false regardless of the id value, so any library path that branches on hasKey takes
     * the no-key branch for every ProductBean.
     */
    @Override
    public boolean hasKey(ProductBean entity)
    {
        return false;
    }

    /**
     * Returns true to AbstractDao, marking ProductBean as an entity whose fields may be written
     * over in place, as the setter-based readEntity variant does.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
