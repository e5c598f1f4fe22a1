/*
 * Lets the user set a new avatar from the camera or the gallery and save a trimmed nickname, as
 * one step of a multi-page profile flow. Tapping the avatar opens a two-item list whose choice is
 * stored in operationType; permissions are then requested, PictureSelector opens, and the cropped
 * file path goes to PersonalInfoViewModel.changeAvatar. Observers in createObserver store
 * successful results in UserInfoUtils, and a saved or empty nickname moves the flow on by setting
 * jumpNextPageLiveData on the activity-scoped MyProfileViewModel to true. If permission is
 * refused, a dialog sends the user to app settings, and onActivityResult checks again using the
 * same operationType.
 */
package com.landanex.user.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.landanex.common.base.fragment.BaseFragment
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.AppUtils
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.common.utils.PictureSelector.GlideEngine
import com.landanex.common.utils.PictureSelector.ImageCompressEngine
import com.landanex.common.utils.PictureSelector.ImageCropEngine
import com.landanex.common.utils.PictureSelector.PictureSelectorUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.common.widget.dialog.viewhoder.ListDialogViewHolder
import com.landanex.user.R
import com.landanex.user.databinding.FragmentAvatarNicknameBinding
import com.landanex.user.util.CustomDialogUtils
import com.landanex.user.viewmodel.request.MyProfileViewModel
import com.landanex.user.viewmodel.request.PersonalInfoViewModel
import kotlinx.android.synthetic.main.fragment_avatar_nickname.*

class AvatarNicknameFragment : BaseFragment<PersonalInfoViewModel, FragmentAvatarNicknameBinding>() {

    // Set before setPermissions and read again in onActivityResult after the user returns from
    // settings, so it must hold the last choice until then; any value other than 1 takes the
    // gallery path.
    private var operationType = 0//1:相机 2：相册
    // Marks the return from the app details settings screen; onActivityResult tests it before the
    // PictureConfig codes, so that branch wins if the values ever match.
    private val OPEN_READ_EXTERNAL_STORAGE = 3//系统权限设置页面返回标识

    //相机权限
    private val cameraPermiss = arrayOf(Manifest.permission.CAMERA)
    // Both storage permissions are requested together, and onGranted opens the gallery only when
    // all of them are granted.
    private val storagePermiss = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
    // Scoped to the host activity so both share one instance; it stays null if initView ran
    // without an attached activity, which is why every use is null-safe.
    private var activityViewModel: MyProfileViewModel? = null

    override fun layoutId(): Int {
        return R.layout.fragment_avatar_nickname
    }

    override fun initView(savedInstanceState: Bundle?) {
        activity?.let {
            activityViewModel = ViewModelProvider(it).get(MyProfileViewModel::class.java)
        }
    }


    override fun initListener() {
        // The avatar image and its label share one handler, so the when only needs to match either
        // id.
        setOnclickNoRepeat(rivSelectAvatar, tvSelectAvatar) {
            when (it.id) {
                R.id.rivSelectAvatar, R.id.tvSelectAvatar -> clickSelectAvatar()
            }
        }
    }


    override fun createObserver() {
       // The success toast shows even when avatarUrl is null; only a non-null URL is stored, and
       // the image is then reloaded from UserInfoUtils rather than from the local value.
       mViewModel.changeAvatarResult.observe(this) { result ->
            parseState(result, { avatarUrl ->
                showToast(getString(R.string.c_operating_5))
                if (null != avatarUrl) {
                    UserInfoUtils.get().setAvatarUrl(avatarUrl)
                    context?.let {
                        ImageLoadUtils.loadCircleImage(it, rivSelectAvatar, UserInfoUtils.get().getAvatarUrl())
                    }
                }
            }, {
                showToast(it.errorMsg)
            })
        }

        // On success the nickname is read from the field again when the response arrives, not
        // taken from the request, before the shared view model is told to advance.
        mViewModel.changeUserInfoResult.observe(this) { result ->
            parseState(result, {
                UserInfoUtils.get().setNickName(etNickname.text.toString().trim())
                activityViewModel?.jumpNextPageLiveData?.value = true
            }, {
                showToast(it.errorMsg)
            })
        }
    }


    private fun clickSelectAvatar() {
        // The order of this list decides the mapping in onItemClick: index 0 is camera, index 1 is
        // gallery, and other indexes do nothing.
        val list = arrayListOf(getString(R.string.c_dialog_10),  getString(R.string.c_dialog_11))
        context?.let {
            CustomDialogUtils.showListDialogView(it, list, true, object :
                ListDialogViewHolder.IDialogItemClickListener {
                override fun onItemClick(index: Int) {
                    when (index) {
                        0 -> {
                            operationType = 1
                            setPermissions()
                        }
                        1 -> {
                            operationType = 2
                            setPermissions()
                        }
                        else -> {}
                    }
                }
            })
        }
    }

