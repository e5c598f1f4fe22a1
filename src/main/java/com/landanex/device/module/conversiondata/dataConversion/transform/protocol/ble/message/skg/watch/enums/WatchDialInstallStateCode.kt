/*
 * Maps integer watch dial install state codes 2 to 4 to in progress, success and failure, using
 * the same codes and entry names as UpgradeStateType.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums

/**
 * <pre>
 *     @desc    : 手表表盘安装状态
 * </pre>
 */
enum class WatchDialInstallStateCode(val code: Int, val des: String) {

    STATE_TYPE_UPGRADING(2, "升级中"),
    STATE_TYPE_UPGRADING_SUCCESS(3, "升级成功"),
    STATE_TYPE_UPGRADING_FAIL(4, "升级失败"),
    ;
    companion object {
        fun getEnum(code: Int): WatchDialInstallStateCode {
            for (value in values()) {
                if(code == value.code) {
                    return value
                }
            }

            // Unmatched codes such as 0, 1 or 5 resolve to STATE_TYPE_UPGRADING_FAIL and are
            // treated as a failed install.
            return STATE_TYPE_UPGRADING_FAIL
        }
    }
}
