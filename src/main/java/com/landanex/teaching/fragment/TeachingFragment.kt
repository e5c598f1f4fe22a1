package com.landanex.teaching.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.kingja.loadsir.core.LoadService
import com.landanex.common.base.fragment.TopBarBaseFragment
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.ext.init
import com.landanex.common.ext.loadServiceInit
import com.landanex.common.ext.parseState
import com.landanex.common.ext.showError
import com.landanex.common.ext.showLoading
import com.flyco.tablayout.SlidingTabLayout
import com.landanex.teaching.R
import com.landanex.teaching.databinding.FragmentTeachingBinding
import com.landanex.teaching.network.data.ProductTabBean
import com.landanex.teaching.viewmodel.request.RequestTeachingViewModel

class TeachingFragment : TopBarBaseFragment<BaseViewModel, FragmentTeachingBinding>() {

    private lateinit var loadsir: LoadService<Any>
    private val requestTeachingViewModel: RequestTeachingViewModel by viewModels<RequestTeachingViewModel>()

    private val mTitles = arrayListOf<String>()
    private val fragments = arrayListOf<Fragment>()

    /**
     * Builds one title and one child page per tab in list order, so tab i matches page i. Expects
     * both lists to have been cleared by the caller.
     */
    private fun initTab(list: List<ProductTabBean>) {
        mTitles.addAll(list.map { product -> product.name })

        list.forEach() {
            fragments.add(TeachingChildFragment.newInstance(it.pkId, it.name))
        }
        // fragments is filled in place rather than replaced, then the adapter is told to rebind.
        requireView().findViewById<ViewPager2>(R.id.viewPager).adapter?.notifyDataSetChanged()
        // A limit equal to the page count keeps every child page alive, so switching tabs never
        // recreates them.
        requireView().findViewById<ViewPager2>(R.id.viewPager).offscreenPageLimit =
            fragments.size
        requireView().findViewById<SlidingTabLayout>(R.id.stl_product)
            .setViewPager(
                requireView().findViewById<ViewPager2>(R.id.viewPager),
                mTitles.toTypedArray()
            )
    }

    override fun createObserver() {
        requestTeachingViewModel.teachingTabResult.observe(viewLifecycleOwner) {
            parseState(it, {
                // Both lists are cleared before rebuilding, so a retry or reload doesn't append
                // duplicate tabs.
                mTitles.clear()
                fragments.clear()
                it?.let { request -> initTab(request.tabs) }
                loadsir.showSuccess()
            }, {
                loadsir.showError(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(
            CustomToolBarBean(
                isNeedBackImg = false,
                titleResource = getString(R.string.t_main_1),
                isNeedLine = true
            )
        )
        // The retry callback reads loadsir, which is assigned here before any retry can run.
        loadsir = loadServiceInit(requireView().findViewById<ViewPager2>(R.id.viewPager)) {
            loadsir.showLoading()
            requestTeachingViewModel.getTeachingTabList()
        }

        // The pager is attached while fragments is still empty. Pages are added later by initTab.
        activity?.let {
            requireView().findViewById<ViewPager2>(R.id.viewPager).init(it, fragments, false)
        }

    }

    override fun layoutId(): Int = R.layout.fragment_teaching

    /**
     * Relies on initView having already assigned loadsir.
     */
    override fun lazyLoadData() {
        loadsir.showLoading()
        requestTeachingViewModel.getTeachingTabList()

    }

    override fun initListener() {
    }


    companion object {
        fun newInstance(): TeachingFragment {
            return TeachingFragment()
        }
    }
}

/**
 * FlycoTabLayout's SlidingTabLayout follows only a ViewPager. A ViewPager that is never shown stands
 * in for the ViewPager2 (one empty page per title) and page changes are passed on both ways: a
 * swipe moves the tab indicator, a tab click moves the ViewPager2.
 */
private fun SlidingTabLayout.setViewPager(viewPager2: ViewPager2, titles: Array<String>) {
    val tabs = this
    val pager = ViewPager(context)
    pager.adapter = object : PagerAdapter() {
        override fun getCount() = titles.size
        override fun isViewFromObject(view: View, obj: Any) = view === obj
    }
    pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            if (viewPager2.currentItem != position) viewPager2.currentItem = position
        }
    })
    // A reload builds the tabs again: the callback of the previous stand-in is dropped first.
    (viewPager2.getTag(R.id.stl_product) as? ViewPager2.OnPageChangeCallback)?.let {
        viewPager2.unregisterOnPageChangeCallback(it)
    }
    val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            tabs.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            pager.currentItem = position
        }
    }
    viewPager2.setTag(R.id.stl_product, callback)
    viewPager2.registerOnPageChangeCallback(callback)
    setViewPager(pager, titles)
}
