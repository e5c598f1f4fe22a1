package com.landanex.common.base.activity

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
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

/**
 * ViewModel 基类 Activity：创建 ViewModel，按顺序调用 initIntentData、initView、initListener、
 * createObserver，观察加载框与令牌过期，可选接收 EventBus 消息与网络变化
 */
abstract class BaseVmActivity<VM : BaseViewModel> : AppCompatActivity(), OnNetworkStatusChangedListener {

    private var isUserDb = false

    lateinit var mViewModel: VM

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    abstract fun showLoading(
        message: String = "请求网络中...",
        cancelable: Boolean = true,
        canceledOnTouchOutside: Boolean = false
    )

    abstract fun dismissLoading()

    abstract fun showToast(msg: String?)

    abstract fun showToast(msg: Int)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isUserDb) {
            setContentView(layoutId())
        } else {
            initDataBind()
        }
        init(savedInstanceState)
    }

    private fun init(savedInstanceState: Bundle?) {
        mViewModel = createViewModel()
        lifecycle.addObserver(mViewModel)
        registerUiChange()
        initImmersionBar()
        initIntentData()
        initView(savedInstanceState)
        initListener()
        createObserver()
        if (!NetworkUtils.isRegisteredNetworkStatusChangedListener(this)) {
            NetworkUtils.registerNetworkStatusChangedListener(this)
        }
        if (isRegisterEventBus()) {
            EventBusUtil.register(this)
        }
    }

    open fun createViewModel(): VM {
        return ViewModelProvider(this).get(getVmClazz(this))
    }

    /** 读取 Intent 参数，在 initView 之前调用 */
    open fun initIntentData() {}

    open fun initListener() {}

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

    /** 使用 DataBinding 时由子类在 onCreate 之前传 true，布局改由 initDataBind 设置 */
    fun userDataBinding(isUserDb: Boolean) {
        this.isUserDb = isUserDb
    }

    open fun initDataBind() {}

    private fun registerUiChange() {
        mViewModel.loadingChange.showDialog.observe(this, Observer {
            showLoading(it)
        })
        mViewModel.loadingChange.dismissDialog.observe(this, Observer {
            dismissLoading()
        })
        LiveEventBus.get(Constants.TOKEN_EXPIRED_ERROR, AppException::class.java).observe(this,
            Observer { t ->
                if (UserInfoUtils.get().isLogin) {
                    showToast(t.errorMsg)
                    UserInfoUtils.get().clear()
                    AuthInfoUtils.get().clear()
                    ActivityUtils.getInstance().finishAllActivity()
                    if (ChannelUtil.getChannelIntNum(this) == ChannelType.OVERSEAS.key) {
                        RouteUtil.toLoginSplash()
                    } else {
                        RouteUtil.toOneKeyLoginSplash()
                    }
                }
            })
    }

    /**
     * 让其他 ViewModel 的加载框也由本页显示
     */
    protected fun addLoadingObserve(vararg viewModels: BaseViewModel) {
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
        startActivity(Intent(this, cls))
    }

    open fun showActivity(cls: Class<*>, extras: Bundle) {
        startActivity(Intent(this, cls).putExtras(extras))
    }

    override fun onConnected(networkType: NetworkType) {
        onNetworkStateChanged(true)
    }

    override fun onDisconnected() {
        onNetworkStateChanged(false)
    }

    open fun onNetworkStateChanged(isConnected: Boolean) {}

    /** 是否接收 EventBus 消息 */
    protected open fun isRegisterEventBus(): Boolean {
        return false
    }

    protected open fun receiveEvent(event: MessageEvent) {}

    protected open fun receiveStickyEvent(event: MessageEvent) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusCome(event: MessageEvent?) {
        if (null != event) {
            receiveEvent(event)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onStickyEventBusCome(event: MessageEvent?) {
        if (null != event) {
            receiveStickyEvent(event)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (NetworkUtils.isRegisteredNetworkStatusChangedListener(this)) {
            NetworkUtils.unregisterNetworkStatusChangedListener(this)
        }
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this)
        }
    }
}
