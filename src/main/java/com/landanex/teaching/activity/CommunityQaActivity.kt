/*
 * Shows one community question with its paged answers, and lets the user like answers, post an
 * answer with attached media, and open any attached picture or video. initView takes the question
 * id from the launch intent, then asks the view model for the question detail and the first answer
 * page. createObserver puts the detail into a header view and the answers into mAdapter.
 * curPageLocal and isLoadMore are shared by refreshData, requestData and the answer-list observer,
 * so the observer knows whether to append or replace, and can roll the page back after a failed
 * load-more. Posting an answer needs storage permission first; if it is refused, the user is sent
 * to the app settings screen and the check runs again on return.
 */
package com.landanex.teaching.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.shinichi.library.ImagePreview

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.landanex.business.dp
import com.landanex.business.view.decoration.DividerItemDecorationMy
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.AppUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.activitymessenger.extraAct
import com.landanex.common.utils.activitymessenger.startActivity
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.teaching.R
import com.landanex.teaching.adapter.AnswerListAdapter
import com.landanex.teaching.adapter.ImageVideoListAdapter
import com.landanex.teaching.bean.AddAnswerBean
import com.landanex.teaching.bean.AddQuestionBean
import com.landanex.teaching.bean.CommunityAnswerBean
import com.landanex.teaching.bean.NetResources
import com.landanex.teaching.databinding.ActivityCommunityQaBinding
import com.landanex.teaching.utils.PictureSelectorDialogUtils
import com.landanex.teaching.utils.viewholder.CommunityDialogViewHolder
import com.landanex.teaching.viewmodel.request.CommunityViewModel

class CommunityQaActivity : TopBarBaseActivity<CommunityViewModel, ActivityCommunityQaBinding>() {

    /**
     * Request code for the app settings screen; onActivityResult matches on it to recheck the
     * storage permissions.
     */
    private val OPEN_READ_EXTERNAL_STORAGE = 3
    val storagePermiss = arrayOf(
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE",
    )

    /**
     * Filled from the "id" extra, but initView overwrites it when a numeric "pkId" string extra is
     * present. While it stays null, no question or answers are requested and the answer button
     * does nothing.
     */
    private var pkId: Int? by extraAct("id")
    /**
     * Read from the "state" extra, and replaced by the "hideAnswerBtn" string extra if that is
     * present; only true hides the bottom bar.
     */
    private var hideAnswerBtn: Boolean? by extraAct("state")

    val mAdapter: AnswerListAdapter by lazy {
        AnswerListAdapter()
    }

    val mTopImageVideoAdapter: ImageVideoListAdapter by lazy {
        ImageVideoListAdapter()
    }

    private val PAGE_LIMIT = 10
    /**
     * The 1-based page last requested. It is changed before the request is sent, so the observer
     * compares totalPage with the page that was asked for.
     */
    var curPageLocal: Int = 1
    /**
     * Tells the answer-list observer whether the result in flight should be appended (load-more)
     * or should replace the list (refresh).
     */
    var isLoadMore = false

    /**
     * These stay null until addHeadView runs, which is why the detail observer writes to them with
     * safe calls.
     */
    var tvTitle: TextView? = null
    var tvTime: TextView? = null
    var tvBrowseNum: TextView? = null
    var tvAnswerNum: TextView? = null

    /**
     * Inflates the question header with no parent, puts its resources in a 5-column grid, and
     * installs it as mAdapter's header. After that, answer data index n sits at adapter position n
     * + 1, which the like handler relies on.
     */
    private fun addHeadView() {
        val headView =
            LayoutInflater.from(this).inflate(R.layout.activity_community_qa_top, null)
        val rvQuestionDetail = headView.findViewById<RecyclerView>(R.id.rvQuestionDetail)
        tvTitle = headView.findViewById<TextView>(R.id.tvTitle)
        tvTime = headView.findViewById<TextView>(R.id.tvTime)
        tvBrowseNum = headView.findViewById<TextView>(R.id.tvBrowseNum)
        tvAnswerNum = headView.findViewById<TextView>(R.id.tvAnswerNum)

        rvQuestionDetail.setAdapter(mTopImageVideoAdapter)
        rvQuestionDetail.setLayoutManager(GridLayoutManager(this, 5))
        mAdapter.setHeaderView(headView)
    }

    /**
     * Load-more moves to the next page and a refresh resets to page 1. For example, on page 2 a
     * load-more asks for page 3, and a pull-to-refresh asks for page 1.
     */
    private fun refreshData(loadMore: Boolean = false) {
        isLoadMore = loadMore
        if (isLoadMore) {
            curPageLocal += 1
        } else {
            curPageLocal = 1
        }
        requestData()
    }

