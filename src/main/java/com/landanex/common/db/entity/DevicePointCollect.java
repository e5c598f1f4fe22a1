/*
 * Collects one device event as a flat mutable object: app and phone details, user, time-zone
 * fields, device identity and versions, mode details, device readings, connection timing and error
 * text. Numeric readings use boxed Integer or Long, so an unset value is null rather than 0.
 * Values enter through the full constructor or through setters after the empty constructor and
 * leave through getters unchanged. No field is checked, defaulted or derived from another.
 * Accessor names copy the field names exactly, underscores and all.
 */
package com.landanex.common.db.entity;

public class DevicePointCollect {
    /**
     * Boxed like every numeric field in this class, so it is null until assigned.
     */
    private Long id;
    //app渠道
    private String ar;
    //app版本
    private String av;
    //厂商
    private String ba;
    //手机型号
    private String md;
    //设备系统
    private String os;
    //用户id
    private String uid;
    //数据来源
    private String source;
    //包名称
    private String package_name;
    //时区
    private String tz;
    //是否使用夏令时
    private String tz_dst;
    //动作标识符
    private String action_id;
    //设备切换类型
    private String change_type;
    //设备蓝牙名称
    private String bluetooth_name;
    //设备id
    private String device_id;
    //设备名称
    private String device_name;
    //设备标识类型
    private String device_type;
    //热敷
    private Integer hot_compress_1;
    //红外值
    private Integer infrared;
    //模式大类id
    private String mode_category_id;
    //模式类型
    private String mode_type;
    //模式id
    private String mode_id;
    //模式名称
    private String mode_name;
    //设备型号
    private String model_id;
    //动作追踪id
    private String trace_id;
    //脉冲值
    private Integer pulse;
    //原因
    private Integer reason;
    //剩余时长
    private Integer remaining_duration;
    //震动值
    private Integer vibrate;
    //动作发生时的时间戳
    private Long ts;
    //信号
    private String signal;
    //蓝牙连接时长
    private Long connect_time;
    //音量
    private Integer volume;
    //特殊标识
    private String special_flag;
    //设备sn
    private String sn;
    //蓝牙mac 地址
    private String mac;
    //固件版本号
    private String fwv;
    //硬件版本号
    private String hwv;
    //电量
    private Integer electricity;
    //设备当前的运行状态
    private Integer device_run_status;
    //语音包
    private String voice_package;
    //辅助加热
    private Integer auxiliary_heating;
    //失败错误信息
    private String connect_failed_errMsg;
    //失败错误码
    private String connect_failed_errCode;
    //ai强度最小值
    private Integer ai_strength_min;
    //ai强度最大值
    private Integer ai_strength_max;
    //协议版本
    private String protocolV;
    //静音模式
    private String mute;
    //动作发生时的时区
    private String action_tz;
    //动作发生时是否使用夏令时
    private String action_tz_dst;

    /**
     * Takes one argument per field, in declaration order, bound purely by position. Long runs of
     * adjacent Strings mean that swapping two of them still compiles. For example, passing tz and
     * tz_dst in reverse order, or mode_type and mode_id, stores each value in the other's field.
     */
    public DevicePointCollect(Long id, String ar, String av, String ba,
            String md, String os, String uid, String source,
            String package_name, String tz, String tz_dst, String action_id,
            String change_type, String bluetooth_name, String device_id,
            String device_name, String device_type, Integer hot_compress_1,
            Integer infrared, String mode_category_id, String mode_type,
            String mode_id, String mode_name, String model_id, String trace_id,
            Integer pulse, Integer reason, Integer remaining_duration,
            Integer vibrate, Long ts, String signal, Long connect_time,
            Integer volume, String special_flag, String sn, String mac,
            String fwv, String hwv, Integer electricity,
            Integer device_run_status, String voice_package,
            Integer auxiliary_heating, String connect_failed_errMsg,
            String connect_failed_errCode, Integer ai_strength_min,
            Integer ai_strength_max, String protocolV, String mute,
            String action_tz, String action_tz_dst) {
        // Each assignment copies its argument straight into the matching field; null arguments
        // stay null and no value is filled in.
        this.id = id;
        this.ar = ar;
        this.av = av;
        this.ba = ba;
        this.md = md;
        this.os = os;
        this.uid = uid;
        this.source = source;
        this.package_name = package_name;
        this.tz = tz;
        this.tz_dst = tz_dst;
        this.action_id = action_id;
        this.change_type = change_type;
        this.bluetooth_name = bluetooth_name;
        this.device_id = device_id;
        this.device_name = device_name;
        this.device_type = device_type;
        // From here the device readings are boxed Integers, so null can mark a reading that was
        // not supplied, distinct from a reading of 0.
        this.hot_compress_1 = hot_compress_1;
        this.infrared = infrared;
        this.mode_category_id = mode_category_id;
        this.mode_type = mode_type;
        this.mode_id = mode_id;
        this.mode_name = mode_name;
        this.model_id = model_id;
        this.trace_id = trace_id;
        this.pulse = pulse;
        this.reason = reason;
        this.remaining_duration = remaining_duration;
        this.vibrate = vibrate;
        // ts and connect_time are both boxed Longs and are assigned independently; neither is
        // computed from the other.
        this.ts = ts;
        this.signal = signal;
        this.connect_time = connect_time;
        this.volume = volume;
        this.special_flag = special_flag;
        this.sn = sn;
        this.mac = mac;
        this.fwv = fwv;
        this.hwv = hwv;
        this.electricity = electricity;
        this.device_run_status = device_run_status;
        this.voice_package = voice_package;
        this.auxiliary_heating = auxiliary_heating;
        this.connect_failed_errMsg = connect_failed_errMsg;
        this.connect_failed_errCode = connect_failed_errCode;
        this.ai_strength_min = ai_strength_min;
        this.ai_strength_max = ai_strength_max;
        this.protocolV = protocolV;
        this.mute = mute;
        // action_tz and action_tz_dst are stored apart from tz and tz_dst and set independently,
        // so the two pairs can hold different values.
        this.action_tz = action_tz;
        this.action_tz_dst = action_tz_dst;
    }

