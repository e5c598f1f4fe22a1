/*
 * Holds one exercise record as a flat set of fields. These are identity and ownership keys, a
 * device description, the day and timestamps, an upload status, a block of summary metrics and the
 * detail payload in dataJson. Values enter only through the all-arguments constructor or the
 * setters and leave through the getters; nothing here is computed, parsed or checked. With the
 * no-argument constructor every summary metric keeps its initializer of 0 or 0L, while id, every
 * String field, recordTime and summaryUtc stay null until set.
 */
package com.landanex.common.db.entity;

public class HealthySportDbEntity {

    /**
     * A boxed Long, so it can be null; after the no-argument constructor it stays null until setId
     * is called.
     */
    private Long id;                //  ID
    /**
     * Its accessors are getPKey and setPKey, which java.beans introspection reads as a property
     * named PKey, not pKey; any tool that maps beans by property name sees it under that spelling.
     */
    private String pKey;            //  记录类重复唯一键
    private String userId;          //  appUser 表主键
    private String deviceMac;       //  BleDevice 表主键
    private String deviceName;      //  蓝牙设备名字
    private String deviceType;      //  蓝牙设备类型
    private String productCode;     //  产品CODE
    /**
     * Kept as plain text with no parsing or format check, so a value in another layout is stored
     * exactly as given.
     */
    private String date;            //  当天日期，格式 yyyy-MM-dd
    /**
     * recordTime and summaryUtc are boxed Long with no initializer, so both can be null, and
     * unboxing a null into a long throws NullPointerException.
     */
    private Long recordTime;        //  记录时间戳
    /**
     * Primitive ints such as count and reportStatus start at 0 with no explicit initializer and
     * can never be null.
     */
    private int count;            //  记录数
    private int reportStatus;       //  同步上传服务器的状态
    private Long summaryUtc;        //  汇总 UTC 时间戳
/////////////////////////综合信息//////////////////////////////////
    private int sportType = 0;             //    运动的类型，默认为0
    private int dataFormat = 0;            //    数据格式，默认为0
    /**
     * The metrics mix boxed Long and primitive int types: avgSpeed is Long while maxSpeed and
     * minSpeed are int. Their getters and setters differ in type accordingly, and only the Long
     * ones can hold null.
     */
    private Long aerobic=0L;            //    有氧耐力
    private Long anaerobic=0L;          //    无氧时间
    private int averageHr = 0;            //    平均心率
    private int avgPace = 0;              //    平均配速
    private Long avgSpeed=0L;           //    平均速度
    private int calorie=0;               //    卡路里
    private int step=0;                  //    步数
    private int distance=0;              //    距离
    private Long avgStrideFreq=0L;      //    平均步频
    private Long avgStrideLen=0L;       //     平均步幅
    private Long burning=0L;            //    燃烧热量
    /**
     * Stored on its own beside dataJson; nothing in this class checks that it matches the number
     * of entries inside dataJson.
     */
    private int dataCount = 0;             //    详细数据个数
    private Long extreme=0L;            //    极限
    private int maxHr=0;                  //    最大心率
    private int maxSpeed=0;               //    最大速度
    private int minHr=0;                 //    最小心率
    private int minSpeed=0;              //    最小速度
    private Long sportTime=0L;          //    运动时间
    private Long warmUp=0L;             //    热身时间
    /**
     * Holds the detail data as an unparsed string; this class neither builds nor reads its
     * contents.
     */
    private String dataJson;        //    数据
//////////////////////////////////////////////////////////////


    public HealthySportDbEntity(Long id, String pKey, String userId, String deviceMac, String deviceName, String deviceType, String productCode, String date, Long recordTime,
                                int count, int reportStatus, Long summaryUtc, int sportType, int dataFormat, Long aerobic, Long anaerobic, int averageHr, int avgPace, Long avgSpeed,
                                int calorie, int step, int distance, Long avgStrideFreq, Long avgStrideLen, Long burning, int dataCount, Long extreme, int maxHr, int maxSpeed,
                                int minHr, int minSpeed, Long sportTime, Long warmUp, String dataJson) {
        // Arguments are assigned strictly by position. Several neighbours share a type, such as
        // maxHr, maxSpeed, minHr and minSpeed (all int) or avgStrideFreq, avgStrideLen and burning
        // (all Long). Swapping two of them still compiles and silently stores the values in the
        // wrong fields.
        this.id = id;
        this.pKey = pKey;
        this.userId = userId;
        this.deviceMac = deviceMac;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.productCode = productCode;
        this.date = date;
        this.recordTime = recordTime;
        this.count = count;
        this.reportStatus = reportStatus;
        this.summaryUtc = summaryUtc;
        this.sportType = sportType;
        this.dataFormat = dataFormat;
        this.aerobic = aerobic;
        this.anaerobic = anaerobic;
        this.averageHr = averageHr;
        this.avgPace = avgPace;
        this.avgSpeed = avgSpeed;
        this.calorie = calorie;
        this.step = step;
        this.distance = distance;
        this.avgStrideFreq = avgStrideFreq;
        this.avgStrideLen = avgStrideLen;
        this.burning = burning;
        this.dataCount = dataCount;
        this.extreme = extreme;
        this.maxHr = maxHr;
        this.maxSpeed = maxSpeed;
        this.minHr = minHr;
        this.minSpeed = minSpeed;
        this.sportTime = sportTime;
        this.warmUp = warmUp;
        this.dataJson = dataJson;
    }

