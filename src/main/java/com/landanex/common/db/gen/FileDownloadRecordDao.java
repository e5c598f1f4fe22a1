package com.landanex.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landanex.common.db.entity.FileDownloadRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FILE_DOWNLOAD_RECORD".
 */
public class FileDownloadRecordDao extends AbstractDao<FileDownloadRecord, Long> {

    public static final String TABLENAME = "FILE_DOWNLOAD_RECORD";

    /**
     * Properties of entity FileDownloadRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PKey = new Property(1, String.class, "pKey", false, "P_KEY");
        public final static Property RecordTime = new Property(2, Long.class, "recordTime", false, "RECORD_TIME");
        public final static Property RemoteAddress = new Property(3, String.class, "remoteAddress", false, "REMOTE_ADDRESS");
        public final static Property LocalAddress = new Property(4, String.class, "localAddress", false, "LOCAL_ADDRESS");
        public final static Property FileSize = new Property(5, Long.class, "fileSize", false, "FILE_SIZE");
        public final static Property LastUsedTime = new Property(6, Long.class, "lastUsedTime", false, "LAST_USED_TIME");
    }

    public FileDownloadRecordDao(DaoConfig config) {
        super(config);
    }
    
    public FileDownloadRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_DOWNLOAD_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"P_KEY\" TEXT," + // 1: pKey
                "\"RECORD_TIME\" INTEGER," + // 2: recordTime
                "\"REMOTE_ADDRESS\" TEXT," + // 3: remoteAddress
                "\"LOCAL_ADDRESS\" TEXT," + // 4: localAddress
                "\"FILE_SIZE\" INTEGER," + // 5: fileSize
                "\"LAST_USED_TIME\" INTEGER);"); // 6: lastUsedTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_DOWNLOAD_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FileDownloadRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String pKey = entity.getPKey();
        if (pKey != null) {
            stmt.bindString(2, pKey);
        }
 
        Long recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindLong(3, recordTime);
        }
 
        String remoteAddress = entity.getRemoteAddress();
        if (remoteAddress != null) {
            stmt.bindString(4, remoteAddress);
        }
 
        String localAddress = entity.getLocalAddress();
        if (localAddress != null) {
            stmt.bindString(5, localAddress);
        }
 
        Long fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindLong(6, fileSize);
        }
 
        Long lastUsedTime = entity.getLastUsedTime();
        if (lastUsedTime != null) {
            stmt.bindLong(7, lastUsedTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FileDownloadRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String pKey = entity.getPKey();
        if (pKey != null) {
            stmt.bindString(2, pKey);
        }
 
        Long recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindLong(3, recordTime);
        }
 
        String remoteAddress = entity.getRemoteAddress();
        if (remoteAddress != null) {
            stmt.bindString(4, remoteAddress);
        }
 
        String localAddress = entity.getLocalAddress();
        if (localAddress != null) {
            stmt.bindString(5, localAddress);
        }
 
        Long fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindLong(6, fileSize);
        }
 
        Long lastUsedTime = entity.getLastUsedTime();
        if (lastUsedTime != null) {
            stmt.bindLong(7, lastUsedTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FileDownloadRecord readEntity(Cursor cursor, int offset) {
        FileDownloadRecord entity = new FileDownloadRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pKey
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // recordTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // remoteAddress
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // localAddress
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // fileSize
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // lastUsedTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FileDownloadRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRecordTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setRemoteAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLocalAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFileSize(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setLastUsedTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FileDownloadRecord entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FileDownloadRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FileDownloadRecord entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
