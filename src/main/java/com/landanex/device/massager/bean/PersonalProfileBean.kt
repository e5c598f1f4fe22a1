/*
 * Parcelable user profile of birth, height and weight strings and a sex code, with helpers that
 * convert sex between codes 1 or 2 and their labels. Equality compares all four fields. When birth
 * or sex differs, it also reports an analytics event through DataAcquisitionUtil before returning
 * false.
 */
package com.landanex.device.massager.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import com.landanex.business.utils.DataAcquisitionUtil
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.StringUtils
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
class PersonalProfileBean(
    var birth: String="",
    var height: String="",
    var sex: Int = 0,
    var weight: String=""
) : Parcelable {

    /**
     * 校验是否为空
     */
    fun checkNotEmpty(): Boolean {
        // Returns true when any of birth, height or weight is empty or sex is zero or negative.
        return !StringUtils.isNotEmpty(birth) || !StringUtils.isNotEmpty(height)|| !StringUtils.isNotEmpty(weight) || sex<=0
    }

    /**
     * 性别转换
     */
    fun getGender():String{
        return when(sex){
            1->"男"
            2->"女"
            else ->""
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PersonalProfileBean

        // Birth is checked first, so a birth mismatch reports the age computed from the other
        // profile's birth year and the current year, and a differing sex then goes unreported.
        if (birth != other.birth){
            val oldYear = DateUtils.parseToString(other.birth,"yyyy-MM-dd","yyyy").toInt()
            val newYear = DateUtils.getYear()
            DataAcquisitionUtil.getInstance().clickUserAgeUpdateEvent((newYear-oldYear).toString())
            return false
        }
        if (height != other.height) return false
        if (sex != other.sex){
            // Reports the other profile's gender label, which is empty for codes other than 1 or
            // 2.
            DataAcquisitionUtil.getInstance().clickUserGenderUpdateEvent(getGender(other.sex))
            return false
        }
        if (weight != other.weight) return false

        return true
    }

    override fun hashCode(): Int {
        var result = birth.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + sex
        result = 31 * result + weight.hashCode()
        return result
    }

    companion object {
        fun getGender(sex: String): Int {
            return when (sex) {
                "男" -> 1
                "女" -> 2
                else -> {
                    -1
                }
            }
        }
    }

    fun getGender(sex: Int): String {
        return when (sex) {
            1 -> "男"
            2 -> "女"
            else -> ""
        }
    }
}
