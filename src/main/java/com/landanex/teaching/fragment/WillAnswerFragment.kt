/*
 * Shows a paged, refreshable list of community questions for one category and lets the user answer
 * a question from a dialog on each row. List and answer results come back through the view model's
 * observed results, which `createObserver` turns into list updates, toasts and dialog dismissal.
 * The current category is kept in the fragment so that refresh and load-more reuse it. Storage
 * permission is checked before the dialog goes on. When it is missing, the fragment requests it,
 * offers the app settings page, and checks again when settings returns.
 */
package com.landanex.teaching.fragment

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.landanex.common.base.fragment.BaseListRefreshFragment
import com.landanex.common.ext.parseState
import com.landanex.common.utils.DensityUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.activitymessenger.startActivity
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.teaching.R
import com.landanex.teaching.activity.CommunityQaActivity
import com.landanex.teaching.adapter.WillAnswerAdapter
import com.landanex.teaching.bean.AddAnswerBean
import com.landanex.teaching.bean.AddQuestionBean
import com.landanex.teaching.bean.CommunityQuestionBean
import com.landanex.teaching.utils.PictureSelectorDialogUtils
import com.landanex.teaching.utils.viewholder.CommunityDialogViewHolder
import com.landanex.teaching.viewmodel.request.CommunityViewModel

class WillAnswerFragment : BaseListRefreshFragment<CommunityViewModel, CommunityQuestionBean>() {

    override fun createObserver() {
        // Each list result is handed to the base class, with this drawable for its display; the
        // base class decides whether it replaces or appends rows.
        mViewModel.communityQuestionList.observe(this) { resultState ->
            loadListData(resultState, R.drawable.illustration_no_messages)
        }

        // Loading is dismissed first on both outcomes, because `onLoading` showed it while the
        // answer was uploading.
        mViewModel.addCommunityAnswerResult.observe(this) {
            dismissLoading()
            parseState(it, {
                // The answer dialog is closed only on success, so a failed submit leaves the
                // user's input open.
                PictureSelectorDialogUtils.dimiss()
                showToast(getString(R.string.c_title_34))
            }, { er ->
                showToast(er.errorMsg)
            })
        }
    }

    override fun getChildAdapter(): BaseQuickAdapter<CommunityQuestionBean, BaseViewHolder> {
        return mAdapter
    }

    /**
     * `getChildAdapter` and `initListener` both use this one lazily created adapter, so child
     * clicks and list data belong to the same instance.
     */
    private val mAdapter: WillAnswerAdapter by lazy { WillAnswerAdapter() }

    override fun initListener() {
        // Only clicks on child views open the answer dialog; taps on the whole row go to
        // `clickItem` instead.
        mAdapter.setOnItemChildClickListener { adapter, view, i ->
            val dataItem = adapter.data[i] as CommunityQuestionBean
            // Without an attached context no dialog is shown.
            context?.let { context ->
                PictureSelectorDialogUtils.showAnswerDialogView(
                    context,
                    null,
                    dataItem.pkId,
                    object : CommunityDialogViewHolder.IDialogListener {
                        override fun onCommit(
                            questionBean: AddQuestionBean?,
                            answerBean: AddAnswerBean?
                        ) {
                            // The dialog is opened for answering only, so `questionBean` is
                            // ignored and a null answer sends nothing.
                            if (answerBean != null) {
                                mViewModel.addCommunityAnswer(answerBean)
                            }
                        }

                        override fun onRequestPermission(): Boolean {
                            // Returning true lets the dialog proceed; otherwise a permission
                            // request starts and false is returned.
                            if (XXPermissions.hasPermission(this@WillAnswerFragment.context, storagePermiss)) {
                                return true
                            }
                            setPermissions()
                            return false
                        }

                        // `index` is shown in the toast so the user can tell which resource failed
                        // to upload.
                        override fun onFail(index: Int) {
                            dismissLoading()
                            showToast("第 $index 个资源上传失败")
                        }

                        override fun onLoading(loadingStr: String) {
                            showLoading(loadingStr)
                        }

                    })
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        getRecyclerView().addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                position: Int,
                parent: RecyclerView
            ) {
                // Every item gets a 12dp bottom gap and no other offset.
                outRect.set(
                    0, 0, 0, DensityUtils.dp2px(
                        context, 12f
                    )
                )
            }

        })
    }

    /**
     * Holds the category of the last request; it defaults to the health category until `loadData`
     * is called.
     */
    private var curCategoryId = CATEGORY_ID_HEALTH

    /**
     * The category is stored before the request, so a later refresh or load-more asks for the same
     * one. `pageType` is always 2 here.
     */
    fun loadData(categoryId: Int, isRefresh: Boolean = true) {
        this.curCategoryId = categoryId
        mViewModel.getCommunityQuestionList(categoryId, pageType = 2, isRefresh = isRefresh)
    }

    override fun refreshData() {
        loadData(curCategoryId)
    }

    override fun loadMoreData() {
        loadData(curCategoryId, false)
    }

    override fun clickItem(
        position: Int,
        data: CommunityQuestionBean
    ) {
        // The question's `pkId` is passed under the key "id".
        startActivity(
            CommunityQaActivity::class.java,
            Pair(
                "id",
                data.pkId
            )
        )
    }

    override fun isTileBarEnabled(): Boolean {
        return false
    }

    companion object {
        fun newInstance(): WillAnswerFragment {
            return WillAnswerFragment()
        }

        val CATEGORY_ID_HEALTH = 1
        val CATEGORY_ID_PRODUCT = 2
    }

    /**
     * Request code that links the settings screen opened in `showPermissionsDialog` to the check
     * in `onActivityResult`.
     */
    private val OPEN_READ_EXTERNAL_STORAGE = 3
    internal val storagePermiss =
        arrayOf(
            Permission.WRITE_EXTERNAL_STORAGE,
            Permission.READ_EXTERNAL_STORAGE
        )


    /**
     * 申请权限
     */
    internal fun setPermissions() {
        XXPermissions.with(this)
            .permission(storagePermiss)
            .request(object : OnPermissionCallback {
                // `onGranted` with `allGranted` false means only some permissions were given, so
                // the user is sent towards settings.
                override fun onGranted(
                    permissions: MutableList<String>?,
                    allGranted: Boolean
                ) {
                    if (!allGranted) {
                        showPermissionsDialog(
                            getString(R.string.c_permiss_14)
                        )
                    }
                }

                override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                    super.onDenied(permissions, never)
                    // Whether or not the denial is permanent, the same settings dialog with
                    // `c_permiss_15` is shown.
                    if (never) showPermissionsDialog(
                        getString(R.string.c_permiss_15)
                    )
                    else showPermissionsDialog(getString(R.string.c_permiss_15))
                }

            })
    }

    private fun showPermissionsDialog(msg: String) {
        // The right button opens this app's details page in system settings, started for a result
        // so the permissions can be checked again on return.
        DialogUtils.showDialogTip(
            requireContext(), content = msg,
            rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    val intent = Intent()
                    intent.action =
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data =
                        Uri.parse("package:" + AppUtils.getAppPackageName())
                    startActivityForResult(intent, OPEN_READ_EXTERNAL_STORAGE)
                }
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After returning from settings, a still-missing permission triggers a fresh request,
        // which can show the dialog again.
        if (requestCode == OPEN_READ_EXTERNAL_STORAGE) {
            if (!XXPermissions.hasPermission(context, storagePermiss))
                setPermissions()

        }

    }
}
