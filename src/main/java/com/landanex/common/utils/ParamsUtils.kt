/*
 * Keeps a flat set of app configuration values in MmkvUtil key-value storage so other code can
 * read them later: mostly page addresses, plus service endpoints, storage settings, two integers
 * and decrypted credentials. Data enters through setParams, which takes a ParamsBean and writes
 * each field under a fixed key through one setter per value. Readers fetch each value back through
 * a getter that reads the same key, with an empty string or 0 as the default. The class has no
 * fields of its own, so all state lives in MmkvUtil; the companion get() hands out one shared
 * instance. Values stay empty or 0 until setParams has run, and clear() overwrites them from a
 * freshly built ParamsBean.
 */
package com.landanex.common.utils

import com.landanex.common.bean.ParamsBean

/**
 * Each value has a getter and setter pair bound to one key, either a constant or a string literal.
 * If a key changes in only one half of a pair, reads will miss the writes.
 */
class ParamsUtils {
    /**
     * Resets by sending a default ParamsBean through setParams. Each stored value becomes whatever
     * that bean's defaults give after the setter's own handling, and the four encrypted fields
     * still pass through AESEncryptUtils.decrypt on this path.
     */
    fun clear() {
        setParams(ParamsBean())
    }

    /**
     * Builds a new ParamsBean on every read and copies only app_question_url from storage. Every
     * other field keeps what the ParamsBean constructor sets, so this is not a snapshot of
     * everything setParams stored.
     */
    val params: ParamsBean
        get() {
            val paramsBean = ParamsBean()
            paramsBean.app_question_url = this.paramsQuestionUrl
            return paramsBean
        }

    /**
     * A null bean is ignored and leaves every stored value as it was. Otherwise each field is
     * written, in order, under its own key. Bean field names and keys can differ: app_contact_us
     * is stored under "app_contact_us_url" and app_about_future_wear under
     * "app_about_future_wear_url". Read these values through the getters here rather than by bean
     * field name.
     */
    fun setParams(paramsBean: ParamsBean?) {
        if (paramsBean != null) {
            setParamsQuestionUrl(paramsBean.app_question_url)
            setT5HighFrequencyIntroductionUrl(paramsBean.app_t5_high_frequency_introduction_url)
            setAppDeviceQuestionUrl(paramsBean.app_h5_url_equip_problem)
            setT5AbnormalWearUrl(paramsBean.app_t5_abnormal_wear_url)
            setAppContactUsUrl(paramsBean.app_contact_us)
            setAppTermsOfUseUrl(paramsBean.app_terms_of_use)
            setAppPrivacyPolicyUrl(paramsBean.app_privacy_policy)
            setAppAboutFutureWearUrl(paramsBean.app_about_future_wear)
            setT5HydrogelBuyAddressUrl(paramsBean.app_t5_hydrogel_buy_address)
            setT5sHydrogelBuyAddressUrl(paramsBean.app_t5_s_hydrogel_buy_address)
            setGiftCenterUrl(paramsBean.app_gift_center_h5)
            setAppCommunityModuleUrl(paramsBean.app_community_module_url)
            setAppHealthAssessmentH5(paramsBean.app_health_assessment_h5)
            setAppOldExchangeNewUrl(paramsBean.app_h5_url_old_exchange_new)
            setAppExploreSkgUrl(paramsBean.app_explore_skg)
            setAppHealthCoinUrl(paramsBean.app_health_coin_h5)
            // The WeChat id and secret, and the OBS ak and sk below, are decrypted before storage.
            // Their getters therefore return the output of AESEncryptUtils.decrypt, not the text
            // carried in the bean.
            setAppWechatAppId(AESEncryptUtils.decrypt(paramsBean.app_wechat_appId, "AES_KEY_PLACEHOLDER"))
            setAppWechatSecretKey(AESEncryptUtils.decrypt(paramsBean.app_wechat_secretKey, "AES_KEY_PLACEHOLDER"))
            setAppMenuCommunityHideVersion(paramsBean.app_menu_community_hide_version)
            setAppObsAk(AESEncryptUtils.decrypt(paramsBean.app_obs_ak, "AES_KEY_PLACEHOLDER"))
            setAppObsSk(AESEncryptUtils.decrypt(paramsBean.app_obs_sk, "AES_KEY_PLACEHOLDER"))
            setAppObsEndpoint(paramsBean.app_obs_endpoint)
            setAppObsBucketName(paramsBean.app_obs_bucketName)
            setCommonObsPiefixUrl(paramsBean.common_obs_piefix_url)
            setAppR6FaqH5(paramsBean.app_r6_faq_h5)
            setAppR6GuideH5(paramsBean.app_r6_guide_h5)
            setAppGlucometerGuideH5(paramsBean.app_glucometer_guide_h5)
            setAppBpmGuideH5(paramsBean.app_bpm_guide_h5)
            setAppMyHealthProfileH5(paramsBean.app_my_health_profile_h5)
            setAppWeekReportH5(paramsBean.app_week_report_h5)
            // The two Int values go to storage through private setters with no empty check, and
            // their getters fall back to 0 when nothing is stored.
            setAppOnlineTimeInterval(paramsBean.app_online_time_interval)
            setAppSkipHelpAndFeedback(paramsBean.app_skip_help_and_feedback)
            setAppFeedbackHomeUrl(paramsBean.app_feedback_home_url)
            setAppFeedbackListUrl(paramsBean.app_feedback_list_url)
            setAppCourseHomeUrl(paramsBean.app_course_home)
            setAppCourseDetailUrl(paramsBean.app_course_detail)
            setAppCourseResultUrl(paramsBean.app_course_result)
            setAppUserDevicePageSize(paramsBean.app_user_device_page_size)
            setAppEquityHomeUrl(paramsBean.app_equity_home_url)
            setAppDeauthorizationUrl(paramsBean.app_deauthorization_url)
            setAppControllerRemindUrl(paramsBean.app_opRemind_url)
            setAppDiscoverHomeUrl(paramsBean.app_discover_home)
            setAppPrefixUrl(paramsBean.app_prefix_url)
            setAppDomainUrl(paramsBean.app_domain_url)
            setAppPort(paramsBean.app_port)
            setAppEcqApi(paramsBean.app_ecg_api)
            setAppWatchApi(paramsBean.app_watch_api)
            setAppBloodPressureApi(paramsBean.app_blood_pressure_api)
            setAppDeviceQrFaqUrl(paramsBean.app_device_QR_FAQ)
            setAppExclusiveServicesUrl(paramsBean.app_exclusive_services)
            setControlPageH5BaseUrl(paramsBean.app_controlPage_h5_baseUrl)
        }
    }

