/*
 * Parses a JSON array text into a List of the given element class.
 */
package com.lanlevio.platfrom.crash.crashutils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GsonUtil {
    private static final Gson gson = new Gson();

    /**
     * JSON 数组转为 List
     */
    public static <T> List<T> GsonToList(String json, Class<T> cls) {
        // getParameterized builds the full List<cls> type, so Gson creates cls objects rather than
        // generic maps.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }
}
