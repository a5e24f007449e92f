/*
 * Binds each FictionEntity to a row that shows its image, title and content text, with Glide
 * fetching the image from getImgUrl into bookImg. It has the same shape as FictionAdapter, but its
 * rows also fill bookCon, so the layout id given here must contain that view.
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

public class Fiction2Adapter extends BaseRecylerAdapter<FictionEntity> {
    private Context context;

    public Fiction2Adapter(Context context, List<FictionEntity> list, int i) {
        super(context, list, i);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        RoundedImageView bookImg = holder.itemView.findViewById(R.id.bookImg);
        // ALL keeps both the source data and the resized result on disk, so a row shown again can
        // be served from cache instead of a new fetch.
        Glide.with(context).load(mDatas.get(position).getImgUrl()).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).into(bookImg);
        holder.setText(R.id.bookName, mDatas.get(position).getTitle());
        holder.setText(R.id.bookCon,mDatas.get(position).getContent());
    }
}
