/*
 * Stacks a ten-step pain-score slider over a strip of colored blocks, whose white masks hide every
 * color past the chosen score. init builds the IndicatorSeekBar first and then the strip, and the
 * strip ends by pushing currentPosition into both the slider and the masks. After that, each
 * onSeeking event runs setCurrentMask, which stores the position, uncovers the blocks up to it and
 * forwards it to the OnChangeListener, if one is set.
 */
package com.landanex.business.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.landanex.business.R
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.widget.indicatorSeekBar.IndicatorSeekBar
import com.landanex.common.widget.indicatorSeekBar.IndicatorStayLayout
import com.landanex.common.widget.indicatorSeekBar.OnSeekChangeListener
import com.landanex.common.widget.indicatorSeekBar.SeekParams

class PainScoreIndicatorSeekBar : LinearLayout {
    private var mOnSeekChangeListener: OnChangeListener? = null

    private var sbPainScore: IndicatorSeekBar? = null

    /**
     * Number of blocks in the strip. colorValue holds exactly ten colors, read as colorValue[i -
     * 1], so this must not exceed 10; setCurrentMask and setCurrentProgress ignore any value above
     * it.
     */
    private var shareValue = 10
    private var currentPosition = 5

    /**
     * Mask view of each block in left-to-right order, so index k belongs to block k + 1.
     */
    private var bgIndicatorMask = ArrayList<View>()

    private val tickPainScore: Array<String> by lazy { ResourceUtils.getStringArray(R.array.tick_pain_score_10) }
    private var colorValue = intArrayOf(
        ResourceUtils.getColor(R.color.green_42D78D),
        ResourceUtils.getColor(R.color.green_42D742),
        ResourceUtils.getColor(R.color.green_74D742),
        ResourceUtils.getColor(R.color.green_A5D742),
        ResourceUtils.getColor(R.color.green_D7D742),
        ResourceUtils.getColor(R.color.yellow_FFC34D),
        ResourceUtils.getColor(R.color.orange_D7D742),
        ResourceUtils.getColor(R.color.orange_FF884D),
        ResourceUtils.getColor(R.color.red_FF6A4D),
        ResourceUtils.getColor(R.color.red_FF4D4D),
    )
    private var maskColorValue = ResourceUtils.getColor(R.color.white90)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        // The layout is inflated with a null root, so its XML layout params are dropped; the
        // explicit MATCH_PARENT by WRAP_CONTENT params are supplied at addView instead.
        val view = LayoutInflater.from(context).inflate(R.layout.view_pain_score_indicator_seekbar, null)
        val layoutParams= LayoutParams(
           ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val llIndicator = view.findViewById<IndicatorStayLayout>(R.id.llIndicator)
        val llSeekBarIndicator = view.findViewById<LinearLayout>(R.id.llSeekBarIndicator)
        // Must run before initSeekBarBgIndicator, which ends by calling setCurrentProgress; that
        // call does nothing while sbPainScore is still null.
        setIndicatorSeekBar(llIndicator)
        initSeekBarBgIndicator(llSeekBarIndicator)
        addView(view, layoutParams)
    }

