/*
 * Holds the signed-in user's details in one shared instance, keeping them both in an in-memory
 * UserInfoBean and in key-value storage reached through MmkvUtil. Each setter writes its value to
 * storage first and then to the cached bean. Each getter returns the cached field unless it is
 * empty (or not positive, for numbers); in that case it reads the stored value, caches it and
 * returns it. setUserInfo pushes a whole bean through the setters, getUserInfo rebuilds a new bean
 * from the getters, and clear() runs setUserInfo with a blank bean. Because getters fall back to
 * storage, values written in an earlier process come back after a restart, and isLogin relies on
 * this.
 */
package com.landanex.common.utils

import com.blankj.utilcode.util.AppUtils
import com.landanex.common.bean.UserInfoBean
import com.landanex.common.bean.UserProfileBean

class UserInfoUtils {

    /**
     * The cache that every getter reads and every setter updates. setUserInfo replaces it with the
     * caller's own object and then runs the setters, so that caller's bean is changed in place:
     * for example, a null nickName in it becomes "" once setNickName has run.
     */
    private var mUserInfoBean: UserInfoBean

    /**
     * A fresh bean is the starting cache, so any field left empty in it is loaded from storage on
     * its first get.
     */
    init {
        mUserInfoBean = UserInfoBean()
    }

    companion object {

        /**
         * These strings are the storage keys, and the same key serves both the write and the read
         * of a field. Renaming one leaves any value already saved under the old key unread.
         */
        private const val USER_ID = "pkId"
        private const val ALIAS_ID = "aliasId"
        private const val TYPE = "type"
        private const val STATUS = "status"
        private const val AVATARURL = "avatarUrl"
        private const val ADDTIME = "addTime"
        private const val HASPASSWORD = "hasPassword"
        private const val PHONENUMBER = "phoneNumber"
        private const val NICKNAME = "nickName"
        private const val NAME = "name"
        private const val SEX = "sex"
        private const val AGE = "age"
        private const val ADDRESS = "address"
        private const val REGCOUNTRY = "regCountry"
        private const val REGPROVINCE = "regProvince"
        private const val REGCITY = "regCity"
        private const val WECHATOPENID = "wechatOpenid"
        private const val WEIBOOPENID = "weiboOpenid"
        private const val TOPICTOTAL = "topicTotal"
        private const val LIKEDTOTAL = "likedTotal"
        private const val BINDDEVICETOTAL = "bindDeviceTotal"
        private const val TOPICFAVORITESTOTAL = "topicFavoritesTotal"
        private const val PRODUCTFAVORITESTOTAL = "productFavoritesTotal"
        private const val MEMBERLEVEL = "memberLevel"
        private const val USERTYPE = "userType"
        private const val BIRTHDAY = "birthday"
        private const val JOB = "job"
        private const val WEIGHT = "weight"
        private const val HEIGHT = "height"
        private const val CHANNEL = "channel"
        private const val APP_VERSION_NAME = "appVersionName"
        private const val PROFILE = "profile"
        private const val EMAIL = "email"


        /**
         * Created on the first get() call and then reused for the life of the process, so every
         * caller shares one cache.
         */
        private var instance: UserInfoUtils? = null

        /**
         * getInstance assigns the instance before it returns it, so the !! here has a non-null
         * value.
         */
        fun get(): UserInfoUtils {
            return getInstance()!!
        }

        private fun getInstance(): UserInfoUtils? {
            if (instance == null) {
                instance = UserInfoUtils()
            }
            return instance
        }
    }

    /**
     * Overwrites every stored key that setUserInfo writes with the values of a blank bean. The app
     * version is set to the running app's version, not blanked. PROFILE is not written by
     * setUserInfo, so a stored profile stays in storage, and the profile getter can load it again
     * later.
     */
    fun clear() {
        setUserInfo(UserInfoBean(), true)
    }

