/*
 * Describes a device model and reads its serviceFlag string, where each character position is one
 * feature and the character '1' means that feature is supported.
 */
package com.landanex.device.massager.bean

data class DeviceModelOutDTO(
	var name: String = "",
	var bluetoothName: String = "",
	var pic: String? = "",
	var pkId: Long = 0,

	/**
	 * 服务标识 1位0：OTA标识 ；
	 * 1位1：新协议标识；
	 * 1位2：音乐模组标识；
	 * 1位3：电机模组标识；
	 * 1位4：模式库标识；
	 */
	var serviceFlag: String? = "",
) {
	private fun isSupport(index: Int): Boolean {
		// A null flag or an index past its end counts as unsupported; for example, flag "10" gives
		// OTA true, new protocol false and voice false.
		return if (serviceFlag?.length ?: 0 > index) {
			serviceFlag!![index] == '1'
		} else {
			false
		}
	}

	/**
	 * 是否支持OTA升级
	 */
	fun isSupportOTA() = isSupport(0)

	/**
	 * 是否支持新协议
	 */
	fun isSupportNewAgreement() = isSupport(1)

	/**
	 * 是否支持语音
	 */
	fun isSupportVoice() = isSupport(2)

	/**
	 * 是否支持震动
	 */
	fun isSupportVibrate() = isSupport(3)

	/**
	 * 是否支持模式库
	 */
	fun isSupportModeLibrary() = isSupport(4)
}
