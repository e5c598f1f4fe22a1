/*
 * A bottom tab bar that pairs a row of icon-and-label tabs with a ViewPager2 of fragments, and
 * inflates both from one layout when it is constructed. Callers configure it through chained
 * setters and then call build(), which creates one tab view per title and attaches a fragment
 * adapter. selectTab has to come after build, because it indexes the per-tab view lists that build
 * fills. Taps go through clickItem, which notifies the listeners and then calls selectTab to
 * restyle the tabs, move the pager and send an analytics event. In add mode one slot is a centre
 * button with no page behind it, so each slot after it maps to page index slot minus one.
 */
package com.landanex.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.landanex.business.utils.DataAcquisitionUtil
import com.landanex.common.base.adapter.BaseFragmentStateAdapter
import com.landanex.common.utils.StringUtils
import com.landanex.main.R

class BottomMenuView : LinearLayout {

    private val TAG = BottomMenuView::class.java.simpleName

    /**
     * Applied unchanged as the tab strip's layout height, so it is in pixels; no dp conversion
     * happens anywhere here.
     */
    private var menuHeight = 49

    /**
     * The default of zero leaves the divider line with no height until setLineHeight is called.
     */
    private var lineHeight = 0

    private var lineColor = 0

    /**
     * Compared only against MODE_ADD; in that mode the slot at centerAddPosition is a button with
     * no page behind it.
     */
    private var menuMode = 0

    private var onTabClickListener: OnTabClickListener? = null

    private var onCenterTabSelectListener: OnCenterTabSelectListener? = null

    private var fragmentActivity: FragmentActivity? = null

    private var fragmentList: List<Fragment> = ArrayList()

    private var mViewPager //需要适配的ViewPager
            : ViewPager2? = null

    private var fragmentAdapter: BaseFragmentStateAdapter? = null


    /**
     * One tab slot is built per title, so normalIconItems needs at least this many entries, as do
     * selectIconItems or selectIconJsonAnimationItems for the click state that reads them;
     * otherwise indexing throws.
     */
    private var titleItems: Array<String> = arrayOf()
    private var normalIconItems: IntArray = intArrayOf()
    private var selectIconItems: IntArray = intArrayOf()
    private var selectIconJsonAnimationItems: List<String> = ArrayList()
    /**
     * The four view lists are appended in slot order by initTab, so index i in each list belongs
     * to title i; selectTab indexes them by slot, not by page.
     */
    private var imageViewList = ArrayList<ImageView>()
    private var jsonAnimationViewList = ArrayList<LottieAnimationView>()
    private var jsonAnimationBigPictureViewList = ArrayList<LottieAnimationView>()
    private var textViewList = ArrayList<TextView>()
    private var selectTextColor = 0

    private var normalTextColor = 0

    private var menunBackground = 0

    private var llAddView : ViewGroup ?= null
    /**
     * Counted in slots; pages for the slots after it are shifted down by one.
     */
    private var centerAddPosition = 0

    private var isSelectTextBold = false

    /**
     * Holds a page index, not a slot index; starting at -1 keeps the first selectTab(0) from being
     * treated as a reselect.
     */
    private var currentPosition = -1
    /**
     * Also passed as the smooth-scroll flag when selectTab changes the page.
     */
    private var canScroll = false
    private var llFootMenu: LinearLayout? = null

    private var lineView: View? = null

    private var onViewPagerChangeListener: OnViewPagerChangeListener? = null

    /**
     * tab图标选中效果（普通图标或动画）
     **/
    private var menuClickState = MENU_CHECKED_NORMAL
    /**
     * 是否有大图动画
     */
    private var menuShowState = MENU_SHOW_NORMAL

    /**
     * 用来设置走大图动画的index
     */
    private var menuSingleShowIndex = "-1"

    private var onTabLoadListener: OnTabLoadListener? = null

    constructor(context: Context?) : super(context) {
        initMenuView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initMenuView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initMenuView()
    }


