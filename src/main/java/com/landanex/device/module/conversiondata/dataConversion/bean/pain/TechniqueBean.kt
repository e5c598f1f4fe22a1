/*
 * Carries a mode id with its data; dataType tells whether that data comes as a file or as JSON
 * text in dataJson.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean.pain

data class TechniqueBean(
    var modeId : String = "",
    var url : String = "",
    var filePath : String = "",
    var dataJson : String = "",

    /**
     * TYPE_FILE or TYPE_JSON
     */
    var dataType : String = TYPE_FILE,
){
    companion object{

        /**
         * Default dataType for every new instance.
         */
        const val TYPE_FILE = "File"
        const val TYPE_JSON = "dataJson"
    }
}
