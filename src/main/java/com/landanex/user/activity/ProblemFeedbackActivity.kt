/*
 * Collects a problem description and up to three photos, then hands both to the view model for
 * upload. A tap on the grid's add slot goes through clickItem to a camera-or-album dialog. The
 * dialog sets operationType and calls setPermissions, which opens the camera or the gallery once
 * every permission is granted. onActivityResult then adds a file path to the adapter's dataList.
 * The camera and crop steps share cropPhoto and photoUri, which onSaveInstanceState saves and
 * initView restores. After an upload succeeds with null data, createObserver deletes every listed
 * file and closes the screen.
 */
package com.landanex.user.activity

import android.Manifest
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.FileUtils
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.EditText

import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.landanex.business.utils.DataAcquisitionUtil
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.AntiShakeUtils
import com.landanex.common.utils.AppUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.widget.NoDoubleClickListener
import com.landanex.common.widget.button.ButtonView
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.user.R
import com.landanex.user.adapter.PhotoFeedbackAdapter
import com.landanex.user.databinding.ActivityProblemFeedbackBinding
import com.landanex.user.util.CustomDialogUtils
import com.landanex.user.viewHolder.HeadSculptureViewHolder
import com.landanex.user.viewmodel.request.ProblemFeedBackViewModel

import java.io.File

/**
 *  problem feedback Activity
 */
class ProblemFeedbackActivity: TopBarBaseActivity<ProblemFeedBackViewModel, ActivityProblemFeedbackBinding>() {
    /**
     * Set by clickItem to the tapped grid position. setPermissions passes MAX_SELECT_PHOTO -
     * nowIndex to openPhotoAlbum; for example, tapping position 1 gives 2.
     */
    private var nowIndex = 0
    /**
     * Written by the choice dialog just before setPermissions and never reset, so the retry after
     * returning from the settings screen repeats the last choice.
     */
    private var operationType: Int = 0//0 取消 1拍照 2相册
    /**
     * Backs the loading observer added in initView and the uploadPhotoResult observer in
     * createObserver. clickSubmit calls mViewModel.uploadPhoto instead.
     */
    private val problemFeedBackViewModel by viewModels<ProblemFeedBackViewModel>()

    /** 相册适配器 **/
    val mAdapter by lazy { PhotoFeedbackAdapter( this, ArrayList() ) }

    private var language = -1
    companion object {
        /**
         * clickItem opens the choice dialog only for positions below this value, and clickSubmit
         * rejects a list longer than it.
         */
        const val MAX_SELECT_PHOTO = 3//最大可选图片张数
        /**
         * Bundle key for cropPhoto's absolute path, written in onSaveInstanceState and read in
         * initView.
         */
        private const val KEY_CROP_PHOTO = "crop_photo_path"
        /**
         * Bundle key for photoUri, stored as a Parcelable.
         */
        private const val KEY_PHOTO_URI = "photo_uri"
    }
    /**
     * Output URI given to both the camera and the crop intent. It is a FileProvider content URI on
     * Android 7.0 and above, and a file URI below that.
     */
    private var photoUri: Uri? = null
     /**
      * File behind photoUri. Its path is added to the list after a crop, or directly when no crop
      * activity exists.
      */
     private var cropPhoto: File? = null