    /**
     * Reads with an empty-string default. The cast to String throws ClassCastException if a value
     * of another type was ever stored under this key, and the same holds for every String getter
     * below.
     */
    val appExclusiveServicesUrl: String
        get() = MmkvUtil.getParam(APP_EXCLUSIVE_SERVICES_URL, "") as String

    /**
     * Only setParams can write this value. The argument is stored as given, without the
     * empty-string substitution that most public setters apply.
     */
    private fun setAppExclusiveServicesUrl(appExclusiveServicesUrl: String?) {
        MmkvUtil.setParam(APP_EXCLUSIVE_SERVICES_URL, appExclusiveServicesUrl)
    }

    /**
     * Exposed as a function rather than a property, unlike most readers here, but with the same
     * empty-string default.
     */
    fun getAppDeviceQrFaqUrl(): String {
        return MmkvUtil.getParam(APP_DEVICE_QR_FAQ, "") as String
    }

    private fun setAppDeviceQrFaqUrl(deviceQrFaq: String?) {
        MmkvUtil.setParam(APP_DEVICE_QR_FAQ, deviceQrFaq)
    }

    /**
     * Uses a literal key rather than a constant, so it must stay identical to the literal in
     * setAppBloodPressureApi. The watch and ECG pairs below follow the same pattern.
     */
    fun getAppBloodPressureApi(): String {
        return MmkvUtil.getParam("app_blood_pressure_api", "") as String
    }

    /**
     * When StringUtils.isEmpty reports the argument empty, an empty string is stored in its place.
     * Callers can then test the getter's result against one empty marker.
     */
    fun setAppBloodPressureApi(appBloodPressureApi: String) {
        MmkvUtil.setParam("app_blood_pressure_api", if (StringUtils.isEmpty(appBloodPressureApi)) "" else appBloodPressureApi)
    }

