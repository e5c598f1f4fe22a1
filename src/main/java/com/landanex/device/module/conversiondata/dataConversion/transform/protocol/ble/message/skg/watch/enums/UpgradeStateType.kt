/*
 * Maps integer upgrade state codes 2 to 4 to upgrading, success and failure, and codes 0 and 1
 * have no entry.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums

/**
 * <pre>
 *     @desc    : 升级状态类型
 * </pre>
 */
enum class UpgradeStateType(val code: Int, val des: String) {

    STATE_TYPE_UPGRADING(2, "升级中"),
    STATE_TYPE_UPGRADING_SUCCESS(3, "升级成功"),
    STATE_TYPE_UPGRADING_FAIL(4, "升级失败"),
    ;
    companion object {
        fun getEnum(code: Int): UpgradeStateType {
            for (value in values()) {
                if(code == value.code) {
                    return value
                }
            }

            // Any unmatched code, including 0 or 1, resolves to STATE_TYPE_UPGRADING_FAIL, so it
            // reads as a failed upgrade.
            return STATE_TYPE_UPGRADING_FAIL
        }
    }
}
