/*
 * Shows the health-assessment section when ObjectUtils.isNotEmpty accepts the bean and hides it
 * otherwise, then passes any non-null bean to the fragment's setHealthyAssessment. Visibility is
 * set before the content, and the fragment's view must exist.
 */
package com.landanex.home.fragment

import android.view.View
import android.widget.LinearLayout
import com.landanex.common.utils.ObjectUtils
import com.landanex.home.R
import com.landanex.home.bean.HealthAssessmentBean

class HealthAssessmentSuccessHandler(
    private val homeFragment: HomeFragment
) : (HealthAssessmentBean?) -> Unit {
    override fun invoke(healthAssessmentBean: HealthAssessmentBean?) {
        homeFragment.requireView().findViewById<LinearLayout>(R.id.llHealthAssessment).visibility =
            if (ObjectUtils.isNotEmpty(healthAssessmentBean)) View.VISIBLE else View.GONE
        healthAssessmentBean?.let {
            homeFragment.setHealthyAssessment(it)
        }
    }
}
