package com.taldania.ishare.common;

import com.taldania.ishare.utils.Tools;

import java.util.Map;
import java.util.TreeMap;

/**
 * Signs a call of the older router: the parameters sorted by name, joined as name=value pairs
 * with '&', and hashed with MD5 (upper-case hex). The server checks the same signature.
 */
public class AppKeyUtils {

    public static String Sign(Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return Tools.Md5(sb.toString()).toUpperCase();
    }
}
