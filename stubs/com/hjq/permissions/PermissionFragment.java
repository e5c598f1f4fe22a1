// Stand-in for the unserved XXPermissions library (com.hjq.permissions): the headless fragment that receives the answer.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Added to the activity without a view; asks once and removes itself when the answer comes. */
@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {
    private static final String KEY_PERMISSIONS = "permissions";
    private static final int REQUEST_CODE = 0x5150;

    private OnPermissionCallback callback;
    private boolean requested;

    static void launch(Activity activity, ArrayList<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(KEY_PERMISSIONS, permissions);
        fragment.setArguments(args);
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, fragment.toString()).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (requested) {
            return;
        }
        requested = true;
        ArrayList<String> permissions = getArguments().getStringArrayList(KEY_PERMISSIONS);
        requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        Activity activity = getActivity();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
                if (activity != null && !activity.shouldShowRequestPermissionRationale(permissions[i])) {
                    never = true;
                }
            }
        }
        OnPermissionCallback target = callback;
        callback = null;
        if (activity != null) {
            activity.getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        if (target == null) {
            return;
        }
        if (!granted.isEmpty()) {
            target.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            target.onDenied(denied, never);
        }
    }
}
