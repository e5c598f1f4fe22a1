/*
 * Holds the route path strings for Activity pages, grouped by module in nested classes. Each
 * nested class keeps a private first segment and builds every public path by appending a page
 * name, so Home's blood pressure page resolves to "/home/RecordBloodPressure". Every path is a
 * static final String set from constant text, so Java treats it as a compile-time constant: it can
 * be used in annotation values and is copied into calling classes when they compile, so a changed
 * path needs those callers recompiled. Nothing here is mutable, and no call order applies.
 */
package com.landanex.common.aroute;

import org.jetbrains.annotations.NotNull;

/**
 * Activity路由路径管理类
 */
public final class RouterActivityPath {

    /**
     * Paths for the "/main" group; the prefix stays private so callers only see the full page
     * paths.
     */
    public static final class Main {
        @NotNull
        private static final String MAIN = "/main";
        /**
         * Resolves to "/main/Main"; the guide page below resolves to "/main/NewFunctionUseGuide".
         */
        @NotNull
        public static final String PAGER_MAIN = MAIN + "/Main";
        @NotNull
        public static final String PAGER_NEW_FUNCTION_USE_GUIDE = MAIN + "/NewFunctionUseGuide";

        /**
         * Private so no other instance can be made; the class carries no per-instance state.
         */
        private Main() {}

        /**
         * The single shared instance; every path is static, so reading a path does not need it.
         */
        @NotNull
        public static final Main INSTANCE = new Main();
    }

    /**
     * Home group: each page name is appended to "/home", the same prefix RouterFragmentPath.Home
     * uses.
     */
    public static final class Home {
        @NotNull
        private static final String MAIN = "/home";
        //记录血压
        public static final String PAGER_RECORD_BLOOD_PRESSURE = MAIN+"/RecordBloodPressure";
        //记录血糖
        public static final String PAGER_RECORD_BLOOD_SUGAR = MAIN+"/RecordBloodSugar";
        //好友健康数据
        public static final String PAGER_FRIENDS_HEALTH_DETAILS = MAIN+"/FriendsHealthDetails";
        //健康计划网页
        public static final String PAGER_HEALTH_PLAN_WEB =  MAIN+"/HealthPlanWeb";

        private Home() {}

        @NotNull
        public static final Home INSTANCE = new Home();
    }

    /**
     * Teaching paths; the music detail constant's value is "/teaching/MusicPlayWeb", so match
     * pages by the value, not by the constant name.
     */
    public static final class Teaching {
        @NotNull
        private static final String TEACHING = "/teaching";
        //课程训练网页
        public static final String PAGER_COURSE_TRAIN_WEB = TEACHING + "/CourseTrainWeb";

        //音乐网页
        public static final  String PAGER_MUSIC_WEB = TEACHING + "/MusicWeb";

        //睡眠计划
        public static final  String PAGER_SLEEP_PLAN_WEB = TEACHING + "/SleepPlanWeb";

        //音乐播放页
        public static final String PAGER_MUSIC_DETAIL_WEB = TEACHING + "/MusicPlayWeb";

        //播放器
        public static final String PATCH_TEACHING_PLAYER = TEACHING + "/TeachingPlayer";

        //加载课程
        public static final String PATCH_LOAD_COURSE = TEACHING + "/LoadCourse";

        private Teaching() {}

        @NotNull
        public static final Teaching INSTANCE = new Teaching();
    }

    /**
     * Device group with a single path, "/exdevice/WearControllerW5Web".
     */
    public static final class ExDevice {
        @NotNull
        private static final String EX_DEVICE = "/exdevice";

        //W5穿戴控制网页
        public static final String PAGER_WEAR_CONTROLLER_W5_WEB = EX_DEVICE + "/WearControllerW5Web";

        private ExDevice() {}

        @NotNull
        public static final ExDevice INSTANCE = new ExDevice();
    }

    /**
     * Service group; its two paths resolve to "/service/HealthRecord" and
     * "/service/HealthTodayTask".
     */
    public static final class Service {
        @NotNull
        private static final String SERVICE = "/service";
        //健康记录
        public static final String PAGER_HEALTH_RECORD = SERVICE + "/HealthRecord";
        //今日健康任务
        public static final String PAGER_HEALTH_TODAY_TASK = SERVICE + "/HealthTodayTask";

        private Service() {}

        @NotNull
        public static final Service INSTANCE = new Service();
    }

    public static final class Wear {
        /**
         * The prefix field is named Mine but holds "/wear", so PAGER_Mine resolves to
         * "/wear/Mine".
         */
        @NotNull
        private static final String Mine = "/wear";

        //连接扫描
        public static final String PAGER_DEVICE_SEARCH_PLUS = Mine + "/DeviceSearchPlus";
        //绑定页
        public static final String PAGER_DEVICE_WATCH_CONNECTION_PAIRING = Mine +  "/WatchConnectionPairing";
        //查找手机
        public static final String PAGER_DEVICE_WATCH_FIND_PHONE = Mine + "/FindPhone";
        //我的
        public static final String PAGER_Mine = Mine + "/Mine";
        //r6 ecg
        public static final String PAGER_DEVICE_R6_ECG_PLUS = Mine +"/r6Ecg";
        //健康账户
        public static final String PATCH_Account = Mine + "/Account";

        private Wear() {}

        @NotNull
        public static final Wear INSTANCE = new Wear();
    }

    public static final class User {
        /**
         * Unlike the other groups, the paths below are written out in full rather than built from
         * USER, so editing USER alone moves none of them.
         */
        @NotNull
        private static final String USER = "/user";

        /**
         * 启动页
         */
        public static final String PAGER_SPLASH = "/user/Splash";

        /**
         * 登录
         */
        public static final String PAGER_LOGIN = "/user/Login";

        /**
         * 邮箱登录
         */
        public static final String PAGER_EMAIL_LOGIN = "/user/emailLogin";

        /**
         * 手机号码一键登录
         */
        public static final String PAGER_ONE_KEY_LOGIN = "/user/oneKeyLogin";

        /**
         * 完善个人健康信息
         */
        public static final String PAGER_USER_PERSONAL_HEALTH_INFO = "/user/completePersonalHealthInfo";

        /**
         * 消息盒子
         */
        public static final String PAGER_MESSAGE_BOX = "/user/messageBox";

        /**
         * 健康金币
         */
        public static final String PAGER_HEALTH_GOLD_COIN = "/user/healthGoldCoin";

        /**
         * 用户意见反馈
         */
        public static final String PAGER_USER_FEED_BACK = "/user/userFeedBack";

        /**
         * 选择关注好友
         */
        public static final String PAGER_SELECT_LOVE_FRIEND = "/user/selectLoveFriend";

        /**
         * 用户健康问卷调查
         */
        public static final String PAGER_HEALTH_ISSUE_PROFILE = "/user/healthIssueProfile";

        /***
         * 我的好友列表
         */
        public static final String PAGER_MY_FRIEND_PAGE = "/user/MyFriend";

        /***
         * 关注好友列表
         */
        public static final String PAGER_LOVE_FRIEND_PAGE = "/user/LoveFriend";

        /***
         * 添加好友确认
         */
        public static final String PAGER_ADD_FRIEND_CONFIRM_PAGE = "/user/AddFriendConfirm";

        private User() {}

        @NotNull
        public static final User INSTANCE = new User();
    }
}
