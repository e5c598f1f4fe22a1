/*
 * Holds one data-access object for each of eighteen entity types, all sharing the single database
 * connection passed to the base session. The constructor takes a map of per-DAO configurations and
 * clones each entry. It gives every clone an identity scope of the requested type, builds the DAO
 * from that clone and this session, and registers the DAO under its entity class so the base
 * session can route entity-level calls to it. The configs and DAOs are set once, in that order,
 * and then only read. clear() empties the identity scopes, and the getters return the same DAO
 * instances for the life of the session.
 */
package com.landanex.common.db.gen;

import com.landanex.common.db.entity.BloodOxygen;
import com.landanex.common.db.entity.BloodPressure;
import com.landanex.common.db.entity.BuriedError;
import com.landanex.common.db.entity.CourseActionDownloadRecord;
import com.landanex.common.db.entity.DevicePointCollect;
import com.landanex.common.db.entity.Ecg;
import com.landanex.common.db.entity.FileDownloadRecord;
import com.landanex.common.db.entity.HealthHeartRateDbEntity;
import com.landanex.common.db.entity.HealthSleepDbEntity;
import com.landanex.common.db.entity.HealthyActionDbEntity;
import com.landanex.common.db.entity.HealthyBloodDbEntity;
import com.landanex.common.db.entity.HealthyPressureDbEntity;
import com.landanex.common.db.entity.HealthyRecord;
import com.landanex.common.db.entity.HealthySportDbEntity;
import com.landanex.common.db.entity.HeartRate;
import com.landanex.common.db.entity.Sleep;
import com.landanex.common.db.entity.SleepPillowMovementRecord;
import com.landanex.common.db.entity.Sports;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The fields come in pairs, one config field and one DAO field for each entity type. Every field
 * is final and assigned in the constructor, so the set of tables a session covers is fixed once it
 * is built.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are this session's own clones of the configs from the constructor's map. Each one
     * carries the identity scope for its DAO, and clear() empties those scopes.
     */
    private final DaoConfig bloodOxygenDaoConfig;
    private final DaoConfig bloodPressureDaoConfig;
    private final DaoConfig buriedErrorDaoConfig;
    private final DaoConfig courseActionDownloadRecordDaoConfig;
    private final DaoConfig devicePointCollectDaoConfig;
    private final DaoConfig ecgDaoConfig;
    private final DaoConfig fileDownloadRecordDaoConfig;
    private final DaoConfig healthHeartRateDbEntityDaoConfig;
    private final DaoConfig healthSleepDbEntityDaoConfig;
    private final DaoConfig healthyActionDbEntityDaoConfig;
    private final DaoConfig healthyBloodDbEntityDaoConfig;
    private final DaoConfig healthyPressureDbEntityDaoConfig;
    private final DaoConfig healthyRecordDaoConfig;
    private final DaoConfig healthySportDbEntityDaoConfig;
    private final DaoConfig heartRateDaoConfig;
    private final DaoConfig sleepDaoConfig;
    private final DaoConfig sleepPillowMovementRecordDaoConfig;
    private final DaoConfig sportsDaoConfig;

    /**
     * Each DAO is bound to the matching config above and to this session. The getters hand out
     * these exact instances.
     */
    private final BloodOxygenDao bloodOxygenDao;
    private final BloodPressureDao bloodPressureDao;
    private final BuriedErrorDao buriedErrorDao;
    private final CourseActionDownloadRecordDao courseActionDownloadRecordDao;
    private final DevicePointCollectDao devicePointCollectDao;
    private final EcgDao ecgDao;
    private final FileDownloadRecordDao fileDownloadRecordDao;
    private final HealthHeartRateDbEntityDao healthHeartRateDbEntityDao;
    private final HealthSleepDbEntityDao healthSleepDbEntityDao;
    private final HealthyActionDbEntityDao healthyActionDbEntityDao;
    private final HealthyBloodDbEntityDao healthyBloodDbEntityDao;
    private final HealthyPressureDbEntityDao healthyPressureDbEntityDao;
    private final HealthyRecordDao healthyRecordDao;
    private final HealthySportDbEntityDao healthySportDbEntityDao;
    private final HeartRateDao heartRateDao;
    private final SleepDao sleepDao;
    private final SleepPillowMovementRecordDao sleepPillowMovementRecordDao;
    private final SportsDao sportsDao;

    /**
     * db goes to the base session, and type chooses the identity scope kind every config clone
     * receives. daoConfigMap must hold an entry keyed by each DAO class named below. If one is
     * missing, get returns null and the chained clone call fails with a NullPointerException
     * before any DAO is built.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning first means initIdentityScope acts on this session's copy and not on the map's
        // shared entry. The same clone-then-init step repeats for every entity type below.
        bloodOxygenDaoConfig = daoConfigMap.get(BloodOxygenDao.class).clone();
        bloodOxygenDaoConfig.initIdentityScope(type);

        bloodPressureDaoConfig = daoConfigMap.get(BloodPressureDao.class).clone();
        bloodPressureDaoConfig.initIdentityScope(type);

        buriedErrorDaoConfig = daoConfigMap.get(BuriedErrorDao.class).clone();
        buriedErrorDaoConfig.initIdentityScope(type);

        courseActionDownloadRecordDaoConfig = daoConfigMap.get(CourseActionDownloadRecordDao.class).clone();
        courseActionDownloadRecordDaoConfig.initIdentityScope(type);

        devicePointCollectDaoConfig = daoConfigMap.get(DevicePointCollectDao.class).clone();
        devicePointCollectDaoConfig.initIdentityScope(type);

        ecgDaoConfig = daoConfigMap.get(EcgDao.class).clone();
        ecgDaoConfig.initIdentityScope(type);

        fileDownloadRecordDaoConfig = daoConfigMap.get(FileDownloadRecordDao.class).clone();
        fileDownloadRecordDaoConfig.initIdentityScope(type);

        healthHeartRateDbEntityDaoConfig = daoConfigMap.get(HealthHeartRateDbEntityDao.class).clone();
        healthHeartRateDbEntityDaoConfig.initIdentityScope(type);

        healthSleepDbEntityDaoConfig = daoConfigMap.get(HealthSleepDbEntityDao.class).clone();
        healthSleepDbEntityDaoConfig.initIdentityScope(type);

        healthyActionDbEntityDaoConfig = daoConfigMap.get(HealthyActionDbEntityDao.class).clone();
        healthyActionDbEntityDaoConfig.initIdentityScope(type);

        healthyBloodDbEntityDaoConfig = daoConfigMap.get(HealthyBloodDbEntityDao.class).clone();
        healthyBloodDbEntityDaoConfig.initIdentityScope(type);

        healthyPressureDbEntityDaoConfig = daoConfigMap.get(HealthyPressureDbEntityDao.class).clone();
        healthyPressureDbEntityDaoConfig.initIdentityScope(type);

        healthyRecordDaoConfig = daoConfigMap.get(HealthyRecordDao.class).clone();
        healthyRecordDaoConfig.initIdentityScope(type);

        healthySportDbEntityDaoConfig = daoConfigMap.get(HealthySportDbEntityDao.class).clone();
        healthySportDbEntityDaoConfig.initIdentityScope(type);

        heartRateDaoConfig = daoConfigMap.get(HeartRateDao.class).clone();
        heartRateDaoConfig.initIdentityScope(type);

        sleepDaoConfig = daoConfigMap.get(SleepDao.class).clone();
        sleepDaoConfig.initIdentityScope(type);

        sleepPillowMovementRecordDaoConfig = daoConfigMap.get(SleepPillowMovementRecordDao.class).clone();
        sleepPillowMovementRecordDaoConfig.initIdentityScope(type);

        // Every config, this last one included, must have its identity scope set before the DAO
        // construction below. Each DAO takes its config when it is built.
        sportsDaoConfig = daoConfigMap.get(SportsDao.class).clone();
        sportsDaoConfig.initIdentityScope(type);

        // DAOs are created only after all eighteen configs are prepared. Each receives its own
        // config and this session, so the DAOs of one session share one connection.
        bloodOxygenDao = new BloodOxygenDao(bloodOxygenDaoConfig, this);
        bloodPressureDao = new BloodPressureDao(bloodPressureDaoConfig, this);
        buriedErrorDao = new BuriedErrorDao(buriedErrorDaoConfig, this);
        courseActionDownloadRecordDao = new CourseActionDownloadRecordDao(courseActionDownloadRecordDaoConfig, this);
        devicePointCollectDao = new DevicePointCollectDao(devicePointCollectDaoConfig, this);
        ecgDao = new EcgDao(ecgDaoConfig, this);
        fileDownloadRecordDao = new FileDownloadRecordDao(fileDownloadRecordDaoConfig, this);
        healthHeartRateDbEntityDao = new HealthHeartRateDbEntityDao(healthHeartRateDbEntityDaoConfig, this);
        healthSleepDbEntityDao = new HealthSleepDbEntityDao(healthSleepDbEntityDaoConfig, this);
        healthyActionDbEntityDao = new HealthyActionDbEntityDao(healthyActionDbEntityDaoConfig, this);
        healthyBloodDbEntityDao = new HealthyBloodDbEntityDao(healthyBloodDbEntityDaoConfig, this);
        healthyPressureDbEntityDao = new HealthyPressureDbEntityDao(healthyPressureDbEntityDaoConfig, this);
        healthyRecordDao = new HealthyRecordDao(healthyRecordDaoConfig, this);
        healthySportDbEntityDao = new HealthySportDbEntityDao(healthySportDbEntityDaoConfig, this);
        heartRateDao = new HeartRateDao(heartRateDaoConfig, this);
        sleepDao = new SleepDao(sleepDaoConfig, this);
        sleepPillowMovementRecordDao = new SleepPillowMovementRecordDao(sleepPillowMovementRecordDaoConfig, this);
        sportsDao = new SportsDao(sportsDaoConfig, this);

        // Registration maps each entity class to its DAO. The base session's generic insert, load,
        // update and delete calls use this mapping to find the DAO for an object's class.
        registerDao(BloodOxygen.class, bloodOxygenDao);
        registerDao(BloodPressure.class, bloodPressureDao);
        registerDao(BuriedError.class, buriedErrorDao);
        registerDao(CourseActionDownloadRecord.class, courseActionDownloadRecordDao);
        registerDao(DevicePointCollect.class, devicePointCollectDao);
        registerDao(Ecg.class, ecgDao);
        registerDao(FileDownloadRecord.class, fileDownloadRecordDao);
        registerDao(HealthHeartRateDbEntity.class, healthHeartRateDbEntityDao);
        registerDao(HealthSleepDbEntity.class, healthSleepDbEntityDao);
        registerDao(HealthyActionDbEntity.class, healthyActionDbEntityDao);
        registerDao(HealthyBloodDbEntity.class, healthyBloodDbEntityDao);
        registerDao(HealthyPressureDbEntity.class, healthyPressureDbEntityDao);
        registerDao(HealthyRecord.class, healthyRecordDao);
        registerDao(HealthySportDbEntity.class, healthySportDbEntityDao);
        registerDao(HeartRate.class, heartRateDao);
        registerDao(Sleep.class, sleepDao);
        registerDao(SleepPillowMovementRecord.class, sleepPillowMovementRecordDao);
        registerDao(Sports.class, sportsDao);
    }
    
    /**
     * Drops every cached entity from all eighteen identity scopes. After this call, loading a row
     * builds a fresh object from the database instead of returning one cached earlier in this
     * session. Nothing is written to or deleted from the database.
     */
    public void clear() {
        bloodOxygenDaoConfig.clearIdentityScope();
        bloodPressureDaoConfig.clearIdentityScope();
        buriedErrorDaoConfig.clearIdentityScope();
        courseActionDownloadRecordDaoConfig.clearIdentityScope();
        devicePointCollectDaoConfig.clearIdentityScope();
        ecgDaoConfig.clearIdentityScope();
        fileDownloadRecordDaoConfig.clearIdentityScope();
        healthHeartRateDbEntityDaoConfig.clearIdentityScope();
        healthSleepDbEntityDaoConfig.clearIdentityScope();
        healthyActionDbEntityDaoConfig.clearIdentityScope();
        healthyBloodDbEntityDaoConfig.clearIdentityScope();
        healthyPressureDbEntityDaoConfig.clearIdentityScope();
        healthyRecordDaoConfig.clearIdentityScope();
        healthySportDbEntityDaoConfig.clearIdentityScope();
        heartRateDaoConfig.clearIdentityScope();
        sleepDaoConfig.clearIdentityScope();
        sleepPillowMovementRecordDaoConfig.clearIdentityScope();
        sportsDaoConfig.clearIdentityScope();
    }

    /**
     * Like every getter below, this returns the DAO created in the constructor, so repeated calls
     * give the same instance and never null once construction has finished.
     */
    public BloodOxygenDao getBloodOxygenDao() {
        return bloodOxygenDao;
    }

    public BloodPressureDao getBloodPressureDao() {
        return bloodPressureDao;
    }

    public BuriedErrorDao getBuriedErrorDao() {
        return buriedErrorDao;
    }

    public CourseActionDownloadRecordDao getCourseActionDownloadRecordDao() {
        return courseActionDownloadRecordDao;
    }

    public DevicePointCollectDao getDevicePointCollectDao() {
        return devicePointCollectDao;
    }

    public EcgDao getEcgDao() {
        return ecgDao;
    }

    public FileDownloadRecordDao getFileDownloadRecordDao() {
        return fileDownloadRecordDao;
    }

    /**
     * The data returned by this DAO and by the ones around it lives in separate tables, each with
     * its own config, so clearing or querying one does not involve the others.
     */
    public HealthHeartRateDbEntityDao getHealthHeartRateDbEntityDao() {
        return healthHeartRateDbEntityDao;
    }

    public HealthSleepDbEntityDao getHealthSleepDbEntityDao() {
        return healthSleepDbEntityDao;
    }

    public HealthyActionDbEntityDao getHealthyActionDbEntityDao() {
        return healthyActionDbEntityDao;
    }

    public HealthyBloodDbEntityDao getHealthyBloodDbEntityDao() {
        return healthyBloodDbEntityDao;
    }

    public HealthyPressureDbEntityDao getHealthyPressureDbEntityDao() {
        return healthyPressureDbEntityDao;
    }

    public HealthyRecordDao getHealthyRecordDao() {
        return healthyRecordDao;
    }

    public HealthySportDbEntityDao getHealthySportDbEntityDao() {
        return healthySportDbEntityDao;
    }

    public HeartRateDao getHeartRateDao() {
        return heartRateDao;
    }

    public SleepDao getSleepDao() {
        return sleepDao;
    }

    public SleepPillowMovementRecordDao getSleepPillowMovementRecordDao() {
        return sleepPillowMovementRecordDao;
    }

    /**
     * This is the last getter. It returns the DAO for the sports entity built and registered in
     * the constructor.
     */
    public SportsDao getSportsDao() {
        return sportsDao;
    }

}
