package com.health.videoplaysdk.util;

import com.alibaba.fastjson.JSONObject;
import com.health.videoplaysdk.common.LogUtil;

/**
 * Answer of an SDK request, on the main thread: the envelope's data object, or the error text.
 * Both defaults only log; callers override what they need and may call super.
 */
public class JsonResponseCallback {

    public void onJsonResData(JSONObject data) {
        LogUtil.log("response " + data);
    }

    public void onError(String msg) {
        LogUtil.error("request failed: " + msg);
    }
}
