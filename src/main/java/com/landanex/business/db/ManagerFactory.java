/*
 * Hands out one shared manager per kind of health record. Each manager is built on first request
 * around a DAO fetched from the DaoManager session for BaseApplication.instance. The factory is
 * itself a singleton reached through getInstance, and every manager getter is synchronized on that
 * one factory object, so the null check and the assignment in a getter run as one step. A manager
 * is built, and the session touched, only the first time its getter runs; later calls return the
 * cached object.
 */
package com.landanex.business.db;

import com.landanex.business.db.manager.BloodOxygenManager;
import com.landanex.business.db.manager.BloodPressureManager;
import com.landanex.business.db.manager.DaoManager;
import com.landanex.business.db.manager.EcgManager;
import com.landanex.business.db.manager.HealthyRecordManager;
import com.landanex.business.db.manager.HeartRateManager;
import com.landanex.business.db.manager.SleepManager;
import com.landanex.business.db.manager.SportsManager;
import com.landanex.common.base.BaseApplication;

public class ManagerFactory {

    /**
     * Null until the first getInstance call; afterwards it points at the one factory for the rest
     * of the process.
     */
    private static ManagerFactory mInstance;

    /**
     * Each of the seven manager fields starts null and is filled once by its own getter; nothing
     * in this class clears or replaces them.
     */
    private BloodOxygenManager mBloodOxygenManager;
    private BloodPressureManager mBloodPressureManager;
    private EcgManager mEcgManager;
    private HealthyRecordManager mHealthyRecordManager;
    private HeartRateManager mHeartRateManager;
    private SleepManager mSleepManager;
    private SportsManager mSportsManager;

    public static ManagerFactory getInstance() {
        if (mInstance == null) {
            synchronized (ManagerFactory.class) {
                // Checked again under the lock because a second thread may have waited at the lock
                // while the first built the factory; without this check it would build a second
                // one.
                if (mInstance == null) {
                    mInstance = new ManagerFactory();
                }
            }
        }

        return mInstance;
    }

    /**
     * All getters lock the same factory, so a slow first build here makes calls to the other
     * getters wait until it finishes.
     */
    public synchronized BloodOxygenManager getBloodOxygenManager() {
        if (mBloodOxygenManager == null) {
            mBloodOxygenManager =
            new BloodOxygenManager(DaoManager.getInstance(BaseApplication.instance).getDaoSession().getBloodOxygenDao());
        }

        return mBloodOxygenManager;
    }

    public synchronized BloodPressureManager getBloodPressureManager() {
        if (mBloodPressureManager == null) {
            mBloodPressureManager = new BloodPressureManager(DaoManager.getInstance(BaseApplication.instance).getDaoSession().getBloodPressureDao());
        }

        return mBloodPressureManager;
    }

    public synchronized EcgManager getEcgManager() {
        if (mEcgManager == null) {
            mEcgManager = new EcgManager(DaoManager.getInstance(BaseApplication.instance).getDaoSession().getEcgDao());
        }

        return mEcgManager;
    }

    public synchronized HealthyRecordManager getHealthyRecordManager() {
        if (mHealthyRecordManager == null) {
            mHealthyRecordManager = new HealthyRecordManager(DaoManager.getInstance(BaseApplication.instance).getDaoSession().getHealthyRecordDao());
        }

        return mHealthyRecordManager;
    }

    /**
     * Follows the same lazy pattern as the other getters; callers reach the heart-rate manager
     * only through this doubled-word name.
     */
    public synchronized HeartRateManager getHeartRateManagerManager() {
        if (mHeartRateManager == null) {
            mHeartRateManager = new HeartRateManager(DaoManager.getInstance(BaseApplication.instance).getDaoSession().getHeartRateDao());
        }

        return mHeartRateManager;
    }

    public synchronized SleepManager getSleepManager() {
        if (mSleepManager == null) {
            mSleepManager = new SleepManager(DaoManager.getInstance(BaseApplication.instance).getDaoSession().getSleepDao());
        }

        return mSleepManager;
    }

    public synchronized SportsManager getSportsManager() {
        if (mSportsManager == null) {
            mSportsManager = new SportsManager(DaoManager.getInstance(BaseApplication.instance).getDaoSession().getSportsDao());
        }

        return mSportsManager;
    }
}
