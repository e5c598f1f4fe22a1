/*
 * Runs the question or answer form inside the dialog: a text field with a 300-character counter, a
 * health/product category toggle in question mode, and a five-column grid of picked images and
 * videos. When the adapter's openPicture callback fires, the listener is asked for permission, and
 * only a true answer opens the gallery, which is pre-filled with the current picks. The gallery
 * result replaces the grid contents once any missing width or height has been filled in. Commit
 * uploads each file in turn on a background thread, builds an AddQuestionBean or AddAnswerBean
 * from the returned paths and hands it to the listener. setIDialogListener must be called before
 * any click, because the listener field is lateinit and every click path reads it.
 */
package com.landanex.teaching.utils.viewholder

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.app.PictureAppMaster
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.MediaUtils
import com.landanex.user.adapter.FeedbackFileAdapter
import com.landanex.business.utils.HuaweiObsUtils
import com.landanex.business.utils.PictureStyleUtils
import com.landanex.common.utils.PictureSelector.GlideEngine
import com.landanex.common.utils.PictureSelector.ImageCompressEngine
import com.landanex.common.widget.dialog.IDialog
import com.landanex.teaching.R
import com.landanex.teaching.bean.AddAnswerBean
import com.landanex.teaching.bean.AddQuestionBean
import com.landanex.teaching.bean.NetResources
import kotlin.concurrent.thread

/**
 * isQuestion switches between question and answer mode; questionId is read only in answer mode,
 * and view must contain every id looked up below.
 */
