// Plain stand-in for the ad service's per-screen helper: shows nothing.
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public class AdHelper {
    private static final AdHelper INSTANCE = new AdHelper();

    public static AdHelper getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity) {
    }

    public void showBanner(Activity activity, ViewGroup container) {
    }
}
