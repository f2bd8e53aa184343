package com.github.dfqin.grantor;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for grantor (com.github.dfqin.grantor; the published one is built on android.support):
 * answers granted at once when Android already grants every permission; otherwise a headless
 * fragment asks Android for them and answers granted or denied by the result. Without a
 * FragmentActivity to ask from, the missing permissions are answered denied.
 */
public class PermissionsUtil {

    public static void requestPermission(Context context, PermissionListener listener, String... permission) {
        List<String> missing = new ArrayList<>();
        for (String p : permission) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            listener.permissionGranted(permission);
        } else if (context instanceof FragmentActivity) {
            Request request = new Request();
            request.listener = listener;
            request.permission = permission;
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .add(request, null).commitNowAllowingStateLoss();
        } else {
            listener.permissionDenied(missing.toArray(new String[0]));
        }
    }

    public static class Request extends Fragment {

        PermissionListener listener;
        String[] permission;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) {
                // Recreated after the process died: nobody waits for the answer any more.
                requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                requestPermissions(permission, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            if (permissions.length == 0 || !denied.isEmpty()) {
                listener.permissionDenied(denied.isEmpty() ? permission : denied.toArray(new String[0]));
            } else {
                listener.permissionGranted(permissions);
            }
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
