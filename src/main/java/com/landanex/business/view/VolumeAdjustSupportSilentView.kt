/*
 * Shows a volume control made of an icon, a gear label and a vertical range seek bar inside a card
 * that hides itself 2000 ms after each interaction. setGearData sets the seek bar range from a
 * list of gear strings. setGear shows a value set from code without passing it on to the host
 * listener. Seek-bar events and greyed-state icon clicks go through mGearChangeListener, so
 * setGearChangeListener must be called before any of them happen. Otherwise the lateinit access
 * throws. isSilent and isEnabledView change only what setOperate displays and what a click does.
 */
package com.landanex.business.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.landanex.business.R
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.widget.rangeSeekBar.OnRangeChangedListener
import com.landanex.common.widget.rangeSeekBar.RangeSeekBar
import com.landanex.common.widget.rangeSeekBar.VerticalRangeSeekBar

/**
 * 带静音按钮 的 调节音量
 */
class VolumeAdjustSupportSilentView : LinearLayout, View.OnClickListener {
    /**
     * lateinit: reading this before setGearChangeListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mGearChangeListener: VolumeAdjustChangeListener

    private var isEnabledView = false // 置灰时点击按钮只触发静音回调
    private var isSilent = false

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

        // Inflating with a null root drops the layout root's own layout params, so WRAP_CONTENT
        // params are supplied here.
        val contentView = LayoutInflater.from(context).inflate(R.layout.view_volume_adjust, null)
        addView(contentView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        initListener()
    }

    private fun initListener() {

        // Cast to RangeSeekBar. setGear calls this method again to re-attach the listener after
        // detaching it.
        findViewById<View>(R.id.sb_volume)?.let { sb_volume ->
            (sb_volume as RangeSeekBar).setOnRangeChangedListener(object :
                OnRangeChangedListener {
                override fun onRangeChanged(
                    view: RangeSeekBar,
                    min: Float,
                    max: Float,
                    isFromUser: Boolean
                ) {
                    // The display is refreshed only for changes made from code. User drags are
                    // only forwarded to the host.
                    if (!isFromUser) {
                        setOperate(min.toInt())
                    }
                    mGearChangeListener.onProgressChanged(view, isFromUser)
                }

                override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                    mGearChangeListener.onStartTrackingTouch(view)
                }

                override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                    mGearChangeListener.onStopTrackingTouch(view)

                }

            })

        }

        findViewById<ImageView>(R.id.iv_volume)!!.setOnClickListener(this)

    }

    private var gearDataList: List<String> = arrayListOf()
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Hides the card. It is always removed before being posted again, so at most one hide is
     * pending and each interaction restarts the 2000 ms delay.
     */
    private val visible3SecondTimeout = Runnable {
        findViewById<CardView>(R.id.cv_container).visibility = View.GONE
    }

    private fun removeVisible3SecondTimeout() {
        mHandler.removeCallbacks(visible3SecondTimeout)
    }

    /**
     * With gears set, progress is an index into gearDataList and must be below its size. The label
     * shows that entry as an Int, and a non-numeric entry throws NumberFormatException. Without
     * gears, progress is shown as it is.
     */
    private fun setOperate(progress: Int) {


        removeVisible3SecondTimeout()
        mHandler.postDelayed(visible3SecondTimeout, 2000)

        if (CollectionUtils.isNotEmpty(gearDataList)) {
            // In the greyed state only the invalid icon is set, and the label is left unchanged.
            if (isEnabledView) {
                (findViewById<View>(R.id.iv_volume) as ImageView).setImageResource(R.drawable.ic_voice_invalid)
            } else {
                if (isSilent) {
                    (findViewById<View>(R.id.iv_volume) as ImageView).setImageResource(R.drawable.icon_voice_off_72)
                    (findViewById<View>(R.id.tv_gear) as TextView).text = 0.toString()
                } else {
                    val g = gearDataList[progress].toInt()
                    (findViewById<View>(R.id.tv_gear) as TextView).text = g.toString()
                    if (g == 0) {
                        (findViewById<View>(R.id.iv_volume) as ImageView).setImageResource(R.drawable.icon_voice_off_72)
                    } else {
                        (findViewById<View>(R.id.iv_volume) as ImageView).setImageResource(R.drawable.icon_voice_on_72)
                    }

                }
            }


        } else {
            (findViewById<View>(R.id.tv_gear) as TextView).text = progress.toString()
            if (progress == 0) {
                (findViewById<View>(R.id.iv_volume) as ImageView).setImageResource(R.drawable.icon_voice_off_72)
            } else {
                (findViewById<View>(R.id.iv_volume) as ImageView).setImageResource(R.drawable.icon_voice_on_72)
            }
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_volume -> {
                // In the greyed state a click only reports onSilentClick. It doesn't toggle the
                // card or restart the hide timer.
                if (isEnabledView) {
                    mGearChangeListener.onSilentClick()
                } else {
                    findViewById<CardView>(R.id.cv_container).visibility =
                        if (findViewById<CardView>(R.id.cv_container).visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    removeVisible3SecondTimeout()
                    mHandler.postDelayed(visible3SecondTimeout, 2000)

                }
            }

        }
    }

    fun setEnabledView(isEnabledView: Boolean) {
        this.isEnabledView = isEnabledView
    }

    fun setGear(progress: Int) {

        // With the listener detached, any range callback caused by setProgress reaches no
        // listener, so the host isn't notified of this change.
        findViewById<VerticalRangeSeekBar>(R.id.sb_volume).setOnRangeChangedListener(null)
        setOperate(progress)
        if (isSilent) {
            // While silent, the bar is shown at 0 whatever gear is passed.
            findViewById<VerticalRangeSeekBar>(R.id.sb_volume).setProgress(0f)
        } else {
            findViewById<VerticalRangeSeekBar>(R.id.sb_volume).setProgress(progress.toFloat())
        }
        removeVisible3SecondTimeout()
        mHandler.postDelayed(visible3SecondTimeout, 2000)
        initListener()
    }

    fun setGearChangeListener(mListener: VolumeAdjustChangeListener) {
        mGearChangeListener = mListener
    }

    // 第一位是1且档位数不少于3个时，取倒数第二位作为最大档位；否则取倒数第一位
    fun setGearData(gear: List<String>) {
        this.gearDataList = gear
        if (CollectionUtils.isNotEmpty(gear)) {
            if (gearDataList[0].toInt() == 1) {
                if (gearDataList.size >= 3) {
                    setMaxGear(gearDataList[gearDataList.size - 2].toInt())
                } else {
                    setMaxGear(gearDataList[gearDataList.size - 1].toInt())

                }
            } else {
                setMaxGear(gearDataList[gearDataList.size - 1].toInt())
            }
        }

    }

    fun setMaxGear(maxGear: Int) {
        // Setting steps equal to the maximum gives one step per whole gear from 0 to maxGear.
        findViewById<RangeSeekBar>(R.id.sb_volume).setRange(0f, maxGear.toFloat())
        findViewById<RangeSeekBar>(R.id.sb_volume).setSteps(maxGear)
    }

    /**
     * Only stored: it takes effect the next time setOperate or setGear runs.
     */
    fun setSilent(isSilent: Boolean) {
        this.isSilent = isSilent
    }


    interface VolumeAdjustChangeListener {
        fun onProgressChanged(view: RangeSeekBar?, isFromUser: Boolean)
        fun onStartTrackingTouch(view: RangeSeekBar?)
        fun onSilentClick()
        fun onStopTrackingTouch(view: RangeSeekBar?)
    }
}
