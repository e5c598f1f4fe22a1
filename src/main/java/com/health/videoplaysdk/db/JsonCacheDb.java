package com.health.videoplaysdk.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.health.videoplaysdk.util.AppContext;

/**
 * A small key/value table (e.g. the node a course was left at, keyed by course).
 */
public class JsonCacheDb extends SQLiteOpenHelper {
    private static final String TABLE = "json_cache";

    public JsonCacheDb() {
        super(AppContext.getContext(), "health_video_cache.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (cache_key TEXT PRIMARY KEY, cache_value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void save(String key, String value) {
        ContentValues cv = new ContentValues();
        cv.put("cache_key", key);
        cv.put("cache_value", value);
        getWritableDatabase().insertWithOnConflict(TABLE, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public String get(String key) {
        try (Cursor c = getReadableDatabase().query(TABLE, new String[]{"cache_value"}, "cache_key = ?", new String[]{key}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    public void remove(String key) {
        getWritableDatabase().delete(TABLE, "cache_key = ?", new String[]{key});
    }
}
