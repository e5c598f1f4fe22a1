/*
 * Holds app-wide constants: an app type value, preference keys for the Bluetooth config list and
 * its version, client credentials, and agreement page addresses.
 */
package com.landanex.main.constants

class MainConstants {

    companion object {
        const val APP_TYPE = 0

        /**
         * 蓝牙配置表字段 KEY
         */
        const val KEY_BLUETOOTH_CONFIGS_INFO_LIST = "key_bluetooth_configs_info_list"
        /**
         * Companion key to the list key above, for the saved list's version.
         */
        const val KEY_BLUETOOTH_CONFIGS_INFO_LIST_VERSION = "key_bluetooth_configs_info_list_version"
        const val CLIENT_ID = "YOUR_CLIENT_ID"
        const val CLIENT_SECRET = "YOUR_CLIENT_SECRET"
    }

    object H5Url {
        const val USE_AGREEMENT = "https://portal.example/appPage?type=3"
        const val PRIVACY_AGREEMENT = "https://portal.example/appPage?type=2"
    }
}
