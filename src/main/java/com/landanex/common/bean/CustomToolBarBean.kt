/*
 * Holds the settings for a custom toolbar: visibility, background, the left, title, right and
 * second right slots with their content, text colors and sizes, an optional bottom line, and click
 * handlers. The class has no behaviour of its own. Every property is a mutable var with a default,
 * so callers can pass only the values they change or set them after construction.
 */
package com.landanex.common.bean

import android.graphics.drawable.Drawable
import android.view.View
import com.landanex.common.R
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.widget.NoDoubleClickListener

/**
 * If no background is passed, the default drawable is loaded through ResourceUtils each time an
 * instance is created.
 */
class CustomToolBarBean(

    var isVisible: Boolean = true,
    var titleBackgroundColor: Int = 0,
    var titleBackgroundDrawable: Drawable = ResourceUtils.getDrawable(R.drawable.bg_toolbar),
    var titleLeftResource: Int = 0,
    var titleRightResource: Int = 0,
    var titleDrawablePadding: Int = 0,
    var isNeedBackImg: Boolean = false,

    var leftResource: Any = 0,
    var leftTextColor: Int = 0,
    var leftTextSize: Int = 16,

    var titleResource: Any? = "标题",
    /** 标题位置显示的图片（非 0 时显示） */
    var centerViewRes: Int = 0,
    var titleTextSize: Int = 17,
    var textColor: Int = 0,

    var rightResource: Any? = null,
    var rightTextColor: Int = 0,
    var rightTextSize: Int = 16,

    var rightMoreResource: Any? = null,
    var rightMoreTextColor: Int = 0,
    var rightMoreTextSize: Int = 16,


    var isNeedLine: Boolean = false,
    var lineColor: Int = 0,
    var lineHeight: Int = 3,

    var leftClick: NoDoubleClickListener? = null,
    var titleClick: View.OnClickListener? = null,
    var rightMoreClick: NoDoubleClickListener? = null,
    var rightClick: NoDoubleClickListener? = null,
)
