/*
 * Throttles repeated clicks. Per-button checks share one last id and time pair, and the no-id path
 * keys times by the calling source location. isNotMethodFastClick reuses the same lastClickTime,
 * so the entry points affect each other.
 */
package com.landanex.common.utils

/**
 *  防抖动
 */
object AntiShakeUtils{

    private  const val MIN_CLICK_DELAY_TIME = 1000L
    private  var lastClickTime: Long = 0
    private  var lastButtonId = -1

    private val records by lazy {
        HashMap<String, Long>()
    }

    /**
     * 点击间隔检查
     *
     * @return 快速重复点击时返回false
     */
    fun isFastClick(): Boolean {
        return isFastDoubleClick(-1, MIN_CLICK_DELAY_TIME)
    }

    /**
     * resId为-1时按调用位置区分点击，否则按按钮ID区分
     */
    fun isFastDoubleClick(resId: Int, defaultTimer: Long): Boolean {
        if (resId != -1) {
            val currentClickTime = System.currentTimeMillis()
            val lastTime = lastClickTime
            // A click is rejected only when it repeats the previous button id within defaultTimer.
            // For example, two taps on one id 300 ms apart with a 1000 ms timer give false, while
            // a different id always passes and becomes the new reference.
            if (lastButtonId == resId && lastTime > 0 && currentClickTime - lastTime < defaultTimer) {
                return false
            }
            lastButtonId = resId;
            lastClickTime = currentClickTime;
        } else {
            // The whole cache is dropped once it holds more than 1000 caller keys.
            if (records.size > 1000) {
                records.clear()
            }
            // Frame 0 is this method and frame 1 its caller, so index 2 is the code that called
            // isFastClick(). A direct call here with -1 keys one level higher.
            val element = Throwable().stackTrace[2]
            val sb = StringBuilder()
            sb.append(element.methodName)
            sb.append(element.fileName)
            sb.append(element.lineNumber)
            val key = sb.toString()
            val lastTime = records[key] ?: 0L
            val currentTime = System.currentTimeMillis()
            records[key] = currentTime
            val diff = currentTime - lastTime
            // The first call sees lastTime 0 and a huge diff, and a same-millisecond repeat gives
            // 0, so both pass. Taps 400 ms apart with 1000 ms return false.
            if (diff in 1 until defaultTimer) {
                return false
            }
        }
        return true
    }

    /**
     * 是否距上次点击已超过最小间隔
     *
     * @return true表示已超过最小间隔，false表示点击过快
     */
    fun isNotMethodFastClick(): Boolean {
        val nowClickTime = System.currentTimeMillis()
        val timeD = nowClickTime - lastClickTime
        // Both branches store the new time, so steady taps under 1000 ms apart keep returning
        // false until a full gap passes.
        return if (timeD >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = nowClickTime
            true
        } else {
            lastClickTime = nowClickTime
            false
        }
    }

    /**
     * 按钮点击间隔检查, 不同按钮点击不受限制
     *
     * @param buttonId 按钮资源ID
     * @return 同一按钮快速重复点击时返回false
     */
    fun isFastClick(buttonId: Int): Boolean {
        return isFastDoubleClick(buttonId, MIN_CLICK_DELAY_TIME)
    }
}
