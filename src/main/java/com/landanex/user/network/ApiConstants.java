/*
 * Holds the server base URL, the client credential constants and the relative endpoint paths that
 * ApiService annotations reference. Because they are compile-time constants, they can be used
 * inside annotation arguments.
 */
package com.landanex.user.network;

import org.jetbrains.annotations.NotNull;

public final class ApiConstants {

    /**
     * INSTANCE is the only object, since the constructor is private; all members are static, so it
     * carries no state.
     */
    @NotNull
    public static final ApiConstants INSTANCE = new ApiConstants();

    /**
     * Ends in a slash and every path below has no leading slash, so paths resolve under this base;
     * a path with a leading slash would resolve from the host root instead.
     */
    @NotNull
    public static final String BASE_URL = "https://api-host.example:9999/";

    @NotNull
    public static final String CLIENT_ID = "YOUR_CLIENT_ID";

    @NotNull
    public static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";

    @NotNull
    public static final String LOGIN_OR_REGISTER = "oauth/token";

    @NotNull
    public static final String GET_SMS_VERIFICATION_CODE = "message/sms";

    @NotNull
    public static final String GET_EMAIL_VERIFICATION_CODE = "message/email";

    /**
     * ApiService also appends "/new" to this path for a second feedback endpoint.
     */
    @NotNull
    public static final String CHINA_CENTER_FEEDBACK = "operation/feedback/add";

    @NotNull
    public static final String OVERSEAS_CENTER_FEEDBACK = "center/feedback";

    /**
     * Points at the center/user/delete path, which ApiService posts through centerUserPhoneNumber.
     */
    @NotNull
    public static final String CENTER_USER_PHONENUMBER = "center/user/delete";

    @NotNull
    public static final String CENTER_FEEDBACK_REPLY_LIST = "center/feedback/reply/list";

    @NotNull
    public static final String CENTER_APP_CHECK = "center/app/check";

    /**
     * 保存用户资料
     */
    @NotNull
    public static final String SAVE_USER_PROFILE = "center/user/profile";

    /**
     * 消息盒子设置信息
     */
    @NotNull
    public static final String MESSAGE_BOX_SETUP = "center/user/messageBox/setup";

    /**
     * 消息盒子消息类型列表
     */
    @NotNull
    public static final String MESSAGE_BOX_VIEW_LIST = "center/user/messageBox/viewList";

    @NotNull
    public static final String CENTER_USER_AVATAR = "center/user/avatar";

    /**
     * C端上传日志文件
     */
    @NotNull
    public static final String CENTER_LOG_FILE_UPLOAD = "center/log/file/upload";

    @NotNull
    public static final String CENTER_USER_BASIC = "center/user/basic";

    /**
     * Unlike most paths here, this one sits under user/ rather than center/.
     */
    @NotNull
    public static final String GET_HEALTH_REPORT = "user/health/report/home";

    /**
     * 消息盒子消息已读
     */
    @NotNull
    public static final String MESSAGE_BOX_READ = "center/user/messageBox/read";

    /**
     * 获取点击通知的详情
     */
    @NotNull
    public static final String GET_MESSAGE_BOX_MESSAGE_LIST = "center/user/messageBox/messageList";

    private ApiConstants() {
    }

}
