/*
 * Stores a List of Integer in one database text column as a Gson JSON array and reads it back as
 * an ArrayList.
 */
package com.landanex.common.db.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class InterConverter implements PropertyConverter<List<Integer>, String> {

    private final Gson mGson = new Gson();

    @Override
    public String convertToDatabaseValue(List<Integer> entityProperty) {
        return mGson.toJson(entityProperty);
    }

    @Override
    public List<Integer> convertToEntityProperty(String databaseValue) {
        // An anonymous TypeToken keeps the generic element type, so Gson produces Integers.
        final Type listType = new TypeToken<ArrayList<Integer>>() {
        }.getType();
        return mGson.fromJson(databaseValue, listType);
    }
}
