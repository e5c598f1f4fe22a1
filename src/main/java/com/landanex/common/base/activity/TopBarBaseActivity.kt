package com.landanex.common.base.activity

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding

import com.landanex.common.R
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.utils.DensityUtils
import com.landanex.common.utils.ResourceUtils

/**
 * 带自定义 Toolbar（R.layout.toolbar_layout）的 Activity 基类
 */
abstract class TopBarBaseActivity<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseActivity<VM, DB>() {

    /**
     * Default action for taps on the left icon or text when no leftClick is given: closes the
     * page. Subclasses override it to change that.
     */
    /**
     * The toolbar settings a screen fills in and hands to setToolbar.
     */
    val customToolBarBean: CustomToolBarBean by lazy { CustomToolBarBean() }

    /**
     * Shows or hides the unread mark of a right toolbar button. The toolbar has one mark, on the
     * first right button (index 0).
     */
    open fun showMsg(index: Int, show: Boolean) {
        if (index == 0) {
            findViewById<View>(R.id.tvRightMsg).visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    protected open fun onBackClick() {
        finish()
    }

    /**
     * 设置自定义标题样式属性
     */
    fun setToolbar(mCustomToolBarBean: CustomToolBarBean) {
        // Call only while the view exists, because requireView throws otherwise. A non-zero color
        // resource wins over the drawable, and with neither set the background stays as it was.
        if (mCustomToolBarBean.titleBackgroundColor != 0) {
            findViewById<Toolbar>(R.id.toolbar)
                .setBackgroundColor(ResourceUtils.getColor(mCustomToolBarBean.titleBackgroundColor))
        } else if (mCustomToolBarBean.titleBackgroundDrawable != null) {
            findViewById<Toolbar>(R.id.toolbar).background =
                mCustomToolBarBean.titleBackgroundDrawable
        }
        if (mCustomToolBarBean.titleLeftResource != 0) {
            val drawable = ResourceUtils.getDrawable(mCustomToolBarBean.titleLeftResource)
            // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
            // set first.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            findViewById<TextView>(R.id.tv_title).setCompoundDrawables(drawable, null, null, null)
            // Padding is given in dp and applied only when positive; otherwise the layout's
            // padding stays.
            if (mCustomToolBarBean.titleDrawablePadding > 0) {
                findViewById<TextView>(R.id.tv_title)
                    .compoundDrawablePadding =
                    DensityUtils.dp2px(this, mCustomToolBarBean.titleDrawablePadding)
            }
        }
        // This runs after the left drawable, and setCompoundDrawables replaces all four sides, so
        // when both are set only the right one shows.
        if (mCustomToolBarBean.titleRightResource != 0) {
            val drawable = ResourceUtils.getDrawable(mCustomToolBarBean.titleRightResource)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)

            /**
             * public void setCompoundDrawables (Drawable left, Drawable top, Drawable right, Drawable bottom)
             * 为该组件设置左, 上, 右, 下边的Drawable对象. 从左开始, 顺时针
             */
            findViewById<TextView>(R.id.tv_title)
                .setCompoundDrawables(null, null, drawable, null)

            if (mCustomToolBarBean.titleDrawablePadding > 0) {
                findViewById<TextView>(R.id.tv_title)
                    .compoundDrawablePadding =
                    DensityUtils.dp2px(this, mCustomToolBarBean.titleDrawablePadding)
            }
        }

        /**
         * 标题区域点击事件
         */
        val titleClick = if (mCustomToolBarBean.titleClick != null) {
            mCustomToolBarBean.titleClick
        } else {
            null
        }
        // Passing null removes any listener set by an earlier call.
        findViewById<RelativeLayout>(R.id.rl_title).setOnClickListener(titleClick)
        /**是否显示左侧返回icon*/
        if (mCustomToolBarBean.isNeedBackImg) {
            // An Int means an image resource and a String means text; any other value shows
            // neither view.
            if (mCustomToolBarBean.leftResource is Int) {
                // 0 falls back to the default back icon.
                if (mCustomToolBarBean.leftResource == 0) {
                    findViewById<ImageView>(R.id.iv_left).setImageResource(R.mipmap.ico_back)
                } else {
                    findViewById<ImageView>(R.id.iv_left).setImageResource(
                        mCustomToolBarBean.leftResource as Int
                    )
                }
                // Without leftClick the tap goes to onBackClick.
                if (mCustomToolBarBean.leftClick == null) {
                    findViewById<ImageView>(R.id.iv_left)
                        .setOnClickListener { onBackClick() }
                } else {
                    findViewById<ImageView>(R.id.iv_left)
                        .setOnClickListener(mCustomToolBarBean.leftClick)
                }
                // Views are only ever shown here, never hidden, so switching type on a later call
                // leaves the earlier view visible.
                findViewById<ImageView>(R.id.iv_left).visibility = View.VISIBLE
            } else if (mCustomToolBarBean.leftResource is String) {
                findViewById<TextView>(R.id.tv_left)
                    .setText(mCustomToolBarBean.leftResource.toString())
                // Text sizes are in sp.
                findViewById<TextView>(R.id.tv_left).setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    mCustomToolBarBean.leftTextSize.toFloat()
                )
                if (mCustomToolBarBean.leftTextColor != 0) {
                    findViewById<TextView>(R.id.tv_left)
                        .setTextColor(ResourceUtils.getColor(mCustomToolBarBean.leftTextColor))
                }
                if (mCustomToolBarBean.leftClick == null) {
                    findViewById<TextView>(R.id.tv_left)
                        .setOnClickListener { onBackClick() }
                } else {
                    findViewById<TextView>(R.id.tv_left)
                        .setOnClickListener(mCustomToolBarBean.leftClick)
                }
                findViewById<TextView>(R.id.tv_left).visibility = View.VISIBLE
            }
        }
        /**标题的布局视图是图片或字符串*/
        if (mCustomToolBarBean.titleResource is Int) {
            // 0 shows R.mipmap.ico_back, the same default the left and right images use.
            if (mCustomToolBarBean.titleResource == 0)
                findViewById<ImageView>(R.id.iv_title).setImageResource(R.mipmap.ico_back)
            else
                findViewById<ImageView>(R.id.iv_title).setImageResource(
                    mCustomToolBarBean.titleResource as Int
                )
            findViewById<ImageView>(R.id.iv_title).visibility = View.VISIBLE
        } else if (mCustomToolBarBean.titleResource is String) {
            findViewById<TextView>(R.id.tv_title)
                .setText(mCustomToolBarBean.titleResource.toString())
            findViewById<TextView>(R.id.tv_title).setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                mCustomToolBarBean.titleTextSize.toFloat()
            )
            // Colors are resource ids, and 0 keeps the layout's color.
            if (mCustomToolBarBean.textColor != 0) {
                findViewById<TextView>(R.id.tv_title)
                    .setTextColor(ResourceUtils.getColor(mCustomToolBarBean.textColor))
            }
            findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
        }

