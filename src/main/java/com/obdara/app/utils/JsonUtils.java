/*
 * Turns a flat JSON object into a String-to-String map with Gson; the anonymous TypeToken keeps
 * the generic map type.
 */
package com.obdara.app.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class JsonUtils {

    /**
     * replace.json：{"要替换的文字": "替换值", …}
     */
    public static Map<String, String> parseReplaceRules(String json) {
        return new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
    }
}
