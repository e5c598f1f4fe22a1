/*
 * Turns a List<Integer> into a JSON array string for storage and parses it back, using one Gson
 * per converter; for example, a list of 3 and 7 is stored as "[3,7]".
 */
package com.landanex.business.db.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import s1.ActivityStackManager;

public class InterConverter implements ActivityStackManager<List<Integer>, String> {

    private final Gson mGson = new Gson();

    // 范制转String
    @Override
    public String convertToDatabaseValue(List<Integer> entityProperty) {
        return mGson.toJson(entityProperty);
    }

    // String转范制
    @Override
    public List<Integer> convertToEntityProperty(String databaseValue) {
        // The TypeToken keeps Integer as the element type; with a raw list type Gson would read
        // the numbers back as Double.
        Type type = new TypeToken<ArrayList<Integer>>() {
        }.getType();
        return (ArrayList<Integer>) mGson.fromJson(databaseValue, type);
    }
}
