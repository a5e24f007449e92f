// Stands in for the base library's permission request entry point (PermissionCallback flavour).
package com.viterbi.common.utils;

import androidx.fragment.app.FragmentActivity;

public class PermissionUtil {

    public interface PermissionCallback {
        void requestResult(boolean result);
    }

    public static void requestPermissions(FragmentActivity activity, boolean showExplain, boolean showRefusedSetting,
                                          String title, String explain, boolean showRefusedPrompt,
                                          String refusedPrompt, final PermissionCallback callback, String... permissions) {
        PermissionHelper.requestFromActivity(activity, showExplain, showRefusedSetting, title, explain,
                showRefusedPrompt, refusedPrompt, new PermissionHelper.OnPermissionResult() {
                    @Override
                    public void requestResult(boolean isAllSuccess) {
                        callback.requestResult(isAllSuccess);
                    }
                }, permissions);
    }
}