    /**
     * 点击事件处理
     */
    private fun clickItem(view: View, position: Int) {
        //先判断是不是添加模式，如果是添加模式并且position等于中间的position的话，就直接回调onCenterTabSelectEvent
        if (menuMode == MODE_ADD && centerAddPosition == position) {
            // The centre button only reports the tap; no tab is restyled and the pager does not
            // move.
            onCenterTabSelectListener?.onCenterTabSelectEvent(view)
        } else {
            onTabClickListener?.let {
                // Slots after the centre report page position - 1. For example, with
                // centerAddPosition 2, a tap on slot 3 reports page 2, and it counts as a reselect
                // when currentPosition is already 2.
                if (menuMode == MODE_ADD && position > centerAddPosition) {
                    if (currentPosition == position - 1) it.onTabReSelectEvent(position - 1) else it.onTabSelectEvent(
                        position - 1
                    )
                } else if (currentPosition == position) {
                    it.onTabReSelectEvent(position)
                } else {
                    it.onTabSelectEvent(position)
                }
                // selectTab is given the slot index, not the page index, because it does the
                // slot-to-page shift itself; the elvis branch runs it when no listener is set.
                selectTab(position)
            } ?: selectTab(position)
        }
    }

    /**
     * Runs from every constructor. It inflates without a parent, so the root gets its layout
     * params only when added below, and it caches the strip, line, pager and centre container for
     * the later setters.
     */
    private fun initMenuView() {
        val menuRootView = LayoutInflater.from(context).inflate(R.layout.view_bottom_menu, null)
        llFootMenu = menuRootView.findViewById(R.id.llFootMenu)
        lineView = menuRootView.findViewById<View>(R.id.v_horizontal_line)
        mViewPager = menuRootView.findViewById(R.id.mViewPager)
        llAddView = menuRootView.findViewById(R.id.llAdd)
        addView(menuRootView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * 初始化tab
     */
    private fun initTab() {
        // Styling is applied here rather than in the setters, so background, height and line
        // values only take effect when build() runs.
        llFootMenu?.setBackgroundColor(menunBackground)
        val params = llFootMenu?.layoutParams
        params?.height = menuHeight
        llFootMenu?.layoutParams = params

        val viewParams = lineView?.layoutParams
        viewParams?.height = lineHeight
        lineView?.layoutParams = viewParams
        lineView?.setBackgroundColor(lineColor)

        //先清空menu内的所有内容
        llFootMenu?.removeAllViews()
        titleItems.forEachIndexed { index, name ->

            val itemView =
                LayoutInflater.from(context).inflate(R.layout.item_bottom_memu, null)
            itemView.setTag(R.id.tag_view_position, index)
            // The lambda captures the slot index, so clickItem receives the slot position, which
            // includes the centre slot in add mode.
            itemView.setOnClickListener { v -> clickItem(v, index) }
            val jsonAnimationBigPictureView =
                itemView.findViewById<LottieAnimationView>(R.id.lav_big_picture)
            val jsonAnimationView =
                itemView.findViewById<LottieAnimationView>(R.id.lav_icon)
            val imageView = itemView.findViewById<ImageView>(R.id.iv_icon)
            val textView = itemView.findViewById<TextView>(R.id.tv_name)
            //设置图片资源（未选择状态）
            imageView.setImageResource(normalIconItems[index])
            textView.text = name
            textView.setTextColor(normalTextColor)
            // A blank title hides the label when it is built; restoreNotSelected later makes every
            // label visible again.
            textView.visibility = if (StringUtils.isNotEmpty(titleItems[index])) VISIBLE else GONE
            val params = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            // Equal weights give every slot the same share of the strip's space.
            params.weight = 1f
            itemView.layoutParams = params
            //动画模式显示动画图标，否则显示普通图标
            if (menuClickState == MENU_CHECKED_ANIM) {
                jsonAnimationView.visibility = VISIBLE
                imageView.visibility = GONE
            } else {
                jsonAnimationView.visibility = GONE
                imageView.visibility = VISIBLE
            }
            jsonAnimationViewList.add(jsonAnimationView)
            jsonAnimationBigPictureViewList.add(jsonAnimationBigPictureView)
            imageViewList.add(imageView)
            textViewList.add(textView)
            llFootMenu?.addView(itemView)
        }
    }

    /**
     * 将所有的tab设置是非选中状态
     */
    private fun restoreNotSelected() {
        // Resets every slot, not just the previously selected one, so selectTab then only has to
        // style the new slot.
        titleItems.forEachIndexed { i, _ ->
            if (menuClickState == MENU_CHECKED_ANIM) {
                // In animation mode a big-picture view can only be showing when single-show mode
                // is on, so it is only hidden here in that case.
                if (menuShowState == MENU_SHOW_SINGLE){
                    jsonAnimationBigPictureViewList[i].visibility = GONE
                }
                jsonAnimationViewList[i].visibility = GONE
                imageViewList[i].visibility = VISIBLE
                jsonAnimationViewList[i].cancelAnimation()
                imageViewList[i].setImageResource(normalIconItems[i])
            } else {
                jsonAnimationBigPictureViewList[i].visibility = GONE
                jsonAnimationViewList[i].visibility = GONE
                imageViewList[i].visibility = VISIBLE
                imageViewList[i].setImageResource(normalIconItems[i])
            }
            // Labels are made visible because the big-picture branch of selectTab hides the
            // selected slot's label.
            textViewList[i].visibility = VISIBLE
            textViewList[i].setTextColor(normalTextColor)
            textViewList[i].paint.isFakeBoldText = false
        }
    }


    /**
     * 设置ViewPager适配器
     */
    private fun setViewPagerAdapter() {
        // Throws if fragmentActivity(...) was not called before build().
        fragmentAdapter = BaseFragmentStateAdapter(fragmentActivity!!, fragmentList)
        mViewPager?.adapter = fragmentAdapter
        // A limit equal to the fragment count lets the pager keep every page around instead of
        // recreating pages while switching.
        mViewPager?.offscreenPageLimit = fragmentList.size
        // A new callback is registered on each call. It forwards pager page indexes (not slot
        // indexes) to the listener, including swipes when canScroll is true.
        mViewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                onViewPagerChangeListener?.onPageSelected(position)
                super.onPageSelected(position)
            }
        })
        mViewPager?.isUserInputEnabled = canScroll
        // Fired after the tabs and adapter exist, so the listener runs against a fully built bar.
        onTabLoadListener?.onTabLoadCompleteEvent()
    }

    /**
     * Must run after the setters, since initTab and the adapter read their values, and before any
     * selectTab call.
     */
    fun build() {
        initTab()
        setViewPagerAdapter()
    }

    fun selectTab(position: Int): BottomMenuView {
        //容错处理
        val currentPos = position.coerceAtLeast(0).coerceAtMost(4)
        if (titleItems.isEmpty()) return this
        // Compares the page index of the slot with the stored page index, so in add mode slots
        // past the centre are shifted first.
        if ((if (menuMode == MODE_ADD && currentPos > centerAddPosition) currentPos - 1 else currentPos) == currentPosition) return this
        // Example in add mode with centerAddPosition 2: slot 1 stores 1, the centre slot 2 stores
        // 2, and slot 3 also stores 2.
        currentPosition = if (menuMode == MODE_ADD && currentPos > centerAddPosition) currentPos - 1 else currentPos
        // For the centre slot in add mode, only currentPosition changes and the analytics call
        // below still runs; no tab is restyled and the pager stays put.
        if (menuMode != MODE_ADD || centerAddPosition != currentPos) {
            restoreNotSelected()
            if (menuClickState == MENU_CHECKED_ANIM) {
                if (menuShowState == MENU_SHOW_SINGLE) {
                    // Matched as a substring of the slot number's text. For example, "2" or "0,2"
                    // both give slot 2 the big-picture animation.
                    if (menuSingleShowIndex != "-1" && menuSingleShowIndex.contains(currentPos.toString())) {
                        // The big-picture animation replaces both the label and the small
                        // animation for this slot.
                        textViewList[currentPos].visibility = GONE
                        jsonAnimationViewList[currentPos].visibility = GONE
                        jsonAnimationBigPictureViewList[currentPos].visibility = VISIBLE
                        jsonAnimationBigPictureViewList[currentPos].setAnimation(selectIconJsonAnimationItems[currentPos])
                        jsonAnimationBigPictureViewList[currentPos].playAnimation()
                    } else {
                        jsonAnimationBigPictureViewList[currentPos].visibility = GONE
                        jsonAnimationViewList[currentPos].visibility = VISIBLE
                        jsonAnimationViewList[currentPos].setAnimation(selectIconJsonAnimationItems[currentPos])
                        jsonAnimationViewList[currentPos].playAnimation()
                    }

                } else {
                    jsonAnimationBigPictureViewList[currentPos].visibility = GONE
                    jsonAnimationViewList[currentPos].visibility = VISIBLE
                    jsonAnimationViewList[currentPos].setAnimation(selectIconJsonAnimationItems[currentPos])
                    jsonAnimationViewList[currentPos].playAnimation()
                }
                // Both animation branches end with the static icon hidden for the selected slot.
                imageViewList[currentPos].visibility = GONE
            } else {
                jsonAnimationViewList[currentPos].visibility = GONE
                imageViewList[currentPos].visibility = VISIBLE
                imageViewList[currentPos].setImageResource(selectIconItems[currentPos])
            }
            textViewList[currentPos].setTextColor(selectTextColor)
            textViewList[currentPos].paint.isFakeBoldText = isSelectTextBold
            // The pager receives the page index, and scrolling is smooth only when canScroll is
            // true.
            mViewPager?.setCurrentItem(currentPosition, canScroll)
        }
        //在切换fragment时候埋点
        DataAcquisitionUtil.instance.clickBottomMenuEvent(currentPosition)
        return this
    }

    /**
     * This and the other value setters only store their argument and return this for chaining;
     * none of them redraws, so they must be called before build().
     */
    fun setOnTabItemSelectListener(onTabClickListener: OnTabClickListener?): BottomMenuView {
        this.onTabClickListener = onTabClickListener
        return this
    }

    fun setTitleItems(titleItems: Array<String>): BottomMenuView {
        this.titleItems = titleItems
        return this
    }

    fun normalIconItems(normalIconItems: IntArray): BottomMenuView {
        this.normalIconItems = normalIconItems
        return this
    }

    fun selectIconItems(selectIconItems: IntArray): BottomMenuView {
        this.selectIconItems = selectIconItems
        return this
    }

    /**
     * Each entry is a Lottie animation name passed to setAnimation, and it is read only in
     * MENU_CHECKED_ANIM mode.
     */
    fun selectIconJsonAnimationItems(selectIconJsonAnimationItems: List<String>): BottomMenuView {
        this.selectIconJsonAnimationItems = selectIconJsonAnimationItems
        return this
    }

    fun selectTextColor(selectTextColor: Int): BottomMenuView {
        this.selectTextColor = selectTextColor
        return this
    }

    fun normalTextColor(normalTextColor: Int): BottomMenuView {
        this.normalTextColor = normalTextColor
        return this
    }

    fun isSelectTextBold(isSelectTextBold: Boolean): BottomMenuView {
        this.isSelectTextBold = isSelectTextBold
        return this
    }

    fun fragmentActivity(fragmentActivity: FragmentActivity): BottomMenuView {
        this.fragmentActivity = fragmentActivity
        return this
    }

    fun setFragmentList(fragmentList: List<Fragment>): BottomMenuView {
        this.fragmentList = fragmentList
        return this
    }

    fun canScroll(canScroll: Boolean): BottomMenuView {
        this.canScroll = canScroll
        return this
    }

    /**
     * menu背景色
     */
    fun setMenuBackground(menunBackground: Int): BottomMenuView {
        this.menunBackground = menunBackground
        return this
    }

    fun setMenuHeight(menuHeight: Int): BottomMenuView {
        this.menuHeight = menuHeight
        return this
    }

    fun setLineBackground(lineColor: Int): BottomMenuView {
        this.lineColor = lineColor
        return this
    }

    fun setLineHeight(lineHeight: Int): BottomMenuView {
        this.lineHeight = lineHeight
        return this
    }

    /**
     * Throws if the inflated layout has no llAdd view; otherwise returns the container that
     * setAddViewLayout fills.
     */
    fun getAddViewLayout(): ViewGroup {
        return llAddView!!
    }

    fun setAddViewLayout(addViewLayout: View): BottomMenuView {
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // Views are added, not replaced, so repeated calls stack children in the container, each
        // filling it.
        llAddView?.addView(addViewLayout, params)
        return this
    }

    fun setViewPagerChangeListener(onViewPagerChangeListener: OnViewPagerChangeListener): BottomMenuView {
        this.onViewPagerChangeListener = onViewPagerChangeListener
        return this
    }

    /**
     * 下面是mode的设置
     */
    fun setMenuMode(menuMode: Int): BottomMenuView {
        this.menuMode = menuMode
        return this
    }

    /**
     * Counted in slots of titleItems, not in pages.
     */
    fun setCenterAddPosition(centerAddPosition: Int): BottomMenuView {
        this.centerAddPosition = centerAddPosition
        return this
    }

    fun setOnCenterTabClickListener(onCenterTabSelectListener: OnCenterTabSelectListener?): BottomMenuView {
        this.onCenterTabSelectListener = onCenterTabSelectListener
        return this
    }

    /**
     * 底部menu图标选中效果：MENU_CHECKED_ANIM 动画，MENU_CHECKED_NORMAL 普通图标（默认）
     */
    fun setMenuClickState(menuClickState: Int): BottomMenuView {
        this.menuClickState = menuClickState
        return this
    }

    /**
     * 是否带有大图动画：MENU_SHOW_SINGLE 带大图，MENU_SHOW_NORMAL 不带（默认）
     */
    fun setMenuShowState(menuShowState: Int): BottomMenuView {
        this.menuShowState = menuShowState
        return this
    }

    fun setMenuSingleShowIndex(index: String): BottomMenuView {
        this.menuSingleShowIndex = index
        return this
    }

    fun setOnTabLoadListener(onTabLoadListener: OnTabLoadListener): BottomMenuView {
        this.onTabLoadListener = onTabLoadListener
        return this
    }

    /**
     * Receives pager page indexes, which in add mode differ from slot indexes for the slots after
     * the centre.
     */
    interface OnViewPagerChangeListener {
        fun onPageSelected(position: Int)
    }

    interface OnTabLoadListener {
        fun onTabLoadCompleteEvent()
    }

    /**
     * Both methods receive a page index: clickItem subtracts one for slots after the centre in add
     * mode.
     */
    interface OnTabClickListener {
        /**
         * 再次选中
         */
        fun onTabReSelectEvent(position: Int)

        /**
         * tab选择事件
         */
        fun onTabSelectEvent(position: Int)
    }

    /**
     * Receives the tapped centre item view; no tab selection or page change follows.
     */
    interface OnCenterTabSelectListener {
        /**
         * 点击事件
         */
        fun onCenterTabSelectEvent(view: View?)
    }


    /**
     * 在外面调用的时候会用到的
     */
    fun getInstance(): BottomMenuView {
        return this
    }

    /**
     * The groups 0–1, 100–101 and 200–201 don't overlap, so a constant from one group passed to
     * another setter matches none of that setter's branches.
     */
    companion object {
        const val MODE_NORMAL = 0

        const val MODE_ADD = 1
        const val MENU_CHECKED_NORMAL = 100

        const val MENU_CHECKED_ANIM = 101

        const val MENU_SHOW_NORMAL = 200

        const val MENU_SHOW_SINGLE = 201
    }
}
