/*
 * Splits a list of device modes into pages of eight, each page a NeckModelView, inside a pager
 * with a circle indicator that shows only when there is more than one page. setData can pad the
 * list with gray add-mode placeholders, rebuilds every page and routes each item click to the
 * caller's lambda. updateData re-slices new data into the pages setData already built, using the
 * placeholder choice stored by the last setData. selectModelForCmdIndex clears every page's
 * selection and marks the matching item, optionally scrolling to its page. updateData needs
 * setData to have built the pages first.
 */
package com.landanex.device.massager.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.viewpager.widget.PagerAdapter
import com.landanex.common.widget.WrapContentHeightViewPager
import me.relex.circleindicator.CircleIndicator
import com.landanex.device.R
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode

class NeckModelGridView : LinearLayout {
    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_PLACEHOLDER = 1
    }

    /**
     * Holds the page views in pager order. setData creates them, and updateData and
     * selectModelForCmdIndex reuse them by index.
     */
    private val neckModelView: MutableList<NeckModelView> = mutableListOf()
    /**
     * This is the working list: the caller's data followed by any placeholders.
     */
    private val list1: MutableList<DeviceControlMode> = mutableListOf()
    private val NECK_MODEL_SIZE = 8
    private var type = TYPE_NORMAL   //当前展示时normal类型，则不显示placeholder
    /**
     * This is the target count of special modes plus placeholders. It is changed through
     * setNeckPlaceholderSize.
     */
    private var neckPlaceholderSize = 4

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // The view is inflated without a parent and added with full-width, wrap-height params. The
        // layout must contain the vpNeckModel pager and the indicator.
        val view = LayoutInflater.from(context).inflate(R.layout.view_neck_model_grid, null)
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Every page's selection is reset to -1 before the search. The break stops at the first match
     * on a page, but later pages are still searched. With byRecipeId, the recipe id's text is read
     * as hex, so a recipe id of 12 matches index 18.
     */
    fun selectModelForCmdIndex(index: Int, isNeedScroll: Boolean = true, byRecipeId: Boolean = false) {
        neckModelView.forEachIndexed { pageindex, view ->
            view.adapter.selectPosition = -1
            for ((position, data) in view.adapter.data.withIndex()) {
                if (byRecipeId) {
                    if (data.getRecipeId().toString().toInt(16) == index) {
                        view.adapter.selectPosition = position
                        if (isNeedScroll) {
                            // Scrolls with animation to the page holding the match.
                            findViewById<WrapContentHeightViewPager>(R.id.vpNeckModel).setCurrentItem(pageindex, true)
                        }
                        break
                    }
                } else {
                    if (data.getCmdIndex() == index) {
                        view.adapter.selectPosition = position
                        if (isNeedScroll) {
                            findViewById<WrapContentHeightViewPager>(R.id.vpNeckModel).setCurrentItem(pageindex, true)
                        }
                        break
                    }
                }
            }
        }
    }

    fun setData(
        selectedIndex: Int,
        data: List<DeviceControlMode>,
        isShowPlaceHolder: Boolean = true,
        clickItem: (DeviceControlMode) -> Unit
    ) {
        //设置数据

        list1.clear()
        list1.addAll(data)

        val specialModeCount = data
            .filter {
                it.getSpecialFlag() == 1
            }
            .size

        // The choice is kept in type, because updateData reads it later instead of taking its own
        // flag.
        if (isShowPlaceHolder) {
            type = TYPE_PLACEHOLDER
        } else {
            type = TYPE_NORMAL
        }
        if (type == TYPE_PLACEHOLDER) {
            //type为placeholder时，占位符个数 = neckPlaceholderSize - 特殊模式1的个数
            val addModelHolderNum = neckPlaceholderSize - specialModeCount
            for (i in 1..addModelHolderNum) {
                //添加holder
                list1.add(
                    DeviceControlMode().apply {
                        // A placeholder has an empty name, exist 0, and the gray add-mode
                        // drawable's resource id, in string form, as both pictures.
                        setName("")
                        setExist(0)
                        setNormalPic(R.drawable.icon_add_mode_gray_96.toString())
                        setStartPic(R.drawable.icon_add_mode_gray_96.toString())
                    }
                )
            }
        }

        // The old pages are detached from the pager and discarded before the new ones are built.
        findViewById<WrapContentHeightViewPager>(R.id.vpNeckModel).removeAllViews()
        neckModelView.clear()
        // Only full pages are counted here. With 19 items, pages 0 and 1 take items 0 to 7 and 8
        // to 15, and the block below adds a third page for items 16 to 18.
        val pageNum = list1.size / NECK_MODEL_SIZE
        for (i in 0 until pageNum) {
            val childView = NeckModelView(context)
            childView.setData(selectedIndex, list1.subList(i * NECK_MODEL_SIZE, NECK_MODEL_SIZE * (i + 1)))
            childView.setModelClickListener(object : NeckModelView.OnModelSelectedListener {
                override fun onSelected(itemBean: DeviceControlMode) {
                    clickItem(itemBean)
                }
            })
            neckModelView.add(childView)
        }
        //当前个数没有铺满一页时
        if (list1.size > NECK_MODEL_SIZE * pageNum) {
            val childView = NeckModelView(context)
            childView.setData(selectedIndex, list1.subList(pageNum * NECK_MODEL_SIZE, list1.size))
            childView.setModelClickListener(object : NeckModelView.OnModelSelectedListener {
                override fun onSelected(itemBean: DeviceControlMode) {
                    clickItem(itemBean)
                }
            })
            neckModelView.add(childView)
        }
        findViewById<WrapContentHeightViewPager>(R.id.vpNeckModel).adapter = ModelPagerAdapter(neckModelView)
        // A limit equal to the page count keeps every page attached, so the pager never destroys
        // one while swiping.
        findViewById<WrapContentHeightViewPager>(R.id.vpNeckModel).offscreenPageLimit = neckModelView.size
        findViewById<CircleIndicator>(R.id.indicator).setViewPager(findViewById<WrapContentHeightViewPager>(R.id.vpNeckModel))
        findViewById<CircleIndicator>(R.id.indicator).isVisible = neckModelView.size > 1
    }

    /**
     * Returns this for chaining. Call it before setData for it to affect the placeholder count.
     */
    fun setNeckPlaceholderSize(placeholder: Int): NeckModelGridView {
        neckPlaceholderSize = placeholder
        return this
    }

    /**
     * Creates and removes no pages. New data must fill no more pages than setData built, or
     * neckModelView[i] goes out of range. If it fills fewer, the trailing pages keep their old
     * items.
     */
    fun updateData(data: List<DeviceControlMode>) {
        list1.clear()
        list1.addAll(data)
        val specialModeCount = data
            .filter {
                it.getSpecialFlag() == 1
            }
            .size
        if (type == TYPE_PLACEHOLDER) {
            //type为placeholder时，占位符个数 = neckPlaceholderSize - 特殊模式1的个数
            val addModelHolderNum = neckPlaceholderSize - specialModeCount
            for (i in 1..addModelHolderNum) {
                //添加holder
                list1.add(
                    DeviceControlMode().apply {
                        setName("")
                        setExist(0)
                        setNormalPic(R.drawable.icon_add_mode_gray_96.toString())
                        setStartPic(R.drawable.icon_add_mode_gray_96.toString())
                    }
                )
            }
        }
        val pageNum = list1.size / NECK_MODEL_SIZE
        for (i in 0 until pageNum) {
            val childView = neckModelView[i]
            childView.updateData(list1.subList(i * NECK_MODEL_SIZE, NECK_MODEL_SIZE * (i + 1)))
        }
        //当前个数没有铺满一页时
        if (list1.size > NECK_MODEL_SIZE * pageNum) {
            // The partial page is written to the view that follows the full pages.
            val childView = neckModelView[pageNum]
            childView.updateData(list1.subList(pageNum * NECK_MODEL_SIZE, list1.size))
        }
    }

    /**
     * The pages are the prebuilt views themselves. instantiateItem attaches one and returns it as
     * the key, so isViewFromObject is an identity check, and destroyItem detaches it.
     */
    class ModelPagerAdapter(private var neckModelView: List<NeckModelView>) : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getCount(): Int = neckModelView.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = neckModelView[position]
            container.addView(view)
            return view
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
    }
}
