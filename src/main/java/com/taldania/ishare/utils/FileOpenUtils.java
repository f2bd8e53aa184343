package com.taldania.ishare.utils;

import android.content.Context;
import android.content.Intent;

import com.taldania.ishare.activity.document.OpenDocumentActivity;
import com.taldania.ishare.activity.reader.TxtReaderActivity;

import java.io.File;

/**
 * Opens a local document in the app's own reader: text files in TxtReaderActivity, every other
 * format in OpenDocumentActivity (the document reader view). fileId is the library document id and
 * cloudFileId the id in the user's cloud space; either may be "" and is then left out, so the
 * reader treats the file as local.
 */
public class FileOpenUtils {

    public static void openFile(Context context, File file, String fileId, String cloudFileId) {
        Intent intent;
        if (file.getName().toLowerCase().endsWith(".txt")) {
            intent = new Intent(context, TxtReaderActivity.class);
        } else {
            intent = new Intent(context, OpenDocumentActivity.class);
            intent.putExtra("mFileName", file.getName());
        }
        intent.putExtra("filePath", file.getAbsolutePath());
        if (!StringUtils.isEmpty(fileId)) {
            intent.putExtra("fileId", fileId);
        }
        if (!StringUtils.isEmpty(cloudFileId)) {
            intent.putExtra("cloudFileId", cloudFileId);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the file with another app chosen by Android (the "open with" entry of the readers).
     */
    public static void openFile(Context context, String path) {
        FileOpenUtils2.openFile(context, path);
    }
}