    fun getAppWatchApi(): String {
        return MmkvUtil.getParam("app_watch_api", "") as String
    }

    fun setAppWatchApi(appWarningApi: String) {
        MmkvUtil.setParam("app_watch_api", if (StringUtils.isEmpty(appWarningApi)) "" else appWarningApi)
    }

    /**
     * The function names spell Ecq while the key is "app_ecg_api"; callers must use the names
     * exactly as written.
     */
    fun getAppEcqApi(): String {
        return MmkvUtil.getParam("app_ecg_api", "") as String
    }

    fun setAppEcqApi(appEcgApi: String) {
        MmkvUtil.setParam("app_ecg_api", if (StringUtils.isEmpty(appEcgApi)) "" else appEcgApi)
    }

    /**
     * Port, domain and prefix are stored as three separate strings. Nothing here joins them, so
     * any caller that builds an address reads each one itself.
     */
    fun getAppPort(): String {
        return MmkvUtil.getParam(APP_PORT, "") as String
    }

    fun setAppPort(appPort: String) {
        MmkvUtil.setParam(APP_PORT, if (StringUtils.isEmpty(appPort)) "" else appPort)
    }

    fun getAppDomainUrl(): String {
        return MmkvUtil.getParam(APP_DOMAIN_URL, "") as String
    }

    fun setAppDomainUrl(appDomainUrl: String) {
        MmkvUtil.setParam(APP_DOMAIN_URL, if (StringUtils.isEmpty(appDomainUrl)) "" else appDomainUrl)
    }

    fun getAppPrefixUrl(): String {
        return MmkvUtil.getParam(APP_PREFIX_URL, "") as String
    }

    fun setAppPrefixUrl(appPrefixUrl: String) {
        MmkvUtil.setParam(APP_PREFIX_URL, if (StringUtils.isEmpty(appPrefixUrl)) "" else appPrefixUrl)
    }


    /**
     * This is the only value that the params getter copies back into its bean.
     */
    val paramsQuestionUrl: String
        get() = MmkvUtil.getParam(APP_QUESTION_URL, "") as String


    /**
     * Public, so a caller can update this single value outside setParams. An empty argument is
     * replaced by an empty string before it is stored.
     */
    fun setParamsQuestionUrl(questionUrl: String?) {
        MmkvUtil.setParam(APP_QUESTION_URL, if (StringUtils.isEmpty(questionUrl)) "" else questionUrl)
    }


    val t5HighFrequencyIntroductionUrl: String
        get() = MmkvUtil.getParam(APP_T5_HIGH_FREQUENCY_INTRODUCTION_URL, "") as String


    fun setT5HighFrequencyIntroductionUrl(questionUrl: String?) {
        MmkvUtil.setParam(
            APP_T5_HIGH_FREQUENCY_INTRODUCTION_URL,
            if (StringUtils.isEmpty(questionUrl)) "" else questionUrl
        )
    }

    fun getAppDeviceQuestionUrl(): String {
        return MmkvUtil.getParam(APP_DEVICE_QUESTION_URL, "") as String
    }

    fun setAppDeviceQuestionUrl(deviceQuestionUrl: String?) {
        MmkvUtil.setParam(APP_DEVICE_QUESTION_URL, if (StringUtils.isEmpty(deviceQuestionUrl)) "" else deviceQuestionUrl)
    }


    val t5AbnormalWearUrl: String
        get() = MmkvUtil.getParam(APP_T5_ABNORMAL_WEAR_URL, "") as String


    fun setT5AbnormalWearUrl(question: String?) {
        MmkvUtil.setParam(APP_T5_ABNORMAL_WEAR_URL, if (StringUtils.isEmpty(question)) "" else question)
    }


    /**
     * Defaults to 0 when unset. The cast to Int throws if a value of another type was stored under
     * this key.
     */
    val appOnlineTimeInterval: Int
        get() = MmkvUtil.getParam(APP_ONLINE_TIME_INTERVAL, 0) as Int

    /**
     * The nullable Int is passed to MmkvUtil.setParam unchanged, and MmkvUtil decides what a null
     * does.
     */
    private fun setAppOnlineTimeInterval(appOnlineTimeInterval: Int?) {
        MmkvUtil.setParam(APP_ONLINE_TIME_INTERVAL, appOnlineTimeInterval)
    }


