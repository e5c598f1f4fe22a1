/*
 * Zips the app's log folder and hands the archive to LogUploadViewModel for upload, then shows the
 * upload's progress and outcome on screen. A click on btnUpload runs clickLogUpload, which
 * compresses the folder to a fixed archive path and calls uploadLog. The view model's
 * uploadLogProgress and uploadLogResult then drive the UI through createObserver. The button's
 * text doubles as the screen's state: while it reads the m_log_3 string a click uploads, and once
 * a success rewrites it to m_log_8 the next click closes the page.
 */
package com.landanex.user.activity

import android.os.Bundle
import com.blankj.utilcode.util.FileUtils
import android.view.View
import com.landanex.business.utils.Zip4jUtil
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.widget.log.report.LogReport
import com.landanex.user.R
import com.landanex.user.databinding.ActivityLogUploadBinding
import com.landanex.user.viewmodel.request.LogUploadViewModel
import kotlinx.android.synthetic.main.activity_log_upload.*
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class LogUploadActivity : TopBarBaseActivity<LogUploadViewModel, ActivityLogUploadBinding>() {

    /**
     * ZIP_FILE_NAME is built once, when the activity is constructed, so every upload from the same
     * instance writes an archive with the same name and that moment's timestamp.
     */
    private val ZIP_FOLDER_TIME_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SS", Locale.getDefault())
    /**
     * Archives go in an AlreadyUploadLog folder beside the Log folder that clickLogUpload
     * compresses, so the archive is not placed inside its own source folder.
     */
    private val ZIP_FILE_PATH = LogReport.getInstance().logFilePath + File.separator + "AlreadyUploadLog"
    private val ZIP_FILE_NAME = "UploadOn" + ZIP_FOLDER_TIME_FORMAT.format(System.currentTimeMillis()) + ".zip"

    override fun layoutId(): Int = R.layout.activity_log_upload

    override fun initView(savedInstanceState: Bundle?) {

        val titleStr = getString(R.string.m_log_1)

        // 初始化导航栏
        setToolbar(
            CustomToolBarBean(
                isNeedBackImg = true,
                titleResource = titleStr
            )
        )

    }

    override fun createObserver() {

        mViewModel.uploadLogResult.observe(this) {
            // On success the button text becomes m_log_8, so clickLogUpload's text check fails on
            // the next click and it finishes the activity instead of uploading again.
            parseState(it, {
                showToast(getString(R.string.c_operating_14))
                btnUpload.text = getString(R.string.m_log_8)
            }, {
                showToast(it.errorMsg)
            })
        }

        mViewModel.uploadLogProgress.observe(this) { pro ->
            pbLogUpload.progress = pro
            // showProgress reads the value back from the bar, so each progress event also decides
            // which section is visible.
            showProgress()
        }
    }

    private fun showProgress() {
        // 0 shows the plain content text, 100 shows the progress row with the finished prompt
        // m_log_6, and any other value, e.g. 45, shows the progress row with the in-progress
        // prompt m_log_5.
        when (pbLogUpload.progress) {
            0 -> {
                llProgressContent.visibility = View.GONE
                tvContent.visibility = View.VISIBLE
            }
            100 -> {
                llProgressContent.visibility = View.VISIBLE
                tvContent.visibility = View.GONE
                tvPrompt.text = getString(R.string.m_log_6)
            }
            else -> {
                llProgressContent.visibility = View.VISIBLE
                tvContent.visibility = View.GONE
                tvPrompt.text = getString(R.string.m_log_5)
            }
        }
    }

    override fun initListener() {
        setOnclickNoRepeat(btnUpload) {
            when (it.id) {
                R.id.btnUpload -> {
                    clickLogUpload()
                }
            }
        }
    }


    private fun clickLogUpload() {
        //按钮处于上传状态时上传日志，否则关闭页面
        if (btnUpload.text.toString() == getString(R.string.m_log_3)) {
            //安卓端上传日志
            //上传日志是要先把日志压缩成zip在进行上传
            //获取app存储日志的地址（zip包和log文件）
            //压缩zip包的保存地址
            val logPath = LogReport.getInstance().logFilePath + File.separator + "Log"
            val logSavePath = ZIP_FILE_PATH
            //创建压缩的文件名称
            val zipFileName = ZIP_FILE_NAME
            //压缩zip包，里面实际是app存在的所有的log
            val files: MutableList<String> = ArrayList()
            //如果日志文件存在
            if (FileUtils.isFileExists(logPath)) {
                // If compression fails, nothing is uploaded and the m_log_7 toast is shown
                // instead.
                val result = Zip4jUtil.compressZip4j(logPath, logSavePath, zipFileName, "<zip-password>")
                if (result) {
                    // The upload list holds only the one archive path, logSavePath/zipFileName.
                    files.add(logSavePath + File.separator + zipFileName)
                    //文件联网上传
                    mViewModel.uploadLog("安卓日志", files)
                } else {
                    showToast(getString(R.string.m_log_7))
                }
            } else {
                // The toast is shown when the Log folder does not exist, and nothing is compressed
                // or uploaded.
                showToast(getString(R.string.m_log_9))
            }
        } else {
            finish()
        }
    }

}
