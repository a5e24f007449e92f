// Stands in for the base library's runtime-permission helper.
package com.viterbi.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PermissionHelper {

    public interface OnPermissionResult {
        void requestResult(boolean isAllSuccess);
    }

    public static void requestFromActivity(FragmentActivity activity, boolean showExplain, boolean showRefusedSetting,
                                           String title, String explain, boolean showRefusedPrompt,
                                           String refusedPrompt, OnPermissionResult callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.requestResult(true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.refusedPrompt = refusedPrompt;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNowAllowingStateLoss();
    }

    public static void requestFromFragment(Fragment fragment, boolean showExplain, boolean showRefusedSetting,
                                           String title, String explain, boolean showRefusedPrompt,
                                           String refusedPrompt, OnPermissionResult callback, String... permissions) {
        requestFromActivity(fragment.requireActivity(), showExplain, showRefusedSetting, title, explain,
                showRefusedPrompt, refusedPrompt, callback, permissions);
    }

    /** Headless fragment that asks Android for the missing permissions once, then removes itself. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        String refusedPrompt;
        OnPermissionResult callback;

        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        onAnswer(result);
                    }
                });

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null || permissions == null) {
                // Recreated by the system without a pending request: nothing to ask.
                remove();
                return;
            }
            launcher.launch(permissions);
        }

        private void onAnswer(Map<String, Boolean> result) {
            if (permissions == null) {
                // An answer delivered to a recreated fragment has no caller left to tell.
                remove();
                return;
            }
            Context context = getContext();
            boolean allGranted = true;
            for (String permission : permissions) {
                boolean granted = Boolean.TRUE.equals(result.get(permission)) || (context != null
                        && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED);
                if (!granted) {
                    allGranted = false;
                    break;
                }
            }
            if (!allGranted && context != null && !TextUtils.isEmpty(refusedPrompt)) {
                Toast.makeText(context, refusedPrompt, Toast.LENGTH_SHORT).show();
            }
            OnPermissionResult cb = callback;
            callback = null;
            remove();
            if (cb != null) {
                cb.requestResult(allGranted);
            }
        }

        private void remove() {
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