        if (mCustomToolBarBean.centerViewRes != 0) {
            findViewById<ImageView>(R.id.iv_title).setImageResource(mCustomToolBarBean.centerViewRes)
            findViewById<ImageView>(R.id.iv_title).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_title).visibility = View.GONE
        }

        /**右侧按钮是图片或字符串*/
        if (mCustomToolBarBean.rightResource is Int) {
            if (mCustomToolBarBean.rightResource == 0)
                findViewById<ImageView>(R.id.iv_right).setImageResource(R.mipmap.ico_back)
            else
                findViewById<ImageView>(R.id.iv_right).setImageResource(
                    mCustomToolBarBean.rightResource as Int
                )
            // A null rightClick clears the listener.
            findViewById<ImageView>(R.id.iv_right)
                .setOnClickListener(mCustomToolBarBean.rightClick)
            findViewById<ImageView>(R.id.iv_right).visibility = View.VISIBLE
        } else if (mCustomToolBarBean.rightResource is String) {
            findViewById<TextView>(R.id.tv_right)
                .setText(mCustomToolBarBean.rightResource.toString())
            findViewById<TextView>(R.id.tv_right).setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                mCustomToolBarBean.rightTextSize.toFloat()
            )
            if (mCustomToolBarBean.rightTextColor != 0) {
                findViewById<TextView>(R.id.tv_right)
                    .setTextColor(ResourceUtils.getColor(mCustomToolBarBean.rightTextColor))
            }
            findViewById<TextView>(R.id.tv_right)
                .setOnClickListener(mCustomToolBarBean.rightClick)
            findViewById<TextView>(R.id.tv_right).visibility = View.VISIBLE
        }
        /**是否显示底部横线*/
        if (mCustomToolBarBean.isNeedLine) {
            // 0 means the default R.color.color_42C8C8.
            if (mCustomToolBarBean.lineColor == 0) {
                findViewById<RelativeLayout>(R.id.v_line)
                    .setBackgroundColor(
                        ResourceUtils.getColor(R.color.color_42C8C8)
                    )
            } else {
                findViewById<RelativeLayout>(R.id.v_line)
                    .setBackgroundColor(ResourceUtils.getColor(mCustomToolBarBean.lineColor))
            }

            /**是否设置线高度*/
            if (mCustomToolBarBean.lineHeight != 0) {
                // Height is in dp, and the params are assigned back so the view lays out again
                // with the new height.
                val lineParam = findViewById<RelativeLayout>(R.id.v_line).layoutParams
                lineParam.height =
                    DensityUtils.dp2px(this, mCustomToolBarBean.lineHeight)
                findViewById<RelativeLayout>(R.id.v_line).layoutParams = lineParam
            }
            findViewById<RelativeLayout>(R.id.v_line).visibility = View.VISIBLE
        } else {
            // Unlike the other parts, the line is hidden explicitly when not needed.
            findViewById<RelativeLayout>(R.id.v_line).visibility = View.GONE
        }
    }
}
