package com.landanex.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landanex.common.db.entity.HealthyBloodDbEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HEALTHY_BLOOD_DB_ENTITY".
 */
public class HealthyBloodDbEntityDao extends AbstractDao<HealthyBloodDbEntity, Long> {

    public static final String TABLENAME = "HEALTHY_BLOOD_DB_ENTITY";

    /**
     * Properties of entity HealthyBloodDbEntity.<br/>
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
        public final static Property DataJson = new Property(12, String.class, "dataJson", false, "DATA_JSON");
    }

    public HealthyBloodDbEntityDao(DaoConfig config) {
        super(config);
    }
    
    public HealthyBloodDbEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTHY_BLOOD_DB_ENTITY\" (" + //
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
                "\"DATA_JSON\" TEXT);"); // 12: dataJson
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTHY_BLOOD_DB_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthyBloodDbEntity entity) {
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
 
        String dataJson = entity.getDataJson();
        if (dataJson != null) {
            stmt.bindString(13, dataJson);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthyBloodDbEntity entity) {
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
 
        String dataJson = entity.getDataJson();
        if (dataJson != null) {
            stmt.bindString(13, dataJson);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HealthyBloodDbEntity readEntity(Cursor cursor, int offset) {
        HealthyBloodDbEntity entity = new HealthyBloodDbEntity( //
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
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // dataJson
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HealthyBloodDbEntity entity, int offset) {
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
        entity.setDataJson(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HealthyBloodDbEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HealthyBloodDbEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HealthyBloodDbEntity entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
