/*
 * Shows a two-pane device catalogue: categories on the left, and the devices of the selected
 * category on the right under sticky group headers. Loading is a chain. lazyLoadData asks the view
 * model for the user's device list. Its observer keeps that list and then requests the full list.
 * The full-list observer puts the user's entries in front, fills both panes and clears the loading
 * state. Clicks on a right-pane child are passed to the listener set through setItemClickListener.
 */
package com.landanex.business.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kingja.loadsir.core.LoadService
import com.landanex.business.R
import com.landanex.business.adapter.LeftDeviceClassifyAdapter
import com.landanex.business.adapter.RightDeviceClassifyAdapter
import com.landanex.business.bean.AllDeviceInfoBean
import com.landanex.business.bean.DeviceChildBean
import com.landanex.business.databinding.FragmentAllDeviceBinding
import com.landanex.business.viewmodel.ManualSearchViewModel
import com.landanex.common.base.fragment.BaseFragment
import com.landanex.common.ext.init
import com.landanex.common.ext.loadServiceInit
import com.landanex.common.ext.parseState
import com.landanex.common.ext.showLoading
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.DensityUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.widget.stickyDecoration.StickyDecoration
import com.landanex.common.widget.stickyDecoration.listener.GroupListener

class AllDeviceListFragment : BaseFragment<ManualSearchViewModel, FragmentAllDeviceBinding>() {

    /**
     * setItemClickListener must be called before any right-pane child click. Otherwise this
     * lateinit read throws UninitializedPropertyAccessException.
     */
    private lateinit var itemClickListener: ItemClickListener
    internal var loadsir: LoadService<Any>? = null

    companion object {
        fun newInstance(): AllDeviceListFragment {
            return AllDeviceListFragment()
        }
    }

    private val leftAdapter: LeftDeviceClassifyAdapter by lazy {
        LeftDeviceClassifyAdapter(arrayListOf())
    }

    private val rightAdapter: RightDeviceClassifyAdapter by lazy {
        RightDeviceClassifyAdapter(arrayListOf())
    }

    /**
     * Holds the user's devices between the two responses so they can be put first in the left pane
     * once the full list arrives.
     */
    private val userDeviceList: MutableList<AllDeviceInfoBean> = mutableListOf()

    override fun layoutId() =
        R.layout.fragment_all_device

    override fun initIntent() {

    }

    private fun setStickyDecoration(context: Context, recyclerView: RecyclerView) {
        val decoration: StickyDecoration = StickyDecoration.Builder
            .init(object : GroupListener {
                // Adjacent items with the same name share one header. A position outside the right
                // adapter's data returns null, so no group is drawn for it.
                override fun getGroupName(position: Int): String? {
                    //获取组名，用于判断是否是同一组
                    return if (rightAdapter.data.size > position && position > -1) {
                        rightAdapter.data[position].name
                    } else null
                }
            })
            .setGroupBackground(ResourceUtils.getColor(R.color.white))
            .setGroupHeight(DensityUtils.dip2px(context, 35f))
            .setGroupTextColor(Color.BLACK)
            .setGroupTextSize(DensityUtils.sp2px(context, 14f))
            .setTextSideMargin(DensityUtils.dip2px(context, 20f))
            .build()
        recyclerView.addItemDecoration(decoration)
    }

    override fun initView(savedInstanceState: Bundle?) {
        activity?.let {
            // Both lists are set up only while the fragment is attached to an activity, whose
            // context is used for the dp and sp sizes.
            requireView().findViewById<RecyclerView>(R.id.rvDeviceClass).init(
                LinearLayoutManager(getActivity()),
                leftAdapter
            )
            setStickyDecoration(it, requireView().findViewById<RecyclerView>(R.id.rvDevice))
            requireView().findViewById<RecyclerView>(R.id.rvDevice).init(
                LinearLayoutManager(getActivity()),
                rightAdapter
            )
        }
        // The retry callback shows loading again and restarts the whole two-request chain.
        loadsir = loadServiceInit(requireView().findViewById<LinearLayout>(R.id.llDevice)) {
            loadsir?.showLoading()
            lazyLoadData()
        }
    }

    override fun initListener() {
        leftAdapter.setOnItemClickListener { _, view, position ->
            leftAdapter.setSelectPosition(position)
            // Selecting a category replaces the right pane with that category's children.
            rightAdapter.setList(leftAdapter.data[position].childList)
        }
        rightAdapter.setOnItemChildClickEvent(object :
            RightDeviceClassifyAdapter.OnItemRightDeviceClassifyChildClickEvent {
            override fun onDeviceChildClick(entity: DeviceChildBean, position: Int) {
                itemClickListener.itemClick(entity)
            }
        })
    }

    override fun createObserver() {
        mViewModel.userAndAllDeviceListResult.observe(this) {
            parseState(it, {
                // A null or empty user list leaves the previously kept entries in place rather
                // than clearing them.
                if (CollectionUtils.isNotEmpty(it)) {
                    userDeviceList.clear()
                    userDeviceList.addAll(it!!)
                }
                mViewModel.getAllDeviceList()
            }, {
                // The full list is still requested when the user list fails, so the catalogue can
                // load without user devices.
                mViewModel.getAllDeviceList()
            })

        }
        mViewModel.allDeviceListResult.observe(this) {
            parseState(it, {
                if (CollectionUtils.isNotEmpty(it)) {
                    // This inserts into the received list itself. For example, 2 user entries and
                    // 5 categories give 7 left items, and the right pane starts with the first
                    // user entry's children.
                    it!!.addAll(0, userDeviceList)
                    leftAdapter.setList(it)
                    if (CollectionUtils.isNotEmpty(it)) {
                        rightAdapter.setList(it[0].childList)
                    }
                    // This observer shows success only for a non-empty list. An empty result does
                    // not change the load state here.
                    loadsir?.showSuccess()
                }
            })

        }
    }

    /**
     * Only the first request is made here. The second is triggered from its observer.
     */
    override fun lazyLoadData() {
        mViewModel.getUserAndAllDeviceList()
    }

    interface ItemClickListener {
        fun itemClick(entity: DeviceChildBean?)
    }

    fun setItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }
}
