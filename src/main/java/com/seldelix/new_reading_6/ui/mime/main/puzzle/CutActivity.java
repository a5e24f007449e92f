/*
 * Glide loads the picture named by the "path" extra as a Bitmap. When it arrives, cutToScreen
 * crops it, and the crop is shown and kept in a field that the save button writes out as a PNG.
 * Because the crop only exists after Glide's callback, save checks for it first and asks the user
 * to wait. The back icon simply finishes the screen.
 */
package com.seldelix.new_reading_6.ui.mime.main.puzzle;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jyxx.lhydhz.R;
import com.seldelix.new_reading_6.databinding.ActivityCutBinding;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the wallpaper under "path" cut to the screen's proportions around its centre, and saves
 * that cut into the public Pictures folder.
 */
public class CutActivity extends BaseActivity<ActivityCutBinding, BasePresenter> {
    /**
     * Null until Glide delivers the picture. save reads it.
     */
    private Bitmap cut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_cut);
    }

    @Override
    public void initView() {
        // Glide decodes off the main thread and calls onResourceReady on the main thread, so the
        // ImageView can be set directly inside it.
        Glide.with(this).asBitmap().load(getIntent().getStringExtra("path")).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                cut = cutToScreen(resource);
                binding.ivCut.setImageBitmap(cut);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ic_back) {
            finish();
        } else if (id == R.id.tv_save) {
            save();
        }
    }

    /**
     * The largest centred part of the picture whose width:height is the screen's, e.g. a 200x200
     * picture on a 320x480 screen gives 133x200.
     */
    private Bitmap cutToScreen(Bitmap picture) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int w = picture.getWidth(), h = picture.getHeight();
        // Compares the picture's w/h with the screen's width/height by cross-multiplying in long,
        // which avoids both division rounding and int overflow. True means the picture is
        // proportionally wider, so its width is trimmed. For example, 200x200 on 320x480:
        // 200*480=96000 > 200*320=64000, cutWidth = 200*320/480 = 133, and the x offset is
        // (200-133)/2 = 33.
        if ((long) w * dm.heightPixels > (long) h * dm.widthPixels) {
            int cutWidth = (int) ((long) h * dm.widthPixels / dm.heightPixels);
            return Bitmap.createBitmap(picture, (w - cutWidth) / 2, 0, cutWidth, h);
        }
        // Otherwise the height is trimmed. For example, 300x900 on 320x480: 300*480=144000 is not
        // > 900*320=288000, cutHeight = 300*480/320 = 450, and the y offset is (900-450)/2 = 225.
        // Equal proportions give the full height at offset 0.
        int cutHeight = (int) ((long) w * dm.heightPixels / dm.widthPixels);
        return Bitmap.createBitmap(picture, 0, (h - cutHeight) / 2, w, cutHeight);
    }

    private void save() {
        // A tap before Glide has finished lands here instead of writing an empty file.
        if (cut == null) {
            ToastUtils.show("图片加载中，请稍候");
            return;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result of mkdirs is not checked. A folder that could not be created makes the
        // FileOutputStream throw, which leads to the failure toast.
        dir.mkdirs();
        // The millisecond timestamp gives each save its own file name.
        File file = new File(dir, "wallpaper_" + System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream whether the write succeeds or throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, and Android ignores the quality argument for it.
            cut.compress(Bitmap.CompressFormat.PNG, 100, out);
            ToastUtils.show("已保存到" + file.getPath());
        } catch (IOException e) {
            ToastUtils.show("保存失败");
        }
    }
}
