/*
 * Shows the user's personal page, with the email and avatar, and rows that open web pages or other
 * screens. It also changes the avatar. Tapping the avatar opens a dialog that sets operationType
 * and calls setPermissions. Once permissions are granted, openCamera or openPhotoAlbum starts an
 * activity for a result. onActivityResult routes each result by request code. For the camera it
 * first runs the system crop, then sends a local file path to changeAvatar. The view model's
 * changeAvatarResult is observed in createObserver; on success it deletes cropPhoto, stores the
 * new avatar URL and refreshes the page through udapDate. cropPhoto and photoUri are shared across
 * these steps and are kept in the saved-instance Bundle so a result that arrives after recreation
 * still finds the file.
 */
package com.landanex.user.fragment

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.UriUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.makeramen.roundedimageview.RoundedImageView
import com.landanex.business.activity.WebActivity
import com.landanex.business.utils.AppRemindUtil
import com.landanex.common.base.fragment.TopBarBaseFragment
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.AppUtils
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.OperationConfigInfo
import com.landanex.common.utils.ParamsUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.common.utils.activitymessenger.putExtras
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.user.R
import com.landanex.user.activity.AboutusActivity
import com.landanex.user.activity.PersonalInfoActivity
import com.landanex.user.activity.PersonalProfileActivity
import com.landanex.user.activity.SettingActivity
import com.landanex.user.activity.SwitchLocaleActivity
import com.landanex.user.databinding.FragmentPersonalBinding
import com.landanex.user.util.CustomDialogUtils
import com.landanex.user.viewHolder.HeadSculptureViewHolder
import com.landanex.user.viewmodel.request.RequestAccountViewModel

import kotlinx.android.synthetic.main.include_overseas_mine.*

import java.io.File

/**
 * RequestAccountViewModel is the base class type argument, and the avatar calls go through the
 * separate requestAccountViewModel property obtained from the viewModels delegate.
 */
class PersonalFragment : TopBarBaseFragment<RequestAccountViewModel, FragmentPersonalBinding>() {


    companion object {
        fun newInstance(): PersonalFragment {
            return PersonalFragment()
        }

        /**
         * Bundle keys used by onSaveInstanceState and onCreate. The file is stored as its absolute
         * path string and the URI as a Parcelable.
         */
        private const val KEY_CROP_PHOTO = "crop_photo_path"
        private const val KEY_PHOTO_URI = "photo_uri"
    }

    /**
     * Target file for a camera capture; the system crop then writes its output back into the same
     * file. openCamera and openPhotoAlbum both replace it with a new timestamped file, and a
     * successful avatar change deletes it if it exists.
     */
    var cropPhoto: File? = null
    /**
     * URI form of cropPhoto. It is a FileProvider content URI from API 24 and a file URI below
     * that. It is given to the camera as EXTRA_OUTPUT and to the crop intent as both data and
     * output.
     */
    private var photoUri: Uri? = null
    private val requestAccountViewModel by viewModels<RequestAccountViewModel>()

    /**
     * Set by the avatar dialog to 1 for camera or 2 for album, and read by setPermissions. Any
     * value other than 1, including the initial 0, takes the album branch. Because setPermissions
     * also runs on return from the settings screen, this value decides which flow resumes there.
     */
    private var operationType: Int = 0//1、拍照。

