/*
 * Shows health record cards in a two-column grid and a daily activity list, plus an edit mode for
 * choosing and reordering the records to show. Each onResume asks the view model for the overview.
 * The observer fills the grid, the daily activity list and the sort list, then leaves edit mode.
 * The card manager button switches views to a draggable sort list. Confirming sends the selected
 * record types in their current order, with the daily type first when its checkbox is checked, and
 * finishes the screen on success.
 */
package com.landanex.service.activity

import com.landanex.common.widget.NoDoubleClickListener
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.landanex.business.dp
import com.landanex.business.view.NoChildClickLinearLayout
import com.landanex.business.view.decoration.PaddingItemDecoration
import com.landanex.common.aroute.RouteUtil
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.business.activity.WebActivity
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.ext.init
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.activitymessenger.putExtras
import com.landanex.service.R
import com.landanex.service.adapter.DailyActivityAdapter
import com.landanex.service.adapter.HealthRecordAdapter
import com.landanex.service.adapter.HealthRecordsSortAdapter
import com.landanex.service.adapter.ItemTouchCallback
import com.landanex.service.databinding.ActivityHealthRecordBinding
import com.landanex.service.viewmodel.HealthRecordViewModel

import com.chad.library.adapter.base.listener.OnItemClickListener

@Route(path = "/service/HealthRecord")
class HealthRecordActivity : TopBarBaseActivity<HealthRecordViewModel, ActivityHealthRecordBinding>() {

    /**
     * True only between startListSort and stopListSort; while set, taps on grid cards are ignored.
     */
    private var isSorting = false

    private val mAdapter: HealthRecordAdapter by lazy { HealthRecordAdapter(arrayListOf()) }

    private val mSortAdapter: HealthRecordsSortAdapter by lazy { HealthRecordsSortAdapter() }

    private val mDailyActivityAdapter: DailyActivityAdapter by lazy { DailyActivityAdapter() }

    /**
     * Inflated once on first use, so every overview result hands the same header to the sort
     * adapter, and cbDailyActivi always refers to the checkbox inside it.
     */
    private val sortHeaderView: View by lazy {
        layoutInflater
            .inflate(R.layout.header_daily_activi, null, false)
    }

    private val cbDailyActivi: AppCompatCheckBox by lazy {
        sortHeaderView.findViewById<AppCompatCheckBox>(R.id.cbDailyActivi)
    }

    /**
     * Holds 99 until an overview with dailyActivities arrives; it is the value put at index 0 of
     * the uploaded list when the daily checkbox is checked.
     */
    var dailyType = 99

    /**
     * Stays empty when the overview has no daily url, in which case tapping the daily activity row
     * does nothing.
     */
    var jumpUrl = ""