    /**
     * A null bean does nothing. The bean becomes the cache before the setters run, and each setter
     * then stores and re-caches its field. The fields go through setters or properties one by one,
     * and the profile field is not among them.
     */
    fun setUserInfo(userInfo: UserInfoBean?, isShowToast: Boolean = false) {
        userInfo?.let {
            mUserInfoBean = it
            setUserId(it.pkId)
            setAliasId(it.aliasId)
            setType(it.type)
            setStatus(it.status)
            setHasPassword(it.hasPassword)
            setPhonenNmber(it.phoneNumber)
            setNickName(it.nickName)
            setName(it.name)
            // sex, age, weight and height go through the property setters, which store the raw
            // number without the empty-to-"" normalisation used for Strings.
            sex = it.sex
            age = it.age
            setAvatarUrl(it.avatarUrl)
            setAddress(it.address)
            setRegCountry(it.regCountry)
            setRegProvince(it.regProvince)
            setRegCity(it.regCity)
            setWechatOpenid(it.wechatOpenid)
            setWeiboOpenid(it.weiboOpenid)
            setTopicTotal(it.topicTotal)
            setLikedTotal(it.likedTotal)
            setBindDeviceTotal(it.bindDeviceTotal)
            setTopicFavoritesTotal(it.topicFavoritesTotal)
            setProductFavoritesTotal(it.productFavoritesTotal)
            setMemberLevel(it.memberLevel)
            setUserType(it.userType)
            setBirthday(it.birthday)
            setJob(it.job)
            weight = it.weight
            height = it.height
            setAddtime(it.addTime)
            setChannel(it.channel)
            setEmail(it.email)
            // The app version always comes from AppUtils.getAppVersionName() here and never from the incoming bean, so
            // any appVersionName it carries is discarded.
            setAppVersionName(AppUtils.getAppVersionName().toString())
        }
    }

    /**
     * Returns a new bean, separate from the cache, so edits to it change nothing until it is
     * passed back to setUserInfo. Each getter call here may read storage for a field that is empty
     * in the cache.
     */
    fun getUserInfo(): UserInfoBean {
        val userInfo = UserInfoBean()
        userInfo.pkId = getUserId()
        userInfo.aliasId = getAliasId()
        userInfo.type = getType()
        userInfo.status = getStatus()
        userInfo.hasPassword = getHasPassword()
        userInfo.phoneNumber = getPhonenNmber()
        userInfo.nickName = getNickName()
        userInfo.avatarUrl = getAvatarUrl()
        userInfo.name = getName()
        userInfo.sex = sex
        userInfo.age = age
        userInfo.address = getAddress()
        userInfo.regCountry = getRegCountry()
        userInfo.regProvince = getRegProvince()
        userInfo.regCity = getRegCity()
        userInfo.wechatOpenid = getWechatOpenid()
        userInfo.weiboOpenid = getWeiboOpenid()
        userInfo.topicTotal = getTopicTotal()
        userInfo.likedTotal = getLikedTotal()
        userInfo.bindDeviceTotal = getBindDeviceTotal()
        userInfo.topicFavoritesTotal = getTopicFavoritesTotal()
        userInfo.productFavoritesTotal = getProductFavoritesTotal()
        userInfo.memberLevel = getMemberLevel()
        userInfo.userType = getUserType()
        userInfo.birthday = getBirthday()
        userInfo.job = getJob()
        userInfo.weight = weight
        userInfo.height = height
        userInfo.addTime = getAddtime()
        userInfo.channel = getChannel()
        userInfo.email = getEmail()
        // Null when nothing is cached, nothing is stored, or MmkvUtil.nowMmkv is null.
        userInfo.profile = profile
        // Falls back to "1.0.0" rather than "" when neither the cache nor storage holds a version.
        userInfo.appVersionName = getAppVersionName()
        return userInfo
    }

    /**
     * Same lazy pattern as every String getter below. Example: the cached pkId is "" and storage
     * holds "42" under "pkId", so this returns "42" and caches it, and later calls skip storage.
     * If storage also holds "", every call reads storage again.
     */
    fun getUserId(): String = if (StringUtils.isEmpty(mUserInfoBean.pkId)) {
        // The cast relies on getParam returning a String when it is given a String default.
        val userId = MmkvUtil.getParam(USER_ID, "") as String
        mUserInfoBean.pkId = userId
        userId
    } else {
        mUserInfoBean.pkId
    }

