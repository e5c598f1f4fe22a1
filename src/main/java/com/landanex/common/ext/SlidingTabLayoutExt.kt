package com.landanex.common.ext

import android.view.View
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.SlidingTabLayout
import com.landanex.common.R

/**
 * FlycoTabLayout's SlidingTabLayout follows only a ViewPager. A ViewPager that is never shown stands
 * in for the ViewPager2 (one empty page per title) and page changes are passed on both ways: a
 * swipe moves the tab indicator, a tab click moves the ViewPager2.
 */
fun SlidingTabLayout.setViewPager(viewPager2: ViewPager2, titles: Array<String>) {
    val tabs = this
    val pager = ViewPager(context)
    pager.adapter = object : PagerAdapter() {
        override fun getCount() = titles.size
        override fun isViewFromObject(view: View, obj: Any) = view === obj
    }
    pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            if (viewPager2.currentItem != position) viewPager2.currentItem = position
        }
    })
    // A reload builds the tabs again: the callback registered by the previous call is dropped first.
    (viewPager2.getTag(R.id.tab_view_pager2_callback) as? ViewPager2.OnPageChangeCallback)?.let {
        viewPager2.unregisterOnPageChangeCallback(it)
    }
    val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            tabs.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            pager.currentItem = position
        }
    }
    viewPager2.setTag(R.id.tab_view_pager2_callback, callback)
    viewPager2.registerOnPageChangeCallback(callback)
    setViewPager(pager, titles)
}