    /**
     * Request code for the app settings screen opened from showPermissionsDialog. onActivityResult
     * re-runs setPermissions for it without looking at resultCode.
     */
    val OPEN_READ_EXTERNAL_STORAGE: Int = 3
    /**
     * Requested for the camera below API 29 (Q), where the capture file sits in the shared
     * pictures folder.
     */
    private val cameraPermiss = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )


    /**
     * Requested for the camera on API 29 (Q) and above, chosen by the SDK check in setPermissions.
     */
    private val cameraPermissionsSDK13 = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_MEDIA_IMAGES,
    )
    private val storagePermiss = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * Requested for the album flow on every SDK level; setPermissions has no version check on this
     * branch.
     */
    private val storagePermissionsSDK13 = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_MEDIA_IMAGES
    )

    //拍照的请求码
    private val REQUEST_CODE_CAMERA = 1988

    //从相册中选择 请求码
    private val REQUEST_CODE_PHOTO = 1989

    //裁剪
    private val REQUEST_CROP_PHOTO = 1990


    override fun layoutId(): Int {
        return R.layout.fragment_personal
    }

    /**
     * Fills the email and avatar once when the view is set up; onResume repeats the same refresh.
     */
    override fun initView(savedInstanceState: Bundle?) {
        udapDate()
    }

    /**
     * Restores the capture state so that a camera or crop result delivered to a recreated fragment
     * can still read cropPhoto. Without this, the cropPhoto!! in onActivityResult would throw
     * after recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getString(KEY_CROP_PHOTO)?.let { cropPhoto = File(it) }
        savedInstanceState?.getParcelable<Uri>(KEY_PHOTO_URI)?.let { photoUri = it }
    }

    /**
     * Each value is written only when non-null, so a missing key on restore simply leaves the
     * field null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        cropPhoto?.let { outState.putString(KEY_CROP_PHOTO, it.absolutePath) }
        photoUri?.let { outState.putParcelable(KEY_PHOTO_URI, it) }
    }

    override fun lazyLoadData() {

    }

    /**
     * Success with a non-null URL replaces the stored avatar and redraws; failure shows the error
     * message from the state.
     */
    override fun createObserver() {
        requestAccountViewModel.changeAvatarResult.observe(this) { resultState ->
            parseState(resultState, {
                // The success toast appears even when the returned value is null; the cleanup and
                // redraw below run only for a non-null value.
                showToast(getString(R.string.c_operating_5))
                it?.let {
                    // Only the file named by cropPhoto is removed. The copy made in the album
                    // branch of onActivityResult is a different file and is left in place.
                    val path: String? = cropPhoto?.getAbsolutePath()
                    if (FileUtils.isFileExists(path)) {
                        FileUtils.delete(path)
                    }
                    // The URL is stored before udapDate so the reload reads the new avatar.
                    UserInfoUtils.get().setAvatarUrl(it)
                    udapDate()
                }
            }, {
                showToast(it.errorMsg)

            })
        }
    }

    override fun initListener() {
        // The five views come from the synthetic import of include_overseas_mine. One lambda
        // serves all of them and dispatches on the clicked view's id.
        setOnclickNoRepeat(civAvatarEn, rl_connect_us, rl_en_about, rl_setting, rl_exclusive_services) {
            when (it.id) {
                R.id.civAvatarEn -> {
                    clickAccount()
                }

                R.id.rl_connect_us -> {
                    clickContactUs()
                }

                R.id.rl_en_about -> {
                    clickAbout()
                }

                R.id.rl_setting -> { //设置
                    clickSetting()
                }

                R.id.rl_exclusive_services -> {
                    //专属服务
                    clickExclusiveServices()
                }


            }
        }
    }


    /**
     * Branches are checked in order: return from settings, PictureSelector results, camera
     * capture, album pick, then system crop.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == OPEN_READ_EXTERNAL_STORAGE) { //权限申请返回
            setPermissions()
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) { //裁剪回调
            // Only the first selected item is used, and its cut (cropped) path is uploaded.
            var localMediaList = PictureSelector.obtainSelectorList(data)
            if (CollectionUtils.isNotEmpty(localMediaList)) {
                var headAbsolutePath = localMediaList.get(0).getCutPath()
                changeAvatar(headAbsolutePath)
            }
        } else if (requestCode == REQUEST_CODE_CAMERA) { //打开摄像头

            // A cancelled capture ends the flow here, and the empty target file is not removed.
            if (resultCode == RESULT_OK) {
                val intent = Intent("com.android.camera.action.CROP") //打开系统自带的裁剪图片的intent
                intent.setDataAndType(photoUri, "image/*") //裁剪的图片uri和图片格式
                // On API 24 and above photoUri is a FileProvider content URI, so the crop app
                // needs these grants to open it and write its output into it.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                intent.putExtra("crop", "true") //开启裁剪功能
                intent.putExtra("circleCrop", true) //圆形裁剪
                intent.putExtra("aspectX", 1)
                intent.putExtra("aspectY", 1)
                intent.putExtra("outputX", 150)
                intent.putExtra("outputY", 150)
                // Asks the crop app to also return image data in the result Intent; the
                // REQUEST_CROP_PHOTO branch ignores data and reads the file instead.
                intent.putExtra("return-data", true)
                // The system crop writes through photoUri into the same cropPhoto file the camera
                // wrote to, so REQUEST_CROP_PHOTO reads the result from cropPhoto. The 1:1 aspect
                // and 150 by 150 output give a square avatar.
                intent.putExtra("output", photoUri)
                // If no app handles the crop action, the uncropped captured photo is uploaded
                // directly.
                try {
                    startActivityForResult(intent, REQUEST_CROP_PHOTO)
                } catch (e: ActivityNotFoundException) {
                    changeAvatar(cropPhoto!!.absolutePath)
                }
            }

        } else if (requestCode == REQUEST_CODE_PHOTO) {
            // A cancelled pick, or a pick without data, does nothing.
            if (resultCode == RESULT_OK && data != null) {
                val uri = data.getData()
                // The picked image is copied to a new file named by the current time in
                // milliseconds, and that copy's path is uploaded when the copy succeeds.
                val cFile = File("" + PathUtils.getInternalAppFilesPath() + System.currentTimeMillis() + ".png")
                // uri2File turns the returned URI into a File. If the copy returns false, no
                // upload is attempted and no message is shown.
                if (FileUtils.copy(UriUtils.uri2File(uri), cFile)) {
                    changeAvatar(cFile.getAbsolutePath())
                }
            }
        } else if (requestCode == REQUEST_CROP_PHOTO) {
            // If the crop is cancelled, nothing is uploaded and the captured file stays on disk.
            if (resultCode == RESULT_OK)
                // cropPhoto must still hold the file set in openCamera. Its path is saved to the
                // Bundle and restored in onCreate.
                changeAvatar(cropPhoto!!.absolutePath)
        }

    }

    /**
     * Callback form of the PictureSelector result; like the CHOOSE_REQUEST branch, it uploads the
     * first item's cut path. Cancelling does nothing.
     */
    val onResultCallbackListener: OnResultCallbackListener<LocalMedia> =
        object : OnResultCallbackListener<LocalMedia> {

            override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                if (CollectionUtils.isNotEmpty(result)) {
                    var localMedia = result.get(0)
                    var headAbsolutePath = localMedia.getCutPath()
                    changeAvatar(headAbsolutePath)
                }
            }

            override fun onCancel() {
            }
        }

    /**
     * Only starts the request; the outcome comes back through changeAvatarResult, which is handled
     * in createObserver.
     */
    private fun changeAvatar(headAbsolutePath: String) {
        requestAccountViewModel.changeAvatar(headAbsolutePath)
    }


    /**
     * Opens the about page in WebActivity with the URL from ParamsUtils and a localized title. The
     * other web rows follow the same pattern, and each does nothing when the fragment is detached
     * from its activity.
     */
    private fun clickAbout() {
        val pairs = arrayOf(
            "h5Url" to ParamsUtils.get().appAboutFutureWearUrl,
            "title" to getString(R.string.m_en_main_2)
        )
        activity?.let {
            it.startActivity(Intent(it, WebActivity::class.java).putExtras(*pairs))
        }
    }

    /**
     * The unread red dot is hidden before AboutusActivity is shown.
     */
    private fun clickAboutFutureW() {
        AppRemindUtil.hideAbout1UnreadRedDot(true)
        showActivity(AboutusActivity::class.java)
    }

    /**
     * Both dialog choices record operationType before requesting permissions, because
     * setPermissions and its later re-run from settings branch on that field.
     */
    private fun clickAccount() {
        activity?.let {
            CustomDialogUtils.showHeadSculptureDialogView(it,
                object : HeadSculptureViewHolder.IDialogClickListener {
                    override fun onPhotographClick() {
                        operationType = 1
                        setPermissions()
                    }

                    override fun onAlbumClick() {
                        operationType = 2
                        setPermissions()
                    }

                    override fun onCancelClick() {
                    }
                })
        }
    }

    private fun clickContactUs() {
        val pairs = arrayOf(
            "h5Url" to ParamsUtils.get().appContactUsUrl,
            "title" to getString(R.string.m_en_main_1)
        )
        activity?.let {
            it.startActivity(Intent(it, WebActivity::class.java).putExtras(*pairs))
        }
    }

    /**
     * Uses a fixed URL held in this method rather than one from ParamsUtils.
     */
    private fun clickDedicatedConsultant() { //专属顾问
        val pairs = arrayOf(
            "h5Url" to "https://app.vendor.example/h5/other/e-juleibu.html",
            "title" to getString(R.string.m_cn_main_27)
        )
        activity?.let {
            it.startActivity(Intent(it, WebActivity::class.java).putExtras(*pairs))
        }
    }

    private fun clickExclusiveServices() // 专属服务
    {
        val pairs = arrayOf(
            "h5Url" to ParamsUtils.get().appExclusiveServicesUrl,
            "title" to getString(R.string.m_en_main_4)
        )
        activity?.let {
            it.startActivity(Intent(it, WebActivity::class.java).putExtras(*pairs))
        }

    }

    private fun clickExploreSkg() {
        val pairs = arrayOf(
            "h5Url" to ParamsUtils.get().appExploreSkgUrl,
            "title" to getString(R.string.m_cn_main_5)
        )
        activity?.let {
            it.startActivity(Intent(it, WebActivity::class.java).putExtras(*pairs))
        }
    }

    /**
     * The URL comes from OperationConfigInfo rather than ParamsUtils.
     */
    private fun clickForgeryExtension() { //防伪查询
        val pairs = arrayOf(
            "h5Url" to OperationConfigInfo.get().getProductCheckUrl(),
            "title" to getString(R.string.m_cn_main_3)
        )
        activity?.let {
            it.startActivity(Intent(it, WebActivity::class.java).putExtras(*pairs))
        }
    }

    /**
     * Uses a fixed URL held in this method, like clickDedicatedConsultant.
     */
    private fun clickKnowledgeTopic() {//知识话题
        val pairs = arrayOf(
            "h5Url" to "https://app.vendor.example/s/f020413aec0d280bd13b6ce4b9f89bc9",
            "title" to getString(R.string.m_cn_main_26)
        )
        activity?.let {
            it.startActivity(Intent(it, WebActivity::class.java).putExtras(*pairs))
        }

    }

    private fun clickLanguage() {
        showActivity(SwitchLocaleActivity::class.java)
    }

    /**
     * Opens PersonalProfileActivity with only the h5Url extra and no title.
     */
    private fun clickMyProfile() {
        val pairs = arrayOf(
            "h5Url" to ParamsUtils.get().appMyHealthProfileH5,
        )
        activity?.let {
            it.startActivity(Intent(it, PersonalProfileActivity::class.java).putExtras(*pairs))
        }
    }

    private fun clickOldExchangeNew() {//以旧换新
        val pairs = arrayOf(
            "h5Url" to ParamsUtils.get().appOldExchangeNewUrl,
            "title" to getString(R.string.m_cn_main_12)
        )
        activity?.let {
            it.startActivity(Intent(it, WebActivity::class.java).putExtras(*pairs))
        }
    }


    private fun clickPersonalInfo() {
        showActivity(PersonalInfoActivity::class.java)
    }

    private fun clickSetting() {
        showActivity(SettingActivity::class.java)
    }

    /**
     * Creates a new timestamped target file, wraps it in a URI the camera app can write to, and
     * starts the capture with REQUEST_CODE_CAMERA. mActivity must be non-null here, or the !!
     * throws.
     */
    private fun openCamera() {
        val sdkVersion = Build.VERSION.SDK_INT

        // From API 29 the file goes in the app-specific pictures folder; below that it goes in the
        // shared pictures folder, which is why cameraPermiss includes the storage permissions.
        cropPhoto = if (sdkVersion >= 29) {
            File(
                PathUtils.getExternalAppPicturesPath(),
                System.currentTimeMillis().toString() + ".png"
            )
        } else {
            File(
                PathUtils.getExternalPicturesPath(),
                System.currentTimeMillis().toString() + ".png"
            )
        }

        // From API 24, passing a file URI to another app throws FileUriExposedException, so a
        // FileProvider URI is used. The authority, package name plus ".FileProvider", must match a
        // provider declared in the manifest whose paths cover the chosen folder.
        photoUri = if (sdkVersion >= 24) { //大于7.0的使用此方法
            val authority: String = mActivity!!.getPackageName() + ".FileProvider"
            FileProvider.getUriForFile(
                mActivity!!,
                authority,
                cropPhoto!!
            )
        } else {
            Uri.fromFile(cropPhoto)
        }
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        // Lets the camera app write the photo through the content URI.
        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        startActivityForResult(intent, REQUEST_CODE_CAMERA)
    }

    /**
     * Sets cropPhoto and photoUri the same way openCamera does, but the pick intent does not carry
     * them; the REQUEST_CODE_PHOTO branch works from the returned data URI instead.
     */
    private fun openPhotoAlbum() {
        val intent: Intent
        val sdkVersion = Build.VERSION.SDK_INT

        cropPhoto = if (sdkVersion >= 29) {
            File(
                PathUtils.getExternalAppPicturesPath(),
                System.currentTimeMillis().toString() + ".png"
            )
        } else {
            File(
                PathUtils.getExternalPicturesPath(),
                System.currentTimeMillis().toString() + ".png"
            )
        }

        photoUri = if (sdkVersion >= 24) { //大于7.0的使用此方法
            val authority: String = mActivity!!.getPackageName() + ".FileProvider"
            FileProvider.getUriForFile(
                mActivity!!,
                authority,
                cropPhoto!!
            )
        } else {
            Uri.fromFile(cropPhoto)
        }
        // ACTION_PICK on the external images collection is used from API 19; older versions use
        // ACTION_GET_CONTENT filtered to image types.
        if (sdkVersion >= 19) { // 4.4及以上系统使用这个方法处理图片
            intent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
        } else {
            intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.setType("image/*")
        }
        startActivityForResult(intent, REQUEST_CODE_PHOTO)
    }

    /**
     * Does nothing when there is no activity. Inside apply, this is the Activity, so getString
     * calls are qualified with this@PersonalFragment.
     */
    private fun setPermissions() {


        activity?.apply {

            if (operationType == 1) {
                // Below Android 10 the photo goes to the public pictures folder, so write access is asked too.
                XXPermissions.with(this)
                    .permission(if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) cameraPermiss else cameraPermissionsSDK13)
                    .request(object : OnPermissionCallback {

                        override fun onGranted(
                            permissions: MutableList<String>,
                            allGranted: Boolean
                        ) {
                            // A partial grant still counts as onGranted here, so it shows the
                            // c_permiss_14 dialog instead of opening the camera.
                            if (allGranted) {
                                openCamera()
                            } else {
                                showPermissionsDialog(this@PersonalFragment.getString(R.string.c_permiss_14))
                            }
                        }

                        override fun onDenied(
                            permissions: MutableList<String>,
                            doNotAskAgain: Boolean
                        ) {
                            super.onDenied(permissions, doNotAskAgain)

                            // The same c_permiss_15 dialog is shown whether or not the user chose
                            // not to be asked again.
                            if (doNotAskAgain) {

                                showPermissionsDialog(this@PersonalFragment.getString(R.string.c_permiss_15))

                            } else {
                                showPermissionsDialog(this@PersonalFragment.getString(R.string.c_permiss_15))
                            }
                        }

                    })
            } else { //从相册中获取头像

                XXPermissions.with(this)
                    .permission(storagePermissionsSDK13)
                    .request(object : OnPermissionCallback {

                        override fun onGranted(
                            permissions: MutableList<String>,
                            allGranted: Boolean
                        ) {
                            // As with the camera, only a full grant opens the picker; a partial
                            // grant shows the c_permiss_14 dialog.
                            if (allGranted) {
                                openPhotoAlbum()
                            } else {
                                showPermissionsDialog(this@PersonalFragment.getString(R.string.c_permiss_14))

                            }
                        }

                        override fun onDenied(
                            permissions: MutableList<String>,
                            doNotAskAgain: Boolean
                        ) {
                            super.onDenied(permissions, doNotAskAgain)
                            if (doNotAskAgain) {

                                showPermissionsDialog(this@PersonalFragment.getString(R.string.c_permiss_15))

                            } else {
                                showPermissionsDialog(this@PersonalFragment.getString(R.string.c_permiss_15))
                            }
                        }

                    })
            }

        }
    }

    /**
     * The right button opens this app's details page in system settings. It is started from the
     * fragment so that the result arrives in this onActivityResult with
     * OPEN_READ_EXTERNAL_STORAGE, and the permission request is retried.
     */
    private fun showPermissionsDialog(content: String) {
        getActivity()?.apply {

            DialogUtils.showDialogTip(
                this,
                content = content,
                rightListener = object :
                    DefaultDialogTipViewHoder.IDialogClickListener {
                    override fun onClick(content: String, dialog: IDialog) {
                        //跳转系统设置
                        var intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // The settings screen finds the app from a package: scheme URI built from
                        // the package name.
                        intent.data = Uri.parse("package:" + AppUtils.getInstance(this@apply).packageName)
                        this@PersonalFragment.startActivityForResult(intent, OPEN_READ_EXTERNAL_STORAGE)
                    }
                }
            )
        }
    }


    /**
     * view here is the fragment's root view, since Activity has no such property, so all lookups
     * are under this fragment's layout.
     */
    internal fun udapDate() {
        getActivity()?.apply {
            var phoneNuberEn = view?.findViewById<TextView>(R.id.tvPhoneNuberEn)

            var personalAddress = UserInfoUtils.get().getEmail()
            // Emails longer than 20 characters are cut. For example, a 25-character email shows
            // its first 20 characters plus "...", 23 characters in all.
            if (personalAddress.length > 20) {
                personalAddress = personalAddress.substring(0, 20) + "..."
            }
            phoneNuberEn?.setText(personalAddress)

            // Makes the overseas section visible each time the page refreshes.
            view?.findViewById<LinearLayout>(R.id.ll_ovrseas_mine)?.visibility =
                View.VISIBLE

            val civAvatar = view?.findViewById<RoundedImageView>(R.id.civAvatarEn)


            // Loads the stored avatar URL as a circular image, using the activity as the context.
            ImageLoadUtils.loadCircleImage(
                this,
                civAvatar!!,
                UserInfoUtils.get().getAvatarUrl()
            )
        }

    }

    /**
     * Refreshing on every resume means that values stored in UserInfoUtils while another screen
     * was on top are shown on return.
     */
    override fun onResume() {
        super.onResume()
        udapDate()
    }


}
