/*
 * Base fragment that creates a fragment-scoped ViewModel and runs the setup hooks in a fixed order
 * in onViewCreated. It then triggers lazyLoadData once per view on the first resume. It forwards
 * each ViewModel's loading LiveData to the abstract showLoading and dismissLoading. On a
 * token-expired event it clears the login and sends the user to a login screen. It also relays
 * network changes to onNetworkStateChanged and, for subclasses that opt in, registers for EventBus
 * MessageEvents, unregistering on pause and registering again on resume by default.
 */
package com.landanex.common.base.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.NetworkUtils.NetworkType
import com.blankj.utilcode.util.NetworkUtils.OnNetworkStatusChangedListener
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.common.R
import com.landanex.common.aroute.RouteUtil
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.bean.MessageEvent
import com.landanex.common.bean.enums.ChannelType
import com.landanex.common.constants.Constants
import com.landanex.common.ext.getVmClazz
import com.landanex.common.network.AppException
import com.landanex.common.utils.ActivityUtils
import com.landanex.common.utils.AuthInfoUtils
import com.landanex.common.utils.ChannelUtil
import com.landanex.common.utils.EventBusUtil
import com.landanex.common.utils.UserInfoUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseVmFragment<VM : BaseViewModel> : Fragment(), OnNetworkStatusChangedListener {
    /**
     * Assigned again in every onViewCreated; reading it before the first view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM
    var isVisibleToUser = false
    /**
     * True until the posted lazyLoadData has run for the current view; onViewCreated resets it so
     * a re-created view loads again.
     */
    private var isFirst = true
    lateinit var mActivity: AppCompatActivity

    abstract fun layoutId(): Int

    abstract fun lazyLoadData()

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    abstract fun showToast(s: String?)

    abstract fun showToast(resId: Int)

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }

    open fun createViewModel(): VM {
        // Scoped to this fragment through ViewModelProvider(this), so the same instance is
        // returned across view re-creation while the fragment lives.
        return ViewModelProvider(this).get(getVmClazz(this))
    }

    open fun initData() {

    }

    open fun initIntent() {

    }

    open fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(R.id.toolbar)
            .navigationBarColor(R.color.trans6)
            .keyboardEnable(true)
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    abstract fun initListener()

    protected open fun isFragmentVisible(): Boolean {
        return isFirst
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        // The ViewModel exists and observes the lifecycle before any hook runs, so initData
        // through createObserver may use mViewModel; registorDefUIChange then binds its loading
        // LiveData.
        mViewModel = createViewModel()
        lifecycle.addObserver(mViewModel)
        initData()
        initIntent()
        initView(savedInstanceState)
        initListener()
        createObserver()
        registorDefUIChange()
        if (isRegisterEventBus()) {
            EventBusUtil.register(this)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The check keeps the same listener from being added twice when the activity is created
        // again.
        if (!NetworkUtils.isRegisteredNetworkStatusChangedListener(this)) {
            NetworkUtils.registerNetworkStatusChangedListener(this)
        }
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    private fun onVisible() {
        // During onResume the fragment's own lifecycle still reports STARTED, because ON_RESUME is
        // dispatched after onResume returns, so this holds on each resume.
        if (lifecycle.currentState == Lifecycle.State.STARTED) {
            isVisibleToUser = true
            // Pairs with onPause, which unregisters under the same two flags, so events arrive
            // only while the page is resumed.
            if (isInvisibleUnEventBus() && isRegisterEventBus()) {
                EventBusUtil.register(this)
            }
        }
        if (lifecycle.currentState == Lifecycle.State.STARTED && isFirst) {
            // Posting runs the load after the current main-thread work; isFirst turns false only
            // once it runs, and with no view nothing is posted, so the next resume tries again.
            view?.post {
                lazyLoadData()
                isFirst = false
            }
        }
    }

    private fun registorDefUIChange() {
        // Observed with viewLifecycleOwner, so these observers go away with the view and are added
        // once per new view.
        mViewModel.loadingChange.showDialog.observe(viewLifecycleOwner, Observer {
            showLoading(it)
        })
        mViewModel.loadingChange.dismissDialog.observe(viewLifecycleOwner, Observer {
            dismissLoading()
        })
        LiveEventBus.get(Constants.TOKEN_EXPIRED_ERROR, AppException::class.java).observe(viewLifecycleOwner,
            Observer { t ->
                if (UserInfoUtils.get().isLogin) {
                    showToast(t.errorMsg)
                    UserInfoUtils.get().clear()
                    AuthInfoUtils.get().clear()
                    ActivityUtils.getInstance().finishAllActivity()
                    val app = ChannelUtil.getChannelIntNum(mActivity)
                    if (app == ChannelType.OVERSEAS.key) {
                        RouteUtil.toLoginSplash()
                    } else {
                        RouteUtil.toOneKeyLoginSplash()
                    }
                }
            })
    }

    /**
     * 注入绑定
     */
    protected fun addLoadingObserve(vararg viewModels: BaseViewModel) {
        // Unlike registorDefUIChange, these observers use the fragment's lifecycle and stay until
        // it is destroyed, so each call adds another pair per view model.
        viewModels.forEach { viewModel ->
            viewModel.loadingChange.showDialog.observe(this, Observer {
                showLoading(it)
            })
            viewModel.loadingChange.dismissDialog.observe(this, Observer {
                dismissLoading()
            })
        }
    }

    open fun showActivity(cls: Class<*>) {
        // Returns silently when the fragment is not attached to an activity; the other launch
        // helpers below do the same.
        val activity = activity ?: return
        val intent = Intent()
        intent.setClass(activity, cls)
        super.startActivity(intent)
    }

    open fun showActivityForResult(cls: Class<*>, requestCode: Int) {
        val activity = activity ?: return
        val intent = Intent()
        intent.setClass(activity, cls)
        super.startActivityForResult(intent, requestCode)
    }

    open fun showActivity(cls: Class<*>, extras: Bundle) {
        val activity = activity ?: return
        val intent = Intent()
        intent.setClass(activity, cls)
        intent.putExtras(extras)
        super.startActivity(intent)
    }

    open fun showActivityForResult(cls: Class<*>, bundle: Bundle, requestCode: Int) {
        val activity = activity ?: return
        val intent = Intent()
        intent.setClass(activity, cls)
        intent.putExtras(bundle)
        super.startActivityForResult(intent, requestCode)
    }

    open fun skipActivity(cls: Class<*>, extras: Bundle) {
        val activity = activity ?: return
        val intent = Intent()
        intent.putExtras(extras)
        intent.setClass(activity, cls)
        startActivity(intent)
        // The host activity finishes right after starting the next one, so going back does not
        // return to it.
        activity.finish()
    }

    override fun onConnected(networkType: NetworkType) {
        // Both network callbacks funnel into onNetworkStateChanged with a single connected flag.
        onNetworkStateChanged(true)
    }

    override fun onDisconnected() {
        onNetworkStateChanged(false)
    }

    /**
     * 是否需要回调
     */
    protected open fun isRegisterEventBus(): Boolean {
        // Off by default; a subclass must return true for onEventBusCome and onStickyEventBusCome
        // to be registered at all.
        return false
    }

    /**
     * 是否需要在不可见的时候取消EventBus的注册
     */
    protected open fun isInvisibleUnEventBus(): Boolean {
        // When true, EventBus registration follows visibility: dropped in onPause and restored in
        // onResume.
        return true
    }

    open fun onNetworkStateChanged(isConnected: Boolean) {}

    protected open fun receiveEvent(event: MessageEvent) {}

    protected open fun receiveStickyEvent(event: MessageEvent) {}

    /**
     * MAIN mode delivers on the main thread; null events stop here and never reach receiveEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusCome(event: MessageEvent?) {
        if (null != event) {
            receiveEvent(event)
        }
    }

    /**
     * A sticky subscriber also gets the last sticky MessageEvent at each registration, so with
     * re-registration on resume it can run again each time the page returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onStickyEventBusCome(event: MessageEvent?) {
        if (null != event) {
            receiveStickyEvent(event)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registrations from onActivityCreated and onViewCreated when the fragment
        // itself is destroyed.
        if (NetworkUtils.isRegisteredNetworkStatusChangedListener(this)) {
            NetworkUtils.unregisterNetworkStatusChangedListener(this)
        }
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // Cleared here, so isVisibleToUser is true only between onResume and onPause.
        isVisibleToUser = false
        if (isRegisterEventBus() && isInvisibleUnEventBus()) {
            EventBusUtil.unregister(this)
        }
    }
}
