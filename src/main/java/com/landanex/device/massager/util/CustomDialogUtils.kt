/*
 * Builds and shows the device module's popup dialogs, one function per dialog, on top of the
 * shared SYDialog builder. Each function follows the same path: it may pack text and layout
 * options into a DialogInfoBean, configures an SYDialog.Builder with a layout, animation, width,
 * window gravity, background value and cancel rules, and then calls show(). The build-child
 * listener is where the dialog's content comes alive: it receives the created dialog and its
 * inflated view and hands both to a matching view holder, along with the caller's data and click
 * listener. The object keeps no state of its own between calls, so each call produces an
 * independent dialog.
 */
package com.landanex.device.massager.util

import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.landanex.business.bean.RemindEvent
import com.landanex.common.utils.BaseCustomDialogUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.SYDialog
import com.landanex.common.widget.dialog.bean.DialogInfoBean
import com.landanex.device.R
import com.landanex.device.massager.bean.TechniqueInfoBean
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.newTechniqueMall.bean.TechniqueBean
import com.landanex.device.massager.devices.newTechniqueMall.viewHolder.LocalTechniqueDetailsViewHolder
import com.landanex.device.massager.viewHolder.AngleDetectionViewHolder
import com.landanex.device.massager.viewHolder.DeviceRemindRuleViewHolder
import com.landanex.device.massager.viewHolder.DeviceUpgradeViewHolder
import com.landanex.device.massager.viewHolder.MassageWorkingHoursViewHolder
import com.landanex.device.massager.viewHolder.MassageWorkingHoursViewHolderT5
import com.landanex.device.massager.viewHolder.MessageSensorCollectControlViewHolder
import com.landanex.device.massager.viewHolder.MessageVoiceVibrateViewHolder
import com.landanex.device.massager.viewHolder.PrecautionsViewHoder
import com.landanex.device.massager.viewHolder.SilentTipsDialogViewHolder
import com.landanex.device.massager.viewHolder.TechniqueDetailsViewHolder
import com.landanex.device.massager.viewHolder.TensUseTipsDialogViewHolder
import com.landanex.device.module.conversiondata.business.device.bean.DeviceFunctionBean

/**
 * Every function here is a fire-and-forget call that returns nothing. The caller learns about user
 * actions only through the listener or callback it passes in, which the view holder invokes.
 */
object CustomDialogUtils : BaseCustomDialogUtils() {
  //更新进度重视弹窗
  fun showDeviceRecipeUpgradeDialogView(
      mContext: Context,
      title: String = "",
      content: String = "",
      tips: String = "",
      hideCancel: Boolean = false,
      gravity: Int = Gravity.CENTER,
      refreshProgress: ((baseDialog: IDialog, tvTitle: TextView, tvTips: TextView, progress: ProgressBar) -> Unit)
  ) {
    // The caller's gravity is kept only in the bean, which goes to the view holder. The window
    // itself is always centred, because the builder below passes Gravity.CENTER regardless of this
    // argument.
    val dialogInfoBean = DialogInfoBean(
        title = title,
        content = content,
        tips = tips,
        hideCancel = hideCancel,
        gravity = gravity
    )
    // Both cancel flags read isCancelable from the bean rather than hideCancel directly, so
    // back-press and outside-tap dismissal follow whatever the bean derives. refreshProgress
    // reaches DeviceUpgradeViewHolder together with the title, tips and progress-bar views, so the
    // caller can update the progress shown while the dialog is open.
    SYDialog.Builder(mContext)
        .setDialogView(R.layout.dialog_device_recipe_upgrade)
        .setAnimStyle(R.style.AlertDialogStyle)
        .setScreenWidthP(0.8f)
        .setGravity(Gravity.CENTER)
        .setWindowBackgroundP(0.65f)
        .setCancelable(dialogInfoBean.isCancelable)
        .setCancelableOutSide(dialogInfoBean.isCancelable)
        .setBuildChildListener { _baseDialog, view, _ ->
          DeviceUpgradeViewHolder(
              _baseDialog, view,
              dialogInfoBean,
              refreshProgress
          )
        }
        .show()
  }

