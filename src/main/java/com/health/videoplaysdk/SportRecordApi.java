package com.health.videoplaysdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.health.videoplaysdk.bean.SportExecuteModel;
import com.health.videoplaysdk.util.AppContext;
import com.health.videoplaysdk.util.JsonResponseCallback;
import com.health.videoplaysdk.util.MainThreadUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The SDK's two calls to the course server: the execute model of one lesson, and the upload of a
 * finished session. Answers are {code, desc, data}; code 0 hands data to the callback.
 */
public final class SportRecordApi {
    static final String BASE_URL = "https://api.vendor.example:9999/";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private SportRecordApi() {
    }

    public static void requestExecuteModel(String courseId, String courseSeq, String moduleId, String type, JsonResponseCallback callback) {
        HttpUrl url = HttpUrl.get(BASE_URL + "sport/course/executeModel").newBuilder()
                .addQueryParameter("courseId", courseId)
                .addQueryParameter("courseSeq", courseSeq)
                .addQueryParameter("moduleId", moduleId)
                .addQueryParameter("type", type)
                .addQueryParameter("courseKind", AppContext.getCourseKind())
                .addQueryParameter("userId", AppContext.getUserId())
                .build();
        send(new Request.Builder().url(url), callback);
    }

    public static void uploadSportRecord(SportExecuteModel model, int totalHeat, int actHeat, int freeHeat, String settleMinutes,
                                         Map<String, Object> courseMap, JsonResponseCallback callback) {
        Map<String, Object> body = new HashMap<>(courseMap);
        body.put("courseId", model.courseId);
        body.put("courseSeq", model.courseSeq);
        body.put("userId", AppContext.getUserId());
        body.put("courseKind", AppContext.getCourseKind());
        body.put("totalHeat", totalHeat);
        body.put("actHeat", actHeat);
        body.put("freeHeat", freeHeat);
        body.put("settleMinutes", settleMinutes);
        RequestBody rb = RequestBody.create(JSON.toJSONString(body), MediaType.get("application/json; charset=utf-8"));
        send(new Request.Builder().url(BASE_URL + "sport/record/upload").post(rb), callback);
    }

    private static void send(Request.Builder builder, JsonResponseCallback callback) {
        builder.header("appId", String.valueOf(AppContext.getAppId()));
        builder.header("appSecret", String.valueOf(AppContext.getAppSecret()));
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MainThreadUtil.getHandler().post(() -> callback.onError(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                MainThreadUtil.getHandler().post(() -> {
                    try {
                        JSONObject json = JSON.parseObject(text);
                        if (json != null && json.getIntValue("code") == 0) {
                            JSONObject data = json.getJSONObject("data");
                            callback.onJsonResData(data == null ? new JSONObject() : data);
                        } else {
                            callback.onError(json == null ? "HTTP " + response.code() : json.getString("desc"));
                        }
                    } catch (Exception e) {
                        callback.onError("bad response: " + e.getMessage());
                    }
                });
            }
        });
    }
}