    /**
     * Leaves all fields null, numeric ones included, because every field is a reference type.
     */
    public DevicePointCollect() {
    }

    /**
     * Getters return the stored reference as is. A field never set returns null, not 0 or an empty
     * string.
     */
    public String getAction_id() {
        return this.action_id;
    }

    public String getAction_tz() {
        return this.action_tz;
    }

    public String getAction_tz_dst() {
        return this.action_tz_dst;
    }

    /**
     * ai_strength_max and ai_strength_min are separate Integers; nothing in the class requires min
     * ≤ max.
     */
    public Integer getAi_strength_max() {
        return this.ai_strength_max;
    }

    public Integer getAi_strength_min() {
        return this.ai_strength_min;
    }

    public String getAr() {
        return this.ar;
    }

    /**
     * Returns an Integer, so assigning a null result to an int unboxes it and throws
     * NullPointerException.
     */
    public Integer getAuxiliary_heating() {
        return this.auxiliary_heating;
    }

    public String getAv() {
        return this.av;
    }

    public String getBa() {
        return this.ba;
    }

    public String getBluetooth_name() {
        return this.bluetooth_name;
    }

    public String getChange_type() {
        return this.change_type;
    }

    /**
     * The error code is held as a String, while reason is an Integer, so code comparing them must
     * convert types.
     */
    public String getConnect_failed_errCode() {
        return this.connect_failed_errCode;
    }

    public String getConnect_failed_errMsg() {
        return this.connect_failed_errMsg;
    }

    /**
     * A boxed Long that may be null when no connection time was set.
     */
    public Long getConnect_time() {
        return this.connect_time;
    }

    public String getDevice_id() {
        return this.device_id;
    }

    public String getDevice_name() {
        return this.device_name;
    }

    /**
     * May be null; callers must null-check before unboxing.
     */
    public Integer getDevice_run_status() {
        return this.device_run_status;
    }

    public String getDevice_type() {
        return this.device_type;
    }

    public Integer getElectricity() {
        return this.electricity;
    }

    public String getFwv() {
        return this.fwv;
    }

    public Integer getHot_compress_1() {
        return this.hot_compress_1;
    }

    public String getHwv() {
        return this.hwv;
    }

    public Long getId() {
        return this.id;
    }

    public Integer getInfrared() {
        return this.infrared;
    }

    public String getMac() {
        return this.mac;
    }

    public String getMd() {
        return this.md;
    }

    public String getMode_category_id() {
        return this.mode_category_id;
    }

    public String getMode_id() {
        return this.mode_id;
    }

    public String getMode_name() {
        return this.mode_name;
    }

    public String getMode_type() {
        return this.mode_type;
    }

    public String getModel_id() {
        return this.model_id;
    }

    /**
     * mute is a String rather than a boolean, so any test on it is a text comparison.
     */
    public String getMute() {
        return this.mute;
    }

    public String getOs() {
        return this.os;
    }

    public String getPackage_name() {
        return this.package_name;
    }

    public String getProtocolV() {
        return this.protocolV;
    }

    public Integer getPulse() {
        return this.pulse;
    }

    public Integer getReason() {
        return this.reason;
    }

    public Integer getRemaining_duration() {
        return this.remaining_duration;
    }

    public String getSignal() {
        return this.signal;
    }

    public String getSn() {
        return this.sn;
    }

    public String getSource() {
        return this.source;
    }

    public String getSpecial_flag() {
        return this.special_flag;
    }

