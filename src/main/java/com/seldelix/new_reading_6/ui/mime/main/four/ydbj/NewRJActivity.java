/*
 * Creates a diary entry. initView shows the current time in the header. The save click checks the
 * title and then the content, builds a RiJiBean with a full timestamp, inserts it through the
 * RiJiDao and closes the screen.
 */
package com.seldelix.new_reading_6.ui.mime.main.four.ydbj;

import android.os.Bundle;
import android.view.View;

import com.jyxx.lhydhz.R;
import com.seldelix.new_reading_6.dao.DataBaseManager;
import com.seldelix.new_reading_6.databinding.ActivityNewRjBinding;
import com.seldelix.new_reading_6.entitys.RiJiBean;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NewRJActivity extends BaseActivity<ActivityNewRjBinding, BasePresenter> {

    /**
     * Stored as-is with each entry; nothing in this class changes it from the empty string.
     */
    public String url="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_new_rj);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // The header shows month, day and time only; the saved record uses the longer format that
        // includes the year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
        Date date = new Date(System.currentTimeMillis());
        binding.rjTime.setText(simpleDateFormat.format(date));

    }

    @Override
    public void onClickCallback(View view) {
        int i = view.getId();
        if (i == R.id.ic_back) {
            finish();
        } else if (i == R.id.ic_save) {
            String tit = binding.rjTit.getText().toString();
            String con = binding.rjCon.getText().toString();
            // Formatted at the click, so the stored time is when save was pressed, not when the
            // screen opened.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            Date date = new Date(System.currentTimeMillis());
            // Only the exact empty string is rejected. No trim is done, so a title of spaces
            // passes. The title is checked first, so with both fields empty only its message
            // shows.
            if (tit.equals("")){
                ToastUtils.show("请输入标题");
            }else if (con.equals("")){
                ToastUtils.show("请输入内容");
            }else {
                RiJiBean riJiBean = new RiJiBean();
                riJiBean.setDays(simpleDateFormat.format(date));
                riJiBean.setRjTit(tit);
                riJiBean.setRjCon(con);
                riJiBean.setUrl(url);
                DataBaseManager.getLearningDatabase(mContext).getRiJiDao().insert(riJiBean);
                ToastUtils.show("保存成功");
                // When this screen was opened from ReadActivity, closing it returns there, and
                // that screen's onResume reloads the list.
                finish();
            }


        }
    }
}
