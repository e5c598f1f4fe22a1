/*
 * Applies a friends-health result to the home fragment: it shows or hides the whole section,
 * passes a non-null bean to setFriendsHealth, then switches between the friend list and the empty
 * placeholder. When the list has entries, the first one becomes the fragment's mFriendsBean and is
 * posted as a CareForFriendsEvent on the CARE_FOR_FRIENDS LiveEventBus channel, so listeners there
 * learn the selected friend. Every step calls requireView, so it must run while the fragment's
 * view exists.
 */
package com.landanex.home.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.business.event.CareForFriendsEvent
import com.landanex.common.constants.Constants
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.ObjectUtils
import com.landanex.home.R
import com.landanex.home.bean.FriendsHealthBean

class FriendsHealthSuccessHandler(
    private val homeFragment: HomeFragment
) : (FriendsHealthBean?) -> Unit {
    override fun invoke(friendsHealthBean: FriendsHealthBean?) {
        // Section visibility is decided by ObjectUtils.isNotEmpty, while the block below runs for
        // any non-null bean, so the two checks are separate.
        homeFragment.requireView().findViewById<LinearLayout>(R.id.llFriendsHealth).visibility =
            if (ObjectUtils.isNotEmpty(friendsHealthBean)) View.VISIBLE else View.GONE
        friendsHealthBean?.let {
            homeFragment.setFriendsHealth(it)
            if (CollectionUtils.isNotEmpty(friendsHealthBean.list)) {
                // Only index 0 becomes the selected friend, replacing any earlier selection; a
                // list of three friends selects the first one.
                homeFragment.mFriendsBean = friendsHealthBean.list[0]
                val friendsBean = homeFragment.mFriendsBean
                // The value is read back from the fragment, so the event is posted only when the
                // stored friend is non-null, carrying its userId and nickName.
                friendsBean?.let { bean ->
                    LiveEventBus.get<CareForFriendsEvent>(Constants.CARE_FOR_FRIENDS)
                        .post(
                            CareForFriendsEvent(
                                bean.userId,
                                bean.nickName
                            )
                        )
                }
                // A non-empty list hides the empty placeholder and shows the RecyclerView.
                homeFragment.requireView().findViewById<RelativeLayout>(R.id.llFriendsEmpty).visibility =
                    View.GONE
                homeFragment.requireView().findViewById<RecyclerView>(R.id.rvFriendsHealth).visibility =
                    View.VISIBLE
            } else {
                // An empty list shows the placeholder and hides the RecyclerView instead.
                homeFragment.requireView().findViewById<RelativeLayout>(R.id.llFriendsEmpty).visibility =
                    View.VISIBLE
                homeFragment.requireView().findViewById<RecyclerView>(R.id.rvFriendsHealth).visibility =
                    View.GONE
            }
        } ?: kotlin.run {
            // Reached only for a null bean, since the if-else above yields Unit rather than null,
            // so the inner views are reset to the empty state as well.
            homeFragment.requireView().findViewById<RelativeLayout>(R.id.llFriendsEmpty).visibility =
                View.VISIBLE
            homeFragment.requireView().findViewById<RecyclerView>(R.id.rvFriendsHealth).visibility =
                View.GONE
        }
    }
}
