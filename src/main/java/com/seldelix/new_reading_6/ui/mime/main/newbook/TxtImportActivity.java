/*
 * Lists the txt files found by EBookSourceProvider and sends the chosen one back to the caller.
 * The scan fills fileList and the adapter through an RxJava Consumer callback. A tap marks a row,
 * and iv_add returns that file's name and path under "filename" and "filelink" with result code 1,
 * which AddEbookActivity checks for.
 */
package com.seldelix.new_reading_6.ui.mime.main.newbook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jyxx.lhydhz.R;
import com.seldelix.new_reading_6.databinding.ActivityTxtImportBinding;
import com.seldelix.new_reading_6.ui.mime.adapter.TxtAdapter;
import com.seldelix.new_reading_6.utils.EBookSourceProvider;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TxtImportActivity extends BaseActivity<ActivityTxtImportBinding, BasePresenter> {
    private List<File> fileList = new ArrayList<>();
    private TxtAdapter txtAdapter;
    /**
     * Starts at 0, so pressing iv_add before tapping any row returns the first scanned file.
     */
    private int currIndex;
    @Override
    public void initView() {
        scanEBook();
        //TODO 需要处理权限判断
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created over the starting empty list and gets filled when the scan
        // callback calls addAllAndClear.
        txtAdapter = new TxtAdapter(mContext, fileList, R.layout.rec_item_txt);
        binding.recycler.setAdapter(txtAdapter);
        txtAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                // setSelectedPosition marks the tapped row in the adapter. currIndex remembers it for
                // iv_add.
                txtAdapter.setSelectedPosition(position);
                currIndex = position;
                txtAdapter.notifyDataSetChanged();


            }
        });

    }


    private void scanEBook() {
        EBookSourceProvider.scanEBookByMineTypes(this, "txt", new Consumer<List<File>>() {
            @Override
            public void accept(List<File> files) throws Throwable {
                // fileList is reassigned to the same scanned list handed to the adapter, so the
                // row positions from item clicks also index fileList in iv_add.
                fileList = files;
                txtAdapter.addAllAndClear(fileList);
            }
        });
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_add:
                // Nothing found, or the scan has not finished: there is no file to return yet.
                if (fileList.isEmpty()) break;
                Intent intent = new Intent();
                intent.putExtra("filename",fileList.get(currIndex).getName());
                intent.putExtra("filelink",fileList.get(currIndex).getPath());
                // Result code 1 with both extras is what AddEbookActivity's onActivityResult needs
                // before it stores the path.
                setResult(1,intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_txt_import);

    }
}
