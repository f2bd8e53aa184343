package h.k.e.http;

import h.e.a.o_2;
import h.k.e.progress.ProgressListener;
import h.k.e.progress.ProgressUtils;
import app.core.util.StringUtils;

import java.io.File;
import java.util.Map;

import o.c0;
import o.d0;
import o.s;
import o.u;
import o.x;
import o.y;

import org.json.JSONArray;

public class HttpRequests {

    /**
     * Parameter values are form-encoded, header pairs are added in map order, and a null map is
     * skipped.
     */
    public static c0 createFormPostRequestWithHeaders(String url, RequestParams params, RequestParams headers) {
        // Unused local.
        String TAG = "createPostRequest: " + url;
        s.a_2 formBuilder = new s.a_2();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                formBuilder.a(entry.getKey(), entry.getValue());
            }
        }

        u.a_2 headerBuild = new u.a_2();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.urlParams.entrySet()) {
                headerBuild.a(entry.getKey(), entry.getValue());
            }
        }
        s formBody = formBuilder.a();
        u header = headerBuild.a();


        // Posts the form body with the given headers.
        return new c0.a_2().c(url).c(formBody).a(header).a();
    }


    public static c0 createFormBodyPostRequest(String url, String bodyParams) {
        String TAG = "createPostRequest: " + url;
        // The body type and the explicit content-type header differ in how they write the charset.
        x MEDIA_TYPE_MARKDOWN = x.c("application/x-www-form-urlencoded; charset=utf-8");
        d0 formBody = d0.create(bodyParams, MEDIA_TYPE_MARKDOWN);
        return new c0.a_2()
                .c(url)
                .c(formBody)
                .a("content-type","application/x-www-form-urlencoded;charset:utf-8")
                .a();
    }

    public static c0 createJsonPostRequest(String url, RequestParams params) {
        String TAG = "createPostRequest: " + url;
        // Each parameter becomes a string member of one flat JSON object; a null params gives an
        // empty object.
        o_2 json = new o_2();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                json.a(entry.getKey(), entry.getValue());
            }
        }
        json.toString();

        x MEDIA_TYPE_MARKDOWN = x.c("application/json; charset=utf-8");
        d0 requestBody = d0.create(json.toString(), MEDIA_TYPE_MARKDOWN);

        return new c0.a_2()
                .c(url)
                .c(requestBody)
                .a("content-type","application/json;charset:utf-8")
                .a();
    }

    public static c0 createFormPostRequest(String url, RequestParams params) {
        return createFormPostRequestWithHeaders(url, params, null);
    }

    /**
     * Appends with "&", so the url must already contain a query; keys and values are not
     * URL-encoded.
     */
    public static c0 createUrlEncodedGetRequest(String url, RequestParams params) {
        StringBuilder sb = new StringBuilder(url);
        sb.append("&");
        if (params != null && params.hasParams()) {
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
        }
        // Cutting the last character removes the trailing "&" left by the loop, or the added one
        // when there are no params.
        return new c0.a_2()
                .c(sb.substring(0, sb.length() - 1))
                .c()
                .a();
    }

    /**
     * Throws on a null params.
     */
    public static c0 createJsonBodyPostRequest(String url, o_2 params) {
        String TAG = "createPostRequest: " + url;
        params.toString();
        x MEDIA_TYPE_MARKDOWN = x.c("application/json; charset=utf-8");
        d0 requestBody = d0.create(params.toString(), MEDIA_TYPE_MARKDOWN);

        return new c0.a_2()
                .c(url)
                .c(requestBody)
                .a("content-type","application/json;charset:utf-8")
                .a();
    }

    public static c0 createJsonArrayPostRequest(String url, JSONArray params) {
        String TAG = "HttpClientUtilsURL: " + url;
        params.toString();
        x MEDIA_TYPE_MARKDOWN = x.c("application/json; charset=utf-8");
        d0 requestBody = d0.create(params.toString(), MEDIA_TYPE_MARKDOWN);

        return new c0.a_2()
                .c(url)
                .c(requestBody)
                .a("content-type","application/json;charset:utf-8")
                .a();
    }

    /**
     * A null or empty act is sent as an empty Authrization header; the header name is used as
     * spelled.
     */
    public static c0 createJsonArrayAuthPostRequest(String url, JSONArray params, String act) {
        String TAG = "HttpClientUtilsURL: " + url;
        params.toString();
        if (StringUtils.isEmpty(act)){
            act = "";
        }
        x MEDIA_TYPE_MARKDOWN = x.c("application/json; charset=utf-8");
        d0 requestBody = d0.create(params.toString(), MEDIA_TYPE_MARKDOWN);

        return new c0.a_2()
                .c(url)
                .c(requestBody)
                .a("content-type","application/json;charset:utf-8")
                .a("Authrization",act)
                .a();
    }

    /**
     * A GET with no body and an Authrization header taken from act.
     */
    public static c0 createAuthRequest(String url, String act) {
        String TAG = "HttpClientUtilsURL: " + url;
        String TOK = "access_token: " + act;

        if (StringUtils.isEmpty(act)){
            act = "";
        }

        return new c0.a_2()
                .c(url)
                .a("content-type","application/json;charset:utf-8")
                .a("Authrization",act)
                .a();
    }

    /**
     * Throws on a null params; an empty act gives an empty header.
     */
    public static c0 createAuthJsonPostRequest(String url, String act,o_2 params) {
        String TAG = "HttpClientUtilsURL: " + url;
        params.toString();
        if (StringUtils.isEmpty(act)){
            act = "";
        }
        x MEDIA_TYPE_MARKDOWN = x.c("application/json; charset=utf-8");
        d0 requestBody = d0.create(params.toString(), MEDIA_TYPE_MARKDOWN);

        return new c0.a_2()
                .c(url)
                .c(requestBody)
                .a("content-type","application/json;charset:utf-8")
                .a("Authrization",act)
                .a();
    }

    /**
     * "?" is always added; with no params the substring removes it again, giving the bare url
     * back.
     */
    public static c0 createGetRequest(String url, RequestParams params) {
        StringBuilder sb = new StringBuilder(url);
        sb.append("?");
        if (params != null) {
            // Values go in raw, without URL encoding.
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
        }
        sb.toString();


        return new c0.a_2()
                .c(sb.substring(0, sb.length() - 1))
                .c()
                .a();
    }

    /**
     * Same query building as createGetRequest, plus the Authrization header.
     */
    public static c0 createAuthGetRequest(String url, String act,RequestParams params) {
        StringBuilder sb = new StringBuilder(url);
        sb.append("?");
        if (StringUtils.isEmpty(act)){
            act = "";
        }
        if (params != null) {
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
        }
        sb.toString();


        return new c0.a_2()
                .c(sb.substring(0, sb.length() - 1))
                .a("Authrization",act)
                .c()
                .a();
    }


    private static final x MEDIA_TYPE_OCTET_STREAM = x.c("application/octet-stream");


    /**
     * Only fileParams are read; urlParams are left out of the multipart body.
     */
    public static c0 createMultipartPostRequest(String url, RequestParams params, ProgressListener listener) {

        c0.a_2 builder = new c0.a_2();

        y.a_2 multipartBuilder = new y.a_2();
        // Sets the multipart form type before parts are added.
        multipartBuilder.a(y.j);

        if (params != null) {

            for (Map.Entry<String, Object> entry : params.fileParams.entrySet()) {
                if (entry.getValue() instanceof File) {

                    x MEDIA_TYPE_MARKDOWN = x.i.d("text/x-markdown; charset=utf-8");
                    File file = (File) entry.getValue();
                    d0 fileBody = d0.Companion.a(file, MEDIA_TYPE_MARKDOWN);

                    // Each file goes under the part name "file", whatever its key, with the file
                    // name as filename.
                    multipartBuilder.a("file", file.getName(), fileBody);

                    continue;
                }
                // Values that are neither a File nor a String are skipped without notice.
                if (entry.getValue() instanceof String) {

                    multipartBuilder.a(entry.getKey(), (String) entry.getValue());

                }

            }
        }

        // The whole multipart body is wrapped, so progress counts boundaries and headers as well
        // as the file bytes.
        builder.c(url).c(ProgressUtils.createProgressRequestBody(multipartBuilder.a(), listener));

        return builder.a();
    }


}
