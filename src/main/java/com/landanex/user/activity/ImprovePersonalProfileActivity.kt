/*
 * Runs a three-page profile wizard in a ViewPager2 that the user cannot swipe: avatar and
 * nickname, then sex and birth, then weight and height. The confirm button calls nextStep. On page
 * 0 it asks the first fragment to update the nickname, on page 1 it moves the pager forward, and
 * on page 2 it sends requestParams to the view model to be saved. A successful save refreshes
 * UserInfoUtils and beforeParams through setBeforeInfo, then opens a follow-up screen chosen by
 * sex. onPageSelected keeps operationType and currentIndex in step, and the fragments and index
 * are kept across instance-state saves.
 */
package com.landanex.user.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.landanex.business.fragment.SexOrBirthFragment
import com.landanex.business.fragment.WeightOrHeightFragment
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.base.adapter.BaseFragmentStateAdapter
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.bean.UserProfileBean
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.KeyBoardUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.common.utils.activitymessenger.startActivity
import com.landanex.common.widget.NoDoubleClickListener
import com.landanex.user.R
import com.landanex.user.databinding.ActivityImprovePersonalProfileBinding
import com.landanex.user.fragment.AvatarNicknameFragment
import com.landanex.user.viewmodel.request.MyProfileViewModel
import kotlinx.android.synthetic.main.activity_improve_personal_profile.*

/**
 * @description:完善个人档案
 */
class ImprovePersonalProfileActivity : TopBarBaseActivity<MyProfileViewModel, ActivityImprovePersonalProfileBinding>() {

    private val TAG = "ImprovePersonalProfile"

    // These are page positions matched against operationType; onPageSelected maps pager positions
    // 0, 1 and 2 onto them.
    private val TYPE_AVATAR_NICKNAME = 0          //头像 昵称
    private val TYPE_SEX_BIRTH = 1                //性别 生日
    private val TYPE_WEIGHT_HEIGHT = 2            //体重 身高
    // Only onPageSelected sets this; nextStep and onBackClick branch on it.
    private var operationType = TYPE_AVATAR_NICKNAME
    private var fragmentList: MutableList<Fragment> = mutableListOf()
    private var adapter: BaseFragmentStateAdapter? = null
    private var currentIndex = 0
    // Set to true in initFragment when the screen is being restored and cleared in
    // onRestoreInstanceState; while it is true, nextStep and save results are ignored.
    var isRestore = false
    // Passed into SexOrBirthFragment and WeightOrHeightFragment through newInstance; a successful
    // save replaces it with the response.
    var requestParams = UserProfileBean()
    var avatarNicknameFragment: AvatarNicknameFragment? = null
    var sexOrBirthFragment: SexOrBirthFragment? = null
    var weightOrHeightFragment: WeightOrHeightFragment? = null

    // Holds a copy of sex, birth, weight and height made by setBeforeInfo, and is handed to the
    // two fragments alongside requestParams.
    private val beforeParams by lazy { UserProfileBean() }

    override fun layoutId() = R.layout.activity_improve_personal_profile

    override fun initView(savedInstanceState: Bundle?) {
        // Page 0 starts with no back image, a right-side text that calls jumpOver, and the confirm
        // button enabled.
        updateToolBar(true)
        setBtnState()
        initFragment(savedInstanceState)
    }

    override fun initListener() {
        setOnclickNoRepeat(btConfirm) {
            if (it.id == R.id.btConfirm) {
                nextStep()
            }
        }
    }