    override fun createObserver() {
        mViewModel.getHealthRecordOverviewResult.observe(this) {
            parseState(it, {
                it?.let {

                    mAdapter.setList(it.list)

                    it.dailyActivities?.let {

                        dailyType = it.type
                        jumpUrl = it.url ?: ""

                        findViewById<TextView>(R.id.tvDailyTime).text = it.updateTime

                        mDailyActivityAdapter.setList(it.dailyList)

                        // The checkbox state comes from the server on every load, so local toggles
                        // are overwritten by the next overview.
                        cbDailyActivi.isChecked = it.selected
                    }

                    mSortAdapter.setHeaderView(sortHeaderView)

                    // Selected records come first
                    mSortAdapter.setList(it.list.sortedBy {
                        // The key is false for selected == true, and false sorts before true, so
                        // selected items lead while null and false follow; sortedBy is stable, so
                        // server order holds within each group. Example: [A(false), B(true),
                        // C(null)] becomes [B, A, C].
                        it.selected != true
                    })

                    // Each successful load leaves edit mode, so a refresh during editing resets
                    // the screen to the normal view with the server's selection.
                    stopListSort()

                }
            }, {
                showToast(it.errorMsg)
            })
        }


        mViewModel.healthRecordsResult.observe(this) {
            parseState(it, {
                showToast(R.string.c_operating_1)

                // Runs only after a successful save, just before the screen closes.
                stopListSort()

                finish()
            }, {
                showToast(it.errorMsg)
            })
        }


    }


    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including coming back from the web pages opened
        // here, so the cards are refetched each time.
        mViewModel.getHealthRecordOverview()
    }


    override fun layoutId(): Int = R.layout.activity_health_record

    /**
     * In edit mode the left action cancels by leaving edit mode without saving, and the right
     * action uploads the selection; otherwise the bar shows only the title.
     */
    private fun setToolbarStyle(isEditor: Boolean = false) {
        if (isEditor) {
            setToolbar(
                CustomToolBarBean(
                    isVisible = true,
                    leftResource = getString(R.string.h_service_53),
                    leftTextColor = R.color.gray_8A9199,
                    titleResource = getString(R.string.h_service_50),
                    rightResource = getString(R.string.h_service_54),
                    rightTextColor = R.color.color_42D7C8,
                    leftClick = object : NoDoubleClickListener() { override fun onNoDoubleClick(v: View) {
                        stopListSort()
                    } },
                    rightClick = object : NoDoubleClickListener() { override fun onNoDoubleClick(v: View) {
                        uploadSelectedList()
                    } }
                )
            )
        } else {
            setToolbar(
                CustomToolBarBean(
                    isVisible = true,
                    titleResource = getString(R.string.h_service_50),
                    rightResource = ""
                )
            )
        }
    }


    override fun initView(savedInstanceState: Bundle?) {

        setToolbarStyle()

        findViewById<RecyclerView>(R.id.recyclerView).init(GridLayoutManager(this, 2), mAdapter)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, itemPosition: Int, parent: RecyclerView
            ) {
                // Puts 6dp on each side and 12dp below every card, giving 12dp between the two
                // columns.
                outRect.set(6.dp.toInt(), 0, 6.dp.toInt(), 12.dp.toInt())
            }
        })

        findViewById<RecyclerView>(R.id.rvDailyActivity).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvDailyActivity).adapter = mDailyActivityAdapter
        findViewById<RecyclerView>(R.id.rvDailyActivity).addItemDecoration(
            PaddingItemDecoration(
                bottom = 10.dp.toInt()
            )
        )


        findViewById<RecyclerView>(R.id.recyclerViewSort).init(LinearLayoutManager(this), mSortAdapter)
        findViewById<RecyclerView>(R.id.recyclerViewSort).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, itemPosition: Int, parent: RecyclerView
            ) {
                outRect.set(0, 0, 0, 12.dp.toInt())
            }
        })

        // The callback reorders mSortAdapter, so its data order after a drag is the order later
        // sent by uploadSelectedList.
        var itemTouchHelper = ItemTouchHelper(ItemTouchCallback(mSortAdapter))
        itemTouchHelper.attachToRecyclerView(findViewById<RecyclerView>(R.id.recyclerViewSort))
    }

    override fun initListener() {
        setOnclickNoRepeat(
            findViewById<LinearLayout>(R.id.llCardManager),
            findViewById<NoChildClickLinearLayout>(R.id.llDailyActivity)
        ) {
            when (it.id) {
                R.id.llCardManager -> startListSort()
                R.id.llDailyActivity -> if (jumpUrl.isNotEmpty()) {
                    startActivity(
                        Intent(this, WebActivity::class.java).putExtras("h5Url" to jumpUrl)
                    )
                }
            }
        }

        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>, view: View, position: Int
            ) {
                // Prevents leaving the screen through a card while the sort list is being edited.
                if (isSorting) return

                val bean = mAdapter.data[position]

                // Type 7 opens the ECG page; any other type opens its url, and a card with a null
                // url returns without navigating.
                if (bean.type == 7) {
                    RouteUtil.toR6EcgPage()
                } else {
                    RouteUtil.toHealthPlanWebPage(bean.url ?: return)
                }


            }

        })
    }


    private fun startListSort() {
        isSorting = true

        setToolbarStyle(true)

        // The normal scroll view and the sort list are never both visible; stopListSort swaps them
        // back.
        findViewById<ScrollView>(R.id.include_health_record).visibility = View.GONE
        findViewById<LinearLayout>(R.id.include_health_record_sort).visibility = View.VISIBLE
    }

    private fun stopListSort() {
        isSorting = false

        setToolbarStyle(false)

        findViewById<ScrollView>(R.id.include_health_record).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.include_health_record_sort).visibility = View.GONE
    }


    fun uploadSelectedList() {

        // Keeps the adapter's current order, so any dragging done by the user decides the order of
        // typeList.
        val selectedList = mSortAdapter.data.filter { it.selected }

        val typeList = selectedList.map { it.type }

        "uploadSelectedList: typeList.size = ${typeList.size}" + " typeList = $typeList"

        // With nothing selected, no request is sent and the user only sees a toast.
        if (typeList.isEmpty()) {
            showToast(R.string.h_service_52)
        } else {
            if (cbDailyActivi.isChecked) {
                val list = typeList.toMutableList()
                // Prepends the daily type at index 0. Example: typeList [3, 5] with dailyType 99
                // and the box checked sends [99, 3, 5].
                list.add(0, dailyType)

                "uploadSelectedList: typeList.size = ${list.size}" + " typeList = $list"

                mViewModel.healthRecordsSort(list)

            } else {
                mViewModel.healthRecordsSort(typeList)
            }
        }
    }
}
