/*
 * Builds a dialog for a device's voice announcement and vibration settings. initView copies the
 * current settings from userDeviceBean into mDeviceVolumeInfo. It then uses the device's
 * capability flags to decide which of the vibrate switch and voice spinner are enabled, and which
 * option list the spinner shows. The listeners added afterwards write spinner choices and switch
 * changes back into that same bean, and confirm hands it to the IDialogClickListener after
 * dismissing the dialog. With a null userDeviceBean nothing is copied and both controls keep the
 * state the layout gave them.
 */
package com.landanex.device.massager.viewHolder

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.Switch
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.device.R
import com.landanex.device.massager.bean.BaseDeviceBean
import com.landanex.device.massager.bean.DeviceVolumeInfoBean
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants

class MessageVoiceVibrateViewHolder(
    context: Context,
    private val userDeviceBean: UserDeviceBean?,
    private val dialog: IDialog,
    view: View
) : View.OnClickListener {

    private val vibrateSwitch: Switch = view.findViewById(R.id.sw_vibrate)
    private val spVoice: Spinner = view.findViewById(R.id.sp_voice)
    private val btnCancel: Button = view.findViewById(R.id.leftbtn)
    private val btnDefine: Button = view.findViewById(R.id.rightbtn)
    /**
     * Must be set before confirm is tapped, because onClick reads it and an unset lateinit throws.
     */
    private lateinit var dialogClickListener: IDialogClickListener//点击事件
    private val mContext: Context = context
    /**
     * Working copy of the settings; this same instance is passed to the listener on confirm.
     */
    private var mDeviceVolumeInfo: DeviceVolumeInfoBean = DeviceVolumeInfoBean()


    init {
        setView()
    }

    private fun initView() {
        // Viewed as BaseDeviceBean, the supertype through which the flags and voiceModel() below
        // are read.
        val userDeviceBean: BaseDeviceBean? = userDeviceBean
        userDeviceBean?.let {
            mDeviceVolumeInfo.isVibrate = userDeviceBean.isVibrate
            mDeviceVolumeInfo.isVoiceMultiGear = userDeviceBean.isVoiceMultiGear
            mDeviceVolumeInfo.isVoice = userDeviceBean.isVoice
            mDeviceVolumeInfo.voiceModel = userDeviceBean.voiceModel()
            // Voice support takes precedence: whenever it is set, the vibrate switch ends up
            // disabled in every sub-branch, whatever isSupportVibrate says.
            if (userDeviceBean.isSupportVoice) { // 支持语音播报
                if (userDeviceBean.isSupportNewAgreement && userDeviceBean.isVoice) { // “新协议" 且 支持语音播报
                    if (userDeviceBean.isVoiceMultiGear) { // 支持多挡位等级
                        vibrateSwitch.isEnabled = false
                        spVoice.isEnabled = true
                        updateVoiceSpinner(true, mDeviceVolumeInfo.voiceModel)
                    } else {
                        // New protocol with voice on but no multi-gear support: neither control
                        // can be changed, so confirm returns the copied values.
                        vibrateSwitch.isEnabled = false
                        spVoice.isEnabled = false
                    }
                } else {
                    // Without isSupportNewAgreement, or with isVoice false, the spinner shows the
                    // voice_switch list instead of levels.
                    vibrateSwitch.isEnabled = false
                    spVoice.isEnabled = true
                    updateVoiceSpinner(false, mDeviceVolumeInfo.voiceModel)
                }
            } else if (userDeviceBean.isSupportVibrate) {
                vibrateSwitch.isEnabled = true
                spVoice.isEnabled = false
                // Set before the checked-change listener exists, so the listener does not fire
                // here; isVibrate was already copied above.
                vibrateSwitch.isChecked = mDeviceVolumeInfo.isVibrate
            }
        }
    }

    private fun setView() {
        initView()
        btnCancel.setOnClickListener(this)
        btnDefine.setOnClickListener(this)
        // voice
        spVoice.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The spinner position maps straight to a VoiceModel by ordinal, so voice_level
                // and voice_switch must list entries in the enum's order. A shorter list reaches
                // only the leading constants.
                mDeviceVolumeInfo.voiceModel = WearConstants.VoiceModel.values()[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        // vibrate
        vibrateSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            mDeviceVolumeInfo.isVibrate = isChecked
        }
    }

    /**
     * Both lists preselect the entry at the current model's ordinal, so that index must exist in
     * whichever array is shown.
     */
    private fun updateVoiceSpinner(isVoiceMultiGear: Boolean, voiceModel: WearConstants.VoiceModel) {
        if (isVoiceMultiGear) { // 支持多挡位语音播报
            val strings = ResourceUtils.getResources().getStringArray(R.array.voice_level)
            val adapter = ArrayAdapter(
                mContext,
                android.R.layout.simple_spinner_item,
                strings
            )
            spVoice.adapter = adapter
            spVoice.setSelection(voiceModel.ordinal)
        } else { // 支持语音开关
            val strings = ResourceUtils.getResources().getStringArray(R.array.voice_switch)
            val adapter = ArrayAdapter(
                mContext,
                android.R.layout.simple_spinner_item,
                strings
            )
            spVoice.adapter = adapter
            spVoice.setSelection(voiceModel.ordinal)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.leftbtn -> dialog.dismiss()
            R.id.rightbtn -> {
                dialog.dismiss()
                // Values the user did not touch stay as they were copied from the device bean.
                dialogClickListener.onPositiveButtonClick(mDeviceVolumeInfo)
            }
        }
    }


    /******************************** public interface */
    fun setIDialogClickListener(dialogClickListener: IDialogClickListener) {
        this.dialogClickListener = dialogClickListener
    }

    interface IDialogClickListener {
        fun onPositiveButtonClick(deviceVolumeInfo: DeviceVolumeInfoBean)
    }
}
