/*
 * Collects a user profile on two ViewPager2 pages (sex and birth, then weight and height) and then
 * opens StartMeasureActivity for a result. The profile comes from an intent extra in
 * initIntentData and is passed to both fragments together with beforeParams, a snapshot of the
 * values before editing. operationType records whether the second page is shown. It decides
 * whether confirm advances or finishes, and whether back steps back or closes the screen. The self
 * role saves the profile through the view model before measuring, while other roles go straight to
 * measurement.
 */
package com.landanex.device.massager.devices.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.landanex.business.fragment.SexOrBirthFragment
import com.landanex.business.fragment.WeightOrHeightFragment
import com.landanex.common.base.adapter.BaseFragmentStateAdapter
import com.landanex.common.bean.UserProfileBean
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.common.utils.activitymessenger.extraAct
import com.landanex.device.R
import com.landanex.device.databinding.ActivityPerfectProfileBinding
import com.landanex.device.massager.devices.viewmodel.PerfectProfileViewModel
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.device.massager.enum_.DeviceCustomIntentPutCode
import com.landanex.device.massager.enum_.RoleType
import kotlinx.android.synthetic.main.activity_perfect_profile.*

/**
 * @Description：完善个人资料Activity
 *
 */
class PerfectProfileActivity : BaseControllerActivity<PerfectProfileViewModel, ActivityPerfectProfileBinding>() {

    // Adapter over fragmentList, created only in initFragment.
    private var adapter: BaseFragmentStateAdapter? = null

    // Index of the shown page, updated by onPageSelected and stepped by nextStep and previousStep
    // before each setCurrentItem.
    private var currentIndex = 0

    // 1 while page index 1 is selected and 0 otherwise.
    private var operationType = 0

    private var fragmentList: MutableList<Fragment> = mutableListOf()

    // Created once and then updated field by field in setBeforeInfo, so the fragments keep seeing
    // the same instance.
    private val beforeParams by lazy {
        UserProfileBean()
    }

    // Profile being edited; replaced by the profile returned after a successful save.
    private var requestParams: UserProfileBean? = null

    // Holds a RoleType ordinal and defaults to the self role; compared against ordinals
    // everywhere.
    var role: Int by extraAct("key_detection_role", RoleType.ROLE_TYPE_SELF.ordinal)
    var isDetectionFromDialog: Boolean by extraAct("key_is_detection_from_dialog", false)

    //个人档案是否为空
    var isPersonalProfileEmpty: Boolean by extraAct("key_personal_profile_is_empty", true)

    //书否是点击更改资料进入
    var isUpdatePersonalInfo: Boolean by extraAct(DeviceCustomIntentPutCode.IS_UPDATE_PERSONAL_INFO_INTENT_PUT_CODE.nameStr, false)

    // Create a companion object with constants
    companion object {
        const val TYPE_SEX_BIRTH = 0
        const val TYPE_WEIGHT_HEIGHT = 1
    }

    override fun createObserver() {
        super.createObserver()
        /**
         * 完善个人资料结果回调
         */
        mViewModel.saveUserProfileResult.observe(this) { resultState ->
            parseState(resultState, {
                // A null success value does nothing; otherwise the saved profile becomes the
                // global and local profile, the snapshot is refreshed, and measurement starts.
                it?.let {
                    UserInfoUtils.get().profile = it
                    requestParams = it
                    setBeforeInfo(requestParams!!)
                    goToMeasure()
                }
            }, {
                // On failure the screen stays on the current page and only shows the message.
                showToast(it.errorMsg)
            })
        }
    }

    override fun initIntentData() {
        super.initIntentData()
        // May be null, in which case initFragment builds no pages.
        requestParams = intent.getParcelableExtra("key_detection_personal_profile")
    }