    /**
     * An empty input is stored as "", so later reads see an empty id and isLogin reports false.
     */
    fun setUserId(userId: String?) {
        val value = if (StringUtils.isEmpty(userId)) {
            ""
        } else {
            userId
        }
        // Storage is written before the cache, so if setParam throws, the cached value stays as it
        // was.
        MmkvUtil.setParam(USER_ID, value)
        // The !! can throw only if a null userId gets past the isEmpty check above.
        mUserInfoBean.pkId = value!!
    }

    fun getAliasId(): String = if (StringUtils.isEmpty(mUserInfoBean.aliasId)) {
        val aliasId = MmkvUtil.getParam(ALIAS_ID, "") as String
        mUserInfoBean.aliasId = aliasId
        aliasId
    } else {
        mUserInfoBean.aliasId
    }

    fun setAliasId(aliasId: String?) {
        val value = if (StringUtils.isEmpty(aliasId)) {
            ""
        } else {
            aliasId
        }
        MmkvUtil.setParam(ALIAS_ID, value)
        mUserInfoBean.aliasId = value!!
    }

    /**
     * type and userType (key "userType", further down) are separate keys. Neither one is derived
     * from the other.
     */
    fun getType(): String = if (StringUtils.isEmpty(mUserInfoBean.type)) {
        val type = MmkvUtil.getParam(TYPE, "") as String
        mUserInfoBean.type = (type)
        type
    } else {
        mUserInfoBean.type
    }

    fun setType(type: String?) {
        val value = if (StringUtils.isEmpty(type)) {
            ""
        } else {
            type
        }
        MmkvUtil.setParam(TYPE, value)
        mUserInfoBean.type = value!!
    }

    fun getStatus(): String = if (StringUtils.isEmpty(mUserInfoBean.status)) {
        val status = MmkvUtil.getParam(STATUS, "") as String
        mUserInfoBean.status = (status)
        status
    } else {
        mUserInfoBean.status
    }

    fun setStatus(status: String?) {
        val value = if (StringUtils.isEmpty(status)) {
            ""
        } else {
            status
        }
        MmkvUtil.setParam(STATUS, value)
        mUserInfoBean.status = value!!
    }

    /**
     * Kept as a String, not a Boolean, so any non-empty text, for example "0", counts as cached
     * and is returned without a storage read.
     */
    fun getHasPassword(): String = if (StringUtils.isEmpty(mUserInfoBean.hasPassword)) {
        val hasPassword = MmkvUtil.getParam(HASPASSWORD, "") as String
        mUserInfoBean.hasPassword = (hasPassword)
        hasPassword
    } else {
        mUserInfoBean.hasPassword
    }

    fun setHasPassword(hasPassword: String?) {
        val value = if (StringUtils.isEmpty(hasPassword)) {
            ""
        } else {
            hasPassword
        }
        MmkvUtil.setParam(HASPASSWORD, value)
        mUserInfoBean.hasPassword = value!!
    }

    fun getPhonenNmber(): String = if (StringUtils.isEmpty(mUserInfoBean.phoneNumber)) {
        val phonenNmber = MmkvUtil.getParam(PHONENUMBER, "") as String
        mUserInfoBean.phoneNumber = phonenNmber
        phonenNmber
    } else {
        mUserInfoBean.phoneNumber
    }

    fun setPhonenNmber(phonenNmber: String?) {
        val value = if (StringUtils.isEmpty(phonenNmber)) {
            ""
        } else {
            phonenNmber
        }
        MmkvUtil.setParam(PHONENUMBER, value)
        mUserInfoBean.phoneNumber = value!!
    }

    fun getEmail(): String = if (StringUtils.isEmpty(mUserInfoBean.email)) {
        val email = MmkvUtil.getParam(EMAIL, "") as String
        mUserInfoBean.email = email
        email
    } else {
        mUserInfoBean.email
    }

    fun setEmail(email: String?) {
        val value = if (StringUtils.isEmpty(email)) {
            ""
        } else {
            email
        }
        MmkvUtil.setParam(EMAIL, value)
        mUserInfoBean.email = value!!
    }

