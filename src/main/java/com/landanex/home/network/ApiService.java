package com.landanex.home.network;

import com.landanex.business.bean.HealthCourseCompleteBean;
import com.landanex.home.bean.FamilyFriendsBean;
import com.landanex.home.bean.FriendsHealthBean;
import com.landanex.home.bean.HealthAssessmentBean;
import com.landanex.home.bean.HealthPlanBean;
import com.landanex.home.bean.HealthRecommendBean;
import com.landanex.home.bean.HealthRecordBean;
import com.landanex.home.bean.HealthWeekReportBean;
import com.landanex.home.bean.InformationStats;
import com.landanex.home.bean.MessageBoxHomePageBean;
import com.landanex.home.network.request.ApiResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 健康管家接口
 */
public interface ApiService {


    /**
     * 获取精选推荐列表
     */
    @GET("user/v2/index/page/healthRecommend")
    @Nullable
    public abstract Object getHealthRecommendList(@NotNull Continuation<? super ApiResponse<HealthRecommendBean>> continuation);

    /**
     * 获取健康测评列表
     */
    @GET("user/v2/index/page/healthAssessment")
    @Nullable
    public abstract Object getHealthAssessmentList(@NotNull Continuation<? super ApiResponse<HealthAssessmentBean>> continuation);

    /**
     * 获取健康计划列表
     */
    @GET("user/v2/index/page/healthPlan")
    @Nullable
    public abstract Object getHealthPlanList(@NotNull Continuation<? super ApiResponse<HealthPlanBean>> continuation);




    /**
     * 获取健康记录列表
     */
    @GET("service/health/record/overview")
    @Nullable
    public abstract Object getHealthRecordsList(@Query("isIndexPage") @NotNull String isIndexPage,
                                                @Query("rfUserId") @NotNull String rfUserId,
                                                @Query("date") @NotNull String date,
                                                @NotNull Continuation<? super ApiResponse<HealthRecordBean>> continuation);


    /**
     * 保存血压记录
     */
    @POST("service/bloodPressure/save")
    @Nullable
    public abstract Object saveBloodPressureRecord(@Body @NotNull Object body, @NotNull Continuation<? super ApiResponse<Object>> continuation);

    /**
     * 保存血糖记录
     */
    @POST("service/bloodSugar/saveBloodSugar")
    @Nullable
    public abstract Object saveBloodSugarRecord(@Body @NotNull Object body, @NotNull Continuation<? super ApiResponse<Object>> continuation);

    /**
     * 血糖-判断当日是否测量血糖值
     */
    @POST("service/bloodSugar/hasSugar")
    @Nullable
    public abstract Object bloodSugarhasSugar(@Body @NotNull Object body, @NotNull Continuation<? super ApiResponse<Boolean>> continuation);

    /**
     * 疼痛评分
     */
    @POST("service/assessment/painLevel/submit")
    @Nullable
    public abstract Object submitPainScore(@Body @NotNull Object body, @NotNull Continuation<? super ApiResponse<Object>> continuation);

    /**
     * 获取一周报告列表
     */
    @GET("service/health/record/stat/report")
    @Nullable
    public abstract Object getHealthWeekReportList(@Query("rfUserId") @NotNull String rfUserId, @NotNull Continuation<? super ApiResponse<HealthWeekReportBean>> continuation);

    /**
     * 获取好友健康列表
     */
    @GET("service/health/record/relative/list")
    @Nullable
    public abstract Object getFriendsHealthList(@Query("isIndexPage") @NotNull String isIndexPage,
                                                @Query("rfUserId") @NotNull String rfUserId,
                                                @Query("date") @NotNull String date,
                                                @NotNull Continuation<? super ApiResponse<FriendsHealthBean>> continuation);


    /**
     * 获取我授权的亲友
     */
    @POST("user/friendHealthy/mySharedFriends")
    @Nullable
    public abstract Object getFamilyFriendsList(@Body @NotNull Object body, @NotNull Continuation<? super ApiResponse<List<FamilyFriendsBean>>> continuation);

    /**
     * ai课程提交已完成任务接口
     */
    @POST("service/health/ai/course/finishTask")
    @Nullable
    public abstract Object getJkyyFinishTask(@Body @NotNull Object body, @NotNull Continuation<? super ApiResponse<Object>> continuation);

    /**
     * 文章点赞接口
     */
    @POST("community/v2/article/like")
    @Nullable
    public abstract Object getHealthArticleFabulous(@Body @NotNull Object body, @NotNull Continuation<? super ApiResponse<InformationStats>> continuation);

    /**
     * 锻炼课程打点接口
     */
    @POST("stat/health/course/selected")
    @Nullable
    public abstract Object getHealthCourseSelected(@Body @NotNull Object body, @NotNull Continuation<? super ApiResponse<HealthCourseCompleteBean>> continuation);

    /**
     * 消息盒子
     */
    @GET("center/user/messageBox/homepage")
    @Nullable
    public abstract Object getMessageBoxHomePage(@NotNull Continuation<? super ApiResponse<MessageBoxHomePageBean>> continuation);

}
