/*
 * Screen for adjusting the wristband's pain tolerance: every button sends one control code through
 * the view model's changePainTolerance. When a change result arrives, the heartbeat is started,
 * and each heartbeat response either refreshes the gear display and button states or, once the
 * device reports it has left the pain tolerance state, shows a toast and closes the screen. The
 * quit type recorded by the last quit command is the state shared between the click handlers and
 * that closing toast.
 */
package com.landanex.device.massager.devices.activity

import android.os.Bundle
import android.view.View

import com.king.bluetooth.protocol.neck.util.CmdUtils
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.device.R
import com.landanex.device.databinding.ActivityWearPainToleranceSettingBinding
import com.landanex.device.massager.bean.ChangePainToleranceResultBean
import com.landanex.device.massager.bean.RspHeartBeatInfo2
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.viewmodel.DevicePainToleranceSettingViewModel
import com.landanex.device.massager.enum_.FunctionType
import com.landanex.device.module.conversiondata.business.device.bean.DeviceFunctionBean
import kotlinx.android.synthetic.main.activity_wear_pain_tolerance_setting.*

/**description :腕带痛感设置*/
class PainToleranceSettingActivity : BaseControllerActivity<DevicePainToleranceSettingViewModel, ActivityWearPainToleranceSettingBinding>() {

    // Restore-default function entry taken from the device's function list; it only decides
    // whether tvReset is shown.
    var mDeviceFunctionPainToleranceRestoreDefaultBean: DeviceFunctionBean? = null

    // Starts as cancel, so if the device leaves the pain tolerance state before any quit button is
    // pressed, the cancel toast is shown.
    var quitPainToleranceSettingType = QuitPainToleranceSettingType.QUIT_TYPE_CANCEL

    override fun layoutId(): Int {
        return  R.layout.activity_wear_pain_tolerance_setting
    }

