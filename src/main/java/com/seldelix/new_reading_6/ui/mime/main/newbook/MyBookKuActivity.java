/*
 * Shows the saved e-books in a three-column grid and opens a tapped book's file in
 * HwTxtPlayActivity. On each resume it queries every row from the ebook DAO, stores the list in
 * LiveData and builds a new adapter over it. An observer on that LiveData shows the zwtit view
 * when the list is empty and hides it otherwise.
 */
package com.seldelix.new_reading_6.ui.mime.main.newbook;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bifan.txtreaderlib.ui.HwTxtPlayActivity;
import com.jyxx.lhydhz.R;
import com.seldelix.new_reading_6.dao.DataBaseManager;
import com.seldelix.new_reading_6.databinding.ActivityMyBookKuBinding;
import com.seldelix.new_reading_6.entitys.EbooksBean;
import com.seldelix.new_reading_6.ui.mime.adapter.EBookAdapter;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyBookKuActivity extends BaseActivity<ActivityMyBookKuBinding, BasePresenter> {
    /**
     * Starts as an empty list so that getValue is never null before the first query.
     */
    private MutableLiveData<List<EbooksBean>>dataList=new MutableLiveData<>(new ArrayList<>());
    private EBookAdapter ebookAdapter;
    @Override
    public void initView() {
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        dataList.observe(this, new Observer<List<EbooksBean>>() {
            @Override
            public void onChanged(List<EbooksBean> ebookMods) {
                // A null or empty list shows zwtit; any rows hide it.
                if (ebookMods != null && ebookMods.size() > 0){
                    binding.zwtit.setVisibility(View.GONE);
                }else{
                    binding.zwtit.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()){
            case R.id.ic_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_my_book_ku);
    }

    @Override
    protected void onResume() {
        super.onResume();
        List<EbooksBean> data=DataBaseManager.getLearningDatabase(mContext).getEbookDao().queryAll();
        dataList.setValue(data);
        // setValue stores the same list object returned by queryAll, so this reverses the query
        // result in place, and the grid shows rows in the opposite order to the one queryAll
        // returned.
        Collections.reverse(dataList.getValue());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        binding.bookRec.setLayoutManager(gridLayoutManager);


        // The adapter is rebuilt on every resume, so books added in AddEbookActivity appear when
        // the user comes back here.
        ebookAdapter = new EBookAdapter(mContext, dataList.getValue(), R.layout.rec_item_ebook1);
        binding.bookRec.setAdapter(ebookAdapter);
        ebookAdapter.setOnItemClickLitener(new  BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                EbooksBean ebookMod = (EbooksBean) item;
                // Only the stored original file path is passed to the reader.
                HwTxtPlayActivity.loadTxtFile(mContext,ebookMod.getOriginFilePath());

            }
       });

    }

}
