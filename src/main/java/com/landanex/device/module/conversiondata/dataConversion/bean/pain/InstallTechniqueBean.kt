/*
 * Pairs a setting type code with a mutable list of TechniqueBean entries, empty by default.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean.pain

import java.util.ArrayList

data class InstallTechniqueBean(
    var installType: Int,  //设置类型 只背诵 ,标准背诵
    var modeList: ArrayList<TechniqueBean> = ArrayList()
)
