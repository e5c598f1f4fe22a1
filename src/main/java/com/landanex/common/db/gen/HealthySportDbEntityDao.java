/*
 * Maps HealthySportDbEntity objects to rows of one SQLite table through greenDAO, covering 34
 * columns of sport summary data, from device and user identifiers to heart rate, pace, calorie and
 * JSON fields. Four things must stay in the same column order: the Properties ordinals, the CREATE
 * TABLE column list, the 1-based bind positions in both bindValues overloads, and the cursor
 * offsets in both readEntity methods. On insert, bindValues fills a statement from the entity and
 * updateKeyAfterInsert writes the new row id back into it. On read, readKey and readEntity decode
 * a cursor row starting at a given column offset.
 */
package com.landanex.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landanex.common.db.entity.HealthySportDbEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "HEALTHY_SPORT_DB_ENTITY".
*/
public class HealthySportDbEntityDao extends AbstractDao<HealthySportDbEntity, Long> {

    /**
     * Has to match the quoted table name in createTable and dropTable, which repeat the literal
     * rather than use this constant.
     */
    public static final String TABLENAME = "HEALTHY_SPORT_DB_ENTITY";

    /**
     * Properties of entity HealthySportDbEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set, and the only property with it. It maps to the
         * "_id" column, and its type is a boxed Long so that a null id can mean the row has not
         * been inserted yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Despite its name, this column is ordinary text: the fourth constructor argument is
         * false, so greenDAO does not treat it as a key, and no uniqueness is declared for it in
         * createTable.
         */
        public final static Property PKey = new Property(1, String.class, "pKey", false, "P_KEY");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property DeviceMac = new Property(3, String.class, "deviceMac", false, "DEVICE_MAC");
        public final static Property DeviceName = new Property(4, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property DeviceType = new Property(5, String.class, "deviceType", false, "DEVICE_TYPE");
        public final static Property ProductCode = new Property(6, String.class, "productCode", false, "PRODUCT_CODE");
        public final static Property Date = new Property(7, String.class, "date", false, "DATE");
        /**
         * The split between Long/String properties and int properties shows up everywhere below.
         * Boxed types become nullable columns that are bound and read with null checks, while int
         * types become NOT NULL columns that are always bound and read directly.
         */
        public final static Property RecordTime = new Property(8, Long.class, "recordTime", false, "RECORD_TIME");
        /**
         * An int property, so createTable gives COUNT a NOT NULL constraint and bindValues binds
         * it without a null check.
         */
        public final static Property Count = new Property(9, int.class, "count", false, "COUNT");
        public final static Property ReportStatus = new Property(10, int.class, "reportStatus", false, "REPORT_STATUS");
        public final static Property SummaryUtc = new Property(11, Long.class, "summaryUtc", false, "SUMMARY_UTC");
        public final static Property SportType = new Property(12, int.class, "sportType", false, "SPORT_TYPE");
        public final static Property DataFormat = new Property(13, int.class, "dataFormat", false, "DATA_FORMAT");
        public final static Property Aerobic = new Property(14, Long.class, "aerobic", false, "AEROBIC");
        public final static Property Anaerobic = new Property(15, Long.class, "anaerobic", false, "ANAEROBIC");
        public final static Property AverageHr = new Property(16, int.class, "averageHr", false, "AVERAGE_HR");
        public final static Property AvgPace = new Property(17, int.class, "avgPace", false, "AVG_PACE");
        public final static Property AvgSpeed = new Property(18, Long.class, "avgSpeed", false, "AVG_SPEED");
        public final static Property Calorie = new Property(19, int.class, "calorie", false, "CALORIE");
        public final static Property Step = new Property(20, int.class, "step", false, "STEP");
        public final static Property Distance = new Property(21, int.class, "distance", false, "DISTANCE");
        public final static Property AvgStrideFreq = new Property(22, Long.class, "avgStrideFreq", false, "AVG_STRIDE_FREQ");
        public final static Property AvgStrideLen = new Property(23, Long.class, "avgStrideLen", false, "AVG_STRIDE_LEN");
        public final static Property Burning = new Property(24, Long.class, "burning", false, "BURNING");
        public final static Property DataCount = new Property(25, int.class, "dataCount", false, "DATA_COUNT");
        public final static Property Extreme = new Property(26, Long.class, "extreme", false, "EXTREME");
        public final static Property MaxHr = new Property(27, int.class, "maxHr", false, "MAX_HR");
        public final static Property MaxSpeed = new Property(28, int.class, "maxSpeed", false, "MAX_SPEED");
        public final static Property MinHr = new Property(29, int.class, "minHr", false, "MIN_HR");
        public final static Property MinSpeed = new Property(30, int.class, "minSpeed", false, "MIN_SPEED");
        public final static Property SportTime = new Property(31, Long.class, "sportTime", false, "SPORT_TIME");
        public final static Property WarmUp = new Property(32, Long.class, "warmUp", false, "WARM_UP");
        /**
         * The last ordinal is 33, so there are 34 properties in all. A new column takes ordinal
         * 34, bind position 35 and cursor offset 34, plus a matching entry in createTable.
         */
        public final static Property DataJson = new Property(33, String.class, "dataJson", false, "DATA_JSON");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no session attached.
     */
    public HealthySportDbEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant used when the DAO belongs to a DaoSession. The session is passed on to AbstractDao,
     * which keeps it.
     */
    public HealthySportDbEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running createTable on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must follow the Properties ordinals, because statements and cursors
        // address columns by position. Declaring "_id" as INTEGER PRIMARY KEY makes it the SQLite
        // rowid, so the row id returned by an insert is the same value as the key. Columns for
        // boxed properties have no constraint, while int properties get NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTHY_SPORT_DB_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"P_KEY\" TEXT," + // 1: pKey
                "\"USER_ID\" TEXT," + // 2: userId
                "\"DEVICE_MAC\" TEXT," + // 3: deviceMac
                "\"DEVICE_NAME\" TEXT," + // 4: deviceName
                "\"DEVICE_TYPE\" TEXT," + // 5: deviceType
                "\"PRODUCT_CODE\" TEXT," + // 6: productCode
                "\"DATE\" TEXT," + // 7: date
                "\"RECORD_TIME\" INTEGER," + // 8: recordTime
                "\"COUNT\" INTEGER NOT NULL ," + // 9: count
                "\"REPORT_STATUS\" INTEGER NOT NULL ," + // 10: reportStatus
                "\"SUMMARY_UTC\" INTEGER," + // 11: summaryUtc
                "\"SPORT_TYPE\" INTEGER NOT NULL ," + // 12: sportType
                "\"DATA_FORMAT\" INTEGER NOT NULL ," + // 13: dataFormat
                "\"AEROBIC\" INTEGER," + // 14: aerobic
                "\"ANAEROBIC\" INTEGER," + // 15: anaerobic
                "\"AVERAGE_HR\" INTEGER NOT NULL ," + // 16: averageHr
                "\"AVG_PACE\" INTEGER NOT NULL ," + // 17: avgPace
                "\"AVG_SPEED\" INTEGER," + // 18: avgSpeed
                "\"CALORIE\" INTEGER NOT NULL ," + // 19: calorie
                "\"STEP\" INTEGER NOT NULL ," + // 20: step
                "\"DISTANCE\" INTEGER NOT NULL ," + // 21: distance
                "\"AVG_STRIDE_FREQ\" INTEGER," + // 22: avgStrideFreq
                "\"AVG_STRIDE_LEN\" INTEGER," + // 23: avgStrideLen
                "\"BURNING\" INTEGER," + // 24: burning
                "\"DATA_COUNT\" INTEGER NOT NULL ," + // 25: dataCount
                "\"EXTREME\" INTEGER," + // 26: extreme
                "\"MAX_HR\" INTEGER NOT NULL ," + // 27: maxHr
                "\"MAX_SPEED\" INTEGER NOT NULL ," + // 28: maxSpeed
                "\"MIN_HR\" INTEGER NOT NULL ," + // 29: minHr
                "\"MIN_SPEED\" INTEGER NOT NULL ," + // 30: minSpeed
                "\"SPORT_TIME\" INTEGER," + // 31: sportTime
                "\"WARM_UP\" INTEGER," + // 32: warmUp
                "\"DATA_JSON\" TEXT);"); // 33: dataJson
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite reports an error if the table is missing. Passing true makes
        // the drop a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTHY_SPORT_DB_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthySportDbEntity entity) {
        // Null fields below are skipped rather than bound. Clearing first resets every parameter
        // to NULL, so a statement reused across entities cannot keep the previous entity's value
        // in a slot the current entity leaves null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // When the id is null, parameter 1 stays NULL, and SQLite then assigns a fresh rowid for
        // "_id" on insert.
        if (id != null) {
            // SQLite parameters are 1-based, so each bind position is the property ordinal plus
            // one. For example, Id with ordinal 0 binds at 1, and DataJson with ordinal 33 binds
            // at 34.
            stmt.bindLong(1, id);
        }
 
