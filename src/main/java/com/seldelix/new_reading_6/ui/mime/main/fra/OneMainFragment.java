/*
 * Home tab that lists fiction entries read from the bundled fiction.json asset. A background task
 * reads and parses the JSON, and on the main thread three RecyclerViews are filled. The first gets
 * six random entries and the second four random entries, both scrolling horizontally. The third
 * gets the whole list scrolling vertically. Tapping any item opens FictionShowActivity with the
 * entity under the key "data", and the "more" button opens the full list screen. A native ad fills
 * one container and a tab ad is requested on each resume.
 */
package com.seldelix.new_reading_6.ui.mime.main.fra;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jyxx.lhydhz.R;
import com.seldelix.new_reading_6.databinding.FraMainOneBinding;
import com.seldelix.new_reading_6.entitys.FictionEntity;
import com.seldelix.new_reading_6.ui.mime.adapter.Fiction2Adapter;
import com.seldelix.new_reading_6.ui.mime.adapter.FictionAdapter;
import com.seldelix.new_reading_6.ui.mime.main.fiction.FictionMoreActivity;
import com.seldelix.new_reading_6.ui.mime.main.fiction.FictionShowActivity;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.TabType;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class OneMainFragment extends BaseFragment<FraMainOneBinding, BasePresenter> {

    public static OneMainFragment newInstance() {
        OneMainFragment fragment = new OneMainFragment();
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    @Override
    public void initView() {
        // Starts parsing on a background thread. Every adapter is built only in onPostExecute, so
        // the lists stay empty until parsing finishes.
        new FictionLoadTask().execute();
        AdManager.getInstance().showNative(getActivity(), binding.container5);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.more:
                skipAct(FictionMoreActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AdManager.getInstance().showTabAd(getActivity(), TabType.TAB_ONE);
    }

    /**
     * Reads an asset as UTF-8 line by line and joins the lines with no separator. That is harmless
     * for JSON but drops line breaks in other text. An IOException is printed and whatever was
     * read so far, possibly an empty string, is returned.
     */
    public static String getJSONFile(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader bf;
        try (InputStreamReader inputReader = new InputStreamReader(assetManager.open(fileName), "utf-8")) {
            bf = new BufferedReader(inputReader);
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Picks requestNum distinct entries at random. It redraws random indices, skipping repeats,
     * until enough unique ones are collected, and returns the entries in draw order. For example,
     * with 10 entries and requestNum 6, indices such as 7,2,7,0,9,4,1 give entries 7,2,0,9,4,1. A
     * null or empty list gives a new empty list.
     */
    private List<FictionEntity> getRandomData(List<FictionEntity> list, int requestNum) {
        List<FictionEntity> resultList = new ArrayList();
        if (list == null || list.isEmpty()) {
            return resultList;
        } else {
            Random random = new Random();
            int listSize = list.size();

            // When the request covers the whole list, the caller gets the same list object back,
            // unshuffled, rather than a new list.
            if (requestNum >= listSize) {
                return list;
            }

            List<Integer> indexList = new ArrayList<Integer>();
            // This loop ends only because requestNum is below listSize at this point, so enough
            // unused indices always exist. Each contains call scans the index list.
            while (indexList.size() < requestNum) {
                int i = random.nextInt(listSize);
                if (!indexList.contains(i)) {
                    indexList.add(i);
                }
            }

            for (Integer i : indexList) {
                resultList.add(list.get(i));
            }

            return resultList;
        }
    }

    /**
     * Gson parsing runs in doInBackground and the views are touched in onPostExecute, which
     * AsyncTask runs on the main thread.
     */
    private class FictionLoadTask extends AsyncTask<Void, Void, List<FictionEntity>> {
        @Override
        protected List<FictionEntity> doInBackground(Void... params) {
            String dataJson = getJSONFile(mContext, "fiction.json");
            List<FictionEntity> list = new Gson().fromJson(dataJson, new TypeToken<List<FictionEntity>>() {
            }.getType());
            return list;
        }

        @Override
        protected void onPostExecute(List<FictionEntity> list) {
            // The six and four picks are drawn independently from the same list, so the two
            // horizontal rows can show the same entry.
            List<FictionEntity> selList1 = getRandomData(list, 6);
            BaseRecylerAdapter<FictionEntity> adapter = new FictionAdapter(mContext, selList1, R.layout.rec_item_book1);
            binding.bookRec1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            binding.bookRec1.setAdapter(adapter);
            adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position, Object data) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", (FictionEntity) data);
                    skipAct(FictionShowActivity.class, bundle);
                }
            });

            List<FictionEntity> selList2 = getRandomData(list, 4);
            BaseRecylerAdapter<FictionEntity> adapter2 = new FictionAdapter(mContext, selList2, R.layout.rec_item_book2);
            binding.bookRec2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            binding.bookRec2.setAdapter(adapter2);
            adapter2.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position, Object data) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", (FictionEntity) data);
                    skipAct(FictionShowActivity.class, bundle);
                }
            });

            // The vertical list receives the full parsed list, not a sample, so it includes the
            // entries already shown in the two rows above.
            BaseRecylerAdapter<FictionEntity> adapter3 = new Fiction2Adapter(mContext, list, R.layout.rec_item_book3);
            binding.bookRec3.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            binding.bookRec3.setAdapter(adapter3);
            adapter3.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position, Object data) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", (FictionEntity) data);
                    skipAct(FictionShowActivity.class, bundle);
                }
            });
        }
    }

}