  //确认弹窗
  fun showDeviceUpgradeDialogView(
      mContext: Context,
      title: String = "",
      content: String = "",
      tips: String = "",
      hideCancel: Boolean = false,
      gravity: Int = Gravity.CENTER,
      refreshProgress: ((baseDialog: IDialog, tvTitle: TextView, tvTips: TextView, progress: ProgressBar) -> Unit)
  ) {
    // The bean is built the same way as in showDeviceRecipeUpgradeDialogView, with the same
    // defaults.
    val dialogInfoBean = DialogInfoBean(
        title = title,
        content = content,
        tips = tips,
        hideCancel = hideCancel,
        gravity = gravity
    )
    // This is identical to the recipe-upgrade dialog, including the same view holder and callback,
    // except that it inflates dialog_device_upgrade. Any change to one of the two usually needs
    // mirroring in the other.
    SYDialog.Builder(mContext)
        .setDialogView(R.layout.dialog_device_upgrade)
        .setAnimStyle(R.style.AlertDialogStyle)
        .setScreenWidthP(0.8f)
        .setGravity(Gravity.CENTER)
        .setWindowBackgroundP(0.65f)
        .setCancelable(dialogInfoBean.isCancelable)
        .setCancelableOutSide(dialogInfoBean.isCancelable)
        .setBuildChildListener { _baseDialog, view, _ ->
          DeviceUpgradeViewHolder(
              _baseDialog, view,
              dialogInfoBean,
              refreshProgress
          )
        }
        .show()
  }

  /**
   * 传感采集控制---编辑弹窗弹窗
   */
  fun showSensorCollectControlEditDialogView(
      context: Context,
      dialogClickListener: MessageSensorCollectControlViewHolder.IDialogClickListener
  ) {
    // The dialog can be dismissed by back press or an outside tap. In that case the view holder's
    // click listener may never be called, so callers must not wait on it.
    SYDialog.Builder(context)
        .setDialogView(R.layout.dialog_sensor_collect_control)
        .setAnimStyle(R.style.AlertDialogStyle)//动画效果
        .setScreenWidthP(0.9f)
        .setGravity(Gravity.CENTER)
        .setWindowBackgroundP(0.65f)
        .setCancelable(true)
        .setCancelableOutSide(true)
        .setBuildChildListener { dialog, view, _ ->
          MessageSensorCollectControlViewHolder(context, dialog, view)
              .setIDialogClickListener(dialogClickListener)
        }
        .show()
  }

  /**
   * 语音震动---编辑弹窗弹窗
   */
  fun showVoiceVibrateEditDialogView(
    context: Context,
    deviceData: UserDeviceBean?,
    dialogClickListener: MessageVoiceVibrateViewHolder.IDialogClickListener
  ) {
    // deviceData may be null and is forwarded unchanged, so MessageVoiceVibrateViewHolder must
    // cope with a missing device.
    SYDialog.Builder(context)
        .setDialogView(R.layout.dialog_voice_vibrate)
        .setAnimStyle(R.style.AlertDialogStyle)//动画效果
        .setScreenWidthP(0.9f)
        .setGravity(Gravity.CENTER)
        .setWindowBackgroundP(0.65f)
        .setCancelable(true)
        .setCancelableOutSide(true)
        .setBuildChildListener { dialog, view, _ ->
          MessageVoiceVibrateViewHolder(context, deviceData, dialog, view).setIDialogClickListener(
              dialogClickListener
          )
        }
        .show()
  }

  /**
   * 角度检测弹窗
   */
  fun showAngleDetectionDialogView(
      context: Context,
      dialogClickListener: AngleDetectionViewHolder.IDialogClickListener
  ) {
    // Both cancel flags are false, so the dialog can only be closed through controls wired up by
    // AngleDetectionViewHolder. That makes dialogClickListener the only way the caller hears how
    // it ended.
    SYDialog.Builder(context)
        .setDialogView(R.layout.dialog_angle_detection)
        .setAnimStyle(R.style.AlertDialogStyle)//动画效果
        .setScreenWidthP(0.9f)
        .setGravity(Gravity.CENTER)
        .setWindowBackgroundP(0.65f)
        .setCancelable(false)
        .setCancelableOutSide(false)
        .setBuildChildListener { dialog, view, _ ->
          AngleDetectionViewHolder(context, dialog, view).setIDialogClickListener(dialogClickListener)
        }
        .show()
  }

  /**
   * 温馨提示弹窗
   */
  fun showPrecautionsDialogView(
      mContext: Context,
      tipsUrl: String,
      dialogClickListener: PrecautionsViewHoder.IDialogClickListener
  ) {
    // This is a full-width bottom sheet with the slide animation and a 0.4f background value
    // rather than the 0.65f used by the centred dialogs. It cannot be cancelled, so the user has
    // to act through PrecautionsViewHoder, which also receives tipsUrl.
    SYDialog.Builder(mContext)
        .setDialogView(R.layout.dialog_percautions_en)
        .setAnimStyle(R.style.picker_view_slide_anim)
        .setScreenWidthP(1.0f)
        .setGravity(Gravity.BOTTOM)
        .setWindowBackgroundP(0.4f)
        .setCancelable(false)
        .setCancelableOutSide(false)
        .setBuildChildListener { baseDialog, view, _ ->
          //注意 这个view是dialogView
          PrecautionsViewHoder(
              baseDialog,
              view,
              tipsUrl
          ).setIDialogClickListener(dialogClickListener)
        }
        .show()
  }

