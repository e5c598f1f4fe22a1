/*
 * Lays out technique beans in pages of eight NeckModelView grids inside a ViewPager with a circle
 * indicator. setData copies the data and, when placeholders are enabled, pads it with gray "add"
 * beans. It then slices the list into pages and attaches a new adapter. updateData repeats the
 * padding and pushes new slices into the existing pages without rebuilding them, so it needs
 * setData to have created at least as many pages. selectModelForCmdIndex clears the selection on
 * every page and marks matches by cmdIndex or by recipeId, and can scroll the pager to a match.
 */
package com.landanex.device.massager.devices.newTechniqueMall.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import com.landanex.common.widget.WrapContentHeightViewPager
import me.relex.circleindicator.CircleIndicator
import com.landanex.device.R
import com.landanex.device.massager.devices.newTechniqueMall.bean.TechniqueBean

/**
 * 展示脖子型号的选择
 */
class NeckModelGridView : LinearLayout {

    companion object {
        const val TYPE_NORMAL = 0

        /**
         * 需要展示占位数据的
         */
        const val TYPE_PLACEHOLDER = 1
    }

    /**
     * This is set only by setData; updateData reuses it to decide whether to pad.
     */
    private var type = TYPE_NORMAL

    /**
     * Holds one page view per slice, in the same order as the pager positions.
     */
    private val neckModelView: MutableList<NeckModelView> = mutableListOf()
    /**
     * The working list is the caller's data plus any placeholders; pages receive subList slices of
     * this list.
     */
    private val list1: MutableList<TechniqueBean> = mutableListOf()
    private val NECK_MODEL_SIZE = 8
    /**
     * This is the target count of items with specialFlag == 1. The default is 4, and
     * setNeckPlaceholderSize changes it.
     */
    private var neckPlaceholderSize = 4

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
        init()
    }

    private fun init() {
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_neck_model_grid, null)
        addView(rootView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * 根据 cmd 索引选择列表中的某一项
     *
     * @var cmdIndex 索引值
     * @var scrollToPosition 是否滚动到对应位置
     */
    fun selectModelForCmdIndex(cmdIndex: Int, scrollToPosition: Boolean = true, usedRecipeId: Boolean = false) {
        // Each page is reset and then scanned. The break only leaves the inner loop, so several
        // pages can each keep a match, and the pager ends on the last matching page.
        for ((index, item) in neckModelView.withIndex()) {
            item.adapter.selectPosition = -1
            for ((itemIndex, itemBean) in item.adapter.data.withIndex()) {
                if (usedRecipeId) {
                    // The decimal text of recipeId is read as hex, so a recipeId of 10 gives "10",
                    // which becomes 16 and matches cmdIndex 16. Text that is not valid hex throws
                    // NumberFormatException.
                    if (itemBean.recipeId.toString().toInt(16) == cmdIndex) {
                        item.adapter.selectPosition = itemIndex
                        if (scrollToPosition) findViewById<WrapContentHeightViewPager>(R.id.vpNeckModel).setCurrentItem(index, true)
                        break
                    }
                } else {
                    if (itemBean.cmdIndex == cmdIndex) {
                        item.adapter.selectPosition = itemIndex
                        if (scrollToPosition) findViewById<WrapContentHeightViewPager>(R.id.vpNeckModel).setCurrentItem(index, true)
                        break
                    }

                }

            }
        }
    }

    /**
     * 设置数据
     *
     * @param favoriteRecipeSpecialLimit 轻享/温热/敷眼 特殊方案数量
     * @param data 数据集合
     * @param needPlaceholder 是否需要补充占位数据
     */
    fun setData(favoriteRecipeSpecialLimit: Int, data: List<TechniqueBean>, needPlaceholder: Boolean = true,clickItem: (TechniqueBean) -> Unit) {
        // The type is stored so that later updateData calls pad the same way.
        type = if (needPlaceholder) TYPE_PLACEHOLDER else TYPE_NORMAL

        list1.clear()
        list1.addAll(data)

        //老颈椎方案添加占位数据
        var neckUnitModeS = 0
        data.forEach {
            // Only beans with specialFlag == 1 count toward the placeholder target.
            if (it.specialFlag == 1) neckUnitModeS++
        }
        if (type == TYPE_PLACEHOLDER) {
            //按 neckPlaceholderSize 补充不足的颈椎方案
            val size = neckPlaceholderSize - neckUnitModeS
            for (a in 1..size) {
                // Placeholders use the drawable resource id, turned into a string, for both
                // pictures.
                list1.add(TechniqueBean(
                    normalPic = R.drawable.icon_add_mode_gray_96.toString(),
                    startPic = R.drawable.icon_add_mode_gray_96.toString()
                ))
            }
        }

        //清空数据源
        findViewById<WrapContentHeightViewPager>(R.id.vpNeckModel).removeAllViews()
        neckModelView.clear()

        // For example, 19 items give count 2, which means full pages for items 0–7 and 8–15. The
        // check below then adds a third page holding items 16–18.
        val count = list1.size / NECK_MODEL_SIZE
        for (i in 0 until count) {
            val view = NeckModelView(context)
            view.setData(favoriteRecipeSpecialLimit, list1.subList(i * NECK_MODEL_SIZE, (i + 1) * NECK_MODEL_SIZE))
            view.setModelClickListener { clickItem.invoke(it) }
            neckModelView.add(view)
        }

        if (list1.size > NECK_MODEL_SIZE * count) {
            val view = NeckModelView(context)
            view.setData(favoriteRecipeSpecialLimit, list1.subList(count * NECK_MODEL_SIZE, list1.size))
            view.setModelClickListener { clickItem.invoke(it) }
            neckModelView.add(view)
        }
        // Each call builds a new adapter. Setting the offscreen limit to the page count keeps
        // every page attached.
        findViewById<WrapContentHeightViewPager>(R.id.vpNeckModel).adapter = ModelPagerAdapter(neckModelView)
        findViewById<WrapContentHeightViewPager>(R.id.vpNeckModel).offscreenPageLimit = neckModelView.size
        findViewById<CircleIndicator>(R.id.indicator).setViewPager(findViewById<WrapContentHeightViewPager>(R.id.vpNeckModel))
        // The indicator is hidden when there are zero pages or one page.
        findViewById<CircleIndicator>(R.id.indicator).visibility = if (neckModelView.size <= 1) GONE else VISIBLE
    }

    /**
     * 设置补充占位的数量
     */
    fun setNeckPlaceholderSize(neckPlaceholderSize: Int): NeckModelGridView {
        // The method returns this for chaining; the new size takes effect at the next padding in
        // setData or updateData.
        this.neckPlaceholderSize = neckPlaceholderSize
        return this
    }

    /**
     * 更新数据
     */
    fun updateData(data: List<TechniqueBean>) {
        list1.clear()
        list1.addAll(data)

        //老颈椎方案添加占位数据
        var neckUnitModeS = 0
        data.forEach {
            if (it.specialFlag == 1) neckUnitModeS++
        }
        if (type == TYPE_PLACEHOLDER) {
            //按 neckPlaceholderSize 补充不足的颈椎方案
            val size = neckPlaceholderSize - neckUnitModeS
            for (a in 1..size) {
                list1.add(TechniqueBean(
                    normalPic = R.drawable.icon_add_mode_gray_96.toString(),
                    startPic = R.drawable.icon_add_mode_gray_96.toString()
                ))
            }
        }

        val count = list1.size / NECK_MODEL_SIZE
        for (i in 0 until count) {
            // This reuses the pages built by setData instead of creating views, so the page count
            // must already cover count (plus one for any remainder).
            val view = neckModelView[i]
            view.updateData(list1.subList(i * NECK_MODEL_SIZE, (i + 1) * NECK_MODEL_SIZE))
        }

        if (list1.size > NECK_MODEL_SIZE * count) {
            // The remainder goes to the page after the full pages.
            neckModelView[count].updateData(list1.subList(count * NECK_MODEL_SIZE, list1.size))
        }
    }

    /**
     * The adapter serves a fixed list of views. Each page object is the view itself, so
     * isViewFromObject compares the view with that object.
     */
    class ModelPagerAdapter(private var neckModelView: List<NeckModelView>) : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        override fun getCount() = neckModelView.size
        override fun isViewFromObject(view: View, any: Any) = view == any
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val v: View = neckModelView[position]
            container.addView(v)
            return v
        }
    }

}
