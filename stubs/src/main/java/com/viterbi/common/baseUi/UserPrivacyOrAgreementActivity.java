// Stands in for the base library's user agreement / privacy policy screen.
package com.viterbi.common.baseUi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class UserPrivacyOrAgreementActivity extends Activity {

    public enum Type { agreement, privacy }

    public enum ShowType { agreement, privacy }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean privacy = Type.privacy.name().equals(intent.getStringExtra("type"));
        String company = nonNull(intent.getStringExtra("replayCompanyName"));
        String app = nonNull(intent.getStringExtra("replayAppName"));

        String text;
        if (privacy) {
            text = company + "（以下简称“我们”）深知个人信息对您的重要性。本政策说明“" + app
                    + "”如何收集、使用和保护您的信息。\n\n"
                    + "一、我们仅在提供功能所必需时使用设备权限，例如读取存储中的书籍与图片、使用相机放大文字。\n"
                    + "二、您在本应用中添加的书籍、笔记等内容保存在您的设备上。\n"
                    + "三、您可以随时在系统设置中关闭已授予的权限。\n"
                    + "四、如有疑问，请通过应用内的意见反馈与我们联系。";
            String appPrivacy = intent.getStringExtra("app_privacy");
            if (!TextUtils.isEmpty(appPrivacy)) {
                text += "\n\n" + appPrivacy;
            }
            String channel = intent.getStringExtra("channelType");
            if (!TextUtils.isEmpty(channel)) {
                text += "\n\n发布渠道：" + channel;
            }
        } else {
            text = "欢迎使用“" + app + "”。本应用由" + company + "提供。\n\n"
                    + "一、您在使用本应用前，应阅读并同意本协议。\n"
                    + "二、您应合法使用本应用，不得利用本应用从事违法活动。\n"
                    + "三、您导入和创建的内容由您自行负责，请勿侵犯他人权利。\n"
                    + "四、我们可能更新本协议，更新后的协议将在应用内公布。";
        }

        LinearLayout root = ScreenViews.page(this, privacy ? "隐私政策" : "用户协议");
        ScrollView scroll = new ScrollView(this);
        TextView body = new TextView(this);
        int pad = ScreenViews.dp(this, 16);
        body.setPadding(pad, pad, pad, pad);
        body.setTextSize(15);
        body.setText(text);
        scroll.addView(body);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
