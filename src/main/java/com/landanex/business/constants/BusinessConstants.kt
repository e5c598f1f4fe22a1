/*
 * Gathers app-wide constants and a few mutable flags in one singleton object. Storage paths and H5
 * page links are built lazily: each is computed on first read and then reused for the life of the
 * process. The mutable vars are plain in-memory globals, so they reset when the process restarts.
 */
package com.landanex.business.constants

import com.blankj.utilcode.util.PathUtils
import com.landanex.common.utils.HttpRequestUrlUtils
import com.landanex.common.widget.log.report.LogReport
import java.io.File

/**
 * des 业务常量类
 */
object BusinessConstants {

    const val GATHER_DOMAIN_NAME = "DeviceGather"
    /**
     * Starts false on every process start, because nothing here saves it.
     */
    var isReportDeviceUseInfo = false //是否上报过设备使用信息

    /**
     * 允许刷新token天数
     */
    const val forwardRefreshTokenDays = 25

    //设备收集期望刷新token天数
    const val DEVICE_GATHER_FORWARD_REFRESH_TOKEN_DAYS = 25

    interface CachePathExtra {
        /**
         * PathUtils must already be able to resolve the app files directory on first read, and
         * LogReport must already have its log path set on first read. A value cached before then
         * stays wrong. Reading S7_WATCH_DEVICE_LOG_PATH first builds LOG_FILE_PATH.
         * PAIN_OTA_FILE_PATH holds a %s placeholder, so callers format it before use.
         */
        companion object {
            /**
             * 食谱缓存路径
             */
            val RECIPE_CACHE_PATH by lazy { "${PathUtils.getInternalAppFilesPath()}/recipe/" }

            /**
             * 蓝牙配置缓存路径
             */
            val BLE_CONFIG_CACHE_PATH by lazy { "${PathUtils.getInternalAppFilesPath()}/ble/config/" }

            /**
             * 日志缓存路径
             */
            val LOG_FILE_PATH by lazy { LogReport.getInstance().logFilePath + File.separator + "Log" }

            /**
             * 已上传日志缓存路径
             */
            val LOG_ZIP_FILE_PATH by lazy { LogReport.getInstance().logFilePath + File.separator + "AlreadyUploadLog" }

            /**
             * 课程缓存路径
             */
            val COURSE_CACHE_PATH by lazy { "${PathUtils.getInternalAppFilesPath()}/course/" }

            /**
             * S7手表OTA固件目录
             */
            val S7_WATCH_FILE_PATH by lazy { "${PathUtils.getInternalAppFilesPath()}${File.separator}OTA/Wear/Watch/S7/" }

            /**
             * S7手表日志存储目录
             */
            val S7_WATCH_DEVICE_LOG_PATH by lazy { "$LOG_FILE_PATH${File.separator}deviceLog/Wear/Watch/S7/" }

            /**
             * 手表表盘存放目录
             */
            val WATCH_DIAL_FILE_PATH by lazy { "${PathUtils.getInternalAppFilesPath()}${File.separator}DIAL/Wear/Watch/" }

            /**
             * Pain OTA固件目录
             */
            val PAIN_OTA_FILE_PATH by lazy { "${PathUtils.getInternalAppFilesPath()}${File.separator}OTA/Pain/%s/" }
        }
    }

    interface H5Url {
        /**
         * S7_WATCH_PAIRING_FAILED_URL is a format template whose %s prefix callers fill in. The
         * other links are complete.
         */
        companion object {
            val WAIST_K52_SECOND_GENER_PAIRING_INTRODUCE by lazy {
                // Picks the test link only when appFlavor equals "onTest". Any other flavor gives
                // the production link. Because the value is lazy, a flavor change after the first
                // read is not seen.
                if (HttpRequestUrlUtils.get().appFlavor == "onTest") {
                    "https://enapptest.company.example/s/747b23dc9a7043e3a8ec1c9f4ffb57a5"
                } else {
                    "https://app.company.example/s/d5bc4cb67d234cffa1faadb1edcf3ab7"
                }
            }

            val WAIST_G7_ONE_GENER_PAIRING_INTRODUCE by lazy {
                // Chooses between the test and production link with the same flavor rule as above.
                if (HttpRequestUrlUtils.get().appFlavor == "onTest") {
                    "https://apptest.company.example/s/1a358032fe874710a7d6b768d18786bc"
                } else {
                    "https://app.company.example/s/a7c2ba0116ee41318bad04b96422e045"
                }
            }

            /**
             * 专属顾问H5页面
             */
            const val DEDICATED_CONSULTANT_URL = "https://app.company.example/h5/other/e-juleibu.html"

            /**
             * 知识专题H5页面
             */
            const val KNOWLEDGE_TOPIC_URL = "https://app.company.example/s/f020413aec0d280bd13b6ce4b9f89bc9"

            /**
             * S7手表配对失败H5页面
             */
            const val S7_WATCH_PAIRING_FAILED_URL = "%s/reconnectionReminder.html"
        }
    }


    /**
     * music play report state
     */
    interface MusicPlayExtra {
        /**
         * The four states run from 0 to 3. musicPlayReportState is shared, mutable and starts at
         * IDLE. Nothing limits which Int it holds.
         */
        companion object {
            val MUSIC_PLAY_REPORT_IDLE = 0
            val MUSIC_PLAY_REPORT_START = 1
            val MUSIC_PLAY_REPORT_PAUSE = 2
            val MUSIC_PLAY_REPORT_END = 3
            var musicPlayReportState = MUSIC_PLAY_REPORT_IDLE
        }
    }

    /**
     * Stays null until something assigns it, so readers must handle null.
     */
    var bosomMessageId: String? = null

}
