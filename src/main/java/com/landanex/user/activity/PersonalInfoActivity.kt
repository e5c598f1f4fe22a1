/*
 * Shows the user's avatar, nickname and masked phone number from UserInfoUtils, and lets them
 * change the avatar or open the nickname editor. Tapping the avatar row opens a two-item list
 * whose choice sets operationType, which then picks both the permissions requested and the picker
 * opened. Picker results, whether through onResultCallbackListener or onActivityResult, hand the
 * first item's cropped path to the view model. A successful changeAvatarResult stores the new URL
 * and redraws. Fields are reloaded on every onResume, so a nickname changed in
 * ModifyUserInfoActivity shows on return.
 */
package com.landanex.user.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.AppUtils
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.PictureSelector.GlideEngine
import com.landanex.common.utils.PictureSelector.ImageCompressEngine
import com.landanex.common.utils.PictureSelector.ImageCropEngine
import com.landanex.common.utils.PictureSelector.PictureSelectorUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.common.widget.dialog.viewhoder.ListDialogViewHolder
import com.landanex.user.R
import com.landanex.user.databinding.ActivitySettingBinding
import com.landanex.user.util.CustomDialogUtils
import com.landanex.user.viewmodel.request.PersonalInfoViewModel
import kotlinx.android.synthetic.main.activity_personal_info.*

/**
 * 个人信息
 */
class PersonalInfoActivity : TopBarBaseActivity<PersonalInfoViewModel, ActivitySettingBinding>() {

    // Zero until the user picks from the list. Any value other than 1, including 0, takes the
    // gallery path in setPermissions and onActivityResult.
    private var operationType: Int = 0//1拍照2相册

    // Request code for the app-details settings screen, which lets onActivityResult tell a return
    // from settings apart from picker results.
    private val OPEN_READ_EXTERNAL_STORAGE = 0x03