        String pKey = entity.getPKey();
        if (pKey != null) {
            stmt.bindString(2, pKey);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(4, deviceMac);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(5, deviceName);
        }
 
        String deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindString(6, deviceType);
        }
 
        String productCode = entity.getProductCode();
        if (productCode != null) {
            stmt.bindString(7, productCode);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(8, date);
        }
 
        Long recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindLong(9, recordTime);
        }
        // Count and the other int fields have no null state, so they are always bound; each int
        // value is widened to long for bindLong. This keeps the NOT NULL columns from ever
        // receiving NULL from this method.
        stmt.bindLong(10, entity.getCount());
        stmt.bindLong(11, entity.getReportStatus());
 
        Long summaryUtc = entity.getSummaryUtc();
        if (summaryUtc != null) {
            stmt.bindLong(12, summaryUtc);
        }
        stmt.bindLong(13, entity.getSportType());
        stmt.bindLong(14, entity.getDataFormat());
 
        Long aerobic = entity.getAerobic();
        if (aerobic != null) {
            stmt.bindLong(15, aerobic);
        }
 
        Long anaerobic = entity.getAnaerobic();
        if (anaerobic != null) {
            stmt.bindLong(16, anaerobic);
        }
        stmt.bindLong(17, entity.getAverageHr());
        stmt.bindLong(18, entity.getAvgPace());
 
        Long avgSpeed = entity.getAvgSpeed();
        if (avgSpeed != null) {
            stmt.bindLong(19, avgSpeed);
        }
        stmt.bindLong(20, entity.getCalorie());
        stmt.bindLong(21, entity.getStep());
        stmt.bindLong(22, entity.getDistance());
 
        Long avgStrideFreq = entity.getAvgStrideFreq();
        if (avgStrideFreq != null) {
            stmt.bindLong(23, avgStrideFreq);
        }
 
        Long avgStrideLen = entity.getAvgStrideLen();
        if (avgStrideLen != null) {
            stmt.bindLong(24, avgStrideLen);
        }
 
        Long burning = entity.getBurning();
        if (burning != null) {
            stmt.bindLong(25, burning);
        }
        stmt.bindLong(26, entity.getDataCount());
 
        Long extreme = entity.getExtreme();
        if (extreme != null) {
            stmt.bindLong(27, extreme);
        }
        stmt.bindLong(28, entity.getMaxHr());
        stmt.bindLong(29, entity.getMaxSpeed());
        stmt.bindLong(30, entity.getMinHr());
        stmt.bindLong(31, entity.getMinSpeed());
 
        Long sportTime = entity.getSportTime();
        if (sportTime != null) {
            stmt.bindLong(32, sportTime);
        }
 
        Long warmUp = entity.getWarmUp();
        if (warmUp != null) {
            stmt.bindLong(33, warmUp);
        }
 
        String dataJson = entity.getDataJson();
        if (dataJson != null) {
            stmt.bindString(34, dataJson);
        }
    }

    /**
     * Does the same work as the DatabaseStatement overload, but for the platform SQLiteStatement
     * type. Both bodies must stay identical in order and positions, so any column change has to be
     * made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthySportDbEntity entity) {
        // Needed here for the same reason as in the other overload: skipped null fields must not
        // inherit values left bound from a previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String pKey = entity.getPKey();
        if (pKey != null) {
            stmt.bindString(2, pKey);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(4, deviceMac);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(5, deviceName);
        }
 
        String deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindString(6, deviceType);
        }
 
        String productCode = entity.getProductCode();
        if (productCode != null) {
            stmt.bindString(7, productCode);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(8, date);
        }
 
        Long recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindLong(9, recordTime);
        }
        stmt.bindLong(10, entity.getCount());
        stmt.bindLong(11, entity.getReportStatus());
 
        Long summaryUtc = entity.getSummaryUtc();
        if (summaryUtc != null) {
            stmt.bindLong(12, summaryUtc);
        }
        stmt.bindLong(13, entity.getSportType());
        stmt.bindLong(14, entity.getDataFormat());
 
        Long aerobic = entity.getAerobic();
        if (aerobic != null) {
            stmt.bindLong(15, aerobic);
        }
 
        Long anaerobic = entity.getAnaerobic();
        if (anaerobic != null) {
            stmt.bindLong(16, anaerobic);
        }
        stmt.bindLong(17, entity.getAverageHr());
        stmt.bindLong(18, entity.getAvgPace());
 
        Long avgSpeed = entity.getAvgSpeed();
        if (avgSpeed != null) {
            stmt.bindLong(19, avgSpeed);
        }
        stmt.bindLong(20, entity.getCalorie());
        stmt.bindLong(21, entity.getStep());
        stmt.bindLong(22, entity.getDistance());
 
        Long avgStrideFreq = entity.getAvgStrideFreq();
        if (avgStrideFreq != null) {
            stmt.bindLong(23, avgStrideFreq);
        }
 
        Long avgStrideLen = entity.getAvgStrideLen();
        if (avgStrideLen != null) {
            stmt.bindLong(24, avgStrideLen);
        }
 
        Long burning = entity.getBurning();
        if (burning != null) {
            stmt.bindLong(25, burning);
        }
        stmt.bindLong(26, entity.getDataCount());
 
        Long extreme = entity.getExtreme();
        if (extreme != null) {
            stmt.bindLong(27, extreme);
        }
        stmt.bindLong(28, entity.getMaxHr());
        stmt.bindLong(29, entity.getMaxSpeed());
        stmt.bindLong(30, entity.getMinHr());
        stmt.bindLong(31, entity.getMinSpeed());
 
        Long sportTime = entity.getSportTime();
        if (sportTime != null) {
            stmt.bindLong(32, sportTime);
        }
 
        Long warmUp = entity.getWarmUp();
        if (warmUp != null) {
            stmt.bindLong(33, warmUp);
        }
 
        String dataJson = entity.getDataJson();
        if (dataJson != null) {
            stmt.bindString(34, dataJson);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is the cursor index of this entity's first column, which lets its columns sit
        // after other columns in a wider row. The key is at offset + 0, and a NULL there comes
        // back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HealthySportDbEntity readEntity(Cursor cursor, int offset) {
        // The argument order must match the entity constructor's parameter order, and each
        // argument reads the column at offset plus its ordinal. With offset 0, "_id" is read at 0
        // and DATA_JSON at 33. Nullable columns are tested with isNull first so that a NULL
        // becomes Java null rather than a number, while NOT NULL int columns are read straight
        // with getInt.
        HealthySportDbEntity entity = new HealthySportDbEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pKey
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deviceMac
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // deviceName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // deviceType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // productCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // date
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // recordTime
            cursor.getInt(offset + 9), // count
            cursor.getInt(offset + 10), // reportStatus
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // summaryUtc
            cursor.getInt(offset + 12), // sportType
            cursor.getInt(offset + 13), // dataFormat
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // aerobic
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // anaerobic
            cursor.getInt(offset + 16), // averageHr
            cursor.getInt(offset + 17), // avgPace
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // avgSpeed
            cursor.getInt(offset + 19), // calorie
            cursor.getInt(offset + 20), // step
            cursor.getInt(offset + 21), // distance
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // avgStrideFreq
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23), // avgStrideLen
            cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24), // burning
            cursor.getInt(offset + 25), // dataCount
            cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26), // extreme
            cursor.getInt(offset + 27), // maxHr
            cursor.getInt(offset + 28), // maxSpeed
            cursor.getInt(offset + 29), // minHr
            cursor.getInt(offset + 30), // minSpeed
            cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31), // sportTime
            cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32), // warmUp
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33) // dataJson
        );
        // The new entity is not attached to any session or identity scope here, because this
        // method only decodes the row.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HealthySportDbEntity entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same offsets and null
        // handling as the constructor-based readEntity. Keep the two methods in step whenever
        // columns change.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeviceMac(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeviceName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeviceType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProductCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRecordTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        // NOT NULL columns are read without an isNull check, because the schema and bindValues
        // keep NULL out of them.
        entity.setCount(cursor.getInt(offset + 9));
        entity.setReportStatus(cursor.getInt(offset + 10));
        entity.setSummaryUtc(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setSportType(cursor.getInt(offset + 12));
        entity.setDataFormat(cursor.getInt(offset + 13));
        entity.setAerobic(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setAnaerobic(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setAverageHr(cursor.getInt(offset + 16));
        entity.setAvgPace(cursor.getInt(offset + 17));
        entity.setAvgSpeed(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setCalorie(cursor.getInt(offset + 19));
        entity.setStep(cursor.getInt(offset + 20));
        entity.setDistance(cursor.getInt(offset + 21));
        entity.setAvgStrideFreq(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setAvgStrideLen(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        entity.setBurning(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        entity.setDataCount(cursor.getInt(offset + 25));
        entity.setExtreme(cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26));
        entity.setMaxHr(cursor.getInt(offset + 27));
        entity.setMaxSpeed(cursor.getInt(offset + 28));
        entity.setMinHr(cursor.getInt(offset + 29));
        entity.setMinSpeed(cursor.getInt(offset + 30));
        entity.setSportTime(cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31));
        entity.setWarmUp(cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32));
        entity.setDataJson(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HealthySportDbEntity entity, long rowId) {
        // The rowId comes from the insert, and since "_id" is INTEGER PRIMARY KEY it equals the
        // key. Storing it on the entity means later updates and deletes can find the row through
        // getKey and hasKey.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HealthySportDbEntity entity) {
        // A null entity gives a null key instead of throwing an exception.
        return entity == null ? null : entity.getId();
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(HealthySportDbEntity entity) {
        // Unlike getKey, this does not guard against a null entity, so callers must pass a
        // non-null one. It returns false for an entity whose id was never set or assigned by an
        // insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type can be updated in place,
        // which uses the key bound through bindValues.
        return true;
    }
    
}
