/*
 * Shows the health-plan list when ObjectUtils.isNotEmpty accepts the bean and hides it otherwise,
 * then hands any non-null bean to the fragment's healthPlanConversion. The view must exist, since
 * requireView throws otherwise.
 */
package com.landanex.home.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.landanex.common.utils.ObjectUtils
import com.landanex.home.R
import com.landanex.home.bean.HealthPlanBean

class HealthPlanSuccessHandler(
    private val homeFragment: HomeFragment
) : (HealthPlanBean?) -> Unit {
    override fun invoke(healthPlanBean: HealthPlanBean?) {
        homeFragment.requireView().findViewById<RecyclerView>(R.id.rvHealthPlan).visibility =
            if (ObjectUtils.isNotEmpty(healthPlanBean)) View.VISIBLE else View.GONE
        healthPlanBean?.let {
            homeFragment.healthPlanConversion(it)
        }
    }
}