    private val cameraPermiss = arrayOf<String>(
        Manifest.permission.CAMERA
    )
    // Both storage permissions must be granted before the gallery opens.
    private val storagePermiss = arrayOf<String>(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    override fun layoutId(): Int {
        return R.layout.activity_personal_info
    }

    override fun createObserver() {
        mViewModel.changeAvatarResult.observe(this) {
            parseState(it, {
                showToast(getString(R.string.c_operating_5))
                // Here it is the avatar URL from the successful result. A null value skips the
                // cache update and redraw, though the toast has already shown.
                it?.let {
                    UserInfoUtils.get().setAvatarUrl(it)
                    initUserInfo()
                }
            })
        }
    }

    override fun initListener() {
        // Taps on both rows pass through setOnclickNoRepeat and are routed by view id.
        setOnclickNoRepeat(rlHead, rlNickname) {
            when (it.id) {
                R.id.rlHead -> clickAccount()
                R.id.rlNickname -> clickNickname()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(
            CustomToolBarBean(
                isNeedBackImg = true, isNeedLine = false,
                titleResource = getString(R.string.m_cn_main_15))
        )
    }

    private fun clickAccount() {
        val list =
            arrayListOf<String>(getString(R.string.c_dialog_10), getString(R.string.c_dialog_11));
        CustomDialogUtils.showListDialogView(
            this,
            list,
            true,
            object : ListDialogViewHolder.IDialogItemClickListener {
                override fun onItemClick(position: Int) {
                    // Position 0 is the first list entry and leads to the camera; position 1 leads
                    // to the gallery. Any other position leaves operationType unchanged and
                    // requests nothing.
                    when (position) {
                        0 -> {
                            operationType = 1
                            setPermissions();
                        }

                        1 -> {
                            operationType = 2
                            setPermissions();
                        }
                    }
                }
            }
        )
    }

    private fun clickNickname() {
        // No data is passed; ModifyUserInfoActivity reads the nickname from UserInfoUtils itself,
        // and onResume redraws the name on return.
        showActivity(ModifyUserInfoActivity::class.java)
    }

    internal fun initUserInfo() {


        ImageLoadUtils.loadCircleImage(
            this,
            civHead,
            UserInfoUtils.get().getAvatarUrl()
        )
        tvNickname.text =
            UserInfoUtils.get().getNickName()

        // 手机号中间四位脱敏
        val regex = "(\\d{3})\\d{4}(\\d{4})"
        val input = UserInfoUtils.get().getPhonenNmber()
        val replacement = "$1****$2"
        val result = input.replace(Regex(regex), replacement)

        tvPhone.text = getString(R.string.m_cn_main_20, result)


    }


    //拍照
    private fun openCamera() {
        // Takes a photo, then runs it through the crop and compress engines. The result reaches
        // onResultCallbackListener, the same handler the gallery uses.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCropEngine(ImageCropEngine())
            .setCompressEngine(ImageCompressEngine())
            .forResult(onResultCallbackListener);
    }

    //相册
    private fun openPhotoAlbum() {
        // Single-image gallery with no camera tile, capped by PictureSelectorUtils' file size.
        // isDirectReturnSingle returns as soon as one image is picked, after crop and compress.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setSelectMaxFileSize(PictureSelectorUtils.getMaxFileSize())
            .isDisplayCamera(false)
            .setImageEngine(GlideEngine.createGlideEngine())
            .isDirectReturnSingle(true)
            .setCropEngine(ImageCropEngine())
            .setCompressEngine(ImageCompressEngine())
            .setImageSpanCount(3)
            .forResult(onResultCallbackListener)
    }

    // Requests the permission set matching operationType and opens the matching picker only when
    // every permission is granted. A partial grant or any denial shows a dialog whose button leads
    // to the app's system settings.
    private fun setPermissions() {
        if (operationType == 1) {
            XXPermissions.with(this)
                .permission(cameraPermiss)
                .request(object : OnPermissionCallback {
                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        super.onDenied(permissions, never)
                        if (never) {
                            showPermissionsDialog(getString(R.string.c_permiss_15))
                        } else {
                            showPermissionsDialog(getString(R.string.c_permiss_15))
                        }
                    }

                    override fun onGranted(
                        permissions: MutableList<String>,
                        all: Boolean
                    ) {
                        if (all) {
                            openCamera()
                        } else {
                            showPermissionsDialog(getString(R.string.c_permiss_14))
                        }
                    }

                })
        } else {
            XXPermissions.with(this)
                .permission(storagePermiss)
                .request(object : OnPermissionCallback {
                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        super.onDenied(permissions, never)
                        if (never) {
                            showPermissionsDialog(getString(R.string.c_permiss_15))
                        } else {
                            showPermissionsDialog(getString(R.string.c_permiss_15))
                        }
                    }

                    override fun onGranted(
                        permissions: MutableList<String>,
                        all: Boolean
                    ) {
                        if (all) {
                            openPhotoAlbum();
                        } else {
                            showPermissionsDialog(getString(R.string.c_permiss_14))
                        }
                    }
                })
        }
    }

    private fun showPermissionsDialog(message: String) {
        // The right button opens this app's details page in system settings, using
        // OPEN_READ_EXTERNAL_STORAGE as the request code so the return can be recognised.
        DialogUtils.showDialogTip(this, content = message,
            rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(s: String, dialog: IDialog) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data =
                        Uri.parse("package:" + AppUtils.getInstance(this@PersonalInfoActivity).packageName)
                    startActivityForResult(intent, OPEN_READ_EXTERNAL_STORAGE)
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After returning from settings, opens the picker if every permission for the current
        // operationType is now granted, and otherwise requests them again through setPermissions.
        if (requestCode == OPEN_READ_EXTERNAL_STORAGE) {
            if (operationType == 1) {
                if (XXPermissions.isGranted(this, cameraPermiss)) {
                    openCamera()
                } else {
                    setPermissions()
                }
            } else {
                if (XXPermissions.isGranted(this, storagePermiss)) {
                    openPhotoAlbum();
                } else {
                    setPermissions()
                }
            }
        } else {
            // Picker results that arrive as activity results. Only the first item's cutPath, the
            // crop output path, is uploaded; an empty list does nothing.
            if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
                var selectResult: java.util.ArrayList<LocalMedia> =
                    PictureSelector.obtainSelectorList(data)
                if (CollectionUtils.isNotEmpty(selectResult)) {
                    var localMedia: LocalMedia = selectResult.get(0)
                    var destination = localMedia.cutPath
                    changeAvatar(destination)
                }
            }
        }
    }


    private fun changeAvatar(filePath: String) {
        mViewModel.changeAvatar(filePath)
    }

    override fun onResume() {
        super.onResume()
        // Reloads avatar, nickname and phone each time the screen returns to the foreground.
        initUserInfo()
    }

    /**
     * 图片回调
     */
    val onResultCallbackListener: OnResultCallbackListener<LocalMedia> =
        (object : OnResultCallbackListener<LocalMedia> {
            // Uses the first item only; with single selection there is at most one. An empty list
            // is ignored.
            override fun onResult(result: ArrayList<LocalMedia>) {
                if (CollectionUtils.isNotEmpty(result)) {
                    var localMedia: LocalMedia = result.get(0)
                    val destination = localMedia.cutPath
                    changeAvatar(destination)
                }
            }

            // A cancelled pick leaves the avatar unchanged and sends nothing.
            override fun onCancel() {
            }
        })
}
