/*
 * Builds and caches the PictureSelectorStyle used by the album picker, combining a main style, a
 * title bar style and a bottom nav bar style. The synchronized getter creates the style only on
 * the first call and returns the same instance afterwards. As a result, commitBtnStr takes effect
 * only on that first call, and later calls with a different button text still get the text from
 * the first build.
 */
package com.landanex.business.utils

import android.graphics.Color
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.landanex.business.R
import com.landanex.business.dp

object PictureStyleUtils {
    private var selectorStyle: PictureSelectorStyle? = null
    /**
     * 相册页面样式
     */
    @Synchronized
    fun getSelectPictureStyle(commitBtnStr: String): PictureSelectorStyle {
        // The check runs under the @Synchronized lock, so concurrent first calls cannot build two
        // separate instances.
        if (selectorStyle == null) {
            selectorStyle = PictureSelectorStyle()

            //主要样式
            val mainStyle = SelectMainStyle()
            mainStyle.statusBarColor = Color.parseColor("#1B2126")
            mainStyle.navigationBarColor = Color.parseColor("#1B2126")
            mainStyle.isSelectNumberStyle = true

            mainStyle.selectBackground = R.drawable.ps_select_bg_num_selector
            // Both the normal and the selected button text come from the first caller's
            // commitBtnStr.
            mainStyle.selectNormalText =commitBtnStr
            mainStyle.selectText = commitBtnStr
            mainStyle.selectTextColor = Color.WHITE
            mainStyle.isAdapterItemIncludeEdge = true
            mainStyle.selectNormalBackgroundResources = R.drawable.bg_normal_complete_btn
            mainStyle.selectNormalTextSize = 16
            mainStyle.selectNormalTextColor = Color.WHITE
            mainStyle.selectBackgroundResources = R.drawable.bg_complete_btn
            mainStyle.selectTextSize = 16
            mainStyle.selectTextColor = Color.WHITE
            //标题栏样式
            val titleBarStyle = TitleBarStyle()
            titleBarStyle.isHideCancelButton = true
            titleBarStyle.titleLeftBackResource = R.drawable.icon_closed_white_88
            titleBarStyle.isAlbumTitleRelativeLeft = true
            titleBarStyle.titleBackgroundColor = Color.parseColor("#1B2126")
            //底部NavBar样式
            val bottomNavBarStyle = BottomNavBarStyle()
            bottomNavBarStyle.bottomNarBarBackgroundColor = Color.parseColor("#1B2126")
            // 84 dp is converted to pixels by the dp extension and truncated by toInt(), so a
            // value of 252.0 becomes 252.
            bottomNavBarStyle.bottomNarBarHeight = 84.dp.toInt()
            bottomNavBarStyle.isCompleteCountTips = false
            // Size 1 together with single-space texts leaves the preview label blank in both its
            // normal and selected states.
            bottomNavBarStyle.bottomPreviewNormalTextSize = 1
            bottomNavBarStyle.bottomPreviewNormalText = " "
            bottomNavBarStyle.bottomPreviewSelectText = " "


            // The three sub-styles are attached only after each is fully configured.
            selectorStyle!!.titleBarStyle = titleBarStyle
            selectorStyle!!.bottomBarStyle = bottomNavBarStyle
            selectorStyle!!.selectMainStyle = mainStyle
        }
        return selectorStyle!!
    }
}
