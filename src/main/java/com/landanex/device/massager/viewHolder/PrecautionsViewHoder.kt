/*
 * Drives a dialog that shows notices loaded from tipsUrl in a web view and holds the confirm
 * button back until the user has scrolled to the end. Construction wires the close and confirm
 * clicks, configures and loads the page, and installs a scroll listener. When that listener sees a
 * vertical move with no room left below, it hides the tvPrecautions hint and enables and recolors
 * btnDefine. Either button dismisses the dialog and then reports to the listener, which must be
 * set before any click.
 */
package com.landanex.device.massager.viewHolder

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.widget.button.ButtonView
import com.landanex.common.widget.dialog.IDialog
import com.landanex.device.R
import com.landanex.device.massager.view.BottomWebView

@SuppressLint("ResourceAsColor")
class PrecautionsViewHoder(
    private val dialog: IDialog,
    view: View,
    private val tipsUrl: String,
) : View.OnClickListener {

    private val imClose: ImageView = view.findViewById(R.id.imClose)
    private val btnDefine: ButtonView = view.findViewById(R.id.btnDefine)
    private val tvPrecautions: TextView = view.findViewById(R.id.tvPrecautions)
    private val webview: BottomWebView = view.findViewById(R.id.webView)

    /**
     * This field is lateinit, so reading it before setIDialogClickListener runs throws
     * UninitializedPropertyAccessException. onClick therefore depends on the setter having been
     * called first.
     */
    private lateinit var dialogClickListener: IDialogClickListener
    fun setIDialogClickListener(dialogClickListener: IDialogClickListener) {
        this.dialogClickListener = dialogClickListener
    }

    init {
        setView()
    }

    private fun setView() {
        imClose.setOnClickListener(this)
        btnDefine.setOnClickListener(this)

        webview.isVerticalScrollBarEnabled = true
        webview.isHorizontalScrollBarEnabled = false
        webview.settings.setSupportZoom(false)
        webview.settings.builtInZoomControls = true
        webview.settings.javaScriptEnabled = true
        webview.settings.domStorageEnabled = true
        webview.requestFocus()
        //设置禁止加载图片
        webview.settings.blockNetworkImage = true
        webview.settings.useWideViewPort = true
        webview.settings.loadWithOverviewMode = true
        webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        tvPrecautions.visibility = View.VISIBLE
        webview.loadUrl(tipsUrl)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    webview.settings.mixedContentMode =   WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                }
                // Network images stay blocked while the page loads and are unblocked here once it
                // finishes, so the page's images are fetched only after the rest has loaded.
                webview.settings.blockNetworkImage = false
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                //返回false时由WebView自行加载该链接
                return false
            }
        }
        // webview滑动监听
        webview.setOnCustomScroolChangeListener(object :
            BottomWebView.ScrollInterface {
            override fun onSChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                // canScrollVertically(1) is false when the content cannot move further down, which
                // means the bottom has been reached. The t != oldt check ignores callbacks with no
                // vertical change, so a purely horizontal scroll at the bottom does not unlock the
                // button.
                if (!webview.canScrollVertically(1)) {
                    if (t != oldt) {
                        //滑到底部后启用确定按钮
                        tvPrecautions.visibility = View.GONE
                        btnDefine.isEnabled = true
                        btnDefine.setSolidColor(ResourceUtils.getColor(R.color.color_42C8C8))
                    }
                }
            }
        })
    }

    /**
     * Both branches dismiss before notifying, so the callback runs with the dialog already
     * closing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.imClose -> {
                dialog.dismiss()
                dialogClickListener.onCancelClick()
            }
           R.id.btnDefine -> {
                dialog.dismiss()
                dialogClickListener.onDefineClick()
            }
        }
    }


    interface IDialogClickListener {
        fun onCancelClick() // 关闭按钮
        fun onDefineClick() // 确定按钮
    }
}