  /**
   * 消息提醒，提醒规则弹窗
   */
  fun showDeviceRemindRuleDialogView(
      title: String = ResourceUtils.getString(R.string.c_dialog_1),//标题
      type: Int = 0,
      context: Context,
      dataList: List<RemindEvent>,
      dialogClickListener: DeviceRemindRuleViewHolder.IDialogClickListener
  ) {
    // Only the title is set; every other field keeps the DialogInfoBean default. The default title
    // is read from a string resource each time the argument is omitted, so it follows the current
    // locale.
    val dialogInfoBean = DialogInfoBean(
        title = title,
    )
    // The type and dataList arguments go straight to DeviceRemindRuleViewHolder, which fills the
    // wheel from them. Outside taps and back press close the sheet without notifying the listener.
    SYDialog.Builder(context)
        .setDialogView(R.layout.dialog_option_wheel)
        .setAnimStyle(R.style.picker_view_slide_anim)
        .setScreenWidthP(1.0f)
        .setGravity(Gravity.BOTTOM)
        .setWindowBackgroundP(0.4f)
        .setCancelable(true)
        .setCancelableOutSide(true)
        .setBuildChildListener { dialog, view, _ ->
          DeviceRemindRuleViewHolder(dialogInfoBean, dialog, type, dataList, view)
              .setIDialogClickListener(dialogClickListener)
        }
        .show()
  }

  /**
   * 按摩工作时长弹窗
   */
  fun showMassageWorkingHoursDialogView(
      title: String = ResourceUtils.getString(R.string.c_dialog_1),//标题
      mContext: Context,
      type: Int,
      timeList: List<String>,
      listener: MassageWorkingHoursViewHolder.IDialogClickListener? = null,
      onlyListener: MassageWorkingHoursViewHolder.IDialogClickListener? = null,
      wheelTextColor: Int = R.color.black_1B2126,
      labelStr: String = "",//标识
  ) {
    // The builder is held in a local variable here, but it is configured and shown in one chain
    // just like in the other functions.
    val builder = SYDialog.Builder(mContext)
    // Only the title is set on the bean; the holder gets type, labelStr, wheelTextColor and
    // timeList as separate arguments.
    val dialogInfoBean = DialogInfoBean(
      title = title
    )
    // Both listener and onlyListener default to null and are passed together to
    // setIDialogClickListener. The view holder decides which one fires, and passing neither leaves
    // the wheel's choice unreported.
    builder
        .setDialogView(R.layout.dialog_massage_working_hours)
        .setAnimStyle(R.style.AlertDialogStyle)
        .setAnimStyle(R.style.picker_view_slide_anim)
        .setScreenWidthP(1.0f)
        .setGravity(Gravity.BOTTOM)
        .setWindowBackgroundP(0.4f)
        .setCancelable(true)
        .setCancelableOutSide(true)
        .setBuildChildListener { baseDialog, view, _ ->
          //注意 这个view是dialogView
          MassageWorkingHoursViewHolder(
            dialogInfoBean,
            baseDialog, type, labelStr, wheelTextColor, timeList, view
          ).setIDialogClickListener(listener, onlyListener)
        }
        .show()
  }

  /**
   * 按摩工作时长弹窗 (wheel with cancel/confirm buttons; the listener hears only confirm)
   */
  fun showMassageWorkingHoursDialogViewW5(
      mContext: Context,
      currentItem: Int,
      timeList: List<String>,
      listener: MassageWorkingHoursViewHolderT5.IDialogClickListener
  ) {
    // Unlike showMassageWorkingHoursDialogView, this version has no title bean or label. It passes
    // currentItem with timeList to MassageWorkingHoursViewHolderT5, and its listener is required
    // rather than nullable.
    SYDialog.Builder(mContext)
        .setDialogView(R.layout.dialog_massage_working_hours_t5)
        .setAnimStyle(R.style.picker_view_slide_anim)
        .setScreenWidthP(1.0f)
        .setGravity(Gravity.BOTTOM)
        .setWindowBackgroundP(0.4f)
        .setCancelable(true)
        .setCancelableOutSide(true)
        .setBuildChildListener { baseDialog, view, _ ->
          MassageWorkingHoursViewHolderT5(baseDialog, currentItem, timeList, view)
              .setIDialogClickListener(listener)
        }
        .show()
  }