    /**
     * Same 0 default and Int cast as appOnlineTimeInterval; setParams fills it from
     * app_user_device_page_size.
     */
    val appUserDevicePageSize: Int
        get() = MmkvUtil.getParam(APP_USER_DEVICE_PAGE_SIZE, 0) as Int

    private fun setAppUserDevicePageSize(appUserDevicePageSize: Int?) {
        MmkvUtil.setParam(APP_USER_DEVICE_PAGE_SIZE, appUserDevicePageSize)
    }

    /**
     * The private setters in this run (discover home, operation reminder, deauthorization, equity,
     * course, feedback and skip flag) store their argument as given, with no empty check.
     */
    val appDiscoverHomeUrl: String
        get() = MmkvUtil.getParam(APP_DISCOVER_HOME_URL, "") as String

    private fun setAppDiscoverHomeUrl(appDiscoverHomeUrl: String?) {
        MmkvUtil.setParam(APP_DISCOVER_HOME_URL, appDiscoverHomeUrl)
    }

    val appControllerRemindUrl: String
        get() = MmkvUtil.getParam(APP_OPREMIND_URL, "") as String

    /**
     * setParams fills this from the bean field app_opRemind_url, stored under the mixed-case key
     * APP_OPREMIND_URL.
     */
    private fun setAppControllerRemindUrl(appControllerRemindUrl: String?) {
        MmkvUtil.setParam(APP_OPREMIND_URL, appControllerRemindUrl)
    }

    val appDeauthorizationUrl: String
        get() = MmkvUtil.getParam(APP_DEAUTHORIZATION_URL, "") as String

    private fun setAppDeauthorizationUrl(appDeauthorizationUrl: String?) {
        MmkvUtil.setParam(APP_DEAUTHORIZATION_URL, appDeauthorizationUrl)
    }


    val appEquityHomeUrl: String
        get() = MmkvUtil.getParam(APP_EQUITY_HOME_URL, "") as String

    private fun setAppEquityHomeUrl(equityHomeUrl: String?) {
        MmkvUtil.setParam(APP_EQUITY_HOME_URL, equityHomeUrl)
    }


    val appCourseHomeUrl: String
        get() = MmkvUtil.getParam(APP_COURSE_HOME_URL, "") as String

    private fun setAppCourseHomeUrl(appCourseHomeUrl: String?) {
        MmkvUtil.setParam(APP_COURSE_HOME_URL, appCourseHomeUrl)
    }


    val appCourseDetailUrl: String
        get() = MmkvUtil.getParam(APP_COURSE_DETAIL_URL, "") as String

    private fun setAppCourseDetailUrl(appCourseDetailUrl: String?) {
        MmkvUtil.setParam(APP_COURSE_DETAIL_URL, appCourseDetailUrl)
    }


    val appCourseResultUrl: String
        get() = MmkvUtil.getParam(APP_COURSE_RESULT_URL, "") as String

    private fun setAppCourseResultUrl(appCourseResultUrl: String?) {
        MmkvUtil.setParam(APP_COURSE_RESULT_URL, appCourseResultUrl)
    }


    val appFeedbackHomeUrl: String
        get() = MmkvUtil.getParam(APP_FEEDBACK_HOME_URL, "") as String

    private fun setAppFeedbackHomeUrl(appFeedbackHomeUrl: String?) {
        MmkvUtil.setParam(APP_FEEDBACK_HOME_URL, appFeedbackHomeUrl)
    }


    val appFeedbackListUrl: String
        get() = MmkvUtil.getParam(APP_FEEDBACK_LIST_URL, "") as String

    private fun setAppFeedbackListUrl(appFeedbackListUrl: String?) {
        MmkvUtil.setParam(APP_FEEDBACK_LIST_URL, appFeedbackListUrl)
    }


    val appSkipHelpAndFeedback: String
        get() = MmkvUtil.getParam(APP_SKIP_HELP_AND_FEEDBACK, "") as String

    private fun setAppSkipHelpAndFeedback(skipHelpAndFeedback: String?) {
        MmkvUtil.setParam(APP_SKIP_HELP_AND_FEEDBACK, skipHelpAndFeedback)
    }


    val appWeekReportH5: String
        get() = MmkvUtil.getParam(APP_WEEK_REPORT_H5, "") as String

