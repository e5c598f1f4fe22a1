/*
 * Shows the health-record section when ObjectUtils.isNotEmpty accepts the bean and hides it
 * otherwise, then passes any non-null bean to the fragment's setHealthRecord. The fragment's view
 * must exist, since requireView throws otherwise.
 */
package com.landanex.home.fragment

import android.view.View
import android.widget.LinearLayout
import com.landanex.common.utils.ObjectUtils
import com.landanex.home.R
import com.landanex.home.bean.HealthRecordBean

class HealthRecordSuccessHandler(private val homeFragment: HomeFragment) :
    (HealthRecordBean?) -> Unit {
    override fun invoke(healthRecordBean: HealthRecordBean?) {
        homeFragment.requireView().findViewById<LinearLayout>(R.id.llHealthRecord).visibility =
            if (ObjectUtils.isNotEmpty(healthRecordBean)) View.VISIBLE else View.GONE
        healthRecordBean?.let {
            homeFragment.setHealthRecord(it)
        }
    }
}
