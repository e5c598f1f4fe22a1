/*
 * Gives every fragment built on BaseVmDbFragment the same shared behaviour. It lazily fetches the
 * application-wide AppViewModel and EventViewModel, sends loading dialogs to the showLoadingExt
 * and dismissLoadingExt extensions, and shows centred toasts with white text on black. Each
 * lifecycle override calls super first and then passes the fragment to the static
 * lifecycleCallback, if one is set. Subclasses must supply layoutId and initView, while
 * lazyLoadData, createObserver and initData do nothing by default.
 */
package com.landanex.common.base.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.ToastUtils
import com.landanex.common.base.BaseApplication
import com.landanex.common.base.interfacee.BaseFragmentLifecycleCallbacks
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.event.AppViewModel
import com.landanex.common.event.EventViewModel
import com.landanex.common.ext.dismissLoadingExt
import com.landanex.common.ext.showLoadingExt
import java.util.Objects

/**
 *描述:fragment基类
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {
    /**
     * This is one static slot shared by every BaseFragment instance, so assigning it replaces any
     * earlier callback, and while it is null the lifecycle overrides forward nothing.
     */
    companion object{
        /**
         * 框架的Fragment生命周期回调
         */
        @JvmStatic
        var lifecycleCallback: BaseFragmentLifecycleCallbacks? = null

    }

    val appViewModel: AppViewModel by lazy {
        // This is resolved on first access, so the fragment must be attached by then or
        // requireActivity throws. If the Application is not a BaseApplication, the safe cast
        // yields null and requireNonNull throws with this message.
        Objects.requireNonNull((requireActivity().application as? BaseApplication),"你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")!!.appViewModelProvider.get(
            AppViewModel::class.java
        )
    }
    /**
     * This is fetched from the same application-level provider as appViewModel and has the same
     * attachment and Application requirements.
     */
    val eventViewModel: EventViewModel by lazy {
        Objects.requireNonNull((requireActivity().application as? BaseApplication),"你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")!!.appViewModelProvider.get(
            EventViewModel::class.java
        )
    }

    override fun dismissLoading() {
        dismissLoadingExt()
    }

    override fun showLoading(message: String) {
        showLoadingExt(message)
    }

    override fun showToast(message: String?) {
        // A null message shows nothing, whereas the resource-id overload below always shows a
        // toast.
        if (message != null){
            ToastUtils.make().setGravity(Gravity.CENTER,0,0).setBgColor(Color.BLACK).setTextColor(Color.WHITE)
                .show(message)
        }
    }

    override fun showToast(resId: Int) {
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setBgColor(Color.BLACK).setTextColor(Color.WHITE).show(resId)
    }

    override fun lazyLoadData() {
    }

    override fun createObserver() {

    }


    override fun initData() {

    }

    abstract override fun initView(savedInstanceState: Bundle?)

    abstract override fun layoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleCallback?.onCreate(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        lifecycleCallback?.onHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        lifecycleCallback?.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        lifecycleCallback?.onResume(this)
    }

    override fun onStart() {
        super.onStart()
        lifecycleCallback?.onStart(this)
    }

    override fun onStop() {
        super.onStop()
        lifecycleCallback?.onStop(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleCallback?.onViewCreated(this, view, savedInstanceState)
    }
}
