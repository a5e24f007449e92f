package com.seldelix.new_reading_6.utils;

import android.content.Context;

import com.jyxx.lhydhz.R;

public class VTBStringUtils {

    /**
     * The text shown when a permission is refused.
     */
    public static String getPersmissionsPrompt(Context context) {
        return "权限被拒绝，请在系统设置中允许" + context.getString(R.string.app_name) + "使用所需权限";
    }
}
