/*
 * Runs a community screen with a four-cell shortcut grid, a three-page ViewPager2 linked to a
 * TabLayout, a health/product filter toggle and a button that opens a question dialog. initView
 * builds the grid, pager and tabs, and initListener wires the page, scroll, click and tab
 * callbacks. createObserver reacts to the view model's add-question result by refreshing the first
 * page. The current page index and each page's filter choice are kept in fields, so switching
 * pages restores the toggle and filter clicks reach the matching child page. Posting a question
 * may first need storage permissions, which are requested through XXPermissions, with a fallback
 * to the system app-settings screen whose return checks the grant again.
 */
package com.landanex.teaching.fragment

import android.Manifest
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureSelectorStyle
import com.landanex.business.activity.WebActivity
import com.landanex.common.base.fragment.BaseFragment
import com.landanex.common.constants.Constants
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.AppUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.ParamsUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.activitymessenger.putExtras
import com.landanex.common.utils.activitymessenger.startActivity
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.common.widget.stickyLayout.HeaderScrollView
import com.landanex.teaching.R
import com.landanex.teaching.activity.UseGuideActivity
import com.landanex.teaching.adapter.GridTopItemAdapter
import com.landanex.teaching.bean.AddAnswerBean
import com.landanex.teaching.bean.AddQuestionBean
import com.landanex.teaching.bean.CommunityTopBean
import com.landanex.teaching.databinding.FragmentCommunityBinding
import com.landanex.teaching.utils.PictureSelectorDialogUtils
import com.landanex.teaching.utils.viewholder.CommunityDialogViewHolder
import com.landanex.teaching.viewmodel.request.CommunityViewModel
import kotlinx.android.synthetic.main.fragment_community.*

class CommunityFragment : BaseFragment<CommunityViewModel, FragmentCommunityBinding>() {

    // Set only by the pager's page-change callback. The tvHealth/tvProduct clicks read it to
    // choose which page's filter to change, and they change no filter on any page other than 0 and
    // 1.
    private var curTabIndex: Int = 0

    companion object {

        /**
         * Category values passed to the child pages' loadData; setProductTypeBtn maps each one to
         * the toggle that should be highlighted.
         */
        val CATEGORY_ID_HEALTH = 1
        val CATEGORY_ID_PRODUCT = 2

        fun newInstance(): CommunityFragment {
            return CommunityFragment()
        }
    }

    // Request code for the app-settings screen started in showPermissionsDialog, matched again in
    // onActivityResult.
    private val OPEN_READ_EXTERNAL_STORAGE = 3

    // 储存读写权限
    internal val storagePermiss = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    // Filter remembered separately for page 0 (tab1) and page 1 (tab2), so returning to a page
    // re-highlights that page's own choice; both start at the health category.
    private var tab1ProductType = CATEGORY_ID_HEALTH
    private var tab2ProductType = CATEGORY_ID_HEALTH

    // 大家都在问下面的界面
    var everyoneIsAskingFragment = EveryoneIsAskingFragment.newInstance()

    // 待回答界面
    var mWillAnswerFragment: WillAnswerFragment = WillAnswerFragment.newInstance()

