/*
 * Maps upgrade-state codes 2, 3 and 4 to upgrading, success and failure, each with a description.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.enums

/**
 * 升级状态
 * */
enum class UpgradeStateType(val code:Int,val des:String) {
    STATE_TYPE_UPGRADING(2,"升级中"),
    STATE_TYPE_UPGRADING_SUCCESS(3,"升级成功"),
    STATE_TYPE_UPGRADING_FAIL(4,"升级失败");

    companion object {
        /**
         * Searches the values one by one; an unknown code such as 0 or 5 falls back to
         * STATE_TYPE_UPGRADING_FAIL.
         */
        fun getEnum(code: Int):UpgradeStateType{
            for (getEnum in values()) {
                if (code == getEnum.code) {
                    return getEnum
                }
            }
            return STATE_TYPE_UPGRADING_FAIL
        }

    }
}
