package com.landanex.common.db.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        BloodOxygenDao.createTable(db, ifNotExists);
        BloodPressureDao.createTable(db, ifNotExists);
        BuriedErrorDao.createTable(db, ifNotExists);
        CourseActionDownloadRecordDao.createTable(db, ifNotExists);
        DevicePointCollectDao.createTable(db, ifNotExists);
        EcgDao.createTable(db, ifNotExists);
        FileDownloadRecordDao.createTable(db, ifNotExists);
        HealthHeartRateDbEntityDao.createTable(db, ifNotExists);
        HealthSleepDbEntityDao.createTable(db, ifNotExists);
        HealthyActionDbEntityDao.createTable(db, ifNotExists);
        HealthyBloodDbEntityDao.createTable(db, ifNotExists);
        HealthyPressureDbEntityDao.createTable(db, ifNotExists);
        HealthyRecordDao.createTable(db, ifNotExists);
        HealthySportDbEntityDao.createTable(db, ifNotExists);
        HeartRateDao.createTable(db, ifNotExists);
        SleepDao.createTable(db, ifNotExists);
        SleepPillowMovementRecordDao.createTable(db, ifNotExists);
        SportsDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        BloodOxygenDao.dropTable(db, ifExists);
        BloodPressureDao.dropTable(db, ifExists);
        BuriedErrorDao.dropTable(db, ifExists);
        CourseActionDownloadRecordDao.dropTable(db, ifExists);
        DevicePointCollectDao.dropTable(db, ifExists);
        EcgDao.dropTable(db, ifExists);
        FileDownloadRecordDao.dropTable(db, ifExists);
        HealthHeartRateDbEntityDao.dropTable(db, ifExists);
        HealthSleepDbEntityDao.dropTable(db, ifExists);
        HealthyActionDbEntityDao.dropTable(db, ifExists);
        HealthyBloodDbEntityDao.dropTable(db, ifExists);
        HealthyPressureDbEntityDao.dropTable(db, ifExists);
        HealthyRecordDao.dropTable(db, ifExists);
        HealthySportDbEntityDao.dropTable(db, ifExists);
        HeartRateDao.dropTable(db, ifExists);
        SleepDao.dropTable(db, ifExists);
        SleepPillowMovementRecordDao.dropTable(db, ifExists);
        SportsDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(BloodOxygenDao.class);
        registerDaoClass(BloodPressureDao.class);
        registerDaoClass(BuriedErrorDao.class);
        registerDaoClass(CourseActionDownloadRecordDao.class);
        registerDaoClass(DevicePointCollectDao.class);
        registerDaoClass(EcgDao.class);
        registerDaoClass(FileDownloadRecordDao.class);
        registerDaoClass(HealthHeartRateDbEntityDao.class);
        registerDaoClass(HealthSleepDbEntityDao.class);
        registerDaoClass(HealthyActionDbEntityDao.class);
        registerDaoClass(HealthyBloodDbEntityDao.class);
        registerDaoClass(HealthyPressureDbEntityDao.class);
        registerDaoClass(HealthyRecordDao.class);
        registerDaoClass(HealthySportDbEntityDao.class);
        registerDaoClass(HeartRateDao.class);
        registerDaoClass(SleepDao.class);
        registerDaoClass(SleepPillowMovementRecordDao.class);
        registerDaoClass(SportsDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