    /**
     * Unlike its private neighbours above, this setter applies the empty check before storing.
     */
    private fun setAppWeekReportH5(weekReportH5: String?) {
        MmkvUtil.setParam(
            APP_WEEK_REPORT_H5,
            if (StringUtils.isEmpty(weekReportH5)) "" else weekReportH5
        )
    }


    val appMyHealthProfileH5: String
        get() = MmkvUtil.getParam(APP_MY_HEALTH_PROFILE_H5, "") as String

    private fun setAppMyHealthProfileH5(myHealthProfileH5: String?) {
        MmkvUtil.setParam(APP_MY_HEALTH_PROFILE_H5, if (StringUtils.isEmpty(myHealthProfileH5)) "" else myHealthProfileH5)
    }

    val appR6GuideH5: String
        get() = MmkvUtil.getParam(APP_R6_GUIDE_H5, "") as String

    fun setAppR6GuideH5(r6GuideH5: String?) {
        MmkvUtil.setParam(APP_R6_GUIDE_H5, if (StringUtils.isEmpty(r6GuideH5)) "" else r6GuideH5)
    }

    /**
     * Uses a literal key that must match the one in setAppGlucometerGuideH5 exactly.
     */
    val appGlucometerGuideH5: String
        get() = MmkvUtil.getParam("app_glucometer_guide_h5", "") as String

    private fun setAppGlucometerGuideH5(glucometerGuideH5: String?) {
        MmkvUtil.setParam("app_glucometer_guide_h5", if (StringUtils.isEmpty(glucometerGuideH5)) "" else glucometerGuideH5)
    }

    /**
     * The property name reads Bmp while the key and setter use bpm; both refer to the same
     * "app_bpm_guide_h5" entry.
     */
    val appBmpGuideH5: String
        get() = MmkvUtil.getParam("app_bpm_guide_h5", "") as String

    private fun setAppBpmGuideH5(bmpGuideH5: String?) {
        MmkvUtil.setParam("app_bpm_guide_h5", if (StringUtils.isEmpty(bmpGuideH5)) "" else bmpGuideH5)
    }

    val appR6FaqH5: String
        get() = MmkvUtil.getParam(APP_R6_FAQ_H5, "") as String

    fun setAppR6FaqH5(r6FaqH5: String?) {
        MmkvUtil.setParam(APP_R6_FAQ_H5, if (StringUtils.isEmpty(r6FaqH5)) "" else r6FaqH5)
    }

    /**
     * The key and property keep the Piefix spelling of the bean field common_obs_piefix_url.
     * Renaming the key would leave values already stored unreachable.
     */
    val commonObsPiefixUrl: String
        get() = MmkvUtil.getParam(COMMON_OBS_PIEFIX_URL, "") as String

    fun setCommonObsPiefixUrl(commonObsPiefixUrl: String?) {
        MmkvUtil.setParam(
            COMMON_OBS_PIEFIX_URL,
            if (StringUtils.isEmpty(commonObsPiefixUrl)) "" else commonObsPiefixUrl
        )
    }

    val appObsBucketName: String
        get() = MmkvUtil.getParam(APP_OBS_BUCKET_NAME, "") as String

    fun setAppObsBucketName(appObsBucketName: String?) {
        MmkvUtil.setParam(APP_OBS_BUCKET_NAME, if (StringUtils.isEmpty(appObsBucketName)) "" else appObsBucketName)
    }

    /**
     * The endpoint and bucket name are stored as received. Only the ak and sk below are decrypted
     * on their way in from setParams.
     */
    val appObsEndpoint: String
        get() = MmkvUtil.getParam(APP_OBS_ENDPOINT, "") as String

    fun setAppObsEndpoint(appObsEndpoint: String?) {
        MmkvUtil.setParam(APP_OBS_ENDPOINT, if (StringUtils.isEmpty(appObsEndpoint)) "" else appObsEndpoint)
    }

    /**
     * Holds decrypted text only when written by setParams. A direct call to setAppObsSk stores its
     * argument without decrypting, so a direct caller must pass plain text to match.
     */
    val appObsSk: String
        get() = MmkvUtil.getParam(APP_OBS_SK, "") as String

    fun setAppObsSk(appObsSk: String?) {
        MmkvUtil.setParam(APP_OBS_SK, if (StringUtils.isEmpty(appObsSk)) "" else appObsSk)
    }

