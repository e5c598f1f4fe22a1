/*
 * Holds route path strings for Fragment pages, one nested class per group, each appending a page
 * name to a private prefix. Like those in RouterActivityPath they are compile-time constants, and
 * several groups share its prefixes, such as "/home" and "/teaching".
 */
package com.landanex.common.aroute;

import org.jetbrains.annotations.NotNull;

/**
 * Fragment 路由路劲管理类
 */
public final class RouterFragmentPath {

    public static final class Home {
        @NotNull
        private static final String HEALTH_HOME = "/home";
        public static final String PAGER_HEALTH_SCIENCE = HEALTH_HOME + "/HealthScience";

        private Home(){}

        @NotNull
        public static final Home INSTANCE =new Home();
    }

    public static final class Personal{
        @NotNull
        private static final String PERSONAL = "/personal";
        public static final String PAGER_MAIN = PERSONAL + "/Main";

        private Personal(){}

        @NotNull
        public static final Personal INSTANCE = new Personal();
    }

    public static final class Service {
        /**
         * The prefix field is named TEACHING but holds "/service", so PAGER_MAIN here is
         * "/service/Main".
         */
        @NotNull
        private static final String TEACHING = "/service";

        public static final String PAGER_MAIN = TEACHING + "/Main";

        private Service(){}

        @NotNull
        public static final Service INSTANCE =new Service();
    }

    public static final class Teaching {
        @NotNull
        private static final String TEACHING = "/teaching";

        /**
         * Resolves to "/teaching/Main"; the two constants below append "/CourseTrain" and
         * "/Community".
         */
        public static final String PAGER_MAIN = TEACHING + "/Main";
        //课程训练
        public static final String PAGER_COURSE_TRAIN = TEACHING + "/CourseTrain";
        //健康社区
        public static final String PAGER_COMMUNITY =TEACHING + "/Community";

        private Teaching(){}

        @NotNull
        public static final Teaching INSTANCE =new  Teaching();
    }

    public static final class Wear {
        /**
         * Named DEAR, this prefix is "/wear"; PAGER_MAIN resolves to "/wear/Main".
         */
        @NotNull
        private static final String DEAR = "/wear";
        public static final String PAGER_MAIN = DEAR + "/Main";

        private Wear() {}

        @NotNull
        public static final Wear INSTANCE = new Wear();
    }
}
