/*
 * Holds login and registration screen state as one observable string field, verificationCode.
 */
package com.landanex.user.viewmodel.state

import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.callback.livedata.StringLiveData

class LoginRegisterViewModel : BaseViewModel() {

    //验证码
    var verificationCode = StringLiveData()

}
