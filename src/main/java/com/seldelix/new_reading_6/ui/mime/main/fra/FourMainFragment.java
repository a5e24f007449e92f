/*
 * Fourth main tab, a grid of tool shortcuts that each open another activity: a countdown clock, a
 * camera magnifier, a Chinese dictionary and a reading screen. A banner ad is placed in the
 * container when the view is built. A tab ad is requested on each resume. The magnifier shortcut
 * is the only one gated behind a runtime permission request.
 */
package com.seldelix.new_reading_6.ui.mime.main.fra;

import android.Manifest;
import android.view.View;

import com.jyxx.lhydhz.R;
import com.seldelix.new_reading_6.databinding.FraMainFourBinding;
import com.seldelix.new_reading_6.ui.mime.main.four.fangdajing.MagnifierActivity;
import com.seldelix.new_reading_6.ui.mime.main.four.fanqie.CountDownClockActivity;
import com.seldelix.new_reading_6.ui.mime.main.four.ydbj.ReadActivity;
import com.seldelix.new_reading_6.ui.mime.main.four.zidian.ChineseWordActivity;
import com.seldelix.new_reading_6.utils.VTBStringUtils;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.TabType;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.PermissionUtil;

public class FourMainFragment extends BaseFragment<FraMainFourBinding, BasePresenter> {

    public static FourMainFragment newInstance() {
        FourMainFragment fragment = new FourMainFragment();
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_four;
    }

    @Override
    public void initView() {
        AdManager.getInstance().showBanner(getActivity(), binding.container);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ic_fqsz:
                skipAct(CountDownClockActivity.class);
                break;
            case R.id.ic_wzfdj:
                // The magnifier needs the camera, so CAMERA is requested through PermissionUtil
                // first. The activity opens only when the callback reports true. A denied request
                // leaves the user on this tab with nothing opened.
                PermissionUtil.requestPermissions(mContext, true, true, "", "当前功能需要使用部分权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtil.PermissionCallback() {
                    @Override
                    public void requestResult(boolean result) {
                        if (result) {
                            skipAct(MagnifierActivity.class);
                        }
                    }
                }, Manifest.permission.CAMERA);

                break;
            case R.id.ic_xhzd:
                skipAct(ChineseWordActivity.class);
                break;
            case R.id.ic_ydbz:
                skipAct(ReadActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume of the fragment, so the tab ad request repeats each time the user
        // comes back to it.
        AdManager.getInstance().showTabAd(getActivity(), TabType.TAB_FOUR);
    }
}
