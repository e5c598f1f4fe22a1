package com.landanex.business.utils

import androidx.fragment.app.Fragment

object SAFragmentUtils {

    /**
     * A fragment is visible while it is resumed, not hidden, meant to be seen by the user and every
     * parent fragment is visible too.
     */
    @Suppress("DEPRECATION")
    fun isFragmentVisible(fragment: Fragment): Boolean {
        if (!fragment.isAdded || !fragment.isResumed || fragment.isHidden || !fragment.userVisibleHint) {
            return false
        }
        val parent = fragment.parentFragment ?: return true
        return isFragmentVisible(parent)
    }
}
