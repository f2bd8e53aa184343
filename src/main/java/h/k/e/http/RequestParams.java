package h.k.e.http;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request parameters: string values go in the query or form, files and other objects into a
 * multipart body. Entries keep the order they were put in.
 */
public class RequestParams {
    public Map<String, String> urlParams = new LinkedHashMap<>();
    public Map<String, Object> fileParams = new LinkedHashMap<>();

    public RequestParams() {
    }

    public void put(String key, String value) {
        urlParams.put(key, value);
    }

    public void put(String key, File file) {
        fileParams.put(key, file);
    }

    public void put(String key, Object value) {
        fileParams.put(key, value);
    }

    public boolean hasParams() {
        return !urlParams.isEmpty() || !fileParams.isEmpty();
    }
}
