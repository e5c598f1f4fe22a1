/*
 * Updates the home page's unread-message badges from a message-box result and does nothing when
 * the bean is null. The same unreadNum and isShowNum go through the fragment's setMsgRedDot to
 * both the tvNoticeNumber and tvNoticeNumberSticky views, so the two badges always show matching
 * values.
 */
package com.landanex.home.fragment

import android.widget.TextView
import com.landanex.home.R
import com.landanex.home.bean.MessageBoxHomePageBean

class MessageBoxHomePageHandler(
    private val homeFragment: HomeFragment
) : (MessageBoxHomePageBean?) -> Unit {
    override fun invoke(bean: MessageBoxHomePageBean?) {
        bean?.let {
            homeFragment.setMsgRedDot(
                homeFragment.requireView().findViewById<TextView>(R.id.tvNoticeNumber),
                bean.unreadNum,
                bean.isShowNum
            )
            homeFragment.setMsgRedDot(
                homeFragment.requireView().findViewById<TextView>(R.id.tvNoticeNumberSticky),
                bean.unreadNum,
                bean.isShowNum
            )
        }
    }
}
