/*
 * Extension helpers that set up common widgets and switch LoadSir page states. ViewPager2 and
 * RecyclerView get their adapter and scroll settings in one call and return themselves for
 * chaining. loadServiceInit registers a view with LoadSir and yields the LoadService that
 * showEmpty, showError and showLoading act on, so it must be called before them. The empty and
 * error functions first install a transport that fills that state's layout, then show the state.
 */
package com.landanex.common.ext

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.landanex.common.R
import com.landanex.common.base.adapter.BaseFragmentStateAdapter
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.widget.loadCallBack.EmptyCallback
import com.landanex.common.widget.loadCallBack.ErrorCallback
import com.landanex.common.widget.loadCallBack.LoadingCallback

/**
 * 初始化ViewPager2的扩展函数
 * @param fragmentActivity 宿主Activity
 * @param fragments 要显示的Fragment列表
 * @param isUserInputEnabled 是否允许用户通过触摸滑动页面，默认为true
 * @return 初始化后的ViewPager2实例
 */
fun ViewPager2.init(
    fragmentActivity: FragmentActivity,
    fragments: ArrayList<Fragment>,
    isUserInputEnabled: Boolean = true
): ViewPager2 {
    this.isUserInputEnabled = isUserInputEnabled
    // Assigning the adapter replaces any adapter this pager already had; the pages come from the
    // given fragment list.
    adapter = BaseFragmentStateAdapter(fragmentActivity, fragments)
    return this
}

/**
 * 初始化加载状态视图的扩展函数
 * 为目标View注册LoadSir并设置为成功状态
 * @param view 需要进行加载状态控制的目标View
 * @param callback 重新加载时的回调函数
 * @return 初始化后的LoadService实例
 */
fun loadServiceInit(view: View, callback: () -> Unit): LoadService<Any> {
    // Registering with the default LoadSir wraps the target view, so later state changes act on
    // this LoadService and not on the view directly.
    val loadService =
        LoadSir
            .getDefault()
            .register(
                view,
                Callback.OnReloadListener {
                    // The caller's lambda runs each time LoadSir fires a reload event for this
                    // registration.
                    callback()
                }
            )
    //默认状态为执行成功，可根据业务需要来修改
    loadService.showSuccess()
    return loadService
}

/**
 * 显示空数据状态视图的扩展函数
 * @param message 空状态提示信息，默认为R.string.c_data_4
 * @param resId 空状态图标资源ID，默认为R.drawable.ic_no_data
 */
fun LoadService<Any>.showEmpty(
    message: String = ResourceUtils.getString(R.string.c_data_4),
    resId: Int = R.drawable.ic_no_data
) {
    // The transport captures message and resId and runs against the EmptyCallback layout, so each
    // call refreshes the icon and text before the state is shown.
    this.setCallBack(
        EmptyCallback::class.java
    ) { _, view ->
        //可自定义空数据状态页逻辑操作
        val ivEmpty = view.findViewById<ImageView>(R.id.iv_empty)
        // The empty layout must contain iv_empty and tv_empty, since both lookups are used without
        // null checks.
        ivEmpty.setImageDrawable(ResourceUtils.getDrawable(resId))
        val tvEmpty = view.findViewById<TextView>(R.id.tv_empty)
        tvEmpty.text = message
    }
    this.showCallback(EmptyCallback::class.java)
}

/**
 * 显示错误状态视图的扩展函数
 * @param message 错误提示信息，默认为空字符串
 */
fun LoadService<*>.showError(message: String = "") {
    // The receiver is LoadService<*> rather than LoadService<Any>, so this works for any type
    // argument.
    this.setCallBack(
        ErrorCallback::class.java
    ) { _, view ->
        //可自定义失败状态页逻辑操作
        view.findViewById<TextView>(R.id.error_text).text = message
    }
    // The message is written into error_text before the error state appears; with the default it
    // is empty.
    this.showCallback(ErrorCallback::class.java)
}

/**
 * 显示加载中状态视图的扩展函数
 */
fun LoadService<Any>.showLoading() {
    // No transport is set here, so the loading layout appears as registered.
    this.showCallback(LoadingCallback::class.java)
}

/**
 * 初始化RecyclerView的扩展函数
 * 配置布局管理器、固定大小、适配器等基础属性
 * @param layoutManger RecyclerView的布局管理器
 * @param bindAdapter 绑定到RecyclerView的适配器
 * @param isNestedScroll 是否启用嵌套滚动，默认为true
 * @return 初始化后的RecyclerView实例
 */
fun RecyclerView.init(
    layoutManger: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>,
    isNestedScroll: Boolean = true
): RecyclerView {
    // The parameter name differs by one letter from the property, so this assignment needs no this
    // qualifier.
    layoutManager = layoutManger
    //保持固定的大小
    this.setHasFixedSize(true)
    //设置Adapter
    this.adapter = bindAdapter
    //设置嵌套滚动
    this.isNestedScrollingEnabled = isNestedScroll
    return this
}
