package com.landanex.device.massager.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The WebView of the bottom precautions sheet: it keeps the vertical drags to itself so the
 * page scrolls inside the sheet instead of moving the sheet.
 */
class BottomWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    override fun onTouchEvent(event: android.view.MotionEvent?): Boolean {
        parent?.requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(event)
    }
}
