// Stands in for the base library's permission request entry point (OnPermissionResultListener flavour).
package com.viterbi.common.utils;

import androidx.fragment.app.FragmentActivity;

public class PermissionUtils {

    public interface OnPermissionResultListener {
        void requestResult(boolean isSuccess);
    }

    public static void requestPermissions(FragmentActivity activity, boolean showExplain, boolean showRefusedSetting,
                                          String title, String explain, boolean showRefusedPrompt,
                                          String refusedPrompt, final OnPermissionResultListener listener, String... permissions) {
        PermissionHelper.requestFromActivity(activity, showExplain, showRefusedSetting, title, explain,
                showRefusedPrompt, refusedPrompt, new PermissionHelper.OnPermissionResult() {
                    @Override
                    public void requestResult(boolean isAllSuccess) {
                        listener.requestResult(isAllSuccess);
                    }
                }, permissions);
    }
}