    /**
     * The Long getters return the stored reference unchanged, so the result is null whenever null
     * was passed to the constructor or setter.
     */
    public Long getAerobic() {
        return aerobic;
    }

    public Long getAnaerobic() {
        return anaerobic;
    }

    public int getAverageHr() {
        return averageHr;
    }

    public int getAvgPace() {
        return avgPace;
    }

    public Long getAvgSpeed() {
        return avgSpeed;
    }

    public Long getAvgStrideFreq() {
        return avgStrideFreq;
    }

    public Long getAvgStrideLen() {
        return avgStrideLen;
    }

    public Long getBurning() {
        return burning;
    }

    public int getCalorie() {
        return calorie;
    }

    public int getCount() {
        return count;
    }

    public int getDataCount() {
        return dataCount;
    }

    public int getDataFormat() {
        return dataFormat;
    }

    public String getDataJson() {
        return dataJson;
    }

    public String getDate() {
        return date;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public int getDistance() {
        return distance;
    }

    public Long getExtreme() {
        return extreme;
    }

    public Long getId() {
        return id;
    }

    public int getMaxHr() {
        return maxHr;
    }

    public int getMaxSpeed() {
        return maxSpeed;
    }

    public int getMinHr() {
        return minHr;
    }

    public int getMinSpeed() {
        return minSpeed;
    }

    public String getPKey() {
        return pKey;
    }

    public String getProductCode() {
        return productCode;
    }

    public Long getRecordTime() {
        return recordTime;
    }

    public int getReportStatus() {
        return reportStatus;
    }

    public Long getSportTime() {
        return sportTime;
    }

    public int getSportType() {
        return sportType;
    }

    public int getStep() {
        return step;
    }

    public Long getSummaryUtc() {
        return summaryUtc;
    }

    public String getUserId() {
        return userId;
    }

    public Long getWarmUp() {
        return warmUp;
    }

    /**
     * Setters store the given value with no null or range check. For example, setMinHr(180) after
     * setMaxHr(120) leaves the minimum above the maximum.
     */
    public void setAerobic(Long aerobic) {
        this.aerobic = aerobic;
    }

    public void setAnaerobic(Long anaerobic) {
        this.anaerobic = anaerobic;
    }

    public void setAverageHr(int averageHr) {
        this.averageHr = averageHr;
    }

    public void setAvgPace(int avgPace) {
        this.avgPace = avgPace;
    }

    public void setAvgSpeed(Long avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public void setAvgStrideFreq(Long avgStrideFreq) {
        this.avgStrideFreq = avgStrideFreq;
    }

    public void setAvgStrideLen(Long avgStrideLen) {
        this.avgStrideLen = avgStrideLen;
    }

    public void setBurning(Long burning) {
        this.burning = burning;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }

    public void setDataFormat(int dataFormat) {
        this.dataFormat = dataFormat;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setExtreme(Long extreme) {
        this.extreme = extreme;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMaxHr(int maxHr) {
        this.maxHr = maxHr;
    }

    public void setMaxSpeed(int maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setMinHr(int minHr) {
        this.minHr = minHr;
    }

    public void setMinSpeed(int minSpeed) {
        this.minSpeed = minSpeed;
    }

    public void setPKey(String pKey) {
        this.pKey = pKey;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setRecordTime(Long recordTime) {
        this.recordTime = recordTime;
    }

    public void setReportStatus(int reportStatus) {
        this.reportStatus = reportStatus;
    }

    public void setSportTime(Long sportTime) {
        this.sportTime = sportTime;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setSummaryUtc(Long summaryUtc) {
        this.summaryUtc = summaryUtc;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWarmUp(Long warmUp) {
        this.warmUp = warmUp;
    }

    /**
     * Leaves the summary metrics at their field initializers and the int status fields at 0; all
     * other reference fields remain null.
     */
    public HealthySportDbEntity() {
    }

}
