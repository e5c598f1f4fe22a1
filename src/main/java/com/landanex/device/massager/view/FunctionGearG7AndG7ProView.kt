/*
 * Shows a horizontal row of function buttons above a stack of gear seek bars, one panel per
 * DeviceFunctionBean, with only the selected function's panel visible. setData fills the adapter
 * and rebuilds the stack. Tapping a button records currIndex, notifies the listener and swaps the
 * visible panel. Each panel's view tag holds its function type, which selection uses to find the
 * panel to show. Each seek bar's tag holds its bean, so setFunctionGear can find it and write
 * currentGear back, and releasing a seek bar reports a tick index through OnChangeListener.
 */
package com.landanex.device.massager.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landanex.common.ext.init
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.widget.indicatorSeekBar.IndicatorSeekBar
import com.landanex.device.R
import com.landanex.device.massager.adapter.TransverseFunctionAdapter
import com.landanex.device.massager.enum_.FunctionType
import com.landanex.device.module.conversiondata.business.device.bean.DeviceFunctionBean
import kotlin.math.roundToInt

class FunctionGearG7AndG7ProView : LinearLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(
        context,
        attributeSet,
        0
    )

    constructor(context: Context, attributeSet: AttributeSet?, defaultStyle: Int) : super(
        context,
        attributeSet,
        defaultStyle
    ) {
        // init must run here: it inflates the layout before any findViewById call in setData or in
        // the click handling.
        init()
    }

    /**
     * Starts with an empty list; setData replaces its contents.
     */
    private val mAdapter: TransverseFunctionAdapter by lazy { TransverseFunctionAdapter(ArrayList()) }

    /**
     * Seek bars in the same order as the list last passed to setData; cleared and refilled on each
     * rebuild.
     */
    private val functionGearViews = ArrayList<IndicatorSeekBar>()
    /**
     * Index of the last clicked button; setData does not reset it, and it decides which panel is
     * visible after a rebuild.
     */
    private var currIndex: Int = 0

    private fun init() {
        val view =
            LayoutInflater.from(context).inflate(R.layout.view_wear_function_btn, null)
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        addView(view, LayoutParams(-1, -2))
        initListener()
        initFunctionBtn()
    }

    private fun initFunctionBtn() {
        val linearLayoutManager =
            LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        findViewById<RecyclerView>(R.id.rvFunction).init(linearLayoutManager, mAdapter)
    }

    private fun initFunctionGearView(
        context: Context,
        llContainer: FrameLayout,
        mutableList: MutableList<DeviceFunctionBean>?
    ) {
        llContainer.removeAllViews()
        functionGearViews.clear()
        mutableList?.forEachIndexed { index, it ->
            val view: View = LayoutInflater.from(context).inflate(R.layout.view_function_gear, null)
            val seekBar = view.findViewById(R.id.isb_gear) as IndicatorSeekBar
            seekBar.setTickCount(it.gear.size)
            seekBar.showBothEndsTickTextsOnly(true)
            // The dollar sign is escaped, so the seek bar receives the literal ${TICK_TEXT}
            // placeholder; work-hour functions get a mins suffix after it.
            seekBar.setIndicatorTextFormat(if (it.type == FunctionType.FUNCTION_TYPE_WORKHOURS.key) "\${TICK_TEXT}mins" else "\${TICK_TEXT}")
            seekBar.customTickTexts(it.gear.toTypedArray())
            seekBar.setOnSeekChangeStopListener { bar ->
                val tickInterval: Float = bar.getMax() / (bar.getTickCount() - 1)
                val tick = (bar.progressFloat / tickInterval).roundToInt()
                mOnSeekChangeListener?.seekBarChangeListener(it.type, tick)
            }
            view.tag = it.type
            seekBar.tag = it
            functionGearViews.add(seekBar)
            // Only the panel at currIndex starts visible; the rest stay GONE until a button is
            // clicked.
            view.visibility =
                if (currIndex == index) View.VISIBLE else View.GONE
            llContainer.addView(view)
        }
    }

    private fun initListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            currIndex = position
            mOnSeekChangeListener?.functionGearClickListener(position)
            selectFunctionBtn(position)
        }
    }

    private fun selectFunctionBtn(position: Int) {
        val item = mAdapter.getItem(position)
        mAdapter.clickFunction(position)
        val llContainer = findViewById<FrameLayout>(R.id.llContainer)
        val childCount = llContainer.childCount
        for (i in 0 until childCount) {
            val view = llContainer.getChildAt(i)
            val seekBar = view.findViewById(R.id.isb_gear) as IndicatorSeekBar
            // Re-applies each bar's current progress on a later UI pass, after the visibility
            // changes made in this loop have taken effect.
            seekBar.post {
                seekBar.setProgress(seekBar.progressFloat)
            }
            // Panels are matched by the type stored in view.tag; a function with an empty gear
            // list shows no panel at all.
            val isVisibility = view.tag == item.type
            view.visibility =
                if (isVisibility && item.gear.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    fun setData(mutableList: MutableList<DeviceFunctionBean>?) {
        // A null or empty list returns early and leaves the previous buttons and panels in place.
        if (CollectionUtils.isEmpty(mutableList)) {
            return
        }
        mAdapter.setList(mutableList)
        initFunctionGearView(context, findViewById<FrameLayout>(R.id.llContainer), mutableList)
    }

    fun setFunctionGear(type: String, gear: Any) { // -1  增加档位不需要
        val size = functionGearViews.size
        // Every seek bar of the matching type is updated; with no seek bars the range is 0..-1 and
        // the loop does nothing.
        for (i in 0..size.minus(1)) {
            val indicatorSeekBar = functionGearViews[i]
            val functionBean = indicatorSeekBar.tag as DeviceFunctionBean
            if (functionBean.type == type) {
                // An Int is used as an index into functionBean.gear and must be below its size; a
                // negative Int changes nothing but still refreshes the adapter. Any other value is
                // stored as text without moving the seek bar.
                if (gear is Int) {
                    if (gear >= 0) {
                        functionBean.currentGear = functionBean.gear[gear]
                        indicatorSeekBar.setProgressFromSegment(gear)
                    }
                } else {
                    functionBean.currentGear = gear.toString()
                }
                // Redraws all buttons after currentGear may have changed.
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    private var mOnSeekChangeListener: OnChangeListener? = null

    fun setOnChangeListener(mOnSeekChangeListener: OnChangeListener) {
        this.mOnSeekChangeListener = mOnSeekChangeListener
    }

    interface OnChangeListener {
        fun seekBarChangeListener(type: String, progress: Int)
        fun functionGearClickListener(position: Int)
    }
}
