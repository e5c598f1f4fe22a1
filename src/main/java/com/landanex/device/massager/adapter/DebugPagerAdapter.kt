/*
 * Supplies a list of fragments to a ViewPager, one page per entry. setMList swaps in a new list,
 * but the pager only reads the new count after the adapter is notified of the change.
 */
package com.landanex.device.massager.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class DebugPagerAdapter(
    private var mList: MutableList<out Fragment>,
    fm: FragmentManager
) :
    FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return mList.size
    }

    override fun getItem(position: Int): Fragment {
        return mList[position]
    }

    fun getMList(): MutableList<Fragment> {
        return mList as MutableList<Fragment>
    }

    fun setMList(list: MutableList<out Fragment>){
        mList=list

    }
}
