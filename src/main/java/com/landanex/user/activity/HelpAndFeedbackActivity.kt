/*
 * Collects a feedback report and sends it: a first- and second-level feedback type, free text, up
 * to three images or videos, an optional contact, the chosen device model and, if checked, a
 * zipped app log. Three requests start in initView and their answers come back through the
 * observers in createObserver, which fill the type list, the device list and the preselected
 * device. On commit, media upload one by one on an IO thread, and the returned keys go to
 * addFeedback only when every file succeeded. A successful addFeedback either ends the screen or
 * goes on to clickLogUpload, which zips, uploads and reports the log before finishing. The loading
 * dialog shown in clickCommit stays up across this chain until a result or failure callback
 * dismisses it.
 */
package com.landanex.user.activity

import android.Manifest
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ThreadUtils
import com.luck.picture.lib.app.PictureAppMaster
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.MediaExtraInfo
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.MediaUtils
import com.landanex.business.activity.WebActivity
import com.landanex.business.bean.AllDeviceInfoBean
import com.landanex.business.bean.DeviceChildBean
import com.landanex.business.constants.BusinessConstants
import com.landanex.business.utils.BusinessCustomDialogUtils
import com.landanex.business.utils.DataAcquisitionUtil
import com.landanex.business.utils.HuaweiObsUtils
import com.landanex.business.utils.PictureStyleUtils
import com.landanex.business.utils.Zip4jUtil
import com.landanex.business.viewHolder.DeviceListViewHolder
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.bean.SelectFeedbackTypeBean
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.ObjectUtils
import com.landanex.common.utils.ParamsUtils
import com.landanex.common.utils.PictureSelector.GlideEngine
import com.landanex.common.utils.PictureSelector.ImageCompressEngine
import com.landanex.common.utils.PictureSelector.PictureSelectorUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.common.utils.activitymessenger.putExtras
import com.landanex.common.widget.NoDoubleClickListener
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.user.R
import com.landanex.user.adapter.FeedbackFileAdapter
import com.landanex.user.bean.FeedbackTypeBean
import com.landanex.user.databinding.ActivityHelpAndFeedbackBinding
import com.landanex.user.enums.LogUploadType
import com.landanex.user.viewmodel.request.HelpAndFeedbackViewModel

import java.io.File
import java.util.ArrayList

import kotlin.jvm.JvmField

