package com.landanex.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landanex.common.db.entity.Sports;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SPORTS".
 */
public class SportsDao extends AbstractDao<Sports, Long> {

    public static final String TABLENAME = "SPORTS";

    /**
     * Properties of entity Sports.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceName = new Property(1, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property DeviceMac = new Property(2, String.class, "deviceMac", false, "DEVICE_MAC");
        public final static Property ReportState = new Property(3, int.class, "reportState", false, "REPORT_STATE");
        public final static Property UserId = new Property(4, String.class, "userId", false, "USER_ID");
        public final static Property RecordTime = new Property(5, Long.class, "recordTime", false, "RECORD_TIME");
        public final static Property RecordDate = new Property(6, String.class, "recordDate", false, "RECORD_DATE");
        public final static Property Type = new Property(7, int.class, "type", false, "TYPE");
        public final static Property State = new Property(8, int.class, "state", false, "STATE");
        public final static Property Calorie = new Property(9, int.class, "calorie", false, "CALORIE");
        public final static Property Step = new Property(10, int.class, "step", false, "STEP");
        public final static Property Distance = new Property(11, int.class, "distance", false, "DISTANCE");
    }

    public SportsDao(DaoConfig config) {
        super(config);
    }
    
    public SportsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SPORTS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DEVICE_NAME\" TEXT," + // 1: deviceName
                "\"DEVICE_MAC\" TEXT," + // 2: deviceMac
                "\"REPORT_STATE\" INTEGER NOT NULL ," + // 3: reportState
                "\"USER_ID\" TEXT," + // 4: userId
                "\"RECORD_TIME\" INTEGER," + // 5: recordTime
                "\"RECORD_DATE\" TEXT," + // 6: recordDate
                "\"TYPE\" INTEGER NOT NULL ," + // 7: type
                "\"STATE\" INTEGER NOT NULL ," + // 8: state
                "\"CALORIE\" INTEGER NOT NULL ," + // 9: calorie
                "\"STEP\" INTEGER NOT NULL ," + // 10: step
                "\"DISTANCE\" INTEGER NOT NULL );"); // 11: distance
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORTS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Sports entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(2, deviceName);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(3, deviceMac);
        }
        stmt.bindLong(4, entity.getReportState());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }
 
        Long recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindLong(6, recordTime);
        }
 
        String recordDate = entity.getRecordDate();
        if (recordDate != null) {
            stmt.bindString(7, recordDate);
        }
        stmt.bindLong(8, entity.getType());
        stmt.bindLong(9, entity.getState());
        stmt.bindLong(10, entity.getCalorie());
        stmt.bindLong(11, entity.getStep());
        stmt.bindLong(12, entity.getDistance());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Sports entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(2, deviceName);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(3, deviceMac);
        }
        stmt.bindLong(4, entity.getReportState());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }
 
        Long recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindLong(6, recordTime);
        }
 
        String recordDate = entity.getRecordDate();
        if (recordDate != null) {
            stmt.bindString(7, recordDate);
        }
        stmt.bindLong(8, entity.getType());
        stmt.bindLong(9, entity.getState());
        stmt.bindLong(10, entity.getCalorie());
        stmt.bindLong(11, entity.getStep());
        stmt.bindLong(12, entity.getDistance());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Sports readEntity(Cursor cursor, int offset) {
        Sports entity = new Sports( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceMac
            cursor.getInt(offset + 3), // reportState
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // recordTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // recordDate
            cursor.getInt(offset + 7), // type
            cursor.getInt(offset + 8), // state
            cursor.getInt(offset + 9), // calorie
            cursor.getInt(offset + 10), // step
            cursor.getInt(offset + 11) // distance
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Sports entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceMac(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReportState(cursor.getInt(offset + 3));
        entity.setUserId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRecordTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setRecordDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setType(cursor.getInt(offset + 7));
        entity.setState(cursor.getInt(offset + 8));
        entity.setCalorie(cursor.getInt(offset + 9));
        entity.setStep(cursor.getInt(offset + 10));
        entity.setDistance(cursor.getInt(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Sports entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Sports entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Sports entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
