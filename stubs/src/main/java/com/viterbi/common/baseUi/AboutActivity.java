// Stands in for the base library's "about" screen: the app's name and version.
package com.viterbi.common.baseUi;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = ScreenViews.page(this, "关于我们");
        PackageManager pm = getPackageManager();
        String version = "";
        try {
            version = pm.getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The running package always exists; keep the version empty if it cannot be read.
        }
        TextView name = new TextView(this);
        name.setText(getApplicationInfo().loadLabel(pm));
        name.setTextSize(20);
        name.setGravity(Gravity.CENTER);
        int pad = ScreenViews.dp(this, 24);
        name.setPadding(pad, pad, pad, 0);
        TextView versionView = new TextView(this);
        versionView.setText("版本号：" + (version == null ? "" : version));
        versionView.setGravity(Gravity.CENTER);
        versionView.setPadding(pad, pad / 2, pad, pad);
        root.addView(name);
        root.addView(versionView);
    }
}
