/*
 * Shows five fragments in a ViewPager2 with swiping turned off, so a row of five radio buttons is
 * the only way to change pages. Each button's check listener calls setCurrentItem with the
 * button's page index. The page-change callback checks the button at the same index. Both
 * directions rely on radiobuttons and mFragmentList being filled in the same order. Back presses
 * close the activity only when two come within two seconds.
 */
package com.seldelix.new_reading_6.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.jyxx.lhydhz.R;
import com.seldelix.new_reading_6.databinding.ActivityMainBinding;
import com.seldelix.new_reading_6.ui.mime.main.fra.FourMainFragment;
import com.seldelix.new_reading_6.ui.mime.main.fra.MyMainFragment;
import com.seldelix.new_reading_6.ui.mime.main.fra.OneMainFragment;
import com.seldelix.new_reading_6.ui.mime.main.fra.ThreeMainFragment;
import com.seldelix.new_reading_6.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.NetworkStateCallback;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;
import com.viterbi.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> implements NetworkStateCallback {

    /**
     * Kept in the same order as mFragmentList, because onPageSelected uses the page position
     * directly as an index into this list.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();
    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private ThreeMainFragment threeFra;
    private FourMainFragment fourFra;
    private MyMainFragment myFra;

    /**
     * Starts at 0, so the first back press is always more than 2000 ms later and only shows the
     * toast.
     */
    private long firstTime = 0;

    /**
     * Network state changes are ignored here.
     */
    @Override
    public void networkstateChange(boolean isnetwork) {

    }

    @Override
    public void onClickCallback(View view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDataBindingLayout(R.layout.activity_main);
        // With swiping off, page changes come only from setCurrentItem calls made by the radio
        // buttons.
        binding.mainPage.setUserInputEnabled(false);

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        threeFra = ThreeMainFragment.newInstance();
        fourFra = FourMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();

        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(fourFra);
        mFragmentList.add(myFra);


        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbThree);
        radiobuttons.add(binding.rbFour);
        radiobuttons.add(binding.rbMy);
        MainPager2Adapter adapter = new MainPager2Adapter(mContext, mFragmentList);

        // Keeps up to three pages on each side of the current one. With five pages, at least four
        // stay created while switching tabs.
        binding.mainPage.setOffscreenPageLimit(3);
        binding.mainPage.setAdapter(adapter);
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                RadioButton radioButton = radiobuttons.get(position);
                // The listener is detached before the button is checked in code. Otherwise this
                // check would fire onCheckedChanged and call setCurrentItem again for the page
                // already shown. It is reattached afterwards.
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });

        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbFour.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);

    }


    /**
     * Maps a button id to its page index, from rb_one at 0 through rb_my at 4, matching the
     * fragment order. Only the newly checked button acts; the event for a button becoming
     * unchecked is skipped by the isChecked test.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(1);

                        break;
                    case R.id.rb_three:
                        binding.mainPage.setCurrentItem(2);
                        break;
                    case R.id.rb_four:
                        binding.mainPage.setCurrentItem(3);
                        break;
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(4);
                        break;
                }
            }
        }
    };

    /**
     * Public wrapper that lets code holding this activity close the base class's loading dialog.
     */
    public void hideLoading(){
        hideLoadingDialog();
    }


    @Override
    public void onBackPressed() {
        // For example, with firstTime 0, a press at 10000 ms shows the toast and sets firstTime to
        // 10000. A press at 11500 (a gap of 1500) finishes. A press at 12500 instead (a gap of
        // 2500) only shows the toast again. A gap of exactly 2000 finishes.
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > 2000) {                                                 //如果两次按键时间间隔大于2秒，则不退出
            ToastUtils.show("再按一次退出程序");
            firstTime = secondTime;                                                    //更新firstTime
        } else {                                                                  //两次按键小于2秒时，退出应用
            finish();
        }
    }
}
