/*
 * Builds the request parameters for each sign-in flow (email code, SMS code, one-key token,
 * third-party account) and for fetching verification codes, then passes each remote call to the
 * shared request helper along with a LiveData that the UI observes. Each login flow fills the same
 * base map of client credentials, grant type, scope, channel and OS fields, and the flows differ
 * only in the type value and their extra fields. The email flow reports into loginEmailResult,
 * while the SMS, one-key and third-party flows all share loginResult. The view model keeps no
 * other state between calls.
 */
package com.landanex.user.viewmodel.request

import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.common.utils.ResourceUtils
import com.landanex.user.R
import com.landanex.user.network.apiService
import com.landanex.user.network.getEmailCode
import com.landanex.user.network.getSmsVerificationCode
import com.landanex.user.network.login
import com.landanex.user.network.verifyLoginPhoneBinding
import com.landanex.user.network.enum_.LoginOrRegisterType
import com.landanex.user.network.request.LoginRequest

class RequestLoginRegisterViewModel : BaseViewModel() {
    /**
     * Shared by loginOrRegister, oneKeyLoginOrRegister and otherLoginOrRegister, so an observer
     * cannot tell from the value which of these flows produced it. These fields are var, so
     * assigning a new MutableLiveData would leave observers that are already attached on the old
     * instance.
     */
    var loginResult: MutableLiveData<ResultState<LoginRequest>> = MutableLiveData()

    var loginEmailResult: MutableLiveData<ResultState<LoginRequest>> = MutableLiveData()

    var smsVerificationCodeResult: MutableLiveData<ResultState<Any?>> = MutableLiveData()

    var emailVerificationCodeResult: MutableLiveData<ResultState<Any?>> = MutableLiveData()

    /**
     * Filled only by verifyLoginPhoneBinding and kept apart from the login results.
     */
    var verifyLoginPhoneBindingResult: MutableLiveData<ResultState<LoginRequest>> = MutableLiveData()

    fun emailLoginOrRegister(username: String, smsCode: String) {
        val params = HashMap<String, Any>()
        params["client_id"] = "YOUR_CLIENT_ID"
        params["client_secret"] = "YOUR_CLIENT_SECRET"
        params["grant_type"] = "password"
        params["username"] = username
        params["smsCode"] = smsCode
        params["scope"] = "app"
        params["channel"] = 15
        params["clientSystem"] = 0
        params["clientSystemVersion"] = Build.VERSION.RELEASE
        // The email flow puts the emailed code under the smsCode key, so only this type value
        // tells its map apart from the one loginOrRegister builds.
        params["type"] = LoginOrRegisterType.LOGIN_EMAIL.key
        request({ apiService.login(params) }, loginEmailResult, true, ResourceUtils.getString(R.string.m_login_12))
    }

    fun getEmailVerificationCode(email: String) {
        val map = HashMap<String, Any>()
        map["email"] = email
        // This call and the SMS code call pass the same string resource.
        request({ apiService.getEmailCode(map) }, emailVerificationCodeResult, true, ResourceUtils.getString(R.string.m_vcode_10))
    }


    fun getSmsVerificationCode(phoneNumber: String) {
        // Unlike the other calls, this one passes the phone number straight through instead of
        // putting it in a parameter map.
        request({ apiService.getSmsVerificationCode(phoneNumber) }, smsVerificationCodeResult, true, ResourceUtils.getString(R.string.m_vcode_10))
    }

    /**
     * 短信验证码 登录或者注册
     */
    fun loginOrRegister(username: String, smsCode: String) {
        val params = HashMap<String, Any>()
        params["client_id"] = "YOUR_CLIENT_ID"
        params["client_secret"] = "YOUR_CLIENT_SECRET"
        params["grant_type"] = "password"
        params["username"] = username
        params["smsCode"] = smsCode
        params["scope"] = "app"
        params["channel"] = 15
        params["clientSystem"] = 0
        params["clientSystemVersion"] = Build.VERSION.RELEASE
        params["type"] = LoginOrRegisterType.LOGIN_SMS.key
        request({ apiService.login(params) }, loginResult, true, ResourceUtils.getString(R.string.m_login_12))
    }


    /**
     * 一键登录
     */
    fun oneKeyLoginOrRegister(oneKeyLoginToken: String) {
        val params = HashMap<String, Any>()
        params["client_id"] = "YOUR_CLIENT_ID"
        params["client_secret"] = "YOUR_CLIENT_SECRET"
        params["grant_type"] = "password"
        // username and smsCode are still sent, empty, so this map keeps the same keys as the other
        // login flows plus oneClickAccessToken.
        params["username"] = ""
        params["smsCode"] = ""
        params["scope"] = "app"
        params["channel"] = 15
        params["clientSystem"] = 0
        params["clientSystemVersion"] = Build.VERSION.RELEASE
        params["type"] = LoginOrRegisterType.LOGIN_ONE_KEY.key
        params["oneClickAccessToken"] = oneKeyLoginToken
        request({ apiService.login(params) }, loginResult, true, ResourceUtils.getString(R.string.m_login_12))
    }


    /**
     * 第三方登录
     */
    fun otherLoginOrRegister(username: String, smsCode: String, openId: String, type: Int) {
        val params = HashMap<String, Any>()
        params["client_id"] = "YOUR_CLIENT_ID"
        params["client_secret"] = "YOUR_CLIENT_SECRET"
        params["grant_type"] = "password"
        params["username"] = username
        params["smsCode"] = smsCode
        params["scope"] = "app"
        params["channel"] = 15
        params["clientSystem"] = 0
        params["clientSystemVersion"] = Build.VERSION.RELEASE
        // type comes from the caller as a raw Int instead of from LoginOrRegisterType, so the
        // caller must pass a value the login endpoint accepts.
        params["type"] = type
        params["openId"] = openId
        request({ apiService.login(params) }, loginResult, true, ResourceUtils.getString(R.string.m_login_12))
    }

    /**
     * 第三方登录 验证login绑定手机号
     */
    fun verifyLoginPhoneBinding(openId: String, type: Int) {
        // Uses the same base fields as the login maps but leaves out username and smsCode, so
        // apart from those fields the server receives only openId and type.
        val params = HashMap<String, Any>()
        params["client_id"] = "YOUR_CLIENT_ID"
        params["client_secret"] = "YOUR_CLIENT_SECRET"
        params["grant_type"] = "password"
        params["scope"] = "app"
        params["channel"] = 15
        params["clientSystem"] = 0
        params["clientSystemVersion"] = Build.VERSION.RELEASE
        params["type"] = type
        params["openId"] = openId
        // Posts into its own LiveData but reuses the login string resource.
        request({ apiService.verifyLoginPhoneBinding(params) }, verifyLoginPhoneBindingResult, true, ResourceUtils.getString(R.string.m_login_12))

    }
}
