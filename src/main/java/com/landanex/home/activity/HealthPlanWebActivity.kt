/*
 * Shows a web page whose address comes from the h5Url route extra and answers two messages from
 * the page. One message opens a pain score dialog, and the saved score is submitted through the
 * view model. The other opens a blood pressure or blood sugar record page. A successful
 * submission, seen by the observer set up in createObserver, reloads the page, so the flow runs
 * dialog, submitPainScore, submitPainScoreResult, reload.
 */
package com.landanex.home.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.landanex.business.utils.BusinessCustomDialogUtils
import com.landanex.business.viewHolder.PainScoreViewHolder
import com.landanex.common.aroute.RouteUtil
import com.landanex.common.base.activity.BaseWebActivity
import com.landanex.common.bean.ComWebViewBean
import com.landanex.common.ext.parseState
import com.landanex.common.utils.AntiShakeUtils
import com.landanex.home.viewmodel.HealthPlanViewModel

@Route(path = "/home/HealthPlanWeb")
class HealthPlanWebActivity : BaseWebActivity<HealthPlanViewModel>() {
    @Autowired(name = "h5Url")
    @JvmField
    var h5Url: String = ""

    override val url: String?
        get() = h5Url

    override fun initView(savedInstanceState: Bundle?) {
        // Injection runs before super.initView so that h5Url, which url returns, already holds the
        // route value during the base setup.
        ARouter.getInstance().inject(this)
        super.initView(savedInstanceState)
    }

    override fun jsImp(content: Any) {
        super.jsImp(content)
        // After the base handling, content of any other type, or a type string other than the two
        // below, is ignored.
        if (content is ComWebViewBean) {
            when (content.type) {
                "gotoPainScore" -> {
                    goToRecordCard()
                }
                "gotoChronicDiseaseRecord" -> {
                    goToChronicDiseaseRecord(content)
                }
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.submitPainScoreResult.observe(this) { upResult ->
            parseState(upResult, {
                // 提交疼痛评分结果，刷新页面
                reload()
            }, {})
        }
    }

    private fun goToChronicDiseaseRecord(comWebViewBean: ComWebViewBean) {
        // The trimmed data wins when it parses as an integer, and operationType is used only
        // otherwise. For example, data " 2 " opens the blood sugar page, and data "abc" with
        // operationType 1 opens the blood pressure page.
        if (AntiShakeUtils.isFastClick()) {
            // Any operationType other than 1 or 2 is ignored. The page's chronicDiseaseRecord(data)
            // call hands the type over as its data ("1" pressure, "2" sugar).
            when (comWebViewBean.data.trim().toIntOrNull() ?: comWebViewBean.operationType) {
                1 -> {
                    RouteUtil.toRecordBloodPressurePage()
                }
                2 -> {
                    RouteUtil.toRecordBloodSugarPage()
                }
            }
        }
    }

    private fun goToRecordCard() {
        if (AntiShakeUtils.isFastClick()) {
            BusinessCustomDialogUtils.showPainScoreDialogView(this,
                object : PainScoreViewHolder.IDialogClickListener {
                    override fun onSaveClick(painScore: Int) {
                        mViewModel.submitPainScore(painScore)
                    }
                })
        }
    }

}
