package com.landanex.common.ext

import android.view.View
import com.landanex.common.utils.AntiShakeUtils

/**
 * 带防抖动效果的点击扩展函数
 * @param delay 防抖时间间隔，默认500毫秒
 * @param action 点击事件回调
 */
fun View.clickNoRepeat(delay: Long = 500L, action: (View) -> Unit) {
    // The action runs only when AntiShakeUtils.isFastDoubleClick returns true for this view's id
    // and delay.
    setOnClickListener { view ->
        if (AntiShakeUtils.isFastDoubleClick(view.id, delay)) {
            action(view)
        }
    }
}

/**
 * 批量设置点击监听的扩展函数
 * @param views 可变数量的View参数
 * @param onClick 点击事件回调，参数为点击的View
 */
fun setOnclick(vararg views: View?, onClick: (View) -> Unit) {
    views.forEach {
        // Null entries are skipped.
        it?.setOnClickListener { v -> onClick(v) }
    }
}

/**
 * 批量防抖点击监听的扩展函数
 * @param views 可变数量的View参数
 * @param delay 防抖时间间隔，默认500毫秒
 * @param onClick 点击事件回调，参数为点击的View
 */
fun setOnclickNoRepeat(vararg views: View?, delay: Long = 500L, onClick: (View) -> Unit) {
    views.forEach {
        // Each view gets its own listener with the same delay.
        it?.clickNoRepeat(delay = delay) { v ->
            onClick(v)
        }
    }
}