    fun getNickName(): String = if (StringUtils.isEmpty(mUserInfoBean.nickName)) {
        val nickName = MmkvUtil.getParam(NICKNAME, "") as String
        mUserInfoBean.nickName = nickName
        nickName
    } else {
        mUserInfoBean.nickName
    }

    fun setNickName(nickName: String?) {
        val value = if (StringUtils.isEmpty(nickName)) {
            ""
        } else {
            nickName
        }
        MmkvUtil.setParam(NICKNAME, value)
        mUserInfoBean.nickName = value!!
    }

    fun getName(): String = if (StringUtils.isEmpty(mUserInfoBean.name)) {
        val name = MmkvUtil.getParam(NAME, "") as String
        mUserInfoBean.name = name
        name
    } else {
        mUserInfoBean.name
    }

    fun setName(name: String?) {
        val value = if (StringUtils.isEmpty(name)) {
            ""
        } else {
            name
        }
        MmkvUtil.setParam(NAME, value)
        mUserInfoBean.name = value!!
    }

    /**
     * For numeric fields, a value of 0 or below means "not cached". A field that is really 0 is
     * therefore read from storage on every access. A negative value such as -1 is stored, cached,
     * and then read back from storage as -1.
     */
    var sex: Int
        get() = if (mUserInfoBean.sex <= 0) {
            val sex = MmkvUtil.getParam(SEX, 0) as Int
            mUserInfoBean.sex = sex
            sex
        } else {
            mUserInfoBean.sex
        }
        set(sex) {
            MmkvUtil.setParam(SEX, sex)
            mUserInfoBean.sex = sex
        }

    /**
     * 1 and 2 map to their display labels. Any other value, including the 0 default, gives an
     * empty string.
     */
    val sexStr: String
        get()=when (sex) {
            1 -> "男"
            2 -> "女"
            else -> {""}
        }




    /**
     * Same rule as sex: 0 or below sends the read to storage, where the default is 0.
     */
    var age: Int
        get() = if (mUserInfoBean.age <= 0) {
            val age = MmkvUtil.getParam(AGE, 0) as Int
            mUserInfoBean.age = age
            age
        } else {
            mUserInfoBean.age
        }
        set(age) {
            MmkvUtil.setParam(AGE, age)
            mUserInfoBean.age = age
        }

    fun getAvatarUrl(): String = if (StringUtils.isEmpty(mUserInfoBean.avatarUrl)) {
        val avatarUrl = MmkvUtil.getParam(AVATARURL, "") as String
        mUserInfoBean.avatarUrl = avatarUrl
        avatarUrl
    } else {
        mUserInfoBean.avatarUrl
    }

    fun setAvatarUrl(avatarUrl: String?) {
        val value = if (StringUtils.isEmpty(avatarUrl)) {
            ""
        } else {
            avatarUrl
        }
        MmkvUtil.setParam(AVATARURL, value)
        mUserInfoBean.avatarUrl = value!!
    }

    fun getAddress(): String = if (StringUtils.isEmpty(mUserInfoBean.address)) {
        val address = MmkvUtil.getParam(ADDRESS, "") as String
        mUserInfoBean.address = address
        address
    } else {
        mUserInfoBean.address
    }

    fun setAddress(address: String?) {
        val value = if (StringUtils.isEmpty(address)) {
            ""
        } else {
            address
        }
        MmkvUtil.setParam(ADDRESS, value)
        mUserInfoBean.address = value!!
    }

    fun getRegCountry(): String = if (StringUtils.isEmpty(mUserInfoBean.regCountry)) {
        val regCountry = MmkvUtil.getParam(REGCOUNTRY, "") as String
        mUserInfoBean.regCountry = regCountry
        regCountry
    } else {
        mUserInfoBean.regCountry
    }

    fun setRegCountry(regCountry: String?) {
        val value = if (StringUtils.isEmpty(regCountry)) {
            ""
        } else {
            regCountry
        }
        MmkvUtil.setParam(REGCOUNTRY, value)
        mUserInfoBean.regCountry = value!!
    }

    fun getRegProvince(): String = if (StringUtils.isEmpty(mUserInfoBean.regProvince)) {
        val regProvince = MmkvUtil.getParam(REGPROVINCE, "") as String
        mUserInfoBean.regProvince = regProvince
        regProvince
    } else {
        mUserInfoBean.regProvince
    }

