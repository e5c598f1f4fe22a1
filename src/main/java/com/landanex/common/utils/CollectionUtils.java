package com.landanex.common.utils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * 集合判空与比较
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    /** Same elements with the same counts, in any order. */
    public static boolean isEqualCollection(Collection<?> a, Collection<?> b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a.size() != b.size()) {
            return false;
        }
        Map<Object, Integer> counts = new HashMap<>();
        for (Object o : a) {
            counts.merge(o, 1, Integer::sum);
        }
        for (Object o : b) {
            Integer count = counts.get(o);
            if (count == null || count == 0) {
                return false;
            }
            counts.put(o, count - 1);
        }
        return true;
    }
}