class CommunityDialogViewHolder(
    val context: Context,
    val dialog: IDialog,
    val dataList: List<LocalMedia>?,
    val isQuestion: Boolean,
    val questionId: Int,
    val view: View
) : View.OnClickListener {
    private val btnCommit: Button = view.findViewById(R.id.btnCommit)
    private val tvTipTitle: TextView = view.findViewById(R.id.tvTipTitle)
    private val tvHealth: TextView = view.findViewById(R.id.tvHealth)
    private val tvProduct: TextView = view.findViewById(R.id.tvProduct)
    private val edContent: EditText = view.findViewById(R.id.etContent)
    private val tvTextSize: TextView = view.findViewById(R.id.tvTextSize)
    private val btnCancel: ImageView = view.findViewById(R.id.ivCancel)
    private val llQuestionType: LinearLayout = view.findViewById(R.id.llQuestionType)
    private val rv: RecyclerView = view.findViewById(R.id.rv)
    /**
     * 1 while health is selected, which is the default, and 2 for product; it is sent only with
     * questions.
     */
    var categoryId = 1
    private lateinit var dialogListener: IDialogListener
    /**
     * Wraps dataList, so the media shown in the grid and the media uploaded on commit are the same
     * backing list.
     */
    private val mAdapter: FeedbackFileAdapter by lazy { FeedbackFileAdapter(context, dataList) }

    /**
     * Runs after the view lookups above, because property initializers execute in declaration
     * order before this block.
     */
    init {
        initData()
        initListener()
    }

    /**
     * 补全选择结果缺失的宽高后刷新列表
     */
    private fun analyticalSelectResults(result: java.util.ArrayList<LocalMedia>) {
        // Fills in size only when either dimension is 0: images are measured from the path, videos
        // through the app context, and any other type is left as it is.
        for (media in result) {
            if (media.width == 0 || media.height == 0) {
                if (PictureMimeType.isHasImage(media.mimeType)) {
                    val imageExtraInfo = MediaUtils.getImageSize(media.path)
                    media.width = imageExtraInfo.width
                    media.height = imageExtraInfo.height
                } else if (PictureMimeType.isHasVideo(media.mimeType)) {
                    val videoExtraInfo = MediaUtils.getVideoSize(PictureAppMaster.getInstance().appContext, media.path)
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
        // Swaps the grid contents on the UI thread. For example, with a max of 9, an old size of 4
        // and 9 results, 5 rows are removed and then 9 are inserted; with 3 results, 4 rows are
        // removed and 3 inserted.
        ThreadUtils.runOnUiThread {
            val selectResultSize = result.size
            val oldSize = mAdapter.data.size
            // When the result fills the select max, one row more than the data size is removed, so
            // the notified count differs from the data count by one.
            val isAddSameImp = selectResultSize == mAdapter.getSelectMax()
            val itemCount = if (isAddSameImp) oldSize + 1 else oldSize
            mAdapter.notifyItemRangeRemoved(0, itemCount)
            mAdapter.data.clear()
            mAdapter.data.addAll(result)
            mAdapter.notifyItemRangeInserted(0, selectResultSize)
        }
    }


    private fun initData() {
        // Matches the gallery's setMaxSelectNum of 9 and is the value that analyticalSelectResults
        // compares against.
        mAdapter.setSelectMax(9)
        rv.adapter = mAdapter
        rv.layoutManager = GridLayoutManager(context, 5)
        tvHealth.isSelected = true
        llQuestionType.visibility = if (isQuestion) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Answer mode swaps in a different title string and clears the hint.
        if (!isQuestion) {
            tvTipTitle.text = context.getString(R.string.c_title_28)
            edContent.hint = ""
        }
    }

    private fun initListener() {
        btnCancel.setOnClickListener(this)
        tvHealth.setOnClickListener(this)
        tvProduct.setOnClickListener(this)
        btnCommit.setOnClickListener(this)
        mAdapter.setOnItemClickListener(object : FeedbackFileAdapter.OnItemClickListener {
            override fun openPicture() {
                // Opens the gallery only when the listener returns true; on false, nothing
                // happens.
                dialogListener.onRequestPermission()
                    ?.let {
                        if (it) {
                            openPhotoAlbum()
                        }
                    }
            }

            override fun onItemClick(v: View?, position: Int) {
                PictureSelector.create(context)
                    .openPreview()
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                        // A deletion inside the preview removes the same position from the grid,
                        // so preview and grid stay aligned.
                        override fun onPreviewDelete(position: Int) {
                            mAdapter.remove(position)
                            mAdapter.notifyItemRemoved(position)
                        }

                        override fun onLongPressDownload(media: LocalMedia): Boolean {
                            return false
                        }
                    })
                    .startActivityPreview(position, true, mAdapter.getData())
            }
        })
        edContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}


            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The button is enabled on untrimmed text, so input made only of spaces enables it,
            // and the commit handler then rejects it. For example, 12 characters show "288/300".
            override fun afterTextChanged(s: Editable) {
                //提交按钮是否可用
                btnCommit.isEnabled = s.isNotEmpty()
                val i = 300 - s.length
                tvTextSize.text = "$i/300"
            }
        })
    }

    private fun openPhotoAlbum() {
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofAll())
            .setSelectorUIStyle(PictureStyleUtils.getSelectPictureStyle(context.getString(R.string.ps_send)))
            .isDisplayCamera(false)
            .setImageEngine(GlideEngine.createGlideEngine())
            .isWithSelectVideoImage(true) //支持图片视频同选
            .setMaxSelectNum(9) // 最大图片选择数量
            .setMaxVideoSelectNum(2)  // 视频最大选择数量
            .setSelectMaxDurationSecond(120) //设置视频最长120秒
            .isMaxSelectEnabledMask(true) // 达到最大选择数量时是否遮罩其他不可选项
            .setImageSpanCount(4) // 显示列数
            .setCompressEngine(ImageCompressEngine())
            .setSelectedData(mAdapter.getData())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    analyticalSelectResults(result)
                }

                override fun onCancel() {
                }
            })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivCancel -> {
                dialog.dismiss()
            }

            R.id.tvHealth -> {
                tvHealth.isSelected = true
                tvProduct.isSelected = false
                categoryId = 1
            }

            R.id.tvProduct -> {
                tvHealth.isSelected = false
                tvProduct.isSelected = true
                categoryId = 2
            }

            R.id.btnCommit -> {
                // 确认操作
                val question = edContent.text.toString().trim()
                // Whitespace-only input is trimmed to empty here, so it shows a toast and starts
                // no upload.
                if (TextUtils.isEmpty(question)) {
                    ToastUtils.showShort(context.getString(R.string.c_title_33))
                    return
                }
                // 在子线程中循环等待提交
                val messgaeTitle = context.getString(R.string.c_title_24)
                // onLoading is called on the UI thread before the worker starts; it is not paired
                // with any later call in this class on success.
                dialogListener.onLoading(messgaeTitle)
                // Starts a new thread at once. Uploads run one after another in grid order, and
                // each upload call blocks until it returns a path or null.
                thread(true) {
                    val resList = ArrayList<NetResources>()
                    for ((id, localMedia) in mAdapter.data.withIndex()) {
                        "onClick: 开始提交--$id--"
                        // The stored name is always the last segment of realPath, even when the
                        // compressed file is the one sent; for example, "/sdcard/DCIM/a.jpg" gives
                        // "a.jpg".
                        val realPath = if (localMedia.isCompressed) {
                            HuaweiObsUtils.uploadFile(localMedia.compressPath, localMedia.realPath.substringAfterLast("/"))
                        } else {
                            HuaweiObsUtils.uploadFile(localMedia.realPath, localMedia.realPath.substringAfterLast("/"))
                        }
                        "onClick: 结束提交--$id--"
                        // On the first failed upload, the index of that file is posted to onFail
                        // on the UI thread, and the thread ends without calling onCommit.
                        if (realPath == null) {
                            "onClick: 提交出错--$id--"
                            ThreadUtils.runOnUiThread {
                                dialogListener.onFail(id)
                            }
                            return@thread
                        }
                        // The resource type is 2 for a video and 1 for anything else, paired with
                        // the path returned by the upload.
                        resList.add(
                            NetResources(
                                if (PictureMimeType.isHasVideo(
                                        localMedia.mimeType
                                    )
                                ) 2 else 1, realPath
                            )
                        )
                    }

                    // onCommit is called directly on this worker thread, unlike onFail, which is
                    // posted to the UI thread. With no media, the list passed is empty.
                    if (isQuestion) {
                        dialogListener.onCommit(AddQuestionBean(categoryId, question, resList), null)
                    } else {
                        dialogListener.onCommit(null, AddAnswerBean(question, questionId, resList))
                    }
                }
            }
        }
    }


    fun setIDialogListener(dialogListener: IDialogListener) {
        this.dialogListener = dialogListener
    }

    /**
     * onRequestPermission decides whether the gallery opens, onLoading receives the progress text,
     * onFail receives the index of the file that failed to upload, and onCommit receives exactly
     * one non-null bean, matching the mode.
     */
    interface IDialogListener {
        fun onCommit(questionBean: AddQuestionBean?, answerBean: AddAnswerBean?)

        fun onFail(code: Int)
        fun onLoading(s: String)
        fun onRequestPermission(): Boolean

    }
}