    // Pages restored by the pager after recreation replace the held instances.
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        // Page 2 is not tracked, because nothing in this class calls into it.
        when (childFragment) {
            is EveryoneIsAskingFragment -> everyoneIsAskingFragment = childFragment
            is WillAnswerFragment -> mWillAnswerFragment = childFragment
        }
    }

    val selectorStyle: PictureSelectorStyle = PictureSelectorStyle()

    // Builds the custom tab view. Index 0 gets the selected look (bold, dark, 16sp) and every
    // other index gets the unselected look (normal, grey, 14sp), the same styles onTabSelected and
    // onTabUnselected apply later, so the first tab starts out looking selected.
    private fun getTabView(tabIndex: Int, titles: Array<String>): View {
        val tabText: View = LayoutInflater.from(context).inflate(R.layout.tab_item, null)
        val title = tabText.findViewById<TextView>(R.id.tab_item_textview)
        if (tabIndex == 0) {
            title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            title.setTextColor(resources.getColor(R.color.gray_1B2126))
            title.textSize = 16F
        } else {
            title.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            title.setTextColor(resources.getColor(R.color.gray_575E66))
            title.textSize = 14F
        }
        // titles must hold more than tabIndex entries; initView passes three titles for indices 0
        // to 2.
        title.text = titles[tabIndex]
        return tabText
    }

    //相册区域
    private val mData = ArrayList<LocalMedia>(9)

    // Lazy, so getString runs only once the fragment is attached. The order of the four entries
    // fixes positions 0 to 3 in the item click listener in initListener.
    private val topAdapter by lazy {
        GridTopItemAdapter(
            arrayListOf(
                CommunityTopBean(
                    getString(R.string.c_title_1),
                    R.drawable.icon_use_manul_64
                ),
                CommunityTopBean(
                    getString(R.string.c_title_2),
                    R.drawable.icon_health_test_64
                ),
                CommunityTopBean(
                    getString(R.string.c_title_3),
                    R.drawable.icon_health_column_64
                ),
                CommunityTopBean(
                    getString(R.string.c_title_4),
                    R.drawable.icon_health_knowledge_64
                )
            )
        )
    }

    // Observed with this fragment as the lifecycle owner. dismissLoading runs first on every
    // result and ends the loading started by the dialog's onLoading. Success closes the question
    // dialog, refreshes page 0 and shows a toast; failure shows errorMsg.
    override fun createObserver() {
        //添加问题的回调
        mViewModel.addCommunityQuestionResult.observe(this, Observer { resultState ->
            dismissLoading()

            parseState(resultState, {
                PictureSelectorDialogUtils.dimiss()
                //刷新当前view
                everyoneIsAskingFragment.refreshData()
                showToast(getString(R.string.c_title_26))
            }, {
                showToast(it.errorMsg)
            })
        })
    }


    override fun initListener() {

        // Keeps curTabIndex in step with the pager and shows the filter row only on pages 0 and 1,
        // re-applying that page's stored filter. Example: pick product on page 0, move to page 2
        // (row hidden), return to page 0 and tvProduct is selected again.
        viewPager2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                curTabIndex = position
                when (curTabIndex) {
                    0 -> {
                        requireView().findViewById<LinearLayout>(R.id.llProductType).visibility =
                            View.VISIBLE
                        setProductTypeBtn(tab1ProductType)
                    }
                    1 -> {
                        requireView().findViewById<LinearLayout>(R.id.llProductType).visibility =
                            View.VISIBLE
                        setProductTypeBtn(tab2ProductType)
                    }
                    else -> {
                        requireView().findViewById<LinearLayout>(R.id.llProductType).visibility =
                            View.GONE
                    }
                }
                super.onPageSelected(position)
            }
        })

        // Once the scroll reaches maxY the header counts as stuck: the tab bar turns white and
        // true is posted on the IS_COMMUNITY_STICKY_HEAD bus event. Below maxY it turns grey and
        // false is posted. This posts on every scroll change, not only when the state flips.
        requireView().findViewById<HeaderScrollView>(R.id.svHead).setScrollViewListener(object :
            HeaderScrollView.OnMyScrollListener {
            override fun onScrollChanged(
                scrollView: HeaderScrollView?,
                x: Int,
                y: Int,
                oldX: Int,
                oldY: Int,
                maxY: Int
            ) {
                // Skips updates when the fragment has no activity, since the color lookup and the
                // bus post are meant for an attached screen.
                if (activity != null) {
                    if (y >= maxY) {
                        tabLayout.setBackgroundColor(ResourceUtils.getColor(R.color.white))
                        LiveEventBus.get<Boolean>(Constants.IS_COMMUNITY_STICKY_HEAD).post(true)
                    } else {
                        tabLayout.setBackgroundColor(ResourceUtils.getColor(R.color.gray_F4F6F7))
                        LiveEventBus.get<Boolean>(Constants.IS_COMMUNITY_STICKY_HEAD).post(false)
                    }
                }
            }
        })

        // One handler for the three views, dispatched by view id; setOnclickNoRepeat wraps the
        // clicks.
        setOnclickNoRepeat(ivQuestion, tvHealth, tvProduct) {
            when (it.id) {
                // The dialog gets the fragment's single mData list, so every opening of the dialog
                // works on the same list instance.
                R.id.ivQuestion -> {
                    //添加问题
                    //添加选择好的图片。
                    PictureSelectorDialogUtils.showQuestionDialogView(requireContext(), mData,
                        object : CommunityDialogViewHolder.IDialogListener {
                            override fun onLoading(loadingStr: String) {
                                showLoading(loadingStr)
                            }

                            // The position reported by the dialog appears in the toast text
                            // exactly as received.
                            override fun onFail(position: Int) {
                                dismissLoading()
                                showToast("第 $position 个资源上传失败")
                            }

                            // Returns true only when both storage permissions are already granted.
                            // Otherwise it starts the request and returns false right away, so the
                            // dialog sees false even if the user grants access in the prompt that
                            // follows.
                            override fun onRequestPermission(): Boolean {
                                var isGet = XXPermissions.isGranted(
                                    context,
                                    storagePermiss
                                )
                                if (isGet) {
                                    return true
                                } else {
                                    setPermissions()
                                    return false
                                }
                            }

                            // Only the question is sent; the answer argument is not used here. The
                            // outcome arrives through addCommunityQuestionResult, which is
                            // observed in createObserver.
                            override fun onCommit(
                                question: AddQuestionBean?,
                                answer: AddAnswerBean?
                            ) {
                                question?.also { q ->
                                    mViewModel.addCommunityQuestion(q)
                                }
                            }
                        })

                }

                // The highlight always moves to health, but only pages 0 and 1 store the category
                // and reload their child page. On page 2 the click changes the highlight alone.
                R.id.tvHealth -> {
                    requireView().findViewById<TextView>(R.id.tvHealth).isSelected = true
                    requireView().findViewById<TextView>(R.id.tvProduct).isSelected = false
                    when (curTabIndex) {
                        0 -> {
                            tab1ProductType = CATEGORY_ID_HEALTH
                            everyoneIsAskingFragment?.loadData(tab1ProductType)
                        }
                        1 -> {
                            tab2ProductType = CATEGORY_ID_HEALTH
                            mWillAnswerFragment?.loadData(tab2ProductType)
                        }
                    }
                }
                // Same as the health case with CATEGORY_ID_PRODUCT, reloading only the current
                // page's child.
                R.id.tvProduct -> {
                    requireView().findViewById<TextView>(R.id.tvHealth).isSelected = false
                    requireView().findViewById<TextView>(R.id.tvProduct).isSelected = true
                    when (curTabIndex) {
                        0 -> {
                            tab1ProductType = CATEGORY_ID_PRODUCT
                            everyoneIsAskingFragment?.loadData(tab1ProductType)
                        }
                        1 -> {
                            tab2ProductType = CATEGORY_ID_PRODUCT
                            mWillAnswerFragment?.loadData(tab2ProductType)
                        }
                    }
                }
            }

        }

        // Positions follow topAdapter's list order: 0 opens UseGuideActivity, 1 and 2 open
        // WebActivity with an h5Url taken from ParamsUtils, and 3 only shows a toast.
        topAdapter.setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> {
                    startActivity(this@CommunityFragment,UseGuideActivity::class.java)
                }
                1 -> {
                    activity?.startActivity(
                        Intent(activity, WebActivity::class.java).putExtras("h5Url" to ParamsUtils.get().appHealthAssessmentH5)
                    )
                }
                2 -> {
                    activity?.startActivity(
                        Intent(activity, WebActivity::class.java).putExtras("h5Url" to ParamsUtils.get().appCommunityModuleUrl)
                    )
                }
                3 -> {
                    showToast(getString(R.string.c_title_31))
                }
            }
        }

        // The ask button is shown only while tab 0 is selected. The customView can be null until
        // the loop in initView sets it, hence the ?. calls; the text is copied back from tab.text
        // on each change.
        requireView().findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val isQuestionVisible = tab.position == 0
                requireView().findViewById<ImageView>(R.id.ivQuestion).visibility =
                    if (isQuestionVisible) View.VISIBLE else View.GONE
                val tabText = tab.customView
                val tabSelect = tabText?.findViewById(R.id.tab_item_textview) as TextView?
                tabSelect?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tabSelect?.setTextColor(resources.getColor(R.color.gray_1B2126))
                tabSelect?.textSize = 16F
                tabSelect?.text = tab.text
            }

            // Puts back the unselected look that getTabView gives to tabs other than index 0.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val v = tab.customView

                val title = v?.findViewById(R.id.tab_item_textview) as TextView?
                title?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                title?.setTextColor(resources.getColor(R.color.gray_575E66))
                title?.textSize = 14F
                title?.text = tab.text
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

    }

    override fun initView(savedInstanceState: Bundle?) {
        //初始化上方的gridview内容
        requireView().findViewById<RecyclerView>(R.id.recyclerViewTop).apply {
            adapter = topAdapter
            // Four columns, so the four shortcut entries fill one row.
            layoutManager = GridLayoutManager(this@CommunityFragment.context, 4)
        }

        // 初始化tab内容
        val titles = arrayOf(
            getString(R.string.c_title_5),
            getString(R.string.c_title_6),
            getString(R.string.c_title_7)
        )

        // Pages 0 and 1 return the held instances, so the fields and the pager share the same
        // objects that the filter clicks and the refresh call reach. Page 2 is created fresh on
        // each call.
        viewPager2.adapter = object : FragmentStateAdapter(this@CommunityFragment) {
            // Page count comes from titles (three); the tab loop below uses the same range.
            override fun getItemCount(): Int = titles.size

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> everyoneIsAskingFragment
                    1 -> mWillAnswerFragment
                    2 -> MyQandAFragment.newInstance()
                    else -> EveryoneIsAskingFragment.newInstance()
                }
            }
        }
        // Swiping is turned off, so pages change only through tab taps.
        viewPager2.isUserInputEnabled = false

        // 自动new TabLayout.Tab()并添加到TabLyaout里面（此处使用的TabLayoutMediator辅助类）
        val tabLayoutMediator =
            TabLayoutMediator(tabLayout, viewPager2, true, false) { tab, position ->
                //每新建一个tab会调用该方法
                tab.text = titles[position]
            }
        // 自动new TabLayout.Tab()并添加到TabLyaout里面（此处使用的TabLayoutMediator辅助类）
        tabLayoutMediator.attach()

        // Runs after attach(), when the mediator has created the three tabs. The fixed range 0..2
        // must stay in line with the size of titles.
        for (i in 0..2) {
            val tab: TabLayout.Tab? = tabLayout.getTabAt(i)
            tab?.text = titles[i]
            tab?.customView = (getTabView(i, titles))
        }
    }

    override fun layoutId(): Int = R.layout.fragment_community

    // Any value other than the two categories leaves both toggles as they are.
    private fun setProductTypeBtn(productType: Int) {
        when (productType) {
            CATEGORY_ID_HEALTH -> {
                requireView().findViewById<TextView>(R.id.tvHealth).isSelected = true
                requireView().findViewById<TextView>(R.id.tvProduct).isSelected = false
            }
            CATEGORY_ID_PRODUCT -> {
                requireView().findViewById<TextView>(R.id.tvHealth).isSelected = false
                requireView().findViewById<TextView>(R.id.tvProduct).isSelected = true
            }
        }
    }

    // Asks for both storage permissions. onGranted with all false means only some were granted and
    // shows c_permiss_14. onDenied shows c_permiss_15 whether or not the denial is permanent.
    internal fun setPermissions() {
        // 申请存储读写权限
        XXPermissions.with(this@CommunityFragment).permission(storagePermiss)
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: List<String>, all: Boolean) {
                    if (!all) {
                        showPermissionsDialog(getString(R.string.c_permiss_14))
                    }
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    if (never) {
                        showPermissionsDialog(getString(R.string.c_permiss_15))
                    } else {
                        showPermissionsDialog(getString(R.string.c_permiss_15))
                    }
                }
            })
    }

    /**
     * 提示跳转到权限设置
     *
     * @param msg 提示内容
     */
    private fun showPermissionsDialog(msg: String) {
        // The right button opens the system app-details settings for this package, started with
        // OPEN_READ_EXTERNAL_STORAGE so that onActivityResult can check the grant again.
        DialogUtils.showDialogTip(
            requireContext(),
            content = msg,
            rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    // 打开权限设置页
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // ACTION_APPLICATION_DETAILS_SETTINGS needs a "package:" URI naming the app
                    // whose settings page should open.
                    intent.data = Uri.parse("package:" + AppUtils.getInstance(context).packageName);
                    startActivityForResult(intent, OPEN_READ_EXTERNAL_STORAGE);
                }

            })
    }


    // The grant is read with isGranted and resultCode is not used. If access is still missing, the
    // request starts again, so the request, dialog and settings cycle repeats until access is
    // granted or the user dismisses the dialog.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == OPEN_READ_EXTERNAL_STORAGE) {
            if (!XXPermissions.isGranted(context, storagePermiss)) {
                setPermissions()
            }
        }
    }

}
