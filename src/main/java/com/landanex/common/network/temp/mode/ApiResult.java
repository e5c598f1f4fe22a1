package com.landanex.common.network.temp.mode;

import com.landanex.common.network.BaseResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 后台统一返回格式 {"code":0,"desc":"...","data":...}，code 为 0 即成功
 */
public class ApiResult<T> extends BaseResponse<T> {
    private int code;
    private String desc;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public int getResponseCode() {
        return code;
    }

    @NotNull
    @Override
    public String getResponseMsg() {
        return desc == null ? "" : desc;
    }

    @Nullable
    @Override
    public T getResponseData() {
        return data;
    }

    @Override
    public boolean isSucces() {
        return code == 0;
    }
}
