/*
 * Hides the health-plan RecyclerView when its request fails, ignoring the exception; the
 * fragment's view must exist, as requireView throws otherwise.
 */
package com.landanex.home.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.landanex.common.network.AppException
import com.landanex.home.R

class HealthPlanErrorHandler(
    private val homeFragment: HomeFragment
) : (AppException) -> Unit {
    override fun invoke(exception: AppException) {
        homeFragment.requireView().findViewById<RecyclerView>(R.id.rvHealthPlan).visibility =
            View.GONE
    }
}