    fun setRegProvince(regProvince: String?) {
        val value = if (StringUtils.isEmpty(regProvince)) {
            ""
        } else {
            regProvince
        }
        MmkvUtil.setParam(REGPROVINCE, value)
        mUserInfoBean.regProvince = value!!
    }

    fun getRegCity(): String = if (StringUtils.isEmpty(mUserInfoBean.regCity)) {
        val regCity = MmkvUtil.getParam(REGCITY, "") as String
        mUserInfoBean.regCity = regCity
        regCity
    } else {
        mUserInfoBean.regCity
    }

    fun setRegCity(regCity: String?) {
        val value = if (StringUtils.isEmpty(regCity)) {
            ""
        } else {
            regCity
        }
        MmkvUtil.setParam(REGCITY, value)
        mUserInfoBean.regCity = value!!
    }

    fun getWechatOpenid(): String = if (StringUtils.isEmpty(mUserInfoBean.wechatOpenid)) {
        val wechatOpenid = MmkvUtil.getParam(WECHATOPENID, "") as String
        mUserInfoBean.wechatOpenid = wechatOpenid
        wechatOpenid
    } else {
        mUserInfoBean.wechatOpenid
    }

    fun setWechatOpenid(wechatOpenid: String?) {
        val value = if (StringUtils.isEmpty(wechatOpenid)) {
            ""
        } else {
            wechatOpenid
        }
        MmkvUtil.setParam(WECHATOPENID, value)
        mUserInfoBean.wechatOpenid = value!!
    }

    fun getWeiboOpenid(): String = if (StringUtils.isEmpty(mUserInfoBean.weiboOpenid)) {
        val weiboOpenid = MmkvUtil.getParam(WEIBOOPENID, "") as String
        mUserInfoBean.weiboOpenid = weiboOpenid
        weiboOpenid
    } else {
        mUserInfoBean.weiboOpenid
    }

    fun setWeiboOpenid(weiboOpenid: String?) {
        val value = if (StringUtils.isEmpty(weiboOpenid)) {
            ""
        } else {
            weiboOpenid
        }
        MmkvUtil.setParam(WEIBOOPENID, value)
        mUserInfoBean.weiboOpenid = value!!
    }

    /**
     * Counts are kept as Strings and never parsed here. A stored "0" is non-empty, so it is
     * returned from the cache as-is.
     */
    fun getTopicTotal(): String = if (StringUtils.isEmpty(mUserInfoBean.topicTotal)) {
        val topicTotal = MmkvUtil.getParam(TOPICTOTAL, "") as String
        mUserInfoBean.topicTotal = topicTotal
        topicTotal
    } else {
        mUserInfoBean.topicTotal
    }

    fun setTopicTotal(topicTotal: String?) {
        val value = if (StringUtils.isEmpty(topicTotal)) {
            ""
        } else {
            topicTotal
        }
        MmkvUtil.setParam(TOPICTOTAL, value)
        mUserInfoBean.topicTotal = value!!
    }

    fun getLikedTotal(): String = if (StringUtils.isEmpty(mUserInfoBean.likedTotal)) {
        val likedTotal = MmkvUtil.getParam(LIKEDTOTAL, "") as String
        mUserInfoBean.likedTotal = likedTotal
        likedTotal
    } else {
        mUserInfoBean.likedTotal
    }

    fun setLikedTotal(likedTotal: String?) {
        val value = if (StringUtils.isEmpty(likedTotal)) {
            ""
        } else {
            likedTotal
        }
        MmkvUtil.setParam(LIKEDTOTAL, value)
        mUserInfoBean.likedTotal = value!!
    }

    fun getBindDeviceTotal(): String = if (StringUtils.isEmpty(mUserInfoBean.bindDeviceTotal)) {
        val bindDeviceTotal = MmkvUtil.getParam(BINDDEVICETOTAL, "") as String
        mUserInfoBean.bindDeviceTotal = bindDeviceTotal
        bindDeviceTotal
    } else {
        mUserInfoBean.bindDeviceTotal
    }

