/*
 * List screen with pull-to-refresh and load-more built on layout_refresh_list. initView sets the
 * toolbar visibility, builds the adapter and RecyclerView, adds the refresh listeners and an
 * optional footer, wraps the RecyclerView in a load service and starts the first refreshData.
 * Subclasses supply the adapter and fetch in refreshData or loadMoreData. They then pass each
 * ListDataUiState to loadListData, which chooses the page state and the refresh footer state.
 */
package com.landanex.common.base.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kingja.loadsir.core.LoadService
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.landanex.common.R
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.databinding.LayoutRefreshListBinding
import com.landanex.common.ext.init
import com.landanex.common.ext.loadServiceInit
import com.landanex.common.ext.showEmpty
import com.landanex.common.ext.showError
import com.landanex.common.ext.showLoading
import com.landanex.common.state.ListDataUiState

abstract class BaseListRefreshActivity<VM : BaseViewModel, T> :
    TopBarBaseActivity<VM, LayoutRefreshListBinding>() {
    /**
     * Set only in initListContentView during initView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mChildAdapter: BaseQuickAdapter<T, BaseViewHolder>
    protected lateinit var loadsir: LoadService<Any>
    open fun clickChildItem(viewId: Int, position: Int, item: T) {}

    /**
     * cacheEnable is forwarded to the RecyclerView init extension; initView relies on the default
     * true.
     */
    private fun initListContentView(cacheEnable: Boolean = true) {
        mChildAdapter = getChildAdapter()
        getRecyclerView().init(initLayoutManger(), mChildAdapter, cacheEnable)
        // Clicks are forwarded with the adapter item at the clicked position, so subclasses
        // receive the data and not just the index.
        mChildAdapter.setOnItemClickListener { _, _, position ->
            clickItem(
                position,
                mChildAdapter.getItem(position)
            )
        }
        mChildAdapter.setOnItemChildClickListener { _, view, position ->
            clickChildItem(
                view.id,
                position,
                mChildAdapter.getItem(position)
            )
        }
    }

    open fun clickItem(position: Int, item: T) {}

    abstract fun getChildAdapter(): BaseQuickAdapter<T, BaseViewHolder>

    /**
     * Default is a vertical linear list; override for grids or horizontal lists.
     */
    protected open fun initLayoutManger(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }

    }
    /**
     * Overriding without calling super drops the refresh and load-more listeners.
     */
    open fun initRefreshLayout(srl: SmartRefreshLayout){
        srl.setOnRefreshListener { refreshData() }
        srl.setOnLoadMoreListener { loadMoreData() }
    }
    open fun addFootContainer(): View? = null

    open fun refreshData() {}
    open fun loadMoreData() {}
    override fun initListener() {}


    override fun initView(savedInstanceState: Bundle?) {

        findViewById<Toolbar>(R.id.toolbar).visibility =
            if (isTileBarEnabled()) View.VISIBLE  else View.GONE

        // The adapter must exist before any loadListData call, so it is created before the first
        // request is made.
        initListContentView()
        initRefreshLayout(getSmartRefreshLayout())
        addFootContainer()?.let {
            findViewById<FrameLayout>(R.id.bottomContainer).removeAllViews()
            findViewById<FrameLayout>(R.id.bottomContainer).addView(it)
        }
        // The retry lambda reads loadsir, so it is only valid once this assignment has finished.
        loadsir = loadServiceInit(getRecyclerView()) {
            loadsir.showLoading()
            refreshData()
        }
        // The first fetch does not call showLoading here.
        refreshData()
    }

    protected open fun isTileBarEnabled(): Boolean {
        return true
    }

    override fun layoutId() = R.layout.layout_refresh_list


    /**
     * Success with isFirstEmpty replaces the list and shows an empty state. Success with isRefresh
     * replaces the list. Any other success appends. A failed refresh shows the error page, while a
     * failed load-more only toasts and keeps the rows already shown.
     */
    open fun loadListData(
        data: ListDataUiState<T>,
        emptyRes: Int = R.drawable.ic_no_data,
    ) {
        if (data.isSuccess) {
            if (data.isFirstEmpty) {
                mChildAdapter.setList(data.listData)
                addEmptyView()?.let {
                    loadsir.showSuccess()
                    mChildAdapter.removeEmptyView()
                    mChildAdapter.setEmptyView(it)
                } ?: loadsir.showEmpty(resId = emptyRes)
                getSmartRefreshLayout().finishRefresh()
                // For example, hasMore false hides the load-more footer until a later refresh
                // reports more pages.
                getSmartRefreshLayout().setEnableLoadMore(data.hasMore)
            } else if (data.isRefresh) {
                loadsir.showSuccess()
                mChildAdapter.setList(data.listData)
                getSmartRefreshLayout().finishRefresh()
                getSmartRefreshLayout().setEnableLoadMore(data.hasMore)
            } else {
                loadsir.showSuccess()
                mChildAdapter.addData(data.listData)
                if (data.hasMore) {
                    getSmartRefreshLayout().finishLoadMore()
                } else {
                    getSmartRefreshLayout().finishLoadMoreWithNoMoreData()
                }
            }
        } else {
            if (data.isRefresh) {
                getSmartRefreshLayout().finishRefresh()
                loadsir.showError(data.errMessage)
            } else {
                getSmartRefreshLayout().finishLoadMore()
                showToast(data.errMessage)
            }
            // Applied on both failure paths so paging can resume if the source still reports more
            // pages.
            getSmartRefreshLayout().setEnableLoadMore(data.hasMore)
        }
    }

    /**
     * Returning a view keeps the list page visible and shows the view inside the adapter instead.
     */
    open fun addEmptyView(): View? {
        return null
    }

    /**
     * Looked up by id on every call rather than cached.
     */
    fun getRecyclerView(): RecyclerView = findViewById<RecyclerView>(R.id.swipe_target)

    fun getSmartRefreshLayout(): SmartRefreshLayout =
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
}
