/*
 * Settings reach the headless Picker only through fields set before it is added, so a Picker
 * re-created from saved state has none: it removes itself, and the caller never gets a result.
 * When a result does come back, the Picker first removes itself and then passes the result to its
 * parent fragment under the caller's request code, with null data on cancel.
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Stand-in for MultiImageSelector (me.nereo.multi_image_selector, not on any registry): starts
 * Android's image picker from a headless child fragment and hands the caller's onActivityResult
 * the earlier selection plus the picked images, as file paths under "select_result", up to the
 * count. The camera entry is left to the system picker.
 */
public class MultiImageSelector {

    private int count = 9;
    private boolean multi;
    private ArrayList<String> origin;

    public static MultiImageSelector create(Context context) {
        return new MultiImageSelector();
    }

    public MultiImageSelector showCamera(boolean show) {
        return this;
    }

    public MultiImageSelector count(int count) {
        this.count = count;
        return this;
    }

    public MultiImageSelector multi() {
        multi = true;
        return this;
    }

    public MultiImageSelector origin(ArrayList<String> images) {
        origin = images;
        return this;
    }

    public void start(Fragment fragment, int requestCode) {
        Picker picker = new Picker();
        picker.selector = this;
        picker.requestCode = requestCode;
        fragment.getChildFragmentManager().beginTransaction().add(picker, null).commitNowAllowingStateLoss();
    }

    public static class Picker extends Fragment {

        MultiImageSelector selector;
        int requestCode;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (selector == null) {
                requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selector.multi), 1);
        }

        @Override
        public void onActivityResult(int code, int resultCode, Intent data) {
            Intent result = null;
            if (resultCode == Activity.RESULT_OK && data != null) {
                ArrayList<String> paths = selector.origin == null ? new ArrayList<>() : new ArrayList<>(selector.origin);
                int picked = data.getClipData() == null ? 1 : data.getClipData().getItemCount();
                for (int i = 0; i < picked; i++) {
                    Uri uri = data.getClipData() == null ? data.getData() : data.getClipData().getItemAt(i).getUri();
                    String path = uri == null ? null : path(uri);
                    if (path != null && !paths.contains(path) && paths.size() < selector.count) {
                        paths.add(path);
                    }
                }
                result = new Intent().putStringArrayListExtra("select_result", paths);
            }
            Fragment caller = getParentFragment();
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            caller.onActivityResult(requestCode, resultCode, result);
        }

        private String path(Uri uri) {
            if ("file".equals(uri.getScheme())) {
                return uri.getPath();
            }
            try (Cursor c = requireContext().getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (c != null && c.moveToFirst() && c.getString(0) != null) {
                    return c.getString(0);
                }
            } catch (RuntimeException e) {
                // A provider without a file path column: the caller gets the content address.
            }
            return uri.toString();
        }
    }
}
