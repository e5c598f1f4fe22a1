/*
 * Hands out one shared data manager per local table, each built around a DAO taken from the
 * session that DaoManager opens for BaseApplication.instance. The factory is a lazily created
 * singleton. Every getter is synchronized on that one instance and builds its manager only on
 * first request, then caches it in a field for the rest of the process. Callers therefore always
 * share the same manager object for a table. Because the DAO is fetched only once, the first
 * getter call must come after the application instance and database session are ready.
 */
package com.landanex.common.db;

import com.landanex.common.base.BaseApplication;
import com.landanex.common.db.manager.BloodOxygenManager;
import com.landanex.common.db.manager.BloodPressureManager;
import com.landanex.common.db.manager.BuriedErrorManager;
import com.landanex.common.db.manager.CourseActionDownloadRecordManager;
import com.landanex.common.db.manager.DaoManager;
import com.landanex.common.db.manager.DevicePointCollectManager;
import com.landanex.common.db.manager.EcgManager;
import com.landanex.common.db.manager.FileDownloadRecordManager;
import com.landanex.common.db.manager.HealthyActionManager;
import com.landanex.common.db.manager.HealthyBloodManager;
import com.landanex.common.db.manager.HealthyHeartRateManager;
import com.landanex.common.db.manager.HealthyHeartSleepManager;
import com.landanex.common.db.manager.HealthyPressureManager;
import com.landanex.common.db.manager.HealthyRecordManager;
import com.landanex.common.db.manager.HealthySportManager;
import com.landanex.common.db.manager.HeartRateManager;
import com.landanex.common.db.manager.SleepManager;
import com.landanex.common.db.manager.SleepPillowMovementRecordManager;
import com.landanex.common.db.manager.SportsManager;

public class ManagerFactory {
    /**
     * Created on the first getInstance call and never replaced or cleared afterwards.
     */
    private static ManagerFactory mInstance;

    private BloodOxygenManager mBloodOxygenManager;

    private HealthyHeartRateManager mHealthyHeartRateManager;

    private SleepPillowMovementRecordManager mSleepPillowMovementRecordManager;

    private CourseActionDownloadRecordManager mCourseActionDownloadRecordManager;

	private	EcgManager mEcgManager;

	private BuriedErrorManager mBuriedErrorManager;

	private SportsManager mSportsManager;

	private HealthySportManager mHealthySportManager;

	private HealthyHeartSleepManager mHealthySleepManager;

	private BloodPressureManager mBloodPressureManager;

	private HealthyActionManager mHealthyActionManager;

	private HealthyBloodManager mHealthyBloodManager;

	private HealthyPressureManager mHealthyPressureManager;

	private HeartRateManager mHeartRateManager;

	private SleepManager mSleepManager;

	private DevicePointCollectManager mDevicePointCollectManager;

	private HealthyRecordManager mHealthyRecordManager;

	private FileDownloadRecordManager mFileDownloadRecordManager;