    // A blank or whitespace-only nickname skips the request and advances at once; otherwise
    // advancing waits for success on changeUserInfoResult. For example, "  Amy " is sent as "Amy".
    fun updateNickname() {
        val nickName = etNickname.text.toString().trim()
        if (!TextUtils.isEmpty(nickName)){
            mViewModel.changeUserInfo(nickName)
        }else{
            activityViewModel?.jumpNextPageLiveData?.value = true
        }

    }

    // Only the first selected item is used, and only its crop output; if no cropped path exists a
    // toast is shown instead of uploading. An empty result or a cancel does nothing.
    val onResultCallbackListener: OnResultCallbackListener<LocalMedia> = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            if (CollectionUtils.isNotEmpty(result)) {
                val localMedia = result[0]
                val cutPath = localMedia.cutPath
                if (cutPath == null) {
                    showToast(getString(R.string.c_operating_9))
                } else {
                    changeAvatar(cutPath)
                }
            }
        }

        override fun onCancel() {

        }
    }

    private fun changeAvatar(str: String) {
        mViewModel.changeAvatar(str)
    }

    private fun openCamera() {
        // The capture is cropped and then compressed before the callback runs, which is why the
        // callback reads cutPath.
        PictureSelector.create(this) // 入口
                .openCamera(SelectMimeType.ofImage()) //接受选择模式
                .setCropEngine(ImageCropEngine())  // 自定义裁切
                .setCompressEngine(ImageCompressEngine()) //压缩
                .forResult(onResultCallbackListener)
    }
    // Single selection with direct return hands back one tapped image without a confirm step; the
    // camera tile is hidden so capture only goes through openCamera.
    private fun openPhotoAlbum() {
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

    // Branches on operationType: 1 requests the camera, anything else requests storage. A partial
    // grant shows the c_permiss_14 message, and every denial shows c_permiss_15 whether or not the
    // never flag is set.
    private fun setPermissions(){
        if (operationType == 1){
            XXPermissions.with(this@AvatarNicknameFragment)
                    .permission(cameraPermiss)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(granted: List<String>, all: Boolean) {
                            if (all) {
                                openCamera()
                            } else {
                                val des: String = getString(R.string.c_permiss_14)
                                showPermissionsDialog(des)
                            }
                        }

                        override fun onDenied(denied: List<String>, never: Boolean) {
                            // Keeps the library's default denial handling before the custom dialog
                            // is shown.
                            super.onDenied(denied, never)
                            if (never) {
                                val des: String = getString(R.string.c_permiss_15)
                                showPermissionsDialog(des)
                            } else {
                                val des: String = getString(R.string.c_permiss_15)
                                showPermissionsDialog(des)
                            }
                        }
                    })


        }else{
            XXPermissions.with(this@AvatarNicknameFragment)
                    .permission(storagePermiss)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(granted: List<String>, all: Boolean) {
                            if (all) {
                                openPhotoAlbum()
                            } else {
                                val des: String = getString(R.string.c_permiss_14)
                                showPermissionsDialog(des)
                            }
                        }

                        override fun onDenied(denied: List<String>, never: Boolean) {
                            super.onDenied(denied, never)
                            if (never) {
                                val des: String = getString(R.string.c_permiss_15)
                                showPermissionsDialog(des)
                            } else {
                                val des: String = getString(R.string.c_permiss_15)
                                showPermissionsDialog(des)
                            }
                        }
                    })

        }
    }
    // The right button opens this app's system details page, started for a result so
    // onActivityResult can check the permissions again when the user comes back.
    private fun showPermissionsDialog(des: String) {
        context?.let {
            DialogUtils.showDialogTip(it, content = des, rightListener = object :DefaultDialogTipViewHoder.IDialogClickListener{
                override fun onClick(content: String, dialog: IDialog) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.parse("package:" + AppUtils.getInstance(context).packageName);
                    startActivityForResult(intent, OPEN_READ_EXTERNAL_STORAGE)
                }
            })
        }
    }

    // After returning from settings, a granted permission opens the matching picker at once;
    // otherwise setPermissions runs again, which can show the settings dialog once more.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        context?.let {
            //系统权限返回的requestCode
            if (requestCode == OPEN_READ_EXTERNAL_STORAGE) {
                if (operationType == 1){
                    if (XXPermissions.isGranted(it, cameraPermiss)) {
                        openCamera()
                    } else {
                        setPermissions()
                    }
                }else{
                    if (XXPermissions.isGranted(it, storagePermiss)) {
                        openPhotoAlbum()
                    } else {
                        setPermissions()
                    }
                }
            } else if (requestCode == PictureConfig.REQUEST_CAMERA || requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Handles selector results that come back through the activity result instead of
                // onResultCallbackListener; like the callback, it uses only the first item's
                // cutPath, but without checking it for null.
                val selectList = PictureSelector.obtainSelectorList(data)
                if (CollectionUtils.isNotEmpty(selectList)) {
                    val cutPath = selectList[0].cutPath
                    changeAvatar(cutPath)
                }
            }

        }

    }
    companion object{
        const val TAG = "AvatarNicknameFragment"
    }
}
