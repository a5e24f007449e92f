package com.seldelix.new_reading_6.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

public interface ILauncherPresenter extends BasePresenter {
    void initData();

    /**
     * Runs once, on the first launch.
     */
    void initFirstLaunchData();
}
