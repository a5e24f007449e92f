/*
 * Lists saved diary entries and lets the user delete them. onResume reloads every entry from the
 * RiJiDao, so entries added in NewRJActivity show on return. It also rebuilds the RecyclerView's
 * layout manager and RiJiAdapter each time. A delete removes the row from the database and from
 * the shared list, refreshes the adapter and shows the text1 placeholder when nothing is left.
 */
package com.seldelix.new_reading_6.ui.mime.main.four.ydbj;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jyxx.lhydhz.R;
import com.seldelix.new_reading_6.dao.DataBaseManager;
import com.seldelix.new_reading_6.databinding.ActivityReadBinding;
import com.seldelix.new_reading_6.entitys.RiJiBean;
import com.seldelix.new_reading_6.ui.mime.adapter.RiJiAdapter;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ReadActivity extends BaseActivity<ActivityReadBinding, BasePresenter> {

    private List<RiJiBean> riJiBeans;
    /**
     * After setValue this holds the same list object as riJiBeans, so removals below change both.
     */
    private MutableLiveData<List<RiJiBean>> dayList = new MutableLiveData<>(new ArrayList<>());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_read);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClickCallback(View view) {
        int i = view.getId();
        if (i == R.id.add_new){
            skipAct(NewRJActivity.class);

        }else if (i == R.id.ic_back){
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume rather than in initView, so the list follows changes made on
        // other screens.
        riJiBeans = DataBaseManager.getLearningDatabase(mContext).getRiJiDao().queryAll();
        dayList.setValue(riJiBeans);

        // An empty list shows the text1 placeholder in place of the RecyclerView.
        if (riJiBeans.size()!=0){
            binding.rjRec.setVisibility(View.VISIBLE);
            binding.text1.setVisibility(View.GONE);
        }else {
            binding.rjRec.setVisibility(View.GONE);
            binding.text1.setVisibility(View.VISIBLE);
        }


        // Each resume builds a new adapter, which replaces the old one along with its delete
        // listener.
        binding.rjRec.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        RiJiAdapter riJiAdapter = new RiJiAdapter(mContext,dayList.getValue(),R.layout.rec_item_rj);
        binding.rjRec.setAdapter(riJiAdapter);
        riJiAdapter.setDeleteClick(new RiJiAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(RiJiBean riJiBeanDele,int position) {
                // The DAO deletes by the bean itself. The in-memory list then drops the item at
                // the adapter's position, so the two stay matched.
                DataBaseManager.getLearningDatabase(mContext).getRiJiDao().delete(riJiBeanDele);
                List<RiJiBean> value = dayList.getValue();
                value.remove(position);
                dayList.setValue(value);
                // The adapter is handed the updated list and redrawn in full, since a
                // whole-data-set refresh is requested rather than a single-row removal.
                riJiAdapter.addAllAndClear(dayList.getValue());
                riJiAdapter.notifyDataSetChanged();
                // The last entry gone shows the text1 placeholder, as onResume does.
                if (value.isEmpty()) {
                    binding.rjRec.setVisibility(View.GONE);
                    binding.text1.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