    override fun initListener() {
        setOnclickNoRepeat(btConfirm) {
            if (it.id == R.id.btConfirm) {
                clickComplete()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        customToolBarBean.isNeedBackImg = true
        customToolBarBean.titleResource = ""
        setToolbar(customToolBarBean)
        // Starts disabled; the first fragment enables it through the setBtConfirm callback.
        setBtnState(false)
        initFragment()
        // Runs after the pages are built and may leave for measurement at once.
        initConfigInfo()
    }

    override fun layoutId(): Int {
        return R.layout.activity_perfect_profile
    }

    override fun onBackClick() {
        // From the second page, back returns to the first; otherwise the screen closes and sets
        // key_is_close_window so the caller can close as well.
        if (operationType == 1) {
            previousStep()
        } else {
            val intent = Intent().putExtra("key_is_close_window", true)
            setResult(RESULT_CANCELED, intent)
            finish()
        }
    }

    override fun onBackPressed() {
        onBackClick()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the measurement screen are handled here.
        if (requestCode == ActivityRequestCode.OPEN_ANGLE_MEASURE_REQUEST_CODE.code) {
            if (resultCode == RESULT_OK) {
                if (data?.getBooleanExtra("key_is_close_window", false) == true) {
                    val intent = Intent().putExtra("key_is_close_window", true)
                    setResult(RESULT_OK, intent)
                    finish()
                } else if (data?.getIntExtra("key_detection_role", RoleType.ROLE_TYPE_SELF.ordinal) == RoleType.ROLE_TYPE_OTHER.ordinal) {
                    role = RoleType.ROLE_TYPE_OTHER.ordinal
                    operationType = 0
                    mViewPager.setCurrentItem(0, false)
                }
            } else {
                // Any result other than OK from measurement cancels this screen too.
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }

    /**
     * 完成
     *
     */
    private fun clickComplete() {
        nextStep()
    }

    /**
     * 设置配置信息
     *
     */
    private fun initConfigInfo() {
        // Example: self role, an existing profile and not the update flow skips both pages and
        // measures directly.
        if (role == RoleType.ROLE_TYPE_SELF.ordinal && !isPersonalProfileEmpty && !isUpdatePersonalInfo) {
            goToMeasure()
        }
    }

    /**
     * 初始化页面
     *
     */
    private fun initFragment() {
        if (null == requestParams) return
        setBeforeInfo(requestParams ?: UserProfileBean())
        val firstFragment = SexOrBirthFragment.newInstance(requestParams ?: UserProfileBean(), beforeParams)
        firstFragment.setBtConfirm {
            setBtnState(it)
        }
        fragmentList.add(firstFragment)
        fragmentList.add(WeightOrHeightFragment.newInstance(requestParams ?: UserProfileBean(), beforeParams))
        adapter = BaseFragmentStateAdapter(this, fragmentList)
        mViewPager.adapter = adapter
        // Keeps both pages alive, so the values entered on the first page survive moving to the
        // second.
        mViewPager.offscreenPageLimit = fragmentList.size
        // Swiping is disabled, so only confirm and back change pages and currentIndex stays in
        // step.
        mViewPager.isUserInputEnabled = false
        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentIndex = position
                // The ruler on the weight and height page is initialised each time that page is
                // selected.
                operationType = if (currentIndex == 1) {
                    (fragmentList[1] as WeightOrHeightFragment).initRuler()
                    1
                } else {
                    0
                }
            }
        })
    }

    /**
     * 下一步
     *
     */
    private fun nextStep() {
        // Example: on page 0, confirm raises currentIndex to 1, calls setBirth, and switches
        // pages; onPageSelected then sets operationType to 1. Confirm on page 1 uploads for the
        // self role or measures directly for other roles.
        if (operationType == 1) {
            if (role == RoleType.ROLE_TYPE_SELF.ordinal) {
                uploadProfileInfo()
            } else {
                goToMeasure()
            }
        } else {
            // Capped at the last page index.
            if (currentIndex < fragmentList.size - 1) {
                currentIndex++
            }
            (fragmentList[0] as SexOrBirthFragment).setBirth()
            mViewPager.setCurrentItem(currentIndex, false)
        }
    }

    private fun previousStep() {
        // Stops at 0, so back on the first page re-selects it.
        if (currentIndex > 0) {
            currentIndex--
        }
        mViewPager.setCurrentItem(currentIndex, false)
    }

    /**
     * 跳转测量
     *
     */
    private fun goToMeasure() {
        val intent = Intent(this, StartMeasureActivity::class.java).apply {
            putExtra("key_bluetooth_mac", bleMac)
            putExtra("key_detection_role", role)
            putExtra("key_is_detection_from_dialog", isDetectionFromDialog)
            // After a successful save this is the profile returned by the view model.
            putExtra("key_detection_personal_profile", requestParams)
            putExtra("key_is_skip_personal_profile", true)
        }
        startActivityForResult(intent, ActivityRequestCode.OPEN_ANGLE_MEASURE_REQUEST_CODE.code)
    }

    /**
     * 设置更改前的信息
     *
     */
    private fun setBeforeInfo(bean: UserProfileBean) {
        // The fields are copied rather than the object replaced, because the fragments hold this
        // instance.
        beforeParams.apply {
            beforeParams.sex = bean.sex
            beforeParams.birth = bean.birth
            beforeParams.weight = bean.weight
            beforeParams.height = bean.height
        }
        // Age and birthday are updated only for a non-empty birth, while sex, weight, height and
        // job are always written.
        if (StringUtils.isNotEmpty(bean.birth)) {
            UserInfoUtils.get().age = DateUtils.getAge(bean.birth)
            UserInfoUtils.get().setBirthday(bean.birth)
        }
        UserInfoUtils.get().sex = bean.sex
        UserInfoUtils.get().weight = bean.weight
        UserInfoUtils.get().height = bean.height
        UserInfoUtils.get().setJob(bean.job)
    }

    /**
     * 设置按扭状态
     *
     */
    private fun setBtnState(state: Boolean = true) {
        // The colour follows the enabled state, using one resource colour for each state.
        btConfirm.isEnabled = state
        if (state) {
            btConfirm.solidColor = ResourceUtils.getColor(R.color.color_42C8C8)
        } else {
            btConfirm.solidColor = ResourceUtils.getColor(R.color.color_b4b4b4)
        }
    }

    /**
     * 提交资料
     *
     */
    private fun uploadProfileInfo() {
        // If no profile was given, no save request is sent.
        requestParams?.let {
            mViewModel.saveUserProfile(it)
        }
    }
}
