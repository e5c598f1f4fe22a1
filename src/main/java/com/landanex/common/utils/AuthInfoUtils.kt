/*
 * Keeps the four token fields in memory in one AuthInfoBean and mirrors every write to MmkvUtil
 * storage under fixed keys. Getters fall back to storage only when the cached field is empty.
 * Setters write storage first, then the cache, turning null or empty input into "". setAuthInfo
 * adopts the passed bean as the cache before running each setter, while getAuthInfo returns a
 * fresh copy.
 */
package com.landanex.common.utils

import com.landanex.common.bean.AuthInfoBean

class AuthInfoUtils {
    companion object {
        private const val ACCESS_TOKEN = "access_token"
        private const val REFRESH_TOKEN = "refresh_token"
        private const val TOKEN_TYPE = "token_type"
        private const val EXPIRES_IN = "expires_in"

        /**
         * The custom getter creates the instance on first read, so get() always receives a
         * non-null value.
         */
        private var instance: AuthInfoUtils? = null
            get() {
                if (field == null) {
                    field = AuthInfoUtils()
                }
                return field
            }

        fun get(): AuthInfoUtils {
            return instance!!
        }

    }

    private var mAuthInfoBean = AuthInfoBean()

    fun clear() {
        // Clearing stores empty strings under all four keys rather than removing them.
        setAuthInfo(AuthInfoBean())
    }

    fun getAuthInfo(): AuthInfoBean? {
        // Builds a new bean through the getters on each call, so it may read storage, and changing
        // the result does not touch the cache.
        val authInfoBean = AuthInfoBean()
        authInfoBean.access_token = getAccessToken()
        authInfoBean.refresh_token = getRefreshToken()
        authInfoBean.token_type = getTokenType()
        authInfoBean.expires_in = getExpiresIn()
        return authInfoBean
    }

    fun setAuthInfo(authInfo: AuthInfoBean?) {
        if (authInfo != null) {
            // The caller's object becomes the cache and the setters below mutate it, so the caller
            // and this class share later changes.
            mAuthInfoBean = authInfo
            setAccessToken(authInfo.access_token)
            setTokenType(authInfo.token_type)
            setRefreshToken(authInfo.refresh_token)
            setExpiresIn(authInfo.expires_in)
        }
    }

    fun getAccessToken(): String {
        // An empty field means either not loaded yet or cleared, and storage is consulted on every
        // such read.
        if (StringUtils.isEmpty(mAuthInfoBean.access_token)) {
            mAuthInfoBean.access_token =
                MmkvUtil.getParam(ACCESS_TOKEN, "") as String
        }
        return mAuthInfoBean.access_token
    }

    fun setAccessToken(token: String?) {
        var acctoken: String? = token
        // Null and empty input both collapse to "", which keeps the !! below from failing.
        if (StringUtils.isEmpty(token)) {
            acctoken = ""
        }
        MmkvUtil.setParam(ACCESS_TOKEN, acctoken)
        mAuthInfoBean.access_token = acctoken!!
    }

    fun getRefreshToken(): String {
        if (StringUtils.isEmpty(mAuthInfoBean.refresh_token)) {
            mAuthInfoBean.refresh_token = MmkvUtil.getParam(REFRESH_TOKEN, "") as String
        }
        return mAuthInfoBean.refresh_token
    }

    fun setRefreshToken(token: String?) {
        var refreshtToken: String? = token
        if (StringUtils.isEmpty(token)) {
            refreshtToken = ""
        }
        MmkvUtil.setParam(REFRESH_TOKEN, refreshtToken)
        mAuthInfoBean.refresh_token = refreshtToken!!
    }

    fun getTokenType(): String {
        if (StringUtils.isEmpty(mAuthInfoBean.token_type)) {
            mAuthInfoBean.token_type = MmkvUtil.getParam(TOKEN_TYPE, "") as String
        }
        return mAuthInfoBean.token_type
    }

    fun setTokenType(type: String?) {
        var tokenType: String? = type

        if (StringUtils.isEmpty(tokenType)) {
            tokenType = ""
        }

        MmkvUtil.setParam(TOKEN_TYPE, tokenType)
        mAuthInfoBean.token_type = tokenType!!
    }

    fun getExpiresIn(): String {


        // Unlike the other getters, this one passes the current time in milliseconds, as a string,
        // as the storage default.
        if (StringUtils.isEmpty(mAuthInfoBean.expires_in)) {
            mAuthInfoBean.expires_in =
                MmkvUtil.getParam(EXPIRES_IN,System.currentTimeMillis().toString()) as String
        }
        return mAuthInfoBean.expires_in
    }

    fun setExpiresIn(expires:String?) {
        var expire = expires
        if (StringUtils.isEmpty(expire)) {
            expire = ""
        }
        MmkvUtil.setParam(
            EXPIRES_IN,
            expire
        )

        mAuthInfoBean.expires_in = expire!!

    }
}
