/*
 * Collects a user's sex and birth date into the UserProfileBean passed in the arguments, and edits
 * that bean in place. initIntent reads the bean. onResume restores the sex highlight from it,
 * reports through the btConfirm callback whether a sex is chosen, and builds an inline date picker
 * seeded from its birth field. Tapping a sex control writes 1 or 2 into sex and reports true. The
 * birth date is written only when the host calls setBirth, which pulls the picker's current value
 * into the bean, so the host should register its callback with setBtConfirm before the fragment
 * resumes.
 */
package com.landanex.business.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import com.landanex.business.R
import com.landanex.business.databinding.FragmentSexBirthBinding
import com.landanex.business.getDp
import com.landanex.common.base.fragment.BaseFragment
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.bean.UserProfileBean
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.widget.pickerview.builder.TimePickerBuilder
import com.landanex.common.widget.pickerview.listener.OnTimeSelectListener
import com.landanex.common.widget.pickerview.view.TimePickerView
import com.landanex.common.widget.wheelview.view.WheelView
import kotlinx.android.synthetic.main.fragment_sex_birth.*
import java.util.Calendar
import java.util.Date

class SexOrBirthFragment : BaseFragment<BaseViewModel, FragmentSexBirthBinding>() {

    companion object {
        const val TAG: String = "SexOrBirthFragment"

        /**
         * Both beans travel as Parcelables under the keys "entity" and "beforeParams", and
         * initIntent reads them back by those same keys.
         */
        fun newInstance(
            requestParams: UserProfileBean,
            beforeParams: UserProfileBean
        ): SexOrBirthFragment {
            val fragment = SexOrBirthFragment()
            val args = Bundle()
            args.putParcelable("entity", requestParams)
            args.putParcelable("beforeParams", beforeParams)
            fragment.arguments = args
            return fragment
        }
    }

    private var requestParams: UserProfileBean? = null
    /**
     * Receives true once a sex is selected and false when the bean holds neither 1 nor 2; nothing
     * is reported if setBtConfirm was never called.
     */
    private var btConfirm: ((Boolean) -> Unit)? = null
    /**
     * Rebuilt on every onResume and cleared when the picker is dismissed, so setBirth does nothing
     * while it is null.
     */
    private var pvTime: TimePickerView? = null
    private var beforeParams: UserProfileBean? = null
    override fun initIntent() {
        arguments?.apply {
            requestParams = getParcelable<UserProfileBean>("entity")
            beforeParams = getParcelable<UserProfileBean>("beforeParams")
        }
    }

    override fun initListener() {
        setOnclickNoRepeat(
            rivMale, tvMale, rivFemale, tvFemale
        ) {
            // Icon and label share a branch so either tap selects the same sex; the male pair
            // stores 1 and the female pair stores 2.
            when (it.id) {
                R.id.rivMale, R.id.tvMale -> {
                    selectSex(true)
                    requestParams?.sex = 1
                    btConfirm?.invoke(true)
                }

                R.id.rivFemale, R.id.tvFemale -> {
                    selectSex(false)
                    requestParams?.sex = 2
                    btConfirm?.invoke(true)
                }
            }
        }
    }

    override fun layoutId(): Int = R.layout.fragment_sex_birth

    override fun initView(savedInstanceState: Bundle?) {

    }

    /**
     * Runs on every resume, so the sex highlight and the picker are rebuilt from whatever the bean
     * holds at that moment.
     */
    override fun onResume() {
        super.onResume()
        activity?.apply {
            requestParams?.let {
                // Without a stored birth the picker opens at month 1, day 01 of the year thirty
                // before DateUtils.getYear(), e.g. Y-30 when that call returns Y.
                var year = DateUtils.getYear() - 30
                var month = 1
                var day = "01"
                // A stored birth must split on dashes into at least three parts with a numeric
                // year and month, or the indexing or toInt throws; the month is turned into an
                // integer, so "05" becomes 5 in the string passed to initPicker.
                if (StringUtils.isNotEmpty(it.birth)){
                    val splitList = it.birth.split("-")
                    year = splitList[0].toInt()
                    month = splitList[1].toInt()
                    day = splitList[2]
                }
                // Any other sex value, such as an unset 0, skips selectSex and reports false.
                when (it.sex) {
                    1 -> {
                        selectSex(true)
                        btConfirm?.invoke(true)
                    }

                    2 -> {
                        selectSex(false)
                        btConfirm?.invoke(true)
                    }

                    else -> {
                        btConfirm?.invoke(false)
                    }
                }
                // Start and end are passed empty, so initPicker fixes the selectable range from
                // January 1, 1920 through today.
                initPicker(this, "", "", "${year}-${month}-${day}")
            }
        }
    }

