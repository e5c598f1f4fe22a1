/*
 * Shows the health-recommend section when ObjectUtils.isNotEmpty accepts the bean and hides it
 * otherwise, then passes any non-null bean to the fragment's setHealthRecommend. Visibility is set
 * first, and the fragment's view must exist.
 */
package com.landanex.home.fragment

import android.view.View
import android.widget.LinearLayout
import com.landanex.common.utils.ObjectUtils
import com.landanex.home.R
import com.landanex.home.bean.HealthRecommendBean

class HealthRecommendSuccessHandler(
    private val homeFragment: HomeFragment
) : (HealthRecommendBean?) -> Unit {
    override fun invoke(healthRecommendBean: HealthRecommendBean?) {
        homeFragment.requireView().findViewById<LinearLayout>(R.id.llHealthRecommend).visibility =
            if (ObjectUtils.isNotEmpty(healthRecommendBean)) View.VISIBLE else View.GONE
        healthRecommendBean?.let {
            homeFragment.setHealthRecommend(it)
        }
    }
}