    private fun initFragment(savedInstanceState: Bundle?) {
        //恢复
        setBeforeInfo(requestParams)
        // Fragments are looked up with the same TAG-prefixed keys that onSaveInstanceState uses,
        // so both places must agree; setBeforeInfo above has already filled beforeParams before it
        // reaches the fragments.
        if (savedInstanceState != null) {
            isRestore = true
            avatarNicknameFragment = supportFragmentManager.getFragment(savedInstanceState, TAG + "AvatarNicknameFragment") as AvatarNicknameFragment?
            sexOrBirthFragment = supportFragmentManager.getFragment(savedInstanceState, TAG + "SexOrBirthFragment") as SexOrBirthFragment?
            weightOrHeightFragment = supportFragmentManager.getFragment(savedInstanceState, TAG + "WeightOrHeightFragment") as WeightOrHeightFragment?
        }
        // Any fragment that was not recovered is created fresh, and the new ones receive the
        // current requestParams and beforeParams.
        if (avatarNicknameFragment == null) {
            avatarNicknameFragment = AvatarNicknameFragment()
        }
        if (sexOrBirthFragment == null) {
            sexOrBirthFragment = SexOrBirthFragment.newInstance(requestParams, beforeParams)
        }
        if (weightOrHeightFragment == null) {
            weightOrHeightFragment = WeightOrHeightFragment.newInstance(requestParams, beforeParams)
        }
        // SexOrBirthFragment turns the confirm button on and off through this callback.
        sexOrBirthFragment?.setBtConfirm { setBtnState(it) }

        // Insertion order sets the page order and must match the indexes 0, 1 and 2 that
        // onPageSelected and nextStep cast.
        fragmentList.add(avatarNicknameFragment!!)
        fragmentList.add(sexOrBirthFragment!!)
        fragmentList.add(weightOrHeightFragment!!)
        adapter = BaseFragmentStateAdapter(this, fragmentList)
        mViewPager.adapter = adapter
        // Keeping all three pages offscreen means no page is dropped while hidden.
        mViewPager.offscreenPageLimit = fragmentList.size
        // With swiping off, pages change only through setCurrentItem in nextStep, previousStep and
        // onRestoreInstanceState.
        mViewPager.setUserInputEnabled(false)
        mViewPager.registerOnPageChangeCallback(myPageChangeCallback)
    }

    override fun createObserver() {
        mViewModel.apply {
            saveUserProfileResult.observe(this@ImprovePersonalProfileActivity) {
                // A result that arrives while a restore is in progress is dropped.
                if (isRestore) {
                    return@observe
                }
                parseState(it, {
                    // On success the response becomes the cached profile and the new
                    // requestParams, refreshes beforeParams and UserInfoUtils, and then leaves for
                    // the next activity.
                    it?.apply {
                        UserInfoUtils.get().profile = it
                        requestParams = it
                        setBeforeInfo(requestParams)
                        jumpNextPage(requestParams.sex)
                    }
                }, {
                    showToast(it.errorMsg)
                })
            }
            // The emitted value is passed as isJump; true lets page 0 advance without calling
            // updateNickname.
            jumpNextPageLiveData.observe(this@ImprovePersonalProfileActivity) {
                nextStep(it)
            }
        }
    }