    /**
     * Each of the three date strings falls back to a default when empty and otherwise is parsed as
     * yyyy-MM-dd into year, month and day parts; the picker is then attached to and shown in
     * flTimePicker.
     */
    private fun initPicker(
        context: Context,
        startTime: String = "",
        endTime: String = "",
        nowTime: String = "",
        canceledOnTouchOutside: Boolean = false, //能否触摸外部关闭
        isCenterLabel: Boolean = false //是否显示标签
    ) {
        // Calendar months are zero-based, which is why index 0 below means January and every
        // parsed month is reduced by one.
        val startCalendar = Calendar.getInstance()
        if (StringUtils.isEmpty(startTime)) {
            //设置起始时间
            startCalendar[1920, 0] = 1
        } else {//设置起始时间
            startCalendar.set(
                DateUtils.parseToString(startTime, "yyyy-MM-dd", "yyyy").toInt(),
                DateUtils.parseToString(startTime, "yyyy-MM-dd", "MM").toInt() - 1,
                DateUtils.parseToString(startTime, "yyyy-MM-dd", "dd").toInt()
            )
        }

        //设置结束时间
        val endCalendar = Calendar.getInstance()
        // An empty end date clamps the range at today, so no future birth date can be picked.
        if (StringUtils.isEmpty(endTime)) {
            //设置结束时间
            endCalendar.set(
                Calendar.getInstance()[Calendar.YEAR],
                Calendar.getInstance()[Calendar.MONTH],
                Calendar.getInstance()[Calendar.DAY_OF_MONTH],
            )
        } else {
            endCalendar.set(
                DateUtils.parseToString(endTime, "yyyy-MM-dd", "yyyy").toInt(),
                DateUtils.parseToString(endTime, "yyyy-MM-dd", "MM").toInt() - 1,
                DateUtils.parseToString(endTime, "yyyy-MM-dd", "dd").toInt(),
            )
        }
        //设置现在时间
        val nowCalendar = Calendar.getInstance()
        // The now date is the initial wheel position; when empty, the wheels start at today.
        if (StringUtils.isEmpty(nowTime)) {
            nowCalendar.set(
                Calendar.getInstance()[Calendar.YEAR],
                Calendar.getInstance()[Calendar.MONTH],
                Calendar.getInstance()[Calendar.DAY_OF_MONTH],
            )
        } else {
            nowCalendar.set(
                DateUtils.parseToString(nowTime, "yyyy-MM-dd", "yyyy").toInt(),
                DateUtils.parseToString(nowTime, "yyyy-MM-dd", "MM").toInt() - 1,
                DateUtils.parseToString(nowTime, "yyyy-MM-dd", "dd").toInt(),
            )
        }

        //时间选择器 ，自定义布局
        pvTime = TimePickerBuilder(context, object : OnTimeSelectListener {
            // Stores the chosen Date back into the bean as a yyyy-MM-dd string; this is the only
            // place birth is written.
            override fun onTimeSelect(date: Date, v: View) {
                requestParams?.birth = DateUtils.formatDate(date, "yyyy-MM-dd")
            }
        })
            .setDate(nowCalendar)
            .setRangDate(startCalendar, endCalendar)
            .setLayoutRes(com.landanex.common.R.layout.incule_date_wheel) { }
            .setContentTextSize(20)
            .setOutSideCancelable(canceledOnTouchOutside)
            .setDecorView(flTimePicker)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setDividerType(WheelView.DividerType.ROUND_RECT)
            .setDividerColor(ResourceUtils.getColor(R.color.gray_F4F6F7))
            .setContentExtraOffset(20f)
            .setTextColorCenter(ResourceUtils.getColor(R.color.gray_1B2126))
            .setTextColorOut(ResourceUtils.getColor(R.color.color_575E66))
            .setItemVisibleCount(3)
            .setLineSpacingMultiplier(3f)
            .setYearDividerRadius(getDp(12f), 0f, getDp(12f), 0f)
            .setDayDividerRadius(0f, getDp(12f), 0f, getDp(12f))
            .setLabel("", "", "", "", "", "")
            .isCenterLabel(isCenterLabel)
            .build()

        // The back key follows the same flag as outside touches, which onResume leaves at false.
        pvTime?.setKeyBackCancelable(canceledOnTouchOutside)
        // Dropping the reference on dismissal makes later setBirth calls do nothing until the next
        // onResume builds a new picker.
        pvTime?.setOnDismissListener { pvTime = null }
        pvTime?.show(flTimePicker, false)
    }

    /**
     * Keeps the two pairs mutually exclusive: the icon and label of one sex are selected and both
     * of the other are cleared.
     */
    private fun selectSex(isMale: Boolean = false) {
        rivMale.isSelected = isMale
        tvMale.isSelected = isMale
        rivFemale.isSelected = !isMale
        tvFemale.isSelected = !isMale
    }

    /**
     * 设置生日
     */
    fun setBirth() {
        // Has no effect if the picker was never built or has been dismissed.
        pvTime?.returnData()
    }

    /**
     * Set this before onResume, since that is where the initial selection state is first reported.
     */
    fun setBtConfirm(btConfirm: (Boolean) -> Unit) {
        this.btConfirm = btConfirm
    }
}
