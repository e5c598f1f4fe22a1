/*
 * Runs a full-screen guide of four fragments inside one container, starting on the first. Each
 * step is chosen by an Int posted to the HEALTHY_USE_GUIDE event: a positive value switches to
 * that fragment, while zero or less closes the activity. switchView hides every fragment created
 * so far, then shows or creates the chosen one in a single transaction. At most one guide fragment
 * is therefore visible at a time.
 */
package com.landanex.home.activity

import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.common.base.activity.BaseActivity
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.constants.Constants
import com.landanex.home.R
import com.landanex.home.databinding.ActivityHealthyTaskGuideBinding
import com.landanex.home.fragment.HealthyUseGuide1Fragment
import com.landanex.home.fragment.HealthyUseGuide2Fragment
import com.landanex.home.fragment.HealthyUseGuide3Fragment
import com.landanex.home.fragment.HealthyUseGuide4Fragment

@Route(path = "/home/HealthyUseGuide")
class HealthyTaskGuideActivity :
    BaseActivity<BaseViewModel, ActivityHealthyTaskGuideBinding>() {
    @Autowired
    @JvmField
    var pageIndex: Int = -1

    /**
     * Each fragment is created on its first visit and then reused, so returning to a step shows
     * the same instance again.
     */
    private var fragment1: HealthyUseGuide1Fragment? = null
    private var fragment2: HealthyUseGuide2Fragment? = null
    private var fragment3: HealthyUseGuide3Fragment? = null
    private var fragment4: HealthyUseGuide4Fragment? = null

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fullScreen(true)
            .transparentNavigationBar()
            .init()
    }

    override fun layoutId(): Int {
        return R.layout.activity_healthy_task_guide
    }

    override fun initView(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        // The guide always opens on the first step, and switchView then overwrites the injected
        // pageIndex with 0.
        switchView(0)
    }

    override fun initListener() {
    }

    override fun createObserver() {
        // Values above 3 match no branch in switchView, so every fragment ends up hidden while
        // pageIndex still takes the value. For example, 5 leaves the container empty with
        // pageIndex 5.
        LiveEventBus.get<Int>(Constants.HEALTHY_USE_GUIDE, Int::class.java).observe(this) {
            if (it > 0) {
                switchView(it)
            } else {
                finish()
            }
        }
    }

    private fun switchView(position: Int) {
        val beginTransaction = supportFragmentManager.beginTransaction()
        hintFragment(beginTransaction)
        when (position) {
            0 -> {
                fragment1?.let { _ ->
                    beginTransaction.show(fragment1!!)
                } ?: run {
                    fragment1 = HealthyUseGuide1Fragment.getInstance()
                    beginTransaction.add(R.id.fl_container, fragment1!!)
                }
            }

            1 -> {
                fragment2?.let { _ ->
                    beginTransaction.show(fragment2!!)
                } ?: run {
                    fragment2 = HealthyUseGuide2Fragment.getInstance()
                    beginTransaction.add(R.id.fl_container, fragment2!!)
                }
            }

            2 -> {
                fragment3?.let { _ ->
                    beginTransaction.show(fragment3!!)
                } ?: run {
                    fragment3 = HealthyUseGuide3Fragment.getInstance()
                    beginTransaction.add(R.id.fl_container, fragment3!!)
                }
            }

            3 -> {
                fragment4?.let { _ ->
                    beginTransaction.show(fragment4!!)
                } ?: run {
                    fragment4 = HealthyUseGuide4Fragment.getInstance()
                    beginTransaction.add(R.id.fl_container, fragment4!!)
                }
            }

        }
        // Committing with allowed state loss lets a switch go through even after the activity's
        // state is saved, but the change can be lost if the activity is restored.
        beginTransaction.commitAllowingStateLoss()
        pageIndex = position
    }

    private fun hintFragment(fragmentTransaction: FragmentTransaction?) {
        // A null transaction is skipped, and fragments not yet created are left out.
        fragmentTransaction?.let {
            fragment1?.let { _ ->
                fragmentTransaction.hide(fragment1!!)
            }
            fragment2?.let { _ ->
                fragmentTransaction.hide(fragment2!!)
            }
            fragment3?.let { _ ->
                fragmentTransaction.hide(fragment3!!)
            }
            fragment4?.let { _ ->
                fragmentTransaction.hide(fragment4!!)
            }

        }
    }

    /**
     * Every key, the back key included, is reported as unhandled without calling super, so
     * Activity's own key handling does not run here.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return false
    }

}