    fun setBindDeviceTotal(bindDeviceTotal: String?) {
        val value = if (StringUtils.isEmpty(bindDeviceTotal)) {
            ""
        } else {
            bindDeviceTotal
        }
        MmkvUtil.setParam(BINDDEVICETOTAL, value)
        mUserInfoBean.bindDeviceTotal = value!!
    }

    fun getTopicFavoritesTotal(): String = if (StringUtils.isEmpty(mUserInfoBean.topicFavoritesTotal)) {
        val topicFavoritesTotal = MmkvUtil.getParam(TOPICFAVORITESTOTAL, "") as String
        mUserInfoBean.topicFavoritesTotal = topicFavoritesTotal
        topicFavoritesTotal
    } else {
        mUserInfoBean.topicFavoritesTotal
    }

    fun setTopicFavoritesTotal(topicFavoritesTotal: String?) {
        val value = if (StringUtils.isEmpty(topicFavoritesTotal)) {
            ""
        } else {
            topicFavoritesTotal
        }
        MmkvUtil.setParam(TOPICFAVORITESTOTAL, value)
        mUserInfoBean.topicFavoritesTotal = value!!
    }

    fun getProductFavoritesTotal(): String = if (StringUtils.isEmpty(mUserInfoBean.productFavoritesTotal)) {
        val productFavoritesTotal = MmkvUtil.getParam(PRODUCTFAVORITESTOTAL, "") as String
        mUserInfoBean.productFavoritesTotal = productFavoritesTotal
        productFavoritesTotal
    } else {
        mUserInfoBean.productFavoritesTotal
    }

    fun setProductFavoritesTotal(productFavoritesTotal: String?) {
        val value = if (StringUtils.isEmpty(productFavoritesTotal)) {
            ""
        } else {
            productFavoritesTotal
        }
        MmkvUtil.setParam(PRODUCTFAVORITESTOTAL, value)
        mUserInfoBean.productFavoritesTotal = value!!
    }

    fun getMemberLevel(): String = if (StringUtils.isEmpty(mUserInfoBean.memberLevel)) {
        val memberLevel = MmkvUtil.getParam(MEMBERLEVEL, "") as String
        mUserInfoBean.memberLevel = memberLevel
        memberLevel
    } else {
        mUserInfoBean.memberLevel
    }

    fun setMemberLevel(memberLevel: String?) {
        val value = if (StringUtils.isEmpty(memberLevel)) {
            ""
        } else {
            memberLevel
        }
        MmkvUtil.setParam(MEMBERLEVEL, value)
        mUserInfoBean.memberLevel = value!!
    }

    fun getUserType(): String = if (StringUtils.isEmpty(mUserInfoBean.userType)) {
        val userType = MmkvUtil.getParam(USERTYPE, "") as String
        mUserInfoBean.userType = userType
        userType
    } else {
        mUserInfoBean.userType
    }

    fun setUserType(userType: String?) {
        val value = if (StringUtils.isEmpty(userType)) {
            ""
        } else {
            userType
        }
        MmkvUtil.setParam(USERTYPE, value)
        mUserInfoBean.userType = value!!
    }

    fun getBirthday(): String = if (StringUtils.isEmpty(mUserInfoBean.birthday)) {
        val birthday = MmkvUtil.getParam(BIRTHDAY, "") as String
        mUserInfoBean.birthday = birthday
        birthday
    } else {
        mUserInfoBean.birthday
    }

    fun setBirthday(birthday: String?) {
        val value = if (StringUtils.isEmpty(birthday)) {
            ""
        } else {
            birthday
        }
        MmkvUtil.setParam(BIRTHDAY, value)
        mUserInfoBean.birthday = value!!
    }

    fun getJob(): String = if (StringUtils.isEmpty(mUserInfoBean.job)) {
        val job = MmkvUtil.getParam(JOB, "") as String
        mUserInfoBean.job = job
        job
    } else {
        mUserInfoBean.job
    }

    fun setJob(job: String?) {
        val value = if (StringUtils.isEmpty(job)) {
            ""
        } else {
            job
        }
        MmkvUtil.setParam(JOB, value)
        mUserInfoBean.job = value!!
    }

