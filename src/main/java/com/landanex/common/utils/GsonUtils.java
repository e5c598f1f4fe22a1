package com.landanex.common.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * JSON 与对象互转
 */
public final class GsonUtils {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private GsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /** Null for empty or malformed JSON. */
    public static <T> T fromJson(String json, Class<T> type) {
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** Null for empty or malformed JSON. */
    public static <T> T fromJson(String json, Type type) {
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** List<type> */
    public static Type getListType(Type type) {
        return TypeToken.getParameterized(List.class, type).getType();
    }

    /** HashMap<keyType, valueType> */
    public static Type getHashMapType(Type keyType, Type valueType) {
        return TypeToken.getParameterized(HashMap.class, keyType, valueType).getType();
    }
}
