/*
 * Shows a tabbed page whose tabs come from a teaching tab request. initView sets the toolbar,
 * wraps the ViewPager2 in a load service whose retry shows loading and requests again, and binds
 * the pager to the fragments list. lazyLoadData starts the first request. The observer rebuilds
 * titles and fragments through initTab on success, or shows the error message on failure, so both
 * lists are shared state that initTab fills.
 */
package com.landanex.teaching.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.kingja.loadsir.core.LoadService
import com.landanex.common.base.fragment.TopBarBaseFragment
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.ext.init
import com.landanex.common.ext.loadServiceInit
import com.landanex.common.ext.setViewPager
import com.landanex.common.ext.parseState
import com.landanex.common.ext.showError
import com.landanex.common.ext.showLoading
import com.flyco.tablayout.SlidingTabLayout
import com.landanex.teaching.R
import com.landanex.teaching.databinding.FragmentTeachingBinding
import com.landanex.teaching.network.data.ProductTabBean
import com.landanex.teaching.viewmodel.request.RequestTeachingViewModel

class TeachingFragment : TopBarBaseFragment<BaseViewModel, FragmentTeachingBinding>() {

    /**
     * Lateinit, so initView must assign it before lazyLoadData or the observer touch it, otherwise
     * access throws.
     */
    private lateinit var loadsir: LoadService<Any>
    private val requestTeachingViewModel: RequestTeachingViewModel by viewModels<RequestTeachingViewModel>()

    private val mTitles = arrayListOf<String>()
    private val fragments = arrayListOf<Fragment>()

    /**
     * Appends one title and one child fragment per tab in list order, so three tabs give three
     * titles, three pages and an offscreen limit of three; callers must clear both lists first,
     * since nothing here does.
     */
    private fun initTab(list: List<ProductTabBean>) {
        mTitles.addAll(list.map { product -> product.name })

        list.forEach() {
            fragments.add(TeachingChildFragment.newInstance(it.pkId, it.name))
        }
        requireView().findViewById<ViewPager2>(R.id.viewPager).adapter?.notifyDataSetChanged()
        // A limit equal to the page count (at least one) keeps every child page alive, so
        // switching tabs never recreates them.
        requireView().findViewById<ViewPager2>(R.id.viewPager).offscreenPageLimit =
            fragments.size.coerceAtLeast(1)
        // The tab strip refuses an empty title list, so an empty tab list leaves it unset.
        if (mTitles.isEmpty()) return
        requireView().findViewById<SlidingTabLayout>(R.id.stl_product)
            .setViewPager(
                requireView().findViewById<ViewPager2>(R.id.viewPager),
                mTitles.toTypedArray()
            )
    }

    override fun createObserver() {
        requestTeachingViewModel.teachingTabResult.observe(viewLifecycleOwner) {
            parseState(it, {
                // Clearing first keeps a repeated or retried load from appending duplicate tabs.
                mTitles.clear()
                fragments.clear()
                // A null result leaves both lists empty but still shows the success state.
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
        // The callback runs on retry and requests the tab list again with loading shown.
        loadsir = loadServiceInit(requireView().findViewById<ViewPager2>(R.id.viewPager)) {
            loadsir.showLoading()
            requestTeachingViewModel.getTeachingTabList()
        }

        activity?.let {
            requireView().findViewById<ViewPager2>(R.id.viewPager).init(it, fragments, false)
        }

    }

    override fun layoutId(): Int = R.layout.fragment_teaching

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
