/*
 * Retrofit converter that reads the entire response body into one String and returns it, unparsed,
 * through an unchecked cast to T.
 */
package com.landanex.common.network.convert;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    @Override
    public T convert(@NonNull ResponseBody responseBody) throws IOException {
        String value = responseBody.string();
        return (T) value;
    }
}
