/*
 * Retrofit interface declaring the app's HTTP calls: nine POST endpoints that save health records,
 * five GET calls to an external weather and city lookup service, and one GET that fetches a
 * health-record overview. Each method follows the Kotlin suspend convention, taking a Continuation
 * last and returning Object, so Kotlin callers use it as a suspending function that yields the
 * typed response. Relative paths resolve against the base URL of the Retrofit instance that
 * creates the service. Absolute URLs bypass that base URL.
 */
package com.landanex.device.module.conversiondata.business.device.network;

import com.landanex.device.module.conversiondata.business.device.bean.CityLocationBean;
import com.landanex.device.module.conversiondata.business.device.bean.HealthRecordBean;
import com.landanex.device.module.conversiondata.business.device.bean.WeatherAirNowBean;
import com.landanex.device.module.conversiondata.business.device.network.request.AirNowApiResponse;
import com.landanex.device.module.conversiondata.business.device.network.request.ApiResponse;
import com.landanex.device.module.conversiondata.business.device.network.request.CityApiResponse;
import com.landanex.device.module.conversiondata.business.device.network.request.Weather24hApiResponse;
import com.landanex.device.module.conversiondata.business.device.network.request.Weather7DayApiResponse;
import com.landanex.device.module.conversiondata.business.device.network.request.WeatherApiResponse;
import com.landanex.device.module.conversiondata.dataConversion.bean.HourlyWeather;
import com.landanex.device.module.conversiondata.dataConversion.bean.WeatherBean;
import com.landanex.device.module.conversiondata.dataConversion.bean.report.HeartRateBusinessDateBean;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DeviceBusinessApiService {

    /**
     * The body is typed Object, so any bean the configured converter can serialize is accepted.
     * The response's payload type parameter is also just Object.
     */
    @POST("service/pressure/savePressure")
    @Nullable
    Object savePressureRecord(@Body @NotNull Object requestBean, @NotNull Continuation<? super ApiResponse<Object>> $completion);


    /**
     * Only this save call has a concrete body type, HeartRateBusinessDateBean, so passing any
     * other bean fails to type-check.
     */
    @POST("service/heartRate/saveData")
    @Nullable
    Object saveHeartRateRecord(@Body @NotNull HeartRateBusinessDateBean requestBean, @NotNull Continuation<? super ApiResponse<Object>> $completion);


    @POST("service/bloodOxygen/saveBloodOxygenV2")
    @Nullable
    Object saveBloodOxygenRecord(@Body @NotNull Object requestBean, @NotNull Continuation<? super ApiResponse<Object>> $completion);


    /**
     * saveActionRecord, saveSportsRecord and saveActionSummaryRecord post to three different paths
     * under the same motion service. A payload sent through the wrong method reaches a different
     * endpoint.
     */
    @POST("service/healthMotion/saveMotion")
    @Nullable
    Object saveActionRecord(@Body @NotNull Object requestBean, @NotNull Continuation<? super ApiResponse<Object>> $completion);


    @POST("service/healthMotion/saveMotionRecord")
    @Nullable
    Object saveSportsRecord(@Body @NotNull Object requestBean, @NotNull Continuation<? super ApiResponse<Object>> $completion);


    @POST("service/healthMotion/saveMotionSummary")
    @Nullable
    Object saveActionSummaryRecord(@Body @NotNull Object requestBean, @NotNull Continuation<? super ApiResponse<Object>> $completion);


    /**
     * The two sleep uploads here and below use different paths, so each body must go through its
     * own method.
     */
    @POST("service/healthSleep/heart-breath-move")
    @Nullable
    Object saveSleepHeartBreathMove(@Body @NotNull Object requestBean, @NotNull Continuation<? super ApiResponse<Object>> $completion);


    @POST("service/healthSleep/saveWatchSleep")
    @Nullable
    Object saveWatchSleep(@Body @NotNull Object requestBean, @NotNull Continuation<? super ApiResponse<Object>> $completion);


    @POST("service/body/movement/pillow/preservation")
    @Nullable
    Object saveSleepPillowMovementRecord(@Body @NotNull Object requestBean, @NotNull Continuation<? super ApiResponse<Object>> $completion);


    /**
     * An absolute URL, so Retrofit sends this request to that host instead of the base URL. key
     * and location are appended as URL-encoded query parameters.
     */
    @GET("https://api.qweather.com/v7/air/now")
    @Nullable
    Object getAirNow(@Query("key") @NotNull String key, @Query("location") @NotNull String location, @NotNull Continuation<? super AirNowApiResponse<WeatherAirNowBean>> $completion);


    /**
     * The envelope here is Weather7DayApiResponse rather than ApiResponse, wrapping a List of
     * WeatherBean.
     */
    @GET("https://api.qweather.com/v7/weather/7d")
    @Nullable
    Object getWeather7d(@Query("key") @NotNull String key, @Query("location") @NotNull String location, @NotNull Continuation<? super Weather7DayApiResponse<List<WeatherBean>>> $completion);


    /**
     * Returns a single HourlyWeather, while getWeather24h below returns a List of the same bean
     * type.
     */
    @GET("https://api.qweather.com/v7/weather/now")
    @Nullable
    Object getWeatherNow(@Query("key") @NotNull String key, @Query("location") @NotNull String location, @NotNull Continuation<? super WeatherApiResponse<HourlyWeather>> $completion);


    @GET("https://api.qweather.com/v7/weather/24h")
    @Nullable
    Object getWeather24h(@Query("key") @NotNull String key, @Query("location") @NotNull String location, @NotNull Continuation<? super Weather24hApiResponse<List<HourlyWeather>>> $completion);


    /**
     * City lookup on a separate host. Like the other absolute-URL calls, it passes the key as a
     * query parameter, so the key appears in the request URL.
     */
    @GET("https://geoapi.qweather.com/v2/city/lookup")
    @Nullable
    Object getCity(@Query("key") @NotNull String key, @Query("location") @NotNull String location, @NotNull Continuation<? super CityApiResponse<List<CityLocationBean>>> $completion);


    /**
     * All three query values are Strings, including isIndexPage, so the caller must format them;
     * Retrofit adds each to the URL as given, URL-encoded.
     */
    @GET("service/health/record/overview")
    @Nullable
    Object getHealthRecordsList(@Query("isIndexPage") @NotNull String isIndexPage, @Query("rfUserId") @NotNull String rfUserId, @Query("date") @NotNull String date, @NotNull Continuation<? super ApiResponse<HealthRecordBean>> $completion);

}