    private fun requestData() {
        // curPageLocal is 1-based. Nothing is requested if pkId was never set, and the pull ends.
        pkId?.let { mViewModel.getCommunityAnswerList(it, PAGE_LIMIT, curPageLocal) }
            ?: findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).run { finishRefresh(false); finishLoadMore(false) }
    }

    /**
     * request permission
     */
    private fun setPermissions() {
        // Requests both storage permissions together. Any denial shows the c_permiss_15 prompt,
        // with or without "do not ask again".
        XXPermissions.with(this).permission(storagePermiss).request(object : OnPermissionCallback {
            override fun onDenied(
                permissions: MutableList<String>,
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
                permissions: MutableList<String>,
                allGranted: Boolean
            ) {
                // A partial grant shows the c_permiss_14 prompt instead, which also leads to the
                // settings screen.
                if (!allGranted) {
                    showPermissionsDialog(getString(R.string.c_permiss_14))
                }
            }
        })

    }

    /**
     * The dialog's right button opens this app's details page in system settings. Coming back from
     * it triggers onActivityResult with OPEN_READ_EXTERNAL_STORAGE.
     */
    private fun showPermissionsDialog(msg: String) {
        DialogUtils.showDialogTip(
            this,
            content = msg,
            rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    val intent = Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        data = Uri.parse("package:${AppUtils.getInstance(this@CommunityQaActivity).packageName}")
                    }
                    startActivityForResult(intent, OPEN_READ_EXTERNAL_STORAGE)
                }
            }
        )
    }

    override fun createObserver() {
        // On success, fills the header texts and replaces the header's resource list. On failure,
        // it only shows the error message.
        mViewModel.communityQuestionDetailResult.observe(this) {
            parseState(it, {
                it?.let { t ->
                    tvTitle?.text = t.question
                    tvTime?.text = t.addTimeStr
                    // String concatenation turns the numeric count into text for the TextView.
                    tvBrowseNum?.text = "" + t.browseTotal
                    tvAnswerNum?.text = "" + t.answerTotal

                    mTopImageVideoAdapter.data.clear()
                    mTopImageVideoAdapter.addData(t.resourcesList)
                }
            }, {
                showToast(it.errorMsg)
            })
        }

        // Ends whichever gesture started the request. A refresh clears the old answers before
        // adding the new page; a load-more appends to them.
        mViewModel.communityAnswerListResult.observe(this) {
            parseState(it, {
                it?.let { t ->
                    if (isLoadMore) {
                        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMore()
                        mAdapter.addData(t.list)
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
                        mAdapter.data.clear()
                        mAdapter.addData(t.list)
                    }

                    // The footer is disabled once the requested page reaches the total. For
                    // example, with totalPage 3, loading page 3 sets no-more-data, while page 2 of
                    // 3 keeps load-more open.
                    if (t.totalPage <= curPageLocal) {
                        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setNoMoreData(true)
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setNoMoreData(false)
                    }
                }
            }, {
                // A failed load-more steps curPageLocal back so the next pull retries the same
                // page. For example, a failed request for page 3 leaves the counter at 2.
                if (isLoadMore) {
                    findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMore(false)
                    curPageLocal -= 1
                } else {
                    findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh(false)
                }
                showToast(it.errorMsg)
            })
        }

        // Success is ignored because the click handler already changed the item on screen. A
        // failure only shows a toast and does not undo that change.
        mViewModel.likeCommunityAnswerResult.observe(this) {
            parseState(it, {

            }, {
                showToast(it.errorMsg)
            })
        }

        // Loading is dismissed first so the indicator shown through onLoading closes whatever the
        // result. Success closes the answer dialog, but the answer list is not reloaded here.
        mViewModel.addCommunityAnswerResult.observe(this) {
            dismissLoading()
            parseState(it, {
                PictureSelectorDialogUtils.dimiss()
                showToast(getString(R.string.c_title_34))
            }, {
                showToast(it.errorMsg)
            })
        }
    }


    override fun initListener() {
        setOnclickNoRepeat(findViewById<Button>(R.id.btnIWillAnswer)) { view ->
            if (view.id == R.id.btnIWillAnswer) {
                // The answer dialog opens only when a question id is known.
                pkId?.let {
                    PictureSelectorDialogUtils.showAnswerDialogView(this, list = null,
                        questionId = it, object :
                            CommunityDialogViewHolder.IDialogListener {
                            override fun onCommit(
                                mAddQuestionBean: AddQuestionBean?,
                                mAddAnswerBean: AddAnswerBean?
                            ) {
                                mAddAnswerBean?.let {
                                    mViewModel.addCommunityAnswer(it)
                                }
                            }

                            override fun onFail(num: Int) {
                                dismissLoading()
                                showToast("第 $num 个资源上传失败")
                            }

                            override fun onLoading(msg: String) {
                                showLoading(msg)
                            }

                            // Returns true only if both storage permissions are already granted.
                            // Otherwise it starts the request flow and returns false to the
                            // dialog.
                            override fun onRequestPermission(): Boolean {
                                if (XXPermissions.isGranted(this@CommunityQaActivity, storagePermiss)) {
                                } else {
                                    setPermissions()
                                    return false
                                }
                                return true
                            }
                        })
                }
            }
        }

        mAdapter.addChildClickViewIds(R.id.ivLike, R.id.tvLikeNum)
        // Sends the toggled like state, then updates the item on screen without waiting for the
        // reply. For example, an answer not yet liked with likeTotal 4 becomes liked with 5.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.data[position] as CommunityAnswerBean
            mViewModel.likeCommunityAnswer(!bean.isLike, bean.pkId)

            bean.isLike = !bean.isLike
            bean.likeTotal = if (bean.isLike) bean.likeTotal + 1 else bean.likeTotal - 1
            // position + 1 skips the header view
            mAdapter.notifyItemChanged(position + 1)

        }

        // Clicks on a resource inside an answer use the same preview path as the header grid.
        mAdapter.onSubItemClickListener = object : AnswerListAdapter.OnSubItemClickListener {
                override fun onSubItemClick(netResources: NetResources) {
                    showNetResources(netResources)
                }
            }


        mTopImageVideoAdapter.setOnItemClickListener { adapter, view, position ->
            val netResources = adapter.data[position] as NetResources
            showNetResources(netResources)
        }

    }

    fun initRefreshLayout() {
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setEnableLoadMore(true)
        // Both gestures go through refreshData, which sets the page and the append/replace mode
        // before requesting.
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener {
            refreshData()
        }
        // 加载更多
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnLoadMoreListener {
            refreshData(true)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(
            CustomToolBarBean(
                isNeedBackImg = true,
                titleResource = getString(R.string.c_title_16),
                rightResource = "",
            )
        )

        initRefreshLayout()

        val rvAnswer = findViewById<RecyclerView>(R.id.rvAnswer)
        rvAnswer.adapter = mAdapter
        rvAnswer.layoutManager = LinearLayoutManager(this)
        rvAnswer.addItemDecoration(
            DividerItemDecorationMy(this, R.color.gray_E8EBED, 0.5f.dp.toInt(), 20.dp.toInt(), setOf(0))
        )
        // A change duration of zero stops the fade animation when notifyItemChanged redraws an
        // answer after a like.
        rvAnswer.itemAnimator?.changeDuration = 0

        addHeadView()

        // String extras take priority over the delegated ones. toBoolean gives true only for
        // "true" (in any letter case), and toInt throws if the text is not a number.
        val pkIdExtra = this@CommunityQaActivity.intent.getStringExtra("pkId")
        val hideAnswerBtnExtra = this@CommunityQaActivity.intent.getStringExtra("hideAnswerBtn")
        if (hideAnswerBtnExtra != null) {
            hideAnswerBtn = hideAnswerBtnExtra.toBoolean()
        }
        if (pkIdExtra != null) {
            pkId = pkIdExtra.toInt()
        }
        if (hideAnswerBtn == true) {
            findViewById<LinearLayout>(R.id.llBottomBtn).visibility = View.GONE
        }
        // Both the detail and the first page are requested only with a valid id; otherwise the
        // user only gets a toast.
        pkId?.let {
            mViewModel.getCommunityQuestionDetail(it)
            requestData()
        } ?: run {
            showToast("参数错误，请返回重试")
        }

    }

    override fun layoutId(): Int {
        return R.layout.activity_community_qa
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Coming back from settings without both permissions starts the request again. This can
        // repeat until the user grants them or dismisses the dialog.
        if (requestCode == OPEN_READ_EXTERNAL_STORAGE) {
            if (!XXPermissions.isGranted(this@CommunityQaActivity, storagePermiss)) {
                setPermissions()
            }
        }
    }

    fun showNetResources(netResources: NetResources) {
        // Type 1 opens an image preview without download or close buttons, type 2 plays the url in
        // TeachingPlayerActivity under the "playerUrl" extra, and any other type only shows a
        // toast.
        when (netResources.type) {
            //图片
            1 -> {
                ImagePreview.getInstance()
                    .setContext(this)
                    .setImage(netResources.url)
                    .setShowDownButton(false)
                    .setShowCloseButton(false)
                    .start()
            }

            //视频
            2 -> {
                startActivity(
                    this@CommunityQaActivity,
                    TeachingPlayerActivity::class.java,
                    "playerUrl" to netResources.url
                )
            }

            else -> {
                showToast("资源类型错误")
            }
        }
    }
}
