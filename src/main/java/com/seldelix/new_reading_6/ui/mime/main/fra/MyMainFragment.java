/*
 * Settings tab, the "mine" page, with a personalised-ads switch and rows that open about, feedback
 * and the agreement or privacy screens. The switch reads its starting state from AdManager and
 * writes every change back to it. The agreement and privacy rows open one shared activity,
 * choosing the text by the "type" extra and passing fixed display names. A tab ad is requested on
 * each resume.
 */
package com.seldelix.new_reading_6.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.jyxx.lhydhz.R;
import com.seldelix.new_reading_6.common.App;
import com.seldelix.new_reading_6.databinding.FraMainMyBinding;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.TabType;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.PrivacySettingDialog;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    public static MyMainFragment newInstance() {
        MyMainFragment fragment = new MyMainFragment();
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void initView() {
        boolean isOpenEye = AdManager.getInstance().isPersonalizedOpen(getActivity());
        // The saved state is applied before the listener is attached. Because of that order, the
        // initial setChecked does not call setPersonalizedOpen with the value it just read.
        binding.stGxh.setChecked(isOpenEye);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AdManager.getInstance().setPersonalizedOpen(getActivity(), isChecked);
            }
        });
        // The privacy-setting row starts hidden. Its click case opens PrivacySettingDialog only if
        // the row is made visible.
        binding.llYinsiSetting.setVisibility(View.GONE);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ll_yinsi_setting:
                new PrivacySettingDialog(getActivity()).show();
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_tiaokuan:
                // The type extra carries the enum constant's name as a String, so the receiving
                // activity has to look it up by that name rather than by ordinal.
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.ShowType.agreement.name());
                intent.putExtra("replayCompanyName", "示例企业");
                intent.putExtra("replayAppName", "蓝狐盒子");
                startActivity(intent);
                break;
            case R.id.ll_mine_yinsi:
                // Reuses the intent variable declared in the agreement case, since both cases
                // share the switch scope. The privacy variant adds the channel type and the app
                // privacy value from App on top of the same name extras.
                intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.ShowType.privacy.name());
                intent.putExtra("replayCompanyName", "示例企业");
                intent.putExtra("replayAppName", "蓝狐盒子");
                intent.putExtra("channelType", App.channelType);
                intent.putExtra("app_privacy", App.appPrivacy);
                startActivity(intent);
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AdManager.getInstance().showTabAd(getActivity(), TabType.TAB_FIVE);
    }

}
