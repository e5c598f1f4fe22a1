package com.landanex.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landanex.common.db.entity.SleepPillowMovementRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SLEEP_PILLOW_MOVEMENT_RECORD".
 */
public class SleepPillowMovementRecordDao extends AbstractDao<SleepPillowMovementRecord, Long> {

    public static final String TABLENAME = "SLEEP_PILLOW_MOVEMENT_RECORD";

    /**
     * Properties of entity SleepPillowMovementRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property BluetoothName = new Property(2, String.class, "bluetoothName", false, "BLUETOOTH_NAME");
        public final static Property DeviceMac = new Property(3, String.class, "deviceMac", false, "DEVICE_MAC");
        public final static Property DeviceType = new Property(4, String.class, "deviceType", false, "DEVICE_TYPE");
        public final static Property DeviceId = new Property(5, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property DeviceName = new Property(6, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property DeviceModelId = new Property(7, String.class, "deviceModelId", false, "DEVICE_MODEL_ID");
        public final static Property RecordTime = new Property(8, Long.class, "recordTime", false, "RECORD_TIME");
        public final static Property DataJson = new Property(9, String.class, "dataJson", false, "DATA_JSON");
    }

    public SleepPillowMovementRecordDao(DaoConfig config) {
        super(config);
    }
    
    public SleepPillowMovementRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_PILLOW_MOVEMENT_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"BLUETOOTH_NAME\" TEXT," + // 2: bluetoothName
                "\"DEVICE_MAC\" TEXT," + // 3: deviceMac
                "\"DEVICE_TYPE\" TEXT," + // 4: deviceType
                "\"DEVICE_ID\" TEXT," + // 5: deviceId
                "\"DEVICE_NAME\" TEXT," + // 6: deviceName
                "\"DEVICE_MODEL_ID\" TEXT," + // 7: deviceModelId
                "\"RECORD_TIME\" INTEGER," + // 8: recordTime
                "\"DATA_JSON\" TEXT);"); // 9: dataJson
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_PILLOW_MOVEMENT_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SleepPillowMovementRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String bluetoothName = entity.getBluetoothName();
        if (bluetoothName != null) {
            stmt.bindString(3, bluetoothName);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(4, deviceMac);
        }
 
        String deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindString(5, deviceType);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(6, deviceId);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(7, deviceName);
        }
 
        String deviceModelId = entity.getDeviceModelId();
        if (deviceModelId != null) {
            stmt.bindString(8, deviceModelId);
        }
 
        Long recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindLong(9, recordTime);
        }
 
        String dataJson = entity.getDataJson();
        if (dataJson != null) {
            stmt.bindString(10, dataJson);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SleepPillowMovementRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String bluetoothName = entity.getBluetoothName();
        if (bluetoothName != null) {
            stmt.bindString(3, bluetoothName);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(4, deviceMac);
        }
 
        String deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindString(5, deviceType);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(6, deviceId);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(7, deviceName);
        }
 
        String deviceModelId = entity.getDeviceModelId();
        if (deviceModelId != null) {
            stmt.bindString(8, deviceModelId);
        }
 
        Long recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindLong(9, recordTime);
        }
 
        String dataJson = entity.getDataJson();
        if (dataJson != null) {
            stmt.bindString(10, dataJson);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SleepPillowMovementRecord readEntity(Cursor cursor, int offset) {
        SleepPillowMovementRecord entity = new SleepPillowMovementRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bluetoothName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deviceMac
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // deviceType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // deviceId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // deviceName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // deviceModelId
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // recordTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // dataJson
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SleepPillowMovementRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBluetoothName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeviceMac(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeviceType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeviceId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeviceName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeviceModelId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRecordTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setDataJson(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SleepPillowMovementRecord entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SleepPillowMovementRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SleepPillowMovementRecord entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
