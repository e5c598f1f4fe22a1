package com.landanex.common.db

import org.robolectric.RuntimeEnvironment
import com.landanex.common.CommonTestApp
import com.landanex.common.db.entity.HeartRate
import com.landanex.common.db.gen.HeartRateDao
import com.landanex.common.db.manager.DaoManager
import com.landanex.common.db.manager.HeartRateManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = CommonTestApp::class)
class DaoManagerTest {

    @Test
    fun savedRecordIsFoundByItsDevice() {
        val session = DaoManager.getInstance(RuntimeEnvironment.getApplication()).daoSession
        val manager = HeartRateManager(session.heartRateDao)
        manager.save(HeartRate(null, 1_700_000_000_000L, 2, 55, 120, 78, "2023-11-14", "SKG-W", "AA:BB:CC:DD:EE:01", 0, "u1"))
        manager.save(HeartRate(null, 1_700_000_000_000L, 1, 60, 90, 70, "2023-11-14", "SKG-W", "AA:BB:CC:DD:EE:02", 0, "u1"))

        val rows = manager.queryBuilder()
            .where(HeartRateDao.Properties.DeviceMac.eq("AA:BB:CC:DD:EE:01"), HeartRateDao.Properties.UserId.eq("u1"))
            .list()

        assertEquals(1, rows.size)
        assertEquals(2, rows[0].seq)
        assertEquals(120, rows[0].max_bpm)
        assertEquals("2023-11-14", rows[0].recordDate)
    }
}