  /**
   * 温馨提示弹窗
   */
  fun showSilentTipsDialogView(
      context: Context,
      bean: DeviceFunctionBean,
      listener: SilentTipsDialogViewHolder.IDialogClickListener? = null
  ) {
    // The listener defaults to null and is forwarded as is, so the silent-tips sheet can be shown
    // purely for information. Its content comes from the DeviceFunctionBean handed to
    // SilentTipsDialogViewHolder.
    SYDialog.Builder(context)
        .setDialogView(R.layout.dialog_silent_tips)
        .setAnimStyle(R.style.picker_view_slide_anim)//动画效果
        .setScreenWidthP(1.0f)//宽(dialog宽度)
        .setGravity(Gravity.BOTTOM)//显示位置
        .setWindowBackgroundP(0.4f)//透明度
        .setCancelable(true)
        .setCancelableOutSide(true)
        .setBuildChildListener { dialog, view, _ ->
          SilentTipsDialogViewHolder(bean, dialog, view).setIDialogClickListener(listener)
        }
        .show()
  }

  /**
   * TENS电极贴使用提示
   */
  fun showTensUseTipsDialogView(
      context: Context,
      dialogClickListener: TensUseTipsDialogViewHolder.IDialogClickListener
  ) {
    // This dialog is centred at 0.8f width but reuses the bottom-sheet slide animation and 0.4f
    // background value. It cannot be cancelled, so it closes only through
    // TensUseTipsDialogViewHolder's controls.
    SYDialog.Builder(context)
        .setDialogView(R.layout.dialog_tens_use_tips)
        .setAnimStyle(R.style.picker_view_slide_anim)//动画效果
        .setScreenWidthP(0.8f)
        .setGravity(Gravity.CENTER)
        .setWindowBackgroundP(0.4f)
        .setCancelable(false)
        .setCancelableOutSide(false)
        .setBuildChildListener { baseDialog, view, _ ->
          //注意 这个view是dialogView
          TensUseTipsDialogViewHolder(
              baseDialog,
              view
          ).setIDialogClickListener(dialogClickListener)
        }
        .show()
  }


  //本地按摩手法弹窗
  fun showLocalTechniqueDetailsDialogView(
      context: Context,
      data: TechniqueBean,
      dialogClickListener: LocalTechniqueDetailsViewHolder.IDialogClickListener ,
      refreshProgress: ((baseDialog: IDialog, progressView: LinearLayout, tvTitle: TextView, tvTips: TextView, progress: ProgressBar, tvDownLoadProgress: Button, ivClose: ImageView) -> Unit)
  ) {
    // The dialog cannot be cancelled while a technique may be downloading. refreshProgress
    // receives seven views from LocalTechniqueDetailsViewHolder, including the progress container,
    // the download button and the close icon, so the caller drives download progress and closing.
    // The data is a TechniqueBean from the local technique store.
    SYDialog.Builder(context)
        .setDialogView(R.layout.dialog_technque_details_local)
        .setAnimStyle(R.style.picker_view_slide_anim)//动画效果
        .setScreenWidthP(1.0f)
        .setGravity(Gravity.BOTTOM)
        .setWindowBackgroundP(0.4f)
        .setCancelable(false)
        .setCancelableOutSide(false)
        .setBuildChildListener { baseDialog, view, _ ->
          //注意 这个view是dialogView
          LocalTechniqueDetailsViewHolder(
            baseDialog,
            view = view,
            data = data,
            refreshProgress = refreshProgress
          ).setIDialogClickListener(dialogClickListener)
        }
        .show()
  }
  //按摩手法弹窗
  fun showTechniqueDetailsDialogView(
      context: Context,
      data: TechniqueInfoBean,
      dialogClickListener: TechniqueDetailsViewHolder.IDialogClickListener ,
      refreshProgress: ((baseDialog: IDialog, progressView: LinearLayout, tvTitle: TextView, tvTips: TextView, progress: ProgressBar, tvDownLoadProgress: Button, ivClose: ImageView) -> Unit)
  ) {
    // This mirrors showLocalTechniqueDetailsDialogView with the same callback shape and cancel
    // rules. It differs in three ways: it takes a TechniqueInfoBean, inflates
    // dialog_technque_details and uses TechniqueDetailsViewHolder.
    SYDialog.Builder(context)
        .setDialogView(R.layout.dialog_technque_details)
        .setAnimStyle(R.style.picker_view_slide_anim)//动画效果
        .setScreenWidthP(1.0f)
        .setGravity(Gravity.BOTTOM)
        .setWindowBackgroundP(0.4f)
        .setCancelable(false)
        .setCancelableOutSide(false)
        .setBuildChildListener { baseDialog, view, _ ->
          //注意 这个view是dialogView
          TechniqueDetailsViewHolder(
            baseDialog,
            view = view,
            data = data,
            refreshProgress = refreshProgress
          ).setIDialogClickListener(dialogClickListener)
        }
        .show()
  }


}
