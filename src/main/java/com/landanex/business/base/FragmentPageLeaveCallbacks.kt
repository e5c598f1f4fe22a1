/*
 * Measures how long each fragment stays visible. A resume or unhide while visible opens a PageTime
 * record keyed by the fragment's hashCode, and a pause or hide closes it. Closing stamps the end
 * time, passes the record to PageUsageTimeUtils.addFragment and drops it from the map, so each
 * span is reported once. A leave with no open record does nothing.
 */
package com.landanex.business.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.landanex.business.bean.PageTime
import com.landanex.business.utils.PageUsageTimeUtils
import com.landanex.business.utils.SAFragmentUtils
import com.landanex.common.base.interfacee.BaseFragmentLifecycleCallbacks

/**
 * Records how long each visible fragment stays on screen.
 */
class FragmentPageLeaveCallbacks : BaseFragmentLifecycleCallbacks {

    /**
     * Keyed by Fragment.hashCode(); an entry exists only between a start and its matching leave.
     */
    private val mResumedFragments: HashMap<Int, PageTime> = HashMap()


    override fun onViewCreated(fragment: Fragment?, view: View?, bundle: Bundle?) {

    }

    override fun onCreate(fragment: Fragment?) {

    }

    override fun onResume(fragment: Fragment?) {
        // A fragment resumed while SAFragmentUtils reports it not visible gets no record, so its
        // later pause has nothing to close.
        if (fragment != null && SAFragmentUtils.isFragmentVisible(fragment)) {
            trackFragmentStart(fragment)
        }
    }

    override fun onPause(fragment: Fragment?) {
        if (fragment == null) return
        try {
            val hashCode = fragment.hashCode()
            if (mResumedFragments.containsKey(hashCode)) {
                trackFragmentLeave(fragment)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart(fragment: Fragment?) {

    }

    override fun onStop(fragment: Fragment?) {

    }

    override fun onHiddenChanged(fragment: Fragment?, hidden: Boolean) {
        if (fragment == null) return
        // Uses the visibility check rather than the hidden flag, and a second start for an already
        // open fragment overwrites its start time.
        if (SAFragmentUtils.isFragmentVisible(fragment)) {
            trackFragmentStart(fragment)
        } else {
            trackFragmentLeave(fragment)
        }
    }

    private fun trackFragmentStart(actFragment: Fragment) {
        try {
            // canonicalName is null for anonymous and local classes, so such fragments are never
            // timed.
            actFragment.javaClass.canonicalName?.let {
                PageTime(
                    component = it,
                    startTime = System.currentTimeMillis(),
                    endTime = null
                ).also {pageTime ->
                    mResumedFragments[actFragment.hashCode()] = pageTime
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun trackFragmentLeave(actFragment: Fragment) {
        try {
            val fragmentHash = actFragment.hashCode()
            if (mResumedFragments.containsKey(fragmentHash)) {
                // The containsKey check above means the entry is present here.
                val pageTime = mResumedFragments[fragmentHash]!!
                pageTime.endTime = System.currentTimeMillis()

                PageUsageTimeUtils.addFragment(pageTime)

                // Removed after reporting so a later pause or hide does not report the same span
                // again.
                mResumedFragments.remove(fragmentHash)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
