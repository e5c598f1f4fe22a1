package com.landanex.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landanex.common.db.entity.BloodPressure;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BLOOD_PRESSURE".
 */
public class BloodPressureDao extends AbstractDao<BloodPressure, Long> {

    public static final String TABLENAME = "BLOOD_PRESSURE";

    /**
     * Properties of entity BloodPressure.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RecordTime = new Property(1, Long.class, "recordTime", false, "RECORD_TIME");
        public final static Property Seq = new Property(2, int.class, "seq", false, "SEQ");
        public final static Property Sbp = new Property(3, int.class, "sbp", false, "SBP");
        public final static Property Dbp = new Property(4, int.class, "dbp", false, "DBP");
        public final static Property BpTime = new Property(5, Long.class, "bpTime", false, "BP_TIME");
        public final static Property RecordDate = new Property(6, String.class, "recordDate", false, "RECORD_DATE");
        public final static Property DeviceName = new Property(7, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property DeviceMac = new Property(8, String.class, "deviceMac", false, "DEVICE_MAC");
        public final static Property ReportStatus = new Property(9, int.class, "reportStatus", false, "REPORT_STATUS");
        public final static Property UserId = new Property(10, String.class, "userId", false, "USER_ID");
    }

    public BloodPressureDao(DaoConfig config) {
        super(config);
    }
    
    public BloodPressureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BLOOD_PRESSURE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"RECORD_TIME\" INTEGER," + // 1: recordTime
                "\"SEQ\" INTEGER NOT NULL ," + // 2: seq
                "\"SBP\" INTEGER NOT NULL ," + // 3: sbp
                "\"DBP\" INTEGER NOT NULL ," + // 4: dbp
                "\"BP_TIME\" INTEGER," + // 5: bpTime
                "\"RECORD_DATE\" TEXT," + // 6: recordDate
                "\"DEVICE_NAME\" TEXT," + // 7: deviceName
                "\"DEVICE_MAC\" TEXT," + // 8: deviceMac
                "\"REPORT_STATUS\" INTEGER NOT NULL ," + // 9: reportStatus
                "\"USER_ID\" TEXT);"); // 10: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLOOD_PRESSURE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BloodPressure entity) {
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
        stmt.bindLong(4, entity.getSbp());
        stmt.bindLong(5, entity.getDbp());
 
        Long bpTime = entity.getBpTime();
        if (bpTime != null) {
            stmt.bindLong(6, bpTime);
        }
 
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
    protected final void bindValues(SQLiteStatement stmt, BloodPressure entity) {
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
        stmt.bindLong(4, entity.getSbp());
        stmt.bindLong(5, entity.getDbp());
 
        Long bpTime = entity.getBpTime();
        if (bpTime != null) {
            stmt.bindLong(6, bpTime);
        }
 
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
    public BloodPressure readEntity(Cursor cursor, int offset) {
        BloodPressure entity = new BloodPressure( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // recordTime
            cursor.getInt(offset + 2), // seq
            cursor.getInt(offset + 3), // sbp
            cursor.getInt(offset + 4), // dbp
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // bpTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // recordDate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // deviceName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // deviceMac
            cursor.getInt(offset + 9), // reportStatus
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BloodPressure entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecordTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSeq(cursor.getInt(offset + 2));
        entity.setSbp(cursor.getInt(offset + 3));
        entity.setDbp(cursor.getInt(offset + 4));
        entity.setBpTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setRecordDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeviceName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDeviceMac(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setReportStatus(cursor.getInt(offset + 9));
        entity.setUserId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BloodPressure entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BloodPressure entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BloodPressure entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
