/*
 * Lists phone call states with integer codes 1, 2 and 4 and Chinese labels.
 */
package com.landanex.common.enums

enum class CallType(var code: Int, var des: String) {

    CALL_STATE_RINGING(1,"来电话"),              //电话铃响时的状态
    CALL_STATE_OFFHOOK(2,"接听电话"),                  //接通电话后，摘机的状态
    CALL_STATE_IDLE(4,"挂断电话");                 //无任何通话时的状态

}
