/*
 * Third tab, showing six randomly chosen fiction entries from the bundled fiction.json asset in a
 * vertical list. Two image buttons open the add-ebook screen and the user's book library. A
 * background task reads and parses the asset. Its main-thread callback samples the entries, binds
 * the adapter and opens FictionShowActivity with the tapped entity under "data". A tab ad is
 * requested on each resume.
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
import com.seldelix.new_reading_6.databinding.FraMainThreeBinding;
import com.seldelix.new_reading_6.entitys.FictionEntity;
import com.seldelix.new_reading_6.ui.mime.adapter.Fiction2Adapter;
import com.seldelix.new_reading_6.ui.mime.main.fiction.FictionShowActivity;
import com.seldelix.new_reading_6.ui.mime.main.newbook.AddEbookActivity;
import com.seldelix.new_reading_6.ui.mime.main.newbook.MyBookKuActivity;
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

public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, BasePresenter> {

    public static ThreeMainFragment newInstance() {
        ThreeMainFragment fragment = new ThreeMainFragment();
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }

    @Override
    public void initView() {
        // The list is empty until the task's onPostExecute binds the adapter.
        new FictionLoadTask().execute();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.img1:
                skipAct(AddEbookActivity.class);
                break;
            case R.id.img2:
                skipAct(MyBookKuActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AdManager.getInstance().showTabAd(getActivity(), TabType.TAB_THREE);
    }

    /**
     * Joins the asset's lines as UTF-8 without separators. On an IOException it prints the trace
     * and returns the text read up to that point, which may be empty.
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
     * Parsing happens off the main thread in doInBackground. Binding happens in onPostExecute,
     * which AsyncTask runs on the main thread.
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
            // Takes at most six entries. A list of six or fewer is shown whole and in file order.
            List<FictionEntity> selList = getRandomData(list, 6);
            BaseRecylerAdapter<FictionEntity> adapter = new Fiction2Adapter(mContext, selList, R.layout.rec_item_book4);
            binding.bookRec.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            binding.bookRec.setAdapter(adapter);
            adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position, Object data) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", (FictionEntity) data);
                    skipAct(FictionShowActivity.class, bundle);
                }
            });
        }
    }

    /**
     * Returns requestNum distinct random entries by drawing indices until that many unique ones
     * are held, skipping any index already taken. For example, a size of 8 and a request of 6
     * yields six different positions in draw order. Null or empty input gives a new empty list.
     */
    private List<FictionEntity> getRandomData(List<FictionEntity> list, int requestNum) {
        List<FictionEntity> resultList = new ArrayList();
        if (list == null || list.isEmpty()) {
            return resultList;
        } else {
            Random random = new Random();
            int listSize = list.size();

            // Returns the caller's own list object when it has no more entries than requested,
            // instead of a sampled copy.
            if (requestNum >= listSize) {
                return list;
            }

            List<Integer> indexList = new ArrayList<Integer>();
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
}