    /**
     * The same rule applies: setParams decrypts before calling this setter, but a direct call
     * stores the argument as given.
     */
    val appObsAk: String
        get() = MmkvUtil.getParam(APP_OBS_AK, "") as String

    fun setAppObsAk(appObsAk: String?) {
        MmkvUtil.setParam(APP_OBS_AK, if (StringUtils.isEmpty(appObsAk)) "" else appObsAk)
    }

    /**
     * The WeChat id and secret follow the same pattern, decrypted when set by setParams and stored
     * unchanged when a caller sets them directly.
     */
    val appWechatAppId: String
        get() = MmkvUtil.getParam(APP_WECHAT_APPID, "") as String

    fun setAppWechatAppId(wechatAppId: String?) {
        MmkvUtil.setParam(APP_WECHAT_APPID, if (StringUtils.isEmpty(wechatAppId)) "" else wechatAppId)
    }

    val appWechatSecretKey: String
        get() = MmkvUtil.getParam(APP_WECHAT_SECRET_KEY, "") as String

    fun setAppWechatSecretKey(wechatSecretKey: String?) {
        MmkvUtil.setParam(APP_WECHAT_SECRET_KEY, if (StringUtils.isEmpty(wechatSecretKey)) "" else wechatSecretKey)
    }

    /**
     * Stored and returned as a String. No comparison against the app's own version happens here.
     */
    val appMenuCommunityHideVersion: String
        get() = MmkvUtil.getParam(APP_MENU_COMMUNITY_HIDE_VERSION, "") as String

    fun setAppMenuCommunityHideVersion(value: String?) {
        MmkvUtil.setParam(APP_MENU_COMMUNITY_HIDE_VERSION, if (StringUtils.isEmpty(value)) "" else value)
    }

    val appHealthCoinUrl: String
        get() = MmkvUtil.getParam(APP_HEALTH_COIN_URL, "") as String

    /**
     * 设置健康币
     */
    fun setAppHealthCoinUrl(value: String?) {
        MmkvUtil.setParam(APP_HEALTH_COIN_URL, if (StringUtils.isEmpty(value)) "" else value)
    }

    val appExploreSkgUrl: String
        get() = MmkvUtil.getParam(APP_H5_APP_EXPLORE_SKG, "") as String

    fun setAppExploreSkgUrl(value: String?) {
        MmkvUtil.setParam(APP_H5_APP_EXPLORE_SKG, if (StringUtils.isEmpty(value)) "" else value)
    }

    val appOldExchangeNewUrl: String
        get() = MmkvUtil.getParam(APP_H5_URL_OLD_EXCHANGE_NEW_URL, "") as String

    fun setAppOldExchangeNewUrl(value: String?) {
        MmkvUtil.setParam(APP_H5_URL_OLD_EXCHANGE_NEW_URL, if (StringUtils.isEmpty(value)) "" else value)
    }

    val appHealthAssessmentH5: String
        get() = MmkvUtil.getParam(APP_HEALTH_ASSESSMENT_H5, "") as String

    fun setAppHealthAssessmentH5(value: String?) {
        MmkvUtil.setParam(APP_HEALTH_ASSESSMENT_H5, if (StringUtils.isEmpty(value)) "" else value)
    }

    val appCommunityModuleUrl: String
        get() = MmkvUtil.getParam(APP_COMMUNITY_MODULE_URL, "") as String

    fun setAppCommunityModuleUrl(value: String?) {
        MmkvUtil.setParam(APP_COMMUNITY_MODULE_URL, if (StringUtils.isEmpty(value)) "" else value)
    }

    /**
     * Filled by setParams from app_gift_center_h5, which is also its storage key.
     */
    val giftCenterUrl: String
        get() {
            return MmkvUtil.getParam(APP_GIFT_CENTER_H5, "") as String
        }

    fun setGiftCenterUrl(value: String?) {
        MmkvUtil.setParam(APP_GIFT_CENTER_H5, if (StringUtils.isEmpty(value)) "" else value)
    }

    /**
     * The storage key has a _url suffix that the bean field app_about_future_wear lacks.
     */
    val appAboutFutureWearUrl: String
        get() {
            return MmkvUtil.getParam(APP_ABOUT_FUTURE_WEAR_URL, "") as String
        }

