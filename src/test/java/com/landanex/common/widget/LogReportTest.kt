package com.landanex.common.widget

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.landanex.common.widget.log.report.LogReport
import com.landanex.common.widget.log.report.save.imp.CommonLogWriter
import com.landanex.common.widget.log.report.save.imp.CrashWriter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogReportTest {
    @Test
    fun commonLogLinesLandInTheLogFolder() {
        val context = RuntimeEnvironment.getApplication()
        LogReport.instance.setCacheSize(1024L * 1024).setLogSaver(CrashWriter(context)).init(context)
        CommonLogWriter.writeLog("BleTag", "connected")
        val folder = File(LogReport.getInstance().logFilePath, "Log/common")
        var text = ""
        for (i in 0 until 50) {
            text = folder.listFiles()?.joinToString("") { it.readText() } ?: ""
            if (text.isNotEmpty()) break
            Thread.sleep(20)
        }
        assertTrue(text, text.endsWith("BleTag: connected\n"))
    }
}
