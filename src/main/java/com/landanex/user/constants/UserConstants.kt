/*
 * Groups compile-time constants for the user module: two integer request codes, a page size,
 * string keys, a countdown length in seconds and an app type value.
 */
package com.landanex.user.constants

/**
 * 文件描述：UserModule 程序中使用的常量定义类：
 *
 */
class UserConstants{
    companion object {
        /**
         * The values 6 and 7 differ, so code that compares against them can tell the two apart.
         */
        const val REQ_IMAGE_PICKER = 6
        const val REQ_IMAGE_CROP = 7

        const val PAGE_SIZE = 10
        const val KEY_EXPIRES_IN            =   "key_expires_in"
        const val KEY_REFRESH_TOKEN         =   "key_refresh_token"
        const val KEY_TOKEN                 =   "key_token"
        const val KEY_USERNAME              =   "key_username"

        const val AGREEMENT                 =   "web_url_areement"
        const val WEB_VIEW_TILE             =   "web_view_title"

        // 验证码获取之后 按钮60秒后才可点击重新获取
        const val MAX_COUNT_DOWN_TIME       =   60

        const val IS_START_AGREEMENT        =   "is_start_agreement"
        const val APP_TYPE                  =   0
        const val SKG                       =   "www.company.example"
    }
}
