/*
 * Enumerates notification source apps by integer code, and getEnum turns a code back into its
 * constant, falling back to UNKNOWN_TYPE.
 */
package com.landanex.common.enums

enum class ApplicationNotificationType(val code: Int, val des: String) {
    /**
     * Code 0xFF lies outside the 0x01..0x0E range of the other constants, so the fallback never
     * collides with a real code.
     */
    UNKNOWN_TYPE(0xFF, "未知类型"),
    SMS_TYPE(0x01, "短信"),
    MAIL_TYPE(0x02, "邮件"),
    QQ_TYPE(0x03, "QQ"),
    WECHAT_TYPE(0x04, "微信"),
    SINA_WEIBO_TYPE(0x05, "新浪微博"),
    FACEBOOK_TYPE(0x06, "FaceBook"),
    TWITTER_TYPE(0x07, "Twitter"),
    WHATSAPP_TYPE(0x08, "WhatsApp"),
    MESSENGER_TYPE(0x09, "Messenger"),
    INSTAGRAM_TYPE(0x0A, "Instagram"),
    CALENDAR_TYPE(0x0B, "Calendar"),
    SKYPE_TYPE(0x0C, "Skype"),
    TELEGRAM_TYPE(0x0D, "Telegram"),
    GMAIL_TYPE(0x0E, "Gmail");

    companion object {
        fun getEnum(code: Int): ApplicationNotificationType {
            for (typeEnum in values()) {
                if (code == typeEnum.code) {
                    return typeEnum
                }
            }
            // Any unlisted code, for example 0x00 or 0x0F, lands here, so getEnum never returns
            // null.
            return UNKNOWN_TYPE
        }
    }
}
