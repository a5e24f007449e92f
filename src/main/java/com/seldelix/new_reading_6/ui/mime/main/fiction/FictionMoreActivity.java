/*
 * Reads fiction.json from the app assets on a background task, parses it with Gson into
 * FictionEntity objects, and lists them in a vertical RecyclerView. Tapping an item opens
 * FictionShowActivity with that entity in a bundle under the key "data".
 */
package com.seldelix.new_reading_6.ui.mime.main.fiction;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jyxx.lhydhz.R;
import com.seldelix.new_reading_6.databinding.ActivityFictionMoreBinding;
import com.seldelix.new_reading_6.entitys.FictionEntity;
import com.seldelix.new_reading_6.ui.mime.adapter.Fiction2Adapter;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FictionMoreActivity extends BaseActivity<ActivityFictionMoreBinding, BasePresenter> {

    /**
     * 读取assets本地json文件
     */
    public static String getJSONFile(Context context, String fileName) {
        // Lines are joined without separators, which JSON tolerates because newlines are only
        // whitespace. On an IOException the method returns whatever was read before the error,
        // which may be an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        //获得assets资源管理器
        AssetManager assetManager = context.getAssets();
        //使用IO流读取json文件内容
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName), "utf-8"))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_fiction_more);
    }

    @Override
    public void bindEvent() {
        // Clicks from the layout go to onClickCallback, where only the back icon is handled.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // Reading and parsing run in doInBackground off the main thread. The RecyclerView is set
        // up in onPostExecute, which runs on the main thread.
        new FictionLoadTask().execute();
    }

    private class FictionLoadTask extends AsyncTask<Void, Void, List<FictionEntity>> {

        @Override
        protected List<FictionEntity> doInBackground(Void... voids) {
            String jsonString = getJSONFile(mContext, "fiction.json");
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List<FictionEntity> type, so Gson
            // builds FictionEntity objects rather than plain maps.
            return gson.fromJson(jsonString, new TypeToken<List<FictionEntity>>() {}.getType());

        }

        @Override
        protected void onPostExecute(List<FictionEntity> fictionEntities) {
            // The count passed is the list's own size, so getRandomData takes its count >= size
            // branch and returns the same list in file order.
            List<FictionEntity> list = getRandomData(fictionEntities, fictionEntities.size());
            BaseRecylerAdapter<FictionEntity> adapter = new Fiction2Adapter(mContext, list, R.layout.rec_item_book3);
            binding.bookRec.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            binding.bookRec.setAdapter(adapter);
            adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object data) {
                    FictionEntity entity = (FictionEntity) data;
                    Bundle bundle = new Bundle();
                    // FictionShowActivity reads the entity back with getSerializableExtra under
                    // this same "data" key.
                    bundle.putSerializable("data", entity);
                    skipAct(FictionShowActivity.class, bundle);
                }
            });
        }
    }
    /**
     * Returns allData itself, not a copy, when count >= size. Otherwise it draws random indices,
     * rejecting repeats, until it has count distinct ones. For example, with size 10 and count 3,
     * draws of 4, 4 and 7 keep 4 and 7 and go on until a third new index appears. A count of zero
     * or less leaves the loop unrun and returns an empty list.
     */
    private List<FictionEntity> getRandomData(List<FictionEntity> allData, int count) {
        List<FictionEntity> randomData = new ArrayList<>();

        // 确保 allData 不为 null 或空
        if (allData == null || allData.isEmpty()) {
            return randomData;
        }

        Random random = new Random();
        int size = allData.size();

        // 确保 count 不大于 size
        if (count >= size) {
            return allData;
        }

        // 创建一个索引列表，随机选择 count 个 index
        List<Integer> indices = new ArrayList<>();
        while (indices.size() < count) {
            int index = random.nextInt(size);
            if (!indices.contains(index)) {
                indices.add(index);
            }
        }

        // 根据索引从 allData 中获取元素
        for (Integer index : indices) {
            randomData.add(allData.get(index));
        }

        return randomData;
    }

    @Override
    public void onClickCallback(View v) {
        // Only the back icon is handled; other clicks do nothing.
        if (v.getId() == R.id.ic_back) {
            finish();
        }
    }
}
