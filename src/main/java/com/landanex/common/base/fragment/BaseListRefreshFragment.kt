/*
 * Builds a pull-to-refresh list screen on a fixed layout. initView picks one of two RecyclerViews,
 * attaches the subclass adapter, wires the pull and load-more gestures, adds optional header and
 * footer views, and wraps the list in a LoadService with a retry action. Fetching is left to the
 * refreshData and loadMoreData hooks, which are reached from the gestures, lazyLoadData and retry.
 * The subclass passes each result to loadListData, which chooses between the list, the empty page,
 * the error page or a toast, and closes the matching indicator.
 */
package com.landanex.common.base.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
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
import com.landanex.common.utils.ResourceUtils
import kotlinx.android.synthetic.main.layout_refresh_list.*

/**
 *描述:带下拉刷新的fragment基类
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseListRefreshFragment<VM : BaseViewModel, T> : TopBarBaseFragment<VM, LayoutRefreshListBinding>() {
    // This is set once in initListContentView from getChildAdapter, and reading it earlier throws
    // UninitializedPropertyAccessException.
    protected lateinit var mChildAdapter: BaseQuickAdapter<T, BaseViewHolder>
    protected lateinit var loadsir: LoadService<Any>

    //假如你的RecyclerView嵌套在ScrollView中时间会出现滑动卡顿，则SmartRefreshLayout去使用NoScrollRecyclerView，
    //不可以同时使用ScrollView跟NoScrollRecyclerView,否则出现事件冲突
    private var isNoScroll = false

    protected open fun isTileBarEnabled(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        toolbar.visibility = if (isTileBarEnabled()) View.VISIBLE else View.GONE
        initListContentView()
        initRefreshLayout(mRefreshLayout)

        //增加头布局
        addHeadContainer()?.let {
            //先清空原布局,避免数据重复
            topContainer.removeAllViews()
            topContainer.addView(it)
        }
        //增加尾布局
        addFootContainer()?.let {
            //先清空原布局,避免数据重复
            bottomContainer.removeAllViews()
            bottomContainer.addView(it)
        }
        // The retry lambda runs later, when the LoadService page is tapped, and by then loadsir is
        // assigned. When offline it only shows a toast and leaves the current page as it is.
        loadsir = loadServiceInit(swipe_target) {
            if (NetworkUtils.isConnected()) {
                loadsir.showLoading()
                refreshData()
            } else {
                showToast(ResourceUtils.getString(R.string.c_network_14))
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.layout_refresh_list
    }

    // The first page is requested through the same refreshData hook used by pull-to-refresh and
    // retry.
    override fun lazyLoadData() {
        refreshData()
    }


    private fun initListContentView(classicsHeader: Boolean = true) {
        // The default getChildAdapter returns null, so a subclass that does not override it fails
        // here with NullPointerException.
        mChildAdapter = getChildAdapter()!!
        // isNoScroll is read only here during setup, so setIsNoScroll must be called before
        // initView to change which list is shown.
        if (isNoScroll) {
            noscroll_swipe_target.init(initLayoutManger(), mChildAdapter,classicsHeader)
            //恢复滚动的recyclerview
            noscroll_swipe_target.visibility = View.VISIBLE
            swipe_target.visibility = View.GONE
        } else {
            swipe_target.init(initLayoutManger(), mChildAdapter,classicsHeader)
            //恢复noScrollRecyclerview
            noscroll_swipe_target.visibility = View.GONE
            swipe_target.visibility = View.VISIBLE
        }
        // Items are cast to T unchecked, relying on the adapter's declared element type.
        mChildAdapter.setOnItemChildClickListener { adapter, view, position ->
            childClickItem(
                view,
                position,
                adapter.getItem(position) as T
            )
        }
        mChildAdapter.setOnItemClickListener { adapter, _, position ->
            clickItem(position, adapter.getItem(position) as T)
        }
    }

    /**
     * 列表控件
     */
    fun getRecyclerView(): RecyclerView {
        return if (isNoScroll) noscroll_swipe_target else swipe_target
    }

    /**
     * 刷新控件
     */
    fun getSmartRefreshLayout(): SmartRefreshLayout {
        return mRefreshLayout
    }

    /**
     * 初始化下拉刷新
     */
    open fun initRefreshLayout(srl: SmartRefreshLayout) {
        // Each gesture only calls a hook, and the indicator keeps running until loadListData calls
        // finishRefresh or finishLoadMore.
        srl.setOnRefreshListener {
            refreshData()
        }
        srl.setOnLoadMoreListener {
            loadMoreData()
        }
    }

    /**
     * 刷新
     */
    open fun refreshData() {
    }

    /**
     * 加载更多
     */
    open fun loadMoreData() {

    }

    /**
     * 条目子控件点击
     */
    open fun childClickItem(view: View, position: Int, item: T) {

    }

    /**
     * 条目点击
     */
    open fun clickItem(position: Int, item: T) {

    }

    /**
     * 显示数据
     * @param resuleState 返回请求结果,是否分页结果
     * @param emptyIconId empty样式
     */
    fun loadListData(
        resuleState: ListDataUiState<T>,
        emptyIconId: Int = R.drawable.ic_no_data
    ) {
        // There are four outcomes: an empty first page, a refresh, an appended page, or a failure.
        // For example, with 45 items shown, a refresh result of 20 items replaces them with 20
        // through setList, and a following page of 20 brings the list to 40.
        if (resuleState.isSuccess) {
            if (resuleState.isFirstEmpty) { //第一次就返回为空数据
                // With a custom empty view, the adapter shows it inside the list and attaches it
                // only once. Without one, the whole area switches to the LoadService empty page
                // using emptyIconId.
                val emptyView = addEmptyView()
                //判断是否有自定义emptyview 传入
               if (emptyView!=null){
                   loadsir.showSuccess()//必须将loadservice还原成原来的内容视图
                   mChildAdapter.setList(resuleState.listData)
                   if (!mChildAdapter.hasEmptyView()){
                       mChildAdapter.setEmptyView(emptyView)
                   }
               }else{
                   loadsir.showEmpty(resId = emptyIconId)
               }
                mRefreshLayout.finishRefresh()
                mRefreshLayout.setEnableLoadMore(resuleState.hasMore)
                //refresh
            } else if (resuleState.isRefresh) {
                // A refresh replaces the whole list, and load more is re-enabled only when hasMore
                // is true.
                val emptyView = addEmptyView()
                //判断是否有自定义emptyview 传入
                if (emptyView!=null){
                    loadsir.showSuccess()//必须将loadservice还原成原来的内容视图
                    mChildAdapter.setList(resuleState.listData)
                    if (!mChildAdapter.hasEmptyView()){
                        mChildAdapter.setEmptyView(emptyView)
                    }

                }
                loadsir.showSuccess()
                mChildAdapter.setList(resuleState.listData)
                mRefreshLayout.finishRefresh()
                mRefreshLayout.setEnableLoadMore(resuleState.hasMore)
            } else {
                // A successful result that is neither first-empty nor a refresh is a following
                // page, so it is appended. If hasMore is false, the footer switches to its
                // no-more-data state.
                loadsir.showSuccess()
                mChildAdapter.addData(resuleState.listData)
                if (resuleState.hasMore) {//判断是否有更多数据
                    mRefreshLayout.finishLoadMore()
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        } else {
            // A failed refresh replaces the content with the error page, whose retry calls
            // refreshData again, while a failed load-more keeps the items already shown.
            if (resuleState.isRefresh) {//刷新
                mRefreshLayout.finishRefresh()
                //net error
                loadsir.showError(resuleState.errMessage)
            } else {
                mRefreshLayout.finishLoadMore()
                showToast(resuleState.errMessage)//页面上已经有数据了，只给个toast提示错误
            }
            // This applies to both failure paths, so a failed request also disables load more
            // whenever hasMore is false.
            mRefreshLayout.setEnableLoadMore(resuleState.hasMore)
        }
    }

    /**
     * 配置RecyclerView的LayoutManger ,可通过该方法切换其他模式 例如 GridLayoutManager or StaggeredGridLayoutManager
     * 默认LinearLayoutManager 列表模式
     */
    protected open fun initLayoutManger(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
    }

    /**
     * 初始化数据适配器 子类重写
     * @return BaseQuickAdapter<T,BaseViewHolder>? ->return xxxAdapter(null) 一定要传null
     */
    open fun getChildAdapter(): BaseQuickAdapter<T, BaseViewHolder>? {
        return null
    }


    fun setIsNoScroll(isNoScroll: Boolean) {
        this.isNoScroll = isNoScroll
    }



    /**
     * 增加头布局
     * @return View
     */
    open fun addHeadContainer(): View? {
        return null
    }

    /**
     * 增加foot布局
     * @return View
     */
    open fun addFootContainer(): View? {
        return null
    }

    /**
     * 增加emptyview
     * @return View
     */
    open fun addEmptyView(): View? {
        return null
    }


    override fun initListener() {

    }

}
