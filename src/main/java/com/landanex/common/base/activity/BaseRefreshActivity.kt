/*
 * Refresh screen for content that is not a list, built on layout_common_refresh with top, content
 * and bottom FrameLayout slots that subclasses fill. Load-more is switched off. Pull-to-refresh,
 * the initial load and the load-service retry all funnel into requestData, and the retry also
 * checks the network first. totalPage and curPage are kept for subclasses' paging, but nothing in
 * this class changes them.
 */
package com.landanex.common.base.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.NetworkUtils
import com.kingja.loadsir.core.LoadService
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.landanex.common.R
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.constants.Constants
import com.landanex.common.databinding.LayoutCommonRefreshBinding
import com.landanex.common.ext.loadServiceInit
import com.landanex.common.ext.showLoading
import com.landanex.common.utils.ResourceUtils

abstract class BaseRefreshActivity<VM : BaseViewModel> :
    TopBarBaseActivity<VM, LayoutCommonRefreshBinding>() {
    protected lateinit var loadsir: LoadService<Any>
    var totalPage: Int = 0
    /**
     * Starts at Constants.PAGEFIRSTINDEX.
     */
    var curPage: Int = Constants.PAGEFIRSTINDEX


    open fun initRefreshLayout(srl: SmartRefreshLayout){
        // Load-more is disabled on the layout found by id, not on the srl argument.
        getSmartRefreshLayout().setEnableLoadMore(false)
        srl.setOnRefreshListener {requestData() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.toolbar).visibility =
            if (isTileBarEnabled()) View.VISIBLE  else View.GONE

        initRefreshLayout(getSmartRefreshLayout())
        // Runs before the slot views are built, so intent extras can shape addContent and the
        // other slots.
        initIntent()

        // Each slot is cleared first so that only the supplied view remains in it.
        addHeadContainer()?.let {
            findViewById<FrameLayout>(R.id.topContainer).removeAllViews()
            findViewById<FrameLayout>(R.id.topContainer).addView(it)
        }

        addContent()?.let {
            findViewById<FrameLayout>(R.id.flContainer).removeAllViews()
            findViewById<FrameLayout>(R.id.flContainer).addView(it)
        }

        addFootContainer()?.let {
            findViewById<FrameLayout>(R.id.bottomContainer).removeAllViews()
            findViewById<FrameLayout>(R.id.bottomContainer).addView(it)
        }

        // On retry while offline, a toast is shown and the current page stays as it is.
        loadsir = loadServiceInit(getSmartRefreshLayout()) {
            if(NetworkUtils.isConnected()){
                loadsir?.let {
                    it.showLoading()
                }
                requestData()
            }else{
                showToast(ResourceUtils.getString(R.string.c_network_14))
            }
        }
        // The initial request runs without any network check.
        requestData()
    }

    protected open fun isTileBarEnabled(): Boolean {
        return true
    }

    open fun initIntent() {
    }


    open fun addHeadContainer(): View? = null
    open fun addContent(): View? = null

    open fun addFootContainer(): View? = null

    override fun layoutId(): Int = R.layout.layout_common_refresh

    open fun requestData() {}


    fun getContainerLayout(): FrameLayout = findViewById<FrameLayout>(R.id.flContainer)
    fun getSmartRefreshLayout(): SmartRefreshLayout =
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
}
