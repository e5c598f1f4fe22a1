/*
 * Maps integer result codes 0 to 9 to named outcomes, each with a Chinese label, where 0 means
 * success and every other entry is a kind of failure.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums

/**
 * <pre>
 *     @desc    : 标准返回值枚举
 * </pre>
 */
enum class StandardResultCode(val code: Int, val des: String) {
    RESULT_CODE_OK(0, "成功"),
    RESULT_CODE_FAIL(1, "失败"),
    RESULT_CODE_OVER_TIME(2, "操作超时"),
    RESULT_CODE_FORMAT_ERROR(3, "格式不对"),
    RESULT_CODE_INSUFFICIENT_MEMORY(4, "内存不足"),
    RESULT_CODE_OPERATION_NOT_SUPPORTED(5, "不支持的操作"),
    RESULT_CODE_PARAMETER_ERROR(6, "参数错误"),
    RESULT_CODE_DEVICE_BUSY(7, "设备忙"),
    RESULT_CODE_LOW_BATTERY(8, "低电量"),
    RESULT_CODE_MD5_ERROR(9, "MD5失败"),

    ;
    companion object {
        fun getEnum(code: Int): StandardResultCode {
            for (value in values()) {
                if(code == value.code) {
                    return value
                }
            }

            // An unmatched code such as 10 resolves to RESULT_CODE_FAIL, so an unrecognized result
            // is treated as a generic failure rather than as success.
            return RESULT_CODE_FAIL
        }
    }

}
