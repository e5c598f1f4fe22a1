/*
 * Reacts to a completed health course by reloading the fragment's data, then, for a non-null
 * result, showing a growth dialog built from its tips and type.
 */
package com.landanex.home.fragment

import com.landanex.business.bean.HealthCourseCompleteBean
import com.landanex.common.bean.ContentEntity

class HealthCourseCompleteSuccessHandler(
    private val homeFragment: HomeFragment
) : (HealthCourseCompleteBean?) -> Unit {
    override fun invoke(healthCourseCompleteBean: HealthCourseCompleteBean?) {
        // The reload runs even when the bean is null, so the page refreshes either way.
        homeFragment.loadData()
        healthCourseCompleteBean?.let {
            homeFragment.showHealthyGrowthDialog(
                ContentEntity(
                    healthCourseCompleteBean.tips,
                    healthCourseCompleteBean.type
                )
            )
        }
    }
}