@Route(path = "/user/userFeedBack")
class HelpAndFeedbackActivity :
    TopBarBaseActivity<HelpAndFeedbackViewModel, ActivityHelpAndFeedbackBinding>() {
    /**
     * Filled by the router injection from the "feedbackTypeName" extra; initFeedType uses it to
     * preselect the second-level type with that exact name, and it is overwritten by every later
     * type choice.
     */
    @JvmField
    @Autowired
    var feedbackTypeName = ""

    //app反馈类型请求码
    private var FEEDBACK_TYPE_REQUEST_CODE = 23

    /**
     * Request code for the app-settings screen opened from showPermissionsDialog, matched again in
     * onActivityResult.
     */
    private val OPEN_READ_EXTERNAL_STORAGE = 0x000000de
    /**
     * Lazy, so it is built once per activity instance: the user id and the time of first use, e.g.
     * "<userId>-<millis>.zip", and any later log upload from the same screen reuses that name.
     */
    private val zipFileName by lazy {
        "${UserInfoUtils.get().getUserId()}-${System.currentTimeMillis()}.zip"
    }

    //存储卡
    private val storagePermiss = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * Cap on attached media, given both to the adapter and to the gallery picker, and compared
     * against in analyticalSelectResults.
     */
    val MAX_SELECT_NUM = 3
    /**
     * Its data list is the single source of the attached media: the picker preselects from it, the
     * preview deletes from it and clickCommit uploads from it.
     */
    val mAdapter: FeedbackFileAdapter by lazy { FeedbackFileAdapter(this, null) }

    //反馈类型一级id
    private var oneCategoryId: String = ""

    //反馈类型二级id
    private var secondCategoryId: String = ""

    //反馈类型列表
    private var mFeedbackTypeList: ArrayList<FeedbackTypeBean>? = null

    //设备类型
    internal var deviceModelName = ""

    //设备modelid
    internal var deviceModelId = ""

    /**
     * Rebuilt in the allDeviceList observer as the user's own devices followed by all devices;
     * shown by showDeviceListDialog.
     */
    internal var deviceList = arrayListOf<AllDeviceInfoBean>()

    //用户设备列表
    internal val userDeviceList = arrayListOf<AllDeviceInfoBean>()

    //选中的三级二级下标
    private var selectGroupPosition = -1

    //选中的子设备
    internal var mDeviceChildBean: DeviceChildBean? = null

    override fun layoutId(): Int = R.layout.activity_help_and_feedback

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before the feedback types arrive, since initFeedType matches against
        // feedbackTypeName.
        ARouter.getInstance().inject(this)
        setToolbar(
            CustomToolBarBean(
                isNeedLine = true,
                titleResource = getString(R.string.m_cn_feedback_19),
                rightResource = R.drawable.icon_feedback_history_gray1_40,
                rightClick = object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        gotoHelpFeedbackList()
                    }
                }
            )
        )

        // Answers arrive in createObserver; the user device list request chains into
        // getAllDeviceList there.
        mViewModel.getFeedbackType()
        mViewModel.getUserAndAllDeviceList()
        // Sets deviceModelId, which the allDeviceList observer then looks up to preselect a
        // device; if that id is not set yet, nothing is matched.
        mViewModel.getUserLastUseDevice()
        val gridLayoutManager = GridLayoutManager(this, 5)
        findViewById<RecyclerView>(R.id.rvFeedback).layoutManager = gridLayoutManager
        // The grid is 5 columns wide; with fewer than three items the cell after the data is
        // stretched so each row adds up to 5.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Empty data: every position spans the full 5 columns.
                if (mAdapter.data.size == 0) return 5
                // One item: position 0 takes 1 column and position 1 takes 4, 1+4=5.
                if (mAdapter.data.size == 1) {
                    return if (position == 1) {
                        4
                    } else {
                        1
                    }
                }
                // Two items: positions 0 and 1 take 1 each and position 2 takes 3, 1+1+3=5.
                if (mAdapter.data.size == 2) {
                    return if (position == 2) {
                        3
                    } else {
                        1
                    }
                }
                // Three or more items: every cell takes a single column.
                return 1
            }

        }
        findViewById<RecyclerView>(R.id.rvFeedback).adapter = mAdapter
        // The adapter gets the same cap as the picker so both agree on when the list is full.
        mAdapter.selectMax = MAX_SELECT_NUM
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so the unread reply state refreshes after coming
        // back from the history page.
        mViewModel.getFeedbackUnread()
    }

    /**
     * Opens the feedback history page in a WebActivity, using the URL held in ParamsUtils.
     */
    private fun gotoHelpFeedbackList() {
        startActivity(
            Intent(this, WebActivity::class.java).putExtras(
                "h5Url" to ParamsUtils.get().appFeedbackListUrl
            )
        )
    }


    override fun initListener() {

        setOnclickNoRepeat(
            findViewById<Button>(R.id.btnCommit),
            findViewById<CardView>(R.id.flFeedType),
            findViewById<CardView>(R.id.flDeviceType)

        ) {
            // All three views share one no-repeat click handler, dispatched by view id.
            when (it.id) {
                R.id.btnCommit -> {
                    clickCommit()
                }
                R.id.flFeedType -> {
                    clickFeedType()
                }
                R.id.flDeviceType -> {
                    showDeviceListDialog()
                }
            }
        }
        //选择图片
        mAdapter.setOnItemClickListener(object : FeedbackFileAdapter.OnItemClickListener {
            override fun onItemClick(v: View?, position: Int) {
                // Previews the tapped item within the full attached list, starting at that
                // position, with deletion allowed.
                PictureSelector.create(this@HelpAndFeedbackActivity)
                    .openPreview()
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                        override fun onPreviewDelete(position: Int) {
                            // Deleting in the preview removes the item from the adapter data
                            // itself, so it is no longer uploaded on commit.
                            mAdapter.remove(position)
                            mAdapter.notifyItemRemoved(position)
                        }

                        override fun onLongPressDownload(media: LocalMedia): Boolean {
                            return false
                        }

                    })
                    .startActivityPreview(position, true, mAdapter.data)
            }

            override fun openPicture() {
                // The album opens only once both storage permissions are held; otherwise the
                // request flow in setPermissions starts.
                if (XXPermissions.isGranted(this@HelpAndFeedbackActivity, storagePermiss)) {
                    openPhotoAlbum()
                } else {
                    setPermissions()
                }
            }

        })
        findViewById<EditText>(R.id.etContent).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Re-checks on each edit, so clearing the text disables commit again.
            override fun afterTextChanged(p0: Editable) {
                findViewById<Button>(R.id.btnCommit).isEnabled = checkBtnState()
            }

        })
    }

    private fun clickFeedType() {
        val intent = Intent(this, HelpAndFeedbackTypeActivity::class.java)
        // Sends the current list, including its expand and select flags, so the type screen can
        // show the last choice; it returns an updated list in onActivityResult.
        intent.putParcelableArrayListExtra("feedbackTypeList", mFeedbackTypeList)
        intent.putExtra("selectGroupPosition", selectGroupPosition)
        startActivityForResult(intent, FEEDBACK_TYPE_REQUEST_CODE)
    }

    private fun showDeviceListDialog() {
        BusinessCustomDialogUtils.showDeviceListDialog(
            this,
            deviceList,
            getString(R.string.m_cn_feedback_21),
            deviceModelId,
            mDeviceChildBean,
            object : DeviceListViewHolder.IDialogClickListener {
                override fun okClick(bean: DeviceChildBean?, dialog: IDialog, selModelId: String) {
                    // Both a model id and a device are required; otherwise a toast is shown and
                    // the dialog stays open.
                    if (StringUtils.isNotEmpty(selModelId) && ObjectUtils.isNotEmpty(bean)) {
                        dialog.dismiss()
                        findViewById<TextView>(R.id.tvDeviceName).text = bean!!.productGeneraVersionName
                        deviceModelName = bean.name
                        deviceModelId = bean.modelId
                    } else {
                        showToast(getString(R.string.d_search_25))
                    }
                }

            }
        )
    }

    /**
     * Commit needs non-blank content and both type ids; contact, device and media are optional.
     */
    private fun checkBtnState(): Boolean {
        return StringUtils.isNotEmpty(findViewById<EditText>(R.id.etContent).text.toString().trim()) &&
                StringUtils.isNotEmpty(oneCategoryId) && StringUtils.isNotEmpty(secondCategoryId)
    }

    //提交
    private fun clickCommit() {
        // The analytics event is recorded on each tap, before anything is uploaded.
        DataAcquisitionUtil.getInstance().clickFeedbackSubmitEvent()
        val title = getString(R.string.c_operating_11)
        showLoading(title)
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<List<String>>() {
            // Runs on an IO thread and uploads the media in list order; the first null key stops
            // the loop, so the returned list is shorter than the data.
            override fun doInBackground(): List<String> {
                val images = mutableListOf<String>()
                for (media in mAdapter.data) {
                    //压缩后的文件
                    if (media.isCompressed) {
                        // A compressed item uploads its compressed file, and in either branch the
                        // remote name comes from the file name in realPath, run through
                        // getFileName.
                        val fileKey =
                            HuaweiObsUtils.uploadFeedbackFile(
                                media.compressPath,
                                getFileName(media.realPath.substringAfterLast("/"))
                            )
                        if (fileKey == null) {
                            break
                        } else {
                            images.add(fileKey)
                        }
                    } else {
                        //原始文件
                        val fileKey =
                            HuaweiObsUtils.uploadFeedbackFile(
                                media.realPath,
                                getFileName(media.realPath.substringAfterLast("/"))
                            )
                        if (fileKey == null) {
                            break
                        } else {
                            images.add(fileKey)
                        }
                    }
                }
                return images
            }

            override fun onSuccess(result: List<String>) {
                // All-or-nothing check: with 3 items where the second fails, the list holds 1 key,
                // 1 != 3, and the failure toast shows; with no media 0 == 0 and the feedback is
                // still sent.
                if (result.size == mAdapter.data.size) {
                    //数据上传服务器
                    mViewModel.addFeedback(
                        oneCategoryId,
                        secondCategoryId,
                        findViewById<EditText>(R.id.etContent).text.toString(),
                        result,
                        findViewById<EditText>(R.id.etContactWay).text.toString(),
                        deviceModelName,
                        deviceModelId
                    )
                } else {
                    // The feedback is not submitted here, so the loading must be closed in this
                    // branch.
                    dismissLoading()
                    showToast(getString(R.string.c_operating_9))
                }
            }

            // An exception thrown during upload lands here instead of onSuccess and is handled the
            // same way as a short list.
            override fun onFail(t: Throwable?) {
                dismissLoading()
                showToast(getString(R.string.c_operating_9))
            }

            override fun onCancel() {
            }

        })
    }

    /**
     * Each observer handles a single request; none of them resend the feedback, and only
     * uploadPhotoResult and uploadLogV2Result end the screen.
     */
    override fun createObserver() {
        with(mViewModel) {
            feedbackTypeListResult.observe(this@HelpAndFeedbackActivity) {
                parseState(it, { data ->
                    if (CollectionUtils.isNotEmpty(data)) {
                        // The type screen needs the list, so an empty or failed result leaves
                        // mFeedbackTypeList null.
                        initFeedType(data!!)
                    }
                }, {
                })
            }
            getUserLastUseDeviceResult.observe(this@HelpAndFeedbackActivity) {
                parseState(it, { data ->
                    if (data != null) {
                        // Only stores the id; the device name is filled when the all-device list
                        // is matched against it.
                        deviceModelId = data.pkId
                    }
                }, {
                })
            }
            // Result of addFeedback: the log checkbox decides whether the flow goes on to
            // clickLogUpload or finishes now.
            uploadPhotoResult.observe(this@HelpAndFeedbackActivity) {
                parseState(it, {
                    if (findViewById<AppCompatCheckBox>(R.id.cbAppLog).isChecked) {
                        clickLogUpload()
                    } else {
                        dismissLoading()
                        showToast(getString(R.string.c_operating_12))
                        finish()
                    }
                }, {
                    // The feedback was not saved, so the screen stays open with the server
                    // message.
                    dismissLoading()
                    showToast(it.errorMsg)
                })
            }
            // Loading is closed before the result is parsed, so it goes away on success and on
            // error alike.
            uploadLogV2Result.observe(this@HelpAndFeedbackActivity) {
                dismissLoading()
                parseState(it, {
                    showToast(getString(R.string.c_operating_12))
                    finish()
                }, {
                    showToast(it.errorMsg)
                })
            }
            // The all-device request starts on both success and error, so the full list still
            // loads when the user's devices fail.
            userAndAllDeviceListResult.observe(this@HelpAndFeedbackActivity) {
                parseState(it, { data ->
                    if (CollectionUtils.isNotEmpty(data)) {
                        userDeviceList.clear()
                        userDeviceList.addAll(data!!)
                    }
                    // An empty user list keeps the previous entries, which are then reused in the
                    // combined list.
                    mViewModel.getAllDeviceList()
                }, {
                    mViewModel.getAllDeviceList()
                })
            }
            // The combined list is rebuilt only when the full list is non-empty, with the user's
            // devices placed first.
            allDeviceListResult.observe(this@HelpAndFeedbackActivity) {
                parseState(it, { data ->
                    if (CollectionUtils.isNotEmpty(data)) {
                        deviceList.clear()
                        deviceList.addAll(userDeviceList)
                        deviceList.addAll(data!!)
                        // Searches every grandchild for the preselected model id; break exits only
                        // the innermost loop, so a later match elsewhere replaces an earlier one.
                        for (deviceListBean in deviceList) {
                            for (listBean in deviceListBean.childList) {
                                for (childBean in listBean.childList) {
                                    if (childBean.modelId == deviceModelId) {
                                        mDeviceChildBean = childBean
                                        deviceModelName = mDeviceChildBean!!.productGeneraVersionName
                                        findViewById<TextView>(R.id.tvDeviceName).text = mDeviceChildBean!!.productGeneraVersionName
                                        break
                                    }
                                }
                            }
                        }
                    }
                })
            }
            // Fed by getFeedbackUnread from onResume and passes replyView to showMsg.
            feedbackMsgUnreadResult.observe(this@HelpAndFeedbackActivity) {
                parseState(it, { data ->
                    if (data != null) {
                        showMsg(0, data.replyView)
                    }
                }, {
                })
            }
        }
    }


    //初始化反馈类型
    internal fun initFeedType(feedbackTypeList: ArrayList<FeedbackTypeBean>) {
        // Counts first-level groups so selectGroupPosition holds the index of the group whose
        // child matched.
        var transPosition = 0
        for (typeBean in feedbackTypeList) {
            for (typeChild in typeBean.secondCategoryDtoList) {
                // An exact name match selects and expands that group; break exits only the inner
                // loop, so if two groups hold that name, the later group's values win.
                if (typeChild.name == feedbackTypeName) {
                    selectGroupPosition = transPosition
                    typeBean.isExpand = true
                    typeChild.isSelect = true
                    oneCategoryId = typeBean.pkId
                    secondCategoryId = typeChild.id
                    feedbackTypeName = typeChild.name
                    findViewById<TextView>(R.id.tvFeedType).text = typeBean.name
                    findViewById<TextView>(R.id.tvFeedTypeName).text = typeChild.name
                    break
                }
            }
            transPosition = transPosition + 1
        }
        // Kept even when nothing matched, so the type screen can still be opened without a
        // preselection.
        mFeedbackTypeList = feedbackTypeList
    }

    //上传日志文件
    internal fun clickLogUpload() {
        // The log source and the folder that receives the zip; the folder is cleared first so only
        // the new archive is in it.
        val logPath = BusinessConstants.CachePathExtra.LOG_FILE_PATH
        val zipPath = BusinessConstants.CachePathExtra.LOG_ZIP_FILE_PATH
        var zipFilePath = ""
        if (FileUtils.isFileExists(logPath)) {
            //删除日志压缩目录
            FileUtils.delete(zipPath)
            //压缩文件
            if (Zip4jUtil.compressZip4j(logPath, zipPath, zipFileName, "skg666")) {
                // Built only when compression succeeds, and read later by the IO task.
                zipFilePath = zipPath + File.separator + zipFileName
                //上传压缩文件到华为云
                ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<String?>() {
                    override fun doInBackground(): String? {
                        // Runs on an IO thread; a null or empty key counts as failure in
                        // onSuccess.
                        val fileKey = HuaweiObsUtils.uploadLogFile(zipFilePath, zipFileName, "app")
                        return fileKey
                    }

                    override fun onSuccess(result: String?) {
                        // Reports the uploaded key with the current device model name and id, and
                        // uploadLogV2Result finishes the screen.
                        if (StringUtils.isNotEmpty(result)) {
                            //数据上传服务器
                            mViewModel.uploadLogV2(
                                "安卓日志",
                                result.toString(),
                                LogUploadType.LOG_TYPE_APP.type,
                                deviceModelName,
                                modelId = deviceModelId
                            )
                        } else {
                            // The feedback has been saved already; only the log failed, so the
                            // screen stays open.
                            dismissLoading()
                            showToast(getString(R.string.c_operating_9))
                        }
                    }

                    override fun onFail(t: Throwable?) {
                        dismissLoading()
                        showToast(getString(R.string.c_operating_9))
                    }

                    override fun onCancel() {
                    }

                })
            } else {
                // If compression fails, the log is skipped and the feedback counts as sent.
                showToast(getString(R.string.c_operating_12))
                finish()
            }
        } else {
            // With no log file on disk the feedback is still reported as sent and the screen
            // closes.
            showToast(getString(R.string.c_operating_12))
            finish()
        }
    }

    /**
     *   格式化文件名
     */
    private fun getFileName(fileName: String): String {
        // The extension is cut at the last dot, so "IMG_01.tar.gz" hashes the stem "IMG_01.tar"
        // and keeps ".gz".
        var nameLanguage = fileName
        //去掉文件名后缀
        nameLanguage = nameLanguage.substring(0, nameLanguage.lastIndexOf("."))
        // Only the stem is passed to EncryptUtils.encryptMD5ToString; e.g. "photo.jpg" sends "photo" and then has ".jpg"
        // appended.
        nameLanguage = EncryptUtils.encryptMD5ToString(nameLanguage)
        //拼接后缀
        nameLanguage += (fileName.substring(fileName.lastIndexOf(".")))
        return nameLanguage
    }

    //-----------------------------------------相册选择-----------------------------------

    private fun openPhotoAlbum() {
        // Images and videos in one picker, up to 3 items and videos of at most 120 seconds; the
        // current adapter data is passed in as preselected, so the result is the whole new
        // selection, not an addition.
        PictureSelector.create(this@HelpAndFeedbackActivity)
            .openGallery(SelectMimeType.ofAll())
            .setSelectorUIStyle(PictureStyleUtils.getSelectPictureStyle(getString(R.string.ps_send)))
            .setSelectMaxFileSize(PictureSelectorUtils.getMaxFileSize())
            .isDisplayCamera(true)
            .setImageEngine(GlideEngine.createGlideEngine())
            .isWithSelectVideoImage(true)
            .setMaxSelectNum(MAX_SELECT_NUM)
            .setMaxVideoSelectNum(3)
            .setSelectMaxDurationSecond(120)
            .isMaxSelectEnabledMask(true)
            .setImageSpanCount(4)
            .setCompressEngine(ImageCompressEngine())
            .setSelectedData(mAdapter.data)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    analyticalSelectResults(result)
                }

                override fun onCancel() {
                }

            })
    }

    /**
     * 处理选择结果
     *
     * @param result
     */
    private fun analyticalSelectResults(result: ArrayList<LocalMedia>) {
        // Fills in width and height the picker left at zero, reading them from the file according
        // to its MIME type.
        for (media in result) {

            if (media.width == 0 || media.height == 0) {
                if (PictureMimeType.isHasImage(media.mimeType)) {
                    val imageExtraInfo: MediaExtraInfo = MediaUtils.getImageSize(media.path)
                    media.width = imageExtraInfo.width
                    media.height = imageExtraInfo.height
                } else if (PictureMimeType.isHasVideo(media.mimeType)) {
                    val videoExtraInfo: MediaExtraInfo = MediaUtils.getVideoSize(
                        PictureAppMaster.getInstance().appContext, media.path
                    )
                    media.width = videoExtraInfo.width
                    media.height = videoExtraInfo.height
                }
            }
            "文件名: " + media.fileName
            "是否压缩:" + media.isCompressed
            "压缩:" + media.compressPath
            "原图:" + media.path
            "绝对路径:" + media.realPath
            "是否裁剪:" + media.isCut
            "裁剪:" + media.cutPath
            "是否开启原图:" + media.isOriginal
            "原图路径:" + media.originalPath
            "沙盒路径:" + media.sandboxPath
            "原始宽高: " + media.width + "x" + media.height
            "裁剪宽高: " + media.cropImageWidth + "x" + media.cropImageHeight
            "文件大小: " + media.size

        }
        // Swaps the adapter contents on the main thread for the full picker result.
        ThreadUtils.runOnUiThread {
            // When the new selection reaches the cap, one extra position is removed; e.g. 2
            // current items and a result of 3 gives notifyItemRangeRemoved(0, 3).
            val isAddSameImp = result.size == mAdapter.selectMax
            val currentSize: Int = mAdapter.data.size
            val itemCount = if (isAddSameImp) currentSize + 1 else currentSize
            mAdapter.notifyItemRangeRemoved(0, itemCount)
            mAdapter.data.clear()
            mAdapter.data.addAll(result)
            // Inserts exactly result.size items at the top, after the old ones have been removed.
            mAdapter.notifyItemRangeInserted(0, result.size)
        }
    }

    /**
     * 权限
     */
    private fun setPermissions() {
        // Asks for both storage permissions at once; a grant that covers all of them opens
        // nothing, so the user taps again to open the album.
        XXPermissions.with(this@HelpAndFeedbackActivity)
            .permission(storagePermiss)
            .request(object : OnPermissionCallback {
                // Both branches point the user to the settings dialog with the same message.
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    if (doNotAskAgain) {
                        showPermissionsDialog(getString(R.string.c_permiss_15))
                    } else {
                        showPermissionsDialog(getString(R.string.c_permiss_15))
                    }
                }

                // A partial grant still counts as missing, since openPicture checks both
                // permissions.
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (!all) {
                        showPermissionsDialog(getString(R.string.c_permiss_14))
                    }
                }

            })
    }

    /**
     * The confirm button opens this app's details settings; onActivityResult then re-checks the
     * permissions on return.
     */
    private fun showPermissionsDialog(title: String) {
        DialogUtils.showDialogTip(this,
            title = title,
            rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    val intent = Intent()
                    intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.parse("package:" + AppUtils.getAppPackageName())
                    startActivityForResult(intent, OPEN_READ_EXTERNAL_STORAGE)
                }

            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == OPEN_READ_EXTERNAL_STORAGE) {
            //从设置页返回后仍未授予存储权限则重新申请
            if (!XXPermissions.isGranted(this@HelpAndFeedbackActivity, storagePermiss)) {
                setPermissions()
            }
        } else if (requestCode == FEEDBACK_TYPE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The type screen returns the chosen ids and names together with its list, whose
            // expand and select flags replace the local copy.
            val selectFeedbackTypeBean = data?.getParcelableExtra<SelectFeedbackTypeBean>("SelectFeedbackTypeBean")
            mFeedbackTypeList = data?.getParcelableArrayListExtra("feedbackTypeList")
            // If the selection extra is missing, the ids and labels keep their old values,
            // although the list was replaced already.
            selectFeedbackTypeBean?.let {
                selectGroupPosition = it.selectGroupPosition
                oneCategoryId = it.oneCategoryId.toString()
                secondCategoryId = it.secondCategoryId.toString()
                feedbackTypeName = it.secondCategoryName.toString()
                findViewById<TextView>(R.id.tvFeedType).text = it.oneCategoryName
                findViewById<TextView>(R.id.tvFeedTypeName).text = it.secondCategoryName
                findViewById<EditText>(R.id.etContent).hint = it.secondCategoryTip
                // The ids may have changed, so the commit button state is recomputed the same way
                // as after a text edit.
                findViewById<Button>(R.id.btnCommit).isEnabled = checkBtnState()
            }
        }
    }
}
