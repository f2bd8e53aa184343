/*
 * Static factories that turn a URL plus parameters into OkHttp Request objects without sending
 * them. Parameters come from RequestParams maps (urlParams for string pairs, fileParams for
 * multipart values), or from a Gson JsonObject or org.json JSONArray serialized as the body. There
 * are form, JSON, query-string and multipart variants. Four variants add an Authrization header
 * whose token is replaced by an empty string when StringUtils.isEmpty reports it empty. The
 * multipart builder wraps its body through ProgressUtils so upload progress reaches a
 * ProgressListener.
 */
package h.k.e.http;

import com.google.gson.JsonObject;
import h.k.e.progress.ProgressListener;
import h.k.e.progress.ProgressUtils;
import com.taldania.ishare.utils.StringUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;

public class HttpRequests {

    /**
     * Each urlParams pair becomes a form field and each entry of headers.urlParams a request
     * header. A null params gives an empty form, and a null headers adds no headers.
     */
    public static Request createFormPostRequestWithHeaders(String url, RequestParams params, RequestParams headers) {
        String TAG = "createPostRequest: " + url;
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                formBuilder.add(entry.getKey(), entry.getValue());
            }
        }

        Headers.Builder headerBuild = new Headers.Builder();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.urlParams.entrySet()) {
                headerBuild.add(entry.getKey(), entry.getValue());
            }
        }
        FormBody formBody = formBuilder.build();
        Headers header = headerBuild.build();


        return new Request.Builder().url(url).post(formBody).headers(header).build();
    }


    /**
     * bodyParams is sent verbatim as the form body and is not encoded here, so it must already
     * look like "a=1&b=x%20y".
     */
    public static Request createFormBodyPostRequest(String url, String bodyParams) {
        String TAG = "createPostRequest: " + url;
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
        RequestBody formBody = RequestBody.create(bodyParams, MEDIA_TYPE_MARKDOWN);
        return new Request.Builder()
                .url(url)
                .post(formBody)
                .addHeader("content-type","application/x-www-form-urlencoded;charset:utf-8")
                .build();
    }

    /**
     * Every urlParams value is added as a JSON string property, so {n=5} becomes {"n":"5"} rather
     * than a number. A null params sends "{}".
     */
    public static Request createJsonPostRequest(String url, RequestParams params) {
        String TAG = "createPostRequest: " + url;
        JsonObject json = new JsonObject();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                json.addProperty(entry.getKey(), entry.getValue());
            }
        }
        json.toString();

        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(json.toString(), MEDIA_TYPE_MARKDOWN);

        return new Request.Builder()
                .url(url)
                .post(requestBody)
                .addHeader("content-type","application/json;charset:utf-8")
                .build();
    }

    public static Request createFormPostRequest(String url, RequestParams params) {
        return createFormPostRequestWithHeaders(url, params, null);
    }

    /**
     * Joins the pairs to url with '&' and then drops the last character. For example, url "a?x=1"
     * with {k=v} becomes "a?x=1&" and then "a?x=1&k=v&", which ends as "a?x=1&k=v". With no
     * params, only the added '&' is dropped and url comes back unchanged. Keys and values are
     * appended as given, without URL encoding.
     */
    public static Request createUrlEncodedGetRequest(String url, RequestParams params) {
        StringBuilder sb = new StringBuilder(url);
        sb.append("&");
        if (params != null && params.hasParams()) {
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
        }
        return new Request.Builder()
                .url(sb.substring(0, sb.length() - 1))
                .get()
                .build();
    }

    /**
     * params is serialized with toString() as the whole body, so a null params throws
     * NullPointerException.
     */
    public static Request createJsonBodyPostRequest(String url, JsonObject params) {
        String TAG = "createPostRequest: " + url;
        params.toString();
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(params.toString(), MEDIA_TYPE_MARKDOWN);

        return new Request.Builder()
                .url(url)
                .post(requestBody)
                .addHeader("content-type","application/json;charset:utf-8")
                .build();
    }

    /**
     * Same as the JsonObject version, but the body is a top-level JSON array.
     */
    public static Request createJsonArrayPostRequest(String url, JSONArray params) {
        String TAG = "HttpClientUtilsURL: " + url;
        params.toString();
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(params.toString(), MEDIA_TYPE_MARKDOWN);

        return new Request.Builder()
                .url(url)
                .post(requestBody)
                .addHeader("content-type","application/json;charset:utf-8")
                .build();
    }

    /**
     * An empty or null token still adds the header, with an empty value, so addHeader never
     * receives null.
     */
    public static Request createJsonArrayAuthPostRequest(String url, JSONArray params, String act) {
        String TAG = "HttpClientUtilsURL: " + url;
        params.toString();
        if (StringUtils.isEmpty(act)){
            act = "";
        }
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(params.toString(), MEDIA_TYPE_MARKDOWN);

        return new Request.Builder()
                .url(url)
                .post(requestBody)
                .addHeader("content-type","application/json;charset:utf-8")
                .addHeader("Authrization",act)
                .build();
    }

    /**
     * No method is set, so OkHttp builds a GET request with no body.
     */
    public static Request createAuthRequest(String url, String act) {
        String TAG = "HttpClientUtilsURL: " + url;
        String TOK = "access_token: " + act;

        if (StringUtils.isEmpty(act)){
            act = "";
        }

        return new Request.Builder()
                .url(url)
                .addHeader("content-type","application/json;charset:utf-8")
                .addHeader("Authrization",act)
                .build();
    }

    /**
     * JSON object body as in createJsonBodyPostRequest, plus the Authrization header.
     */
    public static Request createAuthJsonPostRequest(String url, String act,JsonObject params) {
        String TAG = "HttpClientUtilsURL: " + url;
        params.toString();
        if (StringUtils.isEmpty(act)){
            act = "";
        }
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(params.toString(), MEDIA_TYPE_MARKDOWN);

        return new Request.Builder()
                .url(url)
                .post(requestBody)
                .addHeader("content-type","application/json;charset:utf-8")
                .addHeader("Authrization",act)
                .build();
    }

    /**
     * Starts the query with '?' and ends each pair with '&'. The final substring drops whichever
     * of these comes last. For example, {q=a b} gives "url?q=a+b", and a null params gives just
     * url.
     */
    public static Request createGetRequest(String url, RequestParams params) {
        StringBuilder sb = new StringBuilder(url);
        sb.append("?");
        if (params != null) {
            // Values are URL-encoded as UTF-8.
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                // Only values are encoded; keys go in as they are. A null value is appended as the
                // text "null" because encodeValue returns null for it.
                sb.append(entry.getKey()).append("=").append(encodeValue(entry.getValue())).append("&");
            }
        }
        sb.toString();


        return new Request.Builder()
                .url(sb.substring(0, sb.length() - 1))
                .get()
                .build();
    }

    /**
     * Same query building as createGetRequest, plus the Authrization header.
     */
    public static Request createAuthGetRequest(String url, String act,RequestParams params) {
        StringBuilder sb = new StringBuilder(url);
        sb.append("?");
        if (StringUtils.isEmpty(act)){
            act = "";
        }
        if (params != null) {
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                sb.append(entry.getKey()).append("=").append(encodeValue(entry.getValue())).append("&");
            }
        }
        sb.toString();


        return new Request.Builder()
                .url(sb.substring(0, sb.length() - 1))
                .addHeader("Authrization",act)
                .get()
                .build();
    }


    private static final MediaType MEDIA_TYPE_OCTET_STREAM = MediaType.parse("application/octet-stream");

    /**
     * Returns null for null input. UTF-8 is a required charset on every Java platform, so the
     * fallback to the raw value is only reached if encode throws.
     */
    private static String encodeValue(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }


    /**
     * Builds a multipart/form-data body from fileParams only; urlParams are not read. File values
     * become file parts and String values become text fields under their key. Values of any other
     * type are skipped. The built body is wrapped by ProgressUtils, so listener receives byte
     * counts as OkHttp writes it.
     */
    public static Request createMultipartPostRequest(String url, RequestParams params, ProgressListener listener) {

        Request.Builder builder = new Request.Builder();

        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);

        if (params != null) {

            for (Map.Entry<String, Object> entry : params.fileParams.entrySet()) {
                if (entry.getValue() instanceof File) {

                    MediaType MEDIA_TYPE_MARKDOWN = MediaType.get("text/x-markdown; charset=utf-8");
                    File file = (File) entry.getValue();
                    RequestBody fileBody = RequestBody.create(file, MEDIA_TYPE_MARKDOWN);

                    // Every file part is named "file" whatever its map key. It carries the file's
                    // own name as filename and text/x-markdown as its type.
                    multipartBuilder.addFormDataPart("file", file.getName(), fileBody);

                    continue;
                }
                if (entry.getValue() instanceof String) {

                    multipartBuilder.addFormDataPart(entry.getKey(), (String) entry.getValue());

                }

            }
        }

        builder.url(url).post(ProgressUtils.createProgressRequestBody(multipartBuilder.build(), listener));

        return builder.build();
    }


}
