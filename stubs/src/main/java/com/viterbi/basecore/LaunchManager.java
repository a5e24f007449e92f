// Plain stand-in for the splash-ad service: no ad, it reports init done and the splash finished at once.
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public class LaunchManager {
    private static final LaunchManager INSTANCE = new LaunchManager();

    public interface InitCallback {
        void onInitDone();
    }

    public interface SplashCallback {
        void onFinish();
    }

    public static LaunchManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String channel, InitCallback callback) {
        callback.onInitDone();
    }

    public void showSplash(Activity activity, ViewGroup container, SplashCallback callback) {
        callback.onFinish();
    }

    public boolean isShowingSplash() {
        return false;
    }
}
