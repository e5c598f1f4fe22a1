/*
 * Lets the user choose Chinese, English or the system language, and applies each choice right away
 * through MultiLanguages. Each row click shows only that row's check mark and stores the Boolean
 * from the language call in restart. The toolbar's right button then runs startHome, which opens
 * the main screen and closes this one only when the latest choice set restart to true. Row clicks
 * are wired in initListener and the toolbar in initView.
 */
package com.landanex.user.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.landanex.common.aroute.RouteUtil
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.ext.setOnclick
import com.landanex.common.utils.Internationalization.MultiLanguages
import com.landanex.common.widget.NoDoubleClickListener
import com.landanex.user.R
import com.landanex.user.adapter.LanguagerAdapter
import com.landanex.user.bean.LanguageBean
import com.landanex.user.databinding.ActivityLanguagerSwithBinding
import java.util.ArrayList
import java.util.Locale

class SwitchLocaleActivity :
    TopBarBaseActivity<BaseViewModel, ActivityLanguagerSwithBinding>() {
    private val list = ArrayList<LanguageBean>()

    private var adapter: LanguagerAdapter? = null
    /**
     * Holds the Boolean returned by the most recent MultiLanguages call. Each click overwrites it,
     * so only the last choice decides whether startHome leaves this screen.
     */
    var restart = false
    var deviceStatus = "后开启"

    /**
     * 点击中文
     */
    private fun clickChinese() {
        // The three check-mark images are exclusive: each click handler shows its own image and
        // hides the other two before it changes the language.
        findViewById<ImageView>(R.id.ivChinese).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivEnglish).visibility = View.GONE
        findViewById<ImageView>(R.id.ivfollowsystem).visibility = View.GONE
        restart = MultiLanguages.setAppLanguage(this, Locale.CHINA)
    }

    /**
     * 点击英文
     */

    private fun clickEnglish() {
        findViewById<ImageView>(R.id.ivEnglish).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivChinese).visibility = View.GONE
        findViewById<ImageView>(R.id.ivfollowsystem).visibility = View.GONE
        // Same pattern as clickChinese. The locale passed is Locale.ENGLISH, so no country is set.
        restart = MultiLanguages.setAppLanguage(this, Locale.ENGLISH)
    }

    /**
     * 点击跟随系统
     */

    private fun clickFollowSystem() {
        findViewById<ImageView>(R.id.ivfollowsystem).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivEnglish).visibility = View.GONE
        findViewById<ImageView>(R.id.ivChinese).visibility = View.GONE
        // Unlike the other two handlers, no Locale is passed here; the result still goes into
        // restart in the same way.
        restart = MultiLanguages.setSystemLanguage(this)

    }


    /**
     * 进入主页
     */
    private fun startHome() {
        // If no row was tapped, or the last call returned false, the confirm button does nothing
        // and the screen stays open.
        if (restart) {
            RouteUtil.toMain()
            // Called right after starting the main screen so the fade animations apply to that
            // switch; finish then removes this screen from the back stack.
            this.overridePendingTransition(
                R.anim.activity_alpha_in,
                R.anim.activity_alpha_out
            )
            finish()

        }
    }

    override fun createObserver() {}

    override fun initListener() {
        setOnclick(
            findViewById<RelativeLayout>(R.id.rlfollowsytem),
            findViewById<RelativeLayout>(R.id.rlChinese),
            findViewById<RelativeLayout>(R.id.rlEnglish)
        ) {
            // One lambda serves all three rows, so it uses the view id to pick the handler.
            when (it.id) {
                R.id.rlfollowsytem -> clickFollowSystem()
                R.id.rlChinese -> clickChinese()
                R.id.rlEnglish -> clickEnglish()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The title and the right-hand text come from string resources. Tapping the right-hand
        // text is the only path to startHome.
        setToolbar(
            CustomToolBarBean(
                titleResource = getString(R.string.m_cn_main_8),
                rightResource = getString(R.string.c_dialog_2),

                rightClick = object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        startHome()
                    }
                })
        )
    }

    override fun layoutId(): Int {
        return R.layout.activity_languager_swith
    }
}
