/*
 * Two flags used as keys when passing values between screens, each pairing a key string with a
 * label.
 */
package com.landanex.device.massager.enum_;

import org.jetbrains.annotations.NotNull;

/**
 * desc: 自定义界面传递参数的标识
 */
public enum DeviceCustomIntentPutCode {
    IS_VAGUE_SEARCH_INTENT_PUT_CODE("isVagueSearch","是否模糊搜索"),
    IS_UPDATE_PERSONAL_INFO_INTENT_PUT_CODE("isUpdatePersonalInfo","是否修改个人信息"),

    ;

    @NotNull
    private final String nameStr;

    @NotNull
    private final String desc;

    DeviceCustomIntentPutCode(String nameStr, String desc) {
        this.nameStr = nameStr;
        this.desc = desc;
    }
    @NotNull
    public final String getDesc() {
        return desc;
    }

    /**
     * Returns the key string, such as "isVagueSearch", which differs from name()
     * ("IS_VAGUE_SEARCH_INTENT_PUT_CODE"), so writer and reader must both use this getter for keys
     * to match.
     */
    @NotNull
    public final String getNameStr() {
        return nameStr;
    }
}
