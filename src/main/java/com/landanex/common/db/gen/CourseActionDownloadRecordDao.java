package com.landanex.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landanex.common.db.entity.CourseActionDownloadRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COURSE_ACTION_DOWNLOAD_RECORD".
 */
public class CourseActionDownloadRecordDao extends AbstractDao<CourseActionDownloadRecord, Long> {

    public static final String TABLENAME = "COURSE_ACTION_DOWNLOAD_RECORD";

    /**
     * Properties of entity CourseActionDownloadRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RecordTime = new Property(1, Long.class, "recordTime", false, "RECORD_TIME");
        public final static Property RemoteAddress = new Property(2, String.class, "remoteAddress", false, "REMOTE_ADDRESS");
        public final static Property LocalAddress = new Property(3, String.class, "localAddress", false, "LOCAL_ADDRESS");
        public final static Property FileSize = new Property(4, Long.class, "fileSize", false, "FILE_SIZE");
        public final static Property PlayTime = new Property(5, Long.class, "playTime", false, "PLAY_TIME");
    }

    public CourseActionDownloadRecordDao(DaoConfig config) {
        super(config);
    }
    
    public CourseActionDownloadRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE_ACTION_DOWNLOAD_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"RECORD_TIME\" INTEGER," + // 1: recordTime
                "\"REMOTE_ADDRESS\" TEXT," + // 2: remoteAddress
                "\"LOCAL_ADDRESS\" TEXT," + // 3: localAddress
                "\"FILE_SIZE\" INTEGER," + // 4: fileSize
                "\"PLAY_TIME\" INTEGER);"); // 5: playTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_ACTION_DOWNLOAD_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseActionDownloadRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindLong(2, recordTime);
        }
 
        String remoteAddress = entity.getRemoteAddress();
        if (remoteAddress != null) {
            stmt.bindString(3, remoteAddress);
        }
 
        String localAddress = entity.getLocalAddress();
        if (localAddress != null) {
            stmt.bindString(4, localAddress);
        }
 
        Long fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindLong(5, fileSize);
        }
 
        Long playTime = entity.getPlayTime();
        if (playTime != null) {
            stmt.bindLong(6, playTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseActionDownloadRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindLong(2, recordTime);
        }
 
        String remoteAddress = entity.getRemoteAddress();
        if (remoteAddress != null) {
            stmt.bindString(3, remoteAddress);
        }
 
        String localAddress = entity.getLocalAddress();
        if (localAddress != null) {
            stmt.bindString(4, localAddress);
        }
 
        Long fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindLong(5, fileSize);
        }
 
        Long playTime = entity.getPlayTime();
        if (playTime != null) {
            stmt.bindLong(6, playTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CourseActionDownloadRecord readEntity(Cursor cursor, int offset) {
        CourseActionDownloadRecord entity = new CourseActionDownloadRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // recordTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // remoteAddress
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // localAddress
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // fileSize
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // playTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CourseActionDownloadRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecordTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setRemoteAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLocalAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFileSize(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setPlayTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CourseActionDownloadRecord entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CourseActionDownloadRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CourseActionDownloadRecord entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
