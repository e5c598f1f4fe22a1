/*
 * Watch wear control screen for S7WearDeviceControl that keeps all of the base watch screen's
 * behaviour and, in initView, can add a test button that asks the device for its log.
 */
package com.landanex.device.newStructure.activity.wear.watch

import android.os.Bundle
import android.widget.Button
import android.widget.FrameLayout
import com.landanex.common.utils.GsonUtils
import com.landanex.device.R
import com.landanex.device.module.conversiondata.business.device.business.wear.watch.S7WearDeviceControl
import com.landanex.device.module.conversiondata.dataConversion.bean.GetDeviceLogParamBean
import com.landanex.device.newStructure.activity.base.BaseWatchWearDeviceControlActivity

class S7WatchWearDeviceControlActivity : BaseWatchWearDeviceControlActivity<S7WearDeviceControl>() {
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The fixed string "onPrd" is compared with "onTest", so the button branch runs only if
        // this literal reads "onTest"; with "onPrd" nothing is added.
        when ("onPrd") {
            "onTest" -> {//线上版本不运行这部分代码生成按钮
                this.let {
                    var vBtn = Button(it)
                    vBtn.text = "点击同步手表日志"
                    vBtn.background = getDrawable(R.drawable.selector_btn_assuere_border_bg)
                    vBtn.setOnClickListener {
                        // GetDeviceLogParamBean(1, 0) is serialized to JSON and sent through the
                        // device control; the request is skipped while the control is null.
                        var p = GetDeviceLogParamBean(1, 0)
                        mViewModel.mDeviceControl?.getDeviceLog(GsonUtils.toJson(p))
                    }
                    // The button is 350x150 pixels, placed 100 pixels from the top and 500 pixels
                    // from the left of the container.
                    getContainerLayout().addView(vBtn, FrameLayout.LayoutParams(350, 150).apply {
                        topMargin = 100
                        leftMargin = 500
                    })

                }
            }
        }
    }

}
