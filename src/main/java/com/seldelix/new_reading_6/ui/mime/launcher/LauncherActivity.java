/*
 * Runs the app's start screen. On create it sets up shared preferences, attaches a
 * LauncherPresenter and shows an agreement dialog if the terms were not yet accepted. Once the
 * user agrees, presenter.initData runs, either at once or from the dialog's agree callback.
 * toMain, an ILauncherView callback, then initializes LaunchManager and shows the splash in
 * binding.container, after which MainActivity opens and this screen finishes. The masker view
 * swallows touches while the splash is up.
 */
package com.seldelix.new_reading_6.ui.mime.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.jyxx.lhydhz.R;
import com.seldelix.new_reading_6.common.App;
import com.seldelix.new_reading_6.databinding.ActivityLauncherBinding;
import com.seldelix.new_reading_6.ui.mime.main.MainActivity;
import com.seldelix.new_reading_6.utils.SPutils;
import com.viterbi.basecore.LaunchManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.util.AgreementUtils;
import com.viterbi.common.widget.dialog.PermissionsDialog;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, ILauncherPresenter>
        implements ILauncherView {

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Swallows touches while the splash is showing
                return LaunchManager.getInstance().isShowingSplash();

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        // SPutils must be initialized before the first-launch flag is read below.
        SPutils.init(mContext, "spname");
        // The presenter must exist before permissionsCheck, which may call presenter.initData
        // right away.
        createPresenter(new LauncherPresenter(this));
        permissionsCheck();
        // Runs only on the first launch
        if (!SPutils.getBoolean("a", false)) {
            // The flag is written only after initFirstLaunchData returns, so if that call throws,
            // the next start runs it again.
            presenter.initFirstLaunchData();
            SPutils.putBoolean("a", true);
        }
    }

    @Override
    public void toMain() {
        // The splash waits for onInitDone, so start is only called after LaunchManager reports
        // that its init is done.
        LaunchManager.getInstance()
                .init(this, App.channelType, new LaunchManager.InitCallback() {
                    @Override
                    public void onInitDone() {
                        start();
                    }
                });

    }

    private void start() {
        LaunchManager.getInstance()
                .showSplash(this, binding.container, new LaunchManager.SplashCallback() {
                    @Override
                    public void onFinish() {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        startActivity(intent);
                        // finish takes the launcher off the back stack, so pressing Back in
                        // MainActivity does not return to it.
                        finish();
                    }
                });
    }

    private void permissionsCheck() {
        if (!AgreementUtils.isAgreed(this)) {
            // Until the user agrees, initData is deferred to onAgree.
            showPermissionsDialog();
        } else {
            presenter.initData();
        }
    }

    public void hideLoading() {
        hideLoadingDialog();
    }

    private void showPermissionsDialog() {
        Dialog dialog = new PermissionsDialog(this, new PermissionsDialog.Listener() {
            @Override
            public void onAgreementClick() {
                Intent intent2 = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // Both link callbacks open the same screen, and only the type extra chooses
                // agreement or privacy text; the privacy link also passes the channel and privacy
                // values from App.
                intent2.putExtra("type", UserPrivacyOrAgreementActivity.Type.agreement.name());
                intent2.putExtra("replayCompanyName", "Example Corp");
                intent2.putExtra("replayAppName", "蓝狐盒子");
                startActivity(intent2);
            }

            @Override
            public void onRefuse() {
                VTBApplication.getInstance().exitApp();

            }

            @Override
            public void onPrivacyClick() {
                Intent intent1 = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent1.putExtra("type", UserPrivacyOrAgreementActivity.Type.privacy.name());
                intent1.putExtra("replayCompanyName", "Example Corp");
                intent1.putExtra("replayAppName", "蓝狐盒子");
                intent1.putExtra("channelType", App.channelType);
                intent1.putExtra("app_privacy", App.appPrivacy);
                startActivity(intent1);
            }

            @Override
            public void onAgree() {
                // Acceptance is reported to the application before initData runs, and the agreed
                // flag is stored afterward, so the next launch skips the dialog.
                VTBApplication.getInstance().onAgreementAccepted();
                presenter.initData();
                AgreementUtils.setAgreed(LauncherActivity.this, true);
            }
        });
        // Showing a dialog on a finishing activity can fail with a window error, so the dialog is
        // skipped in that case.
        if (!mContext.isFinishing()) {
            dialog.show();
        }
    }
}
