/*
 * Tracks one mode's download: progress counts plus a result whose stateCode stays -1 until set;
 * copy() shares both objects.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean.pain

data class UpgradeTechniqueInfoBean(
        var modeId : String = "",
        var url : String = "",
        var filePath: String = "",
         var progress : TechniqueProgressInfo = TechniqueProgressInfo(),
        var result : TechniqueResultInfo   = TechniqueResultInfo()
)
