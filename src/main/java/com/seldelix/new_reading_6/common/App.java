package com.seldelix.new_reading_6.common;

import com.viterbi.common.base.VTBApplication;

/**
 * The app's Application. channelType names the distribution channel handed to LaunchManager and
 * to the privacy page; appPrivacy is the privacy summary that the privacy page shows.
 */
public class App extends VTBApplication {
    public static String channelType = "official";
    public static String appPrivacy = "本应用不收集个人信息，笔记与书籍只保存在本机。";
}
