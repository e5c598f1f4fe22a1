/*
 * Stores four device-gather token values through MmkvUtil.getParam and setParam under fixed keys:
 * access token, refresh token, token type and expiry. Each token property reads or writes its key
 * on every access without caching, so all instances see the same stored values.
 * deviceGatherAuthInfo joins the four values into a DeviceGatherAuthInfoBean on read and splits a
 * bean back into the keys on write. clear() works through that setter. Callers share one instance
 * from get(), which is created on first use.
 */
package com.landanex.common.utils

import com.landanex.common.bean.DeviceGatherAuthInfoBean

class DeviceGatherAuthInfoUtils {

    fun clear(){
        // Writes a freshly constructed bean through the setter, so each key ends up with whatever
        // that bean's fields hold by default.
        deviceGatherAuthInfo = DeviceGatherAuthInfoBean()
    }

    var deviceGatherAuthInfo: DeviceGatherAuthInfoBean?
        get() {
            // This property has no backing field. Each read builds a new bean from four storage
            // reads, so the result is never null. Changes to the returned bean are saved only when
            // it is assigned back.
            val deviceGatherAuthInfoBean = DeviceGatherAuthInfoBean()
            deviceGatherAuthInfoBean.access_token = accessToken
            deviceGatherAuthInfoBean.refresh_token = refreshToken
            deviceGatherAuthInfoBean.token_type = tokenType
            deviceGatherAuthInfoBean.expires_in = expiresIn
            return deviceGatherAuthInfoBean
        }
        set(deviceGatherAuthInfo) {
            // Assigning null does nothing, so the stored tokens stay as they were.
            if (deviceGatherAuthInfo != null) {
                accessToken = deviceGatherAuthInfo.access_token
                refreshToken = deviceGatherAuthInfo.refresh_token
                tokenType = deviceGatherAuthInfo.token_type
                expiresIn = deviceGatherAuthInfo.expires_in

            }
        }


    var accessToken :String?
    get() {
        // The value read is cast with "as String", which throws ClassCastException if getParam
        // returns another type. "" is passed as the default value.
        val accessToken=        MmkvUtil.getParam(
            ACCESS_TOKEN,
            ""
        ) as String
        return accessToken
    }
    set(value) {
        // Values that StringUtils.isEmpty accepts are stored as "", so this key only ever receives
        // a String from this setter.
        if (StringUtils.isEmpty(value))
            MmkvUtil.setParam(
                ACCESS_TOKEN,
                ""
            )
        else
            MmkvUtil.setParam(
                ACCESS_TOKEN,
                value
            )
    }


    var refreshToken :String?
        get() {
            val refreshToken=        MmkvUtil.getParam(
                REFRESH_TOKEN,
                ""
            ) as String
            return refreshToken
        }
        set(value) {
            if (StringUtils.isEmpty(value))
                MmkvUtil.setParam(
                    REFRESH_TOKEN,
                    ""
                )
            else
                MmkvUtil.setParam(
                    REFRESH_TOKEN,
                    value
                )
        }


    var tokenType :String?
        get() {
            val tokenType=        MmkvUtil.getParam(
                TOKEN_TYPE,
                ""
            ) as String
            return tokenType
        }
        set(value) {
            if (StringUtils.isEmpty(value))
                MmkvUtil.setParam(
                    TOKEN_TYPE,
                    ""
                )
            else
                MmkvUtil.setParam(
                    TOKEN_TYPE,
                    value
                )
        }


    var expiresIn :String?
        get() {
            // Unlike the other three keys, the default passed here is the current time in
            // milliseconds as text, such as a 13-digit number.
            val expiresIn=        MmkvUtil.getParam(
                EXPIRES_IN,
                System.currentTimeMillis().toString()+""
            ) as String
            return expiresIn
        }
        set(value) {
            if (StringUtils.isEmpty(value))
                MmkvUtil.setParam(
                    EXPIRES_IN,
                    ""
                )
            else
                MmkvUtil.setParam(
                    EXPIRES_IN,
                    value
                )
        }


    companion object {
        private var instance: DeviceGatherAuthInfoUtils? = null
        private const val ACCESS_TOKEN = "device_gather_access_token"
        private const val REFRESH_TOKEN = "device_gather_refresh_token"
        private const val TOKEN_TYPE = "device_gather_token_type"
        private const val EXPIRES_IN = "device_gather_expires_in"

        private val instanceInside: DeviceGatherAuthInfoUtils?
            get() {
                // The instance is built on the first call and returned on every later call, so all
                // callers share its property accessors.
                if (null == instance) {
                    instance = DeviceGatherAuthInfoUtils()
                }
                return instance
            }

        fun get(): DeviceGatherAuthInfoUtils {
            // The !! cannot fail, because instanceInside assigns instance before returning it.
            return instanceInside!!
        }
    }
}
