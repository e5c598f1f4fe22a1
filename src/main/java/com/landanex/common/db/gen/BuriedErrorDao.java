package com.landanex.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landanex.common.db.entity.BuriedError;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BURIED_ERROR".
 */
public class BuriedErrorDao extends AbstractDao<BuriedError, Long> {

    public static final String TABLENAME = "BURIED_ERROR";

    /**
     * Properties of entity BuriedError.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RecordTime = new Property(1, Long.class, "recordTime", false, "RECORD_TIME");
        public final static Property RecordDate = new Property(2, String.class, "recordDate", false, "RECORD_DATE");
        public final static Property UserId = new Property(3, String.class, "userId", false, "USER_ID");
        public final static Property ErrorJson = new Property(4, String.class, "errorJson", false, "ERROR_JSON");
    }

    public BuriedErrorDao(DaoConfig config) {
        super(config);
    }
    
    public BuriedErrorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BURIED_ERROR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"RECORD_TIME\" INTEGER," + // 1: recordTime
                "\"RECORD_DATE\" TEXT," + // 2: recordDate
                "\"USER_ID\" TEXT," + // 3: userId
                "\"ERROR_JSON\" TEXT);"); // 4: errorJson
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BURIED_ERROR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BuriedError entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindLong(2, recordTime);
        }
 
        String recordDate = entity.getRecordDate();
        if (recordDate != null) {
            stmt.bindString(3, recordDate);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
 
        String errorJson = entity.getErrorJson();
        if (errorJson != null) {
            stmt.bindString(5, errorJson);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BuriedError entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindLong(2, recordTime);
        }
 
        String recordDate = entity.getRecordDate();
        if (recordDate != null) {
            stmt.bindString(3, recordDate);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
 
        String errorJson = entity.getErrorJson();
        if (errorJson != null) {
            stmt.bindString(5, errorJson);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BuriedError readEntity(Cursor cursor, int offset) {
        BuriedError entity = new BuriedError( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // recordTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // recordDate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // errorJson
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BuriedError entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecordTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setRecordDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setErrorJson(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BuriedError entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BuriedError entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BuriedError entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