    /**
     * Camera permissions requested below Android 10.
     */
    private val cameraPermiss = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * Camera permissions requested on Android 10 and above.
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
     * Requested for the album choice on every Android version.
     */
    private val storagePermissionsSDK13 = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_MEDIA_IMAGES,
    )
    /**
     * Request code for the app-details settings screen. Its result only triggers setPermissions
     * again.
     */
    private val OPEN_READ_EXTERNAL_STORAGE = 3

    /**
     * Request codes used by onActivityResult to tell the camera, gallery and crop results apart.
     */
    private val REQUEST_CODE_CAMERA = 1986
    private val REQUEST_CODE_PHOTO = 1987
    private val REQUEST_CROP_PHOTO = 1988


    /**
     * 删除对应的数据
     */
    private fun clickItemChildDelete(position: Int) {
        // position indexes dataList directly. notifyDataSetChanged redraws the whole grid because
        // the positions after the removed item shift.
        mAdapter.dataList.removeAt(position)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 提交
     */
    private fun clickSubmit() {
        // Checks run in this order: text, then photo presence, then count. An empty description
        // stops here before any photo is looked at.
        if (StringUtils.isEmpty(findViewById<EditText>(R.id.etContent).text.toString())) {
            showToast(R.string.m_en_feedback_5)
            return
        }
        // At least one photo is required. With text but no photos the toast m_en_feedback_7 shows,
        // and with four photos m_en_feedback_8 shows.
        if (mAdapter.dataList != null && mAdapter.dataList.size != 0) {
            if (mAdapter.dataList.size > MAX_SELECT_PHOTO) {
                showToast(getString(R.string.m_en_feedback_8))
                return
            }
            //数据采集
            DataAcquisitionUtil.getInstance().clickFeedbackSubmitEvent()
            // Sends the text and the list of local file paths. The result arrives through
            // uploadPhotoResult in createObserver.
            mViewModel.uploadPhoto(findViewById<EditText>(R.id.etContent).text.toString(), mAdapter.dataList)
        }else {
            showToast(getString(R.string.m_en_feedback_7))
        }
    }

    /**
     * 清除用户选择的图片 无论是在拍照或是在相册中选择的 都有可能生成临时文件 这些文件如果不清除
     * 就会一直占用着存储空间 造成资源浪费
     */
    fun deleteTemporaryFile() {
        // Removes every listed path that still exists: camera shots, crop outputs and the gallery
        // copies made in onActivityResult. It is called only from the successful-upload branch.
        mAdapter.dataList.forEach {
            if (FileUtils.isFileExists(it)) {
                FileUtils.delete(it)
            }
        }
    }

    /**
     * 问题反馈列表
     */
    private fun onclickFeedbackLisk() {
        // The list screen opens only when AntiShakeUtils.isFastClick() returns true.
        if (AntiShakeUtils.isFastClick()) {
            val intent = Intent()
            intent.setClass(this, FeedBackListActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * 打开相机
     */
    private fun openCamera() {
        // The file name is the current time in milliseconds plus ".png". It goes to the
        // app-specific pictures folder on Android 10 and above, and to the public one below.
        cropPhoto = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //If the SDK version is 29(Android Q), set the path to the following
            File(PathUtils.getExternalAppPicturesPath(), System.currentTimeMillis().toString() + ".png")
        } else {
            //Otherwise, set the path to the following
            File(PathUtils.getExternalPicturesPath(), System.currentTimeMillis().toString() + ".png")
        }
        //Adapted for 7.0 above mobile phones, it is not possible to use the original method to transfer the path.
        photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider declared for this package. getUriForFile
            // throws IllegalArgumentException if the file lies outside that provider's configured
            // paths.
            FileProvider.getUriForFile(
                this,
                "$packageName.FileProvider",
                cropPhoto as File
            )
        } else {
            Uri.fromFile(cropPhoto)
        }
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The camera writes the full image into cropPhoto through this URI. The result handler
        // therefore relies on photoUri and cropPhoto, not on the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        // Lets the camera app write to the content URI, which it could not do otherwise.
        intent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        // Handled under REQUEST_CODE_CAMERA in onActivityResult.
        startActivityForResult(intent, REQUEST_CODE_CAMERA)
    }

    /**
     * 打开相册
     */
    private fun openPhotoAlbum(i: Int) {
        // Replaces whatever cropPhoto held from an earlier camera run. The gallery result path
        // does not read it.
        cropPhoto = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //If the SDK version is 29(Android Q), set the path to the following
            File(PathUtils.getExternalAppPicturesPath(), System.currentTimeMillis().toString() + ".png")
        } else {
            //Otherwise, set the path to the following
            File(PathUtils.getExternalPicturesPath(), System.currentTimeMillis().toString() + ".png")
        }
        val intent: Intent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
        } else {
            intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
        }
        // Handled under REQUEST_CODE_PHOTO, which copies the picked image into app storage.
        startActivityForResult(intent, REQUEST_CODE_PHOTO)
    }

    /**
     * 提示授权该权限
     */
    private fun setPermissions() {
        // 1 means camera and any other value means album. The camera also asks for write access
        // below Android 10, where its photo goes to the public pictures folder.
        if (operationType == 1) {
            // The API-level check picks between cameraPermiss and cameraPermissionsSDK13.
            XXPermissions.with(this).permission(if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) cameraPermiss else cameraPermissionsSDK13)
                .request(object : OnPermissionCallback {
                    override fun onDenied(
                        permissions: List<String>,
                        doNotAskAgain: Boolean
                    ) {
                        super.onDenied(permissions, doNotAskAgain)
                        if (doNotAskAgain) {
                            // Any denial, permanent or not, leads to the dialog that offers the
                            // app settings page.
                            showPermissionsDialog(getString(R.string.c_permiss_15))
                        } else {
                            showPermissionsDialog(getString(R.string.c_permiss_15))
                        }
                    }

                    override fun onGranted(
                        permissions: List<String>,
                        allGranted: Boolean
                    ) {
                        // Opens the camera only if every requested permission was granted. A
                        // partial grant shows the c_permiss_14 dialog instead.
                        if (allGranted) {
                            openCamera()

                        } else {
                            showPermissionsDialog(getString(R.string.c_permiss_14))
                        }

                    }
                })
        } else {
            XXPermissions.with(this).permission(storagePermissionsSDK13)
                .request(object : OnPermissionCallback {
                    override fun onDenied(
                        permissions: List<String>,
                        doNotAskAgain: Boolean
                    ) {
                        super.onDenied(permissions, doNotAskAgain)
                        if (doNotAskAgain) {
                            showPermissionsDialog(getString(R.string.c_permiss_15))
                        } else {
                            showPermissionsDialog(getString(R.string.c_permiss_15))
                        }
                    }

                    override fun onGranted(
                        permissions: List<String>,
                        allGranted: Boolean
                    ) {
                        if (allGranted) {
                            // For example, nowIndex 2 passes 1.
                            openPhotoAlbum(MAX_SELECT_PHOTO - nowIndex)

                        } else {
                            // Partial grant: the camera and gallery are not opened.
                            showPermissionsDialog(getString(R.string.c_permiss_14))
                        }
                    }
                })
        }
    }

    /**
     * 显示权限授予提示弹窗
     */
    private fun showPermissionsDialog(message: String) {
        // The right-hand button opens this app's details page in system settings. Returning from
        // it lands in onActivityResult, which calls setPermissions again with the same
        // operationType.
        DialogUtils.showDialogTip(this,
            content = message,
            rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(pContent: String, pIDialog: IDialog) {
                    val intent = Intent()
                    //下面这种方式是直接跳应用详情页面
                    intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // Builds a URI of the form "package:<name>", which
                    // ACTION_APPLICATION_DETAILS_SETTINGS uses to pick the app.
                    intent.data = Uri.parse("package:" + AppUtils.getInstance(this@ProblemFeedbackActivity).packageName)
                    startActivityForResult(intent, OPEN_READ_EXTERNAL_STORAGE)
                }
            })
    }

    /**
     * App log Upload
     */
    private fun toLogUpload() {
        if (AntiShakeUtils.isFastClick()) {
            // Opens only when AntiShakeUtils.isFastClick() returns true, as in
            // onclickFeedbackLisk.
            showActivity(LogUploadActivity::class.java)
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_problem_feedback_overseas
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that a camera or crop result arriving after the activity is recreated can still
        // find its output file.
        cropPhoto?.let { outState.putString(KEY_CROP_PHOTO, it.absolutePath) }
        photoUri?.let { outState.putParcelable(KEY_PHOTO_URI, it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Restored first, before any result handler can read cropPhoto or photoUri.
        savedInstanceState?.getString(KEY_CROP_PHOTO)?.let { cropPhoto = File(it) }
        savedInstanceState?.getParcelable<Uri>(KEY_PHOTO_URI)?.let { photoUri = it }
        language = 2
        setToolbar(
            CustomToolBarBean(
                titleResource = getString(R.string.m_en_feedback_1),
                rightResource = R.mipmap.ic_nav_news,
                rightClick = object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        onclickFeedbackLisk()
                    }
                })
        )
        /* 调用基类避免重复写 loading代码 */
        addLoadingObserve(problemFeedBackViewModel)
        // Three columns, one per selectable photo.
        findViewById<RecyclerView>(R.id.rv).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rv).adapter = mAdapter
        mAdapter.setOnItemClickListener(object : PhotoFeedbackAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // A position equal to the list size is the add slot. Taps on existing photos pass
                // false, so clickItem only records nowIndex.
                clickItem(position, (position == mAdapter.dataList.size))
            }
        })
    }

    override fun initListener() {
        // Only btnSubmit is registered, so the when has a single branch.
        setOnclickNoRepeat(findViewById<ButtonView>(R.id.btnSubmit)) {
            when (it.id) {
                R.id.btnSubmit -> {
                    clickSubmit()
                }
            }
        }
    }

    /**
     * 点击添加头像
     */
    fun clickItem(pos: Int, showDialog: Boolean) {
        // nowIndex is stored even when no dialog follows.
        this.nowIndex = pos
        // With three photos the add slot sits at position 3, which fails pos < MAX_SELECT_PHOTO,
        // so no dialog opens.
        if (showDialog && pos < MAX_SELECT_PHOTO) {
            CustomDialogUtils.showHeadSculptureDialogView(
                this,
                object : HeadSculptureViewHolder.IDialogClickListener {
                    override fun onPhotographClick() {
                        operationType = 1
                        setPermissions()
                    }

                    override fun onAlbumClick() {
                        operationType = 2
                        setPermissions()
                    }

                    // Cancelling does nothing: operationType keeps its previous value and no
                    // request is made.
                    override fun onCancelClick() {
                    }
                })
        }
    }

    /**
     * 创建LiveData数据观察者
     */
    override fun createObserver() {
        problemFeedBackViewModel.uploadPhotoResult.observe(this) {
            // In the success callback, only a null payload counts as done. A non-null payload
            // falls through without any action.
            parseState(it, { pData ->
                if (pData == null) {
                    // Files are deleted before finish, because the list that names them goes away
                    // with the activity.
                    deleteTemporaryFile()
                    showToast(getString(R.string.c_operating_12))
                    finish()
                }
            }, {
                // The failure callback shows the error message and leaves the photos in place, so
                // the user can resubmit.
                showToast(it.errorMsg)
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 跳转设置页面
        if (requestCode == OPEN_READ_EXTERNAL_STORAGE) {
            // Re-requests permissions whatever resultCode the settings screen returns.
            setPermissions()
        }//处理 拍照
        else if (requestCode == REQUEST_CODE_CAMERA) {
            // A cancelled capture adds nothing to the list.
            if (resultCode == Activity.RESULT_OK) {
                //启动裁剪
                val intent = Intent("com.android.camera.action.CROP")
                intent.setDataAndType(photoUri, "image/*")
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                intent.putExtra("crop", "true")
                // Requests a circular, square (1:1) crop scaled to 150 by 150 pixels.
                intent.putExtra("circleCrop", true)
                intent.putExtra("aspectX", 1)
                intent.putExtra("aspectY", 1)
                // outputX outputY 是裁剪图片宽高
                intent.putExtra("outputX", 150)
                intent.putExtra("outputY", 150)
                // Also asks for the bitmap in the result. The crop handler ignores it and uses
                // cropPhoto.
                intent.putExtra("return-data", true)
                // The crop output goes back through photoUri into cropPhoto, the same file the
                // camera wrote. The list stores the cropped file's path.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                try {
                    startActivityForResult(intent, REQUEST_CROP_PHOTO)
                } catch (e: ActivityNotFoundException) {
                    // With no crop activity available, the uncropped camera image is added as is.
                    mAdapter.dataList.add(cropPhoto!!.absolutePath)
                    mAdapter.notifyDataSetChanged()
                }
            }
        }//处理相册
        else if (requestCode == REQUEST_CODE_PHOTO) {
            // data.data is the picked image's URI. uri2File resolves it to a file, which is copied
            // into the app's internal files folder under a millisecond name.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val uri = data.data
                val destImgPath = "" + PathUtils.getInternalAppFilesPath() +
                        System.currentTimeMillis() + ".png"
                val destImg = File(destImgPath)
                if (FileUtils.copy(UriUtils.uri2File(uri),
                    destImg)) {
                    // The path is added only when the copy succeeds. A failed copy adds nothing
                    // and shows no message.
                    mAdapter.dataList.add(destImg.absolutePath)
                    mAdapter.notifyDataSetChanged()
                }
            }
        }//处理裁剪
        else if (requestCode == REQUEST_CROP_PHOTO) {
            // Requires both RESULT_OK and a non-null intent before trusting that cropPhoto holds
            // the cropped image.
            if (resultCode == Activity.RESULT_OK && data != null) {
                // cropPhoto is set by openCamera; its path is saved to the Bundle and restored in
                // initView, so it survives the activity being recreated.
                mAdapter.dataList.add(cropPhoto!!.absolutePath)
                mAdapter.notifyDataSetChanged()
            }
        }
    }
}
