/*
 * Fetches the update package through OkHttpUtil and streams it into a file named after the app,
 * reporting progress and failure on EventBus. downInstallApk returns the target path at once,
 * before any bytes arrive, and the callbacks run later. Callers must therefore wait for the 100
 * progress event before using the file.
 */
package com.taldania.ishare.utils;

import android.content.Context;

import com.taldania.ishare.common.AppConfig;
import com.taldania.ishare.common.MessageEvent;
import com.taldania.ishare.retrofit.bean.VerisonInfo;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the update package to AppConfig.BASEFILEPATH/apk/&lt;appName&gt;. Progress goes out on
 * EventBus as MessageEvent "file_download_progressbar" (a Float percentage, 100 when done), and
 * a failure as MessageEvent "error" with "error_file_download".
 */
public class DownLoadApp {

    /**
     * Starts the download and returns the path the package is written to.
     */
    public static String downInstallApk(Context context, VerisonInfo.DataBean.AppInfo appInfo) {
        File dir = new File(AppConfig.BASEFILEPATH + "apk/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The file name comes straight from appInfo.getAppName(), so a later download with the
        // same name overwrites the earlier file.
        final File apk = new File(dir, appInfo.getAppName());
        OkHttpUtil.enqueue(new Request.Builder().url(appInfo.getDownloadUrl()).build(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                EventBus.getDefault().post(new MessageEvent<String>("error", "error_file_download"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body counts as a failure. A body that does exist
                // is closed so the connection is released.
                if (!response.isSuccessful() || body == null) {
                    if (body != null) body.close();
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_file_download"));
                    return;
                }
                // contentLength is -1 when the server sends no length. In that case no in-between
                // progress is posted, only the final 100.
                long total = body.contentLength();
                long done = 0;
                byte[] buffer = new byte[4096];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        // Posting only while done < total keeps the loop from sending 100 itself,
                        // so 100 goes out once, after the flush. For example, 2,048 of 8,192 bytes
                        // posts 25.0.
                        if (total > 0 && done < total) {
                            EventBus.getDefault().post(new MessageEvent<Float>("file_download_progressbar", done * 100f / total));
                        }
                    }
                    out.flush();
                    EventBus.getDefault().post(new MessageEvent<Float>("file_download_progressbar", 100f));
                } catch (IOException e) {
                    // A read or write error here leaves a partial file at the path that was
                    // already returned.
                    EventBus.getDefault().post(new MessageEvent<String>("error", "error_file_download"));
                }
            }
        });
        return apk.getAbsolutePath();
    }
}