    /**
     * The same non-positive rule as sex and age, with a Float default of 0.0f.
     */
    var weight: Float
        get() = if (mUserInfoBean.weight <= 0) {
            // The cast relies on getParam returning a Float when it is given a Float default. An
            // Int stored under "weight" would not pass it.
            val weight = MmkvUtil.getParam(WEIGHT, 0.0f) as Float
            mUserInfoBean.weight = weight
            weight
        } else {
            mUserInfoBean.weight
        }
        set(weight) {
            MmkvUtil.setParam(WEIGHT, weight)
            mUserInfoBean.weight = weight
        }

    var height: Float
        get() = if (mUserInfoBean.height <= 0) {
            val height = MmkvUtil.getParam(HEIGHT, 0.0f) as Float
            mUserInfoBean.height = height
            height
        } else {
            mUserInfoBean.height
        }
        set(height) {
            MmkvUtil.setParam(HEIGHT, height)
            mUserInfoBean.height = height
        }

    fun getAddtime(): String = if (StringUtils.isEmpty(mUserInfoBean.addTime)) {
        val addtime = MmkvUtil.getParam(ADDTIME, "") as String
        mUserInfoBean.addTime = addtime
        addtime
    } else {
        mUserInfoBean.addTime
    }

    fun setAddtime(addtime: String?) {
        val value = if (StringUtils.isEmpty(addtime)) {
            ""
        } else {
            addtime
        }
        MmkvUtil.setParam(ADDTIME, value)
        mUserInfoBean.addTime = value!!
    }

    fun getChannel(): String = if (StringUtils.isEmpty(mUserInfoBean.channel)) {
        val channel = MmkvUtil.getParam(CHANNEL, "") as String
        mUserInfoBean.channel = channel
        channel
    } else {
        mUserInfoBean.channel
    }

    fun setChannel(channel: String?) {
        val value = if (StringUtils.isEmpty(channel)) {
            ""
        } else {
            channel
        }
        MmkvUtil.setParam(CHANNEL, value)
        mUserInfoBean.channel = value!!
    }

    /**
     * Uses the MMKV instance directly with Parcelable encode/decode instead of getParam/setParam.
     * If nowMmkv is null, the getter yields null and the setter updates only the cache.
     */
    var profile: UserProfileBean?
        get() = if (ObjectUtils.isEmpty(mUserInfoBean.profile)) {
            // The decoded object becomes the cache, so later reads return that same instance until
            // the setter or setUserInfo replaces it.
            val profile = MmkvUtil.nowMmkv?.decodeParcelable(PROFILE, UserProfileBean::class.java)
            mUserInfoBean.profile = profile
            profile
        } else {
            mUserInfoBean.profile
        }
        set(profile) {
            // Written only to the "profile" key, which clear() and setUserInfo never touch.
            MmkvUtil.nowMmkv?.encode(
                PROFILE, profile
            )
            mUserInfoBean.profile = profile
        }

    /**
     * The only String getter with a non-empty default. Example: on a first run with nothing
     * stored, this returns "1.0.0" and caches it.
     */
    fun getAppVersionName(): String = if (StringUtils.isEmpty(mUserInfoBean.appVersionName)) {
        val appVersionName = MmkvUtil.getParam(APP_VERSION_NAME, "1.0.0") as String
        mUserInfoBean.appVersionName = appVersionName
        appVersionName
    } else {
        mUserInfoBean.appVersionName
    }

    /**
     * setUserInfo always calls this with AppUtils.getAppVersionName(), so each setUserInfo or
     * clear refreshes the stored version to the running app's.
     */
    fun setAppVersionName(appVersionName: String?) {
        val value = if (StringUtils.isEmpty(appVersionName)) {
            ""
        } else {
            appVersionName
        }
        MmkvUtil.setParam(APP_VERSION_NAME, value)
        mUserInfoBean.appVersionName = value!!
    }

    /**
     * True once the user id, cached or loaded from storage, is non-empty. After clear() it is
     * false, provided a blank UserInfoBean has an empty pkId.
     */
    val isLogin: Boolean
        get() {
            return !StringUtils.isEmpty(getUserId())
        }
}
