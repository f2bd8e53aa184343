package com.taldania.ishare.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Turns a JSON object into a map of its top-level values.
 */
public class JsonMap {

    /**
     * Nested objects and arrays stay JSONObject / JSONArray values; text that is not a JSON
     * object gives an empty map.
     */
    public static Map<String, Object> getMap(String json) {
        Map<String, Object> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.get(key));
            }
        } catch (JSONException e) {
        }
        return map;
    }
}
