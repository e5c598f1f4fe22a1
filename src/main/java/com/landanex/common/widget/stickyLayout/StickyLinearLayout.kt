/*
 * Pins children marked sticky to the top of an enclosing NestedScrollView as it scrolls, with a
 * later sticky child pushing the one before it up. Each scroll callback computes a vertical offset
 * for every sticky child from scrollY and the child's laid-out top. The offset is stored in a
 * ViewOffsetHelper cached on the child's tag, and onLayout reapplies it after every layout pass.
 * Children carry this class's LayoutParams, whose isSticky flag comes from XML.
 */
package com.landanex.common.widget.stickyLayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.R

class StickyLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), NestedScrollView.OnScrollChangeListener {

    /**
     * Returning false for any other params type makes ViewGroup convert them through
     * generateLayoutParams, so the casts to LayoutParams elsewhere hold for added children.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        return p is LayoutParams
    }

    //  返回子View的绘制顺序
    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int {
        // Reversed, so child 0 is drawn last and lower-index children appear over higher-index
        // ones where a pushed sticky child overlaps.
        return childCount - drawingPosition - 1
    }

    //检查是否是sticky相关的参数
    private fun getViewOffsetHelper(view: View): ViewOffsetHelper? {
        // Non-sticky children get null, which is how the other methods skip them; a sticky child's
        // helper is created once and kept in its tag so its offset persists between calls.
        return if ((view.layoutParams as LayoutParams).isSticky) {
            view.getTag(R.id.view_offset_helper) as ViewOffsetHelper? ?: ViewOffsetHelper(view).apply {
                view.setTag(R.id.view_offset_helper, this)
            }
        } else {
            null
        }
    }

    //寻找下一个sticky的子View
    private fun nextStickyView(child: Int): View? {
        var i = child - 1
        while (i >= 0) {
            val view = getChildAt(i--)
            if (getViewOffsetHelper(view) != null) {
                return view
            }
        }
        return null
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        for (i in 0 until childCount) {
            // onViewLayout records the child's new top and applyOffsets restores the last offset;
            // without this a relayout would drop a pinned child back to its place.
            getViewOffsetHelper(getChildAt(i))?.apply {
                onViewLayout()
                applyOffsets()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 找到最后一个LayoutParams被设置为sticky的child，并把自己的最小高度设置为它的测量高度
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)
            val lp = child.layoutParams as LayoutParams
            if (lp.isSticky) {
                // Only the last sticky child sets the minimum height; with no sticky child it is
                // left unchanged.
                minimumHeight = child.measuredHeight
                break
            }
        }
    }

    /**
     * Walks children from last to first; the first sticky child met is pinned with offset
     * max(scrollY - layoutTop, 0), and offset holds how far the sticky child before it overlaps.
     * That earlier child alone is pushed by its own delta minus the overlap. Example: earlier
     * sticky at top 0, height 100, later at top 500, scrollY 450: the later gets 0, the overlap is
     * 100 - 50 = 50, and the earlier gets 450 - 50 = 400, so its bottom meets the later child's
     * top. With no overlap the earlier child is pinned instead.
     */
    override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        var firstSticky = true
        var needPush = true
        var offset = 0
        for (i in childCount - 1 downTo 0) {
            val viewOffsetHelper = getViewOffsetHelper(getChildAt(i)) ?: continue
            val delta = scrollY - viewOffsetHelper.layoutTop
            if (firstSticky) {  // 第一个sticky的child, 不会随着滚动
                viewOffsetHelper.topAndBottomOffset = Math.max(delta, 0)
                val nextStickyView = nextStickyView(i)
                if (nextStickyView != null) {
                    offset = Math.max(nextStickyView.measuredHeight + delta, 0)
                    firstSticky = offset <= 0
                }
            } else {
                // 只有紧接着的那个sticky的child被推开
                if (needPush) {
                    viewOffsetHelper.topAndBottomOffset = delta - offset
                    needPush = false
                }
            }
        }
    }

    class LayoutParams : LinearLayout.LayoutParams {
        /**
         * Only the XML constructor reads the attribute; params built in code start non-sticky.
         */
        var isSticky = false

        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs) {
            val a = c.obtainStyledAttributes(attrs, com.landanex.common.R.styleable.StickyLinearLayout_Layout)
            isSticky = a.getBoolean(com.landanex.common.R.styleable.StickyLinearLayout_Layout_isSticky, false)
            a.recycle()
        }

        constructor(width: Int, height: Int) : super(width, height)

        constructor(width: Int, height: Int, weight: Float) : super(width, height, weight)

        constructor(p: ViewGroup.LayoutParams?) : super(p)

        constructor(source: MarginLayoutParams?) : super(source)

        constructor(source: LinearLayout.LayoutParams?) : super(source)
    }

    override fun generateDefaultLayoutParams(): LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)


    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams =
        LayoutParams(context, attrs)

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): LayoutParams =
        LayoutParams(p)

    init {
        isChildrenDrawingOrderEnabled = true
    }
}
