/*
 * Enumerates first-scene (场景一) tracking categories, each a three-digit string code, 101 to 115,
 * with a Chinese description. The categories cover SDK init, app config, login, device search,
 * binding and control, H5-raised errors, course training, multi-protocol architecture, S7 watch,
 * new-architecture connect and reply timeouts, device tracking and offline data.
 */
package com.landanex.device.gather.enums;

import org.jetbrains.annotations.NotNull;

/**
 * 场景一埋点类型
 */
public enum Scene1Type {
    SCENE1_TYPE_101("101", "第三方SDK初始化异常"),
    SCENE1_TYPE_102("102", "获取App配置异常"),
    SCENE1_TYPE_103("103", "用户（新/老）登录异常"),
    /**
     * 104 and 109 name content (user basic info, local log file) rather than an error.
     */
    SCENE1_TYPE_104("104", "用户基本信息"),
    SCENE1_TYPE_105("105", "搜索和绑定设备异常"),
    SCENE1_TYPE_106("106", "设备操控异常"),
    SCENE1_TYPE_107("107", "H5主动抛异常"),
    SCENE1_TYPE_108("108", "课程训练异常"),
    SCENE1_TYPE_109("109", "本地日志文件"),
    SCENE1_TYPE_110("110", "多协议架构异常"),
    SCENE1_TYPE_111("111", "S7手表异常"),
    SCENE1_TYPE_112("112", "新架构连接异常"),
    SCENE1_TYPE_113("113", "新架构指令应答超时"),
    SCENE1_TYPE_114("114", "设备埋点异常"),
    SCENE1_TYPE_115("115", "设备离线数据异常");

    @NotNull
    private final String type;
    @NotNull
    private final String desc;

    Scene1Type(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    @NotNull
    public final String getType() {
        return type;
    }

    @NotNull
    public final String getDesc() {
        return desc;
    }
}
