package com.taldania.ishare.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The search keywords the user entered, newest first, at most MAX_SIZE, kept in preferences as a
 * JSON array.
 */
public class SearchHistoryStore {

    private static final String PREFS_NAME = "search_history";
    private static final String KEY = "history";
    private static final int MAX_SIZE = 10;

    public static List<String> getHistory(Context context) {
        List<String> list = new ArrayList<>();
        String json = prefs(context).getString(KEY, "[]");
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
        }
        return list;
    }

    /**
     * Puts the keyword first; an earlier copy of it is removed, and the oldest entries past
     * MAX_SIZE are dropped. Blank keywords are not stored.
     */
    public static void addHistory(Context context, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return;
        }
        List<String> list = getHistory(context);
        list.remove(keyword);
        list.add(0, keyword);
        while (list.size() > MAX_SIZE) {
            list.remove(list.size() - 1);
        }
        save(context, list);
    }

    public static void deleteHistory(Context context, String keyword) {
        List<String> list = getHistory(context);
        list.remove(keyword);
        save(context, list);
    }

    public static void clearHistory(Context context) {
        prefs(context).edit().remove(KEY).apply();
    }

    private static void save(Context context, List<String> list) {
        prefs(context).edit().putString(KEY, new JSONArray(list).toString()).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