    override fun initView(savedInstanceState: Bundle?) {
        customToolBarBean.titleResource = ""
        customToolBarBean.isNeedBackImg = true
        setToolbar(customToolBarBean)
        // Without a device bean, the intensity scale is not sized and tvReset keeps its layout
        // visibility.
        mViewModel.getUserDeviceBean()?.let { deviceBean ->
            vIntensity.setData(deviceBean.painToleranceMax)
            deviceBean.functionList?.let {
                mDeviceFunctionPainToleranceRestoreDefaultBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_PAIN_TOLERANCE_RESTORE_DEFAULT.key, it)
                // The reset option appears only when the device lists the restore-default function
                // with a non-empty type.
                if (mDeviceFunctionPainToleranceRestoreDefaultBean?.type?.isNotEmpty() == true) {
                    tvReset.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // The three quit actions also record the quit type for the later toast; increase and
        // decrease only send a step command and leave the quit type unchanged.
        setOnclickNoRepeat(tvReset, btnPainToleranceCancel, btnPainToleranceOk, ivPainToleranceDecrease, ivPainToleranceIncrease) {
            when (it.id) {
                //恢复默认
                R.id.tvReset -> {
                    mViewModel.changePainTolerance(CmdUtils.PainToleranceControl.CONTROL_STATUS_RESTORE_DEFAULT.code)
                    //设置取消类型
                    quitPainToleranceSettingType =QuitPainToleranceSettingType.QUIT_TYPE_RESTORE
                }
                //取消
                R.id.btnPainToleranceCancel -> {
                    mViewModel.changePainTolerance(CmdUtils.PainToleranceControl.CONTROL_STATUS_QUIT.code)
                    //设置取消类型
                    quitPainToleranceSettingType =QuitPainToleranceSettingType.QUIT_TYPE_CANCEL
                }
                //完成
                R.id.btnPainToleranceOk -> {
                    mViewModel.changePainTolerance(CmdUtils.PainToleranceControl.CONTROL_STATUS_COMPLETE.code)
                    //设置取消类型
                    quitPainToleranceSettingType =QuitPainToleranceSettingType.QUIT_TYPE_OK
                }
                //减少
                R.id.ivPainToleranceDecrease -> {
                    mViewModel.changePainTolerance(CmdUtils.PainToleranceControl.CONTROL_STATUS_SET_DECREASE.code)
                }
                //增加
                R.id.ivPainToleranceIncrease -> {
                    mViewModel.changePainTolerance(CmdUtils.PainToleranceControl.CONTROL_STATUS_SET_INCREASE.code)
                }
                else -> {}
            }
        }
    }

    // Starting the heartbeat here means later heartbeat responses drive updateHeartBeat2ForView
    // after every change command.
    override fun updateChangePainToleranceForData(data: ChangePainToleranceResultBean) {
        super.updateChangePainToleranceForData(data)
        mViewModel.heartBeatStart()
    }

    override fun updateChangePainToleranceForView(data: ChangePainToleranceResultBean) {
        super.updateChangePainToleranceForView(data)
    }

    // The screen closes only from here, when the device reports it is no longer in the pain
    // tolerance state; otherwise the current value is shown.
    override fun updateHeartBeat2ForView(rspInfo: RspHeartBeatInfo2) {
        super.updateHeartBeat2ForView(rspInfo)
        mViewModel.getUserDeviceBean()?.let {
            if (!it.isPainToleranceState) {
                showPainToleranceToast()
                finish()
            } else {
                vIntensity.setGear(it.painToleranceCurrValue)
                //控制温馨提示框显示
                updateTipStatue(8, it.painToleranceCurrValue)
                //控制按钮状态
                updatePainToleranceControlBtnStatus(it.painToleranceCurrValue, it.painToleranceMin, it.painToleranceMax)
            }
        }
    }

    /**
     * 控制建议框的状态
     */
    fun updateTipStatue(maxVoltage: Int, painToleranceValue: Int) {
        if (painToleranceValue >= maxVoltage) {
            cvTip.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the tip's space in the layout, so other views do
            // not shift.
            cvTip.visibility = View.INVISIBLE
        }
    }

    /**
     * 控制按钮的状态
     */
    private fun updatePainToleranceControlBtnStatus(curValue: Int, minValue: Int, maxValue: Int) {
        // Buttons are disabled only on exact equality; for example min 1 and current 1 disables
        // decrease, while a current value outside the range leaves both enabled.
        ivPainToleranceDecrease.isEnabled = minValue != curValue
        ivPainToleranceIncrease.isEnabled = maxValue != curValue
    }

    // Toolbar back sends the quit command instead of closing; the heartbeat path finishes the
    // screen.
    override fun onBackClick() {
        mViewModel.changePainTolerance(CmdUtils.PainToleranceControl.CONTROL_STATUS_QUIT.code)
        quitPainToleranceSettingType = QuitPainToleranceSettingType.QUIT_TYPE_CANCEL
    }

    // super is not called, so system back does not close the screen directly; closing waits for
    // the heartbeat path.
    override fun onBackPressed() {
        mViewModel.changePainTolerance(CmdUtils.PainToleranceControl.CONTROL_STATUS_QUIT.code)
        quitPainToleranceSettingType = QuitPainToleranceSettingType.QUIT_TYPE_CANCEL
    }

    // Each quit type maps to its own string resource.
    private fun showPainToleranceToast() {
        when (quitPainToleranceSettingType) {
            QuitPainToleranceSettingType.QUIT_TYPE_CANCEL -> {
                showToast(R.string.d_ii_8)
            }
            QuitPainToleranceSettingType.QUIT_TYPE_RESTORE -> {
                showToast(R.string.d_ii_7)
            }
            QuitPainToleranceSettingType.QUIT_TYPE_OK -> {
                showToast(R.string.d_ii_5)
            }
        }
    }

    // code and des are not read in this class; only the constant itself selects the toast.
    enum class QuitPainToleranceSettingType(var code: Int, var des: String) {
        /** 取消  */
        QUIT_TYPE_CANCEL(1, "取消"),
        /** 恢复默认  */
        QUIT_TYPE_RESTORE(2, "恢复默认"),
        /** 完成  */
        QUIT_TYPE_OK(3, "完成");
    }
}