    private val myPageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentIndex = position
            // For example, position 2 calls initRuler on the weight and height fragment and sets
            // TYPE_WEIGHT_HEIGHT, so the next confirm uploads.
            when (currentIndex) {
                1 -> {
                    updateToolBar()
                    operationType = TYPE_SEX_BIRTH
                }
                2 -> {
                    updateToolBar()
                    (fragmentList[2] as WeightOrHeightFragment).initRuler()
                    operationType = TYPE_WEIGHT_HEIGHT
                }
                else -> {
                    // Returning to page 0 re-enables the button, because SexOrBirthFragment's
                    // callback may have disabled it.
                    setBtnState()
                    updateToolBar(true)
                    operationType = TYPE_AVATAR_NICKNAME
                }
            }
        }
    }

    fun nextStep(isJump: Boolean = false) {
        if (isRestore) {
            return
        }
        // From page 0, a plain confirm only updates the nickname; the pager moves on only when
        // isJump is true.
        if (operationType == TYPE_AVATAR_NICKNAME && !isJump) {
            (fragmentList[0] as AvatarNicknameFragment).updateNickname()
        } else if (operationType == TYPE_WEIGHT_HEIGHT) {
            uploadProfileInfo()
        } else {
            // The index stops at the last page, 2. For example, from page 1 the index becomes 2,
            // setBirth runs on the sex and birth fragment, and the pager then shows page 2.
            if (currentIndex < fragmentList.size - 1) {
                currentIndex++
            }
            if (currentIndex == 2) {
                (fragmentList[1] as SexOrBirthFragment).setBirth()
            }

            // Moving from page 0 to page 1 hides the soft keyboard.
            if (currentIndex == 1) {
                KeyBoardUtils.hideInput(this)
            }
            mViewPager.setCurrentItem(currentIndex, false)
        }
    }

    internal fun jumpNextPage(sex: Int) {
        // A sex value of 2 opens FemaleProfileActivity; any other value opens
        // HealthIssueProfileActivity.
        if (sex == 2) {
            startActivity(this@ImprovePersonalProfileActivity, FemaleProfileActivity::class.java)
        } else {
            jumpOver()
        }
    }


    private fun jumpOver() {
        startActivity(this@ImprovePersonalProfileActivity, HealthIssueProfileActivity::class.java)
    }

    // The index never goes below 0; setCurrentItem then triggers onPageSelected, which resets
    // operationType and the toolbar.
    private fun previousStep() {
        //上一步 要与 视图下标一致
        if (currentIndex > 0) {
            currentIndex--
        }
        mViewPager.setCurrentItem(currentIndex, false)
    }

    // Copies only sex, birth, weight and height into beforeParams, then writes those values plus
    // job into UserInfoUtils; age and birthday change only when birth is non-empty.
    internal fun setBeforeInfo(bean: UserProfileBean) {
        beforeParams.apply {
            sex = bean.sex
            birth = bean.birth
            weight = bean.weight
            height = bean.height
        }
        bean.apply {
            if (StringUtils.isNotEmpty(birth)) {
                UserInfoUtils.get().age = DateUtils.getAge(this.birth)
                UserInfoUtils.get().setBirthday(this.birth)
            }
            UserInfoUtils.get().sex = this.sex
            UserInfoUtils.get().weight = this.weight
            UserInfoUtils.get().height = this.height
            UserInfoUtils.get().setJob(this.job)
        }
    }

    // Enabled shows green and disabled shows gray; calling it with no argument enables the button.
    private fun setBtnState(isEnabled: Boolean = true) {
        btConfirm.apply {
            setEnabled(isEnabled)
            if (isEnabled) {
                setSolidColor(resources.getColor(R.color.green_42D7C8))
            } else {
                setSolidColor(resources.getColor(R.color.gray_E8EBED))
            }
        }
    }

    // When isOver is true, the back image is hidden and the right text is shown; otherwise the
    // back image is shown and the right text is empty. Clicking the right text always calls
    // jumpOver.
    private fun updateToolBar(isOver: Boolean = false) {
        setToolbar(
            CustomToolBarBean(
                isNeedBackImg = !isOver,
                titleResource = "",
                rightResource = if (isOver) getString(R.string.d_measure_40) else "",
                rightTextColor = R.color.gray_8A9199,
                rightClick = object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        jumpOver()
                    }
                }
            )
        )
    }

    private fun uploadProfileInfo() {
        mViewModel.saveUserProfile(requestParams)
    }


    override fun onDestroy() {
        super.onDestroy()
        mViewPager.unregisterOnPageChangeCallback(myPageChangeCallback)
    }

    // On page 0, back does nothing; on pages 1 and 2 it steps back one page.
    override fun onBackClick() {
        if (operationType == TYPE_SEX_BIRTH || operationType == TYPE_WEIGHT_HEIGHT) {
            previousStep()
        }
    }

    // System back goes here instead of super, so the back key never finishes the activity.
    override fun onBackPressed() {
        onBackClick()
    }

    // Restores the saved index and clears isRestore, which turns nextStep and save results back
    // on.
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        currentIndex = savedInstanceState.getInt("currentIndex")
        mViewPager.setCurrentItem(currentIndex, false)
        isRestore = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only fragments currently added are saved, under keys that initFragment reads back.
        avatarNicknameFragment?.let {
            if (it.isAdded) supportFragmentManager.putFragment(outState, TAG + "AvatarNicknameFragment", it)
        }
        sexOrBirthFragment?.let {
            if (it.isAdded) supportFragmentManager.putFragment(outState, TAG + "SexOrBirthFragment", it)
        }
        weightOrHeightFragment?.let {
            if (it.isAdded) supportFragmentManager.putFragment(outState, TAG + "WeightOrHeightFragment", it)
        }
        outState.putInt("currentIndex", currentIndex)
    }
}
