/*
 * Base activity that resolves app-wide view models lazily from the BaseApplication provider and
 * draws toasts in one shared style. It hands loading show and dismiss to the shared extension
 * functions. It keeps one static share callback slot and leaves createObserver, initView and
 * layoutId for subclasses to supply.
 */
package com.landanex.common.base.activity

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.ToastUtils
import com.landanex.common.base.BaseApplication
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.event.AppViewModel
import com.landanex.common.event.EventViewModel
import com.landanex.common.ext.dismissLoadingExt
import com.landanex.common.ext.showLoadingExt
import com.landanex.common.widget.dialog.LoadingDialog

/**
 * Activity基类
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {
    private var loadingDialog : LoadingDialog? = null
    /**
     * 获取[AppViewModel]
     */
    val appViewModel: AppViewModel by lazy {
        (application as? BaseApplication
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法"))
            .appViewModelProvider.get(AppViewModel::class.java)
    }

    /**
    * 获取[EventViewModel]
    */
    val eventViewModel: EventViewModel by lazy {
        (application as? BaseApplication
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法"))
            .appViewModelProvider.get(EventViewModel::class.java)
    }

    companion object {
        @JvmStatic
        var shareListener: ShareListener? = null
    }
    override fun dismissLoading() {
        dismissLoadingExt()
    }

    override fun showLoading(
        message: String,
        cancelable: Boolean,
        canceledOnTouchOutside: Boolean
    ) {
        showLoadingExt(message, cancelable, canceledOnTouchOutside)
    }

    override fun showToast(msg: String?) {
        // A null message shows no toast at all.
        msg?.let {
            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setBgColor(Color.BLACK).setTextColor(Color.WHITE).show(msg)
        }
    }

    /**
     * Treats msg as a string resource id, with the same centred black style as the String
     * overload.
     */
    override fun showToast(msg: Int) {
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setBgColor(Color.BLACK).setTextColor(Color.WHITE).show(msg)
    }
    /**
     * 创建liveData观察者
     */
    abstract override fun createObserver()


    /**
     * Re-declared abstract so that each concrete screen must build its own views.
     */
    abstract override fun initView(savedInstanceState: Bundle?)

    abstract override fun layoutId(): Int

    /**
     * Callback with the platform name and an optional data payload.
     */
    interface ShareListener{
        fun onShare(platform: String,data: String?)
    }
}