    fun setAppAboutFutureWearUrl(value: String?) {
        MmkvUtil.setParam(APP_ABOUT_FUTURE_WEAR_URL, if (StringUtils.isEmpty(value)) "" else value)
    }

    val t5HydrogelBuyAddressUrl: String
        get() {
            return MmkvUtil.getParam(APP_T5_HYDROGEL_BUY_ADDRESS, "") as String
        }

    fun setT5HydrogelBuyAddressUrl(value: String?) {
        MmkvUtil.setParam(APP_T5_HYDROGEL_BUY_ADDRESS, if (StringUtils.isEmpty(value)) "" else value)
    }

    val t5sHydrogelBuyAddressUrl: String
        get() {
            return MmkvUtil.getParam(APP_T5_S_HYDROGEL_BUY_ADDRESS, "") as String
        }

    fun setT5sHydrogelBuyAddressUrl(value: String?) {
        MmkvUtil.setParam(APP_T5_S_HYDROGEL_BUY_ADDRESS, if (StringUtils.isEmpty(value)) "" else value)
    }

    val appPrivacyPolicyUrl: String
        get() {
            return MmkvUtil.getParam(APP_PRIVACY_POLICY_URL, "") as String
        }

    fun setAppPrivacyPolicyUrl(value: String?) {
        MmkvUtil.setParam(APP_PRIVACY_POLICY_URL, if (StringUtils.isEmpty(value)) "" else value)
    }

    val appTermsOfUseUrl: String
        get() {
            return MmkvUtil.getParam(APP_TERMS_OF_USE_URL, "") as String
        }

    fun setAppTermsOfUseUrl(value: String?) {
        MmkvUtil.setParam(APP_TERMS_OF_USE_URL, if (StringUtils.isEmpty(value)) "" else value)
    }

    val appContactUsUrl: String
        get() {
            return MmkvUtil.getParam(APP_CONTACT_US_URL, "") as String
        }

    fun setAppContactUsUrl(value: String?) {
        MmkvUtil.setParam(APP_CONTACT_US_URL, if (StringUtils.isEmpty(value)) "" else value)
    }

    /**
     * Filled only by setParams, from app_controlPage_h5_baseUrl.
     */
    val controlPageH5BaseUrl: String
        get() {
            return MmkvUtil.getParam(APP_CONTROL_PAGE_H5_BASE_URL, "") as String
        }

    /**
     * Private, and stored without the empty check that the public setters use.
     */
    private fun setControlPageH5BaseUrl(value: String?) {
        MmkvUtil.setParam(APP_CONTROL_PAGE_H5_BASE_URL, value)
    }

