package com.landanex.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landanex.common.db.entity.Sleep;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SLEEP".
 */
public class SleepDao extends AbstractDao<Sleep, Long> {

    public static final String TABLENAME = "SLEEP";

    /**
     * Properties of entity Sleep.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SleepDataJson = new Property(1, String.class, "sleepDataJson", false, "SLEEP_DATA_JSON");
        public final static Property RecordDate = new Property(2, String.class, "recordDate", false, "RECORD_DATE");
        public final static Property InSleepTime = new Property(3, Long.class, "inSleepTime", false, "IN_SLEEP_TIME");
        public final static Property OutSleepTime = new Property(4, Long.class, "outSleepTime", false, "OUT_SLEEP_TIME");
        public final static Property DeviceName = new Property(5, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property DeviceMac = new Property(6, String.class, "deviceMac", false, "DEVICE_MAC");
        public final static Property ReportState = new Property(7, int.class, "reportState", false, "REPORT_STATE");
        public final static Property UserId = new Property(8, String.class, "userId", false, "USER_ID");
    }

    public SleepDao(DaoConfig config) {
        super(config);
    }
    
    public SleepDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SLEEP_DATA_JSON\" TEXT," + // 1: sleepDataJson
                "\"RECORD_DATE\" TEXT," + // 2: recordDate
                "\"IN_SLEEP_TIME\" INTEGER," + // 3: inSleepTime
                "\"OUT_SLEEP_TIME\" INTEGER," + // 4: outSleepTime
                "\"DEVICE_NAME\" TEXT," + // 5: deviceName
                "\"DEVICE_MAC\" TEXT," + // 6: deviceMac
                "\"REPORT_STATE\" INTEGER NOT NULL ," + // 7: reportState
                "\"USER_ID\" TEXT);"); // 8: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Sleep entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sleepDataJson = entity.getSleepDataJson();
        if (sleepDataJson != null) {
            stmt.bindString(2, sleepDataJson);
        }
 
        String recordDate = entity.getRecordDate();
        if (recordDate != null) {
            stmt.bindString(3, recordDate);
        }
 
        Long inSleepTime = entity.getInSleepTime();
        if (inSleepTime != null) {
            stmt.bindLong(4, inSleepTime);
        }
 
        Long outSleepTime = entity.getOutSleepTime();
        if (outSleepTime != null) {
            stmt.bindLong(5, outSleepTime);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(6, deviceName);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(7, deviceMac);
        }
        stmt.bindLong(8, entity.getReportState());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(9, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Sleep entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sleepDataJson = entity.getSleepDataJson();
        if (sleepDataJson != null) {
            stmt.bindString(2, sleepDataJson);
        }
 
        String recordDate = entity.getRecordDate();
        if (recordDate != null) {
            stmt.bindString(3, recordDate);
        }
 
        Long inSleepTime = entity.getInSleepTime();
        if (inSleepTime != null) {
            stmt.bindLong(4, inSleepTime);
        }
 
        Long outSleepTime = entity.getOutSleepTime();
        if (outSleepTime != null) {
            stmt.bindLong(5, outSleepTime);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(6, deviceName);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(7, deviceMac);
        }
        stmt.bindLong(8, entity.getReportState());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(9, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Sleep readEntity(Cursor cursor, int offset) {
        Sleep entity = new Sleep( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sleepDataJson
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // recordDate
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // inSleepTime
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // outSleepTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // deviceName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // deviceMac
            cursor.getInt(offset + 7), // reportState
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Sleep entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSleepDataJson(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRecordDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInSleepTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setOutSleepTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setDeviceName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeviceMac(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReportState(cursor.getInt(offset + 7));
        entity.setUserId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Sleep entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Sleep entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Sleep entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
