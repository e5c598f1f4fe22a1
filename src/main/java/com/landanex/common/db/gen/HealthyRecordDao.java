package com.landanex.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landanex.common.db.entity.HealthyRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HEALTHY_RECORD".
 */
public class HealthyRecordDao extends AbstractDao<HealthyRecord, Long> {

    public static final String TABLENAME = "HEALTHY_RECORD";

    /**
     * Properties of entity HealthyRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HisDataType = new Property(1, int.class, "hisDataType", false, "HIS_DATA_TYPE");
        public final static Property DeviceName = new Property(2, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property DeviceMac = new Property(3, String.class, "deviceMac", false, "DEVICE_MAC");
        public final static Property UserId = new Property(4, String.class, "userId", false, "USER_ID");
        public final static Property StartSeq = new Property(5, int.class, "startSeq", false, "START_SEQ");
        public final static Property EndSeq = new Property(6, int.class, "endSeq", false, "END_SEQ");
        public final static Property RecordTime = new Property(7, Long.class, "recordTime", false, "RECORD_TIME");
        public final static Property RecordDate = new Property(8, String.class, "recordDate", false, "RECORD_DATE");
        public final static Property SynchronizeState = new Property(9, int.class, "synchronizeState", false, "SYNCHRONIZE_STATE");
    }

    public HealthyRecordDao(DaoConfig config) {
        super(config);
    }
    
    public HealthyRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTHY_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HIS_DATA_TYPE\" INTEGER NOT NULL ," + // 1: hisDataType
                "\"DEVICE_NAME\" TEXT," + // 2: deviceName
                "\"DEVICE_MAC\" TEXT," + // 3: deviceMac
                "\"USER_ID\" TEXT," + // 4: userId
                "\"START_SEQ\" INTEGER NOT NULL ," + // 5: startSeq
                "\"END_SEQ\" INTEGER NOT NULL ," + // 6: endSeq
                "\"RECORD_TIME\" INTEGER," + // 7: recordTime
                "\"RECORD_DATE\" TEXT," + // 8: recordDate
                "\"SYNCHRONIZE_STATE\" INTEGER NOT NULL );"); // 9: synchronizeState
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTHY_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthyRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getHisDataType());
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(3, deviceName);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(4, deviceMac);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }
        stmt.bindLong(6, entity.getStartSeq());
        stmt.bindLong(7, entity.getEndSeq());
 
        Long recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindLong(8, recordTime);
        }
 
        String recordDate = entity.getRecordDate();
        if (recordDate != null) {
            stmt.bindString(9, recordDate);
        }
        stmt.bindLong(10, entity.getSynchronizeState());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthyRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getHisDataType());
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(3, deviceName);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(4, deviceMac);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }
        stmt.bindLong(6, entity.getStartSeq());
        stmt.bindLong(7, entity.getEndSeq());
 
        Long recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindLong(8, recordTime);
        }
 
        String recordDate = entity.getRecordDate();
        if (recordDate != null) {
            stmt.bindString(9, recordDate);
        }
        stmt.bindLong(10, entity.getSynchronizeState());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HealthyRecord readEntity(Cursor cursor, int offset) {
        HealthyRecord entity = new HealthyRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // hisDataType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deviceMac
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userId
            cursor.getInt(offset + 5), // startSeq
            cursor.getInt(offset + 6), // endSeq
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // recordTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // recordDate
            cursor.getInt(offset + 9) // synchronizeState
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HealthyRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHisDataType(cursor.getInt(offset + 1));
        entity.setDeviceName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeviceMac(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStartSeq(cursor.getInt(offset + 5));
        entity.setEndSeq(cursor.getInt(offset + 6));
        entity.setRecordTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setRecordDate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSynchronizeState(cursor.getInt(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HealthyRecord entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HealthyRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HealthyRecord entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
