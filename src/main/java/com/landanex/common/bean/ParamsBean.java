package com.landanex.common.bean;

import java.io.Serializable;

/**
 * 后台下发的 App 参数（H5 地址、OBS 配置、接口地址等）
 */
public class ParamsBean implements Serializable {
    public String app_question_url;
    public String app_t5_high_frequency_introduction_url;
    public String app_h5_url_equip_problem;
    public String app_t5_abnormal_wear_url;
    public String app_contact_us;
    public String app_terms_of_use;
    public String app_privacy_policy;
    public String app_about_future_wear;
    public String app_t5_hydrogel_buy_address;
    public String app_t5_s_hydrogel_buy_address;
    public String app_gift_center_h5;
    public String app_community_module_url;
    public String app_health_assessment_h5;
    public String app_h5_url_old_exchange_new;
    public String app_explore_skg;
    public String app_health_coin_h5;
    public String app_wechat_appId;
    public String app_wechat_secretKey;
    public String app_menu_community_hide_version;
    public String app_obs_ak;
    public String app_obs_sk;
    public String app_obs_endpoint;
    public String app_obs_bucketName;
    public String common_obs_piefix_url;
    public String app_r6_faq_h5;
    public String app_r6_guide_h5;
    public String app_glucometer_guide_h5;
    public String app_bpm_guide_h5;
    public String app_my_health_profile_h5;
    public String app_week_report_h5;
    public Integer app_online_time_interval;
    public String app_skip_help_and_feedback;
    public String app_feedback_home_url;
    public String app_feedback_list_url;
    public String app_course_home;
    public String app_course_detail;
    public String app_course_result;
    public Integer app_user_device_page_size;
    public String app_equity_home_url;
    public String app_deauthorization_url;
    public String app_opRemind_url;
    public String app_discover_home;
    public String app_prefix_url;
    public String app_domain_url;
    public String app_port;
    public String app_ecg_api;
    public String app_watch_api;
    public String app_blood_pressure_api;
    public String app_device_QR_FAQ;
    public String app_exclusive_services;
    public String app_controlPage_h5_baseUrl;
}