    /**
     * 初始化seekingBar背景指示器
     *
     */
    private fun initSeekBarBgIndicator(llSeekBarIndicator: LinearLayout) {
        llSeekBarIndicator.removeAllViews()
        //1~共享值
        var i = 1
        while (i <= shareValue) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_indicator_color_block, null)
            val viewIn1 = view.findViewById<View>(R.id.v_indicator1)
            val viewIn2 = view.findViewById<View>(R.id.v_indicator2)
            val viewLine1 = view.findViewById<View>(R.id.v_line1)
            val viewLine2 = view.findViewById<View>(R.id.v_line2)
            // Block i shows colorValue[i - 1] underneath, with an opaque mask on top; for example,
            // block 6 gets the sixth color.
            viewIn1.setBackgroundColor(colorValue[i - 1])
            viewIn2.setBackgroundColor(maskColorValue)
            val layoutParams =  LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            layoutParams.weight = 1f
            view.layoutParams = layoutParams
            viewLine1.visibility = if (i == 1) View.GONE else View.VISIBLE
            viewLine2.visibility = if (i == shareValue) View.VISIBLE else View.GONE
            bgIndicatorMask.add(viewIn2)
            llSeekBarIndicator.addView(view)
            i++
        }
        // Puts the slider and the masks at the starting score. No listener can be registered yet
        // during construction, so this notifies nobody.
        setCurrentProgress(currentPosition)
        setCurrentMask(currentPosition)
    }

    /**
     * 进度条样式初始化
     *
     * @param llIndicator 进度条指示器布局
     */
    private fun setIndicatorSeekBar(llIndicator: IndicatorStayLayout) {
        // The builder sets a range of 0 to 10, one tick per entry of tick_pain_score_10, and a
        // start at 5. The track, tick marks and progress are transparent so the colored strip
        // behind them shows through.
        llIndicator.removeAllViews()
        //进度条样式
        sbPainScore = IndicatorSeekBar//底部指示文本
            .with(context) //设置判断区间
            .tickTextsArray(tickPainScore)
            .tickCount(tickPainScore.size) //最大值
            .max(10f) //当前值
            .progress(5f) //指示器颜色
            .indicatorColor(ResourceUtils.getColor(R.color.green_42D7C8))
            .indicatorTextArray(tickPainScore)
            .indicatorTextSize(12)
            .showIndicatorType(2) //是否显示滑块中的文本
            .showThumbText(false) //滑块大小
            .thumbSize(52) //刻度类型
            .showTickMarksType(3)
            .showTickTexts(false)
            .tickTextsTypeFace(Typeface.DEFAULT_BOLD)
            .thumbDrawable(ResourceUtils.getDrawable(R.drawable.icon_slider_104))
            .tickTextsColor(
                ResourceUtils.getColor(R.color.white))
            .trackBackgroundColor(ResourceUtils.getColor(R.color.trans))
            .tickMarksColor(ResourceUtils.getColor(R.color.trans)) //进度条
            .trackBackgroundSize(12)
            .trackProgressColor(ResourceUtils.getColor(R.color.trans))
            .trackProgressSize(12)
            .build()
        //关联
        llIndicator.attachTo(sbPainScore)
        sbPainScore?.showBothEndsTickTextsOnly(true)
        // The backslash stops Kotlin interpolation, so the seek bar receives the literal
        // ${TICK_TEXT} placeholder.
        sbPainScore?.setIndicatorTextFormat("\${TICK_TEXT}")
        sbPainScore?.customTickTexts(tickPainScore) //回调
        sbPainScore?.setOnSeekChangeListener(object : OnSeekChangeListener {

            override fun onSeeking(seekParams: SeekParams) {
                setCurrentMask(seekParams.progress)
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {}
        })
    }

    /**
     * Hides the masks of blocks 1..position and shows the rest. For example, position 3 hides
     * masks 0–2, so blocks 1–3 show color and blocks 4–10 stay white. Positions above shareValue
     * are ignored completely, and zero or negative values leave every mask visible.
     */
    fun setCurrentMask(currentPosition: Int) {
        if (currentPosition <= shareValue) {
            this.currentPosition = currentPosition
            var i = 0
            for (view: View in bgIndicatorMask) {
                view.visibility = if (i < currentPosition) View.INVISIBLE else View.VISIBLE
                i++
            }
            if (mOnSeekChangeListener != null) {
                mOnSeekChangeListener!!.seekBarChangeListener(this.currentPosition)
            }
        }
    }

    /**
     * Moves only the slider thumb and never touches the masks, which is why initSeekBarBgIndicator
     * follows it with setCurrentMask.
     */
    fun setCurrentProgress(progress: Int) {
        if (progress <= shareValue) {
            sbPainScore?.let{
                sbPainScore?.setProgress(progress.toFloat())
            }
        }
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    fun setOnChangeListener(mOnSeekChangeListener: OnChangeListener) {
        this.mOnSeekChangeListener = mOnSeekChangeListener
    }

    interface OnChangeListener {
        fun seekBarChangeListener(position: Int)
    }
}
