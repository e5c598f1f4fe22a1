package com.landanex.device.massager.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The WebView of the bottom precautions sheet: it keeps the vertical drags to itself so the
 * page scrolls inside the sheet, and reports its scrolling (the sheet enables its button once
 * the page is read to the end).
 */
class BottomWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    interface ScrollInterface {
        fun onSChanged(l: Int, t: Int, oldl: Int, oldt: Int)
    }

    private var scrollListener: ScrollInterface? = null

    fun setOnCustomScroolChangeListener(listener: ScrollInterface?) {
        scrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onSChanged(l, t, oldl, oldt)
    }

    override fun onTouchEvent(event: android.view.MotionEvent?): Boolean {
        parent?.requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(event)
    }
}
