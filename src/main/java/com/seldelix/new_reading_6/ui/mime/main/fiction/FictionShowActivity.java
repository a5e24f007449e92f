/*
 * Displays one FictionEntity received under the intent extra "data" from the fiction list. It
 * shows the entity's title and content text, loads its image URL into bookImg with Glide, and
 * shows a banner ad in binding.container through AdHelper.
 */
package com.seldelix.new_reading_6.ui.mime.main.fiction;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jyxx.lhydhz.R;
import com.seldelix.new_reading_6.databinding.ActivityFictionShowBinding;
import com.seldelix.new_reading_6.entitys.FictionEntity;
import com.viterbi.basecore.AdHelper;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

public class FictionShowActivity extends BaseActivity<ActivityFictionShowBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_fiction_show);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // Expects the entity that FictionMoreActivity put in its bundle under "data".
        FictionEntity data = (FictionEntity) getIntent().getSerializableExtra("data");
        binding.tvTitle.setText(data.getTitle());
        binding.bookCon.setText(data.getContent());

        // High priority asks Glide to load this image ahead of lower-priority requests.
        // DiskCacheStrategy.ALL caches both the original and the resized image on disk.
        Glide.with(mContext)
                .load(data.getImgUrl())
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.bookImg);
        // The activity is registered with AdHelper before the banner is requested for it.
        AdHelper.getInstance().register(this);
        AdHelper.getInstance().showBanner(this,binding.container);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ic_back) {
            finish();
        }
    }
}
