/*
 * Holds one upgrade's id, source URL, local file path and its nested progress and result records;
 * every field has a default, so it can be built empty.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

data class UpgradeProgressInfoBean(
    var id: String = "",
    var url: String = "",
    var filePath: String = "",
    var progress: ProgressInfo = ProgressInfo(),
    var result: ResultInfo = ResultInfo(),
) {
    /**
     * String fields are wrapped in single quotes, while progress and result print through their
     * own toString.
     */
    override fun toString(): String {
        return "UpgradeProgressInfoBean(id='$id', url='$url', filePath='$filePath', progress=$progress, result=$result)"
    }
}