    public static ManagerFactory getInstance() {
        // The first check skips locking once the instance exists; the lock is taken only while it
        // is still null.
        if (mInstance == null) {
            synchronized (ManagerFactory.class) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two factories.
                if (mInstance == null) {
                    mInstance = new ManagerFactory();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取血氧数据管理器
     *
     * @return 血氧数据管理器
     */
    public synchronized BloodOxygenManager getBloodOxygenManager() {
        // Synchronized getters mean concurrent first calls build the manager once, and every later
        // call returns that same object.
        if (mBloodOxygenManager == null) {
            // The DAO is read from the session once, here, so the manager keeps that DAO for its
            // whole life.
            mBloodOxygenManager = new BloodOxygenManager(DaoManager.getInstance(BaseApplication.instance).getDaoSession().getBloodOxygenDao());
        }
        return mBloodOxygenManager;
    }

    /**
     * 获取健康页-心率数据管理器
     *
     * @return 健康页-心率数据管理器
     */
    public synchronized HealthyHeartRateManager getHealthyHeartRateManager() {
        // Wraps the health-page heart-rate entity DAO, which is separate from the real-time
        // heart-rate table behind getHeartRateManagerManager.
        if (mHealthyHeartRateManager == null) {
            mHealthyHeartRateManager = new HealthyHeartRateManager(DaoManager.getInstance(BaseApplication.instance).getDaoSession().getHealthHeartRateDbEntityDao());
        }
        return mHealthyHeartRateManager;
    }

    /**
     * 获取睡眠枕头体动记录数据管理器
     *
     * @return 睡眠枕头体动记录数据管理器
     */
    public synchronized SleepPillowMovementRecordManager getSleepPillowMovementRecordManager() {
        // Built only when a caller first asks for pillow movement records, so unused tables never
        // get a manager.
        if (mSleepPillowMovementRecordManager == null) {
            mSleepPillowMovementRecordManager = new SleepPillowMovementRecordManager(DaoManager.getInstance(BaseApplication.instance).getDaoSession().getSleepPillowMovementRecordDao());
        }
        return mSleepPillowMovementRecordManager;
    }

    /**
     * 获取课程动作下载记录数据管理器
     *
     * @return 课程动作下载记录数据管理器
     */
    public synchronized CourseActionDownloadRecordManager getCourseActionDownloadRecordManager() {
        // Lazily wraps the course action download record DAO, cached like the other managers.
        if (mCourseActionDownloadRecordManager == null) {
            mCourseActionDownloadRecordManager = new CourseActionDownloadRecordManager(DaoManager.getInstance(BaseApplication.instance).getDaoSession().getCourseActionDownloadRecordDao());
        }
        return mCourseActionDownloadRecordManager;
    }

	/**
	 * 获取运动数据管理器
	 *
	 * @return 运动数据管理器
	 */
	public synchronized SportsManager getSportsManager() {
		// Uses the plain sports DAO; the health-page sports data has its own manager below.
		if (mSportsManager == null) {
			mSportsManager = new SportsManager(DaoManager.getInstance(BaseApplication.instance).getDaoSession().getSportsDao());
		}
		return mSportsManager;
	}
	/**
	 * 获取健康页-运动数据管理器
	 *
	 * @return 健康页-运动数据管理器
	 */
	public synchronized HealthySportManager getHealthySportManager() {
		if (mHealthySportManager == null) {
			// Wraps the health-page sport entity DAO, kept apart from the sports DAO used by
			// getSportsManager.
			mHealthySportManager = new HealthySportManager(DaoManager.getInstance(BaseApplication.instance).getDaoSession().getHealthySportDbEntityDao());
		}
		return mHealthySportManager;
	}

	/**
	 * 获取健康页-睡眠数据管理器
	 *
	 * @return 健康页-睡眠数据管理器
	 */
	public synchronized HealthyHeartSleepManager getHealthySleepManager() {
		// The field is named mHealthySleepManager but holds a HealthyHeartSleepManager over the
		// health sleep entity DAO; the getter name follows the field.
		if (mHealthySleepManager == null) {
			mHealthySleepManager = new HealthyHeartSleepManager(DaoManager.getInstance(BaseApplication.instance).getDaoSession().getHealthSleepDbEntityDao());
		}
		return mHealthySleepManager;
	}

	/**
	 * 获取血压数据管理器
	 *
	 * @return 血压数据管理器
	 */
	public synchronized BloodPressureManager getBloodPressureManager() {
		// The raw blood pressure table gets its own manager, apart from the health-page blood data
		// from getHealthyBloodManager.
		if (mBloodPressureManager == null) {
			mBloodPressureManager = new BloodPressureManager(DaoManager.getInstance(BaseApplication.instance).getDaoSession().getBloodPressureDao());
		}
		return mBloodPressureManager;
	}

	/**
	 * 获取健康页-动作数据管理器
	 *
	 * @return 健康页-动作数据管理器
	 */
	public synchronized HealthyActionManager getHealthyActionManager() {
		if (mHealthyActionManager == null) {
			// Wraps the health-page action entity DAO and is created on first call only.
			mHealthyActionManager = new HealthyActionManager(DaoManager.getInstance(BaseApplication.instance).getDaoSession().getHealthyActionDbEntityDao());
		}
		return mHealthyActionManager;
	}

	/**
	 * 获取健康页-血压数据管理器
	 *
	 * @return 健康页-血压数据管理器
	 */
	public synchronized HealthyBloodManager getHealthyBloodManager() {
		if (mHealthyBloodManager == null) {
			mHealthyBloodManager = new HealthyBloodManager(DaoManager.getInstance(BaseApplication.instance).getDaoSession().getHealthyBloodDbEntityDao());
		}
		return mHealthyBloodManager;
	}

	/**
	 * 获取健康页-压力数据管理器
	 *
	 * @return 健康页-压力数据管理器
	 */
	public synchronized HealthyPressureManager getHealthyPressureManager() {
		// Holds the health-page pressure entity DAO; once built, it is shared by all callers.
		if (mHealthyPressureManager == null) {
			mHealthyPressureManager = new HealthyPressureManager(DaoManager.getInstance(BaseApplication.instance).getDaoSession().getHealthyPressureDbEntityDao());
		}
		return mHealthyPressureManager;
	}

	/**
	 * 获取实时心率数据管理器
	 *
	 * @return 实时心率数据管理器
	 */
	public synchronized HeartRateManager getHeartRateManagerManager() {
		// Backed by the real-time heart-rate DAO and stored in mHeartRateManager despite the
		// method's doubled name.
		if (mHeartRateManager == null) {
			mHeartRateManager = new HeartRateManager(DaoManager.getInstance(BaseApplication.instance).getDaoSession().getHeartRateDao());
		}
		return mHeartRateManager;
	}

	/**
	 * 获取实时睡眠管理器
	 *
	 * @return 实时睡眠管理器
	 */
	public synchronized SleepManager getSleepManager() {
		// Lazily wraps the real-time sleep DAO, which is separate from the health-page sleep
		// table.
		if (mSleepManager == null) {
			mSleepManager = new SleepManager(DaoManager.getInstance(BaseApplication.instance).getDaoSession().getSleepDao());
		}
		return mSleepManager;
	}

    /**
     * 获取心电数据管理器
     *
     * @return 获取心电数据管理器 ，本地存储
     */
    public synchronized EcgManager getEcgManager() {
        if (mEcgManager == null) {
            // Holds the locally stored ECG DAO and is created on first use, like the rest.
            mEcgManager = new EcgManager(DaoManager.getInstance(BaseApplication.instance).getDaoSession().getEcgDao());
        }
        return mEcgManager;
    }

	/**
	 * 获取埋点错误数据
	 *
	 * @return 埋点错误数据
	 */
	public synchronized BuriedErrorManager getBuriedErrorManager() {
		if (mBuriedErrorManager == null) {
			// Wraps the DAO for buried-point error records; the manager persists for the process
			// lifetime once built.
			mBuriedErrorManager = new BuriedErrorManager(DaoManager.getInstance(BaseApplication.instance).getDaoSession().getBuriedErrorDao());
		}
		return mBuriedErrorManager;
	}

	/**
	 * 获取设备采样数据缓存表
	 *
	 * @return 设备采样数据缓存表
	 */
	public synchronized DevicePointCollectManager getDevicePointCollectManager() {
		if (mDevicePointCollectManager == null) {
			// Backed by the device sampling cache DAO and built only when first requested.
			mDevicePointCollectManager = new DevicePointCollectManager(DaoManager.getInstance(BaseApplication.instance).getDaoSession().getDevicePointCollectDao());
		}
		return mDevicePointCollectManager;
	}

	/**
	 * 获取健康页数据管理器
	 *
	 * @return 健康页数据管理器
	 */
	public synchronized HealthyRecordManager getHealthyRecordManager() {
		if (mHealthyRecordManager == null) {
			// Wraps the health record DAO, cached after the first call.
			mHealthyRecordManager = new HealthyRecordManager(DaoManager.getInstance(BaseApplication.instance).getDaoSession().getHealthyRecordDao());
		}
		return mHealthyRecordManager;
	}

	/**
	 * 获取文件下载记录数据管理器
	 *
	 * @return 文件下载记录数据管理器
	 */
	public synchronized FileDownloadRecordManager getFileDownloadRecordManager() {
		if (mFileDownloadRecordManager == null) {
			// Returns the same file download record manager on every later call, since the field
			// is never reset.
			mFileDownloadRecordManager = new FileDownloadRecordManager(DaoManager.getInstance(BaseApplication.instance).getDaoSession().getFileDownloadRecordDao());
		}
		return mFileDownloadRecordManager;
	}
}