    public String getTrace_id() {
        return this.trace_id;
    }

    /**
     * Returns the stored Long unchanged, null if never set.
     */
    public Long getTs() {
        return this.ts;
    }

    public String getTz() {
        return this.tz;
    }

    /**
     * Like mute, tz_dst is a String, compared as text.
     */
    public String getTz_dst() {
        return this.tz_dst;
    }

    public String getUid() {
        return this.uid;
    }

    public Integer getVibrate() {
        return this.vibrate;
    }

    public String getVoice_package() {
        return this.voice_package;
    }

    public Integer getVolume() {
        return this.volume;
    }

    /**
     * Setters overwrite the field with no checks. Null is accepted and simply clears the value.
     */
    public void setAction_id(String action_id) {
        this.action_id = action_id;
    }

    public void setAction_tz(String action_tz) {
        this.action_tz = action_tz;
    }

    public void setAction_tz_dst(String action_tz_dst) {
        this.action_tz_dst = action_tz_dst;
    }

    /**
     * Setting a max lower than the stored min is accepted as is.
     */
    public void setAi_strength_max(Integer ai_strength_max) {
        this.ai_strength_max = ai_strength_max;
    }

    public void setAi_strength_min(Integer ai_strength_min) {
        this.ai_strength_min = ai_strength_min;
    }

    public void setAr(String ar) {
        this.ar = ar;
    }

    public void setAuxiliary_heating(Integer auxiliary_heating) {
        this.auxiliary_heating = auxiliary_heating;
    }

    public void setAv(String av) {
        this.av = av;
    }

    public void setBa(String ba) {
        this.ba = ba;
    }

    public void setBluetooth_name(String bluetooth_name) {
        this.bluetooth_name = bluetooth_name;
    }

    public void setChange_type(String change_type) {
        this.change_type = change_type;
    }

    /**
     * Stored independently of connect_failed_errMsg; one can be set without the other.
     */
    public void setConnect_failed_errCode(String connect_failed_errCode) {
        this.connect_failed_errCode = connect_failed_errCode;
    }

    public void setConnect_failed_errMsg(String connect_failed_errMsg) {
        this.connect_failed_errMsg = connect_failed_errMsg;
    }

    public void setConnect_time(Long connect_time) {
        this.connect_time = connect_time;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setDevice_run_status(Integer device_run_status) {
        this.device_run_status = device_run_status;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    /**
     * Any Integer is stored, with no range limit.
     */
    public void setElectricity(Integer electricity) {
        this.electricity = electricity;
    }

    public void setFwv(String fwv) {
        this.fwv = fwv;
    }

    public void setHot_compress_1(Integer hot_compress_1) {
        this.hot_compress_1 = hot_compress_1;
    }

    public void setHwv(String hwv) {
        this.hwv = hwv;
    }

    /**
     * Replacing id only changes this object; no other field refers to it.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setInfrared(Integer infrared) {
        this.infrared = infrared;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMd(String md) {
        this.md = md;
    }

    public void setMode_category_id(String mode_category_id) {
        this.mode_category_id = mode_category_id;
    }

    public void setMode_id(String mode_id) {
        this.mode_id = mode_id;
    }

    public void setMode_name(String mode_name) {
        this.mode_name = mode_name;
    }

    public void setMode_type(String mode_type) {
        this.mode_type = mode_type;
    }

    public void setModel_id(String model_id) {
        this.model_id = model_id;
    }

    public void setMute(String mute) {
        this.mute = mute;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    /**
     * protocolV is camel case among underscore names, and its accessors follow that spelling
     * exactly.
     */
    public void setProtocolV(String protocolV) {
        this.protocolV = protocolV;
    }

    public void setPulse(Integer pulse) {
        this.pulse = pulse;
    }

    public void setReason(Integer reason) {
        this.reason = reason;
    }

    public void setRemaining_duration(Integer remaining_duration) {
        this.remaining_duration = remaining_duration;
    }

    public void setSignal(String signal) {
        this.signal = signal;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSpecial_flag(String special_flag) {
        this.special_flag = special_flag;
    }

    public void setTrace_id(String trace_id) {
        this.trace_id = trace_id;
    }

    /**
     * Setting ts leaves action_tz and tz untouched; each time field changes only through its own
     * setter.
     */
    public void setTs(Long ts) {
        this.ts = ts;
    }

    public void setTz(String tz) {
        this.tz = tz;
    }

    public void setTz_dst(String tz_dst) {
        this.tz_dst = tz_dst;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVibrate(Integer vibrate) {
        this.vibrate = vibrate;
    }

    public void setVoice_package(String voice_package) {
        this.voice_package = voice_package;
    }

    /**
     * Any Integer or null is stored for volume, with no bounds.
     */
    public void setVolume(Integer volume) {
        this.volume = volume;
    }

}
