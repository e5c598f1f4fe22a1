package com.landanex.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landanex.common.db.entity.HealthyActionDbEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HEALTHY_ACTION_DB_ENTITY".
 */
public class HealthyActionDbEntityDao extends AbstractDao<HealthyActionDbEntity, Long> {

    public static final String TABLENAME = "HEALTHY_ACTION_DB_ENTITY";

    /**
     * Properties of entity HealthyActionDbEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PKey = new Property(1, String.class, "pKey", false, "P_KEY");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property DeviceMac = new Property(3, String.class, "deviceMac", false, "DEVICE_MAC");
        public final static Property DeviceName = new Property(4, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property DeviceType = new Property(5, String.class, "deviceType", false, "DEVICE_TYPE");
        public final static Property ProductCode = new Property(6, String.class, "productCode", false, "PRODUCT_CODE");
        public final static Property Date = new Property(7, String.class, "date", false, "DATE");
        public final static Property RecordTime = new Property(8, Long.class, "recordTime", false, "RECORD_TIME");
        public final static Property Count = new Property(9, int.class, "count", false, "COUNT");
        public final static Property ReportStatus = new Property(10, int.class, "reportStatus", false, "REPORT_STATUS");
        public final static Property SummaryUtc = new Property(11, Long.class, "summaryUtc", false, "SUMMARY_UTC");
        public final static Property Step = new Property(12, int.class, "step", false, "STEP");
        public final static Property Calorie = new Property(13, int.class, "calorie", false, "CALORIE");
        public final static Property Distance = new Property(14, int.class, "distance", false, "DISTANCE");
        public final static Property SportTime = new Property(15, Long.class, "sportTime", false, "SPORT_TIME");
        public final static Property StandCount = new Property(16, int.class, "standCount", false, "STAND_COUNT");
        public final static Property IsSummary = new Property(17, int.class, "isSummary", false, "IS_SUMMARY");
    }

    public HealthyActionDbEntityDao(DaoConfig config) {
        super(config);
    }
    
    public HealthyActionDbEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTHY_ACTION_DB_ENTITY\" (" + //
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
                "\"STEP\" INTEGER NOT NULL ," + // 12: step
                "\"CALORIE\" INTEGER NOT NULL ," + // 13: calorie
                "\"DISTANCE\" INTEGER NOT NULL ," + // 14: distance
                "\"SPORT_TIME\" INTEGER," + // 15: sportTime
                "\"STAND_COUNT\" INTEGER NOT NULL ," + // 16: standCount
                "\"IS_SUMMARY\" INTEGER NOT NULL );"); // 17: isSummary
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTHY_ACTION_DB_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthyActionDbEntity entity) {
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
        stmt.bindLong(13, entity.getStep());
        stmt.bindLong(14, entity.getCalorie());
        stmt.bindLong(15, entity.getDistance());
 
        Long sportTime = entity.getSportTime();
        if (sportTime != null) {
            stmt.bindLong(16, sportTime);
        }
        stmt.bindLong(17, entity.getStandCount());
        stmt.bindLong(18, entity.getIsSummary());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthyActionDbEntity entity) {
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
        stmt.bindLong(13, entity.getStep());
        stmt.bindLong(14, entity.getCalorie());
        stmt.bindLong(15, entity.getDistance());
 
        Long sportTime = entity.getSportTime();
        if (sportTime != null) {
            stmt.bindLong(16, sportTime);
        }
        stmt.bindLong(17, entity.getStandCount());
        stmt.bindLong(18, entity.getIsSummary());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HealthyActionDbEntity readEntity(Cursor cursor, int offset) {
        HealthyActionDbEntity entity = new HealthyActionDbEntity( //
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
            cursor.getInt(offset + 12), // step
            cursor.getInt(offset + 13), // calorie
            cursor.getInt(offset + 14), // distance
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // sportTime
            cursor.getInt(offset + 16), // standCount
            cursor.getInt(offset + 17) // isSummary
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HealthyActionDbEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeviceMac(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeviceName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeviceType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProductCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRecordTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setCount(cursor.getInt(offset + 9));
        entity.setReportStatus(cursor.getInt(offset + 10));
        entity.setSummaryUtc(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setStep(cursor.getInt(offset + 12));
        entity.setCalorie(cursor.getInt(offset + 13));
        entity.setDistance(cursor.getInt(offset + 14));
        entity.setSportTime(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setStandCount(cursor.getInt(offset + 16));
        entity.setIsSummary(cursor.getInt(offset + 17));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HealthyActionDbEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HealthyActionDbEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HealthyActionDbEntity entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
