/*
 * Builds a coarse "longitude,latitude" string from the most accurate last-known fix across all
 * enabled providers, using the application context. It only reads cached fixes and never requests
 * updates. It returns "" when the service is missing, no provider is enabled, or no provider has a
 * cached fix. The caller must already hold location permission, because the lint check is
 * suppressed here.
 */
package com.landanex.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.landanex.common.base.appContext
import java.util.Locale

object LocationUtil {

    @SuppressLint("MissingPermission")
    fun getLocation(): String {
        var latitude: String? = "" //纬度
        var longitude: String? = "" //经度
        var locationResult = ""
        val locationManager = appContext
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        if (locationManager != null) {
            var location: Location?
            //1.获取位置提供器，GPS或是NetWork
            val providers = locationManager.getProviders(true)
            // With no enabled providers, it returns early with an empty string.
            if (providers.size == 0) {
                return ""
            } else {
                location = null
                //2.获取最后的GPS定位信息，如果是第一次打开，一般会拿不到定位信息，一般需要监听GPS信息的改变时，
                //找到对应的Location，有可能一次拿不到
                for (provider in providers) {
                    val lastKnownLocation: Location? = locationManager
                        .getLastKnownLocation(provider)
                    if (lastKnownLocation == null) {
                        continue
                    }
                    // A smaller accuracy value means a tighter radius in meters, so the fix with
                    // the smallest radius is kept.
                    if (location == null || lastKnownLocation.accuracy < location.accuracy) {
                        //得到精度更高的位置信息
                        location = lastKnownLocation
                    }
                    if (location == null) {
                        continue
                    }
                    //按"经度,纬度"的格式整理位置信息
                    longitude = String.format(Locale.US, "%.2f", location.longitude)
                    latitude = String.format(Locale.US, "%.2f", location.latitude)
                    // The string is rebuilt on every pass from the current best fix, so after the
                    // loop it reflects the best one.
                    locationResult = "$longitude,$latitude"
                }
            }
        }
        return locationResult
    }

}