    /**
     * Holds the shared instance and every key constant. Changing a constant's string makes values
     * already stored under the old key unreachable.
     */
    companion object {
        /**
         * The backing field starts null. The custom getter creates the instance on first access
         * and returns the cached one on every later access.
         */
        private var instance: ParamsUtils? = null
            get() {
                if (field == null) {
                    field = ParamsUtils()
                }
                return field
            }

        /**
         * The !! does not fail here, because the instance getter assigns the field before
         * returning it.
         */
        fun get(): ParamsUtils {
            return instance!!
        }

        /**
         * The key matches the bean field name app_question_url, so this value round-trips through
         * both setParams and the params getter.
         */
        private const val APP_QUESTION_URL = "app_question_url"

        /**
         * The key is the bean field name app_h5_url_equip_problem, not the name used by the getter
         * and setter.
         */
        private const val APP_DEVICE_QUESTION_URL = "app_h5_url_equip_problem"

        private const val APP_ONLINE_TIME_INTERVAL = "app_online_time_interval"

        private const val APP_PORT = "app_port"

        // 服务器地址前缀 (接口前缀)
        private const val APP_PREFIX_URL = "app_prefix_url"

        private const val APP_DOMAIN_URL = "app_domain_url"

        private const val APP_ECG_API = "app_ecg_api"

        private const val APP_WATCH_API = "app_watch_api"

        private const val APP_BLOOD_PRESSURE_API = "app_blood_pressure_api"

        private const val APP_DISCOVER_HOME_URL = "app_discover_home"

        // h5 操作提醒

        private const val APP_OPREMIND_URL = "app_opRemind_url"

        private const val APP_DEAUTHORIZATION_URL = "app_deauthorization_url"

        private const val APP_EQUITY_HOME_URL = "app_equity_home_url"

        /**
         * The three course keys drop the _url suffix that their constant names carry and match the
         * bean fields app_course_home, app_course_detail and app_course_result.
         */
        private const val APP_COURSE_HOME_URL = "app_course_home"

        private const val APP_COURSE_DETAIL_URL = "app_course_detail"

        private const val APP_COURSE_RESULT_URL = "app_course_result"

        private const val APP_FEEDBACK_HOME_URL = "app_feedback_home_url"

        private const val APP_FEEDBACK_LIST_URL = "app_feedback_list_url"

        private const val APP_SKIP_HELP_AND_FEEDBACK = "app_skip_help_and_feedback"

        private const val APP_USER_DEVICE_PAGE_SIZE = "app_user_device_page_size"

        private const val APP_WEEK_REPORT_H5 = "app_week_report_h5"

        private const val APP_MY_HEALTH_PROFILE_H5 = "app_my_health_profile_h5"

        private const val APP_R6_GUIDE_H5 = "app_r6_guide_h5"

        private const val APP_R6_FAQ_H5 = "app_r6_faq_h5"

        private const val COMMON_OBS_PIEFIX_URL = "common_obs_piefix_url"

        /**
         * Mixed-case key: it must match "app_obs_bucketName" exactly, as must "app_wechat_appId"
         * and "app_wechat_secretKey" below.
         */
        private const val APP_OBS_BUCKET_NAME = "app_obs_bucketName"

        private const val APP_OBS_ENDPOINT = "app_obs_endpoint"

        private const val APP_OBS_SK = "app_obs_sk"

        private const val APP_OBS_AK = "app_obs_ak"

        private const val APP_WECHAT_APPID = "app_wechat_appId"

        private const val APP_WECHAT_SECRET_KEY = "app_wechat_secretKey"

        private const val APP_MENU_COMMUNITY_HIDE_VERSION = "app_menu_community_hide_version"

        private const val APP_HEALTH_COIN_URL = "app_health_coin_h5"

        private const val APP_H5_APP_EXPLORE_SKG = "app_explore_skg"

        private const val APP_H5_URL_OLD_EXCHANGE_NEW_URL = "app_h5_url_old_exchange_new"

        private const val APP_HEALTH_ASSESSMENT_H5 = "app_health_assessment_h5"

        private const val APP_COMMUNITY_MODULE_URL = "app_community_module_url"

        private const val APP_GIFT_CENTER_H5 = "app_gift_center_h5"

        private const val APP_ABOUT_FUTURE_WEAR_URL = "app_about_future_wear_url"

        private const val APP_T5_HYDROGEL_BUY_ADDRESS = "app_t5_hydrogel_buy_address"

        private const val APP_T5_S_HYDROGEL_BUY_ADDRESS = "app_t5_s_hydrogel_buy_address"

        /**
         * The privacy policy and terms keys add _url to the bean field names app_privacy_policy
         * and app_terms_of_use.
         */
        private const val APP_PRIVACY_POLICY_URL = "app_privacy_policy_url"

        private const val APP_TERMS_OF_USE_URL = "app_terms_of_use_url"

        // 联系我们

        private const val APP_CONTACT_US_URL = "app_contact_us_url"

        /**
         * Mixed-case key shared by controlPageH5BaseUrl and its private setter.
         */
        private const val APP_CONTROL_PAGE_H5_BASE_URL = "app_controlPage_h5_baseUrl"


        private const val APP_T5_HIGH_FREQUENCY_INTRODUCTION_URL = "app_t5_high_frequency_introduction_url"


        private const val APP_T5_ABNORMAL_WEAR_URL = "app_t5_abnormal_wear_url"

        /**
         * The key drops the _url suffix in its constant name and matches the bean field
         * app_exclusive_services.
         */
        private const val APP_EXCLUSIVE_SERVICES_URL = "app_exclusive_services"

        /**
         * Mixed-case key matching the bean field app_device_QR_FAQ; both getAppDeviceQrFaqUrl and
         * its private setter use it.
         */
        private const val APP_DEVICE_QR_FAQ = "app_device_QR_FAQ"


    }
}
