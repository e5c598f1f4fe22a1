package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums

enum class WeatherType (
    var type:Int,
    var code: Byte,
    var des: String
){
    /**
     * This entry is declared first, so a lookup by code 99 returns it rather than HOT or COLD.
     */
    UNKNOWN_TYPE(999,99,"未知类型"),
    SUNNY_DAY(100, 1, "晴天"),//晴（白天）*
    CLOUDY_DAY(101, 2, "多云"),//多云（白天）*
    FEW_CLOUDS_DAY(102, 1, "少云"),//少云（白天）
    PARTLY_CLOUDY_DAY(103, 1, "晴间多云"),//晴间多云（白天）
    OVERCAST_DAY(104, 3, "阴"),//阴（白天）
    CLEAR_NIGHT(150, 1, "晴"),//晴（晚上）
    CLOUDY_NIGHT(151, 2, "多云"),//多云（晚上）
    FWO_CLOUDS_NIGHT(152, 1, "少云"),//少云（晚上）
    PARTLY_CLOUDY_NIGHT(153, 1, "晴间多云"),//晴间多云（晚上）
    SHOWER_RAIN_DAY(300, 4, "阵雨"),//阵雨（白天）
    HEAVY_SHOWER_RAIN_DAY(301, 4, "强阵雨"),//强阵雨（白天）
    THUNDER_SHOWER(302, 5, "雷阵雨"),//雷阵雨
    HEAVY_THUNDER_STORM(303, 5, "强雷阵雨"),//强雷阵雨
    THUNDER_SHOWER_WITH_HAIL(304, 6, "雷阵雨伴有冰雹"),//雷阵雨伴有冰雹
    LIGHT_RAIN(305, 8, "小雨"),//小雨
    MODERATE_RAIN(306, 9, "中雨"),//中雨
    HEAVY_RAIN(307, 10, "大雨"),//大雨
    EXTREME_RAIN(308, 10, "极端降雨"),//极端降雨
    DRIZZLE_RAIN(309, 8, "细雨"),//细雨*
    STORM(310, 11, "暴雨"),//暴雨
    HEAVY_STORM(311, 12, "大暴雨"),//大暴雨
    SEVERE_STORM(312, 13, "特大暴雨"),//特大暴雨
    FREEZING_RAIN(313, 20, "冻雨"),//冻雨*
    LIGHT_TO_MODERATE_RAIN(314, 9, "小到中雨"),//小到中雨
    MODERATE_TO_HEAVY_RAIN(315, 10, "中到大雨"),//中到大雨
    HEAVY_RAIN_TO_STORM(316, 11, "大到暴雨"),//大到暴雨
    STORM_TO_HEAVY_STORM(317, 12, "暴雨到大暴雨"),//暴雨到大暴雨
    HEAVY_TO_SEVERE_STORM(318, 13, "大暴雨到特大暴雨"),//大暴雨到特大暴雨
    SHOWER_RAIN_NIGHT(350, 4, "阵雨"),//阵雨（晚上）
    HEAVY_SHOWER_RAIN_NIGHT(351, 4, "强阵雨"),//强阵雨（晚上）
    RAIN (399, 8, "雨"),//雨
    LIGHT_SNOW(400, 15, "小雪"),//小雪*
    MODERATE_SNOW(401, 16, "中雪"),//中雪*
    HEAVY_SNOW(402, 17, "大雪"),//大雪
    SNOW_STORM(403, 18, "暴雪"),//暴雪
    SLEET(404, 7, "雨夹雪"),//雨夹雪*
    RAIN_AND_SNOW(405, 7, "雨雪天气"),//雨雪天气
    SHOWER_SNOW_DAY(406, 7, "阵雨夹雪"),//阵雨夹雪（白天）*
    SNOW_FLURRY_DAY(407, 14, "阵雪"),//阵雪（白天）*
    LIGHT_TO_MODERATE_SNOW(408, 16, "小到中雪"),//小到中雪
    MODERATE_TO_HEAVY_SNOW(409, 17, "中到大雪"),//中到大雪
    HEAVY_SNOW_TO_SNOW_STORM(410, 18, "大到暴雪"),//大到暴雪
    SHOWER_SNOW_NIGHT(456, 7, "阵雨夹雪"),//阵雨夹雪（晚上）*
    SNOW_FLURRY_NIGHT(457, 14, "阵雪"),//阵雪（晚上）*
    SNOW(499, 15, "雪"),//雪*
    MIST(500, 19, "薄雾"),//薄雾
    FOGGY(501, 19, "雾"),//雾
    HAZE(502, 33, "霾"),//霾
    SAND(503, 31, "扬沙"),//扬沙
    DUST(504, 30, "浮尘"),//浮尘
    DUST_STORM(507, 21, "沙尘暴"),//沙尘暴
    SAND_STORM(508, 32, "强沙尘暴"),//强沙尘暴
    DENSE_FOG(509, 34, "浓雾"),//浓雾
    STRONG_FOG(510, 35, "强浓雾"),//强浓雾
    MODERATE_HAZE(511, 36, "中度霾"),//中度霾
    HEAVY_HAZE(512, 37, "重度霾"),//重度霾
    SEVERE_HAZE(513, 38, "严重霾"),//严重霾
    HEAVY_FOG(514, 39, "大雾"),//大雾
    EXTRA_HEAVY_FOG(515, 40, "特强浓雾"),//特强浓雾
    HOT(900, 99, "热"),//热*
    COLD(901, 99, "冷");//冷*

    companion object {
        /**
         * Codes are shared by several entries, and the first match in declaration order wins: code
         * 1 gives SUNNY_DAY and code 4 gives SHOWER_RAIN_DAY. Reordering the entries changes these
         * results. A code with no match gives UNKNOWN_TYPE.
         */
        fun getEnum(code: Byte): WeatherType{
            values().forEach {
                if(code == it.code)
                    return it
            }
            return UNKNOWN_TYPE
        }

        /**
         * Each type is unique, so the result does not depend on declaration order. An Int argument
         * binds to this overload, so a code must be passed as a Byte to reach the other one.
         */
        fun getEnum(type: Int): WeatherType{
            values().forEach {
                if(type == it.type)
                    return it
            }
            return UNKNOWN_TYPE
        }
    }
}
