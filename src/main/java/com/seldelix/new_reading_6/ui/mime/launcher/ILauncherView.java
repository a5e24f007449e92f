package com.seldelix.new_reading_6.ui.mime.launcher;

public interface ILauncherView {
    /**
     * Shows the splash and then opens MainActivity.
     */
    void toMain();
}
