/*
 * Maps Ecg objects to rows of the ECG table and back. Column order is set by the Properties
 * indexes 0 to 8, and the CREATE TABLE statement, the 1-based bind positions and the 0-based
 * cursor offsets all follow it. The ecgList field, a List<Integer>, is stored as text through
 * InterConverter on write and turned back into a list on read. The _id column is the key, and
 * after an insert the new row id is written back into the entity. Nullable wrapper fields map to
 * SQL NULL, while reportStatus and heartRate are ints kept in NOT NULL columns.
 */
package com.landanex.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landanex.common.db.convert.InterConverter;
import com.landanex.common.db.entity.Ecg;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class EcgDao extends AbstractDao<Ecg, Long> {

    /**
     * This name must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "ECG";

    /**
     * Properties of entity Ecg.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * A property's index is its column position. The bind position is index + 1 and the cursor
         * column is offset + index. Only Id is flagged as primary key and maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RecordTime = new Property(1, Long.class, "recordTime", false, "RECORD_TIME");
        public final static Property EcgList = new Property(2, String.class, "ecgList", false, "ECG_LIST");
        public final static Property RecordDate = new Property(3, String.class, "recordDate", false, "RECORD_DATE");
        public final static Property DeviceName = new Property(4, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property DeviceMac = new Property(5, String.class, "deviceMac", false, "DEVICE_MAC");
        /**
         * reportStatus and heartRate are int properties, so they are always bound and always read,
         * matching their NOT NULL columns.
         */
        public final static Property ReportStatus = new Property(6, int.class, "reportStatus", false, "REPORT_STATUS");
        public final static Property UserId = new Property(7, String.class, "userId", false, "USER_ID");
        public final static Property HeartRate = new Property(8, int.class, "heartRate", false, "HEART_RATE");
    }

    /**
     * One converter per DAO instance, used for ecgList on every bind and read. The text layout of
     * the stored list is decided by InterConverter.
     */
    private final InterConverter ecgListConverter = new InterConverter();

    /**
     * This form has no session. DaoSession uses the two-argument constructor below.
     */
    public EcgDao(DaoConfig config) {
        super(config);
    }

    public EcgDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing ECG table is left as it is. With false, the CREATE
        // fails if the table is already present.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is declared INTEGER PRIMARY KEY, which in SQLite makes it the rowid. An insert that
        // leaves position 1 unbound therefore gets a fresh id, which updateKeyAfterInsert copies
        // back into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"ECG\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"RECORD_TIME\" INTEGER," + // 1: recordTime
                "\"ECG_LIST\" TEXT," + // 2: ecgList
                "\"RECORD_DATE\" TEXT," + // 3: recordDate
                "\"DEVICE_NAME\" TEXT," + // 4: deviceName
                "\"DEVICE_MAC\" TEXT," + // 5: deviceMac
                "\"REPORT_STATUS\" INTEGER NOT NULL ," + // 6: reportStatus
                "\"USER_ID\" TEXT," + // 7: userId
                "\"HEART_RATE\" INTEGER NOT NULL );"); // 8: heartRate
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Ecg entity) {
        // clearBindings resets every position to NULL first. A null field that is skipped below is
        // then stored as NULL, not as a value left from an earlier entity bound to the same reused
        // statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves position 1 NULL, so SQLite assigns the key.
            stmt.bindLong(1, id);
        }

        Long recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindLong(2, recordTime);
        }

        List<Integer> ecgList = entity.getEcgList();
        if (ecgList != null) {
            // Only a non-null list passes through the converter. A null list stays NULL, and
            // readEntity maps that NULL back to a null list.
            stmt.bindString(3, ecgListConverter.convertToDatabaseValue(ecgList));
        }

        String recordDate = entity.getRecordDate();
        if (recordDate != null) {
            stmt.bindString(4, recordDate);
        }

        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(5, deviceName);
        }

        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(6, deviceMac);
        }
        // This value is bound unconditionally because the column is NOT NULL and the getter
        // returns an int.
        stmt.bindLong(7, entity.getReportStatus());

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(8, userId);
        }
        stmt.bindLong(9, entity.getHeartRate());
    }

    /**
     * This overload binds the same values to the platform SQLiteStatement. It has to be kept in
     * step with the DatabaseStatement overload above whenever columns change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Ecg entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindLong(2, recordTime);
        }

        List<Integer> ecgList = entity.getEcgList();
        if (ecgList != null) {
            stmt.bindString(3, ecgListConverter.convertToDatabaseValue(ecgList));
        }

        String recordDate = entity.getRecordDate();
        if (recordDate != null) {
            stmt.bindString(4, recordDate);
        }

        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(5, deviceName);
        }

        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(6, deviceMac);
        }
        stmt.bindLong(7, entity.getReportStatus());

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(8, userId);
        }
        stmt.bindLong(9, entity.getHeartRate());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, and _id is the first of
        // them. A NULL _id gives a null key, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Ecg readEntity(Cursor cursor, int offset) {
        // Reads columns offset + 0 through offset + 8 in Properties order. Each nullable column is
        // checked with isNull so a NULL becomes null rather than a number. The NOT NULL int
        // columns 6 and 8 are read directly.
        Ecg entity = new Ecg(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // recordTime
                cursor.isNull(offset + 2) ? null : ecgListConverter.convertToEntityProperty(cursor.getString(offset + 2)), // ecgList
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // recordDate
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // deviceName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // deviceMac
                cursor.getInt(offset + 6), // reportStatus
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // userId
                cursor.getInt(offset + 8) // heartRate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Ecg entity, int offset) {
        // Fills an existing object in place using the same column mapping as the readEntity above.
        // This keeps the entity's identity when its row is reloaded.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecordTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setEcgList(cursor.isNull(offset + 2) ? null : ecgListConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setRecordDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeviceName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeviceMac(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReportStatus(cursor.getInt(offset + 6));
        entity.setUserId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHeartRate(cursor.getInt(offset + 8));
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Ecg entity, long rowId) {
        // The insert's rowId becomes the entity's id. For example, inserting an Ecg with a null id
        // that SQLite stores as row 12 leaves getId() returning 12.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Ecg entity) {
        // A null entity yields a null key here. hasKey below calls getId directly, so it needs a
        // non-null argument.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Ecg entity) {
        // An entity counts as keyed only once its id is set, for example after
        // updateKeyAfterInsert has run.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true allows update operations on ECG rows through this DAO.
        return true;
    }
    
}
