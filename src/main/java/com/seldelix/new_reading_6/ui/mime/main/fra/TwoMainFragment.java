/*
 * Shows a two-column grid of comic wallpapers and opens the picked picture in CutActivity once
 * storage permission is granted. When the view is set up, a background task reads the bundled JSON
 * asset, turns it into wallpaper entries with Gson and hands them to a WallpaperAdapter on the
 * main thread. A tap on a grid item goes through start, which asks for read and write storage
 * permission first. Each time the fragment resumes, it also calls CoreManager's show with the
 * MAIN_TWO key.
 */
package com.seldelix.new_reading_6.ui.mime.main.fra;

import android.Manifest;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jyxx.lhydhz.R;
import com.seldelix.new_reading_6.databinding.FraMainTwoBinding;
import com.seldelix.new_reading_6.entitys.ComicWallpaperEntity;
import com.seldelix.new_reading_6.ui.mime.adapter.WallpaperAdapter;
import com.seldelix.new_reading_6.ui.mime.main.puzzle.CutActivity;
import com.seldelix.new_reading_6.utils.VTBStringUtils;
import com.viterbi.basecore.CoreKeys;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.PermissionHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> {
    /**
     * Reads an asset line by line and joins the lines with no separator, which still gives valid
     * JSON because line breaks there are only whitespace. On an IOException it prints the stack
     * trace and returns whatever text was read before the failure, possibly nothing.
     */
    public static String getJSONFile(Context context, String filename) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        //使用IO流读取json文件内容
         try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(assetManager.open(filename),"utf-8"))) {
             String line;
             while ((line = bufferedReader.readLine()) != null) {
                 stringBuilder.append(line);
             }
         } catch (IOException e) {
             e.printStackTrace();
         }

        return stringBuilder.toString();

    }
    public static TwoMainFragment newInstance() {
        TwoMainFragment fragment = new TwoMainFragment();
        return fragment;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // Loading runs on a worker thread, so the grid stays empty until the task's onPostExecute
        // installs the adapter.
        new WallpaperLoadTask().execute();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so returning from CutActivity calls show
        // again.
        CoreManager.getInstance().show(getActivity(), CoreKeys.MAIN_TWO);
    }

    private class WallpaperLoadTask extends AsyncTask<Void, Void, List<ComicWallpaperEntity>> {


        @Override
        protected List<ComicWallpaperEntity> doInBackground(Void... voids) {

                Gson gson = new Gson();

                // The anonymous TypeToken subclass keeps the generic List<ComicWallpaperEntity>
                // type, which Gson needs in order to build entities rather than untyped maps.
                return gson.fromJson(getJSONFile(mContext, "comic_wallpaper.json"),new TypeToken<List<ComicWallpaperEntity>>() {
                }.getType());


        }

        @Override
        protected void onPostExecute(List<ComicWallpaperEntity> wallpaperEntityList) {

                BaseRecylerAdapter<ComicWallpaperEntity> recylerAdapter = new WallpaperAdapter(mContext,wallpaperEntityList,R.layout.rec_item_wallpaper);
                // The layout manager and the adapter are both set here, after parsing, because the
                // list only exists once the background step has finished.
                binding.wallpaperRec2.setLayoutManager(new GridLayoutManager(mContext,2));
                binding.wallpaperRec2.setAdapter(recylerAdapter);
                recylerAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, Object item) {
                          // The adapter passes items as Object, so the cast relies on the adapter
                          // having been built from ComicWallpaperEntity items.
                          ComicWallpaperEntity comicWallpaperEntity=(ComicWallpaperEntity) item;
                          start(comicWallpaperEntity);
                    }
                });
        }
    }

    public void start(ComicWallpaperEntity comicWallpaperEntity) {
        // The callback runs only after the permission prompt is resolved; if any of the two
        // storage permissions is refused, nothing happens and no screen opens.
        PermissionHelper.requestFromFragment(TwoMainFragment.this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.OnPermissionResult() {
            @Override
            public void requestResult(boolean isAllSuccess) {
                if (isAllSuccess) {
                    Bundle bundle=new Bundle();
                    // CutActivity receives the entity's picture value under the "path" key.
                    bundle.putString("path",comicWallpaperEntity.getPicture());
                    skipAct(CutActivity.class,bundle);
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }
    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }
}
