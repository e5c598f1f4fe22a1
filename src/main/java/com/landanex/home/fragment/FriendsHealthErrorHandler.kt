/*
 * Hides the friends-health section of the home fragment when its request fails; the exception is
 * ignored, and the fragment must have a view because requireView throws otherwise.
 */
package com.landanex.home.fragment

import android.view.View
import android.widget.LinearLayout
import com.landanex.common.network.AppException
import com.landanex.home.R

class FriendsHealthErrorHandler(
    private val homeFragment: HomeFragment
) : (AppException) -> Unit {
    override fun invoke(exception: AppException) {
        homeFragment.requireView().findViewById<LinearLayout>(R.id.llFriendsHealth).visibility =
            View.GONE
    }
}
