/*
 * Lists the files of a directory named in the launching intent, keeps those with a given suffix,
 * and returns the tapped file's absolute path to the caller as the result. onCreate makes sure
 * that directory exists. initView sets up the title, list and pull-to-refresh, then starts a
 * refresh. Each refresh asks for both storage permissions. Once both are granted, requestData
 * posts the filtered files to the view model's live data, and createObserver renders them. If
 * permission is denied, a dialog leads to app settings below API 30, or asks again on newer
 * versions.
 */
package com.landanex.device.massager.devices.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.utils.AppUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.device.R
import com.landanex.device.databinding.ActivityDebugFileListBinding
import com.landanex.device.massager.adapter.FileListAdapter
import com.landanex.device.massager.devices.viewmodel.FileListViewModel

class DebugFileListActivity : TopBarBaseActivity<FileListViewModel, ActivityDebugFileListBinding>() {

    /**
     * Request code for the app-settings screen; onActivityResult matches it to re-check
     * permissions on return.
     */
    private val OPEN_READ_EXTERNAL_STORAGE = 1024

    /**
     * Starts with an empty list and the platform's single-line item layout; createObserver
     * replaces the data on every update.
     */
    private val mFileListAdapter: FileListAdapter by lazy { FileListAdapter(arrayListOf(),android.R.layout.simple_list_item_1) }

    /**
     * Data loads only when every permission in this array is granted together.
     */
    private val storagePermissions = arrayOf(
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE",
    )

    override fun layoutId()=R.layout.activity_debug_file_list

    override fun initView(savedInstanceState: Bundle?) {
        customToolBarBean.isNeedBackImg = true
        // Falls back to a default title when the caller passes no "key_title" extra.
        val stringExtra = intent.getStringExtra("key_title") ?: "文件列表"
        customToolBarBean.titleResource = stringExtra

        setToolbar(customToolBarBean)

        initRecyclerView()
        initSmartRefreshLayout()

        // autoRefresh runs the refresh listener, so the first load takes the same permission path
        // as a manual pull.
        findViewById<SmartRefreshLayout>(R.id.srl).autoRefresh()
    }

    override fun createObserver() {
        mViewModel.liveDataList.observe(this) {
            findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
            mFileListAdapter.setList(it)

            // Only one of the empty view or the no-more-data footer is shown at a time, so each
            // branch removes the other before adding its own.
            if (mFileListAdapter.data.isEmpty()) {
                if(mFileListAdapter.hasFooterLayout()){
                    mFileListAdapter.removeAllFooterView()
                }
                mFileListAdapter.setEmptyView(R.layout.layout_empty)
            } else {
                if (mFileListAdapter.hasEmptyView()) {
                    mFileListAdapter.removeEmptyView()
                }
                mFileListAdapter.setFooterView(View.inflate(this, R.layout.layout_no_more_data,null))
            }
        }
    }

    override fun initListener() {
        mFileListAdapter.setOnItemClickListener { _, _, position ->
            clickItem(position)
        }
    }



    private fun clickItem(position: Int) {
        // The result uses the same "file_path_extra" key as the input directory, but here it
        // carries the chosen file's path.
        setResult(RESULT_OK, Intent().putExtra("file_path_extra", mFileListAdapter.getItem(position).absolutePath))
        finish()
    }


    fun initRecyclerView() {
        val rv = findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(this)
        rv.setNestedScrollingEnabled(true)
        rv.adapter = mFileListAdapter
        rv.layoutManager = LinearLayoutManager(this)
    }


    private fun initSmartRefreshLayout() {
        val srl = findViewById<SmartRefreshLayout>(R.id.srl)
        srl.setEnableLoadMore(true)
        srl.setOnRefreshListener {
            // Schedules the refresh to end after 20000 ms, so the spinner still stops if no data
            // arrives; the observer ends it earlier when a list is posted.
            findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh(20000)
            setPermissions()
        }
    }

    private fun setPermissions() {
        XXPermissions.with(this).permission(storagePermissions).request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, all: Boolean) {
                // When all is false, only some permissions were granted, so the dialog is shown
                // instead of loading.
                if (all) {
                    requestData()
                } else {
                    showPermissionsDialog(getString(R.string.c_permiss_14))
                }
            }

            override fun onDenied(permissions: List<String>, never: Boolean) {
                super.onDenied(permissions, never)
                // Both branches show the same message, whether or not the denial is permanent.
                if (never) {
                    showPermissionsDialog(getString(R.string.c_permiss_15))
                } else {
                    showPermissionsDialog(getString(R.string.c_permiss_15))
                }
            }
        })

    }

    /**
     * @param message 提示消息.
     */
    private fun showPermissionsDialog(message: String) {
        DialogUtils.showDialogTip(this, content = message, rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
            override fun onClick(content: String, dialog: IDialog) {
                // Below API 30 this opens the app's details settings and waits for the result;
                // from API 30 it asks for the permissions again at once.
                if (Build.VERSION.SDK_INT < 30) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.parse("package:" + AppUtils.getInstance(this@DebugFileListActivity).packageName)
                    startActivityForResult(intent, OPEN_READ_EXTERNAL_STORAGE)
                } else {
                    setPermissions()
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only below API 30: load if granted, otherwise request again, which can bring the dialog
        // back.
        if (requestCode == OPEN_READ_EXTERNAL_STORAGE) {
            if (Build.VERSION.SDK_INT < 30) {
                if (XXPermissions.isGranted(this, storagePermissions)) {
                    requestData()
                } else {
                    setPermissions()
                }
            }
        }
    }


    /**
     * 读取目录下指定后缀的文件进行显示.
     */
    private fun requestData() {
        val filePath = intent.getStringExtra("file_path_extra")

        // The suffix is compared without its dot: "bin" matches "log.bin". A name with no dot is
        // compared whole. If the suffix is missing or empty, nothing is posted, so the refresh
        // ends only after the 20-second timeout.
        val intExtra = intent.getStringExtra("file_suffix_extra")
        val isNotEmpty = StringUtils.isNotEmpty(intExtra)
        if(isNotEmpty){
            mViewModel.liveDataList.value = (FileUtils.listFilesInDir(filePath).filter {
                it.name.substringAfterLast(".") == intExtra
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creates the directory before the first listing, so a fresh path gives an empty list.
        FileUtils.createOrExistsDir(intent.getStringExtra("file_path_extra"))
    }
    /**
     * Adds no behaviour beyond the superclass.
     */
    override fun onStart() {
        super.onStart()

    }
}
