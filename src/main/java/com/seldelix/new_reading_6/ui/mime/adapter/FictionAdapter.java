/*
 * Binds each FictionEntity to a row with only its image and title: Glide loads getImgUrl into
 * bookImg, and the title fills bookName. The list and row layout id pass through to the base
 * adapter, which calls convert for each row it binds.
 */
package com.seldelix.new_reading_6.ui.mime.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jyxx.lhydhz.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldelix.new_reading_6.entitys.FictionEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class FictionAdapter extends BaseRecylerAdapter<FictionEntity> {
    private Context context;

    public FictionAdapter(Context context, List<FictionEntity> list, int i) {
        super(context, list, i);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        RoundedImageView bookImg = holder.itemView.findViewById(R.id.bookImg);
        Glide.with(context).load(mDatas.get(position).getImgUrl()).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).into(bookImg);
        // Content is not set here, so a row layout without a bookCon view works with this adapter.
        holder.setText(R.id.bookName, mDatas.get(position).getTitle());
    }
}
