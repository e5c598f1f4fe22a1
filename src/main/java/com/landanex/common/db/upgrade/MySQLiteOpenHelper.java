/*
 * Upgrades the greenDAO database: when the schema version rises, it hands the listed DAO classes
 * to MigrationHelper, and otherwise it wipes and rebuilds every table. The listener gives
 * MigrationHelper the generated DaoMaster routines for creating and dropping all tables, so the
 * migration can rebuild the schema itself.
 */
package com.landanex.common.db.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.orhanobut.logger.Logger;
import com.landanex.common.db.gen.BloodOxygenDao;
import com.landanex.common.db.gen.BloodPressureDao;
import com.landanex.common.db.gen.BuriedErrorDao;
import com.landanex.common.db.gen.CourseActionDownloadRecordDao;
import com.landanex.common.db.gen.DaoMaster;
import com.landanex.common.db.gen.DevicePointCollectDao;
import com.landanex.common.db.gen.EcgDao;
import com.landanex.common.db.gen.FileDownloadRecordDao;
import com.landanex.common.db.gen.HealthHeartRateDbEntityDao;
import com.landanex.common.db.gen.HealthSleepDbEntityDao;
import com.landanex.common.db.gen.HealthyActionDbEntityDao;
import com.landanex.common.db.gen.HealthyBloodDbEntityDao;
import com.landanex.common.db.gen.HealthyPressureDbEntityDao;
import com.landanex.common.db.gen.HealthyRecordDao;
import com.landanex.common.db.gen.HealthySportDbEntityDao;
import com.landanex.common.db.gen.HeartRateDao;
import com.landanex.common.db.gen.SleepDao;
import com.landanex.common.db.gen.SleepPillowMovementRecordDao;
import com.landanex.common.db.gen.SportsDao;

/**
 * <desc>
 *   greendao 升级版本
 * </desc>
 *
 */
public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {

    private final String TAG = MySQLiteOpenHelper.class.getSimpleName();

    /**
     * Passes the database name and optional cursor factory straight to the greenDAO open helper.
     */
    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {

        Logger.t(TAG).e("Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");

        // Only a real upgrade, such as 5 to 6, goes through migration; an equal or lower target
        // version falls to the destructive branch below.
        if (newVersion > oldVersion) {

            // Each DAO class named in this list is handed to the migration, so a new entity's DAO
            // needs adding here to be included.
            MigrationHelper.migrate(

                    db, new MigrationHelper.ReCreateAllTableListener() {
                        @Override
                        public void onCreateAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
                            // Called back by the migration with its own ifNotExists flag, and
                            // delegates to the generated creator for every entity.
                            DaoMaster.createAllTables(db, ifNotExists);
                        }

                        @Override
                        public void onDropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
                            // Called back by the migration with its own ifExists flag, and
                            // delegates to the generated drop for every entity.
                            DaoMaster.dropAllTables(db, ifExists);
                        }
                    }, BloodOxygenDao.class,
                    BloodPressureDao.class,
                    EcgDao.class,
                    HealthyRecordDao.class,
                    HeartRateDao.class,
                    SleepDao.class,
                    SportsDao.class,
                    BuriedErrorDao.class,
                    CourseActionDownloadRecordDao.class,
                    FileDownloadRecordDao.class,
                    DevicePointCollectDao.class,

                    HealthHeartRateDbEntityDao.class,
                    HealthSleepDbEntityDao.class,
                    HealthyActionDbEntityDao.class,
                    HealthyBloodDbEntityDao.class,
                    HealthyPressureDbEntityDao.class,
                    HealthySportDbEntityDao.class,
                    SleepPillowMovementRecordDao.class
            );

        } else {

            // Passing true for ifExists keeps the drop from failing on tables that were never
            // created; all stored rows are lost here.
            DaoMaster.dropAllTables(db, true);

            // Rebuilds the schema through the parent helper's onCreate so the database is usable
            // after the wipe.
            onCreate(db);
        }
    }
}
