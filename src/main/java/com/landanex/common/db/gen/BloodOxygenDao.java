package com.landanex.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landanex.common.db.entity.BloodOxygen;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BLOOD_OXYGEN".
 */
public class BloodOxygenDao extends AbstractDao<BloodOxygen, Long> {

    public static final String TABLENAME = "BLOOD_OXYGEN";

    /**
     * Properties of entity BloodOxygen.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RecordTime = new Property(1, Long.class, "recordTime", false, "RECORD_TIME");
        public final static Property Seq = new Property(2, int.class, "seq", false, "SEQ");
        public final static Property AvgSpo2 = new Property(3, int.class, "avgSpo2", false, "AVG_SPO2");
        public final static Property MaxSpo2 = new Property(4, int.class, "maxSpo2", false, "MAX_SPO2");
        public final static Property MinSpo2 = new Property(5, int.class, "minSpo2", false, "MIN_SPO2");
        public final static Property RecordDate = new Property(6, String.class, "recordDate", false, "RECORD_DATE");
        public final static Property DeviceName = new Property(7, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property DeviceMac = new Property(8, String.class, "deviceMac", false, "DEVICE_MAC");
        public final static Property ReportStatus = new Property(9, int.class, "reportStatus", false, "REPORT_STATUS");
        public final static Property UserId = new Property(10, String.class, "userId", false, "USER_ID");
    }

    public BloodOxygenDao(DaoConfig config) {
        super(config);
    }
    
    public BloodOxygenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BLOOD_OXYGEN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"RECORD_TIME\" INTEGER," + // 1: recordTime
                "\"SEQ\" INTEGER NOT NULL ," + // 2: seq
                "\"AVG_SPO2\" INTEGER NOT NULL ," + // 3: avgSpo2
                "\"MAX_SPO2\" INTEGER NOT NULL ," + // 4: maxSpo2
                "\"MIN_SPO2\" INTEGER NOT NULL ," + // 5: minSpo2
                "\"RECORD_DATE\" TEXT," + // 6: recordDate
                "\"DEVICE_NAME\" TEXT," + // 7: deviceName
                "\"DEVICE_MAC\" TEXT," + // 8: deviceMac
                "\"REPORT_STATUS\" INTEGER NOT NULL ," + // 9: reportStatus
                "\"USER_ID\" TEXT);"); // 10: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLOOD_OXYGEN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BloodOxygen entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindLong(2, recordTime);
        }
        stmt.bindLong(3, entity.getSeq());
        stmt.bindLong(4, entity.getAvgSpo2());
        stmt.bindLong(5, entity.getMaxSpo2());
        stmt.bindLong(6, entity.getMinSpo2());
 
        String recordDate = entity.getRecordDate();
        if (recordDate != null) {
            stmt.bindString(7, recordDate);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(8, deviceName);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(9, deviceMac);
        }
        stmt.bindLong(10, entity.getReportStatus());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(11, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BloodOxygen entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindLong(2, recordTime);
        }
        stmt.bindLong(3, entity.getSeq());
        stmt.bindLong(4, entity.getAvgSpo2());
        stmt.bindLong(5, entity.getMaxSpo2());
        stmt.bindLong(6, entity.getMinSpo2());
 
        String recordDate = entity.getRecordDate();
        if (recordDate != null) {
            stmt.bindString(7, recordDate);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(8, deviceName);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(9, deviceMac);
        }
        stmt.bindLong(10, entity.getReportStatus());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(11, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BloodOxygen readEntity(Cursor cursor, int offset) {
        BloodOxygen entity = new BloodOxygen( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // recordTime
            cursor.getInt(offset + 2), // seq
            cursor.getInt(offset + 3), // avgSpo2
            cursor.getInt(offset + 4), // maxSpo2
            cursor.getInt(offset + 5), // minSpo2
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // recordDate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // deviceName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // deviceMac
            cursor.getInt(offset + 9), // reportStatus
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BloodOxygen entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecordTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSeq(cursor.getInt(offset + 2));
        entity.setAvgSpo2(cursor.getInt(offset + 3));
        entity.setMaxSpo2(cursor.getInt(offset + 4));
        entity.setMinSpo2(cursor.getInt(offset + 5));
        entity.setRecordDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeviceName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDeviceMac(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setReportStatus(cursor.getInt(offset + 9));
        entity.setUserId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BloodOxygen entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BloodOxygen entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BloodOxygen entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
